/*
 * Shows one picture mnemonic for a word: a rounded picture, an optional English and Chinese
 * example, a sound button for the example and a like button with a count. bind copies the word and
 * the item's mnemonic data and restores the like state and counts. When a picture URL exists, it
 * then derives picName and fills the picture and example views. A like tap moves a three-valued
 * likeState, adjusts the counters, reports the action to ReciteApi and redraws the row. A sound
 * tap stops the shared TTS player and plays the example, while ttsListener animates and restores
 * the icon.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.Example;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.api.ReciteApi;
import app.recite.model.WordMnemonicInfo;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import app.model2.ExampleSentence2;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.TextViewUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.HashMap;

public class ImageMnemonicItemView extends FrameLayout {
    public ImageMnemonicItemView(@NonNull Context context) {
        this(context, null);
    }

    public ImageMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * ButterKnife.bind in initView sets these fields from views in
     * layout_meaning_card_image_mnemonic.
     */
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.title_container)
    ConstraintLayout titleContainer;

    @BindView(R.id.img_tts)
    ImageView imgTts;
    @BindView(R.id.img_like)
    ImageView imgLike;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    @BindView(R.id.txt_cn_example)
    TextView txtCnExample;
    @BindView(R.id.txt_en_example)
    TextView txtEnExample;
    @BindView(R.id.example_container)
    LinearLayout exampleContainer;

    /**
     * State from the last bind. mnemonicInfo supplies the picture URL and example text, and
     * mnemonicBean receives like updates in refreshLikeView.
     */
    private BaseWord word;
    private WordMnemonicInfo.PicMnemonic mnemonicBean;
    private ExampleSentence2 mnemonicInfo;
    private String source;
    /**
     * clickManager and textListener exist only when the view was created with a BaseActivity
     * context.
     */
    private WordSearchHelper clickManager;
    private WMTextListener textListener;

    /**
     * Chooses which page code is sent with word lookups from the English example.
     */
    private boolean fromLearnPage;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_meaning_card_image_mnemonic, this);
        ButterKnife.bind(this);
        initTextListener(context);
    }

    /**
     * The same drawable serves as both placeholder and failure image in bindPicture.
     */
    private int getPlaceholderRes() {
        return R.drawable.ic_default_img;
    }

    private String picName;
    /**
     * Only likeState 0 uses the praised icon and blue text; every other state uses the praise icon
     * and grey.
     */
    private final int praisedIconRes = R.drawable.icon_mnemonic_praised;
    private final int praiseIconRes = R.drawable.icon_mnemonic_praise;
    private final int greyColorRes = R.color.color_text_grey_lv1;
    private final int blueColorRes = R.color.app_color_blue;
    private MnemonicItem mnemonicItem;

    /**
     * picName is the last URL path segment without its extension, e.g. ".../abc/cat_01.png" gives
     * "cat_01". It is sent as picid with like actions. A last segment without a dot is used
     * whole.
     */
    private void parsePicName() {
        String picUrl = mnemonicInfo.getPicUrl();
        // String.split drops trailing empty strings, so a URL ending in "/" yields the segment
        // before the slash.
        String[] picPaths = picUrl.split("/");
        String lastPath = picPaths[picPaths.length - 1];
        picName = lastPath;
        // lastIndexOf keeps inner dots: "cat.v2.png" gives "cat.v2".
        int index = lastPath.lastIndexOf(".");
        if (index >= 0) {
            picName = lastPath.substring(0, index);
        }
        // The like row is redrawn here, so the icon and count match the state restored in bind.
        refreshLikeView(likeState);
    }

    private void initTextListener(Context context) {
        // Without a BaseActivity context both stay null, so bindExample installs a null touch
        // listener and words in the example cannot be looked up.
        if (context instanceof BaseActivity) {
            //初始化监听器
            clickManager = new WordSearchHelper((BaseActivity) context, null);
            // The listener reports the touched word with its offset and bounds. The lookup uses
            // the learn page code when fromLearnPage is set, and the dictionary detail code
            // otherwise.
            this.textListener = new WMTextListener((view, sequence, start, end, offset, linkedRectF) -> {
                if (clickManager != null) {
                    int pageSimpleName = fromLearnPage ? ZsLogPageEnum.PAGE_LEARN.code : ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code;
                    clickManager.lookup((TextView) view, sequence, offset, linkedRectF, pageSimpleName);
                }

            });
        }
    }

    private void playTts(String mp3Url) {
        // ttsListener is added before playPageUrl starts, so its onStart can animate soundIcon.
        // Playback runs under the "meaningCardBottom" page key.
        TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", mp3Url, true);
    }

    /**
     * Completion, error and stop all end in resetSoundIcon. Only a no-network error also shows a
     * toast.
     */
    private TTSPlayerListener ttsListener = new TTSPlayerListener() {
        @Override
        public void onComplete() {
            resetSoundIcon();
        }

        @Override
        public void onError(int errorId, Bundle extraInfo) {
            resetSoundIcon();
            if (errorId == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        @Override
        public void onStart() {
            // soundIcon is set in onViewClicked just before playback; when it is null, for example
            // after a reset, no icon is animated.
            if (null != soundIcon) {
                soundIcon.setImageResource(R.drawable.gif_iv_sound_green);
                // The green sound drawable is cast to an AnimationDrawable and kept in
                // soundAnimation, so resetSoundIcon can stop it.
                soundAnimation = (AnimationDrawable) soundIcon.getDrawable();
                soundAnimation.start();
            }
        }

        @Override
        public void onStop() {
            resetSoundIcon();
        }
    };
    private AnimationDrawable soundAnimation;
    private ImageView soundIcon;


    /**
     * Restores the static icon and clears soundIcon so later callbacks leave it alone. It then
     * redraws the English example from the raw text that bindExample stored in its tag.
     */
    private void resetSoundIcon(){
        if (null != soundAnimation) {
            soundAnimation.stop();
        }
        if (null != soundIcon) {
            soundIcon.setImageResource(R.drawable.icon_sound);
            soundIcon = null;
        }

        if (txtEnExample.getTag(R.id.tag_read_content) instanceof String) {
            String enContent = (String) txtEnExample.getTag(R.id.tag_read_content);
            TextViewUtils.setHtmlHighlightedText(txtEnExample,enContent,R.color.app_color_green,true);
        }
    }


    private void bindExample() {
        // The section appears only when an English example exists; the Chinese text is not checked
        // and may be empty.
        if (!TextUtils.isEmpty(mnemonicInfo.getEnExample())) {
            exampleContainer.setVisibility(VISIBLE);

            Example example = new Example();
            example.example_en = mnemonicInfo.getEnExample();
            example.example_type = -1;
            example.example_cn = mnemonicInfo.getCnExample();
            // The raw English text is stored as a tag so resetSoundIcon can render it again after
            // playback.
            txtEnExample.setTag(R.id.tag_read_content, example.example_en);
            TextViewUtils.setHtmlHighlightedText(txtEnExample, example.example_en, R.color.app_color_green, true);
            txtEnExample.setOnTouchListener(textListener);
            txtCnExample.setText(mnemonicInfo.getCnExample());
        } else {
            exampleContainer.setVisibility(GONE);
        }
    }

    private void bindPicture() {
        RoundingParams roundingParams = new RoundingParams();
        // The corner radius is 5 dp converted to pixels for the current screen.
        roundingParams.setCornersRadius(DensityUtils.dp2px(5.0F));
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(getPlaceholderRes())
                .setFailureImage(getPlaceholderRes())
                .build();
        simpleDraweeView.setHierarchy(gdh);
        simpleDraweeView.setImageURI(mnemonicInfo.getPicUrl());
    }

    private int likeState = 2; // 当前是否被点赞 0 表示已经被点赞，1 表示点踩，2 表示默认状态
    private int likeCount = 0; // 当前的点赞数据
    private int unlikeCount = 0;// 当前的点踩数据

    /**
     * Each tap picks the next state from the current state and the tapped button, sends an action
     * code and adjusts the counts. Example: from state 1 with likeCount 7 and unlikeCount 3, a
     * like sends 1 and leaves state 0, likeCount 8, unlikeCount 2. A second like sends -1, giving
     * state 2 and likeCount 7. The counters change at once and do not wait for the upload.
     */
    private void updateLike(boolean isLike) {
        if (isLike) {
            switch (likeState) {
                case 0:
                    uploadLikeAction(-1);
                    //喜欢->未点击
                    likeState = 2;// 2表示不操作
                    likeCount -= 1;
                    break;
                case 1:
                    // 不喜欢->喜欢
                    uploadLikeAction(1);
                    likeState = 0;// 0表示点赞1表示踩，2表示不操作
                    likeCount += 1;
                    unlikeCount -= 1;
                    break;
                case 2:
                    uploadLikeAction(1);
                    //未确定-> 喜欢
                    likeState = 0;// 0表示点赞1表示踩，2表示不操作
                    likeCount += 1;
                    break;
            }
        } else {
            // The dislike path mirrors the like path with codes 2 and -2, and likeCount drops only
            // when leaving state 0.
            switch (likeState) {
                case 0:
                    //喜欢->不喜欢
                    uploadLikeAction(2);
                    likeState = 1;// 0表示点赞1表示踩，2表示不操作
                    likeCount -= 1;
                    unlikeCount += 1;
                    break;
                case 1:
                    //不喜欢->未确认
                    likeState = 2;
                    uploadLikeAction(-2);
                    unlikeCount -= 1;
                    break;
                case 2:
                    // 未确定-> 不喜欢
                    uploadLikeAction(2);
                    likeState = 1;// 0表示点赞1表示踩，2表示不操作
                    unlikeCount += 1;
                    break;
            }
        }
        refreshLikeView(likeState);
    }

    /**
     * The parameter shadows the field, and every caller passes the field. Writing the state and
     * like count into mnemonicBean.likeSummary keeps that bean in step with what is shown.
     */
    private void refreshLikeView(int likeState) {
        int imageResource = praiseIconRes;
        int textColor = greyColorRes;

        if (likeState == 0) {
            imageResource = praisedIconRes;
            textColor = blueColorRes;
        }

        imgLike.setImageResource(imageResource);
        tvLikeCount.setTextColor(ResourceUtils.getColor(textColor));
        tvLikeCount.setText(NumberFormatUtils.formatCount(likeCount));
        if (mnemonicBean != null && mnemonicBean.likeSummary != null) {
            mnemonicBean.likeSummary.likeState = likeState;
            mnemonicBean.likeSummary.likeUpCount = likeCount;
        }
    }

    private void uploadLikeAction(int action) {
        // The request carries the word, picName and the action code. picName is set in
        // parsePicName, which bind runs only when a picture URL exists.
        HashMap<String, Object> map = new HashMap<>();
        map.put("word", word.getWord());
        map.put("picid", picName);
        map.put("action", action);

        ReciteApi tempApi = (ReciteApi) ApiHolder.findApi(ReciteApi.class);
        // The call runs on an IO thread and delivers its result on the main thread. Only codes 1
        // and 2 log an analytics event, each tagged with source, and errors are ignored.
        tempApi.uploadPicLike(map).compose(RxSchedulers.ioToMain())
                .subscribe(netBean -> {
                    if (action == 1) {
                        HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("mnemonicType", "image");
                        paramMap.put("source", source);
                        TrackingHelper.uploadEventWithParams("photo_stamp_click", paramMap);
                    } else if (action == 2) {
                        HashMap<String, String> pramMap = new HashMap<>();
                        pramMap.put("source", source);
                        TrackingHelper.uploadEventWithParams("mnemonic_praise_click", pramMap);
                    }
                }, throwable -> {
                    // 上报失败时忽略
                });
    }

    /**
     * Only img_like and img_tts reach this handler, and the like icon always takes the like path.
     */
    @OnClick({R.id.img_tts, R.id.img_like })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.img_like:
                updateLike(true);
                break;
            case R.id.img_tts:
                // Any current playback is stopped before soundIcon is pointed at imgTts.
                TTSAudioPlayer.getFocusPlayer().stop();
                soundIcon = imgTts;
                // The audio URL is built from the word and the English example.
                String mp3UrlReal = WordUtils.buildWordAudioUrl(word.getWord(), mnemonicInfo.getEnExample(), 4);
                playTts(mp3UrlReal);
                break;

        }
    }

    /**
     * source is always "learn". item may be null, and then the earlier mnemonic state is kept.
     * When word is non-null, a ExampleSentence2 must already be set, from this item or a previous
     * bind.
     */
    public void bind(BaseWord word, MnemonicItem item,boolean fromLearnPage) {
        this.word = word;
        this.mnemonicItem = item;
        this.fromLearnPage = fromLearnPage;
        this.source = "learn";
        if (mnemonicItem!=null) {
            this.mnemonicBean = (WordMnemonicInfo.PicMnemonic) item.getMnemonicBean();
            this.mnemonicInfo = (ExampleSentence2) item.getMnemonicInfo();

            // The like state and counts come from the item before parsePicName runs, because its
            // refreshLikeView call draws them.
            this.likeState = item.getOriginState();
            this.likeCount = item.getLikeCount();
            this.unlikeCount = item.getUnlikeCount();
        }
        // Without a word, mnemonic info or picture URL, the whole title section is hidden and
        // nothing else is bound.
        if (this.word!=null && mnemonicInfo != null && !TextUtils.isEmpty(mnemonicInfo.getPicUrl())) {
            titleContainer.setVisibility(VISIBLE);
            parsePicName();
            bindPicture();
            bindExample();
        } else {
            titleContainer.setVisibility(GONE);
        }
    }
}
