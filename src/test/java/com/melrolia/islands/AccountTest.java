/*
 * Robolectric tests of the account flows against a backend reached through Harness. They cover
 * first-run consent on the splash screen, scaling to the screen width, password login, QQ login
 * with phone binding, SMS-code login with a resend, sign-up with a profile and avatar upload, and
 * password reset. Each test drives real activities by typing into fields and clicking views,
 * idling the main looper so posted work runs. It then checks the next started activity and what
 * was stored locally or on the server. Shared helpers at the end chain these steps together.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.base.ForgetPwdActivity;
import com.melrolia.islands.activitys.base.ForgetPwdNextActivity;
import com.melrolia.islands.activitys.base.LoginActivity;
import com.melrolia.islands.activitys.base.SplashActivity;
import com.melrolia.islands.activitys.base.UserInfoActivity;
import com.melrolia.islands.activitys.base.VerifyCodeActivity;
import com.melrolia.islands.activitys.base.VerifyLoginActivity;
import com.melrolia.islands.activitys.h5.AgentWebActivity;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** J01-J06: launch, consent, login, sign-up, password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before each test: Harness.server() is invoked, and storage and camera permissions
        // are granted to the application under test.
        Harness.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog is expected to be the most recent dialog shown while the splash
        // activity starts.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(Harness.texts(splash).contains("同意"));

        privacy.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // KEY_IS_FIRST is read with a default of true, so this passes only after the agree click
        // has stored false.
        assertFalse(SpUtils.getInstance().getBoolean("KEY_IS_FIRST", true));

        // Advances the main looper by 2 seconds of simulated time, so the splash screen's delayed
        // step runs before the next activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Harness.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "w1000dp-h1600dp-mdpi")
    public void screensScaleToTheFullScreenWidth() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a 1000 dp wide mdpi screen the density must be 1000 / 360, about 2.778, so the full
        // screen width counts as 360 density units.
        assertEquals(1000 / 360f, splash.getResources().getDisplayMetrics().density, 0.001f);
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensHome() {
        JsonObject user = Harness.signUp("13680000102", "岛民甲", "secret1");
        LoginActivity login = login();
        // The agreement link is checked first: it must open a web activity whose texts include the
        // user-agreement title.
        click(login, R.id.tv_login_agreement);
        assertTrue(Harness.texts(Harness.next(login, AgentWebActivity.class)).contains("群岛用户使用协议"));

        type(login, R.id.et_phone, "13680000102");
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.btn_login);
        // A wrong password must produce the 密码错误 toast before the correct one is tried.
        Harness.waitFor("password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        opens(login, MainActivity.class);
        // After login, the user id from sign-up, the nickname and the phone must all be stored
        // through SPUtil.
        assertEquals(user.get("userId").getAsString(), SPUtil.get(login, "user_id", ""));
        assertEquals("岛民甲", SPUtil.get(login, "user_name", ""));
        assertEquals("13680000102", SPUtil.get(login, "mobile", ""));
        assertTrue(AppLoginUtil.hasLogin());
    }

    @Test
    public void qqLoginBindsAPhoneTheFirstTime() {
        // The QQ identity is supplied through system properties, which the finally block clears so
        // later tests do not see them.
        System.setProperty("islands.qq.openid", "QQ13680000103");
        System.setProperty("islands.qq.nickname", "企鹅岛民");
        System.setProperty("islands.qq.avatar", Harness.server.url() + "/cos/seed/official.png");
        try {
            LoginActivity login = login();
            click(login, R.id.iv_wx);
            VerifyLoginActivity bind = after(login, VerifyLoginActivity.class);
            assertTrue(Harness.texts(bind).contains("绑定手机号"));

            VerifyCodeActivity code = sendCode(bind, "13680000103");
            String sent = Harness.server.smsCode("13680000103");
            // Picks a six-digit code that always differs from the sent one: if the server sent
            // 000000, the test enters 111111, and otherwise it enters 000000.
            enterCode(code, sent.equals("000000") ? "111111" : "000000");
            Harness.waitFor("code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            // A refused code must not start any activity.
            assertNull(shadowOf(code).peekNextStartedActivity());
            enterCode(code, sent);
            opens(code, MainActivity.class);
            assertEquals("企鹅岛民", SPUtil.get(code, "user_name", ""));
            assertEquals("13680000103", SPUtil.get(code, "mobile", ""));

            // A second login with the same QQ identity skips binding and opens home directly,
            // keeping the bound phone.
            LoginActivity again = login();
            click(again, R.id.iv_wx);
            opens(again, MainActivity.class);
            assertEquals("13680000103", SPUtil.get(again, "mobile", ""));
        } finally {
            System.clearProperty("islands.qq.openid");
            System.clearProperty("islands.qq.nickname");
            System.clearProperty("islands.qq.avatar");
        }
    }

    @Test
    public void smsCodeLogsInAKnownPhoneAfterAWrongCodeAndAResend() {
        JsonObject user = Harness.signUp("13680000104", "岛民乙", "secret2");
        LoginActivity login = login();
        click(login, R.id.tv_vcode_login);
        VerifyCodeActivity code = sendCode(Harness.next(login, VerifyLoginActivity.class), "13680000104");
        TextView button = code.findViewById(R.id.btn_confirm);

        String first = Harness.server.smsCode("13680000104");
        enterCode(code, first.equals("000000") ? "111111" : "000000");
        // In this flow a wrong code is reported through the confirm button's own text rather than
        // through a toast.
        Harness.waitFor("code refused", () -> "验证码错误（重新获取)".equals(button.getText().toString()));

        // 31 simulated seconds let the button return to 获取验证码, so it can be used to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", button.getText().toString());
        click(code, R.id.btn_confirm);
        Harness.waitFor("code resent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The resent code, read back from the server, must differ from the first one.
        assertNotEquals(first, Harness.server.smsCode("13680000104"));

        enterCode(code, Harness.server.smsCode("13680000104"));
        opens(code, MainActivity.class);
        assertEquals(user.get("userId").getAsString(), SPUtil.get(code, "user_id", ""));
    }

    @Test
    public void newPhoneCompletesItsProfileWithAnUploadedAvatar() throws Exception {
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        VerifyCodeActivity code = sendCode(verify, "13680000105");
        enterCode(code, Harness.server.smsCode("13680000105"));
        UserInfoActivity info = after(code, UserInfoActivity.class);
        // After the code is accepted but before the profile is saved, AppLoginUtil must still
        // report no login.
        assertFalse("an unfinished sign-up is no login", AppLoginUtil.hasLogin());

        type(info, R.id.et_nick_name, "新岛民");
        // Choosing lly_woman is checked later as sex 0 in the server profile.
        click(info, R.id.lly_woman);
        type(info, R.id.et_pwd, "secret3");
        click(info, R.id.rly_header);
        // getNextStartedActivity consumes the selector intent, so it cannot satisfy the later
        // opens check for MainActivity.
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        File picture = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is written to the cache directory as the picked image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // The selection result is delivered by calling PictureSelectionConfig.listener directly
        // with that single file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertTrue(info.findViewById(R.id.btn_confirm).isClickable());
        click(info, R.id.btn_confirm);
        opens(info, MainActivity.class);

        String token = (String) SPUtil.get(info, "access_token", "");
        JsonObject me = Harness.call("GET", "/profile", null, token).getAsJsonObject("data");
        assertEquals("新岛民", me.get("nickname").getAsString());
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals(me.get("avatar").getAsString(), SPUtil.get(info, "avatar", ""));
        // The avatar URL must be the one stored locally under avatar, and it must serve exactly
        // the bytes of the written PNG.
        try (InputStream in = new URL(me.get("avatar").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
        // A direct password login with the new password must answer with code 0.
        assertEquals(0, password("13680000105", "secret3").get("code").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Harness.signUp("13680000106", "岛民丙", "oldpass");
        LoginActivity login = login();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = Harness.next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13680000106");
        click(forget, R.id.btn_next);
        ForgetPwdNextActivity next = after(forget, ForgetPwdNextActivity.class);

        type(next, R.id.et_vcode, Harness.server.smsCode("13680000106"));
        type(next, R.id.et_pwd, "newpass");
        click(next, R.id.btn_confirm);
        opens(next, LoginActivity.class);
        assertTrue(next.isFinishing());
        assertEquals(0, password("13680000106", "newpass").get("code").getAsInt());
        // Code 0 means success: the new password must be accepted and the old one refused.
        assertNotEquals(0, password("13680000106", "oldpass").get("code").getAsInt());
    }

    private static LoginActivity login() {
        // Builds LoginActivity through its full lifecycle and ticks the agreement checkbox before
        // any login action.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        return login;
    }

    private static VerifyCodeActivity sendCode(VerifyLoginActivity verify, String phone) {
        type(verify, R.id.et_phone, phone);
        ((CheckBox) verify.findViewById(R.id.cb_agree)).setChecked(true);
        click(verify, R.id.btn_send_vcode);
        VerifyCodeActivity code = after(verify, VerifyCodeActivity.class);
        // The confirmation text masks characters 4 to 6 of the phone, so 13680000103 appears as
        // 1368***0103.
        assertTrue(Harness.texts(code).contains("验证码已发送至 +86 " + phone.substring(0, 4) + "***" + phone.substring(7)));
        return code;
    }

    private static void enterCode(VerifyCodeActivity activity, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.ivc_layout)).getChildAt(1)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject password(String phone, String password) {
        // Calls the login endpoint directly with country code 86 and no token, bypassing the UI,
        // to check which password the server accepts.
        JsonObject body = new JsonObject();
        body.addProperty("countryCode", "86");
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        return Harness.call("POST", "/auth/login/pwd", body, null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The click runs synchronously, and the main looper is then idled so any posted UI work
        // completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T after(Activity from, Class<T> expected) {
        // Waits until some activity has been started and then hands over to Harness.next to get it
        // as the expected class.
        Harness.waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return Harness.next(from, expected);
    }

    private static void opens(Activity from, Class<?> expected) {
        Harness.waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later check sees only activities started
        // after this one.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream and never 0 with a non-empty buffer, so the loop ends
        // only when the stream is exhausted.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
