/*
 * Presents a menu of eight cards, each of which opens another screen only after an interstitial
 * from the ad network named in MyApp.Ads reports that it has finished. onCreate starts push
 * notifications, builds all four ad helpers, preloads an interstitial and shows a medium banner
 * for the selected network, keeps a loading dialog up for five seconds and sends every card tap to
 * onClick. onResume reloads the interstitial, while onPause and onDestroy release the IronAds
 * banner. MyApp.Ads is read afresh at each of these calls, so a value pushed by MyApp's database
 * listener takes effect at the next resume or tap.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.onesignal.OneSignal;

/**
 * Acts as the click listener for all eight cards, so a single onClick chooses the target screen by
 * view id.
 */
public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each card is wired to this activity in onCreate; its target screen is chosen in onClick.
     */
    CardView daily, diamondspin, scratch, skinspin, tasks, skintool, slot, wallet;
    SharedPreferences shareref;
    int j = 1;
    /**
     * Shown in onCreate; DismissDialog is called by the five-second timer and again in onDestroy.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the medium banner; onResume passes it again to ironAds.showMedium after onPause has
     * destroyed that banner.
     */
    RelativeLayout adLayout;
    Dialog dailyDialog;
    /**
     * All four helpers are created in onCreate whatever MyApp.Ads holds, because onPause and
     * onDestroy call ironAds.destroyBanner for every network, and onClick picks a helper from
     * MyApp.Ads at tap time, which may differ from the value seen at creation.
     */
    AdmobAds admobAds;
    UnityAdss unityAdss;
    IronAds ironAds;
    ApplovinAds applovinAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow, including adLayout
        // used by the banner switch.
        setContentView(R.layout.activity_menu);


        // Initialises OneSignal push; notifications that arrive while the app is in the foreground
        // are shown as ordinary system notifications, and the device is unsubscribed when the user
        // turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        admobAds = new AdmobAds(MenuActivity.this);
        ironAds = new IronAds(MenuActivity.this);
        applovinAds = new ApplovinAds(MenuActivity.this);
        unityAdss = new UnityAdss(this);
        // The view must exist in activity_menu; it is the container handed to whichever banner
        // call runs below.
        adLayout = findViewById(R.id.adLayout);
        // Known values are "admob", "irone", "max" and "unity". At first launch this may still be
        // MyApp's initial "admob", since the database listener fills Ads only when its first
        // snapshot arrives.
        switch (MyApp.Ads) {
            case "admob":
                admobAds.loadInter();
                admobAds.showBannerMedium(adLayout);
                break;
            case "irone":
                ironAds.loadInter();
                ironAds.showMedium(adLayout);
                break;
            case "max":
                applovinAds.loadInter();
                applovinAds.showBannerMedium(adLayout);
                break;
            // Only a banner is shown for "unity"; unlike the other three networks, no interstitial
            // is preloaded here or in onResume.
            case "unity":
                unityAdss.showBanner(adLayout);
                break;
            // Any other value shows no banner and preloads nothing; onClick's matching default
            // then opens no screen.
            default:

        }
        // The dialog stays up for a fixed 5000 ms, whether or not the ads above have loaded.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.StartAlertDialog();
        // new Handler() binds to the looper of the calling thread, here the main thread, so the
        // Runnable dismisses the dialog on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This also runs if the activity was destroyed within the five seconds, in which
                // case onDestroy has already called DismissDialog.
                loadingDialog.DismissDialog();
            }
        }, 5000);

        // Every id must exist in activity_menu, otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        daily = findViewById(R.id.daily);
        diamondspin = findViewById(R.id.diamondspin);
        scratch = findViewById(R.id.scratch);
        skinspin = findViewById(R.id.skinspin);
        tasks = findViewById(R.id.tasks);
        skintool = findViewById(R.id.skintool);
        slot = findViewById(R.id.slot);
        wallet = findViewById(R.id.wallet);

        // A card added to the layout reacts only once it is registered here and given its own case
        // in onClick.
        daily.setOnClickListener(this);
        diamondspin.setOnClickListener(this);
        scratch.setOnClickListener(this);
        skinspin.setOnClickListener(this);
        tasks.setOnClickListener(this);
        skintool.setOnClickListener(this);
        slot.setOnClickListener(this);
        wallet.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // This runs after onCreate as well, so on first start the interstitial for "admob",
        // "irone" or "max" is requested twice; on each return from a launched screen it loads one
        // for the next tap.
        switch (MyApp.Ads) {
            case "admob":
                admobAds.loadInter();
                break;
            // The IronAds banner is shown again here because onPause, and the "irone" branches of
            // onClick, destroyed it.
            case "irone":
                ironAds.loadInter();
                ironAds.showMedium(adLayout);
                break;
            case "max":
                applovinAds.loadInter();
                break;
            case "unity":

                break;
            default:

        }
        super.onResume();
    }

    /**
     * Called on the UI thread for taps on any of the eight cards registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        // Each card id maps to one target: daily to DailyCheckins, diamondspin to LuckyWheel,
        // scratch to ScratchActivity, skinspin to MainActivity, tasks to TasksActivity, skintool
        // to ItemsActivity, slot to SlotMachineAcivity and wallet to Wallet. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.daily:
                // Every card uses this same pattern: the helper for MyApp.Ads is asked for an
                // interstitial, and the screen starts only inside its onAdFinished callback, so if
                // a helper never calls back, the tap opens nothing. For example, with Ads set to
                // "max", a tap on daily starts DailyCheckins when ApplovinAds reports the ad
                // finished.
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, DailyCheckins.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                // Only the "irone" branches tear down the banner before
                                // navigating; on return, onResume shows it again.
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, DailyCheckins.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, DailyCheckins.class));
                            }
                        });
                        break;
                    case "unity":
                        // For "unity" no interstitial was preloaded in onCreate or onResume, so
                        // what happens before the callback rests on UnityAdss.showInter alone.
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, DailyCheckins.class));
                            }
                        });
                        break;
                    // An unrecognised MyApp.Ads value reaches this default in every card, so no ad
                    // is shown and the tap opens nothing.
                    default:

                }
                break;
            case R.id.diamondspin:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, LuckyWheel.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, LuckyWheel.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, LuckyWheel.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, LuckyWheel.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.scratch:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ScratchActivity.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, ScratchActivity.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ScratchActivity.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ScratchActivity.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.skinspin:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, MainActivity.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, MainActivity.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, MainActivity.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, MainActivity.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.tasks:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, TasksActivity.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, TasksActivity.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, TasksActivity.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, TasksActivity.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.skintool:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ItemsActivity.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, ItemsActivity.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ItemsActivity.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, ItemsActivity.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.slot:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, SlotMachineAcivity.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, SlotMachineAcivity.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, SlotMachineAcivity.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, SlotMachineAcivity.class));
                            }
                        });
                        break;
                    default:

                }
                break;
            case R.id.wallet:
                switch (MyApp.Ads) {
                    case "admob":
                        admobAds.showInter(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, Wallet.class));
                            }
                        });
                        break;
                    case "irone":
                        ironAds.showInter(new IronAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                ironAds.destroyBanner();
                                startActivity(new Intent(MenuActivity.this, Wallet.class));
                            }
                        });
                        break;
                    case "max":
                        applovinAds.showInter(new ApplovinAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, Wallet.class));
                            }
                        });
                        break;
                    case "unity":
                        unityAdss.showInter(new UnityAdss.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                startActivity(new Intent(MenuActivity.this, Wallet.class));
                            }
                        });
                        break;
                    default:

                }
                break;
        }

    }

    /**
     * Called for every MyApp.Ads value, not only "irone", so ironAds must exist even when another
     * network is in use; the banner is released before super.onPause().
     */
    @Override
    protected void onPause() {
        ironAds.destroyBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Mirrors onPause so the IronAds banner is released when the activity ends, again whatever
        // MyApp.Ads holds.
        ironAds.destroyBanner();
        // A menu left within the 5 s must not leak its loading dialog.
        loadingDialog.DismissDialog();
        super.onDestroy();
    }
}
