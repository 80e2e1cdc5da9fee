/*
 * Thin facade over the static AuthPartyPlugins: the constructor runs its initialization, and every
 * later call forwards there, so construction must happen before login, logOut, isAuthLogin or
 * onExit.
 */
package com.garvito.oops.authQQ;

import android.app.Activity;

import com.garvito.oops.authQQ.party.AuthPartyPlugins;

public class DTAuthSDK {
    private final Activity activity;
    private final UnityAuthListener listener;

    /**
     * Constructing a second instance overwrites the shared static activity and listener for all
     * instances.
     */
    public DTAuthSDK(Activity activity, UnityAuthListener listener) {
        this.activity = activity;
        this.listener = listener;
        AuthPartyPlugins.initialization(activity, listener);
    }

    public void login() {
        AuthPartyPlugins.login();
    }

    public void logOut() {
        AuthPartyPlugins.logOut();
    }

    public boolean isAuthLogin() {
        return AuthPartyPlugins.isLogin();
    }

    public boolean onExit() {
        return AuthPartyPlugins.exit();
    }
}
