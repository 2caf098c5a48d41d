/*
 * Shared singleton consumer that ignores its value and shows the retry network-error toast;
 * toggleCollect passes errors here.
 */
package collect2;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {
   public static final ErrorToastConsumer INSTANCE = new ErrorToastConsumer();

   @Override
   public final void accept(Object value) {
      ToastHelper.showNetworkErrorRetry();
   }
}
