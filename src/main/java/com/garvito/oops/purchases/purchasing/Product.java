/*
 * Pairs a product's definition and metadata; it is serialized whole as the success payload and
 * inside failure payloads.
 */
package com.garvito.oops.purchases.purchasing;

public class Product
{
	public ProductDefinition definition;
	public ProductMetadata	metadata;
}
