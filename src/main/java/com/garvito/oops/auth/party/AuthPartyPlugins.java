/*
 * Wraps MiCommplatform login and exit behind static methods that share one activity, one listener
 * and a login flag. initialization stores the activity and listener and signals user agreement to
 * the SDK. login and exit post SDK calls to the UI thread, and each login result is routed to
 * sendLoginSuccess or loginFailed, which set the flag and notify the listener.
 */
package com.garvito.oops.auth.party;

import android.app.Activity;
import android.os.Process;

import com.garvito.oops.auth.UnityAuthListener;
import com.garvito.system.DTConstants;
import com.garvito.utils.LogDebug;
import com.garvito.utils.ToastUtils;
import com.google.gson.Gson;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class AuthPartyPlugins {
    private static Activity m_Activity;
    private static UnityAuthListener m_Listener;
    /**
     * Set true only by sendLoginSuccess and cleared by logOut and every failure, so a failed retry
     * after a success reports logged out.
     */
    private static boolean isLoginUser = false;
    private static int delayChekNetwork;

    public static void initialization(Activity m_Activity, UnityAuthListener m_Listener) {
        AuthPartyPlugins.m_Activity = m_Activity;
        AuthPartyPlugins.m_Listener = m_Listener;

        // login and exit dereference m_Activity, so this method must run before them.
        MiCommplatform.getInstance().onUserAgreed(m_Activity);
    }

    public static void login() {
        // The SDK call is posted to the activity's UI thread, so login returns before any result
        // and the outcome arrives only through the listener.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miLogin(m_Activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                        // Xiaomi login result codes
                        switch (code) {
                            case 0: {
                                sendLoginSuccess(miAccountInfo.getUid(), miAccountInfo.getSessionId());
                                break;
                            }
                            case -102: {
                                loginFailed("login fail");
                                break;
                            }
                            case -12: {
                                loginFailed("login cancel");
                                break;
                            }
                            // This code only logs: isLoginUser and the listener are left
                            // untouched, so the caller gets no callback for it.
                            case -18006: {
                                LogDebug.d("inProgress");
                                break;
                            }
                            default: {
                                loginFailed("login fail default");
                                break;
                            }
                        }
                    }
                });
            }
        });
    }


    public static void logOut() {
        isLoginUser = false;
        m_Listener.OnLogOutCallback(false);
    }

    public static boolean isLogin() {
        return isLoginUser;
    }

    public static boolean exit() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(m_Activity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        if (code == 10001) {
                            Process.killProcess(Process.myPid());
                        }
                    }
                });
            }
        });
        // Returns true at once, before the exit dialog's outcome is known; the process is killed
        // later only when onExit receives 10001, and any other code leaves the app running.
        return true;
    }

    private static void loginFailed(String logMsg) {
        LogDebug.d(logMsg);
        isLoginUser = false;
        // Every failure kind shows the same toast, while the listener receives the specific log
        // text.
        ToastUtils.showToast(m_Activity, DTConstants.LOGIN_FAILED_STR);
        m_Listener.OnLoginFailedCallback(logMsg);
    }

    private static void sendLoginSuccess(String userId, String nickName) {
        LogDebug.d("login success: " + userId + "," + nickName);
        isLoginUser = true;

        Gson gson = new Gson();
        AuthSuccess authSuccess = new AuthSuccess();
        DTConstants.USER_ID = userId;

        authSuccess.userId = userId;
        authSuccess.nickName = nickName;

        // With userId 42 and second argument s1 this gives {"userId":"42","nickName":"s1"}; Gson
        // omits null fields.
        String jsonStr = gson.toJson(authSuccess);
        m_Listener.OnLoginSuccessCallback(jsonStr);
    }
}
