/*
 * Checks code redemption end to end against a local HTTP server. requestConvert answers from a
 * background thread, so callbacks go into a blocking queue, and each check waits for the next
 * entry.
 */
package com.garvito.oops.convert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvito.Callbacks;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cdkey.CDKeyServer;

@RunWith(RobolectricTestRunner.class)
public class DTConvertSDKTest {

    /**
     * Thread-safe, because callbacks are added from the request thread while the test thread
     * polls.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    private DTConvertSDK convert;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        convert = new DTConvertSDK(activity, Callbacks.listener(UnityConvertListener.class, calls::add));
    }

    @Test
    public void validCodeGivesItsProductsOnce() throws Exception {
        // the test DTConfig.xml points the library at this port
        CDKeyServer server = new CDKeyServer(CDKeyServer.DEFAULT_PORT);
        // The try/finally below stops the server even when an assertion fails, freeing the port
        // for later tests.
        server.start();
        try {
            convert.requestConvert("WELCOME2026", "user-1");
            String success = nextCall();
            // Success carries a JSON array of products, each with name, count and type, in the
            // order the server lists them for the code.
            JSONArray products = new JSONArray(success.substring("OnConvertSuccessCallback:".length()));
            assertEquals(2, products.length());
            assertEquals("coin", products.getJSONObject(0).getString("name"));
            assertEquals(500, products.getJSONObject(0).getInt("count"));
            assertEquals("currency", products.getJSONObject(0).getString("type"));
            assertEquals("potion", products.getJSONObject(1).getString("name"));

            // A second redemption of the same code fails, because the server remembers used codes
            // while it runs.
            convert.requestConvert("WELCOME2026", "user-1");
            assertEquals("OnConvertFailedCallback", nextCall());
            // An unknown code gives the same bare failure callback, so the listener cannot tell it
            // from a used code.
            convert.requestConvert("NOSUCHCODE", "user-1");
            assertEquals("OnConvertFailedCallback", nextCall());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noServerFails() throws Exception {
        // With no server listening the POST cannot connect, and the failure callback is recorded.
        convert.requestConvert("WELCOME2026", "user-1");
        assertEquals("OnConvertFailedCallback", nextCall());
    }

    private String nextCall() throws InterruptedException {
        // Returns null after 15 s, so a missing callback fails the following assert instead of
        // hanging the test.
        return calls.poll(15, TimeUnit.SECONDS);
    }
}
