package androidx.multidex;

import android.content.Context;

/**
 * Stand-in for androidx's MultiDex, which is not served. The platform loads every dex file
 * itself, so there is nothing to install.
 */
public class MultiDex {

    public static void install(Context context) {
    }
}
