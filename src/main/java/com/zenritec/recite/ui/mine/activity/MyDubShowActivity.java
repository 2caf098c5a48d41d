/*
 * Shows the user's dubbing works in a two-column pull-to-refresh grid, loaded from the server ten
 * at a time. dubList is the single list of items: loadDubs appends to it, delete paths remove from
 * it, and updateList pushes it to the adapter and chooses between the content, empty and error
 * views. Each item's more button opens a share or delete popup. Deletion asks for confirmation,
 * calls the server, and then drops the item locally. A DubDeleteEvent removes the item with the
 * matching id, and on pads the horizontal insets are reapplied on each configuration change.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.DubDeleteEvent;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.mine.adapter.DubShowAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.api.ApiHolder;

import app.learn.model.VideoDubbing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.item.DialogItem;

import app.refresh.RefreshHeader;

import tts.TtsManager;

import share.ShareHelper;

import app.analytics.TrackingHelper;

import menu.MenuItem;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

/**
 * initView wires the title, grid, status layout and pad insets. initData then performs the first
 * non-silent forced load.
 */
public class MyDubShowActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitleBar mTitle;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.refresh)
    public FixedSpringView mRefresh;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;


    /**
     * Item positions from the adapter's click callbacks index straight into this list, so it must
     * stay in the same order as the displayed data.
     */
    public List<VideoDubbing> dubList = new ArrayList<>();
    public DubShowAdapter adapter;
    /**
     * Server offset for the next page. buildPageParams recomputes it from dubList's size.
     */
    public int offset = 0;
    public final int pageSize = 10;


    /**
     * forceToRefresh empties the list and restarts at offset 0. silent skips the loading dialog,
     * which the pull gestures use. Results are appended in onNext, and doFinally calls updateList
     * on both success and error, so the refresh view always stops.
     */
    public final void loadDubs(boolean forceToRefresh, boolean silent) {
        if (forceToRefresh) {
            dubList.clear();
            offset = 0;
        }
        // A one-element array, because the lambdas can only capture effectively final locals while
        // the error handler still has to set the flag for doFinally.
        boolean[] hasError = {false};
        ApiHolder.getReciteApi().getMyDubList(buildPageParams())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (!silent) {
                        showLoadingDialog();
                    }
                })
                .doFinally(() -> {
                    // Runs after either onNext or onError, with the error flag already set.
                    hiddenLoadingDialog();
                    updateList(forceToRefresh, hasError[0]);
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(netResponseBean -> {
                    // A null or empty page leaves the list unchanged, and updateList then decides
                    // whether to show the empty view.
                    ArrayList<VideoDubbing> dubs = netResponseBean.getData();
                    if (dubs != null && dubs.size() > 0) {
                        dubList.addAll(dubs);
                    }
                }, throwable -> {
                    hasError[0] = true;
                    LogUtil.error(throwable.toString());
                });
    }


    /**
     * With 10 items loaded, offset becomes 10 and the request asks for offset 10, size 10. With an
     * empty list, offset keeps its last value, which a forced refresh has reset to 0.
     */
    public final Map<String, Object> buildPageParams() {

        if (dubList != null && dubList.size() > 0) {
            offset = dubList.size();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("size", pageSize);

        return map;
    }


    public final void initTitle() {
        mTitle.setTitle(getResources().getString(R.string.title_dub));
    }


    public final void initRecycler() {
        // A vertical grid with two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new DubShowAdapter(mRecycler);
        // Only taps on the more icon open the menu. Other child clicks are ignored.
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (childView.getId() == R.id.img_more) {
                showPopupMenu(childView, dubList.get(position));
            }
        });

        // Opens the preview for the tapped work, using the same position in dubList.
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {

            VideoDubbing dubInfo = dubList.get(position);
            DubPreviewActivity.start(this, dubInfo);
        });
        mRecycler.setAdapter(adapter);

        // Pulling down reloads from the start and pulling up appends the next page. Both are
        // silent because the spring view shows its own indicator.
        mRefresh.setEnableHeader(true);
        mRefresh.setEnableFooter(true);
        mRefresh.setHeader(new RefreshHeader(this));
        mRefresh.setFooter(new RefreshHeader(this));
        mRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadDubs(false, true);
            }

            @Override
            public void onRefresh() {
                loadDubs(true, true);
            }
        });
    }


    /**
     * Anchors the popup on the tapped icon and fills it with the share and delete entries.
     */
    public final void showPopupMenu(View childView, VideoDubbing dubInfo) {
        CommonPopupWindow popupWindow = new CommonPopupWindow();
        List<MenuItem> items = buildDubMenuItems(dubInfo);
        popupWindow.showMenuOfType(childView, items, false, 1);
    }

    public final List<MenuItem> buildDubMenuItems(VideoDubbing dubInfo) {
        ArrayList<MenuItem> result = new ArrayList<>();
        // Each entry runs its action and then uploads a tracking event.
        result.add(new MenuItem(R.drawable.ic_dub_share, "分享", 12, R.color.color_text_title_main, view -> {
            shareDub(dubInfo);
            TrackingHelper.uploadEvent3("plan_studing_end_plan_click");
        }));
        result.add(new MenuItem(R.drawable.plan_modify_delete, "删除", 12, R.color.color_text_title_main, view -> {
            confirmDelete(dubInfo);
            TrackingHelper.uploadEvent3("plan_history_delete_click");
        }));
        return result;
    }


    public final void shareDub(VideoDubbing dubInfo) {
        if(dubInfo != null) {
            // The share link joins the TTS base URL, a fixed page path and the dub's id.
            String shareUrl = TtsManager.getInstance().getTtsUrl() + "static/shareh5/pys/index.html#/share?id=" + dubInfo.getId();
            ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(String.format(getResources().getString(R.string.dub_video_share_title), dubInfo.getWord()), getResources().getString(R.string.dub_video_share_des), shareUrl, null, null, 0);
            CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(this);
            builder.shareUiStyle = 0;
            builder.setShareObject(shareObject)
                    .setShareEvent("voice_share")
                    .build().show(getSupportFragmentManager());
        }
    }

    public final void confirmDelete(VideoDubbing data) {
        // A tap inside ClickThrottle's interval returns without opening a second dialog.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        new SelectDialog.Builder()
                .setContent(ResourceUtils.getString2(R.string.dub_delete))
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        requestDelete(data);
                        TrackingHelper.uploadEvent3("pesonal_myDubbing_delete");
                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    /**
     * Sends the id to the server. Only a response code of 0 removes the item locally; any other
     * code or a request error only shows a failure toast.
     */
    public final void requestDelete(VideoDubbing dubInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dubInfo.getId());
        ApiHolder.getReciteApi().deleteDub(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(baseResponseNetResponseBean -> {
                    if (baseResponseNetResponseBean.getCode() == 0) {
                        removeDub(dubInfo);
                    } else {
                        ToastHelper.showSafely("删除失败");
                    }
                }, throwable -> ToastHelper.showSafely("删除失败"));
    }

    /**
     * Removes the first element equal to info, then refreshes the display without replacing the
     * adapter data.
     */
    public final void removeDub(VideoDubbing info) {
        if (dubList != null && dubList.size() > 0) {
            dubList.remove(info);
        }
        // Also switches to the empty view when the last item is gone.
        updateList(false, false);
    }


    /**
     * Does nothing on phones. On pads, the grid's left and right padding and the status layout's
     * side margins are set to ScreenUtil's horizontal offset.
     */
    public final void adjustLayoutForPad() {

        if (!ScreenUtil.isPadDevice()) {
            return;
        }
        int padding = ScreenUtil.getHorizontalOffset();
        // 先调整列表的Padding
        mRecycler.setPadding(padding, mRecycler.getPaddingTop(), padding, mRecycler.getPaddingBottom());
        // 重新设置状态布局的 Margin
        if (statusLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            // Margins are only adjusted when the status layout sits in a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) statusLayout.getLayoutParams();
            params.leftMargin = padding;
            params.rightMargin = padding;
            statusLayout.setLayoutParams(params);
        }

    }


    /**
     * 更新UI
     */
    public final void updateList(boolean forceToRefresh, boolean hasError) {
        // On error, finishes the refresh view and shows the error view only when nothing is loaded.
        if (hasError) {
            // On an error, the list is kept as it is, so earlier pages stay visible.
            adapter.notifyDataSetChanged();
            mRefresh.onFinishFreshAndLoadDelay(200);
            if (dubList.isEmpty()) {
                statusLayout.showError();
            }
            return;
        }

        // Only a forced refresh hands dubList to the adapter again. Load-more and removal paths
        // just notify it.
        if (forceToRefresh) {
            adapter.setData(dubList);
        }

        adapter.notifyDataSetChanged();
        mRefresh.onFinishFreshAndLoadDelay(200);

        // Hides the status overlay when there is content. Otherwise it shows the empty view with
        // its prompt text.
        if (dubList != null && dubList.size() > 0) {
            statusLayout.hide();
        } else {
            statusLayout.setEmptyString("去[练口语]完成第一个配音作品吧!");
            statusLayout.showEmpty();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        initRecycler();
        initStatusLayout();
        adjustLayoutForPad();
    }

    /**
     * Reapplies the pad insets, because the horizontal offset can differ after a rotation or
     * resize.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForPad();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_dub_show;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * The first load shows the loading dialog and clears any previous list.
     */
    @Override
    public void initData() {

        loadDubs(true, false);
    }

    public final void initStatusLayout() {
        // The retry button on the error or empty view performs a full non-silent reload.
        statusLayout.setOnRetryListener(() -> loadDubs(true, false));
        statusLayout.setBackViewVisibility(View.GONE);
    }

    public final List<DialogItem> buildShareDialogItems() {
        ArrayList<DialogItem> list = new ArrayList<>();
        DialogItem shareItem = DialogItem.create("分享作品", R.color.color_1b1c2b, true, 0);
        DialogItem deleteItem = DialogItem.create("删除", R.color.color_1b1c2b, true, 2);
        list.add(shareItem);
        list.add(deleteItem);
        return list;
    }

    /**
     * Removes the first dub whose id matches the event, compared as longs rather than through
     * object equality. An unknown id changes nothing, but the status view is still re-evaluated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDubDelete(DubDeleteEvent deleteBub) {

        long id = deleteBub.getId();
        if (dubList != null && dubList.size() > 0) {
            VideoDubbing delBub = null;
            for (VideoDubbing dub : dubList) {
                if (dub.getId() == id) {
                    delBub = dub;
                    break;
                }
            }
            if (delBub != null) {
                dubList.remove(delBub);
                if (adapter != null) {
                    adapter.notifyDataSetChangedWrapper();
                }
            }
        }

        // Chooses between the content and empty views, the same way updateList does after a load.
        if (dubList != null && dubList.size() > 0) {
            statusLayout.hide();
        } else {
            statusLayout.setEmptyString("去[练口语]完成第一个配音作品吧!");
            statusLayout.showEmpty();
        }
    }
}
