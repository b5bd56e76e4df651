package com.pelratra.android.common.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBus extends Bus {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public EventBus(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    /**
     * Override post method to make each event are posted in main thread.
     * This guarantee that views ui won't crash because of event which are posted,
     * in a different thread
     */
    @Override
    public void post(Object event) {
        // On the main thread the event is dispatched at once; from other threads it is queued to
        // the main looper, so delivery happens after post() returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThread.post(() -> super.post(event));
        }
    }

    @Override
    public void register(Object object) {
        // Registration failures are printed, not thrown, so the caller gets no exception.
        try {
            super.register(object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
