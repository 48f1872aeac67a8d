package unnamed;

/**
 * One entry of an editor menu row (pro tools, sub-editors, sound, subtitle, emoji, sticker,
 * watermark, doodle): an id the screens switch on, a title string resource and an icon drawable.
 * Selected items are drawn highlighted; hidden items are left unbound.
 */
public class EditorMenuItem {

    private final int id;
    private final int title;
    private final int iconRes;
    private boolean selected;
    private boolean hidden;

    public EditorMenuItem(int id, int title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return hidden;
    }
}
