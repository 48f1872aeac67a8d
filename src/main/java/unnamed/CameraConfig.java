/*
 * Holds a camera and recording configuration as a protobuf lite message made of flags, plain and
 * unsigned integers, and three enum codes, and converts it to and from the wire format. Values are
 * set through Builder, whose setters call copyOnWrite and then this class's private setters, so
 * neither built messages nor DEFAULT_INSTANCE are edited in place. writeTo and getSerializedSize
 * share one field order and one set of skip rules. dynamicMethod handles instance and builder
 * creation, visitor merging, stream parsing and lazy parser creation. Enum fields hold the enum's
 * number rather than the enum object, and field numbers fall in the ranges 1–2, 103–106, 201–216
 * and 300.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.kwai.camerasdk.models.AudioCodecType;
import com.kwai.camerasdk.models.AudioProfile;
import com.kwai.camerasdk.models.CameraMode;

import java.io.IOException;

public final class CameraConfig extends GeneratedMessageLite<CameraConfig, CameraConfig.Builder> implements CameraConfigOrBuilder {

    /**
     * Instances come from the static block and from the NEW_MUTABLE_INSTANCE case only.
     */
    private CameraConfig() {
    }

    /**
     * Field 1, a bool; false is never written and is what an absent field reads back as.
     */
    private boolean enableStabilization;

    private void setEnableStabilization(boolean value) {
        this.enableStabilization = value;
    }

    /**
     * Field 2. The only places it receives a value are stream parsing (tag 16) and visitor
     * merging.
     */
    private boolean enableAutoFocus;

    /**
     * Field 103, int32. A negative value is sign-extended to a 10-byte varint on the wire.
     */
    private int fps;

    private void setFps(int value) {
        this.fps = value;
    }

    private boolean enableNoiseReduction;

    private void setEnableNoiseReduction(boolean value) {
        this.enableNoiseReduction = value;
    }

    /**
     * Holds CameraMode's number as a plain int, so stream parsing can store numbers that
     * CameraMode does not define.
     */
    private int mode;

    /**
     * Rejects null with NullPointerException before anything is stored, leaving the previous mode
     * unchanged.
     */
    private void setMode(CameraMode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mode = value.getNumber();
    }

    private boolean enableRecording;

    private void setEnableRecording(boolean value) {
        this.enableRecording = value;
    }

    /**
     * Field 202, encoded as uint32 but stored in a Java int, so a wire value above
     * Integer.MAX_VALUE reads back negative.
     */
    private int width;

    private void setWidth(int value) {
        this.width = value;
    }

    private int height;

    private void setHeight(int value) {
        this.height = value;
    }

    /**
     * Fields 204–206 (bitrate, keyFrameInterval, gopSize) follow the same uint32-in-int rule as
     * width.
     */
    private int bitrate;

    private void setBitrate(int value) {
        this.bitrate = value;
    }

    private int keyFrameInterval;

    private void setKeyFrameInterval(int value) {
        this.keyFrameInterval = value;
    }

    private int gopSize;

    private void setGopSize(int value) {
        this.gopSize = value;
    }

    private boolean enableAudio;

    private void setEnableAudio(boolean value) {
        this.enableAudio = value;
    }

    /**
     * Field 213, holding AudioProfile's number; setAudioProfile rejects null.
     */
    private int audioProfile;

    private void setAudioProfile(AudioProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioProfile = value.getNumber();
    }

    /**
     * Field 214, holding AudioCodecType's number; setAudioCodec rejects null.
     */
    private int audioCodec;

    private void setAudioCodec(AudioCodecType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioCodec = value.getNumber();
    }

    /**
     * Fields 215 and 216 are signed int32, unlike the uint32 size fields, so negatives cost 10
     * bytes each.
     */
    private int audioSampleRate;

    private void setAudioSampleRate(int value) {
        this.audioSampleRate = value;
    }

    private int audioChannels;

    private void setAudioChannels(int value) {
        this.audioChannels = value;
    }

    /**
     * Field 300. Its 2400 tag needs a 2-byte varint, so rotation = 90 costs 3 bytes.
     */
    private int rotation;

    public int getRotation() {
        return this.rotation;
    }

    private void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Writes set fields in ascending field-number order. Fields 1–2 get a 1-byte tag; every field
     * numbered 103 and above needs a 2-byte tag.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Comparing with false is a plain truth test. An enabled flag costs 2 bytes at field 1 or
        // 2 and 3 bytes at fields 105, 201 and 207.
        if (this.enableStabilization != false) {
            output.writeBool(1, this.enableStabilization);
        }
        if (this.enableAutoFocus != false) {
            output.writeBool(2, this.enableAutoFocus);
        }
        if (this.fps != 0) {
            output.writeInt32(103, this.fps);
        }
        if (this.enableNoiseReduction != false) {
            output.writeBool(105, this.enableNoiseReduction);
        }
        // The mode is left out exactly when it equals kPictureMode's number, so that mode is
        // treated as the default.
        if (this.mode != CameraMode.kPictureMode.getNumber()) {
            output.writeEnum(106, this.mode);
        }
        if (this.enableRecording != false) {
            output.writeBool(201, this.enableRecording);
        }
        // Encoded as an unsigned varint: width = 1920 takes 2 data bytes plus the 2-byte tag for
        // field 202, 4 bytes in all.
        if (this.width != 0) {
            output.writeUInt32(202, this.width);
        }
        if (this.height != 0) {
            output.writeUInt32(203, this.height);
        }
        if (this.bitrate != 0) {
            output.writeUInt32(204, this.bitrate);
        }
        if (this.keyFrameInterval != 0) {
            output.writeUInt32(205, this.keyFrameInterval);
        }
        if (this.gopSize != 0) {
            output.writeUInt32(206, this.gopSize);
        }
        if (this.enableAudio != false) {
            output.writeBool(207, this.enableAudio);
        }
        // kAacLow's number plays the default role for audioProfile, and kFdkAac's number plays it
        // for audioCodec below.
        if (this.audioProfile != AudioProfile.kAacLow.getNumber()) {
            output.writeEnum(213, this.audioProfile);
        }
        if (this.audioCodec != AudioCodecType.kFdkAac.getNumber()) {
            output.writeEnum(214, this.audioCodec);
        }
        if (this.audioSampleRate != 0) {
            output.writeInt32(215, this.audioSampleRate);
        }
        if (this.audioChannels != 0) {
            output.writeInt32(216, this.audioChannels);
        }
        if (this.rotation != 0) {
            output.writeInt32(300, this.rotation);
        }
    }

    /**
     * Uses the same per-field costs as writeTo; for example, width = 1920, height = 1080 and fps =
     * 30 give 4 + 4 + 3 = 11.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the cache as empty; once filled, the stored total is returned and the fields
        // are not read again.
        if (size != -1) return size;

        size = 0;
        if (this.enableStabilization != false) {
            size += CodedOutputStream
                    .computeBoolSize(1, this.enableStabilization);
        }
        if (this.enableAutoFocus != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, this.enableAutoFocus);
        }
        if (this.fps != 0) {
            size += CodedOutputStream
                    .computeInt32Size(103, this.fps);
        }
        if (this.enableNoiseReduction != false) {
            size += CodedOutputStream
                    .computeBoolSize(105, this.enableNoiseReduction);
        }
        if (this.mode != CameraMode.kPictureMode.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(106, this.mode);
        }
        if (this.enableRecording != false) {
            size += CodedOutputStream
                    .computeBoolSize(201, this.enableRecording);
        }
        if (this.width != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(202, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(203, this.height);
        }
        if (this.bitrate != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(204, this.bitrate);
        }
        if (this.keyFrameInterval != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(205, this.keyFrameInterval);
        }
        if (this.gopSize != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(206, this.gopSize);
        }
        if (this.enableAudio != false) {
            size += CodedOutputStream
                    .computeBoolSize(207, this.enableAudio);
        }
        if (this.audioProfile != AudioProfile.kAacLow.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(213, this.audioProfile);
        }
        if (this.audioCodec != AudioCodecType.kFdkAac.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(214, this.audioCodec);
        }
        if (this.audioSampleRate != 0) {
            size += CodedOutputStream
                    .computeInt32Size(215, this.audioSampleRate);
        }
        if (this.audioChannels != 0) {
            size += CodedOutputStream
                    .computeInt32Size(216, this.audioChannels);
        }
        if (this.rotation != 0) {
            size += CodedOutputStream
                    .computeInt32Size(300, this.rotation);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * toBuilder on the default instance yields a builder whose fields all hold their default
     * values.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite, so the instance being edited is the builder's own copy, then
     * delegates to the message's private setter and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CameraConfig, Builder>
            implements CameraConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setEnableStabilization(boolean value) {
            // copyOnWrite must run before the write; otherwise the change could land in
            // DEFAULT_INSTANCE or in a message already returned by build.
            copyOnWrite();
            ((CameraConfig) instance).setEnableStabilization(value);
            return this;
        }





        public Builder setFps(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setFps(value);
            return this;
        }





        public Builder setEnableNoiseReduction(boolean value) {
            copyOnWrite();
            ((CameraConfig) instance).setEnableNoiseReduction(value);
            return this;
        }





        /**
         * A null value passes copyOnWrite and then throws NullPointerException in the private
         * setter, leaving the copied mode unchanged.
         */
        public Builder setMode(CameraMode value) {
            copyOnWrite();
            ((CameraConfig) instance).setMode(value);
            return this;
        }



        public Builder setEnableRecording(boolean value) {
            copyOnWrite();
            ((CameraConfig) instance).setEnableRecording(value);
            return this;
        }





        public Builder setWidth(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setWidth(value);
            return this;
        }





        public Builder setHeight(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setHeight(value);
            return this;
        }






        public Builder setBitrate(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setBitrate(value);
            return this;
        }






        public Builder setKeyFrameInterval(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setKeyFrameInterval(value);
            return this;
        }





        public Builder setGopSize(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setGopSize(value);
            return this;
        }





        public Builder setEnableAudio(boolean value) {
            copyOnWrite();
            ((CameraConfig) instance).setEnableAudio(value);
            return this;
        }





        public Builder setAudioProfile(AudioProfile value) {
            copyOnWrite();
            ((CameraConfig) instance).setAudioProfile(value);
            return this;
        }






        public Builder setAudioCodec(AudioCodecType value) {
            copyOnWrite();
            ((CameraConfig) instance).setAudioCodec(value);
            return this;
        }






        public Builder setAudioSampleRate(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setAudioSampleRate(value);
            return this;
        }







        public Builder setAudioChannels(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setAudioChannels(value);
            return this;
        }


        public Builder setRotation(int value) {
            copyOnWrite();
            ((CameraConfig) instance).setRotation(value);
            return this;
        }
    }

    /**
     * The same dispatch as in the other messages: the case decides how arg0 and arg1 are used, and
     * unknown cases throw UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean haveField = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CameraConfig();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Booleans pass their own value as the presence flag, so under the merge visitor a
            // true in other sets the field and a false never clears it. Ints count as present when
            // nonzero, so this.fps = 30 merged with other.fps = 0 keeps 30.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CameraConfig other = (CameraConfig) arg1;
                this.enableStabilization = visitor.visitBoolean(this.enableStabilization, this.enableStabilization, other.enableStabilization, other.enableStabilization);
                this.enableAutoFocus = visitor.visitBoolean(this.enableAutoFocus, this.enableAutoFocus, other.enableAutoFocus, other.enableAutoFocus);
                this.fps = visitor.visitInt(this.fps != 0, this.fps, other.fps != 0, other.fps);
                this.enableNoiseReduction = visitor.visitBoolean(this.enableNoiseReduction, this.enableNoiseReduction, other.enableNoiseReduction, other.enableNoiseReduction);
                this.mode = visitor.visitInt(this.mode != 0, this.mode, other.mode != 0, other.mode);
                this.enableRecording = visitor.visitBoolean(this.enableRecording, this.enableRecording, other.enableRecording, other.enableRecording);
                this.width = visitor.visitInt(this.width != 0, this.width, other.width != 0, other.width);
                this.height = visitor.visitInt(this.height != 0, this.height, other.height != 0, other.height);
                this.bitrate = visitor.visitInt(this.bitrate != 0, this.bitrate, other.bitrate != 0, other.bitrate);
                this.keyFrameInterval = visitor.visitInt(this.keyFrameInterval != 0, this.keyFrameInterval, other.keyFrameInterval != 0, other.keyFrameInterval);
                this.gopSize = visitor.visitInt(this.gopSize != 0, this.gopSize, other.gopSize != 0, other.gopSize);
                this.enableAudio = visitor.visitBoolean(this.enableAudio, this.enableAudio, other.enableAudio, other.enableAudio);
                this.audioProfile = visitor.visitInt(this.audioProfile != 0, this.audioProfile, other.audioProfile != 0, other.audioProfile);
                this.audioCodec = visitor.visitInt(this.audioCodec != 0, this.audioCodec, other.audioCodec != 0, other.audioCodec);
                this.audioSampleRate = visitor.visitInt(this.audioSampleRate != 0, this.audioSampleRate, other.audioSampleRate != 0, other.audioSampleRate);
                this.audioChannels = visitor.visitInt(this.audioChannels != 0, this.audioChannels, other.audioChannels != 0, other.audioChannels);
                this.rotation = visitor.visitInt(this.rotation != 0, this.rotation, other.rotation != 0, other.rotation);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Each tag is field number * 8 + wire type, and every field here is a varint (type 0),
            // so the tag is field * 8: fps 103 gives 824 and rotation 300 gives 2400.
            case MERGE_FROM_STREAM: {
                CodedInputStream inputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // An alias of this; all assignments in the loop go through it.
                CameraConfig me = this;
                try {
                    while (!haveField) {
                        int k = inputStream.readTag();
                        switch (k) {
                            case 0:
                                // end of input
                                haveField = true;
                                break;
                            case 8:
                                me.enableStabilization = inputStream.readBool();
                                break;
                            case 16:
                                //也是赋值,布尔型
                                me.enableAutoFocus = inputStream.readBool();
                                break;
                            case 824:
                                me.fps = inputStream.readInt32();
                                break;
                            case 840:
                                me.enableNoiseReduction = inputStream.readBool();
                                break;
                            case 848:
                                // readEnum returns the raw number, which is stored without
                                // checking it against CameraMode; the same holds for audioProfile
                                // and audioCodec.
                                me.mode = inputStream.readEnum();
                                break;
                            case 1608:
                                me.enableRecording = inputStream.readBool();
                                break;
                            case 1616:
                                // readUInt32 yields an int, so large unsigned sizes arrive here as
                                // negative values.
                                me.width = inputStream.readUInt32();
                                break;
                            case 1624:
                                me.height = inputStream.readUInt32();
                                break;
                            case 1632:
                                me.bitrate = inputStream.readUInt32();
                                break;
                            case 1640:
                                me.keyFrameInterval = inputStream.readUInt32();
                                break;
                            case 1648:
                                me.gopSize = inputStream.readUInt32();
                                break;
                            case 1656:
                                me.enableAudio = inputStream.readBool();
                                break;
                            case 1704:
                                me.audioProfile = inputStream.readEnum();
                                break;
                            case 1712:
                                me.audioCodec = inputStream.readEnum();
                                break;
                            case 1720:
                                me.audioSampleRate = inputStream.readInt32();
                                break;
                            case 1728:
                                me.audioChannels = inputStream.readInt32();
                                break;
                            case 2400:
                                me.rotation = inputStream.readInt32();
                                break;
                            default:
                                // unknown fields are skipped; stop when one can't be
                                if (!inputStream.skipField(k)) {
                                    haveField = true;
                                }
                                break;
                        }
                    }
                    return DEFAULT_INSTANCE;
                } catch (InvalidProtocolBufferException e){
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped
                    // in a RuntimeException, with the partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is converted into an InvalidProtocolBufferException with
                    // the same message before wrapping.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // PARSER is created once under the class lock; the volatile field lets unsynchronized
            // readers see the finished parser.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (CameraConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite
                                    .DefaultInstanceBasedParser<CameraConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * The frozen instance that seeds builders and the parser and serves as the all-defaults value.
     */
    private static final CameraConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CameraConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<CameraConfig> PARSER;
}
