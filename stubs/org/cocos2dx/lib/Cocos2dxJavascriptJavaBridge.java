// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: with no JS engine here, it logs the script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = Cocos2dxJavascriptJavaBridge.class.getSimpleName();

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
