/*
 * Static helpers that check the GL error state and create textures with fixed sampling settings;
 * both need an OpenGL ES context current on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Some OpenGL static utility functions.
 */
public class GlUtil {
    /**
     * Throws if an OpenGL error is pending.
     */
    public static void checkGlError(String msg) {
        // glGetError returns one recorded error flag and clears it, so one call reports at most
        // one pending error.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(msg + ": GLES20 error: " + error);
        }
    }

    /**
     * Generate texture with linear filtering and edge clamping.
     */
    public static int createTexture(int textureTarget) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        // The new texture is left bound to textureTarget on return, so the caller's next texture
        // calls on that target apply to it.
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError("generateTexture");
        return textureId;
    }
}
