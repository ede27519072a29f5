// Stand-in for the Cocos2d-x engine's Cocos2dxActivity (not served by any registry).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    // The engine queues the task on its GL thread; with no engine here it runs at once.
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
