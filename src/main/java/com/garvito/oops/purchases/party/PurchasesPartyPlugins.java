/*
 * Connects a product list and the MiCommplatform payment SDK to a UnityPurchasesListener.
 * initialization stores the activity and listener in static fields and fills the PurchasingInfo
 * table from JSON. purchasing looks a product up in that table and starts payment on the UI
 * thread. It then maps the SDK's result code to a listener callback and reports the order back to
 * the SDK. The price queries read the same table, and every failure leaves as JSON built by the
 * two send helpers.
 */
package com.garvito.oops.purchases.party;

import android.app.Activity;

import com.garvito.oops.InitializeFailure;
import com.garvito.oops.InitializeFailureType;
import com.garvito.oops.purchases.UnityPurchasesListener;
import com.garvito.oops.purchases.purchasing.PayoutDefinition;
import com.garvito.oops.purchases.purchasing.Product;
import com.garvito.oops.purchases.purchasing.ProductFailed;
import com.garvito.oops.purchases.purchasing.PurchaseFailureReason;
import com.garvito.oops.purchases.purchasing.PurchasingInfo;
import com.garvito.utils.Encrypter;
import com.garvito.utils.UtilsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

public class PurchasesPartyPlugins
{
	/**
	 * Set by initialization and read by purchasing and the helpers; they stay null until it runs.
	 */
	private static Activity m_Activity;
	private static UnityPurchasesListener m_Listener;
	/**
	 * Product of the latest purchasing call; the payment callback reads this field when the result
	 * arrives, not a copy taken at request time.
	 */
	private static Product m_Product;

	public static void initialization(Activity activity, String productsJson, UnityPurchasesListener aListener)
	{
		m_Activity = activity;
		m_Listener = aListener;
		// The listener is stored before parsing so that a failure below can still be reported
		// through it.
		try {
			// 解析JSON数组
			JsonArray productsArray  = JsonParser.parseString(productsJson).getAsJsonArray();
			Gson gson = new Gson();
			// Each element becomes one table entry. An element whose type is not a ProductType
			// name, or whose price is fractional, throws; earlier entries stay in the table and
			// the success callback is skipped.
			for (JsonElement productJson : productsArray) {
				// 将JSON对象转换为PayoutDefinition对象
				PayoutDefinition product = gson.fromJson(productJson, PayoutDefinition.class);
				PurchasingInfo.initialization(product);
			}

			m_Listener.OnInitializedCallback();
		}
		catch(Exception e) {
			// Any parse failure, including input that is not a JSON array, is reported as
			// DataUnavailable with the exception message appended.
			sendInitializeFailure("purchases initialization to failed " + e.getMessage(), InitializeFailureType.DataUnavailable);
		}
	}

	public static void purchasingFocus()
	{

	}

	public static void purchasing(final String productId, final boolean isTest)
	{
		// 创建一个在主线程运行的Runnable任务
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				// The lookup runs on the UI thread, and productId must have been loaded by
				// initialization.
				m_Product = PurchasingInfo.GetProductMap().get(productId);
				String definitionId = m_Product.definition.id;
				// The order id is the MD5 of the timestamp, "=" and the product id, so timestamp T
				// and id gems_100 hash "T=gems_100". It is captured so that the later report
				// refers to the same order.
				final String cpOrder = Encrypter.doMD5Encode(UtilsHandler.timestamp() + "=" + definitionId);

				String productCode = definitionId;
				// In test mode the SDK is charged for a fixed product code, while m_Product still
				// holds the requested product, so the callbacks report the requested one.
				if(isTest)
					productCode = "potionpunch2.testpack1";

				MiBuyInfo miBuyInfo = new MiBuyInfo();
				miBuyInfo.setCpOrderId(cpOrder);// 订单号唯一
				miBuyInfo.setProductCode(productCode);
				miBuyInfo.setCount(1);

				// The SDK calls back with one result code; each handled outcome fires one listener
				// callback and then one order report.
				MiCommplatform.getInstance().miUniPay(m_Activity, miBuyInfo, new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {
						switch (code) {
							case 0: // 支付成功
								// On success the serialized Product is sent first, and only then
								// is the order marked delivered.
								String productJson = new Gson().toJson(m_Product);
								m_Listener.OnProcessPurchaseCallback(productJson);
								miReportOrder(cpOrder, true, "发货成功");
								break;
							case -18004: // 支付取消
								sendPurchaseFailedCallback(m_Product, PurchaseFailureReason.UserCancelled, "mi pay failed to cancel");
								miReportOrder(cpOrder, false, "发货失败");
								break;
							case -18003: // 支付失败
								sendPurchaseFailedCallback(m_Product, PurchaseFailureReason.PaymentDeclined, "mi pay failed");
								miReportOrder(cpOrder, false, "发货失败");
								break;
							// This code produces neither a listener callback nor an order report.
							case -18006: // 不做处理
								break;
							// Any other code counts as an Unknown failure and is reported as not
							// delivered.
							default:
								sendPurchaseFailedCallback(m_Product, PurchaseFailureReason.Unknown, "mi pay failed to Unknown");
								miReportOrder(cpOrder, false, "发货失败");
								break;
						}

					}
				});
			}
		};

		// 使用runOnUiThread方法将Runnable提交到主线程执行
		m_Activity.runOnUiThread(myRunnable);
	}

	/**
	 * Tells the SDK whether the goods for cpOrder were delivered, with err as the description; it
	 * is posted to the UI thread like the payment call itself.
	 */
	private static void miReportOrder(final String cpOrder, final boolean delivery, final String err)
	{
		// 创建一个在主线程运行的Runnable任务
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				MiReportOrder order = new MiReportOrder();
				order.setCpOrderId(cpOrder); // 订单号
				order.setDelivery(delivery); // 是否已发货，true代表已发货
				order.setErrMsg(err); // 描述信息
				MiCommplatform.getInstance().miReportOrder(order);
			}
		};
		// 使用runOnUiThread方法将Runnable提交到主线程执行
		m_Activity.runOnUiThread(myRunnable);
	}

	public static void showProductUnavailable(String productId)
	{
		// An unknown id yields a null product, which default Gson leaves out of the failure JSON.
		Product product = PurchasingInfo.GetProductMap().get(productId);
		sendPurchaseFailedCallback(product, PurchaseFailureReason.ProductUnavailable, "show product unabailable");
	}

	public static void restorePurchases()
	{

	}

	public static Boolean checkIfItemOwned(String productId)
	{
		return false;
	}

	public static void restoreSingleItem(String productId)
	{

	}

	/**
	 * This and the next two lookups return an empty string or 0 for an id missing from the table
	 * instead of throwing.
	 */
	public static String priceForProductId(String productId)
	{
		Product product = PurchasingInfo.GetProductMap().get(productId);
		if(product == null)
		{
			return "";
		}
		return product.metadata.localizedPriceString;
	}

	public static int decimalPriceForProductId(String productId)
	{
		Product product = PurchasingInfo.GetProductMap().get(productId);
		if(product == null)
		{
			return 0;
		}
		return product.metadata.localizedPrice;
	}

	public static String currencyCodeForProductId(String productId)
	{
		Product product = PurchasingInfo.GetProductMap().get(productId);
		if(product == null)
		{
			return "";
		}
		return product.metadata.isoCurrencyCode;
	}

	/**
	 * Wraps the message and reason into an InitializeFailure and sends its JSON; m_Listener must
	 * already be set.
	 */
	private static void sendInitializeFailure(String information, InitializeFailureType type)
	{
		Gson gson = new Gson();
		InitializeFailure failure = new InitializeFailure();
		failure.message = information;
		failure.reason = type;

		String failureJson = gson.toJson(failure);
		m_Listener.OnInitializeFailedCallback(failureJson);
	}

	/**
	 * Serializes product, reason and message into a ProductFailed; Gson writes the reason as its
	 * constant name, e.g. "UserCancelled".
	 */
	private static void sendPurchaseFailedCallback(Product product, PurchaseFailureReason type, String information)
	{
		Gson gson = new Gson();
		ProductFailed failure = new ProductFailed();
		failure.product = product;
		failure.reason = type;
		failure.message = information;

		String failureJson = gson.toJson(failure);
		m_Listener.OnPurchaseFailedCallback(failureJson);
	}

	public static void obtainOwnedPurchasesChina()
	{

	}
}
