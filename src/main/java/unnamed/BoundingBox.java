/*
 * Holds four float values as a protocol buffer lite message and converts them to and from the wire
 * format. writeTo and getSerializedSize walk the same fields in the same order with the same zero
 * test, so the size reported matches the bytes written. dynamicMethod is the single entry point
 * the base class calls to create instances and builders, merge, read a stream and fetch the shared
 * parser. A frozen DEFAULT_INSTANCE, built in the static block, backs the builder, the parser and
 * parsing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class BoundingBox extends GeneratedMessageLite<BoundingBox, BoundingBox.Builder> implements BoundingBoxOrBuilder {
  private BoundingBox() {
  }
  /**
   * These four are fields 1 to 4 on the wire, and zero doubles as their unset value.
   */
  private float left_;
  private float top_;
  private float right_;
  private float bottom_;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The test uses !=, so a negative zero compares equal to 0F and is not written; it reads back
    // as positive zero, while NaN is written.
    if (left_ != 0F) {
      output.writeFloat(1, left_);
    }
    if (top_ != 0F) {
      output.writeFloat(2, top_);
    }
    if (right_ != 0F) {
      output.writeFloat(3, right_);
    }
    if (bottom_ != 0F) {
      output.writeFloat(4, bottom_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A cached -1 means the size has not been computed yet; once stored, the size is returned
    // without rechecking the fields, so it holds only while they stay unchanged.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (left_ != 0F) {
      // Each non-zero float costs one tag byte plus four data bytes, so a box with all four values
      // set gives 4 × 5 = 20.
      size += CodedOutputStream
          .computeFloatSize(1, left_);
    }
    if (top_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(2, top_);
    }
    if (right_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(3, right_);
    }
    if (bottom_ != 0F) {
      size += CodedOutputStream
          .computeFloatSize(4, bottom_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BoundingBox();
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
        // Each visitFloat call gets both values and whether each is non-zero; under a merge the
        // other message's value replaces this one only when it is non-zero.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        BoundingBox other = (BoundingBox) arg1;
        left_ = visitor.visitFloat(left_ != 0F,
            left_, other.left_ != 0F, other.left_);
        top_ = visitor.visitFloat(top_ != 0F,
            top_, other.top_ != 0F, other.top_);
        right_ = visitor.visitFloat(right_ != 0F,
            right_, other.right_ != 0F, other.right_);
        bottom_ = visitor.visitFloat(bottom_ != 0F,
            bottom_, other.bottom_ != 0F, other.bottom_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag after tag until end of input (tag 0) or until skipField meets an end-group
        // tag; a field number seen twice keeps its last value, and after the loop control falls
        // into the next case and returns DEFAULT_INSTANCE.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number times 8 plus the wire type; floats use type 5, so field
              // 1 gives 1 × 8 + 5 = 13, and fields 2 to 4 give 21, 29 and 37.
              case 13: {
                left_ = input.readFloat();
                break;
              }
              case 21: {
                top_ = input.readFloat();
                break;
              }
              case 29: {
                right_ = input.readFloat();
                break;
              }
              case 37: {
                bottom_ = input.readFloat();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of read failure are rethrown unchecked, carrying this partly filled
            // message so the fields read before the error stay visible.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second null test inside the lock stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (BoundingBox.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BoundingBox>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final BoundingBox DEFAULT_INSTANCE;
  static {
    // makeImmutable runs the MAKE_IMMUTABLE case; the instance is then shared by every builder and
    // parser of this type, so it must never be changed.
    DEFAULT_INSTANCE = new BoundingBox();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BoundingBox getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BoundingBox> PARSER;

  /**
   * Goes through getParserForType, which reaches the GET_PARSER case and so builds the parser on
   * first use.
   */
  public static Parser<BoundingBox> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BoundingBox, Builder> implements
      BoundingBoxOrBuilder {
    /**
     * Created only through the NEW_BUILDER case, and handed the frozen default instance as its
     * starting prototype.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
