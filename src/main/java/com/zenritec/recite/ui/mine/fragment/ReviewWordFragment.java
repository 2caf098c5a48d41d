/*
 * Lists the PlanWord rows returned by ReviewWordManager.loadAllWords() in a ReviewWordAdapter.
 * initView installs the adapter. initData loads the words on an io thread and passes the list on
 * the main thread to the adapter's setPlans; a failure is only logged, and nothing is passed to
 * the adapter.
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
import com.zenritec.recite.ui.mine.adapter.ReviewWordAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.lifecycle.AutoDisposeUtils;
import app.question.PlanWord;
import app.review.ReviewWordManager;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ReviewWordFragment extends BaseFragment {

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
        // subscribeOn(io) decides where loadAllWords does its work even though it follows
        // observeOn, which only moves the result to the main thread.
        ReviewWordManager.loadAllWords().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<PlanWord>>() {
                    // Casts to ReviewWordAdapter, so initView must have run before the list
                    // arrives.
                    @Override
                    public void accept(List<PlanWord> reviewWordList) throws Exception {
                        ((ReviewWordAdapter)mListView.getAdapter()).setPlans(reviewWordList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("ReviewWordFragment", "Failed to load review words", throwable);
                    }
                });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mListView.setAdapter(new ReviewWordAdapter());
    }

}
