/*
 * Builds and creates the storage paths the editor uses: an app folder and a DCIM subfolder on
 * external storage, plus an assets folder in the app's internal files directory. initEditorSdk
 * creates the directories and then starts the SDK with the color filter path.
 * installEditorSdkAssets unpacks the SDK assets and copies the music icon. The four File fields
 * are set only in createDirectories, so getProjectsDir, getSubtitlesPath and getCoverPath depend
 * on it having run with enough free space. Paths built from the context go through
 * CallbackManager, which must already hold one.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.widget.Toast;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EditorStorage {

    /**
     * Read once when the class loads.
     */
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    private static final String appRoot = externalStorageRoot + File.separator + "fyVideo";

    private static File musicsDir;

    private static File projectsDir;

    private static File subtitlesDir;

    private static File coverDir;

    public static String getAppRoot() {
        return appRoot;
    }

    /**
     * Returns null for a null path. Otherwise it returns the File whether or not mkdirs succeeded,
     * so a returned value does not prove the directory exists.
     */
    public static File ensureDirectory(String path) {
        if (path == null) {
            return null;
        }
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * When the reported free space is 20 or less, nothing is created and the four File fields keep
     * their earlier values, null on a first call.
     */
    private static void createDirectories() {
        if (FileUtils.getAvailableSpace() <= 20) {
            return;
        }
        musicsDir = ensureDirectory(appRoot + File.separator + "musics");
        projectsDir = ensureDirectory(appRoot + File.separator + "projects");
        subtitlesDir = ensureDirectory(appRoot + File.separator + "subtitles");
        coverDir = ensureDirectory(appRoot + File.separator + "cover");
        // The order of these calls does not matter, since mkdirs also creates missing parents.
        ensureDirectory(getAppRoot());
        ensureDirectory(getProjectDir());
        ensureDirectory(getProjectTemplatePath());
        ensureDirectory(getDcimRoot());
        ensureDirectory(getAudioEditorOutputDir());
        ensureDirectory(getCovertAudioDir());
        ensureDirectory(getCovertGifDir());
        ensureDirectory(getCaptureDir());
        ensureDirectory(getCaptureTmpDir());
        ensureDirectory(getShortVideoDir());
        ensureDirectory(getUcropDir());
        ensureDirectory(getDoodleDir());
        ensureDirectory(getBlankDir());
        ensureDirectory(getCameraImageDir());
        ensureDirectory(getCameraVideoDir());
    }

    public static File getProjectsDir() {
        return projectsDir;
    }

    public static String getColorFilterPath() {
        return getEditorSdkPath();
    }

    public static String getMusicPath() {
        return getEditorSdkPath() + File.separator + "music" + File.separator;
    }

    public static String getProjectTemplatePath() {
        return appRoot + File.separator + ".projects" + File.separator + "standard" + File.separator;
    }

    /**
     * Ends in a separator, so the getters below append their folder names directly, e.g.
     * getDcimRoot() + "Capture" gives …/DCIM/FY/Capture.
     */
    public static String getDcimRoot() {
        return externalStorageRoot + File.separator + "DCIM" + File.separator + "FY" + File.separator;
    }

    public static String getAudioEditorOutputDir() {
        return getDcimRoot() + "AudioEditor";
    }

    public static String getCovertAudioDir() {
        return getDcimRoot() + "CovertAudio";
    }

    public static String getCovertGifDir() {
        return getDcimRoot() + "CovertGif";
    }

    public static String getCaptureDir() {
        return getDcimRoot() + "Capture";
    }

    public static String getCaptureTmpDir() {
        return getDcimRoot() + "Capture" + File.separator + "tmp";
    }

    public static String getShortVideoDir() {
        return getDcimRoot() + "ShortVideo";
    }

    public static String getUcropDir() {
        return getDcimRoot() + "uCrop";
    }

    public static String getDoodleDir() {
        return getDcimRoot() + "doodle";
    }

    public static String getBlankDir() {
        return getDcimRoot() + "blank";
    }

    public static String getCameraImageDir() {
        return getDcimRoot() + "cameraImage";
    }

    public static String getCameraVideoDir() {
        return getDcimRoot() + "cameraVideo";
    }

    public static String getProjectDir() {
        return appRoot + File.separator + "Project" + File.separator;
    }

    public static String getSubtitlesPath() {
        return subtitlesDir.getPath();
    }

    public static String getCoverPath() {
        return coverDir.getPath();
    }

    /**
     * Lies in the app's internal files directory, reached through the context held by
     * CallbackManager.
     */
    private static String getAssetsRoot() {
        return CallbackManager.getInstance().getContext().getFilesDir().getPath() + File.separator + "assets";
    }

    public static String getMusicIconPath() {
        return getAudioEditorAssetsDir() + File.separator + "music" + ".png";
    }

    private static String getEditorSdkPath() {
        return getAssetsRoot() + File.separator + "editorsdk";
    }

    public static boolean isEditorSdkInstalled() {
        return FileUtils.exists(getEditorSdkPath());
    }

    /**
     * Deletes any old assets root, unpacks the SDK assets into the sibling folder "assetstemp",
     * and renames that folder onto the assets root, so the root appears only once unpacking has
     * finished. Returns true only when both the rename and the icon copy succeed.
     */
    public static boolean installEditorSdkAssets(Context context) {
        File tempdir = new File(getAssetsRoot() + "temp");
        File assets = new File(getAssetsRoot());
        if (assets.exists()) {
            FileUtils.delete(assets);
        }
        boolean res = false;
        try {
            FileUtils.delete(tempdir);
            EditorSdk2Utils.saveAssetsToSdCard(context.getAssets(), tempdir.getAbsolutePath());
            res = tempdir.renameTo(assets);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleanup runs only when the rename did not succeed and an assets root exists anyway.
        if (!res && assets.exists()) {
            FileUtils.delete(tempdir);
            FileUtils.delete(assets);
        }
        // Runs even when the SDK unpack failed, since copyMusicIcon creates its own folder under
        // the assets root.
        boolean iconCopied = copyMusicIcon(context);
        return res && iconCopied;
    }

    /**
     * Directories are created before the SDK starts. The color filter path is the editorsdk
     * folder, the same one isEditorSdkInstalled checks and installEditorSdkAssets fills.
     */
    public static void initEditorSdk() {
        EditorStorage.createDirectories();
        EditorSdk2.ResourcePathConfig config = new EditorSdk2.ResourcePathConfig();
        config.colorFilterPath = EditorStorage.getColorFilterPath();
        Context context = CallbackManager.getInstance().getContext();
        EditorSdk2Utils.initJni(context, new SdkInitCallback(), config);
    }

    public static String getAudioEditorAssetsDir() {
        return getAssetsRoot() + File.separator + "audioeditor";
    }

    /**
     * Copies audioeditor/music.png from the app's assets to a temp file in 1 KB chunks, then
     * renames it to music.png, so the final name is given only after the whole copy is written.
     * Any exception, a missing asset included, returns false.
     */
    private static boolean copyMusicIcon(Context context) {
        String assetsDir = getAudioEditorAssetsDir();
        String filename = "music.png";
        ensureDirectory(assetsDir);
        File tmpFile = new File(assetsDir + File.separator + filename + "temp");
        File destFile = new File(assetsDir + File.separator + filename);
        AssetManager am = context.getAssets();
        try (InputStream is = am.open("audioeditor" + "/" + filename);
             OutputStream os = new FileOutputStream(tmpFile)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            is.close();
            os.flush();
            os.close();
            return tmpFile.renameTo(destFile);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows SDK messages as a toast using the context from CallbackManager.
     */
    static class SdkInitCallback implements EditorSdkCallbacks.MessageCallback {

        @Override
        public void showMessage(String message) {
            ToastHelper.makeText(CallbackManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
        }

    }

}
