/*
 * Plain public user id and nickname pair, shaped for Gson serialization like the login success
 * payload.
 */
package com.garvito.oops.authQQ.party;

public class AuthSuccess {
    public String userId;
    public String nickName;
}
