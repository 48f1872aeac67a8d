/*
 * Image view that switches between play and pause icons, starting on play. showPauseIcon and
 * showPlayIcon swap the image. Every constructor chains to the three-argument one, so the first
 * icon is set however the view is created.
 */
package zzf.com.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class PlayView extends AppCompatImageView {
    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.ic_play);
    }


    public void showPauseIcon() {
        setImageResource(R.drawable.ic_pause);
    }

    public void showPlayIcon() {
        setImageResource(R.drawable.ic_play);
    }
}
