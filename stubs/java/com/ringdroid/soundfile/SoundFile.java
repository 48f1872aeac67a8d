// Stand-in for ringdroid's com.ringdroid.soundfile.SoundFile (ringdroid is not a published
// library). Only the file-type checks the audio list uses are here; no decoding.
package com.ringdroid.soundfile;

import java.util.Locale;

public class SoundFile {
    private static final String[] EXTENSIONS = {"mp3", "wav", "aac", "m4a", "3gpp", "3gp", "amr", "ogg", "flac"};

    /**
     * File extensions (lower case, without the dot) of the audio files the editor opens.
     */
    public static String[] getSupportedExtensions() {
        return EXTENSIONS.clone();
    }

    /**
     * True when the name ends with "." and one of the supported extensions, in any case.
     */
    public static boolean isFilenameSupported(String filename) {
        if (filename == null) {
            return false;
        }
        String lower = filename.toLowerCase(Locale.US);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
