/*
 * A text view for one sound-menu entry that draws an icon above its text and tints both orange
 * when selected or white otherwise. The two colors are read once when the view is built, and the
 * icon is loaded on the first updateIcon call and then reused.
 */
package com.renledex.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class SoundMenuTextView extends AppCompatTextView {
    private Context context;
    private Drawable icon;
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
     * Every constructor calls this, so both colors are cached before updateIcon can run.
     */
    private void init(Context context) {
        this.context = context;
        whiteColor = getResources().getColor(R.color.primary_white);
        orangeColor = getResources().getColor(R.color.primary_orange);
    }

    public void updateIcon(int type, boolean selected, Resources.Theme theme) {
        // the icon is picked from the menu type only once
        if (icon == null) {
            // Only types 2, 3 and 4 map to an icon; because the drawable is cached, the type
            // passed on later calls has no effect.
            switch (type) {
                case 2:
                    icon = getResources().getDrawable(R.drawable.ic_music_fill, theme);
                    break;
                case 3:
                    icon = getResources().getDrawable(R.drawable.ic_audio, theme);
                    break;
                case 4:
                    icon = getResources().getDrawable(R.drawable.ic_music_disc, theme);
                    break;
            }
            // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
            // would have zero size and not show.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        if (selected) {
            setTextColor(orangeColor);
            icon.setTint(orangeColor);
        }
        else {
            setTextColor(whiteColor);
            icon.setTint(whiteColor);
        }
        // The icon goes in the top slot, so it sits above the text.
        setCompoundDrawables(null, icon, null, null);
    }
}
