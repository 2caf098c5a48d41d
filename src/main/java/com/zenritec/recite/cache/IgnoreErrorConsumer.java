/*
 * Stateless Throwable consumer that discards every error; the shared INSTANCE serves as an RxJava
 * error handler.
 */
package com.zenritec.recite.cache;

import io.reactivex.functions.Consumer;

// 忽略错误
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
