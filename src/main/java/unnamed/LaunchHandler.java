package unnamed;

import android.app.Application;

/**
 * Start-up work run by {@link Launcher} when the application starts: builds the shared
 * {@link EditorDimens} (screen size, timeline and thumbnail sizes) that the menus and editors
 * read.
 */
public class LaunchHandler {

    protected LaunchHandler() {
    }

    public void onLaunch(Application application) {
        new EditorDimens(application);
    }
}
