/*
 * Robolectric tests for the scratch card, slot machine and daily check-in screens, all checked
 * through MyApp.Total and the reward popups. The helpers read the newest dialog with ShadowDialog,
 * click one of its buttons and compare the total before and after. Plays are driven by touch
 * events and clicks, and the main looper is advanced with idleFor so that timed animations and
 * delays finish before the results are read.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private static void idle(int seconds) {
        // Runs main-looper tasks scheduled up to that many seconds ahead, such as spin animations
        // and delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The latest popup offers coins, and its button (congrats or close) adds them to the total. */
    private static void popupCredits(int coins, int button) {
        // Read before the click, so the check covers only this popup's credit.
        int total = MyApp.Total;
        // If no dialog was shown this is null, and text() fails with a NullPointerException.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You Have Earned " + coins + " coins", text(popup, R.id.textrbah));
        popup.findViewById(button).performClick();
        assertEquals(total + coins, MyApp.Total);
    }

    /** With no more ad turns, plays until a popup offers more than 0 coins, closing each one. */
    private static void closeCreditsOffAnAdTurn(IntSupplier play) {
        // Set once and never lowered here, so every round of the loop stays off an ad turn.
        MyApp.showInterglobal = Integer.MAX_VALUE;
        int coins;
        do {
            coins = play.getAsInt();
            popupCredits(coins, R.id.closepopup);
        } while (coins == 0);
    }

    private static void drag(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal and the meta state is 0. Events go straight to the view,
        // not through the activity.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Scratches the whole card, checks that the popup shows, and returns the coins it hid. */
    private static int scratchAll(ScratchActivity activity) {
        // The hidden amount is read from the points text before any scratching.
        int coins = Integer.parseInt(((TextView) activity.findViewById(R.id.points)).getText().toString());
        View card = activity.findViewById(R.id.scratch_view);
        // Eleven strokes, at y = 0, h/10 and so on up to h, each running from the left edge to the
        // right, cover the whole card.
        for (float y = 0; y <= card.getHeight(); y += card.getHeight() / 10f) {
            drag(card, MotionEvent.ACTION_DOWN, 0, y);
            drag(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
            drag(card, MotionEvent.ACTION_UP, card.getWidth(), y);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return coins;
    }

    @Test
    public void scratchingTheCardRevealsItsCoinsAndEitherButtonCreditsThemAndCoversItAgain() {
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        idle(1);
        View card = activity.findViewById(R.id.scratch_view);

        // One stroke covers too little of the card to reveal it.
        drag(card, MotionEvent.ACTION_DOWN, 0, card.getHeight() / 2f);
        drag(card, MotionEvent.ACTION_MOVE, card.getWidth(), card.getHeight() / 2f);
        assertNull(ShadowDialog.getLatestDialog());
        popupCredits(scratchAll(activity), R.id.congrats);

        // Off an ad turn the card is covered again with a new amount, and closing credits too.
        closeCreditsOffAnAdTurn(() -> scratchAll(activity));
    }

    /** Spins the reels and returns the coins that they show: 20 for two diamonds, else 0. */
    private static int spinSlots(SlotMachineAcivity activity) {
        activity.findViewById(R.id.playBtn).performClick();
        // The centre reel is still animating right after the click; idle(3) then lets the spin
        // finish.
        assertNotNull(activity.findViewById(R.id.imgcent).getAnimation());
        idle(3);

        int diamonds = 0;
        for (int reel : new int[]{R.id.imgleft, R.id.imgcent, R.id.imgright}) {
            // getCreatedFromResId tells which drawable resource each reel's image came from.
            if (shadowOf(((ImageView) activity.findViewById(reel)).getDrawable()).getCreatedFromResId() == R.drawable.diamond) {
                diamonds++;
            }
        }
        // The expected payout: exactly two diamonds give 20, while none, one or three give 0.
        return diamonds == 2 ? 20 : 0;
    }

    @Test
    public void slotMachineSpinThenPaysOutWhatTheReelsShowWhicheverButtonClosesThePopup() {
        SlotMachineAcivity activity = Robolectric.buildActivity(SlotMachineAcivity.class).setup().get();
        idle(1);
        popupCredits(spinSlots(activity), R.id.congrats);

        // Off an ad turn the close button credits too.
        closeCreditsOffAnAdTurn(() -> spinSlots(activity));
    }

    @Test
    public void dailyCheckInCreditsOnceADay() {
        DailyCheckins activity = Robolectric.buildActivity(DailyCheckins.class).setup().get();
        int total = MyApp.Total;
        activity.findViewById(R.id.checkin).performClick();
        // Coins are credited by the check-in click itself, before any popup button is pressed.
        assertEquals(total + DailyCheckins.DAILY_COINS, MyApp.Total);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You Have Earned " + DailyCheckins.DAILY_COINS + " coins", text(popup, R.id.textrbah));
        popup.findViewById(R.id.congrats).performClick();
        assertTrue(!popup.isShowing());

        // A second click on the same day leaves the total unchanged and shows a toast instead.
        activity.findViewById(R.id.checkin).performClick();
        assertEquals(total + DailyCheckins.DAILY_COINS, MyApp.Total);
        assertEquals("Already checked in today, come back tomorrow", ShadowToast.getTextOfLatestToast());
    }
}
