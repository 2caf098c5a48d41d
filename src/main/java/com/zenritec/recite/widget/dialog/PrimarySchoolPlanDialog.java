/*
 * Full-screen dialog that lets the user pick the starting unit of a word book and then create a
 * study plan from it. initView binds the views, sets up the unit list and calls loadData, which
 * asks the view model for the book detail; LiveData observers then fill the book header and the
 * unit list and enable confirm. A confirm click writes the chosen unit into detailBean, disables
 * the button and runs PlanCreator.createPlan2 off the main thread behind a loading dialog.
 * onPlanResult then either reports success, starts a data sync through syncCallback (status -2),
 * or shows the error and closes. onDismiss unregisters syncCallback, may finish the host activity,
 * and starts a full sync if checkSyncData was never cleared by a result or error.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.HintBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.ui.learn.plan.adapter.PlanItemDecoration;
import com.zenritec.recite.ui.teaching.viewmodel.CreateAndUpdatePlanViewModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.adapter.CreatePrimarySchoolPanAdapter;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;

import com.pwrd.baseadapter.OnRVItemClickListener;

import app.wordbook.WordBookOverview;

import app.word.model.UnitItem;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import app.plan.StudyPlan;

import plan.PlanCreator;

import com.zenritec.recite.base.rx.RxSchedulers;

import task.callback.TaskCallbackAdapter;

import kotlin.Triple;

import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class PrimarySchoolPlanDialog extends BaseDialog {

    public static final String TAG = "CreatePrimarySchool";
    public static final int MODE_CREATE = 0;
    public static final int MODE_MODIFY = 1;
    /**
     * Set only by the factories: 0 for create, 1 for modify. Only value 1 changes anything here,
     * in initView, where it swaps the header views.
     */
    public int    mode; // 页面模式
    public WordBookInfo detailBean;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.confirm)
    public BtnTextView confirmBtn;
    @BindView(R.id.tv_name)
    public TextView tvBookName;
    @BindView(R.id.tv_book_describe)
    public TextView tvBookDescribe;
    @BindView(R.id.tv_count)
    public TextView tvBookWordCount;
    @BindView(R.id.icon)
    public SimpleDraweeView icon;
    @BindView(R.id.rv_start_to_learn_content)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_progress)
    public TextView textViewProgress;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.ll_modify_plan)
    public LinearLayout modifyContainer;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    public CreatePrimarySchoolPanAdapter adapter;
    // 选中项目的索引
    public int            selectedPosition = -1;
    // 选中unit id
    public Integer        selectedUnitId = null;
    /**
     * Created in initView before loadData runs, because loadData and the three observers all go
     * through it.
     */
    public CreateAndUpdatePlanViewModel viewModel;
    public PlanCreator           planCreator      = new PlanCreator();
    public StudyPlan             plan;
    /**
     * Set by newInstanceWithSync. onPlanResult and onPlanError both reset it to false, so
     * onDismiss starts a full sync only when no plan result or error has arrived.
     */
    public                       boolean                 checkSyncData;
    /**
     * When true, onDismiss also finishes the host activity.
     */
    public                       boolean                 needCloseActivity;
    /**
     * Registered with DataAccess by retrySync. Each outcome hides the loading dialog and
     * unregisters itself, so it fires at most once per registration. On success it posts a
     * HintBean event and closes this dialog.
     */
    public                       TaskCallbackAdapter     syncCallback      = new TaskCallbackAdapter() {
        @Override
        public void onSuccess() {
            if (getActivity() != null) {
                getActivity().hiddenLoadingDialog();
            }
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
            org.greenrobot.eventbus.EventBus.getDefault().post(new HintBean());
            PrimarySchoolPlanDialog.this.dismissSelf();
        }

        @Override
        public void onError(int errorCode, @Nullable String errorMessage, @Nullable Throwable error) {
            if (getActivity() != null) {
                getActivity().hiddenLoadingDialog();
            }
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步失败");
        }
    };

    /**
     * Create mode without the sync check, so checkSyncData keeps its default of false.
     */
    public static PrimarySchoolPlanDialog newInstance(WordBookInfo detailBean) {
        PrimarySchoolPlanDialog primarySchoolPlanDialog = new PrimarySchoolPlanDialog();
        primarySchoolPlanDialog.mode = 0;
        primarySchoolPlanDialog.detailBean = detailBean;
        return primarySchoolPlanDialog;
    }

    public static PrimarySchoolPlanDialog newInstanceWithSync(WordBookInfo detailBean, boolean checkSyncData) {
        PrimarySchoolPlanDialog primarySchoolPlanDialog = new PrimarySchoolPlanDialog();
        primarySchoolPlanDialog.mode = 0;
        primarySchoolPlanDialog.detailBean = detailBean;
        primarySchoolPlanDialog.checkSyncData = checkSyncData;
        return primarySchoolPlanDialog;
    }

    /**
     * Shows a non-cancelable loading dialog and blocks cancelling this dialog while the request
     * runs. Nothing happens if the host is not a BaseActivity.
     */
    private void onRequestStart(io.reactivex.disposables.Disposable disposable) throws Exception {
        if (getActivity() instanceof BaseActivity) {
            setCanCancel(false);
            ((BaseActivity) getActivity()).showLoadingDialog(true, false, 0, "创建计划中", false);
        }
    }

    private void onRequestFinish() throws Exception {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hiddenLoadingDialog();
        }
    }

    /**
     * The Triple carries a status flag, a value passed on to PlanManager, and a message. For
     * example, (1, x, m) counts as success; (-2, x, m) starts a sync; (0, x, "msg") or a null flag
     * shows "msg" and closes the dialog.
     */
    private void onPlanResult(Triple<Integer, Integer, String> value) throws Exception {
        // 初始化
        checkSyncData = false;
        // 设置成功
        Integer successFlag = value.getFirst();
        if (successFlag != null && successFlag > 0) { // 计划
            // Passes the book's modelType and the second Triple value to PlanManager, then sends
            // the user to the main screen's learn tab.
            PlanManager.onPlanEffectStatus((BaseActivity) getActivity(), detailBean.modelType, value.getSecond());
            ToastHelper.showSafely("已制定学习计划，加油！");
            ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn");
        } else if (successFlag != null && successFlag == -2) { // 数据需要同步
            // retrySync re-enables confirm, so the user can submit again once the sync has
            // finished.
            retrySync();
        } else { // Toast 出错信息
            if (!TextUtils.isEmpty(value.getThird())) {
                ToastHelper.showSafely(value.getThird());
            }
            // 关闭当前计划页面
            this.dismissSelf();
        }
    }

    /**
     * Undoes what onViewClicked and onRequestStart set, re-enabling confirm and cancel, so the
     * user can retry after a network error.
     */
    private void onPlanError(Throwable throwable) throws Exception {
        // 初始化
        checkSyncData = false;
        // 出错恢复状态
        confirmBtn.setEnabled(true);
        setCanCancel(true);
        ToastHelper.showNetworkError();
    }

    /**
     * Modify mode: stores the existing plan, and initView shows the progress views. planType is
     * not stored.
     */
    public static PrimarySchoolPlanDialog newModifyInstance(WordBookInfo detailBean, StudyPlan studyPlan, int planType) {
        PrimarySchoolPlanDialog primarySchoolPlanDialog = new PrimarySchoolPlanDialog();
        primarySchoolPlanDialog.mode = 1;
        primarySchoolPlanDialog.detailBean = detailBean;
        primarySchoolPlanDialog.plan = studyPlan;
        return primarySchoolPlanDialog;
    }

    public void setNeedCloseActivity(boolean needCloseActivity) {
        this.needCloseActivity = needCloseActivity;
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getAnimId() {
        return 0;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_create_primary_scool_plan;
    }

    /**
     * Order matters: ButterKnife.bind must run before any view is touched, and viewModel must
     * exist before loadData.
     */
    @Override
    public void initView() {
        super.initView();
        viewModel = ViewModelProviders.of(this).get(CreateAndUpdatePlanViewModel.class);
        setCanCancel(true);
        ButterKnife.bind(this, rootView);
        mTitleBar.setTitle("制定计划");
        // Top padding of the status-bar height keeps the title clear of the status bar, which
        // setDisplay makes transparent.
        mTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        mTitleBar.setLeftImageClickListener(view -> this.dismissSelf());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new PlanItemDecoration(ScreenUtils2.dp2pxWithContext(getContext(), 12.0f), ScreenUtils2.dp2pxWithContext(getContext(), 12.0f)));
        this.adapter = new CreatePrimarySchoolPanAdapter(recyclerView);
        this.recyclerView.setAdapter(adapter);
        // In modify mode the description and word count are hidden, and the progress views and
        // modify container are shown.
        if (this.mode == 1) {
            this.tvBookDescribe.setVisibility(View.GONE);
            this.tvBookWordCount.setVisibility(View.GONE);
            this.textViewProgress.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.modifyContainer.setVisibility(View.VISIBLE);
        }
        mStatusLayout.setBackViewVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(() -> this.loadData());

        loadData();

        // This observer only ever shows the loading dialog. The success and error observers hide
        // it. It casts the host to BaseActivity without a check.
        viewModel.getShowLoading().observe(this, aBoolean -> {
            if (aBoolean) {
                ((BaseActivity) getActivity()).showLoadingDialog();
            }
        });
        // On success the loading dialog and status overlay are hidden, the header and units are
        // bound, and confirm is enabled.
        viewModel.getSuccessData().observe(this, unitInfoResponse -> {
            if (unitInfoResponse != null) {
                ((BaseActivity) getActivity()).hiddenLoadingDialog();
                showStatusLoading();
                bindBookInfo(unitInfoResponse.getBook());
                bindUnits(unitInfoResponse.getUnits());
                confirmBtn.setEnabled(true);
            }
        });
        // On error the status layout switches to its error view, whose retry listener calls
        // loadData again.
        viewModel.getErrorData().observe(this, message -> {
            if (message != null) {
                ((BaseActivity) getActivity()).hiddenLoadingDialog();
                hideStatusLoading();
            }
        });
    }

    /**
     * Hides the status overlay so the loaded content shows, despite the method's name.
     */
    public final void showStatusLoading() {
        mStatusLayout.hide();
    }

    /**
     * Shows the status layout's error state, despite the method's name.
     */
    public final void hideStatusLoading() {
        mStatusLayout.showError();
    }

    /**
     * mTitleBar is null before binding and after unbind, so the request is skipped whenever the
     * views are not bound.
     */
    public final void loadData() {
        if (mTitleBar == null) {
            return;
        }
        viewModel.getBookDetail(detailBean.id);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // 如果有需求，关闭计划页面和包含它的Activity
        if (needCloseActivity && getActivity() != null) {
            getActivity().finish();
        }
        // Unregistering here stops a sync result that arrives later from calling back into a
        // dismissed dialog.
        DataAccess.INSTANCE.removeListener(syncCallback);
        if (checkSyncData) {
            DataAccess.INSTANCE.startFullSync();
            checkSyncData = false;
        }
    }

    /**
     * A null book leaves the header unchanged. A word count of 120 is shown as "120词".
     */
    public final void bindBookInfo(WordBookOverview bookResponse) {
        if (bookResponse != null) {
            tvBookName.setText(bookResponse.getBookName());
            tvBookDescribe.setText(bookResponse.getDesc());
            tvBookWordCount.setText(bookResponse.getWordCount() + "词");
            // The same drawable serves as placeholder and failure image, so a cover that fails to
            // load looks like one still loading.
            com.facebook.drawee.generic.GenericDraweeHierarchy build = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources()).setPlaceholderImage(R.drawable.ic_plan_book_holder).setFailureImage(R.drawable.ic_plan_book_holder).build();

            icon.setHierarchy(build);
            // An http(s) cover is loaded by Fresco. Any other cover string is mapped to a bundled
            // drawable through WordUtils.getCoverResId.
            if (URLUtil.isNetworkUrl(bookResponse.getCoverUrl())) {
                this.icon.setImageURI(bookResponse.getCoverUrl());
            } else {
                this.icon.setImageResource(WordUtils.getCoverResId(bookResponse.getCoverUrl()));
            }
        }
    }

    /**
     * When no unit is chosen yet, the first unit becomes the default. The stored id survives
     * reloads, so a retry keeps the user's choice. For example, with no id and ids [7, 8], the id
     * becomes 7 and the position 0.
     */
    public final void bindUnits(List<UnitItem> list) {
        if (!CollectionUtils.isEmpty(list) && selectedUnitId == null) {
            selectedUnitId = list.get(0).getUnitId();
        }
        for (int i = 0; i < list.size(); i++) {
            // Comparing the ids as text compares the boxed Integer values, not their object
            // identity.
            if (TextUtils.equals(String.valueOf(list.get(i).getUnitId()), String.valueOf(selectedUnitId))) {
                list.get(i).setSelected(true);
                selectedPosition = i;
            }
        }
        adapter.setData(list);
        // A click clears the old selection's flag and redraws that row, then marks and redraws the
        // clicked row. Out-of-range positions are ignored.
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if (i < 0 || i >= PrimarySchoolPlanDialog.this.adapter.getData().size()) {
                    return;
                }
                if (selectedPosition != -1) {
                    PrimarySchoolPlanDialog.this.adapter.getData().get(selectedPosition).setSelected(false);
                    PrimarySchoolPlanDialog.this.adapter.notifyItemChanged(selectedPosition);
                }
                UnitItem unitItem = PrimarySchoolPlanDialog.this.adapter.getData().get(i);
                unitItem.setSelected(true);
                PrimarySchoolPlanDialog.this.adapter.notifyItemChanged(i);
                selectedPosition = i;
                selectedUnitId = unitItem.getUnitId();
            }
        });
    }

    public final void requestCreatePlan() {
        // Results are delivered on the main thread. doOnSubscribe shows the loading dialog, and
        // doFinally hides it after either success or error.
        planCreator.createPlan2(detailBean, 0, 5,false).compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable -> onRequestStart(disposable)).doFinally(() -> onRequestFinish())
                .subscribe(value -> onPlanResult(value), throwable -> onPlanError(throwable));
    }

    @OnClick({R.id.confirm, R.id.fl_reset_plan, R.id.fl_switch})
    public void onViewClicked(View view) {
        // Clicks that come too soon after the previous one are dropped. Only the confirm id is
        // handled below.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // The enabled check blocks a second submit until onPlanError or retrySync re-enables the
        // button.
        if (view.getId() == R.id.confirm && confirmBtn.isEnabled() ) {
            if (selectedUnitId != null) {
                // The chosen unit is written into detailBean before the request, because
                // createPlan2 receives detailBean.
                detailBean.currentUnitId = selectedUnitId;
                confirmBtn.setEnabled(false);
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("Unit", selectedUnitId);
                eventMap.put("bookID", detailBean.id);
                TrackingHelper.uploadEventWithParams("primary_creat_plan_confirm_click", eventMap);
                requestCreatePlan();
            }
        }
    }

    /**
     * Makes the status bar transparent but still visible, and clears translucent navigation, so
     * the layout's own status-bar padding applies.
     */
    @Override
    public void setDisplay() {
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setStatusBarVisible(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * 同步数据
     */
    public final void retrySync() {
        // The loading dialog shown here is hidden by syncCallback when the sync reports success or
        // failure.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
        // 实时同步回调
        DataAccess.INSTANCE.addListener(syncCallback);
        // Plan flags are reset before the user is told to retry, so the next confirm starts from
        // cleared flags.
        PlanManager.resetPlanFlags();
        // toast 提示
        ToastHelper.showSafely("数据同步中，稍后重试");
        // 修改可点击状态为true
        confirmBtn.setEnabled(true);
    }
}
