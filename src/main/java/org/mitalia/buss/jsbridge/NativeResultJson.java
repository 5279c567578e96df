/*
 * Collects key/value pairs and sends them to JavaScript as one JSON object in an ON_NATIVE_BACK
 * event, with put and clear returning the instance for chaining.
 */
package org.mitalia.buss.jsbridge;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeResultJson {
    public static String logTag = "OnNativeResult";
    public JSONObject json = new JSONObject();
    private HashMap<String, Object> params = new HashMap<String, Object>();

    public NativeResultJson put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public NativeResultJson clear() {
        Log.i(logTag, "JsonClear:" + params);
        params.clear();
        return this;
    }

    public void send() {
        // Keys stay after sending, so a reused instance resends them unless clear runs first.
        GameEventEmitter.emit("ON_NATIVE_BACK", new JSONObject(params).toString());
    }
}
