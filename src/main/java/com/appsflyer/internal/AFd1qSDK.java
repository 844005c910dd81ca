package com.appsflyer.internal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A task of the queue. values is its kind; it starts once every kind in afErrorLog is done.
 */
public abstract class AFd1qSDK {
    public final String values;
    final Set<String> afErrorLog;

    protected AFd1qSDK(String values, String... afErrorLog) {
        this.values = values;
        this.afErrorLog = new HashSet<>(Arrays.asList(afErrorLog));
    }

    /**
     * The task's work.
     */
    protected abstract AFd1tSDK afDebugLog();

    /**
     * Whether a failed run is kept for another try.
     */
    public boolean values() {
        return false;
    }

    @Override
    public String toString() {
        return values;
    }
}
