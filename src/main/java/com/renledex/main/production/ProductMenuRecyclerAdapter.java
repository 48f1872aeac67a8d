/*
 * Shows menu entries as fixed-width cells, each a third of the screen wide and labelled from the
 * item's title resource. A tap passes the bound MenuItem to the listener given through
 * setListener. Items are replaced by setItems without a notify call, so the caller has to refresh
 * the list.
 */
package com.renledex.main.production;

import android.content.Context;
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
import unnamed.MenuItem;

public class ProductMenuRecyclerAdapter extends RecyclerView.Adapter<ProductMenuRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<MenuItem> items;
    private OnMenuSelectedListener listener;

    public ProductMenuRecyclerAdapter(Context c) {
        this.context = c;
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.production_menu_item_layout, parent, false);
        // Each menu entry takes a third of the screen width
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width stays at a third of the screen whatever the item count. On a 1080-pixel screen
        // each cell is 360 pixels, so two items leave a third of the row empty.
        int menuWidth = EditorDimens.screenWidth / 3;
        params.width = menuWidth;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.item = item;
        holder.titleView.setText(item.getTitleRes());
        holder.itemView.setOnClickListener(v->{
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onMenuSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list reference. A null list shows as zero rows.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public void setListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public MenuItem item;
        public TextView titleView;
        public ImageView imageView;
        public View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.menu_title);
            imageView = itemView.findViewById(R.id.menu_image);
        }
    }

    public interface OnMenuSelectedListener {
        public void onMenuSelected(MenuItem item);
    }
}
