/*
 * Dialog that lists fonts. When a font is picked, it stores the font's name in the shared
 * subtitleAsset as its type name and notifies the listener at once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.refactor.subtitle.VideoEditorSubtitleTypeRecyclerAdapter;

public class TextTypefaceDialogFragment extends BaseSubtitleDialog {

    RecyclerView recyclerView;

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        // The id must exist in operation_dialog_fragment_text_typeface, the layout that
        // getLayoutResId returns.
        recyclerView = view.findViewById(R.id.video_editor_subtitle_text_type_recycler);
        VideoEditorSubtitleTypeRecyclerAdapter adapter = new VideoEditorSubtitleTypeRecyclerAdapter(context);
        // The font is stored by name, not by index, so the asset refers to it by whatever getName
        // reports for the picked item.
        adapter.setOnFontSelectedListener(fontItem -> {
            subtitleAsset.setTypeName(fontItem.getName());
            listener.onSubtitleApplied(subtitleAsset);
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getTitleResId() {
        return R.string.sub_editor_operation_text_typeface;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_text_typeface;
    }

    @Override
    protected String getDialogTag() {
        return "textTypeface";
    }


}
