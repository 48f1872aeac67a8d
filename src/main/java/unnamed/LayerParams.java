/*
 * Holds a text label plus float, int and long values as a protocol buffer lite message and
 * converts them to and from the wire format. writeTo and getSerializedSize check the fields in the
 * same order with the same tests, leaving out the empty label and every zero number. Parsing
 * enters through parseFrom, which passes the default instance to the library; the library then
 * drives the MERGE_FROM_STREAM case of dynamicMethod to fill a new instance. Only the label and
 * the two scale values have getters.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class LayerParams extends GeneratedMessageLite<LayerParams, LayerParams.Builder> implements LayerParamsOrBuilder {
  private LayerParams() {
    // The label must never be null, since writeTo, getSerializedSize and the VISIT case all call
    // isEmpty on it; the empty string is its unset value.
    label_ = "";
  }
  private String label_;
  private float scaleX_;
  private float scaleY_;
  private int mode_;
  private int flags_;
  private float strength_;
  private float offset_;
  private long startTime_;
  private long endTime_;
  /**
   * Returns the empty string, not null, when no label was set or read.
   */
  public String getLabel() {
    return label_;
  }
  public float getScaleX() {
    return scaleX_;
  }
  public float getScaleY() {
    return scaleY_;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty label is not written, so an explicit "" and an unset label produce the same bytes.
    if (!label_.isEmpty()) {
      output.writeString(1, getLabel());
    }
    if (scaleX_ != 0F) {
      output.writeFloat(2, scaleX_);
    }
    if (scaleY_ != 0F) {
      // scaleY_ goes out under field number 4; the MERGE_FROM_STREAM case reads it back from tag
      // 37, which is 4 × 8 + 5.
      output.writeFloat(4, scaleY_);
    }
    if (mode_ != 0) {
      output.writeInt32(5, mode_);
    }
    if (flags_ != 0) {
      output.writeInt32(6, flags_);
    }
    if (strength_ != 0F) {
      output.writeFloat(7, strength_);
    }
    if (offset_ != 0F) {
      output.writeFloat(8, offset_);
    }
    // int64 is not zigzag encoded, so any negative time is written as a ten-byte varint after its
    // tag.
    if (startTime_ != 0L) {
      output.writeInt64(9, startTime_);
    }
    if (endTime_ != 0L) {
      output.writeInt64(10, endTime_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached -1 means not yet computed; a stored size is reused without rechecking the fields.
    if (size != -1) return size;

    size = 0;
    if (!label_.isEmpty()) {
      // A string costs one tag byte, a varint length and its UTF-8 bytes, so a label "ab" adds 1 +
      // 1 + 2 = 4.
      size += CodedOutputStream
          .computeStringSize(1, getLabel());
    }
    if (scaleX_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(2, scaleX_);
    }
    if (scaleY_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(4, scaleY_);
    }
    if (mode_ != 0) {
      // int32 values are varints: a mode_ of 1 costs 1 + 1 = 2 bytes, while a negative mode_ is
      // sign-extended and costs 1 + 10 = 11.
      size += CodedOutputStream
          .computeInt32Size(5, mode_);
    }
    if (flags_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(6, flags_);
    }
    if (strength_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(7, strength_);
    }
    if (offset_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(8, offset_);
    }
    if (startTime_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(9, startTime_);
    }
    if (endTime_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(10, endTime_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Parses a whole byte array against the default instance; malformed input raises
   * InvalidProtocolBufferException.
   */
  public static LayerParams parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LayerParams();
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
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        LayerParams other = (LayerParams) arg1;
        // Each field is passed with a has-value flag from its own unset test, so under a merge a
        // non-empty label or a non-zero number from the other message replaces this one, while
        // unset values there leave this one alone.
        label_ = visitor.visitString(!label_.isEmpty(),
            label_, !other.label_.isEmpty(), other.label_);
        scaleX_ = visitor.visitFloat(scaleX_ != 0F,
            scaleX_, other.scaleX_ != 0F, other.scaleX_);
        scaleY_ = visitor.visitFloat(scaleY_ != 0F,
            scaleY_, other.scaleY_ != 0F, other.scaleY_);
        mode_ = visitor.visitInt(mode_ != 0,
            mode_, other.mode_ != 0, other.mode_);
        flags_ = visitor.visitInt(flags_ != 0,
            flags_, other.flags_ != 0, other.flags_);
        strength_ = visitor.visitFloat(strength_ != 0F,
            strength_, other.strength_ != 0F, other.strength_);
        offset_ = visitor.visitFloat(offset_ != 0F,
            offset_, other.offset_ != 0F, other.offset_);
        startTime_ = visitor.visitLong(startTime_ != 0L,
            startTime_, other.startTime_ != 0L, other.startTime_);
        endTime_ = visitor.visitLong(endTime_ != 0L,
            endTime_, other.endTime_ != 0L, other.endTime_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              // Tags for any other field number, field 3 included, are skipped rather than stored.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tags combine field number and wire type: the label is field 1 length-delimited
              // (type 2), giving 10; floats use type 5 (field 7 gives 61) and varints type 0
              // (field 9 gives 72).
              case 10: {
                label_ = input.readString();
                break;
              }
              case 21: {
                scaleX_ = input.readFloat();
                break;
              }
              case 37: {
                scaleY_ = input.readFloat();
                break;
              }
              case 40: {
                mode_ = input.readInt32();
                break;
              }
              case 48: {
                flags_ = input.readInt32();
                break;
              }
              case 61: {
                strength_ = input.readFloat();
                break;
              }
              case 69: {
                offset_ = input.readFloat();
                break;
              }
              case 72: {
                startTime_ = input.readInt64();
                break;
              }
              case 80: {
                endTime_ = input.readInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrown unchecked with this partly read message attached; an IOException is first
            // wrapped in InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Also reached by fall-through once the read loop ends, so a stream merge returns
      // DEFAULT_INSTANCE too.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Built lazily under the class lock; the second null test keeps two racing threads from
        // both creating a parser.
        if (PARSER == null) {    synchronized (LayerParams.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<LayerParams>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final LayerParams DEFAULT_INSTANCE;
  static {
    // Built once when the class loads; parseFrom and every builder depend on it, so it must stay
    // unchanged.
    DEFAULT_INSTANCE = new LayerParams();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<LayerParams> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LayerParams, Builder> implements
      LayerParamsOrBuilder {
    /**
     * Created only through the NEW_BUILDER case, starting from the frozen default instance.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
