/*
 * Collects everything one word card needs from several remote endpoints: word resources with
 * real-question stats, mnemonics, inspirations, Collins meanings, a video and nebula content. It
 * keeps each result in a small LruCache keyed by the word, and publishes the merged result through
 * LiveData. Most loaders return a cached value through Observable.just on a hit; otherwise they
 * send a request observed on the main thread via RxSchedulers.ioToMain, cache the data on success
 * and tag NetMonitorManager when the request took over 2000 ms. loadWordCard joins six of these
 * loaders with combineLatest and pushes the combined card to LiveData, while prefetchAll
 * subscribes to the same loaders only to fill the caches ahead of time. attachFragment ties the
 * main subscription to a fragment's lifecycle and runs work deferred through runWhenReady, and
 * onCleared disposes subscriptions and empties the caches.
 */
package com.zenritec.recite.ui.video.learn.viewmodel;

import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenritec.recite.base.BaseFragment;
import app.review.model.PictureExampleList;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import app.api.ApiHolder;
import app.recite.model.WordExtraInfo;
import app.recite.model.Inspiration;
import app.recite.model.WordPracticeRequest;
import app.recite.model.WordMeanGroup;
import app.recite.model.WordMnemonicInfo;
import app.recite.model.MnemonicRequestParams;
import app.recite.model.WordResource;
import app.recite.model.WordDetail;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learnnew.bean.WordResourceInfo;
import app.lifecycle.AutoDisposeUtils;
import callback.ValueCallback2;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import app.model2.WordLearnData;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import app.model2.TabItem;
import app.model2.ExampleSentence2;
import app.model2.WordEntranceInfo;
import app.model2.WordQuestionStats;
import app.model2.WordTabSwitches;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.SourceTag;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.netlib.bean.NetResponseBean;
import app.base2.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class WordCardViewModel extends ViewModel {
    /**
     * Keyed by buildCacheKey(word, tagId), for example "apple_3"; like every cache here it holds
     * at most 11 entries and drops the least recently used one when full.
     */
    private LruCache<String, WordDetail> wordResourceCache = new LruCache<>(11);
    /**
     * Keyed by a Pair of the word and the origin id string from loadMnemonics; Pair compares both
     * members by equals, so a freshly built Pair finds an existing entry.
     */
    private LruCache<Pair<String, String>, WordMnemonicInfo> mnemonicCache = new LruCache<>(11);
    /**
     * An empty list stored here means the word was fetched with no inspirations, and
     * loadInspirations treats that as a hit because it checks the snapshot's keys rather than the
     * value.
     */
    public LruCache<String, List<Inspiration>> inspirationCache = new LruCache<>(11);
    private LruCache<String, WordExtraInfo> collinsCache = new LruCache<>(11);
    /**
     * Holds the whole converted response, cached only when it reported OK.
     */
    private LruCache<String, NetResponseBean<VideoDetail>> videoCache = new LruCache<>(11);
    /**
     * Filled by loadNebulaMnemonics whatever the response status, so an empty list is also a hit.
     */
    private LruCache<String, List<MnemonicItem>> mnemonicListCache = new LruCache<>(11);
    /**
     * Written by loadWordResource as a side result and read back through getRealQuestion.
     */
    private LruCache<String, ApiResponse<WordQuestionStats>> realQuestionCache = new LruCache<>(11);
    /**
     * wordResourceLiveData, collinsLiveData and wordCardLiveData are set together from
     * loadWordCard's combiner, so they describe the same word.
     */
    public MutableLiveData<WordDetail> wordResourceLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<BaseWord, List<MnemonicItem>>> wordCardLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<String, WordExtraInfo>> collinsLiveData = new MutableLiveData<>();
    public MutableLiveData<MeaningCardCache> tabLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Only setTip writes this in this class.
     */
    public MutableLiveData<WordCardData> tipLiveData = new MutableLiveData<>();
    public MutableLiveData<SourceTag> bannerLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> learnMode = new MutableLiveData<>();
    private List<TabItem> cardItems;
    /**
     * Subscription of the latest loadWordCard; it is disposed when a new card loads, when the
     * attached fragment is destroyed and in onCleared.
     */
    private Disposable mainDisposable;
    /**
     * Set by attachFragment and reset to null on that same fragment's ON_DESTROY; runWhenReady
     * uses it to decide between running now and deferring.
     */
    private BaseFragment fragment;
    /**
     * Only one task is kept; attachFragment runs it without clearing it, so each later attach with
     * a non-null fragment runs it again.
     */
    Runnable pendingTask;
    private String currentWord;
    /**
     * The batch started by prefetchAll; each new prefetch disposes the previous batch first.
     */
    private CompositeDisposable requestDisposables;

    public WordCardViewModel() {
        // setValue must run on the main thread, so the ViewModel has to be created there;
        // observers see false before any load.
        loadingLiveData.setValue(false);
    }

    /**
     * Resolves the word's book through WordUtils.loadWordBookAsync, looks up the exclusive
     * resource only for books of type 1 or 2, and ends as an Optional that is empty in every other
     * case.
     */
    public static Observable<Optional<WordExamInfo>> loadExclusiveMnemonic(BaseWord word) {
        return WordUtils.loadWordBookAsync(GsonUtils.convert(PlanWord.class, word)).map(optionalCedictBook -> {
                    if (!optionalCedictBook.isPresent()) {
                        // An empty id here makes the flatMap skip the request.
                        return "";
                    }
                    if (optionalCedictBook.get().getType() == 2 || optionalCedictBook.get().getType() == 1) {
                        return optionalCedictBook.get().getId();
                    }
                    return "";
                }).flatMap(resId -> {
                    // The synthetic response has code -1 and no data set here, so the last map
                    // turns it into Optional.empty.
                    if (TextUtils.isEmpty(resId)) {
                        ApiResponse<WordExamInfo> responseBean = new ApiResponse<>();
                        responseBean.setCode(-1);
                        return Observable.just(responseBean);
                    }
                    return ApiHolder.getReciteApi().getExclusiveRes(resId, word.getWord());
                })
                .compose(RxSchedulers.ioToMain())
                .map(r -> {
                    // Data is exposed only when the status is OK and the data is non-null;
                    // anything else becomes empty.
                    if (r.isStatusOK() && r.getData() != null) {
                        return Optional.of(r.getData());
                    }
                    return Optional.empty();
                });
    }

    /**
     * Gives at most one item, of type 17, built when the response is OK and carries a non-empty
     * nebula url; any other response yields an empty list.
     */
    private Observable<List<MnemonicItem>> loadNebulaMnemonics(BaseWord word) {
        if (mnemonicListCache.get(word.getWord()) != null) {
            return Observable.just(mnemonicListCache.get(word.getWord()));
        }
        long start = TimeUtils.getNowMillis();
        return ApiHolder.getReciteApi().getNebulaContent(word.getWord())
                .compose(RxSchedulers.ioToMain())
                .map(new Function<ApiResponse<WordEntranceInfo>, List<MnemonicItem>>() {
                    @Override
                    public List<MnemonicItem> apply(@NonNull ApiResponse<WordEntranceInfo> r) throws Exception {
                        final List<MnemonicItem> res = new ArrayList<>();
                        if (r != null && r.isStatusOK()) {
                            WordEntranceInfo data = r.getData();
                            if (data != null && !TextUtils.isEmpty(data.getWordNebulaUrl())) {
                                MnemonicItem.Builder builder = MnemonicItem.createBuilder().type(17).basicWordInfo(GsonUtils.convert(PlanWord.class, word));
                                builder.mnemonicInfo(data);
                                res.add(builder.build());
                            }
                        }
                        // The elapsed time includes the request and is checked once the response
                        // arrives on the main thread.
                        if (TimeUtils.getNowMillis() - start > 2000L) {
                            NetMonitorManager.getInstance().setTag(new StringBuilder().append("loadNebulaContent request time > 2000 ").append(word.getWord()).toString());
                        }
                        // The result is cached whatever the status, so a failed response stores an
                        // empty list and later calls reuse it until it is evicted.
                        mnemonicListCache.put(word.getWord(), res);
                        return res;
                    }
                });
    }

    /**
     * Adds the video as a type 15 item at index 0 only when the detail has a url; loadWordCard
     * then calls addExampleVideo, which also inserts at 0, so the example video ends up ahead of
     * this one.
     */
    private void addVideoMnemonic(BaseWord word, VideoDetail videoDetail, List<MnemonicItem> items) {
        if (videoDetail == null || TextUtils.isEmpty(videoDetail.getUrl())) {
            return;
        }
        MnemonicItem.Builder builder = MnemonicItem.createBuilder().type(15).mnemonicInfo(videoDetail);
        items.add(0, builder.build());
    }

    /**
     * True only when all five lists count as empty under CollectionUtils.isEmpty; one non-empty
     * list keeps the legitimacy item.
     */
    private static boolean isMnemonicEmpty(WordMnemonicInfo.LegitimacyMnemonic etymology) {
        return CollectionUtils.isEmpty(etymology.prefix) && CollectionUtils.isEmpty(etymology.root) && CollectionUtils.isEmpty(etymology.suffix) && CollectionUtils.isEmpty(etymology.wordOrigin) && CollectionUtils.isEmpty(etymology.derivationStory);
    }

    /**
     * Turns a mnemonic bean into at most two items, in order: the legitimacy item (type 13) and
     * the picture item (type 10). A null bean gives an empty list, skipping the picture item even
     * when the word has a picture url.
     */
    private static List<MnemonicItem> buildMnemonicItems(WordMnemonicInfo mnemonicBean, BaseWord word) {
        List<MnemonicItem> mnemonicItems = new ArrayList<>();
        if (mnemonicBean == null) {
            return mnemonicItems;
        }

        WordMnemonicInfo.MnemonicsGroup mnemonics = mnemonicBean.getMnemonics();
        if (mnemonics != null) {
            if (mnemonics.legitimacyMnemonics != null && !isMnemonicEmpty(mnemonics.legitimacyMnemonics)) {
                // Defaults of like state 2 with zero counts stand when the server sends no like
                // summary; loadMnemonics gives its placeholder picture entry the same state 2.
                int likState = 2;
                int likeCount = 0;
                int unlikeCount = 0;
                if (mnemonics.legitimacyMnemonics.likeSummary != null) {
                    likState = mnemonics.legitimacyMnemonics.likeSummary.likeState;
                    likeCount = mnemonics.legitimacyMnemonics.likeSummary.likeUpCount;
                    unlikeCount = mnemonics.legitimacyMnemonics.likeSummary.likeDownCount;
                }
                // The item's text is the first derivation story, or "" when the list is empty; the
                // whole legitimacy bean travels along for loadMnemonicItems to convert.
                MnemonicItem.Builder builder = MnemonicItem.createBuilder().type(13)
                        .mnemonicInfo(CollectionUtils.isEmpty(mnemonics.legitimacyMnemonics.derivationStory) ? "" : mnemonics.legitimacyMnemonics.derivationStory.get(0))
                        .basicWordInfo(GsonUtils.convert(PlanWord.class, word)).setOriginState(likState)
                        .setLikeCount(likeCount).setUnlikeCount(unlikeCount)
                        .setMnemonicBean(mnemonics.legitimacyMnemonics)
                        .setContentId(String.valueOf(mnemonics.legitimacyMnemonics.id));

                mnemonicItems.add(builder.build());
            }
        }
        // for mnemonic pictures
        if (!TextUtils.isEmpty(WordUtils.getPictureUrl(GsonUtils.convert(PlanWord.class, word)))) {
            MnemonicItem.Builder builder = MnemonicItem.createBuilder();
            PictureExampleList.PictureExample example2 = WordUtils.getPictureExample(GsonUtils.convert(PlanWord.class, word));
            ExampleSentence2 mnemonicInfo = new ExampleSentence2();
            // With no picture example the ExampleSentence2 stays blank but is still attached at
            // the next step.
            if (example2 != null) {
                mnemonicInfo.setPicUrl(example2.getPictureUrl());
                mnemonicInfo.setEnExample(example2.getFixedExampleEnLabel());
                mnemonicInfo.setCnExample(example2.getExampleCn());
                builder.mnemonicInfo(mnemonicInfo);
            }
            builder.type(10).mnemonicInfo(mnemonicInfo).basicWordInfo(GsonUtils.convert(PlanWord.class, word));
            int likeUpCount = 0;
            int likeDownCount = 0;
            int likeState = 2;
            // Like data and content id come from the first picture mnemonic; on a fresh fetch
            // loadMnemonics has made sure at least a placeholder entry exists.
            if (mnemonics != null && !CollectionUtils.isEmpty(mnemonics.picMnemonics)) {
                if (mnemonics.picMnemonics.get(0).likeSummary != null) {
                    likeUpCount = mnemonics.picMnemonics.get(0).likeSummary.likeUpCount;
                    likeDownCount = mnemonics.picMnemonics.get(0).likeSummary.likeDownCount;
                    likeState = mnemonics.picMnemonics.get(0).likeSummary.likeState;
                }
                builder.setOriginState(likeState).setLikeCount(likeUpCount)
                        .setUnlikeCount(likeDownCount)
                        .setMnemonicBean(mnemonics.picMnemonics.get(0))
                        .setContentId(String.valueOf(mnemonics.picMnemonics.get(0).id));
            }
            mnemonicItems.add(builder.build());
            Map<String, String> map = new HashMap<>();
            map.put("expoSpot", "learn");
            // Because cache hits in loadMnemonics rebuild the items, this show event is tracked
            // again on every build, not once per fetch.
            TrackingHelper.trackEvent("study_photo_show");
        }

        return mnemonicItems;
    }

    /**
     * Joins word and tag with an underscore, for example "apple" with tag 3 gives "apple_3".
     */
    private static String buildCacheKey(String word, int tagId) {
        return word + "_" + tagId;
    }

    /**
     * Emits the cached Collins data on a hit; otherwise it requests it and caches the data only
     * when the status is OK.
     */
    public Observable<WordExtraInfo> loadCollinsMeaning(String word) {
        WordExtraInfo cache = collinsCache.get(word);
        if (cache != null) {
            return Observable.just(cache);
        }
        long requestStartTime = TimeUtils.getNowMillis();
        return ApiHolder.getReciteApi().getCollinsWordMeaningAndExample(word)
                .compose(RxSchedulers.ioToMain())
                .doOnNext(bean -> {
                    if (bean.isStatusOK()) {
                        collinsCache.put(word, bean.getData());
                    }
                    // A request slower than 2000 ms is tagged with the word for network
                    // monitoring.
                    if (TimeUtils.getNowMillis() - requestStartTime > 2000) {
                        NetMonitorManager.getInstance().setTag("loadCollinsMeaningAndExamples request time > 2000 " + word);
                    }
                })
                .map(response -> response.getData() != null ? response.getData() : new WordExtraInfo());
    }

    /**
     * Builds type 11 items from the word's inspirations, asking for the first page of 10. Only
     * entries with audit status 1 become items, and an entry whose value is invalid still gives an
     * item, just without its content.
     */
    public Observable<List<MnemonicItem>> loadInspirations(BaseWord word) {
        Map<String, Object> map = WordPracticeRequest.newInstance(4, word.getWord(), 1, 10);
        final long requeStartTime = TimeUtils.getNowMillis();
        // The snapshot's key check counts a cached empty list as a hit, so a word known to have no
        // inspirations is not requested again.
        if (inspirationCache.snapshot().containsKey(word.getWord())) {
            // fromArray with a single list emits that one list, which the map turns into items
            // with the same filter as the network path.
            return Observable.fromArray(inspirationCache.get(word.getWord()))
                    .map(r -> {
                        final List<MnemonicItem> mnemonicInspirations = new ArrayList<>();
                        for (Inspiration inspiration : r) {
                            if (inspiration.getAuditStatus() != 1) {
                                continue;
                            }
                            MnemonicItem.Builder builder = MnemonicItem.createBuilder().type(11).basicWordInfo(GsonUtils.convert(PlanWord.class, word));
                            if (!inspiration.isInvalidValue()) {
                                builder.mnemonicInfo(inspiration);
                            }
                            mnemonicInspirations.add(builder.build());
                        }
                        // On this cached path the elapsed time covers only the item building.
                        if (TimeUtils.getNowMillis() - requeStartTime > 2000) {
                            NetMonitorManager.getInstance().setTag(new StringBuilder().append("loadInspiration request time > 2000 ").append(word.getWord()).toString());
                        }
                        return mnemonicInspirations;
                    });

        }
        return ApiHolder.getReciteApi().loadInspirationList(map)
                .compose(RxSchedulers.ioToMain())
                .map(r -> {
                    final List<MnemonicItem> mnemonicInspirations = new ArrayList<>();
                    // A non-OK response returns an empty list and caches nothing, so the next call
                    // requests again.
                    if (r.isStatusOK()) {
                        List<Inspiration> inspirations = r.getData() != null ? r.getData().getInspirationList() : null;
                        if (r.getData() != null && !CollectionUtils.isEmpty(inspirations)) {
                            inspirationCache.put(word.getWord(), inspirations);
                            for (int i = 0; i < inspirations.size(); i++) {
                                if (inspirations.get(i).getAuditStatus() == 1) {
                                    MnemonicItem.Builder builder = MnemonicItem.createBuilder().type(11).basicWordInfo(GsonUtils.convert(PlanWord.class, word));
                                    if (!inspirations.get(i).isInvalidValue()) {
                                        builder.mnemonicInfo(inspirations.get(i));
                                    }
                                    mnemonicInspirations.add(builder.build());
                                }
                            }
                        } else {
                            // An OK response with no inspirations caches an empty list as the
                            // "fetched, nothing there" marker.
                            inspirationCache.put(word.getWord(), new ArrayList<>());
                        }
                    }
                    return mnemonicInspirations;
                });
    }

    /**
     * Resolves the word's mnemonic bean from cache or network and returns its items rebuilt
     * through buildMnemonicItems.
     */
    public Observable<List<MnemonicItem>> loadMnemonics(BaseWord word) {
        String wordString = word.getWord();
        int origin_type = word.getOrigin_type();
        String origin_id = word.getOrigin_id();
        // 缓存key前端处理的时候没有origin_id会是1
        String originId = origin_type != 1 ? "1" : origin_id;
        WordMnemonicInfo mnemonicCache = this.mnemonicCache.get(new Pair<>(wordString, originId));
        if (mnemonicCache != null) {
            // Only the raw bean is cached. Items are rebuilt on each hit because they embed the
            // current BaseWord.
            return Observable.just(mnemonicCache).map(r -> buildMnemonicItems(r, word));
        }
        final long requeStartTime = TimeUtils.getNowMillis();
        // The request parameters come from MnemonicRequestParams.instance with the word, the
        // resolved origin id, 0 and the origin type.
        Map<String, Object> request = MnemonicRequestParams.instance(wordString, originId, 0, origin_type);
        return ApiHolder.getReciteApi().getMnemonics(request)
                .compose(RxSchedulers.ioToMain())
                .map(r -> {
                    WordMnemonicInfo mnemonicBean = r.getData();
                    if (r.isStatusOK() && mnemonicBean != null) {
                        WordMnemonicInfo.MnemonicsGroup mnemonics = mnemonicBean.getMnemonics();
                        if (mnemonics != null) {
                            // A missing or empty picMnemonics list gets one placeholder with like
                            // state 2, so the picture item built later always has a bean to attach
                            // on a fresh fetch.
                            if (mnemonics.picMnemonics == null) {
                                mnemonics.picMnemonics = new ArrayList<>();
                            }
                            if (mnemonics.picMnemonics.size() == 0) {
                                WordMnemonicInfo.PicMnemonic mnemonicBeanTmp = new WordMnemonicInfo.PicMnemonic();
                                WordMnemonicInfo.LikeSummary likeSummary = new WordMnemonicInfo.LikeSummary();
                                likeSummary.likeState = 2;
                                mnemonicBeanTmp.likeSummary = likeSummary;
                                mnemonics.picMnemonics.add(mnemonicBeanTmp);
                            }
                        }
                        // The entry is keyed by the word the response reports, so the hit check
                        // above finds it only when that equals word.getWord().
                        this.mnemonicCache.put(new Pair<>(mnemonicBean.getWord(), originId), mnemonicBean);
                    }
                    if (TimeUtils.getNowMillis() - requeStartTime > 2000L) {
                        NetMonitorManager.getInstance().setTag(new StringBuilder().append("loadRemotePartMnemonic request time > 2000 ").append(word.getWord()).toString());
                    }
                    // Items are built even for a non-OK response; a null bean gives an empty list.
                    List<MnemonicItem> mnemonicItems = buildMnemonicItems(mnemonicBean, word);
                    return mnemonicItems;
                });

    }

    /**
     * The word's mnemonic pages as the old pager's items (MnemonicFragmentAdapter): the picture page (type 2, picUrl
     * as its text) when picUrl is given, the legitimacy mnemonic (type 10: its first derivation story as text, the
     * bean as the old LegitimacyContentBean) when loadMnemonics has one, then the inspiration page "词友贡献" (type 11).
     * callback gets them once, on the main thread, while owner lives; a failed request leaves the legitimacy page
     * out. loadAgain and resourceInfo are not read here.
     */
    public void loadMnemonicItems(LifecycleOwner owner, boolean loadAgain, BaseWord word, WordResourceInfo resourceInfo,
                                  String picUrl, ValueCallback2<List<MnemonicFragItem>> callback) {
        // Converted once and shared by every page built below.
        Word basicWordInfo = GsonUtils.convert(Word.class, word);
        loadMnemonics(word).onErrorReturnItem(new ArrayList<>())
                .as(AutoDisposeUtils.<List<MnemonicItem>>bindLifecycle(owner))
                .subscribe(items -> {
                    List<MnemonicFragItem> fragItems = new ArrayList<>();
                    if (!TextUtils.isEmpty(picUrl)) {
                        fragItems.add(MnemonicFragItem.createBuilder().type(2).mnemonicName("图片联想")
                                .mnemonicInfo(picUrl).basicWordInfo(basicWordInfo).build());
                    }
                    // Only legitimacy items are carried over; the picture item from
                    // buildMnemonicItems is dropped, because the picture page here comes from
                    // picUrl instead.
                    for (MnemonicItem item : items) {
                        if (item.getType() == MnemonicItem.TYPE_LEGITIMACY) {
                            // The cast relies on buildMnemonicItems having attached the
                            // LegitimacyMnemonic through setMnemonicBean for this item type.
                            WordMnemonicInfo.LegitimacyMnemonic legitimacy = (WordMnemonicInfo.LegitimacyMnemonic) item.getMnemonicBean();
                            MnemonicResponse.LegitimacyContentBean bean = new MnemonicResponse.LegitimacyContentBean();
                            bean.content_id = item.getContentId();
                            bean.word_origin = legitimacy.wordOrigin;
                            bean.derivation_story = legitimacy.derivationStory;
                            bean.prefix = toAffixContents(legitimacy.prefix);
                            bean.suffix = toAffixContents(legitimacy.suffix);
                            bean.word_root = toAffixContents(legitimacy.root);
                            bean.thumb_up_count = item.getLikeCount();
                            bean.thumb_down_count = item.getUnlikeCount();
                            bean.thumb_state = item.getOriginState();
                            fragItems.add(MnemonicFragItem.createBuilder().type(10).mnemonicName("正统")
                                    .mnemonicInfo(item.getMnemonicInfo()).setMnemonicBean(bean).setContentId(item.getContentId())
                                    .setLikeCount(item.getLikeCount()).setUnlikeCount(item.getUnlikeCount())
                                    .setOriginState(item.getOriginState()).basicWordInfo(basicWordInfo).build());
                        }
                    }
                    // The inspiration page is always added last, even when every other page is
                    // missing.
                    fragItems.add(MnemonicFragItem.createBuilder().type(11).mnemonicName("词友贡献")
                            .basicWordInfo(basicWordInfo).build());
                    callback.accept(fragItems);
                }, Throwable::printStackTrace);
    }

    /**
     * The new affix entries in the old bean's form (same spell, meanings, id and words); null stays null.
     */
    public static List<MnemonicResponse.CalroVikContent> toAffixContents(List<WordMnemonicInfo.WordAffix> affixes) {
        // A null list stays null here, unlike toAffixWords, which turns null into an empty list.
        if (affixes == null) {
            return null;
        }
        List<MnemonicResponse.CalroVikContent> contents = new ArrayList<>();
        for (WordMnemonicInfo.WordAffix affix : affixes) {
            MnemonicResponse.CalroVikContent content = new MnemonicResponse.CalroVikContent();
            content.affixId = affix.id;
            content.spell = affix.spell;
            content.meaning_cn = affix.meaningCn;
            content.meaning_en = affix.meaningEn;
            // Nested words go through toAffixWords, so a null affixWords becomes an empty list.
            content.affixWord = toAffixWords(affix.affixWords);
            contents.add(content);
        }
        return contents;
    }

    /**
     * The new affix words in the old bean's form (SameAffixWordListActivity's list); null gives an empty list.
     */
    public static List<MnemonicResponse.AffixWord> toAffixWords(List<WordMnemonicInfo.MnemonicWord> mnemonicWords) {
        // Starts empty so a null input yields an empty list rather than null.
        List<MnemonicResponse.AffixWord> affixWords = new ArrayList<>();
        if (mnemonicWords != null) {
            for (WordMnemonicInfo.MnemonicWord mnemonicWord : mnemonicWords) {
                MnemonicResponse.AffixWord affixWord = new MnemonicResponse.AffixWord();
                affixWord.word = mnemonicWord.word;
                affixWord.frequency = mnemonicWord.frequency;
                affixWord.meaningCn = mnemonicWord.meaningCn;
                affixWord.character = mnemonicWord.character;
                affixWords.add(affixWord);
            }
        }
        return affixWords;
    }

    /**
     * Loads every part of a word card, shows its state in netStatusView and publishes the result
     * to the card LiveData. When offline it returns at once with an error view, grey on a reload
     * and light otherwise; after a request error the shade follows night mode instead.
     */
    public void loadWordCard(LifecycleOwner owner, BaseWord word, MeaningCardNetStatusView netStatusView,
                             boolean loadAgain) {
        if (!NetworkUtils2.isConnected()) {
            LogUtil.debug("WordCardViewModel netWork disConnect");
            if (loadAgain) {
                netStatusView.showErrorGrey();
            } else {
                netStatusView.showErrorLight();
            }
            return;
        }
        // All six observables are built before the previous subscription is disposed; cached parts
        // are already resolved here through Observable.just.
        Observable<NetResponseBean<VideoDetail>> videoResponseObservable = loadVideoDetail(word.getWord());
        Observable<WordDetail> wordActivityResponseBeanObservable = loadWordResource(word, word.getTagId());
        Observable<List<MnemonicItem>> mnemonicObservable = loadMnemonics(word);
        Observable<List<MnemonicItem>> inspirationObservable = loadInspirations(word);
        Observable<WordExtraInfo> collinsObservable = loadCollinsMeaning(word.getWord());
        Observable<List<MnemonicItem>> nebulaObservable = loadNebulaMnemonics(word);
        // Disposing the previous card's stream stops a slower, older word from overwriting the
        // LiveData after this word loads.
        if (null != mainDisposable && !mainDisposable.isDisposed()) {
            mainDisposable.dispose();
        }
        // combineLatest waits for a first emission from all six sources, and an error in any one
        // ends the stream and triggers doOnError. The combiner calls setValue, so loadWordCard
        // must be called on the main thread: network results arrive there through ioToMain, and
        // cache hits emit on the subscribing thread.
        mainDisposable = Observable.combineLatest(videoResponseObservable, wordActivityResponseBeanObservable,
                mnemonicObservable, inspirationObservable, collinsObservable, nebulaObservable,
                (videoDetailNetResponseBean, wordDetail, mnemonicItems1, mnemonicItems2, collinsData, nebulaMnemonicContent) -> {
                    // This sets the flag on the WordDetail object itself, which may be the cached
                    // instance, so it carries over to later cache hits.
                    if (!CollectionUtils.isEmpty(collinsData.getMeanExampleList())) {
                        wordDetail.getTabDataPreview().showCollins = true;
                    }
                    wordResourceLiveData.setValue(wordDetail);
                    collinsLiveData.setValue(new Pair<>(word.getWord(), collinsData));
                    // With every part present the final order is example video, video mnemonic,
                    // legitimacy, picture, the inspirations, then nebula, because both video steps
                    // insert at index 0.
                    List<MnemonicItem> mnemonicItems = new ArrayList<>();

                    // 先把视频助记放到最前面
                    if (videoDetailNetResponseBean.getData() != null) {
                        addVideoMnemonic(word, videoDetailNetResponseBean.getData(), mnemonicItems);
                    }
                    // 然后再把例句视频放到第一位
                    addExampleVideo(word, wordDetail.getWordExampleVideoResource(), mnemonicItems);

                    if (!CollectionUtils.isEmpty(mnemonicItems1)) {
                        mnemonicItems.addAll(mnemonicItems1);
                    }
                    // Inspiration and nebula lists come from loaders that always build a list, so
                    // they are added without an empty check.
                    mnemonicItems.addAll(mnemonicItems2);
                    mnemonicItems.addAll(nebulaMnemonicContent);
                    wordCardLiveData.setValue(Pair.create(word, mnemonicItems));
                    return mnemonicItems;
                })
                .doOnSubscribe(disposable -> {
                    if (!NightModeUtils.getInstance().isNightModeEnabled()) {
                        netStatusView.showLoadingWhite();
                    } else {
                        netStatusView.showLoadingDark();
                    }
                })
                .doOnError(throwable -> {
                    if (!NightModeUtils.getInstance().isNightModeEnabled()) {
                        netStatusView.showErrorGrey();
                    } else {
                        netStatusView.showErrorLight();
                    }
                })
                .subscribe(items -> netStatusView.hideNetStatus(), Throwable::printStackTrace);
    }

    /**
     * Fetches the word's resources and its real-question list (page 1, 20 per page) together and
     * emits the word data, caching it under the word and tag when it is OK.
     */
    public Observable<WordDetail> loadWordResource(BaseWord word, int tagId) {
        WordDetail cacheWord = wordResourceCache.get(buildCacheKey(word.getWord(), tagId));
        if (cacheWord != null) {
            return Observable.just(cacheWord);
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("tagId", tagId);
        map.put("word", word.getWord());
        final long requeStartTime = TimeUtils.getNowMillis();
        final Map<String, Object> realQuestionMap = new HashMap<>();
        realQuestionMap.put("word", word.getWord());
        realQuestionMap.put("pageNo", 1);
        realQuestionMap.put("pageSize", 20);

        return Observable.combineLatest(ApiHolder.getReciteApi().getWordResources(map).compose(RxSchedulers.ioToMain()),
                        ApiHolder.getReciteApi().getRealQuestionList(realQuestionMap).compose(RxSchedulers.ioToMain()),
                        new BiFunction<ApiResponse<WordDetail>, ApiResponse<WordQuestionStats>, ApiResponse<WordDetail>>() {
                            @Override
                            public ApiResponse<WordDetail> apply(ApiResponse<WordDetail> wordDetailNetResponseBean, ApiResponse<WordQuestionStats> realQuestionListNetResponseBean) throws Exception {
                                if (wordDetailNetResponseBean.isStatusOK()) {
                                    WordTabSwitches tabPreview = wordDetailNetResponseBean.getData().getTabDataPreview();
                                    // Real-question data is merged only when the word response
                                    // itself is OK.
                                    if (realQuestionListNetResponseBean.isStatusOK() && realQuestionListNetResponseBean.getData() != null) {
                                        if (realQuestionListNetResponseBean.getData().getOccurrencesCount() > 0) {
                                            tabPreview.showRealQuestion = true;
                                        }
                                        realQuestionCache.put(word.getWord(), realQuestionListNetResponseBean);
                                    }
                                }
                                return wordDetailNetResponseBean;
                            }
                        })
                .doOnNext(r -> {
                    if (r.isStatusOK()) {
                        WordDetail detail = r.getData();
                        if (detail != null) {
                            // The lists are wrapped read-only because the cached WordDetail is
                            // shared by every later caller. Collections.unmodifiableList rejects
                            // null, so the meanExamples are wrapped only when non-empty, and each
                            // entry must carry non-null examples.
                            if (!CollectionUtils.isEmpty(detail.getMeanExamples())) {
                                detail.setMeanExamples(Collections.unmodifiableList(detail.getMeanExamples()));
                                for (WordMeanGroup meanExample : detail.getMeanExamples()) {
                                    meanExample.setExamples(Collections.unmodifiableList(meanExample.getExamples()));
                                }
                            }
                            if (!CollectionUtils.isEmpty(detail.getWordPhrases())) {
                                detail.setWordPhrases(Collections.unmodifiableList(detail.getWordPhrases()));
                            }
                            // The cache key uses the word the response reports together with the
                            // requested tag.
                            wordResourceCache.put(buildCacheKey(detail.getWord(), tagId), detail);
                        }
                    }
                    // The 2000 ms check covers both requests, since combineLatest emits only after
                    // both arrive.
                    if (TimeUtils.getNowMillis() - requeStartTime > 2000L) {
                        NetMonitorManager.getInstance().setTag(new StringBuilder().append("loadRemoteWordResource request time > 2000 ").append(word.getWord()).toString());
                    }
                })
                .map(ApiResponse::getData);
    }

    /**
     * Emits the word's video detail, taking the cached response when one exists.
     */
    public Observable<NetResponseBean<VideoDetail>> loadVideoDetail(String word) {
        final long requeStartTime = TimeUtils.getNowMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("type", 1);
        if (videoCache.get(word) != null) {
            return Observable.just(videoCache.get(word));
        }
        return ApiHolder.getReciteApi().getVideoDetail(map)
                .map(r -> GsonUtils.<NetResponseBean<VideoDetail>>fromJsonType(GsonUtils.toJsonSafe(r), new TypeToken<NetResponseBean<VideoDetail>>() {
                }.getType()))
                .map(bean -> {
                    // Only OK responses are cached; a failed one is requested again on the next
                    // call.
                    if (bean.isStatusOK()) {
                        videoCache.put(word, bean);
                    }
                    if (TimeUtils.getNowMillis() - requeStartTime > 2000) {
                        NetMonitorManager.getInstance().setTag("loadTheatreWordVideo request time > 2000 " + word);
                    }
                    return bean;
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Starts every loader for the word with empty consumers, just so their success paths fill the
     * caches; a later loadWordCard for the same word then finds cache hits. A request still in
     * flight has cached nothing yet, so loadWordCard called meanwhile sends its own requests.
     */
    public void prefetchAll(BaseWord word) {
        // Disposing the previous batch cancels prefetches for an earlier word that have not
        // finished.
        if (requestDisposables != null && !requestDisposables.isDisposed()) {
            requestDisposables.dispose();
        }
        requestDisposables = new CompositeDisposable();
        requestDisposables.add(loadWordResource(word, word.getTagId()).subscribe(r -> { }, Throwable::printStackTrace));
        requestDisposables.add(loadMnemonics(word).subscribe(r -> { }, Throwable::printStackTrace));
        requestDisposables.add(loadInspirations(word).subscribe(r -> { }, Throwable::printStackTrace));
        requestDisposables.add(loadCollinsMeaning(word.getWord()).subscribe(r -> { }, Throwable::printStackTrace));
        requestDisposables.add(loadVideoDetail(word.getWord()).subscribe(r -> { }, Throwable::printStackTrace));
        requestDisposables.add(loadNebulaMnemonics(word).subscribe(r -> { }, Throwable::printStackTrace));
    }

    public void setCardItems(List<TabItem> cardItems) {
        this.cardItems = cardItems;
    }

    /**
     * Registers a lifecycle observer on the fragment and then runs any deferred task; passing null
     * just clears the fragment.
     */
    public void attachFragment(BaseFragment fragment) {
        this.fragment = fragment;
        if (fragment != null) {
            fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // On destroy the card subscription is disposed so its combiner no longer
                    // touches LiveData or the status view.
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        if (null != mainDisposable && !mainDisposable.isDisposed()) {
                            mainDisposable.dispose();
                        }
                        // The fragment is cleared only if it is still the one that was destroyed,
                        // so a fragment attached later is kept.
                        if (WordCardViewModel.this.fragment == source) {
                            WordCardViewModel.this.fragment = null;
                        }
                    }

                }
            });

            // The task runs immediately after attaching, on the caller's thread.
            if (pendingTask != null) {
                pendingTask.run();
            }
        }
    }

    /**
     * Replaces any earlier deferred task; only the latest one survives until attachFragment.
     */
    public void setPendingTask(Runnable pendingTask) {
        this.pendingTask = pendingTask;
    }

    /**
     * Runs the task now when a fragment is attached, else keeps it for attachFragment.
     */
    public void runWhenReady(Runnable task) {
        if (fragment != null) {
            task.run();
        } else {
            setPendingTask(task);
        }
    }

    /**
     * The detail cached by loadWordResource for this word and tag, or null.
     */
    public WordDetail getWordDetail(String word, int tagId) {
        return wordResourceCache.get(buildCacheKey(word, tagId));
    }

    public void setTip(WordCardData wordCardData) {
        tipLiveData.setValue(wordCardData);
    }

    /**
     * Wraps the example video in a WordLearnData of type 2 and inserts it as a type 14 item at the
     * head of the list, doing nothing when the resource or its scene tip url is missing.
     */
    public void addExampleVideo(BaseWord learnWord, WordResource wordExampleVideoResource, List<MnemonicItem> itemList) {
        if (wordExampleVideoResource == null || TextUtils.isEmpty(wordExampleVideoResource.getSceneTipUrl())) {
            return;
        }
        MnemonicItem.Builder builder = MnemonicItem.createBuilder();
        WordLearnData exampleVideoInfoPlaceholder = new WordLearnData();
        exampleVideoInfoPlaceholder.setWordExampleVideoResource(wordExampleVideoResource);
        exampleVideoInfoPlaceholder.setType(2);
        exampleVideoInfoPlaceholder.setBaseWord(GsonUtils.convert(PlanWord.class, learnWord));
        builder.type(14).mnemonicInfo(exampleVideoInfoPlaceholder);
        itemList.add(0, builder.build());
    }

    /**
     * Maps a card type to its display label; any type other than 11, 2, 7 and 5 gets the default
     * label.
     */
    public static String getTypeLabel(int type) {
        switch (type) {
            case 11:
                return "词典例句";
            case 2:
                return "英文释义";
            case 7:
                return "真题例句";
            case 5:
                return "万词王短例句";
            default:
                return "单词";
        }
    }

    public List<TabItem> getCardItems() {
        return cardItems;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    /**
     * Returns the real-question response cached by loadWordResource, which is stored only when it
     * was OK with data; otherwise null.
     */
    public ApiResponse<WordQuestionStats> getRealQuestion(String word) {
        return realQuestionCache.get(word);
    }

    public String getCurrentWord() {
        return currentWord;
    }

    /**
     * Same lookup as getWordDetail.
     */
    public WordDetail getWordResource(String word, int tagId) {
        return wordResourceCache.get(buildCacheKey(word, tagId));
    }

    public void reset() {
    }

    @Override
    protected void onCleared() {
        // The fragment's ON_DESTROY may have disposed this already; disposing twice has no further
        // effect.
        if (mainDisposable != null) {
            mainDisposable.dispose();
        }
        if (requestDisposables != null) {
            requestDisposables.dispose();
        }
        // Empties the six caches with an evictAll call.
        wordResourceCache.evictAll();
        mnemonicCache.evictAll();
        inspirationCache.evictAll();
        collinsCache.evictAll();
        videoCache.evictAll();
        mnemonicListCache.evictAll();
    }
}
