package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.CodedInputByteBufferNano;
import unnamed.MessageNano;
import unnamed.NanoLocks;
import unnamed.WireFormatNano;

public interface EditorSdk2 {

    /**
     * Message with a repeated 64-bit field 1 (videoPtsList) and a double field 2 (progress). When
     * written, each videoPtsList value carries its own tag. On read, both that form and the packed
     * form of field 1 are accepted.
     */
    public static final class PrivateFmp4ExportInfo extends MessageNano {
        /**
         * volatile plus the second check under NanoLocks.lock means the zero-length array is
         * created once and every thread sees it fully built. All callers share that one instance.
         */
        private static volatile PrivateFmp4ExportInfo[] _emptyArray;
        public double progress;
        public double[] videoPtsList;

        public static PrivateFmp4ExportInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (NanoLocks.lock) {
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
                    output.a(1, this.videoPtsList[i]);
                }
            }
            // doubleToLongBits compares bit patterns, so -0.0 and NaN count as set and are
            // written; only +0.0 is left out. computeSerializedSize uses the same test, which
            // keeps the two in step.
            if (Double.doubleToLongBits(this.progress) != Double.doubleToLongBits(0.0d)) {
                output.a(2, this.progress);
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
                return size + CodedOutputByteBufferNano.b(2, this.progress);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateFmp4ExportInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    default:
                        // Tags without a case here go to WireFormatNano.a. When it returns false,
                        // parsing stops and the fields read so far are kept.
                        if (!WireFormatNano.a(input, tag)) {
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
                        int arrayLength = WireFormatNano.b(input, 9);
                        int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
                        double[] newArray = new double[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by input.a(), the same call that
                        // yields tag at the top of the loop. The last is read after the loop with
                        // no such call, which leaves the switch to take whatever follows.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.c();
                            input.a();
                            i++;
                        }
                        newArray[i] = input.c();
                        this.videoPtsList = newArray;
                        continue;
                    case 10:
                        // packed encoding: a length-delimited run of 8-byte doubles
                        int length = input.k();
                        int limit = input.c(length);
                        // The element count is the byte length over 8. A length of 24 gives 3
                        // values, appended after any existing ones.
                        int arrayLength2 = length / 8;
                        int i2 = this.videoPtsList == null ? 0 : this.videoPtsList.length;
                        double[] newArray2 = new double[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.videoPtsList, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.c();
                            i2++;
                        }
                        this.videoPtsList = newArray2;
                        // Takes the limit obtained before the run, and only once all its values
                        // are read.
                        input.d(limit);
                        continue;
                    case 17:
                        // Tag 17 is field 2 with the 64-bit wire type. A later occurrence
                        // overwrites an earlier one.
                        this.progress = input.c();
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
                synchronized (NanoLocks.lock) {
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
                output.a(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.a(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.a(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.a(4, this.percentile95);
            }
            if (this.count != 0) {
                output.b(5, this.count);
            }
            if (this.width != 0) {
                output.b(6, this.width);
            }
            if (this.height != 0) {
                output.b(7, this.height);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.b(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.b(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.b(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.b(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.d(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.d(6, this.width);
            }
            if (this.height != 0) {
                return size + CodedOutputByteBufferNano.d(7, this.height);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateThumbnailStatsUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. Here fields 1 to 4 use the 64-bit type 1;
                    // for example 3 << 3 | 1 = 25.
                    case 9:
                        this.averageMs = input.c();
                        continue;
                    case 17:
                        this.percentile5 = input.c();
                        continue;
                    case 25:
                        this.percentile50 = input.c();
                        continue;
                    case 33:
                        this.percentile95 = input.c();
                        continue;
                    // Tags 40, 48 and 56 are fields 5 to 7 with the varint wire type 0.
                    case 40:
                        this.count = input.j();
                        continue;
                    case 48:
                        this.width = input.j();
                        continue;
                    case 56:
                        this.height = input.j();
                        continue;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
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
                synchronized (NanoLocks.lock) {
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
                        output.a(1, element);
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
                        size += CodedOutputByteBufferNano.b(1, element);
                    }
                }
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public PrivateThumbnailStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1, length-delimited. Each entry is parsed into a fresh
                        // instance and appended after existing entries.
                        int arrayLength = WireFormatNano.b(input, 10);
                        int i = this.thumbnailStats == null ? 0 : this.thumbnailStats.length;
                        PrivateThumbnailStatsUnit[] newArray = new PrivateThumbnailStatsUnit[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.thumbnailStats, 0, newArray, 0, i);
                        }
                        // The last entry is parsed after the loop, so no input.a() call follows it
                        // and the switch sees the next tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new PrivateThumbnailStatsUnit();
                            input.a(newArray[i]);
                            input.a();
                            i++;
                        }
                        newArray[i] = new PrivateThumbnailStatsUnit();
                        input.a(newArray[i]);
                        this.thumbnailStats = newArray;
                        continue;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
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
                synchronized (NanoLocks.lock) {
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
                output.a(1, this.width);
            }
            if (this.height != 0) {
                output.a(2, this.height);
            }
            if (this.videoBitrate != 0) {
                output.b(3, this.videoBitrate);
            }
            if (this.videoGopSize != 0) {
                output.a(5, this.videoGopSize);
            }
            // The string fields must not be null when writing, since equals is called on them. An
            // empty string counts as unset and is not written.
            if (!this.x264Params.equals("")) {
                output.a(6, this.x264Params);
            }
            if (!this.x264Preset.equals("")) {
                output.a(7, this.x264Preset);
            }
            if (this.videoFrameRate != null) {
                output.a(8, this.videoFrameRate);
            }
            if (this.audioBitrate != 0) {
                output.b(9, this.audioBitrate);
            }
            if (this.audioSampleRate != 0) {
                output.a(10, this.audioSampleRate);
            }
            if (this.audioSampleFmt != 0) {
                output.a(11, this.audioSampleFmt);
            }
            if (this.audioChannelLayout != 0) {
                output.a(12, this.audioChannelLayout);
            }
            if (this.videoEncoderType != 0) {
                output.a(13, this.videoEncoderType);
            }
            if (!this.comment.equals("")) {
                output.a(14, this.comment);
            }
            if (this.separateAudioTrack) {
                output.a(15, this.separateAudioTrack);
            }
            if (!this.separateAudioTrackPath.equals("")) {
                output.a(16, this.separateAudioTrackPath);
            }
            if (this.singleImageQscale != 0) {
                output.a(17, this.singleImageQscale);
            }
            if (this.skipTranscodeConfig != null) {
                output.a(19, this.skipTranscodeConfig);
            }
            if (this.outputFormat != 0) {
                output.a(20, this.outputFormat);
            }
            if (this.noFastStart) {
                output.a(21, this.noFastStart);
            }
            if (this.discardVideoTrackInMediaFile) {
                output.a(22, this.discardVideoTrackInMediaFile);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.c(1, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.c(2, this.height);
            }
            if (this.videoBitrate != 0) {
                size += CodedOutputByteBufferNano.d(3, this.videoBitrate);
            }
            if (this.videoGopSize != 0) {
                size += CodedOutputByteBufferNano.c(5, this.videoGopSize);
            }
            if (!this.x264Params.equals("")) {
                size += CodedOutputByteBufferNano.b(6, this.x264Params);
            }
            if (!this.x264Preset.equals("")) {
                size += CodedOutputByteBufferNano.b(7, this.x264Preset);
            }
            if (this.videoFrameRate != null) {
                size += CodedOutputByteBufferNano.b(8, this.videoFrameRate);
            }
            if (this.audioBitrate != 0) {
                size += CodedOutputByteBufferNano.d(9, this.audioBitrate);
            }
            if (this.audioSampleRate != 0) {
                size += CodedOutputByteBufferNano.c(10, this.audioSampleRate);
            }
            if (this.audioSampleFmt != 0) {
                size += CodedOutputByteBufferNano.c(11, this.audioSampleFmt);
            }
            if (this.audioChannelLayout != 0) {
                size += CodedOutputByteBufferNano.c(12, this.audioChannelLayout);
            }
            if (this.videoEncoderType != 0) {
                size += CodedOutputByteBufferNano.c(13, this.videoEncoderType);
            }
            if (!this.comment.equals("")) {
                size += CodedOutputByteBufferNano.b(14, this.comment);
            }
            if (this.separateAudioTrack) {
                size += CodedOutputByteBufferNano.b(15, this.separateAudioTrack);
            }
            if (!this.separateAudioTrackPath.equals("")) {
                size += CodedOutputByteBufferNano.b(16, this.separateAudioTrackPath);
            }
            if (this.singleImageQscale != 0) {
                size += CodedOutputByteBufferNano.c(17, this.singleImageQscale);
            }
            if (this.skipTranscodeConfig != null) {
                size += CodedOutputByteBufferNano.b(19, this.skipTranscodeConfig);
            }
            if (this.outputFormat != 0) {
                size += CodedOutputByteBufferNano.c(20, this.outputFormat);
            }
            if (this.noFastStart) {
                size += CodedOutputByteBufferNano.b(21, this.noFastStart);
            }
            if (this.discardVideoTrackInMediaFile) {
                return size + CodedOutputByteBufferNano.b(22, this.discardVideoTrackInMediaFile);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public ExportOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. Width is field 1 varint, 1 << 3 | 0 = 8;
                    // x264Params is field 6 length-delimited, 6 << 3 | 2 = 50.
                    case 8:
                        this.width = input.g();
                        continue;
                    case 16:
                        this.height = input.g();
                        continue;
                    case 24:
                        this.videoBitrate = input.f();
                        continue;
                    case 40:
                        this.videoGopSize = input.g();
                        continue;
                    case 50:
                        this.x264Params = input.i();
                        continue;
                    case 58:
                        this.x264Preset = input.i();
                        continue;
                    // An existing videoFrameRate is reused, so repeated occurrences of field 8
                    // merge into one Rational rather than the last replacing it.
                    case 66:
                        if (this.videoFrameRate == null) {
                            this.videoFrameRate = new Rational();
                        }
                        input.a(this.videoFrameRate);
                        continue;
                    case 72:
                        this.audioBitrate = input.f();
                        continue;
                    case 80:
                        this.audioSampleRate = input.g();
                        continue;
                    case 88:
                        this.audioSampleFmt = input.g();
                        continue;
                    case 96:
                        this.audioChannelLayout = input.e();
                        continue;
                    case 104:
                        int value = input.g();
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
                        this.comment = input.i();
                        continue;
                    case 120:
                        this.separateAudioTrack = input.h();
                        continue;
                    // Tag 130 is field 16, length-delimited. From field 16 up, tags no longer fit
                    // in one byte.
                    case 130:
                        this.separateAudioTrackPath = input.i();
                        continue;
                    case 136:
                        this.singleImageQscale = input.g();
                        continue;
                    case 154:
                        // As with videoFrameRate, repeated field 19 merges into the existing
                        // config.
                        if (this.skipTranscodeConfig == null) {
                            this.skipTranscodeConfig = new ProtoSkipTranscodeConfig();
                        }
                        input.a(this.skipTranscodeConfig);
                        continue;
                    case 160:
                        int value2 = input.g();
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
                        this.noFastStart = input.h();
                        continue;
                    case 176:
                        this.discardVideoTrackInMediaFile = input.h();
                        continue;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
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
                synchronized (NanoLocks.lock) {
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
                output.a(1, this.enabled);
            }
            if (this.supportAdvancedColorspace) {
                output.a(2, this.supportAdvancedColorspace);
            }
            if (this.maxBytes != 0) {
                output.a(3, this.maxBytes);
            }
            super.writeTo(output);
        }

        @Override // unnamed.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enabled) {
                size += CodedOutputByteBufferNano.b(1, this.enabled);
            }
            if (this.supportAdvancedColorspace) {
                size += CodedOutputByteBufferNano.b(2, this.supportAdvancedColorspace);
            }
            if (this.maxBytes != 0) {
                return size + CodedOutputByteBufferNano.c(3, this.maxBytes);
            }
            return size;
        }

        @Override // unnamed.MessageNano
        public ProtoSkipTranscodeConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.enabled = input.h();
                        continue;
                    case 16:
                        this.supportAdvancedColorspace = input.h();
                        continue;
                    case 24:
                        this.maxBytes = input.g();
                        continue;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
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
}
