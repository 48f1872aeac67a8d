/*
 * Empty protobuf-lite message. The lite runtime drives it through dynamicMethod, which makes
 * instances, builders and the shared parser, while writeTo and getSerializedSize report zero
 * bytes. One frozen default instance, built in the static block, stands for every parsed result.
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
 * Protobuf-lite message for the extra settings of a RenderConfig (field 10). The app sets none of its fields, so it declares none: parsing
 * skips whatever fields a sender wrote, and an instance writes no bytes.
 */
public final class ExtraConfig extends GeneratedMessageLite<ExtraConfig, ExtraConfig.Builder>
        implements MessageLiteOrBuilder {
    private static final ExtraConfig DEFAULT_INSTANCE;
    /**
     * Made on the first GET_PARSER request; volatile so that the double-checked lock there hands
     * other threads a fully built parser.
     */
    private static volatile Parser<ExtraConfig> PARSER;

    private ExtraConfig() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // Stores the size in the inherited cache field, so later lookups need no new count.
        memoizedSerializedSize = 0;
        return 0;
    }

    public static ExtraConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ExtraConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExtraConfig();
            case IS_INITIALIZED:
                // Any non-null answer marks the message as initialized, and with no required
                // fields it always is.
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
                    // Stops at end of input (tag 0) or at an end-group tag, for which skipField
                    // returns false; every field read before that is thrown away.
                    while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exception, so a parse error leaves wrapped
                    // and carries this partly read instance.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // Nothing is kept, so the shared default is the result.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ExtraConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ExtraConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Built and frozen here, before parser() or a Builder can reach it; Builder hands it to
        // its superclass as the starting message.
        DEFAULT_INSTANCE = new ExtraConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExtraConfig, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
