/*
 * Holds the state of a book-selection screen for practice. That state includes bookList, the
 * resources already present, a map of banners grouped by menu type, and selection sets that
 * callers read and write. loadGroupedWords fetches banners, groups them on the IO scheduler, and
 * posts the map to groupedWords on the main thread, posting an empty map when the request fails.
 * learnBook rejects books with no words. For a book missing from bookList it opens the resource
 * selection screen. For a book already listed it saves the listed entry with a new create time,
 * posts an event, opens a follow-up screen chosen by learnFlow and finishes the activity.
 * learnBook needs bookList to be set first.
 */
package com.zenritec.recite.ui.learn.plan.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.EmptyBean13;
import app.navigation.ActivityLauncher;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.Single;

import app.api.BannerApi;

import app.wordbook.WordBookOverview;
import app.wordbook.PracticeResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import bookmenu.ShowcaseItem;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

public class DalviRixBookViewModel extends ViewModel {

    public List<PracticeResource> bookList;
    public ShowcaseItem bookCallback;

    public int learnFlow;

    /**
     * Matches on both resource id and belongType and returns the first hit. A null bookList or no
     * match gives null.
     */
    public PracticeResource findBook(String resId, int belongType) {
        if (bookList != null) {
            for (PracticeResource t : bookList) {
                if (t.getResourceId().equals(resId) && t.getBelongType() == belongType) {
                    return t;
                }
            }
        }
        return null;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public MutableLiveData<Map<Integer, ArrayList<BannerItem>>> groupedWords = new MutableLiveData<>();

    public void loadGroupedWords(LifecycleOwner activity) {

        // Grouping runs inside map, which is upstream of ioToMain, so it happens off the main
        // thread. The result is bound to the owner's lifecycle and is dropped once the owner is
        // destroyed.
        BannerApi.getBanners(4)
                .map(arrayListApiResponse -> {
                        Map<Integer, ArrayList<BannerItem>> result = new HashMap<>();
                        if (arrayListApiResponse.getData() != null) {
                            for (BannerItem item : arrayListApiResponse.getData()) {
                                // Banners without a menu2 list belong to no group and are skipped.
                                if (null == item.getMenu2List()) {
                                    continue;
                                }
                                // A banner is added under each type it lists. With menu2List [1,
                                // 2], the same item ends up in both result[1] and result[2]. A
                                // type repeated in one banner's list adds the item twice.
                                for (Integer type : item.getMenu2List()) {
                                    ArrayList<BannerItem> items = result.get(type);
                                    if (items == null) {
                                        items = new ArrayList<>();
                                    }
                                    items.add(item);
                                    // The put is what stores a newly created list. For an existing
                                    // list it just stores the same reference again.
                                    result.put(type, items);
                                }
                            }
                        }
                        return result;
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new Consumer<Map<Integer, ArrayList<BannerItem>>>() {
                    @Override
                    public void accept(Map<Integer, ArrayList<BannerItem>> data) throws Exception {
                        // A null map is turned into an empty one, so observers never receive null
                        // from this path.
                        if (data != null) {
                            groupedWords.setValue(data);
                        } else {
                            groupedWords.setValue(Collections.emptyMap());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure observers get an empty map, the same as when there is no
                        // data, so the UI shows no groups instead of an error.
                        groupedWords.setValue(Collections.<Integer, ArrayList<BannerItem>>emptyMap());
                    }
                });
    }

    public void startBook(BaseActivity activity, WordBookOverview entry) {
        // The resource carries the current learnFlow, and learnBook later passes it to the
        // selection screen for books that are not yet listed.
        PracticeResource learningResource = PracticeResource.fromBook(entry, learnFlow);
        learnBook(activity, learningResource);
    }

    public void learnBook(final BaseActivity activity, final PracticeResource bookResource) {
        PracticeResource find = null;
        // bookList must be non-null here. Unlike findBook, this matches on resource id only, so an
        // entry with the same id but another belongType still counts as found, and the first such
        // entry wins.
        for (PracticeResource entry : bookList) {
            if (entry.getResourceId().equals(bookResource.getResourceId())) {
                find = entry;
                break;
            }
        }
        // The word-count check runs before the found/not-found branch, so a book with zero words
        // never opens the selection screen and is never saved. belongType 3 gets a message asking
        // the user to collect words.
        if (bookResource != null && bookResource.getWordCount() == 0) {
            //没有单词，不允许进行练习
            if (bookResource.getBelongType() == 3) {
                ToastHelper.showSafely("没有可练习的单词，快去收藏吧");
            } else {
                ToastHelper.showSafely("没有可练习的单词");
            }
            return;
        }
        // A book that is not in bookList is handed to the selection screen, and this activity
        // stays open.
        if (find == null) {
            //新增加的
            ActivityLauncher.openGymWordSelectResource(activity, bookResource, bookResource.getLearnFlow());
        } else {
            // The entry from bookList is saved rather than the passed-in object, so the stored
            // entry's own fields are what gets persisted.
            final PracticeResource resource = find;
            // The create-time update and the save run on the IO scheduler, and the result comes
            // back on the main thread. Binding to the activity's lifecycle drops the result if the
            // activity is destroyed first.
            Single.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            //直接进入练习
                            resource.setCreateTime(TimeUtils.getNowMillis());
                            GymPracticeLoader.markResourceDone(resource);
                            return true;
                        }
                    }).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(activity))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The event is posted before navigation, so RxBus subscribers receive
                            // it even when learnFlow opens no follow-up screen.
                            RxBus.getDefault().post(new EmptyBean13());
                            //本页面退出
                            if (learnFlow == 32768) {
                                ActivityLauncher.openVideoSubjectTabTwo(activity);
                            } else if (learnFlow == 131072) {
                                ActivityLauncher.openListenWords(activity);
                            } else if (learnFlow == 4194304) {
                                ActivityLauncher.openLearningDictation(activity);
                            }
                            activity.finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a failed save only a toast is shown, and the activity stays open
                            // so the user can try again.
                            ToastHelper.showSafely("保存失败");
                        }
                    });
        }
    }

    /**
     * Selection state kept in the ViewModel outlives the activity's configuration changes. Callers
     * read and write these fields directly.
     */
    public int selectedIndex = 0;
    public Set<String> selectedIds = new HashSet<>();
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    public boolean isLoading;
    public List<PracticeResource> otherBookList;
    public List<PracticeResource> filteredBookList;
    public Set<String> pendingIds = new HashSet<>();
    // 已学完 / 在学计划的词书 id（我的词书列表每次加载时写入）
    public Set<String> donePlanIds = new HashSet<>();
    public Set<String> doingPlanIds = new HashSet<>();
    // 听写入口打开的选书页
    public boolean dictation;
}
