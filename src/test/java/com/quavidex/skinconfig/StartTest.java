/*
 * Robolectric test of start-up. It checks that the application is MyApp, that MenuActivity is a
 * launcher, that the menu's loading dialog closes within five seconds, that the saved total is
 * loaded, and that all eight menu cards are CardViews.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsMenuInsideMyAppWithTheSavedTotal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // commit writes synchronously, so calling onCreate again by hand reloads Total from the
        // stored 40.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("Total", 40).commit();
        ((MyApp) app).onCreate();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launch, 0)) {
            launchers.add(info.activityInfo.name);
        }
        // contains, not equals, because DiamondCalculator also has a launcher entry.
        assertTrue(launchers.contains(MenuActivity.class.getName()));
        Activity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        // Runs posted start-up work so the loading dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Five seconds lets the delayed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(loading.isShowing());

        assertEquals(40, MyApp.Total);
        int[] cards = {R.id.daily, R.id.diamondspin, R.id.scratch, R.id.skinspin, R.id.tasks, R.id.skintool, R.id.slot, R.id.wallet};
        for (int id : cards) {
            assertTrue(menu.findViewById(id) instanceof CardView);
        }
    }
}
