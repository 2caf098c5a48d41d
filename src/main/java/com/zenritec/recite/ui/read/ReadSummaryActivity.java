/*
 * Shows a summary after a reading session: the book's cover and title, the session length in
 * hours, minutes and seconds, and a list of new words. The book, carrying its read time, comes in
 * as an intent extra. initData loads the word list off the main thread, and both the adapter and
 * the play-button handler use that list. Tapping a row opens the word's detail page; tapping its
 * play control plays the word's audio through the focus player.
 */
package com.zenritec.recite.ui.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.collect.CollectDialogHelper;
import com.zenritec.recite.ui.dic.WordDetailActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.read.adapter.NewWordAdapter;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.TitleBar;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnRVItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReadSummaryActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.cover)
    SimpleDraweeView mBookCover;
    @BindView(R.id.book_title)
    TextView mBookTitle;
    @BindView(R.id.read_time)
    TextView mReadTime;
    @BindView(R.id.new_word)
    TextView mNewWord;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private Book book = new Book();
    NewWordAdapter adapter;
    /**
     * Replaced whole when the list loads; the play handler indexes it by row position, so it must
     * stay the same list as the adapter's data.
     */
    List<Word> words = new ArrayList<>();

    /**
     * The read time is written onto the passed book object itself before it is put into the extra.
     */
    public static void start(Context context, Book book, long readTime) {
        Intent intent = new Intent(context, ReadSummaryActivity.class);
        book.setReadTime(readTime);
        intent.putExtra("book", book);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_read_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setTitle("阅读小结");
        mTitle.setLeftImageClickListener(v -> onBackClick(v));
        if (getIntent() != null) {
            // The book extra is needed here: its read time, name and cover URL are used at once.
            book = (Book) getIntent().getSerializableExtra("book");
            formatReadTime(mReadTime,book.getReadTime());
            mBookTitle.setText(book.getBookName());
            mBookCover.setImageURI(book.getCoverUrl());
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewWordAdapter(mRecycler);
        mRecycler.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup rvGroup, View itemView, int position) {
                // Row clicks read the adapter's data and play clicks read the words field; after
                // initData both refer to the same list.
                WordDetailActivity.start(ReadSummaryActivity.this, adapter.getItem(position).getWord(), 5);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup rvGroup, View itemView, int position) {
                if (itemView.getId() == R.id.play) {
                    TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(words.get(position), 0));
                }
            }
        });

    }

    /**
     * Cuts milliseconds to whole seconds, then splits them: 3725000 ms is 3725 s, giving 1 hour
     * with 125 s left, then 2 minutes and 5 seconds. Hours and minutes are shown only when
     * non-zero, and seconds always.
     */
    private void formatReadTime(TextView mReadTime, long readTime) {
        readTime /= 1000;
        int hour = (int) (readTime / 3600);
        int left = (int) (readTime - hour * 3600);
        int minute = left / 60;
        left = left - minute * 60;
        StringBuilder builder = new StringBuilder();
        builder.append("阅读");
        if (hour > 0) {
            builder.append(hour).append("时");
        }
        if (minute > 0) {
            builder.append(minute).append("分");
        }
        builder.append(left).append("秒");
        mReadTime.setText(builder.toString());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initData() {
        // A failure is only logged, so the list stays empty.
        CollectDialogHelper.getNewWords().compose(RxSchedulers.ioToMain()).subscribe((wordList) -> {
            words = wordList;
            adapter.setData(words);

        }, throwable -> LogUtil.error("获取生词列表失败 ：" + throwable.getMessage()));
    }
}
