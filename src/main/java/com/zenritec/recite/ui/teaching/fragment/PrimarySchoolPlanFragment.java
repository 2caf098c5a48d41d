/*
 * Lets the user create or modify a primary-school word book plan by choosing the unit to start
 * from. In create mode the book arrives through setAnswer and the view model fetches its units. In
 * update mode the current plan is read on an IO thread, its progress is shown, and the units come
 * from the plan's book. LiveData observers registered in initView fill the screen, and confirm
 * clicks either create the plan or pass an action code through the view model's VIP check to
 * handleAction. Plan resets run through resetCallback and, when the plan has expired,
 * syncCallback; unitId, initialUnitId, selectedPosition, plan and book hold the shared selection
 * state.
 */
package com.zenritec.recite.ui.teaching.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.cache.PlanSubscriber;
import com.zenritec.recite.net.bean.primary.UnitInfoResponse;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.ui.learn.plan.adapter.PlanItemDecoration;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.tabmain.view.CoordinatorScrollview;
import com.zenritec.recite.ui.teaching.ViewTouchHelper;
import com.zenritec.recite.ui.teaching.viewmodel.CreateAndUpdatePlanViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.PlanResetDialog;
import com.zenritec.recite.widget.dialog.PlanResetSuccessDialog;
import com.zenritec.recite.widget.dialog.adapter.CreatePrimarySchoolPanAdapter;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.talbeto.AnswerReceiver;

import io.reactivex.Observable;

import com.pwrd.baseadapter.OnRVItemClickListener;

import task.callback.TaskCallbackAdapter;

import app.wordbook.WordBookOverview;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import app.requestcache.RequestCacheProxy;
import app.navigation.ActivityLauncher;
import app.word.model.UnitItem;
import app.lesson.QuestionLimit;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.analytics.TrackingHelper;
import answer.data.PageState;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.util.Optional;
import throttle.ClickThrottle;

/**
 * 小学词书计划的创建与修改
 */
public class PrimarySchoolPlanFragment extends BaseFragment implements AnswerReceiver {
    public static final String TAG = "PrimarySchoolPlanFragment";
    public static final int TYPE_CREATE = 0; //创建
    public static final int TYPE_UPDATE = 1; //修改
    /**
     * Argument key read by initView; when arguments exist it overrides any value set through
     * setCreateType.
     */
    public static final String CREATE_TYPE_KEY = "create_type";
    public static final String CURRENT_UNIT_KEY = "current_unit";
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.rl_top_container)
    public View topContainer;
    @BindView(R.id.tv_title)
    public View textTitle;
    @BindView(R.id.nest_scroll_view)
    public CoordinatorScrollview coordinatorScrollview;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.tv_book_container)
    public View bookContainer;
    @BindView(R.id.icon)
    public SimpleDraweeView icon;
    @BindView(R.id.tv_name)
    public TextView tvBookName;
    @BindView(R.id.tv_book_describe)
    public TextView tvBookDescribe;
    @BindView(R.id.tv_count)
    public TextView tvBookWordCount;
    @BindView(R.id.ll_modify_plan)
    public LinearLayout modifyContainer;
    @BindView(R.id.tv_progress)
    public TextView textViewProgress;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.tv_start_learn_title)
    public View textMiddle;
    @BindView(R.id.rv_start_to_learn_content)
    public RecyclerView recyclerView;
    @BindView(R.id.confirm)
    public BtnTextView confirmBtn;
    /**
     * Last page state delivered by setAnswer; back() reads it, so in create mode it must have been
     * delivered before back navigation.
     */
    public PageState event;
    /**
     * Book being planned in create mode, set only by setAnswer; loadData sends its id to the view
     * model.
     */
    public WordBookOverview book;
    /**
     * Current plan, loaded only by loadPlanAndBook in update mode; proceedWithIntent, handleAction
     * and openBookOrCollect do nothing while it is null.
     */
    public StudyPlan plan;
    /**
     * Adapter index of the highlighted unit, or -1 when none; bindUnits and the item click
     * listener keep it in step with unitId so the old row can be cleared.
     */
    public int selectedPosition = -1;
    public Integer unitId = null; // 当前选中的单元id
    /**
     * onConfirmClick compares this with unitId, so an unchanged choice only closes the page
     * instead of sending an update.
     */
    public Integer initialUnitId = null; // 初始计划中选中的单元id
    public CreatePrimarySchoolPanAdapter adapter;
    public int createType = TYPE_UPDATE; //1 : 修改计划， 0 创建计划
    public CreateAndUpdatePlanViewModel viewModel;
    /**
     * Receives the result of dispatchCurrentPlan; only true starts the server reset, and in both
     * cases the subscriber removes itself from RequestCacheProxy.
     */
    public PlanSubscriber resetCallback = new PlanSubscriber() {

        @Override
        public void accept(Boolean isUpdate) {
            if (isUpdate) {
                // Resets by plan id, belong id and belong type; each callback below checks the
                // activity before touching its loading dialog.
                PlanRepository.getInstance().requestResetPlan(plan.getPlan_id(), PrimarySchoolPlanFragment.this.plan
                        .getBelong_id(), PrimarySchoolPlanFragment.this.plan.getBelong_type(), true, new PlanRepository.PlanResetCallback() {
                    @Override
                    public void onSuccess() {
                        // Skips the dialogs when the activity is gone or finishing, since they
                        // need a live fragment manager.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).hiddenLoadingDialog();
                            PlanResetSuccessDialog.showWithPlan(getFragmentManager(), plan);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).hiddenLoadingDialog();
                        }
                        // The toast is shown even when the activity has already closed.
                        ToastHelper.showSafely(msg);
                    }

                    @Override
                    public void onExpired() {
                        // An expired plan is not reset here: a loading dialog is shown,
                        // syncCallback waits for DataAccess to finish syncing, and the plan flags
                        // are cleared.
                        PrimarySchoolPlanFragment.this.showLoadingDialog();
                        DataAccess.INSTANCE.addListener(syncCallback);
                        PlanManager.resetPlanFlags();
                    }

                    @Override
                    public void onProgress(String msg) {
                        // Forwards progress text to the loading dialog only when one is showing.
                        if (null != getActivity() && !getActivity().isFinishing()
                                && ((BaseActivity) getActivity()).getShowLoadingDialog() != null) {
                            ((BaseActivity) getActivity()).getShowLoadingDialog().setMessage(msg);
                        }
                    }

                }, PrimarySchoolPlanFragment.this);
            }
            RequestCacheProxy.removeNetWorkListener(this);
        }
    };
    //数据同步回调，成功后返回上一页
    public TaskCallbackAdapter syncCallback = new TaskCallbackAdapter() {
        @Override
        public void onSuccess() {
            // The listener is removed first so that a later sync cannot trigger another back
            // navigation.
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
            hiddenLoadingDialog();
            if (getBaseActivity() != null) {
                // After a successful sync the page is left, matching the toast that the plan was
                // updated.
                getBaseActivity().onBackPressed();
            }
        }

        @Override
        public void onError(int errorCode, @Nullable String errorMsg, @Nullable Throwable error) {
            // Errors also unregister the listener, so each reset flow gets a single sync result.
            DataAccess.INSTANCE.removeListener(this);
            hiddenLoadingDialog();
            ToastHelper.showSafely("数据同步失败");
        }


    };
    /**
     * Registered by openVipPurchase with the pending action code; after payment it replays that
     * action only if a code is stored, a plan is loaded and the user now holds the right to the
     * plan's book.
     */
    public PurchaseResultListener vipCallback = new PurchaseResultListener() {
        @Override
        public void onSuccess() {
            if (intent != 0 && plan != null) {
                boolean hasBelongRight = UserRightProvider.getInstance().hasWordBookRight(plan.getBelong_id());
                if (hasBelongRight) {
                    //购买成功后再次触发动作
                    handleAction(intent);
                }
            }
        }
    };

    /**
     * findCurrentPlan may return null, and an RxJava 2 fromCallable cannot emit null, so the
     * result is wrapped in an Optional for loadPlanAndBook.
     */
    public static Optional<StudyPlan> queryPlanOptional() throws Exception {
        return Optional.ofNullable(StudyPlanRepository.findCurrentPlan(4));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to TYPE_UPDATE when the argument is missing; this must run before
            // adjustLayout and setupTitleLayout because both depend on the mode.
            createType = getArguments().getInt(CREATE_TYPE_KEY, TYPE_UPDATE);
        }
        adjustLayout();
        setupTitleLayout();
        viewModel = ViewModelProviders.of(this).get(CreateAndUpdatePlanViewModel.class);
        ButterKnife.bind(this, rootView);

        // Top padding equal to the status bar height keeps the title bar below the system status
        // bar.
        mTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        mTitleBar.setLeftImageClickListener(this::onBackClicked);

        // The empty state appears when there is no current plan or it is done; its bottom view
        // opens the book source picker.
        mStatusLayout.setEmptyString("暂无词书计划，赶快去添加吧");
        mStatusLayout.setEmptyActionText("添加词书");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.update_plan_empty_bottom_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openSourceSelect(getContext(), "book");
            }
        });
        mStatusLayout.setEmptyBottomView(view);

        // 添加分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 12dp spacing values passed to the item decoration between unit rows.
        recyclerView.addItemDecoration(new PlanItemDecoration(ScreenUtils2.dp2pxWithContext(getContext(), 12),
                ScreenUtils2.dp2pxWithContext(getContext(), 12)));

        adapter = new CreatePrimarySchoolPanAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        mStatusLayout.setBackViewVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads through loadData, which picks the create or update path again.
                loadData();
            }
        });

        // Only true shows the dialog; the success and error observers hide it.
        viewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    ((BaseActivity) getActivity()).showLoadingDialog();
                }
            }
        });
        viewModel.getSuccessData().observe(this, new Observer<UnitInfoResponse>() {
            @Override
            public void onChanged(UnitInfoResponse unitInfoResponse) {
                // The book info and units are filled from one response, and confirm is enabled
                // only after the units are bound.
                if (unitInfoResponse != null) {
                    ((BaseActivity) getActivity()).hiddenLoadingDialog();
                    showLoadingStatus();
                    showBookInfo(unitInfoResponse.getBook());
                    bindUnits(unitInfoResponse.getUnits());
                    confirmBtn.setEnabled(true);
                }
            }
        });
        viewModel.getErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-null error message hides the dialog and switches to the error state.
                if (s != null) {
                    ((BaseActivity) getActivity()).hiddenLoadingDialog();
                    showErrorStatus();
                }
            }
        });
        viewModel.getIntentValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer intent) {
                // Action codes posted by the view model run through handleAction.
                handleAction(intent);
            }
        });
        viewModel.getBuyVip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer intent) {
                // A positive value is the action that was blocked by an expired VIP; the dialog
                // lets the user renew and replay it.
                if (intent > 0) {
                    showVipExpiredDialog(intent);
                }
            }
        });

        // Confirm clicks go through ViewTouchHelper and reach onConfirmClick.
        ViewTouchHelper.INSTANCE.setDoubleClickListener(confirmBtn, this::onConfirmClick);
    }

    /**
     * 单元选择通知适配器，然后填充列表，
     */
    public final void bindUnits(List<UnitItem> units) {
        //校验默认选中
        if (!CollectionUtils.isEmpty(units)) {
            // Keeps the current unitId if the list contains it, otherwise falls back to the first
            // unit; for example, unitId 7 with unit ids [3, 5] becomes 3. An empty list leaves
            // unitId unchanged.
            boolean isFind = false;
            if (unitId != null) {
                for (UnitItem item : units) {
                    if (item.getUnitId() == unitId.intValue()) {
                        isFind = true;
                        break;
                    }
                }
            }
            if (!isFind) {
                unitId = units.get(0).getUnitId();
            }
        }
        // Marks the row whose id matches unitId and records its index; a null list gives zero
        // iterations, so nothing is marked.
        for (int i = 0, s = units == null ? 0 : units.size(); i < s; i++) {
            if (TextUtils.equals(String.valueOf(units.get(i).getUnitId()), String.valueOf(unitId))) {
                units.get(i).setSelected(true);
                selectedPosition = i;
            }
        }
        //赋值
        adapter.setData(units);
        //设置条目点击
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View v, int position) {
                // Ignores clicks whose position falls outside the current data.
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                //刷新当前选中和前一个选中的position
                if (selectedPosition != -1) {
                    // Clears and redraws the previous row before marking the new one, so only one
                    // row shows as selected.
                    adapter.getData().get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                UnitItem item = adapter.getData().get(position);
                item.setSelected(true);
                adapter.notifyItemChanged(position);
                selectedPosition = position;
                // The clicked unit becomes the choice that onConfirmClick submits.
                unitId = item.getUnitId();
            }
        });
    }

    /**
     * Needs an activity and a book; it logs the chosen unit and book id, then asks the view model
     * to create the plan starting at unitId.
     */
    public final void submitCreatePlan() {
        if (getActivity() != null && book != null) {
            HashMap<String, Object> hs = new HashMap<>();
            hs.put("Unit", unitId);
            hs.put("bookID", book.getId());
            TrackingHelper.uploadEventWithParams("primary_creat_plan_confirm_click", hs);
            viewModel.createPlan((BaseActivity) getActivity(), book, 0, 5, unitId);
        }
    }

    /**
     * Update mode uses the activity's own back handling; create mode posts a back page state
     * through back().
     */
    private void onBackClicked(View v) {
        if (createType == TYPE_UPDATE) {
            getActivity().onBackPressed();
        } else {
            back();
        }
    }

    /**
     * 确认按钮
     */
    private void onConfirmClick(View view) {
        // Does nothing until a unit is chosen, which happens once bindUnits has run.
        if (null != unitId) {
            if (createType == TYPE_CREATE) {
                submitCreatePlan();
            } else {
                // Objects.equals also handles a null initialUnitId; a changed unit goes through
                // the VIP check as action 1, and an unchanged one just goes back.
                if (!Objects.equals(initialUnitId, unitId)) {
                    proceedWithIntent(1);
                } else {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    /**
     * Opens the purchase page, then stores the action in vipCallback and registers it with
     * PaymentManager, so a successful payment replays the action.
     */
    private void openVipPurchase(int intent) {
        // 跳转购买
        ActivityLauncher.openWebResult(getBaseActivity(), LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua", false);
        vipCallback.intent = intent;
        PaymentManager.getInstance().setPurchaseListener(vipCallback);
    }

    /**
     * 界面动作
     */
    public final void proceedWithIntent(int action) {
        // Needs a loaded plan; the view model decides whether the action goes ahead or a VIP
        // purchase is offered first.
        if (plan == null) {
            return;
        }
        viewModel.checkVipOrNext(getBaseActivity(), plan, action);
    }

    public final void handleAction(int action) {
        // Both guards are needed because every branch uses the activity and the plan.
        if (getActivity() == null) {
            return;
        }
        if (plan == null) {
            return;
        }
        switch (action) {
            case 1:// 选中新单元
                // If the plan already starts at the chosen unit, the activity closes; otherwise
                // the update request gets syncCallback, which leaves the page on success.
                if (plan.getCurrentUnitId() == unitId) {
                    getActivity().finish();
                } else {
                    viewModel.requestPrimaryPlanUpdate((BaseActivity) getActivity(), plan, unitId, syncCallback);
                }
                break;
            case 2: // 查看词书
                ActivityLauncher.openWordBookDetail(getActivity
                        (), WordBookInfo.convertByPlan(plan), true);
                break;
            case 3: // 重置计划
                // The reset runs only after the user confirms in the dialog; it shows a loading
                // dialog, then dispatches the current plan to resetCallback.
                PlanResetDialog.show(getFragmentManager(), new Runnable() {
                    @Override
                    public void run() {
                        if (null != getActivity()) {
                            ((BaseActivity) getActivity()).showLoadingDialog(true, false, 0, "清空学习进度");
                        }
                        PlanRepository.getInstance().dispatchCurrentPlan(plan, resetCallback);
                    }
                });
                break;
        }
    }

    public final void setupTitleLayout() {
        // Create mode shows the step image and the title text, anchors the scroll view below that
        // title with a 25.5dp margin, and uses the rounded white book card.
        if (createType == TYPE_CREATE) {
            mTitleBar.setmCenterImg(R.drawable.progress_3);
            textTitle.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coordinatorScrollview.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.BELOW, textTitle.getId());
            layoutParams.topMargin = ScreenUtils2.dp2px(25.5f);
            bookContainer.setBackgroundResource(R.drawable.bg_modify_plan_corner_10dp_white);
            // Posted so that heights are measured after layout; the list gets the scroll view
            // height minus the middle title, e.g. 1200px − 100px = 1100px, and scrolling stops
            // after the top container's height.
            coordinatorScrollview.post(new Runnable() {
                @Override
                public void run() {
                    //设置recyclerview高度
                    ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                    lp.height = coordinatorScrollview.getHeight() - textMiddle.getHeight();
                    recyclerView.setLayoutParams(lp);
                    coordinatorScrollview.setMaxScrollY(topContainer.getHeight());
                }
            });
        } else {
            // Update mode clears the center image and shows a text title instead; the list height
            // is set the same way.
            mTitleBar.setmCenterImg(0);
            mTitleBar.setTitle("修改计划");
            coordinatorScrollview.post(new Runnable() {
                @Override
                public void run() {
                    //设置recyclerview高度
                    ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                    lp.height = coordinatorScrollview.getHeight() - textMiddle.getHeight();
                    recyclerView.setLayoutParams(lp);
                    coordinatorScrollview.setMaxScrollY(topContainer.getHeight());
                }
            });
        }
    }

    public final void showBookInfo(WordBookOverview book) {
        // A null book leaves the previous contents in place.
        if (book != null) {
            tvBookName.setText(book.getBookName());
            tvBookDescribe.setText(book.getDesc());
            tvBookWordCount.setText(book.getWordCount() + "词");
            // The same image serves as placeholder and failure image, so a broken cover still
            // shows a book shape.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(R.drawable.ic_plan_book_holder)
                    .setFailureImage(R.drawable.ic_plan_book_holder).build();
            icon.setHierarchy(hierarchy);
            // Network URLs load through Fresco; any other value is handed to WordUtils to pick a
            // local cover resource.
            if (URLUtil.isNetworkUrl(book.getCoverUrl())) {
                icon.setImageURI(book.getCoverUrl());
            } else {
                int resID = WordUtils.getCoverResId(book.getCoverUrl());
                icon.setImageResource(resID);
            }
        }
    }

    public final void adjustLayout() {
        // Only pad devices get extra horizontal padding and margins; this also runs on
        // configuration changes, so the insets follow the current screen.
        if (ScreenUtil.isPadDevice()) {
            //适配pad
            coordinatorScrollview.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
            // The margins are set only when the parent is a RelativeLayout, because other layout
            // params would not accept these fields.
            if (confirmBtn.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) confirmBtn.getLayoutParams()).leftMargin = ScreenUtil.getVerticalOffset();
                ((RelativeLayout.LayoutParams) confirmBtn.getLayoutParams()).rightMargin = ScreenUtil.getVerticalOffset();
            }

            if (mStatusLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) mStatusLayout.getLayoutParams()).leftMargin = ScreenUtil.getVerticalOffset();
                ((RelativeLayout.LayoutParams) mStatusLayout.getLayoutParams()).rightMargin = ScreenUtil.getVerticalOffset();
            }
        }
    }

    /**
     * vip过期弹出对话框
     */
    public final void showVipExpiredDialog(int intent) {
        // The message includes the number from QuestionLimit.getMaxCount().
        String title = "你的会员专属权益已过期，续费后享有「解锁全部付费词书」等" + QuestionLimit.getMaxCount() + "大学习装备";
        new SelectDialog.Builder().setContent(title).setNegativeText("切换词书").setPositiveText("续费会员").setOnNegative(new BaseDialog.DialogAction() {

            @Override
            public void run() {
                // 打开切换来源
                ActivityLauncher.openSourceSelect(getBaseActivity(), "book");
            }
        }).setOnPositive(() -> {
            openVipPurchase(intent);
        }).create().show(getChildFragmentManager());
    }

    /**
     * 返回
     */
    public final void back() {
        // Builds the back event that the host receives over RxBus: the from page is set to 3, and
        // the page ends up as 2 because the second setPage replaces the value copied from event.
        PageState state = new PageState();
        state.setBack(true);
        state.setPage(event.getFromPage());
        state.setFromPage(3);
        state.setPage(2);
        RxBus.getDefault().post(state);
    }

    public final void openBookOrCollect() {
        if (plan == null) {
            return;
        }
        // Self or shared plans open the book source, while isBelongThree plans open the collection
        // source; any other belong type does nothing.
        if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type())) {
            ActivityLauncher.openSourceSelect(getContext(), "book");
        } else if (ConfigConstants.BelongTypes.isBelongThree(plan.getBelong_type())) {
            ActivityLauncher.openSourceSelect(getContext(), "collect");
        }
    }

    public final void loadData() {
        // A null title bar means the views are not bound yet, so loading is skipped.
        if (mTitleBar == null) {
            return;
        }
        if (createType == TYPE_CREATE) {
            // In create mode without a book yet, an empty id is sent.
            String bookId = "";
            if (book != null) {
                bookId = book.getId();
            }
            viewModel.getBookDetail(bookId);
        } else {
            loadPlanAndBook();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Create mode consumes back presses and navigates through the RxBus event instead.
        if (createType == TYPE_CREATE) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_create_primary_scool_plan;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the pad insets after rotation or a size change.
        adjustLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page resumes, so changes made on other pages, such as a purchase
        // or a book switch, are shown.
        loadData();
    }

    /**
     * 修改计划时加载当前计划
     */
    public final void loadPlanAndBook() {
        // Reads the plan on an IO thread and handles it on the main thread; the subscription is
        // disposed with the fragment's lifecycle.
        Observable.fromCallable(() -> queryPlanOptional())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Optional<StudyPlan>>() {
                    @Override
                    public void accept(Optional<StudyPlan> optional) throws Exception {
                        if (optional.isPresent()) {
                            PrimarySchoolPlanFragment.this.plan = optional.get();
                            if (plan.isDone()) {
                                //已完成显示空
                                mStatusLayout.showEmpty();
                            } else {
                                mStatusLayout.hide();
                                tvBookDescribe.setVisibility(View.GONE);
                                tvBookWordCount.setVisibility(View.GONE);
                                textViewProgress.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                modifyContainer.setVisibility(View.VISIBLE);
                                // Progress shows learnt words against the book total; for example,
                                // 45 of 300 sets the bar maximum to 300 and its value to 45.
                                int sum = plan.getMyWordBookCount();
                                int progress = plan.calculateLearntBookWord();
                                textViewProgress.setText(getString(R.string.plan_count, progress, sum));
                                progressBar.setMax(sum);
                                progressBar.setProgress(progress);

                                // The unit from today's learning data is preferred when positive;
                                // otherwise the plan's current unit is used, and the chosen value
                                // becomes the baseline for onConfirmClick.
                                int unit = TodayLearningDataManager.getInstance().getUnitId(plan.getPlan_id());
                                if (unit > 0) {
                                    PrimarySchoolPlanFragment.this.unitId = unit;
                                } else {
                                    PrimarySchoolPlanFragment.this.unitId = plan.getCurrentUnitId();
                                }
                                PrimarySchoolPlanFragment.this.initialUnitId = PrimarySchoolPlanFragment.this.unitId;
                                // Book details and units are fetched only for plans that are not
                                // done.
                                viewModel.getBookDetail(plan.getBelong_id());
                            }
                        } else {
                            //返回为空展示空态页
                            mStatusLayout.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed query shows the error state, whose retry calls loadData again.
                        mStatusLayout.showError();
                    }
                });
    }

    @OnClick({R.id.fl_reset_plan, R.id.fl_switch, R.id.icon, R.id.tv_book_container})
    public void onViewClicked(View view) {
        // Repeated taps within the throttle interval are dropped.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_reset_plan:
                // Resetting is offered only when modifying a plan; opening book details is offered
                // only when creating one.
                if (createType == TYPE_UPDATE) {// 重置计划
                    proceedWithIntent(3);
                }
                break;
            case R.id.fl_switch://切换词书
                openBookOrCollect();
                break;
            case R.id.icon:
            case R.id.tv_book_container:
                if (createType == TYPE_CREATE) {
                    // 查看详情
                    proceedWithIntent(2);
                }
                break;
        }
    }

    @Override
    public void setAnswer(@Nullable PageState data) {
        // The state is always stored, but loading runs only when it carries a book.
        event = data;
        if (event != null) {
            WordBookOverview book = event.getWordBook();
            if (book != null) {
                this.book = book;
                loadData();
            }
        }
    }

    /**
     * 设置创建类型
     */
    public void setCreateType(int createType) {
        // initView replaces this value when the fragment has arguments.
        this.createType = createType;
    }

    public final void showErrorStatus() {
        mStatusLayout.showError();
    }

    public final void showLoadingStatus() {
        // Hides the status layout so that the loaded content shows.
        mStatusLayout.hide();
    }

    /**
     * Holds the action code that should be replayed after payment; the base onSuccess does
     * nothing, and vipCallback overrides it.
     */
    public static class PurchaseResultListener implements PaySuccessListener {
        /**
         * Zero means no pending action; vipCallback skips the replay in that case.
         */
        public int intent;

        public int getIntent() {
            return intent;
        }

        public void setIntent(int intent) {
            this.intent = intent;
        }

        @Override
        public void onSuccess() {

        }
    }
}
