/*
 * Holds an image-adjustment protobuf lite message with three float values and four nested
 * sub-messages (two BoundingBox, one Gradient, one Threshold), and converts it to and from the
 * wire format. writeTo and getSerializedSize visit the same fields in the same order and skip the
 * same values, so the reported size matches the bytes written. dynamicMethod is the single entry
 * point the runtime calls to create instances and builders, merge through a visitor, parse a
 * stream and look up the default instance or parser. A shared, immutable DEFAULT_INSTANCE seeds
 * every Builder and the lazily created PARSER. The sub-message getters fall back to their types'
 * default instances when a field is unset.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final  class BeautyConfig extends
        GeneratedMessageLite<BeautyConfig, BeautyConfig.Builder> implements
        BeautyConfigOrBuilder {
    /**
     * Instances are created in the static block, as DEFAULT_INSTANCE, and in the
     * NEW_MUTABLE_INSTANCE case of dynamicMethod.
     */
    private BeautyConfig() {
    }

    /**
     * Field 1 is written only when nonzero, so an explicit 0.0 and an unset value look the same on
     * the wire and both read back as 0.0; -0.0F compares equal to 0F, so a negative zero is also
     * dropped and comes back as +0.0.
     */
    private float brightness;

    private float contrast;

    private float saturation;

    /**
     * Field 4. A null here means unset, and that is the test writeTo and getSerializedSize apply.
     */
    private BoundingBox skinSmooth;

    /**
     * Returns the default instance rather than null when the field is unset, so an empty result
     * can't tell unset from set-but-empty; read the field itself to tell them apart.
     */
    public BoundingBox getSkinSmooth() {
        return skinSmooth == null ? BoundingBox.getDefaultInstance() : skinSmooth;
    }

    /**
     * Field 5, with the same null-means-unset rule as skinSmooth.
     */
    private Gradient tone;
    public Gradient getTone() {
        return tone == null ? Gradient.getDefaultInstance() : tone;
    }
    /**
     * Field 6, with the same null-means-unset rule.
     */
    private Threshold sharpen;
    public Threshold getSharpen() {
        return sharpen == null ? Threshold.getDefaultInstance() : sharpen;
    }

    /**
     * Field 7 uses the same BoundingBox type as skinSmooth but is stored and merged separately.
     */
    private BoundingBox vignette;
    public BoundingBox getVignette() {
        return vignette == null ? BoundingBox.getDefaultInstance() : vignette;
    }

    /**
     * Emits set fields in ascending field-number order. Each float costs 5 bytes (a 1-byte tag
     * plus 4 data bytes). Each sub-message costs its tag, a length varint and the sub-message's
     * own bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.brightness != 0F) {
            output.writeFloat(1, this.brightness);
        }
        if (this.contrast != 0F) {
            output.writeFloat(2, this.contrast);
        }
        if (this.saturation != 0F) {
            output.writeFloat(3, this.saturation);
        }
        // Tests the raw field rather than the getter, because the getter substitutes a default
        // instance; a set but empty sub-message is still written as a tag and a zero length, 2
        // bytes.
        if (this.skinSmooth != null) {
            output.writeMessage(4, this.getSkinSmooth());
        }
        if (this.tone != null) {
            output.writeMessage(5, this.getTone());
        }
        if (this.sharpen != null) {
            output.writeMessage(6, this.getSharpen());
        }
        if (this.vignette != null) {
            output.writeMessage(7, this.getVignette());
        }
    }

    /**
     * Sums the same per-field costs writeTo produces; for example, with only brightness = 1.5 set
     * the result is 5, and adding contrast = 2.0 makes it 10.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // memoizedSerializedSize holds -1 until the first computation; after that the stored total
        // is returned without re-reading the fields.
        if (size != -1) return size;

        size = 0;
        if (this.brightness != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(1, this.brightness);
        }
        if (this.contrast != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(2, this.contrast);
        }
        if (this.saturation != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, this.saturation);
        }
        if (this.skinSmooth != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, this.getSkinSmooth());
        }
        if (this.tone != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, this.getTone());
        }
        if (this.sharpen != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, this.getSharpen());
        }
        if (this.vignette != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, this.getVignette());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The runtime routes every generic operation through this switch, and the meaning of arg0 and
     * arg1 depends on the case; any value not listed ends in UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        // Acts as the stop flag for the parse loop in MERGE_FROM_STREAM; the other cases don't
        // touch it.
        boolean haveField = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BeautyConfig();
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
            // arg0 is the visitor and arg1 the message being combined in. Each float passes its
            // nonzero test as its presence flag, so with the merge visitor a zero in other counts
            // as unset: this.brightness = 1.0 and other.brightness = 0.0 leaves 1.0, while
            // other.brightness = 2.0 replaces it.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                BeautyConfig other = (BeautyConfig) arg1;
                this.brightness = visitor.visitFloat(
                    this.brightness != 0F, this.brightness,
                    other.brightness != 0F, other.brightness);
                this.contrast = visitor.visitFloat(
                    this.contrast != 0F, this.contrast,
                    other.contrast != 0F, other.contrast);
                this.saturation = visitor.visitFloat(
                    this.saturation != 0F, this.saturation,
                    other.saturation != 0F, other.saturation);
                this.skinSmooth = visitor.visitMessage(
                    this.skinSmooth, other.skinSmooth);
                this.tone = visitor.visitMessage(
                    this.tone, other.tone);
                this.sharpen = visitor.visitMessage(
                    this.sharpen, other.sharpen);
                this.vignette = visitor.visitMessage(
                    this.vignette, other.vignette);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until tag 0 or an unskippable tag. Each tag is field number * 8 + wire
            // type; brightness is field 1 with the 32-bit type 5, giving 13. A repeated scalar
            // field keeps its last value.
            case MERGE_FROM_STREAM: {
                CodedInputStream inputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    while (!haveField) {
                        int k = inputStream.readTag();
                        switch (k) {
                            case 0:
                                haveField = true;
                                break;
                            case 13: {
                                this.brightness = inputStream.readFloat();
                                break;
                            }
                            case 21: {
                                this.contrast = inputStream.readFloat();
                                break;
                            }
                            case 29: {
                                this.saturation = inputStream.readFloat();
                                break;
                            }
                            case 34: {
                                // merge into an already present sub-message
                                BoundingBox.Builder subBuilder = null;
                                if (this.skinSmooth != null) {
                                    subBuilder = this.skinSmooth.toBuilder();
                                }
                                // The new payload is parsed on its own and then merged into a
                                // builder of the earlier value. If field 4 arrives twice, fields
                                // absent from the second occurrence keep the first occurrence's
                                // values.
                                this.skinSmooth = inputStream.readMessage(BoundingBox.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.skinSmooth);
                                    this.skinSmooth = (BoundingBox) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 42 = field 5 * 8 + wire type 2 (length-delimited), with the same
                            // merge-on-repeat handling as skinSmooth.
                            case 42:{
                                Gradient.Builder subBuilder = null;
                                if (this.tone != null) {
                                    subBuilder = this.tone.toBuilder();
                                }
                                this.tone = inputStream.readMessage(Gradient.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.tone);
                                    this.tone = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 50 = field 6 * 8 + 2; a repeated occurrence merges into the earlier
                            // Threshold.
                            case 50: {
                                Threshold.Builder subBuilder = null;
                                if (this.sharpen != null) {
                                    subBuilder = this.sharpen.toBuilder();
                                }
                                this.sharpen = inputStream.readMessage(Threshold.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.sharpen);
                                    this.sharpen = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 58 = field 7 * 8 + 2; a repeated occurrence merges into the earlier
                            // BoundingBox.
                            case 58: {
                                BoundingBox.Builder subBuilder = null;
                                if (this.vignette != null) {
                                    subBuilder = this.vignette.toBuilder();
                                }
                                this.vignette = inputStream.readMessage(BoundingBox.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.vignette);
                                    this.vignette = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Unknown tags are skipped and not retained. skipField returns false
                            // for an end-group tag, which also ends the loop.
                            default: {
                                if (!inputStream.skipField(k))
                                    haveField = true;
                                break;
                            }
                        }
                    }
                    return DEFAULT_INSTANCE;
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error travels
                    // inside a RuntimeException; setUnfinishedMessage attaches this partly filled
                    // message to it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is first turned into an InvalidProtocolBufferException
                    // carrying the same message, so both failure paths wrap the same exception
                    // type.
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser on first request with double-checked locking on the class object;
            // because PARSER is volatile, other threads see a fully constructed parser. The parser
            // builds its messages from DEFAULT_INSTANCE.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (BeautyConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite
                                    .DefaultInstanceBasedParser<BeautyConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Starts from DEFAULT_INSTANCE. The constructor is private, so builders come from the
     * NEW_BUILDER case.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
                BeautyConfig, BeautyConfig.Builder> implements
        BeautyConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Shared by the Builder constructor, the parser and the dynamicMethod cases that return it, so
     * it must never be mutated.
     */
    private static final BeautyConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BeautyConfig();
        // Freezing the instance right after construction makes any later write attempt go through
        // a builder copy instead.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * getParserForType reaches the GET_PARSER case of dynamicMethod, so the first call creates
     * PARSER.
     */
    public static Parser<BeautyConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static volatile Parser<BeautyConfig> PARSER;

}// BeautyConfig
