/*
 * Holds process-wide state in static fields. onCreate stores the application context in app and
 * sets start to 1 once for each new process. It also initialises AppToast before any screen can
 * raise a toast.
 */
package com.eldaria.userterminal.base;

import android.app.Application;
import android.content.Context;

import com.eldaria.userterminal.common.utils.AppToast;

/**
 * The application: the context that SharedPreferencesBean reads, and the start flag that lets
 * LoginActivity sign in with the saved phone and password once per start of the process.
 */
public class App extends Application {
    public static Context app;
    /**
     * 1 from the start of the process until the main screen opens; LoginActivity signs in by
     * itself only while it is 1, so after a log off the login screen waits for the person.
     */
    public static int start;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        start = 1;
        AppToast.init(this);
    }
}
