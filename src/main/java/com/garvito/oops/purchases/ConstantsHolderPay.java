/*
 * String names of the payment dialog's resources: the dialog layout, its confirm, close and two
 * payment-method buttons, the price text view, the resource type "id" and the window style.
 */
package com.garvito.oops.purchases;

/**
 * 支付宝/微信支付相关
 */
public interface ConstantsHolderPay
{
	String DIALOG_CONFIRM_BUTTON = "pay_confirm_id_button";// 点击充值的button
	String DIALOG_ALIPAY_BUTTON = "alipay_pay_id_sel";// 支付宝支付
	String DIALOG_WECHAT_PAY_BUTTON = "wechat_pay_id_sel";// 微信支付
	String DIALOG_PAY_CLOSE_BUTTON = "close_id"; // 关闭按钮
	String DIALOG_PAY = "planform_pay_dialog";
	String DIALOG_PAY_PRICE_TEXT ="pay_price_name";

	String DIALOG_RES_TYPE_ID = "id";
	String DIALOG_STYLE_NAME = "DTSystemDialogWindow";
}
