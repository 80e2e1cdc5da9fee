/*
 * Checks product setup, price lookups, purchase outcomes and order reports. setUp builds the
 * wrapper, sets a pay result that fails, clears the reported orders and loads two products, then
 * clears the recorded calls. Each test therefore starts with products known and nothing recorded.
 * After a purchase the MiCommplatform instance is inspected: lastBuyInfo holds what was sent to be
 * paid, and reportedOrders holds every order report.
 */
package com.garvito.oops.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvito.Callbacks;
import com.garvito.oops.purchases.purchasing.Product;
import com.garvito.oops.purchases.purchasing.PurchasingInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTPurchasesSDKTest {

    /**
     * The two products differ in currency and price, so each lookup can be told apart: noads has
     * localizedPrice 3 but shows "$2.99".
     */
    private static final String PRODUCTS = "["
            + "{\"id\":\"coins\",\"localizedTitle\":\"Coins\",\"localizedDescription\":\"100 coins\","
            + "\"isoCurrencyCode\":\"CNY\",\"localizedPrice\":6,\"localizedPriceString\":\"¥6.00\",\"type\":\"Consumable\"},"
            + "{\"id\":\"noads\",\"localizedTitle\":\"No ads\",\"localizedDescription\":\"No more ads\","
            + "\"isoCurrencyCode\":\"USD\",\"localizedPrice\":3,\"localizedPriceString\":\"$2.99\",\"type\":\"NonConsumable\"}]";

    private final List<String> calls = new ArrayList<>();
    /**
     * One instance serves every test; setUp resets payCode and reportedOrders, the fields the
     * tests depend on.
     */
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private Activity activity;
    private DTPurchasesSDK purchases;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        purchases = new DTPurchasesSDK(activity, Callbacks.listener(UnityPurchasesListener.class, calls::add));
        // A failing pay result by default; a test that wants a paid purchase sets payCode to 0
        // itself.
        mi.payCode = -18003;
        mi.reportedOrders.clear();
        purchases.initialization(PRODUCTS);
        // Drops the OnInitializedCallback from setUp so each test sees only its own calls.
        calls.clear();
    }

    @Test
    public void initializationLoadsTheProductsAndTheirPrices() {
        // Initializing again is allowed and records one more OnInitializedCallback.
        purchases.initialization(PRODUCTS);

        assertEquals(Collections.singletonList("OnInitializedCallback"), calls);
        assertEquals("¥6.00", purchases.priceForProductId("coins"));
        // decimalPriceForProductId gives the integer localizedPrice, 3, not a value parsed from
        // "$2.99".
        assertEquals(3, purchases.decimalPriceForProductId("noads"));
        assertEquals("USD", purchases.currencyCodeForProductId("noads"));
    }

    @Test
    public void badJsonOrUnknownTypeFailsWithDataUnavailable() throws Exception {
        purchases.initialization("not json");
        // The unparseable text and the unknown type "Lifetime" each fail with reason
        // DataUnavailable, one callback apiece.
        purchases.initialization("[{\"id\":\"gift\",\"type\":\"Lifetime\"}]");

        assertEquals(2, calls.size());
        for (String call : calls) {
            assertTrue(call.startsWith("OnInitializeFailedCallback:"));
            // The reason sits in JSON after the first colon of the recorded string.
            assertEquals("DataUnavailable", new JSONObject(call.substring(call.indexOf(':') + 1)).getString("reason"));
        }
    }

    @Test
    public void unknownProductHasNoPrice() {
        // Unknown ids give empty strings and 0, never null.
        assertEquals("", purchases.priceForProductId("unknown"));
        assertEquals(0, purchases.decimalPriceForProductId("unknown"));
        assertEquals("", purchases.currencyCodeForProductId("unknown"));
    }

    @Test
    public void unpaidPurchaseFailsAsDeclinedAndIsReportedNotDelivered() throws Exception {
        // With payCode -18003 the purchase fails as PaymentDeclined. The failure carries the
        // product's definition, and the order is still reported, marked as not delivered.
        purchases.purchasing("coins", false);

        assertEquals(1, calls.size());
        JSONObject failed = new JSONObject(calls.get(0).substring("OnPurchaseFailedCallback:".length()));
        assertEquals("PaymentDeclined", failed.getString("reason"));
        assertEquals("coins", failed.getJSONObject("product").getJSONObject("definition").getString("id"));
        // The pay request used the product's own id as its product code.
        assertEquals("coins", mi.lastBuyInfo.getProductCode());
        assertFalse(lastReport().isDelivery());
    }

    @Test
    public void paidPurchaseIsProcessedAndReportedDelivered() throws Exception {
        mi.payCode = 0;
        // payCode 0 counts as paid: OnProcessPurchaseCallback carries the full product JSON, and
        // the report is marked delivered.
        purchases.purchasing("noads", false);

        assertEquals(1, calls.size());
        JSONObject product = new JSONObject(calls.get(0).substring("OnProcessPurchaseCallback:".length()));
        assertEquals("noads", product.getJSONObject("definition").getString("id"));
        assertEquals("NonConsumable", product.getJSONObject("definition").getString("type"));
        assertEquals("$2.99", product.getJSONObject("metadata").getString("localizedPriceString"));
        assertTrue(lastReport().isDelivery());
    }

    @Test
    public void testPurchasePaysTheTestProduct() {
        // With the test flag set, the pay request uses a fixed test product code instead of
        // "coins".
        purchases.purchasing("coins", true);
        assertEquals("potionpunch2.testpack1", mi.lastBuyInfo.getProductCode());
    }

    @Test
    public void productUnavailableIsReported() throws Exception {
        // Recorded as a purchase failure with reason ProductUnavailable.
        purchases.showProductUnavailable("coins");

        JSONObject failed = new JSONObject(calls.get(0).substring("OnPurchaseFailedCallback:".length()));
        assertEquals("ProductUnavailable", failed.getString("reason"));
    }

    @Test
    public void productConfigXmlIsLoadedFromTheAssets() {
        // Reads the product definitions from a config XML in the test assets, apart from
        // initialization(String); the map is keyed by full product id.
        PurchasingInfo.initialization(activity);

        assertEquals(2, PurchasingInfo.GetProductMap().size());
        Product product = PurchasingInfo.GetProductMap().get("potionpunch2.noads");
        assertEquals("¥18.00", product.metadata.localizedPriceString);
        assertEquals(18, product.metadata.localizedPrice);
        assertEquals("CNY", product.metadata.isoCurrencyCode);
    }

    private MiReportOrder lastReport() {
        // The last entry is the report from the purchase under test, since setUp emptied the list;
        // with no report, get(-1) throws.
        return mi.reportedOrders.get(mi.reportedOrders.size() - 1);
    }
}
