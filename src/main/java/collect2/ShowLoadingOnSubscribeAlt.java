/*
 * Shows the loading dialog when the context is a BaseActivity; used with doOnSubscribe on
 * collectWords' non-search path, so the Disposable is ignored.
 */
package collect2;

import android.content.Context;

import io.reactivex.functions.Consumer;

public final class ShowLoadingOnSubscribeAlt implements Consumer {
   public final Context context;

   public ShowLoadingOnSubscribeAlt(Context context) {
      this.context = context;
   }

   @Override
   public final void accept(Object value) {
      CollectManager.showLoading(this.context);
   }
}
