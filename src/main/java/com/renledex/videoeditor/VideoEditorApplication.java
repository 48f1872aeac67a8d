/*
 * Configures the process at startup: installs an RxJava error handler that discards every error,
 * turns Logger off through initServices, then initializes and starts the Launcher with an empty
 * LaunchHandler subclass.
 */
package com.renledex.videoeditor;

import android.app.Application;

import io.reactivex.plugins.RxJavaPlugins;

import unnamed.LaunchHandler;
import unnamed.Launcher;
import unnamed.Logger;

public class VideoEditorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Swallow otherwise unhandled errors
        RxJavaPlugins.setErrorHandler(e -> {
        });

        initServices();

        // Runs after initServices, so logging is already off when the launcher starts.
        Launcher.init(this, new LauncherTask())
                .start();
    }

    class LauncherTask extends LaunchHandler {
        private LauncherTask() {
        }
    }

    private void initServices() {
        configureLogging();
    }

    private void configureLogging() {
        Logger.setEnabled(false);
    }
}
