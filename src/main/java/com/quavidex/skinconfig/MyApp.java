/*
 * Holds app-wide settings in static fields that activities read at call time: the ad network to
 * use, unit ids for each network, an interstitial click count, a CPA switch with two links, and
 * the user's point total. onCreate opens the "MyPrefs" preferences, restores Total, then registers
 * a listener on the database node ADS that overwrites the ad settings whenever that node changes.
 * Until the first snapshot arrives, the initial values below are in effect.
 */
package com.quavidex.skinconfig;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MyApp extends Application {
    /**
     * Selects the branch taken in MenuActivity: "admob", "irone", "max" or "unity"; any other text
     * shows no ads there.
     */
    public static String Ads = "admob";
    public static String BannerAdmob = "ca-app-pub-3940256099942544/6300978111";
    public static String InterstitialAdmob = "ca-app-pub-3940256099942544/1033173712";
    public static String BannerAdmobForMedium = "YOUR_AD_UNIT_ID";
    public static String IronAppkey = "YOUR_AD_UNIT_ID";
    public static String ApplovinBanner = "YOUR_AD_UNIT_ID";
    public static String ApplovinMedium = "YOUR_AD_UNIT_ID";
    public static String ApplovinInter = "YOUR_AD_UNIT_ID";
    public static String UnityGameID = "000000";
    public static String UnityBanner = "hhhh";
    public static String UnityInter = "hhhhh";
    public static int showInterglobal = 2;
    public static boolean cpa = false;
    public static String CPA_LINK1 = "https://www.google.com/";
    public static String CPA_LINK2 = "https://www.google.com/";
    public static int Total;

    public static SharedPreferences shareref;

    @Override
    public void onCreate() {
        super.onCreate();

        shareref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        getTotal();
        callAds();
    }

    private void callAds() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference adsRef = database.getReference().child("ADS");
        // addValueEventListener delivers the current contents once and again after every change,
        // on the main thread; it is not removed here, so it lasts for the whole process.
        adsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Values pass through toString(), so a number or boolean stored in the database
                // arrives as its text form.
                Ads = dataSnapshot.child("ads").getValue().toString();
                BannerAdmob = dataSnapshot.child("admobbanner").getValue().toString();
                InterstitialAdmob = dataSnapshot.child("admobinter").getValue().toString();
                BannerAdmobForMedium = dataSnapshot.child("admobmedium").getValue().toString();
                IronAppkey = dataSnapshot.child("ironeappkey").getValue().toString();
                ApplovinBanner = dataSnapshot.child("applovinbanner").getValue().toString();
                ApplovinMedium = dataSnapshot.child("applovinmedium").getValue().toString();
                ApplovinInter = dataSnapshot.child("applovininter").getValue().toString();
                UnityGameID = dataSnapshot.child("unitygameid").getValue().toString();
                UnityBanner = dataSnapshot.child("unitybanner").getValue().toString();
                UnityInter = dataSnapshot.child("unityinter").getValue().toString();
                // The value becomes text first and is then parsed, so a stored 3 becomes "3" and
                // then the int 3.
                showInterglobal = Integer.parseInt(dataSnapshot.child("clicks_inter").getValue().toString());
                // The cast needs cpa to be stored as a real boolean; a string such as "true" fails
                // the cast.
                cpa = (boolean) dataSnapshot.child("cpa").getValue();

                CPA_LINK1 = dataSnapshot.child("link1").getValue().toString();
                CPA_LINK2 = dataSnapshot.child("link2").getValue().toString();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Adds points, which may be negative, and saves the total synchronously with commit(). For
     * example, Total 10 followed by adPoints(5) stores 15. This needs onCreate to have set shareref
     * first.
     */
    public static void adPoints(int points) {
        Total += points;
        SharedPreferences.Editor editor = shareref.edit();
        editor.putInt("Total", Total);
        editor.commit();
    }

    /**
     * Reads Total with 0 as the default, so a first launch starts at 0 points.
     */
    public void getTotal() {
        shareref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        Total = shareref.getInt("Total", 0);

    }
}
