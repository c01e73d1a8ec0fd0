/*
 * Robolectric tests for the main menu. For each value of MyApp.Ads, clicking each card must start
 * that card's screen, and an unknown value must start nothing. CARDS and SCREENS are parallel
 * arrays: card i opens screen i. startMenu sets the network before building the menu, so the
 * network is already set when the menu is created.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Same order as SCREENS; a new card needs its screen at the same index.
     */
    private static final int[] CARDS = {R.id.daily, R.id.diamondspin, R.id.scratch, R.id.skinspin, R.id.tasks, R.id.skintool, R.id.slot, R.id.wallet};
    private static final Class<?>[] SCREENS = {DailyCheckins.class, LuckyWheel.class, ScratchActivity.class, MainActivity.class,
            TasksActivity.class, ItemsActivity.class, SlotMachineAcivity.class, Wallet.class};

    private MenuActivity startMenu(String network) {
        // Runs queued main-looper tasks first, so they run under the previous MyApp.Ads value.
        shadowOf(Looper.getMainLooper()).idle();
        MyApp.Ads = network;
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void everyNetworkOpensEachCardsScreenAfterItsInterstitialStep() {
        for (String network : new String[]{"admob", "irone", "max", "unity"}) {
            MenuActivity menu = startMenu(network);
            ShadowActivity shadow = shadowOf(menu);
            // The chosen network's banner failed to load, so the container is empty.
            assertEquals(network, 0, ((ViewGroup) menu.findViewById(R.id.adLayout)).getChildCount());
            for (int i = 0; i < CARDS.length; i++) {
                menu.findViewById(CARDS[i]).performClick();
                // Lets posted work from the interstitial step run through to startActivity.
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity removes the intent it returns, so each card's check sees
                // only its own start.
                assertEquals(network, SCREENS[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aNetworkThatMatchesNoCaseOpensNothing() {
        Activity menu = startMenu("none");
        for (int card : CARDS) {
            menu.findViewById(card).performClick();
        }
        // A single idle after all the clicks; any start posted by any card would show up here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
