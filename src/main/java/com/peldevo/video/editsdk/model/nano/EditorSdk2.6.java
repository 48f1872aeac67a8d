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
                synchronized (InternalNano.LOCK) {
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
                synchronized (InternalNano.LOCK) {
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
                synchronized (InternalNano.LOCK) {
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
                synchronized (InternalNano.LOCK) {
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
                synchronized (InternalNano.LOCK) {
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
                synchronized (InternalNano.LOCK) {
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
                    int arrayLength = WireFormatNano.repeatedFieldArrayLength(input, 34);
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
}
