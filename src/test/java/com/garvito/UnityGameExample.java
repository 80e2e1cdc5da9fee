/*
 * Runs the whole library once in the order a game would use it. Each SDK is built with a listener
 * that prints every callback. The local CD-key server is started. Then come login, product setup
 * and a purchase, both ad kinds, a code redemption, anti-addiction, a statistics event and logout.
 * Nothing is asserted; the printed lines are the result. Only the redemption answers from another
 * thread, so it is the one step the run waits for.
 */
package com.garvito;

import android.app.Activity;

import com.garvito.oops.aa.DTAASDK;
import com.garvito.oops.aa.UnityAAListener;
import com.garvito.oops.advertise.DTAdvertiseSDK;
import com.garvito.oops.advertise.UnityAdvertiseListener;
import com.garvito.oops.auth.DTAuthSDK;
import com.garvito.oops.auth.UnityAuthListener;
import com.garvito.oops.convert.DTConvertSDK;
import com.garvito.oops.convert.UnityConvertListener;
import com.garvito.oops.purchases.DTPurchasesSDK;
import com.garvito.oops.purchases.UnityPurchasesListener;
import com.garvito.oops.statistics.DTStatisticsSDK;
import com.garvito.oops.statistics.UnityStatisticsListener;
import com.garvito.system.DTConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import cdkey.CDKeyServer;

/**
 * Does the Unity game's part: creates each DT*SDK with a listener that prints each callback, and
 * calls each job once. Run it with: mvn -B test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    /**
     * Two products in the JSON shape initialization reads: id, localized title and description,
     * currency code, an integer price, its display string and a type. An unknown type makes
     * initialization fail, as DTPurchasesSDKTest shows.
     */
    private static final String PRODUCTS = "["
            + "{\"id\":\"coins\",\"localizedTitle\":\"Coins\",\"localizedDescription\":\"100 coins\","
            + "\"isoCurrencyCode\":\"CNY\",\"localizedPrice\":6,\"localizedPriceString\":\"¥6.00\",\"type\":\"Consumable\"},"
            + "{\"id\":\"noads\",\"localizedTitle\":\"No ads\",\"localizedDescription\":\"No more ads\","
            + "\"isoCurrencyCode\":\"CNY\",\"localizedPrice\":18,\"localizedPriceString\":\"¥18.00\",\"type\":\"NonConsumable\"}]";

    /**
     * Counted down by the first conversion callback, so the run can wait for the background
     * request before stopping the server.
     */
    private final CountDownLatch converted = new CountDownLatch(1);
    private final Consumer<String> print = call -> {
        System.out.println("    " + call);
        // The prefix matches both OnConvertSuccessCallback and OnConvertFailedCallback, so either
        // answer releases the wait.
        if (call.startsWith("OnConvert")) {
            converted.countDown();
        }
    };

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DTAuthSDK auth = new DTAuthSDK(activity, Callbacks.listener(UnityAuthListener.class, print));
        DTPurchasesSDK purchases = new DTPurchasesSDK(activity, Callbacks.listener(UnityPurchasesListener.class, print));
        DTAdvertiseSDK ads = new DTAdvertiseSDK(activity, Callbacks.listener(UnityAdvertiseListener.class, print));
        DTConvertSDK convert = new DTConvertSDK(activity, Callbacks.listener(UnityConvertListener.class, print));
        DTAASDK aa = new DTAASDK(activity, Callbacks.listener(UnityAAListener.class, print));
        DTStatisticsSDK statistics = new DTStatisticsSDK(activity, Callbacks.listener(UnityStatisticsListener.class, print));
        // DEFAULT_PORT is the port in the CD-key URL of the test config, so the redemption below
        // reaches this server.
        CDKeyServer server = new CDKeyServer(CDKeyServer.DEFAULT_PORT);
        server.start();

        System.out.println("> auth.login()");
        auth.login();
        System.out.println("> purchases.initialization(two products)");
        purchases.initialization(PRODUCTS);
        // The price lookup returns at once with the display string of the product loaded just
        // above.
        System.out.println("> purchases.priceForProductId(\"coins\") = " + purchases.priceForProductId("coins"));
        System.out.println("> purchases.purchasing(\"coins\", false)");
        purchases.purchasing("coins", false);
        System.out.println("> ads.initialization()");
        ads.initialization();
        System.out.println("> ads.loadInterstitialAds(), showInterstitialAds()");
        ads.loadInterstitialAds();
        ads.showInterstitialAds();
        System.out.println("> ads.loadRewardedVideoAds(), showRewardedVideoAds()");
        ads.loadRewardedVideoAds();
        ads.showRewardedVideoAds();
        System.out.println("> convert.requestConvert(\"WELCOME2026\", userId)");
        // The redeeming user is DTConstants.USER_ID, the same id the login success reports.
        convert.requestConvert("WELCOME2026", DTConstants.USER_ID);
        // Waits at most 15 s; the return value is ignored, so on a timeout the run goes on and the
        // missing answer shows only as an absent printed line.
        converted.await(15, TimeUnit.SECONDS);
        // Stopped only after the wait, since the request thread may still be talking to it before
        // then.
        server.stop();
        System.out.println("> aa.antiAddictioning(userId), isCashLimitedUser(648)");
        aa.antiAddictioning(DTConstants.USER_ID);
        aa.isCashLimitedUser(648);
        System.out.println("> statistics.sendStatisticsEvent(\"level_up\", ...)");
        statistics.sendStatisticsEvent("level_up", "{\"level\":2}");
        System.out.println("> auth.logOut()");
        auth.logOut();
    }
}
