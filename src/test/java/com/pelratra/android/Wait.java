/*
 * Waits by polling on real time. until checks the condition, idles the main looper, sleeps 20 ms
 * and repeats, failing after 10 seconds. idle and value are built on until. The looper must be run
 * again and again because the io threads post their answers to it.
 */
package com.pelratra.android;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/**
 * Runs the main looper until a condition holds: the app's network calls run on io threads and
 * deliver on the main thread.
 */
public final class Wait {

    public static void until(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Tested after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                // Gives the io threads real time to finish before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted by the last change runs before
        // the caller's asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for the given time, so answers that come in it are handled. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // For example, idle(500) sets end to now plus 500, and until runs the looper about every
        // 20 ms until that time has passed.
        until(() -> System.currentTimeMillis() > end);
    }

    /** Subscribes and waits for the first value; an error fails the test. */
    public static <T> T value(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        // A value and an error land in the same reference. An observable that completes without a
        // value leaves it null, and the wait times out.
        observable.subscribe(result::set, result::set);
        until(() -> result.get() != null);
        // Tells an error apart from a value by its type.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
