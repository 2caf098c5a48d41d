/*
 * An RxJava Consumer of kotlin Unit whose accept ignores its argument; INSTANCE is one shared
 * object.
 */
package com.zenritec.recite.utils;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class NoopConsumer implements Consumer<Unit> {
    public final static NoopConsumer INSTANCE = new NoopConsumer();
    @Override
    public void accept(Unit plan) {

    }
}
