/*
 * Lists the video subjects of one channel in a refreshable grid, backed by one shared list of
 * section items that the adapter displays. A refresh requests the category data through
 * CategoryMapper, which sends it back to applyCategoryResponse and then may fetch the user's
 * learning subject for updateSubjectInList. A load-more request appends subjects to the existing
 * subject sections, and offset tracks how many have been loaded. Bus events and onResume patch
 * finish states or the top entry in place, and each change is re-posted as the whole list. Banner
 * rotation is paused and resumed with visibility and lifecycle.
 */
package com.zenritec.recite.ui.video.videotab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;

import butterknife.BindView;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.R;
import com.zenritec.recite.base.LazyFragment2;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.ui.video.videotab.adapter.VideoSceneItemAdapter;
import com.zenritec.recite.ui.video.videotab.adapter.VideoSubjectListSectionAdapter;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.FixedSpringView;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import course.BannerBean;
import course.CategoryData;
import course.Channel;
import course.Topic;
import course.VideoItem;

import app.event.ArticleListBean;
import app.event.VideoBeanHolder;
import app.event.VideoSubjectHolder2;
import app.event.VideoSubjectHolder3;

import home.HomeSectionBuilder;

import io.reactivex.functions.Consumer;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model.UserInfo;

import app.base2.ApiResponse;

import app.refresh.RefreshHeader;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.list.section.SectionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSubjectListFragment extends LazyFragment2 {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    public FixedSpringView mRefreshLayout;  //刷新视频
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    /**
     * 视频频道
     */
    @Nullable
    public Channel channel;
    /**
     * Created in initRecyclerView. Many methods dereference it, so they need initView to have run
     * first.
     */
    public VideoSubjectListSectionAdapter sectionAdapter;
    /**
     * 视频分类id，用来刷新
     */
    public int categoryId;

    /**
     * 数据源
     */
    public List<SectionItem> dataList = new ArrayList<>();
    /**
     * 是否有数据
     */
    public boolean fromSaveData;
    /**
     * Tab position, copied into every list event so receivers can tell which tab the list belongs
     * to.
     */
    public int position;
    /**
     * Page size sent with every subject request. Load-more continues from offset in steps of this
     * size.
     */
    public int pageSize = 20;
    /**
     * Number of subjects loaded so far. The next load-more request starts here, and a refresh
     * resets it from the response.
     */
    public long offset = 0;


    /**
     * Puts all inputs into the arguments Bundle, so they are read back in loadData and survive
     * fragment re-creation. The list is taken as an ArrayList so it can be stored as Serializable.
     */
    public static VideoSubjectListFragment newInstance(Channel mChannel, ArrayList<SectionItem> dataList, boolean fromSaveData, int position) {

        Bundle args = new Bundle();
        args.putSerializable("channel", mChannel);
        args.putSerializable("data", dataList);
        args.putBoolean("fromSaveData", fromSaveData);
        args.putInt("position", position);
        VideoSubjectListFragment fragment = new VideoSubjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求参数
     */
    public final Map<String, Object> buildUserParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserSession.getInstance().getUuid());
        return params;
    }

    /**
     * For example, with offset 40 a load-more request sends offset 40 and size 20, while a refresh
     * always sends offset 0.
     */
    public final Map<String, Object> buildSubjectParams(boolean forceRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        if (forceRefresh) {
            params.put("offset", 0);
        } else {
            params.put("offset", offset);
        }
        params.put("size", pageSize);
        return params;
    }

    /**
     * Chains the category request, CategoryMapper, and the optional learning-subject request. The
     * result is disposed with the fragment's lifecycle. A failure at any stage goes to
     * onLoadFailed.
     */
    public final void requestSubjects(boolean forceRefresh) {
        ApiHolder.getVideoApi()
                .getSubjectListByCategory(buildSubjectParams(forceRefresh)).flatMap(new CategoryMapper(this, forceRefresh))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this)).
                subscribe(new Consumer<ApiResponse<Topic>>() {
                    @Override
                    public void accept(ApiResponse<Topic> netResponseBean) throws Exception {
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            Topic videoSubject = netResponseBean.getData();
                            // Selection is checked again at delivery time, because the user may
                            // have switched channels while the request ran.
                            boolean needTopUpdate = channel.isSelected() && forceRefresh;
                            updateSubjectInList(videoSubject, needTopUpdate);
                        }
                    }
                }, throwable -> onLoadFailed(forceRefresh, throwable));
    }


    private void onLoadFailed(boolean forceRefresh, Throwable throwable)
            throws Exception {
        // Reuses the null-category path to end the refresh animation and show the error state when
        // nothing is listed yet.
        applyCategoryResponse(null, forceRefresh);
        ToastHelper.showSafely("网络异常，请稍后重试");
    }


    /**
     * Only runs for login platforms other than NoInfo and Visitor. Errors are dropped, so the
     * current top entry stays as it is.
     */
    public final void loadLearningVideoSubject() {
        if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)
                && !ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
            ApiHolder.getVideoApi()
                    .getLearningVideoSubject(buildUserParams()).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this)).
                    subscribe(new Consumer<ApiResponse<Topic>>() {
                        @Override
                        public void accept(ApiResponse<Topic> netResponseBean) throws Exception {
                            if (netResponseBean != null && netResponseBean.isStatusOK()) {
                                Topic videoSubject = netResponseBean.getData();
                                updateSubjectInList(videoSubject, true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * Merges a category response into dataList and refreshes the adapter. It takes one of three
     * paths: saved data, a refresh, or load-more. The adapter receives this same list instance
     * through setData, so the list is changed in place.
     */
    public final void applyCategoryResponse(@Nullable CategoryData videoCategoryBean, boolean forceRefresh) {
        if (null != sectionAdapter && sectionAdapter.getmChannelId() != categoryId) {
            sectionAdapter.setmChannelId(categoryId);
        }
        // Hides the loading indicator shown by initView. Later branches may show the error or
        // empty state instead.
        mStatusLayout.hide();
        ArrayList< SectionItem> finalDataList = new ArrayList<>();
        // The saved-data path ignores videoCategoryBean and shows the list from the arguments. The
        // flag is cleared, so only the first call takes this path.
        if (fromSaveData) {//是否有数据
            //默认首次加载
            fromSaveData = false;
            //更新offset
            int itemCount = 0;
            for (SectionItem sectionItem : dataList) {
                if (sectionItem != null) {
                    int itemType = sectionItem.getItemType();
                    if (itemType == 4) {
                        List<SectionItem> subjectItemList = (List<SectionItem>) sectionItem.getObject();
                        for (SectionItem subjectItem : subjectItemList) {
                            itemCount++;
                        }
                    }

                }

            }
            // Offset is rebuilt from the saved list by counting the nested items in each type-4
            // section. For example, sections holding 12 and 8 items give offset 20.
            offset = itemCount;
            sectionAdapter.setData$com_github_CymChad_brvah(dataList);
            sectionAdapter.notifyDataSetChanged();
            postSubjectListEvent();
        } else {
            // A null bean means the request failed or had no data. The existing list stays on
            // screen, and the error view appears only when there is nothing to show.
            if (null == videoCategoryBean) {
                if (CollectionUtils.isEmpty(dataList)) {
                    mStatusLayout.showError();
                }
                mRefreshLayout.onFinishFreshAndLoadDelay(300);
                return;
            }
            List<BannerBean> bannerList = videoCategoryBean.getBanner_list();
            List<VideoItem> recommendList = videoCategoryBean.getRecommend_list();
            List<Topic> videoSubjectList = videoCategoryBean.getTopic_list();
            ArrayList<Topic> mergeSubjectList = new ArrayList<>();
            // A refresh rebuilds the sections in this order: banner, scene list, then recommended
            // subjects. Offset restarts at the number of subjects received.
            if (forceRefresh) {
                //需要重置offset
                if (!CollectionUtils.isEmpty(bannerList)) {
                    finalDataList.add(HomeSectionBuilder.buildBannerSection(bannerList));
                }
                //场景列表
                if (!CollectionUtils.isEmpty(recommendList)) {
                    SectionItem sceneListSection = HomeSectionBuilder.buildSceneSection(recommendList);
                    finalDataList.add(sceneListSection);
                }
                if (!CollectionUtils.isEmpty(videoSubjectList)) {
                    mergeSubjectList.addAll(videoSubjectList);
                    offset = videoSubjectList.size();
                }
                //合并推荐数据
                if (!CollectionUtils.isEmpty(mergeSubjectList)) {
                    SectionItem recommendSection = HomeSectionBuilder.buildRecommendSection(mergeSubjectList);
                    finalDataList.add(recommendSection);
                }
                if (!CollectionUtils.isEmpty(finalDataList)) {
                    List<SectionItem> themeSectionList = HomeSectionBuilder.insertThemeTitles(finalDataList);
                    // An item of type 3 at index 0 is kept across the refresh, so the top entry
                    // set by updateSubjectInList does not disappear while its own request is still
                    // running.
                    if (!CollectionUtils.isEmpty(dataList)) {
                        SectionItem item = dataList.get(0);
                        if (item != null && item.getItemType() == 3) {
                            dataList.clear();
                            dataList.add(0, item);
                        } else {
                            dataList.clear();
                        }
                    } else {
                        dataList.clear();
                    }
                    dataList.addAll(themeSectionList);
                    sectionAdapter.setData$com_github_CymChad_brvah(dataList);
                    sectionAdapter.notifyDataSetChanged();
                    postSubjectListEvent();
                } else {
                    if (CollectionUtils.isEmpty(dataList)) {
                        mStatusLayout.showEmpty();
                    } else {
                        mStatusLayout.hide();
                    }
                }

                // Footers are removed after a refresh, whether or not the rebuild produced any
                // sections.
                if (sectionAdapter.hasFooterLayout()) {
                    sectionAdapter.removeAllFooterView();
                }

            } else {
                //加载更多
                if (!CollectionUtils.isEmpty(videoSubjectList)) {
                    // For example, offset 20 plus a page of 20 gives 40 for the next request.
                    offset += videoSubjectList.size();
                    List<SectionItem> sectionList = new ArrayList<>();
                    List<Topic> subjectList = videoSubjectList;
                    for (int i = 0; i <= dataList.size() - 1; i++) {
                        SectionItem sectionItem = dataList.get(i);
                        if (sectionItem != null) {
                            int itemType = sectionItem.getItemType();
                            // Each section of type 4 receives the new subject items appended to
                            // its nested list.
                            if (itemType == 4) {
                                List<SectionItem> subjectsItemList = (List<SectionItem>) sectionItem.getObject();
                                subjectsItemList.addAll(HomeSectionBuilder.buildSubjectItems(subjectList));
                                sectionItem.setObject(subjectsItemList);
                                dataList.set(i, sectionItem);
                            }
                        }
                    }
                    if (sectionAdapter.hasFooterLayout()) {
                        sectionAdapter.removeAllFooterView();
                    }
                    sectionAdapter.notifyDataSetChanged();
                    postSubjectListEvent();
                } else {
                    sectionAdapter.hasFooterLayout();
                    ToastHelper.showSafely("没有更多主题啦");
                }

            }
            // The 300 ms delay lets the list redraw before the refresh or load-more animation
            // ends.
            mRefreshLayout.onFinishFreshAndLoadDelay(300);

        }
    }

    /**
     * Keeps the top entry at index 0 in sync. If index 0 is already type 3, it is replaced, or
     * removed when the subject is null. Otherwise a non-null subject is inserted in front. Nothing
     * happens unless needTopUpdate is true and the list, adapter and recycler all exist.
     */
    public final void updateSubjectInList(@Nullable Topic videoSubject, boolean needTopUpdate) {
        if (needTopUpdate) {
            if (!CollectionUtils.isEmpty(dataList) && null != sectionAdapter && mRecycler != null) {
                SectionItem topSection = dataList.get(0);
                if (topSection != null && topSection.getItemType() == 3) {
                    if (videoSubject != null) {
                        SectionItem subjectSection = HomeSectionBuilder.buildVideoSection(videoSubject);
                        dataList.set(0, subjectSection);
                        sectionAdapter.notifyItemChanged(0);
                        postSubjectListEvent();
                    } else {
                        dataList.remove(0);
                        sectionAdapter.notifyItemRemoved(0);
                        // Rebinding the remaining range lets the shifted items refresh their
                        // positions after the removal.
                        sectionAdapter.notifyItemRangeChanged(0, dataList.size());
                        //没有置顶
                        postSubjectListEvent();
                    }
                } else {
                    if (videoSubject != null) {
                        SectionItem subjectSection = HomeSectionBuilder.buildVideoSection(videoSubject);
                        dataList.add(0, subjectSection);
                        sectionAdapter.notifyItemInserted(0);
                        int size = sectionAdapter.getData().size();
                        sectionAdapter.notifyItemRangeChanged(0, size);
                        postSubjectListEvent();
                    }
                }
                // The cast works because GridLayoutManager extends LinearLayoutManager. The scroll
                // only happens when the user is already at the top, so the new first entry comes
                // into view without moving a user who has scrolled down.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }


    /**
     * Sends the whole list and tab position over RxBus after each change. The cast requires
     * dataList to stay an ArrayList, which newInstance and loadData provide.
     */
    public final void postSubjectListEvent() {
        ArticleListBean artgArticleListBean = new ArticleListBean();
        artgArticleListBean.setData((ArrayList<SectionItem>) dataList);
        artgArticleListBean.setPosition(position);
        RxBus.getDefault().post(artgArticleListBean);
    }

    public void scrollToTopAndRefresh() {
        // Does nothing until the lazy base class has marked the fragment as loaded, because the
        // views and adapter may not exist yet.
        if (!hasLoaded) {
            return;
        }
        if (mRecycler != null) {
            mRecycler.getLayoutManager().scrollToPosition(0);
            mRefreshLayout.callFresh();
        }
    }

    public void scrollToTop() {
        if (!hasLoaded) {
            return;
        }
        if (mRecycler != null) {
            mRecycler.getLayoutManager().scrollToPosition(0);
        }
    }


    public final void initRecyclerView() {
        // The adapter takes categoryId at creation. applyCategoryResponse updates the adapter's id
        // again whenever categoryId differs.
        sectionAdapter = new VideoSubjectListSectionAdapter(R.layout.layout_video_subject_section_head, categoryId, ContextKt.isLandscape(), ContextKt.isPad());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        // The grid has 3 columns, but every item spans all 3, so items are laid out one per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                SectionItem sectionItem = dataList.get(position);
                if (sectionItem.isHeader()) {
                    return 3;
                }
                sectionItem.getItemType();
                return 3;
            }
        });
        mRecycler.setAdapter(sectionAdapter);
        mRecycler.setLayoutManager(layoutManager);
        mRefreshLayout.setEnableHeader(true);
        mRefreshLayout.setEnableFooter(true);
        mRefreshLayout.setHeader(new RefreshHeader(getContext()));
        RefreshHeader footer = new RefreshHeader(getContext());
        footer.topMargin = -60;
        mRefreshLayout.setFooter(footer);
        // Pulling down refreshes from offset 0, and pulling up loads the next page from the
        // current offset.
        mRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新
                requestSubjects(true);
            }

            @Override
            public void onLoadmore() {//加载
                requestSubjects(false);
            }
        });
    }


    @Override
    public int getRootViewResource() {
        return R.layout.layout_video_subject_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
        // 设置无网络点击监听
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats a full refresh, the same call used for the first load.
                requestSubjects(true);
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);
        mStatusLayout.setBgColor(Color.parseColor("#00000000"));
        // The loading state stays until applyCategoryResponse hides it. If channel is null,
        // loadData makes no request and the loading state remains.
        mStatusLayout.showLoading();

    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        channel = (Channel) arguments.getSerializable("channel");
        // An empty or missing list from the arguments is replaced with a new ArrayList, so later
        // code can add to it and cast it.
        dataList = (List<SectionItem>) arguments.getSerializable("data");
        position = arguments.getInt("position");
        if (CollectionUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
        }
        fromSaveData = (boolean) arguments.getSerializable("fromSaveData");
        // Without saved data, a network refresh starts. With saved data, the saved list is shown
        // through reloadCategory instead.
        if (channel != null && !fromSaveData) {
            categoryId = channel.getChannelId();
            requestSubjects(true);
        }
        if (channel != null && fromSaveData) {
            categoryId = channel.getChannelId();
            reloadCategory();  //重新加载数据
        }

    }


    public void reloadCategory() {
        // Passing null with forceRefresh false still shows the saved data, because the saved-data
        // check comes before the null check.
        applyCategoryResponse(null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != sectionAdapter) {
            //暂停轮播
            sectionAdapter.pauseBanner();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (null != sectionAdapter) {
                //暂停轮播
                sectionAdapter.pauseBanner();
            }
        } else {
            if (null != sectionAdapter) {
                //启动轮播
                sectionAdapter.resumeBanner();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != sectionAdapter) {
            //暂停轮播
            sectionAdapter.pauseBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != sectionAdapter) {
            //启动轮播
            sectionAdapter.resumeBanner();
        }
        // Each time the fragment returns to the foreground with a non-empty list, the top learning
        // subject of the selected channel is fetched again.
        if (null != dataList && !CollectionUtils.isEmpty(dataList) && channel != null) {
            if (channel.isSelected()) {
                loadLearningVideoSubject();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //暂停轮播
        if (null != sectionAdapter) {
            sectionAdapter.pauseBanner();
        }
    }

    /**
     * A subject carried in the event updates the top entry directly. Otherwise the top entry is
     * fetched from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHistory(VideoSubjectHolder2 a2) {
        if (channel != null) {
            if (channel.isSelected()) {
                Topic videoSubject = a2.getVideoSubject();
                if (videoSubject != null) {
                    updateSubjectInList(videoSubject, true);
                } else {
                    loadLearningVideoSubject();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubjectState(VideoSubjectHolder3 a2) {
        Topic videoSubject = a2.getVideoSubject();
        if (videoSubject != null) {
            int subjectId = videoSubject.getId();
            if (!CollectionUtils.isEmpty(dataList)) {
                int size = dataList.size();
                for (int i = 0; i < size; i++) {
                    SectionItem sectionItem = dataList.get(i);
                    Object object = sectionItem.getObject();
                    if (null != object) {
                        if (object instanceof Topic) {
                            Topic videoSubject1 = (Topic) object;
                            int id = videoSubject1.getId();
                            int itemType = sectionItem.getItemType();
                            if (id == subjectId && itemType != 3) {
                                //刷新当前的状态
                                videoSubject1.setFinish(videoSubject.getFinish());
                                if (sectionAdapter != null) {
                                    //更新状态
                                    sectionAdapter.notifyDataSetChanged();
                                    postSubjectListEvent();
                                }
                                break;
                            }
                        }
                    }

                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubjectState(VideoBeanHolder refreshVideoBeanState) {
        VideoItem oldVideoBean = refreshVideoBeanState.getVideoBean();
        VideoSceneItemAdapter videoSceneItemAdapter = sectionAdapter.getSceneAdapter();
        if (oldVideoBean != null && null != videoSceneItemAdapter) {
            List<VideoItem> videoList = videoSceneItemAdapter.getData();
            if (!CollectionUtils.isEmpty(videoList)) {
                for (VideoItem videoBean : videoList) {
                    if (videoBean.getVideo_id() == oldVideoBean.getVideo_id()) {
                        videoBean.setFinish_status(oldVideoBean.getFinish_status());
                        videoBean.setFinished(oldVideoBean.isFinished());
                        videoSceneItemAdapter.notifyDataSetChanged();
                        postSubjectListEvent();
                    }
                }
            }

        }


    }

    /**
     * Static accessors used by CategoryMapper and CategoryDeliveryTask to reach the fragment's
     * state and methods.
     */
    public static Channel channelOf(VideoSubjectListFragment fragment) {
        return fragment.channel;
    }

    public static void updateSubjectOf(VideoSubjectListFragment fragment, Topic videoSubject, boolean needTopUpdate) {
        fragment.updateSubjectInList(videoSubject, needTopUpdate);
    }

    public static void applyCategoryOf(VideoSubjectListFragment fragment, CategoryData videoCategoryBean, boolean forceRefresh) {
        fragment.applyCategoryResponse(videoCategoryBean, forceRefresh);
    }

    public static Map userParamsOf(VideoSubjectListFragment fragment) {
        return fragment.buildUserParams();
    }

    public static void requestSubjectsOf(VideoSubjectListFragment fragment, boolean forceRefresh) {
        fragment.requestSubjects(forceRefresh);
    }

    public static List dataListOf(VideoSubjectListFragment fragment) {
        return fragment.dataList;
    }

    public Channel getChannel() {
        return channel;
    }

}
