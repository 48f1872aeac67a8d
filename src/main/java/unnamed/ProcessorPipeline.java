/*
 * Holds two long values and a repeated list of ProcessorSettings messages as a protocol buffer
 * lite message. writeTo and getSerializedSize emit the longs only when non-zero, then every list
 * element in order, each as a nested message under field 201. Parsing reads each nested element
 * through ProcessorSettings.parser() with the same stream and extension registry. The list starts
 * empty and is copied on the first append if it cannot be modified, and MAKE_IMMUTABLE freezes it
 * once the message is done.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class ProcessorPipeline extends GeneratedMessageLite<ProcessorPipeline, ProcessorPipeline.Builder> implements ProcessorPipelineOrBuilder {
  private ProcessorPipeline() {
    // The list is never null; reads, writes and merges all assume at least an empty list.
    processors_ = emptyProtobufList();
  }
  private int bitField;
  private long startTimeMs_;
  private long endTimeMs_;
  private Internal.ProtobufList<ProcessorSettings> processors_;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (startTimeMs_ != 0L) {
      output.writeInt64(1, startTimeMs_);
    }
    if (endTimeMs_ != 0L) {
      output.writeInt64(2, endTimeMs_);
    }
    // Elements go out in list order, each with its own tag, length prefix and body; an empty list
    // adds nothing.
    for (int i = 0; i < processors_.size(); i++) {
      output.writeMessage(201, processors_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (startTimeMs_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(1, startTimeMs_);
    }
    if (endTimeMs_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(2, endTimeMs_);
    }
    // Tag 1610 needs two varint bytes, so each element costs 2 plus its length varint plus its own
    // size; an element of 3 bytes adds 2 + 1 + 3 = 6.
    for (int i = 0; i < processors_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(201, processors_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProcessorPipeline parseFrom(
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
        return new ProcessorPipeline();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezing the list blocks later appends; DEFAULT_INSTANCE reaches this case from its
        // static block.
        processors_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ProcessorPipeline other = (ProcessorPipeline) arg1;
        startTimeMs_ = visitor.visitLong(startTimeMs_ != 0L,
            startTimeMs_, other.startTimeMs_ != 0L, other.startTimeMs_);
        endTimeMs_ = visitor.visitLong(endTimeMs_ != 0L,
            endTimeMs_, other.endTimeMs_ != 0L, other.endTimeMs_);
        // Under a merge, visitList appends the other message's elements after this one's, so
        // elements accumulate rather than being replaced.
        processors_= visitor.visitList(processors_,
            other.processors_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField |= other.bitField;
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
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Fields 1 and 2 as varints give tags 8 and 16; the list, field 201
              // length-delimited, gives 201 × 8 + 2 = 1610.
              case 8: {
                startTimeMs_ = input.readInt64();
                break;
              }
              case 16: {
                endTimeMs_ = input.readInt64();
                break;
              }
              case 1610: {
                // The list may still be the shared immutable one; copy before adding.
                if (!processors_.isModifiable()) {
                  processors_ = GeneratedMessageLite.mutableCopy(processors_);
                }
                // Each occurrence of tag 1610 appends one element, so elements keep their stream
                // order and repeats are kept rather than merged.
                processors_.add(input.readMessage(ProcessorSettings.parser(), extensionRegistry));
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrown unchecked with this partly read message, including any elements already
            // appended, attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Also reached by fall-through once the read loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Built lazily under the class lock with a second null test, so racing threads share one
        // parser.
        if (PARSER == null) {    synchronized (ProcessorPipeline.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ProcessorPipeline>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final ProcessorPipeline DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen; parseFrom and every builder start from it.
    DEFAULT_INSTANCE = new ProcessorPipeline();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<ProcessorPipeline> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProcessorPipeline, Builder> implements
      ProcessorPipelineOrBuilder {
    /**
     * Created only through the NEW_BUILDER case, starting from the frozen default instance.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
