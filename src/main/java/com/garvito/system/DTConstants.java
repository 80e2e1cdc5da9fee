/*
 * Shared constants: a login-failure message, plus a non-final static USER_ID that stays null until
 * some code assigns it.
 */
package com.garvito.system;

public class DTConstants {

    public static final String LOGIN_FAILED_STR = "登录异常，请重新登录。";
    public static String USER_ID;



}
