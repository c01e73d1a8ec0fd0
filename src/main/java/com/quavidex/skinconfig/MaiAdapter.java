/*
 * Binds MaiModel records from a Firebase Realtime Database query to task_item rows, each showing a
 * name, a coin text and an icon loaded by Glide. A row's button opens the record's URL with any
 * app that can view it. When no app can, it falls back to the in-app WebRedeem screen.
 * FirebaseRecyclerAdapter supplies the items and their updates; this class only creates and fills
 * the views.
 */
package com.quavidex.skinconfig;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class MaiAdapter extends FirebaseRecyclerAdapter<MaiModel,MaiAdapter.myViewHolder> {
    Context context;
    /**
     * Accepts only a TasksActivity, which is used to start both the URL viewer and WebRedeem.
     */
    public MaiAdapter(@NonNull FirebaseRecyclerOptions<MaiModel> options, TasksActivity context) {
        super(options);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(@NonNull myViewHolder holder, int position, @NonNull MaiModel model) {
        holder.name.setText(model.getName());
        holder.coins.setText(model.getCoins());
        // The listener is set on every bind, so a recycled holder always opens the URL of the
        // model it currently shows.
        holder.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
            try
            {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
            }catch (ActivityNotFoundException e)
            {
            // No app handles it: open it in the in-app WebView, as the wallet does.
            context.startActivity(new Intent(context, WebRedeem.class).putExtra("url", model.getUrl()));
            }

            }
        });
        // Loads through the icon view's context and crops the image to a circle. The launcher icon
        // shows while loading, and the alok drawable replaces it if the load fails.
        Glide.with(holder.icon.getContext())
                .load(model.getIurl())
                .placeholder(R.mipmap.ic_launcher)
                .circleCrop()
                .error(R.drawable.alok)
                .into(holder.icon);
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; the parent is passed so the
        // layout params from task_item apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item,parent,false);
        return new myViewHolder(view);
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        CircleImageView icon;
        TextView name, coins;
        String url;
        Button goButton;
        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.icon);
            name=itemView.findViewById(R.id.appname);
            coins=itemView.findViewById(R.id.appcoin);
            goButton=itemView.findViewById(R.id.gobutton);
        }
    }
}
