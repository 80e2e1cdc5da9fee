/*
 * Gives the Unity side an instance-based front for the static AAPartyPlugins anti-addiction layer,
 * and each method forwards its call unchanged. Construction registers the activity and listener
 * there, so it must happen before any other method is used. Some results come back as return
 * values and others arrive through the listener.
 */
package com.garvito.oops.aa;

import android.app.Activity;

import com.garvito.oops.aa.party.AAPartyPlugins;

public class DTAASDK {

    private final Activity activity;
    private final UnityAAListener listener;

    /**
     * AAPartyPlugins keeps one static listener, so a newer instance replaces the registration of
     * an earlier one.
     */
    public DTAASDK(Activity activity, UnityAAListener listener) {
        this.activity = activity;
        this.listener = listener;

        AAPartyPlugins.initialization(activity, listener);
    }

    // 防沉迷系统初始化
    public void antiAddictioning(String strUserId) {
        AAPartyPlugins.anti_addictioning(strUserId);
    }

    public void showCheckDetailInfoUI() {
        AAPartyPlugins.showCheckDetailInfoUI();
    }

    public boolean isAuthenticated() {
        return AAPartyPlugins.authenticatedReady();
    }

    // 获取当前实名用户的成年状态
    public int isAdult() {
        return AAPartyPlugins.isAdult();
    }

    // 获取实名用户的可游戏剩余时长
    public int remainingTimeInSeconds() {
        return AAPartyPlugins.remainingTimeInSeconds();
    }

    // 展示可游戏剩余时长界面
    public void showRemainingTimeUI() {
        AAPartyPlugins.showRemainingTimeUI();
    }

    // 实名用户是否为消费限制用户
    public void isCashLimitedUser(int amount) {
        AAPartyPlugins.isCashLimitedUser(amount);
    }

    // 用户付费后，请上报。
    public void reportPurchasedPrice(int price) {
        AAPartyPlugins.reportPurchased(price);
    }

    public void onPause() {
        AAPartyPlugins.pause();
    }

    public void onResume() {
        AAPartyPlugins.resume();
    }

}
