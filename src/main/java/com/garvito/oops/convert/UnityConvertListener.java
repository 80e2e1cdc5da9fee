/*
 * Receives either the returned products as a JSON array or a bare failure signal with no detail.
 */
package com.garvito.oops.convert;

public interface UnityConvertListener {
    void OnConvertSuccessCallback(String products);

    void OnConvertFailedCallback();
}
