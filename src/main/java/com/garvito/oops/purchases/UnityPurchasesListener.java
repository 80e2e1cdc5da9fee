/*
 * Callbacks through which the plugin reports initialization and purchase outcomes; payloads are
 * JSON strings, such as a serialized Product on success or a ProductFailed on failure.
 */
package com.garvito.oops.purchases;

public interface UnityPurchasesListener
{
	void OnInitializedCallback();

	void OnProcessPurchaseCallback(String productJson);

	void OnInitializeFailedCallback(String failureJson);

	void OnPurchaseFailedCallback(String purchaseJson);

	void OnRestoreCompletedCallback(String purchasesJson);
	void OnRestoreFailedCallback(String errorJson);

	void OnObtainOwnedChinaCompletedCallback(String ownedPurchasesJson);
	void OnObtainOwnedChinaFailedCallback();
}
