// Stand-in for the CSJ/Pangle SDK's debug tools screen: a bare Activity.
package com.bytedance.tools.ui;

import android.app.Activity;

public class ToolsActivity extends Activity {
}
