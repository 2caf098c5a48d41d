/*
 * Handles a tap on a whole book row by either opening the reader or fetching the book first. It
 * does nothing while a download is running or when the fragment has no context.
 */
package com.zenritec.recite.ui.tabmain;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.ui.read.ReadBookActivity;
import com.zenritec.recite.utils.BookFileReader;
import com.pwrd.baseadapter.OnRVItemClickListener;

import java.io.File;

final class BookItemClickListener implements OnRVItemClickListener {
    private ReadFragment fragment;

    BookItemClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, final int position) {
        if (fragment.getContext() != null) {
            if (!fragment.downloading) {
                Book book = fragment.books.get(position);
                // Download again unless a local copy with a matching MD5 exists
                if (TextUtils.isEmpty(book.getBookPath()) || TextUtils.isEmpty(book.getMd5())
                        || !new File(book.getBookPath()).exists()
                        || !book.getMd5().equals(BookFileReader.getFileMd5(book.getBookPath()))) {
                    // Any one failed check sends the book to download, for example an empty stored
                    // path or a file whose MD5 differs. downloadBook sets the flag, so further
                    // taps are ignored until the callback clears it, and the user must tap again
                    // to read.
                    fragment.downloadBook(book);
                } else {
                    fragment.downloading = false;
                    ReadBookActivity.start(fragment.getContext(), fragment.books.get(position));
                }
            }
        }
    }
}
