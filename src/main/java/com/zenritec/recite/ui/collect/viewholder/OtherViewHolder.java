/*
 * Fills a list row with one collected word list (a Collect) and, in one display mode, runs its
 * "start learning" button. setData sets the cover, the name, the formatted word count and the
 * description, and it moves on to the learning state only when the owning adapter is a
 * WordListAdapter and displayType is 0. Tapping the button parses word_sizes; zero or bad text
 * shows a toast. Otherwise the plan belonging to the book id is looked up off the main thread,
 * then on the main thread it is resumed, or a new plan is created from the collection. setContext
 * must be called before setData, since mContext supplies resources and is cast to BaseActivity.
 */
package com.zenritec.recite.ui.collect.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.zenritec.recite.utils.ToastHelper;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.ui.collect.adapter.WordListAdapter;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.LearnPlanManager;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Set;

public final class OtherViewHolder extends WordListViewHolder<Collect> {

    /**
     * Null until setContext is called; setData dereferences it at once and the plan paths cast it
     * to BaseActivity, so it must be an activity of that type.
     */
    public Context mContext;

    /**
     * 当前正在学习的单词本id
     */
    public volatile Set<String> mActivePlanList;

    /**
     * 显示类型，0 时展示学习状态，其他值隐藏学习按钮
     */
    public int displayType;

    /**
     * The set is kept by reference, not copied, so later changes to it are seen the next time a
     * row is bound.
     */
    public OtherViewHolder(ViewGroup group, Set<String> activePlanList, int displayType) {
        super(group);
        mActivePlanList = activePlanList;
        this.displayType = displayType;
    }

    @Override
    public void setData(Collect data) {
        super.setData(data);
        // With null data every view keeps whatever it showed before, which for a reused row is the
        // previous item.
        if(data == null){
            return ;
        }
        // 设置封面
        String cover = data.word_list_cover;
        // A fresh default hierarchy is built on every bind and replaces the previous one before
        // the cover resource is set.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                .build();
        mIcon.setHierarchy(hierarchy);
        mIcon.setActualImageResource(WordUtils.getCoverResId(cover));
        // 设置标题
        String name = data.word_list_name;
        // Empty or null names are both cleared explicitly so a reused row never keeps an old
        // title.
        if (TextUtils.isEmpty(name)) {
            mName.setText("");
        } else {
            mName.setText(name);
        }
        // 设置单词数
        int count = data.getWordCount();
        // The string with this resource id is used as a format string, and the word count fills
        // its single argument.
        mCount.setText(String.format(getContext().getString(2131755682), count));
        // 设置描述
        String description = data.description;
        if (description == null) {
            mTvDesc.setText("");
        } else {
            mTvDesc.setText(description);
        }

        // Outside a WordListAdapter the learn button and the in-plan label are not touched and
        // keep their previous state.
        if (!(getOwnerAdapter() instanceof WordListAdapter)) {
            return;
        }
        if (displayType == 0) {
            //更新学习状态
            updateLearningState(data);
        }else{
            //隐藏学习按钮
            mLearn.setVisibility(View.GONE);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    private void beginPlan(Plan plan) {
        LearnPlanManager.handlePlanClick((BaseActivity) mContext, plan, null);
    }

    /**
     * The lookup runs inside an Observable so the database read happens on the io scheduler;
     * ioToMain moves delivery back to the main thread before any UI or activity call.
     */
    private void createOrResumePlan(Collect data) {
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            String bookId = data.word_list_book_id;
            // Only plans stored with belong type 3 and this book id are matched; any other plan
            // for the same book is not found here.
            Plan dbPlan = PlanDaoProxy.getPlanByBelong(bookId, 3);
            // RxJava 不允许发送 null，没有计划时发送占位对象
            Object result = RxSchedulers.EMPTY;
            if (dbPlan != null) {
                result = dbPlan;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).compose(RxSchedulers.ioToMain()).subscribe(o -> {
            // A Plan means one already exists and is handed to handlePlanClick; the EMPTY
            // placeholder means none, so a new plan is built from this collection.
            if (o instanceof Plan) {
                beginPlan((Plan) o);
            } else {
                BookDetailBean bean = BookDetailBean.convertByBookDetailInfo(data);
                LearnPlanManager.createPlanFromCollection((BaseActivity) mContext, bean);
            }
        }, e -> {
        });
    }


    /**
     * Example: word_sizes "12" gives 12 and goes on to the plan lookup, while "abc" or null makes
     * Integer.valueOf throw, count stays 0 and only the toast shows.
     */
    private void createCollectPlan(Collect item) {
        if (item == null) {
            return;
        }
        int count = 0;
        try {
            count = Integer.valueOf(item.word_sizes);
        } catch (Exception e) {
            // 解析失败时按 0 个单词处理
        }
        if (count > 0) {
            createOrResumePlan(item);
        } else {
            ToastHelper.showMessage(getContext(), "单词本里还没有添加单词哦");
        }
    }

    /**
     * 设置我的收藏下"开始学习"的点击监听
     *
     * @param data
     * @param isLearning
     */
    private void listenCollectLearn(final Collect data, boolean isLearning) {
        // The listener is reset on every bind, so a reused row never keeps a click handler for a
        // previous item.
        if (!isLearning) {
            mLearn.setOnClickListener(view -> {
                // 创建或继续学习计划
                createCollectPlan(data);
            });
        } else {
            // UI上看不到按钮了，不会进来点击
            mLearn.setOnClickListener(null);
        }
    }

    private void updateLearningState(Collect item) {
        // The button and the "正在学习" label are shown in turn, so at any time exactly one of them is
        // visible.
        boolean isLearning = isLearning(item);
        if (isLearning) {
            mLearn.setVisibility(View.GONE);
            mTvInplan.setText("正在学习");
            mTvInplan.setVisibility(View.VISIBLE);
        } else {
            mLearn.setVisibility(View.VISIBLE);
            mTvInplan.setVisibility(View.GONE);
        }
        listenCollectLearn(item, isLearning);
    }


    /**
     * 当前item是否正在被学习
     *
     * @param item item的数据
     * @return true or false
     */
    private boolean isLearning(@NonNull Collect item) {
        // A null or empty set of active plans means no row counts as learning, so every row shows
        // the learn button.
        if(mActivePlanList != null && !mActivePlanList.isEmpty()){
            return mActivePlanList.contains(item.word_list_book_id);
        }
        return false;
    }
}
