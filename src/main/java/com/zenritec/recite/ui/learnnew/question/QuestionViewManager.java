/*
 * Coordinates the views of one question screen: the question view, the meaning card, the next
 * button and its container, the keyboard arrows used on landscape tablets, the vague known/unknown
 * row and the player group. Views and the fragment are injected through setters before the show
 * methods run. showNextQuestion hides the post-answer controls, shows the question and, once the
 * question view reports it is shown, requests an example sentence for simple cards.
 * showAnswerRightNext and showAnswerWrongNext hide the question, place and show the card, and
 * reveal the next controls.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.DisplayFlags;
import app.question.Question;
import app.recite.model.ContentList;
import app.recite.model.ExampleItem2;
import app.recite.model.WordExampleInfo;
import app.recite.model.WordTag;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.fast.widget.FastKnownOrUnknownQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastVagueQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneKnownOrUnKnownQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneVagueQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardControl;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardView;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardView2;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//  管理答题的view
public class QuestionViewManager {
    /**
     * Most show and answer methods call the card without a null check, so it must be set before
     * them.
     */
    public SimpleCardControl meaningCard;
    public QuestionView questionView;
    public TextView nextView;
    public DormeTiaView dormeTiaLeftNextView;//键盘->
    public DormeTiaView dormeTiaRightNextView;//键盘->
    public ConstraintLayout nextViewContainer;
    public LinearLayout notRememberView;//模糊 认识/不认识
    public Group playerGroup;//播放 语速 group
    public BaseFragment fragment;
    /**
     * The pending sentence request; it is disposed before a new one starts, so a slow reply for an
     * earlier word cannot overwrite the card.
     */
    public Disposable sentenceRequest;
    /**
     * True until the first showNextQuestion, which gives the card its first data without an
     * example; later questions are filled by loadSentence and nextQues.
     */
    public boolean needsInitialData = true;
    public Activity activity;

    public void setNextView(TextView nextView) {
        this.nextView = nextView;
    }

    public void setDormeTiaLeftNextView(DormeTiaView dormeTiaLeftNextView) {
        this.dormeTiaLeftNextView = dormeTiaLeftNextView;
    }
    public void setDormeTiaRightNextView(DormeTiaView dormeTiaRightNextView) {
        this.dormeTiaRightNextView = dormeTiaRightNextView;
    }
    public void setNextViewContainer(ConstraintLayout nextViewContainer) {
        this.nextViewContainer = nextViewContainer;
    }

    public void setQuestionView(QuestionView questionView) {
        this.questionView = questionView;
    }

    /**
     * Also caches the fragment's activity for the mode-change call after a right answer; a null
     * fragment leaves the earlier activity in place. The fragment also bounds the sentence
     * request's lifecycle.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        if(fragment!=null){
            activity = fragment.getActivity();
        }
    }

    public void setMeaningCard(SimpleCardControl meaningCard) {
        this.meaningCard = meaningCard;
    }



    public void setNotRememberView(LinearLayout notRememberView) {
        this.notRememberView = notRememberView;
    }

    public void setPlayerGroup(Group playerGroup) {
        this.playerGroup = playerGroup;
    }

    public void reset() {
    }


    public SimpleCardControl getMeaningCard() {
        return meaningCard;
    }


    public View getNextView() {
        return nextView;
    }


    public QuestionView getQuestionView() {
        return questionView;
    }

    public void setLearnFlow(int learnFlow) {
        if (meaningCard != null) {
            meaningCard.setLearnFlow(learnFlow);
        }
    }


    public void hideMeaningCard() {
        meaningCard.onHide();
    }

    /**
     * A card whose hide is under way still has VISIBLE but counts as not showing here.
     */
    public boolean isCardShowing(){
        return isCardVisible() && !meaningCard.isGoingToHide();
    }
    /**
     * A card that is not a View never counts as visible.
     */
    public boolean isCardVisible() {
        boolean result = false;
        if (meaningCard instanceof View) {
            int visibility = ((View) meaningCard).getVisibility();
            if (visibility == View.VISIBLE) {
                result = true;
            }
        }
        return result;
    }
    /**
     * onHide is called only when the card is a View; other card types are left untouched.
     */
    public void hideCardView() {
        if (meaningCard instanceof View) {
            meaningCard.onHide();
        }
    }

    public void setNextTextColor(@ColorInt int color) {
        if (nextView != null) {
            nextView.setTextColor(color);
        }
    }


    public void showNextQuestion(Question question) {
        notRememberView.setVisibility(View.GONE);
        nextViewContainer.setVisibility(View.GONE);
        if(ScreenUtil.isLandscapeTablet()){
            dormeTiaLeftNextView.setVisibility(View.GONE);
            dormeTiaRightNextView.setVisibility(View.GONE);
        }
        if (questionView != null) {
            ((View) questionView).setVisibility(View.VISIBLE);
            // Example-less data is set only once; preloadNetData and nextQues run for every
            // question.
            if(needsInitialData){
                needsInitialData = false;
                meaningCard.setData(question, null);
            }
            meaningCard.preloadNetData(question);
            // The sentence request waits until the question view reports it is shown.
            questionView.onShow(()->{
                loadSentence(question);
            });
        }
        if (meaningCard != null) {
            meaningCard.nextQues(question);
        }
    }

    //预加载一个例句
    private void loadSentence(Question question) {
        // Only the two simple card types get an example sentence; for other cards this method does
        // nothing.
        if (meaningCard instanceof SimpleCardView || meaningCard instanceof SimpleCardView2) {
            // Shows the new word without an example first, so the card does not keep the previous
            // word's example while the request is pending.
            meaningCard.setData(question, null);
            if (sentenceRequest != null && !sentenceRequest.isDisposed()) {
                sentenceRequest.dispose();
            }
            // Request body is a one-element wordTagList holding the current word's id, text and
            // tag id, turned into a JSON object by GsonUtils.
            Map<String, Object> map = new HashMap<>();
            List<WordTag> wordTagList = new ArrayList<>();
            WordTag wordTag = new WordTag();
            wordTag.wordId = question.mBaseWord.getId();
            wordTag.word = question.mBaseWord.getWord();
            wordTag.tagId = question.mBaseWord.getTagId();
            wordTagList.add(wordTag);
            map.put("wordTagList", wordTagList);
            // The call runs off the main thread, the reply arrives on the main thread, and the
            // subscription ends with the fragment's lifecycle. Errors are only logged, so the card
            // keeps the example-less data.
            sentenceRequest = ApiHolder.getReciteApi().getSimpleCardSentence(GsonUtils.toJsonObject(map))
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(fragment))
                    .subscribe(contentList -> {
                        onSentenceLoaded(question, contentList);
                    }, throwable -> {
                        LogUtil.debug(throwable.getMessage());
                    });
        }
    }

    private void onSentenceLoaded(Question question, ApiResponse<ContentList> contentList) throws Exception {
        // Uses the first example of the first content entry, and only when the status is OK, data
        // is present and that entry's example list is non-empty.
        if (contentList.isStatusOK()
                && contentList.getData() != null
                && !CollectionUtils.isEmpty(contentList.getData().contents.get(0).getExampleList())) {
            WordExampleInfo wordExampleInfo = contentList.getData().contents.get(0);
            meaningCard.setData(question, wordExampleInfo.getExampleList().get(0));
        }
    }


    //显示 下一步
    public void showAnswerRightNext(LearnCache cache) {
        // The question is marked answered and hidden first; the card's top margin is then set from
        // the word view position so the card lines up with the word.
        questionView.onAnswered();
        questionView.onHide();
        if (playerGroup != null) {
            playerGroup.setVisibility(View.GONE);
        }
        meaningCard.setMarginTop(questionView.getWordViewPos());
        LogUtil.debug("dbg answerRight cardShow Show ");
        meaningCard.onShow(null);
        // Announces the card display on the RxBus for other subscribers.
        RxBus.getDefault().post(new DisplayFlags(true, false));
        LogUtil.debug("dbg answerRight nextView Show ");
        nextView.setEnabled(true);
        nextViewContainer.setVisibility(View.VISIBLE);
        if(ScreenUtil.isLandscapeTablet()){
            dormeTiaLeftNextView.setVisibility(View.VISIBLE);
            dormeTiaRightNextView.setVisibility(View.VISIBLE);
        }
        // After a right answer, the vague known/unknown row appears only for the fast and scene
        // known/unknown and vague views.
        if (questionView instanceof FastKnownOrUnknownQuestionView ||
                questionView instanceof SceneKnownOrUnKnownQuestionView ||
                questionView instanceof SceneVagueQuestionView ||
                questionView instanceof FastVagueQuestionView) {
            notRememberView.setVisibility(View.VISIBLE);
        }
        // Only the right-answer path turns off the change-mode option on a BaseLearnActivity host.
        if (activity != null && activity instanceof BaseLearnActivity) {
            ((BaseLearnActivity) activity).setShouldShowChangeMode(false);
        }
    }

    public void showAnswerWrongNext(LearnCache cache) {
        questionView.onAnswered();
        questionView.onHide();
        if (playerGroup != null) {
            playerGroup.setVisibility(View.GONE);
        }
        meaningCard.setMarginTop(questionView.getWordViewPos());
        LogUtil.debug("dbg answerWrong cardShow Show ");
        meaningCard.onShow(null);
        RxBus.getDefault().post(new DisplayFlags(true, false));
        nextView.setEnabled(true);
        nextViewContainer.setVisibility(View.VISIBLE);
        if(ScreenUtil.isLandscapeTablet()){
            dormeTiaLeftNextView.setVisibility(View.VISIBLE);
            dormeTiaRightNextView.setVisibility(View.VISIBLE);
        }
        // Unlike the right-answer path, the next button fades in from alpha 0 to 1 over 200 ms.
        AnimUtils.animateAlpha(nextView, 200L, 0f, 1f);
        LogUtil.debug("dbg answerWrong nextView Show ");
        // After a wrong answer, the row appears only for the two vague views and only when the
        // cache's know state is 7.
        if ((questionView instanceof SceneVagueQuestionView || questionView instanceof FastVagueQuestionView)
                && cache.getKnowState() == 7) {
            notRememberView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Drops only these three references; the other views, the fragment and any pending request
     * stay held.
     */
    public void clearViews() {
        meaningCard = null;
        questionView = null;
        nextView = null;
    }

    /**
     * Sets the card's data without an example sentence.
     */
    public void bindQuestion(Question question) {
        meaningCard.setData(question,null);
    }
}
