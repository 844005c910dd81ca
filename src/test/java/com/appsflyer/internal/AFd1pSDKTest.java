/*
 * Checks how the queue ends a task by its result. A success, or a failure that is not kept, files
 * the task's kind and starts the task waiting on it. A kept failure is parked in afInfoLog, files
 * nothing and leaves the waiting task unstarted. Each test runs its tasks through run and then
 * checks the queue's lists.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AFd1pSDKTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own queue and its own
     * listeners.
     */
    private final AFd1pSDK queue = new AFd1pSDK();
    /**
     * Listeners run on the queue's thread while the test thread reads, so a concurrent list is
     * used.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private static AFd1qSDK task(String kind, AFd1tSDK result, boolean kept, String... awaited) {
        return new AFd1qSDK(kind, awaited) {
            @Override
            protected AFd1tSDK afDebugLog() {
                return result;
            }

            @Override
            public boolean values() {
                return kept;
            }
        };
    }

    /**
     * Runs first, then second (which waits for first), then a probe; returns once count were heard.
     * Second and the probe may be heard in either order, as first's ending can start second first.
     */
    private AFd1qSDK run(AFd1qSDK first, int count) throws InterruptedException {
        // Both listeners count down, so each finished task counts twice: six means all three tasks
        // ran, and four means only first and the probe did.
        CountDownLatch latch = new CountDownLatch(count);
        queue.valueOf((task, result) -> {
            heard.add(task + " " + result);
            latch.countDown();
        });
        queue.valueOf((task, result) -> latch.countDown());
        AFd1qSDK second = task("second", AFd1tSDK.SUCCESS, false, first.values);
        queue.afErrorLog(first);
        queue.afErrorLog(second);
        // The probe awaits nothing, so it is started at once but runs after first on the queue's
        // single thread.
        queue.afErrorLog(task("probe", AFd1tSDK.SUCCESS, false));
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        return second;
    }

    @Test
    public void successFilesKindAndStartsWaitingTask() throws InterruptedException {
        run(task("first", AFd1tSDK.SUCCESS, false), 6);
        // first is always heard first, because it is handed to the single thread before any other
        // task.
        assertEquals("first SUCCESS", heard.get(0));
        assertEquals(List.of("probe SUCCESS", "second SUCCESS"),
                heard.subList(1, heard.size()).stream().sorted().toList());
        assertTrue(queue.afRDLog.isEmpty());
        assertTrue(queue.values.contains("first"));
        assertTrue(queue.afInfoLog.isEmpty());
    }

    @Test
    public void keptFailureGoesToAfInfoLogAndStartsNothing() throws InterruptedException {
        AFd1qSDK first = task("first", AFd1tSDK.FAILURE, true);
        AFd1qSDK second = run(first, 4);
        // The exact order holds here because second never starts.
        assertEquals(List.of("first FAILURE", "probe SUCCESS"), heard);
        assertEquals(List.of(first), queue.afInfoLog);
        assertFalse(queue.values.contains("first"));
        // second is still waiting, since the kind it awaits was never filed.
        assertEquals(List.of(second), queue.afDebugLog);
        assertFalse(queue.afRDLog.contains(first));
    }

    @Test
    public void otherFailureFilesKindLikeSuccess() throws InterruptedException {
        run(task("first", AFd1tSDK.FAILURE, false), 6);
        assertEquals("first FAILURE", heard.get(0));
        assertEquals(List.of("probe SUCCESS", "second SUCCESS"),
                heard.subList(1, heard.size()).stream().sorted().toList());
        assertTrue(queue.values.contains("first"));
        assertTrue(queue.afInfoLog.isEmpty());
    }
}
