package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * A SimpleResource typed to File that adds no behaviour.
 */
public class FileHolder extends SimpleResource<File> {
  public FileHolder(File value) {
    super(value);
  }
}
