/*
 * Represents one video frame, either as CPU pixel data in a FrameBuffer or as an OpenGL texture
 * id, tagged by type, with a size, a timestamp and a RenderConfig builder of render attributes.
 * Frames are built only through the static factories. The with and add methods mutate the
 * attributes builder and return this for chaining. transformedWidth() and transformedHeight()
 * derive the output size from that builder's params by applying a replacement size, a scale
 * factor, rounding and a 90-degree swap.
 */
package com.kwai.camerasdk.video;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.BaseVideoFrame;
import unnamed.BeautyConfig;
import unnamed.ColorAdjustParams;
import unnamed.RenderConfig;

@Keep
public class VideoFrame extends BaseVideoFrame {
    public static final int None = 0;
    public static final int YUV = 1;
    public static final int TEXTURE = 2;
    public static final int RGBA = 3;


    public FrameBuffer data;
    public @Nullable
    VideoFrame originalFrame;

    public int type = None; // None, YUV, TEXTURE or RGBA

    public long nativeContext = 0;
    public int yuv_format = 0;

    public int textureId = 0; // for opengl texture
    public boolean isOesTexture = false;

    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    /**
     * withAttributes() stores the given builder itself, so a clone and its source share one
     * builder, and later withTransform() or addFaces() calls on either show up in both.
     */
    public RenderConfig.Builder attributes = RenderConfig.newBuilder();


    public static VideoFrame fromCpuFrame(FrameBuffer f, int width, int height, int format, long pts_us) {
        return fromCpuFrame(f, width, height, format, pts_us, false);
    }

    private static VideoFrame fromCpuFrame(FrameBuffer f, int width, int height, int format, long pts_us, boolean clone) {
        VideoFrame frame = new VideoFrame();
        // Format 3 means RGBA; any other value, 0 included, is treated as YUV.
        if (format == 3) {
            frame.type = RGBA;
        } else {
            frame.type = YUV;
        }
        // The copy is a new heap buffer of the full capacity, read from position 0. The source
        // FrameBuffer stays with the source frame.
        if (clone) {
            ((Buffer) f.byteBuffer).position(0);
            ByteBuffer byteBuffer = ByteBuffer.allocate(f.byteBuffer.capacity());
            // put() leaves the source buffer's position at its limit, and only bytes up to that
            // limit are copied.
            byteBuffer.put(f.byteBuffer);
            ((Buffer) byteBuffer).position(0);
            frame.data = new FrameBuffer(byteBuffer);
        } else {
            frame.data = f;
        }
        frame.width = width;
        frame.height = height;
        frame.yuv_format = format;
        frame.timestamp = pts_us;
        return frame;
    }

    /**
     * data stays null for texture frames.
     */
    public static VideoFrame fromTexture(int textureId, boolean isOesTexture, int width, int height, long pts_us) {
        VideoFrame frame = new VideoFrame();
        frame.type = TEXTURE;
        frame.textureId = textureId;
        frame.isOesTexture = isOesTexture;
        frame.width = width;
        frame.height = height;
        frame.timestamp = pts_us;
        return frame;
    }


    public boolean isTexture() {
        return this.type == TEXTURE;
    }

    public boolean isYuv() {
        return this.type == YUV;
    }

    @Override
    public int mediaType() {
        return 0;
    }

    @Override
    public VideoFrame clone() {
        // A texture clone reuses the same texture id and so refers to the same GPU texture. A
        // frame of type None clones to null, and originalFrame is not carried over.
        if (this.type == YUV || this.type == RGBA) {
            return VideoFrame.fromCpuFrame(this.data, this.width, this.height, this.yuv_format, this.timestamp, true).withAttributes(this.attributes);
        } else if (this.type == TEXTURE) {
            return VideoFrame.fromTexture(this.textureId, this.isOesTexture, this.width, this.height, this.timestamp).withAttributes(this.attributes);
        }
        return null;
    }

    /**
     * Private so that frames come only from the static factories, which set type.
     */
    private VideoFrame() {

    }

    public VideoFrame withAttributes(RenderConfig.Builder builder) {
        this.attributes = builder;
        return this;
    }

    public VideoFrame withTransform(ColorAdjustParams transformParams) {
        this.attributes.setParams(transformParams);
        return this;
    }

    public VideoFrame addFaces(Iterable<BeautyConfig> faceInfos) {
        this.attributes.addAllLayers(faceInfos);
        return this;
    }

    private byte[] getSerializedAttributes() {
        return this.attributes.build().toByteArray();
    }

    private VideoFrame withSerializedAttributes(byte[] serialized_attributes) {
        try {
            // On a parse failure the trace is printed and the previous attributes are kept.
            this.attributes = RenderConfig.parseFrom(serialized_attributes).toBuilder();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return this;
    }

    public int transformedWidth() {
        return widthHeightReversed() ? (croppedHeight()) : (croppedWidth());
    }

    public int transformedHeight() {
        return widthHeightReversed() ? (croppedWidth()) : (croppedHeight());
    }

    private boolean widthHeightReversed() {
        // Modes 90 and 270 swap width and height; a negative mode such as -90 gives -90 under
        // Java's %, so it is not swapped.
        return (this.attributes.getParams().getMode() % 180) == 90;
    }

    // Sizes are rounded up to a multiple of 4
    public int croppedWidth() {
        // A nonzero getSteps() replaces width as the base; a ratio of zero or less leaves it
        // unchanged.
        int w = (this.attributes.getParams().getSteps() != 0) ? (this.attributes.getParams().getSteps()) : (this.width);
        // Example: width 1080, getSteps() 0 and getStrength() 0.75 give 810, then 812 after
        // rounding.
        if (this.attributes.getParams().getStrength() > 0) {
            w = (int) (w * this.attributes.getParams().getStrength());
        }
        return (w + 3) & ~3;
    }

    public int croppedHeight() {
        // Same rules as croppedWidth(), with getOffset() in place of getSteps().
        int h = (this.attributes.getParams().getOffset() != 0) ? (this.attributes.getParams().getOffset()) : (this.height);
        // Example: height 1920, getOffset() 0 and getRatio() 0.5 give 960, already a multiple of
        // 4.
        if (this.attributes.getParams().getRatio() > 0) {
            h = (int) (h * this.attributes.getParams().getRatio());
        }
        return (h + 3) & ~3;
    }

}
