/*
 * Shows one picture-based memory aid for a word inside a card: a rounded image, an optional
 * English and Chinese example sentence, a like counter and a sound button. bind copies the data
 * out of a MnemonicItem and hides the whole title block when the word, the info or the picture URL
 * is missing. Otherwise it derives picId from the URL, draws the like state, and fills in the
 * image and the example. A tap on the like icon goes through toggleLike, which changes likeState
 * and the counts locally, sends the action with uploadLike, and redraws through updateLikeState. A
 * tap on the sound icon plays the example through the shared focus player, and soundListener
 * animates soundIcon until stop, completion or error, when stopSound restores the icon and the
 * highlighted text.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordMnemonicInfo;

import app.recite.event.PageType;

import app.model2.ExampleSentence2;

import app.base2.ApiResponse;

import app.learn2.WordSearchHelper;

import app.player3.PlaybackCallback;

import app.review.model.SentenceExample;

import app.text2.TextSpanUtils;

import app.analytics.TrackingHelper;

import app.api.ApiHolder;

import app.question.PlanWord;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个图片记忆法实现
 */
public class ImageMnemonicItemView extends FrameLayout {

    /**
     * The views below are assigned by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.simple_drawee_view)
    public SimpleDraweeView simpleDraweeView;
    @BindView(R.id.example_container)
    public LinearLayout exampleContainer;
    @BindView(R.id.txt_en_example)
    public TextView txtEnExample;
    @BindView(R.id.txt_cn_example)
    public TextView txtCnExample;
    @BindView(R.id.img_tts)
    public ImageView imgTts;

    /**
     * 父布局
     */
    @BindView(R.id.title_container)
    public ConstraintLayout titleContainer;
    /**
     * 点赞数
     */
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    /**
     * 点赞按钮
     */
    @BindView(R.id.img_like)
    public ImageView imgLike;

    /**
     * Set to imgTts just before playSound and cleared by stopSound, so playback callbacks that
     * arrive after stopSound find it null and skip the animation.
     */
    public ImageView soundIcon;
    /**
     * Taken from soundIcon's drawable in onStart; stopSound stops it but does not clear the
     * reference.
     */
    public AnimationDrawable soundAnimation;
    /**
     * updateLikeState uses the praised icon and blue for state 0, and the plain icon and grey for
     * states 1 and 2.
     */
    public final int praisedIcon = R.drawable.icon_mnemonic_praised;
    public final int praiseIcon = R.drawable.icon_mnemonic_praise;
    public final int greyColor = R.color.color_text_grey_lv1;
    public final int blueColor = R.color.app_color_blue;
    /**
     * 点赞状态：0点赞，1点灭赞，2没有点赞，初始为2
     */
    public int likeState = 2;
    /**
     * Both counts are changed at once in toggleLike, before any server reply; only likeCount is
     * ever displayed.
     */
    public int likeCount = 0;
    public int unlikeCount = 0;

    /**
     * Both stay null unless the context is a BaseActivity; in that case txtEnExample gets a null
     * touch listener and no word lookup happens.
     */
    public WordSearchHelper textHelper;
    public WMTextListener textListener;
    /**
     * Chooses the page code passed to the word lookup: the learn page when true, the dictionary
     * detail page otherwise.
     */
    public boolean inLearning;
    /**
     * 单词数据结构
     */
    public PlanWord word;
    /**
     * 记忆法数据结构
     */
    public MnemonicItem mnemonicItem;
    /**
     * Both are cast from mnemonicItem in bind; they keep earlier values when bind receives a null
     * item.
     */
    public WordMnemonicInfo.PicMnemonic mnemonicBean;
    public ExampleSentence2 mnemonicInfo;

    /**
     * Analytics source, reset to "learn" on every bind.
     */
    public String source;
    /**
     * Sent as "picid" with every like upload, so it must be set by extractPicId before the like
     * icon is tapped.
     */
    public String picId;


    /**
     * Added to the focus player on each playSound call; stop, completion and error all end in
     * stopSound.
     */
    public PlaybackCallback soundListener = new PlaybackCallback() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onStart() {
            // onStart swaps in the animated drawable and casts it, which requires
            // gif_iv_sound_green to resolve to an AnimationDrawable.
            if (soundIcon != null) {
                soundIcon.setImageResource(R.drawable.gif_iv_sound_green);
                soundAnimation = (AnimationDrawable) soundIcon.getDrawable();
                soundAnimation.start();
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }

        @Override
        public void onStop() {
            stopSound();
        }

        @Override
        public void onError(int errCode, Bundle extra) {
            stopSound();
            // Only the no-network error shows a toast; any other error code just resets the icon
            // and text.
            if (errCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        @Override
        public void onComplete() {
            stopSound();
        }
    };


    public ImageMnemonicItemView(@NonNull Context context) {
        this(context, null);
    }

    public ImageMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound however the view is
     * created.
     */
    public ImageMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_meaning_card_image_mnemonic, this);
        // Binding must follow inflation because the annotated ids are looked up among the children
        // that were just inflated.
        ButterKnife.bind(this);
        initHelpers(context);
    }

    /**
     * Takes the last path segment of the picture URL and drops its extension, e.g.
     * ".../p/8842.jpg" gives "8842". A segment without a dot is used whole.
     */
    public final void extractPicId() {
        String[] split = mnemonicInfo.getPicUrl().split("/");
        picId = split[split.length - 1];
        if (picId.lastIndexOf(".") >= 0) {
            picId = picId.substring(0, picId.lastIndexOf("."));
        }
        // Draws the icon and count for the state loaded in bind.
        updateLikeState(likeState);
    }


    public final void initHelpers(Context context) {
        // Word lookup needs a BaseActivity, so other contexts get no helper and no listener.
        if (context instanceof BaseActivity) {
            textHelper = new WordSearchHelper((BaseActivity) context, null);
            textListener = new WMTextListener((tv, selectedText, selectedColor, selectedBgShapeRes, start, rect) ->
                    showSelectionMenu(tv, selectedText, selectedColor, selectedBgShapeRes, start, rect));
        }
    }

    private void showSelectionMenu(View tv, CharSequence selectedText, int selectedColor, int selectedBgShapeRes, int start, Rect rect) {
        if (textHelper != null) {
            // Passes the selected text, its start offset and rect to the lookup, tagged with the
            // learn or dictionary page code.
            textHelper.lookup(((TextView) tv), selectedText, start, rect, (inLearning ? PageType.PAGE_LEARN : PageType.PAGE_DICTIONARY_DETAIL).code);
        }
    }

    public final void playSound(String url) {
        // The listener is registered before playback starts so that onStart can animate soundIcon.
        TTSAudioPlayer.getFocusPlayer().addListener(soundListener);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", url, true);
    }

    public void bind(PlanWord word, MnemonicItem mnemonicItem, boolean inLearning) {
        this.word = word;
        this.mnemonicItem = mnemonicItem;
        this.inLearning = inLearning;
        source = "learn";
        // With a null item, the bean, the info, likeState and the counts keep the values of an
        // earlier bind, and the check below tests those.
        if (mnemonicItem != null) {
            this.mnemonicBean = (WordMnemonicInfo.PicMnemonic) mnemonicItem.getMnemonicBean();
            this.mnemonicInfo = (ExampleSentence2) mnemonicItem.getMnemonicInfo();
            likeState = mnemonicItem.getOriginState();
            likeCount = mnemonicItem.getLikeCount();
            unlikeCount = mnemonicItem.getUnlikeCount();
        }
        // Without a word, example info or picture URL, the title container is hidden and nothing
        // else is bound.
        if (word == null || mnemonicInfo == null || TextUtils.isEmpty(mnemonicInfo.getPicUrl())) {
            titleContainer.setVisibility(GONE);
            return;
        }
        titleContainer.setVisibility(VISIBLE);
        // picId is derived before the image and example are filled in; extractPicId also draws the
        // like state.
        extractPicId();
        bindImage();
        bindExample();
    }

    public final void bindExample() {
        // The example block is shown only when there is English text; the Chinese line may still
        // be empty.
        if (!TextUtils.isEmpty(mnemonicInfo.getEnExample())) {
            exampleContainer.setVisibility(VISIBLE);
            final SentenceExample sentence = new SentenceExample();
            sentence.example_en = mnemonicInfo.getEnExample();
            sentence.example_type = -1;
            sentence.example_cn = mnemonicInfo.getCnExample();
            // The plain English text is stored as a tag so that stopSound can rebuild the
            // highlight after playback.
            txtEnExample.setTag(R.id.tag_read_content, sentence.example_en);
            TextSpanUtils.setClickableHighlightText(txtEnExample,
                    sentence.example_en, R.color.app_color_green, true);
            // The listener, which may be null, routes text selections to showSelectionMenu for
            // word lookup.
            txtEnExample.setOnTouchListener(textListener);
            txtCnExample.setText(mnemonicInfo.getCnExample());
        } else {
            exampleContainer.setVisibility(GONE);
        }
    }

    public final void bindImage() {
        RoundingParams cornerStyle = new RoundingParams();
        // A 5dp corner radius, converted to pixels, rounds the picture.
        cornerStyle.setCornersRadius(ScreenUtils2.dp2px(5.0f));
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
        hierarchyBuilder.setRoundingParams(cornerStyle);

        // The same default image is shown while loading and when loading fails.
        GenericDraweeHierarchy hierarchy = hierarchyBuilder
                .setPlaceholderImage(getPlaceholderImg())
                .setFailureImage(getPlaceholderImg())
                .build();

        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setImageURI(mnemonicInfo.getPicUrl());
    }

    private int getPlaceholderImg() {
        return R.drawable.ic_default_img;
    }

    @OnClick({R.id.img_like, R.id.img_tts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_like:
                toggleLike(true);
                break;
            case R.id.img_tts:
                // Any current playback is stopped before soundIcon is pointed at imgTts.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                soundIcon = imgTts;
                // The audio URL is built from the word and the English example, so this needs a
                // prior bind with both present.
                playSound(WordUtils.buildWordAudioUrl(word.getWord(), mnemonicInfo.getEnExample(), 4));
                break;
        }
    }


    /**
     * Stopping the animation alone would leave the animated frame showing, so the static sound
     * icon is set back as well.
     */
    public final void stopSound() {
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        if (soundIcon != null) {
            soundIcon.setImageResource(R.drawable.icon_sound);
            soundIcon = null;
        }
        // Rebuilds the green clickable highlight from the tag set in bindExample; without a bound
        // example there is no String tag and the text is left as it is.
        final Object target = this.txtEnExample.getTag(R.id.tag_read_content);
        if (target instanceof String) {
            String tag = (String) target;
            TextSpanUtils.setClickableHighlightText(this.txtEnExample, tag, R.color.app_color_green, true);
        }
    }

    /**
     * 点赞操作
     */
    public final void toggleLike(boolean isLikeBtn) {
        // 点赞按钮
        if (isLikeBtn) {
            // Like button: state 0 goes to 2 with action -1; state 1 goes to 0 with action 1 and
            // one dislike removed; state 2 goes to 0 with action 1. For example, state 1 with 10
            // likes and 3 dislikes uploads 1 and ends at state 0 with 11 and 2.
            switch (likeState) {
                case 0:
                    uploadLike(-1);
                    likeState = 2;
                    likeCount--;
                    break;
                case 1:
                    uploadLike(1);
                    likeCount++;
                    unlikeCount--;
                    likeState = 0;
                    break;
                case 2:
                    uploadLike(1);
                    likeCount++;
                    likeState = 0;
                    break;
            }
        } else {
            // 点灭赞按钮
            switch (likeState) {
                // Dislike side: state 0 goes to 1 with action 2 and one like moved to a dislike;
                // state 1 goes to 2 with action -2; state 2 goes to 1 with action 2. Any other
                // state changes nothing but is still redrawn.
                case 0:
                    uploadLike(2);
                    unlikeCount++;
                    likeState = 1;
                    likeCount--;
                    break;
                case 1:
                    uploadLike(-2);
                    unlikeCount--;
                    likeState = 2;
                    break;
                case 2:
                    uploadLike(2);
                    unlikeCount++;
                    likeState = 1;
                    break;
            }
        }
        // The redraw also copies the new state into the bean's like summary.
        updateLikeState(likeState);
    }

    /**
     * 根据点赞状态更新点赞图标和数字
     *
     * @param likeState 1点灭赞，0点赞，2没有点赞
     */
    public final void updateLikeState(int likeState) {
        // Starts from the unselected icon and grey, which states 1 and 2 both keep.
        int imgRes = praiseIcon;
        int color = greyColor;
        if (likeState == 0) {
            imgRes = praisedIcon;
            color = blueColor;
        }
        imgLike.setImageResource(imgRes);
        tvLikeCount.setTextColor(ResourceUtils.getColor(color));
        // The count text comes from NumberFormatUtils.formatCount on the local likeCount.
        tvLikeCount.setText(NumberFormatUtils.formatCount(likeCount));
        // 更新显示数据
        if (this.mnemonicBean != null && this.mnemonicBean.likeSummary != null) {
            // Writes the state and like count back into the PicMnemonic so that later readers of
            // that bean see them; unlikeCount is not written back.
            this.mnemonicBean.likeSummary.likeState = likeState;
            this.mnemonicBean.likeSummary.likeUpCount = likeCount;
        }
    }

    /**
     * action 1 点赞， action -1 取消点赞， action 2 点灭赞， action -2 取消点灭赞
     */
    public final void uploadLike(int action) {
        // The request carries the word text, picId and the action code; the reply goes to
        // reportLikeAction on the main thread.
        final Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("word", word.getWord());
        paramMap.put("picid", picId);
        paramMap.put("action", action);

        ((ReciteApi) ApiHolder.findApi(ReciteApi.class))
                .uploadPicLike(paramMap)
                .compose(RxSchedulers.ioToMain())
                .subscribe(res -> reportLikeAction(action, paramMap, res),
                        ImageMnemonicItemView::ignoreError);
    }

    /**
     * Errors are dropped, so the local state and counts stay as toggleLike left them.
     */
    public static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Only actions 1 and 2 send tracking events, both tagged with source; actions -1 and -2 send
     * none.
     */
    private void reportLikeAction(int action, Map<String, Object> paramMap, ApiResponse res) throws Exception {
        if (action == 1) {
            Map<String, String> params = com.torlalin.enviornment.utils.ParamsMaps.of("mnemonicType", "image");
            params.put("source", source);
            TrackingHelper.uploadEventWithParams("photo_stamp_click", params);
        } else if (action == 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("source", source);
            TrackingHelper.uploadEventWithParams("mnemonic_praise_click", map);
        }
    }
}
