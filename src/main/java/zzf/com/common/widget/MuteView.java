/*
 * Image view that shows either a mute or an unmute icon. It starts on the mute icon, and callers
 * switch with showMuteIcon and showUnmuteIcon. The shorter constructors chain to the
 * three-argument one, so every path sets that first icon.
 */
package zzf.com.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class MuteView extends AppCompatImageView {

    public MuteView(Context context) {
        this(context, null);
    }

    public MuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setImageResource(R.drawable.ic_mute);
    }

    public void showMuteIcon() {
        setImageResource(R.drawable.ic_mute);
    }

    public void showUnmuteIcon() {
        setImageResource(R.drawable.ic_unmute);
    }
}
