/*
 * Marker interface shared by LayerParams and its Builder, adding no methods.
 */
package unnamed;

public interface LayerParamsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  }
