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

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The latest popup offers coins, and its congrats adds them to the total. */
    private static void popupCongratsCredits(int coins) {
        int total = MyApp.Total;
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You Have Earned " + coins + " coins", text(popup, R.id.textrbah));
        popup.findViewById(R.id.congrats).performClick();
        assertEquals(total + coins, MyApp.Total);
    }

    private static void drag(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void scratchingTheCardRevealsItsCoinsAndCongratsCreditsThem() {
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        idle(1);
        int coins = Integer.parseInt(((TextView) activity.findViewById(R.id.points)).getText().toString());
        View card = activity.findViewById(R.id.scratch_view);

        // One stroke covers too little of the card to reveal it.
        drag(card, MotionEvent.ACTION_DOWN, 0, card.getHeight() / 2f);
        drag(card, MotionEvent.ACTION_MOVE, card.getWidth(), card.getHeight() / 2f);
        assertNull(ShadowDialog.getLatestDialog());
        for (float y = 0; y <= card.getHeight(); y += card.getHeight() / 10f) {
            drag(card, MotionEvent.ACTION_DOWN, 0, y);
            drag(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
            drag(card, MotionEvent.ACTION_UP, card.getWidth(), y);
        }
        popupCongratsCredits(coins);
    }

    @Test
    public void slotMachineSpinThenPaysOutWhatTheReelsShow() {
        SlotMachineAcivity activity = Robolectric.buildActivity(SlotMachineAcivity.class).setup().get();
        idle(1);
        activity.findViewById(R.id.playBtn).performClick();
        assertNotNull(activity.findViewById(R.id.imgcent).getAnimation());
        idle(3);

        int diamonds = 0;
        for (int reel : new int[]{R.id.imgleft, R.id.imgcent, R.id.imgright}) {
            if (shadowOf(((ImageView) activity.findViewById(reel)).getDrawable()).getCreatedFromResId() == R.drawable.diamond) {
                diamonds++;
            }
        }
        int coins = diamonds == 2 ? 20 : 0;
        popupCongratsCredits(coins);
    }

    @Test
    public void dailyCheckInCreditsOnceADay() {
        DailyCheckins activity = Robolectric.buildActivity(DailyCheckins.class).setup().get();
        int total = MyApp.Total;
        activity.findViewById(R.id.checkin).performClick();
        assertEquals(total + DailyCheckins.DAILY_COINS, MyApp.Total);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You Have Earned " + DailyCheckins.DAILY_COINS + " coins", text(popup, R.id.textrbah));
        popup.findViewById(R.id.congrats).performClick();
        assertTrue(!popup.isShowing());

        activity.findViewById(R.id.checkin).performClick();
        assertEquals(total + DailyCheckins.DAILY_COINS, MyApp.Total);
        assertEquals("Already checked in today, come back tomorrow", ShadowToast.getTextOfLatestToast());
    }
}
