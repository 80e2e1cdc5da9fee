/*
 * Holds the static product table keyed by product id, filled either from a ProductConfig.xml asset
 * or one PayoutDefinition at a time. Both loaders go through SetProductDetail, which builds a
 * fresh Product from SetDefinition and SetMetadata and puts it in the map. A repeated id therefore
 * replaces the earlier entry. GetProductMap returns the live map, which is null until one of the
 * loaders has run.
 */
package com.garvito.oops.purchases.purchasing;

import android.content.Context;

import com.garvito.utils.LogDebug;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class PurchasingInfo
{
	/**
	 * Scratch fields that hold only the latest objects built; the map keeps its own reference to
	 * each product.
	 */
	private static Product _product;
	private static ProductDefinition _definition;
	private static ProductMetadata _metadata;
	private static HashMap<String, Product> productMap;

	/**
	 * Starts a new map on each call, dropping any products loaded before.
	 */
	public static void initialization(Context context)
	{
		productMap = new HashMap<String, Product>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 不展开实体引用
		dbf.setExpandEntityReferences(false);

		try
		{
			//在assets下添加ProductConfig.xml
			String fileName = "ProductConfig.xml";
			InputStream in = context.getAssets().open(fileName);
			DocumentBuilder builder = dbf.newDocumentBuilder();
			//解析
			Document document = builder.parse(in);
			//根据归档名获取指定节点列表
			NodeList arrays = document.getElementsByTagName("values");
			// The i-th ID, Title, Description, Type, LocalizedPrice, CurrencyCode and Price
			// elements are taken together as one product. The count comes from the values
			// elements, so each tag must appear once per values element.
			for (int i = 0; i < arrays.getLength(); i++) {
				String _ID = document.getElementsByTagName("ID").item(i).getFirstChild().getNodeValue();
				String _Title = document.getElementsByTagName("Title").item(i).getFirstChild().getNodeValue();
				String _Description = document.getElementsByTagName("Description").item(i).getFirstChild().getNodeValue();
				String _Type = document.getElementsByTagName("Type").item(i).getFirstChild().getNodeValue();
				String _LocalizedPrice = document.getElementsByTagName("LocalizedPrice").item(i).getFirstChild().getNodeValue();
				String _CurrencyCode = document.getElementsByTagName("CurrencyCode").item(i).getFirstChild().getNodeValue();
				// Price must be plain integer text: "6" works, but "6.00" throws
				// NumberFormatException.
				int _Price = Integer.valueOf(document.getElementsByTagName("Price").item(i).getFirstChild().getNodeValue());
				SetProductDetail(_ID, _Title, _Description, _Type, _LocalizedPrice, _CurrencyCode, _Price);
			}
		}
		catch (Exception e)
		{
			// Any failure stops the loop and is only logged, so products read before it stay in
			// the map and the rest are missing.
			LogDebug.e("抛出错误：" + e.getMessage());
		}
	}

	/**
	 * Adds or replaces one entry without clearing the map, so repeated calls accumulate; the map
	 * is created on first use.
	 */
	public static void initialization(PayoutDefinition definition)
	{
		if(productMap == null)
			productMap = new HashMap<String, Product>();

		// localizedPriceString and localizedPrice end up in the metadata fields of the same names,
		// and definition.type must be a ProductType name.
		SetProductDetail(definition.id,
				definition.localizedTitle,
				definition.localizedDescription,
				definition.type,
				definition.localizedPriceString,
				definition.isoCurrencyCode,
				definition.localizedPrice);
	}

	/**
	 * Returns the field itself rather than a copy, so callers see later loads and can change the
	 * table.
	 */
	public static HashMap<String, Product> GetProductMap()
	{
		return productMap;
	}


	/**
	 * Builds a new Product on every call, so entries never share objects; HashMap accepts a null
	 * or duplicate _productID, and a duplicate replaces the old entry.
	 */
	private static void SetProductDetail(String _productID,
										 String _localizedTitle,
										 String _localizedDescription,
										 String _type,
										 String _localizedPriceString,
										 String _isoCurrencyCode,
										 int _localizedPrice)
	{
		if(_product != null)
		{
			_product = null;
		}
		_product = new Product();
		_product.definition = SetDefinition(_productID, _type);
		_product.metadata	= SetMetadata(_localizedPriceString, _localizedTitle, _localizedDescription, _isoCurrencyCode, _localizedPrice);
		productMap.put(_productID, _product);
	}

	private static ProductDefinition SetDefinition(String id, String _type)
	{
		if(_definition != null)
		{
			_definition = null;
		}
		_definition = new ProductDefinition();
		_definition.id = id;
		// valueOf needs an exact, case-sensitive constant name: "Consumable" works, "consumable"
		// throws IllegalArgumentException, and a null type throws NullPointerException. Either
		// exception ends the current load.
		_definition.type = ProductType.valueOf(_type);
		return _definition;
	}

	private static ProductMetadata SetMetadata(String localizedPriceString, String localizedTitle,
											   String localizedDescription, String isoCurrencyCode, int localizedPrice)
	{
		if(_metadata != null)
		{
			_metadata = null;
		}
		_metadata = new ProductMetadata();

		_metadata.localizedPriceString = localizedPriceString;
		_metadata.localizedTitle = localizedTitle;
		_metadata.localizedDescription = localizedDescription;
		_metadata.isoCurrencyCode = isoCurrencyCode;
		_metadata.localizedPrice = localizedPrice;
		return _metadata;
	}
}
