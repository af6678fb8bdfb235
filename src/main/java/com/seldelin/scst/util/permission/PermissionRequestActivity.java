/*
 * Hosts one runtime permission request. The permission names and request code arrive as intent
 * extras, and the request is issued on first creation or on each new intent. The result is handed
 * to the PermissionManager singleton, and then the activity finishes.
 */
package com.seldelin.scst.util.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionRequestActivity extends Activity {

	@TargetApi(Build.VERSION_CODES.M)
	private void requestFromIntent(Intent intent) {
		// When the intent has no requestCode extra, 42 is used as the request code.
		ActivityCompat.requestPermissions(this, intent.getStringArrayExtra("permissions"),
				intent.getIntExtra("requestCode", 42));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With saved state the activity is being recreated, so the request is skipped to avoid
		// asking twice.
		if (savedInstanceState == null) {
			requestFromIntent(getIntent());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		requestFromIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
			grantResults) {
		PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		finish();
	}
}
