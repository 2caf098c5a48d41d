/*
 * Rx error consumer that ignores the throwable and shows a network-error toast; INSTANCE is a
 * shared copy with no fields.
 */
package app.state;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer  implements Consumer<Throwable> {
   public static final ErrorConsumer INSTANCE = new ErrorConsumer();
    @Override
    public final  void accept(Throwable throwable) {
        ToastHelper.showNetworkError();
    }

}
