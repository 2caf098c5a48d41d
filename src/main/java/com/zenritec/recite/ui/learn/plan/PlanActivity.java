/*
 * Shows the user's study plans in a list. loadPlans reads them from PlanRepository off the main
 * thread, sorts them, and lets fillPlanList lay them out in the shared plans list that PlanAdapter
 * displays. Row taps come back through onItemChildClick, which edits, starts, stops, deletes or
 * opens a plan and records an analytics event. Stopping and deleting call the plan API, update the
 * local PlanDaoProxy record and then reload the list. A response code of 210 defers the reload to
 * a DataAccess reset listener, and pending listeners are kept in resetListeners so onDestroy can
 * unregister them.
 */
package com.zenritec.recite.ui.learn.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityLauncher;
import com.zenritec.recite.cache.PlanRepository;
import app.event.StudyPlanHolder;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;

import butterknife.BindView;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.net.bean.BaseHeader;
import com.zenritec.recite.net.bean.PlanRequest;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.adapter.PlanAdapter;
import com.zenritec.recite.ui.learn.plan.adapter.PlanItemDecoration;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import callback.ValueCallback2;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.pwrd.baseadapter.BGARecyclerViewHolder;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zenritec.recite.net.bean.BaseResponse;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.enviornment.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.recite.model.WordPlanList.WordPlan;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import throttle.ClickThrottle;

public class PlanActivity extends BaseActivity {

    @BindView(butterknife.R.id.title)
    public TitleBar mTitleBar;
    @BindView(2131297684)
    public RecyclerView recycler;
    @BindView(2131296687)
    public EmptyLayout empty;
    /**
     * The adapter holds this same list instance, so fillPlanList clears and refills it rather than
     * replacing it; reassigning the field would leave the adapter showing the old list.
     */
    public List<Plan> plans = new ArrayList<>();
    public PlanAdapter adapter;
    /**
     * Reset listeners registered with DataAccess.INSTANCE after a 210 response that have not fired
     * yet; each one removes itself when it runs, and onDestroy removes the rest.
     */
    private final List<ValueCallback2<Boolean>> resetListeners = new ArrayList<>();

    /**
     * A non-Activity context such as the application context needs FLAG_ACTIVITY_NEW_TASK to start
     * an activity.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PlanActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Builds the display order. In-progress plans are taken out of the input list, which is
     * therefore changed and must be mutable. Rows 0 to 3 are filled from those plans or from one
     * shared placeholder Plan, and the remaining plans follow from row 4. Example: input [A in
     * progress with belong_type 3, B, C] gives [placeholder, placeholder, A, placeholder, B, C].
     */
    public static void fillPlanList(PlanActivity activity, List<? extends Plan> plans) {
        ArrayList<Plan> result = new ArrayList<>();
        List<Plan> doingPlan = new ArrayList<>();
        for (Iterator<? extends Plan> iterator = plans.iterator(); iterator.hasNext(); ) {
            Plan plan = iterator.next();
            if (plan.isDoing()) {
                doingPlan.add(plan);
                // Removing through the iterator avoids a ConcurrentModificationException;
                // afterwards plans holds only the plans that are not in progress.
                iterator.remove();
            }
        }
        // rows 0-3 are fixed; an in-progress plan of belong_type 1 takes row 1, of belong_type 3 row 2
        Plan defaultPlan = new Plan();
        result.add(0, defaultPlan);
        if (doingPlan.size() == 0) {
            result.add(1, defaultPlan);
            result.add(2, defaultPlan);
        } else if (doingPlan.size() == 1) {
            Plan tempPlan = doingPlan.get(0);
            if (tempPlan.getBelong_type() == 1) {
                result.add(1, tempPlan);
                result.add(2, defaultPlan);
            } else if (tempPlan.getBelong_type() == 3) {
                result.add(1, defaultPlan);
                result.add(2, tempPlan);
            } else {
                result.add(1, defaultPlan);
                result.add(2, defaultPlan);
            }
        } else if (doingPlan.size() == 2) {
            // Two in-progress plans fill rows 1 and 2 in their sorted order, whatever their
            // belong_type.
            result.addAll(doingPlan);
        } else {
            // With three or more in-progress plans the method returns here, leaving activity.plans
            // and the empty view as they were, although the input list has already lost those
            // plans.
            return;
        }
        // This is inserted at index 3 only after rows 1 and 2 exist, so the list is exactly four
        // rows long at this point.
        result.add(3, defaultPlan);
        // The empty view covers only the case with no other plans; the four fixed rows are still
        // shown above it.
        if (plans.size() > 0) {
            result.addAll(plans);
            activity.empty.setVisibility(View.GONE);
        } else {
            activity.empty.setEmptyText(activity.getResources().getString(2131755398));
            activity.empty.setVisibility(View.VISIBLE);
        }
        activity.plans.clear();
        activity.plans.addAll(result);
    }

    @Override
    public int getContentViewResId() {
        return 2131492949;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucentWithSkin(this, ContextCompat.getColor(this, 2131100000));
        mTitleBar.setTitle(getString(2131755238));
        mTitleBar.leftImage.setImageResource(2131232274);
        mTitleBar.rightFirstImage.setImageResource(2131231898);
        mTitleBar.rightFirstImage.setVisibility(View.VISIBLE);
        mTitleBar.rightFirstImage.setOnClickListener(v -> {
            // Taps that ClickThrottle rejects as too fast do nothing, so one tap opens one screen.
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            TrackingHelper.trackEvent("plan_set_up_icon_click");
            ActivityLauncher.openGlobalSettingTag(this, "setting_tag_learn");
        });
        mTitleBar.setRightDrawable(2131231806);
        mTitleBar.rightSecondImage.setImageResource(2131232273);
        mTitleBar.rightSecondImage.setVisibility(View.VISIBLE);
        mTitleBar.rightSecondImage.setOnClickListener(v -> {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            DalviRixActivity.start(this);
            TrackingHelper.trackEvent("plan_plus_click");
        });
        mTitleBar.rightText.setOnClickListener(v -> {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            TrackingHelper.trackEvent("plan_my_study_click");
            ActivityLauncher.openMyWordLib(PlanActivity.this);
        });
        mTitleBar.leftImage.setOnClickListener(v -> onBackPressed());
        // Offsets the empty view by 45dp converted to pixels for this screen's density.
        empty.setMarinTop(ScreenUtils2.dp2pxWithContext(this, 45));
    }

    @Override
    public void initData() {
        loadPlans();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("plan_show");
        // Reloading on every resume refreshes the list after returning from the screens opened
        // here.
        loadPlans();
    }

    /**
     * Shows the loading dialog, then converts the repository's plan objects to Plan by writing
     * them to JSON and parsing that as a List of Plan. On the main thread it sorts the plans, lays
     * out the rows, and either refreshes the existing adapter or, on the first load, creates it.
     */
    public final void loadPlans() {
        showLoadingDialog();
        PlanRepository.getInstance().getPlans()
                .map(studyPlans -> GsonUtils.<List<Plan>>fromJsonType(GsonUtils.toJsonSafe(studyPlans), new TypeToken<List<Plan>>() {}.getType()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<List<? extends Plan>>() {
                    @Override
                    public void accept(List<? extends Plan> planList) throws Exception {
                        hiddenLoadingDialog();
                        // A null result hides the dialog and leaves the list untouched.
                        if (null != planList) {
                            // Sorting uses Plan's own ordering and happens before fillPlanList, so
                            // in-progress plans and the trailing rows keep this order.
                            Collections.sort(planList);
                            PlanActivity.fillPlanList(PlanActivity.this, planList);
                            // The adapter, layout manager and 20dp item decoration are set up only
                            // once; later loads only notify, because the adapter already holds the
                            // plans list.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new PlanAdapter(recycler);
                                adapter.setData(plans);
                                adapter.setOnItemChildClickListener((parent, childView, position) -> onItemChildClick(parent, childView, position));
                                recycler.setLayoutManager(new LinearLayoutManager(PlanActivity.this));
                                recycler.addItemDecoration(new PlanItemDecoration(ScreenUtils2.dp2pxWithContext(PlanActivity.this, 20)));
                                recycler.setAdapter(adapter);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the repository or the JSON step hide the dialog, show a
                        // fixed network error message and keep the last list on screen.
                        hiddenLoadingDialog();
                        ToastHelper.showMessage(PlanActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Dispatches on the id of the tapped child view; position indexes the plans list laid out by
     * fillPlanList. Each handled case sets the analytics event tracked at the end, while an
     * unknown id returns before tracking, so no null event is sent.
     */
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (position < 0 || position > plans.size()) {
            return;
        }
        Plan plan = plans.get(position);
        String event = null;
        switch (childView.getId()) {
            case 2131296978:
                // The swipe menu is closed first so the row is back in its rest position before
                // the next screen appears.
                closeSwipeMenu(position);
                showModifyDialog(plan);
                event = "plan_studing_change_click";
                break;
            case 2131297023:
                closeSwipeMenu(position);
                SelectDialog.Builder builder = new SelectDialog.Builder();
                builder.setContent("\u505c\u6b62\u8ba1\u5212\u5c06\u91cd\u7f6e\u4eca\u65e5\u5b66\u4e60\u8fdb\u5ea6\uff0c\u786e\u8ba4\u505c\u6b62\uff1f");
                // pausePlan2 runs only if the user confirms the dialog; deletePlan2 below follows
                // the same rule.
                builder.onPositive = () -> pausePlan2(plan);
                builder.create().show(getSupportFragmentManager());
                event = "plan_studing_end_plan_click";
                break;
            case 2131297749:
                openPlanDetail(plan, position);
                event = "plan_studing_enter_click";
                break;
            case 2131296390:
                startPlan(plan);
                event = "plan_history_start_click";
                break;
            case 2131296932:
                SelectDialog.Builder b = new SelectDialog.Builder();
                b.setContent("\u786e\u8ba4\u4ece\u5b66\u4e60\u8ba1\u5212\u4e2d\u79fb\u9664\u8be5\u8d44\u6e90\uff1f");
                b.onPositive = () -> deletePlan2(plan);
                b.create().show(getSupportFragmentManager());
                event = "plan_history_delete_click";
                break;
            default:
                return;
        }
        TrackingHelper.trackEvent(event);
    }

    /**
     * A plan with no words shows a toast instead of starting. Otherwise LearnPlanManager handles
     * the start, and the list reloads when it reports done.
     */
    public final void startPlan(Plan plan) {
        if (plan.getWord_count() == 0) {
            ToastHelper.showResourceIn(this, 2131755404);
            return;
        }
        LearnPlanManager.handlePlanClick(this, plan, new LearnPlanManager.PlanCallback() {
            @Override
            public void onDone() {
                reload(PlanActivity.this);
            }
        });
    }

    /**
     * SwipeMenuLayout keeps the one open menu in its static openedMenu field. This resets the row
     * at position only when it is that menu, and clearing the field lets another row open next.
     */
    public final void closeSwipeMenu(int position) {
        BGARecyclerViewHolder vh = (BGARecyclerViewHolder) recycler.getChildViewHolder(recycler.getLayoutManager().findViewByPosition(position));
        new SparseArrayCompat<View>();
        View itemView = vh.itemView;
        itemView.getContext();
        SwipeMenuLayout mSwipeLayout = itemView.findViewById(2131298030);
        // only the menu that is currently open gets closed
        if (mSwipeLayout == SwipeMenuLayout.openedMenu) {
            mSwipeLayout.close();
            SwipeMenuLayout.openedMenu.scrollTo(0, 0);
            SwipeMenuLayout.openedMenu = null;
        }
    }

    /**
     * A plan with a non-empty plan_id opens its book detail. A row without one opens plan
     * creation: row 1 as book and row 2 as collect, matching where fillPlanList puts in-progress
     * plans of belong_type 1 and 3. Other positions do nothing.
     */
    public final void openPlanDetail(Plan plan, int position) {
        if (null != plan.getPlan_id() && !plan.getPlan_id().equals("")) {
            DalviRixBookDetailActivity.start(this, BookDetailBean.convertByPlan(plan));
        } else {
            String from = null;
            switch (position) {
                case 1:
                    from = "book";
                    break;
                case 2:
                    from = "collect";
                    break;
            }
            if (null != from) {
                DalviRixActivity.start(this, from, 0);
            }
        }
    }

    public final void showModifyDialog(Plan plan) {
        // belong_type 1 edits the book plan; every other value edits the collect plan.
        ActivityLauncher.openUpdatePlan(this, plan.getBelong_type() == 1 ? "book" : "collect");
    }

    /**
     * Asks the plan API to delete the plan, removes the local copy whenever a non-null response
     * arrives whatever its code, then reports the result. Code 210 waits for a DataAccess reset
     * before reloading, a success status reloads and shows a success toast, and a failure shows
     * the server message or a fixed network error message.
     */
    public final void deletePlan2(Plan plan) {
        showLoadingDialog();
        ApiHolder.getPlanApi().deletePlan(PlanRequest.formDelete(plan.getPlan_id()), new BaseHeader(0).build())
                .compose(RxSchedulers.ioToMain())
                .map(new Function<ApiResponse<BaseModel>, ApiResponse<BaseModel>>() {
                    @Override
                    public ApiResponse<BaseModel> apply(ApiResponse<BaseModel> closeResp) throws Exception {
                        if (null != closeResp) {
                            PlanDaoProxy.delete(plan);
                        }
                        return closeResp;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse<BaseModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hiddenLoadingDialog();
                        ToastHelper.showMessage(PlanActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onNext(ApiResponse<BaseModel> onLoginResp) {
                        super.onNext(onLoginResp);
                        // code 210: reload once the callback registered here has run after refreshSession()
                        if (null != onLoginResp && onLoginResp.getCode() == 210) {
                            // The loading dialog stays visible until this listener runs; when it
                            // runs it removes itself from both DataAccess and resetListeners.
                            ValueCallback2<Boolean> listener = new ValueCallback2<Boolean>() {
                                @Override
                                public void accept(Boolean yes) {
                                    hiddenLoadingDialog();
                                    reload(PlanActivity.this);
                                    DataAccess.INSTANCE.removeResetListener(this);
                                    resetListeners.remove(this);
                                }
                            };
                            // Kept in resetListeners as well, so onDestroy can unregister it if
                            // the screen closes before the callback runs.
                            resetListeners.add(listener);
                            DataAccess.INSTANCE.addResetListener(listener);
                            LearnPlanManager.clearPlanCache();
                        } else {
                            hiddenLoadingDialog();
                            if (onLoginResp == null || !onLoginResp.isStatusOK()) {
                                if (!TextUtils.isEmpty(onLoginResp.getMsg())) {
                                    ToastHelper.showMessage(PlanActivity.this, onLoginResp.getMsg());
                                } else {
                                    ToastHelper.showMessage(PlanActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
                                }
                            } else {
                                reload(PlanActivity.this);
                                ToastHelper.showMessage(PlanActivity.this, getString(2131755397));
                            }
                        }
                    }
                });
    }

    /**
     * Stops the plan on the server. The local record is paused only when the status is OK, and the
     * result reaches onPauseResult or onPauseError on the main thread.
     */
    public final void pausePlan2(Plan plan) {
        showLoadingDialog();
        ApiHolder.getPlanApi().pausePlan(PlanRequest.formPause(plan.getPlan_id()), new BaseHeader(1).build()).map(new Function<ApiResponse<WordPlan>, ApiResponse<WordPlan>>() {
            @Override
            public ApiResponse<WordPlan> apply(ApiResponse<WordPlan> resp) throws Exception {
                if (null != resp) {
                    if (resp.isStatusOK()) {
                        PlanDaoProxy.pause(plan);
                    } else if (resp.getCode() == 210) {
                        return resp;
                    }
                }
                return resp;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(this::onPauseResult, this::onPauseError);
    }

    /**
     * Any error from the request or the mapping step ends here: the dialog closes and a fixed
     * network error message is shown, with no reload.
     */
    public void onPauseError(Throwable throwable) throws Exception {
        hiddenLoadingDialog();
        ToastHelper.showMessage(PlanActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
    }

    /**
     * A 210 code returns early with the loading dialog still shown, leaving the reload to the
     * registered reset listener.
     */
    public void onPauseResult(ApiResponse<WordPlan> resp) throws Exception {
        if (null != resp) {
            // code 210: reload once the callback registered here has run after refreshSession()
            if (resp.getCode() == 210) {
                ValueCallback2<Boolean> listener = new ValueCallback2<Boolean>() {
                    @Override
                    public void accept(Boolean yes) {
                        hiddenLoadingDialog();
                        reload(PlanActivity.this);
                        DataAccess.INSTANCE.removeResetListener(this);
                        resetListeners.remove(this);
                    }
                };
                resetListeners.add(listener);
                DataAccess.INSTANCE.addResetListener(listener);
                LearnPlanManager.clearPlanCache();
                return;
            }
        }
        hiddenLoadingDialog();
        String msg = null;
        // Every other outcome, including a null response or a failure status, reloads the list,
        // and loadPlans shows the loading dialog again.
        loadPlans();
        // A null response gives the fixed network error text, an OK status gives a success string
        // resource, and a failure gives the server message unless that is empty.
        if (null == resp) {
            msg = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5";
        } else {
            if (resp.isStatusOK()) {
                msg = getString(2131755405);
            } else {
                if (TextUtils.isEmpty(resp.getMsg())) {
                    msg = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5";
                } else {
                    msg = resp.getMsg();
                }
            }
        }
        ToastHelper.showMessage(PlanActivity.this, msg);
    }

    /**
     * A static entry that callbacks use to reload this activity's list.
     */
    public static void reload(PlanActivity context) {
        context.loadPlans();
    }

    /**
     * Unregisters listeners still waiting for a reset, so DataAccess does not call back into this
     * destroyed activity later; super.onDestroy runs after that.
     */
    @Override
    public void onDestroy() {
        for (ValueCallback2<Boolean> listener : resetListeners) {
            DataAccess.INSTANCE.removeResetListener(listener);
        }
        resetListeners.clear();
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each StudyPlanHolder event posted on the RxBus, logging a show
     * event and reloading as onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlans(StudyPlanHolder event) {
        TrackingHelper.trackEvent("plan_show");
        loadPlans();
    }

}
