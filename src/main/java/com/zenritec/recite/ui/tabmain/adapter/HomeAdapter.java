/*
 * Renders the home tab list, picking one of three row kinds from each item's runtime type: a
 * profile header, a learning-counts card, or a plain menu entry. getItemViewType turns the kind
 * into a layout id, setItemChildListener uses the same ids to make child views clickable, and
 * fillData binds each row, handing the profile row to renderUserInfo. Study stats and points live
 * in fields set by notifyUserInfo and setUserCredit, and each setter rebinds the whole list so the
 * header picks them up. The remind listener is read when the profile row binds, so setting it
 * earlier lets it reach the learning grid's item clicks.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;

import app.util.fn.RemindClickListener;

import app.home.feed.LearningCountItem;
import app.home.feed.UserProfileItem;

import app.lesson.QuestionLimit;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.RecyclerViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.tabmain.bean.HomeItemBean;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.text.DecimalFormat;
import throttle.ClickThrottle;

/**
 * 首页recycler view适配器
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeAdapter extends BGARecyclerViewAdapter<HomeItemBean> {

    /**
     * Read only by renderUserInfo for the plan day count; while it is null the header shows "0".
     */
    private StudyStats mLearnStatistic;

    /**
     * Points shown in the profile header; zero or a negative value displays as "0".
     */
    private int mUserCredit;

    /**
     * Passed as is to the learning grid's click handling on every profile bind; it stays null
     * until setRemindClickEvent is called.
     */
    private RemindClickListener<LearningType> remindClickEvent;

    public HomeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setRemindClickEvent(RemindClickListener<LearningType> event) {
        this.remindClickEvent = event;
    }


    /**
     * The layout id doubles as the view type, and setItemChildListener switches on the same ids.
     * Any item that is neither a profile nor a learning-count item falls back to the menu row
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        HomeItemBean item = mData.get(position);
        if (item instanceof UserProfileItem) {
            return R.layout.layout_profile;
        } else if (item instanceof LearningCountItem) {
            return R.layout.layout_learning;
        } else {
            return R.layout.layout_item_home;
        }
    }


    /**
     * The stats are not tied to a position, so every row is rebound rather than just the header.
     */
    public void notifyUserInfo(StudyStats studyStats) {
        //重绘
        mLearnStatistic = studyStats;
        notifyDataSetChanged();
    }


    /**
     * Registers which child ids report clicks for each view type. Menu rows add none here, so
     * their taps come only from whatever the base class sets up.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        switch (viewType) {
            case R.layout.layout_profile:

                helper.setItemChildClickListener(R.id.name);
                helper.setItemChildClickListener(R.id.tv_edit);
                helper.setItemChildClickListener(R.id.avatar);
                helper.setItemChildClickListener(R.id.ll_my_learning_data);
                helper.setItemChildClickListener(R.id.item_premium_layout);
                break;
            case R.layout.layout_learning:
                helper.setItemChildClickListener(R.id.cv_share);
                helper.setItemChildClickListener(R.id.cv_word_list);
                helper.setItemChildClickListener(R.id.cv_personal_dub);
                helper.setItemChildClickListener(R.id.cv_painting_gallery);
                break;
        }
    }


    /**
     * Only the points value is stored; the second argument is not read. Formatting happens later
     * in renderUserInfo.
     */
    public void setUserCredit(int userCredit, boolean signed) {
        mUserCredit = userCredit;
        notifyDataSetChanged();
    }


    @Override
    @SuppressLint("")
    public void fillData(BGAViewHolderHelper helper, int position, HomeItemBean item) {
        if (item instanceof UserProfileItem) {
            renderUserInfo(helper, item);
        } else if (item instanceof LearningCountItem) {
            TextView inspiration = helper.getTextView(R.id.tv_inspiration_count);
            LearningCountItem learningCountItem = (LearningCountItem) item;
            // Java evaluates + from left to right, so the three counts combine first and the
            // trailing empty string then turns the result into text.
            inspiration.setText(learningCountItem.totalInspirationCount + learningCountItem.noteCount + learningCountItem.exampleCount + "");
            TextView word = helper.getTextView(R.id.tv_word_list_count);
            word.setText(learningCountItem.wordListCount + "");
            TextView dub = helper.getTextView(R.id.tv_dub_count);
            dub.setText(learningCountItem.dubCount + "");
            TextView painting = helper.getTextView(R.id.tv_painting_count);
            painting.setText(learningCountItem.paintingCount + "");
        } else {
            // The background depends on the neighbour above. With data [profile, learning, A, B,
            // C], A follows the learning card and gets the top background, B gets the middle one,
            // and C, the last item, gets the bottom one. A row at position 0 never gets the top
            // background. A single menu row right after the header also gets the top background,
            // even when it is last.
            int lastPosition = position - 1;
            if (lastPosition < 0 || (!(mData.get(lastPosition) instanceof UserProfileItem) && !(mData.get(lastPosition) instanceof LearningCountItem))) {
                if (position == mData.size() - 1) {
                    helper.getView(R.id.root).setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg_per_center_bottom, null));
                } else {
                    helper.getView(R.id.root).setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.bg_per_center_grid_middle, null));
                }
            } else {
                helper.getView(R.id.root).setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_per_center_grid_top, null));
            }
            helper.getTextView(R.id.content).setText(item.name);
            helper.getTextView(R.id.tv_desc).setText(item.desc);
            helper.getImageView(R.id.icon).setImageResource(item.resourceId);
            // A count of zero or below hides the new-message marker.
            if (item.newMessageCount > 0) {
                helper.getView(R.id.new_message).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.new_message).setVisibility(View.GONE);
            }
            // The spacer is hidden on every menu row.
            helper.getView(R.id.v_space).setVisibility(View.GONE);
            View view = helper.getView(R.id.v_footer);
            // The footer with the user id appears only under the last item, but its text and
            // listeners are set on every menu row bind.
            if (position == getData().size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            TextView tvUid = (TextView) view.findViewById(R.id.tv_uid);
            // The id is read at bind time, and the copy click captures this value rather than
            // reading it again.
            String uid = UserSession.getInstance().getUuid();
            String text = LearnApp.getInstance().getApplicationContext().getString(R.string.home_uid, uid);
            tvUid.setText(text);
            TextView tvCopy = view.findViewById(R.id.tv_copy);
            view.setOnClickListener(v -> {
                // 消费页脚的点击，不做处理
            });
            // The copy action puts the bound id on the clipboard as plain text and confirms with a
            // toast.
            tvCopy.setOnClickListener(v -> {
                // Repeated taps within the throttle interval are ignored, so only one copy and
                // toast happen per burst.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                final ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getInstance().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData clipData = ClipData.newPlainText("Label", uid);
                clipboardManager.setPrimaryClip(clipData);
                ToastHelper.showSafely(LearnApp.instance.getApplicationContext().getString(R.string.copy_uid));
            });
        }
    }

    /**
     * Fills the profile header: nickname, avatar, VIP styling, points, mall badge, premium card,
     * study counts and the nested learning grid. The instanceof check repeats fillData's dispatch,
     * so any other item type is ignored.
     */
    private void renderUserInfo(@NonNull BGAViewHolderHelper helper, @NonNull HomeItemBean item) {
        if (item instanceof UserProfileItem) {
            UserProfileItem userProfile = (UserProfileItem) item;
            TextView tvName = helper.getTextView(R.id.name);
            UserHeaderView ivAvatar = helper.getView(R.id.avatar);//个人头像
            tvName.setText(userProfile.getNickName());
            ivAvatar.setUserHeader(userProfile.getAvatar(),
                    UserSession.getInstance().getUuid());
            // VIP users get a distinct nickname colour; everyone else gets the main title colour.
            int nickTxtColor = R.color.color_text_title_main;
            if (UserRightProvider.getInstance().hasVipRole()) {
                nickTxtColor = R.color.color_mine_tab_nick_name_vip_color;
            }
            tvName.setTextColor(mContext.getResources().getColor(nickTxtColor));
            // Stays "0" unless stats were supplied through notifyUserInfo, in which case it takes
            // the day count.
            String studyPlanCount = "0";
            if (mLearnStatistic != null) {
                mLearnStatistic.getLearntCnt();
                studyPlanCount = mLearnStatistic.getDayCnt();
                mLearnStatistic.getDuration();
            }

            // 积分，满一万时按万为单位显示
            String userCredit = "0";
            // For example, 9999 shows as "9999", while 12345 becomes 1.2345 and is formatted with
            // one decimal as "1.2". Values of 10000 and above show only the number in units of ten
            // thousand.
            if (mUserCredit > 0) {
                userCredit = mUserCredit + "";
                if (mUserCredit >= 10000) {
                    DecimalFormat df = new DecimalFormat("###.0");
                    userCredit = df.format((float) mUserCredit / 10000) + "";
                }
            }
            // 商城入口的新标识
            View mallNew = helper.getView(R.id.view_mall_new);
            // The mall badge shows until the stored flag records a first visit to the mall.
            ViewKt.setVisible(mallNew, !UserSettingsKt.getHasEnteredMallOnce());

            TextView tvDiamondNum = helper.getView(R.id.tv_diamond_num);
            tvDiamondNum.setText(userCredit);

            ConstraintLayout mall = helper.getView(R.id.item_mall_layout);
            // Clicks are debounced. Each tap uploads a tracking event, then may be stopped by the
            // identity check before anything else happens.
            mall.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    TrackingHelper.uploadEvent3("points_my_click");

                    // 判断身份拦截
                    if (IdentityIntercept.INSTANCE.interceptIfNeeded(getmRecyclerView().getContext())) {
                        return;
                    }

                    // The flag is set only after the identity check passes, so a blocked tap
                    // leaves the badge showing.
                    UserSettingsKt.setHasEnteredMallOnce(true);
                    ViewKt.setVisible(mallNew, false);
                    // Rebinds the first row so the badge state is drawn again from the stored
                    // flag.
                    notifyItemChanged(0);
                    ContextKt.toWebView(helper.getView(R.id.item_mall_layout).getContext(), "https://oss.app-host.example/h5/app/rewards-mall/index.html", false);
                }
            });

            TextView tvPremiumTitle = helper.getView(R.id.tv_premium_title);

            if (UserRightProvider.getInstance().hasVipRole()) {
                tvPremiumTitle.setText("");
            } else {
                tvPremiumTitle.setText("");
            }
            if (UserRightProvider.getInstance().isSVip()) {
                tvPremiumTitle.setTextColor(Color.parseColor(""));
            } else {
                tvPremiumTitle.setTextColor(Color.parseColor(""));
            }

            TextView tvPremiumDesc = helper.getView(R.id.tv_premium_desc);
            // SVIP is checked before the plain VIP role, so an SVIP user always gets the first
            // description. Users with neither see a text built from the question limit.
            if (UserRightProvider.getInstance().isSVip()) {
                tvPremiumDesc.setText("\u5df2\u5f00\u901a\u7545\u5b66\u4f1a\u5458\u7cfb\u5217");
            } else if (UserRightProvider.getInstance().hasVipRole()) {
                tvPremiumDesc.setText("\u5df2\u5f00\u901a\u5355\u8bcd\u4f1a\u5458");
            } else {
                tvPremiumDesc.setText("" + QuestionLimit.getMaxCount() + "");
            }
            if (UserRightProvider.getInstance().isSVip()) {
                tvPremiumDesc.setTextColor(Color.parseColor(""));
            } else if (UserRightProvider.getInstance().hasVipRole()) {
                tvPremiumDesc.setTextColor(Color.parseColor(""));
            } else {
                tvPremiumDesc.setTextColor(Color.parseColor(""));
            }

            ConstraintLayout cvPremium = helper.getView(R.id.item_premium_layout);
            // The card background and icon depend only on SVIP; plain VIP users share the non-VIP
            // artwork.
            cvPremium.setBackgroundResource(UserRightProvider.getInstance().isSVip() ? R.drawable.bg_tab_mine_item_premium_s : R.drawable.bg_tab_mine_item_premium);

            ImageView ivPremium = helper.getView(R.id.iv_premium);
            ivPremium.setImageResource(UserRightProvider.getInstance().isSVip() ? R.drawable.icon_avatar_svip : R.drawable.icon_avatar_vip);

            TextView tvCountViewed = helper.getView(R.id.tvSeenCount);
            TextView tvCountLearned = helper.getView(R.id.tvLearnedCount);
            TextView tvCountKnow = helper.getView(R.id.tvRememberedCount);
            TextView tvCountFinish = helper.getView(R.id.tvPendingCount);
            // A count of -1 skips the update and leaves whatever text the view already shows.
            if (userProfile.getViewedCount() != -1) {
                tvCountViewed.setText(NumberFormatUtils.formatCount(userProfile.getViewedCount()));
            }
            if (userProfile.getLearnedCount() != -1) {
                tvCountLearned.setText(NumberFormatUtils.formatCount(userProfile.getLearnedCount()));
            }
            if (userProfile.getKnowCount() != -1) {
                tvCountKnow.setText(NumberFormatUtils.formatCount(userProfile.getKnowCount()));
            }
            // The pending-count slot shows the study plan day count worked out above.
            tvCountFinish.setText(studyPlanCount);

            LinearLayout llMyLearningData = helper.getView(R.id.ll_my_learning_data);

            RecyclerView rvMyLearning = helper.getView(R.id.rv_my_learning);
            // A new four-column layout manager is set on every bind of the header.
            rvMyLearning.setLayoutManager(new GridLayoutManager(rvMyLearning.getContext(), 4));

            final int spacing = ScreenUtils2.dp2px(5);
            // The first row (positions 0 to 3) gets spacing below and the second row (4 to 7) gets
            // spacing above. That gives 2 × 5dp between the rows, and nothing for position 8
            // onward.
            RecyclerViewKt.addItemDecorationOnce(rvMyLearning, new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemPos = parent.getChildAdapterPosition(view);
                    if (itemPos >= 0 && itemPos < 4) {
                        outRect.bottom = spacing;
                    } else if (itemPos >= 4 && itemPos < 8) {
                        outRect.top = spacing;
                    }
                }
            });

            // A new child adapter filled with the default items is created on every header bind,
            // replacing the previous one.
            MyLearningChildAdapter myLearningChildAdapter = new MyLearningChildAdapter();
            rvMyLearning.setAdapter(myLearningChildAdapter);
            myLearningChildAdapter.updateAll(MyLearningChildAdapter.getDefaultItems());
            myLearningChildAdapter.setOnItemClickListener(e -> {
                // The click is routed together with the grid's context and the remind listener.
                // The listener is a function with a return value, so the lambda returns null.
                MyLearningChildAdapterKtKt.handle(e, rvMyLearning.getContext(), remindClickEvent);
                return null;
            });
        }
    }


}
