/*
 * Fills a RecyclerView with one list_item row per MyItemData entry, showing its title, description
 * and drawable, and shows the title as a long toast when the row is tapped. ViewHolder finds the
 * three views once per inflated row, so binding only sets values.
 */
package com.quavidex.skinconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.ViewHolder> {

    MyItemData[] myItemData;
    Context context;

    public MyItemAdapter(MyItemData[] myItemData, ItemsActivity itemsActivity) {
        this.myItemData = myItemData;
        this.context = itemsActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // item is final so the click listener shows the title bound to this row now; rebinding a
        // recycled row replaces the listener.
        final MyItemData item = myItemData[position];
        viewHolder.itemTitle.setText(myItemData[position].getItemTitle());
        viewHolder.itemDisc.setText(myItemData[position].getItemDisc());
        viewHolder.itemImage.setImageResource(myItemData[position].getItemImage());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, item.getItemTitle() + "", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadNativeAd() {
    }


    @Override
    public int getItemCount() {
        // The row count is the array length, so the array passed to the constructor must not be
        // null.
        return myItemData.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemTitle;
        public ImageView itemImage;
        public TextView itemDisc;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.imageview);
            itemTitle = itemView.findViewById(R.id.itemtitle);
            itemDisc = itemView.findViewById(R.id.itemdisc);
        }
    }
}
