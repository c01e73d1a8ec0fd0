/*
 * Robolectric tests that feed the app's database from the JSON file named by the
 * firebase.database.file system property. useData copies the default file with string replacements
 * into a temporary file and points the property at it, and restoreDataFile restores the default
 * after each test. Each test idles the main looper so reads finish, then checks MyApp's static
 * settings or the offers list.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {
    private static final String DEFAULT_FILE = System.getProperty("firebase.database.file");

    @After
    public void restoreDataFile() {
        System.setProperty("firebase.database.file", DEFAULT_FILE);
    }

    /** Points the database at a copy of the default data file with each {from, to} replaced. */
    private static void useData(String... replacements) throws Exception {
        String json = new String(Files.readAllBytes(new File(DEFAULT_FILE).toPath()), "UTF-8");
        for (int i = 0; i < replacements.length; i += 2) {
            // Quoted patterns such as "\"admob\"" match a whole JSON string value and not part of
            // a longer one; every occurrence is replaced. An odd number of arguments fails with an
            // index error.
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        File file = File.createTempFile("database", ".json");
        // The temporary copies are deleted when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.file", file.getPath());
    }

    @Test
    public void theAdsNodeReplacesTheStaticAdSettingsAtStart() throws Exception {
        // Each pair maps {from, to}. For example, "clicks_inter" changing from "2" to "4" must
        // give showInterglobal 4, so the string value is read as an int.
        useData("\"admob\"", "\"unity\"", "\"clicks_inter\": \"2\"", "\"clicks_inter\": \"4\"", "\"cpa\": false", "\"cpa\": true",
                "/redeem/diamonds", "/cpa/one", "/redeem/skins", "/cpa/two", "Interstitial_Android", "Inter_Test");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unity", MyApp.Ads);
        assertEquals(4, MyApp.showInterglobal);
        assertTrue(MyApp.cpa);
        // Only the path was replaced; the base address comes unchanged from the data file.
        assertEquals("http://localhost:8080/cpa/one", MyApp.CPA_LINK1);
        assertEquals("http://localhost:8080/cpa/two", MyApp.CPA_LINK2);
        assertEquals("Inter_Test", MyApp.UnityInter);
    }

    @Test
    public void anUnreadableDataFileLeavesTheSettingsInPlace() {
        MyApp.Ads = "max";
        // With no such file the settings must keep the value set just before.
        System.setProperty("firebase.database.file", "no-such-file.json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("max", MyApp.Ads);
    }

    @Test
    public void offersListOneRowPerAppAndItsButtonOpensTheUrl() throws Exception {
        // Renaming the second offer shows the rows come from the file's data.
        useData("\"Word Trail\"", "\"Star Farm\"");
        TasksActivity tasks = Robolectric.buildActivity(TasksActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = tasks.findViewById(R.id.rv);
        assertEquals(2, rows.getChildCount());
        assertEquals("Puzzle Quest", ((TextView) rows.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("150", ((TextView) rows.getChildAt(0).findViewById(R.id.appcoin)).getText().toString());
        assertEquals("Star Farm", ((TextView) rows.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.gobutton).performClick();
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The button opens the offer's url, which the rename did not touch.
        assertEquals("http://localhost:8080/offers/word-trail", opened.getDataString());
    }
}
