/*
 * Plain holder that Gson serializes into the JSON passed to OnLoginSuccessCallback.
 */
package com.garvito.oops.auth.party;

public class AuthSuccess {
    public String userId;
    public String nickName;
}
