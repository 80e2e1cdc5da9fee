/*
 * Stores the activity and listener statically and answers anti-addiction queries with fixed
 * results. Authentication succeeds at once, the user counts as adult (1) and remaining time is -1.
 * Every cash-limit check reports true through the listener. Methods that call the listener need
 * initialization first, or m_Listener is still null.
 */
package com.garvito.oops.aa.party;

import android.app.Activity;

import com.garvito.oops.aa.UnityAAListener;
import com.garvito.utils.ConfigValueHandler;
import com.google.gson.Gson;

public class AAPartyPlugins {

    private static Activity m_Activity;
    private static UnityAAListener m_Listener;

    public static void initialization(Activity activity, UnityAAListener listener) {
        m_Activity = activity;
        m_Listener = listener;
    }

    /**
     * The user id is ignored, and success is reported synchronously before this method returns.
     */
    public static void anti_addictioning(String strUserId) {
        m_Listener.OnRealNameAuthenticateSuccessCallback();
    }

    public static boolean authenticatedReady() {
        return true;
    }

    public static int isAdult() {
        return 1;
    }

    public static int remainingTimeInSeconds() {
        return -1;
    }

    public static void showCheckDetailInfoUI() {
    }

    public static void showRemainingTimeUI() {
    }

    public static void isCashLimitedUser(int amount) {
        m_Listener.OnCashLimitedUserCallback(true);
    }

    public static void reportPurchased(int money) {
    }

    public static void pause() {
    }

    public static void resume() {
    }

    /**
     * Builds JSON from the user id plus the game and channel ids read through m_Activity, so it
     * also needs initialization first.
     */
    private static String getAAConfig(String strUserId) {
        Gson gson = new Gson();
        AAGameConfig config = new AAGameConfig();
        config.userId = strUserId;
        config.gameId = ConfigValueHandler.getGameID(m_Activity);
        config.channelId = ConfigValueHandler.getChannelID(m_Activity);
        return gson.toJson(config);
    }
}
