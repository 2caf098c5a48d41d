/*
 * Shows the inspirations contributed for one word, taken from the fragment arguments, as a paged
 * list inside a SpringView that supports pull-to-refresh and load-more. initData reads the
 * arguments, configures the list and refresh listeners, requests page 1 and logs a show event.
 * Each page request goes through loadInspirations to handleInspirationResponse, which sets the
 * count text, switches between content, empty and error states, and replaces or extends the list.
 * currentPage and hasMore are shared between the refresh listeners, the request error path and the
 * response handler. Bus events reload the list after a save and sync like counts, and lifecycle
 * calls are forwarded to the recycler view.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.AppraiseEvent;
import app.event.InspirationSavedEvent;
import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.analytics.TrackingHelper;
import app.model.Inspirable;
import app.recite.model.Inspiration;
import app.recite.model.InspirationListResponse;
import app.recite.model.WordLikeBean;
import app.base2.ApiResponse;
import app.content.ListTypeFlags;
import app.refresh.RefreshHeader;
import app.navigation.ActivityLauncher;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.bean.InspirationRequest;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationOrderPopWindow;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 词灵——灵感
 */
public class InspirationMnemonicFragment  extends BaseFragment implements MyInspirationAdapter.InspirationOperationListener {
    @BindView(R.id.recycler_view)
    public InspirationRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SpringView refreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.content_container)
    public FrameLayout contentContainer;
    @BindView(R.id.title_container)
    public ConstraintLayout titleContainer;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.inspiration_title_container)
    public ConstraintLayout inspirationTitleContainer;
    /**
     * Null when the arguments carry no word. In that case setup is skipped, so every handler that
     * reaches this field checks it first.
     */
    public BaseWord baseWord;

    /**
     * Passed unchanged to every list request made in this class.
     */
    public int listType = 4;

    /**
     * Page most recently loaded. It is overwritten from each successful response, pre-incremented
     * for load-more, and rolled back when a later-page request fails.
     */
    public int currentPage;
    /**
     * Set from whether the last later page came back full. Refresh resets it to true.
     */
    public boolean hasMore = true;
    /**
     * Passed through to the add-inspiration screen opened from the iv_back click.
     */
    public String pageFrom;
    /**
     * Created only when baseWord is present. Its popupWindow is replaced by a new one each time
     * the order view is clicked.
     */
    public InspirationOrderPopWindow orderPopWindow;
    /**
     * Caches the visibility hint, which can arrive before the recycler view is bound; initData
     * hands it to the list once views exist.
     */
    public boolean userVisible;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_mnemonic_inspiration;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, otherwise this line throws before the null-word
        // check.
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        pageFrom = getArguments().getString("pageFrom");

        // Returning early leaves orderPopWindow null and registers no refresh listeners.
        if (baseWord == null) {
            showEmptyState();
            return;
        }
        orderPopWindow = new InspirationOrderPopWindow();
        tvTitle.setText(baseWord.getWord());
        recyclerView.setUserVisible(userVisible);
        recyclerView.setOperationInspirationCallBack(this);
        recyclerView.setupWithDefault(this, getChildFragmentManager(), ListTypeFlags.MNEMONIC_LIST);
        refreshLayout.setHeader(new RefreshHeader(getContext()));
        refreshLayout.setFooter(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Turns the footer back on, since it is disabled when a short page marks the end
                // of the list.
                refreshLayout.setEnableFooter(true);
                hasMore = true;
                currentPage = 1;
                loadInspirations(listType, 1, 20);

            }

            @Override
            public void onLoadmore() {
                // Pre-increment requests the next page: with currentPage 2 this asks for page 3.
                // If that request fails, the error handler sets currentPage back to 2.
                if (hasMore) {
                    loadInspirations(listType, ++currentPage, 20);
                } else {
                    // Nothing is requested here, so the load-more animation must be ended
                    // explicitly.
                    refreshLayout.onFinishFreshAndLoad();
                }

            }
        });
        recyclerView.setListener(new InspirationRecyclerView.OnInspirationChangeListener() {
            @Override
            public void onInspirationsChanged(Inspiration delete, List<Inspirable> items) {
                // Fires when the adapter's contents change, for example after a delete. The count
                // then follows the list's actual size, not the server total.
                if(items==null||items.isEmpty()){
                    showEmptyWithCount(InspirationMnemonicFragment.this, 0);
                }else{
                    tvCount.setText(LearnApp.instance.getResources().getString(R.string.fragment_word_detail_content_number,items.size()));
                }

            }
        });
        // First load. Later loads come from refresh, load-more, order selection or a
        // saved-inspiration event.
        loadInspirations(listType, 1, 20);

        HashMap<String ,Object> map=new HashMap();
        map.put("tab", "contribute");
        map.put("word",baseWord!=null?baseWord.getWord():"");
        map.put("eventFlowID", TrackingHelper.getSessionId(3,true));
        TrackingHelper.uploadEventWithParams("card_show",map);
    }

    /**
     * Shows the loading dialog, builds the request map for the word and page, and runs the call on
     * an IO thread with results delivered on the main thread. The AutoDispose binding ties the
     * subscription to the fragment's lifecycle.
     */
    public final void loadInspirations(int listType, int pageNum, int pageSize) {
        showLoadingDialog();
        Map map = InspirationRequest.newInstance(listType, baseWord.getWord(), pageNum, pageSize);
        ((ObservableSubscribeProxy) ApiHolder.getReciteApi().loadInspirationList(map).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))).subscribe((Consumer<ApiResponse<InspirationListResponse>>) response -> {
            handleInspirationResponse(pageSize, response);
        }, (Consumer<Throwable>) error -> {
            // Only later pages are rolled back, so a retried load-more asks for the same page
            // again. A failed page 1 leaves currentPage unchanged.
            if (pageNum > 1) {
                currentPage = pageNum - 1;
            }
            refreshLayout.onFinishFreshAndLoad();
            showErrorState();
            hiddenLoadingDialog();
        });
    }

    public static void showEmptyWithCount(InspirationMnemonicFragment fragment, int count) {
        fragment.showEmptyState();
    }

    /**
     * Ends the refresh/load-more animation first on every path. A non-zero response code shows the
     * error state, and null data shows the empty state.
     */
    public void handleInspirationResponse(int pageSize, ApiResponse<InspirationListResponse> response) throws Exception {
        refreshLayout.onFinishFreshAndLoad();
        if (response.getCode() == 0) {
            InspirationListResponse inspirationListInfo = response.getData();
            if (inspirationListInfo != null) {
                //展示页面导航栏以及联想栏
                titleContainer.setVisibility(View.VISIBLE);
                inspirationTitleContainer.setVisibility(View.VISIBLE);

                contentContainer.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);

                int totalLength = inspirationListInfo.getTotalLength();
                Inspiration mineInspiration = inspirationListInfo.getMyInspiration();
                // The user's own inspiration adds one to the server total unless its audit status
                // is 1. For example, total 5 plus an own item with status 0 displays 6.
                if (mineInspiration != null && mineInspiration.getAuditStatus() != 1) {
                    totalLength += 1;
                }
                // The order control is only ever revealed here, never hidden again. With a total
                // of 0 the count text keeps its previous value.
                if (totalLength > 0) {
                    tvCount.setText(LearnApp.instance.getResources().getString(R.string.fragment_word_detail_content_number, totalLength));
                    if(tvOrder.getVisibility()==View.GONE){
                        tvOrder.setVisibility(View.VISIBLE);
                    }
                }

                // The server's page number replaces the local counter, so load-more always
                // continues from what the server reports.
                currentPage = inspirationListInfo.getCurrentPage();
                // Page 1 replaces the whole list with the own inspiration first. An empty result
                // shows the empty state and must hide the dialog itself because it returns before
                // the final call.
                if (currentPage == 1) {
                    List<Inspiration> list = mergeInspirations(inspirationListInfo.getMyInspiration(), inspirationListInfo.getInspirationList(), true);

                    if (CollectionUtils.isEmpty(list)) {
                        showEmptyState();
                        hiddenLoadingDialog();
                        return;
                    }
                    recyclerView.setListData(list);

                } else {

                    // A full page, for example 20 of 20, keeps hasMore true. A shorter page such
                    // as 13 sets it false and turns off the footer. An empty later page leaves
                    // hasMore and the list as they were.
                    if (!CollectionUtils.isEmpty(inspirationListInfo.getInspirationList())) {
                        if (inspirationListInfo.getInspirationList().size() == pageSize) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                            refreshLayout.setEnableFooter(false);
                        }
                        // Passing false drops the own inspiration from this page without putting
                        // it at the top again, since page 1 already shows it there.
                        recyclerView.adapter.appendItems(mergeInspirations(inspirationListInfo.getMyInspiration(), inspirationListInfo.getInspirationList(), false));
                        recyclerView.waitForGlobalLayout();
                    }

                }
            } else {
                showEmptyState();
            }
        } else {
            showErrorState();
        }
        hiddenLoadingDialog();
    }

    /**
     * Keeps titleContainer, so the word title stays visible above the empty message, unlike the
     * error state.
     */
    public final void showEmptyState() {
        inspirationTitleContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        statusLayout.setEmptyImgRes(R.drawable.ic_empty_trends);
        statusLayout.setEmptyString("\u6682\u65e0\u5185\u5bb9");
        statusLayout.showEmpty();
    }

    /**
     * Hides the word title as well, and hides the status layout's back and retry views, so the
     * error state offers no retry from here.
     */
    public final void showErrorState() {
        titleContainer.setVisibility(View.GONE);
        inspirationTitleContainer.setVisibility(View.GONE);

        contentContainer.setVisibility(View.GONE);
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setRetryViewVisibility(View.GONE);
        statusLayout.showError();
    }

    //去掉列表中重复的自己的灵感，首页时把它放在最前面
    public final List<Inspiration> mergeInspirations(Inspiration myInspiration, List<Inspiration> inspirations, boolean mIsFirst) {
        if (inspirations == null) {
            inspirations = new ArrayList<>();
        }
        if (myInspiration != null) {
            if (inspirations.contains(myInspiration)) {
                inspirations.remove(myInspiration);
            }
            if (mIsFirst) {
                List<Inspiration> newInspirations = new ArrayList<>();

                newInspirations.add(myInspiration);
                newInspirations.addAll(inspirations);

                return newInspirations;

            }
        }
        return inspirations;
    }

    //灵感点击回调
    @Override
    public void onInspirationClick(Inspiration inspiration, int position) {
        // Only template types 2 and 4 add a position parameter. Any other type logs the same event
        // with an empty map.
        if (inspiration == null) {
            return;
        }
        HashMap<String, Object> map =new HashMap<>();
        if(inspiration.getTemplateType()== 2){
            map.put("position", "picture");
        }else if (inspiration.getTemplateType()==4){
            map.put("position", "video");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click",map);

    }
    //点赞回调
    @Override
    public void onLike(WordLikeBean inspiration, int position) {
        HashMap<String, Object> map =new HashMap<>();
        // A thumbsUp value other than 1 or -1 logs the event without a position.
        if(inspiration.getThumbsUp()==1){
            map.put("position", "like");
        }else if (inspiration.getThumbsUp()==-1){
            map.put("position", "cancellike");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click",map);

    }

    public void onCommentEvent(String inspirationId, int templateType, int position) {


    }
    //编辑回调
    @Override
    public void onEdit(Inspiration inspiration, int position) {
        EventLogger.trackWithParam("position", "edit", "card_UGCOrdering_click");
    }
    //删除回调

    @Override
    public void onDelete(Inspiration inspiration, int position) {
        EventLogger.trackWithParam("position", "delete", "card_UGCOrdering_click");

    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onLookUp(String word, int position, int launchFrom) {
    }

    @Override
    public void onUserClick(String uid) {
        // Opens the user info dialog for the uid given by the list.
        UserInfoDialog.show4(getContext(), uid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls made while views are not bound.
        if (recyclerView != null) {
            recyclerView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null) {
            recyclerView.onPause();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored as well as forwarded, because the hint can arrive before the recycler view
        // exists.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (recyclerView != null) {
            recyclerView.setUserVisible(isVisibleToUser);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops the shared focus player that a tap on the word title starts, so the audio does not
        // outlive the visible screen.
        TTSAudioPlayer.getFocusPlayer().stop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the list's back-reference to this fragment after telling it to release its own
        // resources.
        if (recyclerView!=null){
            recyclerView.onDestroy();
            recyclerView.fragment = null;
        }

        // The exit event is logged even when no word was given, with an empty word value.
        HashMap<String ,Object> map=new HashMap();
        map.put("word",baseWord==null?"":baseWord.getWord());
        map.put("eventFlowID", TrackingHelper.getSessionId(3,false));
        TrackingHelper.uploadEventWithParams("card_exit",map);

    }
    @OnClick({R.id.tv_title, R.id.tv_order, R.id.iv_back})
    public void onViewClicked(View view) {
        // Every branch needs the word, and orderPopWindow exists only when the word was present.
        if (baseWord == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                TrackingHelper.trackEvent("note_add_click");
                // Opens the add-inspiration screen for this word with the page origin taken from
                // the arguments.
                ActivityLauncher.openAddInspiration(getContext(), baseWord.getWord(), 0, pageFrom);
                break;
            case R.id.tv_title:
                // Builds the audio URL from the word and plays it on the shared focus player.
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(baseWord.getWord(),baseWord.getWord(),0));
                break;
            case R.id.tv_order:
                EventLogger.trackWithParam("position", "ordering", "card_UGCOrdering_click");
                // Ignores the click while the order popup is already showing, so popups never
                // stack.
                PopupWindow shownWindow = orderPopWindow.popupWindow;
                if (shownWindow != null && shownWindow.isShowing()) {
                    return;
                }
                // Whatever order is picked, this reloads page 1 with the same listType.
                InspirationOrderPopWindow.OrderSelectListener listener = new InspirationOrderPopWindow.OrderSelectListener() {
                    @Override
                    public void onOrderSelected(long orderType, String orderName) {
                        loadInspirations(listType, 1, 20);
                    }
                };
                //排序弹窗
                View contentView = LayoutInflater.from(tvOrder.getContext()).inflate(2131493302, null);
                // The content is centred and measured with unspecified specs, so its wrap-content
                // size is known before the popup is built.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                contentView.setLayoutParams(params);
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // These are the WRAP_CONTENT constants from params, not measured pixels, so the
                // popup sizes itself to its content.
                int width = params.width;
                int height = params.height;
                RecyclerView orderList = (RecyclerView) contentView.findViewById(2131297553);
                LinearLayoutManager manager = new LinearLayoutManager(tvOrder.getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                orderList.setLayoutManager(manager);
                orderList.setAdapter(new InspirationOrderPopWindow.OrderAdapter(listener));
                // A new focusable PopupWindow is built on every click. Together with
                // setOutsideTouchable, a touch outside the popup dismisses it.
                orderPopWindow.popupWindow = new PopupWindow(contentView, width, height, true);
                orderPopWindow.popupWindow.setFocusable(true);
                orderPopWindow.popupWindow.setOutsideTouchable(true);
                orderPopWindow.popupWindow.setBackgroundDrawable(null);
                contentView.setBackground(AppCompatResources.getDrawable(contentView.getContext(), 2131231040));
                // Drops the popup below the order view, shifted 35 dp to the left.
                orderPopWindow.popupWindow.showAsDropDown(tvOrder, -ScreenUtils2.dp2px(35.0F), 0);
                break;
            default:

                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(InspirationSavedEvent event) {
        // loadInspirations reads baseWord, so without a word the event is ignored.
        if (baseWord == null) {
            return;
        }
        // Reloads from page 1 so a newly saved inspiration shows up at the top.
        loadInspirations(listType, 1, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        if (event != null && recyclerView != null) {//点赞的操作，在这里同步
            // Updates the matching list item's like count and state in place, without reloading
            // the page.
            recyclerView.updateThumbUpState(event.id, event.total, event.state);
        }
    }
}
