package unnamed;

/**
 * A text-only menu entry (the production tab's video / audio switch): an id and a title string
 * resource.
 */
public class MenuItem {

    private final int id;
    private final int titleRes;

    public MenuItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
