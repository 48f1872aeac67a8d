/*
 * Lists five subtitle font choices in a RecyclerView and lets the user pick one by tapping or
 * reorder them by dragging. The constructor fills the list, and selectFont sets each entry's
 * enabled flag and redraws every row. onBindViewHolder shows each entry's name in its own
 * typeface, marks the enabled one as selected, and on a tap calls selectFont before notifying the
 * OnFontSelectedListener. That listener is called without a null check, so
 * setOnFontSelectedListener must run before any row can be tapped. The ItemTouchListener methods
 * swap entries during a drag and scale the held view up and back.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FontOption;
import unnamed.ItemTouchListener;

public class VideoEditorSubtitleTypeRecyclerAdapter extends RecyclerView.Adapter<VideoEditorSubtitleTypeRecyclerAdapter.ViewHolder> implements ItemTouchListener {

    private Context context;
    private List<FontOption> fonts;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public FontOption font;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_item);
        }
    }

    /**
     * The order of the addFont calls is the initial display order. For example, "SERIF" is the
     * entry at position 3.
     */
    public VideoEditorSubtitleTypeRecyclerAdapter(Context context) {
        this.context = context;

        fonts = new ArrayList<>();
        addFont("DEFAULT");
        addFont("DEFAULT_BOLD");
        addFont("SANS_SERIF");
        addFont("SERIF");
        addFont("MONOSPACE");
    }

    private void addFont(String fontName) {
        FontOption fontOption = new FontOption(fontName);
        fonts.add(fontOption);
    }

    /**
     * The match uses case-sensitive String.equals, so a name that is not in the list disables
     * every entry. selectFont("SERIF") leaves only position 3 enabled, and notifyDataSetChanged
     * rebinds all rows so each row's selected state follows the new flags.
     */
    public void selectFont(String fontName) {
        for (FontOption font : fonts) {
            if (font.getName().equals(fontName)) {
                font.setEnabled(true);
            } else {
                font.setEnabled(false);
            }
        }

        notifyDataSetChanged();
    }

    // Listen for when a font is clicked
    public interface OnFontSelectedListener {
        void onFontSelected(FontOption font);
    }

    // Allow activities/fragments to attach a listener to RecyclerView
    private OnFontSelectedListener fontSelectedListener;

    public void setOnFontSelectedListener(OnFontSelectedListener listener) {
        this.fontSelectedListener = listener;
    }

    @Override
    public VideoEditorSubtitleTypeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fontView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_editor_subtitle_font_type_item_layout, parent, false);

        return new ViewHolder(fontView);
    }

    @Override
    public void onBindViewHolder(VideoEditorSubtitleTypeRecyclerAdapter.ViewHolder vh, int position) {
        // The click lambda captures this entry. Each rebind installs a new listener, so a recycled
        // view always reports the entry it currently shows.
        final FontOption font = fonts.get(position);

        vh.font = font;
        vh.textView.setText(font.getName());
        // The same name is both the visible label and the key passed to FontOption.resolveTypeface
        // to get the typeface it is drawn in.
        vh.textView.setTypeface(FontOption.resolveTypeface(font.getName()));
        vh.textView.setSelected(font.getEnabled());
        vh.textView.setOnClickListener(view -> {
            // selectFont runs first so the flags and rows are already updated when the listener is
            // told of the choice.
            selectFont(font.getName());
            fontSelectedListener.onFontSelected(font);
        });
    }

    @Override
    public int getItemCount() {
        return fonts == null ? 0 : fonts.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        // Positions are read when the move is reported. Collections.swap exchanges the two
        // entries, which matches a move when the rows are adjacent, and notifyItemMoved animates
        // the change.
        int fromPos = src.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // Move item in `fromPos` to `toPos` in adapter.
        if (fromPos < fonts.size() && toPos < fonts.size()) {
            Collections.swap(fonts, fromPos, toPos);
            notifyItemMoved(fromPos, toPos);
        }
        // The dragged view is reset to normal size after every move, whether or not a swap took
        // place.
        onItemClear(src);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder v) {
        // Enlarges the held item by 20% as drag feedback. onItemClear undoes this.
        v.itemView.setScaleX(1.2f);
        v.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder v) {
        v.itemView.setScaleX(1f);
        v.itemView.setScaleY(1f);
    }
}
