/*
 * Shared RxJava consumer that shows the network-error toast for whatever it receives, ignoring the
 * error's details.
 */
package share;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        ToastHelper.showNetworkError();
    }
}
