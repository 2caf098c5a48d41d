/*
 * Receives download events for one book and keeps the fragment's downloading flag in step with
 * them: progress sets it, failure clears it, and success clears it only after the new local path
 * is saved. On success the path is stored on the book, the book row is updated on the IO
 * scheduler, and a toast is shown on the main thread. The subscription is bound to the fragment's
 * lifecycle, so it is dropped if the fragment goes away first.
 */
package com.zenritec.recite.ui.tabmain;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;
import com.zenritec.recite.net.util.DownloadCallback;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

final class BookDownloadCallback extends DownloadCallback<ResponseBody> {
    final ReadFragment fragment;
    final Book book;
    /**
     * Path that downloadBook hands to the downloader along with the URL; it is stored on the book
     * only once the download succeeds.
     */
    private String filePath;

    BookDownloadCallback(ReadFragment fragment, Book book, String filePath) {
        this.fragment = fragment;
        this.book = book;
        this.filePath = filePath;
    }

    @Override
    public final void onProgress(long progress, long max) {
        // Set on each progress tick so that row taps stay blocked while data is arriving.
        fragment.downloading = true;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        LogUtil.debug("onFailure");
        fragment.downloading = false;
    }

    @Override
    public final void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        LogUtil.debug("onSuccess");
        // The path is set on the same Book instance the fragment's list holds, so the saved row
        // and the list entry agree.
        book.setBookPath(filePath);
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public final void subscribe(ObservableEmitter<Long> emitter)
                    throws Exception {
                BookDaoProxy.update(book);
                // The emitted value only marks that the update finished; accept compares it with
                // the same constant before showing the toast.
                emitter.onNext(-100L);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long rt) throws Exception {
                        if (rt == -100L) {
                            ToastHelper.showMessage(fragment.getContext(), "下载成功");
                        }
                        fragment.downloading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable)
                            throws Exception {
                        LogUtil.debug("更新失败");
                        // The flag is cleared on a failed update too, otherwise every row would
                        // stay locked against opening.
                        fragment.downloading = false;
                    }
                });
    }
}
