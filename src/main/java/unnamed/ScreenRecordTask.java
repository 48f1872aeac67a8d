/*
 * Collects the file paths of recorded segments and, on save, produces one timestamped MP4 in the
 * capture directory: a single segment is copied and several are concatenated. Segment files get
 * unique names in the tmp capture directory, which saveRecording deletes afterwards along with
 * clearing the path list. Option clicks go to the ScreenRecorder set through setConfig, which must
 * be set before applyOption.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.renledex.capture.QuickScreenRecordActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenRecordTask implements CallbackManager.Callback {
    private AtomicBoolean recording = new AtomicBoolean(true);
    private ScreenRecorder config;
    private int mode;
    private ScreenCaptureConfig monitor = new ScreenCaptureConfig();
    private List<String> paths = new ArrayList<>();

    public void startQuickRecord(Context context) {
        Intent intent = new Intent(context, QuickScreenRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * apply option after click config buttons
     *
     * @param opt
     *         option
     */
    public void applyOption(int opt) {
        // The notification is updated with the option before the recorder handles the action.
        config.updateNotification(opt);
        config.handleAction(opt);
    }


    public void saveRecording() {
        // Zero paths copy nothing but still clear the tmp directory; one path is copied; two or
        // more are concatenated. An IOException is only printed, and the tmp directory is deleted
        // afterwards either way.
        if (paths.size() == 0 || paths.size() == 1) {
            // 拷贝已录制好的文件
            if (!paths.isEmpty()) {
                try {
                    File file = new File(paths.get(0));
                    File dest = new File(newOutputPath());
                    FileUtils.copy(file, dest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // 拼接多段录制的视频
                MediaConcatenator.concat(paths, newOutputPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 删除 tmp 目录的缓存文件
        FileUtils.delete(new File(EditorStorage.getCaptureTmpDir()));
        paths.clear();
    }

    public ScreenCaptureConfig getMonitor() {
        return monitor;
    }

    public void setConfig(ScreenRecorder config) {
        this.config = config;
    }

    public ScreenRecorder getConfig() {
        return config;
    }

    public void addPath(String path) {
        paths.add(path);
    }

    public static String newOutputPath() {
        // Names use a second-resolution timestamp in the US locale, so two saves within the same
        // second get the same path.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        return EditorStorage.getCaptureDir() + File.separator + format.format(new Date()) + ".mp4";
    }

    public static String newCapturePath() {
        // Same naming as newOutputPath, with a numeric suffix when the name is taken, but under
        // the tmp directory, which saveRecording deletes wholesale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        String base = EditorStorage.getCaptureTmpDir()
                + File.separator + format.format(new Date());
        File file = new File(base + ".mp4");
        // Tries base.mp4, then base-1.mp4, base-2.mp4 and so on until a name not on disk is found.
        for (int i = 1; file.exists(); i++) {
            file = new File(base + "-" + i + ".mp4");
        }
        return file.getPath();
    }

    @Override
    public void onFinish() {

    }

    public void setRecording(boolean recording) {
        this.recording.set(recording);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
