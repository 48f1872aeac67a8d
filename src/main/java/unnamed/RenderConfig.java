/*
 * Immutable protobuf-lite message bundling render settings as fields 1 to 10: a nested
 * ColorAdjustParams, a repeated list of BeautyConfig layers, optional CaptureInfo and ExtraConfig
 * messages, two enum numbers and several scalars. The Builder copies before each change and then
 * calls the message's private setters, while parseFrom and MERGE_FROM_STREAM fill a fresh instance
 * from bytes and merge repeated occurrences of nested messages. writeTo and getSerializedSize use
 * the same skip tests for every field, and the size is cached after its first computation.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.DisplayLayout;

import java.io.IOException;

public final class RenderConfig extends GeneratedMessageLite<RenderConfig, RenderConfig.Builder>
      implements RenderConfigOrBuilder {

      private static final RenderConfig DEFAULT_INSTANCE;
      private static volatile Parser<RenderConfig> PARSER;
      /**
       * Used only in VISIT, where a merge ORs other's bits into this one.
       */
      private int bits;
      /**
       * Null means unset: the getter substitutes the default instance and writeTo emits the field
       * only when it is non-null.
       */
      private ColorAdjustParams params;
      /**
       * Starts as the shared empty list, is copied into a modifiable list before the first append,
       * and is frozen again in MAKE_IMMUTABLE.
       */
      private Internal.ProtobufList<BeautyConfig> layers;
      private CaptureInfo overlay;
      /**
       * Holds the enum's wire number rather than the enum, so numbers ColorSpace does not define
       * survive parsing and re-serialization.
       */
      private int colorSpace;
      private boolean mirrored;
      /**
       * A DisplayLayout number, stored the same way as colorSpace and written only when it differs
       * from LAYOUT_NONE's number.
       */
      private int layout;
      private boolean flipped;
      private float alpha;
      private boolean enabled;
      private ExtraConfig extra;

      private RenderConfig() {
            // emptyProtobufList is not modifiable, so ensureLayersMutable or the parser must copy
            // it before anything is added.
            this.layers = emptyProtobufList();
      }

      public ColorAdjustParams getParams() {
            // Never returns null: an unset field reads as ColorAdjustParams' empty default.
            return this.params == null ? ColorAdjustParams.getDefaultInstance() : this.params;
      }

      private void setParams(ColorAdjustParams params) {
            // Null is rejected rather than stored, because null is what marks the field unset.
            if (params == null) {
                  throw new NullPointerException();
            } else {
                  this.params = params;
            }
      }

      private void ensureLayersMutable() {
            // Lists from a built or default message are frozen; mutableCopy gives a modifiable
            // list with the same elements.
            if (!this.layers.isModifiable()) {
                  this.layers = GeneratedMessageLite.mutableCopy(this.layers);
            }

      }

      private void addAllLayers(Iterable<? extends BeautyConfig> values) {
            this.ensureLayersMutable();
            // Appends in iteration order after any existing layers instead of replacing them.
            addAll(values, this.layers);
      }

      public CaptureInfo getOverlay() {
            return this.overlay == null ? CaptureInfo.getDefaultInstance() : this.overlay;
      }

      private void setOverlay(CaptureInfo overlay) {
            if (overlay == null) {
                  throw new NullPointerException();
            } else {
                  this.overlay = overlay;
            }
      }

      private void setColorSpace(ColorSpace space) {
            if (space == null) {
                  throw new NullPointerException();
            } else {
                  // Stores the number from space.getNumber(), not the enum itself.
                  this.colorSpace = space.getNumber();
            }
      }

      private void setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
      }

      private void setFlipped(boolean flipped) {
            this.flipped = flipped;
      }

      private void setAlpha(float alpha) {
            this.alpha = alpha;
      }

      private void setEnabled(boolean enabled) {
            this.enabled = enabled;
      }

      public ExtraConfig getExtra() {
            return this.extra == null ? ExtraConfig.getDefaultInstance() : this.extra;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, each only when set or non-default;
            // getSerializedSize applies the identical tests.
            if (this.params != null) {
                  output.writeMessage(1, this.getParams());
            }

            // Each layer becomes its own field-2 record in list order; an empty list writes
            // nothing.
            for(int index = 0; index < this.layers.size(); ++index) {
                  output.writeMessage(2, this.layers.get(index));
            }

            if (this.overlay != null) {
                  output.writeMessage(3, this.getOverlay());
            }

            // The default compared here is ColorSpace.kBt601VideoRange's number, so a config set
            // to that color space produces no field-4 bytes.
            if (this.colorSpace != ColorSpace.kBt601VideoRange.getNumber()) {
                  output.writeEnum(4, this.colorSpace);
            }

            if (this.mirrored) {
                  output.writeBool(5, this.mirrored);
            }

            if (this.layout != DisplayLayout.LAYOUT_NONE.getNumber()) {
                  output.writeEnum(6, this.layout);
            }

            if (this.flipped) {
                  output.writeBool(7, this.flipped);
            }

            // As in ColorAdjustParams, 0.0F and -0.0F are skipped while NaN is written.
            if (this.alpha != 0.0F) {
                  output.writeFloat(8, this.alpha);
            }

            if (this.enabled) {
                  output.writeBool(9, this.enabled);
            }

            if (this.extra != null) {
                  output.writeMessage(10, this.getExtra());
            }

      }

      @Override
      public int getSerializedSize() {
            // -1 marks the size as not yet computed; the cached value stays valid because the
            // message is frozen after build.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                  return size;
            } else {
                  size = 0;
                  if (this.params != null) {
                        size = 0 + CodedOutputStream.computeMessageSize(1, this.getParams());
                  }

                  for(int index = 0; index < this.layers.size(); ++index) {
                        // computeMessageSize counts the tag, the length varint and the nested
                        // bytes: a layer of 5 bytes adds 1 + 1 + 5 = 7, and three such layers add
                        // 21.
                        size += CodedOutputStream.computeMessageSize(2, this.layers.get(index));
                  }

                  if (this.overlay != null) {
                        size += CodedOutputStream.computeMessageSize(3, this.getOverlay());
                  }

                  if (this.colorSpace != ColorSpace.kBt601VideoRange.getNumber()) {
                        size += CodedOutputStream.computeEnumSize(4, this.colorSpace);
                  }

                  if (this.mirrored) {
                        size += CodedOutputStream.computeBoolSize(5, this.mirrored);
                  }

                  if (this.layout != DisplayLayout.LAYOUT_NONE.getNumber()) {
                        size += CodedOutputStream.computeEnumSize(6, this.layout);
                  }

                  if (this.flipped) {
                        size += CodedOutputStream.computeBoolSize(7, this.flipped);
                  }

                  if (this.alpha != 0.0F) {
                        size += CodedOutputStream.computeFloatSize(8, this.alpha);
                  }

                  if (this.enabled) {
                        size += CodedOutputStream.computeBoolSize(9, this.enabled);
                  }

                  if (this.extra != null) {
                        size += CodedOutputStream.computeMessageSize(10, this.getExtra());
                  }

                  this.memoizedSerializedSize = size;
                  return size;
            }
      }

      /**
       * Parses a whole message through the default instance's parser; malformed input throws
       * InvalidProtocolBufferException.
       */
      public static RenderConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      }

      public static RenderConfig.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke invokeMethod, Object firstArg, Object secondArg) {
            switch (invokeMethod) {
                  case NEW_MUTABLE_INSTANCE:
                        return new RenderConfig();
                  case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                  case MAKE_IMMUTABLE:
                        // Freezing the message freezes layers too, so later appends must go
                        // through a copy.
                        this.layers.makeImmutable();
                        return null;
                  case NEW_BUILDER:
                        return new Builder();
                  case VISIT:
                        Visitor visitor = (Visitor) firstArg;
                        RenderConfig other = (RenderConfig) secondArg;
                        // Nested messages merge recursively through the visitor, and with a merge
                        // visitor other's layers are added to this list.
                        this.params = visitor.visitMessage(this.params, other.params);
                        this.layers = visitor.visitList(this.layers, other.layers);
                        this.overlay = visitor.visitMessage(this.overlay, other.overlay);
                        // Scalar has-flags are "value != 0", or the value itself for bools, so
                        // with a merge visitor only other's nonzero or true values overwrite.
                        this.colorSpace = visitor.visitInt(this.colorSpace != 0, this.colorSpace, other.colorSpace != 0, other.colorSpace);
                        this.mirrored = visitor.visitBoolean(this.mirrored, this.mirrored, other.mirrored, other.mirrored);
                        this.layout = visitor.visitInt(this.layout != 0, this.layout, other.layout != 0, other.layout);
                        this.flipped = visitor.visitBoolean(this.flipped, this.flipped, other.flipped, other.flipped);
                        this.alpha = visitor.visitFloat(this.alpha != 0.0F, this.alpha, other.alpha != 0.0F, other.alpha);
                        this.enabled = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                        this.extra = visitor.visitMessage(this.extra, other.extra);
                        if (visitor == MergeFromVisitor.INSTANCE) {
                              this.bits |= other.bits;
                        }

                        return this;
                  case MERGE_FROM_STREAM:
                        CodedInputStream input = (CodedInputStream) firstArg;
                        ExtensionRegistryLite registry = (ExtensionRegistryLite) secondArg;

                        boolean done = false;
                        // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, 32 is
                        // field 4 as a varint, 69 is field 8 as fixed32 (8 << 3 | 5) and 82 is
                        // field 10 length-delimited.
                        while (!done) {
                              try {
                                    int tag = input.readTag();
                                    ColorAdjustParams.Builder paramsBuilder;
                                    CaptureInfo.Builder overlayBuilder;
                                    ExtraConfig.Builder extraBuilder;
                                    switch (tag) {
                                          case 0:
                                                done = true;
                                                break;
                                          case 10:
                                                paramsBuilder = null;
                                                // A second field-1 record is merged into params
                                                // instead of replacing it: a first record with mode
                                                // 2 and a second with steps 4 leave params holding
                                                // both values.
                                                if (this.params != null) {
                                                      paramsBuilder = this.params.toBuilder();
                                                }

                                                this.params = input.readMessage(ColorAdjustParams.getParser(), registry);
                                                if (paramsBuilder != null) {
                                                      paramsBuilder.mergeFrom(this.params);
                                                      // buildPartial produces the merged nested message
                                                      // without running an initialization check.
                                                      this.params = (ColorAdjustParams)paramsBuilder.buildPartial();
                                                }
                                                break;
                                          case 18:
                                                // Every field-2 record appends one BeautyConfig,
                                                // copying the list first while it is still the
                                                // shared unmodifiable one.
                                                if (!this.layers.isModifiable()) {
                                                      this.layers = GeneratedMessageLite.mutableCopy(this.layers);
                                                }

                                                this.layers.add(input.readMessage(BeautyConfig.parser(), registry));
                                                break;
                                          case 26:
                                                overlayBuilder = null;
                                                if (this.overlay != null) {
                                                      overlayBuilder = this.overlay.toBuilder();
                                                }

                                                this.overlay = input.readMessage(CaptureInfo.parser(), registry);
                                                if (overlayBuilder != null) {
                                                      overlayBuilder.mergeFrom(this.overlay);
                                                      this.overlay = (CaptureInfo)overlayBuilder.buildPartial();
                                                }
                                                break;
                                          case 32:
                                                // readEnum stores the raw number, including numbers
                                                // ColorSpace does not define; when a scalar field
                                                // repeats, the last value read wins.
                                                this.colorSpace = input.readEnum();
                                                break;
                                          case 40:
                                                this.mirrored = input.readBool();
                                                break;
                                          case 48:
                                                this.layout = input.readEnum();
                                                break;
                                          case 56:
                                                this.flipped = input.readBool();
                                                break;
                                          case 69:
                                                this.alpha = input.readFloat();
                                                break;
                                          case 72:
                                                this.enabled = input.readBool();
                                                break;
                                          case 82:
                                                extraBuilder = null;
                                                if (this.extra != null) {
                                                      extraBuilder = this.extra.toBuilder();
                                                }

                                                this.extra = input.readMessage(ExtraConfig.parser(), registry);
                                                if (extraBuilder != null) {
                                                      extraBuilder.mergeFrom(this.extra);
                                                      this.extra = (ExtraConfig)extraBuilder.buildPartial();
                                                }
                                                break;
                                          default:
                                                // Unknown fields are skipped; an end-group tag makes
                                                // skipField return false and ends parsing, as tag 0
                                                // does.
                                                if (!input.skipField(tag)) {
                                                      done = true;
                                                }
                                    }
                              } catch (InvalidProtocolBufferException e) {
                                    // Failures carry the partly parsed message, and a plain
                                    // IOException is first wrapped in an
                                    // InvalidProtocolBufferException.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                              } catch (IOException e) {
                                    throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                              }
                        }
                  // After the parse loop ends, control falls through to here and returns
                  // DEFAULT_INSTANCE.
                  case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                  case GET_PARSER:
                        // Double-checked locking on the volatile PARSER so concurrent first calls
                        // still create only one parser.
                        if (PARSER == null) {
                              synchronized(RenderConfig.class) {
                                    if (PARSER == null) {
                                          PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    }
                              }
                        }

                        return PARSER;
                  default:
                        throw new UnsupportedOperationException();
            }
      }

      static {
            // Frozen at class load so its empty layer list is unmodifiable before any Builder
            // starts from it.
            DEFAULT_INSTANCE = new RenderConfig();
            DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Every mutating method calls copyOnWrite first so neither the shared default nor an already
       * built message changes, then forwards to the message's private setter and returns this.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<RenderConfig, RenderConfig.Builder> implements RenderConfigOrBuilder {
            private Builder() {
                  super(RenderConfig.DEFAULT_INSTANCE);
            }

            public ColorAdjustParams getParams() {
                  // Reads the current instance without copying, so it reflects the setters already
                  // applied.
                  return ((RenderConfig) instance).getParams();
            }

            public RenderConfig.Builder setParams(ColorAdjustParams params) {
                  // A null argument throws NullPointerException from the message setter, after
                  // copyOnWrite has already run.
                  this.copyOnWrite();
                  ((RenderConfig) instance).setParams(params);
                  return this;
            }

            public RenderConfig.Builder addAllLayers(Iterable<? extends BeautyConfig> values) {
                  // Adds to the layers already present; calling twice with the same values adds
                  // them twice.
                  this.copyOnWrite();
                  ((RenderConfig) instance).addAllLayers(values);
                  return this;
            }

            public RenderConfig.Builder setOverlay(CaptureInfo overlay) {
                  this.copyOnWrite();
                  ((RenderConfig) instance).setOverlay(overlay);
                  return this;
            }

            public RenderConfig.Builder setColorSpace(ColorSpace space) {
                  // Stores the enum's number; a null space throws NullPointerException.
                  this.copyOnWrite();
                  ((RenderConfig) instance).setColorSpace(space);
                  return this;
            }

            public RenderConfig.Builder setMirrored(boolean mirrored) {
                  this.copyOnWrite();
                  ((RenderConfig) instance).setMirrored(mirrored);
                  return this;
            }

            public RenderConfig.Builder setFlipped(boolean flipped) {
                  this.copyOnWrite();
                  ((RenderConfig) instance).setFlipped(flipped);
                  return this;
            }

            public RenderConfig.Builder setAlpha(float alpha) {
                  this.copyOnWrite();
                  ((RenderConfig) instance).setAlpha(alpha);
                  return this;
            }

            public RenderConfig.Builder setEnabled(boolean enabled) {
                  this.copyOnWrite();
                  ((RenderConfig) instance).setEnabled(enabled);
                  return this;
            }
      }
}
