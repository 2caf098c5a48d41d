/*
 * Singleton consumer that ignores its value and shows the retry network-error toast;
 * toggleCollect's uncollect path uses it for errors.
 */
package collect2;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
   public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

   @Override
   public final void accept(Object value) {
      ToastHelper.showNetworkErrorRetry();
   }
}
