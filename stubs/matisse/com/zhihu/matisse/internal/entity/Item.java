// Stand-in for Matisse's chosen media item (not served by any registry).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    private final Uri uri;
    private final String mimeType;
    /** Milliseconds; 0 for images. */
    public final long duration;

    public Item(Uri uri, String mimeType, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public Uri getContentUri() {
        return uri;
    }
}
