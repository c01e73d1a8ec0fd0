/*
 * Runs a prize wheel screen with a spin count that is saved between runs, and with ads from the
 * one network that MyApp.Ads names. onCreate reads the stored count, fills the wheel with eight
 * items and wires the play button, which starts a spin only while the count is above zero. When
 * the wheel reports where it landed, the prize popup opens, the count drops by one and the new
 * value is written to the "MySpins" preferences. Both close buttons of the prize popup share the
 * show counter, which decides which close first runs an interstitial. At zero spins a second popup
 * offers an interstitial, and when that ad finishes the count is reset to 2.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import obvivex.library.LuckyWheelViewSS;
import obvivex.library.model.LuckyItemSS;

public class MainActivity extends AppCompatActivity {
    /**
     * Wheel segments in slot order. Both the random target index and the index the wheel reports
     * address this list, so its order must match the data given to the wheel.
     */
    List<LuckyItemSS> data = new ArrayList<>();
    private TextView scSpinRemain;
    /**
     * Twelve is used only when no "Spins" value has been saved yet, because onCreate replaces it
     * with the stored value.
     */
    int remainspins = 12;
    Dialog epicDialog;
    Dialog noSpinDialog;
    ImageView closePopup;
    ImageView closeNoSpinPopup;
    ImageView imageItem;
    Button congratsButton;
    Button getSpinsButton;
    /**
     * Counts prize-popup closes from 1. Each close without an ad adds one, and the close on which
     * it equals MyApp.showInterglobal shows an ad and sets it back to 1. For example, with
     * showInterglobal 3, closes one and two dismiss at once and close three shows the ad.
     */
    int show=1;
    RelativeLayout adLayout;
    AdmobAds admobAds;
    IronAds ironAds;
    UnityAdss unityAdss;
SharedPreferences sp;
    ApplovinAds applovinAds;
LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        // Each dialog is created once here and reused, while showPopup and shownospinPopup set its
        // content again on every call.
        epicDialog = new Dialog(this);
        noSpinDialog = new Dialog(this);


        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        unityAdss = new UnityAdss(this);
        applovinAds = new ApplovinAds(this);
        adLayout = findViewById(R.id.adLayout);

// Only the network named by MyApp.Ads loads its ads, and any other value leaves adLayout empty.
// The unity case shows a banner but loads no interstitial in advance.
switch (MyApp.Ads)
{
    case "admob" : admobAds.loadInter();
    admobAds.showBannerMedium(adLayout);
        break;
    case "irone" : ironAds.loadInter();
    ironAds.showMedium(adLayout);
break;
case "max" :
    applovinAds.loadInter();
    applovinAds.showBannerMedium(adLayout);
    break;

    case "unity" : unityAdss.showBanner(adLayout);
    break;

}

        scSpinRemain = findViewById(R.id.spinremain);

        // sp is kept for writing the count after each spin.
        sp =getSharedPreferences("MySpins", Context.MODE_PRIVATE);
 // The count is read after sp is set and before changeSpins, so the first label already shows the
 // saved count.
 remainspins = sp.getInt("Spins", remainspins);

        changeSpins();

loadingDialog=new LoadingDialog(this);
        // The loading dialog is closed by a runnable posted for 2000 ms later, whether or not the
        // ads have finished loading by then.
        loadingDialog.StartAlertDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
loadingDialog.DismissDialog();
            }
        },2000);

        // The segment colours repeat in a cycle of three, so no two neighbouring segments share a
        // colour, including the eighth and the first.
        final LuckyWheelViewSS luckyWheelViewD = findViewById(R.id.luckyWheel);
        LuckyItemSS luckyItemD1 = new LuckyItemSS();
        luckyItemD1.topText = "Alok";
        luckyItemD1.icon = R.drawable.alok72;
        luckyItemD1.color = 0xFFFFF3E0;
        data.add(luckyItemD1);

        LuckyItemSS luckyItemD2 = new LuckyItemSS();
        luckyItemD2.topText = "Don";
        luckyItemD2.icon = R.drawable.don72;
        luckyItemD2.color = 0xFFFFE0B2;
        data.add(luckyItemD2);

        LuckyItemSS luckyItemD3 = new LuckyItemSS();
        luckyItemD3.topText = "Joker";
        luckyItemD3.icon = R.drawable.joker72;
        luckyItemD3.color = 0xFFFFCC80;
        data.add(luckyItemD3);

        LuckyItemSS luckyItemD4 = new LuckyItemSS();
        luckyItemD4.topText = "Joker2";
        luckyItemD4.icon = R.drawable.rabi372;
        luckyItemD4.color = 0xFFFFF3E0;
        data.add(luckyItemD4);

        LuckyItemSS luckyItemD5 = new LuckyItemSS();
        luckyItemD5.topText = "MP4S";
        luckyItemD5.icon = R.drawable.ljadid72;
        luckyItemD5.color = 0xFFFFE0B2;
        data.add(luckyItemD5);

        LuckyItemSS luckyItemD6 = new LuckyItemSS();
        luckyItemD6.topText = "M16";
        luckyItemD6.icon = R.drawable.m1672;
        luckyItemD6.color = 0xFFFFCC80;
        data.add(luckyItemD6);

        LuckyItemSS luckyItemD7 = new LuckyItemSS();
        luckyItemD7.topText = "SCAR TITAN";
        luckyItemD7.icon = R.drawable.scartitan72;
        luckyItemD7.color = 0xFFFFF3E0;
        data.add(luckyItemD7);

        LuckyItemSS luckyItemD8 = new LuckyItemSS();
        luckyItemD8.topText = "SKS";
        luckyItemD8.icon = R.drawable.sks72;
        luckyItemD8.color = 0xFFFFE0B2;
        data.add(luckyItemD8);


        // The wheel receives the list only after all eight items have been added.
        luckyWheelViewD.setData(data);
        luckyWheelViewD.setRound(5);


        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At zero or below, the refill popup opens and the wheel does not turn.
                if (remainspins<=0){
                    shownospinPopup();

                }else {

                    // This code picks where the wheel will land and passes that target index to
                    // it. With eight items the index is 0 to 7.
                    int index = getRandomIndex();
                        luckyWheelViewD.startLuckyWheelWithTargetIndex(index);
                }

            }
        });

        luckyWheelViewD.setLuckyRoundItemSelectedListener(new LuckyWheelViewSS.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // The landing index selects the icon shown in the prize popup. The count drops
                // only here, when the wheel reports that it has stopped, not when play is clicked.
                showPopup(index,data.get(index).icon);
                remainspins=remainspins-1;
                changeSpins();
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("Spins", remainspins);
                // commit writes to storage before it returns, so the lower count is kept even if
                // the app ends straight after the spin.
                editor.commit();

            }
        });








    }
/**
 * Shows the count followed by " SPINS", for example "12 SPINS".
 */
public  void changeSpins()
{
    scSpinRemain.setText(remainspins+" SPINS");
}


    /**
     * r is a drawable resource id for the prize image. Setting the content view on every call
     * means the lookups and listeners below attach to the views of this showing of the dialog.
     */
    public void showPopup(int index,int r) {
        epicDialog.setContentView(R.layout.custom_popup);
closePopup=epicDialog.findViewById(R.id.closepopup);
imageItem=epicDialog.findViewById(R.id.image_item);
imageItem.setImageResource(r);
congratsButton=epicDialog.findViewById(R.id.congrats);

congratsButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Every showInterglobal-th close shows an interstitial before dismissing
        if (show== MyApp.showInterglobal)
        {
            // In the ad case the dialog is dismissed only from the ad's finished callback. show is
            // set back to 1 right away, without waiting for the ad to end.
            switch (MyApp.Ads)
            {
                case "admob" : admobAds.showInter(new AdmobAds.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();
                    }
                });
                    break;
                case "irone" :   ironAds.showInter(new IronAds.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();                    }
                });
                    break;
                case "max" :

                    applovinAds.showInter(new ApplovinAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            epicDialog.dismiss();
                        }
                    });

                    break;

                case "unity" : unityAdss.showInter(new UnityAdss.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();
                    }
                });
                    break;

            }
            show=1;
        }else {
            epicDialog.dismiss();
                    show=show+1; }

    }
});
// This uses the same logic as the congrats button, so closing with either button moves the same
// show counter forward.
closePopup.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (show== MyApp.showInterglobal)
        {
            switch (MyApp.Ads)
            {
                case "admob" : admobAds.showInter(new AdmobAds.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();
                    }
                });
                    break;
                case "irone" :   ironAds.showInter(new IronAds.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();                    }
                });
                    break;
                case "max" :

                    applovinAds.showInter(new ApplovinAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            epicDialog.dismiss();
                        }
                    });

                    break;

                case "unity" : unityAdss.showInter(new UnityAdss.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        epicDialog.dismiss();
                    }
                });
                    break;

            }
            show=1;
        }else {
            epicDialog.dismiss();
            show=show+1; }
    }
});


        // A transparent window background lets the popup layout's own shape show in place of the
        // default dialog frame.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();

    }

    public void shownospinPopup()
    {
        // The content is set again on every call, so the buttons found below belong to the current
        // layout.
        noSpinDialog.setContentView(R.layout.custom_popup_nospins);
        closeNoSpinPopup=noSpinDialog.findViewById(R.id.closepopupnospin);
Log.d("popup","i am here beradar");
        getSpinsButton=noSpinDialog.findViewById(R.id.getspins_button);

       closeNoSpinPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noSpinDialog.dismiss();
            }
        });

        // Spins are granted only inside the ad's finished callback, so the refill depends on the
        // chosen network reporting that its ad has ended. This button does not use the show
        // counter.
        getSpinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (MyApp.Ads)
                {
                    case "admob" : admobAds.showInter(new AdmobAds.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            noSpinDialog.dismiss();
                            // The count is set to 2, not added to, saved, and the label is
                            // refreshed to match.
                            remainspins=2;
                            sp.edit().putInt("Spins", remainspins).commit();
                            changeSpins();
                        }
                    });
                        break;
                    case "irone" :   ironAds.showInter(new IronAds.AdFinished() {
                        @Override
                        public void onAdFinished() {  noSpinDialog.dismiss();
                            remainspins=2;
                            sp.edit().putInt("Spins", remainspins).commit();
                            changeSpins();
}
                    });
                        break;
                    case "max" :
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                noSpinDialog.dismiss();
                                remainspins=2;
                                sp.edit().putInt("Spins", remainspins).commit();
                                changeSpins();
                            }
                        });
                        break;
                    case "unity" : unityAdss.showInter(new UnityAdss.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            noSpinDialog.dismiss();
                            remainspins=2;
                            sp.edit().putInt("Spins", remainspins).commit();
                            changeSpins();
                        }
                    });
                        break;
                }
            }
        });

        noSpinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noSpinDialog.show();

    }

  /**
   * nextInt(size) returns a value from 0 to size - 1, so data must not be empty, because
   * Random.nextInt throws for a bound of zero.
   */
  private int getRandomIndex() {
        return new Random().nextInt(data.size());
    }

  /**
   * nextInt(10) gives 0 to 9, and adding 15 gives a result from 15 to 24. For example, 3 becomes
   * 18.
   */
  private int getRandomRound() {
        int rand = new Random().nextInt(10);
        return rand + 15;
    }

    @Override
    protected void onDestroy() {
        // A screen left within the 2 s must not leak its loading dialog.
        loadingDialog.DismissDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The ironAds banner is destroyed on back whatever network MyApp.Ads names, and the other
        // networks' banners are not handled here.
        ironAds.destroyBanner();

        super.onBackPressed();
    }


}
