/*
 * Holds the state shown at the top of the home study feed: plan list, today's status, review and
 * learning counts, the membership flag, a banner and a floating window config. It is filled
 * through setters and read back through getters, and it is the one item type here whose isHeader
 * returns true. Its only logic is hasRightToLearn, which combines the membership flag, the plan
 * list and the user-right lookup.
 */
package app.home.feed;

import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.constant.ConfigConstants;

import app.recite.model.FloatingWindowConfig;
import app.plan.StudyPlan;
import app.daystatus.DayStatus;

import java.util.List;

/**
 * 首页头部内容
 */
public class StudyHeaderItem extends ListItem{

    public StudyHeaderItem() {
    }

    /**
     * 全局review的数量 是否需要进全局review
     */
    private Integer globalReviewCount = 0;

    /**
     * 会员的头部
     */
    private boolean isCharge;

    private ActivityItem mBannerItem;

    public int getDayAttendanceState() {
        return dayAttendanceState;
    }

    public void setDayAttendanceState(int dayAttendanceState) {
        this.dayAttendanceState = dayAttendanceState;
    }

    /**
     * Starts at 0 until setDayAttendanceState runs.
     */
    private int dayAttendanceState = 0;

    private FloatingWindowConfig floatWindowBean;

    private List<EntranceItem> mEntranceModuleBeanList;

    private List<StudyPlan> mPlanList; // 计划列表
    private DayStatus mTodayLearntStatus;

    private int mLearnStatus;
    private int dayCount;

    /**
     * Starts at 0, so needReview is false until a positive count is set.
     */
    private int reviewCount = 0;
    private int needLearnCount;
    private int learntCountToday;

    private int reciteCount;
    private int reviewedCount;
    private int currentPeriodReviewedCount; //这一期已经review数量

    @Override
    public boolean isHeader() {
        return true;
    }

    public void setCurrentPeriodReviewedCount(int currentPeriodReviewedCount) {
        this.currentPeriodReviewedCount = currentPeriodReviewedCount;
    }

    public int getCurrentPeriodReviewedCount() {
        return currentPeriodReviewedCount;
    }

    public void setFloatWindowBean(FloatingWindowConfig flowableWindow){
        this.floatWindowBean = flowableWindow;
    }

    public void setGlobalReviewCount(int globalReviewCount){
        this.globalReviewCount = globalReviewCount;
    }

    public void setCharge(boolean isCharge) {
        this.isCharge = isCharge;
    }

    /**
     * 是否有权学习
     */
    public boolean hasRightToLearn(){

        // Non-members are always allowed. A member starts as allowed, and only a self or shared
        // plan can change the answer.
        boolean result = true;
        // When the membership flag is on, the plan list must be set first, because the loop reads
        // it directly.
        if (isCharge){
            for (StudyPlan info : mPlanList){
                if (ConfigConstants.BelongTypes.isSelfOrShared(info.getBelong_type())){
                    // Each matching plan overwrites result, so the last self or shared plan
                    // decides. Plans self-with-right then shared-without-right give false, and the
                    // reverse order gives true.
                    result = UserRightProvider.getInstance().hasWordBookRight(info.getBelong_id());
                }
            }
        }

        return result;
    }

    public void setTodayLearntStatus(DayStatus todayLearntStatus) {
        this.mTodayLearntStatus = todayLearntStatus;
    }

    public void setPlanList(List<StudyPlan> planList) {
        this.mPlanList = planList;
    }

    public DayStatus getTodayLearntStatus() {
        return mTodayLearntStatus;
    }
    public FloatingWindowConfig getFloatWindowBean(){
        return floatWindowBean;
    }

    public boolean getCharge(){
        return isCharge;
    }

    public Integer getGlobalReviewCount(){
        return globalReviewCount;
    }

    public List<StudyPlan> getPlanList() {
        return mPlanList;
    }

    public void setLearnStatus(int status) {
        this.mLearnStatus = status;
    }

    public int getLearnStatus() {
        return this.mLearnStatus;
    }

    public void setDayCount(int count) {
        this.dayCount = count;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setGlobalReviewDesc(int count) {
        // Writes globalReviewCount, the same field that setGlobalReviewCount sets.
        this.globalReviewCount = count;
    }

    public boolean needReview() {
        // True only for a positive reviewCount; zero or a negative value means no review.
        return reviewCount > 0;
    }


    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setNeedLearnCount(int needLearnCount) {
        this.needLearnCount = needLearnCount;
    }

    public int getNeedLearnCount() {
        return needLearnCount;
    }

    public int getLearntCountToday() {
        return learntCountToday;
    }

    public void setLearntCountToday(int learntCountToday) {
        this.learntCountToday = learntCountToday;
    }

    public int getReviewedCount() {
        return reviewedCount;
    }

    public void setReviewedCount(int reviewedCount) {
        this.reviewedCount = reviewedCount;
    }

    public int getReciteCount() {
        return reciteCount;
    }

    public void setReciteCount(int reciteCount) {
        this.reciteCount = reciteCount;
    }

    public ActivityItem getBannerItem() {
        return mBannerItem;
    }

    public void setBannerItem(ActivityItem bannerItem) {
        mBannerItem = bannerItem;
    }
}
