// Stand-in for the GroMore ad SDK, which no reachable registry serves: only what this project calls.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
