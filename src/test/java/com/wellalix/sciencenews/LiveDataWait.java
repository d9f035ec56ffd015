package com.wellalix.sciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Observes a LiveData as a screen does and runs the main looper until a value passes the test. */
public final class LiveDataWait {

    public static <T> T until(LiveData<T> liveData, Predicate<T> done) {
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        liveData.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = last.get();
                if (value != null && done.test(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            liveData.removeObserver(observer);
        }
        throw new AssertionError("no value passed the test in time; last value: " + last.get());
    }

    private LiveDataWait() {
    }
}
