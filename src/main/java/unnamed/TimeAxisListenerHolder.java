/*
 * Keeps a fixed TimeAxisView and forwards listener registration to it through addListener.
 */
package unnamed;

import com.renledex.audio.track.axis.TimeAxisView;

public class TimeAxisListenerHolder {
    protected final TimeAxisView timeAxisView;

    public TimeAxisListenerHolder(TimeAxisView timeAxisView) {
        this.timeAxisView = timeAxisView;
    }

    public void addListener(TimeAxisView.TimeAxisListener listener) {
        this.timeAxisView.addTimeListener(listener);
    }
}
