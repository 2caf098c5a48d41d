/*
 * Bottom dialog shown after a plan reset, made non-cancellable when opened through showWithPlan.
 * On creation it loads the book the plan belongs to in the background, converts it to a
 * WordBookInfo and keeps it in bookPlanInfo; if the load fails, the dialog dismisses itself.
 * Pressing the make-plan button hands that info to PlanManager.downloadAndShowBook.
 */
package com.zenritec.recite.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import io.reactivex.Single;

import app.collect.CollectBook;
import app.collect.CollectManager;
import app.plan.StudyPlan;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.analytics.TrackingHelper;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.concurrent.Callable;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 重置计划成功对话框
 */
public final class PlanResetSuccessDialog extends BaseDialog {

    /**
     * This must be non-null when initView runs, since its belong type and id are read there.
     */
    public StudyPlan plan;
    /**
     * It is set asynchronously by applyPlanInfo or applyBookDetail, and it stays null while
     * loading is pending and for belong types other than the two handled in initView.
     */
    public WordBookInfo bookPlanInfo;

    public PlanResetSuccessDialog() {
    }

    public PlanResetSuccessDialog(StudyPlan plan) {
        this.plan = plan;
    }

    public static PlanResetSuccessDialog showWithPlan(FragmentManager fragment, StudyPlan plan) {
        PlanResetSuccessDialog result = new PlanResetSuccessDialog(plan);
        result.setCanCancel(false);
        result.show(fragment);
        return result;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_plan_reset_success;
    }

    @Override
    public void initView() {
        super.initView();
        TrackingHelper.uploadEvent3("editplan_resetSuccessPop_show");
        // Self-owned or shared plans are looked up in WordBookRepository2, and belong type 3 is
        // looked up through CollectManager. Any other type loads nothing.
        if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type())) {
            Single.fromCallable(new Callable<WordBookOverview>() {
                @Override
                public WordBookOverview call() throws Exception {
                    return WordBookRepository2.getWordBookById(plan.getBelong_id());
                }
            }).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(this::applyPlanInfo, this::onPlanInfoError);
        } else if (plan.getBelong_type() == 3) {
            Single.fromCallable(this::loadBookDetail)
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(this::applyBookDetail, this::onBookDetailError);
        }
    }

    @Override
    public void setDisplay() {
        // Any exception, such as a null window, is swallowed, and the default window layout stays.
        try {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A fixed 200 dp height is converted to pixels for the device, with full width,
            // anchored at the bottom and a 60% dim behind it.
            params.height = ScreenUtils2.dp2px(200.0F);
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.6f;
            getDialog().getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    @OnClick(value = {R.id.tv_make_plan})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_make_plan) {
            // Without a plan, nothing happens and no event is logged.
            if (plan == null) {
                return;
            }
            TrackingHelper.uploadEvent3("editplan_resetSuccessPop_createPlan_click");
            // getActivity is cast to BaseActivity, so the dialog must be hosted by one or this
            // throws ClassCastException.
            PlanManager.downloadAndShowBook((BaseActivity) getActivity(),
                    bookPlanInfo, true, true);
        }
    }

    private void applyPlanInfo(WordBookOverview overview) throws Exception {
        bookPlanInfo = WordBookOverview.toBookInfo(overview);
    }

    private void onPlanInfoError(Throwable err) throws Exception {
        dismissSelf();
    }

    private CollectBook loadBookDetail() throws Exception {
        return CollectManager.findByBookId(plan.getBelong_id());
    }

    private void applyBookDetail(CollectBook book) throws Exception {
        bookPlanInfo = WordBookInfo.convertByBookDetailInfo(book);
    }

    private void onBookDetailError(Throwable err) throws Exception {
        dismissSelf();
    }
}
