/*
 * Shows a word's phrase list with a fold toggle, an exam-point block, a topic-phrase block and an
 * entry that offers a level-4 or level-6 phrase book for purchase. bindPhrases stores the word and
 * its phrases, starts a lookup of the word's book off the main thread, and rebuilds the rows
 * through refreshPhrases. The fold toggle reruns refreshPhrases and writes the fold flag to
 * ReciteSettings. The book chosen by the lookup is kept in wordBook, which the purchase click and
 * the membership listener started in onAttachedToWindow both read. setExampleFragment has to be
 * called before bindPhrases, because the lookup is bound to that fragment's lifecycle and the
 * purchase dialog uses its child fragment manager.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import com.torlalin.enviornment.utils.GsonUtils;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.ContentItem;
import phrase.PhraseItem;
import com.zenritec.recite.ui.video.learn.fragment.SelectedExampleFragment;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ReciteSettings;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.utils.ViewUtils;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PhraseItem header for a learned word. It shows the word's phrases with a fold toggle, an exam point,
 * topic phrases, and an entry to buy the matching CET-4 or CET-6 book when the user lacks rights
 * to the word's book.
 */
public class PhraseHeaderView extends LinearLayout {

    /**
     * The view fields below are filled by ButterKnife.bind in initView from layout_phrase_header,
     * and they are null before that call.
     */
    @BindView(R.id.fold_layout)
    LinearLayout foldLayout;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.phrase_container)
    LinearLayout phraseContainer;
    @BindView(R.id.layout_create_example)
    LinearLayout layoutCreateExample;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phrase_ad_enter)
    TextView tvPhraseAdEnter;
    @BindView(R.id.exam_point_container)
    ConstraintLayout examPointContainer;
    @BindView(R.id.tv_exam_point_content)
    TextView examPointContent;
    @BindView(R.id.usually_phrase_all_container)
    ConstraintLayout topicUsuallyUserContainer;
    @BindView(R.id.usually_phrase_container)
    LinearLayout topicPhraseContainer;
    /**
     * Read when each row is built, so setting it after bindPhrases leaves rows already on screen
     * without the new listener.
     */
    private WMTextListener touchListener;
    /**
     * Read at click time rather than when a row is built, so a listener set after binding still
     * receives clicks from existing rows.
     */
    private OnPhraseClickListener phraseClickListener;

    // 为 true 时词组超过两个只显示前两个
    private boolean unfolded = true;

    /**
     * Kept from the constructor because initView runs inside it and inflates the layout with this
     * context.
     */
    private Context context;

    /**
     * The word last passed to bindPhrases; while it is null the create-example click does nothing.
     */
    private BaseWord currentPhrase;
    /**
     * Supplies the lifecycle that the book lookup in bindPhrases is bound to and the fragment
     * manager that hosts the purchase dialog.
     */
    private SelectedExampleFragment exampleFragment;

    public PhraseHeaderView(Context context) {
        this(context,null);
    }

    public PhraseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The two shorter constructors chain here, so every instance inflates and binds its layout
     * during construction.
     */
    public PhraseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The argument becomes the unfolded flag, where true limits the list to the first two rows;
     * the label, the rows and the saved preference are then updated from that one value.
     */
    private void setFolded(boolean unfolded) {
        this.unfolded = unfolded;
        updateFoldButton(unfolded);
        refreshPhrases();
        ReciteSettings.getInstance().setPhraseFoldStatus(unfolded);
    }

    /**
     * Builds one row: the English label becomes clickable highlighted text, the Chinese meaning is
     * set as plain text, and a tap anywhere on the row passes phrase.getPhrase() to the click
     * listener. isTopic only picks which row layout is inflated.
     */
    private View createPhraseView(Context context, PhraseItem phrase,boolean isTopic) {
        PhraseItemHolder holder = inflateItemView(context,isTopic);
        TextSpanUtils.setClickableHighlightText(holder.enText,phrase.getEnLabel(), R.color.color_10CB7D,true);
        holder.enText.setOnTouchListener(touchListener);
        holder.cnText.setText(phrase.getMeanCn());
        holder.root.setOnClickListener(v -> {
            if (phrase != null && phraseClickListener != null) {
                phraseClickListener.onPhraseClick(phrase.getPhrase());
            }
        });
        return holder.root;
    }

    /**
     * Both row layouts must contain txt_cn_example and txt_en_example, since the same ids are
     * looked up whichever layout is chosen. The row is inflated without a parent; the caller adds
     * it to its container.
     */
    private static PhraseItemHolder inflateItemView(@NonNull Context context,boolean isTopic) {
        View view = null;
        Context themeContext = ViewUtils.getInflateContext(context);
        if (isTopic) {
            view = View.inflate(themeContext, R.layout.list_item_topic_phrase_word, null);
        } else {
            view = View.inflate(themeContext, R.layout.list_item_phrase_word, null);
        }
        PhraseItemHolder holder = new PhraseItemHolder();
        holder.root = view;
        holder.cnText = view.findViewById(R.id.txt_cn_example);
        holder.enText = view.findViewById(R.id.txt_en_example);
        return holder;
    }

    /**
     * Clears the container on every call, so repeated calls never stack duplicate rows. The count
     * is 2 when there are more than two phrases and unfolded is true, otherwise all of them: with
     * 5 phrases that gives 2 rows when unfolded and 5 when not, and with 2 phrases it gives 2
     * either way.
     */
    private void refreshPhrases() {
        phraseContainer.removeAllViews();
        if (CollectionUtils.isEmpty(phrases)) {
            return;
        }
        int max = phrases.size() > 2 && unfolded ? 2 : phrases.size();
        for (int i = 0; i < max; i++) {
            View phraseView = createPhraseView(getContext(),phrases.get(i),false);
            phraseContainer.addView(phraseView);
        }
    }

    /**
     * Replaced by reference in bindPhrases; refreshPhrases reads it again on every fold toggle.
     */
    private List<PhraseItem> phrases = new ArrayList<>();
    /**
     * Set only when the lookup in bindPhrases yields a level-4 or level-6 book; the purchase click
     * and the membership listener do nothing while it is null.
     */
    private WordBookOverview wordBook;

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_phrase_header,this);
        ButterKnife.bind(this);
    }

    /**
     * Uses the same flag that limits the rows, so true shows the phrase_unfold text and icon while
     * only two rows are visible.
     */
    private void updateFoldButton(boolean unfolded) {
        if (unfolded) {
            tvFold.setText(ResourceUtils.getString(R.string.phrase_unfold));
            ivFold.setImageResource(R.drawable.icon_phrase_unfold);
        } else {
            tvFold.setText(ResourceUtils.getString(R.string.phrase_fold));
            ivFold.setImageResource(R.drawable.icon_phrase_fold);
        }
    }

    /**
     * One handler serves three views and branches on the clicked view's id.
     */
    @OnClick({R.id.fold_layout,R.id.tv_crate_example,R.id.tv_phrase_ad_enter})
    public void foldClick(View v) {
        switch (v.getId()) {
            case R.id.fold_layout:
                // Flipping the flag also refreshes the rows and writes the new value to
                // ReciteSettings.
                setFolded(!unfolded);
                break;
            case R.id.tv_crate_example:
                // Without a bound word there is no word, belong type or belong id to pass to the
                // example-creation screen.
                if (currentPhrase == null) return;
                ActivityModel.openCreateExampleUgc(getContext(),
                        currentPhrase.getWord(), currentPhrase.getBelong_type(), currentPhrase.getBelong_id());
                break;
            case R.id.tv_phrase_ad_enter:
                //广告入口
                if (wordBook != null) {
                    // The click is tracked with the book id before the dialog opens, and the
                    // dialog is shown through the example fragment's child fragment manager.
                    TrackingHelper.trackEvent("detailtab_application_truephrase_click",
                            "bookid",wordBook.getId());
                    PurchaseDialog.showVipDialog(wordBook.getSalesUrl(),"detail_truephrase",
                            wordBook.getId(), exampleFragment.getChildFragmentManager());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hidden when there is no exam point, when its content is empty, or when the user lacks rights
     * to the word's own book. word is read only after examPoint is found non-null, so a null word
     * is tolerated only together with a null examPoint.
     */
    public void updateExamPoint(ContentItem examPoint, BaseWord word) {
        if (examPoint == null || !UserRightProvider.getInstance().hasWordBookRight(word.getBelong_id())
                || TextUtils.isEmpty(examPoint.getContent())) {
            examPointContainer.setVisibility(GONE);
            return;
        }
        examPointContainer.setVisibility(VISIBLE);
        examPointContent.setText(examPoint.getContent());
    }

    /**
     * Hides the exam point and both topic containers at once; updateExamPoint and bindTopicPhrases
     * can show them again.
     */
    public void hideTopicViews(){
        examPointContainer.setVisibility(GONE);
        topicPhraseContainer.setVisibility(GONE);
        topicUsuallyUserContainer.setVisibility(GONE);
    }

    public void setExampleFragment(SelectedExampleFragment exampleFragment){
        this.exampleFragment = exampleFragment;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setCreateExampleVisibility(int visible){
        layoutCreateExample.setVisibility(visible);
    }

    /**
     * Each membership event rechecks rights for the stored wordBook and hides the purchase entry
     * once the user holds them. AutoDispose disposes the subscription with this view, and a new
     * subscription starts on every attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //会员监听
        UserRightProvider.getInstance().vipSubject
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        event -> {
                            if (wordBook != null) {
                                boolean isUserAnyBook = UserRightProvider.getInstance().hasWordBookRight(wordBook.getId());
                                tvPhraseAdEnter.setVisibility(isUserAnyBook? GONE : VISIBLE);
                            }
                        }, error -> {
                            LogUtil.debug("xx");
                        }
                );
    }

    public void setPhraseClickListener(OnPhraseClickListener phraseClickListener) {
        this.phraseClickListener = phraseClickListener;
    }

    /**
     * The unfolded argument is applied as given and not written to ReciteSettings, unlike a toggle
     * through the fold button. The book lookup finishes later, while the title, rows and fold
     * toggle are set before this method returns, so the purchase entry can change afterwards.
     */
    public void bindPhrases(BaseWord phrase, List<PhraseItem> phrases, boolean unfolded) {
        currentPhrase = phrase;
        this.unfolded = unfolded;
        this.phrases = phrases;

        //获取当前单词所在词书
        WordUtils.loadWordBookAsync(GsonUtils.convert(PlanWord.class, phrase))
                .map(book -> {
                    //无权限时检测真题词书
                    if (!UserRightProvider.getInstance().hasWordBookRight(phrase.getBelong_id())) {
                        // Reached only when the user lacks rights to the word's own book. That
                        // book's level picks a list, and the first book in it is offered; for
                        // example, a level-4 word with a non-empty level-4 list yields the pair
                        // (4, first level-4 book).
                        if (book.isPresent()) {
                            //词典四级真题
                            if (book.get().isLevel4()) {
                                List<WordBookOverview> books = WordBookRepository2.getLevel4WordBooks();
                                if (!CollectionUtils.isEmpty(books)) {
                                    return new Pair<Integer, WordBookOverview>(4, books.get(0));
                                }
                            } else if (book.get().isLevel6()) {
                                //词典六级真题
                                List<WordBookOverview> books = WordBookRepository2.getLevel6WordBooks();
                                if (!CollectionUtils.isEmpty(books)) {
                                    return new Pair<Integer, WordBookOverview>(6, books.get(0));
                                }
                            }
                        }
                    }
                    // Covers every other case: rights already held, no book found, a book of
                    // neither level, or an empty list for its level. A null second makes the
                    // subscriber hide the purchase entry.
                    return new Pair<Integer, WordBookOverview>(0,null);
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(exampleFragment))
                .subscribe(
                    type-> {
                        if (type.second == null) {
                            tvPhraseAdEnter.setVisibility(GONE);
                        } else {
                            // Kept so that the purchase click and the membership listener can act
                            // on this book.
                            wordBook = type.second;

                            //非会员
                            if (!UserRightProvider.getInstance().hasWordBookRight(type.second.getId())) {
                                // Rights were checked again just above, this time on the offered
                                // book's id rather than the word's book. The label follows the
                                // level in first, which is 4 or 6 whenever second is non-null.
                                tvPhraseAdEnter.setVisibility(VISIBLE);
                                if (type.first == 4) {
                                    tvPhraseAdEnter.setText("学习四级真题词组");
                                } else if (type.first == 6){
                                    tvPhraseAdEnter.setText("学习六级真题词组");
                                }
                            } else {
                                tvPhraseAdEnter.setVisibility(GONE);
                            }
                        }
                    }, error -> {
                         LogUtil.debug("getCurrentWordBook" + error.getMessage());
                    });

        // A null or empty list hides the title, rows and toggle. The toggle appears only with more
        // than two phrases, because with two or fewer the row count is the same in both states.
        if (CollectionUtils.isEmpty(phrases)) {
            phraseContainer.setVisibility(GONE);
            foldLayout.setVisibility(GONE);
            titleLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(VISIBLE);
            phraseContainer.setVisibility(VISIBLE);
            if (phrases.size() > 2) {
                foldLayout.setVisibility(VISIBLE);
            } else {
                foldLayout.setVisibility(GONE);
            }
        }
        // Runs in both branches so the label and rows match the flag just passed in, and
        // refreshPhrases also removes rows left from an earlier word.
        updateFoldButton(unfolded);
        refreshPhrases();
    }

    /**
     * Shows every topic phrase without the two-row limit, but only when the list is non-empty and
     * the user has rights to the word's book. word is read only when the list is non-empty, and
     * the early return hides just the outer container.
     */
    public void bindTopicPhrases(List<PhraseItem> phrases, BaseWord word) {
        if (CollectionUtils.isEmpty(phrases)
            || !UserRightProvider.getInstance().hasWordBookRight(word.getBelong_id())) {
            topicUsuallyUserContainer.setVisibility(GONE);
            return;
        }
        topicUsuallyUserContainer.setVisibility(VISIBLE);
        topicPhraseContainer.setVisibility(VISIBLE);
        // Cleared first so that rebinding replaces the rows instead of appending to them.
        topicPhraseContainer.removeAllViews();
        for (int i = 0; i < phrases.size(); i++) {
            View phraseView = createPhraseView(getContext(),phrases.get(i),true);
            topicPhraseContainer.addView(phraseView);
        }
    }

    public void setTouchListener(WMTextListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Receives the phrase string of the tapped row from that row's click listener.
     */
    public interface OnPhraseClickListener {
        /**
         * 点击词组回调
         * @param phrase 词组
         */
        void onPhraseClick(String phrase);
    }

    /**
     * Lets inflateItemView return a row together with its two text views, so createPhraseView can
     * fill them directly.
     */
    private static class PhraseItemHolder {
        View root;
        TextView cnText;
        TextView enText;
    }
}
