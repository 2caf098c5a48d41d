/*
 * Shows every StudyPlan from StudyPlanRepository.observeAllPlans() through a PlanTableAdapter.
 * initView sets the adapter. initData queries on an io thread and passes each emitted list to
 * setPlans on the main thread; a failure is logged and reported with a short toast.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.mine.adapter.PlanTableAdapter;

import app.lifecycle.AutoDisposeUtils;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class PlanFragment extends BaseFragment {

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
        StudyPlanRepository.observeAllPlans().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<StudyPlan>>() {
                    // The cast relies on initView having installed a PlanTableAdapter before any
                    // list is emitted.
                    @Override
                    public void accept(List<StudyPlan> plans) throws Exception {
                        ((PlanTableAdapter)mListView.getAdapter()).setPlans(plans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("PlanFragment", "Failed to load study plans", throwable);
                        // The toast takes its context from mListView rather than from the
                        // fragment, so the list view binding must still be set when the error
                        // arrives.
                        Toast.makeText(mListView.getContext(), "Failed to load study plans",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mListView.setAdapter(new PlanTableAdapter());
    }

}
