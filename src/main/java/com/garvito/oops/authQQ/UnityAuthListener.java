package com.garvito.oops.authQQ;

public interface UnityAuthListener {
    void OnLoginSuccessCallback(String nickName);

    void OnLoginFailedCallback(String nickName);

    void OnLogOutCallback(boolean clearLocalCache);

    void OnSwitchLoginCallback();

    void OnAppNotInstalledCallback();
}
