/*
 * Immutable protobuf-lite message holding nine scalar fields numbered 1 to 9: an int32 mode, two
 * bools, two uint32 counts and four floats. Instances come only from the Builder, which copies
 * before each setter, or from parsing, and GeneratedMessageLite routes creation, merging, stream
 * parsing and parser lookup through dynamicMethod. writeTo and getSerializedSize apply the same
 * skip-default test to each field, so the computed size matches the bytes written. RenderConfig
 * embeds this message as its field 1 and reads it through getParser().
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class ColorAdjustParams extends
        GeneratedMessageLite<ColorAdjustParams, ColorAdjustParams.Builder> implements
        ColorAdjustParamsOrBuilder {
    /**
     * Shared empty instance, frozen in the static block; newBuilder and every Builder start from
     * it, and dynamicMethod returns it for default-instance requests.
     */
    private static final ColorAdjustParams DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER with double-checked locking; volatile so a thread that sees it
     * non-null also sees a fully constructed parser.
     */
    private static volatile Parser<ColorAdjustParams> PARSER;
    /**
     * Proto3-style values: zero, false or 0.0F means unset, and such a field is neither written
     * nor counted in the size.
     */
    private int mode_;
    private boolean enabled_;
    private boolean reverse_;
    private int steps_;
    private int offset_;
    private float strength_;
    private float ratio_;
    private float gain_;
    private float bias_;

    private ColorAdjustParams() {
    }

    public int getMode() {
        return this.mode_;
    }

    /**
     * The message setters are private and are reached only through Builder after copyOnWrite, so a
     * built message does not change.
     */
    private void setMode(int mode) {
        this.mode_ = mode;
    }

    public int getSteps() {
        return this.steps_;
    }

    private void setSteps(int steps) {
        this.steps_ = steps;
    }

    public int getOffset() {
        return this.offset_;
    }

    private void setOffset(int offset) {
        this.offset_ = offset;
    }

    public float getStrength() {
        return this.strength_;
    }

    private void setStrength(float strength) {
        this.strength_ = strength;
    }

    public float getRatio() {
        return this.ratio_;
    }

    private void setRatio(float ratio) {
        this.ratio_ = ratio;
    }

    private void setEnabled(boolean enabled) {
        this.enabled_ = enabled;
    }

    private void setGain(float gain) {
        this.gain_ = gain;
    }

    private void setBias(float bias) {
        this.bias_ = bias;
    }

    @Override
    public void writeTo(CodedOutputStream codeout) throws IOException {
        // Fields go out in ascending field-number order, each only when it differs from its
        // default; mode_ is int32, so a negative value is sign-extended to a ten-byte varint.
        if (this.mode_ != 0) {
            codeout.writeInt32(1, this.mode_);
        }

        if (this.enabled_) {
            codeout.writeBool(2, this.enabled_);
        }

        if (this.reverse_) {
            codeout.writeBool(3, this.reverse_);
        }

        if (this.steps_ != 0) {
            // steps_ and offset_ are encoded as uint32, so a negative int goes out as its unsigned
            // value: -1 becomes a five-byte varint of 4294967295.
            codeout.writeUInt32(4, this.steps_);
        }

        if (this.offset_ != 0) {
            codeout.writeUInt32(5, this.offset_);
        }

        // The != 0.0F test is false for -0.0F, so negative zero is dropped like zero, while NaN
        // passes and is written as four fixed bytes.
        if (this.strength_ != 0.0F) {
            codeout.writeFloat(6, this.strength_);
        }

        if (this.ratio_ != 0.0F) {
            codeout.writeFloat(7, this.ratio_);
        }

        if (this.gain_ != 0.0F) {
            codeout.writeFloat(8, this.gain_);
        }

        if (this.bias_ != 0.0F) {
            codeout.writeFloat(9, this.bias_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; the cached total stays valid because
        // the message is frozen once built.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Worked size: mode_ 3, enabled_ true and strength_ 0.5F give 2 (tag plus varint) + 2
            // (tag plus bool) + 5 (tag plus fixed32) = 9 bytes, while mode_ -1 alone costs 1 + 10
            // = 11 bytes.
            if (this.mode_ != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.mode_);
            }

            if (this.enabled_) {
                size += CodedOutputStream.computeBoolSize(2, this.enabled_);
            }

            if (this.reverse_) {
                size += CodedOutputStream.computeBoolSize(3, this.reverse_);
            }

            if (this.steps_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.steps_);
            }

            if (this.offset_ != 0) {
                size += CodedOutputStream.computeUInt32Size(5, this.offset_);
            }

            if (this.strength_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(6, this.strength_);
            }

            if (this.ratio_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(7, this.ratio_);
            }

            if (this.gain_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(8, this.gain_);
            }

            if (this.bias_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(9, this.bias_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Starts a Builder from the shared default; the Builder's first setter copies before writing,
     * so the default stays empty.
     */
    public static ColorAdjustParams.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke invokeMethod, Object firstArg, Object secondArg) {
        switch(invokeMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new ColorAdjustParams();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no list or map fields, so freezing has nothing to do here.
                return null;
            case NEW_BUILDER:
                return new ColorAdjustParams.Builder();
            case VISIT:
                // Each visit call passes "differs from default" as the has-flag; with a merge
                // visitor, a field set in other replaces this one and a default in other leaves it
                // alone. For the bools the value itself is the flag, so other's false never clears
                // a true here.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)firstArg;
                ColorAdjustParams other = (ColorAdjustParams)secondArg;
                this.mode_ = visitor.visitInt(this.mode_ != 0, this.mode_, other.mode_ != 0, other.mode_);
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
                this.reverse_ = visitor.visitBoolean(this.reverse_, this.reverse_, other.reverse_, other.reverse_);
                this.steps_ = visitor.visitInt(this.steps_ != 0, this.steps_, other.steps_ != 0, other.steps_);
                this.offset_ = visitor.visitInt(this.offset_ != 0, this.offset_, other.offset_ != 0, other.offset_);
                this.strength_ = visitor.visitFloat(this.strength_ != 0.0F, this.strength_, other.strength_ != 0.0F, other.strength_);
                this.ratio_ = visitor.visitFloat(this.ratio_ != 0.0F, this.ratio_, other.ratio_ != 0.0F, other.ratio_);
                this.gain_ = visitor.visitFloat(this.gain_ != 0.0F, this.gain_, other.gain_ != 0.0F, other.gain_);
                this.bias_ = visitor.visitFloat(this.bias_ != 0.0F, this.bias_, other.bias_ != 0.0F, other.bias_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream)firstArg;
                ExtensionRegistryLite registry = (ExtensionRegistryLite)secondArg;
                boolean done = false;

                // Reads tag by tag, where a tag is the field number shifted left three bits OR'd
                // with the wire type: 8 is field 1 as a varint and 53 is field 6 as fixed32 (6 <<
                // 3 | 5). A field that occurs twice is simply overwritten, so the last occurrence
                // wins.
                while(!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at end of input, which falls through to ending the
                        // loop.
                        if (tag != 0) {
                            if (tag == 8) {
                                this.mode_ = input.readInt32();
                                continue;
                            }

                            if (tag == 16) {
                                this.enabled_ = input.readBool();
                                continue;
                            }

                            if (tag == 24) {
                                this.reverse_ = input.readBool();
                                continue;
                            }

                            if (tag == 32) {
                                this.steps_ = input.readUInt32();
                                continue;
                            }

                            if (tag == 40) {
                                this.offset_ = input.readUInt32();
                                continue;
                            }

                            if (tag == 53) {
                                this.strength_ = input.readFloat();
                                continue;
                            }

                            if (tag == 61) {
                                this.ratio_ = input.readFloat();
                                continue;
                            }

                            if (tag == 69) {
                                this.gain_ = input.readFloat();
                                continue;
                            }

                            if (tag == 77) {
                                this.bias_ = input.readFloat();
                                continue;
                            }

                            // Unknown fields are skipped; skipField returns false for an end-group
                            // tag, which also stops the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown inside a RuntimeException with the partly
                        // filled message attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException, so callers see one failure type.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            // When parsing finishes, control falls through to this case, breaks out, and
            // DEFAULT_INSTANCE is returned after the switch.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked read skips the monitor once the parser exists; the second check
                // under the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized(ColorAdjustParams.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen at class load, before any builder or parser can use it.
        DEFAULT_INSTANCE = new ColorAdjustParams();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Goes through getParserForType, which reaches GET_PARSER, so it shares the lazily created
     * PARSER.
     */
    public static Parser<ColorAdjustParams> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ColorAdjustParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Wraps a mutable copy of the message: each setter first calls copyOnWrite so neither the
     * default instance nor an already built message is changed, then forwards to the message's
     * private setter and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ColorAdjustParams, ColorAdjustParams.Builder> implements ColorAdjustParamsOrBuilder {
        /**
         * Starts from the shared default; copying waits until the first setter.
         */
        private Builder() {
            super(ColorAdjustParams.DEFAULT_INSTANCE);
        }

        public ColorAdjustParams.Builder setMode(int mode) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setMode(mode);
            return this;
        }

        public ColorAdjustParams.Builder setEnabled(boolean enabled) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setEnabled(enabled);
            return this;
        }

        public ColorAdjustParams.Builder setSteps(int steps) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setSteps(steps);
            return this;
        }

        public ColorAdjustParams.Builder setOffset(int offset) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setOffset(offset);
            return this;
        }

        public ColorAdjustParams.Builder setStrength(float strength) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setStrength(strength);
            return this;
        }

        public ColorAdjustParams.Builder setRatio(float ratio) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setRatio(ratio);
            return this;
        }

        public ColorAdjustParams.Builder setGain(float gain) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setGain(gain);
            return this;
        }

        public ColorAdjustParams.Builder setBias(float bias) {
            this.copyOnWrite();
            ((ColorAdjustParams) instance).setBias(bias);
            return this;
        }
    }
}
