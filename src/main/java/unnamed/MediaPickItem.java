/*
 * Plain data holder pairing a picked Media with a label, an index and a count; ProVideoTask
 * creates an empty one each time a single item is picked.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

public class MediaPickItem {
    private Media media;
    private String label;
    private int index;
    private int count;

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
