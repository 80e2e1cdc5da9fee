/*
 * Callback pair that reports whether sending a statistics event succeeded or failed.
 */
package com.garvito.oops.statistics;

public interface UnityStatisticsListener {
    void OnSendStatisticsEventSuccessCallback();

    void OnSendStatisticsEventFailedCallback();
}
