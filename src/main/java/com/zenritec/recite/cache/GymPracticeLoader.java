/*
 * Builds the word lists that gym practice draws from for one learn flow, stores them, and decides
 * which list is current. loadGymList and loadDictationList first take a saved scope from settings
 * through getCurrentResource, then call buildLearnList. That method rebuilds the five system
 * resources, may refresh the scope's own book or collect-book resource, picks one current resource
 * and saves them through GymPracticeResourceDaoProxy. Each build method copies the user's choices
 * from the stored resource into a fresh one, gets words from a matching words-of method, and
 * replaces that resource's stored words in GymSourceWordRepo. The word methods filter by the
 * master set, memory score or bit flags, sort by the resource's order, and number the words with
 * applyProgress. Many methods wait on RxJava sources with blockingLast or blockingGet, so they
 * hold the calling thread until those sources finish.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.SortComparators;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Observable;

import app.practice.ApiException2;
import app.practice.GymPracticeMode;
import app.practice.GymResourceBean;

import java.util.Optional;

import app.wordbook.PracticeResource;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.review.AnkiData;
import app.review.LearnWordRepo;
import app.review.LifeWord;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.ReviewingWord;
import app.review.WordRepository;
import app.review.WordRepository3;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import app.db.word.GymSourceWord;
import app.db.word.GymSourceWordRepo;
import app.db.word.RecordWord;
import app.db.word.RecordWordRepo;

import app.collect.CollectBook;
import app.collect.CollectDetail;

import app.question.PlanWord;

import review.RetentionCalculator;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 训练gym圆点资源加载器
 */
public class GymPracticeLoader {

    /**
     * With a saved scope, both the 32768 and the 131072 lists are built and saved, and the one
     * matching flow is returned: flow 32768 gets the first, any other value gets the 131072 list.
     * For example, flow 2 with a scope returns the 131072 list. Without a scope, only the
     * requested flow is built, from the stored system resources. getCurrentResource removes the
     * scope it reads, so only the first call after saving a scope takes this branch.
     */
    public static List<PracticeResource> loadGymList(int flow) throws ApiException2 {
        PracticeResource rule = getCurrentResource();
        if (rule != null) {
            // The 32768 pass must run first, because buildLearnList refreshes the scope's own book
            // or collect-book resource only when targetFlow is 32768.
            List<PracticeResource> list = buildLearnList(rule, 32768, false);
            List<PracticeResource> list2 = buildLearnList(rule, 131072, false);
            if (flow == 32768) {
                return list;
            }
            return list2;
        }
        return buildLearnList(null, flow, false);
    }

    /**
     * The dictation lists pass useDefDict true, so the prepare resource is never part of the
     * result. With a scope, the returned list is always the 131072 one, whatever flow is passed.
     */
    public static List<PracticeResource> loadDictationList(int flow, boolean all) throws ApiException2 {
        PracticeResource rule = getCurrentResource();
        if (rule != null) {
            // The result is dropped. The call still saves the 32768 resources and their words, and
            // refreshes the scope's own book or collect-book resource.
            buildLearnList(rule, 32768, false);
            return buildLearnList(rule, 131072, true);
        }
        return buildLearnList(null, flow, true);
    }

    /**
     * Returns the saved scope as a resource marked current (isCurrent 1), or null when neither
     * source holds one. Each pref is removed as soon as it is read, so a scope is handed out by
     * one call only.
     */
    public static PracticeResource getCurrentResource() {
        // a scope saved for this session takes priority
        GymResourceBean rule = readScopeJson(false);
        if (rule != null) {
            // The pref is removed before converting, so the next call falls through to the history
            // or returns null.
            ReciteSettings.getInstance().removePref("gym_reource_scope");
            PracticeResource resource = GymResourceBean.convert2GymPracticeResource(rule);
            resource.setIsCurrent(1);
            return resource;
        }

        // fall back to the scope history, restarting the listen/speak state
        rule = readSavedScope();
        if (rule != null) {
            // The whole history pref is cleared, not only the first entry that is used here.
            ReciteSettings.getInstance().removePref("key_gym_scope_history");
            // These fields are reset on the bean before conversion, so the converted resource
            // starts with the reset values.
            rule.listenIndex = 0;
            rule.currentSpeakType = 0;
            rule.currentSpeakWord = "";
            PracticeResource resource = GymResourceBean.convert2GymPracticeResource(rule);
            resource.setIsCurrent(1);
            return resource;
        }
        return null;
    }

    /**
     * Parses the JSON that getGymScope returns into a GymResourceBean. Null or empty text gives
     * null, and so does any parse exception, which is only printed.
     */
    public static GymResourceBean readScopeJson(boolean readHistory) {
        try {
            String json = ReciteSettings.getInstance().getGymScope(readHistory);
            if (!TextUtils.isEmpty(json)) {
                return GsonUtils.fromJson(json, GymResourceBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the scope history as a JSON array and returns its first element. A missing or empty
     * list, or any parse failure, gives null.
     */
    public static GymResourceBean readSavedScope() {
        String readSavedScope = ReciteSettings.getInstance().getGymScopeHistory();
        List<GymResourceBean> gymResourceBeans = null;
        try {
            gymResourceBeans = GsonUtils.fromJsonType(readSavedScope, new TypeToken<List<GymResourceBean>>() {

            }.getType());
            if (!CollectionUtils.isEmpty(gymResourceBeans)) {
                return gymResourceBeans.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds every system resource of one learn flow, replaces their stored words, chooses the
     * current resource and saves the list. The returned list holds only the system resources in
     * display order. The scope's own resource (history) and any book resource chosen as current
     * are saved by their own calls, not by the insertAll at the end. useDefDict only controls
     * whether the prepare resource is left out.
     */
    public static List<PracticeResource> buildLearnList(PracticeResource rule, int targetFlow, boolean useDefDict) {
        // The master set is built once here and handed to the builders that take it, so they do
        // not each query the spiral and reviewing words again.
        Set<String> masterWordSet = getMasterWordSet();
        HashMap<String, PracticeResource> resourceHashMap = new HashMap<>();
        // Set to true when any stored resource was created on an earlier business day. The
        // builders then get isReset true, which zeroes every word's exercise type instead of
        // carrying it over.
        boolean shouldSaveOldCollectionLearnData = false;
        if (rule != null) {
            // With a scope the map holds only the rule, under its own id. The lookups of the fixed
            // system ids below then find nothing, unless the rule has one of those ids, and each
            // builder starts from its defaults.
            resourceHashMap.put(rule.getResourceId(), rule);
        } else {
            List<PracticeResource> oldResources = GymPracticeResourceDaoProxy.readSystemResourceListByLearnFlow(targetFlow);
            for (PracticeResource resource : oldResources) {
                resourceHashMap.put(resource.getResourceId(), resource);

                //reset daily ctrl state
                if (!TimeUtils.isSameBusinessDay(resource.getCreateTime(), TimeUtils.getNowMillis())) {
                    resource.setListenIndex(0);
                    resource.setCurrentSpeakWord("");
                    resource.setCurrentSpeakType(0);
                    resource.setCurrentSpeakSentenceWord("");
                    resource.setCurrentSpeakSentenceType(4);
                    shouldSaveOldCollectionLearnData = true;
                }
            }
        }

        // the system resources are not built while the active plan is of the model-four type
        Optional<StudyPlan> nextPlanOpt = StudyPlanRepository.observeFirstActivePlan().blockingLast();
        boolean isModel4Plan = nextPlanOpt.isPresent() && ConfigConstants.BelongTypes.isModelFour(nextPlanOpt.get().getBelong_type());
        PracticeResource firstLearnt;
        PracticeResource record;
        PracticeResource wrong;
        PracticeResource first;
        PracticeResource canceled;
        PracticeResource history = null;
        // With a model-four plan all five system resources stay null. dataList then ends up empty,
        // and the current resource comes from a stored book resource or from buildBelongResource.
        if (isModel4Plan) {
            firstLearnt = null;
            record = null;
            wrong = null;
            first = null;
            canceled = null;
        } else {
            // Each builder replaces the stored words of its resource. The map keys are the fixed
            // ids "id_record", "id_wrong", "id_prepare", "id_learnt" and "ic_master", written
            // exactly as the builders' resources use them.
            record = buildRecordResource(resourceHashMap.get("id_record"), targetFlow, masterWordSet, shouldSaveOldCollectionLearnData);
            wrong = buildWrongResource(resourceHashMap.get("id_wrong"), targetFlow, masterWordSet, shouldSaveOldCollectionLearnData);
            first = buildPrepareResource(resourceHashMap.get("id_prepare"), targetFlow, masterWordSet, shouldSaveOldCollectionLearnData);
            firstLearnt = buildLearntResource(resourceHashMap.get("id_learnt"), targetFlow, shouldSaveOldCollectionLearnData);
            canceled = buildMasterResource(resourceHashMap.get("ic_master"), targetFlow, shouldSaveOldCollectionLearnData);
        }

        // The scope's own resource is refreshed only in the 32768 pass. Belong type 1 goes through
        // refreshBookResource and type 3 through loadRuleResource, both with reset true, so its
        // progress restarts. An ApiException2 from the book path, for example a book with no
        // words, leaves history null.
        if (rule != null && targetFlow == 32768) {
            rule.setLearnFlow(32768);
            if (rule.getBelongType() == 1) {
                try {
                    history = refreshBookResource(rule, targetFlow, masterWordSet, true);
                } catch (ApiException2 e) {
                    history = null;
                }
            } else if (rule.getBelongType() == 3) {
                history = loadRuleResource(rule, targetFlow, masterWordSet, true);
            } else {
                history = null;
            }
        } else {
            history = null;
        }

        // Display order: for flow 131072 the learnt resource comes first. Otherwise the order is
        // record, wrong, prepare (left out when useDefDict is true), learnt, master. For example,
        // loadGymList for flow 32768 yields record, wrong, prepare, learnt, master, skipping any
        // that are null.
        List<PracticeResource> dataList = new ArrayList<>();
        if (firstLearnt != null && targetFlow == 131072) {
            dataList.add(firstLearnt);
        }
        if (record != null) {
            dataList.add(record);
        }
        if (wrong != null) {
            dataList.add(wrong);
        }
        if (first != null && !useDefDict) {
            dataList.add(first);
        }
        if (firstLearnt != null && targetFlow != 131072) {
            dataList.add(firstLearnt);
        }
        if (canceled != null) {
            dataList.add(canceled);
        }
        // The refreshed scope resource only counts if it has words and is still marked current.
        // Otherwise history is cleared here and may be taken from dataList below.
        if (history == null || history.getWordCount() <= 0 || history.getIsCurrent() != 1) {
            history = null;
        }
        PracticeResource current = null;
        // One pass sets history to the first item already marked current and current to the first
        // item with any words. For example, if record has 0 words and wrong has 5 and is marked
        // current, both history and current become wrong.
        for (PracticeResource item : dataList) {
            if (history == null && item.getIsCurrent() == 1) {
                history = item;
            }
            if (current == null && item.getWordCount() > 0) {
                current = item;
            }
        }

        // Reached when no resource marked current has words. If no system resource has words and
        // no word-book resource is stored, a resource is built from the next plan. Otherwise the
        // first system resource with words, or the first stored word-book resource, is marked
        // current.
        if (history == null || history.getWordCount() == 0) {

            List<PracticeResource> onlinePracticeResources = GymPracticeResourceDaoProxy.readWordBookResourceByLearnFlow(targetFlow);

            if (current == null && CollectionUtils.isEmpty(onlinePracticeResources)) {
                current = buildBelongResource(targetFlow, masterWordSet);
            } else {
                // old is the first stored word-book resource of this flow. If it is not current, a
                // system resource with words takes precedence and is marked current, and otherwise
                // old is marked current and saved. If old is already current, nothing is changed
                // here.
                PracticeResource old = CollectionUtils.isEmpty(onlinePracticeResources) ? null : onlinePracticeResources.get(0);
                if (old != null && old.getIsCurrent() != 1) {
                    if (current != null) {
                        current.setIsCurrent(1);
                    } else {
                        old.setIsCurrent(1);
                        GymPracticeResourceDaoProxy.insert(old);
                    }
                } else if (old == null) {
                    if (current != null) {
                        current.setIsCurrent(1);
                    }
                }
            }
            // history here is a current resource with zero words, so it is a different object from
            // current, which has words. It loses its current mark so that the resource with words
            // holds it.
            if (current != null && history != null) {
                history.setIsCurrent(0);
            }

            // The same first active plan is checked again. For model four,
            // pauseSystemResourceByLearnFlow is called for this flow.
            if (nextPlanOpt.isPresent() && ConfigConstants.BelongTypes.isModelFour(nextPlanOpt.get().getBelong_type())) {
                GymPracticeResourceDaoProxy.pauseSystemResourceByLearnFlow(targetFlow);
            }
        } else {
            // a current resource with words exists: the stored current resource is no longer current
            PracticeResource currentResource = GymPracticeResourceDaoProxy.readCurrentResource(targetFlow);
            if (currentResource != null) {
                // The unmarked copy is saved before insertAll runs below.
                currentResource.setIsCurrent(0);
                GymPracticeResourceDaoProxy.insert(currentResource);
            }
        }
        // Saves every system resource together with the isCurrent changes made above. Resources
        // outside dataList were saved, or not, by their own builder calls.
        GymPracticeResourceDaoProxy.insertAll(dataList);
        return dataList;
    }

    /**
     * 获取当前时间是否有可用计划
     */
    public static PracticeResource buildBelongResource(int learnFlow, Set<String> masterWordSet) {
        StudyPlan plan = null;
        try {
            plan = StudyPlanRepository.findNextPlan();
        } catch (Exception e) {
            // ignore
        }
        if (plan == null) {
            return null;
        }
        int belongType = plan.getBelong_type();
        String belongId = plan.getBelong_id();
        if (ConfigConstants.BelongTypes.isSelfOrShared(belongType)) {
            WordBookOverview detail = WordBookRepository2.getWordBookById(belongId);
            if (detail != null) {
                PracticeResource resource = PracticeResource.fromBook(detail, learnFlow);
                resource.setIsCurrent(1);
                try {
                    return refreshBookResource(resource, learnFlow, masterWordSet, false);
                } catch (ApiException2 e) {
                    return null;
                }
            }
        } else if (3 == belongType) {
            // Blocks until the collect-book lookup finishes. An empty Optional falls through to
            // return null.
            Optional<CollectBook> collectBookOptionalOptional = WordListRepository.getInstance().getCollectBookAsync(belongId).blockingLast();
            if (collectBookOptionalOptional.isPresent()) {
                PracticeResource resource = PracticeResource.fromWordListBook(collectBookOptionalOptional.get(), learnFlow);
                resource.setIsCurrent(1);
                return loadRuleResource(resource, learnFlow, masterWordSet, false);
            }
        }
        return null;
    }

    /**
     * Creates a fresh mastered resource for the flow and copies the user's familiar type, current
     * mark and listen and speak position from the stored one. It then fills the words with
     * masterWordsOf and replaces the stored words under the new resource's id, belong type and
     * flow. The resource itself is not saved here: buildLearnList or markResourceDone saves it.
     */
    public static PracticeResource buildMasterResource(PracticeResource resource, int learnFlow, boolean isReset) {
        PracticeResource currResource = PracticeResource.createMastered();
        currResource.setLearnFlow(learnFlow);
        currResource.setCreateTime(TimeUtils.getNowMillis());
        if (resource != null) {
            currResource.setFamiliarType(resource.getFamiliarType());
            currResource.setIsCurrent(resource.getIsCurrent());
            currResource.setListenIndex(resource.getListenIndex());
            currResource.setCurrentSpeakWord(resource.getCurrentSpeakWord());
            currResource.setCurrentSpeakType(resource.getCurrentSpeakType());
            currResource.setCurrentSpeakSentenceType(resource.getCurrentSpeakSentenceType());
            currResource.setCurrentSpeakSentenceWord(resource.getCurrentSpeakSentenceWord());
            // A stored order of 0 counts as unset, so the default order set by createMastered is
            // kept.
            if (resource.getOrder() != 0) {
                currResource.setOrder(resource.getOrder());
            }
        }
        List<GymSourceWord> learntList = masterWordsOf(currResource, isReset);
        // Words are computed before the delete, because applyProgress reads the stored exercise
        // types of these same words. Deleting first would lose that progress. Without the delete,
        // words that are no longer in the list would stay stored.
        GymSourceWordRepo.deleteResourceWords(currResource.getResourceId(), currResource.getBelongType(), currResource.getLearnFlow());
        GymSourceWordRepo.insertWords(learntList);
        return currResource;
    }

    /**
     * Same pattern as buildMasterResource, carrying prepareType, order, listen and speak state and
     * the current mark. Words come from prepareResourceOf.
     */
    public static PracticeResource buildPrepareResource(PracticeResource resource, int learnFlag, Set<String> masterWordSet, boolean isReset) {
        PracticeResource currResource = PracticeResource.createPrepare();
        currResource.setLearnFlow(learnFlag);
        currResource.setCreateTime(TimeUtils.getNowMillis());
        if (resource != null) {
            currResource.setPrepareType(resource.getPrepareType());
            if (resource.getOrder() != 0) {
                currResource.setOrder(resource.getOrder());
            }
            currResource.setListenIndex(resource.getListenIndex());
            currResource.setCurrentSpeakWord(resource.getCurrentSpeakWord());
            currResource.setCurrentSpeakType(resource.getCurrentSpeakType());
            currResource.setCurrentSpeakSentenceType(resource.getCurrentSpeakSentenceType());
            currResource.setCurrentSpeakSentenceWord(resource.getCurrentSpeakSentenceWord());
            currResource.setIsCurrent(resource.getIsCurrent());
        }
        List<GymSourceWord> learntList = prepareResourceOf(currResource, isReset, masterWordSet);
        GymSourceWordRepo.deleteResourceWords(currResource.getResourceId(), currResource.getBelongType(), currResource.getLearnFlow());
        GymSourceWordRepo.insertWords(learntList);
        return currResource;
    }

    /**
     * Same pattern, carrying recordType, which selects the two record flows in recordWordsOf.
     * Mastered words are left out there.
     */
    public static PracticeResource buildRecordResource(PracticeResource resource, int learnFlag, Set<String> masterWordSet, boolean isReset) {
        PracticeResource currResource = PracticeResource.createRecord();
        currResource.setLearnFlow(learnFlag);
        currResource.setCreateTime(TimeUtils.getNowMillis());
        if (resource != null) {
            if (resource.getOrder() != 0) {
                currResource.setOrder(resource.getOrder());
            }
            currResource.setRecordType(resource.getRecordType());
            currResource.setIsCurrent(resource.getIsCurrent());
            currResource.setListenIndex(resource.getListenIndex());
            currResource.setCurrentSpeakWord(resource.getCurrentSpeakWord());
            currResource.setCurrentSpeakType(resource.getCurrentSpeakType());
            currResource.setCurrentSpeakSentenceType(resource.getCurrentSpeakSentenceType());
            currResource.setCurrentSpeakSentenceWord(resource.getCurrentSpeakSentenceWord());
        }
        List<GymSourceWord> learntList = recordWordsOf(currResource, masterWordSet, isReset);
        GymSourceWordRepo.deleteResourceWords(currResource.getResourceId(), currResource.getBelongType(), currResource.getLearnFlow());
        GymSourceWordRepo.insertWords(learntList);
        return currResource;
    }

    /**
     * Carries familiarType, timeScope, rygType and reviewingType. learntWordsOf uses timeScope and
     * reviewingType to pick the due words and rygType for the memory filter.
     */
    public static PracticeResource buildLearntResource(PracticeResource resource, int learnFlag, boolean isReset) {
        PracticeResource currResource = PracticeResource.createLearnt();
        currResource.setLearnFlow(learnFlag);
        currResource.setCreateTime(TimeUtils.getNowMillis());
        if (resource != null) {
            currResource.setFamiliarType(resource.getFamiliarType());
            currResource.setIsCurrent(resource.getIsCurrent());
            currResource.setTimeScope(resource.getTimeScope());
            currResource.setRygType(resource.getRygType());
            currResource.setReviewingType(resource.getReviewingType());
            currResource.setListenIndex(resource.getListenIndex());
            currResource.setCurrentSpeakWord(resource.getCurrentSpeakWord());
            currResource.setCurrentSpeakType(resource.getCurrentSpeakType());
            currResource.setCurrentSpeakSentenceType(resource.getCurrentSpeakSentenceType());
            currResource.setCurrentSpeakSentenceWord(resource.getCurrentSpeakSentenceWord());
            if (resource.getOrder() != 0) {
                currResource.setOrder(resource.getOrder());
            }
        }

        List<GymSourceWord> learntList = learntWordsOf(currResource, isReset);
        GymSourceWordRepo.deleteResourceWords(currResource.getResourceId(), currResource.getBelongType(), currResource.getLearnFlow());
        GymSourceWordRepo.insertWords(learntList);
        return currResource;
    }

    /**
     * 重建词书资源，有词时才落库
     */
    public static PracticeResource refreshBookResource(@NonNull PracticeResource ctrl, int learnFlag, Set<String> masterWordSet, boolean isReset) throws ApiException2 {
        ctrl.setCreateTime(TimeUtils.getNowMillis());
        List<GymSourceWord> list = loadBookWords(ctrl, isReset, masterWordSet);
        if (list.size() != 0) {
            // The stored words are keyed by the learnFlag argument rather than by ctrl's own learn
            // flow. buildLearnList sets the rule's flow to 32768 before passing 32768, so the two
            // keys match there.
            GymSourceWordRepo.deleteResourceWords(ctrl.getResourceId(), ctrl.getBelongType(), learnFlag);
            GymSourceWordRepo.insertWords(list);
            GymPracticeResourceDaoProxy.insert(ctrl);
            // After saving, deleteOldest is called for this flow on every successful refresh.
            GymPracticeResourceDaoProxy.deleteOldest(learnFlag);
        }
        return ctrl;
    }

    /**
     * Same pattern, carrying wrongCountScope, which sets the time window in wrongWordsOf.
     */
    public static PracticeResource buildWrongResource(PracticeResource resource, int learnFlag, Set<String> masterWordSet, boolean isReset) {
        PracticeResource currResource = PracticeResource.createWrong();
        currResource.setLearnFlow(learnFlag);
        currResource.setCreateTime(TimeUtils.getNowMillis());
        if (resource != null) {
            currResource.setWrongCountScope(resource.getWrongCountScope());
            if (resource.getOrder() != 0) {
                currResource.setOrder(resource.getOrder());
            }
            currResource.setIsCurrent(resource.getIsCurrent());
            currResource.setListenIndex(resource.getListenIndex());
            currResource.setCurrentSpeakWord(resource.getCurrentSpeakWord());
            currResource.setCurrentSpeakType(resource.getCurrentSpeakType());
            currResource.setCurrentSpeakSentenceType(resource.getCurrentSpeakSentenceType());
            currResource.setCurrentSpeakSentenceWord(resource.getCurrentSpeakSentenceWord());
        }
        List<GymSourceWord> wrongList = wrongWordsOf(currResource, isReset, masterWordSet);
        GymSourceWordRepo.deleteResourceWords(currResource.getResourceId(), currResource.getBelongType(), currResource.getLearnFlow());
        GymSourceWordRepo.insertWords(wrongList);
        return currResource;
    }

    /**
     * 重新读取资源的词表
     */
    public static Observable<List<GymSourceWord>> prepareResourceOfFromId(PracticeResource resource) {
        return Observable.fromCallable(new Callable<List<GymSourceWord>>() {
            @Override
            public List<GymSourceWord> call() throws Exception {
                List<GymSourceWord> list;
                switch (resource.getResourceId()) {
                    case "id_prepare":
                        list = prepareResourceOf(resource, true, getMasterWordSet());
                        break;
                    case "id_learnt":
                        list = learntWordsOf(resource, true);
                        break;
                    case "id_record":
                        // A null master set makes recordWordsOf build the set itself.
                        list = recordWordsOf(resource, null, true);
                        break;
                    case "id_wrong":
                        list = wrongWordsOf(resource, true, getMasterWordSet());
                        break;
                    case "ic_master":
                        list = masterWordsOf(resource, true);
                        break;
                    default:
                        if (resource.getBelongType() == 1) {
                            list = loadBookWords(resource, true, getMasterWordSet());
                        } else {
                            list = ruleWordsOf(resource, true, getMasterWordSet());
                        }
                        break;
                }
                return list;
            }
        }).compose(RxSchedulers.ioToMain());
    }

    /**
     * Sorts words into five retention buckets and returns the buckets selected by memFlag, joined
     * in a fixed order: high (0x10), mid (8), low (4), low with repeated wrongs (2), never
     * reviewed (1). Input order is kept within each bucket. For example, memFlag 0x18 returns the
     * words scoring 80 or more, then the words from 60 up to 80. memFlag 0 returns an empty list.
     * Each scored item also gets its score stored.
     */
    public static <T extends PlanWord> List<T> filterByMemory(List<T> source, int memFlag) {
        List<T> filtereds = new ArrayList<>();
        List<T> sMemhigh = new ArrayList<>();
        List<T> sMemMid = new ArrayList<>();
        List<T> sMemLow = new ArrayList<>();
        List<T> sMemLowWrong = new ArrayList<>();
        List<T> sMemNever = new ArrayList<>();
        filtereds.addAll(source);
        for (T item : filtereds) {
            // A word without AnkiData goes to the never bucket and gets no score.
            if (item.getAnkiData() == null) {
                sMemNever.add(item);
            } else {
                //calc memory and put into memory arrays
                float memory = RetentionCalculator.computeScore(item.getAnkiData());
                item.setMemoryScore(memory);
                // Score 80 or more is high, below 60 is low, anything else is mid. For example,
                // 72.5 is mid and 59.9 is low. A low word whose lastReviewWrongCount_know is 2 or
                // more goes to the low-wrong bucket instead.
                if (memory >= 80.0F) {
                    sMemhigh.add(item);
                } else if (memory < 60.0F) {
                    if (item.getAnkiData().getLastReviewWrongCount_know() >= 2L) {
                        sMemLowWrong.add(item);
                    } else {
                        sMemLow.add(item);
                    }
                } else {
                    sMemMid.add(item);
                }
            }
        }
        filtereds.clear();
        if ((memFlag & 0x10) > 0) {
            filtereds.addAll(sMemhigh);
        }
        if ((memFlag & 8) > 0) {
            filtereds.addAll(sMemMid);
        }
        if ((memFlag & 4) > 0) {
            filtereds.addAll(sMemLow);
        }
        if ((memFlag & 2) > 0) {
            filtereds.addAll(sMemLowWrong);
        }
        if ((memFlag & 1) > 0) {
            filtereds.addAll(sMemNever);
        }
        return filtereds;
    }

    /**
     * Works like filterByMemory, with two more buckets checked first. Spiral words go to learnt
     * (0x20), then reviewing words go to reviewing (0x40). Words known to ReviewWordManager are
     * scored into the five retention bands, and the rest go to never (1). A word in both lists
     * counts only as learnt. The output order is learnt, reviewing, high, mid, low, low-wrong,
     * never. For example, 0x60 keeps only spiral and reviewing words.
     */
    public static <T extends PlanWord> List<T> filterByCategory(List<T> source, int categoryFlag) {

        List<T> filtereds = new ArrayList<>();
        List<T> sLifeHigh = new ArrayList<>();
        List<T> sLifeMid = new ArrayList<>();
        List<T> sLifeLow = new ArrayList<>();
        List<T> sLifeLowWrong = new ArrayList<>();
        List<T> sLifeNever = new ArrayList<>();
        List<T> sLifeLearnt = new ArrayList<>();
        List<T> sLifeReviewing = new ArrayList<>();

        filtereds.addAll(source);
        // One batch lookup for all source words gives the set of words already in review data, so
        // the loop checks membership in memory.
        HashSet<String> planWords = new HashSet(ReviewWordManager.getExistingWords(WordUtils.getWordStrings(source)));
        List<String> sspiralWords = WordRepository3.fetchSpiralWordNames();
        List<String> reviewingList = WordRepository.getWordNames();

        for (T item : filtereds) {
            // Both name lists are searched with contains, which takes linear time per word. A null
            // list is treated as empty.
            if (sspiralWords != null && sspiralWords.contains(item.getWord())) {
                sLifeLearnt.add(item);
            } else if (reviewingList != null && reviewingList.contains(item.getWord())) {
                sLifeReviewing.add(item);
            } else if (planWords.contains(item.getWord())) {
                //不是生词的才参与rank
                float memory = RetentionCalculator.computeScore(item.getAnkiData());
                item.setMemoryScore(memory);
                if (memory >= 80.0F) {
                    sLifeHigh.add(item);
                } else if (memory < 60.0F) {
                    if (item.getAnkiData().getLastReviewWrongCount_know() >= 2L) {
                        sLifeLowWrong.add(item);
                    } else {
                        sLifeLow.add(item);
                    }
                } else {
                    sLifeMid.add(item);
                }
            } else {
                sLifeNever.add(item);
            }
        }
        filtereds.clear();
        if ((categoryFlag & 0x20) > 0) {
            filtereds.addAll(sLifeLearnt);
        }
        if ((categoryFlag & 0x40) > 0) {
            filtereds.addAll(sLifeReviewing);
        }
        if ((categoryFlag & 0x10) > 0) {
            filtereds.addAll(sLifeHigh);
        }
        if ((categoryFlag & 8) > 0) {
            filtereds.addAll(sLifeMid);
        }
        if ((categoryFlag & 4) > 0) {
            filtereds.addAll(sLifeLow);
        }

        if ((categoryFlag & 2) > 0) {
            filtereds.addAll(sLifeLowWrong);
        }
        if ((categoryFlag & 1) > 0) {
            filtereds.addAll(sLifeNever);
        }
        return filtereds;
    }

    /**
     * Returns the union of spiral and reviewing word names, never null and possibly empty. Null
     * lists are skipped, and duplicates collapse.
     */
    public static Set<String> getMasterWordSet() {
        List<String> sspiralWords = WordRepository3.fetchSpiralWordNames();
        List<String> reviewingList = WordRepository.getWordNames();
        Set<String> set2 = new HashSet<>();
        if (sspiralWords != null) {
            set2.addAll(sspiralWords);
        }
        if (reviewingList != null) {
            set2.addAll(reviewingList);
        }
        return set2;
    }

    /**
     * Sets practiceOrder to each word's index, 0 to n-1, so it must run after the list is sorted.
     * Without reset, each word gets back its stored exercise type for this resource id, belong
     * type and flow, matched by word text. Words with nothing stored keep their current type. With
     * reset, every type becomes 0. For example, [b, a] with stored {a: 3} gives b order 0 and a
     * order 1 with type 3.
     */
    public static void applyProgress(PracticeResource resource, List<GymSourceWord> wordItemList, boolean resetProgress) {
        Map<String, Integer> progressMap = Collections.EMPTY_MAP;
        if (!resetProgress) {
            // This read must happen before the caller deletes the resource's stored words. Every
            // builder here computes the list first and deletes afterwards.
            progressMap = GymSourceWordRepo.getExerciseTypeMap(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        }
        int size = wordItemList.size();
        for (int i = 0; i < size; ++i) {
            GymSourceWord wordItem = wordItemList.get(i);
            wordItem.setPracticeOrder(i);
            if (!resetProgress) {
                Integer exProgress = progressMap.get(wordItem.getWord());
                if (exProgress != null) {
                    wordItem.setGymExerciseType(exProgress);
                }
            } else {
                wordItem.setGymExerciseType(0);
            }
        }
    }

    /**
     * Loads a collect book's words, blocking, and attaches review data from one batch lookup. It
     * stamps the resource id as both resource and belong id, plus belong type, flow and collect
     * time. The unfiltered size becomes sourceWordCount and the size after the rygType category
     * filter becomes wordCount. Order 20 sorts by collect time ascending and any other order
     * descending. Progress is not applied here.
     */
    public static List<GymSourceWord> buildRuleWords(PracticeResource resource) {
        List<GymSourceWord> words = new ArrayList<>();
        List<CollectDetail> wordListItemList = WordListRepository.getInstance().observeWordListDetail(resource.getResourceId()).blockingLast();
        Map<String, AnkiData> refMap = WordRepository.mapWordsFromList(WordUtils.getWordStrings(wordListItemList));
        for (CollectDetail item : wordListItemList) {
            GymSourceWord wordItem = new GymSourceWord(item);
            wordItem.setAnkiData(refMap.get(wordItem.getWord()));
            wordItem.setResourceId(resource.getResourceId());
            wordItem.setBelong_id(resource.getResourceId());
            wordItem.setBelong_type(resource.getBelongType());
            wordItem.setLearnFlow(resource.getLearnFlow());
            wordItem.setCollect_time(item.getCreate_time());
            words.add(wordItem);
        }
        resource.setSourceWordCount(words.size());
        List<GymSourceWord> filtereds = filterByCategory(words, resource.getRygType());
        resource.setWordCount(filtereds.size());
        if (resource.getOrder() == 20) {
            Collections.sort(filtereds, SortComparators.TIME_ASC);
        } else {
            Collections.sort(filtereds, SortComparators.TIME_DESC);
        }
        return filtereds;
    }

    /**
     * Gets the learn words of up to two plans for the given method. The first plan id comes from
     * LearnWordRepo only when counter is 0, otherwise from the current type-1 plan, otherwise from
     * the type-3 plan. The other plan's words are then appended. Any exception, including a null
     * first result reaching the LinkedList copy, returns Collections.EMPTY_LIST, which cannot be
     * modified.
     */
    public static List<PlanWord> getSourceLabel(int method, int counter) {
        try {
            String lastId = "";
            if (counter == 0) {
                lastId = LearnWordRepo.currentPlanId();
            }
            StudyPlan plan = StudyPlanRepository.findCurrentPlan(1);
            if (plan != null && TextUtils.isEmpty(lastId)) {
                lastId = plan.getPlan_id();
            }
            StudyPlan other = StudyPlanRepository.findCurrentPlan(3);
            if (TextUtils.isEmpty(lastId) && other != null) {
                lastId = other.getPlan_id();
            }
            List<PlanWord> ret = LearnWordRepo.observeLearnWords(method, lastId, counter, Integer.MAX_VALUE).blockingGet();
            // words of the other plan are appended after the current plan's
            String afterId = null;
            // For example, with both plans present and lastId equal to the type-1 plan's id, the
            // type-3 plan's words follow. If lastId is the type-3 plan's id, the type-1 words
            // follow, but only when a type-1 plan exists. If lastId matches neither, nothing is
            // appended.
            if (plan != null && lastId.equals(plan.getPlan_id())) {
                if (other != null) {
                    afterId = other.getPlan_id();
                }
            } else if (other != null && lastId.equals(other.getPlan_id()) && plan != null) {
                afterId = plan.getPlan_id();
            }
            if (afterId != null) {
                List<PlanWord> ky = LearnWordRepo.observeLearnWords(method, afterId, counter, Integer.MAX_VALUE).blockingGet();
                if (ret != null && ky != null) {
                    ret.addAll(ky);
                }
            }
            return new LinkedList<PlanWord>(ret);
        } catch (Exception e) {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Pausing the whole flow runs before the save, so this resource's own current mark is written
     * after the pause and is not undone by it.
     */
    public static void markResourceDone(PracticeResource resource) {
        GymPracticeResourceDaoProxy.pauseResourceByLearnFlow(resource.getLearnFlow());
        resource.setIsCurrent(1);
        GymPracticeResourceDaoProxy.insert(resource);
    }

    /**
     * 准备资源
     *
     * @param resetProgress 重置学习进度
     */
    public static Observable<PracticeResource> prepareResourceAsync(PracticeResource resource, boolean resetProgress) {
        return Observable.fromCallable(new Callable<PracticeResource>() {
                    @Override
                    public PracticeResource call() throws Exception {
                        int learnFlag = resource.getLearnFlow();
                        PracticeResource currResource;
                        switch (resource.getResourceId()) {
                            case "id_prepare":
                                currResource = buildPrepareResource(resource, learnFlag, getMasterWordSet(), resetProgress);
                                break;
                            case "id_learnt":
                                currResource = buildLearntResource(resource, learnFlag, resetProgress);
                                break;
                            case "id_record":
                                currResource = buildRecordResource(resource, learnFlag, getMasterWordSet(), resetProgress);
                                break;
                            case "id_wrong":
                                currResource = buildWrongResource(resource, learnFlag, getMasterWordSet(), resetProgress);
                                break;
                            case "ic_master":
                                currResource = buildMasterResource(resource, learnFlag, resetProgress);
                                break;
                            default:
                                Set<String> set = getMasterWordSet();
                                if (resource.getBelongType() == 1) {
                                    currResource = refreshBookResource(resource, learnFlag, set, resetProgress);
                                } else {
                                    Optional<CollectBook> optional = WordListRepository.getInstance().getCollectBookAsync(resource.getResourceId()).blockingLast();
                                    if (!optional.isPresent()) {
                                        // the collect book is gone: drop its resource and words
                                        GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
                                        GymSourceWordRepo.deleteResourceWords(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
                                        // Thrown after the stale resource and its words are
                                        // cleared. Its code 1 differs from the code 2 that
                                        // loadBookWords throws for a book with no words.
                                        throw new ApiException2(1);
                                    }
                                    currResource = loadRuleResource(resource, learnFlag, set, resetProgress);
                                }
                                break;
                        }
                        markResourceDone(currResource);
                        return currResource;
                    }
                }
        );
    }

    /**
     * Always rebuilds a collect-book resource's words with buildRuleWords and never reuses the
     * stored list. Stored exercise types are kept, because applyProgress runs with false before
     * the stored words are deleted. The resource is then saved, and deleteOldest is called for its
     * flow.
     */
    public static PracticeResource resetResource(PracticeResource resource) {
        resource.setCreateTime(TimeUtils.getNowMillis());
        List<GymSourceWord> list = buildRuleWords(resource);
        applyProgress(resource, list, false);
        GymSourceWordRepo.deleteResourceWords(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        GymSourceWordRepo.insertWords(list);
        GymPracticeResourceDaoProxy.insert(resource);
        GymPracticeResourceDaoProxy.deleteOldest(resource.getLearnFlow());
        return resource;
    }

    /**
     * Without reset, reuses the stored words when a stored resource with the same belong id, type
     * and flow has the same order and, for unit learning, the units JSON is not empty. On that
     * path the resource's counts and units are left as they were. Otherwise it loads the book,
     * blocking, and rebuilds the list. It throws ApiException2 with code 2 when the book returns
     * no words.
     */
    public static List<GymSourceWord> loadBookWords(PracticeResource resource, boolean isReset, Set<String> masterWordSet) throws ApiException2 {
        List<GymSourceWord> wordItemList;
        PracticeResource currResource;
        //0. find if has book belong
        if (!isReset) {
            currResource = GymPracticeResourceDaoProxy.readResourceByBelongIdAndBelongType(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        } else {
            currResource = null;
        }
        List<GymSourceWord> words = new ArrayList<>();
        if (currResource != null && !isReset && currResource.getOrder() == resource.getOrder()
                && (!resource.isUnitLearning() || !TextUtils.isEmpty(resource.getUnitsJson()))) {
            // 排序未变时复用已保存的词
            wordItemList = GymSourceWordRepo.getWords(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        } else {
            List<WordBookDetail> wordBookDetails = DalviRixManager.getInstance().loadBookWordsAsync(resource.getResourceId(), null).blockingLast();
            WordBookOverview detail = WordBookRepository2.observeWordBookById(resource.getResourceId()).blockingLast();
            // Units are set before the empty check, so the resource's units are updated even when
            // the load then throws.
            resource.setUnits(detail.getUnits());
            if (CollectionUtils.isEmpty(wordBookDetails)) {
                throw new ApiException2(2);
            }
            Map<String, AnkiData> refMap = WordRepository.mapWordsFromList(WordUtils.getWordStrings(wordBookDetails));
            for (WordBookDetail item : wordBookDetails) {
                GymSourceWord wordItem = new GymSourceWord(item);
                wordItem.setAnkiData(refMap.get(wordItem.getWord()));
                wordItem.setResourceId(resource.getResourceId());
                wordItem.setBelong_id(resource.getResourceId());
                wordItem.setBelong_type(resource.getBelongType());
                wordItem.setLearnFlow(resource.getLearnFlow());
                wordItem.unit = item.unit;
                words.add(wordItem);
            }
            resource.setSourceWordCount(words.size());
            wordItemList = filterByCategory(words, resource.getRygType());
            // For unit learning, a unit scope of 0 keeps every unit, and any other value keeps
            // only words in that unit. For example, unit scope 3 keeps only unit-3 words. The
            // listen index goes back to 0 because the list has changed.
            if (resource.isUnitLearning()) {
                List<GymSourceWord> validatedDataList = new ArrayList<>();
                for (GymSourceWord item : wordItemList) {
                    //filter unit learning
                    if (resource.getUnitScope() != 0 && resource.getUnitScope() != item.unit) {
                        continue;
                    }
                    validatedDataList.add(item);
                }
                resource.setListenIndex(0);
                wordItemList = validatedDataList;
            }
            resource.setWordCount(wordItemList.size());

            // Order 0 sorts with BOOK_ASC and any other order with BOOK_DESC. The sort runs before
            // applyProgress, so practice order follows it.
            if (resource.getOrder() == 0) {
                Collections.sort(wordItemList, SortComparators.BOOK_ASC);
            } else {
                Collections.sort(wordItemList, SortComparators.BOOK_DESC);
            }

            applyProgress(resource, wordItemList, isReset);
        }
        return wordItemList;
    }

    /**
     * The collect-book counterpart of loadBookWords. Stored words are reused when progress is not
     * reset and a stored resource with the same order exists, and in that case counts stay as
     * stored. Otherwise the list comes from buildRuleWords with progress applied.
     */
    public static List<GymSourceWord> ruleWordsOf(PracticeResource resource, boolean resetProgress, Set<String> masterWordSet) {
        List<GymSourceWord> words;
        PracticeResource current;
        if (!resetProgress) {
            current = GymPracticeResourceDaoProxy.readResourceByBelongIdAndBelongType(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        } else {
            current = null;
        }
        words = new ArrayList<>();
        if (current != null && !resetProgress && current.getOrder() == resource.getOrder()) {
            words = GymSourceWordRepo.getWords(resource.getResourceId(), resource.getBelongType(), resource.getLearnFlow());
        } else {
            words = buildRuleWords(resource);
            applyProgress(resource, words, resetProgress);
        }
        return words;
    }

    /**
     * Collects spiral words when familiarType bit 2 is set, then result words not already seen
     * when bit 1 is set. Order 26 sorts by add time descending and any other order ascending. The
     * seen set takes every candidate, listed or not, so sourceWordCount counts all of them. For
     * example, familiarType 2 with 10 spiral words and 4 other result words gives wordCount 10 and
     * sourceWordCount 14.
     */
    public static List<GymSourceWord> masterWordsOf(PracticeResource resource, boolean resetProgress) {
        List<GymSourceWord> list = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        List<LifeWord> recordWords = WordRepository3.getNonEmptyWords();
        boolean needLearnt = (resource.getFamiliarType() & 2) > 0;
        for (LifeWord lifeWord : recordWords) {
            if (needLearnt) {
                GymSourceWord wordItem = new GymSourceWord(lifeWord);
                wordItem.setResourceId(resource.getResourceId());
                wordItem.setLearnFlow(resource.getLearnFlow());
                wordItem.setCreate_time(lifeWord.getAddTime());
                wordItem.setUpdate_time(lifeWord.getAddTime());
                list.add(wordItem);
            }
            set.add(lifeWord.getWord());
        }
        // A result word that is also a spiral word is skipped here even when bit 2 is off. With
        // familiarType 1, such a word is in neither part of the list.
        List<PlanWord> words2 = WordRepository.loadResultWords();
        boolean needDictation = (resource.getFamiliarType() & 1) > 0;
        for (PlanWord lifeWord : words2) {
            if (set.contains(lifeWord.getWord())) {
                continue;
            }
            if (needDictation) {
                GymSourceWord wordItem = new GymSourceWord(lifeWord);
                wordItem.setResourceId(resource.getResourceId());
                wordItem.setLearnFlow(resource.getLearnFlow());
                list.add(wordItem);
            }
            set.add(lifeWord.getWord());
        }
        if (resource.getOrder() == 26) {
            Collections.sort(list, SortComparators.ADD_TIME_DESC);
        } else {
            Collections.sort(list, SortComparators.ADD_TIME_ASC);
        }
        resource.setWordCount(Math.min(list.size(), set.size()));
        resource.setSourceWordCount(set.size());
        applyProgress(resource, list, resetProgress);
        return list;
    }

    /**
     * Collects plan words from getSourceLabel when prepareType bit 2 is set, then review words
     * when bit 1 is set, dropping duplicates across both. Only plan words are also checked against
     * the master set. Plan words come first, and order 23 reverses the whole list. Candidates are
     * counted in the seen set even when their bit is off, so sourceWordCount covers both sources.
     */
    public static List<GymSourceWord> prepareResourceOf(PracticeResource resource, boolean resetProgress,
                                                        Set<String> masterWordSet) {
        if (masterWordSet == null) {
            masterWordSet = getMasterWordSet();
        }
        HashSet<String> set = new HashSet<>();

        List<PlanWord> words = getSourceLabel(UserSettings.getInstance().getLearnWordMethod(), 0);
        List<GymSourceWord> list = new ArrayList<>();
        boolean needDictation = (resource.getPrepareType() & 2) > 0;
        for (PlanWord item : words) {
            // 过滤掉已掌握的词
            if (masterWordSet.contains(item.getWord()) || set.contains(item.getWord())) {
                continue;
            }
            if (needDictation) {
                GymSourceWord wordItem = new GymSourceWord(item);
                wordItem.setResourceId(resource.getResourceId());
                wordItem.setLearnFlow(resource.getLearnFlow());
                list.add(wordItem);
            }
            set.add(item.getWord());
        }

        // Review words are only checked against words already seen, not against the master set.
        List<PlanWord> reviewWords = ReviewWords.getReviewWords(Integer.MAX_VALUE, 0, false);
        boolean useReviewWords = (resource.getPrepareType() & 1) > 0;
        for (PlanWord item : reviewWords) {
            if (set.contains(item.getWord())) {
                continue;
            }
            if (useReviewWords) {
                GymSourceWord wordItem = new GymSourceWord(item);
                wordItem.setResourceId(resource.getResourceId());
                wordItem.setLearnFlow(resource.getLearnFlow());
                list.add(wordItem);
            }
            set.add(item.getWord());
        }
        resource.setSourceWordCount(set.size());
        if (resource.getOrder() == 23) {
            Collections.reverse(list);
        }
        resource.setWordCount(list.size());
        applyProgress(resource, list, resetProgress);
        return list;
    }

    /**
     * Takes record words of flow 32 when recordType bit 2 is set, then those of flow 16384 when
     * bit 1 is set. Mastered words are skipped, and the second flow also skips words seen in the
     * first. A null repository list counts as empty. Order 23 sorts by time descending and any
     * other order ascending. The counts are set after applyProgress and cover every candidate,
     * listed or not.
     */
    public static List<GymSourceWord> recordWordsOf(PracticeResource resource, Set<String> masterWordSet,
                                                    boolean resetProgress) {
        if (masterWordSet == null) {
            masterWordSet = getMasterWordSet();
        }
        List<GymSourceWord> list = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        boolean needMastered = (resource.getRecordType() & 2) > 0;
        List<RecordWord> recordWords = RecordWordRepo.getRecordWordsByFlow(32);
        if (recordWords != null) {
            for (RecordWord item : recordWords) {
                if (masterWordSet.contains(item.getWord())) {
                    continue;
                }
                if (needMastered) {
                    GymSourceWord wordItem = new GymSourceWord(item);
                    wordItem.setResourceId(resource.getResourceId());
                    wordItem.setLearnFlow(resource.getLearnFlow());
                    list.add(wordItem);
                }
                set.add(item.getWord());
            }
        }
        boolean needDict = (resource.getRecordType() & 1) > 0;
        recordWords = RecordWordRepo.getRecordWordsByFlow(16384);
        if (recordWords != null) {
            for (RecordWord item : recordWords) {
                if (masterWordSet.contains(item.getWord()) || set.contains(item.getWord())) {
                    continue;
                }
                if (needDict) {
                    GymSourceWord wordItem = new GymSourceWord(item);
                    wordItem.setResourceId(resource.getResourceId());
                    wordItem.setLearnFlow(resource.getLearnFlow());
                    list.add(wordItem);
                }
                set.add(item.getWord());
            }
        }
        if (resource.getOrder() == 23) {
            Collections.sort(list, SortComparators.TIME_DESC);
        } else {
            Collections.sort(list, SortComparators.TIME_ASC);
        }

        applyProgress(resource, list, resetProgress);

        resource.setWordCount(list.size());

        resource.setSourceWordCount(set.size());
        return list;
    }

    /**
     * With timeScope bit 1, takes all base words over the whole time range: book base words when
     * reviewingType is 0, plain base words otherwise. Otherwise it asks ReviewPlanHelper for
     * groups of due words. Bit 2 takes the first group without mastered words, bit 4 the second,
     * and bit 8 the third, checked in that order, so 6 picks the first group. No matching bit, or
     * a missing group, gives an empty list.
     */
    public static List<GymSourceWord> learntWordsOf(PracticeResource resource, boolean resetProgress) {
        List planWordList;
        if ((resource.getTimeScope() & 1) > 0) {
            if (resource.getReviewingType() == 0) {
                planWordList = ReviewWordManager.getBookBaseWordsBetween(-1L, Long.MAX_VALUE);
            } else {
                planWordList = ReviewWordManager.getBaseWordsBetween(-1L, Long.MAX_VALUE);
            }
        } else {
            List<ReviewingWord> allDueList = new ArrayList<>();
            List<List<ReviewingWord>> res = ReviewPlanHelper.INSTANCE.getReviewPlanWords(3, resource.getReviewingType() == 0, ReciteSettings.getInstance().getDailyReviewLimit()
                    , true);
            planWordList = allDueList;
            boolean todayAll = (resource.getTimeScope() & 2) > 0;
            if (todayAll) {
                List<ReviewingWord> todayList = new ArrayList<>();
                planWordList = todayList;
                if (res.size() > 0) {
                    List<ReviewingWord> todayDueList = res.get(0);
                    for (ReviewingWord item : todayDueList) {
                        if (item.isMastered()) {
                            continue;
                        }
                        todayList.add(item);
                    }
                }
            } else {
                todayAll = (resource.getTimeScope() & 4) > 0;
                if (todayAll) {
                    if (res.size() > 1) {
                        planWordList = res.get(1);
                    }
                } else {
                    todayAll = (resource.getTimeScope() & 8) > 0;
                    if (todayAll) {
                        if (res.size() > 2) {
                            planWordList = res.get(2);
                        }
                    }
                }
            }
        }
        // sourceWordCount is ReviewWordManager's total whatever the time scope, while wordCount
        // below counts only the filtered words.
        resource.setSourceWordCount(ReviewWordManager.getTotalCount());
        List<PlanWord> filterWords = filterByMemory(planWordList, resource.getRygType());

        List<GymSourceWord> filteredWordList = new ArrayList<>();
        for (PlanWord item : filterWords) {
            GymSourceWord wordItem = new GymSourceWord(item);
            wordItem.setResourceId(resource.getResourceId());
            wordItem.setLearnFlow(resource.getLearnFlow());
            // The AnkiData and the score set by filterByMemory are copied onto the new item.
            wordItem.setAnkiData(item.getAnkiData());
            wordItem.setMemoryScore(item.getMemoryScore());
            filteredWordList.add(wordItem);
        }
        resource.setWordCount(filteredWordList.size());
        // Order 6 sorts with LEARNT_DESC and any other order with LEARNT_ASC, before progress
        // numbering.
        if (resource.getOrder() == 6) {
            Collections.sort(filteredWordList, SortComparators.LEARNT_DESC);
        } else {
            Collections.sort(filteredWordList, SortComparators.LEARNT_ASC);
        }

        applyProgress(resource, filteredWordList, resetProgress);
        return filteredWordList;
    }

    /**
     * masterWordSet must not be null here, unlike in prepareResourceOf and recordWordsOf. Bit 2 of
     * the scope is tested before bit 4, so a scope with both uses three days. Mastered words are
     * dropped. sourceWordCount comes from a second, all-time query. For example, 12 wrong words
     * overall, 5 in the window and 1 of them mastered gives wordCount 4 and sourceWordCount 12.
     * Order 1 sorts ascending by add time and any other order descending.
     */
    public static List<GymSourceWord> wrongWordsOf(PracticeResource resource, boolean resetProgress, Set<String> masterWordSet) {
        // the scope limits the wrong words to the last 3 or 7 days, or takes all of them
        long startTime;
        if ((resource.getWrongCountScope() & 2) > 0) {
            startTime = TimeUtils.minusDaysFromBusinessEnd(TimeUtils.getNowMillis(), 3);
        } else if ((resource.getWrongCountScope() & 4) > 0) {
            startTime = TimeUtils.minusDaysFromBusinessEnd(TimeUtils.getNowMillis(), 7);
        } else {
            startTime = -1L;
        }
        List<PlanWord> wrongWords = ReviewWordManager.getWordsByTime(startTime);
        List<GymSourceWord> filteredData = new ArrayList<>();
        for (PlanWord item : wrongWords) {
            if (masterWordSet.contains(item.getWord())) {
                continue;
            }
            GymSourceWord wordItem = new GymSourceWord(item);
            wordItem.setResourceId(resource.getResourceId());
            wordItem.setLearnFlow(resource.getLearnFlow());
            filteredData.add(wordItem);
        }
        int wrongCount = ReviewWordManager.getWordsByTime(-1L).size();
        resource.setWordCount(filteredData.size());
        resource.setSourceWordCount(wrongCount);
        if (resource.getOrder() == 1) {
            Collections.sort(filteredData, SortComparators.ADD_TIME_ASC);
        } else {
            Collections.sort(filteredData, SortComparators.ADD_TIME_DESC);
        }
        applyProgress(resource, filteredData, resetProgress);
        return filteredData;
    }

    /**
     * Stamps the create time, gets the collect-book words (reused or rebuilt), replaces the stored
     * words under the given learnFlow, saves the rule and calls deleteOldest for the flow. Unlike
     * refreshBookResource, it writes even when the list is empty.
     */
    public static PracticeResource loadRuleResource(PracticeResource rule, int learnFlow, Set<String> masterWordSet, boolean resetProgress) {
        rule.setCreateTime(TimeUtils.getNowMillis());
        List<GymSourceWord> list = ruleWordsOf(rule, resetProgress, masterWordSet);
        GymSourceWordRepo.deleteResourceWords(rule.getResourceId(), rule.getBelongType(), learnFlow);
        GymSourceWordRepo.insertWords(list);
        GymPracticeResourceDaoProxy.insert(rule);
        GymPracticeResourceDaoProxy.deleteOldest(learnFlow);
        return rule;
    }

    /**
     * Maps the five fixed system ids to label keys. Any other id, whether a book or a collect
     * book, gets "book".
     */
    public static String getSourceLabelById(String resourceId) {
        switch (resourceId) {
            case "id_prepare":
                return "today_will_learn";
            case "id_learnt":
                return "review";
            case "id_record":
                return "today_learn";
            case "id_wrong":
                return "wrong";
            case "ic_master":
                return "master";
            default:
                return "book";
        }
    }

    /**
     * Calls deleteOldest for the flow and nothing more.
     */
    public static void removeLearnFlow(int learnFlow) {
        GymPracticeResourceDaoProxy.deleteOldest(learnFlow);
    }

    // maps a practice mode to its learn flow, -1 for unknown modes
    public static int toLearnFlag(@GymPracticeMode int mode, boolean fill) {
        // fill only matters for mode 64: true gives 32768, the flow that loadGymList and
        // buildLearnList treat specially, and false gives 16384. Mode 512 gives 131072, the other
        // flow those methods build.
        switch (mode) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 4:
                return 128;
            case 8:
                return 256;
            case 16:
                return 4;
            case 32:
                return 2048;
            case 64:
                return fill ? 32768 : 16384;
            case 256:
                return 65536;
            case 512:
                return 131072;
            default:
                return -1;
        }
    }
}
