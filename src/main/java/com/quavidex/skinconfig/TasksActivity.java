/*
 * Lists the entries under the "apps" node of the Firebase Realtime Database in a vertical
 * RecyclerView through MaiAdapter, alongside a standard banner from the network named by
 * MyApp.Ads. The adapter is built in onCreate but receives data only between startListening in
 * onStart and stopListening in onStop, so updates follow the activity's visible lifetime.
 */
package com.quavidex.skinconfig;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class TasksActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MaiAdapter maiAdapter;
    AdmobAds admobAds;
    IronAds ironAds;
    ApplovinAds applovinAds;
    UnityAdss unityAdss;
    RelativeLayout adLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasks);

        admobAds = new AdmobAds(this);
        ironAds = new IronAds(this);
        applovinAds = new ApplovinAds(this);
        unityAdss = new UnityAdss(this);
        adLayout = findViewById(R.id.adLayout);
        // Unlike the game screens, this screen uses the standard banner and loads no interstitial.
        switch (MyApp.Ads) {
            case "admob": {
                admobAds.showBanner(adLayout);
                break;
            }
            case "irone": {
                ironAds.showBanner(adLayout);
                break;
            }
            case "max": {
                applovinAds.showBanner(adLayout);
                break;
            }
            case "unity":
                unityAdss.showBanner(adLayout);
            break;

        }



        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The query covers the whole "apps" child of the database root, with each child mapped to
        // a MaiModel.
        FirebaseRecyclerOptions<MaiModel> options =
                new FirebaseRecyclerOptions.Builder<MaiModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("apps"), MaiModel.class)
                        .build();

        maiAdapter = new MaiAdapter(options,this);
        recyclerView.setAdapter(maiAdapter);


    }

    @Override
    protected void onStart() {
        super.onStart();
        maiAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        maiAdapter.stopListening();
    }

    @Override
    public void onBackPressed() {
        // The IronSource banner is destroyed on back, whichever network is active.
        ironAds.destroyBanner();
        super.onBackPressed();
    }
}
