/*
 * Opens a word detail screen from intent extras and picks one of two flows by belong type. For
 * type 4 it asks PrimaryWordCardViewModel for a book item and shows StudySimpleCardFragment when
 * word info arrives. For any other type, loadWordCard looks the word up, adds the word book's tag
 * id for self or shared origins, wraps the result in a PlanWord and shows it in WordCardFragment2
 * outside learning mode; on failure, the title bar appears over an empty status layout. Pausing
 * stops TTS playback, and destruction uploads a word-info event for the current word.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.teaching.fragment.StudySimpleCardFragment;
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

import io.reactivex.Single;

import app.recite.event.ActionType;
import app.recite.event.WordEvent;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.wordbook.WordSearcher;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.model2.WordDetailTab;

import app.question.PlanWord;
import question.Word;

import app.welnorex.WelnoRexUploader;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

public class WordLearningActivity extends BaseActivity {

    public int belongType;
    public String word;
    public int originType;
    public int launchFrom;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    public TabSwitcher fragmentSwitcher;
    public PrimaryWordCardViewModel primaryWordCardViewModel;
    public boolean autoOpenInspiration;


    /**
     * 加载
     *
     * @param originType originType
     * @param bookId     bookId
     * @param belongType belongType
     * @param word       word
     */
    public final Single<PlanWord> loadWordCard(int originType, String bookId, int belongType, String word) {
        // The first map adds data to the looked-up Word; the second turns it into a PlanWord whose
        // origin and belong fields depend on originType.
        return WordSearcher.observeSingleWord(word)
                .map(new Function<Word, Word>() {
                    @Override
                    public Word apply(@NonNull Word entity) throws Exception {
                        // 额外查询单词本的 tag_id
                        if (ConfigConstants.BelongTypes.isSelfOrShared(originType)) {
                            // Only self or shared origins query the word book, and a missing book
                            // leaves the tag id unset rather than failing.
                            WordBookOverview wordBookOverview = WordBookRepository2.getWordBookById(bookId);
                            if (wordBookOverview != null) {
                                entity.setTagId(wordBookOverview.getTagId());
                            }
                        }
                        return entity;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .map(new Function<Word, PlanWord>() {
                    @Override
                    public PlanWord apply(@NonNull Word word) throws Exception {
                        // An empty lookup yields null, and RxJava 2 rejects null from map with a
                        // NullPointerException, so a missing word reaches the error consumer in
                        // initData and shows the empty state.
                        if (word != Word.EMPTY_OBJECT) {
                            PlanWord planWord = new PlanWord(word);
                            // Example: a self-owned word with bookId "1" and belongType 2 gets
                            // origin_id and belong_id "1" and both types set to 2; the test reads
                            // originType, while the stored types come from belongType.
                            if (ConfigConstants.BelongTypes.isSelfOrShared(originType)) {
                                planWord.setOrigin_id(bookId);
                                planWord.setOrigin_type(belongType);
                                planWord.setBelong_id(bookId);
                                planWord.setBelong_type(belongType);
                            } else {
                                // Other origins set only belong type 3 and leave the remaining
                                // fields as the PlanWord constructor made them.
                                planWord.setBelong_type(3);
                            }
                            return planWord;
                        }
                        return null;
                    }
                });
    }

    public final void showWordCardFragment(PlanWord word) {
        Bundle bundle = new Bundle();
        // Opened outside learning mode, so the fragment binds the word right after drawing, with
        // its bottom back control hidden.
        bundle.putBoolean("in_learning", false);
        bundle.putSerializable("word", word);
        if (autoOpenInspiration) {
            bundle.putSerializable("auto_open_meaning_card_tab_page", WordDetailTab.Inspiration);
        }
        bundle.putBoolean("hide_bottom_back", true);
        // A new switcher is built on each call, and this method adds the tab without selecting it;
        // the caller then selects WordCardFragment2.TAG.
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);

        fragmentSwitcher.addTab(WordCardFragment2.TAG, WordCardFragment2.class, bundle);
    }

    public final void showStudyCardFragment() {
        // Unlike showWordCardFragment, this method adds its tab and also selects it.
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        Bundle bundle = new Bundle();
        bundle.putInt("key_flow", 10000);
        bundle.putInt("key_page_from", launchFrom);
        fragmentSwitcher.addTab("StudySimpleCardFragment", StudySimpleCardFragment.class, bundle);
        fragmentSwitcher.selectTab("StudySimpleCardFragment");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_learning;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        // Missing extras fall back to -1 for launch_from, 0 for both types and false for
        // auto-open; word may be null.
        launchFrom = getIntent().getIntExtra("launch_from", -1);
        word = getIntent().getStringExtra("word");
        originType = getIntent().getIntExtra("word.origin_type", 0);
        String openId = getIntent().getStringExtra("word.belong_id");
        belongType = getIntent().getIntExtra("word.belong_type", 0);
        autoOpenInspiration = getIntent().getBooleanExtra("auto_open_inspiration", false);
        String unitId = getIntent().getStringExtra("key_book_id");
        String itemId = getIntent().getStringExtra("key_item_id");
        // An empty or absent book id falls back to "1" before the lookup.
        if (TextUtils.isEmpty(openId)) {
            openId = "1";
        }
        // Belong type 4 takes the primary study flow; every other value goes through the word
        // lookup.
        if (belongType != 4) {
            loadWordCard(originType, openId, belongType, word).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<PlanWord>() {
                @Override
                public void accept(PlanWord wordCard) throws Exception {
                    // Adds the fragment first and then selects it so it becomes visible.
                    showWordCardFragment(wordCard);
                    fragmentSwitcher.selectTab(WordCardFragment2.TAG);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On any lookup error the title bar is shown, so its back icon stays reachable
                    // above the empty state.
                    mTitleBar.setVisibility(View.VISIBLE);
                    mStatusLayout.showEmpty();
                    mStatusLayout.setClickable(true);
                }
            });
        } else {
            primaryWordCardViewModel = ViewModelProviders.of(this).get(PrimaryWordCardViewModel.class);
            primaryWordCardViewModel.getWordInfoLiveData().observe(this, new Observer<WordInfo>() {
                @Override
                public void onChanged(WordInfo wordInfo) {
                    // Replacing word means onDestroy logs the primary flow's word rather than the
                    // intent extra.
                    word = wordInfo.getWord();
                    showStudyCardFragment();
                }
            });
            // Without both ids no load starts here, so this path shows no fragment from this call.
            if (unitId != null && itemId != null) {
                primaryWordCardViewModel.loadBookItemDetail(unitId, itemId);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left icon uses the normal back handling.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logged on every destroy with whatever word holds at that point, which can be null if the
        // extra was missing and no primary info arrived.
        WordEvent wordEvent = WordEvent.generateNormalWord(word, ActionType.ACTION_WORD_INFO.code);
        WelnoRexUploader.uploadLog2(wordEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops shared TTS audio whenever the screen is paused.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }
}
