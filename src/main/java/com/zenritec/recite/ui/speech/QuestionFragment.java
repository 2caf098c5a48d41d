/*
 * Shows one word's speaking questions as a horizontal RecyclerView that snaps one page at a time,
 * with one page per SpeechModeSettings entry and a dot indicator marking the selected page.
 * loadData reads the word and question list from the argument Bundle, or from a bundle held back
 * while the fragment's state was saved. currentPosition is shared state: page selection,
 * setCurrentPage and a change of word set it, and every method that touches "the current page"
 * reads it. While the fragment is resumed, each page change is reported to a hosting
 * SpeechActivity through showQuestion. Results from showEvaluation or showRecognition recolour the
 * current page's word or sentence and mark its card active; stopCurrentAnim and setSpaceVisible
 * reset or toggle that card.
 */
package com.zenritec.recite.ui.speech;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.review.model.PictureExampleList;
import question.Word;
import com.zenritec.recite.event.QuestionRightEvent;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import eval.model.SpeechEvaluation;
import com.zenritec.recite.ui.speech.view.AnimCaller;
import app.audio.SpeechItemLayout;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper;
import com.zenritec.recite.utils.WordUtils;
import app.text.filter.ExampleTextHelper;
import app.config2.QuameRoHelper;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.zenritec.recite.utils.text.TextViewUtils;
import com.zenritec.recite.widget.indexbar.SpeechQuestionIndicator;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.BGARecyclerViewHolder;
import com.torlalin.enviornment.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indicator)
    SpeechQuestionIndicator mIndicator;

    private QuestionAdapter adapter;

    /**
     * Only loadData changes this list, by clearing and refilling it, so the adapter and the
     * indicator size always come from the same instance.
     */
    private List<SpeechModeSettings> settings = new ArrayList<>();

    /**
     * Bundle keys shared with QuestionPagerAdapter, which stores the word and its filtered
     * question list under them.
     */
    static final String WORD_KEY = "key_word";
    static final String SETTING_KEY = "key_setting";

    private Word word;

    private PagerSnapHelper snapHelper;
    private RecyclerViewPageChangeListenerHelper pageChangeHelper;
    /**
     * Index into settings of the selected page; it is not bounds-checked when set, so readers
     * check it against settings.size() or rely on a catch.
     */
    private int currentPosition;
    /**
     * True between onResume and onPause; page changes notify the activity only while this is set.
     */
    private boolean resumed;
    /**
     * Set once loadData has run, so onResume and onShown do not notify the activity before the
     * pages and data exist.
     */
    private boolean dataLoaded;
    /**
     * Set by onSpeechStart and cleared by onSpeechStop; setSpaceVisible passes it to
     * SpeechItemLayout.updateState.
     */
    private boolean animating;
    /**
     * Last space_content view found by setSpaceVisible; showEvaluation and showRecognition hide it
     * before drawing a result.
     */
    private TextView spaceContent;
    /**
     * Index of this fragment in QuestionPagerAdapter, written by that adapter and matched by its
     * getFragmentAt.
     */
    public int position;

    /**
     * Arguments received while the state was saved; loadData falls back to it when getArguments()
     * is null, and onResume hands it on once.
     */
    private Bundle pendingArguments;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Default item params are MATCH_PARENT in both directions, so each question page fills the
        // list and the PagerSnapHelper moves one whole question per swipe.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRv.setLayoutManager(layoutManager);
         snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRv);

         // stopCurrentAnim runs after currentPosition has been updated, so it resets the card and
         // hides the space view of the newly selected page.
         pageChangeHelper = new RecyclerViewPageChangeListenerHelper(snapHelper,new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
             @Override
             public void onPageSelected(int position) {
                 currentPosition = position;
                 if (resumed) {
                     notifyCurrentPage();
                 }
                 stopCurrentAnim();
             }

             @Override
             public void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {

             }

             @Override
             public void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {

             }

             @Override
             public void onSnapPositionChanged(int pos) {

             }
         });
        mRv.addOnScrollListener(pageChangeHelper);

        adapter = new QuestionAdapter(mRv);
        // Taps on the hide overlay, the sentence or the word are passed to the host's
        // onEnglishClick with this fragment; other children are ignored, as are taps when the host
        // is not a SpeechActivity.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int postion) {
                int id = childView.getId();
                if (id == R.id.hide || id ==R.id.sentence_content || id ==R.id.word) {
                    if (getActivity() instanceof  SpeechActivity) {
                        ((SpeechActivity)getActivity()).onEnglishClick(QuestionFragment.this);
                    }
                }
            }
        });
        mRv.setAdapter(adapter);

        loadData();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_question;
    }

    /**
     * With settings absent (null) the current list is kept; with an empty list a single
     * SpeechModeSettings.create(0) page is used, so a loaded bundle always yields at least one
     * page.
     */
    protected void loadData() {
        dataLoaded = true;
        Bundle bundle = null;
        if (getArguments() != null) {
            bundle = getArguments();
        } else  {
            bundle = pendingArguments;
        }

        Word word = null;
        List<SpeechModeSettings> settings = null;
        if (bundle != null) {
            word = (Word) bundle.getSerializable(WORD_KEY);
            settings = (List<SpeechModeSettings>) bundle.getSerializable(SETTING_KEY);
        }

        if (settings != null) {
            this.settings.clear();
            if (settings.isEmpty()) {
                this.settings.add(SpeechModeSettings.create(0));
            } else {
                this.settings.addAll(settings);
            }
        }
        // Compared by reference, so null to null counts as unchanged and only a different Word
        // object resets the page to 0.
        boolean updated = this.word != word;
        this.word = word;
        adapter.setData(this.settings);
        adapter.setWord(word);
        // Setting the adapter again makes the RecyclerView drop its current item views and bind
        // every page afresh from the new word and settings.
        mRv.setAdapter(adapter);
        if(updated) {
            mRv.smoothScrollToPosition(0);
            currentPosition = 0;
        }
        // The indicator is rebuilt on every load with one entry per page.
        mIndicator.configure(this.settings.size(),R.drawable.bg_corner_3dp_ffffff,R.drawable.bg_circle_2bffffff,12,6,6,6,2.5f);
    }

    /**
     * Returns the audio URL from WordUtils.buildWordAudioUrl for the current page: a type 0 page
     * passes the word as both text arguments, any other type passes the English example sentence
     * found for that type. With no word, no pages or currentPosition out of range (for example 2
     * with two pages) the result is "", and so is any exception, such as a missing example pair.
     */
    public String getSpokenText() {
        if (word != null && !settings.isEmpty() && currentPosition < settings.size()) {
            String spokenText;
            try {
                    spokenText = "";
                    SpeechModeSettings questionType;

                questionType = settings.get(currentPosition);
                    if (questionType.getType() == 0) {
                        spokenText = WordUtils.buildWordAudioUrl(word.getWord(),word.getWord(), questionType.getType());
                    } else {
                        String exampleEn = ExampleTextHelper.findExamplePair(word, questionType.getType()).second.getExampleEn();

                        spokenText = WordUtils.buildWordAudioUrl(word.getWord(),exampleEn,questionType.getType());

                    }

                return spokenText;
            } catch (Exception e) {
            }
        }
        return "";
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The host pager shows this page: the activity gets its current question, as on resume.
     */
    public void onShown() {
        // Gated by dataLoaded rather than resumed, so it notifies the activity even while the
        // fragment is paused.
        if (dataLoaded) {
            notifyCurrentPage();
        }
    }

    /**
     * GUESS: what the page itself shows for the first-entry guide is not given by any file (the
     * activity runs the guide animation); the page starts at its first question.
     */
    public void showGuide() {
        // A non-smooth jump; the activity is notified only if the fragment is resumed.
        setCurrentPage(0, false);
    }

    /**
     * Does nothing when currentPosition is past the end; otherwise it moves the indicator and then
     * asks a SpeechActivity host to show this word with the current page's settings.
     */
    private void notifyCurrentPage() {
        if (settings.size() > currentPosition) {
            mIndicator.updateSelection(currentPosition);
            if(getActivity() instanceof  SpeechActivity) {
                ((SpeechActivity)getActivity()).showQuestion(word,settings.get(currentPosition));
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Cleared so page changes made while paused do not reach the activity; onResume
        // re-notifies the current page.
        resumed = false;
    }

    public int getItemCount() {
        return settings == null ? 0 : settings.size();
    }

    public void stopCurrentAnim() {
        try {
            // A page that is not laid out gives a null holder, and the cast or the following calls
            // then throw into the catch, leaving this a logged no-op.
            BGARecyclerViewHolder viewHolder = (BGARecyclerViewHolder) mRv.findViewHolderForLayoutPosition(currentPosition);
            SpeechItemLayout answerCard = (SpeechItemLayout) viewHolder.getViewHolderHelper().getView(R.id.content);
            // The space view is hidden before the card is reset; exceptions thrown from
            // setSpaceVisible are caught by this method's catch as well.
            setSpaceVisible(false);
            // Only a revealed card is reset; clearing active makes isCurrentRevealed report false
            // for this page.
            if (answerCard.active) {
                answerCard.reset();
                answerCard.active = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentPosition changes at once, without waiting for a smooth scroll to end and without a
     * bounds check.
     */
    public void setCurrentPage(int page,boolean smooth) {
        if (smooth) {
            mRv.smoothScrollToPosition(page);
        } else {
            mRv.scrollToPosition(page);
        }

        currentPosition = page;
        if (resumed) {
            notifyCurrentPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before notifying, then the current question is re-sent to the activity once data
        // exists.
        resumed = true;
        if (dataLoaded) {
            notifyCurrentPage();
        }

        // pendingArguments is applied once and then cleared.
        if (pendingArguments != null) {
            // Applies the held bundle through the override below, then drops the reference so it
            // is applied once.
            setArguments(pendingArguments);
            pendingArguments = null;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // Fragment.setArguments throws IllegalStateException once the state is saved, so the
        // bundle is kept instead; QuestionPagerAdapter calls this each time it instantiates a
        // page, including pages that already exist.
        if (isStateSaved()) {
            this.pendingArguments = args;
        } else {
            super.setArguments(args);
        }

    }

    /**
     * Grades the current page from evaluation.getOverall(): a word page (type 0) has its whole
     * word recoloured by score band, a sentence page has its text replaced by the evaluation's
     * render of the example sentence with a speaking icon. Both reveal the text and hide the
     * overlay, then mark the card active. If the page has no holder, the final cast dereferences
     * null, the exception is logged and the card stays inactive.
     */
    public void showEvaluation(SpeechEvaluation evaluation) {

        if (spaceContent != null) {
            spaceContent.setVisibility(View.INVISIBLE);

        }
        try {
            RecyclerView.ViewHolder viewHolder = mRv.findViewHolderForLayoutPosition(currentPosition);
            int type = adapter.getData().get(currentPosition).getType();

            int score = evaluation.getOverall();
            if (type == 0) {
                if (viewHolder instanceof BGARecyclerViewHolder) {
                    int colorId;
                    // Bands: 60 to 84 and 85 up both count as correct and report a collected
                    // picture plus a QuestionRightEvent; below 60 takes the third colour. Example:
                    // 72 is in the first band, 85 in the second, 59 in the third.
                    if (score >= 60 && score < 85) {
                       colorId = R.color.color_ffb757;
                        JigsawManager.getInstance().reportCollectPic(this, null);

                        //向拼图活动发送答对一题事件。
                        QuestionRightEvent event = new QuestionRightEvent();
                        RxBus.getDefault().post(event);
                    } else if (score >= 85) {
                        colorId =R.color.color_10CB7D;
                        JigsawManager.getInstance().reportCollectPic(this, null);

                        //向拼图活动发送答对一题事件。
                        QuestionRightEvent event = new QuestionRightEvent();
                        RxBus.getDefault().post(event);
                    } else {
                        colorId = R.color.colo_fa645f;
                    }
                    GifTextView wordTv = (GifTextView) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.word);

                    // The span covers the full text length, so the entire word takes the band
                    // colour.
                    InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(getResources().getColor(colorId));

                    CharSequence charSequence = wordTv.getText();
                    SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(charSequence);
                    spannableStringBuilder.setSpan(colorSpan,0,charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordTv.setText(spannableStringBuilder);

                    wordTv.setVisibility(View.VISIBLE);

                    View hide = ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.hide);
                    if (hide != null) {
                        hide.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (viewHolder instanceof BGARecyclerViewHolder) {
                    GifTextView sentence = (GifTextView) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.sentence_content);
                    String exampleEn = ExampleTextHelper.findExamplePair(word, type).second.getExampleEn();
                    TextViewUtils.setTextWithSpeakIcon(sentence,evaluation.getSentenceTextRender(exampleEn, null),20, R.drawable.gif_speeching);
                    sentence.setVisibility(View.VISIBLE);
                    View hide = ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.hide);
                    if (hide != null) {
                        hide.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Marking the card active lets isCurrentRevealed report true and lets stopCurrentAnim
            // reset it later.
            SpeechItemLayout answerCard = (SpeechItemLayout) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.content);
            answerCard.active = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showEvaluation, but the score comes from QuameRoHelper.getOverallScore(text)
     * and a sentence page shows QuameRoHelper.buildColoredText(text) instead of rendering the
     * example sentence.
     */
    public void showRecognition(String text) {
        if (spaceContent != null) {
            spaceContent.setVisibility(View.INVISIBLE);
        }
        try {
            RecyclerView.ViewHolder viewHolder = mRv.findViewHolderForLayoutPosition(currentPosition);
            int type = adapter.getData().get(currentPosition).getType();

            int score = QuameRoHelper.getOverallScore(text);
            if (type == 0) {
                if (viewHolder instanceof BGARecyclerViewHolder) {
                    int colorId;
                    // Same bands as showEvaluation: 60 to 84 and 85 up are counted correct, below
                    // 60 is not.
                    if (score >= 60 && score < 85) {
                        colorId = R.color.color_ffb757;
                        JigsawManager.getInstance().reportCollectPic(this, null);

                        //向拼图活动发送答对一题事件。
                        QuestionRightEvent event = new QuestionRightEvent();
                        RxBus.getDefault().post(event);
                    } else if (score >= 85) {
                        colorId = R.color.color_10CB7D;
                        JigsawManager.getInstance().reportCollectPic(this, null);

                        //向拼图活动发送答对一题事件。
                        QuestionRightEvent event = new QuestionRightEvent();
                        RxBus.getDefault().post(event);
                    } else {
                        colorId = R.color.colo_fa645f;
                    }
                    GifTextView wordTv = (GifTextView) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.word);

                    InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(getResources().getColor(colorId));

                    CharSequence charSequence = wordTv.getText();
                    SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(charSequence);
                    spannableStringBuilder.setSpan(colorSpan, 0, charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordTv.setText(spannableStringBuilder);

                    wordTv.setVisibility(View.VISIBLE);

                    View hide = ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.hide);
                    if (hide != null) {
                        hide.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (viewHolder instanceof BGARecyclerViewHolder) {
                    GifTextView sentence = (GifTextView) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.sentence_content);
                    ExampleTextHelper.findExamplePair(word, type);
                    TextViewUtils.setTextWithSpeakIcon(sentence, QuameRoHelper.buildColoredText(text),20, R.drawable.gif_speeching);
                    sentence.setVisibility(View.VISIBLE);
                    View hide = ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.hide);
                    if (hide != null) {
                        hide.setVisibility(View.INVISIBLE);
                    }
                }
            }

            SpeechItemLayout answerCard = (SpeechItemLayout) ((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.content);
            answerCard.active = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动提示
     */
    void startScrollHint() {
        // With two or more pages it jumps to page 1, then after 1000 ms scrolls smoothly back to
        // page 0; each step notifies the activity if resumed.
        if (settings.size() > 1) {
            setCurrentPage(1,false);
            mRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCurrentPage(0,true);
                }
            }, 1000);
        }
    }

    /**
     * settings.get throws when currentPosition is out of range; the null check covers only null
     * entries. Type 0 in mode 1, or a sentence type in mode 2, delegates to SpeechItemLayout along with
     * the animating flag. These two branches are not in a try, so a missing holder throws to the
     * caller. Any other page toggles space_content and keeps it so showEvaluation can hide it.
     */
    public void setSpaceVisible(boolean visible) {
        SpeechModeSettings questionType = settings.get(currentPosition);
        if (questionType == null) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRv.findViewHolderForLayoutPosition(currentPosition);

        if (questionType.getType() == 0 && questionType.getDisplayType() == 1) {
            ((SpeechItemLayout) (((BGARecyclerViewHolder)viewHolder).getViewHolderHelper().getView(R.id.content))).updateState(visible, animating);
        } else if (questionType.getType() != 0 &&  questionType.getDisplayType() == 2){
            ((SpeechItemLayout) (((BGARecyclerViewHolder)viewHolder).getViewHolderHelper().getView(R.id.content))).updateState(visible, animating);
        } else {

            try {
            if (viewHolder instanceof BGARecyclerViewHolder) {
                // Reassigned on each lookup, so it tracks the space view of whichever page was
                // last toggled.
                spaceContent = (TextView)((BGARecyclerViewHolder) viewHolder).getViewHolderHelper().getView(R.id.space_content);
                 if (spaceContent != null) {
                     spaceContent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                 }
            }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 滑动对应题型到加载完成的page
     */
    public void scrollToIfMatch(int index,SpeechModeSettings questionType) {
        // Jumps without animation only when the page at index has the same type as questionType;
        // display type is not compared. Example: page types [0, 3] with index 1 and type 3 moves
        // to page 1, while type 0 at index 1 does nothing.
        if (questionType == null || settings == null || mRv == null) {
            return;
        }

        // Out-of-range indexes, including negatives, are ignored rather than clamped.
        if (index >= settings.size() || index < 0) {
            return;
        }

        if (settings.get(index).getType() == questionType.getType()) {
            setCurrentPage(index,false);
        }
    }

    public boolean isCurrentRevealed() {
        // Returns the card's active flag; false when the current page is not laid out or has no
        // content view.
        BGARecyclerViewHolder viewHolder = (BGARecyclerViewHolder) mRv.findViewHolderForLayoutPosition(currentPosition);
        if (viewHolder != null) {
            SpeechItemLayout answerCard = (SpeechItemLayout) viewHolder.getViewHolderHelper().getView(R.id.content);
            if (answerCard != null) {
                return answerCard.active;
            }

        }

        return false;
    }

    public void onSpeechStart(String path) {
        // Shared animations are stopped first so only one runs. The animating flag is later passed
        // to SpeechItemLayout by setSpaceVisible.
        AnimCaller.getInstance().stopAnimator();
        AnimCaller.getInstance().startAnimator();
        animating = true;
    }

    public void onSpeechStop(String path) {
        // Stops the shared animator and clears animating, so the next setSpaceVisible passes false
        // to the card.
        AnimCaller.getInstance().stopAnimator();
        animating = false;
    }
}
