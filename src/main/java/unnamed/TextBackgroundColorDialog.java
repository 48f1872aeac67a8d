/*
 * Dialog that sets a subtitle's background colour. Either a pick on the colour bar or a tap on the
 * transparent option sets the colour on the inherited subtitleAsset and passes it to
 * listener.onSubtitleApplied at once, with no confirm step needed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import zzf.com.thirduis.colorseekbar.ColorSeekBar;

public class TextBackgroundColorDialog extends BaseSubtitleDialog{
    private ColorSeekBar colorSeekBar;
    private TextView transparentView;
    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View mainView) {
        colorSeekBar = mainView.findViewById(R.id.dialog_fragment_color_seekBar);
        transparentView=mainView.findViewById(R.id.trans);
        transparentView.setOnClickListener(v -> {
            // Uses the transparent colour resource as the background, so the subtitle shows no
            // background.
            subtitleAsset.setBgColor(resources.getColor(R.color.transparent));
            listener.onSubtitleApplied(subtitleAsset);
        });
        // Only sets the bar's starting position; it does not change the subtitle's colour.
        colorSeekBar.setColorBarPosition(50);
        colorSeekBar.setOnColorChangeListener((colorBarPosition, alphaBarPosition, color) -> {
            // Every change on the bar is sent at once, so the result can be seen while dragging.
            subtitleAsset.setBgColor(color);
            listener.onSubtitleApplied(subtitleAsset);
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_background_color;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_color_seekbar;
    }

    @Override
    protected String getDialogTag() {
        return "backgroundColor";
    }
}
