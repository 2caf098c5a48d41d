package com.zenritec.recite.utils;

import ln.g_2;

/**
 * Stateless; accept ignores its argument, so one shared INSTANCE is enough.
 */
public final class NoopConsumer implements g_2<SharedInstance> {
    public final static NoopConsumer INSTANCE = new NoopConsumer();
    @Override
    public void accept(SharedInstance plan) {

    }
}
