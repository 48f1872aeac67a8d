/*
 * Implements every TimeAxisListener callback as empty, so a subclass can override only the events
 * it needs.
 */
package unnamed;

import com.renledex.audio.track.axis.TimeAxisView;

public class TimeAxisListenerAdapter implements TimeAxisView.TimeAxisListener {
    @Override
    public void onScroll() {

    }

    @Override
    public void onDown(float progress) {

    }

    @Override
    public void onUp(float progress) {

    }

    @Override
    public void onFling() {

    }

    @Override
    public void onUpdate(TimeAxisView view) {

    }

    @Override
    public void onTap() {

    }
}
