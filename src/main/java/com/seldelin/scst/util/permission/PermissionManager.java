/*
 * Keeps one shared instance whose callbacks map and request counter serve every request in the
 * process. request sorts the asked permissions into missing and rationale lists and answers at
 * once when nothing is missing. Otherwise it stores the callback under a fresh code and starts
 * PermissionRequestActivity with the missing names and that code. onRequestPermissionsResult must
 * receive the same code to reach the stored callback, and each code is served once.
 */
package com.seldelin.scst.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import callback.PermissionCallback;

/**
 * Asks for runtime permissions. Permissions already held are answered at once; otherwise
 * PermissionRequestActivity asks and hands the answer back to onRequestPermissionsResult, which
 * passes it to the callback kept for that request code.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    /**
     * Pending callbacks keyed by request code; an entry lives from request until its result
     * arrives.
     */
    private final SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    /**
     * Codes start at 1 and grow by one for each request that has to ask.
     */
    private int nextRequestCode = 1;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        List<String> rational = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // The rationale check runs only for permissions not yet held.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rational.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            // When everything is already held, both granted overloads run, the first with the full
            // asked array.
            callback.onPermissionGranted(permissions);
            callback.onPermissionGranted();
            return;
        }
        if (!rational.isEmpty()) {
            // Reporting the rationale does not stop the request; the activity is still started
            // below.
            callback.onRationalShow(rational.toArray(new String[0]));
        }
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        Intent intent = new Intent(activity, PermissionRequestActivity.class);
        // Only the missing permissions are asked for, so a later granted result names those and
        // not the full original array.
        intent.putExtra("permissions", missing.toArray(new String[0]));
        intent.putExtra("requestCode", requestCode);
        activity.startActivity(intent);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, callback);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removing the entry means a second result with the same code hits the null check above
        // and is ignored.
        callbacks.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied; permissions
            // {A, B} with results {GRANTED} gives onPermissionDenied({B}).
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // One denial is enough to skip the granted callbacks, and the granted names are then not
        // reported.
        if (denied.isEmpty()) {
            callback.onPermissionGranted(granted.toArray(new String[0]));
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
