/*
 * Binds a list of word example sentences with two row layouts, registered as item types 1 and 2:
 * ordinary examples and friend-written examples (CommentItem). The full convert picks which
 * binding to use from example_type. The payload overload only refreshes the thumb state of
 * CommentItem rows. Playback is shared across rows: a speaker tap stores that row's icon and
 * sentence view in fields, registers mAudioListener and starts audio. The listener animates the
 * icon, then on stop, completion or error restores the icon, re-renders the sentence and
 * unregisters itself. setWord must run before any binding, and like and delete taps on friend rows
 * go to ExampleCallback.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.graphics.drawable.AnimationDrawable;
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
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.listen.player.PlayerListenerDefaults;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import app.model2.CommentItem;
import app.model2.WordExampleItem;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import menu.MenuItem;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import throttle.ClickThrottle;

/**
 * 学习新词精选例句适配器
 */
public class SelectedExampleAdapter extends BaseMultiItemQuickAdapter<WordExampleItem, BaseViewHolder> {
    /**
     * The word whose examples are shown; every binding path and the add tap on friend rows
     * dereference it, so it must be set through setWord before the first bind.
     */
    private BaseWord word;
    private BaseFragment fragment;

    //播放句子相关
    private ImageView mCurrentReadingImg;
    /**
     * Sentence view of the row now playing; resetCurrentReadingImg reads its tag to re-render the
     * text when playback ends. Unlike the icon field, it is not cleared after a reset.
     */
    private TextView mCurrentReadingTxt;
    /**
     * Animation started by onStart from the playing icon's drawable, kept so the reset can stop
     * it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Touch listener attached to the English sentence view in both row kinds; if it was never set,
     * null is attached.
     */
    private WMTextListener mWMTextListener;
    private Disposable usefulDisposable;

    /**
     * Registers the layout for item type 1 (dictionary example) and type 2 (friend example); the
     * type of each row comes from the item, as BaseMultiItemQuickAdapter reads it from the entity.
     */
    public SelectedExampleAdapter(BaseFragment fragment) {
        super();
        this.fragment = fragment;
        addItemType(1, R.layout.layout_selected_example_item_dictionary);
        addItemType(2, R.layout.layout_selected_example_item_friend);
    }

    /**
     * Optional receiver of like and delete actions; when it is null those taps only send tracking
     * events.
     */
    private ExampleCallback exampleCallBack;

    public void setExampleCallBack(ExampleCallback callBack) {
        this.exampleCallBack = callBack;
    }

    public void setWMTextListener(WMTextListener WMTextListener) {
        mWMTextListener = WMTextListener;
    }

    /**
     * Partial rebind for payload updates: for a CommentItem only the like view is re-bound, with a
     * null example id and thumb_already, leaving text and listeners as they are. For any other
     * item this overload changes nothing.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, WordExampleItem item, @NotNull List<?> payloads) {
        if (!CollectionUtils.isEmpty(payloads) && item instanceof CommentItem) {
            SentenceUsefulTextView sentenceUsefulTextView = holder.getView(R.id.tv_sentence_useful);
            CommentItem exampleItem = (CommentItem) item;
            sentenceUsefulTextView.bindData(word.getWord(), null, exampleItem.thumb_already, false);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WordExampleItem item) {
        // An example_type of 100000 selects the friend binding, which casts the item to
        // CommentItem, so such items must be CommentItem instances.
        if (100000 == item.example_type) {
            bindFriendData(holder, item);
        } else {
            bindExampleData(holder, item);
        }
    }

    /**
     * Only type 1 rows have the useful view's request cancelled when recycled; type 2 rows are
     * left as they are.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            SentenceUsefulTextView sentenceUsefulTextView = holder.findView(R.id.tv_sentence_useful);
            sentenceUsefulTextView.cancelRequest();
        }
    }


    /**
     * Binds an ordinary example row: optional label, source, Chinese and highlighted English text,
     * a speaker, an evaluate link and a useful toggle bound to exampleId and thumbAlready.
     */
    private void bindExampleData(BaseViewHolder holder, WordExampleItem item) {
        String lableText = WordExampleItem.getLabelText(item.example_type);
        if (TextUtils.isEmpty(lableText)) {
            holder.getView(R.id.txt_lable).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.txt_lable).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_lable, "# " + lableText);
        }
        // A null source is replaced by an empty string on the item itself, so later binds of the
        // same item see the empty string.
        if (item.sentence_source == null) {
            item.sentence_source = "";
        }
        holder.setText(R.id.txt_sentence_origin, item.sentence_source);

        holder.setText(R.id.txt_cn_example, item.example_cn);

        TextView enExample = holder.findView(R.id.txt_en_example);
        SpannableStringBuilder stringBuilder = TextSpanUtils.buildClickableHighlight(item.example_en, R.color.color_text_title_main, true, false);
        enExample.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        enExample.setText(stringBuilder);
        // The plain English sentence is stored in the tag so resetCurrentReadingImg can re-render
        // it after playback, because the view's text is now a span.
        enExample.setTag(R.id.tag_read_content, item.example_en);
        ImageView imgTts = holder.findView(R.id.img_tts);

        //使英文例句能点击查看单词的释义
        enExample.setOnTouchListener(mWMTextListener);
        // Stops any playback first, then points the shared fields at this row before starting, so
        // the listener's animation and reset act on this row's views.
        imgTts.setOnClickListener(v -> {
            TTSAudioPlayer.getFocusPlayer().stop();
            mCurrentReadingImg = imgTts;
            mCurrentReadingTxt = enExample;
            readExample(WordUtils.buildWordAudioUrl(word.getWord(), item.example_en, 4));
            TrackingHelper.trackEvent("study_horn_click");
        });

        //我的例句评分
        TextView appraiseText = holder.findView(R.id.evaluate_icon);
        SentenceUsefulTextView sentenceUsefulTextView = holder.findView(R.id.tv_sentence_useful);

        appraiseText.setOnClickListener(v -> {
            // A tap while ClickThrottle reports it is within its interval is ignored. Otherwise
            // the sentence is passed as currently displayed, read back from the view rather than
            // from item.example_en.
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            ActivityModel.openEvaluateWithWord(getContext(), word, enExample.getText().toString(), 3, "");
        });
        // Ordinary rows toggle the thumb inside the view itself; friend rows send likes through
        // ExampleCallback instead.
        sentenceUsefulTextView.setOnClickListener(v -> {
            sentenceUsefulTextView.toggleThumb();
        });
        sentenceUsefulTextView.bindData(word.getWord(), item.exampleId, item.thumbAlready, false);
    }

    /**
     * Binds a friend example row. An empty or null example_en turns the row into an add entry that
     * opens the creation screen; otherwise the label, sentence, author and like state are shown.
     */
    private void bindFriendData(BaseViewHolder holder, WordExampleItem item) {
        LinearLayout addContainer = holder.getView(R.id.example_add);
        View exampleContainer = holder.getView(R.id.example_container);
        TextView labelView = holder.getView(R.id.txt_lable);
        View userLayout = holder.getView(R.id.user_layout);
        UserHeaderView userImg = holder.getView(R.id.user_image);
        UserNameView userNameTv = holder.getView(R.id.tv_user_name);
        TextView myTipView = holder.getView(R.id.tv_my_tips);
        ImageView moreTv = holder.getView(R.id.iv_more);
        SentenceUsefulTextView likeTv = holder.getView(R.id.tv_sentence_useful);
        CommentItem exampleItem = (CommentItem) item;
        if (TextUtils.isEmpty(exampleItem.example_en)) {
            addContainer.setVisibility(View.VISIBLE);
            exampleContainer.setVisibility(View.GONE);
            userLayout.setVisibility(View.GONE);
        } else {
            addContainer.setVisibility(View.GONE);
            exampleContainer.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(exampleItem.example_source)) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText("# " + exampleItem.example_source);
            } else {
                labelView.setVisibility(View.GONE);
            }
            holder.setText(R.id.txt_cn_example, exampleItem.example_cn);

            TextView enExample = holder.findView(R.id.txt_en_example);
            // The highlight set is the item's word plus its word_transforms, deduplicated by the
            // set; e.g. word run with transforms [ran, running, run] highlights {run, ran,
            // running} in color_10CB7D.
            Set<String> wordSet = new HashSet<>();
            List<String> wordTransforms = exampleItem.word_transforms;
            if (wordTransforms != null) {
                wordSet.addAll(wordTransforms);
            }
            wordSet.add(exampleItem.word);
            String example_en = exampleItem.example_en;
            if (example_en != null) {
                TextSpanUtils.setHighlightText(enExample, example_en, wordSet, R.color.color_10CB7D, true, true);
            } else {
                enExample.setText("");
            }
            enExample.setOnTouchListener(mWMTextListener);

            userImg.setUserHeader(exampleItem.user_avatar, exampleItem.uid);
            userNameTv.setUserNameWithColor(exampleItem.user_nickname, exampleItem.uid, R.color.color_text_grey_lv1);
            String userId = UserSession.getInstance().getUid();
            // Only the author sees the mine tip and the more menu; uid must be non-null here or
            // equals throws.
            if (exampleItem.uid.equals(userId)) {
                myTipView.setVisibility(View.VISIBLE);
                moreTv.setVisibility(View.VISIBLE);
            } else {
                myTipView.setVisibility(View.GONE);
                moreTv.setVisibility(View.GONE);
            }
            // The like view here gets a null example id, as in the payload update.
            likeTv.bindData(word.getWord(), null, exampleItem.thumb_already, false);
        }
        // This and the listeners below are attached even in the empty add state. The position is
        // looked up at tap time, and isLike is the inverse of the current state: thumb_already 1
        // gives false, any other value gives true. The adapter does not flip thumb_already itself.
        likeTv.setOnClickListener(v -> {
            if (exampleCallBack != null) {
                exampleCallBack.onLike(exampleItem, getItemPosition(item), exampleItem.thumb_already != 1);
            }
            TrackingHelper.trackEvent("friend_sentence_click", "position", "like");
        });

        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoDialog.show4(getContext(), exampleItem.uid);
                Map<String, Object> params = new HashMap<>();
                params.put("position", "photo");
                TrackingHelper.uploadEventWithParams("friend_sentence_click", params);
            }
        });
        // A new popup and menu list are built on every tap, so the menu holds the item's position
        // at that moment.
        moreTv.setOnClickListener(v -> {
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
            commonPopupWindow.showMenuOfType(moreTv, getMenuList(exampleItem, getItemPosition(item)), false, 1);
            Map<String, Object> params = new HashMap<>();
            params.put("position", "more");
            TrackingHelper.uploadEventWithParams("friend_sentence_click", params);
        });

        addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the creation screen for the current word, passing its belong type and id.
                ActivityModel.openCreateExampleUgc(getContext(), word.getWord(), word.getBelong_type(), word.getBelong_id());
            }
        });
    }

    private void bindAppraiseNumber(CommentItem exampleItem, SentenceUsefulTextView usefulTextView, TextView appraiseTv) {
    }


    /**
     * Registers the shared listener before playback so onStart can animate the icon, then plays
     * the url under the page key meaningCardBottom.
     */
    private void readExample(String text) {
        TTSAudioPlayer.getFocusPlayer().addListener(mAudioListener);
        TTSAudioPlayer.getFocusPlayer().playPageUrl("meaningCardBottom", text, true);
    }

    /**
     * One listener serves every row and acts on whichever views the last speaker tap stored.
     * Pause, resume and state changes are forwarded to PlayerListenerDefaults.
     */
    private TTSPlayerListener mAudioListener = new TTSPlayerListener() {

        @Override
        public void onPlayerStateChanged(MediaPlayer mMediaPlayer, int status) {
            PlayerListenerDefaults.onPlayerStateChanged(this, mMediaPlayer, status);
        }

        @Override
        public void onStart() {
            if (null != mCurrentReadingImg) {
                mCurrentReadingImg.setImageResource(R.drawable.gif_iv_sound_green2);
                // The cast needs gif_iv_sound_green2 to be an animation drawable; the instance is
                // kept so a reset can stop it.
                animationDrawable = (AnimationDrawable) mCurrentReadingImg.getDrawable();
                animationDrawable.start();
            }
        }

        @Override
        public void onStop() {
            resetCurrentReadingImg();
        }

        @Override
        public void onPause() {
            PlayerListenerDefaults.onPause(this);
        }

        @Override
        public void onResume() {
            PlayerListenerDefaults.onResume(this);
        }

        @Override
        public void onComplete() {
            resetCurrentReadingImg();
        }

        @Override
        public void onError(int code, Bundle bundle) {
            // Any error resets the row; only the no-network code also shows a toast.
            resetCurrentReadingImg();
            if (code == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }
    };

    /**
     * Restores the idle state after playback: stops the animation, puts back the static icon and
     * clears the icon field. It then re-renders the stored sentence with clickable highlighting in
     * color_10CB7D and unregisters the listener, so the listener stays registered only for one
     * playback. The icon steps check for null, so a second call leaves the icon alone.
     */
    private void resetCurrentReadingImg() {
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
        if (null != mCurrentReadingImg) {
            mCurrentReadingImg.setImageResource(R.drawable.icon_sound);
            mCurrentReadingImg = null;
        }
        if (mCurrentReadingTxt != null && mCurrentReadingTxt.getTag(R.id.tag_read_content) instanceof String) {
            String content = (String) mCurrentReadingTxt.getTag(R.id.tag_read_content);
            TextSpanUtils.setClickableHighlightText(mCurrentReadingTxt, content, R.color.color_10CB7D, true);
        }
        TTSAudioPlayer.getFocusPlayer().removeListener(mAudioListener);
    }

    public void setWord(BaseWord word) {
        this.word = word;
    }

    /**
     * Builds the edit and delete entries, in that order, for the author's own example; delete
     * passes the item id and the position captured when the menu was opened.
     */
    private List<MenuItem> getMenuList(CommentItem item, int position) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem editItem = new MenuItem(R.drawable.icon_inspiration_menu_edit, ResourceUtils.getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityModel.openCreateExampleUgcWithBean(getContext(), item);
                Map<String, Object> params = new HashMap<>();
                params.put("position", "edit");
                TrackingHelper.uploadEventWithParams("friend_sentence_click", params);
            }

        });

        MenuItem deleteItem = new MenuItem(R.drawable.icon_inspiration_menu_delete, ResourceUtils.getString(R.string.del), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exampleCallBack != null) {
                    exampleCallBack.onDelete(item.id, position);
                }
                TrackingHelper.trackEvent("friend_sentence_click", "position", "delete");
            }

        });
        menuItems.add(editItem);
        menuItems.add(deleteItem);
        return menuItems;
    }

    /**
     * Implemented by the host to handle friend-example actions: onLike gets the item, its position
     * at tap time and whether the tap should add a like; onDelete gets the example id and
     * position.
     */
    public interface ExampleCallback {

        void onLike(CommentItem item, int position, boolean isLike);

        void onDelete(int id, int position);
    }
}
