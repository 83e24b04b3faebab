/*
 * Gives Robolectric tests one in-process server per sandbox, plus the steps a user would take
 * against it. signUp reaches the server over HTTP through call: it asks for an SMS code, logs in
 * with it and registers. signIn then writes the returned user into the app's preferences, so
 * screens start signed in. Tests build activities, follow the intents they start with next, and
 * read visible text with texts. waitFor drains the main looper until replies from background
 * threads have landed. server() must run before anything reads the server field directly.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import islands.server.IslandsServer;

/** Runs the in-process server for the app and drives its screens the way a user does. */
public final class Harness {
    /**
     * Null until server() first runs; callers that read it directly, as MineTest does, rely on
     * server() having been called first.
     */
    public static IslandsServer server;

    private Harness() {
    }

    /** Starts the server once and points the app's URLs at it (test classes in other sandboxes run their own). */
    public static IslandsServer server() {
        // Started lazily and kept in a static, so every test in this class loader shares one
        // server and its data.
        if (server == null) {
            server = IslandsServer.start();
        }
        // Set on every call, not only at start: system properties are JVM-wide, so another
        // sandbox's server may have overwritten the value since.
        System.setProperty("islands.server", server.url());
        return server;
    }

    /** Signs a new user up through the server's API, as another device would; returns the user's data. */
    public static JsonObject signUp(String phone, String nickname, String password) {
        server();
        // The server keeps the code it would have texted; smsCode reads it back below, so no
        // message is ever delivered.
        call("GET", "/auth/smscode?countryCode=86&phone=" + phone, null, null);
        JsonObject code = new JsonObject();
        code.addProperty("countryCode", "86");
        code.addProperty("phone", phone);
        code.addProperty("code", server.smsCode(phone));
        // The login token arrives as a response header, and call copies it into the envelope under
        // "token".
        String token = call("POST", "/auth/login/smscode", code, null).get("token").getAsString();
        JsonObject profile = new JsonObject();
        profile.addProperty("sex", 1);
        profile.addProperty("avatar", "");
        profile.addProperty("nickname", nickname);
        profile.addProperty("password", password);
        // Registration is authorised with the login token; its own answer carries a fresh token
        // alongside the user in "data".
        JsonObject answer = call("POST", "/profile/register", profile, token);
        JsonObject user = answer.getAsJsonObject("data");
        // The registration token is attached to the returned user so later calls and signIn can
        // use it.
        user.addProperty("token", answer.get("token").getAsString());
        return user;
    }

    /** Stores a signed-in user on this device the way the login screens do. */
    public static void signIn(JsonObject user) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Both user_name and nick_name receive the nickname, and sex is stored as a string.
        SPUtil.put(app, "access_token", user.get("token").getAsString());
        SPUtil.put(app, "user_id", user.get("userId").getAsString());
        SPUtil.put(app, "avatar", user.get("avatar").getAsString());
        SPUtil.put(app, "user_name", user.get("nickname").getAsString());
        SPUtil.put(app, "nick_name", user.get("nickname").getAsString());
        SPUtil.put(app, "mobile", user.get("phoneNumber").getAsString());
        SPUtil.put(app, "im_user_id", user.get("imUserId").getAsString());
        SPUtil.put(app, "sex", user.get("sex").getAsString());
        // Runs after every put so the login model is rebuilt from the values just stored.
        MyApp.mUserLogin = AppLoginUtil.createLoginModel();
    }

    /** One request to the server; the envelope comes back with the answer's token, if any, under "token". */
    public static JsonObject call(String method, String path, JsonObject body, String token) {
        try {
            // Going through server() repoints the system property before each request as well.
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("X-Access-Token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws on an error status here, so a rejected request fails the
            // test rather than returning an envelope.
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                // Only answers that set the header gain a "token" property; otherwise the envelope
                // is returned as parsed.
                if (c.getHeaderField("X-Access-Token") != null) {
                    answer.addProperty("token", c.getHeaderField("X-Access-Token"));
                }
                return answer;
            }
        } catch (java.io.IOException e) {
            // Turns I/O failures into test failures, so callers need not declare checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Copies the stream into memory in 8 KiB chunks until read reports no more bytes.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Lets the main thread run what the network and IM threads hand it until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second deadline, measured on the wall clock rather than Robolectric's looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task other threads have posted to the main looper before checking, so
            // callbacks from network replies take effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Short real sleep that gives the background threads time to make progress between
                // passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The render threads of the maps that have not been released (AMap draws each map on a GLSurfaceView's thread). */
    public static Set<Thread> mapThreads() {
        Set<Thread> out = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Matches threads by the GLThread name prefix and keeps only live ones, so a released
            // map's finished thread is not counted.
            if (t.getName().startsWith("GLThread") && t.isAlive()) {
                out.add(t);
            }
        }
        return out;
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so a second call on the same activity sees
        // the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The captured intent is passed on, so extras set by the calling screen reach the new
        // activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts a user sees on the activity and the dialogs over it. */
    public static List<String> texts(Activity activity) {
        // Activity texts come first, then each dialog's in the order they were shown; each text is
        // trimmed and blank ones are dropped.
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown-dialogs list, hence the isShowing check.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is hidden, so one check skips a whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
