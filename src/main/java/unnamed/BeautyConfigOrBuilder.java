package unnamed;

/**
 * @see BeautyConfig
 */
public interface BeautyConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

}
