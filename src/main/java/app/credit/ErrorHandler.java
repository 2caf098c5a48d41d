/*
 * Shared RxJava error consumer that shows the network error toast for every throwable, whatever
 * its type.
 */
package app.credit;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer<Throwable> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        ToastHelper.showNetworkError();
    }
}
