/*
 * Product kinds; the type strings in product data must spell these names exactly, because they are
 * read with valueOf.
 */
package com.garvito.oops.purchases.purchasing;

public enum ProductType
{
	Consumable,		//可消费的
	NonConsumable,	//非消费
	Subscription	//订阅
}
