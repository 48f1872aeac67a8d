package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;

import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.subtitle.SubtitleTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cover state of a pro project, filled by the cover editor: the clip under the playhead, the
 * focus time, the preview size and scale, and the cover subtitle views. renderCover renders
 * them into a PNG under the cover folder and records its path in the CoverTrackData;
 * prepareForExport puts that cover first in the project.
 */
public class EffectHolder {
    private final CoverTrackData coverData;
    private final VideoProject project;
    private VideoTrackAsset trackAsset;
    private List<SubtitleTextView> subtitleViews = new ArrayList<>();
    private double focusTime;
    private float scale = 1f;
    private int width;
    private int height;

    public EffectHolder(CoverTrackData coverData, VideoProject project) {
        this.coverData = coverData;
        this.project = project;
    }

    public CoverTrackData getCoverData() {
        return coverData;
    }

    public void setFocusTime(double focusTime) {
        this.focusTime = focusTime;
    }

    /**
     * Project pixels per preview pixel.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSubtitleViews(List<SubtitleTextView> subtitleViews) {
        this.subtitleViews = subtitleViews == null ? new ArrayList<>() : subtitleViews;
    }

    public void setTrackAsset(VideoTrackAsset trackAsset) {
        this.trackAsset = trackAsset;
    }

    /**
     * With a rendered cover, puts its 1 s track first in the project (in place of an earlier one).
     */
    public void prepareForExport() {
        if (coverData.getPath() == null) {
            return;
        }
        for (VideoTrackAsset asset : new ArrayList<>(project.getTrackAssets())) {
            if (asset.isCover()) {
                project.removeTrackAsset(asset);
            }
        }
        project.addTrackAsset(0, coverData.toTrackAsset());
    }

    /**
     * Without a clip nothing is rendered and the cover path stays as it was.
     */
    public void renderCover() {
        if (trackAsset == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap frame = loadFrame();
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        if (frame != null) {
            canvas.drawBitmap(frame, null, new android.graphics.Rect(0, 0, width, height), null);
        }
        for (SubtitleTextView view : subtitleViews) {
            Bitmap text = TimeFormatter.viewToBitmap(view);
            canvas.drawBitmap(text, view.getX(), view.getY(), null);
        }
        if (scale > 0 && scale != 1f) {
            cover = Bitmap.createScaledBitmap(cover, Math.max(1, (int) (width * scale)),
                    Math.max(1, (int) (height * scale)), true);
        }
        File file = new File(EditorStorage.getCoverPath(), "cover_" + System.currentTimeMillis() + ".png");
        try {
            BitmapFileSaver.saveBitmap(cover, file.getAbsolutePath(), 100);
            coverData.setPath(file.getAbsolutePath());
            coverData.setDuration(1);
        } catch (IOException e) {
            Logger.error("cover export failed: " + e);
        }
    }

    private Bitmap loadFrame() {
        if (trackAsset.getType() == VideoTrackAsset.TYPE_IMAGE) {
            return BitmapFactory.decodeFile(trackAsset.getPath());
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(trackAsset.getPath());
            double inClip = focusTime - trackAsset.getDisplayRange().getStartTime()
                    + trackAsset.getClipRange().getStartTime();
            return retriever.getFrameAtTime((long) (Math.max(0, inClip) * 1000000L));
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
