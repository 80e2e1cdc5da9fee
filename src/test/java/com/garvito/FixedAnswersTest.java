/*
 * Checks, under Robolectric, the parts of the library whose answers do not depend on a server or
 * on result codes. Each SDK gets a recording listener that writes to one shared list. Each SDK is
 * called, and the recorded strings are then compared in order.
 */
package com.garvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garvito.oops.aa.DTAASDK;
import com.garvito.oops.aa.UnityAAListener;
import com.garvito.oops.statistics.DTStatisticsSDK;
import com.garvito.oops.statistics.UnityStatisticsListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The jobs whose answers the library fixes: anti-addiction, statistics, and the other channels'
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedAnswersTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so each SDK gets a live
        // Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void antiAddictionAuthenticatesAndLimitsCash() {
        DTAASDK aa = new DTAASDK(activity, Callbacks.listener(UnityAAListener.class, calls::add));
        aa.antiAddictioning("user-1");
        aa.isCashLimitedUser(648);

        // The order follows the calls: the authentication answer for antiAddictioning comes first,
        // then isCashLimitedUser(648) answers true.
        assertEquals(Arrays.asList("OnRealNameAuthenticateSuccessCallback", "OnCashLimitedUserCallback:true"), calls);
    }

    @Test
    public void statisticsEventSendsNothing() {
        new DTStatisticsSDK(activity, Callbacks.listener(UnityStatisticsListener.class, calls::add))
                .sendStatisticsEvent("level_up", "{\"level\":2}");

        // An empty list shows the event produces no callback at all.
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void otherChannelsOnlyLogOut() {
        com.garvito.oops.authQQ.DTAuthSDK qq = new com.garvito.oops.authQQ.DTAuthSDK(activity,
                Callbacks.listener(com.garvito.oops.authQQ.UnityAuthListener.class, calls::add));
        com.garvito.oops.authTikTok.DTAuthSDK tikTok = new com.garvito.oops.authTikTok.DTAuthSDK(activity,
                Callbacks.listener(com.garvito.oops.authTikTok.UnityAuthListener.class, calls::add));
        // Neither login records anything, so only the two logOut answers appear, each with false.
        qq.login();
        tikTok.login();
        qq.logOut();
        tikTok.logOut();

        assertEquals(Arrays.asList("OnLogOutCallback:false", "OnLogOutCallback:false"), calls);
        // One combined check: any of the four returning true fails the test without telling which
        // one did.
        assertFalse(qq.isAuthLogin() || tikTok.isAuthLogin() || qq.onExit() || tikTok.onExit());
    }
}
