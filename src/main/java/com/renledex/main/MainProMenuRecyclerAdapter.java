/*
 * RecyclerView adapter for the pro menu row of EditorFragment. The cells share the screen width
 * evenly among the items. Each bind tints the icon and title with the item's color and reports
 * taps to the listener with that item. EditorFragment sets the items and the listener before
 * attaching the adapter, and setItems sends no change notification, so items set later show only
 * on the next refresh.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDimens;
import unnamed.ProMenuItem;

public class MainProMenuRecyclerAdapter extends RecyclerView.Adapter<MainProMenuRecyclerAdapter.ViewHolder> {

    /**
     * Starts as an empty list; setItems swaps in the caller's list reference, not a copy.
     */
    private List<ProMenuItem> items;
    private Context context;

    public MainProMenuRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<ProMenuItem> items) {
        this.items = items;
    }

    public interface OnProMenuItemClickListener {
        void onItemClick(ProMenuItem item);
    }

    private OnProMenuItemClickListener listener;

    public void setListener(OnProMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_pro_item_layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is split evenly by item count, e.g. 1080 px and 3 items give 360 px each; holders
        // are created only while getItemCount is above zero, so the divisor is at least one here.
        params.width = EditorDimens.screenWidth / items.size();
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
        // The lambda captures the item of this bind; EditorFragment's handler switches on its id.
        holder.rootView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are created or bound.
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
