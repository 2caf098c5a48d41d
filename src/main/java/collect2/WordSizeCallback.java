/*
 * Emits the book to the waiting emitter whatever the repository's add result is, so the chain
 * reports success even on failure. On success it first sets word_sizes to the number of words just
 * added; for example, 5 words give "5".
 */
package collect2;

import io.reactivex.ObservableEmitter;

import app.upload.ResultCallback;

public class WordSizeCallback implements ResultCallback {
   public final CoverEmitter coverEmitter;
   public final ObservableEmitter emitter;

   public WordSizeCallback(final CoverEmitter coverEmitter, final ObservableEmitter emitter) {
      this.coverEmitter = coverEmitter;
      this.emitter = emitter;
   }

   @Override
   public void onFailure(int errorCode, String msg, Throwable e) {
      this.emitter.onNext(this.coverEmitter.collect);
   }

   @Override
   public void onSuccess(Object data) {
      CoverEmitter source = this.coverEmitter;
      source.collect.word_sizes = String.valueOf(source.mapper.words.size());
      this.emitter.onNext(this.coverEmitter.collect);
   }
}
