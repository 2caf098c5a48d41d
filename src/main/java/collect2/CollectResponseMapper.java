/*
 * Turns the find-or-create reply of the brush collect flow into the book the words were added to.
 * A status-OK reply with a book becomes an Observable built from CoverEmitter, which adds the
 * stored words to that book. Otherwise the mapper shows the server message, or a network-error
 * toast when the message is empty, and emits the reply's data.
 */
package collect2;

import android.text.TextUtils;

import app.collect.CollectBook;
import app.base2.ApiResponse;

import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public class CollectResponseMapper implements Function<ApiResponse<CollectBook>, Observable<CollectBook>> {
   /**
    * Read by CoverEmitter and WordSizeCallback, which add these words and count them.
    */
   public final List words;

   public CollectResponseMapper(final List words) {
      this.words = words;
   }

   @Override
   public Observable<CollectBook> apply(@NotNull ApiResponse<CollectBook> responseBean) throws Exception {
      if (responseBean.isStatusOK() && responseBean.getData() != null) {
         CollectBook data = responseBean.getData();
         return Observable.create(new CoverEmitter(this, data));
      } else {
         if (!TextUtils.isEmpty(responseBean.getMsg())) {
            ToastHelper.showSafely(responseBean.getMsg());
         } else {
            ToastHelper.showNetworkError();
         }

         return Observable.just(responseBean.getData());
      }
   }
}
