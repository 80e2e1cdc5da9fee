/*
 * Gson target for one element of the products JSON. The field names must match the keys,
 * localizedPrice must be an integer and type must be a ProductType name.
 */
package com.garvito.oops.purchases.purchasing;

public class PayoutDefinition {
    public String id;
    public String localizedTitle;
    public String localizedDescription;
    public String isoCurrencyCode;
    public int localizedPrice;
    public String localizedPriceString;
    public String type;
}
