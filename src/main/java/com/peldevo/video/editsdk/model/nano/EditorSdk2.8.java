package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.fcv;
import unnamed.fcw;
import unnamed.fcx;
import unnamed.fcz;

/**
 * Nested message types for track assets, input file options, encoded segment info and export
 * events. Each nested type provides its empty-array accessor, constructor, clear, serialization
 * and parsing logic. Other message types used here are declared elsewhere in the class:
 *
 * final class SubAsset extends fcx
 * final class AudioAsset extends fcx
 * final class TransitionParam extends fcx
 * final class AudioFilterParam extends fcx
 * final class BeautyFilterParam extends fcx
 * final class ColorFilterParam extends fcx
 * final class ProbedFile extends fcx
 * final class RenderRange extends fcx
 * final class TimeRange extends fcx
 * final class AssetTransform extends fcx
 * final class Rational extends fcx
 */
public interface EditorSdk2 {
    /**
     * Holds an optional frame rate (field 1, a nested Rational) and an int flag value (field 2).
     * Each field is left out of the output while it holds its default.
     */
    public static final class InputFileOptions extends fcx {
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
                synchronized (fcw.c) {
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
                output.a(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                output.a(2, this.loadImageFlags);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.frameRate != null) {
                size += CodedOutputByteBufferNano.b(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                size += CodedOutputByteBufferNano.c(2, this.loadImageFlags);
            }
            return size;
        }

        /**
         * Case labels are wire tags: field number times 8 plus the wire type. 10 is field 1,
         * length-delimited (1*8+2), and 16 is field 2, varint (2*8+0). Tag 0 returns at once. Any
         * unlisted tag goes to fcz.a, and a false result also returns with the fields read so far.
         */
        @Override
        public InputFileOptions mergeFrom(fcv input) throws IOException {
            for (; ; ) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!fcz.a(input, tag)) {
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
                        input.a(this.frameRate);
                        break;
                    }
                    case 16: {
                        this.loadImageFlags = input.g();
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
            return fcx.mergeFrom(new InputFileOptions(), data);
        }

        public static InputFileOptions parseFrom(fcv input)
                throws IOException {
            return new InputFileOptions().mergeFrom(input);
        }
    }

    /**
     * One asset on a track: paths, probe results, filters, transform, and nested audio and sub
     * assets. Field numbers run from 1 to 20, and no field 12 is written or read.
     */
    public static final class TrackAsset extends fcx {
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
                synchronized (fcw.c) {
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
                output.a(1, this.assetId);
            }
            // An empty path counts as the default and is not written.
            if (!this.assetPath.equals("")) {
                output.a(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                output.a(3, this.probedAssetFile);
            }
            if (this.clippedRange != null) {
                output.a(4, this.clippedRange);
            }
            // Compared by bit pattern rather than ==. So -0.0, whose bits differ from 0.0, and NaN
            // are both written, while only positive zero is skipped. The same holds for volume
            // below.
            if (Double.doubleToLongBits(this.assetSpeed)
                    != Double.doubleToLongBits(0.0)) {
                output.a(5, this.assetSpeed);
            }
            if (Double.doubleToLongBits(this.volume)
                    != Double.doubleToLongBits(0.0)) {
                output.a(6, this.volume);
            }
            if (this.colorFilter != null) {
                output.a(7, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                output.a(8, this.beautyFilter);
            }
            if (!this.assetAudioPath.equals("")) {
                output.a(9, this.assetAudioPath);
            }
            if (this.probedAssetAudioFile != null) {
                output.a(10, this.probedAssetAudioFile);
            }
            if (this.assetPathOptions != null) {
                output.a(11, this.assetPathOptions);
            }
            if (this.rotationDeg != 0) {
                output.a(13, this.rotationDeg);
            }
            if (this.audioFilterParam != null) {
                output.a(14, this.audioFilterParam);
            }
            if (this.positioningMethod != 0) {
                output.a(15, this.positioningMethod);
            }
            if (this.isReversed != false) {
                output.a(16, this.isReversed);
            }
            if (this.transitionParam != null) {
                output.a(17, this.transitionParam);
            }
            if (this.assetTransform != null) {
                output.a(18, this.assetTransform);
            }
            // Null entries are skipped, so an array holding nulls serializes as if they were
            // absent. computeSerializedSize skips the same entries, which keeps the size
            // consistent.
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        output.a(19, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        output.a(20, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0L) {
                size += CodedOutputByteBufferNano.c(1, this.assetId);
            }
            if (!this.assetPath.equals("")) {
                size += CodedOutputByteBufferNano.b(2, this.assetPath);
            }
            if (this.probedAssetFile != null) {
                size += CodedOutputByteBufferNano.b(3, this.probedAssetFile);
            }
            if (this.clippedRange != null) {
                size += CodedOutputByteBufferNano.b(4, this.clippedRange);
            }
            if (Double.doubleToLongBits(this.assetSpeed)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(5, this.assetSpeed);
            }
            if (Double.doubleToLongBits(this.volume)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(6, this.volume);
            }
            if (this.colorFilter != null) {
                size += CodedOutputByteBufferNano.b(7, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.b(8, this.beautyFilter);
            }
            if (!this.assetAudioPath.equals("")) {
                size += CodedOutputByteBufferNano.b(9, this.assetAudioPath);
            }
            if (this.probedAssetAudioFile != null) {
                size += CodedOutputByteBufferNano.b(10, this.probedAssetAudioFile);
            }
            if (this.assetPathOptions != null) {
                size += CodedOutputByteBufferNano.b(11, this.assetPathOptions);
            }
            if (this.rotationDeg != 0) {
                size += CodedOutputByteBufferNano.c(13, this.rotationDeg);
            }
            if (this.audioFilterParam != null) {
                size += CodedOutputByteBufferNano.b(14, this.audioFilterParam);
            }
            if (this.positioningMethod != 0) {
                size += CodedOutputByteBufferNano.c(15, this.positioningMethod);
            }
            if (this.isReversed != false) {
                size += CodedOutputByteBufferNano.b(16, this.isReversed);
            }
            if (this.transitionParam != null) {
                size += CodedOutputByteBufferNano.b(17, this.transitionParam);
            }
            if (this.assetTransform != null) {
                size += CodedOutputByteBufferNano.b(18, this.assetTransform);
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i = 0; i < this.audioAssets.length; i++) {
                    AudioAsset element = this.audioAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.b(19, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i = 0; i < this.subAssets.length; i++) {
                    SubAsset element = this.subAssets[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.b(20, element);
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
        public TrackAsset mergeFrom(fcv input) throws IOException {
            for (; ; ) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!fcz.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.assetId = input.e();
                        break;
                    }
                    case 18: {
                        this.assetPath = input.i();
                        break;
                    }
                    case 26: {
                        if (this.probedAssetFile == null) {
                            this.probedAssetFile = new ProbedFile();
                        }
                        input.a(this.probedAssetFile);
                        break;
                    }
                    case 34: {
                        if (this.clippedRange == null) {
                            this.clippedRange = new TimeRange();
                        }
                        input.a(this.clippedRange);
                        break;
                    }
                    case 41: {
                        this.assetSpeed = input.c();
                        break;
                    }
                    case 49: {
                        this.volume = input.c();
                        break;
                    }
                    case 58: {
                        if (this.colorFilter == null) {
                            this.colorFilter = new ColorFilterParam();
                        }
                        input.a(this.colorFilter);
                        break;
                    }
                    case 66: {
                        if (this.beautyFilter == null) {
                            this.beautyFilter = new BeautyFilterParam();
                        }
                        input.a(this.beautyFilter);
                        break;
                    }
                    case 74: {
                        this.assetAudioPath = input.i();
                        break;
                    }
                    case 82: {
                        if (this.probedAssetAudioFile == null) {
                            this.probedAssetAudioFile = new ProbedFile();
                        }
                        input.a(this.probedAssetAudioFile);
                        break;
                    }
                    case 90: {
                        if (this.assetPathOptions == null) {
                            this.assetPathOptions = new InputFileOptions();
                        }
                        input.a(this.assetPathOptions);
                        break;
                    }
                    case 104: {
                        this.rotationDeg = input.g();
                        break;
                    }
                    case 114: {
                        if (this.audioFilterParam == null) {
                            this.audioFilterParam = new AudioFilterParam();
                        }
                        input.a(this.audioFilterParam);
                        break;
                    }
                    case 120: {
                        // Only 0, 1 and 2 are accepted. Any other value is dropped, and
                        // positioningMethod keeps what it held before.
                        final int value = input.g();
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
                        this.isReversed = input.h();
                        break;
                    }
                    case 138: {
                        if (this.transitionParam == null) {
                            this.transitionParam = new TransitionParam();
                        }
                        input.a(this.transitionParam);
                        break;
                    }
                    case 146: {
                        if (this.assetTransform == null) {
                            this.assetTransform = new AssetTransform();
                        }
                        input.a(this.assetTransform);
                        break;
                    }
                    case 154: {
                        // New elements are appended after the existing ones, so parsing into a
                        // non-empty instance adds to audioAssets rather than replacing it. The
                        // result of fcz.b plus the current length sizes the new array; with 2 held
                        // and 3 counted, the array has 5 slots and slots 2 to 4 are filled.
                        int arrayLength = fcz.b(input, 154);
                        int i = this.audioAssets == null ? 0 : this.audioAssets.length;
                        AudioAsset[] newArray =
                                new AudioAsset[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.audioAssets, 0, newArray, 0, i);
                        }
                        // The loop stops one slot short of the end. So input.a() runs between
                        // elements but not after the final one, which is filled after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AudioAsset();
                            input.a(newArray[i]);
                            input.a();
                        }
                        newArray[i] = new AudioAsset();
                        input.a(newArray[i]);
                        this.audioAssets = newArray;
                        break;
                    }
                    case 162: {
                        // Same append pattern as field 19, here for field 20 (tag 162 = 20*8+2).
                        int arrayLength = fcz.b(input, 162);
                        int i = this.subAssets == null ? 0 : this.subAssets.length;
                        SubAsset[] newArray =
                                new SubAsset[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.subAssets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SubAsset();
                            input.a(newArray[i]);
                            input.a();
                        }
                        newArray[i] = new SubAsset();
                        input.a(newArray[i]);
                        this.subAssets = newArray;
                        break;
                    }
                }
            }
        }

        public static TrackAsset parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new TrackAsset(), data);
        }

        public static TrackAsset parseFrom(fcv input)
                throws IOException {
            return new TrackAsset().mergeFrom(input);
        }
    }

    /**
     * Describes one encoded segment: start byte, byte length, duration, a video flag and a 64-bit
     * crc32 value. All five fields are skipped on write while at their defaults.
     */
    public static final class EncodedSegmentInfo extends fcx {
        private static volatile EncodedSegmentInfo[] _emptyArray;
        public int startByte;
        public int byteLength;
        public double segmentDuration;
        public boolean isVideoSegment;
        public long crc32;

        public static EncodedSegmentInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, this.startByte);
            }
            if (this.byteLength != 0) {
                output.a(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration)
                    != Double.doubleToLongBits(0.0)) {
                output.a(3, this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                output.a(4, this.isVideoSegment);
            }
            // crc32 is written through output.b and sized with CodedOutputByteBufferNano.d, unlike
            // the int fields. The writer and size calls for field 5 have to be changed together.
            if (this.crc32 != 0L) {
                output.b(5, this.crc32);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startByte != 0) {
                size += CodedOutputByteBufferNano.c(1, this.startByte);
            }
            if (this.byteLength != 0) {
                size += CodedOutputByteBufferNano.c(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(3, this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                size += CodedOutputByteBufferNano.b(4, this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                size += CodedOutputByteBufferNano.d(5, this.crc32);
            }
            return size;
        }

        /**
         * 8 and 16 are fields 1 and 2 as varints, and 25 is field 3 as fixed 64-bit (3*8+1). 32 is
         * field 4 and 40 is field 5, both varints; the read for 40 uses input.f, the counterpart
         * of the distinct writer above.
         */
        @Override
        public EncodedSegmentInfo mergeFrom(fcv input) throws IOException {
            for (; ; ) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!fcz.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.startByte = input.g();
                        break;
                    }
                    case 16: {
                        this.byteLength = input.g();
                        break;
                    }
                    case 25: {
                        this.segmentDuration = input.c();
                        break;
                    }
                    case 32: {
                        this.isVideoSegment = input.h();
                        break;
                    }
                    case 40: {
                        this.crc32 = input.f();
                        break;
                    }
                }
            }
        }

        public static EncodedSegmentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new EncodedSegmentInfo(), data);
        }

        public static EncodedSegmentInfo parseFrom(fcv input)
                throws IOException {
            return new EncodedSegmentInfo().mergeFrom(input);
        }
    }

    /**
     * A report emitted during export: event type, percent, render ranges, a transcode-skipped
     * flag, segment info and a psnr value. Fields 1 to 6 are written in order and skipped while at
     * their defaults.
     */
    public static final class ExportEvent extends fcx {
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
                synchronized (fcw.c) {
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
                output.a(1, this.eventType);
            }
            // Bit-pattern comparison, as in TrackAsset: -0.0 and NaN are written, and only
            // positive zero is omitted. psnr below follows the same rule.
            if (Double.doubleToLongBits(this.percent)
                    != Double.doubleToLongBits(0.0)) {
                output.a(2, this.percent);
            }
            // renderRanges is written between percent and isTranscodeSkipped to keep field 3 in
            // numeric order. Null entries are skipped here and in computeSerializedSize.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        output.a(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                output.a(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                output.a(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                output.a(6, this.psnr);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.c(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(2, this.percent);
            }
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.b(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                size += CodedOutputByteBufferNano.b(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                size += CodedOutputByteBufferNano.b(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(6, this.psnr);
            }
            return size;
        }

        @Override
        public ExportEvent mergeFrom(fcv input) throws IOException {
            for (; ; ) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!fcz.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Only 0 through 4 are kept. Other values are dropped, leaving eventType
                        // unchanged.
                        final int value = input.g();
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
                        this.percent = input.c();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited. Elements are appended after any
                        // ranges already held, as with the repeated fields in TrackAsset.
                        int arrayLength = fcz.b(input, 26);
                        int i = this.renderRanges == null ? 0 : this.renderRanges.length;
                        RenderRange[] newArray =
                                new RenderRange[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderRanges, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RenderRange();
                            input.a(newArray[i]);
                            input.a();
                        }
                        newArray[i] = new RenderRange();
                        input.a(newArray[i]);
                        this.renderRanges = newArray;
                        break;
                    }
                    case 32: {
                        this.isTranscodeSkipped = input.h();
                        break;
                    }
                    case 42: {
                        // If field 5 repeats, it merges into the existing segmentInfo instead of
                        // replacing it.
                        if (this.segmentInfo == null) {
                            this.segmentInfo = new EncodedSegmentInfo();
                        }
                        input.a(this.segmentInfo);
                        break;
                    }
                    // 49 is field 6 as fixed 64-bit (6*8+1).
                    case 49: {
                        this.psnr = input.c();
                        break;
                    }
                }
            }
        }

        public static ExportEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new ExportEvent(), data);
        }

        public static ExportEvent parseFrom(fcv input)
                throws IOException {
            return new ExportEvent().mergeFrom(input);
        }
    }

}
