/*
 * Audio asset that wraps an AudioAssetProto and passes its nested AssetProto to VideoAsset. Both
 * classes therefore read and write the same proto. newInstance creates the nested messages that
 * the constructor and the setters dereference. initRange fills in the ranges that are still
 * missing after the clip range is set. cloneObject makes an independent copy by writing the proto
 * to bytes and parsing them back.
 */
package com.renledex.videoeditor.mvpModel.entity;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import unnamed.VideoProto.AssetProto;
import unnamed.VideoProto.AudioAssetProto;
import unnamed.VideoProto.AudioFilterProto;
import unnamed.VideoProto.ExtraProto;

public class VideoAudioAsset extends VideoAsset {
    /**
     * Values stored in the proto's type field; the sound effect dialog uses EFFECT.
     */
    public static final int MUSIC = 4;
    public static final int EFFECT = 2;
    public static final int RECORD = 3;

    private AudioAssetProto model;
    private SoundChangeData soundChangeData;

    public VideoAudioAsset(AudioAssetProto model) {
        super(model.asset);
        this.model = model;
    }

    @Deprecated
    private VideoAudioAsset() {
        super(null);
    }

    public String getName() {
        return model.name;
    }

    public void setName(String name) {
        if (name == null)
            name = "";
        model.name = name;
    }

    public AudioFilterProto getAudioFilter() {
        return model.audioFilter;
    }

    public int getType() {
        return model.type;
    }

    public void setType(int type) {
        this.model.type = type;
    }

    public double getVolume() {
        return model.volume;
    }

    public void setVolume(double volume) {
        model.volume = volume;
    }

    public void setBindTrackId(long bindTrackId) {
        model.bindTrackId = bindTrackId;
    }

    public long getBindTrackId() {
        return model.bindTrackId;
    }

    public static VideoAudioAsset newInstance() {
        AudioAssetProto audioAssetProto = new AudioAssetProto();
        audioAssetProto.asset = new AssetProto();
        audioAssetProto.extra = new ExtraProto();
        // Pre-created so that the base constructor can read asset, and setSoundChangeData can
        // write into audioFilter, without hitting null.
        audioAssetProto.audioFilter = new AudioFilterProto();
        return new VideoAudioAsset(audioAssetProto);
    }

    public static void initRange(VideoAudioAsset asset) {
        if (null == asset.getClipRange()) {
            // With no clip range yet, the clip defaults to 0..0.
            asset.setClipRange(new TimeRange(0, 0));
        }
        // The fixed clip is a separate copy: a clip of 0..2.5 gives a fixed clip of 0..2.5, and
        // editing one later does not change the other.
        asset.setFixClipRange(new TimeRange(asset.getClipRange().getStartTime(),
                asset.getClipRange().getEndTime()));
        asset.setDisplayRange(new TimeRange(0, 0));
    }

    @Override
    public Object cloneObject() {
        try {
            // Only proto fields survive the copy. soundChangeData and isActive are not carried
            // over, and a parse failure is rethrown unchecked.
            return new VideoAudioAsset(AudioAssetProto.parseFrom(MessageNano.toByteArray(model)));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public AudioAssetProto getModel() {
        return model;
    }

    public SoundChangeData getSoundChangeData() {
        return soundChangeData;
    }

    public void setSoundChangeData(SoundChangeData soundChangeData) {
        this.soundChangeData = soundChangeData;
        // Only the change type is written into the proto; the rest of soundChangeData stays on
        // this wrapper. A null argument throws.
        model.audioFilter.audioChangeType = soundChangeData.getAudioChangeType();
    }
}
