/*
 * Lists every AnkiData record in a ListView. initView installs an empty AnkiDataAdapter. initData
 * then fetches all words from WordRepository off the main thread and hands the resulting list to
 * that adapter. The root is the shared fragment_table_detail layout, whose column-name wrapper and
 * list view are bound into the two public fields.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.mine.adapter.AnkiDataAdapter;

import app.lifecycle.AutoDisposeUtils;
import app.review.AnkiData;
import app.review.WordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

public class AnkiDataFragment extends BaseFragment {

    @BindView(R.id.column_name_wrapper)
    public LinearLayout mNameWraper;

    @BindView(R.id.list_view)
    public ListView mListView;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_table_detail;
    }

    @Override
    public void initData() {
        // The query runs on an io thread and its list arrives on the main thread, where the
        // adapter may be touched. Placing subscribeOn after observeOn does not change which thread
        // the query runs on.
        WordRepository.getAllWordsAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<AnkiData>>() {
                    // The cast assumes initView has already installed an AnkiDataAdapter; with no
                    // adapter or a different one, this callback throws.
                    @Override
                    public void accept(List<AnkiData> reviewWordList) throws Exception {
                        ((AnkiDataAdapter)mListView.getAdapter()).setPlanList(reviewWordList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("AnkiDataFragment", "Failed to load learn data", throwable);
                    }
                });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mListView.setAdapter(new AnkiDataAdapter());
    }

}
