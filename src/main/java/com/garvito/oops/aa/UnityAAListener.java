/*
 * Receives anti-addiction results; AAPartyPlugins invokes the success and cash-limit callbacks
 * synchronously from its own calls.
 */
package com.garvito.oops.aa;

public interface UnityAAListener {
    void OnRealNameAuthenticateSuccessCallback();
    void OnRealNameAuthenticateFailedCallback(String message);
    void OnCashLimitedUserCallback(boolean is_cash_limited_user);
    void OnRemainingTimeOfCurrentUserInEverySecondsCallback(int remainingTimeInSeconds);
}
