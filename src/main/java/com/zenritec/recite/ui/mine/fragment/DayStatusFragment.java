/*
 * Lists all DayStatus records in the shared table layout. initView installs an empty
 * DayStatusAdapter. initData subscribes to DayStatusManager.observeAllStatuses() on an io thread
 * and passes each emitted list to that adapter on the main thread.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.mine.adapter.DayStatusAdapter;

import app.lifecycle.AutoDisposeUtils;
import app.daystatus.DayStatus;
import app.daystatus.DayStatusManager;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DayStatusFragment extends BaseFragment {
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
        // Errors are only logged, with no toast or retry, so the list keeps whatever the adapter
        // already held.
        DayStatusManager.observeAllStatuses().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<DayStatus>>() {
                    // Each emitted list goes to setPlanList; the cast depends on initView having
                    // installed a DayStatusAdapter first.
                    @Override
                    public void accept(List<DayStatus> plans) throws Exception {
                        ((DayStatusAdapter)mListView.getAdapter()).setPlanList(plans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("DayStatusFragment", "Failed to load day statuses", throwable);
                    }
                });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mListView.setAdapter(new DayStatusAdapter());
    }
}
