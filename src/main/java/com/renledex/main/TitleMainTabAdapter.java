/*
 * Shows a fixed row of two title tabs, each given an equal share of the screen width, and tracks
 * which one is selected. The selected tab id starts at 2, and binding colors the matching tab
 * orange and the rest white. Tapping a tab stores its id, rebinds every row so the highlight
 * moves, and then passes the id to the listener given through setListener.
 */
package com.renledex.main;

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

public class TitleMainTabAdapter extends RecyclerView.Adapter<TitleMainTabAdapter.ViewHolder> {
    private Context context;
    private Resources resources;
    private List<TabItem> tabs;
    /**
     * Holds a tab id, not a list position. The value 2 matches the second tab built in the
     * constructor, so that tab starts highlighted.
     */
    private int selectedId = 2;
    private OnTabSelectedListener listener;

    public TitleMainTabAdapter(Context c) {
        this.context = c;
        this.resources = c.getResources();
        tabs = new ArrayList<>();
        tabs.add(new TabItem(1,R.string.tab_production));
        tabs.add(new TabItem(2,R.string.tab_edit));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_tab_title_layout,parent,false);
        // Tabs share the screen width equally
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division by the tab count. The constructor adds two tabs, so on a
        // 1080-pixel-wide screen each tab is 540 pixels wide.
        int tabWidth = EditorDimens.screenWidth / tabs.size();
        params.width = tabWidth;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        TabItem tab = tabs.get(pos);
        holder.tab = tab;
        holder.titleView.setText(tab.nameRes);
        if (selectedId == tab.tabId) {
            holder.titleView.setTextColor(resources.getColor(R.color.primary_orange));
        } else {
            holder.titleView.setTextColor(resources.getColor(R.color.primary_white));
        }
        // The listener is read at tap time with no null check, so setListener must be called
        // before the first tap.
        holder.itemView.setOnClickListener(v->{
            selectedId = holder.tab.tabId;
            // A full refresh rebinds both tabs, so the tab that was selected before turns white
            // again.
            TitleMainTabAdapter.this.notifyDataSetChanged();
            listener.onTabSelected(selectedId);
        });
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView maskView;
        public ImageView iconView;
        public TabItem tab;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.title_name);
            maskView = itemView.findViewById(R.id.title_mask);
            iconView = itemView.findViewById(R.id.tab_icon);
        }
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public static class TabItem {
        public static int maxTabs = 4;
        public int tabId;
        public int nameRes;
        public TabItem(int tabId, int nameRes) {
            this.tabId = tabId;
            this.nameRes = nameRes;
        }
    }

    public interface OnTabSelectedListener {
        public void onTabSelected(int tabId);
    }
}
