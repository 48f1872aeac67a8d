/*
 * Holds a remux failure code in retcode and builds a message embedding code and text.
 */
package com.peldevo.video.editsdk;

public class Mp4RemuxerException extends Exception {
    public final int retcode;

    public Mp4RemuxerException(int retcode, String msg) {
        super("Mp4Remuxer failed with exit code " + retcode + ", message: " + msg);
        this.retcode = retcode;
    }
}
