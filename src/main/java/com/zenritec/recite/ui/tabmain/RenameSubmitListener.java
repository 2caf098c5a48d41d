/*
 * Applies a name typed into the rename dialog to one book. Off the main thread it sets the name
 * and updates the database row, then on the main thread it redraws that row in the adapter. An
 * empty name, or one equal to the current name, ends the stream with an error that the error
 * consumer ignores, so the book is left unchanged.
 */
package com.zenritec.recite.ui.tabmain;

import android.text.TextUtils;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;
import com.zenritec.recite.utils.BookDialogs.OnSubmitListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

final class RenameSubmitListener implements OnSubmitListener {
    final ReadFragment fragment;
    final Book book;
    final int position;

    RenameSubmitListener(final ReadFragment fragment, final Book book, final int position) {
        this.fragment = fragment;
        this.book = book;
        this.position = position;
    }

    @Override
    public final void onSubmit(final String name) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (!TextUtils.isEmpty(name) && !book.getBookName().equals(name)) {
                    // The in-memory book is changed before the update, so the row shows the new
                    // name when it is redrawn.
                    book.setBookName(name);
                    emitter.onNext(BookDaoProxy.update(book));
                    emitter.onComplete();
                } else {
                    emitter.onError(new RuntimeException("unable to edit empty name!"));
                }
            }
        })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer number) throws Exception {
                        // Only the row at the stored position is redrawn, and the update count is
                        // not used.
                        fragment.bookAdapter.notifyItemChanged(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // do nothing
                    }
                });
    }
}
