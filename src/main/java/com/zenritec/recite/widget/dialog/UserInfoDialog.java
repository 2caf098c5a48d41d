/*
 * Shows a dialog card with another user's profile, loaded from the user API, and lets the viewer
 * like that user once per day. show4 packs the user id into the arguments; initView reads it,
 * starts the load and applies the VIP style when the card is the viewer's own. While the request
 * runs, a shimmer placeholder is posted after a delay. The response is also posted with a delay,
 * and then one of three states (content, code 100, error) is shown. Network subscriptions are
 * collected in one CompositeDisposable that onDestroy disposes.
 */
package com.zenritec.recite.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.api.ApiHolder;

import app.analytics.TrackingHelper;

import app.base2.ApiResponse;

import app.recite.model.UserLikeInfo;
import app.recite.model.UserProfile;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户卡片弹框
 */
public final class UserInfoDialog extends BaseDialog {

    @BindView(R.id.tv_user_name)
    public UserNameView tvUserName;
    @BindView(R.id.tv_heart_numb)
    public TextView tvHeartNumb;
    @BindView(R.id.tv_identity)
    public TextView tvIdentity;
    @BindView(R.id.content)
    public TextView tvContent;
    @BindView(R.id.tv_has_learn_word)
    public TextView tvHasLearnWord;
    @BindView(R.id.img_gender)
    public ImageView imgGender;
    @BindView(R.id.tv_has_learn_day)
    public TextView tvHasLearnDay;
    @BindView(R.id.img_heart_numb)
    public ImageView imgHeatNumb;
    @BindView(R.id.tv_has_inspiration)
    public TextView tvHasInspiration;
    @BindView(R.id.tv_has_jigsaw)
    public TextView tvHasJigsaw;
    @BindView(R.id.ll_appraise_container)
    public LinearLayout llAppraiseContainer;
    @BindView(R.id.lottie)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.img_avatar)
    public UserHeaderView imgAvatar;

    @BindView(R.id.status_layout)
    public FrameLayout statusLayout;
    @BindView(R.id.error_layout)
    public LinearLayout errorView;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.tv_retry)
    public TextView tvRetry;

    @BindView(R.id.tv_btn)
    public TextView tvBtn;
    @BindView(R.id.ll_user_info)
    public LinearLayout mLinearLayout;
    @BindView(R.id.border_view)
    public View mBorderView;
    @BindView(R.id.tv_contribution_like)
    public TextView mContributionLikeTv;

    @BindView(R.id.ll_user_desc)
    public LinearLayout mUserDescLayout;
    @BindView(R.id.iv_vip_top_bg)
    public ImageView mVipTopBg;

    /**
     * Time recorded by initView after the load starts; getRemainingDelay measures a 200 ms window
     * from it.
     */
    public long startTime;

    /**
     * Switches the card into its loading look: status layout and shimmer visible, content and
     * error hidden, then an alpha shimmer with base alpha 0.5 and a 1500 ms sweep. startShimmer
     * posts it and stopShimmer removes it, so a pending run cannot bring the placeholder back
     * after a result has been shown.
     */
    public Runnable showShimmerTask = new Runnable() {
        @Override
        public void run() {
            statusLayout.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            Shimmer.Builder builder = new Shimmer.AlphaHighlightBuilder()
                    .setBaseAlpha(0.5f)
                    .setDuration(1500)
                    .setIntensity(0.1f)
                    .setDropoff(0.35f)
                    .setTilt(0)
                    .setShape(0);
            shimmerFrameLayout.setShimmer(builder.build());
            shimmerFrameLayout.startShimmer();

        }
    };

    /**
     * Maps identity codes 1 to 6 to display names; get returns null for any other code, and
     * bindUserCardInfo turns that into an empty string.
     */
    public SparseArray<String> identityNames;

    /**
     * The user whose card is shown; it is read from the arguments and sent with both the card
     * request and the like request.
     */
    public String userId;
    /**
     * Holds the card and like subscriptions; it is replaced on each load and disposed in
     * onDestroy.
     */
    public CompositeDisposable disposables;
    /**
     * Last profile bound to the views; onAppraiseResponse marks this same object as liked today.
     */
    public UserProfile userCardInfo;

    /**
     * Builds and shows the dialog for one user; the id travels in the arguments Bundle under the
     * key that readArguments reads back.
     */
    public static void show4(Context context, String userId) {
        FragmentActivity activity = ViewUtils.getAppCompatActivity(context);
        Bundle args = new Bundle();
        args.putString("userId", userId);
        UserInfoDialog dialog = new UserInfoDialog();
        dialog.setArguments(args);
        dialog.setCancelable(true);
        dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Gender codes as strings; 1 and 2 are the same values bindUserCardInfo compares getGender
     * against, and any other value gets the neutral icon there.
     */
    public enum Gender {
        // 男性
        Man("1"),
        // 女性
        Women("2"),
        // 保密
        Secret("3"),
        // 未知
        Unknown("0");


        private String date;

        Gender(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments must be read first, because loadUserCard sends userId in its request.
        readArguments();
        identityNames = new SparseArray<>();
        identityNames.put(1, "");
        identityNames.put(2, "");
        identityNames.put(3, "");
        identityNames.put(4, "");
        identityNames.put(5, "");
        identityNames.put(6, "");
        tvRetry.setOnClickListener(this::onRetryClick);
        loadUserCard(userId);
        startTime = System.currentTimeMillis();
        // The VIP look is applied here only when the card belongs to the signed-in user and that
        // user has a VIP role; for other users it comes from the profile in bindUserCardInfo.
        if (TextUtils.equals(userId, UserSession.getInstance().getUuid())) {
            if (UserRightProvider.getInstance().hasVipRole()) {
                applyVipStyle();
            }
        }
    }

    /**
     * Leaves userId null when no arguments were set.
     */
    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        userId = arguments.getString("userId");
    }

    /**
     * Each call creates a fresh CompositeDisposable and a new request; doOnSubscribe schedules the
     * shimmer, and the result or the error goes to the handlers below.
     */
    public final void loadUserCard(String userId) {
        disposables = new CompositeDisposable();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        Disposable subscribe = ApiHolder.getUserApi().getUserCardInfo(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onUserCardLoadStart)
                .subscribe(this::onUserCardResponse, this::onUserCardError);
        disposables.add(subscribe);
    }

    private void onUserCardLoadStart(Disposable disposable) throws Exception {
        startShimmer();
    }

    private void onUserCardResponse(ApiResponse<UserProfile> response) throws Exception {
        // The result is posted on rootView after getRemainingDelay rather than shown at once. A
        // successful response with data shows the content, code 100 shows the blanked card, and
        // anything else shows the error view.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopShimmer();
                // A status OK response with null data falls through to the error view, not the
                // content.
                if (response.isStatusOK() && response.getData() != null) {
                    TrackingHelper.trackEvent("user_card_show", "page", "normal");
                    //正常状态
                    showContentState();
                    userCardInfo = response.getData();
                    bindUserCardInfo(userCardInfo);
                } else if (response.getCode() == 100) {
                    TrackingHelper.trackEvent("user_card_show", "page", "logout");
                    showLogoutState();
                } else {
                    showErrorState();
                }
            }
        }, getRemainingDelay());
    }

    /**
     * Returns the time left until 200 ms after startTime, or a full 200 ms once that point has
     * passed. For example, startTime 1000 and now 1050 gives 150, while now 1300 gives 200, not 0.
     */
    public final long getRemainingDelay() {
        long remaining = startTime + 200 - System.currentTimeMillis();
        if (remaining > 0) {
            return remaining;
        }
        return 200L;
    }

    private void onUserCardError(Throwable throwable) throws Exception {
        showErrorState();
    }

    public final void stopShimmer() {
        // Removing the pending showShimmerTask first cancels a shimmer that was scheduled but not
        // yet shown; a running one is then stopped.
        shimmerFrameLayout.removeCallbacks(showShimmerTask);
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer();
        }
    }

    public final void startShimmer() {
        // The shimmer does not appear at once: it is posted with the same delay as the response,
        // so a stopShimmer before then cancels it.
        shimmerFrameLayout.postDelayed(showShimmerTask, getRemainingDelay());
    }

    public final void showContentState() {
        // INVISIBLE, unlike GONE, keeps the status layout's space in the layout.
        statusLayout.setVisibility(View.INVISIBLE);
        mLinearLayout.setVisibility(View.VISIBLE);
        stopShimmer();
    }

    /**
     * For the code 100 response, shows the card with every profile field blanked, the neutral
     * gender icon, the placeholder motto, a dash for the score and no like area.
     */
    public final void showLogoutState() {
        statusLayout.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
        stopShimmer();
        tvUserName.setText("");
        imgGender.setImageResource(R.drawable.icon_gender_secret);
        tvContent.setText("这个用户很懒，什么都没有留下");
        tvHeartNumb.setText("-");
        imgHeatNumb.setVisibility(View.GONE);
        tvIdentity.setText("");
        tvHasLearnWord.setText("");
        tvHasLearnDay.setText("");
        tvHasInspiration.setText("");
        tvHasJigsaw.setText("");
        llAppraiseContainer.setVisibility(View.GONE);
    }

    public final void showErrorState() {
        statusLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
        mLinearLayout.setVisibility(View.GONE);
        stopShimmer();
        // The shimmer view is hidden as well as stopped; showShimmerTask makes it visible again
        // and hides the error view when a retry loads.
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Fills every view from the profile. Newlines are stripped from the motto, and an empty motto
     * gets the placeholder text. Gender 1 picks the man icon, 2 the woman icon, and anything else
     * the secret icon.
     */
    public final void bindUserCardInfo(UserProfile userCardInfo) {
        tvUserName.updateUserName(userCardInfo.getUserNickname(), userCardInfo.getUid());
        tvHeartNumb.setText(userCardInfo.getActScoreCnt());
        String content = removeNewlines(userCardInfo.getUserMotto());
        if (TextUtils.isEmpty(content)) {
            tvContent.setText("这个用户很懒，什么都没有留下");
        } else {
            tvContent.setText(content);
        }
        if (TextUtils.equals("1", userCardInfo.getGender())) {
            imgGender.setImageResource(R.drawable.icon_gender_man);
        } else if (TextUtils.equals("2", userCardInfo.getGender())) {
            imgGender.setImageResource(R.drawable.icon_gender_women);
        } else {
            imgGender.setImageResource(R.drawable.icon_gender_secret);
        }
        tvHasLearnWord.setText(userCardInfo.getLearnWordCnt());
        tvHasLearnDay.setText(userCardInfo.getDaysCnt());
        tvHasInspiration.setText(userCardInfo.getInspirationCnt());
        tvHasJigsaw.setText(userCardInfo.getFamousPicCnt());

        String identityName = identityNames.get(userCardInfo.getIdentityCode());
        if (TextUtils.isEmpty(identityName)) {
            identityName = "";
        }
        tvIdentity.setText(identityName);
        lottieAnimationView.setVisibility(View.VISIBLE);
        // The like count is written only when the viewer already liked today or the card is their
        // own; otherwise tvBtn keeps the text it had.
        if (userCardInfo.getTodayThumb() == 1 || TextUtils.equals(UserSession.getInstance().getUuid(), userCardInfo.getUid())) {
            tvBtn.setText("" + userCardInfo.getUserLikeCnt() + "");
        }
        // The listener captures this profile, so onLikeClick sees the todayThumb value that
        // onAppraiseResponse later sets on the same object.
        llAppraiseContainer.setOnClickListener((view) -> onLikeClick(userCardInfo, view));

        imgAvatar.setUserHeaderWithVip(userCardInfo.getUserAvatar(), userCardInfo.getUid(), userCardInfo.isVip(), userCardInfo.isSVip());
        // Nothing in this class removes the VIP look, so once applied it stays for the life of the
        // card.
        if (userCardInfo.showVipSign()) {
            applyVipStyle();
        }
        llAppraiseContainer.setVisibility(View.VISIBLE);
    }

    public final void applyVipStyle() {
        tvIdentity.setTextColor(getResources().getColor(R.color.color_vip_user_info));
        tvHeartNumb.setTextColor(getResources().getColor(R.color.color_vip_user_info));
        mContributionLikeTv.setTextColor(getResources().getColor(R.color.color_vip_user_info));
        mBorderView.setBackgroundColor(getResources().getColor(R.color.color_vip_user_info_border));
        mUserDescLayout.setBackgroundResource(R.drawable.user_info_desc_bg);
        mVipTopBg.setVisibility(View.VISIBLE);
    }

    /**
     * There are three outcomes. On the viewer's own card, a toast says users cannot like
     * themselves. A user not yet liked today triggers requestAppraise. A user already liked today
     * gets a come-back-tomorrow toast.
     */
    private void onLikeClick(UserProfile userCardInfo, View view) {
        TrackingHelper.trackEvent("user_card_click", "position", "like");
        if (TextUtils.equals(
                UserSession.getInstance().getUuid(),
                userCardInfo.getUid())) {
            ToastHelper.showSafely("自己不能给自己点赞");
            return;
        }
        if (userCardInfo.getTodayThumb() != 1) {
            requestAppraise();
        } else {
            ToastHelper.showSafely("今天已经点过赞了，明天再来吧～");
        }
    }

    /**
     * Deletes only line feed characters and then trims both ends; null gives an empty string. For
     * example, " good\nday " becomes " goodday " and then "goodday".
     */
    public static String removeNewlines(String content) {
        String result = "";
        if (content != null) {
            Pattern CRLF = Pattern.compile("\n");
            Matcher m = CRLF.matcher(content);
            result = m.replaceAll("");
        }
        return result.trim();
    }

    /**
     * Retry reuses the stored userId and goes through the same load path, including the delayed
     * shimmer.
     */
    private void onRetryClick(View view) {
        loadUserCard(userId);
    }

    /**
     * The like area is disabled and the animation started before the request, so taps during the
     * call do not reach onLikeClick. The loading dialog is shown on subscribe and hidden by
     * doFinally. disposables must already exist from loadUserCard.
     */
    public final void requestAppraise() {
        llAppraiseContainer.setEnabled(false);
        lottieAnimationView.playAnimation();
        HashMap<String, Object> map = new HashMap<>();
        map.put("thumb_uid", userId);
        Disposable subscribe = ApiHolder.getUserApi().appraiseUserCard(map)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onAppraiseStart)
                .doFinally(this::hideLoading)
                .subscribe(this::onAppraiseResponse, this::onAppraiseError);
        disposables.add(subscribe);
    }

    private void onAppraiseStart(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * On success the area stays disabled, the server's new like count is shown, and the cached
     * profile is marked as liked today.
     */
    private void onAppraiseResponse(ApiResponse<UserLikeInfo> response) throws Exception {
        if (response.isStatusOK()) {
            llAppraiseContainer.setEnabled(false);
            UserLikeInfo data = response.getData();
            tvBtn.setText("" + data.getUserLikeCnt() + "");
            //这里更新userCardInfo的数据
            userCardInfo.setTodayThumb(1);
        } else {
            ToastHelper.showSafely("");
        }
    }

    /**
     * A failed call re-enables the like area so the user can tap again.
     */
    private void onAppraiseError(Throwable throwable) throws Exception {
        llAppraiseContainer.setEnabled(true);
        ToastHelper.showNetworkError();
    }

    /**
     * The loading dialog belongs to the hosting activity and is used only when the context is a
     * BaseActivity.
     */
    public final void showLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoadingDialog();
        }
    }

    public final void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hiddenLoadingDialog();
        }
    }

    /**
     * Cancels a running like animation and disposes all pending subscriptions, so their callbacks
     * no longer run against this dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TrackingHelper.trackEvent("user_card_click", "position", "close");
        if (lottieAnimationView != null) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
        }
        CompositeDisposable disposables = this.disposables;
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity's loading dialog is hidden whenever the card is dismissed, including while
        // a like request is still running.
        hideLoading();
    }
}
