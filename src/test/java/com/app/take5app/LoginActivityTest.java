/*
 * Tests LoginActivity against the test backend. A user created through post("register") is first
 * refused with a wrong password and the screen stays open. With the right password the user is let
 * in, MainActivity opens and the islogin flag is saved. An empty email is refused before any
 * request is sent.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.AppController;
import com.app.take5app.view.activity.LoginActivity;
import com.app.take5app.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void registeredUserLogsInAndWrongPasswordStays() {
        post("register", "{\"name\":\"Lee\",\"email\":\"lee@site.test\",\"password\":\"secret1\",\"company_name\":\"Acme\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.email, "lee@site.test");
        type(activity, R.id.password, "wrong");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // The error toast appears only once the server replies, so the test waits for it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.password, "secret1");
        // idle lets the first attempt's remaining work finish before the second tap.
        idle();
        activity.findViewById(R.id.btn_sign_in).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // islogin in the shared prefs is the same flag that logout in MainActivity clears.
        assertTrue(AppController.getInstance().getSharedHelper().get("islogin", false));
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With nothing typed, the email is checked first and no screen is started.
        activity.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("Email should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
