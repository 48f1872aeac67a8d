/*
 * Field-less protobuf-lite message. dynamicMethod answers the lite runtime's requests for new
 * instances, builders, the default and the parser, and writeTo and getSerializedSize give zero
 * bytes. Parsing always yields the single immutable default made in the static block.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf-lite message for the tone setting of a BeautyConfig (field 5). The app sets none of its fields, so it declares none: parsing
 * skips whatever fields a sender wrote, and an instance writes no bytes.
 */
public final class Gradient extends GeneratedMessageLite<Gradient, Gradient.Builder>
        implements MessageLiteOrBuilder {
    private static final Gradient DEFAULT_INSTANCE;
    /**
     * Set lazily under the class lock in GET_PARSER; volatile so a thread that sees it non-null
     * also sees the finished parser.
     */
    private static volatile Parser<Gradient> PARSER;

    private Gradient() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // Caches the zero size in the inherited field so the runtime need not count again.
        memoizedSerializedSize = 0;
        return 0;
    }

    public static Gradient getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Gradient> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Gradient();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized, which always holds with no
                // required fields.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                return this;
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    int tag;
                    // Skips every field until tag 0 (end of input) or an end-group tag, where
                    // skipField returns false.
                    while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors travel wrapped in an unchecked exception, since dynamicMethod
                    // declares none, with this partial instance attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // No field survives parsing, so the shared default is the result.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Gradient.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Gradient>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Made and frozen before any getter, parser or Builder reads it; Builder starts from it.
        DEFAULT_INSTANCE = new Gradient();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Gradient, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
