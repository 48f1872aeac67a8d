/*
 * Dialog that edits the text of a subtitle. It shows the current content, and on confirm it stores
 * the typed text, reports the asset as applied and then tells the listener that editing is
 * finished.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.renledex.videoeditor.R;

public class TextEditDialog extends BaseSubtitleDialog {

    private EditText editText;

    @Override
    protected void onConfirm() {
        dismiss();
        // The text is read after dismiss, and onSubtitleApplied runs before onFinished, so the
        // listener gets the new content before the finish call.
        subtitleAsset.setContent(editText.getText().toString());
        listener.onSubtitleApplied(subtitleAsset);
        listener.onFinished();
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View mainView) {
        editText = mainView.findViewById(R.id.video_editor_subtitle_text_edit);
        editText.setText(subtitleAsset.getContent());
    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_text_edit;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_text_edit;
    }

    @Override
    protected String getDialogTag() {
        return "textEdit";
    }
}
