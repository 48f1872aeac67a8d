package unnamed;

/**
 * One cell of the main screen menus (pro, quick video, quick audio, media): an id the editor tab
 * switches on, a title string resource, an icon drawable and the colour that tints icon and title.
 */
public class ProMenuItem {

    private final int id;
    private final int title;
    private final int iconRes;
    private final int colorRes;

    public ProMenuItem(int id, int title, int iconRes, int colorRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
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

    public int getColorRes() {
        return colorRes;
    }
}
