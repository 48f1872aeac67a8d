/*
 * Holds a label's type, text and start and end span, plus a back reference to the drawer that
 * renders it. TrackLabelDrawer sets that reference and uses the type to choose the row and colour.
 */
package unnamed;

public class TrackLabel {
    private int type;
    private String text = "";
    private int start;
    private int end;

    public int getType() {
        return type;
    }

    public void setOwner(TrackLabelDrawer owner) {
        this.owner = owner;
    }

    public String getText() {
        return text;
    }

    private TrackLabelDrawer owner;

    public TrackLabel(int type, String label, int start, int end) {
        this.start = start;
        this.end = end;
        this.text = label;
        this.type = type;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}
