/*
 * Drives the account screens through Robolectric against the backend at Constants.BASE_URL. The
 * tests cover registering twice, forgetting a password, changing it and then logging in, showing
 * info detail, and the review layout. Each screen is filled through its views. The test then waits
 * with waitFor, because replies reach the screens on the main looper. The tests wait for a toast
 * or for the screen to finish, then check which activity it started. Each test uses its own email,
 * because the register test shows that the backend remembers earlier registrations.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppController;
import com.app.take5app.view.activity.ChangePasswordActivity;
import com.app.take5app.view.activity.ForgetPasswordActivity;
import com.app.take5app.view.activity.InfoDetailActvity;
import com.app.take5app.view.activity.LoginActivity;
import com.app.take5app.view.activity.MainActivity;
import com.app.take5app.view.activity.RegisterActivity;
import com.app.take5app.view.activity.ReviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountActivitiesTest extends AppTest {

    private static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity consumes the intent. If nothing was started, the call below
        // throws NullPointerException, which also fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void register(String email) {
        // The JSON is built by concatenation, so the email must contain no quote characters. Every
        // user made here has the password old111.
        post("register", "{\"name\":\"Kim\",\"email\":\"" + email + "\",\"password\":\"old111\",\"company_name\":\"Acme\"}");
    }

    /** Forgot password with a registered email, answering the intent of the next screen. */
    private static Intent forget(String email) {
        // Registering first ensures the forgot-password request names a known user.
        register(email);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.email, email);
        activity.findViewById(R.id.otp).performClick();
        // The screen finishes only after the reply arrives, so this waits for the whole request.
        waitFor(activity::isFinishing);
        return next(activity, ChangePasswordActivity.class);
    }

    @Test
    public void registerAddsANewUserAndRefusesATakenEmail() {
        // Both passes use the same email, so the second meets the user the first created.
        for (int attempt = 0; attempt < 2; attempt++) {
            RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(activity, R.id.name, "Robin");
            type(activity, R.id.comp, "Acme");
            type(activity, R.id.email, "robin@reg.test");
            type(activity, R.id.pass, "pw1234");
            // Clearing the toasts is what makes the wait on the next line meaningful. Otherwise
            // the first pass's toast would satisfy it at once in the second pass.
            ShadowToast.reset();
            activity.findViewById(R.id.btnreg).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            if (attempt == 0) {
                assertEquals("User Registered successfully", ShadowToast.getTextOfLatestToast());
                assertTrue(activity.isFinishing());
            } else {
                assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
                assertFalse(activity.isFinishing());
            }
        }
    }

    @Test
    public void forgotPasswordStoresTheEmailAndOpensChangePassword() {
        forget("fay@forgot.test");
        assertEquals("fay@forgot.test", AppController.getInstance().getSharedHelper().get("email", ""));
    }

    @Test
    public void changePasswordChecksTheMatchThenResetsWithTheMailedCode() {
        String email = "cal@change.test";
        // The intent that forget returns carries whatever ForgetPasswordActivity put in it for the
        // next screen.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, forget(email)).setup().get();
        type(activity, R.id.password, "new222");
        type(activity, R.id.confirm_password, "new333");
        type(activity, R.id.Otp, backend.resetCode(email));
        activity.findViewById(R.id.submit_otp).performClick();
        // This is asserted without waiting because the mismatch is caught before any request is
        // sent.
        assertEquals("Password and Confirm Password must be same", ShadowToast.getTextOfLatestToast());

        // Without this idle, the second performClick would be ignored.
        idle();
        type(activity, R.id.confirm_password, "new222");
        activity.findViewById(R.id.submit_otp).performClick();
        waitFor(activity::isFinishing);
        Intent toLogin = next(activity, LoginActivity.class);

        // Logging in with the new password and reaching MainActivity shows that the reset took
        // effect.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, "new222");
        login.findViewById(R.id.btn_sign_in).performClick();
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void infoDetailShowsTheTitleAndDescriptionOfItsId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailActvity.class).putExtra("id", "1");
        InfoDetailActvity activity = Robolectric.buildActivity(InfoDetailActvity.class, intent).setup().get();
        // The detail loads asynchronously, so this waits for any title before comparing it.
        waitFor(() -> !text(activity, R.id.titleTxt).isEmpty());
        assertEquals("Asbestos", text(activity, R.id.titleTxt));
        assertTrue(text(activity, R.id.descripTxt).contains("Always check the asbestos register"));
    }

    @Test
    public void reviewScreenShowsItsLayout() {
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This reads the first child of the content root's first child, so it depends on that
        // layout's nesting.
        assertEquals("Review", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
