/*
 * Instance front end that forwards every call unchanged to the static methods of
 * PurchasesPartyPlugins. That class keeps its activity, listener and product table in static
 * fields, so all instances share one state. initialization must run before purchasing or any
 * lookup, because it stores the activity and listener that the later calls use.
 */
package com.garvito.oops.purchases;

import android.app.Activity;

import com.garvito.oops.purchases.party.PurchasesPartyPlugins;

public class DTPurchasesSDK
{
	private final Activity activity;
	private final UnityPurchasesListener listener;

	public DTPurchasesSDK(final Activity act, final UnityPurchasesListener aListener)
	{
		this.activity = act;
		this.listener = aListener;
	}

	/**
	 * The activity and listener are handed over here only, and later calls rely on them being
	 * stored.
	 */
	public void initialization(String productsJson)
	{
		PurchasesPartyPlugins.initialization(this.activity, productsJson, this.listener);
	}

	public void purchasingGameFocus()
	{
		PurchasesPartyPlugins.purchasingFocus();
	}

	public void purchasing(String productId, boolean isTest)
	{
		PurchasesPartyPlugins.purchasing(productId, isTest);
	}

	public void showProductUnavailable(String productId)
	{
		PurchasesPartyPlugins.showProductUnavailable(productId);
	}

	public void restorePurchases()
	{
		PurchasesPartyPlugins.restorePurchases();
	}

	public Boolean checkIfItemOwned(String productId)
	{
		return PurchasesPartyPlugins.checkIfItemOwned(productId);
	}

	public void restoreSingleItem(String productId)
	{
		PurchasesPartyPlugins.restoreSingleItem(productId);
	}

	public String priceForProductId(String productId)
	{
		return PurchasesPartyPlugins.priceForProductId(productId);
	}

	/**
	 * Returns the whole-number price from the shared product table, or 0 for an unknown id.
	 */
	public int decimalPriceForProductId(String productId)
	{
		return PurchasesPartyPlugins.decimalPriceForProductId(productId);
	}

	public String currencyCodeForProductId(String productId)
	{
		return PurchasesPartyPlugins.currencyCodeForProductId(productId);
	}

	public void obtainOwnedPurchasesChina()
	{
		PurchasesPartyPlugins.obtainOwnedPurchasesChina();
	}
}
