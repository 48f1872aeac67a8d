package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.CodedInput;
import unnamed.ExtendableMessage;
import unnamed.Internal;
import unnamed.WireFormat;

/**
 * Message types for editor statistics. Each class writes its fields in ascending field number
 * using the protobuf wire format, and leaves off any field that holds its default value (0, 0.0 or
 * "").
 */
public interface EditorSdk2 {

    /**
     * A single named timing entry: an average, the minimum and maximum, three percentiles and a
     * sample count.
     */
    public static final class PerfEntry extends ExtendableMessage {
        private static volatile PerfEntry[] _emptyArray;
        public double average;
        public int count;
        public double maxValue;
        public double minValue;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public String tag;

        /**
         * Returns one shared zero-length array, created lazily under Internal.LOCK. The volatile
         * field and the second null check stop two threads from publishing different arrays. The
         * array has no slots, so sharing it between callers carries no state.
         */
        public static PerfEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PerfEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PerfEntry() {
            clear();
        }

        /**
         * Resets every field to its protobuf default, so a reused instance writes no known fields.
         * cachedSize is reset with the fields so that a size computed for the old contents is not
         * kept.
         */
        public PerfEntry clear() {
            this.tag = "";
            this.average = 0.0d;
            this.minValue = 0.0d;
            this.maxValue = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // tag must not be null here. clear() sets it to "", and an empty string counts as the
            // default, so it is not written.
            if (!this.tag.equals("")) {
                output.writeString(1, this.tag);
            }
            // Comparing bit patterns instead of values makes -0.0 count as non-default, so its
            // sign survives a round trip. A plain 0.0 == -0.0 test would drop it.
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(7, this.percentile95);
            }
            // A negative count is still written, but an int32 varint sign-extends it to 10 bytes.
            if (this.count != 0) {
                output.writeInt32(8, this.count);
            }
            super.writeTo(output);
        }

        /**
         * This must use exactly the same skip conditions as writeTo. The enclosing message takes
         * each nested entry's length prefix from this value, so any mismatch corrupts the output.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
            }
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7, this.percentile95);
            }
            if (this.count != 0) {
                // Example: count = 3 adds 2 bytes (1 tag byte and 1 varint byte), while count = -1
                // adds 11.
                return size + CodedOutputByteBufferNano.computeInt32Size(8, this.count);
            }
            return size;
        }

        /**
         * Merges the fields read from input into this instance. Fields present on the wire
         * overwrite current values, and absent fields keep theirs. Each case label is a wire tag,
         * computed as fieldNumber << 3 | wireType.
         */
        public PerfEntry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int wireTag = input.readTag();
                switch (wireTag) {
                    // A tag of 0 ends the loop and returns what has been merged so far.
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2, a length-delimited string for field 1. Tags 17 to 57 are
                    // fields 2 to 7 with wire type 1 (fixed 64-bit double), for example 17 = 2 <<
                    // 3 | 1.
                    case 10:
                        this.tag = input.readString();
                        break;
                    case 17:
                        this.average = input.readDouble();
                        break;
                    case 25:
                        this.minValue = input.readDouble();
                        break;
                    case 33:
                        this.maxValue = input.readDouble();
                        break;
                    case 41:
                        this.percentile5 = input.readDouble();
                        break;
                    case 49:
                        this.percentile50 = input.readDouble();
                        break;
                    case 57:
                        this.percentile95 = input.readDouble();
                        break;
                    // 64 = 8 << 3 | 0, a varint for field 8.
                    case 64:
                        this.count = input.readInt32();
                        break;
                    // Any other tag is passed to parseUnknownField. This includes a known field
                    // number sent with a different wire type, such as 16 for field 2. When that
                    // call returns false, parsing stops and keeps the fields read so far.
                    default:
                        if (WireFormat.parseUnknownField(input, wireTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PerfEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ExtendableMessage.mergeFrom(new PerfEntry(), data);
        }

        public static PerfEntry parseFrom(CodedInput input) throws IOException {
            return new PerfEntry().mergeFrom(input);
        }
    }

    /**
     * A list of PrivateDecoderStats, held as repeated field 1.
     */
    public static final class PrivateDecoderDetailedStats extends ExtendableMessage {
        private static volatile PrivateDecoderDetailedStats[] _emptyArray;
        public PrivateDecoderStats[] decoderStats;

        public static PrivateDecoderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderDetailedStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateDecoderDetailedStats() {
            clear();
        }

        /**
         * Starts from the shared empty array instead of null, so writeTo and mergeFrom see a
         * length of 0.
         */
        public PrivateDecoderDetailedStats clear() {
            this.decoderStats = PrivateDecoderStats.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array and null elements are both skipped. Each non-null element is written as
            // its own length-delimited entry with tag 10, so the list is not packed.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Entries read here are appended to any already present, so merging two inputs joins the
         * lists rather than replacing one with the other.
         */
        public PrivateDecoderDetailedStats mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // arrayLength is taken as the size of the run of consecutive tag-10 entries
                    // that starts here. The loop below relies on exactly that many entries
                    // following in a row.
                    int arrayLength = WireFormat.repeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.decoderStats == null) {
                        i = 0;
                    } else {
                        i = this.decoderStats.length;
                    }
                    // Example: 2 existing entries and a run of 3 on the wire give an array of 5,
                    // and slots 2 to 4 are filled.
                    PrivateDecoderStats[] privateDecoderStatsArr = new PrivateDecoderStats[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.decoderStats, 0, privateDecoderStatsArr, 0, i);
                    }
                    // Each entry except the last is followed by consuming the next tag, which is
                    // already counted as 10. The last entry skips that read, so the outer loop
                    // reads the following tag itself. In the example, readTag runs after slots 2
                    // and 3 but not after slot 4.
                    while (i < privateDecoderStatsArr.length - 1) {
                        privateDecoderStatsArr[i] = new PrivateDecoderStats();
                        input.readMessage(privateDecoderStatsArr[i]);
                        input.readTag();
                        i++;
                    }
                    privateDecoderStatsArr[i] = new PrivateDecoderStats();
                    input.readMessage(privateDecoderStatsArr[i]);
                    // The field is reassigned only after the whole run is read. If a read throws,
                    // decoderStats still holds the previous array.
                    this.decoderStats = privateDecoderStatsArr;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateDecoderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ExtendableMessage.mergeFrom(new PrivateDecoderDetailedStats(), data);
        }

        public static PrivateDecoderDetailedStats parseFrom(CodedInput input) throws IOException {
            return new PrivateDecoderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Timing statistics for one decoder, along with frame size, frame rate, a time index and two
     * name strings.
     */
    public static final class PrivateDecoderStats extends ExtendableMessage {
        private static volatile PrivateDecoderStats[] _emptyArray;
        public double averageMs;
        public String codecName;
        public int count;
        public String decoderType;
        public double frameRate;
        public int height;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public int timeIndex;
        public int width;

        public static PrivateDecoderStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateDecoderStats() {
            clear();
        }

        public PrivateDecoderStats clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.timeIndex = 0;
            this.decoderType = "";
            this.frameRate = 0.0d;
            this.codecName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.count != 0) {
                output.writeInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(7, this.height);
            }
            // timeIndex is held in a signed int but encoded as uint32. A negative value therefore
            // costs 5 varint bytes instead of the 10 that int32 would take, and wire values above
            // Integer.MAX_VALUE come back negative.
            if (this.timeIndex != 0) {
                output.writeUInt32(8, this.timeIndex);
            }
            // decoderType and codecName must not be null here. clear() sets both to "", which
            // counts as the default and is not written.
            if (!this.decoderType.equals("")) {
                output.writeString(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                output.writeString(11, this.codecName);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same skip conditions as writeTo, field by field. Any difference breaks the
         * length prefix the enclosing PrivateDecoderDetailedStats writes for this entry.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.height);
            }
            if (this.timeIndex != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.timeIndex);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(11, this.codecName);
            }
            return size;
        }

        public PrivateDecoderStats mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 9 to 33 are doubles for fields 1 to 4, for example 9 = 1 << 3 | 1. Tags
                    // 40 to 64 are varints for fields 5 to 8. 74 and 90 are strings for fields 9
                    // and 11, and 81 = 10 << 3 | 1 is the double for field 10.
                    case 9:
                        this.averageMs = input.readDouble();
                        break;
                    case 17:
                        this.percentile5 = input.readDouble();
                        break;
                    case 25:
                        this.percentile50 = input.readDouble();
                        break;
                    case 33:
                        this.percentile95 = input.readDouble();
                        break;
                    case 40:
                        this.count = input.readInt32();
                        break;
                    case 48:
                        this.width = input.readInt32();
                        break;
                    case 56:
                        this.height = input.readInt32();
                        break;
                    case 64:
                        // Pairs with writeUInt32 on field 8. The value keeps all 32 bits, but
                        // values of 2^31 and above land as negative ints.
                        this.timeIndex = input.readUInt32();
                        break;
                    case 74:
                        this.decoderType = input.readString();
                        break;
                    case 81:
                        this.frameRate = input.readDouble();
                        break;
                    case 90:
                        this.codecName = input.readString();
                        break;
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PrivateDecoderStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ExtendableMessage.mergeFrom(new PrivateDecoderStats(), data);
        }

        public static PrivateDecoderStats parseFrom(CodedInput input) throws IOException {
            return new PrivateDecoderStats().mergeFrom(input);
        }
    }

    /**
     * A list of PrivateRendererStats, held as repeated field 1. It is encoded the same way as
     * PrivateDecoderDetailedStats.
     */
    public static final class PrivateRenderDetailedStats extends ExtendableMessage {
        private static volatile PrivateRenderDetailedStats[] _emptyArray;
        public PrivateRendererStats[] renderStats;

        public static PrivateRenderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateRenderDetailedStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateRenderDetailedStats() {
            clear();
        }

        public PrivateRenderDetailedStats clear() {
            this.renderStats = PrivateRendererStats.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * As in PrivateDecoderDetailedStats, a run of tag-10 entries is appended to the existing
         * renderStats rather than replacing it.
         */
        public PrivateRenderDetailedStats mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormat.repeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.renderStats == null) {
                        i = 0;
                    } else {
                        i = this.renderStats.length;
                    }
                    PrivateRendererStats[] privateRendererStatsArr = new PrivateRendererStats[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.renderStats, 0, privateRendererStatsArr, 0, i);
                    }
                    // All but the last entry consume the following tag-10 before moving on. The
                    // last leaves tag reading to the outer loop.
                    while (i < privateRendererStatsArr.length - 1) {
                        privateRendererStatsArr[i] = new PrivateRendererStats();
                        input.readMessage(privateRendererStatsArr[i]);
                        input.readTag();
                        i++;
                    }
                    privateRendererStatsArr[i] = new PrivateRendererStats();
                    input.readMessage(privateRendererStatsArr[i]);
                    this.renderStats = privateRendererStatsArr;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateRenderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ExtendableMessage.mergeFrom(new PrivateRenderDetailedStats(), data);
        }

        public static PrivateRenderDetailedStats parseFrom(CodedInput input) throws IOException {
            return new PrivateRenderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Render timing for one render and project size, with module flags and the first-frame time.
     */
    public static final class PrivateRendererStats extends ExtendableMessage {
        private static volatile PrivateRendererStats[] _emptyArray;
        public double firstFrameRenderMs;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public int projectHeight;
        public int projectWidth;
        public int renderHeight;
        public int renderModuleFlags;
        public int renderWidth;
        public double totalAverageMs;
        public int totalCount;

        public static PrivateRendererStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateRendererStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateRendererStats() {
            clear();
        }

        /**
         * Resets all eleven fields to their defaults, so nothing but non-default values written
         * later reaches the wire.
         */
        public PrivateRendererStats clear() {
            this.totalAverageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.totalCount = 0;
            this.renderWidth = 0;
            this.renderHeight = 0;
            this.renderModuleFlags = 0;
            this.projectWidth = 0;
            this.projectHeight = 0;
            this.firstFrameRenderMs = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.totalAverageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.totalCount != 0) {
                output.writeInt32(5, this.totalCount);
            }
            if (this.renderWidth != 0) {
                output.writeInt32(6, this.renderWidth);
            }
            if (this.renderHeight != 0) {
                output.writeInt32(7, this.renderHeight);
            }
            // renderModuleFlags is written as int32. A value with bit 31 set is negative and takes
            // 10 bytes.
            if (this.renderModuleFlags != 0) {
                output.writeInt32(8, this.renderModuleFlags);
            }
            if (this.projectWidth != 0) {
                output.writeInt32(9, this.projectWidth);
            }
            if (this.projectHeight != 0) {
                output.writeInt32(10, this.projectHeight);
            }
            if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(11, this.firstFrameRenderMs);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same skip conditions as writeTo, field by field. PrivateRenderDetailedStats
         * relies on this value for each entry's length prefix.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.totalAverageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.totalCount);
            }
            if (this.renderWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.renderWidth);
            }
            if (this.renderHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.renderHeight);
            }
            if (this.renderModuleFlags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.renderModuleFlags);
            }
            if (this.projectWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.projectWidth);
            }
            if (this.projectHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.projectHeight);
            }
            if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(11, this.firstFrameRenderMs);
            }
            return size;
        }

        public PrivateRendererStats mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 9 to 33 are doubles for fields 1 to 4. Tags 40 to 80 are varints for
                    // fields 5 to 10, for example 80 = 10 << 3 | 0. 89 = 11 << 3 | 1 is the double
                    // for field 11.
                    case 9:
                        this.totalAverageMs = input.readDouble();
                        break;
                    case 17:
                        this.percentile5 = input.readDouble();
                        break;
                    case 25:
                        this.percentile50 = input.readDouble();
                        break;
                    case 33:
                        this.percentile95 = input.readDouble();
                        break;
                    case 40:
                        this.totalCount = input.readInt32();
                        break;
                    case 48:
                        this.renderWidth = input.readInt32();
                        break;
                    case 56:
                        this.renderHeight = input.readInt32();
                        break;
                    case 64:
                        this.renderModuleFlags = input.readInt32();
                        break;
                    case 72:
                        this.projectWidth = input.readInt32();
                        break;
                    case 80:
                        this.projectHeight = input.readInt32();
                        break;
                    case 89:
                        this.firstFrameRenderMs = input.readDouble();
                        break;
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PrivateRendererStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ExtendableMessage.mergeFrom(new PrivateRendererStats(), data);
        }

        public static PrivateRendererStats parseFrom(CodedInput input) throws IOException {
            return new PrivateRendererStats().mergeFrom(input);
        }
    }
}
