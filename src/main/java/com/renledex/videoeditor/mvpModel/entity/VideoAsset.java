/*
 * Abstract base that wraps an AssetProto for one media asset. It keeps TimeRange wrappers in step
 * with the proto's clip, display and fixed-clip ranges. Subclasses provide cloneObject.
 */
package com.renledex.videoeditor.mvpModel.entity;

import java.io.Serializable;

import unnamed.VideoProto.AssetProto;

public abstract class VideoAsset implements Serializable, Cloneable {
    private AssetProto model;
    private TimeRange clipRange;
    private TimeRange displayRange;
    private TimeRange fixClipRange;
    /**
     * Lives only on this wrapper, not in the proto, so it is not part of the proto's data.
     */
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public VideoAsset(AssetProto model) {
        this.model = model;
        // A range is wrapped only when the proto already has it; otherwise its getter returns null
        // until a setter runs.
        if (model.clipRange != null)
            clipRange = new TimeRange(model.clipRange);
        if (model.displayRange != null)
            displayRange = new TimeRange(model.displayRange);
        if (model.fixClipRange != null)
            fixClipRange = new TimeRange(model.fixClipRange);
    }

    public long getId() {
        return model.id;
    }

    public void setId(long id) {
        model.id = id;
    }

    public String getPath() {
        return model.path;
    }

    public void setPath(String path) {
        // A null path is stored as an empty string.
        if (path == null)
            path = "";
        model.path = path;
    }

    public TimeRange getClipRange() {
        return clipRange;
    }

    public void setClipRange(TimeRange clipRange) {
        this.clipRange = clipRange;
        // The proto points at the wrapper's own TimeRangeProto, so later edits through the
        // TimeRange reach the proto. A null argument throws here.
        model.clipRange = clipRange.getModel();
    }

    public TimeRange getDisplayRange() {
        return displayRange;
    }

    public void setDisplayRange(TimeRange displayRange) {
        this.displayRange = displayRange;
        model.displayRange = displayRange.getModel();
    }


    public double getDuration() {
        return model.duration;
    }

    public void setDuration(double duration) {
        model.duration = duration;
    }

    public TimeRange getFixClipRange() {
        return fixClipRange;
    }

    public void setFixClipRange(TimeRange fixClipRange) {
        this.fixClipRange = fixClipRange;
        model.fixClipRange = fixClipRange.getModel();
    }

    public abstract Object cloneObject();

}
