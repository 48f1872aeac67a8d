/*
 * Shows EditorMenuItem entries as fixed-width cells, each with a tinted icon and a title, orange
 * when selected and white otherwise. Selection state lives in the items themselves. A tap clears
 * every item's flag, sets the tapped one and reports it to OnItemClickListener, and redrawing is
 * left to whoever holds the adapter.
 */
package com.renledex.videoeditor.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDimens;
import unnamed.EditorMenuItem;

public class MenuMainRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced wholesale by setItems. getItemCount treats null as empty, but bindHolder and the
     * click handler expect a list.
     */
    private List<EditorMenuItem> items;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder,
        // through createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MenuMainRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Stores the caller's list without copying it or notifying, so the caller must call
     * notifyDataSetChanged, and later edits to that list show up here.
     */
    public void setItems(List<EditorMenuItem> items) {
        this.items = items;
    }

    public List<EditorMenuItem> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        itemClickListener = onItemClickListener;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_editor_main_recycler_layout, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Each cell takes a fifth of the screen width, e.g. 1080 / 5 = 216, with integer division
        // dropping any remainder.
        params.width = EditorDimens.screenWidth/5;
        v.setLayoutParams(params);
        return new ViewHolder(v);
    }

    public void bindHolder(ViewHolder holder, int position) {
        EditorMenuItem item = items.get(position);
        holder.item = item;
        boolean isSelected = item.isSelected();
        // getIconRes must name a drawable; the drawable gets the same tint as the title text.
        Drawable drawable = ResourcesCompat.getDrawable(
                context.getResources(), item.getIconRes(), null);
        holder.titleView.setText(item.getTitle());

        int color;
        if (isSelected){
            color = context.getResources().getColor(R.color.primary_orange);
        } else {
            color = context.getResources().getColor(R.color.primary_white);
        }
        holder.titleView.setTextColor(color);
        drawable.setTint(color);
        holder.iconView.setImageDrawable(drawable);

        // Each rebind installs a new listener bound to this row's item; itemClickListener must be
        // set before the first tap.
        holder.rootView.setOnClickListener(v -> {
            for (EditorMenuItem menuItem : items) {
                menuItem.setSelected(false);
            }
            item.setSelected(true);
            itemClickListener.onItemClick(item);
        });
    }
    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    public interface OnItemClickListener{
        void onItemClick(EditorMenuItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public EditorMenuItem item;
        public View rootView;
        public TextView titleView;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.menu_title);
            iconView = (ImageView) itemView.findViewById(R.id.menu_image);
        }
    }
}
