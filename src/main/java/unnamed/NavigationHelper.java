/*
 * Launches the camera, the camera preview screen and the multi-clip editing flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.renledex.videoeditor.refactor.camera.CameraActivity;
import com.renledex.videoeditor.refactor.camera.CameraPreviewActivity;

/**
 * 相机及高效视频编辑的导航帮助类
 */
public class NavigationHelper implements CallbackManager.Callback {

    /**
     * 打开相机
     */
    public void openCamera(Context context) {
        CameraActivity.start(context);
    }

    /**
     * 打开相机预览界面
     *
     * @param activity 当前 Activity
     * @param path     待预览的路径
     * @param type     类型
     */
    public void openCameraPreview(Activity activity, String path, int type) {
        CameraPreviewActivity.start(activity, path, type);
    }

    /**
     * 开始高效视频编辑
     *
     * @param activity 当前 Activity
     */
    public void startProVideo(Activity activity) {
        CallbackManager callbackManager = CallbackManager.getInstance();
        // ProVideoTask's constructor reads the DataHolder registered under dataKey, so that must
        // exist before this runs. Registering under proVideoKey calls onFinish on any task already
        // there, which releases its editor.
        ProVideoTask proVideoTask = new ProVideoTask();
        callbackManager.registerCallback("proVideoKey", proVideoTask);
        proVideoTask.pickPhotosForClip(activity);
    }

    @Override
    public void onFinish() {

    }
}
