/*
 * Header row of the learn tab. It inflates its layout into itself and shows either a time-of-day
 * greeting or the signed-in nickname, plus an avatar, a search box and a red dot. Taps on the
 * avatar, name or person-center label open the person center, and a tap on the search box opens
 * the search screen. setupHeader must run before any search tap, because it alone sets the
 * fragment whose activity starts the search screen. showRedPoint and setLearnStatus store state
 * that a later person-center tap reads: the dot's URL is marked read and learnStatus goes to the
 * router.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.ui.tabmain.LearnFragment;

import common.core.app.router.PageRouter;
import common.core.app.search.ExpandedSearchWordOwner;
import app.analytics.TrackingHelper;
import common.core.app.util.ReminderManager;
import common.core.app.util.SearchExpandHelper;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import common.tools.kit.helper.ClickUtil;

import java.util.HashMap;

public class LearnPersonView extends ConstraintLayout implements ExpandedSearchWordOwner {

    @BindView(R.id.header_image)
    public SimpleDraweeView mHeaderView;
    @BindView(R.id.txt_user_name)
    public TextView mTxtUserName;
    @BindView(R.id.ll_search_container)
    public SearchWordContainer mSearchWordContainer;
    @BindView(R.id.head_red_point)
    public TextView headRedPoint;
    /**
     * Set only by setupHeader; the search branch of onViewClicked dereferences it, so a search tap
     * before setupHeader has no activity to use.
     */
    public LearnFragment fragment;
    /**
     * Null until the first search tap; each search tap replaces it with the result of
     * SearchExpandHelper.expand, and getExpandedSearchWordContainer returns it.
     */
    public SearchExpandHelper.ExpandedInfo expandedSearchWordContainer;
    /**
     * Built together with headerController the first time the avatar is empty, then reused, so
     * repeated setupHeader calls attach the same controller instead of building a new one.
     */
    public ControllerListener<ImageInfo> controllerListener;
    /**
     * Not cleared after a tap, so every later person-center tap marks the same URL read again
     * until showRedPoint replaces it.
     */
    public String redPointUrl;
    /**
     * 学习状态
     */
    public int learnStatus;
    public DraweeController headerController;

    public LearnPersonView(Context context) {
        this(context, null);
    }

    public LearnPersonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates and binds its children
     * as it is created.
     */
    public LearnPersonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateView();
    }


    /**
     * Inflates with this view as root so the children attach directly to it; ButterKnife.bind has
     * to come after, because it looks the bound ids up among those children.
     */
    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_learn_person, this);
        ButterKnife.bind(this);
    }

    /**
     * Logged out, the name slot shows the time-of-day greeting instead; logged in, a null or empty
     * nickname becomes an empty string, so any earlier text is cleared.
     */
    private void updateUserName() {
        if (!UserSession.isLoggedIn()) {
            updateGreeting();
        } else {
            String nickName = UserSession.getInstance().getNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = "";
            }
            mTxtUserName.setText(nickName);
        }

    }

    @Override
    public void hideSearchIcon() {
        this.mSearchWordContainer.setSearchIconVisible(false);
    }

    /***
     * 绑定所在页面，刷新昵称、头像和搜索框样式
     */
    public void setupHeader(LearnFragment fragment) {
        this.fragment = fragment;
        updateUserName();
        //判断选择什么样的头像
        mHeaderView.getHierarchy().setFailureImage(R.drawable.icon_defaule_header);
        if (!TextUtils.isEmpty(UserSession.getInstance().getAvatar())) {
            mHeaderView.setImageURI(UserSession.getInstance().getAvatar());
        } else {
            Uri uri = UriUtil.getUriForResourceId(R.drawable.default_avator);
            // Builds the listener and controller only when either is missing; otherwise the stored
            // controller pointing at the local default resource is attached again.
            if (controllerListener == null || headerController == null) {
                controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (animatable != null) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animatable.start();
                                }
                            }, 2000);
                        }
                    }
                };

                headerController = Fresco.newDraweeControllerBuilder().setUri(uri).setControllerListener(controllerListener).build();
            }
            mHeaderView.setController(headerController);
        }
        styleSearchContainer();
    }

    /**
     * Shows the search icon and centers the content, then recolors the background only when it is
     * a GradientDrawable, changing that drawable directly; any other background is left as it is.
     */
    public void styleSearchContainer() {
        mSearchWordContainer.setSearchIconVisible(true);
        mSearchWordContainer.setGravity(Gravity.CENTER);
        if (mSearchWordContainer.getBackground() instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) mSearchWordContainer.getBackground();
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_0dffffff));
        }
    }

    /**
     * HI 提示语
     */
    public void updateGreeting() {
        // Slots 0 to 3 map to the evening, early-morning, morning and afternoon greetings, so slot
        // 3 gives the afternoon text; any other value leaves greeting empty and the label is
        // blanked.
        int timeState = TimeUtils.getCurrentTimeSlot();
        String greeting = "";
        switch (timeState) {
            case 0:
                greeting = "Hi,晚上好";
                break;
            case 1:
                greeting = "Hi,早上好";
                break;
            case 2:
                greeting = "Hi,上午好";
                break;
            case 3:
                greeting = "Hi,下午好";
                break;
        }

        mTxtUserName.setText(greeting);
    }

    @Override
    public SearchExpandHelper.ExpandedInfo getExpandedSearchWordContainer() {
        return expandedSearchWordContainer;
    }

    /**
     * @param redPointUrl 显示的红点
     */
    public void showRedPoint(String redPointUrl) {
        // Only shows the dot; it stays visible until a person-center tap hides it.
        this.redPointUrl = redPointUrl;
        headRedPoint.setVisibility(VISIBLE);
    }

    @OnClick({R.id.header_image, R.id.ll_search_container, R.id.txt_user_name, R.id.tv_person_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_image:
            case R.id.tv_person_center:
            case R.id.txt_user_name:
                // ClickUtil throttles repeated taps here on top of the debouncing listener that
                // the binding class installs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (headRedPoint.getVisibility() == VISIBLE) {
                    headRedPoint.setVisibility(GONE);
                }
                // 点击头像头像进入个人中心
                TrackingHelper.trackEvent("bar_personal_information_click");
                // The reminder is marked read only when showRedPoint supplied a non-empty URL.
                if (!TextUtils.isEmpty(redPointUrl)) {
                    ReminderManager.getInstance().markRead(redPointUrl);
                }
                // Passes whatever setLearnStatus last stored, which is 0 if it was never called.
                PageRouter.openPersonCenter(getContext(), learnStatus);
                break;
            case R.id.ll_search_container:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                TrackingHelper.uploadEventWithParams("home_search_click", new HashMap<>());
                // The search box is expanded before the activity starts, and the info is kept for
                // getExpandedSearchWordContainer.
                expandedSearchWordContainer = SearchExpandHelper.expand(mSearchWordContainer);
                Intent intent = new Intent(fragment.getActivity(), SearchWordActivity.class);
                fragment.getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * 设置学习状态
     */
    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }
}
