/*
 * Pages the user's learning plans in a ViewPager, with one PlanItemView per plan, or a single
 * add-plan placeholder page when there are none. setPlans replaces the list and sets the empty
 * flag that instantiateItem reads. Because getItemPosition always reports POSITION_NONE, each
 * notifyDataSetChanged makes the pager rebuild every page. Each plan page is filled from its Plan:
 * type label, name, word count and remaining days, plus an optional word book query and a progress
 * animation that starts from the learnt counts stored in ReciteSettings.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import shared.desugar.lang.text.ParamsBuilder;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.GsonUtils;

import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.tabmain.view.PlanItemView;
import com.zenritec.recite.ui.tabmain.view.PlanItemView$1;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LearnPlanAdapter extends PagerAdapter {
    public Context context;
    public List<Plan> plans;//传进来的info数据
    public FragmentManager fragmentManager;
    /**
     * When true, the list holds one placeholder Plan, so getCount is 1 and instantiateItem
     * inflates the placeholder layout instead of a plan page.
     */
    public boolean empty; //是否为空，如果是空的，那么就多加一个view 添加词书/单词本Item Holderr

    public LearnPlanAdapter(Context context, List<Plan> plans, FragmentManager fragmentManager) {
        this.plans = plans;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * Clears and refills the same list object given to the constructor, so whoever else holds that
     * list sees the change.
     */
    public void setPlans(List<Plan> plans) {
        this.plans.clear();
        if (!CollectionUtils.isEmpty(plans)) {
            this.plans.addAll(plans);
            empty = false;
            notifyDataSetChanged();
        } else {
            empty = true;
            if (this.plans != null) {
                this.plans.clear();
                // Keeps one dummy entry so the pager still shows a single page for the add-plan
                // placeholder.
                this.plans.add(new Plan());
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With several plans, each page is narrower than the screen by 15dp so the next page shows
        // at the edge. For example, a 1080px screen with 45px for 15dp gives 1035 / 1080 ≈ 0.958.
        if (plans.size() > 1)
            return (float) (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(15)) * 1f / ScreenUtils.getScreenWidth();
        return super.getPageWidth(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every page as gone on notifyDataSetChanged, so pages are rebuilt
        // from the new list rather than reused.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (empty) {
            FrameLayout viewEmpty = (FrameLayout) (LayoutInflater.from(context).inflate(2131493599, container, false));
            container.addView(viewEmpty);
            // The placeholder's button opens DalviRixActivity.
            viewEmpty.findViewById(2131296327).setOnClickListener(v -> DalviRixActivity.start(context));
            return viewEmpty;
        }
        PlanItemView view = (PlanItemView) (LayoutInflater.from(context).inflate(2131493598, container, false));
        // The margins leave a 15dp outer gap: a lone page gets it on both sides, the first of
        // several only on the left, and every later page only on the right. This pairs with the
        // narrowed page width.
        if (plans.size() == 1) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.mPagerContainer.getLayoutParams();
            params.leftMargin = ScreenUtils2.dp2px(15);
            params.rightMargin = ScreenUtils2.dp2px(15);
            view.mPagerContainer.setLayoutParams(params);
        } else if (position == 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.mPagerContainer.getLayoutParams();
            params.leftMargin = ScreenUtils2.dp2px(15);
            params.rightMargin = ScreenUtils2.dp2px(0);
            view.mPagerContainer.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.mPagerContainer.getLayoutParams();
            params.leftMargin = ScreenUtils2.dp2px(0);
            params.rightMargin = ScreenUtils2.dp2px(15);
            view.mPagerContainer.setLayoutParams(params);
        }
        container.addView(view);
        Plan info = plans.get(position);
        view.plan = info;
        view.fragmentManager = fragmentManager;
        if (info != null) {
            // Belong type 1 loads a word book for the page, sending the query result to
            // showWordBook and failures to onQueryWordBookError. Other types clear the category
            // background.
            if (info.getBelong_type() == 1) {
                String belongId = info.getBelong_id();
                Disposable wordBookDisposable = view.wordBookDisposable;
                // Any query still pending on this view is disposed first, so only one subscription
                // updates it.
                if (wordBookDisposable != null && !wordBookDisposable.isDisposed()) {
                    view.wordBookDisposable.dispose();
                    view.wordBookDisposable = null;
                }
                view.wordBookDisposable = Observable.fromCallable(() -> PlanItemView.queryWordBook(belongId))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(wordBook -> view.showWordBook((WordBook) wordBook), PlanItemView::onQueryWordBookError);
            } else {
                view.mTxtCategory.setBackground(null);
            }
            int typeBackground;
            int typeColor;
            String typeName;
            // Type 3 gets the notebook label and colours; every other type gets the word book
            // label.
            if (3 == view.plan.getBelong_type()) {
                typeBackground = 2131231104;
                typeColor = 2131100002;
                typeName = "单词本";
            } else {
                typeBackground = 2131231103;
                typeColor = 2131099731;
                typeName = "词书";
            }
            view.mTxtPlanType.setText(typeName);
            view.mTxtPlanType.setBackgroundResource(typeBackground);
            view.mTxtPlanType.setTextColor(ContextCompat.getColor(view.getContext(), typeColor));
            view.mTxtPlanName.setText(view.plan.getName());
            view.mTxtLearnRatioLater.setText(String.format(Locale.getDefault(), " / %d词",
                    Integer.valueOf(view.plan.getWord_count())));
            // A click passes the bound plan to onPlanClicked.
            view.setOnClickListener(clicked -> view.onPlanClicked(info, clicked));
            TextView remainingView;
            Context colorContext;
            int remainingColor;
            if (view.plan.isDone()) {
                view.mTxtRemainingDayCount.setText("已完成");
                remainingView = view.mTxtRemainingDayCount;
                colorContext = view.getContext();
                remainingColor = 2131099890;
            } else {
                TextView remainingDayView = view.mTxtRemainingDayCount;
                StringBuilder builder = ParamsBuilder.builderOf("剩");
                Plan current = view.plan;
                // The daily count must be non-zero since it is the divisor. For example, 100
                // words, 30 learnt and 20 a day give 70 / 20 = 3 remainder 10, so 4 days are
                // shown.
                int remainingWords = current.getWord_count() - current.getLearnt_count();
                int days = remainingWords / current.getDaily_count();
                // 不足一天的剩余量按一天计
                remainingDayView.setText(builder.append(remainingWords % current.getDaily_count() > 0 ? days + 1 : days)
                        .append("天").toString());
                remainingView = view.mTxtRemainingDayCount;
                colorContext = view.getContext();
                remainingColor = 2131099925;
            }
            remainingView.setTextColor(ContextCompat.getColor(colorContext, remainingColor));
            // Defaults to the current count, so with no stored record no growth animation runs.
            view.lastLearntCount = view.plan.getLearnt_count();
            // 上次记录的各计划已学数量，用于播放进度增长动画
            String lastRecord = ReciteSettings.getInstance().getLastRecordLearnData();
            if (!TextUtils.isEmpty(lastRecord)) {
                // The stored JSON is read as a map from plan id to learnt count; a missing entry
                // keeps the default.
                HashMap map = (HashMap) GsonUtils.fromJsonType(lastRecord, new PlanItemView$1(view).getType());
                if (map != null && map.containsKey(view.plan.getPlan_id())) {
                    view.lastLearntCount = (Integer) map.get(view.plan.getPlan_id());
                }
                if (view.lastLearntCount < view.plan.getLearnt_count()) {
                    int newlyLearnt = view.plan.getLearnt_count() - view.lastLearntCount;
                    if (newlyLearnt > 0) {
                        view.prepareProgressAnimation(view.plan);
                        Plan animatedPlan = view.plan;
                        Disposable progressDisposable = view.progressDisposable;
                        if (progressDisposable != null && !progressDisposable.isDisposed()) {
                            view.progressDisposable.dispose();
                            view.progressDisposable = null;
                        }
                        // 进度以千分比计，分 50 次每 20ms 推进
                        int step = newlyLearnt * 1000 / animatedPlan.getWord_count() / 50;
                        view.progressStart = view.lastLearntCount * 1000 / animatedPlan.getWord_count();
                        view.progressTick = 0;
                        // Ticks every 20ms from time zero and is observed on the main thread;
                        // onBackpressureLatest drops queued ticks if the main thread falls behind.
                        // Any previous animation subscription on the view is disposed just above.
                        view.progressDisposable = Flowable.interval(0L, 20L, TimeUnit.MILLISECONDS).onBackpressureLatest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(tick -> view.onProgressTick(step, newlyLearnt, animatedPlan, tick), PlanItemView::onProgressError);
                        int lastLearntCount = view.lastLearntCount;
                        // The counter is set to the old learnt count first, then given the new
                        // count.
                        view.mTxtLearnRatio.setInitialNumber(String.valueOf(lastLearntCount), false);
                        view.mTxtLearnRatio.setText(String.valueOf(view.plan.getLearnt_count()));
                        // Returns before showProgress, which runs only when no animation was
                        // started.
                        return view;
                    }
                }
            }
            view.showProgress();
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the page; the next instantiateItem call inflates a new view.
        container.removeView((View) object);
    }
}
