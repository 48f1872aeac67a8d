/*
 * Pairs a text with an index and a mutable selected flag; the index and text are set only in the
 * constructor.
 */
package unnamed;

public class IndexedText {
    private int index;
    private String text;
    private boolean selected;

    public IndexedText(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
