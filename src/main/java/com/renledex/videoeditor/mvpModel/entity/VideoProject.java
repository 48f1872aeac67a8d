/*
 * Keeps one editing project as plain metadata fields plus a nano protobuf ProjectProto that holds
 * the resolution, focus time and the track, audio and subtitle asset protos. initModels builds
 * three wrapper lists from the proto's arrays, and each add, remove, reset or list setter then
 * calls the matching update method, which writes the list's order back into the proto as a new
 * array. The proto is never null after construction, because initModels creates an empty one when
 * given none. cloneObject copies the proto by serializing and reparsing it, so the copy shares no
 * proto objects with the source.
 */
package com.renledex.videoeditor.mvpModel.entity;

import android.support.annotation.Keep;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.nano.MessageNano;
import unnamed.VideoProto;

/**
 * 存储剪辑项目的所有信息
 */
public class VideoProject implements Serializable {

    private Long id;

    /**
     * The string setters map null to an empty string, but both constructors store these four
     * fields as given, so the getters can still return null.
     */
    private String title;

    private String path;

    private String coverUrl;

    private String exportUrl;

    private double duration;
    private int videoWidth;
    private int videoHeight;
    private long createTime;
    private long modifyTime;
    private int videoType;
    private VideoProjectState state;
    /**
     * The no-argument constructor keeps PB_MODEL_VERSION (2) here; the full constructor replaces
     * it with the value it is passed.
     */
    private int modelVersion = PB_MODEL_VERSION;
    private static final int PB_MODEL_VERSION = 2;
    /**
     * Neither constructor nor cloneObject passes this value, so every new instance and every copy
     * starts at 4 until setExportWidthType is called.
     */
    private int exportWidthType = 4;

    // 待序列化对象
    private VideoProto.ProjectProto projectModel;

    /**
     * Changing a track or subtitle asset through its setters writes straight into its proto, which
     * the project array holds by reference; adding, removing or reordering entries in these lists
     * reaches projectModel only when the matching update method runs.
     */
    private ArrayList<VideoTrackAsset> trackAssets;
    private ArrayList<VideoAudioAsset> audioAssets;
    private ArrayList<VideoSubtitleAsset> subtitleAssets;

    @Keep
    public VideoProject() {
        // projectModel is still null at this point, so the project starts with an empty
        // ProjectProto and three empty lists.
        initModels();
    }

    @Keep
    public VideoProject(
            Long id,
            String title,
            String path,
            String coverUrl,
            String exportUrl,
            double duration,
            int videoWidth,
            int videoHeight,
            long createTime,
            long modifyTime,
            int videoType,
            VideoProjectState state,
            int modelVersion,
            VideoProto.ProjectProto region) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.coverUrl = coverUrl;
        this.exportUrl = exportUrl;
        this.duration = duration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.videoType = videoType;
        this.state = state;
        this.modelVersion = modelVersion;
        this.projectModel = region;

        // Runs after the fields are assigned so the lists are built from region; a null region
        // gives an empty proto.
        initModels();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl == null ? "" : coverUrl;
    }

    public String getExportUrl() {
        return exportUrl;
    }

    public void setExportUrl(String exportUrl) {
        this.exportUrl = exportUrl == null ? "" : exportUrl;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public VideoProjectState getState() {
        return state;
    }

    public void setState(VideoProjectState state) {
        // A null state falls back to STATE_CREATE, while the constructors store whatever state
        // they are given.
        this.state = state == null ? VideoProjectState.STATE_CREATE : state;
    }

    public int getResolutionType() {
        // projectModel is non-null after any constructor or setProjectModel call, so this and the
        // focus-time accessors need no null check.
        return projectModel.resolutionType;
    }

    public void setResolutionType(int resolutionType) {
        projectModel.resolutionType = resolutionType;
    }

    public double getFocusTime() {
        return projectModel.focusTime;
    }

    public void setFocusTime(double focusTime) {
        projectModel.focusTime = focusTime;
    }

    public ArrayList<VideoTrackAsset> getTrackAssets() {
        return trackAssets;
    }

    public void setTrackAssets(ArrayList<VideoTrackAsset> trackAssets) {
        // The list is taken as is, not copied, and updateTrackAssets immediately rewrites
        // projectModel.trackAssets from it; a null list throws NullPointerException there.
        this.trackAssets = trackAssets;
        updateTrackAssets();
    }

    public ArrayList<VideoAudioAsset> getAudioAssets() {
        return audioAssets;
    }

    public void setAudioAssets(ArrayList<VideoAudioAsset> audioAssets) {
        this.audioAssets = audioAssets;
        updateAudioAssets();
    }

    public ArrayList<VideoSubtitleAsset> getSubtitleAssets() {
        return subtitleAssets;
    }

    public void setSubtitleAssets(ArrayList<VideoSubtitleAsset> subtitleAssets) {
        this.subtitleAssets = subtitleAssets;
        updateSubtitleAssets();
    }

    public VideoProto.ProjectProto getProjectModel() {
        return projectModel;
    }

    public void setProjectModel(VideoProto.ProjectProto projectModel) {
        this.projectModel = projectModel;
        // Replaces all three lists with new wrappers built from the new proto, so lists fetched
        // earlier are detached and track wrappers get fresh random ids; a null argument gives an
        // empty project.
        initModels();
    }

    /**
     * The proto arrays are walked in order, so list index i wraps proto element i; a null array
     * yields an empty list.
     */
    private void initModels() {
        if (projectModel == null) {
            projectModel = new VideoProto.ProjectProto();
        }

        ArrayList<VideoTrackAsset> tmpTracks = new ArrayList<>();
        if (projectModel != null && projectModel.trackAssets != null) {
            for (VideoProto.TrackAssetProto model : projectModel.trackAssets) {
                tmpTracks.add(new VideoTrackAsset(model));
            }
        }
        // A fresh list is assigned rather than the old one cleared, so a list obtained earlier
        // through getTrackAssets is no longer the one updateTrackAssets reads.
        trackAssets = tmpTracks;


        ArrayList<VideoAudioAsset> tmpAudios = new ArrayList<>();
        if (projectModel != null && projectModel.audioAssets != null) {
            for (VideoProto.AudioAssetProto model : projectModel.audioAssets) {
                tmpAudios.add(new VideoAudioAsset(model));
            }
        }
        audioAssets = tmpAudios;

        ArrayList<VideoSubtitleAsset> tmpSubs = new ArrayList<>();
        if (projectModel != null && projectModel.subtitleAssets != null) {
            for (VideoProto.SubtitleAssetProto model : projectModel.subtitleAssets) {
                tmpSubs.add(new VideoSubtitleAsset(model));
            }
        }
        subtitleAssets = tmpSubs;
    }

    /**
     * The copy's lists are rebuilt from the reparsed proto, so its tracks carry no attached Media
     * and get new ids, subtitle fields held only on the wrapper (scale, degree, bgColor and the
     * like) start at their defaults, and exportWidthType is 4. A parse failure is rethrown as
     * RuntimeException.
     */
    public Object cloneObject() {
        try {
            return new VideoProject(id, title, path, coverUrl, exportUrl, duration,
                    videoWidth, videoHeight, createTime, modifyTime,
                    videoType, state, modelVersion, VideoProto.ProjectProto.parseFrom(MessageNano.toByteArray(projectModel)));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public void addTrackAsset(VideoTrackAsset asset) {
        trackAssets.add(asset);
        updateTrackAssets();
    }

    public void addTrackAsset(int index, VideoTrackAsset asset) {
        // The index must be in 0..size, otherwise ArrayList throws IndexOutOfBoundsException
        // before the proto is touched.
        trackAssets.add(index, asset);
        updateTrackAssets();
    }

    public void removeTrackAsset(VideoTrackAsset asset) {
        // Removes only the first element equal to asset; an absent asset leaves the list
        // unchanged, but the proto array is still rebuilt.
        trackAssets.remove(asset);
        updateTrackAssets();
    }

    /**
     * Does not call updateTrackAssets, so projectModel.trackAssets keeps the old tracks until the next
     * update.
     */
    public void clearTrackAsset() {
        trackAssets.clear();
    }

    /**
     * Swap two tracks
     *
     * @param from 第一个track的id
     * @param to   第二个track的id
     */
    public void swapTracks(long from, long to) {
        // An id that is not found leaves its index at -1, and Collections.swap then throws
        // IndexOutOfBoundsException. If from equals to, both indexes land on the same slot and
        // nothing moves. Only the list is reordered; projectModel.trackAssets changes when updateTrackAssets
        // runs.
        int fromIndex = -1;
        int toIndex = -1;
        // The loop stops once both ids are found. Example: ids [7, 3, 9] with swapTracks(9, 7)
        // sets toIndex 0 at i=0 and fromIndex 2 at i=2, and the swap gives [9, 3, 7].
        for (int i = 0; i < trackAssets.size(); i++) {
            VideoTrackAsset tra = trackAssets.get(i);

            if (tra.getId() == from) {
                fromIndex = i;
            }
            if (tra.getId() == to) {
                toIndex = i;
            }

            if (fromIndex != -1 && toIndex != -1) {
                break;
            }
        }

        Collections.swap(trackAssets, fromIndex, toIndex);
    }

    public void updateTrackAssets() {
        // Builds a new array sized to the list and fills it in list order with each wrapper's own
        // proto; an empty list yields an empty array.
        VideoProto.TrackAssetProto[] assets = new VideoProto.TrackAssetProto[trackAssets.size()];
        for (int i = 0; i < trackAssets.size(); i++) {
            assets[i] = trackAssets.get(i).getModel();
        }
        projectModel.trackAssets = assets;
    }

    public void addAudioAsset(VideoAudioAsset asset) {
        audioAssets.add(asset);
        updateAudioAssets();
    }

    public void removeAudioAsset(VideoAudioAsset asset) {
        audioAssets.remove(asset);
        updateAudioAssets();
    }

    public void resetAudioAsset(List<VideoAudioAsset> newAssets) {
        // Clearing comes first, so passing the live audioAssets list itself ends with an empty
        // list.
        audioAssets.clear();
        audioAssets.addAll(newAssets);
        updateAudioAssets();
    }

    public void updateAudioAssets() {
        // Same rebuild as updateTrackAssets, for the audio assets.
        VideoProto.AudioAssetProto[] assets = new VideoProto.AudioAssetProto[audioAssets.size()];
        for (int i = 0; i < audioAssets.size(); i++) {
            assets[i] = audioAssets.get(i).getModel();
        }
        projectModel.audioAssets = assets;
    }

    public void addSubtitleAsset(VideoSubtitleAsset asset) {
        subtitleAssets.add(asset);
        updateSubtitleAssets();
    }

    public void removeSubtitleAsset(VideoSubtitleAsset asset) {
        subtitleAssets.remove(asset);
        updateSubtitleAssets();
    }

    public void resetSubtitleAsset(List<VideoSubtitleAsset> newAssets) {
        // Same clear-then-add order as resetAudioAsset, with the same result when given the live
        // list.
        subtitleAssets.clear();
        subtitleAssets.addAll(newAssets);
        updateSubtitleAssets();
    }

    public void updateSubtitleAssets() {
        VideoProto.SubtitleAssetProto[] assets = new VideoProto.SubtitleAssetProto[subtitleAssets.size()];
        for (int i = 0; i < subtitleAssets.size(); i++) {
            assets[i] = subtitleAssets.get(i).getModel();
        }
        projectModel.subtitleAssets = assets;
    }

    public int getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(int modelVersion) {
        this.modelVersion = modelVersion;
    }

    public int getExportWidthType() {
        return exportWidthType;
    }

    public void setExportWidthType(int exportWidthType) {
        this.exportWidthType = exportWidthType;
    }

    static final long serialVersionUID = 42L;
}
