// Stand-in for the Getui push SDK's manager (not served by any registry). There is no push service behind it:
// initializing only records the application context.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        Log.i("PushManager", "push stand-in: no push service, nothing will arrive");
    }
}
