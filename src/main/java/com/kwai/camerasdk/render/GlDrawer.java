/*
 * Draws one video frame into a viewport of the current GL context. drawFrame picks a texture (the
 * frame's own 2D or OES texture, or an upload of RGBA pixels into one texture the drawer owns and
 * reuses), computes the viewport with fit, and draws a quad with one of two programs that share a
 * vertex shader. The programs and the upload texture are created in whatever context is current
 * when first needed, so drawFrame and release must run on that context's thread. release zeroes
 * the handles, so a later drawFrame builds them again.
 */
package com.kwai.camerasdk.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.video.VideoFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a VideoFrame into the current GL surface: RGBA frames are uploaded to a texture, texture
 * frames are sampled directly (2D or OES). YUV frames must be converted to RGBA first. The frame
 * is fitted into the viewport by the display layout.
 */
public class GlDrawer {
    /**
     * Passes clip-space positions through unchanged and hands the texture coordinate to the
     * fragment stage; both programs link against it.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPos;\nattribute vec2 aTex;\nvarying vec2 vTex;\n"
                    + "void main() { gl_Position = aPos; vTex = aTex; }\n";
    /**
     * Samples an ordinary 2D texture: used for uploaded RGBA frames and for texture frames that
     * are not OES.
     */
    private static final String FRAGMENT_2D =
            "precision mediump float;\nvarying vec2 vTex;\nuniform sampler2D uTex;\n"
                    + "void main() { gl_FragColor = texture2D(uTex, vTex); }\n";
    /**
     * Samples an external (OES) texture such as a SurfaceTexture's image; the extension line must
     * come first in the source.
     */
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                    + "varying vec2 vTex;\nuniform samplerExternalOES uTex;\n"
                    + "void main() { gl_FragColor = texture2D(uTex, vTex); }\n";

    /**
     * Program handles are 0 until first built, and are set back to 0 by release.
     */
    private int program2d;
    private int programOes;
    /**
     * The single texture every RGBA frame is uploaded into; created on the first upload and
     * overwritten by each later one.
     */
    private int rgbaTexture;
    /**
     * Quad corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right in clip
     * space.
     */
    private final FloatBuffer vertices = floatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    /**
     * The bottom corners get t=1 and the top corners t=0, so row 0 of uploaded pixels lands at the
     * top of the viewport.
     */
    private final FloatBuffer texCoords = floatBuffer(new float[]{0, 1, 1, 1, 0, 0, 1, 0});
    /**
     * Same as texCoords with s swapped, which mirrors the image left to right.
     */
    private final FloatBuffer mirroredTexCoords = floatBuffer(new float[]{1, 1, 0, 1, 1, 0, 0, 0});

    /**
     * Draws frame into the viewport (x, y, width, height); mirror flips it horizontally.
     */
    public void drawFrame(VideoFrame frame, int x, int y, int width, int height, boolean mirror,
                          DisplayLayout layout) {
        // Nothing is drawn for a missing frame, an empty viewport or a frame without size.
        if (frame == null || width <= 0 || height <= 0 || frame.width <= 0 || frame.height <= 0) {
            return;
        }
        int textureId;
        boolean oes = false;
        // Texture frames are drawn from their own texture; only RGBA frames with data are
        // uploaded, and any other kind, such as YUV, is skipped without drawing.
        if (frame.isTexture()) {
            textureId = frame.textureId;
            oes = frame.isOesTexture;
        } else if (frame.type == VideoFrame.RGBA && frame.data != null) {
            textureId = uploadRgba(frame);
        } else {
            return;
        }
        // The fit uses the frame's transformed width and height, not its raw ones.
        int[] viewport = fit(frame.transformedWidth(), frame.transformedHeight(), x, y, width, height, layout);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        // Each program is built lazily, on the current context, the first time its kind of texture
        // is drawn.
        int program = oes ? oesProgram() : program2d();
        GLES20.glUseProgram(program);
        int posLoc = GLES20.glGetAttribLocation(program, "aPos");
        int texLoc = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(texLoc);
        // Mirroring only swaps texture coordinates; the quad and the viewport stay the same.
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 0, mirror ? mirroredTexCoords : texCoords);
        int target = oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        // The sampler uniform is set to unit 0 below, so the texture has to be bound on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes and the binding are undone so later GL code on this context does not inherit
        // them.
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(texLoc);
        GLES20.glBindTexture(target, 0);
    }

    /** Frees the GL objects; must run on the thread whose context made them. */
    public void release() {
        if (program2d != 0) {
            GLES20.glDeleteProgram(program2d);
            program2d = 0;
        }
        if (programOes != 0) {
            GLES20.glDeleteProgram(programOes);
            programOes = 0;
        }
        if (rgbaTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{rgbaTexture}, 0);
            rgbaTexture = 0;
        }
    }

    /**
     * Creates the texture with linear filtering and edge clamping once, then respecifies its
     * storage from the frame's pixels on every call. Reading from a duplicate at position 0 leaves
     * the frame buffer's own position untouched; the buffer must hold at least width*height*4
     * bytes.
     */
    private int uploadRgba(VideoFrame frame) {
        if (rgbaTexture == 0) {
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            rgbaTexture = tex[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, rgbaTexture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, rgbaTexture);
        ByteBuffer pixels = frame.data.byteBuffer.duplicate();
        pixels.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.width, frame.height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        return rgbaTexture;
    }

    /**
     * The viewport for a frameW x frameH frame in the given box: FIX_WIDTH_HEIGHT fits inside,
     * CENTER fills and crops, FIX_WIDTH / FIX_HEIGHT keep that side, LAYOUT_NONE stretches.
     */
    static int[] fit(int frameW, int frameH, int x, int y, int width, int height, DisplayLayout layout) {
        // A missing size or layout, or LAYOUT_NONE, returns the whole box, which stretches the
        // frame to it.
        if (frameW <= 0 || frameH <= 0 || layout == null || layout == DisplayLayout.LAYOUT_NONE) {
            return new int[]{x, y, width, height};
        }
        // Example: a 1280x720 frame (ratio 1.778) in a 1080x1920 box (ratio 0.5625).
        // FIX_WIDTH_HEIGHT: the frame is wider, so h = round(1080/1.778) = 608 and the result is
        // (x, y+656, 1080, 608). CENTER: w = round(1920*1.778) = 3413 and the x offset is
        // (1080-3413)/2 = -1166, so the sides spill past the box.
        float frameRatio = frameW / (float) frameH;
        float boxRatio = width / (float) height;
        int w = width;
        int h = height;
        switch (layout) {
            case FIX_WIDTH_HEIGHT:
                if (frameRatio > boxRatio) {
                    h = Math.round(width / frameRatio);
                } else {
                    w = Math.round(height * frameRatio);
                }
                break;
            case CENTER:
                if (frameRatio > boxRatio) {
                    w = Math.round(height * frameRatio);
                } else {
                    h = Math.round(width / frameRatio);
                }
                break;
            case FIX_WIDTH:
                h = Math.round(width / frameRatio);
                break;
            case FIX_HEIGHT:
                w = Math.round(height * frameRatio);
                break;
            default:
                break;
        }
        // Centres the result in the box; integer division truncates the offset toward zero, and it
        // goes negative whenever w or h is larger than the box.
        return new int[]{x + (width - w) / 2, y + (height - h) / 2, w, h};
    }

    private int program2d() {
        if (program2d == 0) {
            program2d = buildProgram(FRAGMENT_2D);
        }
        return program2d;
    }

    private int oesProgram() {
        if (programOes == 0) {
            programOes = buildProgram(FRAGMENT_OES);
        }
        return programOes;
    }

    /**
     * Shaders are deleted right after linking; the linked program keeps working, and the shader
     * objects are freed when the program is deleted.
     */
    private static int buildProgram(String fragmentSource) {
        int vs = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * glVertexAttribPointer needs a direct buffer in native byte order; position is reset to 0 so
     * GL reads from the first value.
     */
    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
