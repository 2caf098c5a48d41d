/*
 * Lists study plans, led by a learnt-words entry when one exists, as resources to listen to. Plans
 * are read from the database and each becomes a DetailBean whose word count comes from its word
 * book or collection. Rows are shown through ListenPlanAdapter. Tapping a row opens
 * ListenResourceSettingsActivity with that row and the hasPlan flag, then finishes the host
 * activity. bookList is one list instance shared by the adapter and the click handler and is
 * refilled in place on each load.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.db.cedict.WordBookDaoProxy;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.pwrd.baseadapter.BGADivider;
import com.pwrd.baseadapter.OnItemChildClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenPlanFragment extends BaseFragment {
    /**
     * Read from the arguments in initView; it is 5 when the key is absent.
     */
    private int displayType;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private ListenPlanAdapter adapter;

    /**
     * Passed on unchanged to the settings screen when a row is tapped.
     */
    private boolean hasPlan = false;
    /**
     * Shared with the adapter and indexed by the click handler, so it is refilled rather than
     * replaced.
     */
    private ArrayList<DetailBean> bookList = new ArrayList();

    /**
     * The argument keys here must match those read in initView.
     */
    public static ListenPlanFragment newInstance(int displayType, boolean hasPlan) {
        ListenPlanFragment fragment = new ListenPlanFragment();
        Bundle args = new Bundle();
        args.putInt("display_type", displayType);
        args.putBoolean("listen.select.hasPlan", hasPlan);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The disposable is not kept; subscribing just shows the loading dialog.
     */
    private void onLoadStart(final Disposable disposable) {
        showLoadingDialog();
    }
    /**
     * The error state is shown only while the fragment is attached to an activity.
     */
    private void onLoadError(Throwable throwable) {
        if ((BaseActivity)getActivity() != null) {
            ((BaseActivity) getActivity()).showError();
        }
    }
    private void onDataLoaded(List<DetailBean> detailBeanList) {
        // The list the adapter already holds is refilled with the new rows, then the whole list is redrawn.
        bookList.clear();
        bookList.addAll(detailBeanList);
        adapter.setData(bookList);
        adapter.notifyDataSetChanged();
        // showSuccess runs only while attached; in ListenResourceSelectActivity it hides the
        // status layout.
        if ((BaseActivity)getActivity() != null) {
            ((BaseActivity) getActivity()).showSuccess();
        }
    }

    private void loadPlans() {
        // The map step does blocking database and cache reads, which is why it sits before the
        // ioToMain scheduler step.
        PlanDaoProxy.selectAll()
                .map(plans -> {
                    final List<DetailBean> details = new ArrayList<>();
                    // The learnt-words entry, if any, is always the first row.
                    final DetailBean collectData = LifeWordDaoProxy.getLearntData();
                    if (collectData != null) {
                        details.add(collectData);
                    }
                    if (plans != null) {
                        final List<String> bookIdList = new ArrayList<>();
                        final List<String> collectIdList = new ArrayList<>();
                        for (final Plan plan : plans) {
                            // Type 1 means a word book id; any other type is treated as a
                            // collection id. For example, plans of types 1, 2 and 1 give two book
                            // ids and one collection id.
                            if (plan.getBelong_type() == 1) {
                                bookIdList.add(plan.getBelong_id());
                            } else {
                                collectIdList.add(plan.getBelong_id());
                            }
                        }
                        // 查询计划对应的词书、词集
                        final List<WordBook> bookList = WordBookDaoProxy.getAllById(bookIdList);
                        // init must run before observe. If the stream errors, or completes without
                        // emitting, blockingLast throws and the whole load goes to onLoadError.
                        // 阻塞等待本地词集数据就绪
                        CollectCacheDataManager.getInstance().getBookList().blockingLast();
                        // Collections are read only after the cache wait above has returned.
                        final List<Collect> collectList = CollectDaoProxy.getCollectByIds(collectIdList);
                        // id -> 词数
                        final Map<String, Integer> collectIdToCountMap = new HashMap<>();
                        // Book counts go in first. A collection with the same id then overwrites
                        // that count, so the collection's count wins.
                        if (bookList != null) {
                            for (final WordBook book : bookList) {
                                collectIdToCountMap.put(book.getId(), book.getWordCount());
                            }
                        }
                        if (collectList != null) {
                            for (final Collect collect : collectList) {
                                collectIdToCountMap.put(collect.word_list_book_id, collect.getWordCount());
                            }
                        }
                        // Plans become rows in their stored order, after the learnt entry. A plan
                        // whose id has no count in the map keeps the count set by convertByPlan.
                        for (final Plan plan : plans) {
                            final DetailBean detailBean = DetailBean.convertByPlan(plan);
                            if (collectIdToCountMap.containsKey(detailBean.id)) {
                                detailBean.wordCount = collectIdToCountMap.get(detailBean.id);
                            }
                            details.add(detailBean);
                        }
                    }
                    // The list arrives through ioToMain. doFinally hides the dialog on success, on
                    // error and on disposal. The as step binds the subscription to this fragment
                    // through AutoDisposeUtils.
                    return details;
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onLoadStart)
                .doFinally(this::hideLoading)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onDataLoaded, this::onLoadError);
    }
    private void hideLoading(){
        hiddenLoadingDialog();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_listen_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are absent when the fragment is created without newInstance. The fields then
        // keep their defaults: displayType 0 and hasPlan false.
        final Bundle args = getArguments();
        if (args != null) {
            displayType = getArguments().getInt("display_type", 5);
            hasPlan = args.getBoolean("listen.select.hasPlan", false);
        }

        adapter = new ListenPlanAdapter(mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Freezing layout makes the list ignore its own scroll calls and touch scrolling, and
        // nested scrolling is also turned off.
        mRecycler.setLayoutFrozen(true);
        mRecycler.setNestedScrollingEnabled(false);
        // The adapter now holds the same bookList instance that onDataLoaded refills.
        adapter.setData(bookList);
        mRecycler.setAdapter(adapter);
        mRecycler.setVisibility(View.VISIBLE);
        mRecycler.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.word_store_divider));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes bookList, the same rows the adapter shows.
                DetailBean data = bookList.get(position);
                // The chosen resource goes to the listen settings screen (its extras).
                Intent intent = new Intent(getContext(), ListenResourceSettingsActivity.class);
                intent.putExtra("listen.wordbook.detailbean", data);
                intent.putExtra("listen.select.hasPlan", hasPlan);
                app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
                // The host activity is finished once settings opens, so pressing back from
                // settings does not return to this selection.
                getActivity().finish();
            }
        });
    }
    @Override
    public void initData() {
        // The first load runs when the fragment's data is initialised.
        loadPlans();
    }
    @Override
    public void onRetry() {
        // Retry, triggered from the activity's status layout, simply repeats the full load.
        loadPlans();
    }

}
