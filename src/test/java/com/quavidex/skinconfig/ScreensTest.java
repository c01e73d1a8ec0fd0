/*
 * Robolectric tests for the skin-pack list, the wallet with its redeem paths and WebRedeem, and
 * the diamond calculator. Each test builds an activity, idles three seconds so posted work
 * finishes, then clicks views and checks text, toasts, errors and started intents.
 */
package com.quavidex.skinconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static void idle() {
        // Three seconds lets work posted during startup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void skinPacksListEightRowsToastATitleAndCloseThroughTheInterstitialStep() {
        ItemsActivity activity = Robolectric.buildActivity(ItemsActivity.class).setup().get();
        idle();
        RecyclerView rows = activity.findViewById(R.id.recyle);
        // The adapter count covers all eight packs, whether or not that many rows are laid out;
        // row index 1 holds the second pack.
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("Skin Pack #2", ((TextView) rows.getChildAt(1).findViewById(R.id.itemtitle)).getText().toString());
        assertEquals("Ace", ((TextView) rows.getChildAt(1).findViewById(R.id.itemdisc)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("Skin Pack #2", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.back).performClick();
        // isFinishing is true only once finish has been called, so the back path reached its end.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void walletShowsTheTotalAndRedeemsByToastOrWebRedeem() {
        // The check for exactly "75" assumes Total is 0 before this call.
        MyApp.adPoints(75);
        Wallet wallet = Robolectric.buildActivity(Wallet.class).setup().get();
        idle();
        assertEquals("75", ((TextView) wallet.findViewById(R.id.tootal)).getText().toString());

        wallet.findViewById(R.id.redeemdiamond).performClick();
        assertEquals("Redeem Servers Will be available as soon as possible if you have reached the minimum", ShadowToast.getTextOfLatestToast());
        // With cpa off, the diamonds button only shows a toast and starts nothing.
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // No Chrome here: the custom tab can't start, so the link opens in WebRedeem.
        MyApp.cpa = true;
        // checkActivities(true) makes startActivity throw for intents that no activity resolves,
        // so the custom-tab start fails and the WebRedeem fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        wallet.findViewById(R.id.redeemskin).performClick();
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebRedeem.class.getName(), opened.getComponent().getClassName());
        // The skins button uses CPA_LINK2 and passes it under the "url" extra.
        assertEquals(MyApp.CPA_LINK2, opened.getStringExtra("url"));

        // Building WebRedeem from that same intent checks that it loads the passed url.
        WebRedeem web = Robolectric.buildActivity(WebRedeem.class, opened).setup().get();
        assertEquals(MyApp.CPA_LINK2, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void diamondCalculatorHasItsOwnLauncherAndConvertsAtTheFixedRate() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.quavidex.skinconfig");
        boolean launcher = false;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            // Any matching entry sets the flag, whatever order the results come in.
            launcher |= info.activityInfo.name.equals(DiamondCalculator.class.getName());
        }
        assertTrue(launcher);

        DiamondCalculator activity = Robolectric.buildActivity(DiamondCalculator.class).setup().get();
        idle();
        EditText diamonds = activity.findViewById(R.id.halla);
        TextView dollar = activity.findViewById(R.id.dollar);
        activity.findViewById(R.id.calc).performClick();
        // An empty field gets an error and leaves the output blank.
        assertEquals("Field Required", diamonds.getError().toString());
        assertEquals("", dollar.getText().toString());

        // Text that is no full number, such as a lone decimal point, is refused the same way.
        diamonds.setText(".");
        activity.findViewById(R.id.calc).performClick();
        assertEquals("Not a Number", diamonds.getError().toString());
        assertEquals("", dollar.getText().toString());

        diamonds.setText("1000");
        activity.findViewById(R.id.calc).performClick();
        // 1000 diamonds give 11.0, a fixed rate of 11 dollars per 1000 diamonds; the ".0" comes
        // from formatting a double.
        assertEquals("11.0 USD", dollar.getText().toString());
    }
}
