/*
 * Shows a paged, pull-to-refresh list of example sentences in one of two modes picked by the int
 * argument: state 1 fetches from getExamplePersonList, and any other value fetches from
 * getExampleLikeList. initView builds the SpringView, the RecyclerView and the adapter. initData
 * then reads the mode, sets up the empty view and starts loadExamples, so initView must run first
 * because initData uses the adapter. Refresh resets page to 1 and load-more increments it, and
 * loadExamples replaces or appends to exampleList depending on page. Row clicks go to
 * onItemChildClick, which logs tracking events and routes to thumbing, word lookup, the user card
 * or an edit/delete menu, while an ExampleUpdateEvent reloads from the first page.
 */
package com.zenritec.recite.ui.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.ugc.adapter.ExampleListAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.StatusLayout2;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.analytics.TrackingHelper;

import app.api.ApiHolder;

import app.model2.ThumbResult;

import app.content.ExampleItem;
import app.content.ExamplePage;
import app.content.ListKind;
import app.content.PageQuery;

import io.reactivex.Observable;

import app.recite.event.PageType;

import event.ExampleUpdateEvent;

import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.functions.Consumer;

import menu.MenuItem;

import app.recite.model.ThumbStatus;

import app.navigation.ActivityLauncher;

import app.base2.ApiResponse;

import app.storage.DisposingObserver;

import app.refresh.RefreshHeader;

import com.zenritec.recite.base.rx.RxSchedulers;

public class ExampleListFragment extends BaseFragment
{

    @BindView(R.id.spring_view)
    public FixedSpringView mRefreshLayout;

    @BindView(R.id.ll_example_top)
    public LinearLayout mLlExampleTop;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_example_count)
    public TextView mExampleCountTv;

    @BindView(R.id.status_layout)
    public StatusLayout2 mStatusLayout;


    /**
     * Backing list handed to the adapter. It is cleared on page 1 and appended to otherwise, and
     * it may end with one placeholder item whose isEmptyItem is true.
     */
    public List<ExampleItem> exampleList = new ArrayList();
    /**
     * One-based page index sent in PageQuery. onRefresh, the empty-after-delete path and
     * updateExampleSuccess reset it to 1, and onLoadmore increments it.
     */
    public int page = 1;
    /**
     * Page size sent to the server. A response with fewer items than this is treated as the last
     * page.
     */
    public int pageSize = 10;
    public ExampleListAdapter exampleAdapter;
    /**
     * Mirrors setUserVisibleHint and is read only by loadExamples, to decide whether to toast or
     * show the error view.
     */
    public boolean userVisible;

    /**
     * Mode read from the arguments. Value 1 selects the person-list endpoint, the bare-number
     * counter and the sentence_click tracking name; any other value selects the like-list
     * variants.
     */
    @ListKind
    public int state;

    public LinearLayoutManager layoutManager;
    /**
     * Total count from the last loaded page, decremented locally after each successful delete.
     */
    public int exampleCount;

    /**
     * Stores state under "example_state" so that initData can read it back through getArguments().
     */
    public static ExampleListFragment newInstance(int state)
    {
        ExampleListFragment fragment = new ExampleListFragment();
        Bundle args = new Bundle();
        args.putInt("example_state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewResource()
    {
        return R.layout.fragment_ugc_example;
    }

    @Override
    public void initData()
    {
        super.initData();
        // Relies on the arguments set by newInstance.
        this.state = getArguments().getInt("example_state");

        updateEmptyState();

        // exampleAdapter is created in initView, so this line assumes initView has already run.
        this.exampleAdapter.setDisplayMode(this.state);
        this.loadExamples();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        mRefreshLayout.setHeader(new RefreshHeader(getContext()));
        mRefreshLayout.setFooter(new RefreshHeader(getContext()));
        mRefreshLayout.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Re-enables load-more, because loadExamples disables the footer once a short page
                // marks the end of the list.
                mRefreshLayout.setEnableFooter(true);
                page = 1;
                loadExamples();
            }

            // Load the next page
            @Override
            public void onLoadmore()
            {
                // Advances page before the request so that requestExampleList sends it;
                // loadExamples then appends because page is no longer 1.
                page++;
                loadExamples();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        exampleAdapter = new ExampleListAdapter(getContext());
        mRecyclerView.setAdapter(exampleAdapter);
        // Only clicks on these child ids reach onItemChildClick.
        exampleAdapter.addChildClickViewIds(R.id.header_image, R.id.tv_go_look_up,
                R.id.iv_more, R.id.iv_appraise, R.id.tv_appraise_count);
        exampleAdapter.setOnItemChildClickListener(this::onItemChildClick);

        applyHorizontalInset();
    }

    /**
     * Acts only on pad devices. It sets the list's left and right padding, and the header row's
     * left and right margins, to ScreenUtil.getVerticalOffset(). Each view is null-checked, and
     * the margins are changed only when the header carries ConstraintLayout layout params.
     */
    public final void applyHorizontalInset()
    {
        if (!ScreenUtil.isPadDevice())
        {
            return;
        }
        int inset = ScreenUtil.getVerticalOffset();
        if (this.mRecyclerView != null)
        {
            this.mRecyclerView.setPadding(
                    inset,
                    this.mRecyclerView.getPaddingTop(),
                    inset,
                    this.mRecyclerView.getPaddingBottom()
            );
        }
        if (this.mLlExampleTop != null && this.mLlExampleTop.getLayoutParams() instanceof ConstraintLayout.LayoutParams)
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mLlExampleTop.getLayoutParams();
            layoutParams.leftMargin = inset;
            layoutParams.rightMargin = inset;
            // Setting the params again makes the changed margins take effect in a new layout pass.
            this.mLlExampleTop.setLayoutParams(layoutParams);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Drops a position that no longer fits the adapter data, for example a click arriving
        // after the list shrank, before indexing getData().
        if (position < 0 || position >= exampleAdapter.getData().size())
        {
            return;
        }
        ExampleItem item = exampleAdapter.getData().get(position);
        HashMap map = new HashMap();
        switch (view.getId())
        {
            case R.id.iv_appraise:
            case R.id.tv_appraise_count:
                // Both modes log like or cancel_like depending on thumb_already, but state 1 logs
                // them as sentence_click and other states log them as sentence_like_click.
                if (state == 1)
                {
                    if (item.thumb_already == 0)
                    {
                        map.put("position", "like");
                    } else
                    {
                        map.put("position", "cancel_like");
                    }

                    TrackingHelper.uploadEventWithParams("sentence_click", map);
                } else
                {
                    if (item.thumb_already == 0)
                    {
                        map.put("position", "like");
                    } else
                    {
                        map.put("position", "cancel_like");
                    }

                    TrackingHelper.uploadEventWithParams("sentence_like_click", map);
                }
                // The tracking above reads thumb_already before it is toggled, so this call must
                // come after it.
                thumbExample(item, position);
                break;
            case R.id.tv_go_look_up:
                if (state == 1)
                {
                    map.put("position", "word");
                    TrackingHelper.uploadEventWithParams("sentence_click", map);

                } else
                {
                    map.put("position", "word");
                    TrackingHelper.uploadEventWithParams("sentence_like_click", map);

                }
                ActivityLauncher.openWordLearningBelong(getContext(), item.word, "", 3, PageType.PAGE_DICTIONARY_DETAIL.code);
                break;
            case R.id.header_image:
                // The dialog opens in both modes, but in state 1 the method returns without
                // logging anything.
                UserInfoDialog.show4(getContext(), item.uid);
                if (state == 1)
                {
                    return;
                } else
                {
                    map.put("position", "user_card");
                    TrackingHelper.uploadEventWithParams("sentence_like_click", map);
                }
                break;
            case R.id.iv_more:
                CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
                commonPopupWindow.showMenuOfType(view, createMenuItems(item, position), false, 1);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the two-entry popup menu, edit and then delete; each entry logs sentence_click only
     * in state 1. The listeners capture item and position when the menu is built, so they act on
     * the row as it was when the menu opened.
     */
    public final List<MenuItem> createMenuItems(ExampleItem item, int position)
    {
        List<MenuItem> items = new ArrayList<>();

        MenuItem menuEdit = new MenuItem(R.drawable.icon_inspiration_menu_edit, "", new View.OnClickListener()
        {//编辑例句

            @Override
            public void onClick(View v)
            {
                HashMap map = new HashMap();
                if (state == 1)
                {
                    map.put("position", "edit");
                    TrackingHelper.uploadEventWithParams("sentence_click", map);

                }

                ActivityLauncher.openCreateExampleUgcFriend(getContext(), item);
            }
        });
        MenuItem menuDelete = new MenuItem(R.drawable.icon_inspiration_menu_delete, "", new View.OnClickListener()
        {//删除例句

            @Override
            public void onClick(View v)
            {
                HashMap map = new HashMap();
                if (state == 1)
                {
                    map.put("position", "delete");
                    TrackingHelper.uploadEventWithParams("sentence_click", map);

                }

                deleteExample(item, position);
            }
        });
        items.add(menuEdit);
        items.add(menuDelete);
        return items;
    }


    /**
     * Deletes the example on the server behind a loading dialog, bound to the fragment lifecycle.
     * The row and the count change locally only when the status is OK; otherwise the server
     * message is toasted.
     */
    public final void deleteExample(ExampleItem exampleModel, final int position)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("", exampleModel.id);
        ApiHolder.getReciteApi().delWordExample(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse>()
                {
                    @Override
                    public void accept(ApiResponse netResponseBean) throws Exception
                    {
                        if (netResponseBean.isStatusOK())
                        {
                            exampleAdapter.removeItem(position);
                            exampleAdapter.notifyItemRemoved(position);
                            // Rebinds the rows after position, whose indexes shifted down by one.
                            // For example, deleting position 2 of 6 leaves 5 items and rebinds the
                            // 3 rows now at positions 2 to 4.
                            exampleAdapter.notifyItemRangeChanged(position, exampleAdapter.getData().size() - position);
                            // Adjusts the counter locally instead of fetching the count again.
                            --exampleCount;
                            mExampleCountTv.setText(new StringBuilder("").append(exampleCount).append("").toString());

                            // With no rows left, page 1 is reloaded so the server response decides
                            // between showing more data and showing the empty view.
                            if (exampleAdapter.getData().size() == 0)
                            {
                                page = 1;
                                loadExamples();
                            } else if (exampleAdapter.getData().size() <= 1)
                            {
                                if (!mRefreshLayout.isEnableFooter())
                                { //如果不在刷新中 展示空页面部局  否则加刷新结束时loadexample显示空状态
                                    mStatusLayout.showEmpty();
                                }
                            }
                        } else
                        {
                            ToastHelper.showSafely(netResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        ToastHelper.showNetworkError();
                    }
                });
    }

    /**
     * Event-bus handler delivered on the main thread. Any non-null update event reloads from page
     * 1, replacing the pages already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateExampleSuccess(ExampleUpdateEvent event)
    {
        if (event == null)
        {
            return;
        }

        page = 1;
        loadExamples();
    }

    /**
     * Builds a PageQuery from page, pageSize and sort type 2, converts it with Gson to a
     * JsonObject and sends it to the endpoint that matches state.
     */
    public final Observable<ApiResponse<ExamplePage>> requestExampleList()
    {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPage(page);
        pageQuery.setSize(pageSize);
        pageQuery.setSortType(2);
        JsonElement jsonElement = new Gson().toJsonTree(pageQuery);
        if (state == 1)
        {
            return ApiHolder.getReciteApi().getExamplePersonList(jsonElement.getAsJsonObject());
        } else
        {
            return ApiHolder.getReciteApi().getExampleLikeList(jsonElement.getAsJsonObject());
        }
    }

    /**
     * Runs requestExampleList off the main thread and handles results on it. The loading dialog is
     * shown while the request is subscribed, and the subscription is disposed with the fragment
     * lifecycle. Both onNext and onError stop the refresh and load-more indicators.
     */
    public final void loadExamples()
    {
        requestExampleList().compose(RxSchedulers.ioToMain())
                .doOnSubscribe((diposable) -> {
                    showLoadingDialog();
                })
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ExamplePage>>()
                {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ApiResponse<ExamplePage> data)
                    {
                        mRefreshLayout.onFinishFreshAndLoad();
                        mStatusLayout.hide();
                        if (data != null)
                        {
                            if (data.isStatusOK())
                            {
                                ExamplePage examplePage = data.getData();
                                // The count comes from the response, which overrides any local
                                // decrement made after a delete.
                                exampleCount = examplePage.getCount();
                                //更新header 记录
                                if (state == 1)
                                {
                                    // State 1 shows the bare number; other states add a fixed
                                    // suffix after it.
                                    mExampleCountTv.setText(new StringBuilder("").append(exampleCount).append("").toString());
                                } else
                                {
                                    mExampleCountTv.setText(new StringBuilder("").append(exampleCount).append(" 条有用的例句").toString());
                                }
                                //更新列表
                                if (page == 1)
                                {
                                    exampleList.clear();
                                }
                                exampleList.addAll(examplePage.getExampleList());
                                // Emptiness is checked on the accumulated list, so a short or
                                // empty later page never shows the empty view.
                                if (CollectionUtils.isEmpty(exampleList))
                                {
                                    mStatusLayout.showEmpty();
                                } else
                                {
                                    mStatusLayout.hide();

                                    // A page shorter than pageSize marks the end. For example, 7
                                    // items with pageSize 10 appends one placeholder row and
                                    // disables the footer until onRefresh enables it again.
                                    if (examplePage.getExampleList().size() < pageSize)
                                    {
                                        ExampleItem emptyItem = new ExampleItem();
                                        emptyItem.isEmptyItem = true;
                                        exampleList.add(emptyItem);//加上空白行的占位
                                        mRefreshLayout.setEnableFooter(false);
                                    }
                                }

                                // Hands the whole accumulated list to the adapter, not only the
                                // new page.
                                exampleAdapter.setList(exampleList);


                            } else
                            {
                                // On a non-OK status the server message is always toasted, while
                                // the error view is shown only when the fragment is visible.
                                ToastHelper.showSafely(data.getMsg());
                                if (userVisible)
                                {
                                    mStatusLayout.showError();
                                }
                            }
                        } else
                        {
                            // A null response shows the error view whatever the visibility; only
                            // the toast depends on userVisible.
                            if (userVisible)
                            {
                                ToastHelper.showNetworkErrorRetry();
                            }
                            mStatusLayout.showError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                        super.onError(throwable);
                        mRefreshLayout.onFinishFreshAndLoad();
                        if (userVisible)
                        {
                            ToastHelper.showNetworkErrorRetry();
                        }
                        mStatusLayout.showError();
                    }
                });
    }

    /**
     * Sets the empty-view texts and image for the current mode, wires retry to loadExamples and
     * hides the back view. Retry reuses the current page value, so it requests the same page that
     * was last asked for.
     */
    public final void updateEmptyState()
    {
        if (this.state == 1)
        {
            mStatusLayout.setEmptyString(getResources().getString(R.string.example_list_empty_tip));
            mStatusLayout.setEmptyImgRes2(R.drawable.img_empty_sentence);
            mStatusLayout.setEmptyString2("可在词典详情页 > 应用 > 创建例句\n发表自己的例句");
        } else
        {
            mStatusLayout.setEmptyString("你还有没有标记过有用的例句");
            mStatusLayout.setEmptyImgRes2(R.drawable.img_empty_sentence_like);
            mStatusLayout.setEmptyString2("可在速记卡 > 更多例句和词典详情页例句处\n标记有用的例句");
        }
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener()
        {
            @Override
            public void onRetry()
            {
                ExampleListFragment.this.loadExamples();
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);
    }


    /**
     * Toggles a thumb by sending 1 when thumb_already is 0, and -1 otherwise. Items with
     * create_origin 1 go through markUsefulSentence, with the id passed as a string and no loading
     * dialog or lifecycle binding; all other items go through thumbWordExample. On both paths,
     * thumb_already and thumb_cnt change only after an OK response, and the count is taken from
     * the server.
     */
    public void thumbExample(ExampleItem item, int position)
    {
        HashMap<String, Object> params = new HashMap();
        params.put("", item.id);
        if (item.thumb_already == 0)
        {
            params.put("thumbs_up", 1);
        } else
        {
            params.put("thumbs_up", -1);
        }

        if (item.create_origin == 1)
        {
            ApiHolder.getReciteApi().markUsefulSentence(
                    item.word,
                    new StringBuilder("").append(item.id).toString(),
                    (Integer) params.get("thumbs_up")
            )
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(
                            response -> onThumbResponse(item, position, response),
                            throwable -> ToastHelper.showNetworkErrorRetry()
                    );
            return;
        }

        ApiHolder.getReciteApi().thumbWordExample(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<ThumbResult>>()
                {
                    @Override
                    public void accept(ApiResponse<ThumbResult> response) throws Exception
                    {
                        // Also requires non-null data, because thumb_cnt is read from it.
                        if (response.isStatusOK() && response.getData() != null)
                        {
                            int thumbCnt = response.getData().thumb_cnt;
                            if (item.thumb_already == 0)
                            {
                                item.thumb_already = 1;
                            } else
                            {
                                item.thumb_already = 0;
                            }
                            item.thumb_cnt = thumbCnt;
                            // Rebinds only the affected row.
                            exampleAdapter.notifyItemChanged(position);
                        } else
                        {
                            ToastHelper.showSafely(response.getMsg());
                        }
                    }
                }, this::showNetworkError);
    }

    /**
     * Handles the markUsefulSentence response in the same way as the thumbWordExample consumer,
     * reading the new count through ThumbStatus.getThumbCnt().
     */
    private void onThumbResponse(ExampleItem item, int position, ApiResponse response) throws Exception
    {
        if (response.isStatusOK())
        {
            int thumbCnt = ((ThumbStatus) response.getData()).getThumbCnt();
            if (item.thumb_already == 0)
            {
                item.thumb_already = 1;
            } else
            {
                item.thumb_already = 0;
            }
            item.thumb_cnt = thumbCnt;
            exampleAdapter.notifyItemChanged(position);
        } else
        {
            ToastHelper.showSafely(response.getMsg());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser)
        {
            HashMap map = new HashMap();
            if (this.state == 1)
            {
                map.put("page", "sentence");
            } else
            {
                map.put("page", "like");
            }
            TrackingHelper.uploadEventWithParams("sentence_show", map);

        }
    }

    /**
     * Method-reference helpers for the thumbWordExample chain: show the dialog on subscribe, hide
     * it when the call finishes, and toast a generic network error on failure.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception
    {
        showLoadingDialog();
    }

    private void hideLoadingOnFinally() throws Exception
    {
        hiddenLoadingDialog();
    }

    private void showNetworkError(Throwable throwable) throws Exception
    {
        ToastHelper.showNetworkError();
    }
}
