/*
 * Marker interface shared by ProcessorSettings and its Builder, adding no methods.
 */
package unnamed;

public interface ProcessorSettingsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  }
