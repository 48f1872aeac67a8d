/*
 * Supplies the current display orientation angle as an int on demand.
 */
package unnamed;

public interface DisplayOrientationProvider {
    int getDisplayOrientationAngle();
}
