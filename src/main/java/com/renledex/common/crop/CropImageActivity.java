/*
 * Crops the image of the currently picked media using the uCrop fragment and writes the result
 * back into the shared editing task. onCreate takes the task registered under "proVideoKey" in
 * CallbackManager, builds a crop request from the media file and adds the crop fragment. The check
 * button shows the progress overlay and asks the fragment to crop and save. onCropFinish then
 * stores the output path and size on the pick item, hands it to the sticker or filter holder
 * depending on operationType, and closes the activity.
 */
package com.renledex.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;
import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.EditorStorage;
import unnamed.MediaPickItem;
import unnamed.ProVideoTask;

public class CropImageActivity extends BaseActivity implements UCropFragmentCallback {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.quick_out)
    ImageView checkImage;
    @BindView(R.id.quick_back)
    ImageView backImage;
    @BindView(R.id.quick_title)
    TextView titleTextV;
    @BindView(R.id.progress_layout)
    FrameLayout progressLayout;
    private UCropFragment cropFragment;
    private ProVideoTask proVideoData;
    private MediaPickItem mediaEntity;
    private int operationType;

    /**
     * Finishes the calling activity, so leaving the crop screen does not return to it.
     */
    public static void start(Activity activity, int type) {
        Intent starter = new Intent(activity, CropImageActivity.class);
        starter.putExtra("operationType", type);
        activity.startActivity(starter);
        activity.finish();
    }

    @OnClick(R.id.quick_back)
    public void clickBack(View view) {
        finish();
    }

    @OnClick(R.id.quick_out)
    public void clickCheck(View view) {
        // This guard is added on top of the debouncing listener, so a quick second tap does not
        // start a second crop.
        if (!ClickGuard.isDoubleClick(view)) {
            progressLayout.setVisibility(View.VISIBLE);
            cropFragment.cropAndSaveImage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_sticker_crop_acivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the value defaults to 1, which is the sticker path.
        operationType = getIntent().getIntExtra("operationType", 1);
        // The task must already be registered under this key; the cast assumes it is a
        // ProVideoTask.
        proVideoData = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        mediaEntity = proVideoData.getPickItem();
        addCropFragment(createCropBuilder(mediaEntity.getMedia()));
        checkImage.setImageResource(R.drawable.ic_check);
    }

    private UCrop createCropBuilder(Media content) {
        Uri uri = Uri.fromFile(new File(content.getPath()));
        // The timestamp has one-second resolution, so two crops of the same title within one
        // second produce the same output file name.
        String timeStr = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis()));
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(EditorStorage.getUcropDir(),
                content.getTitle() + "_" + timeStr + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The output is saved as JPEG at maximum quality, and free-style cropping lets the user
        // change the crop frame's ratio.
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        return uCrop;
    }

    public void addCropFragment(UCrop uCrop) {
        // The fragment is configured from the extras of the intent that uCrop builds for this
        // activity.
        cropFragment = uCrop.getFragment(uCrop.getIntent(this).getExtras());
        cropFragment.setCallback(this);
        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.crop_parent, cropFragment, "UCropFragment").commitAllowingStateLoss();
    }

    @Override
    public void loadingProgress(boolean ready) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        Intent data = result.mResultData;
        // Any result other than OK closes the screen and leaves the pick item unchanged.
        if (result.mResultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri uri = UCrop.getOutput(result.mResultData);
        // The pick item reuses its label, index and count fields to carry the output path, width
        // and height.
        mediaEntity.setLabel(uri.getPath());
        mediaEntity.setIndex(UCrop.getOutputImageWidth(data));
        mediaEntity.setCount(UCrop.getOutputImageHeight(data));
        // Operation types other than 1 and 2 update only the pick item and do not notify a holder.
        switch (operationType) {
            case 1:
                proVideoData.getStickerHolder().update(mediaEntity);
                break;
            case 2:
                proVideoData.getFilterHolder().update(mediaEntity);
                break;
        }
        finish();
    }
}
