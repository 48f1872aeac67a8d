/*
 * Turns gallery Media items into timeline tracks and gives the project one wrapper per
 * TrackAssetProto. Each constructor call draws a fresh random id, so a clone or a wrapper rebuilt
 * from the same proto never keeps the old id. build starts from newInstance, attaches the Media,
 * then fills path, type, unit speed and volume, duration and clip range from it.
 */
package com.renledex.videoeditor.mvpModel.entity;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import com.google.protobuf.nano.MessageNano;
import unnamed.VideoProto;

/**
 * Wraps a TrackAssetProto track model. Everything except the attached Media is read from and written to
 * that model.
 */
public class VideoTrackAsset extends VideoAsset {
    /**
     * Stored in model.type; build picks one from the Media type and falls back to TYPE_UNKNOWN.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static final int EDIT_SCALE_TYPE_ORIGIN = 0;
    public static final int EDIT_SCALE_TYPE_11 = 1;
    public static final int EDIT_SCALE_TYPE_169 = 2;
    public static final int EDIT_SCALE_TYPE_916 = 3;

    private Media mMedia;
    private VideoProto.TrackAssetProto model;

    @Deprecated
    private VideoTrackAsset() {
        super(null);
    }

    public VideoTrackAsset(VideoProto.TrackAssetProto model) {
        super(model.asset);
        // The id is drawn at random rather than read from the proto, so it changes each time a
        // wrapper is built, even from the same proto.
        setId(EditorSdk2Utils.getRandomID());
        this.model = model;
    }

    public static VideoTrackAsset build(Media m) {
        VideoTrackAsset track = newInstance();
        track.attachMedia(m);
        // default values
        track.setPath(m.getPath());
        int type;
        // media type: 1 = image, 2 = video
        if (m.getType() == Media.TYPE_IMAGE) {
            type = VideoTrackAsset.TYPE_IMAGE;
        } else if (m.getType() == Media.TYPE_VIDEO) {
            type = VideoTrackAsset.TYPE_VIDEO;
        } else {
            type = VideoTrackAsset.TYPE_UNKNOWN;
        }
        track.setType(type);
        track.setSpeed(1);
        track.setVolume(1);
        // Example: a Media duration of 4500 gives a duration of 4.5 and a clip range from 0 to
        // 4.5; the division is floating-point, so fractions are kept.
        track.setDuration(m.getDuration() / 1000.0);
        track.setClipRange(new TimeRange(0, (double) m.getDuration() / 1000.0));

        return track;
    }

    public void attachMedia(Media m) {
        // Media is held only on this wrapper, not in the proto, so wrappers that VideoProject
        // rebuilds from the proto have none.
        this.mMedia = m;
    }

    public Media getMedia() {
        return this.mMedia;
    }

    public int getType() {
        return model.type;
    }
    public void setType(int type) {
        model.type = type;
    }

    public double getSpeed() {
        return model.speed;
    }
    public void setSpeed(double speed) {
        model.speed = speed;
    }

    public int getRotation() {
        return model.rotation;
    }
    public void setRotation(int rotation) {
        model.rotation = rotation;
    }

    public int getTransfer() {
        return model.transfer;
    }
    public void setTransfer(int transfer) {
        model.transfer = transfer;
    }

    public double getVolume() {
        return model.volume;
    }
    public void setVolume(double volume) {
        model.volume = volume;
    }

    public boolean isReverse() {
        return model.reverse;
    }
    public void setReverse(boolean reverse) {
        model.reverse = reverse;
    }

    public boolean isCover() {
        return model.cover;
    }
    public void setCover(boolean cover) {
        model.cover = cover;
    }

    public VideoProto.AudioFilterProto getAudioFilter() {
        return model.audioFilter;
    }
    public void setAudioFilter(VideoProto.AudioFilterProto audioFilter) {
        model.audioFilter = audioFilter;
    }

    public VideoFilter getFilter() {
        // Returns a new VideoFilter around the stored proto on each call, or null when none is
        // set; setFilter(null) clears the proto field.
        return model.filter != null ? new VideoFilter(model.filter) : null;
    }
    public void setFilter(VideoFilter filter) {
        model.filter = filter != null ? filter.getModel() : null;
    }

    public static VideoTrackAsset newInstance() {
        VideoProto.TrackAssetProto model = new VideoProto.TrackAssetProto();
        // asset must be non-null, because the constructor passes it to the superclass.
        model.asset = new VideoProto.AssetProto();

        return new VideoTrackAsset(model);
    }

    @Override
    public Object cloneObject() {
        try {
            // The proto is deep-copied by a serialize-and-parse round trip and the copy gets a new
            // random id, while the Media reference is shared with the original rather than copied.
            // A parse failure is rethrown as RuntimeException.
            VideoTrackAsset cloned = new VideoTrackAsset(VideoProto.TrackAssetProto.parseFrom(MessageNano.toByteArray(model)));
            cloned.attachMedia(this.mMedia);
            return cloned;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public VideoProto.TrackAssetProto getModel() {
        return model;
    }

}
