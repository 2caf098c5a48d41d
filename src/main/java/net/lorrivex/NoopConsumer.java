/*
 * A shared, stateless RxJava consumer that accepts an API response of base models and ignores it;
 * callers reuse the single INSTANCE.
 */
package net.lorrivex;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;
import app.base2.BaseModel;

public final class NoopConsumer implements Consumer<ApiResponse<BaseModel>> {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(ApiResponse<BaseModel> balanceResponse) {
        // noop
    }
}
