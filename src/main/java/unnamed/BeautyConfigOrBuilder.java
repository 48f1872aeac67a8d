package unnamed;

/**
 * @see BeautyConfig
 */
public interface BeautyConfigOrBuilder extends LiteMessageOrBuilder {

}
