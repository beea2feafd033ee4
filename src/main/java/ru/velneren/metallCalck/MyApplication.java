package ru.velneren.metallCalck;

import android.app.Application;

/**
 * Application class named in the manifest. It creates the AppOpenManager, which registers itself
 * for activity callbacks and the process lifecycle.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
