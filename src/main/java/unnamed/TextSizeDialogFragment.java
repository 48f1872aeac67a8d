/*
 * Dialog that sets a subtitle's text size from a seek bar. On every progress change it shows the
 * computed size, writes it into the shared subtitleAsset, and then notifies the listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renledex.videoeditor.R;

public class TextSizeDialogFragment extends BaseSubtitleDialog {

    private TextView sizeText;
    private SeekBar seekBar;
    private float minTextSize;
    private float maxTextSize;
    /**
     * Created together with the fragment, so the posted callbacks run on the looper of the thread
     * that constructed it.
     */
    private Handler handler=new Handler();

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        seekBar = view.findViewById(R.id.text_size_seekBar);
        sizeText = view.findViewById(R.id.text_size_tv);
        // Set before the change listener is attached, so this starting value is not applied to the
        // subtitle.
        seekBar.setProgress(50);
        minTextSize = context.getResources().getDimension(R.dimen.sub_text_min_text_size);
        maxTextSize = context.getResources().getDimension(R.dimen.sub_text_max_seek_text_size);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Adds a share of maxTextSize to minTextSize. With a minimum of 10, a maximum of
                // 40 and progress 50, the size is 10 + 40*50/100 = 30.
                float textSize = minTextSize + (maxTextSize * progress) / 100;
                sizeText.setText(String.valueOf(textSize));
                subtitleAsset.setTextSize(textSize);
                // Posting defers the listener call until after this progress callback has
                // returned.
                handler.post(()-> listener.onSubtitleApplied(subtitleAsset));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_text_size;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_size_seekbar;
    }

    @Override
    protected String getDialogTag() {
        return "textSize";
    }


}
