/*
 * Exercises registration, password reset, login, the agreement pages and the expired-token path
 * through the real screens, built with Robolectric. submitWithIssuedCode covers both code-based
 * flows; its init_type is 1 for registration and 2 for reset. Issued codes are read back from the
 * server. Waiting relies on the base class's waitFor polling a condition while replies arrive on
 * other threads. Results are checked through toasts, started intents and the token and values in
 * BaseApplication's shared config.
 */
package com.college.standby.project.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.college.standby.project.R;
import com.college.standby.project.ServerTestBase;
import com.college.standby.project.activity.WebContentActivity;
import com.college.standby.project.base.BaseApplication;
import com.college.standby.project.http.ProjectApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/**
 * Registration, login, password reset, the agreement pages and the forced logout, through the
 * screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegistrationTest extends ServerTestBase {

    /**
     * Equal only to the newest toast; with no toast shown the result is false.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click, so work the click posts runs before the next
     * assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the registration screen with init_type, checks its title, asks for a code, types the
     * one the server issued and the password, submits and waits for the screen to close with the
     * toast done.
     */
    private void submitWithIssuedCode(int initType, int title, String phone, String password, int done)
            throws InterruptedException {
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent().putExtra("init_type", initType)).setup().get();
        assertEquals(screen.getString(title), ((TextView) screen.findViewById(R.id.text_top_tips)).getText().toString());
        type(screen, R.id.edit_registration_phone, phone);
        click(screen, R.id.text_registration_code);
        // Waits until the server has issued a code for this phone and the "sent" toast is showing.
        waitFor(() -> server.lastCode(phone) != null && toastIs(screen.getString(R.string.text_sms_code_send)));
        // The countdown holds the button until it runs out.
        assertFalse(screen.findViewById(R.id.text_registration_code).isEnabled());
        // 61 seconds of looper time runs the countdown out and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.findViewById(R.id.text_registration_code).isEnabled());
        // The code typed is the one the server last issued for this phone, read back from it.
        type(screen, R.id.edit_registration_code, server.lastCode(phone));
        type(screen, R.id.edit_registration_password, password);
        click(screen, R.id.text_registration_account);
        waitFor(screen::isFinishing);
        assertTrue(toastIs(screen.getString(done)));
    }

    @Test
    public void newPhoneRegistersWithTheIssuedCodeAndLogsIn() throws InterruptedException {
        String phone = "13912345678";
        // A phone not yet registered, registered with init_type 1 and password abc123.
        submitWithIssuedCode(1, R.string.login_phone_tips, phone, "abc123", R.string.text_description_tips_success);

        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Declines the agreement first. A login tap with an empty phone then gives the input-phone
        // toast before any agreement check.
        agreement.findViewById(R.id.text_agree_disagree).performClick();
        click(login, R.id.text_login_click);
        assertTrue(toastIs(login.getString(R.string.edit_input_phone)));

        // Without the agreement no request goes out: the dialog comes back, and agreeing sends it.
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_phone_password, "wrong1");
        click(login, R.id.text_login_click);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.text_agree_agree).performClick();
        // A wrong password gets the server's error toast. The screen stays open and the token is
        // still an empty string.
        waitFor(() -> toastIs("密码错误"));
        assertFalse(login.isFinishing());
        assertEquals("", BaseApplication.getSharedConfig().getToken());

        type(login, R.id.edit_phone_password, "abc123");
        click(login, R.id.text_login_click);
        waitFor(login::isFinishing);
        assertTrue(toastIs(login.getString(R.string.login_sucess)));
        // A successful login stores a 32-character token and saves the phone number.
        assertEquals(32, BaseApplication.getSharedConfig().getToken().length());
        assertEquals(phone, BaseApplication.getSharedConfig().getValue("phone"));
    }

    @Test
    public void passwordIsResetWithANewCodeAndTheNewOneLogsIn() throws InterruptedException {
        // PHONE is the base class's existing account; its password is reset to new456 with a newly
        // issued code.
        submitWithIssuedCode(2, R.string.text_retrieve_password, PHONE, "new456", R.string.text_retrieve_password_success);

        // Both agreement flags are preset, so no dialog stands between the tap and the request.
        BaseApplication.getSharedConfig().saveValue("is_agree_rule", "1");
        BaseApplication.getSharedConfig().saveValue("is_agree_login_rule", "1");
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_phone_password, "new456");
        click(login, R.id.text_login_click);
        waitFor(login::isFinishing);
        assertFalse(BaseApplication.getSharedConfig().getToken().isEmpty());
    }

    @Test
    public void bothAgreementPagesOpenFromLoginAndRegistration() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // Each click's intent is taken with nextStarted right away, keeping the four pages in
        // click order.
        click(login, R.id.text_login_bottom_tips_xieyi);
        Intent userPage = nextStarted();
        click(login, R.id.text_login_bottom_tips_yinsi);
        Intent privacyPage = nextStarted();
        click(login, R.id.text_login_description_tips);
        Intent toRegister = nextStarted();
        // The register link opens registration mode (init_type 1), and that same intent then
        // builds the registration screen.
        assertEquals(1, toRegister.getIntExtra("init_type", 0));
        RegistrationActivity register = Robolectric.buildActivity(RegistrationActivity.class, toRegister).setup().get();
        click(register, R.id.text_login_bottom_tips_xieyi);
        Intent userPage2 = nextStarted();
        click(register, R.id.text_login_bottom_tips_yinsi);
        Intent privacyPage2 = nextStarted();

        for (Intent page : new Intent[]{userPage, privacyPage, userPage2, privacyPage2}) {
            assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
        }
        // Type "2" is the user agreement and "1" the privacy page; both screens send the same
        // URLs.
        assertEquals("2", userPage.getStringExtra("type"));
        assertEquals("1", privacyPage.getStringExtra("type"));
        assertEquals("2", userPage2.getStringExtra("type"));
        assertEquals("1", privacyPage2.getStringExtra("type"));
        assertEquals(userPage.getStringExtra("url"), userPage2.getStringExtra("url"));
        assertEquals(privacyPage.getStringExtra("url"), privacyPage2.getStringExtra("url"));

        WebContentActivity web = Robolectric.buildActivity(WebContentActivity.class, userPage).setup().get();
        assertEquals("轻备课堂用户协议", ((TextView) web.findViewById(R.id.text_main_top_title)).getText().toString());
        // The web screen loads exactly the URL passed in the intent.
        assertEquals(userPage.getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLandsOnTheLoginScreen() throws InterruptedException {
        // A well-formed 32-character token that the server has never issued, saved with a phone
        // number.
        BaseApplication.getSharedConfig().saveToken("0123456789abcdef0123456789abcdef");
        BaseApplication.getSharedConfig().saveValue("phone", PHONE);
        boolean[] answered = {false};
        // onSuccess must never run; the rejected token must divert to the login screen instead.
        ProjectApi.getInstance().getStudentDetail(RuntimeEnvironment.getApplication(), new HashMap<>(),
                ProjectApi.getInstance().new SimpleCallback() {
                    @Override
                    public void onSuccess(String data) {
                        answered[0] = true;
                    }
                });
        Intent[] started = {null};
        // Polls until an activity start is recorded. Once the intent is held, later polls
        // short-circuit and do not consume another one.
        waitFor(() -> started[0] != null || (started[0] = nextStarted()) != null);
        assertEquals(LoginPhoneActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(toastIs("登录已失效，请重新登录"));
        assertFalse(answered[0]);
        // The forced logout clears both the token and the saved phone to empty strings.
        assertEquals("", BaseApplication.getSharedConfig().getToken());
        assertEquals("", BaseApplication.getSharedConfig().getValue("phone"));
        // The login screen must build from the intent the logout sent.
        assertNotNull(Robolectric.buildActivity(LoginPhoneActivity.class, started[0]).setup().get());
    }
}
