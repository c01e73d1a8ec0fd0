/*
 * Shows a fixed list of eight skin packs in a vertical RecyclerView under a banner ad, with a
 * loading dialog over the screen for two seconds after start. The ad network comes from the shared
 * MyApp.Ads string. onCreate builds all four ad wrappers, and only the matching one shows its
 * banner and preloads an interstitial. The back arrow closes the screen only after that network's
 * interstitial reports it has finished. The loading dialog is dismissed both by the timer and in
 * onDestroy.
 */
package com.quavidex.skinconfig;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemsActivity extends AppCompatActivity {

    ImageView back;

    RelativeLayout adLayout;
    /**
     * All four wrappers are created on every start; banner and back-arrow handling use only the
     * one named by MyApp.Ads.
     */
    AdmobAds admobAds;
    IronAds ironAds;
    ApplovinAds applovinAds;
    UnityAdss unityAdss;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);

        adLayout=findViewById(R.id.adLayout);
        // The AdMob interstitial is requested whatever network is selected, and the "admob" branch
        // requests it again.
        admobAds.loadInter();
        // Matching is an exact string comparison; for a value other than these four, no banner is
        // shown and nothing more is preloaded. The "unity" branch shows a banner only.
        switch (MyApp.Ads) {
            case "admob": {
                admobAds.showBanner(adLayout);
                admobAds.loadInter();
                break;
            }

            case "irone": {
                ironAds.loadInter();
                ironAds.showBanner(adLayout);
                break;
            }

            case "unity": {
                unityAdss.showBanner(adLayout);
                break;
            }

            case "max": {
                applovinAds.showBanner(adLayout);
                applovinAds.loadInter();
                break;
            }

        }

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs only from the ad's completion callback, so the screen stays open
                // while the interstitial is up. With a MyApp.Ads value outside the four cases, no
                // branch runs and the click has no effect.
                switch (MyApp.Ads) {
                    case "admob": {
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                finish();
                            }
                        });
                        break;
                    }

                    case "irone": {
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                // Only the "irone" path tears down its banner before finishing;
                                // onBackPressed does the same for the system back key.
                                ironAds.destroyBanner();
                                finish();
                            }
                        });
                        break;
                    }

                    case "unity": {
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                finish();
                            }
                        });
                        break;
                    }

                    case "max": {
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                finish();
                            }
                        });
                        break;
                    }
                }


            }
        });


        loadingDialog = new LoadingDialog(this);
        loadingDialog.StartAlertDialog();
        // Handler() binds to the current thread's Looper, here the main thread in onCreate, so the
        // dismiss runs on the UI thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.DismissDialog();
            }
        }, 2000);

        RecyclerView recyclerView =findViewById(R.id.recyle);
        // Fixed size suits this list because the item array below is set once and never changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Eight hard-coded entries, shown top to bottom in this order; the adapter receives this
        // array directly.
        MyItemData[] myListData = new MyItemData[] {
                new MyItemData("Skin Pack #1", "Legendary", R.drawable.alok),
                new MyItemData("Skin Pack #2", "Ace", R.drawable.don),
                new MyItemData("Skin Pack #3", "Diamond", R.drawable.joker),
                new MyItemData("Skin Pack #4", "Silver", R.drawable.rabi3),
                new MyItemData("Skin Pack #5", "Gold", R.drawable.sks),
                new MyItemData("Skin Pack #6", "Royal", R.drawable.m16),
                new MyItemData("Skin Pack #7", "Rare", R.drawable.ljadid),
                new MyItemData("Skin Pack #8", "Super", R.drawable.scartitan)
        };
        MyItemAdapter adapter = new MyItemAdapter(myListData,this );
        recyclerView.setAdapter(adapter);



    }


    @Override
    protected void onDestroy() {
        // A screen left within the 2 s must not leak its loading dialog.
        loadingDialog.DismissDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // destroyBanner is called on the "irone" wrapper whichever network is selected, before the
        // default back handling finishes the activity.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
