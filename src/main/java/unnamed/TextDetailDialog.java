/*
 * Cancelable dialog that shows a text. setDetailText must be called before the view is built,
 * because initView copies the text into the view only once and later calls do not update it.
 * Confirm and cancel both just close the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renledex.videoeditor.R;

public class TextDetailDialog extends BaseDialog2 {
  private String detailText;
  private TextView detailView;
  
  public void setDetailText(String text) {
    detailText = text;
  }
  
  @Override protected float getDialogHeight() {
    return getResources().getDimension(R.dimen.text_dialog_fragment_height);
  }
  
  @Override protected void onCancel() {
    dismiss();
  }
  
  @Override protected void onConfirm() {
    dismiss();
  }
  
  @Override protected void initView(View view) {
    detailView = view.findViewById(R.id.cut_edit_detail);
    detailView.setText(detailText);
  }
 
  @Override public void onStart() {
    super.onStart();
    setCancelable(true);
  }
  
  @Override
  protected int getTitleResId() {
    return R.string.detail;
  }
  
  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_fragment_audio_cut_detail;
  }
  
  @Override
  protected String getDialogTag() {
    return "detailTime";
  }
  
}
