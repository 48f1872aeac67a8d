/*
 * Holds face-detection settings as a protobuf lite message: an enum mode, three floats and a
 * tracking flag. Callers set them through Builder, whose setters call copyOnWrite and then this
 * class's private setters. writeTo and getSerializedSize emit fields 1–5 in order and skip default
 * values. dynamicMethod handles creation, visitor merging, stream parsing and lazy parser
 * creation, all anchored on the frozen DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.kwai.camerasdk.models.FaceDetectMode;

import java.io.IOException;

public final  class FaceDetectConfig extends GeneratedMessageLite<FaceDetectConfig, FaceDetectConfig.Builder> implements FaceDetectConfigOrBuilder {
    private FaceDetectConfig() {
    }

    /**
     * Field 1, holding FaceDetectMode's number; writeTo treats kNormal's number as the default and
     * leaves it out.
     */
    private int detectMode;
    /**
     * A null value throws NullPointerException and leaves detectMode unchanged.
     */
    private   void setDetectMode(FaceDetectMode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.detectMode = value.getNumber();
    }

    /**
     * Fields 2–4 (smoothness, sensitivity, threshold) are dropped when they compare equal to 0F,
     * which includes -0.0F.
     */
    private float smoothness;
    private   void setSmoothness(float value) {
        this.smoothness = value;
    }

    private float sensitivity;
    private   void setSensitivity(float value) {
        this.sensitivity = value;
    }

    private float threshold;
    private   void setThreshold(float value) {
        this.threshold = value;
    }

    /**
     * Field 5; false is not written.
     */
    private boolean enableTracking;
    private   void setEnableTracking(boolean value) {
        this.enableTracking = value;
    }

    /**
     * For example, a non-default mode with a number below 128, threshold = 0.5 and tracking on
     * gives 2 + 5 + 2 = 9 bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        if (this.detectMode != FaceDetectMode.kNormal.getNumber()) {
            output.writeEnum(1, this.detectMode);
        }
        if (this.smoothness != 0F) {
            output.writeFloat(2, this.smoothness);
        }
        if (this.sensitivity != 0F) {
            output.writeFloat(3, this.sensitivity);
        }
        if (this.threshold != 0F) {
            output.writeFloat(4, this.threshold);
        }
        if (this.enableTracking != false) {
            output.writeBool(5, this.enableTracking);
        }
    }

    /**
     * Mirrors writeTo's per-field costs and caches the total in memoizedSerializedSize, where -1
     * means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (this.detectMode != FaceDetectMode.kNormal.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, this.detectMode);
        }
        if (this.smoothness != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, this.smoothness);
        }
        if (this.sensitivity != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, this.sensitivity);
        }
        if (this.threshold != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(4, this.threshold);
        }
        if (this.enableTracking != false) {
            size += CodedOutputStream
                    .computeBoolSize(5, this.enableTracking);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns a builder whose fields all hold the default instance's values.
     */
    public static FaceDetectConfig.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        // Stop flag for the MERGE_FROM_STREAM loop; the other cases don't use it.
        boolean haveField = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new FaceDetectConfig();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Presence is the nonzero test for numbers and the value itself for enableTracking, so
            // under the merge visitor a false in other never clears a true here.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FaceDetectConfig other = (FaceDetectConfig) arg1;
                this.detectMode = visitor.visitInt(
                    this.detectMode != 0, this.detectMode,
                    other.detectMode != 0, other.detectMode);
                this.smoothness = visitor.visitFloat(
                    this.smoothness != 0F, this.smoothness,
                    other.smoothness != 0F, other.smoothness);
                this.sensitivity = visitor.visitFloat(
                    this.sensitivity != 0F, this.sensitivity,
                    other.sensitivity != 0F, other.sensitivity);
                this.threshold = visitor.visitFloat(
                    this.threshold != 0F, this.threshold,
                    other.threshold != 0F, other.threshold);
                this.enableTracking = visitor.visitBoolean(
                    this.enableTracking != false, this.enableTracking,
                    other.enableTracking != false, other.enableTracking);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Tags are field * 8 + wire type: 8 is field 1 as a varint, 21, 29 and 37 are fields
            // 2–4 with the 32-bit type 5, and 40 is field 5 as a varint.
            case MERGE_FROM_STREAM: {
                CodedInputStream inputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    while (!haveField) {
                        int k = inputStream.readTag();
                        switch (k) {
                            case 0: haveField = true;

                                break;
                            case 8:{
                                // Stores the raw enum number, including numbers FaceDetectMode
                                // does not define.
                                this.detectMode = inputStream.readEnum();

                                break;
                            }
                            case 21: {
                                this.smoothness = inputStream.readFloat();

                                break;
                            }
                            case 29: {
                                this.sensitivity = inputStream.readFloat();

                                break;
                            }
                            case 37: {
                                this.threshold = inputStream.readFloat();

                                break;
                            }
                            case 40: {
                                this.enableTracking = inputStream.readBool();

                                break;
                            }
                            // Unknown fields are skipped and not kept. An end-group tag makes
                            // skipField return false, which ends the loop.
                            default: {
                                if (!inputStream.skipField(k))
                                    haveField = true;
                                break;
                            }
                        }
                    }
                    return DEFAULT_INSTANCE;
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions; the partly
                    // parsed message rides along on the exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // An I/O failure is converted into the same exception type first, with its
                    // message kept.
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser once, using double-checked locking on the class and the volatile
            // PARSER field.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (FaceDetectConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite
                                    .DefaultInstanceBasedParser<FaceDetectConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Each setter runs copyOnWrite before delegating to the message's private setter and returns
     * this for chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
                                FaceDetectConfig, Builder>
            implements
        FaceDetectConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>.detectMode = 1;</code>
         */
        public  Builder setDetectMode(FaceDetectMode value) {
            // If value is null, the copy has already been made when the private setter throws
            // NullPointerException.
            copyOnWrite();
            ((FaceDetectConfig) instance).setDetectMode(value);
            return this;
        }

        /**
         * <code>smoothness = 2;</code>
         */
        public  Builder setSmoothness(float value) {
            copyOnWrite();
            ((FaceDetectConfig) instance).setSmoothness(value);
            return this;
        }

        /**
         * <code>sensitivity = 3;</code>
         */
        public  Builder setSensitivity(float value) {
            copyOnWrite();
            ((FaceDetectConfig) instance).setSensitivity(value);
            return this;
        }

        /**
         * <code>threshold = 4;</code>
         */
        public  Builder setThreshold(float value) {
            copyOnWrite();
            ((FaceDetectConfig) instance).setThreshold(value);
            return this;
        }

        /**
         * <code>enableTracking = 5;</code>
         */
        public  Builder setEnableTracking(boolean value) {
            copyOnWrite();
            ((FaceDetectConfig) instance).setEnableTracking(value);
            return this;
        }

    }

    /**
     * The frozen instance behind newBuilder, the parser and the GET_DEFAULT_INSTANCE case.
     */
    private static final FaceDetectConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FaceDetectConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<FaceDetectConfig> PARSER;
}
