/*
 * Shows editor menu entries with a white-or-gray label and icon, supports drag reordering through
 * the ItemTouchListener methods, and can narrow the shown entries by a filter type. setItems
 * records both the visible list and a running copy in allItems. setFilterType rebuilds the visible
 * list from that copy and refreshes the whole view. Because the visible list is the caller's own
 * list, filtering and dragging change it in place.
 */
package zzf.com.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EditorMenuItem;
import com.renledex.videoeditor.R;
import unnamed.ItemTouchListener;

public class VideoProMenuRecyclerAdapter extends RecyclerView.Adapter<VideoProMenuRecyclerAdapter.ViewHolder> implements ItemTouchListener{

    private Context context;
    /**
     * Visible entries; the same list object the caller passed to setItems.
     */
    private List<EditorMenuItem> items;
    /**
     * Every entry passed to setItems, in order; filtering reads from here so entries dropped by
     * one filter can return under another.
     */
    private List<EditorMenuItem> allItems;
    /**
     * Starts at 0, so setFilterType(0) before any other filter does nothing.
     */
    private int menuFilter;
    private OnItemClickListener listener;

    public VideoProMenuRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        allItems = new ArrayList<>();
    }

    public void setItems(List<EditorMenuItem> items) {
        this.items = items;
        // Adds to allItems instead of replacing it, so entries from earlier calls stay available
        // to setFilterType.
        allItems.addAll(this.items);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_editor_menu_recycler_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EditorMenuItem item = items.get(position);
        holder.item = item;

        boolean isSelected = item.isSelected();
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), item.getIconRes(), null);

        holder.titleView.setText(item.getTitle());

        int color;

        if (isSelected) {
            color = context.getResources().getColor(R.color.primary_white);
        } else {
            color = context.getResources().getColor(R.color.primary_gray);
        }

        holder.titleView.setTextColor(color);
        // The icon takes the text color, so a selected entry shows both in white and others in
        // gray.
        drawable.setTint(color);

        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The lambda calls listener directly, so setListener must come before the user can tap an
        // entry.
        holder.titleView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // Reports 0 when setItems was given null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Swaps only when both adapter positions fall inside the visible list; moving 0 to 2 on
        // [A, B, C] gives [C, B, A].
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        // Resets the scale after every move, undoing the 1.2 enlargement from onItemSelected.
        onItemClear(source);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder source) {
        source.itemView.setScaleX(1.2f);
        source.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        source.itemView.setScaleX(1);
        source.itemView.setScaleY(1);
    }

    public void setFilterType(int type) {
        // Acts only on a change, so repeating the current type skips the rebuild and refresh.
        if (menuFilter != type) {
            menuFilter = type;
            // This also empties the caller's list, since items is that list; allItems is a
            // separate list and keeps the full set.
            items.clear();

            // filter 1 drops items of type 1, filter 2 drops items of type 5, any other filter keeps none
            for (EditorMenuItem item : allItems) {
                // With entries whose ids are 1 to 5, type 1 leaves ids 2 to 5 and type 2 leaves
                // ids 1 to 4.
                switch (type) {
                    case 1:
                        if (item.getId() != 1) {
                            items.add(item);
                        }
                        break;
                    case 2:
                        if (item.getId() != 5) {
                            items.add(item);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Refreshes the whole list because the rebuild can add or remove any number of
            // entries.
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public EditorMenuItem item;
        /**
         * Holds the same view as itemView.
         */
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.video_editor_menu_recycler_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EditorMenuItem item);
    }
}
