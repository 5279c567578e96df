/*
 * Sends a named event and its argument text to the JavaScript engine by evaluating a cc.game.emit
 * call on the GL thread.
 */
package org.mitalia.buss.jsbridge;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GameEventEmitter {
    public static void emit(final String eventName, final String eventParams) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            String name;
            String args;

            // Stores the pair and returns this same instance, so the Runnable is built and passed
            // to runOnGLThread in one expression.
            public Runnable with(String name, String args) {
                this.name = name;
                this.args = args;
                return this;
            }

            @Override
            public void run() {
                Log.i("weixin", "js:" + name);
                Log.i("weixin", "para:" + args);
                // Emits the event on the JS side via cc.game.emit
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('" + name + "'," + args + " )");
            }

        }.with(eventName, eventParams)
        );
    }
}
