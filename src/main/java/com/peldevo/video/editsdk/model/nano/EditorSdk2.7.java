package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.CodedInput;
import unnamed.NanoMessage;
import unnamed.Sync;
import unnamed.UnknownFields;

/**
 * Wire tags in the mergeFrom methods follow protobuf's (fieldNumber << 3) | wireType. For example,
 * field 3 with wire type 2 gives 3 * 8 + 2 = 26. The field number each writeTo passes must match
 * the tag its mergeFrom expects.
 */
public interface EditorSdk2 {

    /**
     * Key frame with a duration, a timing value limited to 0-2 when parsed, and an optional
     * transform.
     */
    final class SubAssetAnimationKeyFrame extends NanoMessage {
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
                synchronized (Sync.LOCK) {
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
                output.a(1, duration);
            }
            if (timing != 0) {
                output.a(2, timing);
            }
            if (assetTransformation != null) {
                output.a(3, assetTransformation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(1, duration);
            }
            if (timing != 0) {
                size += CodedOutputByteBufferNano.c(2, timing);
            }
            if (assetTransformation != null) {
                return size + CodedOutputByteBufferNano.b(3, assetTransformation);
            }
            return size;
        }

        @Override
        public SubAssetAnimationKeyFrame mergeFrom(CodedInput input) throws IOException {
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
                        // Unmatched tags go to UnknownFields. When it returns false, parsing stops
                        // and the fields read so far are kept.
                        if (!UnknownFields.mergeFieldFrom(input, tag)) {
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
            return NanoMessage.mergeFrom(new SubAssetAnimationKeyFrame(), data);
        }

        public static SubAssetAnimationKeyFrame parseFrom(CodedInput input) throws IOException {
            return new SubAssetAnimationKeyFrame().mergeFrom(input);
        }
    }

    final class SubAsset extends NanoMessage {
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
                synchronized (Sync.LOCK) {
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
                output.a(1, assetId);
            }
            // Empty strings are not written, so "" and an absent path read back the same.
            if (!assetPath.equals("")) {
                output.a(2, assetPath);
            }
            if (probedAssetFile != null) {
                output.a(3, probedAssetFile);
            }
            if (assetTransform != null) {
                output.a(4, assetTransform);
            }
            if (hiddenInPreview) {
                output.a(5, hiddenInPreview);
            }
            if (displayRange != null) {
                output.a(6, displayRange);
            }
            if (!opaque.equals("")) {
                output.a(7, opaque);
            }
            if (dataId != 0) {
                output.a(8, dataId);
            }
            if (positioningMethod != null) {
                output.a(9, positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.c(1, assetId);
            }
            if (!assetPath.equals("")) {
                size += CodedOutputByteBufferNano.b(2, assetPath);
            }
            if (probedAssetFile != null) {
                size += CodedOutputByteBufferNano.b(3, probedAssetFile);
            }
            if (assetTransform != null) {
                size += CodedOutputByteBufferNano.b(4, assetTransform);
            }
            if (hiddenInPreview) {
                size += CodedOutputByteBufferNano.b(5, hiddenInPreview);
            }
            if (displayRange != null) {
                size += CodedOutputByteBufferNano.b(6, displayRange);
            }
            if (!opaque.equals("")) {
                size += CodedOutputByteBufferNano.b(7, opaque);
            }
            if (dataId != 0) {
                size += CodedOutputByteBufferNano.c(8, dataId);
            }
            if (positioningMethod != null) {
                return size + CodedOutputByteBufferNano.b(9, positioningMethod);
            }
            return size;
        }

        @Override
        public SubAsset mergeFrom(CodedInput input) throws IOException {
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
                            } else if (!UnknownFields.mergeFieldFrom(input, tag)) {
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
            return NanoMessage.mergeFrom(new SubAsset(), data);
        }

        public static SubAsset parseFrom(CodedInput input) throws IOException {
            return new SubAsset().mergeFrom(input);
        }
    }

    final class AudioAsset extends NanoMessage {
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
                synchronized (Sync.LOCK) {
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
                output.a(1, assetId);
            }
            if (!assetPath.equals("")) {
                output.a(2, assetPath);
            }
            if (probedAssetFile != null) {
                output.a(3, probedAssetFile);
            }
            if (clippedRange != null) {
                output.a(4, clippedRange);
            }
            // A speed or volume of +0.0 is not written and reads back as 0.0, the same as never
            // set. -0.0 is still written.
            if (Double.doubleToLongBits(assetSpeed) != Double.doubleToLongBits(0.0)) {
                output.a(5, assetSpeed);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                output.a(6, volume);
            }
            if (displayRange != null) {
                output.a(7, displayRange);
            }
            if (isRepeat) {
                output.a(8, isRepeat);
            }
            if (assetAudioFlag != 0) {
                // assetAudioFlag goes through b here and d in computeSerializedSize, unlike the
                // other integers. These two calls must change together.
                output.b(9, assetAudioFlag);
            }
            if (audioFilterParam != null) {
                output.a(10, audioFilterParam);
            }
            if (positioningMethod != null) {
                output.a(11, positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.c(1, assetId);
            }
            if (!assetPath.equals("")) {
                size += CodedOutputByteBufferNano.b(2, assetPath);
            }
            if (probedAssetFile != null) {
                size += CodedOutputByteBufferNano.b(3, probedAssetFile);
            }
            if (clippedRange != null) {
                size += CodedOutputByteBufferNano.b(4, clippedRange);
            }
            if (Double.doubleToLongBits(assetSpeed) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(5, assetSpeed);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(6, volume);
            }
            if (displayRange != null) {
                size += CodedOutputByteBufferNano.b(7, displayRange);
            }
            if (isRepeat) {
                size += CodedOutputByteBufferNano.b(8, isRepeat);
            }
            if (assetAudioFlag != 0) {
                size += CodedOutputByteBufferNano.d(9, assetAudioFlag);
            }
            if (audioFilterParam != null) {
                size += CodedOutputByteBufferNano.b(10, audioFilterParam);
            }
            if (positioningMethod != null) {
                return size + CodedOutputByteBufferNano.b(11, positioningMethod);
            }
            return size;
        }

        @Override
        public AudioAsset mergeFrom(CodedInput input) throws IOException {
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
                                } else if (!UnknownFields.mergeFieldFrom(input, tag)) {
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
            return NanoMessage.mergeFrom(new AudioAsset(), data);
        }

        public static AudioAsset parseFrom(CodedInput input) throws IOException {
            return new AudioAsset().mergeFrom(input);
        }
    }

    /**
     * Holds anchorMethod, limited to 0 or 1 when parsed, and a flag. At their defaults of 0 and
     * false, both are left out of the output.
     */
    final class AssetPositioningMethod extends NanoMessage {
        private static volatile AssetPositioningMethod[] _emptyArray;
        public int anchorMethod;
        public boolean displayRangeNotLimitedByTrackRange;

        public static AssetPositioningMethod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Sync.LOCK) {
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
                output.a(1, anchorMethod);
            }
            if (displayRangeNotLimitedByTrackRange) {
                output.a(2, displayRangeNotLimitedByTrackRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (anchorMethod != 0) {
                size += CodedOutputByteBufferNano.c(1, anchorMethod);
            }
            if (displayRangeNotLimitedByTrackRange) {
                return size + CodedOutputByteBufferNano.b(2, displayRangeNotLimitedByTrackRange);
            }
            return size;
        }

        @Override
        public AssetPositioningMethod mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag == 16) {
                        this.displayRangeNotLimitedByTrackRange = input.readBool();
                    } else if (!UnknownFields.mergeFieldFrom(input, tag)) {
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
            return NanoMessage.mergeFrom(new AssetPositioningMethod(), data);
        }

        public static AssetPositioningMethod parseFrom(CodedInput input) throws IOException {
            return new AssetPositioningMethod().mergeFrom(input);
        }
    }
}
