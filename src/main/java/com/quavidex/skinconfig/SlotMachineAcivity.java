/*
 * Runs a three-reel slot game whose outcome is drawn at random once the spin animation ends, then
 * credits the prize through a popup. The Play button starts one shared rotate animation on all
 * three images. This activity is that animation's listener, so onAnimationStart disables Play, and
 * onAnimationEnd re-enables it, sets the reel images and opens showPopup. As on the scratch
 * screen, a show counter shared by both popup buttons decides whether the credit waits for an
 * interstitial from the network named by MyApp.Ads or happens at once.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Random;

/**
 * Implements Animation.AnimationListener so that the start and end of the spin drive the button
 * state and the result.
 */
public class SlotMachineAcivity extends AppCompatActivity implements Animation.AnimationListener{
ImageView closePopup, imageItem,image1,image2,image3;
Button congratsButton,Play;
Dialog epicDialog;
IronAds ironAds;
AdmobAds admobAds;
ApplovinAds applovinAds;
TextView textRbah;
UnityAdss unityAdss;
RelativeLayout adLayout;
/**
 * Popup closes since the last interstitial. When it equals MyApp.showInterglobal, the next credit
 * goes through an ad, after which it returns to 1.
 */
int show = 1;
HashMap<Integer,String> hmap=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machine_acivity);

        epicDialog = new Dialog(this);


        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);
        adLayout = findViewById(R.id.adLayout);
        // Only the chosen network shows a medium banner. unity skips preloading because its
        // showInter loads the ad on demand.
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



        Play = findViewById(R.id.playBtn);
        image1 = findViewById(R.id.imgleft);
        image2 = findViewById(R.id.imgcent);
        image3 = findViewById(R.id.imgright);

        hmap.put(1,"Bear");
        hmap.put(2,"Dog");
        hmap.put(3,"Tiger");


        // A single Animation object is started on all three reels and carries the listener, so the
        // reels spin together and the result is decided from its callbacks.
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        rotate.setAnimationListener(this);

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAnimationStart disables Play, so a disabled button fires no click and a new
                // spin cannot begin while one is running.
                image1.startAnimation(rotate);
                image2.startAnimation(rotate);
                image3.startAnimation(rotate);
            }
        });
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Play.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each array lists three drawables: the two win layouts hold two diamonds each and the
        // lose layout holds one.
        int[] winLayoutA={R.drawable.diamond, R.drawable.oops,R.drawable.diamond};
        int[] winLayoutB={R.drawable.oops, R.drawable.diamond,R.drawable.diamond};
        int[] loseLayout={R.drawable.oops, R.drawable.oops,R.drawable.diamond};
        Play.setEnabled(true);

        Random r=new Random();
        // nextInt(3)+1 gives 1, 2 or 3 with equal odds, so a spin loses one time in three and
        // otherwise pays 20 coins.
        int pic=r.nextInt(3)+1;

       switch (pic){
           case 1:
               // Index 1 goes to image3 and index 2 to image2, so for loseLayout the right reel
               // shows oops and the centre reel shows the diamond.
               image1.setImageResource(loseLayout[0]);
               image3.setImageResource(loseLayout[1]);
               image2.setImageResource(loseLayout[2]);
               // A loss still opens the popup, with zero coins to credit.
               showPopup(0);
               break;
           case 2:
               image1.setImageResource(winLayoutA[0]);
               image3.setImageResource(winLayoutA[1]);
               image2.setImageResource(winLayoutA[2]);
               showPopup(20);
               break;
           case 3:
               image1.setImageResource(winLayoutB[0]);
               image3.setImageResource(winLayoutB[1]);
               image2.setImageResource(winLayoutB[2]);
               showPopup(20);
               break;
       }

    }
    @Override
    public void onAnimationRepeat(Animation animation) {
        }

    /**
     * Each listener below captures coins, so the amount passed in here is what MyApp.adPoints
     * receives whenever the button or the ad callback runs.
     */
    public void showPopup(int coins) {

        // Setting the content view again gives fresh views on each call, so the lookups and
        // listeners must follow it.
        epicDialog.setContentView(R.layout.custom_popup_diamond);
        closePopup = epicDialog.findViewById(R.id.closepopup);
        imageItem = epicDialog.findViewById(R.id.image_item);
        congratsButton = epicDialog.findViewById(R.id.congrats);
        textRbah = epicDialog.findViewById(R.id.textrbah);
        textRbah.setText("You Have Earned "+coins+" coins");
        congratsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example with MyApp.showInterglobal at 2: the first popup credits at once and
                // sets show to 2. The second waits for the interstitial's callback to credit and
                // dismiss, and then show is 1 again.
                if (show==MyApp.showInterglobal){
                    switch (MyApp.Ads) {
                        case "admob":
                            // Unlike the scratch screen, nothing is reset here; the reels keep
                            // their last images until the next spin.
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                  MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "irone":
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "max":
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                        case "unity":
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                    }
                    // show is reset when the ad is requested, before its callback has run.
                    show = 1;
                }else {
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }



            }
        });
        // The close icon shares the show counter with the congrats button, so closes from either
        // one count toward the next interstitial.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show==MyApp.showInterglobal){
                    switch (MyApp.Ads) {
                        case "admob":
                            admobAds.showInter(new AdmobAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "irone":
                            ironAds.showInter(new IronAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });
                            break;
                        case "max":
                            applovinAds.showInter(new ApplovinAds.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                        case "unity":
                            unityAdss.showInter(new UnityAdss.AdFinished() {
                                @Override
                                public void onAdFinished() {
                                    MyApp.adPoints(coins);
                                    epicDialog.dismiss();
                                }
                            });

                            break;
                    }
                    show = 1;
                }else {
                    // Closing off the interstitial turn credits at once, the same as the congrats
                    // button; on the interstitial turn the coins are credited in the ad callback.
                    MyApp.adPoints(coins);
                    epicDialog.dismiss();
                    show++;
                }



            }
        });



        // The transparent window background leaves only the popup layout's own drawing visible.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    @Override
    public void onBackPressed() {
        // The IronSource banner is destroyed on back, whichever network is active.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
