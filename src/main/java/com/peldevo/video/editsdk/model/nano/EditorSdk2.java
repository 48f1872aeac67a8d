package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.fcv;
import unnamed.fcw;
import unnamed.fcx;
import unnamed.fcz;

public interface EditorSdk2 {

    /**
     * Message with three scalars and seven parallel-looking repeated fields. Nothing here checks
     * that the arrays have equal lengths.
     */
    final class ExternalFilterRequest extends fcx {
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
                synchronized (fcw.c) {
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
            this.textures = fcz.a;
            this.texturePts = fcz.d;
            this.widths = fcz.a;
            this.heights = fcz.a;
            this.trackIndices = fcz.a;
            this.startTimes = fcz.d;
            this.durations = fcz.d;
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
                output.a(1, this.rendererId);
            }
            // Compares bit patterns rather than using !=, so -0.0 and NaN are written, and only a
            // positive zero is left out. Keep computeSerializedSize on the same test, or the
            // cached size will disagree with the bytes written.
            if (Double.doubleToLongBits(this.pts) != Double.doubleToLongBits(0.0d)) {
                output.a(2, this.pts);
            }
            if (this.targetFbo != 0) {
                // targetFbo and textures use a different write, size and read trio (b/d/j) from
                // the other int fields (a/c/g). Change all three together if the field's encoding
                // changes.
                output.b(3, this.targetFbo);
            }
            // Repeated fields are always written unpacked, one tag per element. mergeFrom still
            // accepts both the packed and the unpacked form.
            if (this.textures != null && this.textures.length > 0) {
                for (int i = 0; i < this.textures.length; i++) {
                    output.b(4, this.textures[i]);
                }
            }
            if (this.texturePts != null && this.texturePts.length > 0) {
                for (int i2 = 0; i2 < this.texturePts.length; i2++) {
                    output.a(5, this.texturePts[i2]);
                }
            }
            if (this.widths != null && this.widths.length > 0) {
                for (int i3 = 0; i3 < this.widths.length; i3++) {
                    output.a(6, this.widths[i3]);
                }
            }
            if (this.heights != null && this.heights.length > 0) {
                for (int i4 = 0; i4 < this.heights.length; i4++) {
                    output.a(7, this.heights[i4]);
                }
            }
            if (this.trackIndices != null && this.trackIndices.length > 0) {
                for (int i5 = 0; i5 < this.trackIndices.length; i5++) {
                    output.a(8, this.trackIndices[i5]);
                }
            }
            if (this.startTimes != null && this.startTimes.length > 0) {
                for (int i6 = 0; i6 < this.startTimes.length; i6++) {
                    output.a(9, this.startTimes[i6]);
                }
            }
            if (this.durations != null && this.durations.length > 0) {
                for (int i7 = 0; i7 < this.durations.length; i7++) {
                    output.a(10, this.durations[i7]);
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
                computeSerializedSize += CodedOutputByteBufferNano.c(1, this.rendererId);
            }
            if (Double.doubleToLongBits(this.pts) != Double.doubleToLongBits(0.0d)) {
                computeSerializedSize += CodedOutputByteBufferNano.b(2, this.pts);
            }
            if (this.targetFbo != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.d(3, this.targetFbo);
            }
            if (this.textures != null && this.textures.length > 0) {
                int i = 0;
                int i2 = 0;
                while (i < this.textures.length) {
                    i2 = CodedOutputByteBufferNano.d(this.textures[i]) + i2;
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
                    i4 = CodedOutputByteBufferNano.c(this.widths[i3]) + i4;
                    i3++;
                }
                computeSerializedSize = computeSerializedSize + i4 + (this.widths.length * 1);
            }
            if (this.heights != null && this.heights.length > 0) {
                int i5 = 0;
                int i6 = 0;
                while (i5 < this.heights.length) {
                    i6 = CodedOutputByteBufferNano.c(this.heights[i5]) + i6;
                    i5++;
                }
                computeSerializedSize = computeSerializedSize + i6 + (this.heights.length * 1);
            }
            if (this.trackIndices != null && this.trackIndices.length > 0) {
                int i7 = 0;
                int i8 = 0;
                while (i8 < this.trackIndices.length) {
                    i7 = CodedOutputByteBufferNano.c(this.trackIndices[i8]) + i7;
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
        public ExternalFilterRequest mergeFrom(fcv input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. For example, 17 is field 2 as a fixed
                // 64-bit value, and 34 is field 4 length-delimited (packed).
                int tag = input.a();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        // Scalar fields are overwritten, so the last occurrence in the input wins.
                        // Repeated fields append instead.
                        this.rendererId = input.g();
                        break;
                    case 17:
                        this.pts = input.c();
                        break;
                    case 24:
                        this.targetFbo = input.j();
                        break;
                    case 32: {
                        // Unpacked form (field 4, wire type 0). The count is expected to include
                        // the element whose tag was just read, so it is at least 1. The new values
                        // are appended to any existing ones, so merging twice concatenates.
                        int repeatedFieldArrayLength = fcz.b(input, 32);
                        int length = this.textures == null ? 0 : this.textures.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.textures, 0, values, 0, length);
                        }
                        // Each element except the last is followed by consuming the next tag. The
                        // last one is read without doing so, so the outer loop's input.a() picks
                        // up whatever tag follows the run.
                        while (length < values.length - 1) {
                            values[length] = input.j();
                            input.a();
                            length++;
                        }
                        values[length] = input.j();
                        this.textures = values;
                        break;
                    }
                    case 34: {
                        // Packed varints: count them first, then rewind and read them.
                        int pushLimit = input.c(input.k());
                        int position = input.q();
                        int i = 0;
                        while (input.o() > 0) {
                            input.j();
                            i++;
                        }
                        // Rewinds to the start of the packed payload so the second pass reads the
                        // same values it counted.
                        input.e(position);
                        int length = this.textures == null ? 0 : this.textures.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.textures, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.j();
                            length++;
                        }
                        this.textures = values;
                        // Restores the outer limit. Without this, every later field would be cut
                        // off at the end of this packed block.
                        input.d(pushLimit);
                        break;
                    }
                    case 41: {
                        int repeatedFieldArrayLength = fcz.b(input, 41);
                        int length = this.texturePts == null ? 0 : this.texturePts.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.texturePts, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.c();
                            input.a();
                            length++;
                        }
                        values[length] = input.c();
                        this.texturePts = values;
                        break;
                    }
                    case 42: {
                        // Packed doubles take 8 bytes each.
                        int byteLength = input.k();
                        int pushLimit = input.c(byteLength);
                        // Unlike the varint case, no counting pass is needed. For example, a
                        // 24-byte block holds 3 doubles.
                        int i = byteLength / 8;
                        int length = this.texturePts == null ? 0 : this.texturePts.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.texturePts, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.c();
                            length++;
                        }
                        this.texturePts = values;
                        input.d(pushLimit);
                        break;
                    }
                    case 48: {
                        int repeatedFieldArrayLength = fcz.b(input, 48);
                        int length = this.widths == null ? 0 : this.widths.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.widths, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.g();
                            input.a();
                            length++;
                        }
                        values[length] = input.g();
                        this.widths = values;
                        break;
                    }
                    case 50: {
                        int pushLimit = input.c(input.k());
                        int position = input.q();
                        int i = 0;
                        while (input.o() > 0) {
                            input.g();
                            i++;
                        }
                        input.e(position);
                        int length = this.widths == null ? 0 : this.widths.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.widths, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.g();
                            length++;
                        }
                        this.widths = values;
                        input.d(pushLimit);
                        break;
                    }
                    case 56: {
                        int repeatedFieldArrayLength = fcz.b(input, 56);
                        int length = this.heights == null ? 0 : this.heights.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.heights, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.g();
                            input.a();
                            length++;
                        }
                        values[length] = input.g();
                        this.heights = values;
                        break;
                    }
                    case 58: {
                        int pushLimit = input.c(input.k());
                        int position = input.q();
                        int i = 0;
                        while (input.o() > 0) {
                            input.g();
                            i++;
                        }
                        input.e(position);
                        int length = this.heights == null ? 0 : this.heights.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.heights, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.g();
                            length++;
                        }
                        this.heights = values;
                        input.d(pushLimit);
                        break;
                    }
                    case 64: {
                        int repeatedFieldArrayLength = fcz.b(input, 64);
                        int length = this.trackIndices == null ? 0 : this.trackIndices.length;
                        int[] values = new int[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.trackIndices, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.g();
                            input.a();
                            length++;
                        }
                        values[length] = input.g();
                        this.trackIndices = values;
                        break;
                    }
                    case 66: {
                        int pushLimit = input.c(input.k());
                        int position = input.q();
                        int i = 0;
                        while (input.o() > 0) {
                            input.g();
                            i++;
                        }
                        input.e(position);
                        int length = this.trackIndices == null ? 0 : this.trackIndices.length;
                        int[] values = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(this.trackIndices, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.g();
                            length++;
                        }
                        this.trackIndices = values;
                        input.d(pushLimit);
                        break;
                    }
                    case 73: {
                        int repeatedFieldArrayLength = fcz.b(input, 73);
                        int length = this.startTimes == null ? 0 : this.startTimes.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.startTimes, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.c();
                            input.a();
                            length++;
                        }
                        values[length] = input.c();
                        this.startTimes = values;
                        break;
                    }
                    case 74: {
                        int byteLength = input.k();
                        int pushLimit = input.c(byteLength);
                        int i = byteLength / 8;
                        int length = this.startTimes == null ? 0 : this.startTimes.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.startTimes, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.c();
                            length++;
                        }
                        this.startTimes = values;
                        input.d(pushLimit);
                        break;
                    }
                    case 81: {
                        int repeatedFieldArrayLength = fcz.b(input, 81);
                        int length = this.durations == null ? 0 : this.durations.length;
                        double[] values = new double[length + repeatedFieldArrayLength];
                        if (length != 0) {
                            System.arraycopy(this.durations, 0, values, 0, length);
                        }
                        while (length < values.length - 1) {
                            values[length] = input.c();
                            input.a();
                            length++;
                        }
                        values[length] = input.c();
                        this.durations = values;
                        break;
                    }
                    case 82: {
                        int byteLength = input.k();
                        int pushLimit = input.c(byteLength);
                        int i = byteLength / 8;
                        int length = this.durations == null ? 0 : this.durations.length;
                        double[] values = new double[length + i];
                        if (length != 0) {
                            System.arraycopy(this.durations, 0, values, 0, length);
                        }
                        while (length < values.length) {
                            values[length] = input.c();
                            length++;
                        }
                        this.durations = values;
                        input.d(pushLimit);
                        break;
                    }
                    default:
                        // Fields that are not recognised go to fcz.a. When it returns false,
                        // parsing stops and returns what has been read so far.
                        if (fcz.a(input, tag)) {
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
            return fcx.mergeFrom(new ExternalFilterRequest(), input);
        }

        /**
         * Reads until tag 0 or until fcz.a refuses a tag. The stream may hold more data after that
         * point.
         */
        public static ExternalFilterRequest parseFrom(fcv input) throws IOException {
            return new ExternalFilterRequest().mergeFrom(input);
        }
    }

    final class EditorSdkExportMeta extends fcx {
        private static volatile EditorSdkExportMeta[] _emptyArray;
        public String glesVersion;

        public static EditorSdkExportMeta[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, this.glesVersion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // The same empty-string test as writeTo keeps the computed size equal to the bytes
            // written.
            return !this.glesVersion.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.b(1, this.glesVersion) : computeSerializedSize;
        }

        @Override
        public EditorSdkExportMeta mergeFrom(fcv input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1, length-delimited. A later occurrence replaces an
                        // earlier one.
                        this.glesVersion = input.i();
                        break;
                    default:
                        if (fcz.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static EditorSdkExportMeta parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new EditorSdkExportMeta(), input);
        }

        public static EditorSdkExportMeta parseFrom(fcv input) throws IOException {
            return new EditorSdkExportMeta().mergeFrom(input);
        }
    }

    final class AndroidDecoderConfig extends fcx {
        private static volatile AndroidDecoderConfig[] _emptyArray;
        public String cvdCacheOn;
        public String cvdType;
        public String tvdType;

        public static AndroidDecoderConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, this.cvdCacheOn);
            }
            if (!this.cvdType.equals("")) {
                output.a(2, this.cvdType);
            }
            if (!this.tvdType.equals("")) {
                output.a(3, this.tvdType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.cvdCacheOn.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.b(1, this.cvdCacheOn);
            }
            if (!this.cvdType.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.b(2, this.cvdType);
            }
            // Mirrors writeTo: a string is counted only when it is non-empty.
            return !this.tvdType.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.b(3, this.tvdType) : computeSerializedSize;
        }

        @Override
        public AndroidDecoderConfig mergeFrom(fcv input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited.
                    case 10:
                        this.cvdCacheOn = input.i();
                        break;
                    case 18:
                        this.cvdType = input.i();
                        break;
                    case 26:
                        this.tvdType = input.i();
                        break;
                    default:
                        if (fcz.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static AndroidDecoderConfig parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new AndroidDecoderConfig(), input);
        }

        public static AndroidDecoderConfig parseFrom(fcv input) throws IOException {
            return new AndroidDecoderConfig().mergeFrom(input);
        }
    }

    /**
     * Carries a numeric code, a text message and a type limited to 0 to 4 when parsed.
     */
    final class EditorSdkError extends fcx {
        private static volatile EditorSdkError[] _emptyArray;
        public int code;
        public String message;
        public int type;

        public static EditorSdkError[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, this.code);
            }
            if (!this.message.equals("")) {
                output.a(2, this.message);
            }
            if (this.type != 0) {
                output.a(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.code != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.c(1, this.code);
            }
            if (!this.message.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.b(2, this.message);
            }
            // type uses the same size call as code, matching the a(3, ...) used in writeTo.
            return this.type != 0 ? computeSerializedSize + CodedOutputByteBufferNano.c(3, this.type) : computeSerializedSize;
        }

        @Override
        public EditorSdkError mergeFrom(fcv input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.code = input.g();
                        break;
                    case 18:
                        this.message = input.i();
                        break;
                    case 24:
                        // Read with the same call as code, then filtered to the accepted range 0
                        // to 4.
                        int value = input.g();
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
                        if (fcz.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static EditorSdkError parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new EditorSdkError(), input);
        }

        public static EditorSdkError parseFrom(fcv input) throws IOException {
            return new EditorSdkError().mergeFrom(input);
        }
    }
}
