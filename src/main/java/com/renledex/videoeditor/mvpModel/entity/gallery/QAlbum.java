/*
 * Holds one gallery album's name, path, surface string and file count, and orders albums by name
 * with a locale-aware Collator so sorted album lists follow the device language rather than raw
 * character codes.
 */
package com.renledex.videoeditor.mvpModel.entity.gallery;

import java.text.Collator;

public class QAlbum implements Comparable<QAlbum>{

    private String mName;
    private String mPath;
    private String mSurface;
    private int mNumOfFiles;

    /**
     * One collator is shared by every album and is fixed to the default locale when the class
     * loads, so a later locale change does not alter the ordering.
     */
    private static Collator NAME_COLLATOR = Collator.getInstance();

    public QAlbum(String name, String path) {
        mName = name;
        mPath = path;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public String getSurface() {
        return mSurface;
    }

    public void setSurface(String surface) {
        mSurface = surface;
    }

    public int getNumOfFiles() {
        return mNumOfFiles;
    }

    public void setNumOfFiles(int numOfFiles) {
        mNumOfFiles = numOfFiles;
    }

    @Override
    public int compareTo(QAlbum another) {
        // Only the names are compared, so two albums with equal names rank as 0 even when their
        // paths differ.
        return NAME_COLLATOR.compare(mName, another.mName);
    }
}
