/*
 * Activity with a check-in button that credits DAILY_COINS at most once per calendar day. The
 * click handler compares today's date string with the stored one, saves the new date before
 * crediting, and then shows a reward popup. The popup uses the one Dialog created in onCreate, and
 * showPopup sets its layout again on every call.
 */
package com.quavidex.skinconfig;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily check-in: one reward a calendar day, credited through MyApp.adPoints. The day of the last
 * check-in is kept in "MyPrefs" under "LastCheckin".
 */
public class DailyCheckins extends AppCompatActivity {
    /**
     * Package-private so GamesTest can check both the credited amount and the popup text.
     */
    static final int DAILY_COINS = 50;
    Dialog epicDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_checkins);
        // Created once and reused by every showPopup, so it must exist before the first click.
        epicDialog = new Dialog(this);

        findViewById(R.id.checkin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // Locale.US keeps the digits ASCII, so the stored string and the new one compare
                // equal whatever the device locale. The day changes according to the default time
                // zone.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                // On the first run the stored value is null, equals returns false, and the
                // check-in goes ahead.
                if (today.equals(sp.getString("LastCheckin", null))) {
                    Toast.makeText(DailyCheckins.this, "Already checked in today, come back tomorrow", Toast.LENGTH_SHORT).show();
                    return;
                }
                // commit writes synchronously, so the date is saved before the coins are added and
                // a quick second click is refused.
                sp.edit().putString("LastCheckin", today).commit();
                MyApp.adPoints(DAILY_COINS);
                showPopup(DAILY_COINS);
            }
        });
    }

    public void showPopup(int coins) {
        epicDialog.setContentView(R.layout.custom_popup_diamond);
        TextView textRbah = epicDialog.findViewById(R.id.textrbah);
        // The wording must match the "You Have Earned N coins" text that GamesTest checks.
        textRbah.setText("You Have Earned " + coins + " coins");
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicDialog.dismiss();
            }
        };
        epicDialog.findViewById(R.id.congrats).setOnClickListener(dismiss);
        epicDialog.findViewById(R.id.closepopup).setOnClickListener(dismiss);
        // The transparent window background lets only the popup layout's own shape show.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
}
