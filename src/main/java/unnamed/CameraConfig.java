package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.models.AudioCodecType;
import com.kwai.camerasdk.models.AudioProfile;
import com.kwai.camerasdk.models.CameraMode;

import java.io.IOException;

/**
 * Lite protobuf message with field numbers in sparse groups: 1-2, 103-106, 201-216 and 300. The
 * writer, the size method and the stream parser each list these numbers separately, so a field
 * added or renumbered must change in all three.
 */
public final class CameraConfig extends GeneratedMessageLite<CameraConfig, CameraConfig.Builder> implements CameraConfigOrBuilder {

    /**
     * Private; instances come from the static default instance, from NEW_MUTABLE_INSTANCE, or
     * through the Builder.
     */
    private CameraConfig() {
    }

    private boolean enableStabilization;

    private void setEnableStabilization(boolean value) {
        this.enableStabilization = value;
    }

    private boolean enableAutoFocus;

    private int fps;

    private void setFps(int value) {
        this.fps = value;
    }

    private boolean enableNoiseReduction;

    private void setEnableNoiseReduction(boolean value) {
        this.enableNoiseReduction = value;
    }

    private int mode;

    /**
     * Stores an int taken from the enum, not the enum itself. A null value throws
     * NullPointerException before the field changes, so mode keeps its previous value.
     */
    private void setMode(CameraMode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mode = value.a();
    }

    private boolean enableRecording;

    private void setEnableRecording(boolean value) {
        this.enableRecording = value;
    }

    private int width;

    private void setWidth(int value) {
        this.width = value;
    }

    private int height;

    private void setHeight(int value) {
        this.height = value;
    }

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

    private int audioProfile;

    /**
     * Same rule as setMode: null throws and leaves audioProfile unchanged.
     */
    private void setAudioProfile(AudioProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioProfile = value.a();
    }

    private int audioCodec;

    /**
     * Same rule as setMode: null throws and leaves audioCodec unchanged.
     */
    private void setAudioCodec(AudioCodecType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioCodec = value.a();
    }

    private int audioSampleRate;

    private void setAudioSampleRate(int value) {
        this.audioSampleRate = value;
    }

    private int audioChannels;

    private void setAudioChannels(int value) {
        this.audioChannels = value;
    }

    private int rotation;

    public int getRotation() {
        return this.rotation;
    }

    private void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Writes only fields that differ from their default: false, 0, or for the enum fields the int
     * of the named default constant. An all-default message therefore writes zero bytes. Fields go
     * out in ascending field number order. Each test here must match the one in b(), or the
     * counted size will disagree with the bytes written.
     */
    @Override
    public void a(CodedOutputStream output)
            throws IOException {
        if (this.enableStabilization != false) {
            output.a(1, this.enableStabilization);
        }
        if (this.enableAutoFocus != false) {
            output.a(2, this.enableAutoFocus);
        }
        if (this.fps != 0) {
            output.b(103, this.fps);
        }
        if (this.enableNoiseReduction != false) {
            output.a(105, this.enableNoiseReduction);
        }
        // mode is skipped when it equals kPictureMode's int, not when it is 0.
        if (this.mode != CameraMode.kPictureMode.a()) {
            output.e(106, this.mode);
        }
        if (this.enableRecording != false) {
            output.a(201, this.enableRecording);
        }
        if (this.width != 0) {
            output.c(202, this.width);
        }
        if (this.height != 0) {
            output.c(203, this.height);
        }
        if (this.bitrate != 0) {
            output.c(204, this.bitrate);
        }
        if (this.keyFrameInterval != 0) {
            output.c(205, this.keyFrameInterval);
        }
        if (this.gopSize != 0) {
            output.c(206, this.gopSize);
        }
        if (this.enableAudio != false) {
            output.a(207, this.enableAudio);
        }
        // The defaults are kAacLow and kFdkAac; a message set to exactly those writes no profile
        // or codec field, and a reader sees them as absent.
        if (this.audioProfile != AudioProfile.kAacLow.a()) {
            output.e(213, this.audioProfile);
        }
        if (this.audioCodec != AudioCodecType.kFdkAac.a()) {
            output.e(214, this.audioCodec);
        }
        if (this.audioSampleRate != 0) {
            output.b(215, this.audioSampleRate);
        }
        if (this.audioChannels != 0) {
            output.b(216, this.audioChannels);
        }
        // Field 300 needs a two-byte tag: (300 << 3) | 0 = 2400, which is above 127.
        if (this.rotation != 0) {
            output.b(300, this.rotation);
        }
    }

    /**
     * Byte count of what a() writes. It is computed once and kept.
     */
    @Override
    public int b() {
        int size = this.b;
        // Any stored value other than -1 is returned without recounting.
        if (size != -1) return size;

        size = 0;
        if (this.enableStabilization != false) {
            size += CodedOutputStream
                    .b(1, this.enableStabilization);
        }
        if (this.enableAutoFocus != false) {
            size += CodedOutputStream
                    .b(2, this.enableAutoFocus);
        }
        // Fields 1 to 15 take a one-byte tag, fields 16 to 2047 two bytes: field 103 gives tag
        // 824, which needs 2 varint bytes.
        if (this.fps != 0) {
            size += CodedOutputStream
                    .f(103, this.fps);
        }
        if (this.enableNoiseReduction != false) {
            size += CodedOutputStream
                    .b(105, this.enableNoiseReduction);
        }
        if (this.mode != CameraMode.kPictureMode.a()) {
            size += CodedOutputStream
                    .i(106, this.mode);
        }
        if (this.enableRecording != false) {
            size += CodedOutputStream
                    .b(201, this.enableRecording);
        }
        if (this.width != 0) {
            size += CodedOutputStream
                    .g(202, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputStream
                    .g(203, this.height);
        }
        if (this.bitrate != 0) {
            size += CodedOutputStream
                    .g(204, this.bitrate);
        }
        if (this.keyFrameInterval != 0) {
            size += CodedOutputStream
                    .g(205, this.keyFrameInterval);
        }
        if (this.gopSize != 0) {
            size += CodedOutputStream
                    .g(206, this.gopSize);
        }
        if (this.enableAudio != false) {
            size += CodedOutputStream
                    .b(207, this.enableAudio);
        }
        if (this.audioProfile != AudioProfile.kAacLow.a()) {
            size += CodedOutputStream
                    .i(213, this.audioProfile);
        }
        if (this.audioCodec != AudioCodecType.kFdkAac.a()) {
            size += CodedOutputStream
                    .i(214, this.audioCodec);
        }
        if (this.audioSampleRate != 0) {
            size += CodedOutputStream
                    .f(215, this.audioSampleRate);
        }
        if (this.audioChannels != 0) {
            size += CodedOutputStream
                    .f(216, this.audioChannels);
        }
        if (this.rotation != 0) {
            size += CodedOutputStream
                    .f(300, this.rotation);
        }
        this.b = size;
        return size;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.i();
    }

    /**
     * Each setter calls b() before writing to the message held in a, and returns this so calls can
     * be chained.
     */
    public static final class Builder extends GeneratedMessageLite.a<CameraConfig, Builder>
            implements CameraConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setEnableStabilization(boolean value) {
            b();
            ((CameraConfig) this.a).setEnableStabilization(value);
            return this;
        }





        public Builder setFps(int value) {
            b();
            ((CameraConfig) this.a).setFps(value);
            return this;
        }





        public Builder setEnableNoiseReduction(boolean value) {
            b();
            ((CameraConfig) this.a).setEnableNoiseReduction(value);
            return this;
        }





        /**
         * A null mode throws NullPointerException from the message setter after b() has already
         * run.
         */
        public Builder setMode(CameraMode value) {
            b();
            ((CameraConfig) this.a).setMode(value);
            return this;
        }



        public Builder setEnableRecording(boolean value) {
            b();
            ((CameraConfig) this.a).setEnableRecording(value);
            return this;
        }





        public Builder setWidth(int value) {
            b();
            ((CameraConfig) this.a).setWidth(value);
            return this;
        }





        public Builder setHeight(int value) {
            b();
            ((CameraConfig) this.a).setHeight(value);
            return this;
        }






        public Builder setBitrate(int value) {
            b();
            ((CameraConfig) this.a).setBitrate(value);
            return this;
        }






        public Builder setKeyFrameInterval(int value) {
            b();
            ((CameraConfig) this.a).setKeyFrameInterval(value);
            return this;
        }





        public Builder setGopSize(int value) {
            b();
            ((CameraConfig) this.a).setGopSize(value);
            return this;
        }





        public Builder setEnableAudio(boolean value) {
            b();
            ((CameraConfig) this.a).setEnableAudio(value);
            return this;
        }





        public Builder setAudioProfile(AudioProfile value) {
            b();
            ((CameraConfig) this.a).setAudioProfile(value);
            return this;
        }






        public Builder setAudioCodec(AudioCodecType value) {
            b();
            ((CameraConfig) this.a).setAudioCodec(value);
            return this;
        }






        public Builder setAudioSampleRate(int value) {
            b();
            ((CameraConfig) this.a).setAudioSampleRate(value);
            return this;
        }







        public Builder setAudioChannels(int value) {
            b();
            ((CameraConfig) this.a).setAudioChannels(value);
            return this;
        }


        public Builder setRotation(int value) {
            b();
            ((CameraConfig) this.a).setRotation(value);
            return this;
        }
    }

    /**
     * Dispatch for the lite runtime. Any MethodToInvoke value not listed here falls through to
     * UnsupportedOperationException.
     */
    @Override
    protected final Object a(MethodToInvoke method, Object arg0, Object arg1) {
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
            // Each call passes a presence flag and a value for this and for other. Booleans use
            // the value itself as the flag; ints use value != 0.
            case VISIT: {
                GeneratedMessageLite.h visitor = (GeneratedMessageLite.h) arg0;
                CameraConfig other = (CameraConfig) arg1;
                this.enableStabilization = visitor.a(this.enableStabilization, this.enableStabilization, other.enableStabilization, other.enableStabilization);
                this.enableAutoFocus = visitor.a(this.enableAutoFocus, this.enableAutoFocus, other.enableAutoFocus, other.enableAutoFocus);
                this.fps = visitor.a(this.fps != 0, this.fps, other.fps != 0, other.fps);
                this.enableNoiseReduction = visitor.a(this.enableNoiseReduction, this.enableNoiseReduction, other.enableNoiseReduction, other.enableNoiseReduction);
                this.mode = visitor.a(this.mode != 0, this.mode, other.mode != 0, other.mode);
                this.enableRecording = visitor.a(this.enableRecording, this.enableRecording, other.enableRecording, other.enableRecording);
                this.width = visitor.a(this.width != 0, this.width, other.width != 0, other.width);
                this.height = visitor.a(this.height != 0, this.height, other.height != 0, other.height);
                this.bitrate = visitor.a(this.bitrate != 0, this.bitrate, other.bitrate != 0, other.bitrate);
                this.keyFrameInterval = visitor.a(this.keyFrameInterval != 0, this.keyFrameInterval, other.keyFrameInterval != 0, other.keyFrameInterval);
                this.gopSize = visitor.a(this.gopSize != 0, this.gopSize, other.gopSize != 0, other.gopSize);
                this.enableAudio = visitor.a(this.enableAudio, this.enableAudio, other.enableAudio, other.enableAudio);
                this.audioProfile = visitor.a(this.audioProfile != 0, this.audioProfile, other.audioProfile != 0, other.audioProfile);
                this.audioCodec = visitor.a(this.audioCodec != 0, this.audioCodec, other.audioCodec != 0, other.audioCodec);
                this.audioSampleRate = visitor.a(this.audioSampleRate != 0, this.audioSampleRate, other.audioSampleRate != 0, other.audioSampleRate);
                this.audioChannels = visitor.a(this.audioChannels != 0, this.audioChannels, other.audioChannels != 0, other.audioChannels);
                this.rotation = visitor.a(this.rotation != 0, this.rotation, other.rotation != 0, other.rotation);
                GeneratedMessageLite.g mergeVisitor = GeneratedMessageLite.g.a;
                return this;
            }
            // Reads tags until tag 0. Each tag is (field << 3) | wire type: 8 = field 1 varint,
            // 824 = 103 << 3, 1616 = 202 << 3, 2400 = 300 << 3. A field seen twice keeps the last
            // value read.
            case MERGE_FROM_STREAM: {
                ProtoInputStream inputStream = (ProtoInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                CameraConfig me = this;
                try {
                    while (!haveField) {
                        int k = inputStream.a();
                        switch (k) {
                            case 0:
                                // end of input
                                haveField = true;
                                break;
                            case 8:
                                me.enableStabilization = inputStream.i();
                                break;
                            case 16:
                                //也是赋值,布尔型
                                me.enableAutoFocus = inputStream.i();
                                break;
                            case 824:
                                me.fps = inputStream.f();
                                break;
                            case 840:
                                me.enableNoiseReduction = inputStream.i();
                                break;
                            case 848:
                                me.mode = inputStream.n();
                                break;
                            case 1608:
                                me.enableRecording = inputStream.i();
                                break;
                            case 1616:
                                me.width = inputStream.m();
                                break;
                            case 1624:
                                me.height = inputStream.m();
                                break;
                            case 1632:
                                me.bitrate = inputStream.m();
                                break;
                            case 1640:
                                me.keyFrameInterval = inputStream.m();
                                break;
                            case 1648:
                                me.gopSize = inputStream.m();
                                break;
                            case 1656:
                                me.enableAudio = inputStream.i();
                                break;
                            case 1704:
                                me.audioProfile = inputStream.n();
                                break;
                            case 1712:
                                me.audioCodec = inputStream.n();
                                break;
                            case 1720:
                                me.audioSampleRate = inputStream.f();
                                break;
                            case 1728:
                                me.audioChannels = inputStream.f();
                                break;
                            case 2400:
                                me.rotation = inputStream.f();
                                break;
                            default:
                                // unknown fields are skipped; stop when one can't be
                                if (!inputStream.b(k)) {
                                    haveField = true;
                                }
                                break;
                        }
                    }
                    return DEFAULT_INSTANCE;
                } catch (InvalidProtocolBufferException e){
                    throw new RuntimeException(e.a(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking. PARSER is volatile, so other threads see a fully built
            // parser. The second null check inside the lock keeps two threads from each creating
            // one.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (CameraConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite
                                    .b<CameraConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Built once in the static block below; the parser in GET_PARSER is built around it.
     */
    private static final CameraConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CameraConfig();
        DEFAULT_INSTANCE.h();
    }

    /**
     * Volatile for the double-checked creation in GET_PARSER.
     */
    private static volatile Parser<CameraConfig> PARSER;
}
