/*
 * Deletes the book at a fixed list position from the database on the IO scheduler, then on the
 * main thread removes that row from the adapter and refreshes the empty view. The position is
 * captured when the menu is built, and the book is looked up when the click happens.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

final class DeleteBookClickListener implements android.view.View.OnClickListener {
    final ReadFragment fragment;
    final int position;

    DeleteBookClickListener(ReadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Read before the async work, so the delete targets the entry at this position at click
        // time.
        final Book book = fragment.books.get(position);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(BookDaoProxy.delete(book));
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) throws Exception {
                        // The delete's returned count is ignored; the row is removed by the
                        // captured position.
                        fragment.bookAdapter.removeItem(position);
                        fragment.updateEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
