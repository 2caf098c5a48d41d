/*
 * RxJava Consumer that, whatever value accept receives, reports no result to the search listener
 * given at construction.
 */
package wordselect;

import com.zenritec.recite.ui.helper.WordSearchHelper;

import io.reactivex.functions.Consumer;

/**
 * 出错时的回调：收到 Throwable 后调用 callback.onNoResult()。
 */
public final class ThrowableCallbackConsumer  implements Consumer {
	public final WordSearchHelper.SearchWordListener callback;

	public ThrowableCallbackConsumer(WordSearchHelper.SearchWordListener callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object thr) {
		// The argument is never inspected, so every call ends the same way.
		this.callback.onNoResult();
	}
}
