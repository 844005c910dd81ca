package com.appsflyer.internal;

import com.appsflyer.AFLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The task queue. afDebugLog holds the tasks waiting for other kinds and is the lock for
 * afInfoLog, the failed tasks kept for another try; afRDLog holds the running tasks and values
 * the kinds done for good. Tasks and their endings run on the queue's own thread.
 */
public final class AFd1pSDK {
    final List<AFd1qSDK> afDebugLog = new ArrayList<>();
    final List<AFd1qSDK> afInfoLog = new ArrayList<>();
    final Set<AFd1qSDK> afRDLog = ConcurrentHashMap.newKeySet();
    final Set<String> values = ConcurrentHashMap.newKeySet();
    final List<AFd1wSDK> valueOf = new CopyOnWriteArrayList<>();
    private final ExecutorService AFInAppEventType = Executors.newSingleThreadExecutor();

    /**
     * Adds a task; it starts once the kinds it waits for are done.
     */
    public void afErrorLog(AFd1qSDK task) {
        synchronized (afDebugLog) {
            afDebugLog.add(task);
        }
        access$1100(this);
    }

    /**
     * Adds a listener that hears of every finished task.
     */
    public void valueOf(AFd1wSDK listener) {
        valueOf.add(listener);
    }

    /**
     * Starts each waiting task whose awaited kinds are all done.
     */
    static void access$1100(AFd1pSDK queue) {
        synchronized (queue.afDebugLog) {
            for (Iterator<AFd1qSDK> it = queue.afDebugLog.iterator(); it.hasNext(); ) {
                AFd1qSDK task = it.next();
                if (queue.values.containsAll(task.afErrorLog)) {
                    it.remove();
                    queue.afRDLog.add(task);
                    AFLogger.afDebugLog("QUEUE: starting " + task);
                    queue.AFInAppEventType.execute(() -> new AFd1pSDK$4(queue, task, task.afDebugLog()).run());
                }
            }
        }
    }
}
