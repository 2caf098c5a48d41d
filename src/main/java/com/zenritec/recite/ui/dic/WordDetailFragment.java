/*
 * Shows one word's dictionary entry: the headword, the British phonetic, the combined meanings,
 * the English meaning of the first translation and its first example sentence, with clicks playing
 * audio through TTSAudioPlayer. initData takes the word from the fragment arguments and looks it
 * up with DictionaryDaoProxy.searchWord in an Rx chain tied to ON_DESTROY. Both success and error
 * end in refreshContent, which reads the shared fields currentWord and wordText and records
 * currentExample for the sentence audio click.
 */
package com.zenritec.recite.ui.dic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.cedict.DictionaryDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

public class WordDetailFragment extends BaseFragment {

    /**
     * Null until a lookup returns a real entry; it stays or becomes null on error, or when the
     * lookup yields Word.EMPTY_OBJECT.
     */
    Word currentWord;
    @BindView(R.id.word)
    TextView mWordText;
    @BindView(R.id.phoneticBritish)
    TextView mPhoneticBritish;
    @BindView(R.id.phoneticAmerican)
    TextView mPhoneticAmerican;
    @BindView(R.id.definition)
    TextView mDefinition;
    @BindView(R.id.sentence)
    TextView mSentence;
    @BindView(R.id.sentenceText)
    TextView mSentenceText;
    @BindView(R.id.sentenceAudio)
    ImageView mSentenceAudio;
    @BindView(R.id.space1)
    View mSpace1;
    @BindView(R.id.englishExplain)
    TextView mEnglishExplain;

    private String wordText;
    /**
     * Set by refreshContent to the first example of the first translation and read by the sentence
     * audio click, which does nothing while it is null.
     */
    private Translation.Example currentExample;

    public static WordDetailFragment newInstance(String word, int fromType) {
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putInt("launch_from", fromType);
        WordDetailFragment fragment = new WordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_word_detail;
    }

    @Override
    public final void initData() {
        if (getArguments() != null) {
            String word = getArguments().getString("word");
            // An empty or missing word stops here, so no lookup runs and refreshContent is never
            // called.
            if (TextUtils.isEmpty(word)) {
                return;
            }

            wordText = word;

            if (getActivity() != null) {
                // fromCallable defers the lookup until subscription, and AutoDispose disposes the
                // subscription at ON_DESTROY, so neither callback touches views after the fragment
                // is destroyed.
                Observable.fromCallable(() -> DictionaryDaoProxy.searchWord(wordText))
                        .compose(RxSchedulers.ioToMain())
                        .as(AutoDispose
                                .autoDisposable(AndroidLifecycleScopeProvider
                                        .from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe((word1) -> onWordLoaded(word1),
                                (ex) -> {
                                    // On a failed lookup the entry is cleared but refreshContent
                                    // still runs, so the headword is still shown.
                                    currentWord = null;
                                    refreshContent();
                                });
            }
        }
    }

    protected final void initListener() {

    }


    private void onWordLoaded(Word word1) {
        // The Word.EMPTY_OBJECT instance is mapped to null, so refreshContent shows only the
        // headword for it.
        currentWord = word1 == Word.EMPTY_OBJECT ? null : word1;
        refreshContent();
    }


    @OnClick({R.id.root, R.id.phoneticBritish, R.id.phoneticAmerican, R.id.sentenceAudio})
    void onClick(View view) {
        // R.id.root is bound to this handler but has no case here, so a tap on the root does
        // nothing. Both phonetic views play the headword itself, while the sentence audio plays
        // the English text of the stored example.
        switch (view.getId()) {
            case R.id.sentenceAudio:
                if (currentExample != null) {
                    String exampleEn = currentExample.example_en;
                    TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(wordText, exampleEn, 4));
                }
                break;
            case R.id.phoneticBritish:
            case R.id.phoneticAmerican:
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(wordText, wordText, 0));
                break;
        }
    }

    private void setSentenceVisible(boolean visible) {
        mSentence.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSentenceText.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSentenceAudio.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSpace1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新单词内容
     */
    final void refreshContent() {
        //单词
        mWordText.setText(wordText);
        //音标
        if (currentWord != null) {
            try {
                mPhoneticBritish.setText(currentWord.getPhonetic_en());
                List<Translation> translation = WordUtils.getTranslations(currentWord);
                // Only the first translation supplies the English meaning and the example; an
                // empty list throws here, and the catch below leaves the remaining views unset.
                Translation parentWord = translation.get(0);
                StringBuilder wordEnglishBuilder = new StringBuilder();
                String parentMeaningEN = parentWord.meaning_en;
                List<Translation.Example> example = parentWord.examples;
                //解释
                for (Translation string : translation) {
                    // Meanings of all translations are appended with nothing added between them,
                    // so meanings "a" and "b" give "ab".
                    wordEnglishBuilder.append(string.getAdapterMeaningCn());
                }
                mDefinition.setText(wordEnglishBuilder.toString());
                //英文解释
                mEnglishExplain.setText(parentMeaningEN);
                //例句
                if (example != null && !example.isEmpty()) {
                    currentExample = example.get(0);
                    if (currentExample != null) {
                        mSentence.setText(currentExample.example_en + "\n" + currentExample.example_cn);
                        setSentenceVisible(true);
                    } else {
                        setSentenceVisible(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
