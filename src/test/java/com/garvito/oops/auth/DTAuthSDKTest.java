/*
 * Checks login, logout and exit handling. Each test picks the result codes the MiCommplatform
 * instance answers with, makes one call, and then reads the recorded callbacks, the latest toast
 * and whether the process was killed.
 */
package com.garvito.oops.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.garvito.Callbacks;
import com.garvito.system.DTConstants;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTAuthSDKTest {

    private final List<String> calls = new ArrayList<>();
    private DTAuthSDK auth;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        auth = new DTAuthSDK(activity, Callbacks.listener(UnityAuthListener.class, calls::add));
    }

    @Test
    public void loginAnsweredZeroSignsInAndLogOutSignsOut() throws Exception {
        // getInstance returns one shared object, so each test sets the code it relies on before
        // calling.
        MiCommplatform.getInstance().loginCode = 0;
        auth.login();

        assertEquals(1, calls.size());
        // The success argument is JSON holding the fixed DTConstants.USER_ID and a non-empty
        // nickname.
        JSONObject success = new JSONObject(calls.get(0).substring("OnLoginSuccessCallback:".length()));
        assertEquals(DTConstants.USER_ID, success.getString("userId"));
        assertFalse(success.getString("nickName").isEmpty());
        assertTrue(auth.isAuthLogin());

        auth.logOut();
        // logOut answers with false and clears the signed-in state that login set.
        assertEquals("OnLogOutCallback:false", calls.get(1));
        assertFalse(auth.isAuthLogin());
    }

    @Test
    public void loginCancelledShowsToastAndFails() {
        MiCommplatform.getInstance().loginCode = -12;
        auth.login();
        // Runs pending main-looper work so the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();

        // loginCode -12 leads to both a toast and OnLoginFailedCallback with "login cancel", and
        // nobody is signed in.
        assertEquals("登录异常，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("OnLoginFailedCallback:login cancel"), calls);
        assertFalse(auth.isAuthLogin());
    }

    @Test
    public void exitConfirmedKillsTheProcess() {
        // With exitCode 10001 onExit returns true and kills the own process; Robolectric's
        // ShadowProcess only records the kill, so the test keeps running.
        MiCommplatform.getInstance().exitCode = 10001;
        assertTrue(auth.onExit());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
