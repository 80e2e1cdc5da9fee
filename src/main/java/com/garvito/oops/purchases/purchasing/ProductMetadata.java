/*
 * Display data of a product: title, description, currency code, an integer price and the price as
 * a display string.
 */
package com.garvito.oops.purchases.purchasing;

public class ProductMetadata
{
	public String localizedTitle;
	public String localizedDescription;
	public String isoCurrencyCode;
	public int localizedPrice;
	public String localizedPriceString;
}
