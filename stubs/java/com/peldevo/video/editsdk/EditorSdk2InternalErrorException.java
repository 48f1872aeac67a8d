// Stand-in for the native editing engine's Java class EditorSdk2InternalErrorException,
// written from its callers (PreviewPlayer, EditorSdk2Utils).
package com.peldevo.video.editsdk;

/**
 * Thrown when a reply of the native engine cannot be understood (e.g. an unparsable protobuf).
 */
public class EditorSdk2InternalErrorException extends Exception {

    public EditorSdk2InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
