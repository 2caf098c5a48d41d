/*
 * Shows the user's saved books in a list and toggles between that list and an empty placeholder.
 * Books are loaded from the database at start and again when a book-added event arrives. Row taps,
 * row menus and downloads are handled by small listener classes in this package that reach into
 * the fragment's package-private book list, adapter and downloading flag. The flag is set when a
 * download starts and cleared by the download callback, and while it is set the row listeners
 * refuse to open a book.
 */
package com.zenritec.recite.ui.tabmain;

import android.os.Bundle;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.net.BookAddedEvent;
import com.zenritec.recite.net.FileDownloader2;
import com.zenritec.recite.ui.read.FileSelectorActivity;
import com.zenritec.recite.ui.read.adapter.BooksAdapter;
import com.zenritec.recite.utils.BookDialogs;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.upload_book)
    ImageView uploadFile;

    @BindView(R.id.empty_view)
    View mEmptyView;
    
    BooksAdapter bookAdapter;

    /**
     * List handed to the adapter by loadBooks and refilled in place there, so the instance stays
     * the same.
     */
    List<Book> books = new ArrayList<>();

    /**
     * A single flag for all books, so one running download blocks opening any of them; volatile so
     * writes from download callbacks are seen by the click listeners.
     */
    volatile boolean downloading = false;

    // The "move to top" option is disabled when the book already is first or alone
    void showBookMenu(int position) {
        // For example, position 0 of three books or any position of a single book gives isTop
        // true.
        boolean isTop = books.size() <= 1 || position <= 0;
        BookDialogs.createMenuDialog(getContext(), isTop, new RenameBookClickListener(this, position),
                new MoveToTopClickListener(this, position), new DeleteBookClickListener(this, position)).show();
    }

    void downloadBook(Book book) {
        downloading = true;
        Context context = getContext();
        String bookName = book.getBookName();
        // Built from the app's external downloads directory plus a book subfolder, e.g. a book
        // named Poems maps to .../book/Poems.txt.
        String localFilePath = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/book/" + bookName + ".txt";
        FileDownloader2.download(localFilePath, book.getDownloadUrl(),
                new BookDownloadCallback(this, book, localFilePath));
    }

    void showRenameDialog(int position) {
        Book book = books.get(position);
        BookDialogs.createRenameDialog(getContext(), new RenameSubmitListener(this, book, position)).show();
    }

    /**
     * Shows the placeholder and hides the upload button when the adapter holds no data, and the
     * reverse otherwise; called at init, after each load and after a delete.
     */
    final void updateEmptyView() {
        if (bookAdapter.getData() == null || bookAdapter.getData().isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            uploadFile.setVisibility(View.GONE);
        } else {
            uploadFile.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }


    private void loadBooks() {
        BookDaoProxy.getAllBook().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<Book>>() {
                    @Override
                    public final void accept(List<Book> books1) throws Exception {
                        books.clear();
                        books.addAll(books1);
                        bookAdapter.setData(books);
                        updateEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // A failed load only logs, and the list keeps what it held before.
                        LogUtil.debug("获取失败");
                    }
                });
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_read;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bookAdapter = new BooksAdapter(mRecycler);
        bookAdapter.setOnItemChildClickListener(new BookItemChildClickListener(this));
        bookAdapter.setOnRVItemClickListener(new BookItemClickListener(this));

        mRecycler.setAdapter(bookAdapter);

        // Runs before the load so the placeholder shows while the list is still empty.
        updateEmptyView();

        loadBooks();
    }

    @Override
    public final void initData() {
        
    }


    /**
     * Both the upload button and the empty placeholder open the file picker; the binding class
     * wires both views here.
     */
    @OnClick({R.id.upload_book, R.id.empty_view})
    void onViewClick(View v) {
        FileSelectorActivity.start(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBookList(BookAddedEvent event) {
        // Any non-null event triggers a full reload from the database rather than inserting one
        // row.
        if (event != null) {
            loadBooks();
        }
    }
}
