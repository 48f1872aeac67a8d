/*
 * Keeps an application and a LaunchHandler from init until start, which passes the application to
 * the handler's onLaunch; start-up work runs only when start is called.
 */
package unnamed;

import android.app.Application;

/**
 * Runs the application's start-up work: {@code Launcher.init(app, handler).start()}.
 */
public class Launcher {

    private final Application application;
    private final LaunchHandler handler;

    private Launcher(Application application, LaunchHandler handler) {
        this.application = application;
        this.handler = handler;
    }

    public static Launcher init(Application application, LaunchHandler handler) {
        return new Launcher(application, handler);
    }

    public void start() {
        handler.onLaunch(application);
    }
}
