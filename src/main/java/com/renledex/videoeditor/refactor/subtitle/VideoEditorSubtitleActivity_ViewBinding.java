/*
 * Binds the activity's menu recycler and confirm button. The constructor looks both up in source,
 * stores the recycler in the activity and routes confirm clicks through a debouncing listener to
 * clickConfirm; unbind clears them again.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditorSubtitleActivity_ViewBinding implements Unbinder {
    private VideoEditorSubtitleActivity target;

    private View viewConfirm;

    @UiThread
    public VideoEditorSubtitleActivity_ViewBinding(final VideoEditorSubtitleActivity target, View source) {
        this.target = target;

        View view;
        target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_subtitle_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.video_edit_subtitle_confirm, "method 'clickConfirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickConfirm(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoEditorSubtitleActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMenuRecyclerView = null;

        // Removing the listener stops clicks from reaching the released activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
