/*
 * Lists the four Typeface styles as selectable labels, each drawn in its own style; the stored
 * index is the Typeface style value, used both for drawing and for selection. A tap marks that one
 * item selected, rebinds all rows and tells the listener. The ItemTouchListener methods swap items
 * when they are dragged and enlarge the held row.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.IndexedText;
import unnamed.ItemTouchListener;

public class VideoEditorSubtitleStyleRecyclerAdapter extends RecyclerView.Adapter<VideoEditorSubtitleStyleRecyclerAdapter.ViewHolder> implements ItemTouchListener {

    public static interface SelectListener {
        void onStyleSelected(IndexedText item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public IndexedText item;

        public ViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text_item);
        }
    }

    private Context context;
    private List<IndexedText> items;
    private SelectListener listener;

    public VideoEditorSubtitleStyleRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // Insertion order sets the initial row order; the indices are Typeface constants, not
        // positions.
        addItem(Typeface.NORMAL,"NORMAL");
        addItem(Typeface.BOLD,"BOLD");
        addItem(Typeface.ITALIC,"ITALIC");
        addItem(Typeface.BOLD_ITALIC,"BOLD_ITALIC");
    }
    private void addItem(int index,String text){
        IndexedText item = new IndexedText(index,text);
        items.add(item);
    }
    /**
     * Matches by style value, not position, so it stays correct after drags reorder items; a value
     * with no match leaves nothing selected.
     */
    public void selectItem(int i) {
        for (IndexedText item : items) {
            if (i == item.getIndex()) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.video_editor_subtitle_font_style_item_layout, parent, false
        );
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexedText item = items.get(position);
        holder.item = item;
        holder.label.setText(item.getText());
        holder.label.setTypeface(Typeface.DEFAULT, item.getIndex());
        holder.label.setSelected(item.getSelected());
        // The listener is called without a null check, so setListener must come first; each bind
        // replaces the label's click handler with one for the current item.
        holder.label.setOnClickListener(view -> {
            selectItem(item.getIndex());
            listener.onStyleSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Positions past the end are ignored, and the dragged row's scale is reset either way.
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        onItemClear(source);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder item) {
        // Enlarges the picked-up row by 20 percent until onItemClear restores it.
        item.itemView.setScaleX(1.2f);
        item.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder item) {
        item.itemView.setScaleX(1.f);
        item.itemView.setScaleY(1.f);
    }
}
