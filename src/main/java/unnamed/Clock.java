/*
 * Monotonic millisecond clock from System.nanoTime, for intervals, not dates.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class Clock {

    public static long monotonicMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

}
