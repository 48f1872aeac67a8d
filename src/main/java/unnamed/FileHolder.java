package unnamed;

import java.io.File;

/**
 * A ValueHolder typed to File that adds no behaviour.
 */
public class FileHolder extends ValueHolder<File> {
  public FileHolder(File value) {
    super(value);
  }
}
