/*
 * An ordered collection of TrackElement objects backed by a CopyOnWriteArrayList and exposed as a
 * List through AbstractList. Drawing walks from first to last, so later elements paint over
 * earlier ones. Touch dispatch walks from last to first, so the topmost element sees events first.
 * Down, up, scroll, tap and fling stop at the first element that handles them. Move, cancel and
 * end reach every element. Because each loop iterates a snapshot, elements can be added or removed
 * while a draw or dispatch is running.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackElementList extends AbstractList<TrackElement> {
    /**
     * Each add, set or remove copies the backing array. Reads and iteration need no locking.
     */
    private final CopyOnWriteArrayList<TrackElement> elements = new CopyOnWriteArrayList<>();

    @Override
    public void add(int index, TrackElement element) {
        // AbstractList's add(element) calls add(size(), element), so appends also pass through
        // insertElement's null check.
        this.insertElement(index, element);
    }

    /**
     * Walks the list from last to first, using a ListIterator started at size. The iterator reads
     * a snapshot, and its remove throws UnsupportedOperationException, because
     * CopyOnWriteArrayList iterators do not support changes.
     */
    public Iterable<TrackElement> reverseIterable() {
        return new Iterable<TrackElement>() {
            @Override
            public java.util.Iterator<TrackElement> iterator() {
                ListIterator<TrackElement> iterator = elements.listIterator(elements.size());
                return new Iterator<TrackElement>() {
                    @Override
                    public boolean hasNext() {
                        return iterator.hasPrevious();
                    }

                    @Override
                    public TrackElement next() {
                        return previousElement();
                    }

                    @Override
                    public void remove() {
                        iterator.remove();
                    }

                    public TrackElement previousElement() {
                        return iterator.previous();
                    }
                };
            }
        };
    }

    @Override
    public TrackElement get(int index) {
        return elementAt(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /**
     * Returns the backing list itself, so adds made through it skip insertElement's null check.
     */
    public List<TrackElement> asList() {
        return elements;
    }

    /**
     * Null and disabled elements are skipped. Visibility is not checked when drawing.
     */
    public void drawElements(Canvas canvas, TimeAxisView timeAxisView) {
        for (TrackElement element : elements) {
            if (element != null && element.isEnabled()) {
                element.draw(canvas, timeAxisView, false);
            }
        }
    }

    /**
     * The last element is asked first. The first true ends the dispatch, and later-checked
     * elements never see the event.
     */
    public boolean dispatchTouchDown(MotionEvent event, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            if (element.onTouchDown(event, timeAxisView)) {
                return true;
            }
        }

        return false;
    }

    public boolean dispatchTouchUp(MotionEvent event, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            if (element.onTouchUp(event, timeAxisView)) {
                return true;
            }
        }

        return false;
    }

    public boolean dispatchScroll(MotionEvent event, MotionEvent e2, float distanceX, float distanceY, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            if (element.onScroll(event, e2, distanceX, distanceY, timeAxisView)) {
                return true;
            }
        }

        return false;
    }

    public boolean dispatchSingleTap(MotionEvent event, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            if (element.onSingleTap(event, timeAxisView)) {
                return true;
            }
        }
        return false;
    }

    public boolean dispatchFling(MotionEvent event, MotionEvent e2, float distanceX, float distanceY, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            if (element.onFling(event, e2, distanceX, distanceY, timeAxisView)) {
                return true;
            }
        }

        return false;
    }

    public void dispatchTouchCancel(MotionEvent event, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            element.onTouchCancel(event, timeAxisView);
        }
    }

    /**
     * Every visible element receives the move, even after one has handled it. The result is true
     * if any of them returned true.
     */
    public boolean dispatchTouchMove(MotionEvent event, TimeAxisView timeAxisView) {
        boolean isHandled = false;

        for (TrackElement element : reverseIterable()) {
            if (element.isVisible() && element.onTouchMove(event, timeAxisView)) {
                isHandled = true;
            }
        }

        return isHandled;
    }

    /**
     * Every element gets the end event regardless of visibility or enabled state, in reverse
     * order.
     */
    public void dispatchTouchEnd(MotionEvent event, TimeAxisView timeAxisView) {
        for (TrackElement element : reverseIterable()) {
            element.onTouchEnd(event, timeAxisView);
        }
    }

    public TrackElement elementAt(int index) {
        return elements.get(index);
    }

    /**
     * A null element is not added and nothing is thrown, so the size stays the same. An index
     * outside 0 to size throws from the backing list.
     */
    public void insertElement(int index, TrackElement element) {
        if (element == null) {
            new Exception();
        } else {
            elements.add(index, element);
        }
    }

    public TrackElement removeElementAt(int index) {
        return elements.remove(index);
    }

    /**
     * A null element returns null and leaves the slot as it was. Otherwise the call returns the
     * element previously at that index.
     */
    public TrackElement replaceElement(int index, TrackElement element) {
        if (element == null) {
            new Exception();
            return null;
        } else {
            return elements.set(index, element);
        }
    }

    /**
     * Overriding remove and set, along with add, makes the AbstractList view modifiable.
     */
    @Override
    public TrackElement remove(int index) {
        return removeElementAt(index);
    }

    @Override
    public TrackElement set(int index, TrackElement element) {
        return replaceElement(index, element);
    }
}
