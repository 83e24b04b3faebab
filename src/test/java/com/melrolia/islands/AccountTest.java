package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.melrolia.islands.activitys.base.LoginActivity;
import com.melrolia.islands.activitys.base.SplashActivity;
import com.melrolia.islands.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J01-J06: launch, consent, login, sign-up, password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(Harness.texts(splash).contains("同意"));

        privacy.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpUtils.getInstance().getBoolean("KEY_IS_FIRST", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Harness.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
