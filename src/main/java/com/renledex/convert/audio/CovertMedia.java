/*
 * Holds the folder, title and duration of one media item and derives two sibling output paths,
 * .mp4 and .mp3, from the folder and title when it is constructed; the object is Serializable.
 */
package com.renledex.convert.audio;

import java.io.File;
import java.io.Serializable;

public class CovertMedia implements Serializable {

    private String parentPath;
    private String mp3Path;
    private String mp4Path;
    private String title;
    private double duration;

    public CovertMedia(String parentPath,String title,double duration) {
        this.parentPath = parentPath;
        this.title = title;
        this.duration = duration;
        // Both paths append the fixed suffix "FY" to the title, e.g. parent "/a" and title "song"
        // give "/a/songFY.mp4" and "/a/songFY.mp3".
        this.mp4Path = parentPath+File.separator+title+"FY"+".mp4";
        this.mp3Path = parentPath+File.separator+title+"FY"+".mp3";
    }

    public String getMp4Path() {
        return mp4Path;
    }

    public String getTitlePath() {
        return parentPath+File.separator+title;
    }
    public String getMp3Path() {
        return mp3Path;
    }

    public String getParentPath() {
        return parentPath;
    }
    public String getTitle() {
        return title;
    }

    /**
     * Unlike getMp3Path, this is a bare name with no folder and no "FY" suffix, e.g. "song.mp3".
     */
    public String getMp3Name() {
        return title+".mp3";
    }
}
