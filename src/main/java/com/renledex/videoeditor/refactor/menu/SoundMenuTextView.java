/*
 * A text view that keeps its context and resolves the white and orange colors from resources once,
 * whichever constructor the framework uses, so they are ready without later lookups.
 */
package com.renledex.videoeditor.refactor.menu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class SoundMenuTextView extends AppCompatTextView {
    private Context context;
    private int whiteColor;
    private int orangeColor;

    public SoundMenuTextView(Context context) {
        super(context);
        init(context);
    }

    public SoundMenuTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SoundMenuTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the fields are filled whether the view is built in code or
     * inflated.
     */
    private void init(Context context) {
        this.context = context;
        whiteColor = getResources().getColor(R.color.primary_white);
        orangeColor = getResources().getColor(R.color.primary_orange);

    }
}
