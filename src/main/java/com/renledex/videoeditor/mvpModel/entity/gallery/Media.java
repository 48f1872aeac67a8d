package com.renledex.videoeditor.mvpModel.entity.gallery;

import java.io.Serializable;

/**
 * One picked or pickable file: a picture (type 1) or a video (type 2). The duration is in
 * milliseconds (pictures get a fixed duration), the created time in milliseconds.
 * Two Media are equal when they name the same path, so a Media that came back through an Intent
 * still matches the one in the picked list.
 */
public class Media implements Serializable {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private static final long serialVersionUID = 1L;

    private String path;
    private long duration;
    private long created;
    private int type;
    private int width;
    private int height;
    private String title;

    public Media(String path, long duration, long created, int type) {
        this(path, duration, created, type, 0, 0);
    }

    public Media(String path, long duration, long created, int type, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.created = created;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreated() {
        return created;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Media)) {
            return false;
        }
        Media other = (Media) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
