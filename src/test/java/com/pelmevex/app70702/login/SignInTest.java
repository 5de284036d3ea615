/*
 * Robolectric tests of the sign-in screens: password and SMS sign-in, sign-up, third-party
 * binding, password reset, phone binding, one-click sign-up and the saved accounts. Each screen is
 * started by start from the intent the previous screen recorded, filled in with type, tapped with
 * click, and checked with waitFor, which also moves the main looper's clock so delayed posts run.
 * UserManager, BaseSettingUtils, PrefsStore and the config objects are singletons that outlive a
 * test, so setUp resets them, and tests that change AppConfig or the Login config restore them in
 * finally.
 */
package com.pelmevex.app70702.login;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static com.pelmevex.app70702.testing.Views.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Base_setting;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.activity.login.OneClickLoginUserInfoActivity;
import com.pelmevex.app70702.activity.login.PswUpdateSuccessActivity;
import com.pelmevex.app70702.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app70702.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import config.AppConfig;
import photo.DataManager;
import prefs.PrefsStore;
import router.QfRouter;
import user.UserManager;

/** Sign-in, sign-up, third-party binding and the saved accounts, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * JUnit applies this rule around each test; backend.server holds the users, settings and the
     * last SMS code sent to each phone.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // the settings stores outlive a test: each starts with nobody signed in and loads the
        // site's settings anew
        UserManager.getInstance().logout();
        BaseSettingUtils.getInstance().reset();
        // The privacy consent starts off unset; only signUpPhoneScreen stores it, for the sign-up
        // path.
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
    }

    /** Waits for the condition, letting the screens' delayed steps (postDelayed) run too. */
    private static boolean waitFor(BooleanSupplier condition) {
        // Every poll first moves the main looper's clock on by 200 ms, so steps posted with a
        // delay that falls due in that window run before the condition is read.
        return Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Taps the view, then lets the tap's posted steps run (ButterKnife takes one tap a frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs only the tasks that are due now and leaves the clock where it is, unlike
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen the Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The intent names only the class, so it is loaded by name and cast; a name that is
            // not an Activity would fail when the screen is built.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start and resume, so it is visible before
            // it is driven.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than as a checked exception
            // each caller would need to handle.
            throw new AssertionError(e);
        }
    }

    private static Activity openLogin() {
        // The router maps the Login key to the screen's class, so the test opens whatever class is
        // registered for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QfRouter.getActivityClass(QfRouterClass.Login));
        // Every login screen these tests open gets isPwd set to true.
        intent.putExtra("isPwd", true);
        Activity login = start(intent);
        // a guest's form is set up (and set up again) once the site's settings are there
        assertTrue(UserManager.getInstance().isLogin() || waitFor(() -> AppConfig.getInstance().isBaseSettingReady()));
        return login;
    }

    @Test
    public void passwordSignInSignsTheUserInAndClosesTheScreen() {
        backend.server.putUser("ann", "13800000001", "secret1");
        Activity login = openLogin();
        // The form's views exist only once the screen has set up its form.
        assertTrue(waitFor(() -> login.findViewById(R.id.username) != null));
        type(login, R.id.username, "ann");
        type(login, R.id.password, "secret1");
        // The privacy box is ticked before each sign-in, as in every sign-in these tests send.
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_login);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        assertEquals("ann", UserManager.getInstance().getUserName());
        // A successful sign-in also closes the login screen.
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersText() {
        backend.server.putUser("ann", "13800000001", "secret1");
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.username) != null));
        type(login, R.id.username, "ann");
        type(login, R.id.password, "wrong");
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_login);
        // The server's refusal text is shown in the screen's window, and no one is signed in.
        assertTrue(waitFor(() -> find(login.getWindow().getDecorView(), "密码错误") != null));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void smsSignInSignsTheUserIn() {
        Activity sms = smsSignInWithCodeSent();
        // The code is the one the server last recorded for this phone, so it is always the right
        // one.
        type(sms, R.id.et_check_sms, backend.server.lastSmsCode("13800000002"));
        click(sms, R.id.btn_login);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        // The signed-in name is the account that owns the phone, not the phone number.
        assertEquals("bea", UserManager.getInstance().getUserName());
        assertTrue(waitFor(sms::isFinishing));
    }

    /** Bea's SMS sign-in, opened from the login form, once her code has been sent. */
    private Activity smsSignInWithCodeSent() {
        backend.server.putUser("bea", "13800000002", "secret2");
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.tv_sms_login) != null));
        click(login, R.id.tv_sms_login);
        Activity sms = start(shadowOf(login).getNextStartedActivity());
        // texts joins the screen's visible texts with newlines, so this fixes both the entries and
        // their order.
        assertTrue(texts(sms.getWindow().getDecorView()).contains("登录\n密码登录\n新用户注册\n注册\n忘记密码\n"));
        type(sms, R.id.et_phone, "13800000002");
        click(sms, R.id.iv_select_privacy_login);
        click(sms, R.id.tv_get_message);
        // The screen sends the code asynchronously; the server records it once the request has
        // arrived.
        assertTrue(waitFor(() -> backend.server.lastSmsCode("13800000002") != null));
        return sms;
    }

    /** A login config that names no style: the SMS sign-in opens in its default layout. */
    @Test
    public void smsSignInOpensWithALoginConfigWithoutAStyle() {
        // The config object is shared by every screen and test, so its Login is replaced here and
        // put back in finally.
        Base_setting base = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getBase_setting();
        Login saved = base.getLogin();
        base.setLogin(new Login()); // as a config.json with "login": {} gives it
        try {
            Activity login = openLogin();
            assertTrue(waitFor(() -> login.findViewById(R.id.tv_sms_login) != null));
            click(login, R.id.tv_sms_login);
            Activity sms = start(shadowOf(login).getNextStartedActivity());
            // Even with a Login that names no style, the SMS screen shows the same entries in its
            // default layout.
            assertTrue(texts(sms.getWindow().getDecorView()).contains("登录\n密码登录\n新用户注册\n注册\n忘记密码\n"));
        } finally {
            base.setLogin(saved);
        }
    }

    /** A wrong code at SMS sign-in: the server's text shows (the shared refusal handling). */
    @Test
    public void wrongSmsCodeAtSmsSignInShowsTheServersText() {
        Activity sms = smsSignInWithCodeSent();
        // The wrong code is "000000", unless that happens to be the real code, in which case it is
        // "111111", so it always differs.
        type(sms, R.id.et_check_sms, backend.server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_login);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** The login form's 《用户协议》 and 《隐私政策》 open the site's pages, on the server that the host setting names, with the site's texts. */
    @Test
    public void serviceTermsLinkOpensTheTermsPage() throws Exception {
        backend.server.putSetting("service_provision", "服务条款正文");
        backend.server.putSetting("privacy_policy", "隐私政策正文");
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.tv_service) != null));
        // Each row holds the link's view id, its path under HOST and a text the page must contain.
        for (Object[] link : new Object[][]{{R.id.tv_service, "wap/service-provision", "服务条款正文"}, {R.id.tv_privacy, "wap/privacy-policy", "隐私政策正文"}}) {
            click(login, (Integer) link[0]);
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
            // The page URL is HOST followed by the path, for example HOST + "wap/privacy-policy".
            assertEquals(HostManager.HOST + link[1], page.getStringExtra("url"));
            // The URL is opened and its body read as UTF-8, so the check covers what the server
            // sends and not only the link.
            try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
                assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains((String) link[2]));
            }
        }
    }

    /** Sign-up: phone, SMS code, then name and password; the new account signs in. */
    @Test
    public void signUpMakesAnAccountThatSignsIn() {
        backend.server.putSetting("register_mode", 1);
        Activity code = signUpToTheCodeStep("13800000003");
        // The phone is read back from the code screen's regist_phone extra, that is, as the phone
        // screen passed it on.
        String phone = code.getIntent().getStringExtra("regist_phone");
        type(code, R.id.et_check_sms, backend.server.lastSmsCode(phone));
        click(code, R.id.btn_next);
        // The code step closes once the code is accepted and the next step has started.
        assertTrue(waitFor(code::isFinishing));
        Activity info = start(shadowOf(code).getNextStartedActivity());
        // The hints and the gender row confirm that the name-and-password step opened.
        assertEquals("请输入用户名", ((EditText) info.findViewById(R.id.username)).getHint().toString());
        assertEquals("请输入密码", ((EditText) info.findViewById(R.id.password)).getHint().toString());
        assertTrue(texts(info.getWindow().getDecorView()).contains("下一步\n男\n女\n保密\n"));
        type(info, R.id.username, "cid");
        type(info, R.id.password, "pass123");
        click(info, R.id.btn_next);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        assertEquals("cid", UserManager.getInstance().getUserName());

        // Signing out and in again with the chosen name and password shows the account was stored,
        // not only signed in.
        UserManager.getInstance().logout();
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.username) != null));
        type(login, R.id.username, "cid");
        type(login, R.id.password, "pass123");
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_login);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
    }

    @Test
    public void wrongSmsCodeIsRefusedAtSignUp() {
        backend.server.putSetting("register_mode", 1);
        Activity code = signUpToTheCodeStep("13800000004");
        String right = backend.server.lastSmsCode(code.getIntent().getStringExtra("regist_phone"));
        // Same choice as at SMS sign-in: a code that always differs from the right one.
        type(code, R.id.et_check_sms, right.equals("000000") ? "111111" : "000000");
        click(code, R.id.btn_next);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a refusal the code step stays open for another try.
        assertFalse(code.isFinishing());
    }

    /** From the login screen's sign-up link to the SMS code step, the code sent. */
    private Activity signUpToTheCodeStep(String phone) {
        Activity identify = signUpPhoneScreen();
        assertTrue(waitFor(() -> identify.findViewById(R.id.et_phone) != null));
        // the empty phone field does not count as a wrong number
        assertNotEquals("手机号码必须为纯数字", ShadowToast.getTextOfLatestToast());
        type(identify, R.id.et_phone, phone);
        // The sign-up screen has its own privacy box, ticked before going on.
        click(identify, R.id.iv_isselect_privacy_register);
        click(identify, R.id.next);
        // The phone screen closes after handing over to the code step.
        assertTrue(waitFor(identify::isFinishing));
        Activity code = start(shadowOf(identify).getNextStartedActivity());
        // Reaching the code step means the code was already sent for the phone it carries.
        assertTrue(backend.server.lastSmsCode(code.getIntent().getStringExtra("regist_phone")) != null);
        return code;
    }

    /** The login screen's sign-up link (after the launcher's privacy consent, as a start stores it): the phone screen. */
    private Activity signUpPhoneScreen() {
        // Stores the consent the way the launcher does; setUp clears it again for the next test.
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.regist) != null));
        click(login, R.id.regist);
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** The sign-up phone screen's country row (phone_mode 1) lists the site's countries; the pick becomes its prefix. */
    @Test
    public void countryRowPicksTheCountryCode() {
        backend.server.putSetting("register_mode", 1);
        // With phone_mode 1, the country row is expected to be visible, which the first wait
        // checks.
        backend.server.putSetting("phone_mode", 1);
        backend.server.putCountry("中国", "+86");
        backend.server.putCountry("日本", "+81");
        Activity identify = signUpPhoneScreen();
        assertTrue(waitFor(() -> identify.findViewById(R.id.rl_select_country).getVisibility() == View.VISIBLE));
        click(identify, R.id.rl_select_country);
        Activity countries = start(shadowOf(identify).getNextStartedActivity());
        assertTrue(waitFor(() -> find(countries.getWindow().getDecorView(), "日本") != null));
        clickable(find(countries.getWindow().getDecorView(), "日本")).performClick();
        // Picking a country closes the list at once, without a wait.
        assertTrue(countries.isFinishing());
        assertEquals("日本", ((TextView) identify.findViewById(R.id.tv_country)).getText().toString());
        // The picked country's name and prefix are shown on the phone screen, for example "+81".
        assertEquals("+81", ((TextView) identify.findViewById(R.id.tv_country_code)).getText().toString());
    }

    /**
     * A third-party sign-in the server knows no account for (1008) leads to the fill-in screen;
     * its "bind an existing account" binds the third-party account to it and signs it in.
     */
    @Test
    public void thirdPartyAccountIsBoundToAnExistingAccount() {
        backend.server.putUser("dee", "13800000005", "secret5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class);
        // The extras carry what the third-party sign-in would hand over: come type, open id,
        // provider type, user name and union id.
        intent.putExtra("comeType", "phone");
        intent.putExtra("third_login_open_id", "wx-open-1");
        intent.putExtra("third_login_type", "wechat");
        intent.putExtra("third_login_username", "WeDee");
        intent.putExtra("third_login_unionId", "wx-union-1");
        Activity fill = start(intent);
        click(fill, R.id.tv_bind_account);
        Activity bind = start(shadowOf(fill).getNextStartedActivity());
        // its form is set up once the site's settings are there
        assertTrue(waitFor(() -> AppConfig.getInstance().isBaseSettingLoaded()));
        assertEquals("请输入密码", ((EditText) bind.findViewById(R.id.edit_password)).getHint().toString());
        assertTrue(texts(bind.getWindow().getDecorView()).contains("绑定\n忘记密码\n"));
        type(bind, R.id.edit_username, "dee");
        type(bind, R.id.edit_password, "secret5");
        click(bind, R.id.btn_login);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        assertEquals("dee", UserManager.getInstance().getUserName());
        // Binding signs in as the existing account and closes the bind screen.
        assertTrue(waitFor(bind::isFinishing));
    }

    /**
     * The fill-in screen's sign-up makes the account bound to the third-party one and ends signed in (with its chat account);
     * a blank name is refused and the form stays open to correct.
     */
    @Test
    public void thirdPartySignUpEndsSignedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class);
        intent.putExtra("comeType", "phone");
        intent.putExtra("third_login_open_id", "wx-open-2");
        intent.putExtra("third_login_type", "wechat");
        intent.putExtra("third_login_username", "WeGil");
        intent.putExtra("third_login_unionId", "wx-union-2");
        Activity fill = start(intent);
        assertTrue(texts(fill.getWindow().getDecorView()).contains("男\n女\n保密\n下一步\n绑定已有账号\n《用户协议》\n"));
        // A single space counts as a blank name.
        type(fill, R.id.et_username, " ");
        click(fill, R.id.icon_regist_male);
        click(fill, R.id.iv_privacy_userinfo);
        click(fill, R.id.btn_next);
        // The refusal toast is read right after the tap, with no wait, so the blank name is caught
        // before any request is made.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // Both the name field and the button stay enabled, so the user can correct the name and
        // send again.
        assertTrue(fill.findViewById(R.id.et_username).isEnabled() && fill.findViewById(R.id.btn_next).isEnabled());
        type(fill, R.id.et_username, "gil");
        click(fill, R.id.btn_next);
        // The chat account arrives last, so waiting for it also covers the sign-in checked next.
        assertTrue(waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("gil", UserManager.getInstance().getUserName());
    }

    /** The saved accounts: the current one marked; another one's row switches, its menu removes it. */
    @Test
    public void savedAccountsListSwitchAndRemove() {
        backend.signIn("eve", "13800000006", "secret6");
        // The later sign-in becomes the current account, and both stay in the saved list.
        backend.signIn("fay", "13800000007", "secret7");
        Activity manager = start(new Intent(RuntimeEnvironment.getApplication(),
                QfRouter.getActivityClass(QfRouterClass.ManagerAccountActivity)));
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // The current account's row carries the "（当前账号）" suffix; the other row shows the bare
        // name.
        assertTrue(waitFor(() -> row(list, "fay（当前账号）") != null && row(list, "eve") != null));

        row(list, "eve").performClick();
        Intent switchTo = shadowOf(manager).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), switchTo.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so the check fails unless the extra is present
        // and false.
        assertFalse(switchTo.getBooleanExtra("check_login", true));

        // The row's grandparent is the SwipeMenuLayout of its list item.
        SwipeMenuLayout eve = (SwipeMenuLayout) row(list, "eve").getParent().getParent();
        eve.smoothOpenRightMenu(0);
        // the swipe layout scrolls as it is drawn: computeScroll stands in for the frames
        assertTrue(waitFor(() -> {
            // computeScroll is called on each poll to advance the scroll until the right menu
            // reports open.
            eve.computeScroll();
            return eve.isRightMenuOpen();
        }));
        ((ViewGroup) eve.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> row(list, "eve") == null));
        // The removal also reaches LoginManager's saved list, not only the screen.
        assertTrue(LoginManager.getLoginUserList().stream().noneMatch(u -> "eve".equals(u.getUserName())));
    }

    /** Forgot password: SMS code, new password, the changed screen; the new password signs in, the old is refused. */
    @Test
    public void findPasswordByPhoneSetsANewPassword() {
        backend.server.putUser("ann", "13800000001", "secret1");
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.forget) != null));
        click(login, R.id.forget);
        Activity find = start(shadowOf(login).getNextStartedActivity());
        type(find, R.id.et_phone, "13800000001");
        click(find, R.id.tv_get_message);
        assertTrue(waitFor(() -> backend.server.lastSmsCode("13800000001") != null));
        type(find, R.id.et_check_sms, backend.server.lastSmsCode("13800000001"));
        click(find, R.id.btn_next_step);
        // The same screen moves to its second step, where the title changes to "设置新密码".
        assertTrue(waitFor(() -> "设置新密码".equals(((TextView) find.findViewById(R.id.tv_title)).getText().toString())));
        // In that step the et_check_sms field takes the new password.
        type(find, R.id.et_check_sms, "newpass1");
        click(find, R.id.btn_next_step);
        assertTrue(waitFor(find::isFinishing));
        // After the change, the screen closes and opens PswUpdateSuccessActivity.
        assertEquals(PswUpdateSuccessActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());

        Activity old = passwordSignIn("ann", "secret1");
        // The old password is refused with the server's text.
        assertTrue(waitFor(() -> find(old.getWindow().getDecorView(), "密码错误") != null));
        // Signing in with the phone number as the name and the new password succeeds.
        passwordSignIn("13800000001", "newpass1");
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
    }

    /**
     * Binding a phone, which publishing asks of a user with none (bind_phone_mode 1): a wrong SMS
     * code is refused, the right one binds it; publishing then goes on, and the phone signs in.
     */
    @Test
    public void bindPhoneRefusesAWrongCodeAndBindsThePhone() {
        backend.server.putSetting("bind_phone_mode", 1);
        // The user is signed in with an empty phone, so publishing asks for a phone first.
        backend.signIn("ann", "", "secret1");
        // Since a user is signed in, openLogin skips its wait; the screen serves only as the host
        // that opens the links.
        Activity host = openLogin();
        // Settings are requested by hand so that bind_phone_mode 1 is read before the publish link
        // is opened.
        BaseSettingUtils.getInstance().requestBaseSetting(null); // as the launcher loads them
        assertTrue(waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
        LinkOpener.open(host, "shequ://paipublish", false);
        Activity bind = start(shadowOf(host).getNextStartedActivity());
        // Each row holds a field's id and the hint it must show.
        for (Object[] field : new Object[][]{{R.id.edit_phone, "请输入手机号"}, {R.id.edit_check, "请输入图片验证码"}, {R.id.edit_sms_code, "请输入验证码"}}) {
            assertEquals(field[1], ((TextView) bind.findViewById((Integer) field[0])).getHint().toString());
        }
        type(bind, R.id.edit_phone, "13900000002");
        click(bind, R.id.btn_send_sms);
        assertTrue(waitFor(() -> backend.server.lastSmsCode("13900000002") != null));
        ((TextView) bind.findViewById(R.id.edit_sms_code)).setText("x");
        click(bind, R.id.btn_bind);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) bind.findViewById(R.id.edit_sms_code)).setText(backend.server.lastSmsCode("13900000002"));
        click(bind, R.id.btn_bind);
        assertTrue(waitFor(bind::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // With the phone bound, the same link now goes on to NewPhotoActivity.
        LinkOpener.open(host, "shequ://paipublish", false);
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        UserManager.getInstance().logout();
        // Signing in with the bound phone and the unchanged password shows the binding was stored
        // on the account.
        passwordSignIn("13900000002", "secret1");
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
    }

    /**
     * One-click sign-up: gender and name make the account (user/register), then the avatar step
     * shows the default avatars of that gender; an album picture is uploaded and becomes the
     * avatar, and the main screen opens.
     */
    @Test
    public void oneClickProfileSignsUpAndItsAvatarStepSetsTheAvatar() throws Exception {
        // The default avatar is stored for gender 2, which this test pairs with the female label
        // tapped below.
        backend.server.putDefaultAvatar(2, "girl.png", new byte[]{1});
        Activity profile = start(new Intent(RuntimeEnvironment.getApplication(), OneClickLoginUserInfoActivity.class)
                .putExtra("phone", "13800000001").putExtra("carrierName", "中国移动认证服务"));
        click(profile, R.id.tv_female_label_oneclick_userinfo);
        type(profile, R.id.et_username_oneclick_userinfo, "dee");
        click(profile, R.id.btn_next_oneclick_userinfo);
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        assertEquals("dee", UserManager.getInstance().getUserName());
        RegistUploadAvatarActivity avatar = (RegistUploadAvatarActivity) start(shadowOf(profile).getNextStartedActivity());
        // An ImageView in the content appears once the gender's default avatars have loaded.
        assertTrue(waitFor(() -> find(avatar.findViewById(android.R.id.content), ImageView.class) != null));
        clickable(find(avatar.getWindow().getDecorView(), "从相册选择")).performClick();
        // The permission is granted after the tap and before the album screen is built, so the
        // album can read images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(avatar).getNextStartedActivity()));
        File photo = new File(album.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), "me".getBytes());
        FileEntity picked = new FileEntity();
        picked.setPath(photo.getPath());
        // DataManager's selectedFiles is shared, so adding to it stands for the pick made on the
        // album grid.
        DataManager.getInstance().selectedFiles.add(picked); // as the album's grid picks it
        album.findViewById(R.id.btn_commit).performClick();
        assertTrue(waitFor(avatar::isFinishing));
        assertEquals(MainTabActivity.class.getName(), shadowOf(avatar).getNextStartedActivity().getComponent().getClassName());
        // The avatar URL serves the compressed file's bytes, not the original two bytes written,
        // because the upload sends the compressed copy.
        try (InputStream in = new URL(UserManager.getInstance().getAvatar()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(picked.getCompressPath()).toPath()), in.readAllBytes()); // the uploaded picture is the user's avatar
        }
    }

    /** The password form of a new login screen, filled in and sent. */
    private Activity passwordSignIn(String name, String password) {
        // Returns the login screen right after sending, without waiting; callers wait for the
        // outcome they expect.
        Activity login = openLogin();
        assertTrue(waitFor(() -> login.findViewById(R.id.username) != null));
        type(login, R.id.username, name);
        type(login, R.id.password, password);
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_login);
        return login;
    }

    /** The list's text row that shows the text (in the swipe layout of its list item), or null. */
    private static TextView row(RecyclerView list, String text) {
        // Only the children the list has laid out are searched, so a row scrolled out of view
        // returns null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) find(list.getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
