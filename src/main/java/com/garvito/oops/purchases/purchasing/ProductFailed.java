/*
 * Failure payload serialized by Gson for OnPurchaseFailedCallback: the product, why it failed and
 * a message.
 */
package com.garvito.oops.purchases.purchasing;

public class ProductFailed
{
	public Product product;
	public PurchaseFailureReason reason;
	public String message;
}
