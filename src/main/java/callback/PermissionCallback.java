package callback;

/**
 * Answers of PermissionManager. When every permission is granted both onPermissionGranted forms
 * are called (with the permissions, then without); otherwise onPermissionDenied gets the refused
 * ones. onRationalShow names the permissions the user refused before, just before asking again.
 */
public class PermissionCallback {

    public void onPermissionGranted() {
    }

    public void onPermissionGranted(String... permissions) {
    }

    public void onPermissionDenied(String... permissions) {
    }

    public void onRationalShow(String... permissions) {
    }
}
