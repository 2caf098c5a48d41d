/*
 * Binds the mixed list on a word's meaning card: friend-written example sentences, dictionary
 * examples, a phrase title, phrase entries, a create-sentence entry and an expand/collapse row.
 * Each item type has its own registered layout, and convert picks the binding from the item's
 * runtime class. Dictionary examples play audio through the shared focus TTS player. playUrl
 * registers playerListener, whose callbacks rewrite every WordExampleItem's playState from
 * playingPosition and then refresh the whole list. Like and delete actions on friend examples go
 * out through ExampleCallback. baseWord must be set before rows bind, because the friend,
 * dictionary and create-sentence bindings dereference it.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardCreateSentenceView;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardOpenCollapsePhraseView;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardPhraseTitleView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseItemView;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;
import app.recite.model.CollapsibleList;
import app.recite.model.ExampleItem;
import app.recite.model.WordBookAd;
import app.recite.model.SimpleListItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import menu.MenuItem;
import app.model2.CommentItem;
import app.model2.WordExampleItem;
import app.navigation.ActivityLauncher;
import app.player3.PlaybackCallback;
import app.question.PlanWord;
import app.text2.TextSpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import throttle.ClickThrottle;

/**
 * 例句适配器
 **/
public class SelectedExampleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 词典
     */
    public static final int ITEM_TYPE_DICTIONARY = 1;
    /**
     * 好友的例句
     */
    public static final int ITEM_TYPE_FRIEND = 2;
    /**
     * 短语Title
     */
    public static final int ITEM_TYPE_PHRASE_TITLE = 3;
    /**
     * 短语的item
     */
    public static final int ITEM_TYPE_SIMPLE_PHRASE = 4;
    /**
     * 创造例句
     */
    public static final int ITEM_TYPE_CREATE_SENTENCE = 5;

    /**
     * 展开收起短语
     */
    public static final int ITEM_TYPE_OPEN_COLLAPSE_PHRASE = 6;

    /**
     * Touch listener put on every English example text view and handed to phrase rows; it stays
     * null until setTextListener is called.
     */
    public WMTextListener textListener;

    /**
     * Receiver of like and delete requests from friend examples; it may be null, and every call
     * site checks for that.
     */
    public ExampleCallback exampleCallback;

    /**
     * Word whose examples are listed; friend and dictionary binding and the click handlers read it
     * without a null check.
     */
    public PlanWord baseWord;


    /**
     * Its child FragmentManager is handed to the phrase title view when that row binds.
     */
    public BaseFragment fragment;

    /**
     * The library inflates by each entity's item type, but convert dispatches by class. An
     * entity's getItemType must therefore return the constant whose layout holds the views its
     * class binding looks up, or those lookups return null.
     */
    public SelectedExampleAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        // 词典
        addItemType(ITEM_TYPE_DICTIONARY, R.layout.layout_selected_example_item_dictionary);
        // 好友的例句
        addItemType(ITEM_TYPE_FRIEND, R.layout.layout_selected_example_item_friend);
        // 添加短语Title
        addItemType(ITEM_TYPE_PHRASE_TITLE, R.layout.meaning_card_phrase_list_title);
        // 添加短语Example
        addItemType(ITEM_TYPE_SIMPLE_PHRASE, R.layout.simple_phrase_list_item);
        // 创造例句
        addItemType(ITEM_TYPE_CREATE_SENTENCE, R.layout.meaning_card_create_sentence);
        // 展开收起短语
        addItemType(ITEM_TYPE_OPEN_COLLAPSE_PHRASE, R.layout.meaning_card_open_collapse_phrase);
    }

    public void setExampleCallback(ExampleCallback exampleCallBack) {
        this.exampleCallback = exampleCallBack;
    }
    public void setTextListener(WMTextListener mWMTextListener) {
        this.textListener = mWMTextListener;
    }

    public void setBaseWord(PlanWord baseWord) {
        this.baseWord = baseWord;
    }

    /**
     * The branches test the item's class, not its item type. An item of none of these classes is
     * left exactly as its layout was inflated.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, MultiItemEntity item) {


        if (item instanceof CommentItem) {
            convertFriendExample(helper, (CommentItem) item);
        } else if (item instanceof WordExampleItem) {
            convertExample(helper, (WordExampleItem) item);
        } else if (item instanceof WordBookAd) {
            MeaningCardPhraseTitleView phraseTitleView = helper.findView(R.id.phrase_title_container_view);
            final WordBookAd phraseTitleItem = (WordBookAd) item;
            phraseTitleView.bind(phraseTitleItem, fragment.getChildFragmentManager());
        } else if (item instanceof ExampleItem) {
            SimplePhraseItemView simplePhraseItemView = helper.findView(R.id.phrase_item);
            final ExampleItem exampleItem = (ExampleItem) item;
            simplePhraseItemView.bindPhrase(exampleItem, textListener);
        } else if (item instanceof SimpleListItem) {
            MeaningCardCreateSentenceView sentenceView = helper.findView(R.id.layout_create_example);
            sentenceView.bindBaseWord(baseWord);
        } else if (item instanceof CollapsibleList) {
            MeaningCardOpenCollapsePhraseView openPhraseView = helper.findView(R.id.fold_layout);
            // The view receives this adapter together with the item's index in the data list and
            // the header count.
            openPhraseView.bindExpandState((CollapsibleList) item, this, getItemPosition(item), getHeaderLayoutCount());
        }
    }

    /**
     * Partial refresh used only for friend examples with a non-empty payload: it rebinds just the
     * thumb state of the useful view and leaves the rest of the row as it was; every other case
     * does nothing here.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, MultiItemEntity exampleItem, @NotNull
            List<?> payloads) {
        if (!CollectionUtils.isEmpty(payloads) && exampleItem instanceof CommentItem) {
            // 增量更新
            CommentItem news = (CommentItem) exampleItem;
            SentenceUsefulTextView sentenceUsefulTextView = helper.getView(R.id.tv_sentence_useful);
            sentenceUsefulTextView.bindData(baseWord.getWord(), null, news.thumb_already,
                    false);
        }
    }

    /**
     * The row has two states. A friend item with no English text shows only the add-example
     * prompt, and otherwise the full example with its author is shown.
     */
    public final void convertFriendExample(BaseViewHolder helper, CommentItem item) {
        LinearLayout exampleAddLayout = helper.getView(R.id.example_add);
        View exampleContainer = helper.getView(R.id.example_container);
        TextView exampleTypeTxt = helper.getView(R.id.txt_lable);
        View userLayout = helper.getView(R.id.user_layout);
        UserHeaderView userHeaderView = helper.getView(R.id.user_image);
        UserNameView userNameView = helper.getView(R.id.tv_user_name);
        TextView tipsTxt = helper.getView(R.id.tv_my_tips);
        ImageView moreImg = helper.getView(R.id.iv_more);
        SentenceUsefulTextView sentenceUsefulTextView = helper.getView(R.id.tv_sentence_useful);

        // TextUtils.isEmpty treats both null and "" as empty, so either one gives the add-example
        // prompt.
        if (TextUtils.isEmpty(item.example_en)) {
            //空例句
            exampleAddLayout.setVisibility(View.VISIBLE);
            exampleContainer.setVisibility(View.GONE);
            userLayout.setVisibility(View.GONE);

        } else {
            exampleAddLayout.setVisibility(View.GONE);
            exampleContainer.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.example_source)) {
                exampleTypeTxt.setVisibility(View.VISIBLE);
                exampleTypeTxt.setText("# " + item.example_source);
            } else {
                exampleTypeTxt.setVisibility(View.GONE);
            }

            helper.setText(R.id.txt_cn_example, item.example_cn);

            TextView enExampleText = (TextView) helper.findView(R.id.txt_en_example);

            // The highlight set is the word's transforms plus the headword itself; the Set drops
            // duplicates, e.g. when the transforms already contain the headword.
            Set<String> highLightWords = new HashSet<>();
            if (item.word_transforms != null) {
                highLightWords.addAll(item.word_transforms);
            }
            highLightWords.add(item.word);
            if (item.example_en != null) {
                TextSpanUtils.setHighlightText(enExampleText, item.example_en, highLightWords, R.color.color_10CB7D,
                        true, true);
            } else {
                enExampleText.setText("");
            }
            enExampleText.setOnTouchListener(textListener);


            userHeaderView.setUserHeader(item.user_avatar, item.uid);
            userNameView.setUserNameWithColor(item.user_nickname, item.uid, R.color.color_text_grey_lv1);

            // Only the signed-in user's own example shows the tips text and the more-menu button;
            // item.uid must be non-null for this comparison.
            String currentUserId = UserSession.getInstance().getUuid();
            if (item.uid.equals(currentUserId)) {
                tipsTxt.setVisibility(View.VISIBLE);
                moreImg.setVisibility(View.VISIBLE);
            } else {
                tipsTxt.setVisibility(View.GONE);
                moreImg.setVisibility(View.GONE);
            }

            sentenceUsefulTextView.bindData(baseWord.getWord(), null, item.thumb_already, false);

        }
        // These listeners are set in both states, including on views that were just hidden.
        sentenceUsefulTextView.setOnClickListener(v -> onLikeClick(item, v));
        userHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoDialog.show4(getContext(), item.uid);
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("position", "photo");
                TrackingHelper.uploadEventWithParams("friend_sentence_click", eventMap);
            }
        });
        moreImg.setOnClickListener(v -> onMoreClick(moreImg, item, v));
        // The add prompt opens the create-example screen for the base word, passing its belong
        // type and belong id.
        exampleAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openCreateExampleUgc(getContext(), baseWord.getWord(),
                        baseWord.getBelong_type(), baseWord.getBelong_id());
            }
        });

    }

    /**
     * Builds two menu entries, edit and then delete. The position is captured when the menu is
     * built, and that captured value is what onDeleteExample receives.
     */
    public final List<MenuItem> buildFriendMenu(final CommentItem item, int position) {
        List<MenuItem> list = new ArrayList<>();
        MenuItem menuEdit = new MenuItem(R.drawable.icon_inspiration_menu_edit, ResourceUtils.getString2(R.string.edit),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityLauncher.openCreateExampleUgcFriend(getContext(), item);
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("position", "edit");
                        TrackingHelper.uploadEventWithParams("friend_sentence_click", eventMap);
                    }
                });
        MenuItem menuDel = new MenuItem(R.drawable.icon_inspiration_menu_delete, ResourceUtils.getString2(R.string.del),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exampleCallback != null) {
                            exampleCallback.onDeleteExample(item.id, position);
                        }
                        EventLogger.trackWithParam("position", "delete", "friend_sentence_click");
                    }
                });
        list.add(menuEdit);
        list.add(menuDel);
        return list;
    }

    private void onMoreClick(ImageView moreImg, CommentItem item, View view) {

        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        // The position is looked up by item identity at click time, so it follows the item's
        // current place in the data.
        commonPopupWindow.showMenuOfType(moreImg, buildFriendMenu(item, getItemPosition(item)), false, 1);
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("position", "more");
        TrackingHelper.uploadEventWithParams("friend_sentence_click", eventMap);
    }

    /**
     * Asks to like when thumb_already is anything other than 1, and to unlike when it is 1. This
     * method itself never changes thumb_already.
     */
    private void onLikeClick(CommentItem item, View view) {
        if (exampleCallback != null) {
            exampleCallback.onLikeExample(item, getItemPosition(item), item.thumb_already != 1);
        }
        EventLogger.trackWithParam("position", "like", "friend_sentence_click");
    }

    /**
     * Binds a dictionary example: label, source, Chinese text, English text styled by playState,
     * the sound icon's animation, and click handlers for play, speech evaluation and usefulness.
     */
    public final void convertExample(BaseViewHolder helper, WordExampleItem item) {

        String label = WordExampleItem.getLabelText(item.example_type);
        if (TextUtils.isEmpty(label)) {
            helper.getView(R.id.txt_lable).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.txt_lable).setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_lable, "# " + label);
        }
        // A null source is replaced with "" on the item itself, so later binds of the same item
        // also see "".
        if (item.sentence_source == null) {
            item.sentence_source = "";
        }
        helper.setText(R.id.txt_sentence_origin, item.sentence_source);
        helper.setText(R.id.txt_cn_example, item.example_cn);
        TextView textView = (TextView) helper.findView(R.id.txt_en_example);
        // playState 2 is set on the example whose playback just ended, and it gets the green
        // clickable highlight; any other state gets the main title colour.
        if (item.playState == 2) {
            if (textView != null) {
                TextSpanUtils.setClickableHighlightText(textView, item.example_en, R.color.color_10CB7D, true);
            }
        } else {
            SpannableStringBuilder builder = TextSpanUtils.buildClickableHighlight(item.example_en, R.color.color_text_title_main, true, false);
            textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
            textView.setText(builder);
        }
        // The raw English sentence is stored under tag_read_content, separate from the styled text
        // that is displayed.
        textView.setTag(R.id.tag_read_content, item.example_en);
        ImageView imgTTS = (ImageView) helper.findView(R.id.img_tts);
        if (imgTTS != null) {
            // State 1 means this row's audio is playing. The cast assumes the sound resource
            // inflates to an AnimationDrawable.
            if (item.playState == 1) {
                imgTTS.setImageResource(R.drawable.gif_iv_sound_green2);
                AnimationDrawable animationDrawable = (AnimationDrawable) imgTTS.getDrawable();
                animationDrawable.start();
            } else {
                // A running animation is stopped before the static icon replaces it.
                Drawable animationDrawable = imgTTS.getDrawable();
                if (animationDrawable instanceof AnimationDrawable) { //正在播放重置green动画
                    ((AnimationDrawable) animationDrawable).stop();
                }
                imgTTS.setImageResource(R.drawable.icon_sound);
            }
        }
        textView.setOnTouchListener(textListener);
        imgTTS.setOnClickListener(v -> onExamplePlayClick(item, v));
        TextView evaluateIcon = (TextView) helper.findView(R.id.evaluate_icon);

        SentenceUsefulTextView sentenceUsefulTextView = (SentenceUsefulTextView) helper.findView(R.id.tv_sentence_useful);
        evaluateIcon.setOnClickListener(v -> onSpeakClick(textView, v));
        sentenceUsefulTextView.setOnClickListener(v -> onUsefulClick(sentenceUsefulTextView, v));
        sentenceUsefulTextView.bindData(baseWord.getWord(), item.exampleId, item.thumbAlready, false);
    }

    /**
     * The current audio is stopped before playingPosition is overwritten. So if the player reports
     * onStop right away, stopPlayback still resets the row that was playing. The URL is built from
     * the base word and the English sentence.
     */
    private void onExamplePlayClick(WordExampleItem item, View imgTTS) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        playingPosition = getItemPosition(item);
        LogUtil.debug("playingPos: " + playingPosition);
        String url = WordUtils.buildWordAudioUrl(baseWord.getWord(),
                item.example_en, 4);
        playUrl(url);
        TrackingHelper.uploadEvent3("study_horn_click");

    }

    /**
     * The useful view toggles its own thumb state; no ExampleCallback is involved.
     */
    private void onUsefulClick(SentenceUsefulTextView sentenceUsefulTextView, View tvSentenceUseful) {
        sentenceUsefulTextView.toggleThumb();
    }

    /**
     * Repeat taps inside the throttle interval are ignored. The evaluation screen receives the
     * displayed text, with its spans dropped by toString.
     */
    private void onSpeakClick(TextView exampleView, View evaluateIcon) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        CharSequence text = exampleView.getText();
        ActivityLauncher.openEvaluateWithAnchor(getContext(), baseWord, text.toString(), 3, "");
    }

    /**
     * The listener is added on every call and removed in stopPlayback. It is registered before
     * playback begins so that onStart reaches this adapter.
     */
    public final void playUrl(String url) {
        TTSAudioPlayer.getFocusPlayer().addListener(playerListener);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", url, true);
    }
    /**
     * Index into getData(), not an adapter position, of the example whose audio was requested; -1
     * when none. getItemPosition gives -1 for an item no longer in the data.
     */
    public int playingPosition = -1;


    /**
     * onStart marks the playing row, and onComplete, onStop and onError all end in stopPlayback.
     * Buffering, pause and prepared events change nothing.
     */
    public PlaybackCallback playerListener = new PlaybackCallback() {


        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public void onComplete() {
            stopPlayback();
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStart() {
            // Runs only if a position is recorded and still inside the list. Example: data
            // [CommentItem, WordExampleItem, WordExampleItem] with playingPosition 2 gives the
            // first example state 0 and the second state 1, and leaves the CommentItem untouched.
            if (playingPosition != -1) {
                List<MultiItemEntity> list = getData();
                if (list.size() > playingPosition) {
                    for (int i = 0; i < list.size(); i++) {
                        MultiItemEntity item = list.get(i);
                        if (item instanceof WordExampleItem) {
                            WordExampleItem lineExample = (WordExampleItem) item;
                            if (i == playingPosition) {
                                lineExample.playState = 1;
                            } else {
                                lineExample.playState = 0;
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(int code, Bundle extra) {
            // Row state is reset first; only the no-network error code also shows a toast.
            stopPlayback();
            // 网络不可用
            if (code == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        @Override
        public void onStop() {
            stopPlayback();

        }

        @Override
        public void onPrepared() {
        }
    };

    /**
     * Marks the row that was playing as 2 and every other example as 0, then clears
     * playingPosition. If the data has shrunk below the recorded position, states are left alone
     * but the position is still cleared. The listener is removed even when nothing was playing.
     */
    public final void stopPlayback() {
        if (playingPosition != -1) {
            List<MultiItemEntity> list = getData();
            if (list.size() > playingPosition) {
                for (int i = 0; i < list.size(); i++) {
                    MultiItemEntity item = list.get(i);
                    if (item instanceof WordExampleItem) {
                        WordExampleItem lineExample = (WordExampleItem) item;
                        if (i == playingPosition) {
                            lineExample.playState = 2;
                        } else {
                            lineExample.playState = 0;
                        }
                    }
                }
                notifyDataSetChanged();
            }
            playingPosition = -1;
        }
        TTSAudioPlayer.getFocusPlayer().removeListener(playerListener);
    }

    public AnimationDrawable ttsAnimation;

    /**
     * Only dictionary rows cancel the useful view's pending request on recycling, so a request
     * started for one example is not left running when the holder is rebound to another.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

        int type = holder.getItemViewType();
        if (type == ITEM_TYPE_DICTIONARY) {

            SentenceUsefulTextView sentenceUsefulTextView = holder.findView(R.id.tv_sentence_useful);
            sentenceUsefulTextView.cancelRequest();

        }
    }

    /**
     * Implemented by the host to act on likes and deletes of friend examples; position is the
     * item's index in the adapter data.
     */
    public interface ExampleCallback {

        /**
         * 喜欢例句
         */
        void onLikeExample(CommentItem friendExampleItem, int position, boolean like);

        /**
         * 删除
         */
        void onDeleteExample(int exampleId, int position);
    }

}
