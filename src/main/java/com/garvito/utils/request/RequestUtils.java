/*
 * Sends form POSTs in the background and reports the outcome through a RequestListener. Each call
 * to request starts its own thread. That thread opens an HttpURLConnection, writes the body built
 * by encodeParams and, on status 200, reads the reply with readAll. Every path ends by
 * disconnecting. Nothing is shared between calls, so concurrent requests do not affect each other.
 */
package com.garvito.utils.request;

import android.content.Context;

import com.garvito.utils.LogDebug;
import com.garvito.utils.request.listener.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class RequestUtils {

    /**
     * Used for both connecting and reading, so a silent server makes a request fail after about 10
     * s in either phase and report ERROR_IO.
     */
    private static final int TIMEOUT_MILLIS = 10000;
    /**
     * Passed to onFail when no HTTP status was had, such as when the server cannot be reached.
     */
    public static final int ERROR_IO = -1;

    /**
     * POSTs the params form-encoded in UTF-8 on a thread of its own, since Android forbids network
     * on the main thread. The body of an HTTP 200 goes to onSuccess; any other status, or an I/O
     * error, to onFail, from that thread.
     */
    public static void request(Context context, final String url, final Map<String, String> params, final RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    // Must be set before getOutputStream; without it the connection refuses to
                    // take a request body.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(encodeParams(params).getBytes("UTF-8"));
                    out.close();

                    // Blocks until the status line arrives or the read timeout passes; a timeout
                    // throws and so ends in the catch below.
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        listener.onSuccess(readAll(connection.getInputStream()));
                    } else {
                        // getResponseMessage is the reason phrase of the status line, for example
                        // "Not Found" with 404, and may be null if the server sent none.
                        listener.onFail(status, connection.getResponseMessage());
                    }
                } catch (Exception e) {
                    LogDebug.e("request " + url + " failed: " + e.getMessage());
                    listener.onFail(ERROR_IO, e.toString());
                } finally {
                    // connection stays null when the URL cannot be built or opened, so there is
                    // nothing to release.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in the map's iteration order; a null value is
     * sent as an empty one, so {a=1, b=x y} gives a=1&b=x+y. A null map throws, which request
     * reports through onFail.
     */
    private static String encodeParams(Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
            body.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    /**
     * Collects the whole stream before decoding, so a multi-byte UTF-8 character split across two
     * 4096-byte reads still decodes whole.
     */
    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
