/*
 * Keeps the activity, listener and a login flag in static fields. login does nothing and the flag
 * is only ever assigned false, so isLogin always returns false; exit always returns false.
 */
package com.garvito.oops.authQQ.party;

import android.app.Activity;

import com.garvito.oops.authQQ.UnityAuthListener;

public class AuthPartyPlugins {
    private static Activity m_Activity;
    private static UnityAuthListener m_Listener;
    private static boolean isLoginUser = false;

    public static void initialization(Activity m_Activity, UnityAuthListener m_Listener) {
        AuthPartyPlugins.m_Activity = m_Activity;
        AuthPartyPlugins.m_Listener = m_Listener;
    }

    public static void login() {
    }


    public static void logOut() {
        isLoginUser = false;
        // m_Listener is null until initialization runs, so logOut must follow it.
        m_Listener.OnLogOutCallback(false);
    }

    public static boolean isLogin() {
        return isLoginUser;
    }

    public static boolean exit() {
        return false;
    }
}
