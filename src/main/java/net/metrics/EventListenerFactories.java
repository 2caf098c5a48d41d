package net.metrics;

import net.lorrivex.TraceEventListener;

import okhttp3.EventListener;

/**
 * Event listener factories for the OkHttp clients. Each call gets its own TraceEventListener, so
 * concurrent calls keep their stages apart; whether a stage is recorded is the trace's own switch.
 */
public final class EventListenerFactories {

    private EventListenerFactories() {
    }

    public static EventListener.Factory create() {
        return call -> TraceEventListener.create();
    }
}
