/*
 * Plain mutable holder for an item's name, change time, path, duration and size, all stored as
 * strings, with a getter and setter for each.
 */
package unnamed;

public class ItemInfo {
    private String name;
    private String modifyTime;
    private String path;
    /**
     * Duration and size are text, so any parsing or formatting happens in the caller.
     */
    private String duration;
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
