/*
 * Callback pair for a request: onSuccess takes the body of an HTTP 200; onFail takes an HTTP
 * status or ERROR_IO, with a message.
 */
package com.garvito.utils.request.listener;

/**
 * Receives the answer of RequestUtils.request, on the worker thread that made the request.
 */
public interface RequestListener {
    void onSuccess(String result);

    void onFail(int code, String error);
}
