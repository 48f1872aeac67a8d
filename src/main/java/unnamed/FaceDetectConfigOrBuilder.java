/*
 * Common interface implemented by both FaceDetectConfig and its Builder.
 */
package unnamed;

public interface FaceDetectConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
