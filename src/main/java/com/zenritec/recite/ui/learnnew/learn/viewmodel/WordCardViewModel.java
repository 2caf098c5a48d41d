/*
 * Gathers everything a word card shows: the word detail with its tab flags, extra meaning
 * examples, and mnemonic items from a video, an example video, remote mnemonics, inspirations and
 * a nebula entry. loadWordCard builds six observables, each of which either returns a value from
 * its own LruCache or calls the API and fills that cache. It joins them with combineLatest,
 * publishes the detail, extra info and merged list through LiveData, and drives a
 * MeaningCardNetStatusView. One subscription field holds the running load. It is disposed before
 * each new load and when the bound fragment is destroyed.
 */
package com.zenritec.recite.ui.learnnew.learn.viewmodel;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.api.ApiHolder;

import app.recite.model.WordPracticeRequest;
import app.recite.model.WordMeanGroup;
import app.recite.model.Phrase;
import app.recite.model.WordDetail;
import app.recite.model.MnemonicRequestParams;
import app.recite.model.WordExtraInfo;
import app.recite.model.WordMnemonicInfo;
import app.recite.model.WordResource;
import app.recite.model.Inspiration;

import io.reactivex.disposables.Disposable;

import app.review.model.PictureExampleList;

import app.wordbook.WordBookOverview;

import app.model2.MeaningCardTabEvent;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.TabItem;
import app.model2.WordDetailTab;
import app.model2.ExampleSentence2;
import app.model2.WordLearnData;
import app.model2.WordEntranceInfo;
import app.model2.SourceTag;
import app.model2.DicWordInfo;
import app.model2.WordQuestionStats;
import app.model2.WordTabSwitches;

import app.question.PlanWord;
import question.Word;

import app.base2.ApiResponse;

import app.analytics.TrackingHelper;

import io.reactivex.Observable;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.Triple;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordCardViewModel extends ViewModel {

    /**
     * Seeded with false in the constructor so observers get a value as soon as they observe.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Set by bindFragment. The destroy observer clears it only while it still points at the
     * fragment being destroyed.
     */
    public BaseFragment fragment;
    public List<TabItem> tabInfoList;
    /**
     * Runs on every bindFragment call with a non-null fragment. It is not cleared after running,
     * so a later bind runs it again.
     */
    public Runnable pendingAction;

    public WordCardViewModel() {
        loadingLiveData.setValue(false);
    }

    /**
     * No sizeOf override, so each entry counts as 1 and at most 11 details are kept. The key comes
     * from cacheKey, for example "apple_3".
     */
    public LruCache<String, WordDetail> wordResourceCache = new LruCache<String, WordDetail>(11);

    public MutableLiveData<WordDetail> wordResourceLiveData = new MutableLiveData<>();

    /**
     * The key is the word plus originId. originId is forced to "1" when the origin type is not
     * self or shared, so all such words share one entry per word.
     */
    public LruCache<Pair<String, String>, WordMnemonicInfo> mnemonicCache = new LruCache<Pair<String, String>, WordMnemonicInfo>(11);

    /**
     * The word travels with the merged list, so an observer can tell which word the items belong
     * to.
     */
    public MutableLiveData<Pair<PlanWord, List<MnemonicItem>>> mnemonicListLiveData = new MutableLiveData<>();

    /**
     * Can hold an empty list for an OK response that had no items. getInspirationItems therefore
     * tests the key with containsKey rather than a null check.
     */
    public LruCache<String, List<Inspiration>> inspirationCache = new LruCache<String, List<Inspiration>>(11);

    /**
     * Filled only from OK responses, keyed by the plain word.
     */
    public LruCache<String, WordExtraInfo> collinsCache = new LruCache<String, WordExtraInfo>(11);

    public MutableLiveData<Pair<String, WordExtraInfo>> collinsLiveData = new MutableLiveData<>();

    /**
     * Stores the whole OK response rather than its data, so a cache hit has the same shape as a
     * network result.
     */
    public LruCache<String, ApiResponse<TheatreVideoMnemonicInfo>> videoCache = new LruCache<String, ApiResponse<TheatreVideoMnemonicInfo>>(11);

    public MutableLiveData<MeaningCardTabEvent> wordStatusLiveData = new MutableLiveData<>();

	/**
	 * Stores the built item list, even when it is empty, so an empty list still counts as a hit.
	 */
	public LruCache<String, List<MnemonicItem>> nebulaCache = new LruCache<String, List<MnemonicItem>>(11);

    public MutableLiveData<Triple<Word, WordDetailTab, Boolean>> videoLiveData = new MutableLiveData<>();

    /**
     * Keyed by word only, not tagId. Filled as a side effect of getWordResource and read through
     * getCachedRealQuestion.
     */
    public LruCache<String, ApiResponse<WordQuestionStats>> realQuestionCache = new LruCache<String, ApiResponse<WordQuestionStats>>(11);

    public MutableLiveData<DicWordInfo> wordInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<SourceTag> tabLiveData = new MutableLiveData<>();

    /**
     * The current loadWordCard stream, replaced on each load.
     */
    public Disposable subscription;

    /**
     * Finds the word's book and uses its id only when the book type is 1 or 2. Any other case
     * gives an empty id, which skips the network. That path emits a local response with code -1
     * and no data, and the last map turns null data into Optional.empty.
     */
    public static Observable<Optional<WordExamInfo>> fetchExclusiveOptional(PlanWord mWord) {
        return WordUtils.loadWordBookAsync(mWord)
                .map(wordBookOverviewOptional -> {
                    String resId = "";
                    if (!wordBookOverviewOptional.isPresent()) {
                        return resId;
                    }
                    // A book of any type other than 1 or 2 is treated like a missing book.
                    if (wordBookOverviewOptional.get().getType() != 2
                            && wordBookOverviewOptional.get().getType() != 1) {
                        return resId;
                    }
                    return wordBookOverviewOptional.get().getId();
                }).flatMap(s -> {
                    if (TextUtils.isEmpty(s)) {
                        // A raw ApiResponse lets this branch fit the same flatMap return type as
                        // getExclusiveRes.
                        ApiResponse response = new ApiResponse();
                        response.setCode(-1);
                        return Observable.just(response);
                    }
                    return ApiHolder.getReciteApi().getExclusiveRes(s, mWord.getWord());
                }).compose(RxSchedulers.ioToMain())
                .map(response -> {
                    if (response.isStatusOK() && response.getData() != null) {
                        return Optional.of((WordExamInfo) response.getData());
                    }
                    return Optional.empty();
                });
    }

    /**
     * When offline, only the error view changes and the method returns: grey for a dictionary
     * entry, light otherwise. The previous subscription stays untouched in that case.
     */
    public void loadWordCard(LifecycleOwner lifecycleOwner, PlanWord word, MeaningCardNetStatusView errorView, boolean fromDic) {
        if (!NetworkUtils2.isConnected()) {
            LogUtil.error("WordCardViewModel netWork disConnect");
            if (fromDic) {
                errorView.showErrorGrey();
            } else {
                errorView.showErrorLight();
            }
            return;
        }
        // All six sources are built before the old subscription is disposed. A source whose cache
        // already holds the word becomes Observable.just and skips the network.
        Observable<ApiResponse<TheatreVideoMnemonicInfo>> video = getVideoDetail2(word.getWord());

        Observable<WordDetail> wordResource = getWordResource(word, word.getTagId());

        Observable<List<MnemonicItem>> partFromRemote = getMnemonicItems(word);

        Observable<List<MnemonicItem>> inspiration = getInspirationItems(word);

        Observable<WordExtraInfo> collins = getCollinsMeaning(word.getWord());

        Observable<List<MnemonicItem>> neoulaObs = getNebulaItems(word);

        // Disposing first stops a previous word's late results from overwriting the LiveData with
        // the wrong word.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // combineLatest calls the combiner only after every source has emitted once. Each source
        // emits a single value here, so the combiner runs once per load. An error in any one
        // source fails the whole card.
        subscription = Observable.combineLatest(video, wordResource, partFromRemote, inspiration, collins, neoulaObs,
                        (videoResponse, wordDetail, mnemonicFromRemotePart, mnemonicInspiration, wordExtraInfo, nebulaMnemonics) -> {
                            // The flag is set on the detail object itself. When that object came
                            // from wordResourceCache, the cached copy keeps the flag.
                            if (!CollectionUtils.isEmpty(wordExtraInfo.getMeanExampleList())) {
                                wordDetail.getTabDataPreview().showCollins = true;
                            }

                            wordResourceLiveData.setValue(wordDetail);

                            collinsLiveData.setValue(new Pair<>(word.getWord(), wordExtraInfo));

                            // Both video helpers insert at index 0, and the example video is added
                            // second, so it ends up first. With everything present the order is:
                            // example video (14), theatre video (15), remote mnemonics,
                            // inspirations, nebula.
                            List<MnemonicItem> mergeItem = new ArrayList<>();

                            if (videoResponse.getData() != null) {
                                addVideoItem(word, videoResponse.getData(), mergeItem);
                            }

                            addWordExampleVideo(word, wordDetail.getWordExampleVideoResource(), mergeItem);

                            // The inspiration and nebula lists are always non-null from their
                            // maps, so only the remote part is checked.
                            if (!CollectionUtils.isEmpty(mnemonicFromRemotePart)) {
                                mergeItem.addAll(mnemonicFromRemotePart);
                            }

                            mergeItem.addAll(mnemonicInspiration);

                            mergeItem.addAll(nebulaMnemonics);

                            mnemonicListLiveData.setValue(Pair.create(word, mergeItem));
                            return mergeItem;
                        })
                .doOnSubscribe(d -> {
                    if (!NightModeUtils.getInstance().isNightModeEnabled()) {
                        errorView.showLoadingWhite();
                    } else {
                        errorView.showLoadingDark();
                    }
                })
                .doOnError(throwable -> {
                    if (!NightModeUtils.getInstance().isNightModeEnabled()) {
                        errorView.showErrorGrey();
                    } else {
                        errorView.showErrorLight();
                    }
                })
                .subscribe(new NetStatusRefresher(errorView), Throwable::printStackTrace);
    }

    /**
     * On a cache hit, the stored detail is returned directly and the real-question request is
     * skipped. Otherwise the detail request and page 1 of the real-question list (20 per page) run
     * together. The second response only sets a tab flag and fills realQuestionCache. The detail
     * response passes through unchanged, even when its status is not OK.
     */
    public Observable<WordDetail> getWordResource(PlanWord mWord, int tagId) {
        WordDetail wordResource = wordResourceCache.get(cacheKey(mWord.getWord(), tagId));
        if (wordResource != null) {
            return Observable.just(wordResource);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tagId", tagId);
        params.put("word", mWord.getWord());
        // The timer starts when the observable is built, so the measured time also covers any
        // delay before subscription.
        long start = TimeUtils.getNowMillis();

        Map<String, Object> params2 = new HashMap<>();
        params2.put("word", mWord.getWord());
        params2.put("pageNo", 1);
        params2.put("pageSize", 20);

        return Observable.combineLatest(
                ApiHolder.getReciteApi().getWordResources(params).compose(RxSchedulers.ioToMain()),
                ApiHolder.getReciteApi().getRealQuestionList(params2).compose(RxSchedulers.ioToMain()),
                new BiFunction<ApiResponse<WordDetail>, ApiResponse<WordQuestionStats>, ApiResponse<WordDetail>>() {
                    @Override
                    public ApiResponse<WordDetail> apply(ApiResponse<WordDetail> resResponse, ApiResponse<WordQuestionStats> realResponse) throws Exception {
                        if (resResponse.isStatusOK()) {
                            // Relies on an OK response carrying non-null data and a non-null tab
                            // preview.
                            WordTabSwitches tabInfo = resResponse.getData().getTabDataPreview();
                            if (realResponse.isStatusOK() && realResponse.getData() != null) {
                                // A word with, for example, 3 occurrences turns the tab on. A
                                // count of 0 leaves the flag as the server sent it.
                                if (realResponse.getData().getOccurrencesCount() > 0) {
                                    tabInfo.showRealQuestion = true; //显示真题tag
                                }
                                realQuestionCache.put(mWord.getWord(), realResponse);
                            }
                        }
                        return resResponse;
                    }
                })
                .doOnNext(response -> {
                    if (response.isStatusOK()) {
                        WordDetail data = response.getData();
                        if (data != null) {
                            // The meaning examples are wrapped only when non-empty. Each group's
                            // getExamples must be non-null, since unmodifiableList rejects null.
                            if (!CollectionUtils.isEmpty(data.getMeanExamples())) {
                                data.setMeanExamples(Collections.unmodifiableList(data.getMeanExamples()));
                                for (WordMeanGroup item : data.getMeanExamples()) {
                                    item.setExamples(Collections.unmodifiableList(item.getExamples()));
                                }
                            }
                            // Phrases get the same treatment as the meaning examples, and each
                            // phrase's getItems must be non-null.
                            if (data.getWordPhrasesV2() != null) {
                                List<Phrase> phrase_list = data.getWordPhrasesV2().getPhrases();
                                if (!CollectionUtils.isEmpty(phrase_list)) {
                                    data.getWordPhrasesV2().setPhrases(Collections.unmodifiableList(phrase_list));
                                    for (Phrase item : phrase_list) {
                                        item.setItems(Collections.unmodifiableList(item.getItems()));
                                    }
                                }
                            }
                            // The key uses the word from the response, not mWord. A lookup with
                            // the requested word hits only when the two strings match exactly.
                            wordResourceCache.put(cacheKey(data.getWord(), tagId), data);
                        }
                    }

                    // A request over 2000 ms tags the monitor with the word. Faster ones leave no
                    // trace.
                    long duration = TimeUtils.getNowMillis() - start;
                    if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
                        NetMonitorManager.getInstance().setTag("loadRemoteWordResource request time > 2000 " + mWord.getWord());
                    }
                })
                .map(ApiResponse::getData);
    }

    /**
     * Joins word and tag id with an underscore, for example ("apple", 3) gives "apple_3". Reads
     * and writes both use this key.
     */
    public static String cacheKey(String word, int tagId) {
        return word + "_" + tagId;
    }

    /**
     * Chooses the originId for both the request and the cache key, then either maps a cached entry
     * or fetches and caches a fresh one. Every path ends in a list of mnemonic items for the word.
     */
    public Observable<List<MnemonicItem>> getMnemonicItems(PlanWord mWord) {
        String word = mWord.getWord();
        int originType = mWord.getOrigin_type();
        String originId = mWord.getOrigin_id();
        if (!ConfigConstants.BelongTypes.isSelfOrShared(originType)) {
            originId = "1";
        }
        WordMnemonicInfo mnemonicFromCache = mnemonicCache.get(new Pair<>(word, originId));
        if (mnemonicFromCache != null) {
            return Observable.just(mnemonicFromCache).map(new WordCardFunction(mWord));
        }

        long start = TimeUtils.getNowMillis();
        // originId is reassigned above, so it is not effectively final. The lambda needs this
        // copy.
        String originIdFinal = originId;
        return ApiHolder.getReciteApi().getMnemonics(MnemonicRequestParams.instance(word, originId, 0, originType))
                .compose(RxSchedulers.ioToMain())
                .map(response -> {
                    WordMnemonicInfo mnemonicFromRomote = response.getData();
                    if (response.isStatusOK()) {
                        if (mnemonicFromRomote != null) {
                            WordMnemonicInfo.MnemonicsGroup mnemonic = mnemonicFromRomote.getMnemonics();
                            if (mnemonic != null) {
                                // Guarantees picMnemonics has at least one entry: an empty list
                                // gets a placeholder with likeState 2. buildMnemonicItems can then
                                // always read index 0.
                                if (mnemonic.picMnemonics == null) {
                                    mnemonic.picMnemonics = new ArrayList<>();
                                }
                                if (mnemonic.picMnemonics.size() == 0) {
                                    WordMnemonicInfo.PicMnemonic ph = new WordMnemonicInfo.PicMnemonic();
                                    ph.likeSummary = new WordMnemonicInfo.LikeSummary();
                                    ph.likeSummary.likeState = 2;
                                    mnemonic.picMnemonics.add(ph);
                                }
                            }
                            // Caches under the response's word with the adjusted originId. The
                            // mnemonic list is not made unmodifiable, so later changes to it stay
                            // in the cache.
                            mnemonicCache.put(new Pair<>(mnemonicFromRomote.getWord(), originIdFinal), mnemonicFromRomote);
                        }
                    }
                    long duration = TimeUtils.getNowMillis() - start;
                    if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
                        NetMonitorManager.getInstance().setTag("loadRemotePartMnemonic request time > 2000 " + mWord.getWord());
                    }
                    // Runs even when the status is not OK. Null data then yields an empty list.
                    return buildMnemonicItems(mnemonicFromRomote, mWord);
                });
    }

    /**
     * Builds at most two items. A type 13 item comes from the legitimacy mnemonic when any of its
     * five lists has content. A type 10 picture item comes when the word has a picture URL. Like
     * state defaults to 2 and both counts to 0 when no like summary exists.
     */
    public static List<MnemonicItem> buildMnemonicItems(WordMnemonicInfo mnemonicFromRomote, PlanWord mWord) {
        List<MnemonicItem> data = new ArrayList<>();
        if (mnemonicFromRomote == null) {
            return data;
        }

        WordMnemonicInfo.MnemonicsGroup mnemonics = mnemonicFromRomote.getMnemonics();
        int likeState = 2;
        int likeCount = 0;
        int unlikeCount = 0;
        if (mnemonics != null
                && mnemonics.legitimacyMnemonics != null
                && !isMnemonicEmpty(mnemonics.legitimacyMnemonics)) {
            WordMnemonicInfo.LikeSummary likeSummary = mnemonics.legitimacyMnemonics.likeSummary;
            if (likeSummary != null) {
                likeState = likeSummary.likeState;
                likeCount = likeSummary.likeUpCount;
                unlikeCount = likeSummary.likeDownCount;
            }
            MnemonicItem.Builder itemLegit =
                    MnemonicItem.createBuilder().type(13)
                            .mnemonicInfo(CollectionUtils.isEmpty(mnemonics.legitimacyMnemonics.derivationStory) ? "" : mnemonics.legitimacyMnemonics.derivationStory.get(0))
                            .basicWordInfo(mWord).setOriginState(likeState)
                            .setLikeCount(likeCount)
                            .setUnlikeCount(unlikeCount)
                            .setMnemonicBean(mnemonics.legitimacyMnemonics)
                            .setContentId(String.valueOf(mnemonics.legitimacyMnemonics.id));

            data.add(itemLegit.build());
        }

        // The picture item is added even when getPictureExample returns null. It then carries an
        // empty ExampleSentence2.
        if (!TextUtils.isEmpty(WordUtils.getPictureUrl(mWord))) {
            MnemonicItem.Builder item = MnemonicItem.createBuilder();
            PictureExampleList.PictureExample pictureExample = WordUtils.getPictureExample(mWord);
            ExampleSentence2 sentence = new ExampleSentence2();
            if (pictureExample != null) {
                sentence.setPicUrl(pictureExample.getPictureUrl());
                sentence.setEnExample(pictureExample.getFixedExampleEnLabel());
                sentence.setCnExample(pictureExample.getExampleCn());
                item.mnemonicInfo(sentence);
            }
            item.type(10).mnemonicInfo(sentence).basicWordInfo(mWord);

            // Like data and content id come from the first picture mnemonic, which may be the
            // placeholder added in getMnemonicItems.
            if (mnemonics != null && !CollectionUtils.isEmpty(mnemonics.picMnemonics)) {
                int likeCountPic = 0;
                int unlikeCountPic = 0;
                int likeStatePic = 2;
                if (mnemonics.picMnemonics.get(0).likeSummary != null) {
                    likeCountPic = mnemonics.picMnemonics.get(0).likeSummary.likeUpCount;
                    unlikeCountPic = mnemonics.picMnemonics.get(0).likeSummary.likeDownCount;
                    likeStatePic = mnemonics.picMnemonics.get(0).likeSummary.likeState;
                }
                item.setOriginState(likeStatePic)
                        .setLikeCount(likeCountPic)
                        .setUnlikeCount(unlikeCountPic)
                        .setMnemonicBean(mnemonics.picMnemonics.get(0))
                        .setContentId(String.valueOf(mnemonics.picMnemonics.get(0).id));
            }
            data.add(item.build());
            Map<String, String> propertyValues = new HashMap<>();
            propertyValues.put("expoSpot", "learn");
            // Sends the picture-shown event each time a picture item is built, including rebuilds
            // from cached data.
            TrackingHelper.uploadEvent3("study_photo_show");
        }
        return data;
    }

    /**
     * True only when all five lists are empty. legit must be non-null.
     */
    public static boolean isMnemonicEmpty(WordMnemonicInfo.LegitimacyMnemonic legit) {
        return CollectionUtils.isEmpty(legit.prefix) && CollectionUtils.isEmpty(legit.root) && CollectionUtils.isEmpty(legit.suffix)
                && CollectionUtils.isEmpty(legit.wordOrigin) && CollectionUtils.isEmpty(legit.derivationStory);
    }

    /**
     * On a cache hit, the stored list is filtered again. On a miss, page 1 with up to 10 entries
     * is fetched. Only entries with audit status 1 become type 11 items. Entries flagged invalid
     * still produce an item, but without content.
     */
    public Observable<List<MnemonicItem>> getInspirationItems(PlanWord mWord) {
        Map<String, Object> params = WordPracticeRequest.newInstance(4, mWord.getWord(), 1, 10);
        long start = TimeUtils.getNowMillis();
        // snapshot returns a copy of the whole map. The check is by key so that a cached empty
        // list still counts as a hit.
        if (inspirationCache.snapshot().containsKey(mWord.getWord())) {
            return Observable.fromArray(inspirationCache.get(mWord.getWord())).map(inspirationPraticeListResponse -> {
                List<MnemonicItem> data = new ArrayList<>();
                for (Inspiration item : inspirationPraticeListResponse) {
                    if (item.getAuditStatus() != 1) {
                        continue;
                    }
                    MnemonicItem.Builder itemInspiration = MnemonicItem.createBuilder().type(11).basicWordInfo(mWord);
                    if (!item.isInvalidValue()) {
                        itemInspiration.mnemonicInfo(item);
                    }
                    data.add(itemInspiration.build());
                }
                // On this cached path the measured time only covers the local mapping.
                long duration = TimeUtils.getNowMillis() - start;
                if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
                    NetMonitorManager.getInstance().setTag("loadInspiration request time > 2000 " + mWord.getWord());
                }
                return data;
            });
        }
        return ApiHolder.getReciteApi().loadInspirationList(params)
                .compose(RxSchedulers.ioToMain())
                .map(inspirationPraticeListResponse -> {
                    List<MnemonicItem> data = new ArrayList<>();
                    // A non-OK response caches nothing, so the next load retries. An OK response
                    // with no items caches an empty list, so the next load skips the request.
                    if (inspirationPraticeListResponse.isStatusOK()) {
                        List<Inspiration> list = inspirationPraticeListResponse.getData() != null
                                ? inspirationPraticeListResponse.getData().getInspirationList() : null;
                        if (inspirationPraticeListResponse.getData() != null && !CollectionUtils.isEmpty(list)) {
                            // The unfiltered list is cached, and the audit filter runs again on
                            // each cache read.
                            inspirationCache.put(mWord.getWord(), list);
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getAuditStatus() != 1) {
                                    continue;
                                }
                                MnemonicItem.Builder itemInspiration = MnemonicItem.createBuilder().type(11).basicWordInfo(mWord);
                                if (!list.get(i).isInvalidValue()) {
                                    itemInspiration.mnemonicInfo(list.get(i));
                                }
                                data.add(itemInspiration.build());
                            }
                        } else {
                            inspirationCache.put(mWord.getWord(), new ArrayList<>());
                        }
                    }
                    return data;
                });
    }

    /**
     * A cache hit returns the stored info. Otherwise only OK responses are cached. Missing data
     * becomes an empty WordExtraInfo, so loadWordCard can always call getMeanExampleList.
     */
    public Observable<WordExtraInfo> getCollinsMeaning(String word) {
        WordExtraInfo extraInfo = collinsCache.get(word);
        if (extraInfo != null) {
            return Observable.just(extraInfo);
        }
        long start = TimeUtils.getNowMillis();
        return ApiHolder.getReciteApi().getCollinsWordMeaningAndExample(word)
                .compose(RxSchedulers.ioToMain())
                .doOnNext(response -> {
                    if (response.isStatusOK()) {
                        collinsCache.put(word, response.getData());
                    }
                    long duration = TimeUtils.getNowMillis() - start;
                    if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
                        NetMonitorManager.getInstance().setTag("loadCollinsMeaningAndExamples request time > 2000 " + word);
                    }
                })
                .map(response -> response.getData() != null ? response.getData() : new WordExtraInfo());
    }

	/**
	 * Produces at most one item, type 17, when the response has a non-empty nebula URL. The result
	 * is cached even when empty or when the status is not OK. A failed or empty lookup is
	 * therefore not retried until that entry is evicted.
	 */
	public final Observable<List<MnemonicItem>> getNebulaItems(PlanWord mWord) {
		if (nebulaCache.get(mWord.getWord()) != null) {
			return Observable.just(nebulaCache.get(mWord.getWord()));
		}
		long startTime = TimeUtils.getNowMillis();
		return ApiHolder.getReciteApi().getNebulaContent(mWord.getWord())
				.compose(RxSchedulers.ioToMain()).map(new Function<ApiResponse<WordEntranceInfo>, List<MnemonicItem>>() {
					@Override
					public List<MnemonicItem> apply(@NonNull ApiResponse<WordEntranceInfo> nebulaModelNetResponseBean) throws Exception {
						List<MnemonicItem> data = new ArrayList<>();
						if (nebulaModelNetResponseBean != null && nebulaModelNetResponseBean.isStatusOK()) {
							WordEntranceInfo nebulaData = nebulaModelNetResponseBean.getData();
							if (nebulaData != null && !TextUtils.isEmpty(nebulaData.getWordNebulaUrl())) {
								MnemonicItem.Builder item = MnemonicItem.createBuilder()
										.type(17).basicWordInfo(mWord);
								item.mnemonicInfo(nebulaData);
								data.add(item.build());
							}
						}
						long duration = TimeUtils.getNowMillis() - startTime;
						if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
							NetMonitorManager.getInstance().setTag("loadNebulaContent request time > 2000 " + mWord.getWord());
						}
						nebulaCache.put(mWord.getWord(), data);
						return data;
					}
				});
	}

    /**
     * The request params are built before the cache check. Only OK responses are cached. The
     * timing map sits before ioToMain, unlike the other loaders.
     */
    public Observable<ApiResponse<TheatreVideoMnemonicInfo>> getVideoDetail2(String word) {
        long startTime = TimeUtils.getNowMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("type", 1);
        if (videoCache.get(word) != null) {
            return Observable.just(videoCache.get(word));
        }
        return ApiHolder.getReciteApi().getVideoDetail(params)
                .map(response -> {
                    if (response.isStatusOK()) {
                        videoCache.put(word, response);
                    }
                    long duration = TimeUtils.getNowMillis() - startTime;
                    if (duration > 2 * DateUtils.SECOND_IN_MILLIS) {
                        NetMonitorManager.getInstance().setTag("loadTheatreWordVideo request time > 2000 " + word);
                    }
                    return response;
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Adds nothing unless the resource has a non-empty scene tip URL. Otherwise the item is
     * inserted at the head of data, wrapping a WordLearnData of type 2.
     */
    public void addWordExampleVideo(PlanWord mWord, WordResource wordExampleVideoResource, List<MnemonicItem> data) {
        if (wordExampleVideoResource != null
                && !TextUtils.isEmpty(wordExampleVideoResource.getSceneTipUrl())) {
            WordLearnData learnData = new WordLearnData();
            learnData.setWordExampleVideoResource(wordExampleVideoResource);
            learnData.setType(2);
            learnData.setBaseWord(mWord);
            MnemonicItem voiceItem = MnemonicItem.createBuilder().type(14).mnemonicInfo(learnData).build();
            data.add(0, voiceItem);
        }
    }

    /**
     * Inserts a type 15 item at the head of data when the video has a non-empty URL. A later head
     * insert pushes it down one place.
     */
    public final void addVideoItem(PlanWord mWord, TheatreVideoMnemonicInfo value, List<MnemonicItem> data) {
        if (value != null
                && !TextUtils.isEmpty(value.getUrl())) {
            MnemonicItem videoItem = MnemonicItem.createBuilder().type(15).mnemonicInfo(value).build();
            data.add(0, videoItem);
        }
    }

    /**
     * Empties the six content caches. realQuestionCache is left as it is.
     */
    @Override
    public void onCleared() {
        wordResourceCache.evictAll();
        mnemonicCache.evictAll();
        inspirationCache.evictAll();
        collinsCache.evictAll();
        videoCache.evictAll();
		nebulaCache.evictAll();
    }

    /**
     * Accepts null, which just drops the reference. Each non-null call adds a new lifecycle
     * observer. On ON_DESTROY, that observer disposes the shared subscription. It clears the field
     * only if the destroyed owner is still the bound fragment, so an old fragment's destroy cannot
     * unbind a newer one. pendingAction then runs at once, inside this call.
     */
    public void bindFragment(BaseFragment fragment) {
        this.fragment = fragment;
        if (fragment != null) {
            this.fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                        if (WordCardViewModel.this.fragment == source) {
                            WordCardViewModel.this.fragment = null;
                        }
                    }
                }
            });

            if (pendingAction != null) {
                pendingAction.run();
            }
        }
    }

    // Display label for an example type code
    public static String getTypeLabel(int nType) {
        // Codes 2, 5, 7 and 11 each have their own label. Any other code, 0 or negative included,
        // gets the default label.
        switch (nType) {
            case 2:
                return "\u82f1\u6587\u91ca\u4e49";
            case 5:
                return "\u4e07\u8bcd\u738b\u77ed\u4f8b\u53e5";
            case 7:
                return "\u771f\u9898\u4f8b\u53e5";
            case 11:
                return "\u8bcd\u5178\u4f8b\u53e5";
            default:
                return "\u5355\u8bcd";
        }
    }

    public void setTabInfoList(List<TabItem> tabInfoList) {
        this.tabInfoList = tabInfoList;
    }

    public List<TabItem> getTabInfoList() {
        return tabInfoList;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    /**
     * Uses the same key as getWordResource, so the word must match the one the response carried.
     */
    public WordDetail getCachedWordResource(String word, int tagId) {
        return wordResourceCache.get(cacheKey(word, tagId));
    }

    /**
     * Returns null until getWordResource has seen an OK real-question response with data for this
     * word.
     */
    public ApiResponse<WordQuestionStats> getCachedRealQuestion(String word) {
        return realQuestionCache.get(word);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setWordInfo(DicWordInfo wordInfoBean) {
        wordInfoLiveData.setValue(wordInfoBean);
    }
}
