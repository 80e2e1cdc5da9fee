/*
 * Holds a failure message and reason, which AdvertisePartyPlugins serializes to JSON.
 */
package com.garvito.oops;

public class InitializeFailure {
    public String message;
    public InitializeFailureType reason;
}
