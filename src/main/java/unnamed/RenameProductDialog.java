/*
 * Dialog that renames a media product file. setProduct and setAdapter must be called before it is
 * shown. onStart fills the name field from the product, and onConfirm renames the file, updates
 * the product and refreshes the adapter's list.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.renledex.main.production.MediaProductRecyclerAdapter;
import com.renledex.videoeditor.R;

import java.io.File;

public class RenameProductDialog extends BaseDialog2 {
  private SecondaryItemInfo product;
  private EditText nameEdit;
  private MediaProductRecyclerAdapter adapter;
  
  @Override
  protected float getDialogHeight() {
    return getResources().getDimension(R.dimen.text_dialog_fragment_height);
  }
  
  @Override
  protected void onCancel() {
    dismiss();
  }
  
  @Override
  protected void onConfirm() {
    // The file is renamed to newName.mp4 in its own folder, whatever its old extension. Product
    // and list change only if the rename succeeds; the dialog closes either way.
    String newName = nameEdit.getText().toString();
    File oldFile = new File(product.getPath());
    String exportPath = oldFile.getParent() + File.separator + newName + ".mp4";
    boolean result = oldFile.renameTo(new File(exportPath));
    if (result) {
      product.setName(newName);
      product.setPath(exportPath);
      adapter.notifyDataSetChanged();
    }
    Log.i("appdev", result + "");
    dismiss();
  }
  
  @Override
  protected void initView(View view) {
    nameEdit = view.findViewById(R.id.video_editor_subtitle_text_edit);
  }
  
  /**
   * Makes the dialog non-cancelable, so it closes only through its buttons. The field shows the
   * name up to its first dot, e.g. "clip.v2.mp4" gives "clip" and ".mp4" gives an empty field.
   */
  @Override
  public void onStart() {
    super.onStart();
    setCancelable(false);
    String outputName = product.getName().split("\\.")[0];
    nameEdit.setText(outputName);
  }
  
  @Override
  protected int getTitleResId() {
      return R.string.media_product_rename;
  }

  @Override
  protected int getLayoutResId() {
      return R.layout.caputure_product_dialog_fragment_text_edit;
  }

  @Override
  protected String getDialogTag() {
      return "rename";
  }

  public void setProduct(SecondaryItemInfo product) {
    this.product = product;
  }
  
  public void setAdapter(MediaProductRecyclerAdapter adapter) {
    this.adapter = adapter;
  }
}
