/*
 * RecyclerView adapter for a fixed pair of title tabs, each sized to half the screen width so the
 * two fill a row. It tracks the selected tab by its mode value rather than by position. Binding
 * colors the matching tab orange and the other white. Tapping a tab stores its mode, rebinds every
 * row so both recolor, and passes the mode to the listener.
 */
package com.renledex.capture;

import android.content.Context;
import android.content.res.Resources;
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

public class TitleTabAdapter extends RecyclerView.Adapter<TitleTabAdapter.ViewHolder> {

    private Context context;
    private Resources resources;
    private List<TabItem> tabs;
    /**
     * Starts at 2, the mode of the first tab, so that tab is highlighted before any tap.
     */
    private int selectedMode = 2;
    private OnTabSelectedListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTab(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public TitleTabAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
        tabs = new ArrayList<>();
        tabs.add(new TabItem(2, R.string.tab_edit));
        tabs.add(new TabItem(1,
                R.string.tab_production));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView titleView;
        public ImageView maskView;
        public ImageView iconView;
        public TabItem tab;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            titleView = (TextView) itemView.findViewById(R.id.title_name);
            maskView = (ImageView) itemView.findViewById(R.id.title_mask);
            iconView = (ImageView) itemView.findViewById(R.id.tab_icon);
        }
    }

    public static class TabItem {
        public int mode;
        public int titleResId;

        public TabItem(int mode, int titleResId) {
            this.mode = mode;
            this.titleResId = titleResId;
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        layoutId = R.layout.main_tab_title_layout;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Overrides the width from the layout file with half the screen, so both tabs share the
        // row equally.
        params.width = EditorDimens.screenWidth / 2;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    public void bindTab(final ViewHolder holder, int position) {
        // Indexes tabs by the holder's current adapter position rather than the position argument.
        final int index = holder.getAdapterPosition();
        TabItem tab = tabs.get(index);
        // The click handler reads the mode from holder.tab at click time.
        holder.tab = tab;
        holder.titleView.setText(tab.titleResId);
        if (selectedMode == tab.mode) {
            holder.titleView.setTextColor(resources.getColor(R.color.primary_orange));
        } else {
            holder.titleView.setTextColor(resources.getColor(R.color.primary_white));
        }
        holder.container.setOnClickListener(view -> {
            selectedMode = holder.tab.mode;
            // A full rebind is needed because the previously selected tab must change color too.
            notifyDataSetChanged();
            // The listener must be set before the first tap. It receives the tab's mode (2 or 1),
            // not an adapter position.
            listener.onTabSelected(selectedMode);
        });
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int position);
    }
}
