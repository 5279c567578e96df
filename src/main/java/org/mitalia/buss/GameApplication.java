/*
 * Application entry point that installs MultiDex and keeps a static application Context for code
 * that has no Context of its own. appContext is set to this in attachBaseContext, right after
 * MultiDex.install, so it is already usable before onCreate. In onCreate it is replaced by
 * getApplicationContext(), and Stetho is started with default settings.
 */
package org.mitalia.buss;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;

public class GameApplication extends Application {
    public static Context appContext;

    public static Context getAppContext(){
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Stetho.initializeWithDefaults(this);
        Log.d("App", "App-->onCreate-0<GMAdManagerHolder.init");
    }
}
