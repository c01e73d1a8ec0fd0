/*
 * Converts a typed diamond count into a dollar amount on a screen whose ads come from the one
 * network named by MyApp.Ads. onCreate creates all four ad wrappers, and that string then picks
 * which wrapper places a banner in adLayout and preloads an interstitial. The back button reads
 * the same string to show that network's interstitial, and the screen closes only from the ad's
 * finished callback. A loading dialog covers the screen for two seconds after start. IronAds is
 * told to destroy its banner on system back whatever network is selected.
 */
package com.quavidex.skinconfig;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DiamondCalculator extends AppCompatActivity {
RelativeLayout adLayout;
IronAds ironAds;
ApplovinAds applovinAds;
UnityAdss unityAdss;
AdmobAds admobAds;
Button calc;
EditText diamonds;
TextView dollar;
ImageView back;
    LinearLayout addlayout;
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_calculator);

        adLayout = findViewById(R.id.adLayout);

        admobAds=new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(DiamondCalculator.this);
        unityAdss = new UnityAdss(DiamondCalculator.this);

        // A value matching none of the four cases shows no banner and loads no interstitial, and
        // the back button's switch then matches nothing, so that button does nothing.
        switch(MyApp.Ads) {
            case "admob":
                admobAds.loadInter();
                admobAds.showBannerMedium(adLayout);
                break;
            case "unity":
                unityAdss.showBanner(adLayout);
                break;
            case "max":
                applovinAds.showBannerMedium(adLayout);
                applovinAds.loadInter();
                break;
            case "irone":
                ironAds.showMedium(adLayout);
                ironAds.loadInter();
                break;
        }

        back = findViewById(R.id.back);
        diamonds=findViewById(R.id.halla);
        dollar =findViewById(R.id.dollar);
        calc = findViewById(R.id.calc);

         loadingDialog = new LoadingDialog(DiamondCalculator.this);
         loadingDialog.StartAlertDialog();
        // The Handler is created on the main thread, so the dismissal runs on the UI thread 2000
        // ms after creation, whether or not the ads have loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.DismissDialog();
            }
        },2000);

        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input marks the field with an error and leaves the previous result shown.
                if (TextUtils.isEmpty(diamonds.getText())) {
                    diamonds.setError("Field Required");
                    return;
                }
                else
                {
                    double diamond;
                    try {
                        diamond = Double.parseDouble(diamonds.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text that is no full number, such as a lone ".", is refused like an
                        // empty field.
                        diamonds.setError("Not a Number");
                        return;
                    }
                    double usdPerDiamond = 0.011D;
                    // The product is not rounded: 1000 diamonds give about 11 USD, but the text
                    // may carry extra floating-point digits because 0.011 has no exact binary
                    // value.
                    dollar.setText(usdPerDiamond * diamond +" USD");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch calls finish only from the ad callback, so the screen stays open
                // while an interstitial is visible; IronAds calls back at once when no
                // interstitial is ready, so its branch still closes the screen.
                switch(MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                                                @Override
                                                public void onAdFinished() {
                                                    finish();
                                                }
                                            }
                        );
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                finish();
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                finish();
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                                              @Override
                                              public void onAdFinished() {
                                                  // Releases the rectangle banner that showMedium
                                                  // added before the activity finishes.
                                                  ironAds.destroyBanner();
                                                  finish();
                                              }
                                          }
                        );
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A screen left within the 2 s must not leak its loading dialog.
        loadingDialog.DismissDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // destroyBanner skips the SDK call while no IronSource banner exists, so this does nothing
        // when another network placed the banner.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
