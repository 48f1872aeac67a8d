/*
 * Runs the capture screen: a camera presenter is built over the surface view and thumbnail from
 * initView, started in onResume, stopped in onPause and released in onDestroy. The presenter is
 * only assigned in createWesteros, so those lifecycle calls depend on initView having run first.
 * Touches on the shutter area drive the captureMode state, which either toggles recording or takes
 * a photo, while the two mode labels slide sideways to switch between video and photo. A lazily
 * built popup lists aspect ratios and sends the choice to the presenter, and navigation to the
 * preview and album goes through a helper fetched from a shared callback registry.
 */
package com.renledex.videoeditor.refactor.camera;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kwai.camerasdk.render.VideoSurfaceView;
import com.renledex.common.BaseActivity;
import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;

import unnamed.CallbackManager;
import unnamed.CameraPresenter;
import unnamed.NavigationHelper;
import unnamed.PermissionRequest;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoSurfaceView videoSurfaceView;
    @BindView(R.id.surfaceImage)
    ImageView surfaceImage;
    @BindView(R.id.off_btn)
    ImageView offBtn;
    @BindView(R.id.size_change_btn)
    TextView sizeChangeBtn;
    @BindView(R.id.flash_btn)
    ImageView flashBtn;
    @BindView(R.id.switch_btn)
    ImageView switchBtn;
    @BindView(R.id.video_duration)
    TextView recordTimeTv;
    @BindView(R.id.filter)
    ImageView filterBtn;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.picture_text)
    TextView pictureText;
    @BindView(R.id.done)
    TextView videoBtnDone;
    @BindView(R.id.camera_btn_process)
    CameraProcessView cameraProcessView;
    @BindView(R.id.camera_btn)
    CameraCenterButton cameraCenterButton;
    @BindView(R.id.camera_btn_layout)
    View cameraBtnLayout;

    /**
     * Looked up once in onCreate. It is the only route out of this screen to the preview and
     * album, used by reviewPicture, the done button and the album button.
     */
    private NavigationHelper mediaNavigator;
    /**
     * Created once in createWesteros. Every capture, torch, lens, aspect ratio, photo and
     * recording call on this screen goes through it.
     */
    private CameraPresenter westeros; //摄像头的模组
    private PopupWindow sizePopup;
    /**
     * 闪光灯标志位
     */
    private boolean flashOn = false;
    /**
     * 摄像头标志位
     */
    private boolean frontCamera = true;
    /**
     * 拍照与拍视频按钮的位移距离
     */
    private int slideOffset;
    /**
     * 浮窗的宽高
     */
    private int popupWidth, popupHeight;
    /**
     * Text colors for the active mode label and the inactive one. Both label click handlers swap
     * them.
     */
    private int selectedColor;
    private int unselectedColor;
    /**
     * 拍摄模式
     */
    public final static int TYPE_IDLE = 4;
    /**
     * These values are also the states handed to CameraCenterButton.setState, which switches on
     * the same constants, so its icon always mirrors captureMode.
     */
    public final static int TYPE_PHOTO = 1;
    public final static int TYPE_VIDEO_STARTED = 2;
    private int captureMode = TYPE_IDLE;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CameraActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedColor = resources.getColor(R.color.primary_orange);
        unselectedColor = resources.getColor(R.color.primary_white);
        // The cast assumes whatever was registered under the "camera" key is a NavigationHelper.
        mediaNavigator = (NavigationHelper) CallbackManager.getInstance().getCallback("camera");
        popupWidth = (int) resources.getDimension(R.dimen.camera_size_pop_width);
        popupHeight = (int) resources.getDimension(R.dimen.camera_size_pop_width);
    }

    /**
     * 一些控件的初始化，例如点击事件等
     */
    @Override
    protected void initView() {
        super.initView();
        // The presenter has to exist before the touch listener can fire. resetCenterButton then
        // shows the idle icon to match the initial captureMode.
        initCaptureTouch();
        resetCenterButton();
    }

    protected void initCaptureTouch() {
        createWesteros();
        // Only ACTION_DOWN changes state. Idle becomes started and started becomes idle, and both
        // paths call toggleRecording, so the first press starts recording and the next press stops
        // it. In photo mode a press calls takePhoto instead.
        cameraBtnLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (captureMode) {
                    case TYPE_IDLE:
                        captureMode = TYPE_VIDEO_STARTED;
                        cameraCenterButton.setState(TYPE_VIDEO_STARTED);
                        break;
                    case TYPE_VIDEO_STARTED:
                        captureMode = TYPE_IDLE;
                        cameraCenterButton.setState(TYPE_IDLE);
                        break;
                    case TYPE_PHOTO:
                        westeros.takePhoto();
                        break;
                }
                // The check reads the mode after the switch has updated it, so only photo mode
                // skips the recording toggle.
                if (captureMode != TYPE_PHOTO) {
                    westeros.toggleRecording(60);
                }
            }
            // performClick runs for every touch event, not only the down. Returning false leaves
            // the event unconsumed, so the view's own touch handling still sees it.
            v.performClick();
            return false;
        });
    }

    protected void resetCenterButton() {
        cameraCenterButton.setState(TYPE_IDLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        westeros.startCapture();
    }

    @Override
    public void onPause() {
        super.onPause();
        westeros.stopCapture();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The surface view is released before the presenter, and only if it is still bound.
        if (videoSurfaceView != null) {
            videoSurfaceView.release();
        }
        westeros.release();
    }

    /**
     * 初始化
     *
     */
    @PermissionRequest(requestCode = 123)
    private void createWesteros() {
        // The thumbnail view is handed over before openCamera attaches the presenter to the
        // surface view.
        westeros = new CameraPresenter(this);
        westeros.setThumbView(surfaceImage);
        westeros.openCamera(videoSurfaceView);
    }

    /**
     * 关闭拍摄页面
     */
    @OnClick(R.id.off_btn)
    public void onOffBtnClicked() {
        finish();
    }

    private void setupSizeList(RecyclerView view) {
        final TextRecyclerAdapter adapter = new TextRecyclerAdapter(this);
        adapter.setLayoutType(3);
        adapter.setItems(TextRecyclerAdapter.aspectRatioOptions());
        adapter.setSelectedValue(0);
        // A pick marks the item as selected, copies its text onto the size button, then applies
        // the value. Applying it also dismisses the popup.
        adapter.setOnItemClickListener(item -> {
            adapter.setSelectedValue(item.value);
            sizeChangeBtn.setText(item.text);
            applyRecordSize(item.value);
        });
        view.setAdapter(adapter);
    }

    /**
     * 弹出长宽比的PopupWindow
     */
    @OnClick(R.id.size_change_btn)
    public void onSizeChangeBtnClicked() {
        // The popup is built only on the first click and reused afterwards. On each click it is
        // shown below the size button, shifted left by a quarter of popupWidth and down by a tenth
        // of popupHeight. For example, a 400 px width moves it 100 px to the left.
        if (sizePopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.camera_popwindow, null);
            sizePopup = new PopupWindow(popupWidth, popupHeight);
            sizePopup.setContentView(view);
            setupSizeList((RecyclerView) view.findViewById(R.id.camera_wh_recycler));
            // A transparent background together with outside touchability lets a tap outside the
            // window dismiss it.
            sizePopup.setBackgroundDrawable(new ColorDrawable(0));
            sizePopup.setOutsideTouchable(true);
            sizePopup.setClippingEnabled(false);
            sizePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        //设置弹窗位置
        sizePopup.showAsDropDown(sizeChangeBtn, -popupWidth / 4, popupHeight / 10);
    }

    /**
     * 打开/关闭闪光灯
     */
    @OnClick(R.id.flash_btn)
    public void onFlashBtnClicked() {
        // The torch state lives only in this flag: the icon tint and the presenter call both
        // follow its new value.
        flashOn = !flashOn;
        if (flashOn) {
            flashBtn.getDrawable().setTint(resources.getColor(R.color.primary_orange));
            westeros.turnOnTorch();
        } else {
            flashBtn.getDrawable().setTint(resources.getColor(R.color.primary_white));
            westeros.turnOffTorch();
        }
    }

    /**
     * 切换摄像头
     */
    @OnClick(R.id.switch_btn)
    public void onSwitchBtnClicked() {
        // The presenter receives the flag before it flips. The first click passes true and leaves
        // frontCamera false, and the second click passes false.
        westeros.setCameraFlag(frontCamera);
        frontCamera = !frontCamera;

    }

    /**
     * @param path 图片地址
     *             预览拍摄图片
     */
    public void reviewPicture(String path) {
        // A null path only logs and returns. Otherwise the preview opens with type 1.
        if (path == null) {
            Log.e("CameraActivity", "reviewPicture path = null");
            return;
        }
        mediaNavigator.openCameraPreview(this,path,1);
    }

    /**
     * The animation slides a view horizontally between the two offsets over 300 ms.
     */
    private ObjectAnimator createSlideAnimator(View target, float start, float end) {
        String propertyName = "translationX";
        return ObjectAnimator.ofFloat(target, propertyName, start, end).setDuration(300);
    }

    /**
     * 切换到视频模式，改变中心按钮图标
     */
    @OnClick(R.id.video_text)
    public void onVideoTextClicked() {
        // This only acts when leaving photo mode. Both labels slide from -slideOffset back to 0,
        // the colors swap back, and the ring returns to video mode.
        if (captureMode == TYPE_PHOTO) {
            captureMode = TYPE_IDLE;
            cameraCenterButton.setState(TYPE_IDLE);
            ObjectAnimator va = createSlideAnimator(videoText, -slideOffset, 0);
            ObjectAnimator vb = createSlideAnimator(pictureText, -slideOffset, 0);
            va.start();
            vb.start();
            cameraProcessView.setVideoMode(true);
            videoText.setTextColor(selectedColor);
            pictureText.setTextColor(unselectedColor);
        }

    }

    @OnClick(R.id.picture_text)
    public void onPictureTextClicked() {
        // The offset is computed on the first photo click, when both labels have been laid out. It
        // is half of each label's width plus the gap: with a video label 80 px wide, a picture
        // label 100 px wide and a 20 px gap, the offset is 50 + 40 + 20 = 110.
        if (slideOffset == 0) {
            int va = videoText.getWidth();
            int vb = pictureText.getWidth();
            int vgap = resources.getDimensionPixelSize(R.dimen.camera_text_gap);
            //多平移的距离
            slideOffset = vb / 2 + va / 2 + vgap;
        }
        //设置捕获模式为TYPE_PHOTO
        captureMode = TYPE_PHOTO;
        // This part runs on every click, even when the screen is already in photo mode, replaying
        // the slide from 0 to -slideOffset.
        cameraCenterButton.setState(TYPE_PHOTO);
        ObjectAnimator va = createSlideAnimator(videoText, 0, -slideOffset);
        ObjectAnimator vb = createSlideAnimator(pictureText, 0, -slideOffset);
        va.start();
        vb.start();
        cameraProcessView.setVideoMode(false);
        videoText.setTextColor(unselectedColor);
        pictureText.setTextColor(selectedColor);
    }

    /**
     * 设置长宽比或窗口比
     *
     * @param value 点击某个item对应的值
     */
    private void applyRecordSize(int value) {
        // The ratio is sent to the presenter first. The popup is closed afterwards, but only if it
        // exists and is showing.
        westeros.setAspectRatio(value);
        if (sizePopup != null && sizePopup.isShowing()) {
            sizePopup.dismiss();
        }
    }

    @OnClick(R.id.done)
    public void onVideoBtnDoneClicked() {
        // Opens the preview through the navigator with an empty path and type 1.
        mediaNavigator.openCameraPreview(this,"",1);
    }

    @OnClick(R.id.album)
    public void clickAlbum() {
        mediaNavigator.openCamera(this);
    }

    /**
     * Shows the duration label and starts a new arc segment on the ring for this take.
     */
    public void onRecordStart() {
        recordTimeTv.setVisibility(View.VISIBLE);
        cameraProcessView.refresh();
        cameraProcessView.addSegment();
    }

    /**
     * Only invalidates the ring. No segment is committed here.
     */
    public void onRecordPause() {
        cameraProcessView.redraw();
    }

}
