package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.NanoInput;
import unnamed.NanoLocks;
import unnamed.NanoMessage;
import unnamed.NanoUtil;

/**
 * Nested classes here are implicitly public and static. Each message skips fields that hold their
 * default value when written, so a reader cannot tell an unset field from one set to 0, 0.0 or "".
 */
public interface EditorSdk2 {

    /**
     * Message with five scalar fields numbered 1 to 5. On the wire, tag = field number << 3 | wire
     * type, so field 1 as a varint is 1 << 3 | 0 = 8, and field 5 is 40.
     */
    final class BeautyFilterParam extends NanoMessage {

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
                    NanoLocks.LOCK) {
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
                output.a(1, this.type);
            }
            if (this.soft != 0) {
                output.b(2, this.soft);
            }
            if (this.bright != 0) {
                output.b(3, this.bright);
            }
            if (this.id != 0L) {
                output.a(4, this.id);
            }
            if (this.quality != 0) {
                output.b(5, this.quality);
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
                size += CodedOutputByteBufferNano.c(1, this.type);
            }
            if (this.soft != 0) {
                size += CodedOutputByteBufferNano.d(2, this.soft);
            }
            if (this.bright != 0) {
                size += CodedOutputByteBufferNano.d(3, this.bright);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.c(4, this.id);
            }
            if (this.quality != 0) {
                size += CodedOutputByteBufferNano.d(5, this.quality);
            }
            return size;
        }

        /**
         * Merges into this instance instead of replacing it. Scalars read from the input overwrite
         * current values, and fields absent from the input keep their current values.
         */
        @Override
        public BeautyFilterParam mergeFrom(
              NanoInput input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    // Tag 0 ends the loop and returns the message as filled so far.
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below are passed to NanoUtil.a; when it returns false,
                        // parsing stops and the message is returned as it stands.
                        if (!NanoUtil.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.g();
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
                        this.soft = input.j();
                        break;
                    }
                    case 24: {
                        this.bright = input.j();
                        break;
                    }
                    case 32: {
                        this.id = input.e();
                        break;
                    }
                    case 40: {
                        this.quality = input.j();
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
            return NanoMessage.mergeFrom(new BeautyFilterParam(), data);
        }

        public static BeautyFilterParam parseFrom(
              NanoInput input) throws IOException {
            return new BeautyFilterParam().mergeFrom(input);
        }
    }


    /**
     * resourceFiles is field 4, repeated, and merging appends to it. intensity is a double at
     * field 2, tag 2 << 3 | 1 = 17.
     */
    final class ColorFilterParam extends NanoMessage {

        private static volatile ColorFilterParam[] _emptyArray;

        public static ColorFilterParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    NanoLocks.LOCK) {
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
            resourceFiles = NanoUtil.EMPTY_STRINGS;
            opaque = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.a(1, this.type);
            }
            // Compares bit patterns, not values. -0.0 has the sign bit set, so its bits differ
            // from 0.0 and it is written; NaN is written too. Only positive 0.0 is skipped.
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                output.a(2, this.intensity);
            }
            if (this.id != 0L) {
                output.a(3, this.id);
            }
            // Null elements are skipped, so a round trip drops them and later entries move down.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        output.a(4, element);
                    }
                }
            }
            if (!this.opaque.equals("")) {
                output.a(5, this.opaque);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.c(1, this.type);
            }
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(2, this.intensity);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.c(3, this.id);
            }
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                // Counts only non-null elements, matching what writeTo() emits.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.b(element);
                    }
                }
                size += dataSize;
                // One tag byte per element, because tag 34 (4 << 3 | 2) is below 128 and fits in a
                // single varint byte. For example, two files add 2 bytes on top of their string
                // sizes.
                size += 1 * dataCount;
            }
            if (!this.opaque.equals("")) {
                size += CodedOutputByteBufferNano.b(5, this.opaque);
            }
            return size;
        }

        @Override
        public ColorFilterParam mergeFrom(
              NanoInput input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!NanoUtil.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.g();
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
                        this.intensity = input.c();
                        break;
                    }
                    case 24: {
                        this.id = input.e();
                        break;
                    }
                    // Appends to the existing resourceFiles instead of replacing it. Two tag-34
                    // runs of 2 and 3 strings leave 5 entries.
                    case 34: {
                        int arrayLength = NanoUtil.b(input, 34);
                        int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resourceFiles, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by an input.a() call. The last
                        // one is not, because the outer while loop makes that call at its top.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.i();
                            input.a();
                        }
                        newArray[i] = input.i();
                        this.resourceFiles = newArray;
                        break;
                    }
                    case 42: {
                        this.opaque = input.i();
                        break;
                    }
                }
            }
        }

        public static ColorFilterParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ColorFilterParam(), data);
        }

        public static ColorFilterParam parseFrom(
              NanoInput input) throws IOException {
            return new ColorFilterParam().mergeFrom(input);
        }
    }


    /**
     * Holds a single enum-like field, transitionType, at field 1 (tag 8).
     */
    final class KwaiPhotoMovieParam extends NanoMessage {

        private static volatile KwaiPhotoMovieParam[] _emptyArray;

        public static KwaiPhotoMovieParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    NanoLocks.LOCK) {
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
                output.a(1, this.transitionType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.transitionType != 0) {
                size += CodedOutputByteBufferNano.c(1, this.transitionType);
            }
            return size;
        }

        @Override
        public KwaiPhotoMovieParam mergeFrom(
              NanoInput input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!NanoUtil.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.g();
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
            return NanoMessage.mergeFrom(new KwaiPhotoMovieParam(), data);
        }

        public static KwaiPhotoMovieParam parseFrom(
              NanoInput input) throws IOException {
            return new KwaiPhotoMovieParam().mergeFrom(input);
        }
    }


    /**
     * Nine float fields, numbers 1 to 9, use wire type 5 (32-bit); for example field 1 is tag 1 <<
     * 3 | 5 = 13. equalizerGain is repeated field 10 and accepts two wire forms when read.
     */
    final class AudioEffectParam extends NanoMessage {

        private static volatile AudioEffectParam[] _emptyArray;

        public static AudioEffectParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    NanoLocks.LOCK) {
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
            equalizerGain = NanoUtil.EMPTY_FLOATS;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Float bit patterns are compared for the same reason as the doubles: -0F and NaN are
            // written, and only positive 0F is skipped.
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0F)) {
                output.a(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0F)) {
                output.a(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0F)) {
                output.a(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0F)) {
                output.a(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0F)) {
                output.a(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0F)) {
                output.a(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0F)) {
                output.a(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0F)) {
                output.a(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0F)) {
                output.a(9, this.compressorGain);
            }
            // Writes one tag-85 entry per gain rather than a single packed block. Readers still
            // accept both forms.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                for (int i = 0; i < this.equalizerGain.length; i++) {
                    output.a(10, this.equalizerGain[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(9, this.compressorGain);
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
              NanoInput input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!NanoUtil.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 13: {
                        this.reverbSpace = input.d();
                        break;
                    }
                    case 21: {
                        this.predelay = input.d();
                        break;
                    }
                    case 29: {
                        this.reverbTime = input.d();
                        break;
                    }
                    case 37: {
                        this.reverbDamping = input.d();
                        break;
                    }
                    case 45: {
                        this.drylevel = input.d();
                        break;
                    }
                    case 53: {
                        this.earlylevel = input.d();
                        break;
                    }
                    case 61: {
                        this.taillevel = input.d();
                        break;
                    }
                    case 69: {
                        this.compressorThreshold = input.d();
                        break;
                    }
                    case 77: {
                        this.compressorGain = input.d();
                        break;
                    }
                    // Tag 82 is field 10 with wire type 2, the packed form: one length followed by
                    // raw 4-byte floats.
                    case 82: {
                        int length = input.k();
                        int limit = input.c(length);
                        // length counts bytes, so 12 bytes give 3 floats. Any remainder below 4
                        // bytes is not read into the array.
                        int arrayLength = length / 4;
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.d();
                        }
                        this.equalizerGain = newArray;
                        // Passes back the value saved from input.c(length) once the packed block
                        // is consumed.
                        input.d(limit);
                        break;
                    }
                    // Tag 85 is field 10 as a single fixed32 entry. It appends to equalizerGain
                    // the same way the packed form does, so both forms may mix in one input.
                    case 85: {
                        int arrayLength = NanoUtil.b(input, 85);
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        // All but the last value are followed by input.a(). The last leaves that
                        // call to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.d();
                            input.a();
                        }
                        newArray[i] = input.d();
                        this.equalizerGain = newArray;
                        break;
                    }
                }
            }
        }

        public static AudioEffectParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new AudioEffectParam(), data);
        }

        public static AudioEffectParam parseFrom(
              NanoInput input) throws IOException {
            return new AudioEffectParam().mergeFrom(input);
        }
    }


    /**
     * nbStreams, streams, videoStreamIndex and audioStreamIndex are stored independently; nothing
     * here checks one against another.
     */
    final class ProbedFile extends NanoMessage {

        private static volatile ProbedFile[] _emptyArray;

        public static ProbedFile[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    NanoLocks.LOCK) {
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
                output.a(1, this.path);
            }
            if (!this.formatName.equals("")) {
                output.a(2, this.formatName);
            }
            if (this.probeScore != 0) {
                output.a(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                output.a(4, this.nbStreams);
            }
            // Each non-null stream is written as a nested message under field 5. Null entries are
            // skipped, so a round trip drops them and shifts later streams to lower indices.
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        output.a(5, element);
                    }
                }
            }
            // A duration of -0.0 or NaN is written; only positive 0.0 is skipped.
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0.0)) {
                output.a(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                output.a(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                output.a(8, this.audioStreamIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.b(1, this.path);
            }
            if (!this.formatName.equals("")) {
                size += CodedOutputByteBufferNano.b(2, this.formatName);
            }
            if (this.probeScore != 0) {
                size += CodedOutputByteBufferNano.c(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                size += CodedOutputByteBufferNano.c(4, this.nbStreams);
            }
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.b(5, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.b(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                size += CodedOutputByteBufferNano.c(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                size += CodedOutputByteBufferNano.c(8, this.audioStreamIndex);
            }
            return size;
        }

        @Override
        public ProbedFile mergeFrom(
              NanoInput input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!NanoUtil.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.path = input.i();
                        break;
                    }
                    case 18: {
                        this.formatName = input.i();
                        break;
                    }
                    case 24: {
                        this.probeScore = input.g();
                        break;
                    }
                    case 32: {
                        this.nbStreams = input.g();
                        break;
                    }
                    // Appends to existing streams, so merging two inputs concatenates their stream
                    // lists.
                    case 42: {
                        int arrayLength = NanoUtil.b(input, 42);
                        int i = this.streams == null ? 0 : this.streams.length;
                        ProbedStream[] newArray = new ProbedStream[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.streams, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each entry gets a new ProbedStream before it is filled, so no entry
                            // shares an instance with another.
                            newArray[i] = new ProbedStream();
                            input.a(newArray[i]);
                            input.a();
                        }
                        newArray[i] = new ProbedStream();
                        input.a(newArray[i]);
                        this.streams = newArray;
                        break;
                    }
                    case 49: {
                        this.duration = input.c();
                        break;
                    }
                    case 56: {
                        this.videoStreamIndex = input.g();
                        break;
                    }
                    case 64: {
                        this.audioStreamIndex = input.g();
                        break;
                    }
                }
            }
        }

        public static ProbedFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ProbedFile(), data);
        }

        public static ProbedFile parseFrom(
              NanoInput input) throws IOException {
            return new ProbedFile().mergeFrom(input);
        }
    }

}
