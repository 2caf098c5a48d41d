/*
 * Carries the user's profile data for a home item: avatar, nickname, gender, a red point count, an
 * entrance bean and three learning counts. The view type goes to the parent constructor, and every
 * other member is a plain getter or setter.
 */
package app.home.feed;

import com.zenritec.recite.ui.tabmain.bean.HomeItemBean;

import app.recite.model.EntranceInfoBean;

public class UserProfileItem extends HomeItemBean {
    public UserProfileItem(int viewType) {

        super(viewType);
    }

    /**
     * The viewed, learned and know counts start at -1 until their setters run, so a reader sees
     * -1, not 0, when no value was supplied.
     */
    private int viewedCount = -1;

    private int learnedCount = -1;
    private int knowCount = -1;


    private String avatar;
    private String nickName;

    private int gender; //性别

    private int redPointCount; //红点数量

    //入口Bean
    private EntranceInfoBean mEntranceBean;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public int getKnowCount() {
        return knowCount;
    }
    public void setKnowCount(int mKnowCount) {
        this.knowCount = mKnowCount;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRedPointCount() {
        return redPointCount;
    }

    public void setRedPointCount(int count) {
        // Replaces the stored count rather than adding to it.
        redPointCount = count;
    }

    public EntranceInfoBean getEntranceBean() {
        return mEntranceBean;
    }

    public void setEntranceBean(EntranceInfoBean entranceBean) {
        mEntranceBean = entranceBean;
    }

}
