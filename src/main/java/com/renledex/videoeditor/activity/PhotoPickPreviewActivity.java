/*
 * Shows one picked media item in a preview player and lets the user toggle whether it is selected,
 * then reports the outcome to the caller. createIntent packs the media, its selection number, the
 * count already picked and the pick config into extras. initData reads them back, sets up the
 * selection badge and the player, and setupProject loads a one-track project. The select toggle,
 * the back button, the back key and a load failure all exit through finishWithResult, which
 * returns currentIndex and changed. onResume and onPause attach and detach the time listener and
 * play or pause the preview.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.peldevo.video.editsdk.EditorSdk2InternalErrorException;
import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.IOException;

import unnamed.FileUtils;
import unnamed.PreviewEventAdapter;
import unnamed.PreviewController;
import unnamed.ToastHelper;
import unnamed.UiUtils;

public class PhotoPickPreviewActivity extends BaseActivity {
  @BindView(R.id.btn_back) Button mBtnBack;
  @BindView(R.id.pick_num) TextView mPickNumTV;
  @BindView(R.id.play_time) TextView mPlayTime;
  @BindView(R.id.preview) PreviewTextureView mPreviewView;

  /**
   * Public so the caller can read currentIndex and changed from the result intent.
   */
  public static String currentIndexKey = "data_current_index";
  public static String changedKey = "data_is_change";
  private static String currentMediaKey = "data_current_media";
  private static String currentNumKey = "data_current_num";
  private static String logTag = "PhotoPickPreviewActivity";

  double duration;
  private PreviewController previewController;
  private PhotoPickActivity.PickParams pickConfig;

  private PreviewEventAdapter timeListener;
  private Media media;
  /**
   * 0 means not selected; a positive value is the 1-based selection order shown on the badge.
   */
  private int currentIndex;// 当前图片选中状态
  private int pickedCount;// 上级页面已经选中的媒资个数
  private boolean changed=false;// 显式当前状态是否发生变化，false代表没有变化，true表示发生变化

  public static void start(Activity activity, int requestCode, Media media, int currentIndex, int pickedNum, PhotoPickActivity.PickParams pickConfig) {
    Intent intent = createIntent(activity, media, currentIndex, pickedNum, pickConfig);
    if (activity == null) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Writes exactly the extras that initData reads; pickConfig is split into type and maxCount here
   * and rebuilt on the receiving side.
   */
  public static Intent createIntent(Activity activity, Media media, int currentIndex, int pickedNum, PhotoPickActivity.PickParams pickConfig) {
    Intent intent = new Intent(activity, PhotoPickPreviewActivity.class);
    intent.putExtra(currentMediaKey, media);
    intent.putExtra(currentIndexKey, currentIndex);
    intent.putExtra(currentNumKey, pickedNum);
    intent.putExtra("type", pickConfig.getType());
    intent.putExtra("maxCount", pickConfig.getMaxCount());
    return intent;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_preview;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  private void initData() {
    Intent intent = getIntent();
    pickConfig = new PhotoPickActivity.PickParams();
    // Defaults apply when an extra is missing: type 1, and maxCount Integer.MAX_VALUE, which puts
    // no practical limit on the count.
    pickConfig.setType(intent.getIntExtra("type", 1));
    pickConfig.setMaxCount(intent.getIntExtra("maxCount", Integer.MAX_VALUE));
    media = (Media) intent.getSerializableExtra(currentMediaKey);
    currentIndex = intent.getIntExtra(currentIndexKey, 0);
    pickedCount = intent.getIntExtra(currentNumKey, 0);
    // Still images have no timeline, so the play-time text is hidden; INVISIBLE rather than GONE
    // keeps its space in the layout.
    if (FileUtils.isImageFile(media.getPath())) {
      mPlayTime.setVisibility(View.INVISIBLE);
    }
    if(currentIndex > 0 ){
      mPickNumTV.setBackgroundResource(R.drawable.circle_shape_white);
      mPickNumTV.setText(String.valueOf(currentIndex));
    }
    mPickNumTV.setOnClickListener(v -> {
      // Items with an unsupported resolution can be neither selected nor unselected; the toast
      // shows and no state changes.
      if (!FileUtils.isSupportedResolution(media)) {
        ToastHelper.error(this, R.string.not_support_resolution).show();
        return;
      }
      changed=true;//页面状态发生变化，标记一下
      if(currentIndex > 0 ){// 说明此时是处于选中状态
        mPickNumTV.setBackgroundResource(R.drawable.shape_circle);
        mPickNumTV.setText("");
        pickedCount--;
        currentIndex=0;
      }else{// 取消选中状态
        // Selecting appends this item after those already picked: with pickedCount 2 it becomes 3,
        // and the badge shows 3. Only selecting finishes the screen at once; unselecting leaves it
        // open.
        pickedCount++;
        currentIndex = pickedCount;
        mPickNumTV.setBackgroundResource(R.drawable.circle_shape_white);
        // With a single-item limit the badge shows 1, whatever pickedCount has reached.
        if (pickConfig.getMaxCount() == 1) {
          mPickNumTV.setText(String.valueOf(1));
        } else {
          // 显示当前媒资实际的选中序号
          mPickNumTV.setText(String.valueOf(currentIndex));
        }
        finishWithResult();
      }
      
    });
    mBtnBack.setOnClickListener(v -> finishWithResult());
    previewController = PreviewController.create(mPreviewView);
    timeListener = new PreviewEventAdapter() {
      // The player time is rounded to a whole value before formatting, so 3.6 becomes 4 and 3.4
      // becomes 3.
      @Override public void onTimeUpdate(PreviewPlayer p, double time) {
        mPlayTime.setText(UiUtils.formatDuration(Math.round(time)));
      }
    };
    setupProject();
  }


  /**
   * 设置预览界面
   */
  private void setupProject() {
    // video project for preview
    previewController.getPlayer().mProject.trackAssets = new EditorSdk2.TrackAsset[1];
    // The project holds exactly one track, the media at full volume, with an opaque black margin
    // color.
    previewController.getPlayer().mProject.trackAssets[0] = new EditorSdk2.TrackAsset();
    previewController.getPlayer().mProject.trackAssets[0].assetPath = media.getPath();
    previewController.getPlayer().mProject.trackAssets[0].volume = 1;
    previewController.getPlayer().mProject.marginColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 1);
    try {
      // Either load failure ends the screen through onLoadFailed; returning skips the duration
      // read for a project that did not load.
      previewController.getPlayer().loadProject();
    } catch (IOException e) {
      onLoadFailed(e);
      return;
    } catch (EditorSdk2InternalErrorException e) {
      onLoadFailed(e);
      return;
    }
    duration = EditorSdk2Utils.getComputedDuration(previewController.getPlayer().mProject);
  }

  private void onLoadFailed(Exception e) {
    e.printStackTrace();
    finishWithResult();
  }

  /**
   * 预览完成后，发送预览界面状态给主页面，以便主页面来决定新的界面状态
   */
  public void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra(currentIndexKey, currentIndex);
    intent.putExtra(changedKey, changed);
    // The code is RESULT_CANCELED whether or not anything changed, so the caller has to read the
    // changed extra to know the outcome.
    setResult(RESULT_CANCELED, intent);
    finish();
  }

  /**
   * 覆盖此方法，实现finishWithResult回调效果
   */
  @Override public void onBackPressed() {
    finishWithResult();
    super.onBackPressed();
  }

  @Override protected void onResume() {
    super.onResume();
    // The time listener is attached only while the screen is resumed, matching the detach in
    // onPause.
    previewController.setEventListener(timeListener);
    previewController.play();
    mPreviewView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    previewController.setEventListener(null);
    previewController.pause();
    mPreviewView.onPause();
  }

  @Override protected void onDestroy() {
    // The texture view is detached from the player before the controller is released; nulling the
    // controller keeps this block from running twice.
    if (previewController != null) {
      mPreviewView.onPause();
      mPreviewView.setPreviewPlayer(null);
      previewController.release();
      previewController = null;
    }
    mPreviewView.onPause();
    super.onDestroy();
  }
}
