package com.zenritec.recite.cache;

import ln.g_2;

// 忽略错误
public final class IgnoreErrorConsumer implements g_2<Throwable> {

    /**
     * Shared instance; accept drops every throwable and does nothing.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
