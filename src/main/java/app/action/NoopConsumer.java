/*
 * Shared success callback for Rx streams that ignores the response and reloads credit info through
 * CreditManager each time it fires.
 */
package app.action;

import app.base2.ApiResponse;
import app.credit2.CreditManager;
import io.reactivex.functions.Consumer;

public final class NoopConsumer implements Consumer<ApiResponse> {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(ApiResponse response) {
        CreditManager.loadCreditInfo();
    }
}
