/*
 * Mutable holder for preview and picture sizes, rotation, display angle and mirroring.
 */
package unnamed;

public class CameraParams {
    public CameraSize previewSize;
    public CameraSize pictureSize;
    public int rotation;
    public int displayAngle;
    public boolean mirrored;
}
