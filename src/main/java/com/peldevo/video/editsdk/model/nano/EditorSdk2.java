package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface EditorSdk2 {

    /**
     * Message with three scalars and seven parallel-looking repeated fields. Nothing here checks
     * that the arrays have equal lengths.
     */
    final class ExternalFilterRequest extends MessageNano {
        private static volatile ExternalFilterRequest[] _emptyArray;

        public double[] durations;
        public int[] heights;
        public double pts;
        public int rendererId;
        public double[] startTimes;
        public int targetFbo;
        public double[] texturePts;
        public int[] textures;
        public int[] trackIndices;
        public int[] widths;

        public static ExternalFilterRequest[] emptyArray() {
            // Double-checked locking on a volatile field. The shared zero-length array is created
            // at most once, and the lock object is shared with the other message classes.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExternalFilterRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so every field holds its default value rather than null.
         */
        public ExternalFilterRequest() {
            clear();
        }

        public ExternalFilterRequest clear() {
            this.rendererId = 0;
            this.pts = 0.0d;
            this.targetFbo = 0;
            // The same array object is assigned to every cleared instance. Replace these arrays
            // rather than writing into them, or other instances would see the change.
            this.textures = WireFormatNano.EMPTY_INT_ARRAY;
            this.texturePts = WireFormatNano.EMPTY_DOUBLE_ARRAY;
            this.widths = WireFormatNano.EMPTY_INT_ARRAY;
            this.heights = WireFormatNano.EMPTY_INT_ARRAY;
            this.trackIndices = WireFormatNano.EMPTY_INT_ARRAY;
            this.startTimes = WireFormatNano.EMPTY_DOUBLE_ARRAY;
            this.durations = WireFormatNano.EMPTY_DOUBLE_ARRAY;
            // -1 marks the serialized size as not yet computed, so it is recomputed after any
            // change.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeTo and computeSerializedSize must test the same conditions and use matching
            // encoders. The size is used to allocate the output, so any mismatch breaks
            // serialization.
            if (this.rendererId != 0) {
                output.writeInt32(1, this.rendererId);
            }
            // Compares bit patterns rather than using !=, so -0.0 and NaN are written, and only a
            // positive zero is left out. Keep computeSerializedSize on the same test, or the
            // cached size will disagree with the bytes written.
            if (Double.doubleToLongBits(this.pts) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.pts);
            }
            if (this.targetFbo != 0) {
                // targetFbo and textures use a different write, size and read trio (writeUInt32/computeUInt32Size/readUInt32) from
                // the other int fields (writeInt32/computeInt32Size/readInt32). Change all three together if the field's encoding
                // changes.
                output.writeUInt32(3, this.targetFbo);
            }
            // Repeated fields are always written unpacked, one tag per element. mergeFrom still
            // accepts both the packed and the unpacked form.
            if (this.textures != null && this.textures.length > 0) {
                for (int i = 0; i < this.textures.length; i++) {
                    output.writeUInt32(4, this.textures[i]);
                }
            }
            if (this.texturePts != null && this.texturePts.length > 0) {
                for (int i2 = 0; i2 < this.texturePts.length; i2++) {
                    output.writeDouble(5, this.texturePts[i2]);
                }
            }
            if (this.widths != null && this.widths.length > 0) {
                for (int i3 = 0; i3 < this.widths.length; i3++) {
                    output.writeInt32(6, this.widths[i3]);
                }
            }
            if (this.heights != null && this.heights.length > 0) {
                for (int i4 = 0; i4 < this.heights.length; i4++) {
                    output.writeInt32(7, this.heights[i4]);
                }
            }
            if (this.trackIndices != null && this.trackIndices.length > 0) {
                for (int i5 = 0; i5 < this.trackIndices.length; i5++) {
                    output.writeInt32(8, this.trackIndices[i5]);
                }
            }
            if (this.startTimes != null && this.startTimes.length > 0) {
                for (int i6 = 0; i6 < this.startTimes.length; i6++) {
                    output.writeDouble(9, this.startTimes[i6]);
                }
            }
            if (this.durations != null && this.durations.length > 0) {
                for (int i7 = 0; i7 < this.durations.length; i7++) {
                    output.writeDouble(10, this.durations[i7]);
                }
            }
            // Runs after this class's own fields, so anything the base class writes comes last.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's size so that both parts are counted.
            int computeSerializedSize = super.computeSerializedSize();
            if (this.rendererId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rendererId);
            }
            if (Double.doubleToLongBits(this.pts) != Double.doubleToLongBits(0.0d)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(2, this.pts);
            }
            if (this.targetFbo != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.targetFbo);
            }
            if (this.textures != null && this.textures.length > 0) {
                int i = 0;
                int i2 = 0;
                while (i < this.textures.length) {
                    i2 = CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.textures[i]) + i2;
                    i++;
                }
                // Adds one tag byte per element: field numbers 4 to 10 fit in a single tag byte.
                computeSerializedSize = computeSerializedSize + i2 + (this.textures.length * 1);
            }
            if (this.texturePts != null && this.texturePts.length > 0) {
                // Each double is 8 fixed bytes plus a 1-byte tag. For example, 3 entries take 3*8
                // + 3 = 27 bytes.
                computeSerializedSize = computeSerializedSize + (this.texturePts.length * 8) + (this.texturePts.length * 1);
            }
            if (this.widths != null && this.widths.length > 0) {
                int i3 = 0;
                int i4 = 0;
                while (i3 < this.widths.length) {
                    i4 = CodedOutputByteBufferNano.computeInt32SizeNoTag(this.widths[i3]) + i4;
                    i3++;
                }
                computeSerializedSize = computeSerializedSize + i4 + (this.widths.length * 1);
            }
            if (this.heights != null && this.heights.length > 0) {
                int i5 = 0;
                int i6 = 0;
                while (i5 < this.heights.length) {
                    i6 = CodedOutputByteBufferNano.computeInt32SizeNoTag(this.heights[i5]) + i6;
                    i5++;
                }
                computeSerializedSize = computeSerializedSize + i6 + (this.heights.length * 1);
            }
            if (this.trackIndices != null && this.trackIndices.length > 0) {
                int i7 = 0;
                int i8 = 0;
                while (i8 < this.trackIndices.length) {
                    i7 = CodedOutputByteBufferNano.computeInt32SizeNoTag(this.trackIndices[i8]) + i7;
                    i8++;
                }
                computeSerializedSize = computeSerializedSize + i7 + (this.trackIndices.length * 1);
            }
            if (this.startTimes != null && this.startTimes.length > 0) {
                computeSerializedSize = computeSerializedSize + (this.startTimes.length * 8) + (this.startTimes.length * 1);
            }
            return this.durations != null && this.durations.length > 0
                    ? computeSerializedSize + (this.durations.length * 8) + (this.durations.length * 1) : computeSerializedSize;
        }

        @Override
        public ExternalFilterRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. For example, 17 is field 2 as a fixed
                // 64-bit value, and 34 is field 4 length-delimited (packed).
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        // Scalar fields are overwritten, so the last occurrence in the input wins.
                        // Repeated fields append instead.
                        this.rendererId = input.readInt32();
                        break;
                    case 17:
                        this.pts = input.readDouble();
                        break;
                    case 24:
                        this.targetFbo = input.readUInt32();
                        break;
                    case 32: {
                        // Unpacked form (field 4, wire type 0). The count is expected to include
                        // the element whose tag was just read, so it is at least 1. The new values
                        // are appended to any existing ones, so merging twice concatenates.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int length = this.textures == null ? 0 : this.textures.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.textures, 0, values, 0, length);
                        }
                        // Each element except the last is followed by consuming the next tag. The
                        // last one is read without doing so, so the outer loop's input.readTag() picks
                        // up whatever tag follows the run.
                        while (length < values.length - 1) {
                            values[length] = input.readUInt32();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readUInt32();
                        this.textures = values;
                        break;
                    }
                    case 34: {
                        // Packed varints: count them first, then rewind and read them.
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            i++;
                        }
                        // Rewinds to the start of the packed payload so the second pass reads the
                        // same values it counted.
                        input.rewindToPosition(position);
                        int length = this.textures == null ? 0 : this.textures.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.textures, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readUInt32();
                            length++;
                        }
                        this.textures = values;
                        // Restores the outer limit. Without this, every later field would be cut
                        // off at the end of this packed block.
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 41: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 41);
                        int length = this.texturePts == null ? 0 : this.texturePts.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.texturePts, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readDouble();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readDouble();
                        this.texturePts = values;
                        break;
                    }
                    case 42: {
                        // Packed doubles take 8 bytes each.
                        int byteLength = input.readRawVarint32();
                        int pushLimit = input.pushLimit(byteLength);
                        // Unlike the varint case, no counting pass is needed. For example, a
                        // 24-byte block holds 3 doubles.
                        int i = byteLength / 8;
                        int length = this.texturePts == null ? 0 : this.texturePts.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.texturePts, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readDouble();
                            length++;
                        }
                        this.texturePts = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 48: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int length = this.widths == null ? 0 : this.widths.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.widths, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readInt32();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readInt32();
                        this.widths = values;
                        break;
                    }
                    case 50: {
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            i++;
                        }
                        input.rewindToPosition(position);
                        int length = this.widths == null ? 0 : this.widths.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.widths, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readInt32();
                            length++;
                        }
                        this.widths = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 56: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int length = this.heights == null ? 0 : this.heights.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.heights, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readInt32();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readInt32();
                        this.heights = values;
                        break;
                    }
                    case 58: {
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            i++;
                        }
                        input.rewindToPosition(position);
                        int length = this.heights == null ? 0 : this.heights.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.heights, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readInt32();
                            length++;
                        }
                        this.heights = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 64: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                        int length = this.trackIndices == null ? 0 : this.trackIndices.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.trackIndices, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readInt32();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readInt32();
                        this.trackIndices = values;
                        break;
                    }
                    case 66: {
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            i++;
                        }
                        input.rewindToPosition(position);
                        int length = this.trackIndices == null ? 0 : this.trackIndices.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.trackIndices, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readInt32();
                            length++;
                        }
                        this.trackIndices = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 73: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 73);
                        int length = this.startTimes == null ? 0 : this.startTimes.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.startTimes, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readDouble();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readDouble();
                        this.startTimes = values;
                        break;
                    }
                    case 74: {
                        int byteLength = input.readRawVarint32();
                        int pushLimit = input.pushLimit(byteLength);
                        int i = byteLength / 8;
                        int length = this.startTimes == null ? 0 : this.startTimes.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.startTimes, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readDouble();
                            length++;
                        }
                        this.startTimes = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    case 81: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 81);
                        int length = this.durations == null ? 0 : this.durations.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.durations, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.readDouble();
                            input.readTag();
                            length++;
                        }
                        values[length] = input.readDouble();
                        this.durations = values;
                        break;
                    }
                    case 82: {
                        int byteLength = input.readRawVarint32();
                        int pushLimit = input.pushLimit(byteLength);
                        int i = byteLength / 8;
                        int length = this.durations == null ? 0 : this.durations.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.durations, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.readDouble();
                            length++;
                        }
                        this.durations = values;
                        input.popLimit(pushLimit);
                        break;
                    }
                    default:
                        // Fields that are not recognised go to WireFormatNano.parseUnknownField. When it returns false,
                        // parsing stops and returns what has been read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance.
         */
        public static ExternalFilterRequest parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExternalFilterRequest(), input);
        }

        /**
         * Reads until tag 0 or until WireFormatNano.parseUnknownField refuses a tag. The stream may hold more data after that
         * point.
         */
        public static ExternalFilterRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExternalFilterRequest().mergeFrom(input);
        }
    }

    final class EditorSdkExportMeta extends MessageNano {
        private static volatile EditorSdkExportMeta[] _emptyArray;
        public String glesVersion;

        public static EditorSdkExportMeta[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EditorSdkExportMeta[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditorSdkExportMeta() {
            clear();
        }

        public EditorSdkExportMeta clear() {
            this.glesVersion = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // glesVersion must not be null: equals is called on it, so a null here throws. Empty
            // strings are never written.
            if (!this.glesVersion.equals("")) {
                output.writeString(1, this.glesVersion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // The same empty-string test as writeTo keeps the computed size equal to the bytes
            // written.
            return !this.glesVersion.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.glesVersion) : computeSerializedSize;
        }

        @Override
        public EditorSdkExportMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1, length-delimited. A later occurrence replaces an
                        // earlier one.
                        this.glesVersion = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static EditorSdkExportMeta parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EditorSdkExportMeta(), input);
        }

        public static EditorSdkExportMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EditorSdkExportMeta().mergeFrom(input);
        }
    }

    final class AndroidDecoderConfig extends MessageNano {
        private static volatile AndroidDecoderConfig[] _emptyArray;
        public String cvdCacheOn;
        public String cvdType;
        public String tvdType;

        public static AndroidDecoderConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AndroidDecoderConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AndroidDecoderConfig() {
            clear();
        }

        public AndroidDecoderConfig clear() {
            this.cvdCacheOn = "";
            this.cvdType = "";
            this.tvdType = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // All three strings must be non-null before writing or sizing, because equals is
            // called on each of them.
            if (!this.cvdCacheOn.equals("")) {
                output.writeString(1, this.cvdCacheOn);
            }
            if (!this.cvdType.equals("")) {
                output.writeString(2, this.cvdType);
            }
            if (!this.tvdType.equals("")) {
                output.writeString(3, this.tvdType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.cvdCacheOn.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.cvdCacheOn);
            }
            if (!this.cvdType.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.cvdType);
            }
            // Mirrors writeTo: a string is counted only when it is non-empty.
            return !this.tvdType.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.tvdType) : computeSerializedSize;
        }

        @Override
        public AndroidDecoderConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited.
                    case 10:
                        this.cvdCacheOn = input.readString();
                        break;
                    case 18:
                        this.cvdType = input.readString();
                        break;
                    case 26:
                        this.tvdType = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static AndroidDecoderConfig parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AndroidDecoderConfig(), input);
        }

        public static AndroidDecoderConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AndroidDecoderConfig().mergeFrom(input);
        }
    }

    /**
     * Carries a numeric code, a text message and a type limited to 0 to 4 when parsed.
     */
    final class EditorSdkError extends MessageNano {
        private static volatile EditorSdkError[] _emptyArray;
        public int code;
        public String message;
        public int type;

        public static EditorSdkError[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EditorSdkError[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditorSdkError() {
            clear();
        }

        public EditorSdkError clear() {
            this.code = 0;
            this.message = "";
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // message must be non-null before writeTo. Zero code and type values are omitted.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.code != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // type uses the same size call as code, matching the a(3, ...) used in writeTo.
            return this.type != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.type) : computeSerializedSize;
        }

        @Override
        public EditorSdkError mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    case 24:
                        // Read with the same call as code, then filtered to the accepted range 0
                        // to 4.
                        int value = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // Any value outside 0 to 4 leaves type at whatever it held before,
                                // which after clear() is 0.
                                this.type = value;
                                break;
                        }
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static EditorSdkError parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EditorSdkError(), input);
        }

        public static EditorSdkError parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EditorSdkError().mergeFrom(input);
        }
    }

    /**
     * Message with a repeated 64-bit field 1 (videoPtsList) and a double field 2 (progress). When
     * written, each videoPtsList value carries its own tag. On read, both that form and the packed
     * form of field 1 are accepted.
     */
    public static final class PrivateFmp4ExportInfo extends MessageNano {
        /**
         * volatile plus the second check under InternalNano.LAZY_INIT_LOCK means the zero-length array is
         * created once and every thread sees it fully built. All callers share that one instance.
         */
        private static volatile PrivateFmp4ExportInfo[] _emptyArray;
        public double progress;
        public double[] videoPtsList;

        public static PrivateFmp4ExportInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateFmp4ExportInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateFmp4ExportInfo() {
            clear();
        }

        public PrivateFmp4ExportInfo clear() {
            this.videoPtsList = WireFormatNano.EMPTY_DOUBLE_ARRAY;
            this.progress = 0.0d;
            // Resetting cachedSize to -1 drops any size computed for earlier field values.
            this.cachedSize = -1;
            return this;
        }

        @Override // unnamed.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.videoPtsList != null && this.videoPtsList.length > 0) {
                for (int i = 0; i < this.videoPtsList.length; i++) {
                    output.writeDouble(1, this.videoPtsList[i]);
                }
            }
            // doubleToLongBits compares bit patterns, so -0.0 and NaN count as set and are
            // written; only +0.0 is left out. computeSerializedSize uses the same test, which
            // keeps the two in step.
            if (Double.doubleToLongBits(this.progress) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.progress);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.videoPtsList != null && this.videoPtsList.length > 0) {
                // Each element costs 8 value bytes plus 1 tag byte, since field 1 fits in a
                // one-byte tag. For 3 values that is 3*8 + 3*1 = 27 bytes. This must match
                // writeTo, which emits one tag per element.
                size = size + (this.videoPtsList.length * 8) + (this.videoPtsList.length * 1);
            }
            if (Double.doubleToLongBits(this.progress) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(2, this.progress);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateFmp4ExportInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        // Tags without a case here go to WireFormatNano.a. When it returns false,
                        // parsing stops and the fields read so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Field numbers start at 1, so a tag of 0 names no field; it ends the loop.
                    case 0:
                        return this;
                    case 9:
                        // Tag 9 is field 1 with the 64-bit wire type, one value per tag. New
                        // values go after any already held, so merging twice concatenates the
                        // lists instead of replacing them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 9);
                        int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
                        double[] newArray = new double[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by input.readTag(), the same call that
                        // yields tag at the top of the loop. The last is read after the loop with
                        // no such call, which leaves the switch to take whatever follows.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readDouble();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readDouble();
                        this.videoPtsList = newArray;
                        continue;
                    case 10:
                        // packed encoding: a length-delimited run of 8-byte doubles
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // The element count is the byte length over 8. A length of 24 gives 3
                        // values, appended after any existing ones.
                        int arrayLength2 = length / 8;
                        int i2 = this.videoPtsList == null ? 0 : this.videoPtsList.length;
                        double[] newArray2 = new double[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.videoPtsList, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readDouble();
                            i2++;
                        }
                        this.videoPtsList = newArray2;
                        // Takes the limit obtained before the run, and only once all its values
                        // are read.
                        input.popLimit(limit);
                        continue;
                    case 17:
                        // Tag 17 is field 2 with the 64-bit wire type. A later occurrence
                        // overwrites an earlier one.
                        this.progress = input.readDouble();
                        continue;
                }
            }
        }

        /**
         * Each parseFrom starts from a new instance, so nothing merges with earlier state.
         */
        public static PrivateFmp4ExportInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateFmp4ExportInfo(), data);
        }

        public static PrivateFmp4ExportInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateFmp4ExportInfo().mergeFrom(input);
        }
    }

    /**
     * Timing stats for one thumbnail size. A field equal to zero is not written, so after parsing,
     * zero and absent look the same.
     */
    public static final class PrivateThumbnailStatsUnit extends MessageNano {
        private static volatile PrivateThumbnailStatsUnit[] _emptyArray;
        public double averageMs;
        public int count;
        public int height;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public int width;

        public static PrivateThumbnailStatsUnit[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStatsUnit[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateThumbnailStatsUnit() {
            clear();
        }

        public PrivateThumbnailStatsUnit clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // unnamed.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The zero test uses bit patterns, so -0.0 is written and only +0.0 is omitted.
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
                output.writeUInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeUInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(7, this.height);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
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
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.width);
            }
            if (this.height != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(7, this.height);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateThumbnailStatsUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. Here fields 1 to 4 use the 64-bit type 1;
                    // for example 3 << 3 | 1 = 25.
                    case 9:
                        this.averageMs = input.readDouble();
                        continue;
                    case 17:
                        this.percentile5 = input.readDouble();
                        continue;
                    case 25:
                        this.percentile50 = input.readDouble();
                        continue;
                    case 33:
                        this.percentile95 = input.readDouble();
                        continue;
                    // Tags 40, 48 and 56 are fields 5 to 7 with the varint wire type 0.
                    case 40:
                        this.count = input.readUInt32();
                        continue;
                    case 48:
                        this.width = input.readUInt32();
                        continue;
                    case 56:
                        this.height = input.readUInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PrivateThumbnailStatsUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStatsUnit(), data);
        }

        public static PrivateThumbnailStatsUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateThumbnailStatsUnit().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated nested PrivateThumbnailStatsUnit under field 1.
     */
    public static final class PrivateThumbnailStats extends MessageNano {
        private static volatile PrivateThumbnailStats[] _emptyArray;
        public PrivateThumbnailStatsUnit[] thumbnailStats;

        public static PrivateThumbnailStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateThumbnailStats() {
            clear();
        }

        public PrivateThumbnailStats clear() {
            // Resets to the shared zero-length array rather than null.
            this.thumbnailStats = PrivateThumbnailStatsUnit.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // unnamed.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    // Null entries are skipped here and in computeSerializedSize. They vanish on a
                    // round trip, so the parsed array may be shorter.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateThumbnailStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1, length-delimited. Each entry is parsed into a fresh
                        // instance and appended after existing entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.thumbnailStats == null ? 0 : this.thumbnailStats.length;
                        PrivateThumbnailStatsUnit[] newArray = new PrivateThumbnailStatsUnit[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.thumbnailStats, 0, newArray, 0, i);
                        }
                        // The last entry is parsed after the loop, so no input.readTag() call follows it
                        // and the switch sees the next tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new PrivateThumbnailStatsUnit();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new PrivateThumbnailStatsUnit();
                        input.readMessage(newArray[i]);
                        this.thumbnailStats = newArray;
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PrivateThumbnailStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStats(), data);
        }

        public static PrivateThumbnailStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateThumbnailStats().mergeFrom(input);
        }
    }

    /**
     * Export settings. Every field is omitted when it equals its clear() value (0, false, "" or
     * null), so after parsing a default and an unset field look the same. Fields 4 and 18 have no
     * case here, and their tags go through the default branch.
     */
    public static final class ExportOptions extends MessageNano {
        private static volatile ExportOptions[] _emptyArray;
        public long audioBitrate;
        public long audioChannelLayout;
        public int audioSampleFmt;
        public int audioSampleRate;
        public String comment;
        public boolean discardVideoTrackInMediaFile;
        public int height;
        public boolean noFastStart;
        public int outputFormat;
        public boolean separateAudioTrack;
        public String separateAudioTrackPath;
        public int singleImageQscale;
        public ProtoSkipTranscodeConfig skipTranscodeConfig;
        public long videoBitrate;
        public int videoEncoderType;
        public Rational videoFrameRate;
        public int videoGopSize;
        public int width;
        public String x264Params;
        public String x264Preset;

        public static ExportOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExportOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExportOptions() {
            clear();
        }

        public ExportOptions clear() {
            this.width = 0;
            this.height = 0;
            this.videoBitrate = 0;
            this.videoGopSize = 0;
            this.x264Params = "";
            this.x264Preset = "";
            this.videoFrameRate = null;
            this.audioBitrate = 0;
            this.audioSampleRate = 0;
            this.audioSampleFmt = 0;
            this.audioChannelLayout = 0;
            this.videoEncoderType = 0;
            this.comment = "";
            this.separateAudioTrack = false;
            this.separateAudioTrackPath = "";
            this.singleImageQscale = 0;
            this.skipTranscodeConfig = null;
            this.outputFormat = 0;
            this.noFastStart = false;
            this.discardVideoTrackInMediaFile = false;
            this.cachedSize = -1;
            return this;
        }

        @Override // unnamed.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.width != 0) {
                output.writeInt32(1, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(2, this.height);
            }
            if (this.videoBitrate != 0) {
                output.writeInt64(3, this.videoBitrate);
            }
            if (this.videoGopSize != 0) {
                output.writeInt32(5, this.videoGopSize);
            }
            // The string fields must not be null when writing, since equals is called on them. An
            // empty string counts as unset and is not written.
            if (!this.x264Params.equals("")) {
                output.writeString(6, this.x264Params);
            }
            if (!this.x264Preset.equals("")) {
                output.writeString(7, this.x264Preset);
            }
            if (this.videoFrameRate != null) {
                output.writeMessage(8, this.videoFrameRate);
            }
            if (this.audioBitrate != 0) {
                output.writeInt64(9, this.audioBitrate);
            }
            if (this.audioSampleRate != 0) {
                output.writeInt32(10, this.audioSampleRate);
            }
            if (this.audioSampleFmt != 0) {
                output.writeInt32(11, this.audioSampleFmt);
            }
            if (this.audioChannelLayout != 0) {
                output.writeUInt64(12, this.audioChannelLayout);
            }
            if (this.videoEncoderType != 0) {
                output.writeInt32(13, this.videoEncoderType);
            }
            if (!this.comment.equals("")) {
                output.writeString(14, this.comment);
            }
            if (this.separateAudioTrack) {
                output.writeBool(15, this.separateAudioTrack);
            }
            if (!this.separateAudioTrackPath.equals("")) {
                output.writeString(16, this.separateAudioTrackPath);
            }
            if (this.singleImageQscale != 0) {
                output.writeInt32(17, this.singleImageQscale);
            }
            if (this.skipTranscodeConfig != null) {
                output.writeMessage(19, this.skipTranscodeConfig);
            }
            if (this.outputFormat != 0) {
                output.writeInt32(20, this.outputFormat);
            }
            if (this.noFastStart) {
                output.writeBool(21, this.noFastStart);
            }
            if (this.discardVideoTrackInMediaFile) {
                output.writeBool(22, this.discardVideoTrackInMediaFile);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
            }
            if (this.videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.videoBitrate);
            }
            if (this.videoGopSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.videoGopSize);
            }
            if (!this.x264Params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.x264Params);
            }
            if (!this.x264Preset.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.x264Preset);
            }
            if (this.videoFrameRate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.videoFrameRate);
            }
            if (this.audioBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.audioBitrate);
            }
            if (this.audioSampleRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.audioSampleRate);
            }
            if (this.audioSampleFmt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.audioSampleFmt);
            }
            if (this.audioChannelLayout != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(12, this.audioChannelLayout);
            }
            if (this.videoEncoderType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.videoEncoderType);
            }
            if (!this.comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.comment);
            }
            if (this.separateAudioTrack) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.separateAudioTrack);
            }
            if (!this.separateAudioTrackPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.separateAudioTrackPath);
            }
            if (this.singleImageQscale != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.singleImageQscale);
            }
            if (this.skipTranscodeConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.skipTranscodeConfig);
            }
            if (this.outputFormat != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.outputFormat);
            }
            if (this.noFastStart) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, this.noFastStart);
            }
            if (this.discardVideoTrackInMediaFile) {
                return size + CodedOutputByteBufferNano.computeBoolSize(22, this.discardVideoTrackInMediaFile);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public ExportOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. Width is field 1 varint, 1 << 3 | 0 = 8;
                    // x264Params is field 6 length-delimited, 6 << 3 | 2 = 50.
                    case 8:
                        this.width = input.readInt32();
                        continue;
                    case 16:
                        this.height = input.readInt32();
                        continue;
                    case 24:
                        this.videoBitrate = input.readInt64();
                        continue;
                    case 40:
                        this.videoGopSize = input.readInt32();
                        continue;
                    case 50:
                        this.x264Params = input.readString();
                        continue;
                    case 58:
                        this.x264Preset = input.readString();
                        continue;
                    // An existing videoFrameRate is reused, so repeated occurrences of field 8
                    // merge into one Rational rather than the last replacing it.
                    case 66:
                        if (this.videoFrameRate == null) {
                            this.videoFrameRate = new Rational();
                        }
                        input.readMessage(this.videoFrameRate);
                        continue;
                    case 72:
                        this.audioBitrate = input.readInt64();
                        continue;
                    case 80:
                        this.audioSampleRate = input.readInt32();
                        continue;
                    case 88:
                        this.audioSampleFmt = input.readInt32();
                        continue;
                    case 96:
                        this.audioChannelLayout = input.readUInt64();
                        continue;
                    case 104:
                        int value = input.readInt32();
                        // Only 0 through 4 are taken. Any other value is dropped and
                        // videoEncoderType keeps what it held before.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.videoEncoderType = value;
                                break;
                        }
                        continue;
                    case 114:
                        this.comment = input.readString();
                        continue;
                    case 120:
                        this.separateAudioTrack = input.readBool();
                        continue;
                    // Tag 130 is field 16, length-delimited. From field 16 up, tags no longer fit
                    // in one byte.
                    case 130:
                        this.separateAudioTrackPath = input.readString();
                        continue;
                    case 136:
                        this.singleImageQscale = input.readInt32();
                        continue;
                    case 154:
                        // As with videoFrameRate, repeated field 19 merges into the existing
                        // config.
                        if (this.skipTranscodeConfig == null) {
                            this.skipTranscodeConfig = new ProtoSkipTranscodeConfig();
                        }
                        input.readMessage(this.skipTranscodeConfig);
                        continue;
                    case 160:
                        int value2 = input.readInt32();
                        // Only 0 through 2 are taken. Any other value is dropped and outputFormat
                        // keeps its previous value.
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                                this.outputFormat = value2;
                                break;
                        }
                        continue;
                    case 168:
                        this.noFastStart = input.readBool();
                        continue;
                    case 176:
                        this.discardVideoTrackInMediaFile = input.readBool();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ExportOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExportOptions(), data);
        }

        public static ExportOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExportOptions().mergeFrom(input);
        }
    }

    /**
     * Two flags and a byte limit. false and 0 are never written, so they read back as unset.
     */
    public static final class ProtoSkipTranscodeConfig extends MessageNano {
        private static volatile ProtoSkipTranscodeConfig[] _emptyArray;
        public boolean enabled;
        public int maxBytes;
        public boolean supportAdvancedColorspace;

        public static ProtoSkipTranscodeConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProtoSkipTranscodeConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProtoSkipTranscodeConfig() {
            clear();
        }

        public ProtoSkipTranscodeConfig clear() {
            this.enabled = false;
            this.supportAdvancedColorspace = false;
            this.maxBytes = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // unnamed.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.enabled) {
                output.writeBool(1, this.enabled);
            }
            if (this.supportAdvancedColorspace) {
                output.writeBool(2, this.supportAdvancedColorspace);
            }
            if (this.maxBytes != 0) {
                output.writeInt32(3, this.maxBytes);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }
            if (this.supportAdvancedColorspace) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.supportAdvancedColorspace);
            }
            if (this.maxBytes != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.maxBytes);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public ProtoSkipTranscodeConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.enabled = input.readBool();
                        continue;
                    case 16:
                        this.supportAdvancedColorspace = input.readBool();
                        continue;
                    case 24:
                        this.maxBytes = input.readInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ProtoSkipTranscodeConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProtoSkipTranscodeConfig(), data);
        }

        public static ProtoSkipTranscodeConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProtoSkipTranscodeConfig().mergeFrom(input);
        }
    }

    /**
     * Message types for editor statistics. Each class writes its fields in ascending field number
     * using the protobuf wire format, and leaves off any field that holds its default value (0, 0.0 or
     * "").
     */
    /**
     * A single named timing entry: an average, the minimum and maximum, three percentiles and a
     * sample count.
     */
    public static final class PerfEntry extends MessageNano {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public PerfEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (WireFormatNano.parseUnknownField(input, wireTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PerfEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PerfEntry(), data);
        }

        public static PerfEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PerfEntry().mergeFrom(input);
        }
    }

    /**
     * A list of PrivateDecoderStats, held as repeated field 1.
     */
    public static final class PrivateDecoderDetailedStats extends MessageNano {
        private static volatile PrivateDecoderDetailedStats[] _emptyArray;
        public PrivateDecoderStats[] decoderStats;

        public static PrivateDecoderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public PrivateDecoderDetailedStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // arrayLength is taken as the size of the run of consecutive tag-10 entries
                    // that starts here. The loop below relies on exactly that many entries
                    // following in a row.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateDecoderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderDetailedStats(), data);
        }

        public static PrivateDecoderDetailedStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Timing statistics for one decoder, along with frame size, frame rate, a time index and two
     * name strings.
     */
    public static final class PrivateDecoderStats extends MessageNano {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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

        public PrivateDecoderStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PrivateDecoderStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderStats(), data);
        }

        public static PrivateDecoderStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderStats().mergeFrom(input);
        }
    }

    /**
     * A list of PrivateRendererStats, held as repeated field 1. It is encoded the same way as
     * PrivateDecoderDetailedStats.
     */
    public static final class PrivateRenderDetailedStats extends MessageNano {
        private static volatile PrivateRenderDetailedStats[] _emptyArray;
        public PrivateRendererStats[] renderStats;

        public static PrivateRenderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public PrivateRenderDetailedStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateRenderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateRenderDetailedStats(), data);
        }

        public static PrivateRenderDetailedStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateRenderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Render timing for one render and project size, with module flags and the first-frame time.
     */
    public static final class PrivateRendererStats extends MessageNano {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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

        public PrivateRendererStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static PrivateRendererStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateRendererStats(), data);
        }

        public static PrivateRendererStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateRendererStats().mergeFrom(input);
        }
    }

    /**
     * Generated protobuf-nano message types. Each field keeps its wire field number, and serialized
     * data depends on those numbers, not on field names or declaration order.
     */
    /**
     * Project message. A field equal to its default (0, false, null or an empty array) is not
     * written, so it reads back as the default. An absent field and one explicitly set to its
     * default cannot be told apart after a round trip.
     */
    public final static class VideoEditorProject extends
            MessageNano {
        /**
         * One shared zero-length array, created lazily. The field is volatile so that the
         * double-checked init in emptyArray() publishes a fully built array to other threads.
         */
        private static volatile VideoEditorProject[] _emptyArray;

        public int projectOutputWidth;

        public int projectOutputHeight;

        public TrackAsset[] trackAssets;

        public SubAsset[] subAssets;

        public AudioAsset[] audioAssets;

        public AnimatedSubAsset[] animatedSubAssets;

        public TimeRange[] deletedRanges;

        public MagicTouchOverall[] touchData;

        public VisualEffectParam[] visualEffects;

        public TimeEffectParam timeEffect;

        public BeautyFilterParam beautyFilter;

        public ColorFilterParam colorFilter;

        public int muteFlags;

        public GlobalTrackVolumeParam[] globalTrackVolume;

        public VideoEditorProjectPrivate privateData;

        public boolean blurPaddingArea;

        public Color marginColor;

        public Color paddingColor;

        public boolean isKwaiPhotoMovie;

        public TouchEffectParam touchEffects;

        public EnhanceFilterParam enhanceFilter;

        public KwaiPhotoMovieParam kwaiPhotoMovieParam;

        public long projectId;

        public TransitionParam transitionHead;

        /**
         * Returns the same instance on every call. A zero-length array cannot hold elements, so
         * sharing it is harmless, but identity checks against it will match across unrelated
         * messages.
         */
        public static VideoEditorProject[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProject[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets every field to its default, so a new instance serializes to zero bytes.
         */
        public VideoEditorProject() {
            super();
            clear();
        }

        /**
         * Resets to defaults and returns this for chaining. Repeated fields become shared empty
         * arrays rather than null, though writeTo and mergeFrom still handle null arrays.
         * cachedSize = -1 marks the cached size stale. Any field added to the class must also be
         * reset here.
         */
        public VideoEditorProject clear() {
            projectId = 0L;
            trackAssets = TrackAsset.emptyArray();
            subAssets = SubAsset.emptyArray();
            audioAssets = AudioAsset.emptyArray();
            deletedRanges = TimeRange.emptyArray();
            visualEffects = VisualEffectParam.emptyArray();
            timeEffect = null;
            colorFilter = null;
            beautyFilter = null;
            muteFlags = 0;
            globalTrackVolume = GlobalTrackVolumeParam.emptyArray();
            isKwaiPhotoMovie = false;
            marginColor = null;
            paddingColor = null;
            touchEffects = null;
            privateData = null;
            projectOutputWidth = 0;
            projectOutputHeight = 0;
            touchData = MagicTouchOverall.emptyArray();
            blurPaddingArea = false;
            kwaiPhotoMovieParam = null;
            enhanceFilter = null;
            animatedSubAssets = AnimatedSubAsset.emptyArray();
            transitionHead = null;
            // Drop any cached size so the next size query recomputes it after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order (1, then 5 through 28), not declaration
         * order. Every condition here must match computeSerializedSize(). Otherwise the length
         * prefix written by an enclosing message would not match the bytes actually emitted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.projectId != 0L) {
                output.writeInt64(1, this.projectId);
            }
            // Null elements inside repeated arrays are skipped silently, both here and in
            // computeSerializedSize(). An array like {a, null, b} therefore reads back as {a, b}.
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                for (int i = 0; i < this.trackAssets.length; i++) {
                    TrackAsset element = this.trackAssets[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                for (int i = 0; i < this.deletedRanges.length; i++) {
                    TimeRange element = this.deletedRanges[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                for (int i = 0; i < this.visualEffects.length; i++) {
                    VisualEffectParam element = this.visualEffects[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (this.timeEffect != null) {
                output.writeMessage(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                output.writeMessage(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                output.writeMessage(12, this.beautyFilter);
            }
            // The bits are written as an unsigned varint. A negative int takes 5 bytes and reads
            // back with the same bits through readUInt32().
            if (this.muteFlags != 0) {
                output.writeUInt32(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                for (int i = 0; i < this.globalTrackVolume.length; i++) {
                    GlobalTrackVolumeParam element = this.globalTrackVolume[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (this.isKwaiPhotoMovie != false) {
                output.writeBool(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                output.writeMessage(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                output.writeMessage(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                output.writeMessage(19, this.touchEffects);
            }
            if (this.privateData != null) {
                output.writeMessage(20, this.privateData);
            }
            // int32 is sign-extended on the wire, so a negative width or height costs 10 bytes.
            if (this.projectOutputWidth != 0) {
                output.writeInt32(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                output.writeInt32(22, this.projectOutputHeight);
            }
            if (this.touchData != null && this.touchData.length > 0) {
                for (int i = 0; i < this.touchData.length; i++) {
                    MagicTouchOverall element = this.touchData[i];
                    if (element != null) {
                        output.writeMessage(23, element);
                    }
                }
            }
            if (this.blurPaddingArea != false) {
                output.writeBool(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                output.writeMessage(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                output.writeMessage(26, this.enhanceFilter);
            }
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                for (int i = 0; i < this.animatedSubAssets.length; i++) {
                    AnimatedSubAsset element = this.animatedSubAssets[i];
                    if (element != null) {
                        output.writeMessage(27, element);
                    }
                }
            }
            if (this.transitionHead != null) {
                output.writeMessage(28, this.transitionHead);
            }
            // Base-class output comes after all declared fields.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo() emits, under the same conditions and with the
         * same field numbers. The base-class size is the starting value.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.projectId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.projectId);
            }
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                for (int i = 0; i < this.trackAssets.length; i++) {
                    TrackAsset element = this.trackAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(5, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(6, element);
                    }
                }
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(7, element);
                    }
                }
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                for (int i = 0; i < this.deletedRanges.length; i++) {
                    TimeRange element = this.deletedRanges[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(8, element);
                    }
                }
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                for (int i = 0; i < this.visualEffects.length; i++) {
                    VisualEffectParam element = this.visualEffects[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(9, element);
                    }
                }
            }
            if (this.timeEffect != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12, this.beautyFilter);
            }
            if (this.muteFlags != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                for (int i = 0; i < this.globalTrackVolume.length; i++) {
                    GlobalTrackVolumeParam element = this.globalTrackVolume[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(14, element);
                    }
                }
            }
            if (this.isKwaiPhotoMovie != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(19, this.touchEffects);
            }
            if (this.privateData != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(20, this.privateData);
            }
            if (this.projectOutputWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(22, this.projectOutputHeight);
            }
            if (this.touchData != null && this.touchData.length > 0) {
                for (int i = 0; i < this.touchData.length; i++) {
                    MagicTouchOverall element = this.touchData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(23, element);
                    }
                }
            }
            if (this.blurPaddingArea != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(26, this.enhanceFilter);
            }
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                for (int i = 0; i < this.animatedSubAssets.length; i++) {
                    AnimatedSubAsset element = this.animatedSubAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                          .computeMessageSize(27, element);
                    }
                }
            }
            if (this.transitionHead != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(28, this.transitionHead);
            }
            return size;
        }

        /**
         * Merges into this instance instead of replacing it. Repeated fields are appended to
         * existing arrays, singular messages are merged into existing objects, and scalars are
         * overwritten. Case labels are tags, computed as (field number << 3) | wire type. For
         * example, 42 = 5 << 3 | 2 is field 5, length-delimited, and 8 = 1 << 3 | 0 is field 1,
         * varint.
         */
        @Override
        public VideoEditorProject mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    // The position of default among the cases has no effect on matching. It
                    // catches any tag with no case of its own, including a known field number
                    // arriving with a different wire type. parseUnknownField skips the field and
                    // returns false on an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.projectId = input.readInt64();
                        break;
                    }
                    // The library counts how many consecutive entries with tag 42 follow,
                    // including the one just read, so arrayLength is at least 1. The array grows
                    // once per run instead of once per element.
                    case 42: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        // Existing elements are kept, and new ones go after them.
                        int i = this.trackAssets == null ? 0 : this.trackAssets.length;
                        TrackAsset[] newArray = new TrackAsset[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.trackAssets, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by a readTag() that consumes
                        // the next copy of tag 42. The last element is read without it, so the
                        // outer loop reads the tag that follows the run. Example: with 2 existing
                        // assets and arrayLength 3, the new array has length 5. The loop fills
                        // slots 2 and 3, and slot 4 is filled after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TrackAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TrackAsset();
                        input.readMessage(newArray[i]);
                        this.trackAssets = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = this.subAssets == null ? 0 : this.subAssets.length;
                        SubAsset[] newArray = new SubAsset[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.subAssets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SubAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SubAsset();
                        input.readMessage(newArray[i]);
                        this.subAssets = newArray;
                        break;
                    }
                    case 58: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = this.audioAssets == null ? 0 : this.audioAssets.length;
                        AudioAsset[] newArray = new AudioAsset[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.audioAssets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AudioAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AudioAsset();
                        input.readMessage(newArray[i]);
                        this.audioAssets = newArray;
                        break;
                    }
                    case 66: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        int i = this.deletedRanges == null ? 0 : this.deletedRanges.length;
                        TimeRange[] newArray = new TimeRange[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.deletedRanges, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TimeRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TimeRange();
                        input.readMessage(newArray[i]);
                        this.deletedRanges = newArray;
                        break;
                    }
                    case 74: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 74);
                        int i = this.visualEffects == null ? 0 : this.visualEffects.length;
                        VisualEffectParam[] newArray = new VisualEffectParam[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.visualEffects, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VisualEffectParam();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VisualEffectParam();
                        input.readMessage(newArray[i]);
                        this.visualEffects = newArray;
                        break;
                    }
                    case 82: {
                        // A repeated occurrence of a singular message field merges into the
                        // existing object instead of replacing it.
                        if (this.timeEffect == null) {
                            this.timeEffect = new TimeEffectParam();
                        }
                        input.readMessage(this.timeEffect);
                        break;
                    }
                    case 90: {
                        if (this.colorFilter == null) {
                            this.colorFilter = new ColorFilterParam();
                        }
                        input.readMessage(this.colorFilter);
                        break;
                    }
                    case 98: {
                        if (this.beautyFilter == null) {
                            this.beautyFilter = new BeautyFilterParam();
                        }
                        input.readMessage(this.beautyFilter);
                        break;
                    }
                    case 104: {
                        this.muteFlags = input.readUInt32();
                        break;
                    }
                    case 114: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 114);
                        int i = this.globalTrackVolume == null ? 0
                                : this.globalTrackVolume.length;
                        GlobalTrackVolumeParam[] newArray = new GlobalTrackVolumeParam[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.globalTrackVolume, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GlobalTrackVolumeParam();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GlobalTrackVolumeParam();
                        input.readMessage(newArray[i]);
                        this.globalTrackVolume = newArray;
                        break;
                    }
                    // 128 = 16 << 3 | 0, a varint for field number 16. Tags from 128 upward need
                    // two bytes on the wire.
                    case 128: {
                        this.isKwaiPhotoMovie = input.readBool();
                        break;
                    }
                    case 138: {
                        if (this.marginColor == null) {
                            this.marginColor = new Color();
                        }
                        input.readMessage(this.marginColor);
                        break;
                    }
                    case 146: {
                        if (this.paddingColor == null) {
                            this.paddingColor = new Color();
                        }
                        input.readMessage(this.paddingColor);
                        break;
                    }
                    case 154: {
                        if (this.touchEffects == null) {
                            this.touchEffects = new TouchEffectParam();
                        }
                        input.readMessage(this.touchEffects);
                        break;
                    }
                    case 162: {
                        if (this.privateData == null) {
                            this.privateData = new VideoEditorProjectPrivate();
                        }
                        input.readMessage(this.privateData);
                        break;
                    }
                    case 168: {
                        this.projectOutputWidth = input.readInt32();
                        break;
                    }
                    case 176: {
                        this.projectOutputHeight = input.readInt32();
                        break;
                    }
                    case 186: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 186);
                        int i = this.touchData == null ? 0 : this.touchData.length;
                        MagicTouchOverall[] newArray = new MagicTouchOverall[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.touchData, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MagicTouchOverall();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MagicTouchOverall();
                        input.readMessage(newArray[i]);
                        this.touchData = newArray;
                        break;
                    }
                    case 192: {
                        this.blurPaddingArea = input.readBool();
                        break;
                    }
                    case 202: {
                        if (this.kwaiPhotoMovieParam == null) {
                            this.kwaiPhotoMovieParam = new KwaiPhotoMovieParam();
                        }
                        input.readMessage(this.kwaiPhotoMovieParam);
                        break;
                    }
                    case 210: {
                        if (this.enhanceFilter == null) {
                            this.enhanceFilter = new EnhanceFilterParam();
                        }
                        input.readMessage(this.enhanceFilter);
                        break;
                    }
                    // Same run-based append as case 42, for field 27. 218 = 27 << 3 | 2.
                    case 218: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 218);
                        int i = this.animatedSubAssets == null ? 0
                                : this.animatedSubAssets.length;
                        AnimatedSubAsset[] newArray = new AnimatedSubAsset[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.animatedSubAssets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AnimatedSubAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AnimatedSubAsset();
                        input.readMessage(newArray[i]);
                        this.animatedSubAssets = newArray;
                        break;
                    }
                    case 226: {
                        if (this.transitionHead == null) {
                            this.transitionHead = new TransitionParam();
                        }
                        input.readMessage(this.transitionHead);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static VideoEditorProject parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoEditorProject(), data);
        }

        /**
         * Reads from the stream's current position into a new instance until tag 0 or an end-group
         * tag.
         */
        public static VideoEditorProject parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VideoEditorProject().mergeFrom(input);
        }
    }

    /**
     * Volume applied over a time range. Field 1 holds the range and field 2 holds the volume as a
     * 64-bit double.
     */
    public final static class GlobalTrackVolumeParam extends
            MessageNano {
        private static volatile GlobalTrackVolumeParam[] _emptyArray;

        public double volume;

        public TimeRange range;

        public static GlobalTrackVolumeParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GlobalTrackVolumeParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GlobalTrackVolumeParam() {
            super();
            clear();
        }

        /**
         * Both fields at their defaults serialize to zero bytes. cachedSize = -1 forces the next
         * size query to recompute.
         */
        public GlobalTrackVolumeParam clear() {
            range = null;
            volume = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            // Compared bit by bit rather than with !=. -0.0 has different bits from 0.0, so it is
            // written, and NaN is written too. Only positive zero is omitted.
            if (Double.doubleToLongBits(this.volume) 
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.volume);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.range);
            }
            // Must use the same bitwise test as writeTo(), or the size would miscount for -0.0 and
            // NaN.
            if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(2, this.volume);
            }
            return size;
        }

        /**
         * Same merge rules as the project message. A second range entry merges into the existing
         * range, and a later volume value overwrites an earlier one.
         */
        @Override
        public GlobalTrackVolumeParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.range == null) {
                            this.range = new TimeRange();
                        }
                        input.readMessage(this.range);
                        break;
                    }
                    // 17 = 2 << 3 | 1, field 2 with wire type 1 (fixed 64-bit), matching
                    // writeDouble.
                    case 17: {
                        this.volume = input.readDouble();
                        break;
                    }
                }
            }
        }

        public static GlobalTrackVolumeParam parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GlobalTrackVolumeParam(), data);
        }

        public static GlobalTrackVolumeParam parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GlobalTrackVolumeParam().mergeFrom(input);
        }
    }

    /**
     * Five resource paths, each written only when non-empty.
     */
    public static final class ResourcePathConfig extends MessageNano {
        private static volatile ResourcePathConfig[] _emptyArray;

        /**
         * Hands out one shared zero-length array for this type. The second null check under the
         * lock stops two threads that both saw null from creating separate arrays. volatile lets
         * other threads see the stored reference without taking the lock.
         */
        public static ResourcePathConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResourcePathConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string colorFilterPath = 1;
        public String colorFilterPath;

        // optional string beautyPath = 2;
        public String beautyPath;

        // optional string visualEffectPath = 3;
        public String visualEffectPath;

        // optional string magicFingerPath = 4;
        public String magicFingerPath;

        // optional string photoMovieThemePath = 5;
        public String photoMovieThemePath;

        public ResourcePathConfig() {
            clear();
        }

        /**
         * Restores every field to its default, so a cleared message writes none of its own fields.
         */
        public ResourcePathConfig clear() {
            colorFilterPath = "";
            beautyPath = "";
            visualEffectPath = "";
            magicFingerPath = "";
            photoMovieThemePath = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Empty strings are the default and are not written, so a path set to "" reads back as
            // "". Fields must not be null: equals is called on each, and clear() sets them all to
            // "".
            if (!colorFilterPath.equals("")) {
                output.writeString(1, colorFilterPath);
            }
            if (!beautyPath.equals("")) {
                output.writeString(2, beautyPath);
            }
            if (!visualEffectPath.equals("")) {
                output.writeString(3, visualEffectPath);
            }
            if (!magicFingerPath.equals("")) {
                output.writeString(4, magicFingerPath);
            }
            if (!photoMovieThemePath.equals("")) {
                output.writeString(5, photoMovieThemePath);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each condition must stay identical to its counterpart in writeTo so that the size
            // computed here matches the bytes written.
            if (!colorFilterPath
                    .equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        colorFilterPath);
            }
            if (!beautyPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        beautyPath);
            }
            if (!visualEffectPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        visualEffectPath);
            }
            if (!magicFingerPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        magicFingerPath);
            }
            if (!photoMovieThemePath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5,
                        photoMovieThemePath);
            }
            return size;
        }

        @Override
        public ResourcePathConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop. In the protobuf wire format no field has number 0.
                    case 0:
                        return this;
                    // Any tag not listed below lands here. A false result stops parsing and
                    // returns the fields read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is (field number << 3) | wire type. 10, 18, 26, 34 and 42 are fields 1
                    // to 5 with wire type 2, length-delimited.
                    case 10: {
                        colorFilterPath = input.readString();
                        break;
                    }
                    case 18: {
                        beautyPath = input.readString();
                        break;
                    }
                    case 26: {
                        visualEffectPath = input.readString();
                        break;
                    }
                    case 34: {
                        magicFingerPath = input.readString();
                        break;
                    }
                    case 42: {
                        photoMovieThemePath = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Always parses into a new, cleared instance, so no earlier state is merged. Call
         * mergeFrom on an existing object to combine inputs.
         */
        public static ResourcePathConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResourcePathConfig(), data);
        }

        public static ResourcePathConfig parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ResourcePathConfig().mergeFrom(input);
        }
    }

    /**
     * Enhance filter settings. On parse the scalars overwrite, privateData is reused if already
     * present, and resourceFiles grows with each run of field 4.
     */
    public static final class EnhanceFilterParam extends MessageNano {
        private static volatile EnhanceFilterParam[] _emptyArray;

        public static EnhanceFilterParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnhanceFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional bool enableEnhanceFilter = 1;
        public boolean enableEnhanceFilter;

        // optional .EnhanceFilterParamPrivate privateData = 2;
        public EnhanceFilterParamPrivate privateData;

        // optional float sigmaNoiseVariance = 3;
        public float sigmaNoiseVariance;

        // repeated string resourceFiles = 4;
        public String[] resourceFiles;

        public EnhanceFilterParam() {
            clear();
        }

        public EnhanceFilterParam clear() {
            enableEnhanceFilter = false;
            // privateData stays null until set or parsed, and while it is null writeTo leaves
            // field 2 out.
            privateData = null;
            sigmaNoiseVariance = 0F;
            resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (enableEnhanceFilter != false) {
                output.writeBool(1, enableEnhanceFilter);
            }
            if (privateData != null) {
                output.writeMessage(2, privateData);
            }
            // Compares bit patterns rather than values. -0.0F has different bits from 0F, so it is
            // written, and so is NaN. Only positive zero is left out as the default.
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(3, sigmaNoiseVariance);
            }
            // Null entries are skipped. The size loop skips them too, so the computed size and the
            // written bytes agree.
            if (resourceFiles != null && resourceFiles.length > 0) {
                for (int i = 0; i < resourceFiles.length; i++) {
                    String element = resourceFiles[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enableEnhanceFilter != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1,
                        enableEnhanceFilter);
            }
            if (privateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        privateData);
            }
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3,
                        sigmaNoiseVariance);
            }
            if (resourceFiles != null && resourceFiles.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < resourceFiles.length; i++) {
                    String element = resourceFiles[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Adds one byte per written element for its tag. 34 is (4 << 3) | 2, which is
                // below 128 and so fits in a single varint byte. Two non-null names plus one null
                // entry add 2 here, matching the two tags writeTo emits.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public EnhanceFilterParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 as a varint, 18 is field 2 length-delimited, 29 is (3 << 3) | 5
                    // for the 32-bit float, and 34 is field 4 length-delimited.
                    case 8: {
                        enableEnhanceFilter = input.readBool();
                        break;
                    }
                    case 18: {
                        // Reuses an existing privateData instead of replacing it, so a second
                        // field 2 lands in the same object. parseFrom always starts with it null.
                        if (privateData == null) {
                            privateData = new EnhanceFilterParamPrivate();
                        }
                        input.readMessage(privateData);
                        break;
                    }
                    case 29: {
                        sigmaNoiseVariance = input.readFloat();
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input,
                                        34);
                        // Starts at the current length. Earlier strings are copied first and new
                        // ones are placed after them, so several runs of tag 34 add to one array
                        // instead of replacing it.
                        int i = resourceFiles == null ? 0
                                : resourceFiles.length;
                        String[] newArray = new String[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(resourceFiles, 0,
                                    newArray, 0, i);
                        }
                        // Fills every new slot but the last inside the loop. The final slot is
                        // filled below, so i ends at newArray.length - 1.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = input.readString();
                        resourceFiles = newArray;
                        break;
                    }
                }
            }
        }

        public static EnhanceFilterParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParam(),
                    data);
        }

        public static EnhanceFilterParam parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EnhanceFilterParam().mergeFrom(input);
        }
    }

    /**
     * Filter choices held as plain ints. mergeFrom accepts dehazeFilterType 0 to 1 and
     * grayFilterType 0 to 6 and ignores any other value.
     */
    public static final class EnhanceFilterParamPrivate extends MessageNano {
        private static volatile EnhanceFilterParamPrivate[] _emptyArray;

        public static EnhanceFilterParamPrivate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnhanceFilterParamPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1, accepted values 0 to 1
        public int dehazeFilterType;

        // field 2, accepted values 0 to 6
        public int grayFilterType;

        // optional bool enableCorrection = 3;
        public boolean enableCorrection;

        public EnhanceFilterParamPrivate() {
            clear();
        }

        public EnhanceFilterParamPrivate clear() {
            dehazeFilterType = 0;
            grayFilterType = 0;
            enableCorrection = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // There is no range check on write. A value outside 0 to 1 assigned directly is still
            // written, but mergeFrom drops it when reading it back.
            if (dehazeFilterType != 0) {
                output.writeInt32(1, dehazeFilterType);
            }
            if (grayFilterType != 0) {
                output.writeInt32(2, grayFilterType);
            }
            if (enableCorrection != false) {
                output.writeBool(3, enableCorrection);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (dehazeFilterType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, dehazeFilterType);
            }
            if (grayFilterType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, grayFilterType);
            }
            if (enableCorrection != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3,
                        enableCorrection);
            }
            return size;
        }

        @Override
        public EnhanceFilterParamPrivate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8, 16 and 24 are fields 1 to 3 with wire type 0, varint.
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 0 to 1 is read and discarded without error. The field
                        // keeps its previous value, which is 0 after a fresh parse.
                        switch (value) {
                            case 0:
                            case 1: {
                                dehazeFilterType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // A value outside 0 to 6 is discarded without error, and grayFilterType
                        // keeps what it held before.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                grayFilterType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        enableCorrection = input.readBool();
                        break;
                    }
                }
            }
        }

        public static EnhanceFilterParamPrivate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParamPrivate(), data);
        }

        public static EnhanceFilterParamPrivate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EnhanceFilterParamPrivate().mergeFrom(input);
        }
    }
    /**
     * A touch filter with an optional time range and a list of touch points. Points are appended
     * on every run of field 3.
     */
    public static final class MagicTouchOverall extends MessageNano {
        private static volatile MagicTouchOverall[] _emptyArray;

        public static MagicTouchOverall[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MagicTouchOverall[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1, accepted values 0 to 12
        public int touchFilter;

        // optional .TimeRange range = 2;
        public TimeRange range;

        // repeated .MagicTouchPoint points = 3;
        public MagicTouchPoint[] points;

        public MagicTouchOverall() {
            clear();
        }

        public MagicTouchOverall clear() {
            touchFilter = 0;
            range = null;
            // Starts from the shared empty array rather than null. The null checks in writeTo and
            // computeSerializedSize still cover a null assigned by callers.
            points = MagicTouchPoint.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // touchFilter is written even when it lies outside 0 to 12, but mergeFrom discards
            // such a value on reading back.
            if (touchFilter != 0) {
                output.writeInt32(1, touchFilter);
            }
            if (range != null) {
                output.writeMessage(2, range);
            }
            // Null points are skipped here and in computeSerializedSize alike. Keep the two in
            // step.
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    MagicTouchPoint element = points[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (touchFilter != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, touchFilter);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        range);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    MagicTouchPoint element = points[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public MagicTouchOverall mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3 with wire type 2,
                    // length-delimited.
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 0 to 12 is discarded without error, and touchFilter
                        // keeps its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12: {
                                touchFilter = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Reuses an existing range instead of replacing it. It is null after
                        // clear(), so a fresh parse creates one.
                        if (range == null) {
                            range = new TimeRange();
                        }
                        input.readMessage(range);
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input,
                                        26);
                        // As with resourceFiles, existing points are kept and new ones appended.
                        // Each new slot gets a fresh MagicTouchPoint before it is filled.
                        int i = points == null ? 0 : points.length;
                        MagicTouchPoint[] newArray = new MagicTouchPoint[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(points, 0, newArray,
                                    0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MagicTouchPoint();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = new MagicTouchPoint();
                        input.readMessage(newArray[i]);
                        points = newArray;
                        break;
                    }
                }
            }
        }

        public static MagicTouchOverall parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MagicTouchOverall(), data);
        }

        public static MagicTouchOverall parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MagicTouchOverall().mergeFrom(input);
        }
    }

    /**
     * Three float settings. A field holding positive zero is never written and reads back as 0.
     */
    public static final class CorrectionConfig extends MessageNano {
        private static volatile CorrectionConfig[] _emptyArray;

        public static CorrectionConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CorrectionConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional float sigmaNoiseVariance = 1;
        public float sigmaNoiseVariance;

        // optional float correctionThresholdLow = 2;
        public float correctionThresholdLow;

        // optional float correctionThresholdHigh = 3;
        public float correctionThresholdHigh;

        public CorrectionConfig() {
            clear();
        }

        public CorrectionConfig clear() {
            sigmaNoiseVariance = 0F;
            correctionThresholdLow = 0F;
            correctionThresholdHigh = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(1, sigmaNoiseVariance);
            }
            if (Float.floatToIntBits(correctionThresholdLow) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(2, correctionThresholdLow);
            }
            if (Float.floatToIntBits(correctionThresholdHigh) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(3, correctionThresholdHigh);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1,
                        sigmaNoiseVariance);
            }
            if (Float.floatToIntBits(correctionThresholdLow) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2,
                        correctionThresholdLow);
            }
            if (Float.floatToIntBits(correctionThresholdHigh) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3,
                        correctionThresholdHigh);
            }
            return size;
        }

        @Override
        public CorrectionConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13, 21 and 29 are fields 1 to 3 with wire type 5, 32-bit fixed. For example,
                    // 13 = (1 << 3) | 5.
                    case 13: {
                        sigmaNoiseVariance = input.readFloat();
                        break;
                    }
                    case 21: {
                        correctionThresholdLow = input.readFloat();
                        break;
                    }
                    case 29: {
                        correctionThresholdHigh = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static CorrectionConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CorrectionConfig(), data);
        }

        public static CorrectionConfig parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CorrectionConfig().mergeFrom(input);
        }
    }

    /**
     * One touch sample: time is a double, the coordinates are floats, and touchEvent is read with
     * no range check.
     */
    public static final class MagicTouchPoint extends MessageNano {
        private static volatile MagicTouchPoint[] _emptyArray;

        public static MagicTouchPoint[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MagicTouchPoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional double time = 1;
        public double time;

        // optional float touchX = 2;
        public float touchX;

        // optional float touchY = 3;
        public float touchY;

        // optional int32 touchEvent = 4;
        public int touchEvent;

        public MagicTouchPoint() {
            clear();
        }

        public MagicTouchPoint clear() {
            time = 0D;
            touchX = 0F;
            touchY = 0F;
            touchEvent = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Same bit-pattern test as for floats: -0.0D is written, and only positive zero is
            // skipped.
            if (Double.doubleToLongBits(time) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(1, time);
            }
            if (Float.floatToIntBits(touchX) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(2, touchX);
            }
            if (Float.floatToIntBits(touchY) != Float
                    .floatToIntBits(0F)) {
                output.writeFloat(3, touchY);
            }
            if (touchEvent != 0) {
                output.writeInt32(4, touchEvent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(time) != Double
                    .doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, time);
            }
            if (Float.floatToIntBits(touchX) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, touchX);
            }
            if (Float.floatToIntBits(touchY) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, touchY);
            }
            if (touchEvent != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        touchEvent);
            }
            return size;
        }

        @Override
        public MagicTouchPoint mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 9 is (1 << 3) | 1, the 64-bit fixed type for the double. 21 and 29 are
                    // fields 2 and 3 with wire type 5, and 32 is field 4 as a varint.
                    case 9: {
                        time = input.readDouble();
                        break;
                    }
                    case 21: {
                        touchX = input.readFloat();
                        break;
                    }
                    case 29: {
                        touchY = input.readFloat();
                        break;
                    }
                    case 32: {
                        touchEvent = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MagicTouchPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MagicTouchPoint(), data);
        }

        public static MagicTouchPoint parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MagicTouchPoint().mergeFrom(input);
        }
    }

    /**
     * Serialized project metadata. Each field is written only when it differs from its default, so
     * a zeroed instance encodes to an empty byte array.
     */
    final class VideoEditorProjectPrivate extends MessageNano {
        /**
         * Shared zero-length array, created lazily. The volatile field and the second null check
         * under InternalNano.LOCK ensure every caller sees one fully published instance.
         */
        private static volatile VideoEditorProjectPrivate[] _emptyArray;
        public double computedDuration;
        public double computedFps;
        public int computedHeight;
        public int computedWidth;
        public int exportSizeLevel;
        public int inputTrackAssetsNumber;

        public static VideoEditorProjectPrivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProjectPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoEditorProjectPrivate() {
            clear();
        }

        /**
         * Resets every field to its proto3 default and returns this for chaining. The constructor
         * relies on this for initial values.
         */
        public VideoEditorProjectPrivate clear() {
            this.computedWidth = 0;
            this.computedHeight = 0;
            this.computedFps = 0.0d;
            this.computedDuration = 0.0d;
            this.inputTrackAssetsNumber = 0;
            this.exportSizeLevel = 0;
            // -1 marks the cached serialized size as stale so it is recomputed on the next
            // getSerializedSize call.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.computedWidth != 0) {
                output.writeInt32(1, this.computedWidth);
            }
            if (this.computedHeight != 0) {
                output.writeInt32(2, this.computedHeight);
            }
            // Comparing raw bits rather than using != means -0.0 and NaN are still written, and
            // only positive zero is treated as the default. The same test in computeSerializedSize
            // must stay identical to this one.
            if (Double.doubleToLongBits(this.computedFps) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.computedFps);
            }
            if (Double.doubleToLongBits(this.computedDuration) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.computedDuration);
            }
            if (this.inputTrackAssetsNumber != 0) {
                output.writeInt32(5, this.inputTrackAssetsNumber);
            }
            if (this.exportSizeLevel != 0) {
                output.writeInt32(6, this.exportSizeLevel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Every condition here must match writeTo exactly. Otherwise the cached size disagrees
            // with the bytes written and length-prefixed nesting breaks. A negative int32 is
            // sign-extended to a 10-byte varint.
            if (this.computedWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.computedWidth);
            }
            if (this.computedHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.computedHeight);
            }
            if (Double.doubleToLongBits(this.computedFps) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.computedFps);
            }
            if (Double.doubleToLongBits(this.computedDuration) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.computedDuration);
            }
            if (this.inputTrackAssetsNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.inputTrackAssetsNumber);
            }
            if (this.exportSizeLevel != 0) {
                // Returning here adds the last field's size. It gives the same total as adding to
                // size and falling through.
                return size + CodedOutputByteBufferNano.computeInt32Size(6, this.exportSizeLevel);
            }
            return size;
        }

        /**
         * Merges into the current state: scalar fields take the last value read, nested messages
         * merge, and repeated fields append. Call clear first to parse a fresh message.
         */
        @Override
        public VideoEditorProjectPrivate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A protobuf tag is (fieldNumber << 3) | wireType. For example, 8 is field 1 as a
                // varint and 25 is field 3 as a 64-bit value. A tag of 0 means the input has
                // ended.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.computedWidth = input.readInt32();
                } else if (tag == 16) {
                    this.computedHeight = input.readInt32();
                } else if (tag == 25) {
                    // Tags 25 and 33 carry wire type 1 (fixed 64 bits), which is what readDouble
                    // expects. Changing a field to a varint type would alter the tag value as
                    // well.
                    this.computedFps = input.readDouble();
                } else if (tag == 33) {
                    this.computedDuration = input.readDouble();
                } else if (tag == 40) {
                    this.inputTrackAssetsNumber = input.readInt32();
                } else if (tag == 48) {
                    this.exportSizeLevel = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on truncated or malformed data.
         */
        public static VideoEditorProjectPrivate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoEditorProjectPrivate(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so the caller must bound the
         * input when this message is embedded in a stream.
         */
        public static VideoEditorProjectPrivate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoEditorProjectPrivate().mergeFrom(input);
        }
    }

    /**
     * Time effect over an optional range. effectSlowSpeed and effectRepeatTimes are stored as
     * given, with no range checks.
     */
    final class TimeEffectParam extends MessageNano {
        private static volatile TimeEffectParam[] _emptyArray;
        public int effectRepeatTimes;
        public double effectSlowSpeed;
        public long id;
        public TimeRange range;
        public int timeEffectType;

        public static TimeEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeEffectParam() {
            clear();
        }

        public TimeEffectParam clear() {
            this.range = null;
            this.timeEffectType = 0;
            this.effectSlowSpeed = 0.0d;
            this.effectRepeatTimes = 0;
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null range is omitted. On decode, range stays null unless field 1 is present.
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            if (this.timeEffectType != 0) {
                output.writeInt32(2, this.timeEffectType);
            }
            if (Double.doubleToLongBits(this.effectSlowSpeed) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.effectSlowSpeed);
            }
            if (this.effectRepeatTimes != 0) {
                output.writeInt32(4, this.effectRepeatTimes);
            }
            // id is written as int64, so any nonzero value, including a negative one, is emitted.
            // Negative values take 10 bytes.
            if (this.id != 0) {
                output.writeInt64(5, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.timeEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeEffectType);
            }
            if (Double.doubleToLongBits(this.effectSlowSpeed) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.effectSlowSpeed);
            }
            if (this.effectRepeatTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.effectRepeatTimes);
            }
            if (this.id != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(5, this.id);
            }
            return size;
        }

        @Override
        public TimeEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing range is reused, so a second occurrence of field 1 merges into
                    // it field by field instead of replacing it.
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Only values 0 to 3 are accepted. Any other value is dropped, and
                    // timeEffectType keeps whatever it held before this tag, not 0.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.timeEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 25) {
                    this.effectSlowSpeed = input.readDouble();
                } else if (tag == 32) {
                    this.effectRepeatTimes = input.readInt32();
                } else if (tag == 40) {
                    this.id = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static TimeEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeEffectParam(), data);
        }

        public static TimeEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeEffectParam().mergeFrom(input);
        }
    }

    /**
     * Touch effect over an optional range. touchEffectType is limited on decode to 0 to 12.
     */
    final class TouchEffectParam extends MessageNano {
        private static volatile TouchEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        public int touchEffectType;

        public static TouchEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TouchEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TouchEffectParam() {
            clear();
        }

        public TouchEffectParam clear() {
            this.range = null;
            this.touchEffectType = 0;
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            if (this.touchEffectType != 0) {
                output.writeInt32(2, this.touchEffectType);
            }
            if (this.id != 0) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.touchEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.touchEffectType);
            }
            if (this.id != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public TouchEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Values outside 0 to 12 are ignored, and touchEffectType keeps its previous
                    // value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.touchEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static TouchEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TouchEffectParam(), data);
        }

        public static TouchEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TouchEffectParam().mergeFrom(input);
        }
    }

    /**
     * Visual effect over an optional range. visualEffectType is limited on decode to 0 to 12.
     */
    final class VisualEffectParam extends MessageNano {
        private static volatile VisualEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        public int visualEffectType;

        public static VisualEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisualEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisualEffectParam() {
            clear();
        }

        public VisualEffectParam clear() {
            this.range = null;
            this.visualEffectType = 0;
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            if (this.visualEffectType != 0) {
                output.writeInt32(2, this.visualEffectType);
            }
            if (this.id != 0) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.visualEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.visualEffectType);
            }
            if (this.id != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public VisualEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Values outside 0 to 12 are ignored, and visualEffectType keeps its previous
                    // value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.visualEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static VisualEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisualEffectParam(), data);
        }

        public static VisualEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VisualEffectParam().mergeFrom(input);
        }
    }

    /**
     * Four float channels with 0.0f as the default for each, so an all-zero colour, alpha
     * included, encodes to nothing.
     */
    final class Color extends MessageNano {
        private static volatile Color[] _emptyArray;
        public float alpha;
        public float blue;
        public float green;
        public float red;

        public static Color[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Color[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Color() {
            clear();
        }

        public Color clear() {
            this.red = 0.0f;
            this.green = 0.0f;
            this.blue = 0.0f;
            this.alpha = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bit comparison: -0.0f and NaN count as non-default and are written.
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.alpha);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(4, this.alpha);
            }
            return size;
        }

        @Override
        public Color mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 13, 21, 29 and 37 use wire type 5 (fixed 32 bits) for fields 1 to 4, which
                // is the float encoding.
                if (tag == 13) {
                    this.red = input.readFloat();
                } else if (tag == 21) {
                    this.green = input.readFloat();
                } else if (tag == 29) {
                    this.blue = input.readFloat();
                } else if (tag == 37) {
                    this.alpha = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Color parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Color(), data);
        }

        public static Color parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Color().mergeFrom(input);
        }
    }

    /**
     * Sub-asset with optional nested messages and a repeated keyFrames list. clear sets keyFrames
     * to the shared empty array, not null.
     */
    final class AnimatedSubAsset extends MessageNano {
        private static volatile AnimatedSubAsset[] _emptyArray;
        public long assetId;
        public String assetPath;
        public long dataId;
        public TimeRange displayRange;
        public SubAssetAnimationKeyFrame[] keyFrames;
        public String opaque;
        public ProbedFile probedAssetFile;

        public static AnimatedSubAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimatedSubAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnimatedSubAsset() {
            clear();
        }

        public AnimatedSubAsset clear() {
            this.assetId = 0;
            this.assetPath = "";
            this.probedAssetFile = null;
            // The shared empty array must never be written into. mergeFrom replaces it with a new
            // array instead of filling it.
            this.keyFrames = SubAssetAnimationKeyFrame.emptyArray();
            this.displayRange = null;
            this.opaque = "";
            this.dataId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.assetId != 0) {
                output.writeInt64(1, this.assetId);
            }
            // assetPath and opaque must not be null here, because equals is called on them. An
            // empty string is the default and is never written.
            if (!this.assetPath.equals("")) {
                output.writeString(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                output.writeMessage(3, this.probedAssetFile);
            }
            // Null entries are skipped, so the decoded array can be shorter than this one.
            // computeSerializedSize skips the same entries.
            if (this.keyFrames != null && this.keyFrames.length > 0) {
                for (int i = 0; i < this.keyFrames.length; i++) {
                    SubAssetAnimationKeyFrame element = this.keyFrames[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.displayRange != null) {
                output.writeMessage(5, this.displayRange);
            }
            if (!this.opaque.equals("")) {
                output.writeString(6, this.opaque);
            }
            if (this.dataId != 0) {
                output.writeInt64(7, this.dataId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.assetId);
            }
            if (!this.assetPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
            }
            if (this.keyFrames != null && this.keyFrames.length > 0) {
                for (int i = 0; i < this.keyFrames.length; i++) {
                    SubAssetAnimationKeyFrame element = this.keyFrames[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.displayRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.displayRange);
            }
            if (!this.opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.opaque);
            }
            if (this.dataId != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(7, this.dataId);
            }
            return size;
        }

        @Override
        public AnimatedSubAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.assetId = input.readInt64();
                } else if (tag == 18) {
                    this.assetPath = input.readString();
                } else if (tag == 26) {
                    // Reuses an existing probedAssetFile, so repeated occurrences of field 3 merge
                    // into one object.
                    if (this.probedAssetFile == null) {
                        this.probedAssetFile = new ProbedFile();
                    }
                    input.readMessage(this.probedAssetFile);
                } else if (tag == 34) {
                    // Counts this tag plus the run of tag-34 entries that follow it directly, then
                    // rewinds the input to the same position. Repeated entries split apart by
                    // other fields arrive as separate runs and are appended to what is already
                    // held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.keyFrames == null ? 0 : this.keyFrames.length;
                    // Appends to earlier elements instead of replacing them. For example, 2
                    // existing key frames plus a run of 3 gives an array of length 5, filled at
                    // indices 2 to 4.
                    SubAssetAnimationKeyFrame[] newArray = new SubAssetAnimationKeyFrame[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.keyFrames, 0, newArray, 0, i);
                    }
                    // Every element but the last consumes the next tag, which is known to be 34.
                    // The last one leaves the following tag for the outer loop's readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SubAssetAnimationKeyFrame();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new SubAssetAnimationKeyFrame();
                    input.readMessage(newArray[i]);
                    this.keyFrames = newArray;
                } else if (tag == 42) {
                    // An existing displayRange is merged into, not replaced.
                    if (this.displayRange == null) {
                        this.displayRange = new TimeRange();
                    }
                    input.readMessage(this.displayRange);
                } else if (tag == 50) {
                    this.opaque = input.readString();
                } else if (tag == 56) {
                    this.dataId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static AnimatedSubAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimatedSubAsset(), data);
        }

        public static AnimatedSubAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnimatedSubAsset().mergeFrom(input);
        }
    }

    /**
     * Wire tags in the mergeFrom methods follow protobuf's (fieldNumber << 3) | wireType. For example,
     * field 3 with wire type 2 gives 3 * 8 + 2 = 26. The field number each writeTo passes must match
     * the tag its mergeFrom expects.
     */
    /**
     * Key frame with a duration, a timing value limited to 0-2 when parsed, and an optional
     * transform.
     */
    final class SubAssetAnimationKeyFrame extends MessageNano {
        /**
         * Shared zero-length array. It is volatile so that threads which skip the lock see the
         * array fully built.
         */
        private static volatile SubAssetAnimationKeyFrame[] _emptyArray;
        public AssetTransform assetTransformation;
        public double duration;
        public int timing;

        /**
         * Double-checked locking. The second null check stops two threads that both saw null from
         * each assigning an array.
         */
        public static SubAssetAnimationKeyFrame[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubAssetAnimationKeyFrame[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubAssetAnimationKeyFrame() {
            clear();
        }

        /**
         * Resets every field to the value writeTo skips, so a cleared message adds nothing of its
         * own beyond super.writeTo. cachedSize is reset along with the fields so no size from the
         * old values is kept.
         */
        public SubAssetAnimationKeyFrame clear() {
            duration = 0.0;
            timing = 0;
            assetTransformation = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bit patterns are compared instead of values, so -0.0 is still written. A plain
            // duration != 0.0 would treat -0.0 as zero and drop the sign.
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, duration);
            }
            if (timing != 0) {
                output.writeInt32(2, timing);
            }
            if (assetTransformation != null) {
                output.writeMessage(3, assetTransformation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, duration);
            }
            if (timing != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, timing);
            }
            if (assetTransformation != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, assetTransformation);
            }
            return size;
        }

        @Override
        public SubAssetAnimationKeyFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag gives 0, which no field can produce since field numbers start at
            // 1. A scalar read more than once keeps the last value.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 9 is field 1 with wire type 1 (1 * 8 + 1), the 64-bit form the double
                // duration uses.
                if (tag != 9) {
                    // Tag 16 is field 2 as a varint (2 * 8 + 0).
                    if (tag == 16) {
                        // Unknown enum values are ignored
                        int value = input.readEnum();
                        // An out-of-range value leaves timing as it was rather than resetting it
                        // to 0.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.timing = value;
                                break;
                            default:
                                break;
                        }
                    } else if (tag != 26) {
                        // Unmatched tags go to WireFormatNano.parseUnknownField. When it returns false, parsing stops
                        // and the fields read so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing sub-message is merged into, not replaced, so a field that
                        // appears twice combines both payloads.
                        if (this.assetTransformation == null) {
                            this.assetTransformation = new AssetTransform();
                        }
                        input.readMessage(this.assetTransformation);
                    }
                } else {
                    this.duration = input.readDouble();
                }
            }
        }

        /**
         * Starts from a fresh instance, so no state carries over from an earlier parse.
         */
        public static SubAssetAnimationKeyFrame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubAssetAnimationKeyFrame(), data);
        }

        public static SubAssetAnimationKeyFrame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubAssetAnimationKeyFrame().mergeFrom(input);
        }
    }

    final class SubAsset extends MessageNano {
        private static volatile SubAsset[] _emptyArray;
        public long assetId;
        public String assetPath;
        public AssetTransform assetTransform;
        public long dataId;
        public TimeRange displayRange;
        public boolean hiddenInPreview;
        public String opaque;
        public AssetPositioningMethod positioningMethod;
        public ProbedFile probedAssetFile;

        public static SubAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubAsset() {
            clear();
        }

        /**
         * assetPath and opaque are reset to "" rather than null because writeTo and
         * computeSerializedSize call equals on them. If either is null, serializing throws
         * NullPointerException.
         */
        public SubAsset clear() {
            assetId = 0;
            assetPath = "";
            probedAssetFile = null;
            assetTransform = null;
            hiddenInPreview = false;
            displayRange = null;
            opaque = "";
            dataId = 0;
            positioningMethod = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (assetId != 0) {
                output.writeUInt64(1, assetId);
            }
            // Empty strings are not written, so "" and an absent path read back the same.
            if (!assetPath.equals("")) {
                output.writeString(2, assetPath);
            }
            if (probedAssetFile != null) {
                output.writeMessage(3, probedAssetFile);
            }
            if (assetTransform != null) {
                output.writeMessage(4, assetTransform);
            }
            if (hiddenInPreview) {
                output.writeBool(5, hiddenInPreview);
            }
            if (displayRange != null) {
                output.writeMessage(6, displayRange);
            }
            if (!opaque.equals("")) {
                output.writeString(7, opaque);
            }
            if (dataId != 0) {
                output.writeUInt64(8, dataId);
            }
            if (positioningMethod != null) {
                output.writeMessage(9, positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, assetId);
            }
            if (!assetPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, assetPath);
            }
            if (probedAssetFile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, probedAssetFile);
            }
            if (assetTransform != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, assetTransform);
            }
            if (hiddenInPreview) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hiddenInPreview);
            }
            if (displayRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, displayRange);
            }
            if (!opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, opaque);
            }
            if (dataId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(8, dataId);
            }
            if (positioningMethod != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(9, positioningMethod);
            }
            return size;
        }

        @Override
        public SubAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        // Tag 74 is field 9 with wire type 2 (9 * 8 + 2). Tag 64 below is field 8
                        // as a varint (8 * 8 + 0).
                        if (tag == 74) {
                            if (this.positioningMethod == null) {
                                this.positioningMethod = new AssetPositioningMethod();
                            }
                            input.readMessage(this.positioningMethod);
                        } else if (tag != 64) {
                            if (tag == 18) {
                                this.assetPath = input.readString();
                            } else if (tag == 26) {
                                if (this.probedAssetFile == null) {
                                    this.probedAssetFile = new ProbedFile();
                                }
                                input.readMessage(this.probedAssetFile);
                            } else if (tag == 34) {
                                if (this.assetTransform == null) {
                                    this.assetTransform = new AssetTransform();
                                }
                                input.readMessage(this.assetTransform);
                            } else if (tag == 40) {
                                this.hiddenInPreview = input.readBool();
                            } else if (tag == 50) {
                                if (this.displayRange == null) {
                                    this.displayRange = new TimeRange();
                                }
                                input.readMessage(this.displayRange);
                            } else if (tag == 58) {
                                this.opaque = input.readString();
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.dataId = input.readInt64();
                        }
                    } else {
                        // Tag 8 is field 1 as a varint (1 * 8 + 0).
                        this.assetId = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static SubAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubAsset(), data);
        }

        public static SubAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SubAsset().mergeFrom(input);
        }
    }

    final class AudioAsset extends MessageNano {
        private static volatile AudioAsset[] _emptyArray;
        public int assetAudioFlag;
        public long assetId;
        public String assetPath;
        public double assetSpeed;
        public AudioFilterParam audioFilterParam;
        public TimeRange clippedRange;
        public TimeRange displayRange;
        public boolean isRepeat;
        public AssetPositioningMethod positioningMethod;
        public ProbedFile probedAssetFile;
        public double volume;

        public static AudioAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioAsset() {
            clear();
        }

        public AudioAsset clear() {
            assetId = 0;
            assetPath = "";
            probedAssetFile = null;
            clippedRange = null;
            assetSpeed = 0.0;
            volume = 0.0;
            displayRange = null;
            isRepeat = false;
            assetAudioFlag = 0;
            audioFilterParam = null;
            positioningMethod = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (assetId != 0) {
                output.writeUInt64(1, assetId);
            }
            if (!assetPath.equals("")) {
                output.writeString(2, assetPath);
            }
            if (probedAssetFile != null) {
                output.writeMessage(3, probedAssetFile);
            }
            if (clippedRange != null) {
                output.writeMessage(4, clippedRange);
            }
            // A speed or volume of +0.0 is not written and reads back as 0.0, the same as never
            // set. -0.0 is still written.
            if (Double.doubleToLongBits(assetSpeed) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, assetSpeed);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, volume);
            }
            if (displayRange != null) {
                output.writeMessage(7, displayRange);
            }
            if (isRepeat) {
                output.writeBool(8, isRepeat);
            }
            if (assetAudioFlag != 0) {
                // assetAudioFlag goes through b here and d in computeSerializedSize, unlike the
                // other integers. These two calls must change together.
                output.writeUInt32(9, assetAudioFlag);
            }
            if (audioFilterParam != null) {
                output.writeMessage(10, audioFilterParam);
            }
            if (positioningMethod != null) {
                output.writeMessage(11, positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, assetId);
            }
            if (!assetPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, assetPath);
            }
            if (probedAssetFile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, probedAssetFile);
            }
            if (clippedRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, clippedRange);
            }
            if (Double.doubleToLongBits(assetSpeed) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, assetSpeed);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, volume);
            }
            if (displayRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, displayRange);
            }
            if (isRepeat) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, isRepeat);
            }
            if (assetAudioFlag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, assetAudioFlag);
            }
            if (audioFilterParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, audioFilterParam);
            }
            if (positioningMethod != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(11, positioningMethod);
            }
            return size;
        }

        @Override
        public AudioAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags are checked out of field order. 82 is field 10 with wire type 2 (10 * 8 +
                // 2).
                if (tag != 82) {
                    if (tag == 90) {
                        if (this.positioningMethod == null) {
                            this.positioningMethod = new AssetPositioningMethod();
                        }
                        input.readMessage(this.positioningMethod);
                    } else if (tag != 34) {
                        // Tags 41 and 49 are fields 5 and 6 with wire type 1 (5 * 8 + 1, 6 * 8 +
                        // 1), matching the doubles assetSpeed and volume.
                        if (tag == 41) {
                            this.assetSpeed = input.readDouble();
                        } else if (tag == 49) {
                            this.volume = input.readDouble();
                        } else if (tag != 58) {
                            if (tag == 64) {
                                this.isRepeat = input.readBool();
                            } else if (tag == 72) {
                                // Read as int32 with no range check, unlike the enum fields.
                                this.assetAudioFlag = input.readInt32();
                            } else if (tag != 8) {
                                if (tag == 18) {
                                    this.assetPath = input.readString();
                                } else if (tag == 26) {
                                    if (this.probedAssetFile == null) {
                                        this.probedAssetFile = new ProbedFile();
                                    }
                                    input.readMessage(this.probedAssetFile);
                                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.assetId = input.readInt64();
                            }
                        } else {
                            if (this.displayRange == null) {
                                this.displayRange = new TimeRange();
                            }
                            input.readMessage(this.displayRange);
                        }
                    } else {
                        if (this.clippedRange == null) {
                            this.clippedRange = new TimeRange();
                        }
                        input.readMessage(this.clippedRange);
                    }
                } else {
                    if (this.audioFilterParam == null) {
                        this.audioFilterParam = new AudioFilterParam();
                    }
                    input.readMessage(this.audioFilterParam);
                }
            }
        }

        public static AudioAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioAsset(), data);
        }

        public static AudioAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudioAsset().mergeFrom(input);
        }
    }

    /**
     * Holds anchorMethod, limited to 0 or 1 when parsed, and a flag. At their defaults of 0 and
     * false, both are left out of the output.
     */
    final class AssetPositioningMethod extends MessageNano {
        private static volatile AssetPositioningMethod[] _emptyArray;
        public int anchorMethod;
        public boolean displayRangeNotLimitedByTrackRange;

        public static AssetPositioningMethod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetPositioningMethod[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AssetPositioningMethod() {
            clear();
        }

        public AssetPositioningMethod clear() {
            anchorMethod = 0;
            displayRangeNotLimitedByTrackRange = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (anchorMethod != 0) {
                output.writeInt32(1, anchorMethod);
            }
            if (displayRangeNotLimitedByTrackRange) {
                output.writeBool(2, displayRangeNotLimitedByTrackRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (anchorMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, anchorMethod);
            }
            if (displayRangeNotLimitedByTrackRange) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, displayRangeNotLimitedByTrackRange);
            }
            return size;
        }

        @Override
        public AssetPositioningMethod mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag == 16) {
                        this.displayRangeNotLimitedByTrackRange = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Unknown enum values are ignored
                    int value = input.readEnum();
                    // Only 0 and 1 are accepted. Any other value keeps the previous anchorMethod.
                    switch (value) {
                        case 0:
                        case 1:
                            this.anchorMethod = value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        public static AssetPositioningMethod parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetPositioningMethod(), data);
        }

        public static AssetPositioningMethod parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetPositioningMethod().mergeFrom(input);
        }
    }

    /**
     * Nested message types for track assets, input file options, encoded segment info and export
     * events. Each nested type provides its empty-array accessor, constructor, clear, serialization
     * and parsing logic. Other message types used here are declared elsewhere in the class:
     *
     * final class SubAsset extends MessageNano
     * final class AudioAsset extends MessageNano
     * final class TransitionParam extends MessageNano
     * final class AudioFilterParam extends MessageNano
     * final class BeautyFilterParam extends MessageNano
     * final class ColorFilterParam extends MessageNano
     * final class ProbedFile extends MessageNano
     * final class RenderRange extends MessageNano
     * final class TimeRange extends MessageNano
     * final class AssetTransform extends MessageNano
     * final class Rational extends MessageNano
     */
    /**
     * Holds an optional frame rate (field 1, a nested Rational) and an int flag value (field 2).
     * Each field is left out of the output while it holds its default.
     */
    public static final class InputFileOptions extends MessageNano {
        private static volatile InputFileOptions[] _emptyArray;
        public Rational frameRate;
        public int loadImageFlags;

        /**
         * Returns one shared zero-length array, built on the first call and reused after that. The
         * volatile field and the second null check inside the lock stop two threads from each
         * publishing their own array. Every caller gets the same instance, so it must stay empty.
         */
        public static InputFileOptions[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InputFileOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InputFileOptions() {
            clear();
        }

        /**
         * Resets each field to the value that writeTo treats as its default. A cleared instance
         * then writes nothing of its own beyond what the superclass writes. Returns this so calls
         * can be chained.
         */
        public InputFileOptions clear() {
            frameRate = null;
            loadImageFlags = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. Each one is guarded by the same default
         * test used in computeSerializedSize, and the two methods must stay in step or the
         * computed size will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.frameRate != null) {
                output.writeMessage(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                output.writeInt32(2, this.loadImageFlags);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.frameRate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.loadImageFlags);
            }
            return size;
        }

        /**
         * Case labels are wire tags: field number times 8 plus the wire type. 10 is field 1,
         * length-delimited (1*8+2), and 16 is field 2, varint (2*8+0). Tag 0 returns at once. Any
         * unlisted tag goes to WireFormatNano.parseUnknownField, and a false result also returns with the fields read so far.
         */
        @Override
        public InputFileOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // If field 1 appears again, it merges into the Rational already held
                        // instead of replacing it. A new one is created only when none is set.
                        if (this.frameRate == null) {
                            this.frameRate = new Rational();
                        }
                        input.readMessage(this.frameRate);
                        break;
                    }
                    case 16: {
                        this.loadImageFlags = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so no earlier state reaches the result.
         */
        public static InputFileOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InputFileOptions(), data);
        }

        public static InputFileOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new InputFileOptions().mergeFrom(input);
        }
    }

    /**
     * One asset on a track: paths, probe results, filters, transform, and nested audio and sub
     * assets. Field numbers run from 1 to 20, and no field 12 is written or read.
     */
    public static final class TrackAsset extends MessageNano {
        private static volatile TrackAsset[] _emptyArray;
        public long assetId;
        public String assetPath;
        public ProbedFile probedAssetFile;
        public TimeRange clippedRange;
        public double assetSpeed;
        public double volume;
        public ColorFilterParam colorFilter;
        public BeautyFilterParam beautyFilter;
        public String assetAudioPath;
        public ProbedFile probedAssetAudioFile;
        public InputFileOptions assetPathOptions;
        public int rotationDeg;
        public AudioFilterParam audioFilterParam;
        public int positioningMethod;
        public boolean isReversed;
        public TransitionParam transitionParam;
        public AssetTransform assetTransform;
        public AudioAsset[] audioAssets;
        public SubAsset[] subAssets;

        public static TrackAsset[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackAsset() {
            clear();
        }

        /**
         * Strings reset to "" and arrays to the shared empty arrays, not to null. writeTo calls
         * equals on both strings, so neither may be null when this is serialized.
         */
        public TrackAsset clear() {
            assetId = 0L;
            assetPath = "";
            probedAssetFile = null;
            clippedRange = null;
            assetSpeed = 0.0;
            volume = 0.0;
            colorFilter = null;
            beautyFilter = null;
            assetAudioPath = "";
            probedAssetAudioFile = null;
            assetPathOptions = null;
            rotationDeg = 0;
            audioFilterParam = null;
            positioningMethod = 0;
            isReversed = false;
            transitionParam = null;
            assetTransform = null;
            audioAssets = AudioAsset.emptyArray();
            subAssets = SubAsset.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.assetId != 0L) {
                output.writeUInt64(1, this.assetId);
            }
            // An empty path counts as the default and is not written.
            if (!this.assetPath.equals("")) {
                output.writeString(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                output.writeMessage(3, this.probedAssetFile);
            }
            if (this.clippedRange != null) {
                output.writeMessage(4, this.clippedRange);
            }
            // Compared by bit pattern rather than ==. So -0.0, whose bits differ from 0.0, and NaN
            // are both written, while only positive zero is skipped. The same holds for volume
            // below.
            if (Double.doubleToLongBits(this.assetSpeed)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, this.assetSpeed);
            }
            if (Double.doubleToLongBits(this.volume)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.volume);
            }
            if (this.colorFilter != null) {
                output.writeMessage(7, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                output.writeMessage(8, this.beautyFilter);
            }
            if (!this.assetAudioPath.equals("")) {
                output.writeString(9, this.assetAudioPath);
            }
            if (this.probedAssetAudioFile != null) {
                output.writeMessage(10, this.probedAssetAudioFile);
            }
            if (this.assetPathOptions != null) {
                output.writeMessage(11, this.assetPathOptions);
            }
            if (this.rotationDeg != 0) {
                output.writeInt32(13, this.rotationDeg);
            }
            if (this.audioFilterParam != null) {
                output.writeMessage(14, this.audioFilterParam);
            }
            if (this.positioningMethod != 0) {
                output.writeInt32(15, this.positioningMethod);
            }
            if (this.isReversed != false) {
                output.writeBool(16, this.isReversed);
            }
            if (this.transitionParam != null) {
                output.writeMessage(17, this.transitionParam);
            }
            if (this.assetTransform != null) {
                output.writeMessage(18, this.assetTransform);
            }
            // Null entries are skipped, so an array holding nulls serializes as if they were
            // absent. computeSerializedSize skips the same entries, which keeps the size
            // consistent.
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
            }
            if (!this.assetPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
            }
            if (this.clippedRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.clippedRange);
            }
            if (Double.doubleToLongBits(this.assetSpeed)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.assetSpeed);
            }
            if (Double.doubleToLongBits(this.volume)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.volume);
            }
            if (this.colorFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.beautyFilter);
            }
            if (!this.assetAudioPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.assetAudioPath);
            }
            if (this.probedAssetAudioFile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.probedAssetAudioFile);
            }
            if (this.assetPathOptions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.assetPathOptions);
            }
            if (this.rotationDeg != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.rotationDeg);
            }
            if (this.audioFilterParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.audioFilterParam);
            }
            if (this.positioningMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.positioningMethod);
            }
            if (this.isReversed != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.isReversed);
            }
            if (this.transitionParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.transitionParam);
            }
            if (this.assetTransform != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.assetTransform);
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags here include 8 = field 1 varint, 18 = field 2 length-delimited, 41 = field 5 fixed
         * 64-bit (5*8+1), 104 = field 13 varint, 128 = field 16 varint and 154 = field 19
         * length-delimited (19*8+2). Scalars keep the last value seen. Nested messages merge into
         * any instance already set.
         */
        @Override
        public TrackAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.assetId = input.readUInt64();
                        break;
                    }
                    case 18: {
                        this.assetPath = input.readString();
                        break;
                    }
                    case 26: {
                        if (this.probedAssetFile == null) {
                            this.probedAssetFile = new ProbedFile();
                        }
                        input.readMessage(this.probedAssetFile);
                        break;
                    }
                    case 34: {
                        if (this.clippedRange == null) {
                            this.clippedRange = new TimeRange();
                        }
                        input.readMessage(this.clippedRange);
                        break;
                    }
                    case 41: {
                        this.assetSpeed = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.volume = input.readDouble();
                        break;
                    }
                    case 58: {
                        if (this.colorFilter == null) {
                            this.colorFilter = new ColorFilterParam();
                        }
                        input.readMessage(this.colorFilter);
                        break;
                    }
                    case 66: {
                        if (this.beautyFilter == null) {
                            this.beautyFilter = new BeautyFilterParam();
                        }
                        input.readMessage(this.beautyFilter);
                        break;
                    }
                    case 74: {
                        this.assetAudioPath = input.readString();
                        break;
                    }
                    case 82: {
                        if (this.probedAssetAudioFile == null) {
                            this.probedAssetAudioFile = new ProbedFile();
                        }
                        input.readMessage(this.probedAssetAudioFile);
                        break;
                    }
                    case 90: {
                        if (this.assetPathOptions == null) {
                            this.assetPathOptions = new InputFileOptions();
                        }
                        input.readMessage(this.assetPathOptions);
                        break;
                    }
                    case 104: {
                        this.rotationDeg = input.readInt32();
                        break;
                    }
                    case 114: {
                        if (this.audioFilterParam == null) {
                            this.audioFilterParam = new AudioFilterParam();
                        }
                        input.readMessage(this.audioFilterParam);
                        break;
                    }
                    case 120: {
                        // Only 0, 1 and 2 are accepted. Any other value is dropped, and
                        // positioningMethod keeps what it held before.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.positioningMethod = value;
                                break;
                        }
                        break;
                    }
                    case 128: {
                        this.isReversed = input.readBool();
                        break;
                    }
                    case 138: {
                        if (this.transitionParam == null) {
                            this.transitionParam = new TransitionParam();
                        }
                        input.readMessage(this.transitionParam);
                        break;
                    }
                    case 146: {
                        if (this.assetTransform == null) {
                            this.assetTransform = new AssetTransform();
                        }
                        input.readMessage(this.assetTransform);
                        break;
                    }
                    case 154: {
                        // New elements are appended after the existing ones, so parsing into a
                        // non-empty instance adds to audioAssets rather than replacing it. The
                        // result of WireFormatNano.getRepeatedFieldArrayLength plus the current length sizes the new array; with 2 held
                        // and 3 counted, the array has 5 slots and slots 2 to 4 are filled.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.audioAssets == null ? 0 : this.audioAssets.length;
                        AudioAsset[] newArray =
                                new AudioAsset[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.audioAssets, 0, newArray, 0, i);
                        }
                        // The loop stops one slot short of the end. So input.readTag() runs between
                        // elements but not after the final one, which is filled after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AudioAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AudioAsset();
                        input.readMessage(newArray[i]);
                        this.audioAssets = newArray;
                        break;
                    }
                    case 162: {
                        // Same append pattern as field 19, here for field 20 (tag 162 = 20*8+2).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = this.subAssets == null ? 0 : this.subAssets.length;
                        SubAsset[] newArray =
                                new SubAsset[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.subAssets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SubAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SubAsset();
                        input.readMessage(newArray[i]);
                        this.subAssets = newArray;
                        break;
                    }
                }
            }
        }

        public static TrackAsset parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackAsset(), data);
        }

        public static TrackAsset parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrackAsset().mergeFrom(input);
        }
    }

    /**
     * Describes one encoded segment: start byte, byte length, duration, a video flag and a 64-bit
     * crc32 value. All five fields are skipped on write while at their defaults.
     */
    public static final class EncodedSegmentInfo extends MessageNano {
        private static volatile EncodedSegmentInfo[] _emptyArray;
        public int startByte;
        public int byteLength;
        public double segmentDuration;
        public boolean isVideoSegment;
        public long crc32;

        public static EncodedSegmentInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncodedSegmentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EncodedSegmentInfo() {
            clear();
        }

        public EncodedSegmentInfo clear() {
            startByte = 0;
            byteLength = 0;
            segmentDuration = 0.0;
            isVideoSegment = false;
            crc32 = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.startByte != 0) {
                output.writeInt32(1, this.startByte);
            }
            if (this.byteLength != 0) {
                output.writeInt32(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                output.writeBool(4, this.isVideoSegment);
            }
            // crc32 is written through output.b and sized with CodedOutputByteBufferNano.d, unlike
            // the int fields. The writer and size calls for field 5 have to be changed together.
            if (this.crc32 != 0L) {
                output.writeInt64(5, this.crc32);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startByte != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.startByte);
            }
            if (this.byteLength != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.crc32);
            }
            return size;
        }

        /**
         * 8 and 16 are fields 1 and 2 as varints, and 25 is field 3 as fixed 64-bit (3*8+1). 32 is
         * field 4 and 40 is field 5, both varints; the read for 40 uses input.f, the counterpart
         * of the distinct writer above.
         */
        @Override
        public EncodedSegmentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.startByte = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.byteLength = input.readInt32();
                        break;
                    }
                    case 25: {
                        this.segmentDuration = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.isVideoSegment = input.readBool();
                        break;
                    }
                    case 40: {
                        this.crc32 = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static EncodedSegmentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncodedSegmentInfo(), data);
        }

        public static EncodedSegmentInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EncodedSegmentInfo().mergeFrom(input);
        }
    }

    /**
     * A report emitted during export: event type, percent, render ranges, a transcode-skipped
     * flag, segment info and a psnr value. Fields 1 to 6 are written in order and skipped while at
     * their defaults.
     */
    public static final class ExportEvent extends MessageNano {
        private static volatile ExportEvent[] _emptyArray;
        public int eventType;
        public double percent;
        public RenderRange[] renderRanges;
        public boolean isTranscodeSkipped;
        public EncodedSegmentInfo segmentInfo;
        public double psnr;

        public static ExportEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExportEvent() {
            clear();
        }

        public ExportEvent clear() {
            eventType = 0;
            percent = 0.0;
            renderRanges = RenderRange.emptyArray();
            isTranscodeSkipped = false;
            segmentInfo = null;
            psnr = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eventType != 0) {
                output.writeInt32(1, this.eventType);
            }
            // Bit-pattern comparison, as in TrackAsset: -0.0 and NaN are written, and only
            // positive zero is omitted. psnr below follows the same rule.
            if (Double.doubleToLongBits(this.percent)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.percent);
            }
            // renderRanges is written between percent and isTranscodeSkipped to keep field 3 in
            // numeric order. Null entries are skipped here and in computeSerializedSize.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                output.writeBool(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                output.writeMessage(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.psnr);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percent);
            }
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.psnr);
            }
            return size;
        }

        @Override
        public ExportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Only 0 through 4 are kept. Other values are dropped, leaving eventType
                        // unchanged.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.eventType = value;
                                break;
                        }
                        break;
                    }
                    // 17 is field 2 as fixed 64-bit (2*8+1).
                    case 17: {
                        this.percent = input.readDouble();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited. Elements are appended after any
                        // ranges already held, as with the repeated fields in TrackAsset.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.renderRanges == null ? 0 : this.renderRanges.length;
                        RenderRange[] newArray =
                                new RenderRange[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderRanges, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RenderRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RenderRange();
                        input.readMessage(newArray[i]);
                        this.renderRanges = newArray;
                        break;
                    }
                    case 32: {
                        this.isTranscodeSkipped = input.readBool();
                        break;
                    }
                    case 42: {
                        // If field 5 repeats, it merges into the existing segmentInfo instead of
                        // replacing it.
                        if (this.segmentInfo == null) {
                            this.segmentInfo = new EncodedSegmentInfo();
                        }
                        input.readMessage(this.segmentInfo);
                        break;
                    }
                    // 49 is field 6 as fixed 64-bit (6*8+1).
                    case 49: {
                        this.psnr = input.readDouble();
                        break;
                    }
                }
            }
        }

        public static ExportEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExportEvent(), data);
        }

        public static ExportEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExportEvent().mergeFrom(input);
        }
    }

    /**
     * Nested protobuf-nano message classes of the editor SDK, such as preview
     * statistics, preview events, render positions, beauty frame descriptions,
     * transitions and audio filter parameters.
     */
  /**
   * Message with a nested PerfEntry at field 1, a double at field 2 and a string at field 3.
   * writeTo, computeSerializedSize and mergeFrom must agree on these numbers.
   */
  public static final class PreviewPlayerStats extends
      MessageNano {
    /**
     * The field is volatile so the unlocked first check sees the array only once it is fully
     * published. The second check under the lock keeps two racing threads from each building one.
     */
    private static volatile PreviewPlayerStats[] _emptyArray;
    public static PreviewPlayerStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PreviewPlayerStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public PerfEntry fpsStats;
    public double startPlayingTimeSec;
    public String decoderType;

    public PreviewPlayerStats() {
      clear();
    }

    public PreviewPlayerStats clear() {
      fpsStats = null;
      startPlayingTimeSec = 0.0;
      // decoderType must stay non-null. writeTo and computeSerializedSize call equals on it
      // directly, so a null value throws instead of being skipped.
      decoderType = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.fpsStats != null) {
        output.writeMessage(1, this.fpsStats);
      }
      // Comparing bit patterns rather than using != means -0.0 is still written, since its bits
      // differ from those of 0.0. Only a plain 0.0 is left out as the default.
      if (Double.doubleToLongBits(this.startPlayingTimeSec)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.startPlayingTimeSec);
      }
      if (!this.decoderType.equals("")) {
        output.writeString(3, this.decoderType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Every check below must mirror writeTo. A field counted here but not written, or written
      // but not counted, makes the size disagree with the bytes produced.
      int size = super.computeSerializedSize();
      if (this.fpsStats != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.fpsStats);
      }
      if (Double.doubleToLongBits(this.startPlayingTimeSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.startPlayingTimeSec);
      }
      if (!this.decoderType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.decoderType);
      }
      return size;
    }

    @Override
    public PreviewPlayerStats mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // A tag is (field << 3) | wire type. So 10 is field 1 length-delimited, 17 is field 2 as a
        // 64-bit value, and 26 is field 3 length-delimited.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 returns the message as merged so far.
          case 0:
            return this;
          case 10: {
            // An existing fpsStats is merged into rather than replaced, so a field 1 that appears
            // twice combines both occurrences.
            if (this.fpsStats == null) {
              this.fpsStats = new PerfEntry();
            }
            input.readMessage(this.fpsStats);
            break;
          }
          case 17: {
            // For scalar fields the last occurrence in the input wins.
            this.startPlayingTimeSec = input.readDouble();
            break;
          }
          case 26: {
            this.decoderType = input.readString();
            break;
          }
          default: {
            // Any other tag goes to WireFormatNano.parseUnknownField. A false result ends the merge and returns what has been
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PreviewPlayerStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PreviewPlayerStats(), data);
    }

    public static PreviewPlayerStats parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new PreviewPlayerStats().mergeFrom(input);
    }
  }

  /**
   * Preview event with an enum-like eventType at field 1, a double playSec at field 2 and repeated
   * long assetIds at field 3.
   */
  public static final class PreviewEvent extends
      MessageNano {
    private static volatile PreviewEvent[] _emptyArray;
    public static PreviewEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PreviewEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public int eventType;
    public double playSec;
    public long[] assetIds;

    public PreviewEvent() {
      clear();
    }

    public PreviewEvent clear() {
      eventType = 0;
      playSec = 0.0;
      // writeTo and computeSerializedSize also accept a null assetIds and treat it like an empty
      // one.
      assetIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.eventType != 0) {
        output.writeInt32(1, this.eventType);
      }
      if (Double.doubleToLongBits(this.playSec)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.playSec);
      }
      // Each id is written unpacked, with one tag per element. mergeFrom accepts both this form
      // (tag 24) and the packed form (tag 26).
      if (this.assetIds != null && this.assetIds.length > 0) {
        for (int i = 0; i < this.assetIds.length; i++) {
          output.writeUInt64(3, this.assetIds[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.eventType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
      }
      if (Double.doubleToLongBits(this.playSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playSec);
      }
      if (this.assetIds != null && this.assetIds.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.assetIds.length; i++) {
          dataSize += CodedOutputByteBufferNano
            .computeUInt64SizeNoTag(this.assetIds[i]);
        }
        size += dataSize;
        // This adds one byte per id for its tag, because tag 24 fits in a single varint byte. For
        // example, three ids each under 128 give 3 data bytes plus 3 tag bytes, 6 in all.
        size += 1 * this.assetIds.length;
      }
      return size;
    }

    @Override
    public PreviewEvent mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.readInt32();
            // Only 0 through 12 are accepted; any other value is dropped and eventType keeps its
            // previous value. The write side does not check this range, so an out-of-range value
            // set directly is written but lost on reading.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
                this.eventType = value;
                break;
            }
            break;
          }
          case 17: {
            this.playSec = input.readDouble();
            break;
          }
          case 24: {
            int fterminationIndex = 24;
            int findex = WireFormatNano.getRepeatedFieldArrayLength(input, fterminationIndex);
            // New ids are appended after those already present, so merging twice accumulates
            // values instead of replacing them.
            int i = this.assetIds == null ? 0 : this.assetIds.length;
            long[] newArray = new long[i + findex];
            if (i != 0) {
              System.arraycopy(this.assetIds, 0, newArray, 0, i);
            }
            // Every value but the last is followed by input.readTag(), the same call the outer loop uses
            // to get a tag. The last value is read alone so the outer loop's own call gets the tag
            // after the run.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt64();
              input.readTag();
            }
            newArray[i] = input.readUInt64();
            this.assetIds = newArray;
            break;
          }
          case 26: {
            // The packed run is read twice. The first pass only counts values; then the position
            // kept in fpackedDataPosition is restored so the second pass fills an array of exact
            // size.
            int fpackedLimit = input.pushLimit(input.readRawVarint32());
            int fpackedDataPosition = input.getPosition();
            int fpackedDataSize = 0;
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt64();
              ++fpackedDataSize;
            }
            input.rewindToPosition(fpackedDataPosition);
            int i = this.assetIds == null ? 0 : this.assetIds.length;
            long[] newArray = new long[i + fpackedDataSize];
            if (i != 0) {
              System.arraycopy(this.assetIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt64();
            }
            this.assetIds = newArray;
            // fpackedLimit, taken before the run, is passed back here once the run has been read.
            input.popLimit(fpackedLimit);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PreviewEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PreviewEvent(), data);
    }

    public static PreviewEvent parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new PreviewEvent().mergeFrom(input);
    }
  }

  /**
   * Render position detail with doubles at fields 1, 2 and 4 and an int trackAssetIndex at field
   * 3.
   */
  public static final class PrivateRenderPosDetail extends
      MessageNano {
    private static volatile PrivateRenderPosDetail[] _emptyArray;
    public static PrivateRenderPosDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PrivateRenderPosDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    public double renderPosSec;
    public double playbackPtsSec;
    public int trackAssetIndex;
    public double trackAssetOriginalPtsSec;

    public PrivateRenderPosDetail() {
      clear();
    }

    public PrivateRenderPosDetail clear() {
      renderPosSec = 0.0;
      playbackPtsSec = 0.0;
      trackAssetIndex = 0;
      trackAssetOriginalPtsSec = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (Double.doubleToLongBits(this.renderPosSec)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.renderPosSec);
      }
      if (Double.doubleToLongBits(this.playbackPtsSec)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.playbackPtsSec);
      }
      if (this.trackAssetIndex != 0) {
        output.writeInt32(3, this.trackAssetIndex);
      }
      if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(4, this.trackAssetOriginalPtsSec);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.renderPosSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.renderPosSec);
      }
      if (Double.doubleToLongBits(this.playbackPtsSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playbackPtsSec);
      }
      if (this.trackAssetIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackAssetIndex);
      }
      if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.trackAssetOriginalPtsSec);
      }
      return size;
    }

    @Override
    public PrivateRenderPosDetail mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 9 is field 1 as a 64-bit value, and 33 is field 4 the same way. Tag 24 is field 3
          // as a varint.
          case 9: {
            this.renderPosSec = input.readDouble();
            break;
          }
          case 17: {
            this.playbackPtsSec = input.readDouble();
            break;
          }
          case 24: {
            // trackAssetIndex is taken with no range check, unlike the enum-like fields in the
            // other messages.
            this.trackAssetIndex = input.readInt32();
            break;
          }
          case 33: {
            this.trackAssetOriginalPtsSec = input.readDouble();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PrivateRenderPosDetail parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PrivateRenderPosDetail(), data);
    }

    public static PrivateRenderPosDetail parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new PrivateRenderPosDetail().mergeFrom(input);
    }
  }

  /**
   * Beauty description with a nested BeautyFilterParam at field 1, and width and height at fields
   * 2 and 3.
   */
  public static final class FrameBeautyDesc extends
      MessageNano {
    private static volatile FrameBeautyDesc[] _emptyArray;
    public static FrameBeautyDesc[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FrameBeautyDesc[0];
          }
        }
      }
      return _emptyArray;
    }

    public BeautyFilterParam beautyFilter;
    public int width;
    public int height;

    public FrameBeautyDesc() {
      clear();
    }

    public FrameBeautyDesc clear() {
      beautyFilter = null;
      width = 0;
      height = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.beautyFilter != null) {
        output.writeMessage(1, this.beautyFilter);
      }
      if (this.width != 0) {
        // width and height use output.b, CodedOutputByteBufferNano.d and input.j, not the a, c and
        // g calls used for the other ints in this file. The writer, the size method and the reader
        // must change together.
        output.writeUInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeUInt32(3, this.height);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.beautyFilter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.beautyFilter);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.height);
      }
      return size;
    }

    @Override
    public FrameBeautyDesc mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // An existing beautyFilter is merged into rather than replaced.
            if (this.beautyFilter == null) {
              this.beautyFilter = new BeautyFilterParam();
            }
            input.readMessage(this.beautyFilter);
            break;
          }
          case 16: {
            this.width = input.readUInt32();
            break;
          }
          case 24: {
            this.height = input.readUInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static FrameBeautyDesc parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FrameBeautyDesc(), data);
    }

    public static FrameBeautyDesc parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new FrameBeautyDesc().mergeFrom(input);
    }
  }

  /**
   * Transition with a type at field 1 and a double duration at field 2.
   */
  public static final class TransitionParam extends
      MessageNano {
    private static volatile TransitionParam[] _emptyArray;
    public static TransitionParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransitionParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public double duration;

    public TransitionParam() {
      clear();
    }

    public TransitionParam clear() {
      type = 0;
      duration = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.duration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
      }
      return size;
    }

    @Override
    public TransitionParam mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.readInt32();
            // Only 0 through 8 are taken; other values are dropped and type keeps its previous
            // value.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
                this.type = value;
                break;
            }
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static TransitionParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TransitionParam(), data);
    }

    public static TransitionParam parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new TransitionParam().mergeFrom(input);
    }
  }

  /**
   * Audio filter settings spread over fields 1 to 14. Each field has the same number in writeTo,
   * computeSerializedSize and mergeFrom.
   */
  public static final class AudioFilterParam extends
      MessageNano {
    private static volatile AudioFilterParam[] _emptyArray;
    public static AudioFilterParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int audioChangeType;
    public int audioEffectType;
    public boolean enableDenoise;
    public boolean enableAgc;
    public long id;
    public int agcTargetEnergy;
    public int originAudioMaxValue;
    public boolean enableFade;
    public double fadeTime;
    public int noiseLevel;
    public AudioEffectParam userDefineAudioEffectParam;
    public int pitch;
    public int timbre;
    public boolean enableRealtimeAgc;

    public AudioFilterParam() {
      clear();
    }

    public AudioFilterParam clear() {
      audioChangeType = 0;
      audioEffectType = 0;
      enableDenoise = false;
      enableAgc = false;
      id = 0L;
      agcTargetEnergy = 0;
      originAudioMaxValue = 0;
      enableFade = false;
      fadeTime = 0.0;
      noiseLevel = 0;
      userDefineAudioEffectParam = null;
      pitch = 0;
      timbre = 0;
      enableRealtimeAgc = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.audioChangeType != 0) {
        output.writeInt32(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        output.writeInt32(2, this.audioEffectType);
      }
      // Booleans are written only when true, so false is never sent and reads back as the cleared
      // default.
      if (this.enableDenoise != false) {
        output.writeBool(3, this.enableDenoise);
      }
      if (this.enableAgc != false) {
        output.writeBool(4, this.enableAgc);
      }
      if (this.id != 0L) {
        output.writeUInt64(5, this.id);
      }
      if (this.agcTargetEnergy != 0) {
        // agcTargetEnergy uses the same b, d and j calls as width and height in FrameBeautyDesc,
        // not those of the other ints here.
        output.writeUInt32(6, this.agcTargetEnergy);
      }
      if (this.originAudioMaxValue != 0) {
        output.writeInt32(7, this.originAudioMaxValue);
      }
      if (this.enableFade != false) {
        output.writeBool(8, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(9, this.fadeTime);
      }
      if (this.noiseLevel != 0) {
        output.writeInt32(10, this.noiseLevel);
      }
      if (this.userDefineAudioEffectParam != null) {
        output.writeMessage(11, this.userDefineAudioEffectParam);
      }
      if (this.pitch != 0) {
        output.writeInt32(12, this.pitch);
      }
      if (this.timbre != 0) {
        output.writeInt32(13, this.timbre);
      }
      if (this.enableRealtimeAgc != false) {
        output.writeBool(14, this.enableRealtimeAgc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.audioChangeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.audioEffectType);
      }
      if (this.enableDenoise != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.enableDenoise);
      }
      if (this.enableAgc != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.enableAgc);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.id);
      }
      if (this.agcTargetEnergy != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.agcTargetEnergy);
      }
      if (this.originAudioMaxValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.originAudioMaxValue);
      }
      if (this.enableFade != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(9, this.fadeTime);
      }
      if (this.noiseLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.noiseLevel);
      }
      if (this.userDefineAudioEffectParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.userDefineAudioEffectParam);
      }
      if (this.pitch != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.pitch);
      }
      if (this.timbre != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.timbre);
      }
      if (this.enableRealtimeAgc != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, this.enableRealtimeAgc);
      }
      return size;
    }

    @Override
    public AudioFilterParam mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.readInt32();
            // audioChangeType accepts 0 through 13 and audioEffectType accepts 0 through 18.
            // Out-of-range values are dropped without changing the field.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
                this.audioChangeType = value;
                break;
            }
            break;
          }
          case 16: {
            int value = input.readInt32();
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
                this.audioEffectType = value;
                break;
            }
            break;
          }
          case 24: {
            this.enableDenoise = input.readBool();
            break;
          }
          case 32: {
            this.enableAgc = input.readBool();
            break;
          }
          case 40: {
            this.id = input.readUInt64();
            break;
          }
          case 48: {
            this.agcTargetEnergy = input.readUInt32();
            break;
          }
          case 56: {
            this.originAudioMaxValue = input.readInt32();
            break;
          }
          case 64: {
            this.enableFade = input.readBool();
            break;
          }
          // Tag 73 is field 9 as a 64-bit value, 90 is field 11 length-delimited, and 112 is field
          // 14 as a varint.
          case 73: {
            this.fadeTime = input.readDouble();
            break;
          }
          case 80: {
            this.noiseLevel = input.readInt32();
            break;
          }
          case 90: {
            // An existing userDefineAudioEffectParam is merged into rather than replaced.
            if (this.userDefineAudioEffectParam == null) {
              this.userDefineAudioEffectParam = new AudioEffectParam();
            }
            input.readMessage(this.userDefineAudioEffectParam);
            break;
          }
          case 96: {
            this.pitch = input.readInt32();
            break;
          }
          case 104: {
            this.timbre = input.readInt32();
            break;
          }
          case 112: {
            this.enableRealtimeAgc = input.readBool();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static AudioFilterParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AudioFilterParam(), data);
    }

    public static AudioFilterParam parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new AudioFilterParam().mergeFrom(input);
    }
  }

    /**
     * Nested classes here are implicitly public and static. Each message skips fields that hold their
     * default value when written, so a reader cannot tell an unset field from one set to 0, 0.0 or "".
     */
    /**
     * Message with five scalar fields numbered 1 to 5. On the wire, tag = field number << 3 | wire
     * type, so field 1 as a varint is 1 << 3 | 0 = 8, and field 5 is 40.
     */
    final class BeautyFilterParam extends MessageNano {

        /**
         * volatile lets a thread that sees a non-null value outside the lock also see the finished
         * array.
         */
        private static volatile BeautyFilterParam[] _emptyArray;

        public static BeautyFilterParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every message class locks on the same shared object, so first calls to
                // emptyArray() in different classes wait on each other. This happens only once per
                // class.
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BeautyFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public int soft;

        public int bright;

        public long id;

        public int quality;

        public BeautyFilterParam() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo() skips, so a cleared message writes only
         * what the superclass adds.
         */
        public BeautyFilterParam clear() {
            type = 0;
            soft = 0;
            bright = 0;
            id = 0L;
            quality = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field number. Each condition here must match the one in
         * computeSerializedSize(), or the computed size and the bytes written will disagree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.soft != 0) {
                output.writeUInt32(2, this.soft);
            }
            if (this.bright != 0) {
                output.writeUInt32(3, this.bright);
            }
            if (this.id != 0L) {
                output.writeUInt64(4, this.id);
            }
            if (this.quality != 0) {
                output.writeUInt32(5, this.quality);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo() field by field: same fields, same skip conditions, same encodings.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.soft != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.soft);
            }
            if (this.bright != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.bright);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.id);
            }
            if (this.quality != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.quality);
            }
            return size;
        }

        /**
         * Merges into this instance instead of replacing it. Scalars read from the input overwrite
         * current values, and fields absent from the input keep their current values.
         */
        @Override
        public BeautyFilterParam mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the loop and returns the message as filled so far.
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below are passed to WireFormatNano.parseUnknownField; when it returns false,
                        // parsing stops and the message is returned as it stands.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 and 1 are stored. Any other value is dropped and type keeps its
                        // previous value. writeTo() does not check the range, so an out-of-range
                        // type is written but not read back.
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        this.soft = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.bright = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.id = input.readUInt64();
                        break;
                    }
                    case 40: {
                        this.quality = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a freshly cleared instance, so nothing carries over from an earlier message.
         */
        public static BeautyFilterParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BeautyFilterParam(), data);
        }

        public static BeautyFilterParam parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new BeautyFilterParam().mergeFrom(input);
        }
    }


    /**
     * resourceFiles is field 4, repeated, and merging appends to it. intensity is a double at
     * field 2, tag 2 << 3 | 1 = 17.
     */
    final class ColorFilterParam extends MessageNano {

        private static volatile ColorFilterParam[] _emptyArray;

        public static ColorFilterParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColorFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public double intensity;

        public long id;

        public String[] resourceFiles;

        public String opaque;

        public ColorFilterParam() {
            clear();
        }

        public ColorFilterParam clear() {
            type = 0;
            intensity = 0.0;
            id = 0L;
            resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            opaque = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Compares bit patterns, not values. -0.0 has the sign bit set, so its bits differ
            // from 0.0 and it is written; NaN is written too. Only positive 0.0 is skipped.
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.intensity);
            }
            if (this.id != 0L) {
                output.writeUInt64(3, this.id);
            }
            // Null elements are skipped, so a round trip drops them and later entries move down.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (!this.opaque.equals("")) {
                output.writeString(5, this.opaque);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.intensity);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                // Counts only non-null elements, matching what writeTo() emits.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per element, because tag 34 (4 << 3 | 2) is below 128 and fits in a
                // single varint byte. For example, two files add 2 bytes on top of their string
                // sizes.
                size += 1 * dataCount;
            }
            if (!this.opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.opaque);
            }
            return size;
        }

        @Override
        public ColorFilterParam mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 10 are stored. Other values are dropped and type keeps its
                        // previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 17: {
                        this.intensity = input.readDouble();
                        break;
                    }
                    case 24: {
                        this.id = input.readUInt64();
                        break;
                    }
                    // Appends to the existing resourceFiles instead of replacing it. Two tag-34
                    // runs of 2 and 3 strings leave 5 entries.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resourceFiles, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by an input.readTag() call. The last
                        // one is not, because the outer while loop makes that call at its top.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.resourceFiles = newArray;
                        break;
                    }
                    case 42: {
                        this.opaque = input.readString();
                        break;
                    }
                }
            }
        }

        public static ColorFilterParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColorFilterParam(), data);
        }

        public static ColorFilterParam parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new ColorFilterParam().mergeFrom(input);
        }
    }


    /**
     * Holds a single enum-like field, transitionType, at field 1 (tag 8).
     */
    final class KwaiPhotoMovieParam extends MessageNano {

        private static volatile KwaiPhotoMovieParam[] _emptyArray;

        public static KwaiPhotoMovieParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KwaiPhotoMovieParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int transitionType;

        public KwaiPhotoMovieParam() {
            clear();
        }

        public KwaiPhotoMovieParam clear() {
            transitionType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.transitionType != 0) {
                output.writeInt32(1, this.transitionType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.transitionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.transitionType);
            }
            return size;
        }

        @Override
        public KwaiPhotoMovieParam mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 23 are stored. Any other value is dropped and transitionType
                        // keeps its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                this.transitionType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static KwaiPhotoMovieParam parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KwaiPhotoMovieParam(), data);
        }

        public static KwaiPhotoMovieParam parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new KwaiPhotoMovieParam().mergeFrom(input);
        }
    }


    /**
     * Nine float fields, numbers 1 to 9, use wire type 5 (32-bit); for example field 1 is tag 1 <<
     * 3 | 5 = 13. equalizerGain is repeated field 10 and accepts two wire forms when read.
     */
    final class AudioEffectParam extends MessageNano {

        private static volatile AudioEffectParam[] _emptyArray;

        public static AudioEffectParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public float reverbSpace;

        public float predelay;

        public float reverbTime;

        public float reverbDamping;

        public float drylevel;

        public float earlylevel;

        public float taillevel;

        public float compressorThreshold;

        public float compressorGain;

        public float[] equalizerGain;

        public AudioEffectParam() {
            clear();
        }

        public AudioEffectParam clear() {
            reverbSpace = 0F;
            predelay = 0F;
            reverbTime = 0F;
            reverbDamping = 0F;
            drylevel = 0F;
            earlylevel = 0F;
            taillevel = 0F;
            compressorThreshold = 0F;
            compressorGain = 0F;
            equalizerGain = WireFormatNano.EMPTY_FLOAT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Float bit patterns are compared for the same reason as the doubles: -0F and NaN are
            // written, and only positive 0F is skipped.
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(9, this.compressorGain);
            }
            // Writes one tag-85 entry per gain rather than a single packed block. Readers still
            // accept both forms.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                for (int i = 0; i < this.equalizerGain.length; i++) {
                    output.writeFloat(10, this.equalizerGain[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.compressorGain);
            }
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                // Each unpacked gain costs 4 value bytes plus a 1-byte tag, since 85 is below 128.
                // For example, 3 gains add 15 bytes.
                size += (4 * this.equalizerGain.length)
                        + (1 * this.equalizerGain.length);
            }
            return size;
        }

        @Override
        public AudioEffectParam mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 13: {
                        this.reverbSpace = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.predelay = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.reverbTime = input.readFloat();
                        break;
                    }
                    case 37: {
                        this.reverbDamping = input.readFloat();
                        break;
                    }
                    case 45: {
                        this.drylevel = input.readFloat();
                        break;
                    }
                    case 53: {
                        this.earlylevel = input.readFloat();
                        break;
                    }
                    case 61: {
                        this.taillevel = input.readFloat();
                        break;
                    }
                    case 69: {
                        this.compressorThreshold = input.readFloat();
                        break;
                    }
                    case 77: {
                        this.compressorGain = input.readFloat();
                        break;
                    }
                    // Tag 82 is field 10 with wire type 2, the packed form: one length followed by
                    // raw 4-byte floats.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // length counts bytes, so 12 bytes give 3 floats. Any remainder below 4
                        // bytes is not read into the array.
                        int arrayLength = length / 4;
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readFloat();
                        }
                        this.equalizerGain = newArray;
                        // Passes back the value saved from input.pushLimit(length) once the packed block
                        // is consumed.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 85 is field 10 as a single fixed32 entry. It appends to equalizerGain
                    // the same way the packed form does, so both forms may mix in one input.
                    case 85: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 85);
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        // All but the last value are followed by input.readTag(). The last leaves that
                        // call to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readFloat();
                            input.readTag();
                        }
                        newArray[i] = input.readFloat();
                        this.equalizerGain = newArray;
                        break;
                    }
                }
            }
        }

        public static AudioEffectParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioEffectParam(), data);
        }

        public static AudioEffectParam parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new AudioEffectParam().mergeFrom(input);
        }
    }


    /**
     * nbStreams, streams, videoStreamIndex and audioStreamIndex are stored independently; nothing
     * here checks one against another.
     */
    final class ProbedFile extends MessageNano {

        private static volatile ProbedFile[] _emptyArray;

        public static ProbedFile[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProbedFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String path;

        public String formatName;

        public int probeScore;

        /**
         * Kept as its own field. It is neither set from nor checked against streams.length.
         */
        public int nbStreams;

        public ProbedStream[] streams;

        public double duration;

        public int videoStreamIndex;

        public int audioStreamIndex;

        public ProbedFile() {
            clear();
        }

        public ProbedFile clear() {
            path = "";
            formatName = "";
            probeScore = 0;
            nbStreams = 0;
            streams = ProbedStream.emptyArray();
            duration = 0.0;
            videoStreamIndex = 0;
            audioStreamIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (!this.formatName.equals("")) {
                output.writeString(2, this.formatName);
            }
            if (this.probeScore != 0) {
                output.writeInt32(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                output.writeInt32(4, this.nbStreams);
            }
            // Each non-null stream is written as a nested message under field 5. Null entries are
            // skipped, so a round trip drops them and shifts later streams to lower indices.
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            // A duration of -0.0 or NaN is written; only positive 0.0 is skipped.
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                output.writeInt32(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                output.writeInt32(8, this.audioStreamIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            }
            if (!this.formatName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.formatName);
            }
            if (this.probeScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.nbStreams);
            }
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.audioStreamIndex);
            }
            return size;
        }

        @Override
        public ProbedFile mergeFrom(
              CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    case 18: {
                        this.formatName = input.readString();
                        break;
                    }
                    case 24: {
                        this.probeScore = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.nbStreams = input.readInt32();
                        break;
                    }
                    // Appends to existing streams, so merging two inputs concatenates their stream
                    // lists.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.streams == null ? 0 : this.streams.length;
                        ProbedStream[] newArray = new ProbedStream[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.streams, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each entry gets a new ProbedStream before it is filled, so no entry
                            // shares an instance with another.
                            newArray[i] = new ProbedStream();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ProbedStream();
                        input.readMessage(newArray[i]);
                        this.streams = newArray;
                        break;
                    }
                    case 49: {
                        this.duration = input.readDouble();
                        break;
                    }
                    case 56: {
                        this.videoStreamIndex = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.audioStreamIndex = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ProbedFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProbedFile(), data);
        }

        public static ProbedFile parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new ProbedFile().mergeFrom(input);
        }
    }

    /**
     * Nested protobuf-nano messages describing probed media streams, render ranges, time ranges,
     * transforms and rationals. Each class keeps writeTo, computeSerializedSize and mergeFrom in step
     * by field number and wire type.
     */
  /**
   * Properties probed from one media stream. Nested Rational and VideoColorProperties fields stay
   * null until they are set or read from input.
   */
  public static final class ProbedStream extends MessageNano {

    private static volatile ProbedStream[] _emptyArray;
    /**
     * Returns one shared zero-length array. It is created under InternalNano.LAZY_INIT_LOCK with a second null
     * check. The volatile field makes the published array visible to other threads without taking
     * the lock again.
     */
    public static ProbedStream[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProbedStream[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;

    public int height;

    public String codecType;

    public Rational avgFrameRate;

    public Rational timeBase;

    public long durationTs;

    public int rotation;

    public Rational sampleAspectRatio;

    public VideoColorProperties videoColorProperties;

    public int pixFmt;

    public int nbFrames;

    public int colorSpace;

    public int colorRange;

    public long bitRate;

    public ProbedStream() {
      clear();
    }

    /**
     * Resets every field to its wire default: 0, "" and null for nested messages. The constructor
     * calls this, so a new instance encodes to no field bytes.
     */
    public ProbedStream clear() {
      width = 0;
      height = 0;
      codecType = "";
      avgFrameRate = null;
      timeBase = null;
      durationTs = 0L;
      rotation = 0;
      sampleAspectRatio = null;
      videoColorProperties = null;
      pixFmt = 0;
      nbFrames = 0;
      colorSpace = 0;
      colorRange = 0;
      bitRate = 0L;
      // -1 marks the size as not yet computed, so a stale size is not reused after clearing.
      cachedSize = -1;
      return this;
    }

    /**
     * Each field is emitted under the same condition used in computeSerializedSize. If the two
     * drift apart, the precomputed size no longer matches the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      // A value equal to its default (0, "" or null) is not written at all. After a round trip, 0
      // or "" cannot be told apart from an unset field. codecType must not be null here or in
      // computeSerializedSize, because equals would throw NullPointerException.
      if (!this.codecType.equals("")) {
        output.writeString(3, this.codecType);
      }
      if (this.avgFrameRate != null) {
        output.writeMessage(4, this.avgFrameRate);
      }
      if (this.timeBase != null) {
        output.writeMessage(5, this.timeBase);
      }
      if (this.durationTs != 0L) {
        output.writeInt64(6, this.durationTs);
      }
      if (this.rotation != 0) {
        output.writeInt32(7, this.rotation);
      }
      if (this.sampleAspectRatio != null) {
        output.writeMessage(8, this.sampleAspectRatio);
      }
      if (this.videoColorProperties != null) {
        output.writeMessage(9, this.videoColorProperties);
      }
      if (this.pixFmt != 0) {
        output.writeInt32(10, this.pixFmt);
      }
      if (this.nbFrames != 0) {
        output.writeInt32(11, this.nbFrames);
      }
      if (this.colorSpace != 0) {
        output.writeInt32(12, this.colorSpace);
      }
      if (this.colorRange != 0) {
        output.writeInt32(13, this.colorRange);
      }
      if (this.bitRate != 0L) {
        output.writeInt64(14, this.bitRate);
      }
      // Fields go out first, in ascending field number, and the base class writes its part
      // afterwards.
      super.writeTo(output);
    }

    /**
     * Starts from the base class size and adds one term per non-default field, testing exactly the
     * conditions used in writeTo.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
      }
      if (!this.codecType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.codecType);
      }
      if (this.avgFrameRate != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.avgFrameRate);
      }
      if (this.timeBase != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.timeBase);
      }
      if (this.durationTs != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.durationTs);
      }
      if (this.rotation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rotation);
      }
      if (this.sampleAspectRatio != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.sampleAspectRatio);
      }
      if (this.videoColorProperties != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.videoColorProperties);
      }
      if (this.pixFmt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.pixFmt);
      }
      if (this.nbFrames != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.nbFrames);
      }
      if (this.colorSpace != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.colorSpace);
      }
      if (this.colorRange != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.colorRange);
      }
      if (this.bitRate != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.bitRate);
      }
      return size;
    }

    @Override
    public ProbedStream mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the loop, which is how protobuf marks the end of input.
          case 0: {
            return this;
          }
          // The position of default inside the switch does not change matching. Any tag not listed
          // goes to skipField, so its value is dropped and not kept on this object. When skipField
          // returns false, reading stops and the fields read so far are returned.
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          // A tag packs the field number and wire type as (field << 3) | type. Here (3 << 3) | 2 =
          // 26, a length-delimited string. Varint fields use type 0, so field 1 is 8 and field 14
          // is 112. Changing a field number means changing this case, writeTo and
          // computeSerializedSize together.
          case 26: {
            this.codecType = input.readString();
            break;
          }
          case 34: {
            // A nested message that is already set is merged into, not replaced. If the field
            // appears twice in the input, the second occurrence updates only the sub-fields it
            // carries. Scalar fields are overwritten, so the last value read wins.
            if (this.avgFrameRate == null) {
              this.avgFrameRate = new Rational();
            }
            input.readMessage(this.avgFrameRate);
            break;
          }
          case 42: {
            if (this.timeBase == null) {
              this.timeBase = new Rational();
            }
            input.readMessage(this.timeBase);
            break;
          }
          case 48: {
            this.durationTs = input.readInt64();
            break;
          }
          case 56: {
            this.rotation = input.readInt32();
            break;
          }
          case 66: {
            if (this.sampleAspectRatio == null) {
              this.sampleAspectRatio = new Rational();
            }
            input.readMessage(this.sampleAspectRatio);
            break;
          }
          case 74: {
            if (this.videoColorProperties == null) {
              this.videoColorProperties = new VideoColorProperties();
            }
            input.readMessage(this.videoColorProperties);
            break;
          }
          case 80: {
            this.pixFmt = input.readInt32();
            break;
          }
          case 88: {
            this.nbFrames = input.readInt32();
            break;
          }
          case 96: {
            this.colorSpace = input.readInt32();
            break;
          }
          case 104: {
            this.colorRange = input.readInt32();
            break;
          }
          case 112: {
            this.bitRate = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a fresh instance from a complete byte array. It is declared to throw
     * InvalidProtocolBufferNanoException for bytes it cannot parse.
     */
    public static ProbedStream parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProbedStream(), data);
    }

    /**
     * Reads from the current position of input into a new instance, stopping under the same rules
     * as mergeFrom.
     */
    public static ProbedStream parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ProbedStream().mergeFrom(input);
    }
  }

  /**
   * Four int color attributes, each written only when non-zero. Absent fields read back as 0.
   */
  public static final class VideoColorProperties extends MessageNano {

    private static volatile VideoColorProperties[] _emptyArray;
    public static VideoColorProperties[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoColorProperties[0];
          }
        }
      }
      return _emptyArray;
    }

    public int colorSpace;

    public int colorTrc;

    public int colorPrimaries;

    public int colorRange;

    public VideoColorProperties() {
      clear();
    }

    public VideoColorProperties clear() {
      colorSpace = 0;
      colorTrc = 0;
      colorPrimaries = 0;
      colorRange = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.colorSpace != 0) {
        output.writeInt32(1, this.colorSpace);
      }
      if (this.colorTrc != 0) {
        output.writeInt32(2, this.colorTrc);
      }
      if (this.colorPrimaries != 0) {
        output.writeInt32(3, this.colorPrimaries);
      }
      if (this.colorRange != 0) {
        output.writeInt32(4, this.colorRange);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.colorSpace != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.colorSpace);
      }
      if (this.colorTrc != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.colorTrc);
      }
      if (this.colorPrimaries != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.colorPrimaries);
      }
      if (this.colorRange != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.colorRange);
      }
      return size;
    }

    @Override
    public VideoColorProperties mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.colorSpace = input.readInt32();
            break;
          }
          case 16: {
            this.colorTrc = input.readInt32();
            break;
          }
          case 24: {
            this.colorPrimaries = input.readInt32();
            break;
          }
          case 32: {
            this.colorRange = input.readInt32();
            break;
          }
        }
      }
    }

    public static VideoColorProperties parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VideoColorProperties(), data);
    }

    public static VideoColorProperties parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VideoColorProperties().mergeFrom(input);
    }
  }

  /**
   * Identifies an asset by id and a frame span. Fields left at 0 are not written, so a range
   * starting at frame 0 carries no startFrame on the wire.
   */
  public static final class RenderRange extends MessageNano {

    private static volatile RenderRange[] _emptyArray;
    public static RenderRange[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RenderRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public long assetId;

    public int startFrame;

    public int endFrame;

    public RenderRange() {
      clear();
    }

    public RenderRange clear() {
      assetId = 0L;
      startFrame = 0;
      endFrame = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (this.startFrame != 0) {
        output.writeInt32(2, this.startFrame);
      }
      if (this.endFrame != 0) {
        output.writeInt32(3, this.endFrame);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
      }
      if (this.startFrame != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.startFrame);
      }
      if (this.endFrame != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.endFrame);
      }
      return size;
    }

    @Override
    public RenderRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            // The unsigned 64-bit value is stored in a signed long. Ids above Long.MAX_VALUE show
            // up as negative numbers.
            this.assetId = input.readUInt64();
            break;
          }
          case 16: {
            this.startFrame = input.readInt32();
            break;
          }
          case 24: {
            this.endFrame = input.readInt32();
            break;
          }
        }
      }
    }

    public static RenderRange parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RenderRange(), data);
    }

    public static RenderRange parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new RenderRange().mergeFrom(input);
    }
  }

  /**
   * Start and duration as doubles plus an id. Both doubles are sent as fixed 8-byte values rather
   * than varints.
   */
  public static final class TimeRange extends MessageNano {

    private static volatile TimeRange[] _emptyArray;
    public static TimeRange[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public double start;

    public double duration;

    public long id;

    public TimeRange() {
      clear();
    }

    public TimeRange clear() {
      start = 0.0;
      duration = 0.0;
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Doubles are compared by bit pattern, not with !=, so -0.0 (bits differ from 0.0) is still
      // written and keeps its sign. NaN is written too. Only a positive 0.0 is left out.
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.duration);
      }
      if (this.id != 0L) {
        output.writeUInt64(3, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
      }
      return size;
    }

    @Override
    public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          // Doubles use wire type 1 (fixed 64-bit), so the tag for field 1 is (1 << 3) | 1 = 9,
          // not 8. Field 2 is 17, and field 3 as a varint is 24.
          case 9: {
            this.start = input.readDouble();
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          case 24: {
            this.id = input.readUInt64();
            break;
          }
        }
      }
    }

    public static TimeRange parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimeRange(), data);
    }

    public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimeRange().mergeFrom(input);
    }
  }

  /**
   * 2D transform of an asset. After clear, scaleX, scaleY and opacity are 0.0, not 1.0. Because
   * 0.0 is never written, a decoded transform missing these fields also has zero scale and
   * opacity.
   */
  public static final class AssetTransform extends MessageNano {

    private static volatile AssetTransform[] _emptyArray;
    public static AssetTransform[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AssetTransform[0];
          }
        }
      }
      return _emptyArray;
    }

    public double anchorX;

    public double anchorY;

    public double positionX;

    public double positionY;

    public double scaleX;

    public double scaleY;

    public double rotate;

    public double opacity;

    public AssetTransform() {
      clear();
    }

    public AssetTransform clear() {
      anchorX = 0.0;
      anchorY = 0.0;
      positionX = 0.0;
      positionY = 0.0;
      scaleX = 0.0;
      scaleY = 0.0;
      rotate = 0.0;
      opacity = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.anchorY);
      }
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(3, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(4, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(5, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(6, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(7, this.rotate);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(8, this.opacity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.anchorY);
      }
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.rotate);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(8, this.opacity);
      }
      return size;
    }

    @Override
    public AssetTransform mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 9: {
            this.anchorX = input.readDouble();
            break;
          }
          case 17: {
            this.anchorY = input.readDouble();
            break;
          }
          case 25: {
            this.positionX = input.readDouble();
            break;
          }
          case 33: {
            this.positionY = input.readDouble();
            break;
          }
          case 41: {
            this.scaleX = input.readDouble();
            break;
          }
          case 49: {
            this.scaleY = input.readDouble();
            break;
          }
          case 57: {
            this.rotate = input.readDouble();
            break;
          }
          case 65: {
            this.opacity = input.readDouble();
            break;
          }
        }
      }
    }

    public static AssetTransform parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AssetTransform(), data);
    }

    public static AssetTransform parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AssetTransform().mergeFrom(input);
    }
  }

  /**
   * A fraction stored as two longs. Each part is written only when non-zero.
   */
  public static final class Rational extends MessageNano {

    private static volatile Rational[] _emptyArray;
    public static Rational[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Rational[0];
          }
        }
      }
      return _emptyArray;
    }

    public long num;

    /**
     * After clear, or when the field is absent from the input, den is 0. Callers dividing num by
     * den need to handle that case.
     */
    public long den;

    public Rational() {
      clear();
    }

    public Rational clear() {
      num = 0L;
      den = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.num != 0L) {
        output.writeInt64(1, this.num);
      }
      if (this.den != 0L) {
        output.writeInt64(2, this.den);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.num);
      }
      if (this.den != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.den);
      }
      return size;
    }

    @Override
    public Rational mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.num = input.readInt64();
            break;
          }
          case 16: {
            this.den = input.readInt64();
            break;
          }
        }
      }
    }

    public static Rational parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Rational(), data);
    }

    public static Rational parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Rational().mergeFrom(input);
    }
  }
}
