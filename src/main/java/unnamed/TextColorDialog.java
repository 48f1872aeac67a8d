/*
 * Dialog that sets a subtitle's text colour from a colour bar. Each colour change is posted to a
 * Handler created in initView, and when it runs it sets the colour on the inherited subtitleAsset
 * and calls listener.onSubtitleApplied.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.renledex.videoeditor.R;

import zzf.com.thirduis.colorseekbar.ColorSeekBar;

public class TextColorDialog extends BaseSubtitleDialog {
    private ColorSeekBar colorSeekBar;
    private Handler handler;

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View mainView) {
        // A Handler with no arguments uses the looper of the thread that runs initView.
        handler = new Handler();
        colorSeekBar = mainView.findViewById(R.id.dialog_fragment_color_seekBar);
        colorSeekBar.setColorBarPosition(50);
        // Posting puts each update in the looper queue instead of running it inside the bar's
        // callback.
        colorSeekBar.setOnColorChangeListener((colorBarPosition, alphaBarPosition, color) -> handler.post(() -> {
            subtitleAsset.setTextColor(color);
            listener.onSubtitleApplied(subtitleAsset);
        }));
    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_text_color;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_color_seekbar;
    }

    @Override
    protected String getDialogTag() {
        return "textColor";
    }
}
