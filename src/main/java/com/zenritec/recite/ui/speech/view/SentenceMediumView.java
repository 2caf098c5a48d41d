/*
 * Builds a fill-in-the-blank sentence exercise. reset picks an example for the current word, masks
 * words with BLANK_PLACEHOLDER, adds other words from WordQueries, and shuffles them into answer
 * options. It then shows the masked sentence, the options and the Chinese meaning. The lookup runs
 * through RxSchedulers.ioToMain, and results are dropped when the word has changed in the
 * meantime. currentExample and blankWords hold the result of the most recent reset that finished
 * for the current word.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.review.model.PictureExampleList.PictureExample;

import app.storage.DisposingObserver;

import app.wordbook.WordQueries;

import app.audio.SpeechItemLayout;

import question.Word;

import playdata.PlayDataSettings;

import app.text.filter.ExampleTextHelper;

import app.text2.TextSpanUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 例句练习中级模式：提供句型练习
 */
public class SentenceMediumView extends SpeechItemLayout {

    /**
     * Text that replaces each masked word in the English sentence.
     */
    public static final String BLANK_PLACEHOLDER = "_______";

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.sentence_type)
    public TextView mSentenceType;

    // 英文例句，去除单词并用占位符替换
    @BindView(R.id.sentence_content)
    public TextView mSentenceContent;

    // 中文例句含义
    @BindView(R.id.meaning)
    public TextView mMeaning;

    // 空格内容
    @BindView(R.id.space_content)
    public TextView mSpaceContent;

    // 当前展示的例句
    public PictureExample currentExample;

    /**
     * These are the answer options: the masked words plus extra words, in shuffled order. They are
     * built inside subscribe and copied into this list in onNext.
     */
    public ArrayList<String> blankWords = new ArrayList<>();

    public SentenceMediumView(Context context) {
        this(context,null);
    }

    public SentenceMediumView(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SentenceMediumView(Context context,@Nullable AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_sentence_medium_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    @Override
    public void reset() {
        mTitle.setText("句子练习");
        if(getSettings() != null) {
            mSentenceType.setText(PlayDataSettings.createNameBy(getSettings().getType()));
        }
        final Word currentWord = getWord();
        // Filled inside subscribe and read in onNext. It is local to each reset call, so
        // overlapping resets never share one list.
        final ArrayList<String> options = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<Pair<String,PictureExample>>(){
            @Override
            public void subscribe(ObservableEmitter<Pair<String, PictureExample>> emitter) throws Exception {
                // 英文例句
                Pair<String, PictureExample> pair = ExampleTextHelper.findExamplePair(currentWord, getSettings().getType());
                String example = pair == null ? null : pair.second.getExampleEn();
                // The number of blanks comes from the spaceNum value in the difficulty settings.
                int needCount = getSettings().getDifficultySettings().getAdditional().spaceNum;
                Pair<String,ArrayList<String>> words = TextSpanUtils.maskWords(example,BLANK_PLACEHOLDER,needCount, currentWord.getWord());
                // 查询需要数目的其他单词
                int needNumber = 0;
                if(needCount <= 2){
                    needNumber = 2;
                }else if(needCount == 3){
                    needNumber = 1;
                }
                List<Word> relatedWords = null;
                if(needNumber > 0) {
                    // Passes the masked words along with the count; no query runs when no extras
                    // are needed.
                    relatedWords = WordQueries.loadWordsExcluding(words.second,needNumber);
                }
                if(relatedWords != null){
                    for(Word related : relatedWords){
                        words.second.add(related.getWord());
                    }
                }
                // 打乱words.second
                Collections.shuffle(words.second);
                options.addAll(words.second);
                // Emits the masked sentence together with the example object; onNext shows
                // data.first as the English text.
                Pair<String, PictureExample> response = new Pair<>(words.first,pair.second);
                emitter.onNext(response);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
        .subscribe(new DisposingObserver<Pair<String, PictureExample>>() {
            @Override
            public void onNext(Pair<String, PictureExample> data) {
                // Compares by reference with the word captured when reset ran. A later reset
                // changes getWord(), so a late result for an older word does not overwrite the
                // newer one.
                if(currentWord != getWord()){
                    // 数据返回时当前单词已经改变
                    return;
                }
                currentExample = data.second;
                // Clearing first replaces the options instead of appending them to the previous
                // word's.
                blankWords.clear();
                blankWords.addAll(options);
                // 英文例句
                TextSpanUtils.appendSoundIcon(mSentenceContent,data.first, 20, R.drawable.gif_speeching);
                // 横线内容
                TextSpanUtils.setJoinedText(mSpaceContent,blankWords);
                // 中文例句
                mMeaning.setText(currentExample.getExampleCn());
            }

            @Override
            public void onError(Throwable t) {
                // Errors are passed to DisposingObserver, and the views are cleared if the word
                // has not changed.
                if(currentWord == getWord()){
                    // Clears the content only if the word is unchanged, so a failure for an older
                    // word does not blank the newer one.
                    currentExample = null;
                    blankWords.clear();
                    mSentenceContent.setText("");
                    mSpaceContent.setText("");
                    mMeaning.setText("");
                }
                // The error is passed on to DisposingObserver whether or not the views were
                // cleared.
                super.onError(t);
            }
        });
    }
}
