/*
 * Marker interface shared by ProcessorPipeline and its Builder, adding no methods.
 */
package unnamed;

public interface ProcessorPipelineOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  }
