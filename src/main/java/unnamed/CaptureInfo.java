/*
 * Implements a protobuf-lite message by hand. writeTo and getSerializedSize emit only non-zero
 * fields. dynamicMethod answers the runtime's generic requests: new instances, builders, merge
 * visits, stream parsing, the default instance and the parser. A shared immutable default instance
 * seeds builders and parsing. Builders copy on write, so setting a value never alters a message
 * already built. Stream parsing reads tags until end of input, fills the four known fields and
 * skips the rest.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf-lite message with what the camera reported for the latest capture: arrival time in
 * milliseconds (1), exposure time in microseconds (2), and the sensitivity and analog sensitivity
 * as ratios over the minimum ISO (3, 4). Carried in a frame's RenderConfig as field 3.
 */
public final class CaptureInfo extends GeneratedMessageLite<CaptureInfo, CaptureInfo.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Empty, immutable message created in the static block. newBuilder, parser and
     * GET_DEFAULT_INSTANCE all start from it.
     */
    private static final CaptureInfo DEFAULT_INSTANCE;
    /**
     * Created lazily under double-checked locking in GET_PARSER. It is volatile so other threads
     * see a fully built parser.
     */
    private static volatile Parser<CaptureInfo> PARSER;
    private long timestamp;
    private long exposureTime;
    private float sensitivityRatio;
    private float analogSensitivityRatio;

    private CaptureInfo() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero values are not written, as proto3 treats zero as unset. A message with all four
        // fields at zero serializes to no bytes.
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (exposureTime != 0L) {
            output.writeInt64(2, exposureTime);
        }
        if (sensitivityRatio != 0F) {
            output.writeFloat(3, sensitivityRatio);
        }
        if (analogSensitivityRatio != 0F) {
            output.writeFloat(4, analogSensitivityRatio);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize starts at -1 in GeneratedMessageLite, so the size is computed
        // once and then returned from the cache. Example: timestamp 1 alone costs 2 bytes, one tag
        // byte plus one varint byte.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (timestamp != 0L) {
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (exposureTime != 0L) {
            size += CodedOutputStream.computeInt64Size(2, exposureTime);
        }
        if (sensitivityRatio != 0F) {
            // A present float field always costs 5 bytes: one tag byte plus four fixed bytes.
            size += CodedOutputStream.computeFloatSize(3, sensitivityRatio);
        }
        if (analogSensitivityRatio != 0F) {
            size += CodedOutputStream.computeFloatSize(4, analogSensitivityRatio);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static CaptureInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CaptureInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single entry point the protobuf-lite runtime calls for each generic operation. Any request
     * not listed throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CaptureInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CaptureInfo other = (CaptureInfo) arg1;
                // Each field pair goes to the visitor with a has-value flag, taken here as
                // non-zero. The visitor decides which side wins, and the result is stored back
                // into this message.
                timestamp = visitor.visitLong(timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
                exposureTime = visitor.visitLong(exposureTime != 0L, exposureTime, other.exposureTime != 0L, other.exposureTime);
                sensitivityRatio = visitor.visitFloat(sensitivityRatio != 0F, sensitivityRatio, other.sensitivityRatio != 0F, other.sensitivityRatio);
                analogSensitivityRatio = visitor.visitFloat(analogSensitivityRatio != 0F, analogSensitivityRatio, other.analogSensitivityRatio != 0F, other.analogSensitivityRatio);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is (field number << 3) | wire type. 8 and 16 are fields 1 and 2 as
                        // varints (type 0), 29 and 37 are fields 3 and 4 as 32-bit floats (type
                        // 5), and 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                timestamp = input.readInt64();
                                break;
                            case 16:
                                exposureTime = input.readInt64();
                                break;
                            case 29:
                                sensitivityRatio = input.readFloat();
                                break;
                            case 37:
                                analogSensitivityRatio = input.readFloat();
                                break;
                            default:
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave the loop as a RuntimeException wrapping
                    // InvalidProtocolBufferException, with this partly filled message attached.
                    // Plain I/O errors are wrapped the same way.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked both outside and inside the lock, so the parser is built only once even
                // when several threads ask for it first.
                if (PARSER == null) {
                    synchronized (CaptureInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CaptureInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new CaptureInfo();
        // Frozen once at class load, before newBuilder, parser or getDefaultInstance can hand it
        // out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureInfo, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            // Seeds the builder from the default instance, so unset fields read as zero.
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            // copyOnWrite runs before each write, so a message already returned by build() is
            // copied rather than changed.
            copyOnWrite();
            instance.timestamp = value;
            return this;
        }

        public Builder setExposureTime(long value) {
            copyOnWrite();
            instance.exposureTime = value;
            return this;
        }

        public Builder setSensitivityRatio(float value) {
            copyOnWrite();
            instance.sensitivityRatio = value;
            return this;
        }

        public Builder setAnalogSensitivityRatio(float value) {
            copyOnWrite();
            instance.analogSensitivityRatio = value;
            return this;
        }
    }
}
