/*
 * Common interface implemented by both CameraConfig and its Builder.
 */
package unnamed;

public interface CameraConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

}
