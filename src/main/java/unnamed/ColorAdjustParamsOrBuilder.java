/*
 * Implemented by ColorAdjustParams and its Builder; declares no accessors of its own.
 */
package unnamed;

public interface ColorAdjustParamsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
