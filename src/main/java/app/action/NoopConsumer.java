package app.action;

import app.base2.ApiResponse;
import app.credit2.CreditManager;
import app.functions.Consumer2;

public final class NoopConsumer implements Consumer2<ApiResponse> {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(ApiResponse response) {
        CreditManager.loadCreditInfo();
    }
}
