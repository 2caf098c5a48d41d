package net.lorrivex;

import ln.g_2;

import app.base2.ApiResponse;
import app.base2.BaseModel;

/**
 * Ignores every response and holds no state, so the single INSTANCE can be shared.
 */
public final class NoopConsumer implements g_2<ApiResponse<BaseModel>> {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(ApiResponse<BaseModel> balanceResponse) {
        // noop
    }
}
