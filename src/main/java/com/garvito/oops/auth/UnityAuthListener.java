package com.garvito.oops.auth;

public interface UnityAuthListener {
    void OnLoginSuccessCallback(String nickName);

    void OnLoginFailedCallback(String nickName);

    void OnLogOutCallback(boolean clearLocalCache);

    void OnSwitchLoginCallback();

    void OnAppNotInstalledCallback();
}
