/*
 * Shows the balance held in MyApp.Total and two redeem buttons, and picks one ad provider by the
 * MyApp.Ads string. onCreate builds all four ad helpers but calls loadInter and showBanner only on
 * the chosen one, into adLayout. When MyApp.cpa is true, each button opens its own MyApp link in a
 * Chrome custom tab through OpenCustomTabs; otherwise it shows a toast. If Chrome cannot take the
 * intent, the link goes to WebRedeem as the "url" extra.
 */
package com.quavidex.skinconfig;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

public class Wallet extends AppCompatActivity implements View.OnClickListener {
    Button redeemDIamond, redeemSkins;
    TextView total;
    RelativeLayout adLayout;
    ApplovinAds applovinAds;

    IronAds ironAds;
    AdmobAds admobAds;
    UnityAdss unityAdss;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);

        adLayout = findViewById(R.id.adLayout);

        redeemDIamond = findViewById(R.id.redeemdiamond);
        redeemSkins = findViewById(R.id.redeemskin);
        total = findViewById(R.id.tootal);
        // Appending an empty string makes setText receive a String, whatever type Total has.
        total.setText(MyApp.Total + "");

        // Both buttons share this activity's onClick, which tells them apart by view id.
        redeemSkins.setOnClickListener(this);
        redeemDIamond.setOnClickListener(this);
        // Any name not listed here loads no ad and shows no banner.
        switch (MyApp.Ads) {
            case "admob":
                admobAds.loadInter();
                admobAds.showBanner(adLayout);
                break;
            case "irone":
                ironAds.loadInter();
                ironAds.showBanner(adLayout);
                break;
            case "max":
                applovinAds.loadInter();
                applovinAds.showBanner(adLayout);
                break;
            // The unity branch shows only a banner; loadInter is not called for it.
            case "unity":
                unityAdss.showBanner(adLayout);
                break;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redeemdiamond:
                // Both branches build the same dark-toolbar custom tab and differ only in which
                // MyApp link they open.
                if (MyApp.cpa) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor("#000800"));
                    CustomTabsIntent customTabsIntent = builder.build();
                    OpenCustomTabs(this, customTabsIntent, Uri.parse(MyApp.CPA_LINK1));
                }else {
                    Toast.makeText(this, "Redeem Servers Will be available as soon as possible if you have reached the minimum", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.redeemskin:
                if (MyApp.cpa) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor("#000800"));
                    CustomTabsIntent customTabsIntent = builder.build();
                    OpenCustomTabs(this, customTabsIntent, Uri.parse(MyApp.CPA_LINK2));
                }else {
                    Toast.makeText(this, "Redeem Servers Will be available as soon as possible if you have reached the minimum", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    public void OpenCustomTabs(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String customTapsPackageName = "com.android.chrome";
        try {
            // Pinning the intent to the Chrome package makes launchUrl throw
            // ActivityNotFoundException when Chrome is absent, so another browser is never picked.
            customTabsIntent.intent.setPackage(customTapsPackageName);
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException ex) {
            // Chrome is missing: open the link in the in-app WebView instead
             Intent intent = new Intent(  Wallet.this, WebRedeem.class);
                // The key "url" must match the one WebRedeem reads.
                intent.putExtra("url", "" + uri);
                activity.startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // The IronAds banner is destroyed here even when another provider was chosen.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
