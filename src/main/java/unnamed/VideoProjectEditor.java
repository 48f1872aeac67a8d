/*
 * Keeps the app's VideoProject model and the SDK project shown by the preview player in step. Each
 * editing method changes videoProject and then calls refresh. refresh lays the tracks end to end
 * with computeTotalDuration, rebinds audio and subtitles to the tracks under their start times,
 * and passes everything to syncProject. syncProject copies every model asset onto an SDK asset,
 * reusing one with the same id or opening the file, sets the output size, and hands the project to
 * the player with updateProject, or with loadProject on commitProject. editorProject is the
 * player's own mProject object, so every sync edits what the preview plays.
 */
package unnamed;

import android.util.LongSparseArray;

import com.peldevo.video.editsdk.EditorSdk2InternalErrorException;
import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoProjectEditor {

    private VideoProject videoProject;
    private PreviewPlayerController controller;
    private PreviewPlayer previewPlayer;
    private EditorSdk2.VideoEditorProject editorProject;


    /**
     * A null project starts a new one with a random id in STATE_CREATE. Otherwise the given object
     * is edited in place, and the caller sees every change.
     */
    public VideoProjectEditor(final PreviewController controller, final VideoProject project) {
        VideoProject p;
        if(project == null) {
            p = new VideoProject();
            p.setId(EditorSdk2Utils.getRandomID());
            p.setState(VideoProjectState.STATE_CREATE);
        } else {
            p = project;
        }
        this.videoProject = p;
        // The cast requires a PreviewPlayerController, which is what PreviewController.create
        // returns; any other subclass throws ClassCastException here.
        this.controller = (PreviewPlayerController) controller;
        this.previewPlayer = this.controller.getPreviewPlayer();
        // editorProject is the same object as previewPlayer.mProject, so the margin settings below
        // and every later syncProject write straight into the player's project.
        this.editorProject = previewPlayer.mProject;

        //set the default background color to black
        this.editorProject.blurPaddingArea = false;
        this.editorProject.marginColor = EditorSdk2Utils.createRGBAColor(0.0f, 0.0f, 0.0f, 1.0f);
    }

    /**
     * The steps run in this order because bindAudioAssets and bindSubtitleAssets find tracks by
     * display range, which computeTotalDuration has just rewritten. Passing true makes syncProject
     * call loadProject instead of updateProject. The logged value is the wall-clock milliseconds
     * for the whole commit.
     */
    public void commitProject() {
        double startTime = System.currentTimeMillis();

        final double totalDuration = computeTotalDuration();
        this.bindAudioAssets(totalDuration);
        this.bindSubtitleAssets(totalDuration);
        videoProject.setDuration(totalDuration);
        this.syncProject(true, editorProject, videoProject, previewPlayer);

        double coastTime = System.currentTimeMillis() - startTime;
        Logger.info("Coast time: " + coastTime);
    }

    /**
     * getController returns null after this call, while previewPlayer and editorProject still
     * refer to the released player and its cleared project.
     */
    public void release() {
        this.controller.release();
        this.controller = null;
    }

    /**
     * Indexes SDK assets by assetId so syncProject can reuse the one whose id matches a model
     * asset. If two assets share an id, the later one wins.
     */
    private static LongSparseArray<EditorSdk2.TrackAsset> indexTrackAssets(final EditorSdk2.TrackAsset[] trackAssets) {
        final LongSparseArray<EditorSdk2.TrackAsset> array = new LongSparseArray<>(trackAssets.length);
        for (EditorSdk2.TrackAsset trackAsset : trackAssets) {
            array.put(trackAsset.assetId, trackAsset);
        }
        return array;
    }

    /**
     * Same indexing as indexTrackAssets, for audio assets.
     */
    private static LongSparseArray<EditorSdk2.AudioAsset> indexAudioAssets(final EditorSdk2.AudioAsset[] audioAssets) {
        final LongSparseArray<EditorSdk2.AudioAsset> array = new LongSparseArray<>(audioAssets.length);
        for (EditorSdk2.AudioAsset audioAsset : audioAssets) {
            array.put(audioAsset.assetId, audioAsset);
        }
        return array;
    }

    /**
     * Same indexing as indexTrackAssets, for sub assets.
     */
    private static LongSparseArray<EditorSdk2.SubAsset> indexSubAssets(final EditorSdk2.SubAsset[] subAssets) {
        final LongSparseArray<EditorSdk2.SubAsset> array = new LongSparseArray<>(subAssets.length);
        for (EditorSdk2.SubAsset subAsset : subAssets) {
            array.put(subAsset.assetId, subAsset);
        }
        return array;
    }

    /**
     * Overwrites every field it sets on the SDK asset, whether reused or freshly opened, so a
     * model value that became null, such as the audio filter or color filter, also clears the SDK
     * side.
     */
    private static void copyTrackAsset(final VideoTrackAsset videoTrackAsset, final EditorSdk2.TrackAsset trackAsset) {
        trackAsset.assetPath = videoTrackAsset.getPath();
        trackAsset.assetId = videoTrackAsset.getId();
        trackAsset.clippedRange = EditorSdk2Utils.createTimeRange(videoTrackAsset.getClipRange().getStartTime(),
                videoTrackAsset.getClipRange().getDuration());
        trackAsset.assetSpeed = videoTrackAsset.getSpeed();
        trackAsset.rotationDeg = videoTrackAsset.getRotation();
        trackAsset.volume = videoTrackAsset.getVolume();

        if(videoTrackAsset.getAudioFilter() != null) {
            trackAsset.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(videoTrackAsset.getAudioFilter().audioChangeType, videoTrackAsset.getAudioFilter().audioEffectType, videoTrackAsset.getAudioFilter().enableDenoise);
        } else {
            trackAsset.audioFilterParam = null;
        }

        // Only TYPE_VIDEO assets can play reversed; any other type is forced forward.
        if(videoTrackAsset.getType() == VideoTrackAsset.TYPE_VIDEO) {
            trackAsset.isReversed = videoTrackAsset.isReverse();
        } else {
            trackAsset.isReversed = false;
        }

        if(videoTrackAsset.getFilter() != null) {
            String filterName = videoTrackAsset.getFilter().getName();
            // A name that is a key in FilterNameMap is replaced by its mapped value, both for the
            // SDK call and on the model's filter, so the model keeps the mapped name after this
            // sync.
            if(FilterNameMap.getFilterNameMap().containsKey(filterName)) {
                filterName = FilterNameMap.getFilterNameMap().get(filterName);
                videoTrackAsset.getFilter().setName(filterName);
            }
            // The color-filter call takes the name as a one-element path array.
            String[] filterPath = new String[1];
            filterPath[0] = filterName;
            trackAsset.colorFilter = EditorSdk2Utils.createColorFilterParam(videoTrackAsset.getFilter().getType(), videoTrackAsset.getFilter().getValue(), filterPath);
        } else {
            trackAsset.colorFilter = null;
        }
    }

    /**
     * The clipped range comes straight from the model, while the display range is recomputed by
     * getAudioTimeRange so that its length always equals the clip length.
     */
    private static void copyAudioAsset(final VideoAudioAsset videoAudioAsset, final EditorSdk2.AudioAsset audioAsset, final VideoProject videoProject) {
        audioAsset.assetPath = videoAudioAsset.getPath();
        audioAsset.assetId = videoAudioAsset.getId();

        if(videoAudioAsset.getAudioFilter() != null) {
            audioAsset.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(videoAudioAsset.getAudioFilter().audioChangeType, videoAudioAsset.getAudioFilter().audioEffectType, videoAudioAsset.getAudioFilter().enableDenoise);
        } else {
            audioAsset.audioFilterParam = null;
        }

        final TimeRange displayRange = getAudioTimeRange(videoAudioAsset, videoProject);
        final TimeRange clipRange = videoAudioAsset.getClipRange();
        audioAsset.clippedRange = EditorSdk2Utils.createTimeRange(clipRange.getStartTime(), clipRange.getDuration());
        audioAsset.displayRange = EditorSdk2Utils.createTimeRange(displayRange.getStartTime(), displayRange.getDuration());
        audioAsset.volume = videoAudioAsset.getVolume();
    }

    /**
     * Expects subAsset.assetTransform to be set. syncProject gives newly opened sub assets an
     * identity transform, and reused ones keep their own. Only the position is overwritten here,
     * from the asset's percent values.
     */
    private static void copySubtitleAsset(final VideoSubtitleAsset videoSubtitleAsset, final EditorSdk2.SubAsset subAsset, VideoProject videoProject) {
        subAsset.assetPath = videoSubtitleAsset.getPath();
        subAsset.assetId = videoSubtitleAsset.getId();
        final TimeRange timeRange = getSubtitleTimeRange(videoSubtitleAsset, videoProject);
        final double timeRangeDuration = timeRange.getDuration();
        subAsset.displayRange = EditorSdk2Utils.createTimeRange(timeRange.getStartTime(), timeRangeDuration);
        subAsset.assetTransform.positionX = videoSubtitleAsset.getPercentX();
        subAsset.assetTransform.positionY = videoSubtitleAsset.getPercentY();
        subAsset.hiddenInPreview = videoSubtitleAsset.isHideInPreview();
    }

    /**
     * Keeps the stored display start and replaces the length with the clip length. Example: a clip
     * of 2..7 s (5 s) with display start 10 gives 10..15, whatever end the display range held.
     */
    private static TimeRange getAudioTimeRange(final VideoAudioAsset videoAudioAsset, final VideoProject videoProject) {
        final TimeRange clipRange = videoAudioAsset.getClipRange();
        final TimeRange position = videoAudioAsset.getDisplayRange();

        final double clipDuration = clipRange.getDuration();
        double start = position.getStartTime();
        return new TimeRange(start, start + clipDuration);
    }

    /**
     * Unlike audio, subtitles keep the length of their own display range. The result is a new
     * TimeRange with the same start and end.
     */
    private static TimeRange getSubtitleTimeRange(final VideoSubtitleAsset videoSubtitleAsset, final VideoProject videoProject) {
        final TimeRange position = videoSubtitleAsset.getDisplayRange();
        final double start = position.getStartTime();
        return new TimeRange(start, start + position.getDuration());
    }

    // Finds a track asset with the same path as the given asset whose display range contains the given time, preferring the given asset itself when several match.
    private VideoTrackAsset findTrackAssetAt(long assetId, double time) {
        // Callers treat id 0 as unbound, and it yields null here.
        if(assetId == 0L) {
            return null;
        }
        final VideoTrackAsset src = findTrackAssetById(assetId, videoProject);
        if(src != null) {
            final String fileName = src.getPath();
            final List<VideoTrackAsset> matched = new ArrayList<>();
            for (VideoTrackAsset dst : videoProject.getTrackAssets()) {
                if (dst.getPath().equals(fileName) && dst.getDisplayRange().contain(time)) {
                    matched.add(dst);
                }
            }
            // Example: the same file is added twice, as tracks A (0..4 s) and B (4..9 s), and an
            // audio bound to A now starts at 6 s. Only B matches, so B is returned and the caller
            // rebinds the audio to B. If no track from the same file covers the time, the result
            // is null and the caller drops the asset.
            if (matched.size() > 0) {
                VideoTrackAsset res = null;
                if(matched.size() > 1) {
                    for(VideoTrackAsset dst : matched) {
                        if(dst.getId() == assetId) {
                            res = dst;
                        }
                    }
                }
                if(res == null) {
                    res = matched.get(0);
                }
                return res;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Scans the list in order and returns the first asset with this id, or null if there is none.
     */
    private static VideoTrackAsset findTrackAssetById(long assetId, VideoProject videoProject) {
        for(VideoTrackAsset videoTrackAsset : videoProject.getTrackAssets()) {
            if(videoTrackAsset.getId() == assetId) {
                return videoTrackAsset;
            }
        }
        return null;
    }

    private VideoAudioAsset findAudioAssetById(long assetId) {
        for(VideoAudioAsset videoAudioAsset : videoProject.getAudioAssets()) {
            if(videoAudioAsset.getId() == assetId) {
                return videoAudioAsset;
            }
        }
        return null;
    }

    private VideoSubtitleAsset findSubtitleAssetById(long assetId) {
        for(VideoSubtitleAsset videoSubtitleAsset : videoProject.getSubtitleAssets()) {
            if(videoSubtitleAsset.getId() == assetId) {
                return videoSubtitleAsset;
            }
        }
        return null;
    }

    private long generateId() {
        return EditorSdk2Utils.getRandomID();
    }

    public PreviewPlayerController getController() {
        return controller;
    }

    public EditorSdk2.VideoEditorProject getEditorProject() {
        return editorProject;
    }


    // Computes the project total duration and lays the track assets out one after another by updating their display ranges.
    private double computeTotalDuration() {
        double total = 0.0;
        for(VideoTrackAsset videoTrackAsset : videoProject.getTrackAssets()) {
            final TimeRange clipRange = videoTrackAsset.getClipRange();
            TimeRange displayRange = videoTrackAsset.getDisplayRange();
            // A missing display range gets a placeholder whose start and end are overwritten just
            // below.
            if(displayRange == null) {
                displayRange = new TimeRange(0.0, videoTrackAsset.getDuration());
                videoTrackAsset.setDisplayRange(displayRange);
            }
            final double clipDuration = clipRange.getDuration();
            // Each track starts where the previous clip ended and lasts for its clip-range
            // duration. Example: clips of 3 s and 5 s get display ranges 0..3 and 3..8, and 8 is
            // returned.
            displayRange.setStartTime(total);
            total += clipDuration;
            displayRange.setEndTime(total);
        }
        return total;
    }

    // Rebinds audio assets to the track assets they are bound to and drops those whose track no longer matches.
    private void bindAudioAssets(double totalDuration) {
        // A copy-on-write copy lets the loop remove entries while it iterates. The iterator walks
        // the original snapshot, so every asset is visited exactly once.
        final List<VideoAudioAsset> rebindedVideoAudioAssets = new CopyOnWriteArrayList<>(videoProject.getAudioAssets());
        for(VideoAudioAsset videoAudioAsset : rebindedVideoAudioAssets) {
            videoAudioAsset.getClipRange();
            TimeRange displayRange = videoAudioAsset.getDisplayRange();
            if(displayRange == null) {
                displayRange = new TimeRange(0.0, videoAudioAsset.getDuration());
                videoAudioAsset.setDisplayRange(displayRange);
            }

            final long bindTrackAssetId = videoAudioAsset.getBindTrackId();
            // MUSIC assets and unbound ones (id 0) are kept unchanged. Every other audio asset
            // must still sit, at its display start, over a track made from the same file.
            if(videoAudioAsset.getType() != VideoAudioAsset.MUSIC && bindTrackAssetId != 0L) {
                final VideoTrackAsset videoTrackAsset = findTrackAssetAt(bindTrackAssetId, displayRange.getStartTime());
                if(videoTrackAsset == null) {
                    rebindedVideoAudioAssets.remove(videoAudioAsset);
                } else {
                    // The binding moves to whichever same-file track now covers the start time,
                    // which can be a different track from before.
                    videoAudioAsset.setBindTrackId(videoTrackAsset.getId());
                }
            }
        }
        // Replaces the project's audio list with the surviving assets, in their original order.
        videoProject.resetAudioAsset(rebindedVideoAudioAssets);
    }

    /**
     * Same rebinding as bindAudioAssets, but every subtitle with a nonzero bind id is checked,
     * with no type exemption. Subtitles whose track no longer covers their start are removed.
     */
    private void bindSubtitleAssets(double totalDuration) {
        final List<VideoSubtitleAsset> rebindedVideoSubtitleAssets = new CopyOnWriteArrayList<>(videoProject.getSubtitleAssets());
        for(VideoSubtitleAsset videoSubtitleAsset : rebindedVideoSubtitleAssets) {
            videoSubtitleAsset.getClipRange();
            TimeRange displayRange = videoSubtitleAsset.getDisplayRange();
            if(displayRange == null) {
                displayRange = new TimeRange(0.0, videoSubtitleAsset.getDuration());
                videoSubtitleAsset.setDisplayRange(displayRange);
            }

            final long bindTrackAssetId = videoSubtitleAsset.getBindTrackId();
            if(bindTrackAssetId != 0L) {
                final VideoTrackAsset videoTrackAsset = findTrackAssetAt(bindTrackAssetId, displayRange.getStartTime());
                if(videoTrackAsset == null) {
                    rebindedVideoSubtitleAssets.remove(videoSubtitleAsset);
                } else {
                    videoSubtitleAsset.setBindTrackId(videoTrackAsset.getId());
                }
            }
        }
        videoProject.resetSubtitleAsset(rebindedVideoSubtitleAssets);
    }

    /**
     * Rebuilds the three SDK asset arrays in model order. An SDK asset whose id matches no model
     * asset is dropped. A model asset with no SDK match is opened from its path; if opening
     * throws, the error is printed and that asset is left out, so the SDK arrays can be shorter
     * than the model lists. With a null player, only editorProject is updated and returned.
     */
    public static EditorSdk2.VideoEditorProject syncProject(boolean isCommit, EditorSdk2.VideoEditorProject editorProject, VideoProject videoProject, final PreviewPlayer previewPlayer) {
        final LongSparseArray<EditorSdk2.TrackAsset> editorTrackAssets = indexTrackAssets(editorProject.trackAssets);
        final LongSparseArray<EditorSdk2.AudioAsset> editorAudioAssets = indexAudioAssets(editorProject.audioAssets);
        final LongSparseArray<EditorSdk2.SubAsset> editorSubAssets = indexSubAssets(editorProject.subAssets);

        final List<VideoTrackAsset> videoTrackAssets = videoProject.getTrackAssets();
        final List<VideoAudioAsset> videoAudioAssets = videoProject.getAudioAssets();
        final List<VideoSubtitleAsset> videoSubtitleAssets = videoProject.getSubtitleAssets();

        //track
        final List<EditorSdk2.TrackAsset> newEditorTrackAssets  = new ArrayList<>();
        for (VideoTrackAsset videoAsset : videoTrackAssets) {
            // A reused SDK asset keeps whatever the SDK set on it when it was opened;
            // copyTrackAsset then overwrites the fields that come from the model.
            EditorSdk2.TrackAsset trackAsset = editorTrackAssets.get(videoAsset.getId());
            if(trackAsset == null) {
                try {
                    EditorSdk2.InputFileOptions inputFileOptions = new EditorSdk2.InputFileOptions();
                    inputFileOptions.loadImageFlags = 2;
                    trackAsset = EditorSdk2Utils.openTrackAsset(videoAsset.getPath(), null, inputFileOptions);
                } catch (IOException | EditorSdk2InternalErrorException e) {
                    e.printStackTrace();
                }
            }
            if(trackAsset != null) {
                copyTrackAsset(videoAsset, trackAsset);
                newEditorTrackAssets.add(trackAsset);
            }
        }
        editorProject.trackAssets = newEditorTrackAssets.toArray(new EditorSdk2.TrackAsset[newEditorTrackAssets.size()]);

        //audio
        final List<EditorSdk2.AudioAsset> newEditorAudioAssets = new ArrayList<>();
        for (VideoAudioAsset videoAsset : videoAudioAssets) {
            EditorSdk2.AudioAsset audioAsset = editorAudioAssets.get(videoAsset.getId());
            if(audioAsset == null) {
                try {
                    audioAsset = EditorSdk2Utils.openAudioAsset(videoAsset.getPath());
                } catch (IOException | EditorSdk2InternalErrorException e) {
                    e.printStackTrace();
                }
            }
            if(audioAsset != null) {
                copyAudioAsset(videoAsset, audioAsset, videoProject);
                newEditorAudioAssets.add(audioAsset);
            }
        }
        editorProject.audioAssets = newEditorAudioAssets.toArray(new EditorSdk2.AudioAsset[newEditorAudioAssets.size()]);

        //subtitle
        final List<EditorSdk2.SubAsset> newEditorSubAssets = new ArrayList<>();
        for (VideoSubtitleAsset videoAsset : videoSubtitleAssets) {
            EditorSdk2.SubAsset subAsset = editorSubAssets.get(videoAsset.getId());
            if(subAsset == null) {
                try {
                    subAsset = EditorSdk2Utils.openSubAsset(videoAsset.getPath());
                    // A newly opened sub asset gets an identity transform before copySubtitleAsset
                    // writes its position into it.
                    subAsset.assetTransform = EditorSdk2Utils.createIdentityTransform();
                } catch (EditorSdk2InternalErrorException | IOException e) {
                    e.printStackTrace();
                }
            }
            if(subAsset != null) {
                copySubtitleAsset(videoAsset, subAsset, videoProject);
                newEditorSubAssets.add(subAsset);
            }
        }
        editorProject.subAssets = newEditorSubAssets.toArray(new EditorSdk2.SubAsset[newEditorSubAssets.size()]);

        // Runs after the track array is rebuilt, because the output size is taken from the first
        // entry of that array.
        applyResolution(videoProject.getResolutionType(), editorProject);

        if (previewPlayer != null) {
            // The reassignment matters only when the caller passes a project other than the
            // player's current one. In VideoProjectEditor's own calls they are the same object.
            previewPlayer.mProject = editorProject;
            try {
                if(isCommit) {
                    previewPlayer.loadProject();
                } else {
                    previewPlayer.updateProject();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (EditorSdk2InternalErrorException e) {
                e.printStackTrace();
            }
            // Runs even when loading or updating threw. It copies the output size, or else the
            // first track's natural size, back onto the model.
            syncResolution(editorProject, videoProject);
        }
        return editorProject;
    }

    /**
     * Derives the output size from the first track's frame. Type 1 takes the shorter side for a
     * square, type 2 crops to 16:9 and type 3 to 9:16; each of these sets positioningMethod 2 on
     * every track. Any other type sets the size to 0 and positioningMethod to 0. With no tracks it
     * returns at once and leaves the previous output size in place.
     */
    private static void applyResolution(final int resolutionType, EditorSdk2.VideoEditorProject editorProject) {

        if(editorProject.trackAssets.length == 0) {
            return;
        }
        int width = EditorSdk2Utils.getTrackAssetWidth(editorProject.trackAssets[0]);
        int height = EditorSdk2Utils.getTrackAssetHeight(editorProject.trackAssets[0]);
        int outputRefFrame;
        switch (resolutionType) {
            case 1:
                // height then takes the minimum again, which is the new width. Example: 1920x1080
                // gives 1080x1080.
                width = Math.min(width, height);
                height = Math.min(width, height);
                editorProject.projectOutputWidth = width;
                editorProject.projectOutputHeight = height;
                outputRefFrame = 2;
                break;
            case 2:
                double ratio = (double) width / height * 1.0;
                // Frames wider than 16:9 get a narrower width; otherwise the height shrinks.
                // Example: 1920x1440 (ratio 1.33) gives height 1920*9/16 = 1080, so the output is
                // 1920x1080. The int casts truncate toward zero.
                if (ratio > 16.0 / 9) {
                    width = (int) (height * 16 / 9.0);
                } else {
                    height = (int) (width * 9 / 16.0);
                }
                outputRefFrame = 2;
                editorProject.projectOutputWidth = width;
                editorProject.projectOutputHeight = height;
                break;
            case 3:
                ratio = (double) width / height * 1.0;
                // Frames wider than 9:16 get a narrower width; otherwise the height is derived
                // from the width. Example: 1920x1080 gives width 1080*9/16 = 607.5, truncated to
                // 607. 900x2000 (ratio 0.45) gives height 1600.
                if (ratio > 9.0 / 16) {
                    width = (int) (height * 9 / 16.0);
                } else {
                    height = (int) (width * 16 / 9.0);
                }
                outputRefFrame = 2;
                editorProject.projectOutputWidth = width;
                editorProject.projectOutputHeight = height;
                break;
            default:
                outputRefFrame = 0;
                editorProject.projectOutputWidth = 0;
                editorProject.projectOutputHeight = 0;
                break;
        }

        for (EditorSdk2.TrackAsset trackAsset : editorProject.trackAssets) {
            trackAsset.positioningMethod = outputRefFrame;
        }
    }

    /**
     * Prefers the explicit output size. When that is 0, it uses the first track's size, and with
     * neither the model keeps its old size.
     */
    private static void syncResolution(EditorSdk2.VideoEditorProject editorProject, VideoProject videoProject) {
        if(editorProject.projectOutputWidth != 0) {
            videoProject.setVideoWidth(editorProject.projectOutputWidth);
            videoProject.setVideoHeight(editorProject.projectOutputHeight);
        } else if(editorProject.trackAssets.length > 0) {
            videoProject.setVideoWidth(EditorSdk2Utils.getTrackAssetWidth(editorProject.trackAssets[0]));
            videoProject.setVideoHeight(EditorSdk2Utils.getTrackAssetHeight(editorProject.trackAssets[0]));
        }
    }

    /**
     * Always rebinds audio and subtitles, then syncs with updateProject rather than loadProject.
     */
    protected void refresh() {
        refreshTimeline(true);
    }

    /**
     * isCommit only decides whether audio and subtitles are rebound. The sync always passes false,
     * so the player always gets updateProject.
     */
    private void refreshTimeline(boolean isCommit) {
        double startTime = System.currentTimeMillis();
        final double duration = computeTotalDuration();
        if(isCommit) {
            bindAudioAssets(duration);
            bindSubtitleAssets(duration);
        }
        videoProject.setDuration(duration);
        VideoProjectEditor.syncProject(false, editorProject, videoProject, previewPlayer);
        double coastTime = System.currentTimeMillis() - startTime;
        Logger.info("Coast time: " + coastTime);
    }

    /**
     * The new list replaces the old one. refresh then rebinds each subtitle and removes those that
     * are no longer over their bound track.
     */
    public void replaceSubtitleAssets(ArrayList<VideoSubtitleAsset> videoSubtitleAssets) {
        videoProject.setSubtitleAssets(videoSubtitleAssets);
        this.refresh();
    }

    public void replaceTrackAssets(ArrayList<VideoTrackAsset> videoTrackAssets) {
        videoProject.setTrackAssets(videoTrackAssets);
        this.refresh();
    }

    /**
     * Refreshes only when the type changes, so setting the same type again does nothing.
     */
    public void setResolutionType(int resolutionType) {
        if(videoProject.getResolutionType() != resolutionType) {
            videoProject.setResolutionType(resolutionType);
            this.refresh();
        }
    }

    /**
     * Only stored on the model; no refresh or seek happens.
     */
    public void setFocusTime(double time) {
        videoProject.setFocusTime(time);
    }


    /**
     * Records a copy of the current clip range as the fixed clip range, appends the track and
     * refreshes. The asset keeps the id it already had, and that id is returned.
     */
    public long addTrackAsset(VideoTrackAsset videoTrackAsset) {
        TimeRange timeRange = videoTrackAsset.getClipRange();
        videoTrackAsset.setFixClipRange(new TimeRange(timeRange.getStartTime(), timeRange.getEndTime()));
        videoProject.addTrackAsset(videoTrackAsset);
        this.refresh();
        return videoTrackAsset.getId();
    }

    /**
     * Inserts the track at the front and refreshes. Unlike addTrackAsset, no fixed clip range is
     * recorded here.
     */
    public long prependTrackAsset(VideoTrackAsset videoTrackAsset) {
        videoProject.addTrackAsset(0, videoTrackAsset);
        this.refresh();
        return videoTrackAsset.getId();
    }

    /**
     * A null reference inserts the track at the front; otherwise the new track goes right after
     * the reference, matched by id. Example: tracks A, B, C with reference B give A, B, new, C.
     * The asset's id is returned whether or not it was inserted.
     */
    public long insertTrackAssetAfter(VideoTrackAsset refTrackAsset, VideoTrackAsset videoTrackAsset) {
        TimeRange timeRange = videoTrackAsset.getClipRange();
        videoTrackAsset.setFixClipRange(new TimeRange(timeRange.getStartTime(), timeRange.getEndTime()));
        final List<VideoTrackAsset> videoTrackAssets = videoProject.getTrackAssets();
        int index = 0;
        if(refTrackAsset != null) {
            // stays -1 when the reference asset is not in the project, so nothing is inserted
            index = -1;
            for (int i = 0, len = videoTrackAssets.size(); i < len; ++i) {
                if (videoTrackAssets.get(i).getId() == refTrackAsset.getId()) {
                    index = ++i;
                    break;
                }
            }
        } else {
            index = 0;
        }
        if(index != -1) {
            videoProject.addTrackAsset(index, videoTrackAsset);
            this.refresh();
        }
        return videoTrackAsset.getId();
    }

    public void touchTrackAsset(VideoTrackAsset videoTrackAsset) {
        this.updateTrackAsset(videoTrackAsset, true);
    }

    /**
     * isCommit false skips rebinding, so audio and subtitles keep their bind ids while the tracks
     * shift.
     */
    public void updateTrackAsset(VideoTrackAsset videoTrackAsset, boolean isCommit) {
        this.refreshTimeline(isCommit);
    }

    public VideoTrackAsset getTrackAsset(final long assetId) {
        VideoTrackAsset videoTrackAsset = findTrackAssetById(assetId, videoProject);
        if(videoTrackAsset != null) {
            return videoTrackAsset;
        } else {
            return null;
        }
    }

    /**
     * Sums the clip durations of the tracks before the one with this id. Example: clips of 3, 5
     * and 2 s, with the id on the third, give 8. An id that is not in the project returns the
     * total of all clips.
     */
    public double getTrackStartTime(final long assetId) {
        double startTime = 0.0f;
        for (VideoTrackAsset videoTrackAsset : videoProject.getTrackAssets()) {
            if (videoTrackAsset.getId() == assetId) {
                break;
            }
            startTime += videoTrackAsset.getClipRange().getDuration();
        }
        return startTime;
    }

    public void removeTrackAssetById(long assetId) {
        VideoTrackAsset videoTrackAsset = findTrackAssetById(assetId, videoProject);
        if(videoTrackAsset != null) {
            videoProject.removeTrackAsset(videoTrackAsset);
            this.refresh();
        }
    }

    /**
     * Refreshes after every call, whatever swapTracks did with the ids.
     */
    public void swapTracks(long trackId1, long trackId2) {
        videoProject.swapTracks(trackId1, trackId2);
        this.refresh();
    }

    /**
     * Any id already on the asset is replaced by a new random one, which callers must use from
     * then on. A copy of the clip range is recorded as the fixed clip range.
     */
    public long addAudioAsset(VideoAudioAsset videoAudioAsset) {
        videoAudioAsset.setId(this.generateId());
        TimeRange displayRange = videoAudioAsset.getClipRange();
        videoAudioAsset.setFixClipRange(new TimeRange(displayRange.getStartTime(), displayRange.getEndTime()));
        videoProject.addAudioAsset(videoAudioAsset);
        this.refresh();
        return videoAudioAsset.getId();
    }


    /**
     * Runs a full refresh so changes made directly on the asset reach the SDK project.
     */
    public void touchAudioAsset(VideoAudioAsset videoAudioAsset) {
        this.refresh();
    }

    public void removeAudioAssetById(long assetId) {
        VideoAudioAsset videoAudioAsset = findAudioAssetById(assetId);
        if(videoAudioAsset != null) {
            videoProject.removeAudioAsset(videoAudioAsset);
            this.refresh();
        }
    }

    /**
     * Gets a new random id, as audio assets do; no fixed clip range is recorded.
     */
    public long addSubtitleAsset(VideoSubtitleAsset videoSubtitleAsset) {
        videoSubtitleAsset.setId(this.generateId());
        videoProject.addSubtitleAsset(videoSubtitleAsset);
        this.refresh();
        return videoSubtitleAsset.getId();
    }

    public void touchSubtitleAsset(VideoSubtitleAsset videoSubtitleAsset) {
        this.refresh();
    }

    public void removeSubtitleAssetById(long assetId) {
        VideoSubtitleAsset videoSubtitleAsset = findSubtitleAssetById(assetId);
        if(videoSubtitleAsset != null) {
            videoProject.removeSubtitleAsset(videoSubtitleAsset);
            this.refresh();
        }
    }

    /**
     * Returns null for an unknown id. Otherwise the new editor receives this VideoProjectEditor
     * along with the asset.
     */
    public TrackAssetEditor getTrackEditor(long assetId) {
        return this.newTrackEditor(findTrackAssetById(assetId, videoProject));
    }

    private TrackAssetEditor newTrackEditor(VideoTrackAsset videoTrackAsset) {
        if(videoTrackAsset != null) {
            return new TrackAssetEditor(this, videoTrackAsset);
        }
        return null;
    }

    public VideoProject getVideoProject() {
        return videoProject;
    }
}
