/*
 * Shared RxJava error consumer that ignores the throwable's type and message and always shows the
 * network-error toast.
 */
package app.errorhandling;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.utils.ToastHelper;

public final class ErrorHandler implements Consumer<Throwable> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final void accept(Throwable e) {
        ToastHelper.showNetworkError();
    }
}
