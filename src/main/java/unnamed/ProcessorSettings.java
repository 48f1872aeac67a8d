/*
 * Holds a processor kind, stored as the int number of a ProcessorName value, and twelve int
 * parameters as a protocol buffer lite message. writeTo and getSerializedSize visit the fields in
 * the same order; the kind is left out when it equals kNone's number and each parameter when it is
 * zero. Parameter field numbers come in groups starting at 101, 201, 301, 401 and 501, so every
 * parameter tag takes two varint bytes. ProcessorPipeline reads its list elements through
 * parser(), which builds the shared parser lazily in the GET_PARSER case.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.kwai.camerasdk.models.ProcessorName;

import java.io.IOException;

public final class ProcessorSettings extends GeneratedMessageLite<ProcessorSettings, ProcessorSettings.Builder> implements ProcessorSettingsOrBuilder {
  private ProcessorSettings() {
  }
  /**
   * Kept as the raw enum number rather than a ProcessorName, so numbers this code does not know
   * survive a read and are written back unchanged.
   */
  private int processorName_;
  /**
   * Each parameter is named after its wire field number, and zero is its unset value.
   */
  private int intParam101_;
  private int intParam102_;
  private int intParam103_;
  private int intParam104_;
  private int intParam201_;
  private int intParam202_;
  private int intParam203_;
  private int intParam204_;
  private int intParam301_;
  private int intParam302_;
  private int intParam401_;
  private int intParam501_;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Any kind other than kNone's number is written as a varint under field 1.
    if (processorName_ != ProcessorName.kNone.getNumber()) {
      output.writeEnum(1, processorName_);
    }
    // Parameters are written in ascending field number, each only when non-zero; a negative value
    // is sign-extended to ten bytes.
    if (intParam101_ != 0) {
      output.writeInt32(101, intParam101_);
    }
    if (intParam102_ != 0) {
      output.writeInt32(102, intParam102_);
    }
    if (intParam103_ != 0) {
      output.writeInt32(103, intParam103_);
    }
    if (intParam104_ != 0) {
      output.writeInt32(104, intParam104_);
    }
    if (intParam201_ != 0) {
      output.writeInt32(201, intParam201_);
    }
    if (intParam202_ != 0) {
      output.writeInt32(202, intParam202_);
    }
    if (intParam203_ != 0) {
      output.writeInt32(203, intParam203_);
    }
    if (intParam204_ != 0) {
      output.writeInt32(204, intParam204_);
    }
    if (intParam301_ != 0) {
      output.writeInt32(301, intParam301_);
    }
    if (intParam302_ != 0) {
      output.writeInt32(302, intParam302_);
    }
    if (intParam401_ != 0) {
      output.writeInt32(401, intParam401_);
    }
    if (intParam501_ != 0) {
      output.writeInt32(501, intParam501_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Enum numbers are sized as int32 varints: a kind number of 3 costs one tag byte plus one
    // value byte.
    if (processorName_ != ProcessorName.kNone.getNumber()) {
      size += CodedOutputStream
          .computeEnumSize(1, processorName_);
    }
    if (intParam101_ != 0) {
      // Parameter tags take two bytes, so a parameter of 1 adds 2 + 1 = 3 and one of 300 adds 2 +
      // 2 = 4.
      size += CodedOutputStream
          .computeInt32Size(101, intParam101_);
    }
    if (intParam102_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(102, intParam102_);
    }
    if (intParam103_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(103, intParam103_);
    }
    if (intParam104_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(104, intParam104_);
    }
    if (intParam201_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(201, intParam201_);
    }
    if (intParam202_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(202, intParam202_);
    }
    if (intParam203_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(203, intParam203_);
    }
    if (intParam204_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(204, intParam204_);
    }
    if (intParam301_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(301, intParam301_);
    }
    if (intParam302_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(302, intParam302_);
    }
    if (intParam401_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(401, intParam401_);
    }
    if (intParam501_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(501, intParam501_);
    }
    // The stored size is reused by later calls and by ProcessorPipeline when it sizes its nested
    // elements.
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
        return new ProcessorSettings();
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
        ProcessorSettings other = (ProcessorSettings) arg1;
        // Each int field merges the same way: the other message's value wins when non-zero,
        // otherwise this one stays.
        processorName_ = visitor.visitInt(processorName_ != 0,
            processorName_, other.processorName_ != 0, other.processorName_);
        intParam101_ = visitor.visitInt(intParam101_ != 0,
            intParam101_, other.intParam101_ != 0, other.intParam101_);
        intParam102_ = visitor.visitInt(intParam102_ != 0,
            intParam102_, other.intParam102_ != 0, other.intParam102_);
        intParam103_ = visitor.visitInt(intParam103_ != 0,
            intParam103_, other.intParam103_ != 0, other.intParam103_);
        intParam104_ = visitor.visitInt(intParam104_ != 0,
            intParam104_, other.intParam104_ != 0, other.intParam104_);
        intParam201_ = visitor.visitInt(intParam201_ != 0,
            intParam201_, other.intParam201_ != 0, other.intParam201_);
        intParam202_ = visitor.visitInt(intParam202_ != 0,
            intParam202_, other.intParam202_ != 0, other.intParam202_);
        intParam203_ = visitor.visitInt(intParam203_ != 0,
            intParam203_, other.intParam203_ != 0, other.intParam203_);
        intParam204_ = visitor.visitInt(intParam204_ != 0,
            intParam204_, other.intParam204_ != 0, other.intParam204_);
        intParam301_ = visitor.visitInt(intParam301_ != 0,
            intParam301_, other.intParam301_ != 0, other.intParam301_);
        intParam302_ = visitor.visitInt(intParam302_ != 0,
            intParam302_, other.intParam302_ != 0, other.intParam302_);
        intParam401_ = visitor.visitInt(intParam401_ != 0,
            intParam401_, other.intParam401_ != 0, other.intParam401_);
        intParam501_ = visitor.visitInt(intParam501_ != 0,
            intParam501_, other.intParam501_ != 0, other.intParam501_);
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
              // Tags for other field numbers, or a known number with an unexpected wire type, are
              // skipped rather than stored.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Varint tags are the field number times 8: field 1 gives 8, field 101 gives 808,
              // field 302 gives 2416 and field 501 gives 4008.
              case 8: {
                processorName_ = input.readEnum();
                break;
              }
              case 808: {
                intParam101_ = input.readInt32();
                break;
              }
              case 816: {
                intParam102_ = input.readInt32();
                break;
              }
              case 824: {
                intParam103_ = input.readInt32();
                break;
              }
              case 832: {
                intParam104_ = input.readInt32();
                break;
              }
              case 1608: {
                intParam201_ = input.readInt32();
                break;
              }
              case 1616: {
                intParam202_ = input.readInt32();
                break;
              }
              case 1624: {
                intParam203_ = input.readInt32();
                break;
              }
              case 1632: {
                intParam204_ = input.readInt32();
                break;
              }
              case 2408: {
                intParam301_ = input.readInt32();
                break;
              }
              case 2416: {
                intParam302_ = input.readInt32();
                break;
              }
              case 3208: {
                intParam401_ = input.readInt32();
                break;
              }
              case 4008: {
                intParam501_ = input.readInt32();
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
      // Also reached by fall-through once the read loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Built lazily under the class lock; the second null test keeps two racing threads from
        // both creating a parser.
        if (PARSER == null) {    synchronized (ProcessorSettings.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ProcessorSettings>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final ProcessorSettings DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen; the builder and the parser both start from it.
    DEFAULT_INSTANCE = new ProcessorSettings();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<ProcessorSettings> PARSER;

  /**
   * Used by ProcessorPipeline to read each nested element; the first call builds the parser under
   * the class lock.
   */
  public static Parser<ProcessorSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProcessorSettings, Builder> implements
      ProcessorSettingsOrBuilder {
    /**
     * Created only through the NEW_BUILDER case, starting from the frozen default instance.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
