/*
 * RecyclerView that lays itself out as a horizontal list with a divider between items. Every
 * constructor routes through the same setup, which is also exposed statically for plain
 * RecyclerViews.
 */
package com.renledex.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class HorizontalRecycleView extends RecyclerView {

    public HorizontalRecycleView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setupHorizontalLayout(context, this);
    }

    public static void setupHorizontalLayout(Context context, RecyclerView recycleView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divide_shape_5);

        // If the divider drawable cannot be loaded, the decoration keeps the divider it took from
        // the theme.
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable);
        }
        recycleView.setLayoutManager(layoutManager);
        // Each call adds another decoration, so running this twice on one view draws the divider
        // twice and adds its spacing twice.
        recycleView.addItemDecoration(dividerDecoration);
    }
}
