/*
 * Side drawer panel that lists the words of the current learning or review group. On its first
 * attach it reads the host activity to choose the page type, learn flow and load limit, then loads
 * words through LearnWordScheduler and hands them to a DrawnMenuAdapter through setWords.
 * syncWithQuestion copies the latest answered word's state from the AbsProcess into the list.
 * RxBus events refresh word states and the dark or light styling. Marked words are gathered by
 * collectMarkedWords, then saved and unmarked through buildWordsObservable, which needs
 * setStudyProcess to have been called first.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.AbsProcess;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.LearnProcess;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.learn.adapter.DrawnMenuAdapter;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;

import io.reactivex.Observable;

import app.event.LearnModeHolder;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import app.learn2.LearnWordScheduler;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model2.WordList;

import app.question.PlanWord;
import app.question.Question;

import com.zenritec.recite.base.rx.RxSchedulers;

public class DrawerMenu extends FrameLayout {


    /**
     * Source-only int constants for the page type. fromPage holds one of them after attach, or
     * stays 0 when the host is neither a learn nor a review activity.
     */
    @IntDef({FromPage.LEARN, FromPage.REVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromPage {
        int LEARN = 1;
        int REVIEW = 5;
    }

    public DrawerMenu(Context context) {
        super(context);
    }

    public DrawerMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView titleView;
    public TextView tipView;
    public RecyclerView recyclerView;
    public DrawnMenuAdapter adapter;
    public LinearLayout leftContainer;
    public AbsProcess process;
    /**
     * Guards the one-time setup in onAttachedToWindow, so a re-attach neither reloads words nor
     * creates a new scheduler.
     */
    public boolean initialized = false;
    /**
     * Set only on review pages with flow 16384, from the activity's extraReview, and passed
     * through to loadWordsAsync.
     */
    public boolean reviewFlag = false;
    /**
     * Maximum word count requested from loadWordsAsync: the user's review count limit for review
     * flow 16384, otherwise Integer.MAX_VALUE.
     */
    public int loadLimit;
    /**
     * True from subscription until the load terminates. While it is set, loadWords returns early,
     * so a second call during a load is ignored.
     */
    public boolean loading = false;
    public int learnFlow;
    public @FromPage
    int fromPage;
    public LearnWordScheduler menuRepository;



    /**
     * True when at least one of the two lists is non-empty. It is the filter in
     * buildWordsObservable, so an empty selection saves nothing.
     */
    public static boolean hasAnyWords(Pair<List<PlanWord>, List<PlanWord>> words) throws Exception {
        return !CollectionUtils.isEmpty(words.first) || !CollectionUtils.isEmpty(words.second);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        //更新 滑块宽的
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The drawer takes eight ninths of the screen width, with the integer division done first:
        // 1080 px gives 1080 / 9 = 120, times 8 = 960.
        layoutParams.width = ScreenUtils.getScreenWidth() / 9 * 8;
        setLayoutParams(layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup runs only on the first attach. The context must resolve to a BaseLearnActivity,
        // because the learn flow is read through that cast.
        if (!initialized) {
            initialized = true;
            AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
            learnFlow = ((BaseLearnActivity) activity).getLearnFlow2();
            menuRepository = new LearnWordScheduler();
            // Learn and spiral learn pages load every word, with no limit.
            if (activity instanceof LearnActivity || activity instanceof SpiralLearnActivity) {
                fromPage = FromPage.LEARN;
                loadLimit = Integer.MAX_VALUE;
                loadWords();
            } else {
                if (activity instanceof ReviewActivity) {
                    fromPage = FromPage.REVIEW;
                    // Only flow 16384 uses the extra review flag and the user's review count
                    // limit. Every other review flow, including 1048576, loads without a limit.
                    if (learnFlow == 16384) {
                        reviewFlag = ((ReviewActivity) activity).extraReview;
                        loadLimit = UserSettings.getInstance().getReviewCountLimit();
                    } else if (learnFlow == 1048576) {
                        loadLimit = Integer.MAX_VALUE;
                    } else {
                        loadLimit = Integer.MAX_VALUE;
                    }
                    // A review activity whose flowType is 32768 skips the initial load. The
                    // adapter stays null, so syncWithQuestion then closes the drawer and returns
                    // false.
                    if (((ReviewActivity) activity).flowType != 32768) {
                        loadWords();
                    }
                }
            }

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() / 9 * 8;
            setLayoutParams(layoutParams);
        }
         // Registration runs on every attach, outside the one-time block. It is paired with the
         // unregister in onDetachedFromWindow, so the subscribe methods get events only while the
         // view is attached.
         RxBus.getDefault().register(this);
    }


    /**
     * 异步加载数据
     */
    public void loadWords() {
        if (loading) {
            return;
        }

        // The loading flag is raised on subscribe and cleared in doFinally, which runs on success,
        // error and disposal alike. The subscription is bound to this view through
        // AutoDisposeUtils, and errors go only to logError.
        menuRepository.loadWordsAsync(loadLimit, learnFlow, reviewFlag)
                .doOnSubscribe(this::onLoadStart)
                .doFinally(this::onLoadEnd)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onWordsLoaded, DrawerMenu::logError);
    }

    private void onLoadStart(Disposable disposable) throws Exception {
        loading = true;
    }

    private void onLoadEnd() throws Exception {
        loading = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the word list is used; the Integer half of the pair is ignored.
     */
    private void onWordsLoaded(Pair<List<PlanWord>, Integer> pair) {
        List<PlanWord> fetchWords = pair.first;
        setWords(fromPage, fetchWords);
    }

    /**
     * Closes the drawer and returns false when there is no adapter, its list is empty, or the
     * process has no current question. process must already be set through setStudyProcess,
     * because it is dereferenced before any of these checks.
     */
    public boolean syncWithQuestion(final DrawerLayout drawerLayout) {
        Question question = process.getMCurrentQuestion();
        if (adapter == null || CollectionUtils.isEmpty(adapter.getList()) || question == null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            return false;
        }
        LearnCache lastWordCache = process.getMLastWordCache();
        adapter.setTargetWord(question.mBaseWord);
        adapter.setLastWordCache(lastWordCache);
        adapter.setProcess(process);
        List<PlanWord> list = adapter.getList();
        // Words are matched by text. If the cached word's learn state is at least 65536, its state
        // is copied onto every entry with that text whatever its plan. Below that, the plan id
        // must match as well.
        if (lastWordCache != null) {
            for (PlanWord word : list) {
                if (TextUtils.equals(lastWordCache.getLearnWord().getWord(), word.getWord())) {
                    if (lastWordCache.getLearnWord().getLearnState() >= 65536) {
                        copyLearnState(word, lastWordCache);
                    }
                    else if (TextUtils.equals(lastWordCache.getLearnWord().getPlan_id(), word.getPlan_id())) {
                        copyLearnState(word, lastWordCache);
                    }
                }
            }
        }
        // Reordering comes after the state copy, so the sort and the master-first move see the
        // updated states.
        if (fromPage == FromPage.LEARN) {
            menuRepository.sortLearnWords(list);
        } else if (fromPage == FromPage.REVIEW) {
            menuRepository.moveMasterWordsFirst(list);
        }
        adapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = adapter.findTargetPosition();
        // Scrolls so that the target sits below three rows: a target of 10 scrolls to item 7 with
        // zero offset, leaving 7, 8 and 9 above it. A position of 3 or less, including a negative
        // one, scrolls to the top.
        if (position > 3) {
            layoutManager.scrollToPositionWithOffset(position - 3, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        return true;
    }

    /**
     * Copy 当前答题过程中的单词状态
     */
    public final void copyLearnState(PlanWord word, LearnCache lastWordCache) {
        PlanWord current = lastWordCache.getLearnWord();
        boolean finishedLearn = lastWordCache.isWordFinishedLearn();
        if (fromPage == FromPage.LEARN) {

            if (TodayLearningDataManager.getLearnMethod() == 2) {
                word.setSpiralLearnState(current.getSpiralLearnState());
            }
            //已结束的单词 只更新时间和状态。
            if (finishedLearn) {
                word.setUpdate_time(current.getUpdate_time());
                word.setLearnState(0x4000 | current.getLearnState());
            } else {
                word.setLearnState(current.getLearnState());
            }
        } else if (fromPage == FromPage.REVIEW) {
            if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                word.setSpiralReviewState(current.getSpiralReviewState());
            }
            if (finishedLearn) {
                word.setUpdate_time(current.getUpdate_time());
                word.setLearnState(0x100000 | current.getLearnState());
            } else {
                word.setLearnState(current.getLearnState());
            }
        }
        word.setFamiliarState(current.getFamiliarState());
    }

    /*
     * 根据左侧菜单里面的勾选情况，收集标记为认识和熟悉的单词
     *
     * */
    public Pair<List<PlanWord>, List<PlanWord>> collectMarkedWords() {
        List<PlanWord> list = adapter.getList();
        List<PlanWord> know = new ArrayList<>();
        List<PlanWord> familiar = new ArrayList<>();
        for (PlanWord word : list) {
            // A word flagged both familiar and known goes only to the familiar list, so no word
            // appears in both.
            if (word.isMarkedFamiliarWord()) {
                familiar.add(word);
            } else if (word.isMarkedKnowWord()) {
                know.add(word);
            }
        }
        // first holds the known words and second the familiar ones. saveWordStates and
        // resetWordStates read the pair in this order.
        return new Pair<>(know, familiar);

    }


    /**
     * Runs after saveWordStates in buildWordsObservable. Every familiar-list word loses both
     * marks, and familiar-list master words also get familiar state 0 and source familiar state 4.
     * Known-list words lose only the known mark.
     */
    public static void resetWordStates(Pair<List<PlanWord>, List<PlanWord>> pair, Pair<List<PlanWord>, List<PlanWord>> words) throws Exception {
        for (PlanWord word : pair.second) {
            if (word.isMaster()) {
                word.setFamiliarState(0);
                word.setSourceFamiliarState(4);
            }
            word.setMarkedFamiliarWord(false);
            word.setMarkedKnowWord(false);
        }
        for (PlanWord word : pair.first) {
            word.setMarkedKnowWord(false);
        }
    }

    /**
     * Stops at the first word carrying either mark. An empty list gives false.
     */
    public boolean hasMarkedWords() {
        List<PlanWord> list = adapter.getList();
        for (PlanWord word : list) {
            if (word.isMarkedKnowWord() || word.isMarkedFamiliarWord()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
         RxBus.getDefault().unregister(this);
    }

    /**
     * Logs the error message at debug level with a DrawnMenu prefix and goes no further.
     */
    public static void logError(Throwable throwable) throws Exception {
       LogUtil.debug(new StringBuilder("DrawnMenu")
                .append(throwable.getMessage())
                .toString());
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        super.setOnHierarchyChangeListener(listener);
    }

    @Override
    public void onFinishInflate() {
        // The child views are looked up once after inflation. setWords, updateHeader and
        // syncWithQuestion dereference them, so the layout has to contain all four ids.
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tv_title_tip);
        recyclerView = findViewById(R.id.recycler_view);
        leftContainer=findViewById(R.id.left_container);

    }

    public void setStudyProcess(AbsProcess process) {
        this.process = process;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnModeChange(LearnModeHolder e) {
        if (adapter != null) {
            updateHeader(fromPage, e.learnMode == 1);
            adapter.setForceDark(e.learnMode == 1);
            adapter.notifyDataSetChanged();
        }
    }

    public final void setWords(int fromPage, List<PlanWord> fetchWords) {
        // The first call creates the adapter with this page type and installs a
        // LinearLayoutManager, which syncWithQuestion later casts back. Later calls only swap the
        // list. The header is refreshed either way, so its count follows the new list.
        boolean forceDark = ReciteSettings.getInstance().getLearnMode() == 1;
        if (adapter == null) {
            adapter = new DrawnMenuAdapter(fetchWords, recyclerView);
            adapter.setFromType(fromPage);
            adapter.setForceDark(forceDark);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(fetchWords);
        }
        updateHeader(fromPage, forceDark);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataEvent(WordList data) {
        if (adapter == null) {
            return;
        }
        List<PlanWord> newDate = data.getWords();
        for (PlanWord one : adapter.getList()) {
            for (PlanWord two : newDate) {
                boolean equal;
                if (fromPage == FromPage.LEARN) {
                    equal = TextUtils.equals(one.getWord(), two.getWord())
                            && TextUtils.equals(one.getPlan_id(), two.getPlan_id());
                } else {
                    equal = TextUtils.equals(one.getWord(), two.getWord());
                }
                if (equal) {
                    //更新状态;
                    one.setLearnState(two.getLearnState());
                    one.setUpdate_time(two.getUpdate_time());
                    if (two.getAnkiData() != null) {
                        one.setAnkiData(two.getAnkiData());
                    }

                    one.setSpiralLearnMark(two.getSpiralLearnMark());
                    one.setSpiralReviewState(two.getSpiralReviewState());
                    one.setSpiralLearnState(two.getSpiralLearnState());
                    one.setHasReviewedOnce(two.isHasReviewedOnce());
                    one.setCurrent_period_wrong_count(two.getCurrent_period_wrong_count());
                }
            }
        }

    }

    /**
     * Nothing is saved until the observable is subscribed. If both lists are empty, the filter
     * drops the pair and the observable completes without emitting. Otherwise the marked words are
     * saved, their marks are reset, and the pair is emitted. The chain is composed with
     * RxSchedulers.ioToMain.
     */
    public Observable<Pair<List<PlanWord>, List<PlanWord>>> buildWordsObservable(Pair<List<PlanWord>, List<PlanWord>> pair) {
        return Observable.just(pair)
                .filter(it -> hasAnyWords(it))
                .map(words -> saveWordStates(words))
                .doOnNext(result -> resetWordStates(pair, result))
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * On learn pages, known words are reported and familiar words are marked spiral-learned, each
     * only when its list is non-empty; process must then be a LearnProcess for the label cast. On
     * review pages, only flows 16384 and 1048576 save anything: the known list is passed even when
     * empty, the familiar list only when non-empty. The input pair is returned unchanged.
     */
    private Pair<List<PlanWord>, List<PlanWord>> saveWordStates(Pair<List<PlanWord>, List<PlanWord>> pair) throws Exception {
        if (fromPage == FromPage.LEARN) {
            if (!CollectionUtils.isEmpty(pair.first)) {
                menuRepository.reportLearnWords(pair.first, ((LearnProcess) process).getLearnLabel(), process.getMLastWordCache());
            }
            if (!CollectionUtils.isEmpty(pair.second)) {
                menuRepository.markSpiralLearned(pair.second, ((LearnProcess) process).getLearnLabel());
            }
        } else {
            if (fromPage == FromPage.REVIEW) {
                if (process.getLearnFlow() == 16384) {
                    menuRepository.submitReviewKnown(pair.first, process.getLearnFlow(),
                            process.getMLastWordCache());
                    if (!CollectionUtils.isEmpty(pair.second)) {
                        menuRepository.markMasterLearned(pair.second);
                    }
                } else if (process.getLearnFlow() == 1048576) {
                    menuRepository.applyReviewedWords(pair.first, process.getLearnFlow(),
                            process.getMLastWordCache());
                    if (!CollectionUtils.isEmpty(pair.second)) {
                        menuRepository.markMasterReviewed(pair.second);
                    }
                }
            }
        }
        return pair;
    }


    /**
     * 修改headerview的样式
     *
     * @param fromPage
     */
    public final void updateHeader(@FromPage int fromPage, boolean forceDark) {
        StringBuilder text = new StringBuilder();
        int colorId;
        if (fromPage == FromPage.REVIEW) {
            text.append("本组复习（");
        } else {
            text.append("本组学习（");
        }
        text.append(adapter.getList().size())
                .append("词")
                .append("）");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (forceDark) {
            colorId = R.color.white_ffffff_alpha_60;
        } else {
            colorId = R.color.learn_left_list_tip_color;
        }
        int color = ResourceUtils.getColor(colorId);
        // Both prefixes are five characters ending in a full-width bracket, so the span from index
        // 4 tints the bracket, the count and the closing part. For example, 12 words give
        // 本组学习（12词）, nine characters long, with characters 4 to 8 tinted.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                4, spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Dark mode swaps the panel background and both text colors. The tip text depends only on
        // the page type.
        if (forceDark) {
            leftContainer.setBackground(ResourceUtils.getDrawable(R.drawable.drawn_menu_bg_dark));
            titleView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
            tipView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
        } else {
            leftContainer.setBackground(ResourceUtils.getDrawable(R.drawable.drawn_menu_bg));
            titleView.setTextColor(ResourceUtils.getColor(R.color.learn_left_list_word_color));
            tipView.setTextColor(ResourceUtils.getColor(R.color.learn_left_list_tip_color));
        }
        titleView.setText(spannableStringBuilder);
        if (fromPage == FromPage.LEARN) {
            tipView.setText("点认识完成今日学习，标熟以后不再学习");
        } else {
            tipView.setText("1秒想起点认识，点击后完成本次复习");
        }
    }

    public void stopScrolling() {
        // Halts any scroll or fling that is in progress in the list.
        recyclerView.stopScroll();
    }
}
