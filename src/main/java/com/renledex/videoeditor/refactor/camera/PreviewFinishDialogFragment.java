/*
 * Shows a two-button confirmation over the capture preview, and either button finishes the hosting
 * activity. showDialog stores the capture type and file path as fragment arguments, and
 * onCreateDialog reads them back to pick the message and the file that discard deletes. Only type
 * 1 gets the photo message; any other type, or missing arguments, gets the video message.
 */
package com.renledex.videoeditor.refactor.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.renledex.videoeditor.R;

import java.io.File;

/**
 * Asked when leaving the capture preview: keep the photo (type 1) or video, or discard it
 * (the file is deleted). Either way the preview closes.
 */
public class PreviewFinishDialogFragment extends DialogFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_PATH = "path";

    /**
     * The activity must be a FragmentActivity, since it is cast to one to reach the support
     * fragment manager; type and path travel as arguments, which the framework restores if the
     * dialog is recreated.
     */
    public void showDialog(Activity activity, int type, String path) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PATH, path);
        setArguments(args);
        show(((FragmentActivity) activity).getSupportFragmentManager(), "preview_finish");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final int type = args == null ? 2 : args.getInt(ARG_TYPE, 2);
        final String path = args == null ? null : args.getString(ARG_PATH);
        return new AlertDialog.Builder(getActivity())
                .setMessage(type == 1 ? R.string.camera_keep_photo : R.string.camera_keep_video)
                .setPositiveButton(R.string.camera_keep, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closePreview();
                    }
                })
                .setNegativeButton(R.string.camera_discard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null or empty path skips the delete but still closes the preview; the
                        // result of delete is not checked.
                        if (path != null && !path.isEmpty()) {
                            new File(path).delete();
                        }
                        closePreview();
                    }
                })
                .create();
    }

    private void closePreview() {
        // getActivity() returns null once the fragment is detached, and finishing is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
