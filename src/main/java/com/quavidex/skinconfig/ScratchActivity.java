/*
 * Runs a scratch card that hides a random coin amount, then credits that amount through a popup
 * once the card is revealed. onCreate draws the amount with loadRandom, puts up the banner of the
 * network named by MyApp.Ads and wires the reveal listener to showPopup. Both popup buttons share
 * one counter, show, which decides whether the credit waits for an interstitial or happens at
 * once. Either way the card is re-masked and a fresh amount is drawn for the next round.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;

import java.util.Random;

public class ScratchActivity extends AppCompatActivity {
    ScratchView scratchView;
    ImageView closePopup, imageItem;
    Button congratsButton;
    TextView points;
    Dialog epicDialog;
    /**
     * Coin amount hidden under the card, from 0 to 29. loadRandom replaces it each round, so the
     * popup works from the value passed to it rather than from this field.
     */
    int random;
    RelativeLayout adLayout;

    IronAds ironAds;
    AdmobAds admobAds;
    ApplovinAds applovinAds;
    TextView textRbah;
    UnityAdss unityAdss;
    /**
     * Counts popup closes since the last interstitial. An ad is shown when it equals
     * MyApp.showInterglobal, after which it goes back to 1.
     */
    int show = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);

        // One Dialog is kept for the activity's life, and its content is set again on each
        // showPopup call.
        epicDialog = new Dialog(this);
        points = findViewById(R.id.points);
        // points must be found before this call, because loadRandom writes the drawn amount into
        // it.
        loadRandom();

        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);
        adLayout = findViewById(R.id.adLayout);
        // Only the network named by MyApp.Ads gets a banner. admob, irone and max also preload
        // their interstitial here, while unity loads its interstitial only when showInter is
        // called.
        switch (MyApp.Ads) {
            case "admob": {
                admobAds.loadInter();
                admobAds.showBannerMedium(adLayout);
                break;
            }
            case "irone": {
                ironAds.loadInter();
                ironAds.showMedium(adLayout);
                break;
            }
            case "max": {
                applovinAds.loadInter();
                applovinAds.showBannerMedium(adLayout);
                break;
            }
            case "unity":
                unityAdss.showBanner(adLayout);
                break;

        }
        scratchView = findViewById(R.id.scratch_view);
        // onRevealed opens the popup with the amount that is current at that moment.
        scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                showPopup(random);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                // The percentage is only logged past half; crediting is driven by onRevealed
                // alone.
                if (percent >= 0.5) {
                    Log.d("Reveal Percentage", "onRevealPercentChangedListener: " + String.valueOf(percent));
                }
            }
        });

    }

    public void loadRandom() {
        Random r = new Random();
        // nextInt(30) yields 0 to 29, so a round can award zero coins.
        random = r.nextInt(30);
        points.setText(random + "");

    }

    /**
     * Every listener below captures coins, so the credit stays the amount that was revealed, even
     * though loadRandom changes random before MyApp.adPoints runs.
     */
    public void showPopup(int coins) {

        // Setting the content view again inflates fresh views, so the lookups and listeners below
        // must follow it on every call.
        epicDialog.setContentView(R.layout.custom_popup_diamond);
        closePopup = epicDialog.findViewById(R.id.closepopup);
        imageItem = epicDialog.findViewById(R.id.image_item);
        congratsButton = epicDialog.findViewById(R.id.congrats);
        textRbah = epicDialog.findViewById(R.id.textrbah);
        textRbah.setText("You Have Earned " + coins + " coins");
        congratsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example with MyApp.showInterglobal at 3: the first two taps credit at once and
                // raise show to 2 and then 3. The third tap waits for the interstitial and sets
                // show back to 1.
                if (show == MyApp.showInterglobal) {
                    switch (MyApp.Ads) {
                        case "admob":
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    // On the interstitial turn nothing is credited or dismissed
                                    // until the network's callback fires. The four cases differ
                                    // only in which wrapper shows the ad.
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "irone":
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "max":
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                        case "unity":
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                    }
                    // show is reset as soon as the ad is requested, not when its callback fires.
                    show = 1;
                } else {
                    // Off the interstitial turn the card is re-masked, a new amount is drawn and
                    // the coins are credited at once.
                    scratchView.mask();
                    loadRandom();
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }


            }
        });
        // The close icon shares the show counter with the congrats button, so taps on either one
        // count toward the next interstitial.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show == MyApp.showInterglobal) {
                    switch (MyApp.Ads) {
                        case "admob":
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "irone":
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "max":
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                        case "unity":
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    scratchView.mask();
                                    loadRandom();
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                    }
                    show = 1;
                } else {
                    // Closing off the interstitial turn does the same as the congrats button; on
                    // the interstitial turn it all waits for the ad callback.
                    scratchView.mask();
                    loadRandom();
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }


            }
        });


        // The transparent window background leaves only the layout's own drawing visible around
        // the popup.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The IronSource banner is torn down on back, whichever network is active.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
