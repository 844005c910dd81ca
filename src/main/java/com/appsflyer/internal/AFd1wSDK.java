package com.appsflyer.internal;

/**
 * Hears of every task that the queue finishes.
 */
public interface AFd1wSDK {
    void valueOf(AFd1qSDK task, AFd1tSDK result);
}
