/*
 * Shows a word's picture example: an image loaded through Fresco, an English sentence with
 * highlighted spans and an 80dp first-line indent, an optional Chinese line, and a voice icon that
 * plays the sentence on the shared TTS focus player. bindQuestion must run before
 * playExampleAudio, because playback reads the question and exampleData it stores. Three layout
 * methods use ConstraintBuilder to move the scroll view for first entry, second entry and the
 * collapsed state. Playback state is split between audioPlaying, pendingAudioListener and
 * ttsListener. ttsListener restores the idle icons, then forwards each end event once to the
 * pending listener and clears it.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.SpeakScrollView;
import com.zenritec.recite.ui.learnnew.widget.TipTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.review.model.PictureExampleList;

import com.facebook.drawee.drawable.ScalingUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.player3.PlaybackCallback;

import app.question.Question;

import app.text2.TextSpanUtils;

/**
 * Compound view that inflates its layout into itself, so the bound view fields are usable as soon
 * as construction returns.
 */
public class ExamplePicView extends RelativeLayout {


    @BindView(R.id.img)
    public SimpleDraweeView mImg;

    @BindView(R.id.layout_example_img)
    public ConstraintLayout mLayoutExampleImg;

    @BindView(R.id.tv_en_example)
    public TextView mTvEnExample;

    @BindView(R.id.layout_example_text)
    public ConstraintLayout mLayoutExampleText;

    @BindView(R.id.tv_cn_example)
    public TextView mTvCnExample;

    @BindView(R.id.pic_tv_tip)
    public TipTextView mPicTvTip;

    @BindView(R.id.img_voice)
    public ImageView mImgVoice;

    @BindView(R.id.scroll_view)
    public SpeakScrollView scrollView;

    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;

    @BindView(R.id.cl_example_pic_root)
    public ConstraintLayout mRoot;

    @BindView(R.id.space_example_pic_text_bottom)
    public View mExamplePicSpace;

    /**
     * Set by bindQuestion; playExampleAudio reads its base word to build the audio URL.
     */
    public Question question;

    /**
     * Picture example of the bound word, or null when WordUtils finds none; in that case the
     * English text stays empty and playback returns early.
     */
    public PictureExampleList.PictureExample exampleData;

    public Paint paint;

    /**
     * Stored by bindQuestion, which shows the voice icon and hides the tip icon when it is true.
     */
    public boolean firstVisible;

    /**
     * Tap-playback toggle: onViewClicked flips it after starting or stopping, and ttsListener
     * clears it on completion or error.
     */
    public boolean audioPlaying = false;

    /**
     * Caller's callback for a playback started through playExampleAudio; while it is non-null,
     * taps are ignored. It is cleared after onComplete, onError or onStop is forwarded to it.
     */
    public PlaybackCallback pendingAudioListener;

    /**
     * Frame animation for the voice icon, created on first use in startSpeaking and reused
     * afterwards.
     */
    public AnimationDrawable speakingAnimation;

    public float offset = 0;


    public ExamplePicView(Context context) {
        this(context, null, 0);
    }

    public ExamplePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and binding happen exactly once per
     * instance.
     */
    public ExamplePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from bindQuestion only when applyDarkUI is true.
     */
    public void applyDarkTheme() {
        mTvEnExample.setTextColor(ResourceUtils.getColor(R.color.white));
        mTvCnExample.setTextColor(ResourceUtils.getColor(R.color.white));
        mImgVoice.setImageResource(R.drawable.icon_pronounce_gray_night);
        scrollView.setBackgroundResource(R.drawable.example_pic_view_text_bg_dark);
        mPicTvTip.setBackgroundResource(R.drawable.bg_tip_text_dark);
        mLayoutExampleImg.setBackgroundResource(R.drawable.bg_example_pic_dark);
    }

    /**
     * Inflating with this as the root adds the layout's views as children; binding must follow,
     * because every other method dereferences the bound fields.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_example_pic, this);
        // ButterKnife locates the generated ExamplePicView_ViewBinding, which assigns the view
        // fields and attaches the click listeners.
        ButterKnife.bind(this);
        paint = new Paint();
    }

    /**
     * Returns 50dp, plus 34dp when the context is a BaseLearnActivity whose needShowGuide is true,
     * giving 84dp; any other context type gets 50dp.
     */
    public final int computeTopOffset() {
        int topOffset = ScreenUtils2.dp2px(50);
        if (getContext() instanceof BaseLearnActivity) {
            topOffset += (((BaseLearnActivity) getContext()).needShowGuide() ? ScreenUtils2.dp2px(34) : 0);
        }
        return topOffset;
    }

    /**
     * Pins cl_container full-width to the parent top below the status bar, and anchors the scroll
     * view to the parent bottom with 20dp side margins.
     */
    public void layoutFirstEnter() {
        ConstraintBuilder.Chain chain = new ConstraintBuilder(mRoot).beginBuild()
                .clearConstraints(R.id.cl_container)
                .setWidth(R.id.cl_container, ConstraintLayout.LayoutParams.MATCH_PARENT)
                .setHeight(R.id.cl_container, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        int topOffset = computeTopOffset();
        // Top margin is status bar height plus offset; for example, a 72px status bar plus 50dp at
        // 3x density (150px) gives 222px.
        chain.setTopMargin(R.id.cl_container, ScreenUtils2.getStatusBarHeight(getContext()) +topOffset)
                .topToTop(R.id.cl_container, ConstraintLayout.LayoutParams.PARENT_ID)
                .apply();

        // Scroll is reset to the top so the new layout starts from the first line of text.
        scrollView.scrollTo(0, 0);
        // Screens taller than 1920px get 200dp and the rest get 116dp; a 2340px screen therefore
        // takes 200dp.
        int dp195 = ScreenUtils.getScreenHeight(getContext()) > 1920 ? ScreenUtils2.dp2px(200) : ScreenUtils2.dp2px(116);
        scrollView.setHeight(dp195);
        // In ConstraintLayout a width of 0 means match constraints, so the scroll view spans from
        // parent start to parent end minus the 20dp margins.
        new ConstraintBuilder(mRoot).beginBuild()
                .clearConstraints(R.id.scroll_view)
                .setWidth(R.id.scroll_view, 0)
                .setTopMargin(R.id.scroll_view, 0)
                .bottomToBottom(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .setHeight(R.id.scroll_view, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setLeftMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .setRightMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .startToStart(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .endToEnd(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .apply();
        // The spacer shows in both entry layouts; layoutCollapsed hides it.
        mExamplePicSpace.setVisibility(VISIBLE);
    }

    /**
     * Same scroll-view placement as layoutFirstEnter, but cl_container keeps its current
     * constraints, and tall screens get 195dp rather than 200dp.
     */
    public void layoutSecondEnter() {
        scrollView.scrollTo(0, 0);
        int dp195 = ScreenUtils.getScreenHeight(getContext()) > 1920 ? ScreenUtils2.dp2px(195) : ScreenUtils2.dp2px(116);
        scrollView.setHeight(dp195);
        new ConstraintBuilder(mRoot).beginBuild()
                .clearConstraints(R.id.scroll_view)
                .setWidth(R.id.scroll_view, 0)
                .setTopMargin(R.id.scroll_view, 0)
                .bottomToBottom(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .setHeight(R.id.scroll_view, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setLeftMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .setRightMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .startToStart(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .endToEnd(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .apply();
        mExamplePicSpace.setVisibility(VISIBLE);
    }

    /**
     * Hangs the scroll view directly under cl_container instead of the parent bottom, with a
     * 1500dp height and no spacer.
     */
    public void layoutCollapsed() {
        scrollView.setHeight(ScreenUtils2.dp2px(1500));
        scrollView.scrollTo(0, 0);
        new ConstraintBuilder(mRoot).beginBuild()
                .clearConstraints(R.id.scroll_view)
                .setWidth(R.id.scroll_view, 0)
                .topToBottom(R.id.scroll_view, R.id.cl_container)
                .setHeight(R.id.scroll_view, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .startToStart(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .endToEnd(R.id.scroll_view, ConstraintLayout.LayoutParams.PARENT_ID)
                .setLeftMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .setRightMargin(R.id.scroll_view, ScreenUtils2.dp2px(20))
                .apply();
        mExamplePicSpace.setVisibility(GONE);
    }

    public void hideChineseText() {
        mTvCnExample.setVisibility(View.GONE);
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    public void toggleChineseText() {
        if (mTvCnExample.getVisibility() == View.VISIBLE) {
            mTvCnExample.setVisibility(View.GONE);
        } else {
            mTvCnExample.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false instead of throwing if unbind has already nulled the field.
     */
    public boolean isChineseVisible() {
        return mTvCnExample != null && mTvCnExample.getVisibility() == View.VISIBLE;
    }


    /**
     * Resets the view for a new word: stores the state, looks up the example, fills both texts and
     * starts the image load; question must be non-null.
     */
    public void bindQuestion(Question question, boolean firstVisible, boolean applyDarkUI, boolean sceneLearn) {
        this.question = question;
        this.firstVisible = firstVisible;
        exampleData = WordUtils.getPictureExampleOf(question.mBaseWord);
        if (applyDarkUI) {
            applyDarkTheme();
        }
        // updatePadding must run after this line, because it reads the voice icon's visibility to
        // pick the right padding.
        mImgVoice.setVisibility(firstVisible ? VISIBLE : GONE);
        updatePadding();
        // The tip icon is set to the inverse of the voice icon.
        mPicTvTip.setIconVisible(!firstVisible);
        // Cleared first, so a word without an example does not keep the previous word's sentence.
        mTvEnExample.setText("");
        if (exampleData != null) {
            // Sets the fixed English label with highlighted spans in color_10CB7D, before the
            // indent is prepended.
            TextSpanUtils.setClickableHighlightText(mTvEnExample, exampleData.getFixedExampleEnLabel(), R.color.color_10CB7D, false);

            //为TextView文本前添加一个空格 方便实现首行缩进
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(mTvEnExample.getText());
            spannableStringBuilder.insert(0, " ");
            // The drawable's bounds, not its intrinsic size, set the gap: 80dp wide and 1px tall.
            Drawable drawable = getResources().getDrawable(R.drawable.bg_transparent);
            //根据当前显示配置 设置空格宽度
            drawable.setBounds(0, 0, ScreenUtils2.dp2px(80), 1);
            //将透明像素添加进去
            spannableStringBuilder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting the builder back keeps the highlight spans, with everything shifted one
            // character right by the inserted space.
            mTvEnExample.setText(spannableStringBuilder);
        }

        // Falls back to an empty string when there is no example or it has no Chinese text.
        String exampleCn = exampleData != null && exampleData.getExampleCn() != null ? exampleData.getExampleCn() : "";
        mTvCnExample.setText(exampleCn);
        // Chinese shows only in scene learning with the example-video Chinese setting on;
        // otherwise it starts hidden until toggled.
        mTvCnExample.setVisibility(sceneLearn && ReciteSettings.getInstance().isExampleVideoCnOpen() ? VISIBLE : GONE);
        String pictureUrl = WordUtils.getPictureUrl(question.mBaseWord);
        GenericDraweeHierarchy hierarchy = mImg.getHierarchy();
        Uri uri;
        // With no picture URL, a resource URI is loaded and scaled to fit inside; a real picture
        // is stretched to fill with FIT_XY.
        if (TextUtils.isEmpty(pictureUrl)) {
            uri = Uri.parse("res:///2131233312");
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        } else {
            uri = Uri.parse(pictureUrl);
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        }

        // Autoplay starts animated images as soon as they load.
        AbstractDraweeController abstractDraweeController = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mImg.setController(abstractDraweeController);
    }

    /**
     * Returns without calling audioListener when there is no example; otherwise it stops current
     * focus-player audio, attaches ttsListener and plays the sentence's audio URL with offline use
     * allowed.
     */
    public void playExampleAudio(PlaybackCallback audioListener) {
        if (exampleData == null) {
            return;
        }
        // The new listener is stored only after this stop, so a stop callback delivered
        // synchronously would still reach the previous pendingAudioListener.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        pendingAudioListener = audioListener;
        TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
        // ttsListener detaches itself on complete, error or stop, so it stays attached for a
        // single playback.
        focusPlayer.addListener(ttsListener);
        focusPlayer.playUrlAllowOffline(WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(),
                exampleData.getExampleEn(),
                4));

    }

    /**
     * Right padding grows from 20dp to 48dp while the voice icon is visible; bottom padding is
     * 16dp for English and 18dp for Chinese.
     */
    public void updatePadding() {
        if (mImgVoice.getVisibility() == VISIBLE) {
            mTvEnExample.setPadding(ScreenUtils2.dp2px(20), 0, ScreenUtils2.dp2px(48), ScreenUtils2.dp2px(16));
            mTvCnExample.setPadding(ScreenUtils2.dp2px(20), 0, ScreenUtils2.dp2px(48), ScreenUtils2.dp2px(18));
        } else {
            mTvEnExample.setPadding(ScreenUtils2.dp2px(20), 0, ScreenUtils2.dp2px(20), ScreenUtils2.dp2px(16));
            mTvCnExample.setPadding(ScreenUtils2.dp2px(20), 0, ScreenUtils2.dp2px(20), ScreenUtils2.dp2px(18));
        }
    }

    /**
     * Shared focus-player callback: on each end event it restores the idle icons, detaches itself
     * and hands the event to pendingAudioListener.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onComplete() {
            audioPlaying = false;
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
            resetSpeaking();
            // Forwarded once and then nulled, which lets onViewClicked accept taps again.
            if (pendingAudioListener != null) {
                pendingAudioListener.onComplete();
                pendingAudioListener = null;
            }

        }

        @Override
        public void onError(int errorCode, Bundle bundle) {
            audioPlaying = false;
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
            resetSpeaking();
            if (pendingAudioListener != null) {
                pendingAudioListener.onError(errorCode, bundle);
                pendingAudioListener = null;
            }
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {

            // Forwarded without clearing, so a caller's listener keeps blocking taps until
            // playback ends.
            startSpeaking();

            if (pendingAudioListener != null) {
                pendingAudioListener.onStart();
            }

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }

        // Same teardown as onComplete, forwarding onStop instead.
        @Override
        public void onStop() {
            resetSpeaking();
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
            if (pendingAudioListener != null) {
                pendingAudioListener.onStop();
                pendingAudioListener = null;
            }
        }
    };

    /**
     * Restores the idle look: stops both animations, shows the gray voice icon, re-pads the text
     * for it and hides the tip icon. After any playback ends, the voice icon is visible even if
     * bindQuestion had hidden it.
     */
    public void resetSpeaking() {
        mPicTvTip.resetIcon();
        if (speakingAnimation != null) {
            speakingAnimation.stop();
        }
        mImgVoice.setVisibility(VISIBLE);
        updatePadding();
        mPicTvTip.setIconVisible(false);
        mImgVoice.setImageResource(R.drawable.icon_pronounce_gray);
    }

    /**
     * Bounds are reset to 20x20dp on every call before the animation is set on the icon and
     * started.
     */
    public void startSpeaking() {
        mPicTvTip.startIconAnimation();
        if (this.speakingAnimation == null) {
            this.speakingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_fast_learn_word_brief_speeching);
        }
        speakingAnimation.setBounds(0, 0, ScreenUtils2.dp2px(20), ScreenUtils2.dp2px(20));
        mImgVoice.setImageDrawable(speakingAnimation);
        AnimationDrawable animationDrawable = speakingAnimation;
        animationDrawable.start();
    }

    /**
     * A tap on either text or the icon toggles playback, for example idle, then playing, then
     * stopped. Taps are ignored while a caller-started playback owns pendingAudioListener.
     */
    @OnClick({R.id.tv_en_example, R.id.tv_cn_example, R.id.img_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_en_example:
            case R.id.tv_cn_example:
            case R.id.img_voice:
                //切换听音播放状态
                if (pendingAudioListener != null) {
                    return;
                }
                if (audioPlaying) {
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                } else {
                    playExampleAudio(null);
                }
                // Flipped after acting: from false, playback starts and the flag becomes true; the
                // next tap stops playback and sets it back to false.
                audioPlaying = !audioPlaying;
                break;
            default:
                break;
        }
    }


}
