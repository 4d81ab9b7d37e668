/*
 * Drives the splash screen under Robolectric. Pressing Start is expected to request the phone-call
 * permission. A denied result must leave the screen open. A granted result must open MainActivity
 * and finish the splash screen.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.EditText;

import com.app.take5app.view.activity.MainActivity;
import com.app.take5app.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends AppTest {

    @Test
    public void startOpensMainOnceCallPermissionIsGranted() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.passcode) instanceof EditText);
        Button start = activity.findViewById(R.id.start_here);

        start.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        String[] asked = {Manifest.permission.CALL_PHONE};
        // Robolectric never answers a permission request itself, so the test delivers the result
        // by hand with request code 1.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());

        // The shadow application also grants the permission, so any checkSelfPermission the
        // activity makes after this result agrees with the GRANTED array that follows.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        MainActivityTest.awaitStart(MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
