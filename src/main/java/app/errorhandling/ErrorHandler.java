package app.errorhandling;

import rx.Consumer2;

import com.zenritec.recite.utils.ToastHelper;

/**
 * Shared, stateless handler. It shows the network-error toast for every throwable, whatever its
 * type.
 */
public final class ErrorHandler implements Consumer2<Throwable> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final void accept(Throwable e) {
        ToastHelper.showNetworkError();
    }
}
