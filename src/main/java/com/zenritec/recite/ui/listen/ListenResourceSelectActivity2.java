/*
 * Lets the user pick the word resource and word scope for listening practice. initView takes the
 * chosen resource from the intent and wires the clicks. loadData builds the list of the other
 * resources in the background, then runs checkScopeAndBind on the chosen one to decide what the
 * header shows. The header's learn button and each list item's learn button lead to the scope
 * dialog. Its matches callback filters the words, inserts them, saves the scope and opens the
 * practice screen. selectedResource is shared: loadData reads it to leave that resource out of the
 * list, and showResource and a successful dialog replace it.
 */
package com.zenritec.recite.ui.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.ResourceScopeBean;
import app.wordbook.WordBookOverview;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.resource.DefaultResourceHelper;
import com.zenritec.recite.db.resource.ResourceWordDaoProxy;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.listen.utils.ListenResourceAdapter;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.ListenScopeDialog;
import com.pwrd.baseadapter.OnItemChildClickListener;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.analytics.TrackingHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ListenResourceSelectActivity2 extends BaseActivity {

    /**
     * Compared with BookDetailBean.id to spot the record resource, which gets its own cover, its
     * own scope and time text, and an early check for zero words.
     */
    public static final String RECORD_ID = "id_record";
    public static final String LEARNT_ID = "id_learnt";

    /**
     * These view fields are filled by the generated ListenResourceSelectActivity2_ViewBinding and
     * set back to null when it unbinds.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.icon)
    SimpleDraweeView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.scope)
    TextView mScope;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.learn)
    TextView mLearn;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.divider)
    TextView mDivider;
    @BindView(R.id.rl_divider)
    RelativeLayout rlDivider;
    private ListenResourceAdapter adapter;
    /**
     * The resource shown in the header. It may be null, in which case the header is hidden; it is
     * replaced by showResource and by a successful scope dialog.
     */
    private BookDetailBean selectedResource;


    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the intent carries no extra under this key.
        selectedResource = (BookDetailBean) getIntent().getSerializableExtra("listen.wordbook.detailbean");

        mTitleBar.setTitle("设置练习范围");
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A retry reruns the whole load, including the scope check on the selected resource at its
        // end.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
        // This back action calls finish directly, while the title bar's back button goes through
        // onBackPressed.
        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 1000 ms after the last accepted one are ignored. For example,
                // taps at 5000 and 5800 ms open only one dialog, and a tap at 6100 ms opens
                // another.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastResourceClickTime < 1000) {
                    return;
                }
                lastResourceClickTime = currentTime;

                // false is passed on as the dialog's "isCreate" argument.
                showScopeDialog(selectedResource, false);
            }
        });

        adapter = new ListenResourceAdapter(mRv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final ViewGroup view, final View child, int position) {
                // Only the item's learn button reacts; other child clicks fall through with no
                // effect.
                if (child.getId() == R.id.learn) {
                    long currentTime = System.currentTimeMillis();
                    // This uses its own timestamp, separate from the header's, so a recent header
                    // tap does not block a list tap.
                    if (currentTime - lastItemLearnClickTime < 1000) {
                        return;
                    }
                    lastItemLearnClickTime = currentTime;
                    // 获得正确的列表信息
                    BookDetailBean bead = adapter.getData().get(position);
                    // submitServerIfExist is true and autoBindWhenOk is false. A result code of 0
                    // then opens the scope dialog, and a code of 1 shows a toast instead of
                    // binding.
                    checkScopeAndBind(bead, true, false);
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.color_divider), DensityUtils.dp2px(0.5f),
                DensityUtils.dp2px(96), 0));
        mRv.setAdapter(adapter);

        mDivider.setText(ResourceUtils.getString(R.string.exercise_change_to));
    }

    /**
     * Both timestamps start at 0, so the first tap always passes the 1000 ms check.
     */
    private long lastResourceClickTime = 0;
    private long lastItemLearnClickTime = 0;

    /**
     * Fills the header from the given resource. Passing null clears selectedResource and hides the
     * header and its divider.
     */
    private void showResource(BookDetailBean bead) {
        selectedResource = bead;
        if (bead == null) {
            mRoot.setVisibility(View.GONE);
            rlDivider.setVisibility(View.GONE);
            return;
        }
        mRoot.setVisibility(View.VISIBLE);
        rlDivider.setVisibility(View.VISIBLE);
        mName.setText(selectedResource.name);
        final String coverUrl = selectedResource.coverUrl;
        // Picks the cover in this order: a network URL is loaded from the web; any other non-empty
        // value is mapped to a local drawable through WordUtils; an empty cover uses the record
        // cover for the record resource, else a default cover.
        if (URLUtil.isNetworkUrl(coverUrl)) {
            mIcon.setImageURI(coverUrl);
        } else if (!TextUtils.isEmpty(coverUrl)) {
            mIcon.setActualImageResource(WordUtils.getCoverResId(coverUrl));
        } else if (RECORD_ID.equals(selectedResource.id)) {
            mIcon.setActualImageResource(R.drawable.icon_random_record_cover);
        } else {
            mIcon.setActualImageResource(R.drawable.icon_random_review_default_cover);
        }

        // For the record resource, a null scope or one containing "全部" is shown as today's new
        // and today's reviewed words, and the time is always today. Other scopes show a time range
        // only when null or containing all, familiar or reviewing; otherwise "-".
        if (RECORD_ID.equals(selectedResource.id)) {
            String scope;
            if (selectedResource.scope == null || selectedResource.scope.contains("全部")) {
                scope = "今日新学、今日已复习";
            } else {
                scope = ResourceScopeBean.convertScope(selectedResource.scope);
            }
            mScope.setText("练习范围：" + scope);
            mTvTime.setText("时间范围：今日");
        } else if (selectedResource.scope == null || selectedResource.scope.contains("全部") || selectedResource.scope.contains("已标熟") || selectedResource.scope.contains("复习中")) {
            mScope.setText("练习范围：" + ResourceScopeBean.convertScope(selectedResource.scope));
            mTvTime.setText("时间范围：" + ResourceScopeBean.convertTime(selectedResource.time));
        } else {
            mScope.setText("练习范围：" + ResourceScopeBean.convertScope(selectedResource.scope));
            mTvTime.setText("时间范围：-");
        }
    }

    /**
     * Opens the scope dialog with the resource's current scope, time and id. The dialog reports
     * the user's choice through matches.
     */
    private void showScopeDialog(final BookDetailBean bean, boolean submitToServer) {
        ListenScopeDialog dialog = new ListenScopeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", submitToServer);
        bundle.putString("state", bean.scope);
        bundle.putString("time", bean.time);
        bundle.putString("title", "设置范围");
        bundle.putString("id", bean.id);
        dialog.setArguments(bundle);
        dialog.setListener(new ListenScopeDialog.ScopeListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean matches(final String scope, final String time) {
                // filterScopeWords reads scope and time from the bean, so the new values are
                // written into it first. The old ones are kept to restore if nothing matches.
                String oldScope = bean.scope;
                String oldTime = bean.time;
                bean.scope = scope;
                bean.time = time;
                final List words = ResourceScopeManager.filterScopeWords(bean);

                int total = words.size();
                // With no matching words the bean gets its old scope and time back and nothing is
                // stored. On a non-zero count the new values stay on the bean, even if the later
                // insert fails.
                if (total == 0) {
                    bean.scope = oldScope;
                    bean.time = oldTime;
                } else {
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    // Converting and inserting run inside subscribe, so they
                                    // follow the schedulers set by ioToMain. blockingGet waits
                                    // there for the insert's Boolean result.
                                    List resourceWords = ResourceScopeManager.toResourceWords(words, bean.type);
                                    ResourceWordDaoProxy.dao();
                                    emitter.onNext((Boolean) ResourceWordDaoProxy.insertAll(resourceWords).blockingGet());
                                    emitter.onComplete();
                                }
                            }).doOnSubscribe(d -> showLoadingDialog())
                            .doFinally(() -> hiddenLoadingDialog())
                            .compose(RxSchedulers.ioToMain())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ListenResourceSelectActivity2.this,
                                    Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // A null result and a false result both show the same failure toast.
                            if (aBoolean != null) {
                                if (aBoolean) {
                                    selectedResource = bean;
                                    // The saved scope starts at position 0 and takes its total
                                    // from the filtered word count. For example, 40 matching words
                                    // give current 0 and total 40.
                                    ResourceScopeBean defaultScope = ResourceScopeBean.newBuilder().scope(scope)
                                            .time(time)
                                            .current(0).total(total)
                                            .coverUrl(selectedResource.coverUrl)
                                            .sourceName(selectedResource.name)
                                            .sourceId(selectedResource.id)
                                            .sourceType(selectedResource.type)
                                            .build();
                                    // The scope is stored and the two other slots are reset before
                                    // openGym and finish, so they are in place by the time the
                                    // next screen is launched.
                                    ResourceScopeManager.saveDefaultScope(defaultScope, 32768);
                                    ResourceScopeManager.resetDefaultScope(131072);
                                    ResourceScopeManager.resetDefaultScope(262144);

                                    ActivityModel.openGym(ListenResourceSelectActivity2.this);
                                    finish();
                                } else {
                                    ToastHelper.showMessage(ListenResourceSelectActivity2.this, "操作失败，请重试");
                                }
                            } else {
                                ToastHelper.showMessage(ListenResourceSelectActivity2.this, "操作失败，请重试");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws
                                Exception {
                            ToastHelper.showMessage(ListenResourceSelectActivity2.this, "操作失败，请重试");
                        }
                    });
                }
                // Returned at once, before the background insert finishes. true means only that at
                // least one word matched, not that the insert worked.
                return total > 0;
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 检查学习资源的学习范围
     */
    private void checkScopeAndBind(final BookDetailBean bean, final boolean submitServerIfExist,
                                   final boolean autoBindWhenOk
    ) {
        // createScopeObservable emits the resource together with a result code. On the record
        // resource with wordCount 0, the toast is shown whatever the code is. Otherwise: 0 opens
        // the dialog or binds; 1 binds or shows a toast; -1 clears the header; -2 shows a failure
        // toast; any other code does nothing.
        ResourceScopeManager.createScopeObservable(this,
                bean).compose(RxSchedulers.ioToMain()).doOnSubscribe(
                d -> showLoadingDialog()).doFinally(() -> hiddenLoadingDialog()).as(
                AutoDisposeUtils.bindLifecycle(this)).subscribe(
                new DefaultSubscriber<Pair<BookDetailBean, Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ListenResourceSelectActivity2.this.hiddenLoadingDialog();
                        ToastHelper.showOperationFailed();
                    }

                    @Override
                    public void onNext(Pair<BookDetailBean, Integer> pair) {
                        super.onNext(pair);
                        // This record check comes before the code checks, so an empty record
                        // resource never reaches showResource and the header keeps what it had.
                        if (RECORD_ID.equals(pair.first.id) && pair.first.wordCount == 0) {
                            ToastHelper.showSafely("没有可训练的单词，快去学习吧");
                        } else if (pair.second == 0) {
                            if (submitServerIfExist) {
                                showScopeDialog(pair.first, true);
                            } else {
                                showResource(pair.first);
                            }
                        } else if (pair.second == 1) {
                            if (autoBindWhenOk) {
                                showResource(pair.first);
                            } else {
                                ToastHelper.showSafely("没有筛到单词哦，请重新选择");
                            }
                        } else if (pair.second == -1) {
                            // Clears the header and sets selectedResource to null.
                            showResource(null);
                        } else if (pair.second == -2) {
                            ToastHelper.showOperationFailed();
                        }

                        // The loading dialog opened in loadData is hidden here after the scope
                        // check on success, and in the error consumer below on failure.
                        ListenResourceSelectActivity2.this.hiddenLoadingDialog();
                    }
                });
    }

    /**
     * Shows the loading dialog, which stays up through the follow-on scope check.
     */
    private void loadData() {
        showLoadingDialog();

        // Builds the display list from all plans. The book list and the collect list are fetched
        // with blocking calls inside this mapper.
        Function<List<Plan>, List<BookDetailBean>> function = new Function<List<Plan>,
                List<BookDetailBean>>() {
            @Override
            public List<BookDetailBean> apply(List<Plan> plans) throws Exception {
                //获取电子书列表
                List<WordBookOverview> books = DalviRixManager.getInstance().loadBookListAsync().blockingLast();
                //获取收藏列表
                Observable<List<Collect>> allCollects = CollectCacheDataManager.getInstance().getBookList();
                List<Collect> collectBookDetailBeans = allCollects.blockingLast();

                List<BookDetailBean> bookDetailBeans = new ArrayList<>();

                // All entries, the record and recent ones included, are built only inside this
                // block. A null plan list yields an empty list.
                if (plans != null) {
                    // These maps link each belong id to its position in plans. Type 1 goes to
                    // books and any other type to collects; if an id appears twice, the later
                    // index wins.
                    Map<String, Integer> planBookIndex = new HashMap<>();
                    Map<String, Integer> planCollectIndex = new HashMap<>();
                    int size = plans.size();
                    for (int index = 0; index < size; index++) {
                        Plan plan = plans.get(index);
                        if (plan.getBelong_type() == 1) {
                            planBookIndex.put(plan.getBelong_id(), index);
                        } else {
                            planCollectIndex.put(plan.getBelong_id(), index);
                        }
                    }

                    //需要置顶的列表，按照顺序排序
                    TreeMap<Integer, BookDetailBean> topBookDetailTreeMap = new TreeMap<>();
                    //需要放到尾部的列表，无前后顺序
                    final List<BookDetailBean> bottomBookDetailBeans = new ArrayList<>();
                    final List<BookDetailBean> bottomCollectDetailBeans = new ArrayList<>();
                    BookDetailBean selectedBean = selectedResource;
                    if (books != null) {
                        for (WordBookOverview book : books) {
                            final BookDetailBean bookDetailBean = WordBookOverview.toBookDetail(book);
                            // Leaves out the selected resource, matched on both id and type, so it
                            // is not listed below the header as well. A book with the same id but
                            // a different type is still listed.
                            if (selectedBean == null || !(bookDetailBean.id.equals(selectedBean.id) && bookDetailBean.type == selectedBean.type)) {
                                if (planBookIndex.containsKey(bookDetailBean.id)) {
                                    topBookDetailTreeMap.put(planBookIndex.get(bookDetailBean.id), bookDetailBean);
                                } else {
                                    bottomBookDetailBeans.add(bookDetailBean);
                                }
                            }
                        }
                    }

                    if (collectBookDetailBeans != null) {
                        for (Collect collectBookInfo : collectBookDetailBeans) {
                            final BookDetailBean bookDetailBean = BookDetailBean.convertByBookDetailInfo(collectBookInfo);
                            if (selectedBean == null || !(bookDetailBean.id.equals(selectedBean.id) && bookDetailBean.type == selectedBean.type)) {
                                if (planCollectIndex.containsKey(bookDetailBean.id)) {
                                    topBookDetailTreeMap.put(planCollectIndex.get(bookDetailBean.id), bookDetailBean);
                                } else {
                                    bottomCollectDetailBeans.add(bookDetailBean);
                                }
                            }
                        }
                    }

                    // 随机复习放在第一个
                    final BookDetailBean reviewBookDetail = DefaultResourceHelper.createRecordBean(false);
                    if (reviewBookDetail != null) {

                        // The record and recent entries are matched against the selection on id
                        // only.
                        if (selectedBean == null || !reviewBookDetail.id.equals(selectedBean.id)) {
                            bookDetailBeans.add(reviewBookDetail);
                        }
                    }

                    final BookDetailBean recentBookDetail = LearnDataManager.createLearntBean(true);
                    if (recentBookDetail != null) {
                        if (selectedBean == null || !recentBookDetail.id.equals(selectedBean.id)) {
                            bookDetailBeans.add(recentBookDetail);
                        }
                    }

                    // Final order: record entry, recent entry, planned items in plan order,
                    // unplanned books, then unplanned collects.
                    for (Integer index : topBookDetailTreeMap.keySet()) {
                        bookDetailBeans.add(topBookDetailTreeMap.get(index));
                    }
                    bookDetailBeans.addAll(bottomBookDetailBeans);
                    bookDetailBeans.addAll(bottomCollectDetailBeans);
                }
                return bookDetailBeans;
            }
        };

        PlanRepository.getAllPlans().map(function).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<List<BookDetailBean>>() {
            @Override
            public void accept(List<BookDetailBean> books) throws Exception {
                mStatusLayout.hide();
                ListenResourceSelectActivity2.this.adapter.setData(books);
                // Rechecks the selected resource with autoBindWhenOk true and no dialog. Codes 0
                // and 1 both end in showResource.
                checkScopeAndBind(selectedResource, false, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error view offers retry, which calls loadData again.
                mStatusLayout.showError();
                hiddenLoadingDialog();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_listen_resource_select;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the event on every resume, including returns from other screens.
        TrackingHelper.trackEvent("change_resource_show");
    }
}
