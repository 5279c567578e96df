/*
 * Reads and writes boolean flags in one private SharedPreferences file named demo_sp_data.
 * getPrefs caches the store on its first call, so a Context passed to later calls is used only
 * while nothing is cached yet.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        if (prefs != null)
            return prefs;
        return prefs = context.getSharedPreferences("demo_sp_data", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
