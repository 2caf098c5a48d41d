/*
 * Opens the meaning card for one word that is looked up by its text. initData reads the word text
 * and its origin and belong details from the intent. loadWord then finds the word in the
 * dictionary, may copy a word book's tag onto it, and converts it into a BaseWord marked with its
 * origin. On success, openWordCard places a WordCardFragment2 in the content container with
 * learning off and the bottom back button hidden, and that tab is selected. On failure, the title
 * bar and an error status are shown. The TTS player stops whenever the activity pauses.
 */
package com.zenritec.recite.ui.video.learn;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.navigation.TabSwitcher;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class WordLearningActivity extends BaseActivity {

    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private String wordText;
    private String originId;
    private int originType;

    /**
     * 控制器
     */
    TabSwitcher fragmentSwitcher;

    /**
     * 自动打开灵感页
     */
    private boolean autoOpenInspiration;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_learning;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * Sets in_learning to false, so the fragment binds a default card from this word itself, and
     * asks it to open the Inspiration tab when the intent requested that.
     */
    private void openWordCard(BaseWord word){
        Bundle bundle = new Bundle();
        bundle.putBoolean("in_learning", false);
        bundle.putSerializable("word", word);
        if (autoOpenInspiration) {
            bundle.putSerializable("auto_open_meaning_card_tab_page", MeaningCardTabType.Inspiration);
        }
        bundle.putBoolean("hide_bottom_back", true);

        // A new switcher is created on each call and tied to the R.id.content container; initData
        // selects the tab right after this call.
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        fragmentSwitcher.addTab(WordCardFragment2.TAG, WordCardFragment2.class, bundle);
    }

    private Single<BaseWord> loadWord(int originType, String belongId, int belongType, String text){
        return DictionaryHelper.findWord(text)
                .map(new Function<Word, Word>() {
                    @Override
                    public Word apply(@NonNull Word word) throws Exception {
                        // Only origin type 1 consults the word book: the book is looked up by
                        // belongId and, if found, its tag id is copied onto the word. This map
                        // sits before the ioToMain switch, and the second map runs after it.
                        if(originType == 1){
                            WordBookOverview ebook = WordBookRepository2.getWordBookById(belongId);
                            if(ebook != null){
                                word.setTagId(ebook.getTagId());
                            }
                        }
                        return word;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .map(new Function<Word, BaseWord>() {
                    @Override
                    public BaseWord apply(@NonNull Word wordRaw) throws Exception {
                        // Word.EMPTY_OBJECT marks a word that was not found, and it is compared by
                        // identity. Returning null from map makes RxJava 2 signal a
                        // NullPointerException, which reaches the error consumer in initData.
                        if(wordRaw != Word.EMPTY_OBJECT){
                            BaseWord word = new BaseWord(wordRaw);
                            // With origin type 1, belongId "b" and belong type 2, the word gets
                            // origin_id b, origin_type 2, belong_id b and belong_type 2. Any other
                            // origin type only sets belong_type to 3.
                            if(originType == 1){
                                word.setOrigin_id(belongId);
                                word.setOrigin_type(belongType);
                                word.setBelong_id(belongId);
                                word.setBelong_type(belongType);
                            }else{
                                word.setBelong_type(3);
                            }
                            return word;
                        }
                        return null;
                    }
                });
    }

    @Override
    public void initData() {

        wordText = getIntent().getStringExtra("word");
        originId = getIntent().getStringExtra("word.origin_id");
        originType = getIntent().getIntExtra("word.origin_type", 0);
        String belongId = getIntent().getStringExtra("word.belong_id");
        int belongType = getIntent().getIntExtra("word.belong_type", 0);
        getIntent().getIntExtra("key_video_order", 0);
        autoOpenInspiration = getIntent().getBooleanExtra("auto_open_inspiration", false);

        // AutoDispose ties the subscription to the activity lifecycle, so it is disposed when the
        // activity reaches the matching lifecycle event.
        loadWord( originType, belongId, belongType, wordText)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<BaseWord>() {
                    @Override
                    public void accept(BaseWord word) throws Exception {
                        // Must run before selectTab, because openWordCard is what creates
                        // fragmentSwitcher.
                        openWordCard(word);
                        //设置当前展示的页面为词卡
                        fragmentSwitcher.selectTab(WordCardFragment2.TAG);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The title bar is hidden until an error occurs, and its left image then
                        // offers a way back. The status layout shows its error state and is made
                        // clickable so it consumes touches.
                        mTitleBar.setVisibility(View.VISIBLE);
                        mStatusLayout.showError();
                        mStatusLayout.setClickable(true);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The left image goes through onBackPressed, so it behaves the same as the system back
        // key.
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech stops as soon as the activity leaves the foreground, including while a card is
        // showing.
        TTSAudioPlayer.getFocusPlayer().stop();
    }

}
