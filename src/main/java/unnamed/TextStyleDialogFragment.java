/*
 * Dialog that lists subtitle styles. When a style is picked, it writes the style's index into the
 * shared subtitleAsset and immediately notifies the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.refactor.subtitle.VideoEditorSubtitleStyleRecyclerAdapter;

public class TextStyleDialogFragment extends BaseSubtitleDialog {

    RecyclerView recyclerView;

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        // The id must exist in operation_dialog_fragment_text_style, the layout that
        // getLayoutResId returns.
        recyclerView = view.findViewById(R.id.video_editor_subtitle_text_style_recycler);
        VideoEditorSubtitleStyleRecyclerAdapter adapter = new VideoEditorSubtitleStyleRecyclerAdapter(context);
        // Each pick overwrites the previous style index. The listener is called directly inside
        // the adapter callback, not posted, unlike in the text size dialog.
        adapter.setListener(styleItem -> {
            subtitleAsset.setTypeStyle(styleItem.getIndex());
            listener.onSubtitleApplied(subtitleAsset);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_text_style;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_text_style;
    }

    @Override
    protected String getDialogTag() {
        return "textStyle";
    }


}
