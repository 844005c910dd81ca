/*
 * Handles a finished queue task: it logs the outcome, removes the task from afRDLog and passes
 * task and result to each listener in valueOf. On non-SUCCESS with task.values() true, the task
 * goes into afInfoLog; otherwise its values field joins values and access$1100 runs.
 */
package com.appsflyer.internal;

import com.appsflyer.AFLogger;

final class AFd1pSDK$4 implements Runnable {
    private AFd1pSDK queue;
    private AFd1tSDK result;
    private AFd1qSDK task;

    AFd1pSDK$4(AFd1pSDK queue, AFd1qSDK task, AFd1tSDK result) {
        this.queue = queue;
        this.task = task;
        this.result = result;
    }

    public final void run() {
        AFLogger.afDebugLog("QUEUE: execution finished for " + this.task + ", result: " + this.result);
        this.queue.afRDLog.remove(this.task);
        for (AFd1wSDK listener : this.queue.valueOf) {
            listener.valueOf(this.task, this.result);
        }
        // SUCCESS skips the task.values() check, so a successful task never reaches afInfoLog.
        if (this.result == AFd1tSDK.SUCCESS) {
            this.queue.values.add(this.task.values);
            AFd1pSDK.access$1100(this.queue);
            return;
        }
        if (this.task.values()) {
            synchronized (this.queue.afDebugLog) {
                this.queue.afInfoLog.add(this.task);
            }
            // Returning here skips access$1100 and leaves values unchanged for this task.
            return;
        }
        this.queue.values.add(this.task.values);
        AFd1pSDK.access$1100(this.queue);
    }
}
