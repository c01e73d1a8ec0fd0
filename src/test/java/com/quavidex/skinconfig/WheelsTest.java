/*
 * Robolectric tests of the skin wheel in MainActivity and the coin wheel in LuckyWheel, driven by
 * clicks on the play button. After each action the test advances the main looper with idle, so
 * that posted work, animation frames and ad callbacks run before it reads the views, the latest
 * dialog or the saved preferences. The prize is never fixed. sliceUnderPointer reads it back from
 * the wheel's final rotation, and each test checks that the popup and the credit match that slice.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import obvivex.library.LuckyWheelViewSS;

@RunWith(RobolectricTestRunner.class)
public class WheelsTest {
    private static void idle(int seconds) {
        // Runs everything on the main looper that falls due within the given seconds. Without it,
        // the spin animation and the delayed posts never complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The 0-based slice under the top pointer, read off the wheel's final turn. */
    private static int sliceUnderPointer(View wheel, int slices) {
        float sweep = 360f / slices;
        // The top angle is 360 minus the turn, kept within 0 to 360 even for a negative turn, then
        // rounded to the nearest slice. With 8 slices (45 degrees) and a rotation of 1000: 1000 %
        // 360 = 280, 360 - 280 = 80, 80 / 45 = 1.78, which gives slice 2. An angle of 350 rounds
        // to 8, and the last % wraps that to slice 0.
        return Math.round(((360 - wheel.getRotation() % 360) % 360) / sweep) % slices;
    }

    @Test
    public void skinSpinShowsTheSliceItStoppedOnAndUsesOneSpin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved count, the screen is expected to show 12 once the startup posts have run.
        idle(3);
        assertEquals("12 SPINS", ((TextView) activity.findViewById(R.id.spinremain)).getText().toString());

        activity.findViewById(R.id.play).performClick();
        // Ten seconds must cover the whole spin and the popup it opens.
        idle(10);
        // Assumes activity.data is in slice order, with index 0 under the pointer at rotation 0.
        int slice = sliceUnderPointer(activity.findViewById(R.id.luckyWheel), activity.data.size());
        ImageView prize = ShadowDialog.getLatestDialog().findViewById(R.id.image_item);
        assertEquals(activity.data.get(slice).icon, shadowOf(prize.getDrawable()).getCreatedFromResId());
        assertEquals("11 SPINS", ((TextView) activity.findViewById(R.id.spinremain)).getText().toString());
        // The default of -1 makes a missing key fail instead of matching.
        assertEquals(11, activity.getSharedPreferences("MySpins", 0).getInt("Spins", -1));
    }

    @Test
    public void skinSpinCanStopOnEverySlice() {
        // Seeded before the activity is built so that it is read at startup. commit writes
        // synchronously, and 1000 leaves room for all 300 spins.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySpins", 0).edit().putInt("Spins", 1000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        // Each spin stops on a random slice: 300 spins leave one of the 8 out about once in 10^16.
        Set<Integer> prizes = new HashSet<>();
        for (int spin = 0; spin < 300 && prizes.size() < activity.data.size(); spin++) {
            activity.findViewById(R.id.play).performClick();
            idle(10);
            ImageView prize = ShadowDialog.getLatestDialog().findViewById(R.id.image_item);
            // Prizes are told apart by icon resource id, so two slices that share an icon would
            // leave the count short of data.size().
            prizes.add(shadowOf(prize.getDrawable()).getCreatedFromResId());
        }
        assertEquals(activity.data.size(), prizes.size());
    }

    @Test
    public void withNoSpinsLeftPlayOffersTwoSpinsThroughAnInterstitial() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MySpins", 0).edit().putInt("Spins", 0).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        activity.findViewById(R.id.play).performClick();
        // Read with no idle, so the no-spins dialog must open within the click itself.
        Dialog noSpins = ShadowDialog.getLatestDialog();
        noSpins.findViewById(R.id.getspins_button).performClick();
        // One second lets the posted ad callbacks run. By then two spins must be granted and the
        // dialog closed.
        idle(1);
        assertEquals("2 SPINS", ((TextView) activity.findViewById(R.id.spinremain)).getText().toString());
        assertTrue(!noSpins.isShowing());
    }

    /** Spins the coin wheel, checks that the popup offers the slice it stopped on, closes it with button and returns those coins. */
    private static int spinCoinWheelAndClose(LuckyWheel activity, int button) {
        activity.findViewById(R.id.play).performClick();
        idle(30);
        // Here the turning view is the first child of R.id.luckyWheel, not the container, so its
        // rotation is the one read.
        View wheel = ((android.view.ViewGroup) activity.findViewById(R.id.luckyWheel)).getChildAt(0);
        // The slice text must be a plain integer, or parseInt throws NumberFormatException.
        int coins = Integer.parseInt(activity.data.get(sliceUnderPointer(wheel, activity.data.size())).text);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You Have Earned " + coins + " coins", ((TextView) popup.findViewById(R.id.textrbah)).getText().toString());
        popup.findViewById(button).performClick();
        // Lets the crediting run, which on an ad turn waits for the ad callback.
        idle(1);
        return coins;
    }

    private static void assertTotal(Context context, int total) {
        assertEquals(total, MyApp.Total);
        assertEquals(total, context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("Total", -1));
    }

    @Test
    public void coinWheelCreditsTheSliceItStoppedOnWhicheverButtonClosesThePopup() {
        LuckyWheel activity = Robolectric.buildActivity(LuckyWheel.class).setup().get();
        idle(1);
        // MyApp.Total is static and can carry over from earlier tests, so the sum starts from its
        // current value.
        int total = MyApp.Total;
        // First popup, off an ad turn: congrats credits at once.
        assertTotal(activity, total += spinCoinWheelAndClose(activity, R.id.congrats));
        // showInterglobal is 2: the second popup is an ad turn, and closing it credits after the ad.
        assertTotal(activity, total += spinCoinWheelAndClose(activity, R.id.closepopup));
        // With no more ad turns, closing credits at once; spin until a slice other than 0 comes up.
        MyApp.showInterglobal = Integer.MAX_VALUE;
        int coins;
        // Runs at least once. A zero prize leaves the total unchanged, so it cannot show that
        // closing the popup credits the coins.
        do {
            coins = spinCoinWheelAndClose(activity, R.id.closepopup);
            assertTotal(activity, total += coins);
        } while (coins == 0);
    }
}
