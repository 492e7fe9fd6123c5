/*
 * Checks the login and register screens: a full register-then-login round trip, refusal of a short
 * password or a bad account name before any request, and the service's refusals of a taken name
 * and a wrong password. setUp clears any stored user, so each test starts logged out and the
 * checks that nobody got logged in are meaningful. Account and password rules come from the toast
 * texts asserted here: 6 to 12 letters or digits.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.readbook.TestSupport;
import com.app.readbook.bean.User;
import com.app.readbook.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useService();
        // Without this, a user stored by an earlier test would survive, since AppUtils state is
        // static.
        AppUtils.clearUserInfo();
    }

    @Test
    public void aRegisteredAccountLogsInAndTheUserIsSaved() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register button on the login screen only starts RegisterActivity; the test builds
        // that screen itself below.
        login.loginBtnRegister.performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.registerEtAccount.setText("newreader1");
        register.registerEtPwd.setText("secret1");
        // The second password field gets the same value, so the passwords match.
        register.codeEditText.setText("secret1");
        register.registerBtn.performClick();
        TestSupport.waitFor(register::isFinishing);

        // the register screen hands the account to the login screen, which logs in with it
        TestSupport.waitFor(login::isFinishing);
        User saved = AppUtils.getUserInfo();
        assertEquals("newreader1", saved.user_account);
        // Login stores the user and sets the static session token to the same value.
        assertEquals(saved.token, UserSession.token);
        assertTrue(UserSession.token.length() > 0);
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginEtAccount.setText("reader01");
        // "12345" has five characters, one below the range.
        login.loginEtPwd.setText("12345");
        login.loginBtn.performClick();
        // One looper slice lets anything the click queued run, so a null token afterwards shows no
        // login happened.
        TestSupport.waitFor(() -> true);

        assertEquals("密码，请输入6-12位英文或数字", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserSession.token);
    }

    @Test
    public void anInvalidAccountNameIsRefusedOnBothScreens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "ab" is refused at once: the toast is checked with no wait.
        login.loginEtAccount.setText("ab");
        login.loginEtPwd.setText("123456");
        login.loginBtn.performClick();
        assertEquals("账号，请输入6-12位英文或数字", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The space and "!" are neither letters nor digits, so the register screen stays open.
        register.registerEtAccount.setText("bad name!");
        register.registerEtPwd.setText("secret1");
        register.codeEditText.setText("secret1");
        register.registerBtn.performClick();
        assertFalse(register.isFinishing());
    }

    @Test
    public void aTakenAccountNameIsRefusedByTheService() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // "reader01" already exists on the service, so refusal comes from the service, shown by
        // the "账号已存在" toast.
        register.registerEtAccount.setText("reader01");
        register.registerEtPwd.setText("secret1");
        register.codeEditText.setText("secret1");
        register.registerBtn.performClick();
        TestSupport.waitFor(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aWrongPasswordReachesTheErrorPathAndNobodyIsLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginEtAccount.setText("reader01");
        login.loginEtPwd.setText("wrong12");
        login.loginBtn.performClick();
        TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The error path leaves no user stored.
        assertNull(AppUtils.getUserInfo());
    }
}
