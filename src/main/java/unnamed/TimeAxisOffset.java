/*
 * Stores two pixel offsets for a TimeAxisView and reports their sum. Both start at zero and are
 * set independently. The view field is stored but not read here.
 */
package unnamed;

import com.renledex.audio.track.axis.TimeAxisView;

public class TimeAxisOffset {
    private int baseOffset;
    private int extraOffset;
    private TimeAxisView timeAxisView;

    public int getExtraOffset() {
        return this.extraOffset;
    }

    public void setExtraOffset(int offset) {
        this.extraOffset = offset;
    }

    public TimeAxisOffset(TimeAxisView view) {
        this.timeAxisView = view;
    }

    public int getBaseOffset() {
        return this.baseOffset;
    }

    /**
     * For example, base 120 and extra -20 give 100. The int addition has no overflow check.
     */
    public int getTotalOffset() {
        return this.baseOffset + this.extraOffset;
    }

    public void setBaseOffset(int offset) {
        this.baseOffset = offset;
    }
}
