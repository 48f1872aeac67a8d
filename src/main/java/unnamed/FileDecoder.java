package unnamed;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * Accepts every file and wraps it in fs. Width, height and options are ignored.
 */
public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new fs(source);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
