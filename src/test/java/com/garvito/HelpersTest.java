/*
 * Checks the small helpers against the Robolectric application context: a preferences round trip,
 * values read from the test DTConfig, the MD5 output format, and what JSON parsing returns for bad
 * input.
 */
package com.garvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.garvito.utils.ConfigValueHandler;
import com.garvito.utils.Encrypter;
import com.garvito.utils.JSONParser;
import com.garvito.utils.SPValueHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Robolectric gives each test a fresh application, so values stored by one test are not seen
     * by the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedValueComesBackAndAnUnsetOneIsNull() {
        SPValueHandler.setParamsValue(context, "user", "42");
        assertEquals("42", SPValueHandler.getParamsValue(context, "user"));
        // A key that was never written gives null, not an empty string.
        assertNull(SPValueHandler.getParamsValue(context, "never"));
    }

    @Test
    public void configValuesAreReadFromDTConfigTrimmed() {
        // These literals must match the DTConfig used for tests; editing that file means editing
        // these expectations.
        assertEquals("mi", ConfigValueHandler.getChannelID(context));
        assertEquals("10001", ConfigValueHandler.getGameID(context));
        assertEquals("YOUR_MI_APP_ID", ConfigValueHandler.getMIAppID(context));
        assertEquals("http://127.0.0.1:18731/src/cdKey/fetchServerCDkey.php", ConfigValueHandler.getCDKeyServerURL(context));
    }

    @Test
    public void md5IsLowercaseHexAndEmptyForEmpty() {
        // The digest of "abc" is compared as 32 lowercase hex digits; empty input gives an empty
        // string rather than a digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Encrypter.doMD5Encode("abc"));
        assertEquals("", Encrypter.doMD5Encode(""));
    }

    @Test
    public void badJsonFallsBackToMsgCode111() {
        JSONObject json = JSONParser.buildJSON("not json");
        // Unparseable text still yields a JSONObject: its msg code reads -111 and its data object
        // is present but empty.
        assertEquals(-111, JSONParser.getMsgCode(json));
        assertEquals(0, JSONParser.getDataJSONObject(json).length());
    }
}
