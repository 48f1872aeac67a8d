/*
 * Shows a fixed table of twelve colours as round swatches built in code, with no layout file. The
 * selected index starts at -1, so no swatch has a ring until the first tap; a tap moves the
 * selection, rebinds the old and new swatches so the ring moves, and passes the chosen colour to
 * the listener if one is set.
 */
package com.renledex.videoeditor.refactor.doodle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal row of colour swatches; a tap selects the colour (drawn with a ring) and reports it.
 * Used by the doodle pen and the picker's blank-clip tab.
 */
public class VideoEditorColorAdapter extends RecyclerView.Adapter<VideoEditorColorAdapter.ViewHolder> {

    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, 0xFFE91E63, Color.GRAY, 0xFF795548
    };

    public interface OnColorSelectListener {
        void onColorSelected(int color);
    }

    private final Context context;
    private OnColorSelectListener listener;
    private int selected = -1;

    public VideoEditorColorAdapter(Context context) {
        this.context = context;
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels: at density 2 a swatch is 72 px square
        // with 12 px margins on each side.
        int size = (int) (36 * density);
        View view = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = (int) (6 * density);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int color = COLORS[position];
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        float density = context.getResources().getDisplayMetrics().density;
        // The selected swatch gets a 3 dp ring in the highlight colour, every other swatch a 1 dp
        // light-grey outline.
        swatch.setStroke((int) ((position == selected ? 3 : 1) * density), position == selected ? 0xFFFF9800 : Color.LTGRAY);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            int previous = selected;
            // Reads the position from the holder at click time rather than capturing the bound
            // position, since the click listener outlives this bind.
            selected = holder.getAdapterPosition();
            // Skipped on the first tap, when no swatch was selected yet.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selected);
            if (listener != null) {
                listener.onColorSelected(COLORS[selected]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
