package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Generated protobuf-nano message types. Each field keeps its wire field number, and serialized
 * data depends on those numbers, not on field names or declaration order.
 */
public interface EditorSdk2 {
     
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
}
