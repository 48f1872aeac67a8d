/*
 * Lists audio products as rows that show a name and a modification time. A tap on a row starts
 * AudioPreviewActivity with the item's path passed as a string extra under "pathKey". The list
 * starts empty and is replaced by setItems, which does not call notifyDataSetChanged, so the
 * caller has to refresh the list.
 */
package com.renledex.main.production;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.audio.AudioPreviewActivity;
import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrimaryItemInfo;

public class AudioProductRecyclerAdapter extends RecyclerView.Adapter<AudioProductRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<PrimaryItemInfo> items;

    public AudioProductRecyclerAdapter(Context c) {
        this.context = c;
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_audio_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrimaryItemInfo item = items.get(position);
        holder.item = item;
        holder.nameView.setText(item.getName());
        holder.timeView.setText(item.getModifyTime());
        // The lambda captures this position's item, so a recycled holder gets a new listener for
        // its new item on each bind.
        holder.itemView.setOnClickListener(v-> {
            context.startActivity(new Intent(context, AudioPreviewActivity.class).putExtra("pathKey", item.getPath()));
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show after the
     * next notify. A null list makes getItemCount report zero rows.
     */
    public void setItems(List<PrimaryItemInfo> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView previewView;
        public TextView timeView;
        public PrimaryItemInfo item;
        public View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.albums_name);
            previewView = itemView.findViewById(R.id.preview);
            timeView = itemView.findViewById(R.id.modify_time);
        }
    }
}
