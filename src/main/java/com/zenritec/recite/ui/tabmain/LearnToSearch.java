/*
 * Animates the switch from the learn tab to the word search screen. enter first shifts the search
 * screen's root so its search bar sits where the fragment's expanded search container is, then
 * hides the cancel button, background and content. It returns an animator that fades these in
 * while sliding the root back into place. exit supplies no animator.
 */
package com.zenritec.recite.ui.tabmain;

import android.animation.Animator;

import shared.recite.app.helper.ApiClient;
import shared.recite.app.util.AnimUtils;
import shared.recite.app.util.ViewPosition;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.search.SearchWordActivity;

public class LearnToSearch extends BaseActivity.Transition<BaseActivity, SearchWordActivity> {

    public static final int ANIM_DURATION = 275;
    /**
     * Supplies the expanded search container position and the search icon that is hidden when
     * enter starts.
     */
    public LearnFragment learnFragment;

    public LearnToSearch(LearnFragment learnFragment) {
        this.learnFragment = learnFragment;
    }


    @Override
    public Animator enter(BaseActivity lastActivity, SearchWordActivity currentActivity) {
        //即enter也就是 首页 到 search activity
        ViewPosition startRect = learnFragment.mLearnPersonView.getExpandedSearchWordContainer();
        // The offset is the container top minus the search bar top. For example, 300 and 100 give
        // 200, so the bar starts over the container and the later translationY animation to 0
        // slides it up.
        currentActivity.mRoot.setTranslationY(startRect.top - ApiClient.getViewPosition(currentActivity.mSearchBar).top);//将搜索头向上平移
        currentActivity.setVisible(true);//同时将搜索头显示出来
        currentActivity.mTvCancel.setAlpha(0f);//取消按钮先隐藏
        currentActivity.mViewBackGround.setAlpha(0f);//背景先都不显示
        currentActivity.mContent.setAlpha(0f);
        learnFragment.mLearnPersonView.mSearchWordContainer.setSearchIconVisible(false);//收起搜索头图标

        // Two steps run in sequence: first the search bar's start animator together with the
        // background fading to half opacity, then the slide, the fades to full opacity and the
        // search bar's end and white-to-gray animators all together.
        return AnimUtils.createSequentialSet(false, null, -1,

                AnimUtils.createTogetherSet(
                        currentActivity.mSearchBar.getStartAnimator(),
                        AnimUtils.createObjectAnimator(currentActivity.mViewBackGround, "alpha", 0, ANIM_DURATION, AnimUtils.FADE_INTERPOLATOR, 0.5f)
                ),

                AnimUtils.createTogetherSet(//平移，搜索框向上移动到进入search的位置
                        AnimUtils.createObjectAnimator(currentActivity.mRoot, "translationY", 0, ANIM_DURATION, AnimUtils.TRANSLATION_INTERPOLATOR, 0.0f),

                        AnimUtils.createObjectAnimator(currentActivity.mTvCancel, "alpha", 0, ANIM_DURATION, AnimUtils.FADE_INTERPOLATOR, 1f),

                        AnimUtils.createObjectAnimator(currentActivity.mViewBackGround, "alpha", 0, ANIM_DURATION, AnimUtils.FADE_INTERPOLATOR, 1f),

                        currentActivity.mSearchBar.getEndAnimator(),
                        AnimUtils.createObjectAnimator(currentActivity.mContent, "alpha", 0, ANIM_DURATION, AnimUtils.FADE_INTERPOLATOR, 1f),
                        currentActivity.mSearchBar.getWhiteToGrayAnim()
                )
        );
    }

    @Override
    public Animator exit(BaseActivity lastActivity, SearchWordActivity currentActivity) {
        // Returning null gives this transition no exit animator.
        return null;
    }
}
