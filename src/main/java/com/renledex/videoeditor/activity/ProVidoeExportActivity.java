/*
 * Exports the current edit project to a video file, showing a cover image and progress, then a
 * done layout with preview, share and OK controls. initData takes the editor from a shared task
 * chosen by operationType (1 for ProVideoTask, 2 for QuickVideoTask), loads the cover and passes
 * the project to ExportController. The controller reports back through setExportTask,
 * updateProgress, onExportSuccess, showExportError and onExportFinished. The back key works only
 * once exportFinished is set, and onDestroy releases the export task.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;

import java.io.File;

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.CoverTrackData;
import unnamed.EditorStorage;
import unnamed.EffectHolder;
import unnamed.ExportController;
import unnamed.FileUtils;
import com.bumptech.glide.Glide;
import unnamed.ProVideoTask;
import unnamed.QuickVideoTask;
import unnamed.ToastHelper;
import unnamed.VideoProjectEditor;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class ProVidoeExportActivity extends BaseActivity {
  @BindView(R.id.video_edit_share_view_layout) View shareLayout;
  @BindView(R.id.preview_view) ImageView mImageView;
  // 播放按钮
  @BindView(R.id.preview_controller) ImageView preStartImageV;
  @BindView(R.id.progress_layout) View mProgressLayout;
  // 关闭按钮
  @BindView(R.id.export_close) ImageView exportCloseImageV;
  // 进度条
  @BindView(R.id.progress) NumberProgressBar mProgressBar;
  // 标题
  @BindView(R.id.export_title) TextView titleTextV;
  // 路径
  @BindView(R.id.export_path) TextView pathTextV;

  private EditorSdk2.VideoEditorProject project;
  private VideoProject videoProject;
  private String outputPath;
  private ExportController exportPresenter;
  //操作类型是视频快速编辑还是创作
  private int operationType;
  private String imagePath;
  private String title;
  // 导出的系统任务
  private ExportTask exportTask;

  @BindView(R.id.ad) AdLayout adLayout;

  private boolean exportFinished;

  /**
   * Starting the export closes the calling activity, so leaving this screen does not return to it.
   */
  public static void start(Activity activity, int operationType) {
    Intent intent = new Intent(activity, ProVidoeExportActivity.class);
    intent.putExtra("operationType", operationType);
    activity.startActivity(intent);
    activity.finish();
  }

  /**
   * 子类重写这个方法，以加载自己对应的广告
   */
  @Override protected void loadBannerAd() {
    adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_export;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  /**
   * 初始化数据
   */
  private void initData() {
    // Defaults to 1 when the extra is missing.
    operationType = getIntent().getIntExtra("operationType", 1);
    VideoProjectEditor editor = null;
    switch (operationType) {
      // 视频创作
      case 1:
        ProVideoTask proVideo =
            (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        editor = proVideo.getEditor();
        EffectHolder holder = proVideo.getEffectHolder();
        // The cover path comes from the effect holder's cover data only when one is set; otherwise
        // it stays null and the first track is used below.
        if (holder != null) {
          CoverTrackData data = holder.getCoverData();
          if (data.getPath() != null) imagePath = data.getPath();
        }
        break;
      // 快速编辑
      case 2:
        QuickVideoTask quickVideo =
            (QuickVideoTask) CallbackManager.getInstance().getCallback("quickVideoKey");
        editor = quickVideo.getEditor();
        break;
      default:
        break;
    }

    project = editor.getEditorProject();
    videoProject = editor.getVideoProject();
    exportFinished = false;
    exportPresenter = new ExportController(context, this);
    // 初始化进度条布局
    mProgressLayout.setVisibility(View.VISIBLE);
    // 构建封面
    if (imagePath == null) {
      // The fallback cover is the first track asset's path, which requires the project to have at
      // least one track.
      imagePath = videoProject.getTrackAssets().get(0).getPath();
    }
    Glide.with(this).load(Uri.fromFile(new File(imagePath))).into(mImageView);
    // 初始化导出进度条
    mProgressBar.setMax(1000);
    mProgressBar.setProgress(0);
    // 开始导出
    exportPresenter.startExport(videoProject, project);
  }

  /**
   * 设置导出任务
   * @param task 导出的系统任务
   */
  public void setExportTask(ExportTask task) {
    this.exportTask = task;
  }

  /**
   * 结束导出
   */
  public void onExportFinished() {
    exportFinished = true;
    finish();
  }

  /**
   * 显式导出错误
   * @param error 导出错误
   */
  public void showExportError(EditorSdk2.EditorSdkError error) {
    ToastHelper.error(this, R.string.export_error).show();
    finish();
  }

  /**
   * 导出成功
   * @param outputPath 输出的视频路径
   * @param title 视频标题
   */
  public void onExportSuccess(String outputPath, String title) {
    // 视频全路径
    this.outputPath = outputPath;
    this.title = title;
    // Asks the media scanner to index the new file so it shows up in media listings.
    sendBroadcast(
        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputPath)));
    ToastHelper.success(this, R.string.save_success).show();
    // 显式导出完成后布局
    showExportDone();
    // 标记导出完成，清空缓存
    exportFinished = true;
    // Temporary subtitle, cover and crop files are deleted off the main thread, and only after a
    // successful export.
    new Thread(() -> {
      FileUtils.delete(new File(EditorStorage.getSubtitlesPath()));
      FileUtils.delete(new File(EditorStorage.getCoverPath()));
      FileUtils.delete(new File(EditorStorage.getUcropDir()));
    }).start();
  }

  /**
   * 导出进度
   * @param progress 当前进度（1000为总进度）
   */
  public void updateProgress(int progress) {
    mProgressBar.setProgress(progress);
  }

  /**
   * 显示导出完成后的布局
   */
  public void showExportDone() {
    adLayout.setVisibility(View.VISIBLE);
    titleTextV.setText(title);
    pathTextV.setText(EditorStorage.getDcimRoot());
    titleTextV.setVisibility(View.VISIBLE);
    pathTextV.setVisibility(View.VISIBLE);
    mProgressLayout.setVisibility(View.GONE);
    preStartImageV.setVisibility(View.VISIBLE);
    shareLayout.setVisibility(View.VISIBLE);
    exportCloseImageV.setVisibility(View.GONE);
  }

  /**
   * 预览
   * @param outputPath 预览视频的路径
   */
  public void openPreview(String outputPath) {
    MainPreviewActivity.start(this, outputPath);
  }

  // ============================= 点击事件 =============================

  @OnClick(R.id.export_close) public void clickExportClose(View view) {
    // ClickGuard.isDoubleClick filters repeat taps on top of the binding's debouncing listener.
    if (ClickGuard.isDoubleClick(view)) return;
    exportPresenter.cancelExport(exportTask);
  }

  @OnClick(R.id.preview_controller) public void clickEditorPlay(View view) {
    if (ClickGuard.isDoubleClick(view)) return;
    // outputPath is set only by onExportSuccess, and the play button becomes visible only in
    // showExportDone, which runs after it.
    exportPresenter.openPreview(outputPath);
  }

  @OnClick(R.id.export_ok) public void clickEditorOk(View view) {
    if (ClickGuard.isDoubleClick(view)) return;
    finish();
  }

  @OnClick(R.id.share_more) public void clickMore(View v) {
    if (ClickGuard.isDoubleClick(v)) return;
    shareVideo();
  }

  // ============================= 视频分享 =============================

  private void shareVideo() {
    exportPresenter.shareVideo(outputPath);
  }

  @Override
  public void onBackPressed() {
      // Back is ignored until success or onExportFinished sets exportFinished; during the export
      // only the close button acts.
      if (exportFinished) {
          super.onBackPressed();
          finish();
      }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releasing here covers every way out: success, error, cancel or back.
    if (exportTask != null) {
      exportTask.release();
      exportTask = null;
    }
  }
}
