/*
 * Marker interface shared by BoundingBox and its Builder, adding no methods.
 */
package unnamed;

public interface BoundingBoxOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  }
