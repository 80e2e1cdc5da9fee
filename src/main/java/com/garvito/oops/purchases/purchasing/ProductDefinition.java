/*
 * Identity of a product: its id, which is also its table key, and its ProductType.
 */
package com.garvito.oops.purchases.purchasing;

public class ProductDefinition
{
	public String id;
	public ProductType type;
}
