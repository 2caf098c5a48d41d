/*
 * Renders one row of the word drawer list and lets the user mark words as known or familiar, undo
 * those marks, and hear the word's pronunciation. bind either draws the whole row or, when
 * RecyclerView passes payloads, redraws only the parts named by payload 1 (familiar state) or 2
 * (known state). The click handlers change flags on the PlanWord objects and then call
 * notifyItemChanged on the adapter, either with no payload or with payloads 2 and 1, which ask
 * bind to redraw the row. The field from selects the rule set: 5 uses the learnState threshold
 * 1048576 and review-specific flags, while other values use 16384. The view registers with RxBus
 * in initViews and unregisters in onDetachedFromWindow.
 */
package com.zenritec.recite.ui.learnnew.widget;

import review.RetentionCalculator;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.player3.PlaybackCallback;
import app.question.PlanWord;
import app.analytics.TrackingHelper;
import norsaria.DrawableSpan;
import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.event.DrawerEventAudioPlay;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.learn.adapter.DrawnMenuAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawerMenuItem extends ConstraintLayout {

    /**
     * Child views looked up by id in onFinishInflate; they stay null until inflation finishes, so
     * bind must not run before then.
     */
    public ImageView targetWordIcon;
    public ImageView memoryLevelIcon;
    public TextView wordText;
    public TextView meaningText;
    public ImageView familiarIcon;
    public ImageView knownIcon;
    public ImageView audioPlayIcon;
    public FrameLayout knownContainer;
    /**
     * The list-source code last passed to bind; it is stored because onFamiliarClick and
     * markFamiliar run later on a click and read it to choose their tracking labels.
     */
    public int from;

    public DrawerMenuItem(Context context) {
        super(context);
    }

    public DrawerMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DrawerMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Binds ButterKnife to this view and subscribes it to the default RxBus; onDetachedFromWindow
     * does the matching unregister.
     */
    public final void initViews() {
        ButterKnife.bind(this);
        RxBus.getDefault().register(this);
    }

    /**
     * With non-empty payloads, bind applies only the listed partial refreshes and returns, leaving
     * the word text, target icon, memory icon and audio listener as they were. Otherwise it
     * redraws the whole row. For example, markFamiliar with from 1 sends payload 2 and then
     * payload 1, so the known icon is refreshed first and then the familiar icon and meaning.
     */
    public void bind(PlanWord word, DrawnMenuAdapter adapter,
                     int pos, List payloads,
                     LearnCache cache, boolean isCurrentWord,
                     int from,
                     boolean forceDarkModel) {
        this.from = from;
        if (!CollectionUtils.isEmpty(payloads)) {
            for (Object payload : payloads) {
                // Each payload must be an Integer, or the cast throws; values other than 1 and 2
                // are skipped.
                int update = (int) payload;
                if (update == 1) {
                    // 刷新 标熟
                    updateWordColor(word, cache, isCurrentWord, from, forceDarkModel);
                    updateFamiliarIcon(word, adapter, pos, forceDarkModel);
                    updateMeaning(word, adapter, from, forceDarkModel, true);
                } else if (update == 2) {
                    // 刷新 认识
                    updateWordColor(word, cache, isCurrentWord, from, forceDarkModel);
                    if (from == 5) {
                        // 如果是已学生词
                        updateReviewKnownIcon(word, adapter, pos, forceDarkModel);
                    } else {
                        updateKnownIcon(word, adapter, pos, forceDarkModel);
                        updateMeaning(word, adapter, from, forceDarkModel, true);
                    }
                }
            }
            return;
        }
        // INVISIBLE keeps the icon's space in the layout, so rows line up whether or not they hold
        // the current word.
        targetWordIcon.setVisibility(isCurrentWord ? VISIBLE : INVISIBLE);
        // True only when the cache's current word has the same text as this row's word and the
        // cache reports that word as finished. A non-null cache must return a non-null learn word
        // here.
        updateMemoryIcon(word, from, cache != null &&
                TextUtils.equals(cache.getLearnWord().getWord(), word.getWord())
                && cache.isWordFinishedLearn());
        updateWordColor(word, cache, isCurrentWord, from, forceDarkModel);
        updateMeaning(word, adapter, from, forceDarkModel, false);
        wordText.setText(word.getWord());
        // A new listener is made on each full bind so it captures this row's word and theme, not
        // those of a recycled row.
        wordText.setOnClickListener(new AudioPlayClickListener(forceDarkModel, word));

        // Both branches make the familiar icon visible. They differ only in which known-icon rules
        // they apply.
        if (from == 5) {
            // 如果是已学生词
            familiarIcon.setVisibility(VISIBLE);
            updateReviewKnownIcon(word, adapter, pos, forceDarkModel);
            updateFamiliarIcon(word, adapter, pos, forceDarkModel);
        } else {
            // 如果是学习计划
            updateKnownIcon(word, adapter, pos, forceDarkModel);
            familiarIcon.setVisibility(VISIBLE);
            updateFamiliarIcon(word, adapter, pos, forceDarkModel);
        }
    }

    // forceDarkModel 是否为强制暗色主题
    public final void updateFamiliarIcon(PlanWord word,  DrawnMenuAdapter adapter, int pos, boolean forceDarkModel) {
        // A familiar mark from history needs both the bit-17 check and learnState at or above
        // 16384. It gets its own icon and a toast-only click, and the early return keeps the
        // toggle listener below from being installed.
        if (WordUtils.isLearnBit17Set(word) && word.getLearnState() >= 16384) {
            // history
            familiarIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastHelper.showSafely("「首页-词表-已标熟」里可以取消标熟哦");
                }
            });
            familiarIcon.setImageResource(R.drawable.icon_learn_list_history_familiar);
            return;
        }
        if (word.isMarkedFamiliarWord()) {
            // 本次标熟
            familiarIcon.setImageResource(R.drawable.icon_learn_list_familiar);
        } else {
            if (forceDarkModel) {
                familiarIcon.setImageResource(R.drawable.icon_learn_list_unfamiliar_dark);
            } else {
                familiarIcon.setImageResource(R.drawable.icon_learn_list_unfamiliar);
            }
        }
        // The listener is replaced on every call, so a reused view never keeps the click target of
        // an earlier row.
        familiarIcon.setOnClickListener(view -> {
            onFamiliarClick(word, adapter, pos, forceDarkModel, view);
        });
    }

    /**
     * The three branches cover every state. For example, learnState 100 with no mark shows the
     * tappable known icon, and learnState 20000 shows the gray icon with clicks removed even if
     * the word is marked. learnState 100 with the known mark shows the finished icon, and a tap
     * cancels the mark.
     */
    public final void updateKnownIcon(PlanWord word, DrawnMenuAdapter adapter, int pos, boolean forceDarkModel) {
        knownIcon.setVisibility(VISIBLE);
        if (word.getLearnState() < 16384 && !word.isMarkedKnowWord()) {
            // 还未完成原始学习
            // 既没有标记为历史认识，也没有记录为本次认识
            if (forceDarkModel) {
                knownIcon.setImageResource(R.drawable.icon_learn_known_dark);
            } else {
                knownIcon.setImageResource(R.drawable.icon_learn_known);
            }
            knownContainer.setOnClickListener(view -> {
                onLearnKnowClick(word, adapter, pos, view);
            });
            return;
        }
        if (word.getLearnState() >= 16384) {
            // 历史的“认识”图标
            knownIcon.setImageResource(R.drawable.icon_learn_finish_gray);

            //不可点击
            knownContainer.setOnClickListener(null);
            return;
        }

        if (word.isMarkedKnowWord()) {
            // 本次 认识
            knownIcon.setImageResource(R.drawable.icon_learn_finish);
            knownContainer.setOnClickListener(view -> {
                onLearnKnowCancelClick(word, adapter, pos, view);
            });
        }
    }

    // 已学 历史认识
    public final void updateReviewKnownIcon(PlanWord word, DrawnMenuAdapter adapter, int pos, boolean forceDarkModel) {
        knownIcon.setVisibility(VISIBLE);
        if (word.getLearnState() < 1048576 && !word.isMarkedKnowWord()) {
            // 既没有标记为历史认识，也没有记录为本次认识
            if (forceDarkModel) {
                knownIcon.setImageResource(R.drawable.icon_learn_known_dark);
            } else {
                knownIcon.setImageResource(R.drawable.icon_learn_known);
            }
            knownContainer.setOnClickListener(view -> {
                onReviewKnowClick(word, adapter, pos, view);
            });
        } else if (word.getLearnState() >= 1048576) {
            // 历史认识
            knownIcon.setImageResource(R.drawable.icon_learn_finish_gray);
            knownContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastHelper.showSafely("历史“认识”单词不可撤销～");
                }
            });
        } else if (word.isMarkedKnowWord()) {
            // 本次认识
            knownIcon.setImageResource(R.drawable.icon_learn_finish);
            knownContainer.setOnClickListener(view -> {
                onReviewCancelClick(word, adapter, pos, view);
            });
        }
    }

    /**
     * With anki data and from 5, the icon is "remember" when learnState is at least 1048576.
     * Otherwise the retention score decides: at least 80, a confirmed cache, or source state 4
     * gives "remember"; 60 up to 80 gives "going forget"; anything lower gives "forget". For
     * example, a score of 72 with no other condition shows "going forget". Without anki data, only
     * the listed cases show the icon, so a from other than 1 or 5 shows it only when the cache
     * confirms.
     */
    public final void updateMemoryIcon(PlanWord word, int from, boolean cacheIsConfirmedClick) {
        if (word.getAnkiData() != null) {
            if (from == 5) {
                memoryLevelIcon.setVisibility(View.VISIBLE);
                if (word.getLearnState() >= 1048576){
                    memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_remeber);
                }else {
                    float score = RetentionCalculator.computeScore(word.getAnkiData());
                    // The source state is a boxed Integer, so it is checked for null before being
                    // compared, which avoids an unboxing exception.
                    Integer sourceFamiliarState = word.getSourceFamiliarState();
                    if (score >= 80f || cacheIsConfirmedClick || (sourceFamiliarState != null && sourceFamiliarState == 4)) {
                        memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_remeber);
                    } else if (score >= 60f) {
                        memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_going_forget);
                    } else {
                        memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_forget);
                    }
                }
            } else {
                if (word.getLearnState() >= 16384) {
                    memoryLevelIcon.setVisibility(View.VISIBLE);
                    memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_remeber);
                } else {
                    memoryLevelIcon.setVisibility(View.GONE);
                }
            }
        } else {
            if ((cacheIsConfirmedClick) || (from == 5 && word.getLearnState() >= 1048576) ||
                    (from == 1 && word.getLearnState() >= 16384)) {
                memoryLevelIcon.setVisibility(View.VISIBLE);
                memoryLevelIcon.setImageResource(R.drawable.icon_learn_list_memory_remeber);
            } else {
                memoryLevelIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Text and color are set even when the meaning is hidden, so a later visibility change shows
     * current content. In the reviewed list, a familiar mark alone does not reveal the meaning.
     */
    public final void updateMeaning(PlanWord word,
                               DrawnMenuAdapter adapter, int from,
                               boolean forceDarkModel, boolean isPart) {
        int meaningColor;
        if (from == 5) {
            // 如果是已学单词列表
            if (word.getLearnState() >= 1048576 || word.isMarkedKnowWord()) {
                meaningText.setVisibility(VISIBLE);
            } else {
                meaningText.setVisibility(GONE);
            }
        } else {
            if (word.getLearnState() >= 16384 || word.isMarkedKnowWord() || word.isMarkedFamiliarWord()) {
                meaningText.setVisibility(VISIBLE);
            } else {
                meaningText.setVisibility(GONE);
            }
        }
        meaningText.setText(WordUtils.getMixCnExplain(word, true));
        meaningColor = ResourceUtils.getColor(R.color.learn_left_list_word_meaning_color);
        meaningColor = forceDarkModel ?
                ResourceUtils.getColor(R.color.learn_left_list_word_meaning_color_force) : meaningColor;
        meaningText.setTextColor(meaningColor);
    }

    /**
     * The current word is always green, and the early return skips the finished check. Otherwise a
     * row counts as done when it is finished or when it matches the cache's word in both text and
     * plan id. For example, with from 1 and learnState 40, the word is finished because 40 is at
     * least 32.
     */
    public final void updateWordColor(PlanWord word, LearnCache cacheData,
                                 boolean isCurrentWord, int from,
                                 boolean forceDarkModel) {
        if (isCurrentWord) {
            wordText.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
            return;
        }

        boolean finished = false;
        if (from == 5) {
            // 已学单词，单独判断
            finished = word.isHasReviewedOnce() || word.isMarkedFamiliarWord() || word.isMarkedKnowWord();
        } else {
            finished = word.getLearnState() >= 32 || word.getSpiralLearnMark() == 1 ||
                    word.isMarkedFamiliarWord() ||
                    word.isMarkedKnowWord();
        }
        if (forceDarkModel) {
            if (finished //背诵完 或 复习过一次 或 巩固过一次
                    || (cacheData != null && TextUtils.equals(cacheData.getLearnWord().getWord(), word.getWord()) &&
                    TextUtils.equals(cacheData.getLearnWord().getPlan_id(), word.getPlan_id()))) {
                wordText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
            } else {
                wordText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
            }
            return;
        }

        if (finished //背诵完 或 复习过一次 或 巩固过一次
                || (cacheData != null &&
                TextUtils.equals(cacheData.getLearnWord().getWord(), word.getWord()) &&
                TextUtils.equals(cacheData.getLearnWord().getPlan_id(), word.getPlan_id()))) {
            wordText.setTextColor(ResourceUtils.getColor(R.color.learn_left_list_word_color));
        } else {
            wordText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv2));
        }
    }

    /**
     * The tip flag is read as "still to show": the tip appears once, then the flag is cleared. The
     * refresh has no payload, so the row is fully rebound.
     */
    private void onReviewKnowClick(PlanWord word, DrawnMenuAdapter adapter, int pos, View view) {
        if (ReciteSettings.getInstance().isSwipeLeftKnownCancelTipShown()) {
            showReviewKnowTip();
            ReciteSettings.getInstance().setSwipeLeftKnownCancelTip(false);
        }
        TrackingHelper.trackEvent("left_window_click", "position", "review_know");
        word.setMarkedKnowWord(true);
        adapter.notifyItemChanged(pos);
        keepVisible(adapter, pos);
    }

    /**
     * Clears both marks on this word only and asks for a full rebind of the row.
     */
    public static void onReviewCancelClick(PlanWord word,
                                     DrawnMenuAdapter adapter, int pos, View view) {
        TrackingHelper.trackEvent("left_window_click", "position", "review_cancel");
        word.setMarkedKnowWord(false);
        word.setMarkedFamiliarWord(false);
        adapter.notifyItemChanged(pos);
    }


    private void onLearnKnowClick(PlanWord word, DrawnMenuAdapter adapter, int pos, View view) {
        TrackingHelper.trackEvent("left_window_click", "position", "learn_know");
        if (ReciteSettings.getInstance().isSwipeLeftKnownClickTipShown()) {
            showLearnKnowTip();
            ReciteSettings.getInstance().setSwipeLeftKnownClickTip(false);
        }
        word.setMarkedKnowWord(true);
        adapter.notifyItemChanged(pos);
        keepVisible(adapter, pos);
    }

    /**
     * Familiar marks are cleared on every row with the same word text, but the known mark only on
     * this row. Only pos is notified, first with payload 2 and then with payload 1.
     */
    public static void onLearnKnowCancelClick(PlanWord word, DrawnMenuAdapter adapter,
                                        int pos, View cancelBtn) {
        Map<Integer, PlanWord> sameWordPositions = findSameWordPositions(word, adapter);
        // 取消“已认识”时，将所有“标熟”的状态也恢复为默认
        for (Map.Entry<Integer, PlanWord> entry : sameWordPositions.entrySet()) {
            entry.getValue().setMarkedFamiliarWord(false);
        }
        TrackingHelper.trackEvent("left_window_click", "position", "learn_know_cancel");
        word.setMarkedKnowWord(false);
        adapter.notifyItemChanged(pos, 2);
        adapter.notifyItemChanged(pos, 1);
    }

    /**
     * Unmarking applies at once. Marking goes through a confirmation dialog, and markFamiliar runs
     * only from the dialog's confirm callback.
     */
    private void onFamiliarClick(PlanWord word, DrawnMenuAdapter adapter, int pos, boolean forceDarkModel, View view) {
        if (word.isMarkedFamiliarWord()) {
            TrackingHelper.trackEvent("left_window_click",
                    "position", from == 5 ? "review_familiar_cancel" : "learn_familiar_cancel");
            Map<Integer, PlanWord> sameWordPositions = findSameWordPositions(word, adapter);
            for (Map.Entry<Integer, PlanWord> entry : sameWordPositions.entrySet()) {
                entry.getValue().setMarkedFamiliarWord(false);
            }
            // For a learn-plan word at or above 16384, removing the familiar mark also removes the
            // session known mark.
            if (from == 1 && word.getLearnState() >= 16384) {
                // 从学习计划进入 ;学习计划已认识的单词，取消标熟时 同时 取消“认识” 图标
                word.setMarkedKnowWord(false);
            }
            adapter.notifyItemChanged(pos, 1);
        } else {
            FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
            MasterDialogs.createAddToMasterDialogWithNotes(true, forceDarkModel, view1 -> {
                markFamiliar(word, adapter, pos);
            }, null, null).show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Puts the familiar mark on every matching row and the known mark on this row. It then
     * notifies payload 2 before payload 1, so bind redraws the known icon before the familiar icon
     * and the meaning.
     */
    public final void markFamiliar(PlanWord word, DrawnMenuAdapter adapter, int pos) {
        Map<Integer, PlanWord> sameWordPositions = findSameWordPositions(word, adapter);
        // 同步列表中所有相同单词的标熟状态
        TrackingHelper.trackEvent("left_window_click",
                "position", from == 5 ? "review_familiar" : "learn_familiar");
        for (Map.Entry<Integer, PlanWord> entry : sameWordPositions.entrySet()) {
            entry.getValue().setMarkedFamiliarWord(true);
        }
        // 标熟时 一并标记为认识
        word.setMarkedKnowWord(true);
        adapter.notifyItemChanged(pos, 2);
        adapter.notifyItemChanged(pos, 1);

    }

    private void onMarkFamiliarConfirm(PlanWord word, DrawnMenuAdapter adapter, int pos, View view) {
        markFamiliar(word, adapter, pos);
    }

    /**
     * Keys are positions in the adapter's list, and the clicked row is included. Words are
     * compared by text with TextUtils.equals, which also treats two null words as equal.
     */
    @NonNull
    public static Map<Integer, PlanWord> findSameWordPositions(PlanWord word, DrawnMenuAdapter adapter) {
        List<PlanWord> list = adapter.getList();
        Map<Integer, PlanWord> sameWordPositions = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            PlanWord item = list.get(i);
            if (TextUtils.equals(word.getWord(), item.getWord())) {
                sameWordPositions.put(i, item);
            }
        }
        return sameWordPositions;
    }

    /**
     * The layout manager must be a LinearLayoutManager or the cast throws. Example: pos 10 with
     * last visible 12 gives reserve 2, so it scrolls to 12. A tap on the final item places it
     * 100dp from the top. If the tapped row is the last visible one (reserve 0) and another row
     * exists, it scrolls to the next row. A negative reserve, or one of 3 or more, does nothing.
     */
    public static void keepVisible(DrawnMenuAdapter adapter, int pos) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) adapter
                .getRecyclerView().getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int reserve = lastPosition - pos;
        if (reserve > 0 && reserve < 3) {
            // 如果还有2个元素可以滑动
            adapter.getRecyclerView().scrollToPosition(lastPosition);
        } else if (pos == adapter.getDataSize() - 1) {
            layoutManager.scrollToPositionWithOffset(pos, ScreenUtils2.dp2px(100.0F));
        } else if (reserve == 0) {
            if (lastPosition + 1 <= adapter.getDataSize() - 1) {
                adapter.getRecyclerView().scrollToPosition(lastPosition + 1);
            }
        }

    }

    public final void showReviewKnowTip() {
        FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
        final String text = "点击绿色  ，可以取消\"认识\"操作\n下次进入列表，不可撤销历史\"认识\"单词";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Drawable image = ResourceUtils.getDrawable(R.drawable.image_right_green);
        // A drawable paints inside its bounds, so it is given its intrinsic size before being
        // placed in the span.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        DrawableSpan imageSpan = new DrawableSpan(image);
        // Every span uses fixed character offsets into text, so any change to the wording means
        // recomputing these indices. The drawable covers the single character at index 5.
        spannableString.setSpan(imageSpan, 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.app_color_green)),
                2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.color_8C7DFD)),
                9, 9 + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.color_8C7DFD)),
                10 + 15, 17 + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog cannot be dismissed by back or an outside tap, so the user must press its one
        // button.
        new SelectDialog.Builder().setTitle("本次操作可以取消")
                .setContent(spannableString)
                .setWithSingleBtn(true)
                .setCenterText("我知道啦")
                .setCancelable(false)
                .create().show(activity.getSupportFragmentManager());
    }

    public final void showLearnKnowTip() {
        FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
        new SelectDialog.Builder().setContent("点“认识”，快速完成今日学习，提高效率！")
                .setCenterText("我知道啦")
                .setWithSingleBtn(true)
                .setCancelable(false)
                .create().show(activity.getSupportFragmentManager());
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the register in initViews so the bus stops holding this view once it leaves the
        // window.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation has created the children, which is why the view fields are
        // filled here and not in a constructor.
        targetWordIcon = findViewById(R.id.img_target_word);
        memoryLevelIcon  = findViewById(R.id.img_memory_level);
        wordText = findViewById(R.id.tv_word);
        meaningText = findViewById(R.id.tv_word_meaning);
        familiarIcon = findViewById(R.id.img_familiar);
        knownIcon = findViewById(R.id.img_known);
        knownContainer = findViewById(R.id.img_known_container);
        audioPlayIcon = findViewById(R.id.iv_audio_play_state);

    }

    /**
     * An inner (non-static) class, so its callbacks can reach this row's wordText and
     * audioPlayIcon.
     */
    public class AudioPlayClickListener implements View.OnClickListener {
        public final boolean forceDark;
        public final PlanWord word;

        public AudioPlayClickListener(boolean forceDark, PlanWord word) {
            this.forceDark = forceDark;
            this.word = word;
        }

        @Override
        public void onClick(View view) {
            // Any sound already playing is stopped first, and the bus event is sent before a new
            // callback is attached. Each click adds one callback, which removes itself on stop,
            // completion or error.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            RxBus.getDefault().post(new DrawerEventAudioPlay());
            TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
            player.addListener(new AudioPlaybackCallback(this));

            player.playUrl(WordUtils.getWordAudioUrl(word, 0), true);
        }

        public class AudioPlaybackCallback implements PlaybackCallback {
            public final AudioPlayClickListener listener;

            public AudioPlaybackCallback(AudioPlayClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onPrepared() {
            }

            @Override
            public void onStart() {
                // 开始播放 显示播放动画
                AnimationDrawable drawable = (AnimationDrawable) wordText.getResources().getDrawable(R.drawable.gif_drawer_audio_playing);
                if (listener.forceDark) {
                    drawable = (AnimationDrawable) wordText.getResources().getDrawable(R.drawable.gif_drawer_audio_playing_dark);
                }
                if (drawable != null) {
                    ViewKt.setInvisible(audioPlayIcon, false);
                    audioPlayIcon.setImageDrawable(drawable);
                    drawable.start();
                }
            }

            @Override
            public void onPause() {

            }
            @Override
            public void onStop() {
                // Removing itself keeps this callback from reacting to later playback. The icon is
                // then reset to its still frame and hidden.
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                audioPlayIcon.setImageResource(R.drawable.icon_drawer_gif_3);
                ViewKt.setInvisible(audioPlayIcon, true);
            }

            @Override
            public void onComplete() {
                // 播放完毕，取消callback，隐藏播放icon
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                audioPlayIcon.setImageResource(R.drawable.icon_drawer_gif_3);
                ViewKt.setInvisible(audioPlayIcon, true);
            }

            @Override
            public void onError(int errorCode, @Nullable Bundle errorData) {
                // Failure gets the same cleanup as completion, so the playing animation never
                // stays on screen.
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                audioPlayIcon.setImageResource(R.drawable.icon_drawer_gif_3);
                ViewKt.setInvisible(audioPlayIcon, true);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

            }
        }
    }
}
