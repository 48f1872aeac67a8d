/*
 * Lists top-level menu entries as a label with an icon above it, each colored by the entry's own
 * color resource, and forwards taps to an OnItemClickListener. Unlike the editor menu adapters it
 * has no drag support and no hidden or selected state.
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

import java.util.List;

import com.renledex.videoeditor.R;
import unnamed.ProMenuItem;

public class ProMenuRecyclerAdapter extends RecyclerView.Adapter<ProMenuRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<ProMenuItem> items;
    private OnItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_editor_menu_main_recycler_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProMenuItem item = items.get(position);
        holder.item = item;

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), item.getIconRes(), null);
        // Text and icon share one color read from the entry, so each entry can carry its own tint.
        int color = context.getResources().getColor(item.getColorRes());

        holder.titleView.setTextColor(color);
        holder.titleView.setText(item.getTitle());
        drawable.setTint(color);

        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The lambda captures the bound entry, so the listener receives the entry itself rather
        // than a position.
        holder.titleView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // Reports 0 while items is null.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        /**
         * The entry last bound to this holder.
         */
        public ProMenuItem item;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.menu_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProMenuItem item);
    }
}
