/*
 * RecyclerView adapter for a tab row. Each cell is one sixth of the screen width and shows the
 * item's icon and title tinted in the item's color. Taps are reported to the listener with the
 * bound item. It reuses the main menu cell layout, and getItemCount reports zero while items is
 * null.
 */
package com.renledex.main;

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

import java.util.List;

import unnamed.EditorDimens;
import unnamed.ProMenuItem;

public class MainTabRecyclerAdapter extends RecyclerView.Adapter<MainTabRecyclerAdapter.ViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder; while it is null the row shows no cells.
     */
    private List<ProMenuItem> items;
    private Context context;

    public interface OnTabItemClickListener {
        void onItemClick(ProMenuItem item);
    }

    private OnTabItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_editor_menu_main_recycler_layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // One sixth of the screen width, e.g. 1080 px gives 180 px per cell.
        params.width = EditorDimens.screenWidth / 6;
        view.setLayoutParams(params);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProMenuItem item = items.get(position);
        holder.item = item;
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), item.getIconRes(), null);
        // Icon and title share one color, read from the item's color resource.
        int color = context.getResources().getColor(item.getColorRes());
        drawable.setTint(color);
        holder.iconView.setImageDrawable(drawable);
        holder.titleView.setTextColor(color);
        holder.titleView.setText(item.getTitle());
        // The lambda captures the item of this bind, so a recycled holder reports the item it was
        // last bound to.
        holder.rootView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // Zero while items is null, so onBindViewHolder is not reached then.
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the root and the two child views once per cell so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ProMenuItem item;
        public View rootView;
        public TextView titleView;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = itemView.findViewById(R.id.menu_title);
            iconView = itemView.findViewById(R.id.menu_image);
        }
    }
}
