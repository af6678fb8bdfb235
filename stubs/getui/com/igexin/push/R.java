// Stand-in for the Getui push SDK's resource class (not served by any registry): as for any library, its ids are
// the app's own.
package com.igexin.push;

public final class R {
    public static final class string {
        public static final int app_name = com.seldelin.scst.R.string.app_name;
    }
}
