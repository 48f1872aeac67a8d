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
     * Five resource paths, each written only when non-empty.
     */
    public static final class ResourcePathConfig extends fcx {
        private static volatile ResourcePathConfig[] _emptyArray;

        /**
         * Hands out one shared zero-length array for this type. The second null check under the
         * lock stops two threads that both saw null from creating separate arrays. volatile lets
         * other threads see the stored reference without taking the lock.
         */
        public static ResourcePathConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, colorFilterPath);
            }
            if (!beautyPath.equals("")) {
                output.a(2, beautyPath);
            }
            if (!visualEffectPath.equals("")) {
                output.a(3, visualEffectPath);
            }
            if (!magicFingerPath.equals("")) {
                output.a(4, magicFingerPath);
            }
            if (!photoMovieThemePath.equals("")) {
                output.a(5, photoMovieThemePath);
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
                size += CodedOutputByteBufferNano.b(1,
                        colorFilterPath);
            }
            if (!beautyPath.equals("")) {
                size += CodedOutputByteBufferNano.b(2,
                        beautyPath);
            }
            if (!visualEffectPath.equals("")) {
                size += CodedOutputByteBufferNano.b(3,
                        visualEffectPath);
            }
            if (!magicFingerPath.equals("")) {
                size += CodedOutputByteBufferNano.b(4,
                        magicFingerPath);
            }
            if (!photoMovieThemePath.equals("")) {
                size += CodedOutputByteBufferNano.b(5,
                        photoMovieThemePath);
            }
            return size;
        }

        @Override
        public ResourcePathConfig mergeFrom(
                fcv input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    // Tag 0 ends the loop. In the protobuf wire format no field has number 0.
                    case 0:
                        return this;
                    // Any tag not listed below lands here. A false result stops parsing and
                    // returns the fields read so far.
                    default: {
                        if (!fcz.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is (field number << 3) | wire type. 10, 18, 26, 34 and 42 are fields 1
                    // to 5 with wire type 2, length-delimited.
                    case 10: {
                        colorFilterPath = input.i();
                        break;
                    }
                    case 18: {
                        beautyPath = input.i();
                        break;
                    }
                    case 26: {
                        visualEffectPath = input.i();
                        break;
                    }
                    case 34: {
                        magicFingerPath = input.i();
                        break;
                    }
                    case 42: {
                        photoMovieThemePath = input.i();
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
            return fcx.mergeFrom(new ResourcePathConfig(), data);
        }

        public static ResourcePathConfig parseFrom(
                fcv input) throws IOException {
            return new ResourcePathConfig().mergeFrom(input);
        }
    }

    /**
     * Enhance filter settings. On parse the scalars overwrite, privateData is reused if already
     * present, and resourceFiles grows with each run of field 4.
     */
    public static final class EnhanceFilterParam extends fcx {
        private static volatile EnhanceFilterParam[] _emptyArray;

        public static EnhanceFilterParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
            resourceFiles = fcz.f;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (enableEnhanceFilter != false) {
                output.a(1, enableEnhanceFilter);
            }
            if (privateData != null) {
                output.a(2, privateData);
            }
            // Compares bit patterns rather than values. -0.0F has different bits from 0F, so it is
            // written, and so is NaN. Only positive zero is left out as the default.
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                output.a(3, sigmaNoiseVariance);
            }
            // Null entries are skipped. The size loop skips them too, so the computed size and the
            // written bytes agree.
            if (resourceFiles != null && resourceFiles.length > 0) {
                for (int i = 0; i < resourceFiles.length; i++) {
                    String element = resourceFiles[i];
                    if (element != null) {
                        output.a(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enableEnhanceFilter != false) {
                size += CodedOutputByteBufferNano.b(1,
                        enableEnhanceFilter);
            }
            if (privateData != null) {
                size += CodedOutputByteBufferNano.b(2,
                        privateData);
            }
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(3,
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
                                .b(element);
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
                fcv input) throws IOException {
            while (true) {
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
                    // 8 is field 1 as a varint, 18 is field 2 length-delimited, 29 is (3 << 3) | 5
                    // for the 32-bit float, and 34 is field 4 length-delimited.
                    case 8: {
                        enableEnhanceFilter = input.h();
                        break;
                    }
                    case 18: {
                        // Reuses an existing privateData instead of replacing it, so a second
                        // field 2 lands in the same object. parseFrom always starts with it null.
                        if (privateData == null) {
                            privateData = new EnhanceFilterParamPrivate();
                        }
                        input.a(privateData);
                        break;
                    }
                    case 29: {
                        sigmaNoiseVariance = input.d();
                        break;
                    }
                    case 34: {
                        int arrayLength = fcz
                                .b(input,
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
                            newArray[i] = input.i();
                            input.a();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = input.i();
                        resourceFiles = newArray;
                        break;
                    }
                }
            }
        }

        public static EnhanceFilterParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new EnhanceFilterParam(),
                    data);
        }

        public static EnhanceFilterParam parseFrom(
                fcv input) throws IOException {
            return new EnhanceFilterParam().mergeFrom(input);
        }
    }

    /**
     * Filter choices held as plain ints. mergeFrom accepts dehazeFilterType 0 to 1 and
     * grayFilterType 0 to 6 and ignores any other value.
     */
    public static final class EnhanceFilterParamPrivate extends fcx {
        private static volatile EnhanceFilterParamPrivate[] _emptyArray;

        public static EnhanceFilterParamPrivate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, dehazeFilterType);
            }
            if (grayFilterType != 0) {
                output.a(2, grayFilterType);
            }
            if (enableCorrection != false) {
                output.a(3, enableCorrection);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (dehazeFilterType != 0) {
                size += CodedOutputByteBufferNano.c(
                        1, dehazeFilterType);
            }
            if (grayFilterType != 0) {
                size += CodedOutputByteBufferNano.c(
                        2, grayFilterType);
            }
            if (enableCorrection != false) {
                size += CodedOutputByteBufferNano.b(3,
                        enableCorrection);
            }
            return size;
        }

        @Override
        public EnhanceFilterParamPrivate mergeFrom(
                fcv input) throws IOException {
            while (true) {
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
                    // 8, 16 and 24 are fields 1 to 3 with wire type 0, varint.
                    case 8: {
                        int value = input.g();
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
                        int value = input.g();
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
                        enableCorrection = input.h();
                        break;
                    }
                }
            }
        }

        public static EnhanceFilterParamPrivate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new EnhanceFilterParamPrivate(), data);
        }

        public static EnhanceFilterParamPrivate parseFrom(
                fcv input) throws IOException {
            return new EnhanceFilterParamPrivate().mergeFrom(input);
        }
    }
    /**
     * A touch filter with an optional time range and a list of touch points. Points are appended
     * on every run of field 3.
     */
    public static final class MagicTouchOverall extends fcx {
        private static volatile MagicTouchOverall[] _emptyArray;

        public static MagicTouchOverall[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, touchFilter);
            }
            if (range != null) {
                output.a(2, range);
            }
            // Null points are skipped here and in computeSerializedSize alike. Keep the two in
            // step.
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    MagicTouchPoint element = points[i];
                    if (element != null) {
                        output.a(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (touchFilter != 0) {
                size += CodedOutputByteBufferNano.c(
                        1, touchFilter);
            }
            if (range != null) {
                size += CodedOutputByteBufferNano.b(2,
                        range);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    MagicTouchPoint element = points[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.b(3,
                                element);
                    }
                }
            }
            return size;
        }

        @Override
        public MagicTouchOverall mergeFrom(
                fcv input) throws IOException {
            while (true) {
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
                    // 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3 with wire type 2,
                    // length-delimited.
                    case 8: {
                        int value = input.g();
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
                        input.a(range);
                        break;
                    }
                    case 26: {
                        int arrayLength = fcz
                                .b(input,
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
                            input.a(newArray[i]);
                            input.a();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = new MagicTouchPoint();
                        input.a(newArray[i]);
                        points = newArray;
                        break;
                    }
                }
            }
        }

        public static MagicTouchOverall parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new MagicTouchOverall(), data);
        }

        public static MagicTouchOverall parseFrom(
                fcv input) throws IOException {
            return new MagicTouchOverall().mergeFrom(input);
        }
    }

    /**
     * Three float settings. A field holding positive zero is never written and reads back as 0.
     */
    public static final class CorrectionConfig extends fcx {
        private static volatile CorrectionConfig[] _emptyArray;

        public static CorrectionConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, sigmaNoiseVariance);
            }
            if (Float.floatToIntBits(correctionThresholdLow) != Float
                    .floatToIntBits(0F)) {
                output.a(2, correctionThresholdLow);
            }
            if (Float.floatToIntBits(correctionThresholdHigh) != Float
                    .floatToIntBits(0F)) {
                output.a(3, correctionThresholdHigh);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(sigmaNoiseVariance) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(1,
                        sigmaNoiseVariance);
            }
            if (Float.floatToIntBits(correctionThresholdLow) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(2,
                        correctionThresholdLow);
            }
            if (Float.floatToIntBits(correctionThresholdHigh) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(3,
                        correctionThresholdHigh);
            }
            return size;
        }

        @Override
        public CorrectionConfig mergeFrom(
                fcv input) throws IOException {
            while (true) {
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
                    // 13, 21 and 29 are fields 1 to 3 with wire type 5, 32-bit fixed. For example,
                    // 13 = (1 << 3) | 5.
                    case 13: {
                        sigmaNoiseVariance = input.d();
                        break;
                    }
                    case 21: {
                        correctionThresholdLow = input.d();
                        break;
                    }
                    case 29: {
                        correctionThresholdHigh = input.d();
                        break;
                    }
                }
            }
        }

        public static CorrectionConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new CorrectionConfig(), data);
        }

        public static CorrectionConfig parseFrom(
                fcv input) throws IOException {
            return new CorrectionConfig().mergeFrom(input);
        }
    }

    /**
     * One touch sample: time is a double, the coordinates are floats, and touchEvent is read with
     * no range check.
     */
    public static final class MagicTouchPoint extends fcx {
        private static volatile MagicTouchPoint[] _emptyArray;

        public static MagicTouchPoint[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (fcw.c) {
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
                output.a(1, time);
            }
            if (Float.floatToIntBits(touchX) != Float
                    .floatToIntBits(0F)) {
                output.a(2, touchX);
            }
            if (Float.floatToIntBits(touchY) != Float
                    .floatToIntBits(0F)) {
                output.a(3, touchY);
            }
            if (touchEvent != 0) {
                output.a(4, touchEvent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(time) != Double
                    .doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.b(1, time);
            }
            if (Float.floatToIntBits(touchX) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(2, touchX);
            }
            if (Float.floatToIntBits(touchY) != Float
                    .floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.b(3, touchY);
            }
            if (touchEvent != 0) {
                size += CodedOutputByteBufferNano.c(4,
                        touchEvent);
            }
            return size;
        }

        @Override
        public MagicTouchPoint mergeFrom(
                fcv input) throws IOException {
            while (true) {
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
                    // 9 is (1 << 3) | 1, the 64-bit fixed type for the double. 21 and 29 are
                    // fields 2 and 3 with wire type 5, and 32 is field 4 as a varint.
                    case 9: {
                        time = input.c();
                        break;
                    }
                    case 21: {
                        touchX = input.d();
                        break;
                    }
                    case 29: {
                        touchY = input.d();
                        break;
                    }
                    case 32: {
                        touchEvent = input.g();
                        break;
                    }
                }
            }
        }

        public static MagicTouchPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return fcx.mergeFrom(new MagicTouchPoint(), data);
        }

        public static MagicTouchPoint parseFrom(
                fcv input) throws IOException {
            return new MagicTouchPoint().mergeFrom(input);
        }
    }

}
