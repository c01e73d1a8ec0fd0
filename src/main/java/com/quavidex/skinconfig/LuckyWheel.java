/*
 * Runs a prize wheel of eight coin slices, from 0 to 140 in steps of 20. The play button spins it
 * to a randomly chosen slice, the selection listener turns the landed index into a coin amount,
 * and showPopup offers that amount in a dialog. Either dialog button credits the coins through
 * MyApp.adPoints. On every MyApp.showInterglobal-th close, counted by the show field across both
 * buttons, the credit waits until the selected network's interstitial reports completion. Play is
 * disabled while a spin runs and re-enabled when a result arrives.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudios.library.LuckyWheelView;
import rubikstudios.library.model.LuckyItem;

public class LuckyWheel extends AppCompatActivity {

    /**
     * These dialog views are looked up again on every showPopup call, because the dialog's content
     * view is reset each time.
     */
    ImageView closePopup, imageItem;
    Button congratsButton;
    TextView textRbah;
    Dialog epicDialog;
    /**
     * Slice list handed to the wheel. The listener's mapping treats index 1 as the first item
     * added here (text "0") and index 8 as the last (text "140").
     */
    List<LuckyItem> data = new ArrayList<>();

    RelativeLayout adLayout;
    AdmobAds admobAds;
    IronAds ironAds;
    ApplovinAds applovinAds;

    UnityAdss unityAdss;

    /**
     * Counts prize-dialog closes since the last interstitial, starting at 1. The congrats and
     * close buttons share it, so switching between them does not restart the cycle.
     */
    int show = 1;

    /**
     * Last amount won; it keeps its previous value if the listener gets an index outside 1..8.
     */
    private int coin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        epicDialog = new Dialog(this);
        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);
        adLayout = findViewById(R.id.adLayout);

        // Same network selection as in ItemsActivity: "unity" shows a banner without preloading an
        // interstitial, and any other unmatched value shows nothing.
        switch (MyApp.Ads) {
            case "admob": {
                admobAds.loadInter();
                admobAds.showBanner(adLayout);
                break;
            }

            case "irone": {
                ironAds.loadInter();
                ironAds.showBanner(adLayout);
                break;
            }

            case "max": {
                applovinAds.loadInter();
                applovinAds.showBanner(adLayout);
                break;
            }

            case "unity": {
                unityAdss.showBanner(adLayout);
                break;
            }

        }


        ImageView imageView=findViewById(R.id.imageView11);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        // Play starts enabled; it is disabled on each spin and re-enabled only from the selection
        // listener.
        findViewById(R.id.play).setEnabled(true);
        findViewById(R.id.play).setAlpha(1f);
        // Slice colors cycle through four values, so slices 1 and 5, 2 and 6, 3 and 7, and 4 and 8
        // share a color.
        LuckyItem luckyItem0 = new LuckyItem();
        luckyItem0.text = "0";
        luckyItem0.color = Color.parseColor("#8574F1");
        data.add(luckyItem0);
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "20";
        luckyItem1.color = Color.parseColor("#8E84FF");
        data.add(luckyItem1);
        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "40";
        luckyItem2.color = Color.parseColor("#752BEF");
        data.add(luckyItem2);
        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "60";
        luckyItem3.color = ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140);
        data.add(luckyItem3);
        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "80";
        luckyItem4.color = Color.parseColor("#8574F1");
        data.add(luckyItem4);
        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "100";
        luckyItem5.color = Color.parseColor("#8E84FF");
        data.add(luckyItem5);
        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "120";
        luckyItem6.color = Color.parseColor("#752BEF");
        data.add(luckyItem6);
        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "140";
        luckyItem7.color = ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140);
        data.add(luckyItem7);
        //////////////end-basic-LuckyWheel////////////
        luckyWheelView.setData(data);
        // The round value is picked once here, so every spin made in this activity uses the same
        // one.
        luckyWheelView.setRound(getRandomRound());
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result index is chosen here, before the spin, and passed to the wheel as its
                // target.
                int targetIndex = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(targetIndex);
                findViewById(R.id.play).setEnabled(false);
                findViewById(R.id.play).setAlpha(0.5f);
            }
        });
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Maps index to (index - 1) * 20; for example, index 4 gives 60, matching the
                // fourth slice's text.
                if (index == 1) {
                    coin = 0;
                }
                if (index == 2) {
                    coin = 20;
                }
                if (index == 3) {
                    coin = 40;
                }
                if (index == 4) {
                    coin = 60;
                }
                if (index == 5) {
                    coin = 80;
                }
                if (index == 6) {
                    coin = 100;
                }
                if (index == 7) {
                    coin = 120;
                }
                if (index == 8) {
                    coin = 140;
                }
                // The amount is passed by value, so a later spin changing the coin field does not
                // alter the amount an open popup will credit.
                showPopup(coin);
                findViewById(R.id.play).setEnabled(true);
                findViewById(R.id.play).setAlpha(1f);
            }
        });
    }

    /**
     * nextInt(8) gives 0..7, which the table shifts to 1..8, so each slice, including the 0-coin
     * one, has a 1 in 8 chance.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        int slice = rand.nextInt(8);
        int[] targets = {1, 2, 3, 4, 5, 6, 7, 8};
        return targets[slice];
    }

    /**
     * nextInt(10) gives 0..9, so the result is 15 to 24 inclusive.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;
    }


    public void showPopup(int coins) {
        // Setting the content view inflates a fresh layout into the same Dialog, which is why the
        // view fields and both listeners are reassigned on every call.
        epicDialog.setContentView(R.layout.custom_popup_diamond);
        closePopup = epicDialog.findViewById(R.id.closepopup);
        imageItem = epicDialog.findViewById(R.id.image_item);
        congratsButton = epicDialog.findViewById(R.id.congrats);
        textRbah = epicDialog.findViewById(R.id.textrbah);
        textRbah.setText("You Have Earned " + coins + " coins");
        congratsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with showInterglobal = 3: the first close credits at once and sets show
                // to 2, and the second does the same and sets it to 3. The third close shows an
                // interstitial, and the credit and dismiss happen only in that ad's callback.
                if (show == MyApp.showInterglobal) {
                    switch (MyApp.Ads) {
                        case "admob": {
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "irone": {
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "unity": {
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "max": {
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                    }
                    // Reset right after the ad is requested, not in its callback, so the count
                    // restarts even before the ad finishes.
                    show = 1;
                } else {
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }


            }
        });

        // Same logic as the congrats button, sharing the same show counter.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show == MyApp.showInterglobal) {
                    switch (MyApp.Ads) {
                        case "admob": {
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "irone": {
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "unity": {
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                        case "max": {
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        }

                    }
                    show = 1;
                } else {
                    // Off an ad turn, closing credits the coins at once, the same as the congrats
                    // button.
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }

            }
        });


        // A transparent window background lets the popup layout's own shape show without the
        // default dialog background.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Tears down the "irone" banner whichever network is selected, then finishes directly. The
        // on-screen arrow calls this method too, so leaving by either route shows no interstitial.
        ironAds.destroyBanner();
        finish();
    }
}
