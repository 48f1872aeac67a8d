/*
 * Shows editor menu entries in a RecyclerView, each as a text label with an icon above it, and
 * lets the user reorder them by drag. A caller fills it through setItems and setListener.
 * onBindViewHolder paints each entry white when selected and gray otherwise, and routes taps to
 * the listener. As an ItemTouchListener it receives drag events from a touch helper callback:
 * onItemSelected enlarges the dragged view, onItemMove swaps entries in the list and onItemClear
 * restores the size.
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

public class MenuRecyclerAdapter extends RecyclerView.Adapter<MenuRecyclerAdapter.ViewHolder> implements ItemTouchListener{
    private Context context;
    /**
     * The caller's own list after setItems, so drag reordering changes that list as well.
     */
    private List<EditorMenuItem> items;
    private OnItemClickListener listener;

    public MenuRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and calls no notify method, so the RecyclerView only sees
     * the new entries on its next refresh.
     */
    public void setItems(List<EditorMenuItem> items) {
        this.items = items;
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

        // hidden items are shown blank, with no icon or click handler
        if (item.isHidden()) {
            // Holders are reused, so text, icon and click handler must each be cleared here, or a
            // previously bound item's label and tap would show through.
            holder.titleView.setText(null);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.titleView.setOnClickListener(null);
            return;
        }

        boolean isSelected = item.isSelected();
        // The icon gets the same tint as the text below, so a selected entry shows both in white.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), item.getIconRes(), null);

        holder.titleView.setText(item.getTitle());

        int color;

        if (isSelected) {
            color = context.getResources().getColor(R.color.primary_white);
        } else {
            color = context.getResources().getColor(R.color.primary_gray);
        }

        holder.titleView.setTextColor(color);

        drawable.setTint(color);

        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The lambda calls listener directly, so setListener must come before the user can tap a
        // visible entry.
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

        // Swaps only when both adapter positions fall inside the list; it is a swap, not an
        // insert, so moving 0 to 2 on [A, B, C] gives [C, B, A].
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        // Resets the scale after every move, including a skipped one, undoing the 1.2 enlargement
        // from onItemSelected.
        onItemClear(source);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder source) {
        // Enlarges the held view to 120% as a cue while it is dragged.
        source.itemView.setScaleX(1.2f);
        source.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        source.itemView.setScaleX(1);
        source.itemView.setScaleY(1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        /**
         * The entry last bound to this holder, set in onBindViewHolder.
         */
        public EditorMenuItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.video_editor_menu_recycler_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EditorMenuItem item);
    }
}
