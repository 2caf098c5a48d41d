/*
 * A shared, stateless callback that accepts a Boolean result and does nothing with it.
 */
package app.learn.flow;

import callback.ValueCallback2;

public final class IgnoreResultConsumer implements ValueCallback2<Boolean> {

    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public void accept(Boolean aBoolean) {

    }
}
