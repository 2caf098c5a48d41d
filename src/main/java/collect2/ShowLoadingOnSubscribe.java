/*
 * Shows the loading dialog when the context is a BaseActivity; used with doOnSubscribe in
 * collectWords, so the Disposable argument is ignored.
 */
package collect2;

import android.content.Context;

import io.reactivex.functions.Consumer;

public final class ShowLoadingOnSubscribe implements Consumer {
   public final Context context;

   public ShowLoadingOnSubscribe(Context context) {
      this.context = context;
   }

   @Override
   public final void accept(Object value) {
      CollectManager.showLoading(this.context);
   }
}
