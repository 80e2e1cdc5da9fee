/*
 * Callbacks the auth plugins invoke to report login outcomes, logout and related events back to
 * the caller.
 */
package com.garvito.oops.auth;

public interface UnityAuthListener {
    void OnLoginSuccessCallback(String authSuccessJson);

    void OnLoginFailedCallback(String message);

    void OnLogOutCallback(boolean clearLocalCache);

    void OnSwitchLoginCallback();

    void OnAppNotInstalledCallback();
}
