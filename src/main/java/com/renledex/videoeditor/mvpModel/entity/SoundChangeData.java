package com.renledex.videoeditor.mvpModel.entity;

/**
 * One voice-change preset: the engine's audio change type code and its display title. The select
 * flag marks the highlighted row of the preset list.
 */
public class SoundChangeData {
    private int audioChangeType;
    private String title;
    private boolean select;

    public SoundChangeData(int audioChangeType, String title) {
        this.audioChangeType = audioChangeType;
        this.title = title;
    }

    public int getAudioChangeType() {
        return audioChangeType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
