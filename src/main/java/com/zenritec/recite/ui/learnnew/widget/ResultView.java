/*
 * Abstract base for result screens. The constructor inflates the subclass's layout, binds its
 * views with ButterKnife, then runs initViews and initExtras. Subclasses supply the layout, result
 * binding, hints and action listener. The base adds shared behaviour: bonus text, a banner
 * carousel that sends show and click analytics events, and playback of a raw audio resource.
 * Banner autoplay is paused and resumed through setBannerStopped.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.applink.strategy.UpgradeDispatcher;
import com.zenritec.recite.commonconfig.CommonConfigRepository;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.wm.banner.BannerLayout;
import com.wm.shadow.CustomShadowLayout;
import com.youth.banner.listener.OnBannerListener;

import app.analytics.TrackingHelper;

import app.review.ResultWord;

import banner2.BannerImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ResultView extends FrameLayout {
    /**
     * Bound as optional, so it is null in layouts without a banner. Every banner method checks it
     * first.
     */
    @BindView(R.id.banner_layout)
    @Nullable
    public BannerLayout mBannerLayout;
    @BindView(R.id.result_anim_view)
    public ResultAnimView mResultAnimView;
    @BindView(R.id.rl_result_card)
    public ConstraintLayout mRlResultCard;
    @BindView(R.id.fl_result_card_shadow)
    public CustomShadowLayout mRlResultCardShadow;
    @BindView(R.id.ll_title)
    public LinearLayout mLLTitleLayout;
    @BindView(R.id.fl_bg)
    public FrameLayout mBg;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.root_view)
    public ViewGroup mRootView;
    /**
     * Raw resource id handed to the plain TTS player. It must hold a valid id before playAudio is
     * called.
     */
    public int audioIndex;
    public boolean isLoaded = false;
    public boolean hasRight = false;
    public boolean hasBonus = false;
    public boolean isChallenge = false;
    /**
     * ButterKnife does not bind this field. showBonus returns at once while it is null, so a
     * subclass must assign it for bonus text to show.
     */
    public TextView bonusText;

    /**
     * Receives one finished session: the elapsed time, the words, the session id, the total and
     * error counts, and three separate error counts.
     */
    public abstract void bindResult(long time, List<ResultWord> words, String sessionId,
                                    int totalNum, int totalErrNum, int errNum0, int errNum1, int errNum2);

    public abstract void setActionListener(ResultActionListener listener);

    public abstract int getLayoutRes();

    public abstract void showHint(String tag, String hint, int errNum);

    public ResultView(@NonNull Context context) {
        this(context, null);
    }

    public ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutRes is called from the superclass constructor, so subclass field initialisers
        // have not run yet. Its implementation must not depend on them. attachToRoot true makes
        // this FrameLayout the layout's parent.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        // Binding runs after inflation and before initViews, so initViews can use the bound
        // fields.
        ButterKnife.bind(this, view);
        initViews();
        initExtras();
    }

    /**
     * Empty hook that runs after initViews; override it for extra setup.
     */
    public void initExtras() {

    }
    public abstract void initViews();

    public void playAudio() {
        TTSAudioPlayer.getPlainPlayer().playRawResource(audioIndex);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void showBonus(int addCount, boolean isChallenge) {
        if(bonusText == null) {
            return;
        }
        // With addCount 3 and isChallenge true, the challenge prefix is shown followed by 3. A
        // count of 0 or less hides the text but keeps its space, and leaves hasBonus and
        // isChallenge unchanged.
        if(addCount > 0) {
            this.hasBonus = true;
            this.isChallenge = isChallenge;
            bonusText.setVisibility(VISIBLE);
            TextViewKt.mediumBold(bonusText);
            if(isChallenge) {
                bonusText.setText("挑战额外+" + addCount);
            } else {
                bonusText.setText("提前复习+" + addCount);
            }
        } else {
            bonusText.setVisibility(INVISIBLE);
        }
    }

    public void setBannerStopped(boolean isStop) {
        if (isStop) {
            if (mBannerLayout != null) {
                mBannerLayout.stopAutoPlay();
            }
        } else {
            if (mBannerLayout != null) {
                mBannerLayout.startAutoPlay();
            }
        }
    }

    // isShowBonus also selects the dark images in night mode and turns on the banner show/click events
    public void showBanner(List<BannerItem> bannerList, boolean isShowBonus) {
        if (CollectionUtils.isEmpty(bannerList)) {
            return;
        }
        // From here the filtered list, not the argument, drives images, ids and clicks. It is
        // copied to a final local so the anonymous listener can capture it.
        bannerList = CommonConfigRepository.INSTANCE.filterABResourceId(bannerList);
        final List<BannerItem> mBannerList = bannerList;
        StringBuilder bannerids = new StringBuilder();
        List<Object> imageUrlist = new ArrayList<>();
        // Images and ids are collected in the same order, so a click position maps back to the
        // right item. For example, items with ids 7 and 9 give "7,9".
        for (int i = 0; i < mBannerList.size(); i++) {
            if (NightModeUtils.getInstance().isNightModeEnabled() && isShowBonus) {
                imageUrlist.add(mBannerList.get(i).getDarkImg());
            } else {
                imageUrlist.add(mBannerList.get(i).getImg());
            }
            bannerids.append(mBannerList.get(i).getId());
            if (i != mBannerList.size() - 1) {
                bannerids.append(",");
            }
        }
        // Visibility is only ever switched on here. If filtering leaves nothing, the banner keeps
        // whatever visibility it had before.
        if (!imageUrlist.isEmpty() && mBannerLayout != null) {
            mBannerLayout.setVisibility(VISIBLE);
        }
        // One show event is sent per showBanner call. Its type depends on whether this view is a
        // LearnResultView.
        if(isShowBonus) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", this instanceof LearnResultView ? "learn_result":"review_result");
            params.put("bannerid", bannerids.toString());
            TrackingHelper.uploadEventWithParams("result_banner_show", params);
        }

        if (mBannerLayout != null) {
            mBannerLayout.setBannerStyle(0);
            mBannerLayout.setImageLoader(new BannerImageLoader());
            mBannerLayout.setImages(imageUrlist);
            mBannerLayout.setLeftMargin(ScreenUtils2.dp2px(20.0F));
            mBannerLayout.setRightMargin(ScreenUtils2.dp2px(20.0F));
            // position indexes mBannerList. An out-of-range index or any other exception is
            // printed instead of crashing the click handler.
            mBannerLayout.setOnBannerListener( new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    try {
                        BannerItem bannerItem = mBannerList.get(position);
                        String url = bannerItem.getUrl();
                        // An item without a URL shows a toast and sends no click event.
                        if (TextUtils.isEmpty(url)) {
                            ToastHelper.showSafely("内容准备中，请稍后再试");
                            return;
                        }
                        // A failed dispatch is printed and a toast is shown, and the click event
                        // below is then skipped, because it is sent only after execute() returns.
                        try {
                            Bundle ext = new Bundle();
                            ext.putBoolean("show_title", false);
                            new UpgradeDispatcher().setContext(mBannerLayout.getContext())
                                    .setUri(Uri.parse(url))
                                    .setExtras(ext)
                                    .execute();
                            // isShowBonus is readable here because the parameter is effectively
                            // final.
                            if(isShowBonus) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("type", ResultView.this instanceof LearnResultView ? "learn_result":"review_result");
                                params.put("bannerid", bannerItem.getId());
                                TrackingHelper.uploadEventWithParams("result_banner_click", params);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.showSafely("内容准备中，请稍后再试");
                        }
                    }catch (IndexOutOfBoundsException error) {
                        error.printStackTrace();
                    }catch (NullPointerException error2) {
                        error2.printStackTrace();
                    }catch (Exception error){
                        error.printStackTrace();
                    }


                }
            });
            mBannerLayout.start();
        }
    }


    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    /**
     * Receives the user actions from a result screen; it is handed over through setActionListener.
     */
    public interface ResultActionListener {
        void onReview(int remainingWordCount);
        void onNext();
        void onComplete();
        void onSelect(int selectedId);
        void onRetry();
        void onBack();
        void onClose();
    }
}
