/*
 * Lists the reasons an initialization failure can report; advertise setup sends DataUnavailable.
 */
package com.garvito.oops;

public enum InitializeFailureType {
    DataUnavailable,
    Unknown
}
