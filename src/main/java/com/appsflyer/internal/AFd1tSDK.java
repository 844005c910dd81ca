package com.appsflyer.internal;

/**
 * The result of a task's run.
 */
public enum AFd1tSDK {
    SUCCESS,
    FAILURE
}
