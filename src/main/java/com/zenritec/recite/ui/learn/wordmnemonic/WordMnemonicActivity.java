/*
 * Shows a word's card and keeps the learner's "mastered" state in sync when the screen is left.
 * launch packs the word and its ids into an Intent. initData reads them back, checks in the
 * background whether the word is already stored as a LifeWord, and for origin type 1 looks up the
 * book entry and shows it in a WordCardFragment. On back press, the card's current mastered flag
 * is compared with that earlier lookup, and only a change triggers a save or a delete. The time
 * between each resume and pause is summed and reported on destroy when a launch source was given.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.cedict.WordBookDetail;
import com.zenritec.recite.db.cedict.WordBookDetailDaoProxy;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.net.RequestUtil;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.net.bean.AbandonLearnEvent;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.detail.WordCardFragment;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

public final class WordMnemonicActivity extends BaseActivity {

    // Fields:
    private String word;
    /**
     * originId and originType come from the launching Intent and are copied onto the BaseWord
     * built for the card.
     */
    private String originId;
    private int originType;
    private int launchFrom;
    private WordCardFragment cardFragment;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * resumeTime marks the latest onResume. stayTime adds up every resumed span, for example
     * 1000→4000 and then 10000→12000 ms, giving 5000 ms.
     */
    private long resumeTime;
    private long stayTime;
    /**
     * Becomes true only when the LifeWord lookup in initData succeeds. It stands for the word's
     * mastered state when the screen opened, and onBackPressed compares it against the card's
     * final state.
     */
    private boolean hasLoaded = false;
    /**
     * The only subscription this activity keeps; it is disposed in onDestroy so a late search
     * result cannot show a card on a destroyed activity.
     */
    private Disposable searchDisposable;

    /**
     * Runs as the map step after the local save. blockingLast waits until the upload observable
     * completes, so it holds whichever thread executes this step until then, and an upload failure
     * surfaces as the chain's error.
     */
    private static Boolean syncWordsIfSaved(List list, Boolean isSaved) {
        if (isSaved) {
            RequestUtil.addMasteredWords(list).blockingLast();
        }
        return isSaved;
    }

    /**
     * RxJava 2 turns a null passed to onSuccess into an error, so a word with no stored LifeWord
     * reaches onLoadError and leaves hasLoaded false.
     */
    private void emitLifeWord(SingleEmitter<Object> emitter) {
        emitter.onSuccess(LifeWordDaoProxy.getLifeWord(word));
    }

    /**
     * The empty result and error handlers swallow outcomes, but having an error consumer keeps
     * failures from going to RxJava's global error handler.
     */
    private static void onSaveSuccess(Boolean success) {
    }

    private void markDataLoaded(Object unused) {
        hasLoaded = true;
    }

    /**
     * Each call builds a fresh FragmentSwitcher on R.id.content. The card opens outside learning
     * mode and with the word not marked as known. The shown fragment is kept in cardFragment so
     * onBackPressed can read its LearnCache.
     */
    private void showWordCard(String belongId, int belongType, WordBookDetail detail) {
        BaseWord baseWord = new BaseWord(detail);
        baseWord.setOrigin_id(originId);
        baseWord.setOrigin_type(originType);
        baseWord.setBelong_id(belongId);
        baseWord.setBelong_type(belongType);
        Bundle bundle = new Bundle();
        bundle.putBoolean("in_learning", false);
        bundle.putSerializable("word", baseWord);
        bundle.putBoolean("is_word_know", false);
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.content);
        fragmentSwitcher.addFragment(WordCardFragment.TAG, WordCardFragment.class, bundle);
        fragmentSwitcher.showFragment(WordCardFragment.TAG);
        cardFragment = (WordCardFragment) fragmentSwitcher.getFragment(WordCardFragment.TAG);
    }

    private static void onSaveError(Throwable throwable) {
    }

    /**
     * originId is reused as the belong id, and both types are fixed at 1, so initData will always
     * run the book search for screens opened this way. The method always returns true.
     */
    public static boolean launch(@NonNull Context context, @NonNull String word,
                                 @NonNull String originId, int launchFrom) {
        Intent intent = new Intent(context, WordMnemonicActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("word.origin_id", originId);
        intent.putExtra("word.origin_type", 1);
        intent.putExtra("word.belong_id", originId);
        intent.putExtra("word.belong_type", 1);
        intent.putExtra("launch_from", launchFrom);
        context.startActivity(intent);
        return true;
    }

    private static void onSyncSuccess(Boolean success) {
    }

    private static void onSyncError(Throwable throwable) {
    }

    private static void onAbandonSuccess(Boolean success) {
    }

    private static void onAbandonError(Throwable throwable) {
    }

    private static void onSearchError(Throwable throwable) {
    }

    private static void onLoadError(Throwable throwable) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_mnemonic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        word = getIntent().getStringExtra("word");
        originId = getIntent().getStringExtra("word.origin_id");
        originType = getIntent().getIntExtra("word.origin_type", 0);
        launchFrom = getIntent().getIntExtra("launch_from", 0);
        String belongId = getIntent().getStringExtra("word.belong_id");
        int belongType = getIntent().getIntExtra("word.belong_type", 0);
        // A local copy of word is used for both background lookups below.
        String word = this.word;
        if (!TextUtils.isEmpty(word)) {
            Single.create((SingleOnSubscribe<Object>) emitter -> emitLifeWord(emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(o -> markDataLoaded(o), throwable -> onLoadError(throwable));
        }
        // Only origin type 1 loads a card. For any other type, including 0 when the extra is
        // missing, cardFragment stays null and onBackPressed skips syncing.
        if (1 == originType) {
            searchDisposable = WordBookDetailDaoProxy.searhBookWord(belongId, word).compose(RxSchedulers.ioToMain())
                .subscribe(detail -> showWordCard(belongId, belongType, detail)
                    , throwable -> onSearchError(throwable));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbandonLearnEvent(AbandonLearnEvent event) {
        // A null event is ignored. Otherwise the word is abandoned for the event's plan, and the
        // result is discarded.
        if (event == null) {
            return;
        }
        WordUtils.abandonWord(event.planID(), event.word()).compose(RxSchedulers.ioToMain())
            .subscribe(success -> onAbandonSuccess(success)
                , throwable -> onAbandonError(throwable));
    }

    @Override
    public void onBackPressed() {
        // Sync only when the state changed on this screen. For example, hasLoaded false with
        // isMaster true means the word was newly mastered; if both are equal, nothing is sent.
        if (cardFragment != null && cardFragment.getLearnCache() != null
            && hasLoaded != cardFragment.getLearnCache().isMaster()) {
            LearnCache cache = cardFragment.getLearnCache();
            Observable observable;
            Consumer success;
            Consumer error;

            if (cache.isMaster()) {
                LifeWord word = new LifeWord(DictionaryHelper.toWord(cache.getLearnWord()));
                word.setAddTime(TimeUtils.getNowMillis());
                List lifeWordList = new LinkedList<LifeWord>();
                lifeWordList.add(word);
                // fromCallable returns true only after markMastered returns, so the remote upload
                // in the following map runs strictly after the local save. An exception from
                // either step goes to onSyncError.
                observable = Observable.fromCallable(() -> { LearnDataManager.markMastered(lifeWordList); return true; }).map(saved -> syncWordsIfSaved(lifeWordList, saved))
                    .compose(RxSchedulers.ioToMain());
                success = (Consumer<Boolean>) result -> onSyncSuccess(result);
                error = (Consumer<Throwable>) t -> onSyncError(t);
            } else {
                LifeWord lifeWord = new LifeWord(DictionaryHelper.toWord(cache.getLearnWord()));
                lifeWord.setAddTime(TimeUtils.getNowMillis());
                List lifeWordList = new LinkedList<LifeWord>();
                lifeWordList.add(lifeWord);
                // The word was stored on entry but is no longer mastered, so it is removed through
                // the cache manager. The result counts as success only for a non-null response
                // whose status is OK.
                observable = CollectCacheDataManager.getInstance().deleteMasterWords((List<LifeWord>) lifeWordList, false).map(response -> response != null && response.isStatusOK())
                    .compose(RxSchedulers.ioToMain());
                success = (Consumer<Boolean>) result -> onSaveSuccess(result);
                error = (Consumer<Throwable>) t -> onSaveError(t);
            }
            // The subscription is not stored, so it is not disposed with the activity and can
            // complete after the screen has closed.
            observable.subscribe(success, error);
        }
        // Back navigation proceeds at once whether or not a sync was started.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A launchFrom of 0, which is also the default when the extra is absent, means no stay
        // event is uploaded.
        if (launchFrom > 0) {
            LifeWordLibViewModel.uploadEvent(ZsParam.generateStayWord(word
                , ZsLogsActionEnum.ACTION_WORD_INFO.code
                , stayTime, launchFrom));
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Adds the span since the last onResume. Resume and pause alternate, so each visible span
        // is counted once.
        stayTime += TimeUtils.getNowMillis() - resumeTime;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = TimeUtils.getNowMillis();
    }
}
