/*
 * Shows two optional sections above a word: an exam point text and a list of common phrases. Each
 * section appears only when there is content and UserRightProvider reports a right for the word's
 * word book. The layout is inflated and bound in the constructor, and showTopicPhrases rebuilds
 * the phrase list with one row per PhraseItem through createPhraseView. setWMTextListener must run
 * before showTopicPhrases, since each row takes the touch listener when it is built, while the
 * phrase click listener is read on each tap.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.ContentItem;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.text2.TextSpanUtils;
import phrase.PhraseItem;
import app.question.PlanWord;

import java.util.List;
import java.util.Objects;

/**
 * 这个控件中包含了考点和常用短语
 */
public class PhraseHeaderView extends LinearLayout {

    @BindView(R.id.exam_point_container)
    public ConstraintLayout examPointContainer;

    @BindView(R.id.tv_exam_point_content)
    public TextView examPointContent;

    @BindView(R.id.usually_phrase_all_container)
    public ConstraintLayout topicUsuallyUserContainer;
    @BindView(R.id.usually_phrase_container)
    public LinearLayout topicPhraseContainer;

    public Context context;
    public WMTextListener touchListener;
    public PhraseClickListener phraseClickListener;


    public PhraseHeaderView(Context context) {
        this(context, null);
    }

    public PhraseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhraseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_phrase_header, this);
        ButterKnife.bind(this);
    }

    /**
     * 更新考点，无权限或内容为空时隐藏
     */
    public void updateExamPoint(ContentItem examPoint, PlanWord baseWord) {
        // Hidden when the item is null, the user lacks the word book right, or the content is
        // empty; baseWord must be non-null whenever examPoint is, since its id is read next.
        if (null == examPoint || !UserRightProvider.getInstance().hasWordBookRight(baseWord.getBelong_id()) || TextUtils.isEmpty(examPoint.getContent())) {
            examPointContainer.setVisibility(GONE);
        } else {
            examPointContainer.setVisibility(VISIBLE);
            examPointContent.setText(examPoint.getContent());
        }

    }

    public void setPhraseClickListener(PhraseClickListener phraseClickListener) {
        this.phraseClickListener = phraseClickListener;
    }

    /**
     * 隐藏考点及常用短语区域
     */
    public void hideAll() {
        examPointContainer.setVisibility(GONE);
        topicPhraseContainer.setVisibility(GONE);
        topicUsuallyUserContainer.setVisibility(GONE);
    }

    public void setWMTextListener(WMTextListener touchListener) {
        this.touchListener = touchListener;
    }

    public void showTopicPhrases(List<PhraseItem> topicPhraseWords, PlanWord baseWord) {
        // The empty check comes first, so baseWord is only read for a non-empty list; hiding the
        // outer container hides the inner list as well.
        if (CollectionUtils.isEmpty(topicPhraseWords) || !UserRightProvider.getInstance().hasWordBookRight(baseWord.getBelong_id())) {
            topicUsuallyUserContainer.setVisibility(GONE);
            return;
        }
        topicUsuallyUserContainer.setVisibility(VISIBLE);
        // Both containers are made visible because hideAll hides each one separately.
        topicPhraseContainer.setVisibility(VISIBLE);
        // Clears rows from an earlier call so repeated calls do not stack duplicate rows.
        topicPhraseContainer.removeAllViews();
        for (int i = 0; i < topicPhraseWords.size(); i++) {
            topicPhraseContainer.addView(createPhraseView(getContext(), topicPhraseWords.get(i), true));
        }
    }

    /**
     * The English label gets a clickable highlight in the green colour resource, and a tap on the
     * whole row reports phraseItem.getPhrase() to the listener.
     */
    public final View createPhraseView(Context context, PhraseItem phraseItem, boolean isVerticalLayout) {
        PhraseViewHolder holder = createPhraseViewHolder(context, isVerticalLayout);
        TextSpanUtils.setClickableHighlightText(holder.enExampleText, phraseItem.getEnLabel(), R.color.color_10CB7D, true);
        // Uses touchListener as it is now; a later setWMTextListener does not reach rows already
        // built.
        holder.enExampleText.setOnTouchListener(touchListener);
        holder.cnExampleText.setText(phraseItem.getMeanCn());
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // phraseClickListener is read at tap time, so a listener set after the rows exist
                // still gets clicks.
                if (null != phraseItem && null != phraseClickListener) {
                    phraseClickListener.onPhraseClick(phraseItem.getPhrase());
                }
            }
        });
        return holder.itemView;
    }

    /**
     * Picks the vertical row layout for topic phrases and the other item layout otherwise; both
     * must contain txt_cn_example and txt_en_example. The row is inflated with no parent, so the
     * caller attaches it.
     */
    public static PhraseViewHolder createPhraseViewHolder(@NonNull Context context, boolean isVerticalLayout)   {
        Objects.requireNonNull(context);
        View view;
        if (isVerticalLayout) {
            view = inflate(context, R.layout.list_item_topic_phrase_word, null);
        } else {
            view = inflate(context, R.layout.list_item_phrase_word, null);
        }
        PhraseViewHolder holder = new PhraseViewHolder();
        holder.itemView = view;
        holder.cnExampleText = view.findViewById(R.id.txt_cn_example);
        holder.enExampleText = view.findViewById(R.id.txt_en_example);
        return holder;
    }

    public interface PhraseClickListener {

        void onPhraseClick(String phrase);
    }

    /**
     * Plain holder for a row's root view and its two text views.
     */
    public static class PhraseViewHolder {
        public View itemView;
        public TextView cnExampleText;
        public TextView enExampleText;
    }
}
