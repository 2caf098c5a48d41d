/*
 * Lists every word from LearnWordRepo.observeAllWords() through a LearningWordAdapter. initView
 * installs the adapter. initData subscribes on an io thread and delivers results on the main
 * thread to setLearningWords, which casts the current adapter and calls setPlans. Failures go to
 * handleError.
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
import com.zenritec.recite.ui.mine.adapter.LearningWordAdapter;

import app.lifecycle.AutoDisposeUtils;
import app.review.LearnWordRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LearningWordFragment extends BaseFragment {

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
        LearnWordRepo.observeAllWords().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(list -> setLearningWords(list),
                        throwable -> handleError(throwable));

    }

    /**
     * Static and without access to the fragment, so a failure is only logged and no message is
     * shown.
     */
    public static void handleError(Throwable throwable) throws Exception {
        Log.e("LearningWordFragment", "Failed to load learning words", throwable);
    }

    /**
     * Passes the emitted raw List uncopied to setPlans; the cast requires the LearningWordAdapter
     * installed by initView.
     */
    private void setLearningWords(List list) throws Exception {
        ((LearningWordAdapter)mListView.getAdapter()).setPlans(list);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mListView.setAdapter(new LearningWordAdapter());
    }

}
