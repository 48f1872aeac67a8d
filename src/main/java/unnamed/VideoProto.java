/*
 * Declares ten protobuf-nano message types that describe a video project and turn it into protobuf
 * wire bytes and back. ProjectProto is the root and holds repeated TrackAssetProto,
 * AudioAssetProto and SubtitleAssetProto records. Those records nest AssetProto (a file with
 * TimeRangeProto ranges), FilterProto, AudioFilterProto, PositionProto and ExtraProto. In every
 * type, clear() resets fields to defaults and drops the cached size, and computeSerializedSize()
 * and writeTo() skip exactly the same default-valued fields so that length prefixes match the
 * bytes written. mergeFrom() switches on each tag: it overwrites scalars, merges into nested
 * messages and appends to repeated arrays, and parseFrom(byte[]) runs it on a fresh instance over
 * a whole buffer.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.io.Serializable;

/**
 * protobuf-nano messages of the app's project model (VideoProject and its assets). The messages
 * are Serializable so the entities that wrap them can be too.
 */
public interface VideoProto {

    /**
     * A time range of an asset, in seconds.
     */
    final class TimeRangeProto extends MessageNano implements Serializable {

        /**
         * One zero-length array shared by all callers, created on first use; since a zero-length
         * array cannot be changed, handing out the same instance everywhere is harmless.
         */
        private static volatile TimeRangeProto[] _emptyArray;
        public double start;
        public double end;

        /**
         * Double-checked lazy creation: the first null check avoids taking the lock once the array
         * exists, and the volatile field makes the published array visible to other threads.
         */
        public static TimeRangeProto[] emptyArray() {
            if (_emptyArray == null) {
                // The second null check inside the lock stops two racing threads from each
                // creating their own array; the lock object is the library's shared lazy-init
                // lock.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRangeProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starting from clear() puts every field at the default that writeTo skips and that
         * mergeFrom leaves untouched when a field is absent.
         */
        public TimeRangeProto() {
            clear();
        }

        public TimeRangeProto clear() {
            start = 0.0d;
            end = 0.0d;
            // -1 marks the size as not yet computed, so the next size request runs
            // computeSerializedSize again instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The comparison is on bit patterns, so only +0.0 is skipped: -0.0 has different bits
            // and is written, and so is NaN. Skipping +0.0 loses nothing, because a reader that
            // never sees field 1 keeps the cleared default 0.0.
            if (Double.doubleToLongBits(start) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, start);
            }
            if (Double.doubleToLongBits(end) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, end);
            }
            // The base class contributes its part after the known fields; the same call is
            // mirrored in computeSerializedSize so that both agree.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: start = 1.5 and end = 0.0 gives a 1-byte tag plus 8 bytes of fixed64 for
            // start, so 9 bytes; with both non-zero it is 18.
            int size = super.computeSerializedSize();
            // These conditions must match writeTo exactly, because a parent message writes this
            // size as the length prefix before the bytes writeTo produces; any mismatch corrupts
            // the parent's encoding.
            if (Double.doubleToLongBits(start) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, start);
            }
            if (Double.doubleToLongBits(end) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, end);
            }
            return size;
        }

        @Override
        public TimeRangeProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer, or at the end of the current length
                // limit when this message is nested, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 9 is field 1 shifted left by 3 with wire type 1 (64-bit). If the field
                    // appears more than once, the last value read wins.
                    case 9:
                        start = input.readDouble();
                        break;
                    // Tag 17 is field 2 with wire type 1: (2 << 3) | 1.
                    case 17:
                        end = input.readDouble();
                        break;
                    default:
                        // Any other tag is skipped and its data discarded, so it is lost on
                        // re-serialization; parseUnknownField returns false on an end-group tag,
                        // which stops the parse and keeps what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole array into a new instance; truncated or malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static TimeRangeProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRangeProto(), data);
        }
    }

    /**
     * The file of an asset and its ranges (seconds).
     */
    final class AssetProto extends MessageNano implements Serializable {

        private static volatile AssetProto[] _emptyArray;
        /**
         * Written as an int64 varint only when non-zero, so an id of 0 reads back the same as an
         * absent id.
         */
        public long id;
        /**
         * Must not be null when writing or sizing, since both call path.equals(""); clear() sets
         * it to the empty string, and an empty path is not written and reads back as "".
         */
        public String path;
        public double duration;
        /**
         * The three ranges may be null, which means absent. A non-null range is always written,
         * even when both of its ends are 0.0.
         */
        public TimeRangeProto clipRange;
        public TimeRangeProto displayRange;
        public TimeRangeProto fixClipRange;

        public static AssetProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AssetProto() {
            clear();
        }

        public AssetProto clear() {
            id = 0L;
            path = "";
            duration = 0.0d;
            clipRange = null;
            displayRange = null;
            fixClipRange = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Non-zero ids take 1 to 10 varint bytes after the 1-byte tag; a negative id always
            // takes the full 10.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!path.equals("")) {
                output.writeString(2, path);
            }
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, duration);
            }
            // A non-null range whose ends are both 0.0 still goes out as tag plus zero length, 2
            // bytes, and reads back as a non-null range, so null and all-zero stay distinct across
            // a round trip.
            if (clipRange != null) {
                output.writeMessage(4, clipRange);
            }
            if (displayRange != null) {
                output.writeMessage(5, displayRange);
            }
            if (fixClipRange != null) {
                output.writeMessage(6, fixClipRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!path.equals("")) {
                // computeStringSize counts the UTF-8 bytes of the string plus its length varint
                // and tag, so non-ASCII characters make the field longer than path.length().
                size += CodedOutputByteBufferNano.computeStringSize(2, path);
            }
            if (Double.doubleToLongBits(duration) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, duration);
            }
            // Example: clipRange with start 1.5 and end 3.0 has an inner size of 18; adding the
            // 1-byte tag and 1-byte length gives 20.
            if (clipRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, clipRange);
            }
            if (displayRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, displayRange);
            }
            if (fixClipRange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, fixClipRange);
            }
            return size;
        }

        @Override
        public AssetProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                    case 8:
                        id = input.readInt64();
                        break;
                    case 18:
                        path = input.readString();
                        break;
                    // Tag 25 is field 3 with wire type 1: (3 << 3) | 1.
                    case 25:
                        duration = input.readDouble();
                        break;
                    // Tag 34 is field 4 with wire type 2 (length-delimited). An existing instance
                    // is reused, so a second occurrence merges into the first: fields present in
                    // the second overwrite, and fields absent from it keep the earlier values.
                    case 34:
                        if (clipRange == null) {
                            clipRange = new TimeRangeProto();
                        }
                        input.readMessage(clipRange);
                        break;
                    // Tag 42 is field 5, length-delimited; it merges the same way as clipRange.
                    case 42:
                        if (displayRange == null) {
                            displayRange = new TimeRangeProto();
                        }
                        input.readMessage(displayRange);
                        break;
                    // Tag 50 is field 6, length-delimited; it also merges into any existing
                    // fixClipRange.
                    case 50:
                        if (fixClipRange == null) {
                            fixClipRange = new TimeRangeProto();
                        }
                        input.readMessage(fixClipRange);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AssetProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetProto(), data);
        }
    }

    /**
     * A colour filter: type, name and strength.
     */
    final class FilterProto extends MessageNano implements Serializable {

        private static volatile FilterProto[] _emptyArray;
        /**
         * Written as an int32 varint only when non-zero; a negative value sign-extends to 64 bits
         * and takes 10 bytes after the tag.
         */
        public int type;
        public String name;
        /**
         * Compared by bit pattern like the doubles, so -0.0f and NaN are written while +0.0f is
         * skipped.
         */
        public float value;

        public static FilterProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FilterProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FilterProto() {
            clear();
        }

        public FilterProto clear() {
            type = 0;
            name = "";
            value = 0.0f;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // name must be non-null here; clear() sets it to "".
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            // A non-zero float costs 5 bytes: a 1-byte tag plus 4 bytes of fixed32.
            if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, value);
            }
            return size;
        }

        @Override
        public FilterProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 varint.
                    case 8:
                        type = input.readInt32();
                        break;
                    // Tag 18 is field 2 length-delimited: (2 << 3) | 2.
                    case 18:
                        name = input.readString();
                        break;
                    // Tag 29 is field 3 with wire type 5 (32-bit): (3 << 3) | 5.
                    case 29:
                        value = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FilterProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FilterProto(), data);
        }
    }

    /**
     * Voice change, audio effect and denoise of an asset.
     */
    final class AudioFilterProto extends MessageNano implements Serializable {

        private static volatile AudioFilterProto[] _emptyArray;
        public int audioChangeType;
        public int audioEffectType;
        /**
         * Only true is written, so a message whose three fields are all default encodes to nothing
         * and has size 0.
         */
        public boolean enableDenoise;

        public static AudioFilterProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioFilterProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioFilterProto() {
            clear();
        }

        public AudioFilterProto clear() {
            audioChangeType = 0;
            audioEffectType = 0;
            enableDenoise = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (audioChangeType != 0) {
                output.writeInt32(1, audioChangeType);
            }
            if (audioEffectType != 0) {
                output.writeInt32(2, audioEffectType);
            }
            // false is the cleared default, so leaving it out still reads back as false.
            if (enableDenoise) {
                output.writeBool(3, enableDenoise);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (audioChangeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, audioChangeType);
            }
            if (audioEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, audioEffectType);
            }
            if (enableDenoise) {
                // A true bool costs 2 bytes: the 1-byte tag plus a 1-byte varint.
                size += CodedOutputByteBufferNano.computeBoolSize(3, enableDenoise);
            }
            return size;
        }

        @Override
        public AudioFilterProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        audioChangeType = input.readInt32();
                        break;
                    // Tag 16 is field 2 varint: (2 << 3) | 0.
                    case 16:
                        audioEffectType = input.readInt32();
                        break;
                    // Tag 24 is field 3 varint: (3 << 3) | 0.
                    case 24:
                        enableDenoise = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AudioFilterProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioFilterProto(), data);
        }
    }

    /**
     * Room for extra data of an audio asset; it has no fields yet.
     */
    final class ExtraProto extends MessageNano implements Serializable {

        private static volatile ExtraProto[] _emptyArray;

        public static ExtraProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraProto() {
            clear();
        }

        /**
         * With no fields of its own, resetting only means invalidating the cached size.
         */
        public ExtraProto clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Nothing of its own to write; a parent still emits tag and zero length for a non-null
            // instance.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Size is only what the base class adds, so a parent's computeMessageSize for this
            // message is 2 bytes: tag plus a zero length.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public ExtraProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Every field found inside this message is skipped and dropped, so any content
                    // it carried is gone after a round trip.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ExtraProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraProto(), data);
        }
    }

    /**
     * An audio asset (music, effect or record).
     */
    final class AudioAssetProto extends MessageNano implements Serializable {

        private static volatile AudioAssetProto[] _emptyArray;
        /**
         * Nested file data; null means absent. A non-null asset is written even when all its own
         * fields are default.
         */
        public AssetProto asset;
        public String name;
        public int type;
        /**
         * A volume of 0.0 is skipped, so a muted asset and one with no volume set read back
         * identically as 0.0.
         */
        public double volume;
        /**
         * int64 varint written only when non-zero.
         */
        public long bindTrackId;
        public AudioFilterProto audioFilter;
        /**
         * Kept as null or non-null across a round trip: a non-null empty instance is written as 2
         * bytes, and reading tag 58 creates a new instance.
         */
        public ExtraProto extra;

        public static AudioAssetProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioAssetProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioAssetProto() {
            clear();
        }

        public AudioAssetProto clear() {
            asset = null;
            name = "";
            type = 0;
            volume = 0.0d;
            bindTrackId = 0L;
            audioFilter = null;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (asset != null) {
                output.writeMessage(1, asset);
            }
            // name must be non-null; clear() sets it to "".
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, volume);
            }
            if (bindTrackId != 0L) {
                output.writeInt64(5, bindTrackId);
            }
            if (audioFilter != null) {
                output.writeMessage(6, audioFilter);
            }
            if (extra != null) {
                output.writeMessage(7, extra);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, asset);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, volume);
            }
            if (bindTrackId != 0L) {
                // Example: bindTrackId = 300 is a 2-byte varint, so with the tag this adds 3
                // bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(5, bindTrackId);
            }
            if (audioFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, audioFilter);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, extra);
            }
            return size;
        }

        @Override
        public AudioAssetProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited: (1 << 3) | 2. It merges into any
                    // existing asset.
                    case 10:
                        if (asset == null) {
                            asset = new AssetProto();
                        }
                        input.readMessage(asset);
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    // Tag 24 is field 3 varint.
                    case 24:
                        type = input.readInt32();
                        break;
                    // Tag 33 is field 4 with wire type 1 (double): (4 << 3) | 1.
                    case 33:
                        volume = input.readDouble();
                        break;
                    // Tag 40 is field 5 varint: (5 << 3) | 0.
                    case 40:
                        bindTrackId = input.readInt64();
                        break;
                    // Tag 50 is field 6 length-delimited; it merges into an existing audioFilter.
                    case 50:
                        if (audioFilter == null) {
                            audioFilter = new AudioFilterProto();
                        }
                        input.readMessage(audioFilter);
                        break;
                    // Tag 58 is field 7 length-delimited: (7 << 3) | 2.
                    case 58:
                        if (extra == null) {
                            extra = new ExtraProto();
                        }
                        input.readMessage(extra);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AudioAssetProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioAssetProto(), data);
        }
    }

    /**
     * A clip of the video track.
     */
    final class TrackAssetProto extends MessageNano implements Serializable {

        private static volatile TrackAssetProto[] _emptyArray;
        public AssetProto asset;
        public int type;
        /**
         * Skipped when exactly +0.0, so an absent speed reads back as 0.0.
         */
        public double speed;
        public int rotation;
        public int transfer;
        public double volume;
        /**
         * This field and cover are written only when true; false is the default and reads back
         * when absent.
         */
        public boolean reverse;
        public FilterProto filter;
        public boolean cover;
        /**
         * Separate from AudioAssetProto.audioFilter, though it uses the same message type; null
         * means absent.
         */
        public AudioFilterProto audioFilter;

        public static TrackAssetProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackAssetProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackAssetProto() {
            clear();
        }

        public TrackAssetProto clear() {
            asset = null;
            type = 0;
            speed = 0.0d;
            rotation = 0;
            transfer = 0;
            volume = 0.0d;
            reverse = false;
            filter = null;
            cover = false;
            audioFilter = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (asset != null) {
                output.writeMessage(1, asset);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            // Bit-pattern comparison as in TimeRangeProto: -0.0 and NaN are written.
            if (Double.doubleToLongBits(speed) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, speed);
            }
            if (rotation != 0) {
                output.writeInt32(4, rotation);
            }
            if (transfer != 0) {
                output.writeInt32(5, transfer);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(6, volume);
            }
            if (reverse) {
                output.writeBool(7, reverse);
            }
            if (filter != null) {
                output.writeMessage(8, filter);
            }
            if (cover) {
                output.writeBool(9, cover);
            }
            // Field 10 still has a 1-byte tag, 82, because every field number up to 15 fits in one
            // tag byte.
            if (audioFilter != null) {
                output.writeMessage(10, audioFilter);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, asset);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (Double.doubleToLongBits(speed) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, speed);
            }
            if (rotation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, rotation);
            }
            if (transfer != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, transfer);
            }
            if (Double.doubleToLongBits(volume) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, volume);
            }
            if (reverse) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, reverse);
            }
            if (filter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, filter);
            }
            if (cover) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, cover);
            }
            if (audioFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, audioFilter);
            }
            return size;
        }

        @Override
        public TrackAssetProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (asset == null) {
                            asset = new AssetProto();
                        }
                        input.readMessage(asset);
                        break;
                    // Tag 16 is field 2 varint.
                    case 16:
                        type = input.readInt32();
                        break;
                    // Tag 25 is field 3 double.
                    case 25:
                        speed = input.readDouble();
                        break;
                    // Tag 32 is field 4 varint: (4 << 3) | 0.
                    case 32:
                        rotation = input.readInt32();
                        break;
                    // Tag 40 is field 5 varint.
                    case 40:
                        transfer = input.readInt32();
                        break;
                    // Tag 49 is field 6 double: (6 << 3) | 1.
                    case 49:
                        volume = input.readDouble();
                        break;
                    // Tag 56 is field 7 varint: (7 << 3) | 0.
                    case 56:
                        reverse = input.readBool();
                        break;
                    // Tag 66 is field 8 length-delimited: (8 << 3) | 2. It merges into an existing
                    // filter.
                    case 66:
                        if (filter == null) {
                            filter = new FilterProto();
                        }
                        input.readMessage(filter);
                        break;
                    // Tag 72 is field 9 varint: (9 << 3) | 0.
                    case 72:
                        cover = input.readBool();
                        break;
                    // Tag 82 is field 10 length-delimited: (10 << 3) | 2.
                    case 82:
                        if (audioFilter == null) {
                            audioFilter = new AudioFilterProto();
                        }
                        input.readMessage(audioFilter);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TrackAssetProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackAssetProto(), data);
        }
    }

    /**
     * Where a subtitle sits on the preview, as fractions of its width and height.
     */
    final class PositionProto extends MessageNano implements Serializable {

        private static volatile PositionProto[] _emptyArray;
        /**
         * Written under field numbers 3 and 4, not 1 and 2; the tags read in mergeFrom (25 and 33)
         * follow from those numbers, so changing one side alone breaks the round trip.
         */
        public double percentX;
        public double percentY;

        public static PositionProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PositionProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PositionProto() {
            clear();
        }

        public PositionProto clear() {
            percentX = 0.0d;
            percentY = 0.0d;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(percentX) != Double.doubleToLongBits(0.0d)) {
                // Zero on either axis is skipped; a position at 0.0, 0.0 writes nothing and its
                // parent writes it as 2 bytes.
                output.writeDouble(3, percentX);
            }
            if (Double.doubleToLongBits(percentY) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, percentY);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(percentX) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, percentX);
            }
            if (Double.doubleToLongBits(percentY) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, percentY);
            }
            return size;
        }

        @Override
        public PositionProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 25 is field 3 double: (3 << 3) | 1.
                    case 25:
                        percentX = input.readDouble();
                        break;
                    // Tag 33 is field 4 double: (4 << 3) | 1.
                    case 33:
                        percentY = input.readDouble();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PositionProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PositionProto(), data);
        }
    }

    /**
     * A subtitle, emoji, sticker, watermark or doodle asset.
     */
    final class SubtitleAssetProto extends MessageNano implements Serializable {

        private static volatile SubtitleAssetProto[] _emptyArray;
        public AssetProto asset;
        /**
         * content and fontName must be non-null when writing or sizing; clear() sets both to "".
         */
        public String content;
        public PositionProto position;
        public long bindTrackId;
        public String fontName;
        public float textSize;
        /**
         * Written as an int32 varint; any value with the top bit set is negative in Java and takes
         * the full 10 bytes.
         */
        public int textColor;
        public boolean hideInPreview;

        public static SubtitleAssetProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubtitleAssetProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubtitleAssetProto() {
            clear();
        }

        public SubtitleAssetProto clear() {
            asset = null;
            content = "";
            position = null;
            bindTrackId = 0L;
            fontName = "";
            textSize = 0.0f;
            textColor = 0;
            hideInPreview = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (asset != null) {
                output.writeMessage(1, asset);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            // A non-null position is written even when both fractions are 0.0, so null and an
            // origin position stay distinct.
            if (position != null) {
                output.writeMessage(3, position);
            }
            if (bindTrackId != 0L) {
                output.writeInt64(4, bindTrackId);
            }
            if (!fontName.equals("")) {
                output.writeString(5, fontName);
            }
            if (Float.floatToIntBits(textSize) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, textSize);
            }
            if (textColor != 0) {
                output.writeInt32(7, textColor);
            }
            if (hideInPreview) {
                output.writeBool(8, hideInPreview);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, asset);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            if (position != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, position);
            }
            if (bindTrackId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, bindTrackId);
            }
            if (!fontName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, fontName);
            }
            if (Float.floatToIntBits(textSize) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, textSize);
            }
            // Example: textColor = -1 gives computeInt32Size(7, -1) = 1 tag byte + 10 varint bytes
            // = 11.
            if (textColor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, textColor);
            }
            if (hideInPreview) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, hideInPreview);
            }
            return size;
        }

        @Override
        public SubtitleAssetProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited; it merges into an existing asset.
                    case 10:
                        if (asset == null) {
                            asset = new AssetProto();
                        }
                        input.readMessage(asset);
                        break;
                    case 18:
                        content = input.readString();
                        break;
                    // Tag 26 is field 3 length-delimited: (3 << 3) | 2.
                    case 26:
                        if (position == null) {
                            position = new PositionProto();
                        }
                        input.readMessage(position);
                        break;
                    // Tag 32 is field 4 varint.
                    case 32:
                        bindTrackId = input.readInt64();
                        break;
                    // Tag 42 is field 5 length-delimited, read as a UTF-8 string.
                    case 42:
                        fontName = input.readString();
                        break;
                    // Tag 53 is field 6 with wire type 5 (float): (6 << 3) | 5.
                    case 53:
                        textSize = input.readFloat();
                        break;
                    // Tag 56 is field 7 varint.
                    case 56:
                        textColor = input.readInt32();
                        break;
                    // Tag 64 is field 8 varint: (8 << 3) | 0.
                    case 64:
                        hideInPreview = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SubtitleAssetProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubtitleAssetProto(), data);
        }
    }

    /**
     * The project: resolution, focus time and its tracks, audio and subtitle assets.
     */
    final class ProjectProto extends MessageNano implements Serializable {

        private static volatile ProjectProto[] _emptyArray;
        /**
         * Written only when non-zero; an absent value reads back as 0.
         */
        public int resolutionType;
        public double focusTime;
        /**
         * After clear() the three arrays are the shared empty arrays, never null; writeTo and
         * computeSerializedSize still tolerate null arrays and null elements.
         */
        public TrackAssetProto[] trackAssets;
        public AudioAssetProto[] audioAssets;
        public SubtitleAssetProto[] subtitleAssets;

        public static ProjectProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProjectProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProjectProto() {
            clear();
        }

        public ProjectProto clear() {
            resolutionType = 0;
            focusTime = 0.0d;
            // Assigning shared instances is harmless because mergeFrom never writes into these
            // arrays; it always replaces the field with a new, larger array.
            trackAssets = TrackAssetProto.emptyArray();
            audioAssets = AudioAssetProto.emptyArray();
            subtitleAssets = SubtitleAssetProto.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (resolutionType != 0) {
                output.writeInt32(1, resolutionType);
            }
            if (Double.doubleToLongBits(focusTime) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, focusTime);
            }
            // Each non-null element becomes its own field-4 record, in array order. Null elements
            // are skipped, so [a, null, b] reads back as [a, b] with indexes shifted.
            if (trackAssets != null) {
                for (int i = 0; i < trackAssets.length; i++) {
                    if (trackAssets[i] != null) {
                        output.writeMessage(4, trackAssets[i]);
                    }
                }
            }
            if (audioAssets != null) {
                for (int i = 0; i < audioAssets.length; i++) {
                    if (audioAssets[i] != null) {
                        output.writeMessage(5, audioAssets[i]);
                    }
                }
            }
            if (subtitleAssets != null) {
                for (int i = 0; i < subtitleAssets.length; i++) {
                    if (subtitleAssets[i] != null) {
                        output.writeMessage(6, subtitleAssets[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (resolutionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, resolutionType);
            }
            if (Double.doubleToLongBits(focusTime) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, focusTime);
            }
            if (trackAssets != null) {
                // Example: two track assets with serialized sizes 20 and 5 add (1 + 1 + 20) + (1 +
                // 1 + 5) = 29 bytes, because each element carries its own tag and length.
                for (int i = 0; i < trackAssets.length; i++) {
                    if (trackAssets[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, trackAssets[i]);
                    }
                }
            }
            if (audioAssets != null) {
                for (int i = 0; i < audioAssets.length; i++) {
                    if (audioAssets[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, audioAssets[i]);
                    }
                }
            }
            if (subtitleAssets != null) {
                for (int i = 0; i < subtitleAssets.length; i++) {
                    if (subtitleAssets[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, subtitleAssets[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public ProjectProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        resolutionType = input.readInt32();
                        break;
                    // Tag 17 is field 2 double.
                    case 17:
                        focusTime = input.readDouble();
                        break;
                    // Tag 34 is field 4 length-delimited. Unlike the nested messages in the other
                    // types, this field collects records into an array.
                    case 34: {
                        // getRepeatedFieldArrayLength counts how many tag-34 records follow in an
                        // unbroken run, starting with the one whose tag was just read, and then
                        // rewinds the input so the loop below can read them.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = trackAssets == null ? 0 : trackAssets.length;
                        // The new array holds the existing elements plus this run, so records are
                        // appended rather than replacing earlier ones; interleaved runs such as
                        // track, audio, track grow trackAssets by one twice.
                        TrackAssetProto[] values = new TrackAssetProto[length + count];
                        if (length != 0) {
                            System.arraycopy(trackAssets, 0, values, 0, length);
                        }
                        // Reads all but the last record in the run, each followed by readTag to
                        // consume the next repeated tag 34. Example: 2 existing and a count of 3
                        // give an array of 5; this loop fills indexes 2 and 3.
                        for (; length < values.length - 1; length++) {
                            values[length] = new TrackAssetProto();
                            input.readMessage(values[length]);
                            input.readTag();
                        }
                        // The last record is read without a following readTag, so the outer loop's
                        // readTag picks up whatever field comes next.
                        values[length] = new TrackAssetProto();
                        input.readMessage(values[length]);
                        trackAssets = values;
                        break;
                    }
                    // Tag 42 is field 5: the same append-by-run logic, for audio assets.
                    case 42: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length = audioAssets == null ? 0 : audioAssets.length;
                        AudioAssetProto[] values = new AudioAssetProto[length + count];
                        if (length != 0) {
                            System.arraycopy(audioAssets, 0, values, 0, length);
                        }
                        for (; length < values.length - 1; length++) {
                            values[length] = new AudioAssetProto();
                            input.readMessage(values[length]);
                            input.readTag();
                        }
                        values[length] = new AudioAssetProto();
                        input.readMessage(values[length]);
                        audioAssets = values;
                        break;
                    }
                    // Tag 50 is field 6: the same append-by-run logic, for subtitle assets.
                    case 50: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int length = subtitleAssets == null ? 0 : subtitleAssets.length;
                        SubtitleAssetProto[] values = new SubtitleAssetProto[length + count];
                        if (length != 0) {
                            System.arraycopy(subtitleAssets, 0, values, 0, length);
                        }
                        for (; length < values.length - 1; length++) {
                            values[length] = new SubtitleAssetProto();
                            input.readMessage(values[length]);
                            input.readTag();
                        }
                        values[length] = new SubtitleAssetProto();
                        input.readMessage(values[length]);
                        subtitleAssets = values;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Decodes a whole saved project from one buffer into a new ProjectProto; malformed or
         * truncated data raises InvalidProtocolBufferNanoException.
         */
        public static ProjectProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProjectProto(), data);
        }
    }
}
