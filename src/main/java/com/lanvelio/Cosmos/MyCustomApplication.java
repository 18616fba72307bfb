/*
 * Keeps a static reference to the running Application so that code without a Context can reach it;
 * getInstance returns null until onCreate has run.
 */
package com.lanvelio.Cosmos;

import android.app.Application;

public class MyCustomApplication extends Application {

    private static MyCustomApplication instance;

    public static MyCustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
