/*
 * Reasons carried by a ProductFailed and serialized by name; purchasing and showProductUnavailable
 * use UserCancelled, PaymentDeclined, ProductUnavailable and Unknown.
 */
package com.garvito.oops.purchases.purchasing;

public enum PurchaseFailureReason
{
	PurchasingUnavailable,				//内购不可用(此设备可以或应用程序不允许应用内购)
	ExistingPurchasePending,			//商品待购 (现有购买项目被锁定)
	ProductUnavailable,					//商品不可用
	SignatureInvalid,					//签名验证
	UserCancelled,						//用户取消
	PaymentDeclined,					//付款被拒绝
	DuplicateTransaction,				//用户试图购买订单未完成
	Unknown								//未知
}
