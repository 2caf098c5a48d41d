/*
 * Lets the user filter the words of one resource (a word book, a collection or the learnt-words
 * set) by learning status and by time range, then hands the chosen words to the listen screen.
 * initData reads the resource from the intent, and loadDetail rebuilds it off the main thread into
 * a DetailBean whose words are sorted into mastered, to-learn and reviewing lists. The result is
 * stored in bookDetail, and refreshUi runs afterwards. The status toggles and time options change
 * widget states and the startTime/endTime window, and each ends in updateCount, which recounts
 * through countWords. The confirm button repeats that same filter to gather the words, writes them
 * to the temp word table and opens the listen screen.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.bigkoo.pickerview.TimeType;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.cache.BookCacheDataManager;
import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.db.cedict.WordBookDaoProxy;
import com.zenritec.recite.db.cedict.WordBookDetail;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.resource.TempWordTable;
import com.zenritec.recite.base.common.ActivityModel;
import com.torlalin.enviornment.common.DefaultSubscriber;
import android.content.Context;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.TimePickerDialog;
import com.zenritec.recite.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:按学习状态和时间筛选听单词的播放资源
 */
public class ListenResourceSettingsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.icon)
    SimpleDraweeView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.all_words)
    LearnStatusTextView mAllWords;
    @BindView(R.id.not_learned)
    LearnStatusTextView mNotLearned;
    @BindView(R.id.mastered_word)
    LearnStatusTextView mMasteredWord;
    @BindView(R.id.reviewing)
    LearnStatusTextView mReviewing;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;
    @BindView(R.id.time_today)
    LearnStatusTextView mTimeToday;
    @BindView(R.id.time_week)
    LearnStatusTextView mTimeWeek;
    @BindView(R.id.time_undefined)
    LearnStatusTextView mTimeUndefined;
    @BindView(R.id.time_custom)
    LearnStatusTextView mTimeCustom;
    @BindView(R.id.rl_time_select)
    RelativeLayout mRlTimeSelect;
    @BindView(R.id.ll_time_select)
    LinearLayout mLlTimeSelect;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.learn)
    TextView mLearn;
    @BindView(R.id.tv_review_content)
    TextView mTvReviewContent;
    @BindView(R.id.time_start)
    TextView mTimeStart;
    @BindView(R.id.time_end)
    TextView mTimeEnd;

    /**
     * Assigned inside loadDetail's background subscribe and read by refreshUi, countWords and the
     * confirm handler. While it is null, the count shows 0 and confirm finds no words.
     */
    private DetailBean bookDetail;

    // 筛选时间起始（即早于startTime的不被筛选，晚于endTime的单词不被筛选）
    private long startTime = 0;
    /**
     * Together with startTime = 0, this default admits every timestamp, which is the same window
     * the undefined-time option sets.
     */
    private long endTime = Long.MAX_VALUE;
    private boolean hasPlan = false;

    /**
     * Computed once when the activity is created. These two fields hold the custom range: they
     * start at today's bounds, the date pickers overwrite them, and selectTimeRange copies them
     * back into startTime/endTime whenever the custom option is chosen again.
     */
    private long todayStart = TimeUtils.getDayStart(TimeUtils.getNowMillis());
    private long todayEnd = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
    /**
     * One dialog serves both the start and end fields. Each click replaces its listener, so a
     * picked date goes to whichever field was clicked last.
     */
    private TimePickerDialog timePicker;

    /**
     * hasPlan defaults to false when the extra is missing. It is only passed on when the learn
     * button opens the resource select screen.
     */
    private void loadFromIntent(Intent intent) {
        DetailBean bookDetail = (DetailBean) intent.getSerializableExtra("listen.wordbook.detailbean");
        hasPlan = intent.getBooleanExtra("listen.select.hasPlan", false);
        loadDetail(bookDetail);
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void loadDetail(final DetailBean detail) {
        // Asking again for the resource already loaded skips the database work and only redraws
        // the screen.
        if (bookDetail != null && bookDetail.equals(detail)) {
            refreshUi();
            return;
        }
        // Captured so the anonymous emitter and subscriber can assign bookDetail and show toasts
        // on this activity.
        final ListenResourceSettingsActivity activity = this;
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) {
                // A null detail gives id null and type 0. The plan is then looked up by listen
                // order, and the plan's own id and type decide what loads.
                String id = detail != null ? detail.id : null;
                int type = detail != null ? detail.type : 0;
                DetailBean detailData;
                // For the learnt set, mastered gets every life word over the full time span,
                // newest added first, and reviewing gets the review list. No to-learn words are
                // added, and refreshUi hides the not-learned toggle for this id.
                if ("id_learnt".equals(id)) {
                    detailData = LifeWordDaoProxy.getLearntData();
                    List<LifeWord> reviewList = LifeWordDaoProxy.getWordsOrderByaddTimeDESC(0, Long.MAX_VALUE, -1);
                    if (reviewList != null) {
                        detailData.mMasterWord.addAll(reviewList);
                    }
                    List<BaseWord> reviewList2 = ReviewWordDaoProxy.getReviewListDesc2();
                    if (reviewList2 != null) {
                        detailData.mReviewWord.addAll(reviewList2);
                    }
                    activity.bookDetail = detailData;
                } else {
                    Plan plan = null;
                    // Any exception from the plan lookup is dropped. plan stays null, no review
                    // index is built, and the id/type from the detail are used as given.
                    try {
                        if (detail == null) {
                            plan = PlanDaoProxy.getPlanByListenOrder();
                        }else {
                            plan = PlanDaoProxy.getPlanByBelong(id, type);
                        }
                    } catch (Exception e) {
                    }
                    List<BaseWord> reviewWordList = new ArrayList<>();
                    Map<String, BaseWord> reviewCheck = new HashMap<>();
                    // When a plan exists, its reviewing words are indexed by word text; a later
                    // duplicate replaces an earlier one. The plan's belong id and type then
                    // replace the requested ones, so the resource loaded is the plan's.
                    if (plan != null) {
                        reviewWordList = ReviewWordDaoProxy.getReviewWordsById(plan.getBelong_id(), plan.getBelong_type());
                        if(reviewWordList!=null){
                            for (BaseWord reviewWord:reviewWordList){
                                reviewCheck.put(reviewWord.getWord(), reviewWord);
                            }
                        }
                        type = plan.getBelong_type();
                        id = plan.getBelong_id();
                    }
                    // Type 1 builds from a word book and type 3 from a collection. Any other type
                    // leaves bookDetail as it was, though refreshUi still runs.
                    if (1 == type) {
                        WordBook book = WordBookDaoProxy.getBookById(id);
                        detailData = WordBook.convert2DetailBean(book);

                        // blockingLast waits for the book's word stream to finish and keeps its
                        // final emission. This blocks only the thread running subscribe, not the
                        // UI.
                        List<WordBookDetail> list = BookCacheDataManager.getInstance().loadBookWords(detailData.id, null).blockingLast();
                        if (list != null) {
                            List<String> words = new ArrayList<>();
                            for (Word w : list) {
                                if (w.getWord() != null) {
                                    words.add(w.getWord());
                                }
                            }
                            // Life records are fetched only for the book's non-null words, then
                            // keyed by word text for the lookup below.
                            List<LifeWord> lifeWords = LifeWordDaoProxy.getLifeWordInListWord(words, -1);
                            Map<String, LifeWord> wordMaps = new HashMap<>();
                            if(lifeWords!=null){
                                for(LifeWord word:lifeWords){
                                    wordMaps.put(word.getWord(), word);
                                }
                            }
                            List<Word> learnList = new ArrayList<>();
                            List<Word> toLearnList = new ArrayList<>();
                            List<Word> reviewList = new ArrayList<>();
                            // Each word lands in exactly one list, in this order of precedence. A
                            // word with a life record goes to mastered as that LifeWord.
                            // Otherwise, a word absent from the plan's reviews goes to to-learn as
                            // the book word. Else it goes to reviewing as the review record.
                            // Example: a word both learnt and under review counts only as
                            // mastered.
                            for (Word w : list) {
                                if(wordMaps.containsKey(w.getWord())){
                                    learnList.add(wordMaps.get(w.getWord()));
                                }else if(!reviewCheck.containsKey(w.getWord())){
                                    toLearnList.add(w);
                                }else{
                                    reviewList.add(reviewCheck.get(w.getWord()));
                                }
                            }
                            detailData.mMasterWord.addAll(learnList);
                            detailData.mToLearnList.addAll(toLearnList);
                            detailData.mReviewWord.addAll(reviewList);
                        }
                        activity.bookDetail = detailData;
                    } else if (3 == type) {
                        // Collections use the same three-way split as books, keyed on each
                        // collected item's word text.
                        detailData = DetailBean.convertByBookDetailInfo(CollectCacheDataManager.getInstance().fetchBookById(id).blockingLast());
                        List<CollectDetailBean> listBean = CollectCacheDataManager.getInstance().getBookWords(id).blockingLast();
                        List<BaseWord> collections = new ArrayList<>(listBean);
                        List<String> words = new ArrayList<>();
                        if (listBean != null) {
                            for (BaseWord item : collections) {
                                words.add(item.getWord());
                            }
                        }
                        List<LifeWord> lifeWords = LifeWordDaoProxy.getLifeWordInListWord(words, -1);
                        Map<String, LifeWord> wordMaps = new HashMap<>();
                        if(lifeWords!=null){
                            for(LifeWord word:lifeWords){
                                wordMaps.put(word.getWord(), word);
                            }
                        }
                        List<Word> learnList = new ArrayList<>(lifeWords.size());
                        List<BaseWord> toLearnList = new ArrayList<>();
                        List<BaseWord> reviewList = new ArrayList<>();

                        for (BaseWord item : collections) {
                            if(wordMaps.containsKey(item.getWord())){
                                learnList.add(wordMaps.get(item.getWord()));
                            }else if(!reviewCheck.containsKey(item.getWord())){
                                toLearnList.add(item);
                            }else{
                                reviewList.add(reviewCheck.get(item.getWord()));
                            }
                        }
                        detailData.mMasterWord.addAll(learnList);
                        detailData.mToLearnList.addAll(toLearnList);
                        detailData.mReviewWord.addAll(reviewList);

                        activity.bookDetail = detailData;
                    }

                }
                // A single 0 serves as the done signal. Its value is ignored; onNext only triggers
                // refreshUi.
                emitter.onNext(0);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DefaultSubscriber<Integer>() {
                    @Override
                    public final void onError(Throwable error) {
                        super.onError(error);
                        // On a load failure the screen keeps whatever bookDetail it had and shows
                        // a load-error toast.
                        ToastHelper.showLoadError(activity);
                    }

                    @Override
                    public final void onNext(Integer data) {
                        super.onNext(data);
                        refreshUi();
                    }
                });
    }

    private void toggleStatus(LearnStatusTextView statusTextView) {
        // Each status button works as an independent on/off toggle, unlike the time options, which
        // behave as a single choice.
        statusTextView.setWidgetEnabled(!statusTextView.isWidgetEnabled());

        // 只选未学时不需要时间筛选
        if (mNotLearned.isWidgetEnabled() && !mMasteredWord.isWidgetEnabled() && !mReviewing.isWidgetEnabled()) {
            mTvTimeSelect.setVisibility(View.INVISIBLE);
            mRlTimeSelect.setVisibility(View.INVISIBLE);
            mLlTimeSelect.setVisibility(View.INVISIBLE);
        } else {
            mTvTimeSelect.setVisibility(View.VISIBLE);
            mLlTimeSelect.setVisibility(View.VISIBLE);
            // The date row is shown only while the custom time option is the selected one.
            // INVISIBLE keeps its layout space, so nothing shifts. Hiding the rows does not reset
            // startTime/endTime.
            if (mTimeCustom.isWidgetEnabled()) {
                mRlTimeSelect.setVisibility(View.VISIBLE);
            } else {
                mRlTimeSelect.setVisibility(View.INVISIBLE);
            }
        }

        updateCount();
    }

    /**
     * Counts with the same rules the confirm button uses to gather words, so the number shown
     * matches what would be played. An inverted window returns 0.
     */
    private int countWords(DetailBean detailInfo) {
        if (detailInfo == null) {
            return 0;
        }
        if(endTime<startTime){
            return  0;
        }

        int total = 0;

        // 计算已学
        if (mMasteredWord.isWidgetEnabled()) {
          int total0 = detailInfo.mMasterWord.size();
          for (int i = 0; i< total0; i++) {
              if(detailInfo.mMasterWord.get(i) instanceof LifeWord){
                  long time = ((LifeWord)detailInfo.mMasterWord.get(i)).getAddTime();
                  if(time<=endTime && time>=startTime){
                      total++;
                  }
              }
          }
        }
       
        // 计算复习中
        if (mReviewing.isWidgetEnabled()) {
            int total1 = detailInfo.mReviewWord.size();
            for (int i = 0; i< total1; i++) {
                if(detailInfo.mReviewWord.get(i) instanceof BaseWord){
                    long time1 = ((BaseWord)detailInfo.mReviewWord.get(i)).getCreate_time();
                    if(time1<=endTime && time1>=startTime){
                        total++;
                    }
                }
            }
        }

        // 计算未学
        if (mNotLearned.isWidgetEnabled()) {
            total += bookDetail.getToLearnCount();
        }
        return total;
    }

    /**
     * Behaves like a radio group: each option other than the clicked one is switched off, and only
     * the clicked one writes startTime/endTime.
     */
    private void selectTimeRange(LearnStatusTextView selectedTime) {
        // Clicking the option already selected does nothing, so the time choice can never be
        // cleared to none.
        if (selectedTime.isWidgetEnabled()) {
            return;
        }

        if (selectedTime == mTimeUndefined) {
          startTime = 0;
          endTime = Long.MAX_VALUE;
        } else {
            mTimeUndefined.setWidgetEnabled(false);
        }
        if (selectedTime == mTimeToday) {
            startTime = TimeUtils.getDayStart(TimeUtils.getNowMillis());
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        } else {
            mTimeToday.setWidgetEnabled(false);
        }
        if (selectedTime == mTimeWeek) {
            // The week window runs from minusDaysFromBusinessEnd(now, 6) to the end of today.
            startTime = TimeUtils.minusDaysFromBusinessEnd(TimeUtils.getNowMillis(), 6);
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        } else {
            mTimeWeek.setWidgetEnabled(false);
        }
        if (selectedTime == mTimeCustom) {
            // Choosing custom restores the last picked dates (today's bounds until a date is
            // picked) and reveals the date row.
            startTime = todayStart;
            endTime = todayEnd;
            mRlTimeSelect.setVisibility(View.VISIBLE);
        } else {
            mTimeCustom.setWidgetEnabled(false);
            mRlTimeSelect.setVisibility(View.INVISIBLE);
        }
        // The clicked option is switched on only after the others are off, and the count is then
        // refreshed for the new window.
        selectedTime.setWidgetEnabled(true);
        updateCount();
    }

    private void refreshUi() {
        if (bookDetail == null) {
            return;
        }
        mName.setText(bookDetail.name);
        // Only http/https cover URLs are loaded. Anything else, including null, falls back to the
        // bundled default cover.
        if (URLUtil.isNetworkUrl(bookDetail.coverUrl)) {
            mIcon.setImageURI(bookDetail.coverUrl);
        } else {
            mIcon.setActualImageResource(R.drawable.default_book_cover);
        }
        mLearn.setText("切换资源");
        if ("id_learnt".equals(bookDetail.id)) {
            //特殊处理，不展示未学
            mNotLearned.setVisibility(View.INVISIBLE);
        } else {
            mNotLearned.setVisibility(View.VISIBLE);
        }
        // Recounting here makes the count match the newly loaded lists and any filters already
        // chosen.
        updateCount();
    }

    private void updateCount() {
        int count = countWords(bookDetail);
        mCount.setText(getResources().getString(R.string.word_count, count));
        int color;
        // The title text is drawn in full color when the filter matches words and in the faded
        // variant when it matches none.
        if (count > 0) {
            color = getResources().getColor(R.color.color_37c980);
        } else {
            color = getResources().getColor(R.color.color_37c980_alpha_30);
        }

        mTitleBar.titleText.setTextColor(color);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_listen_resource_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Created once and reused by both date fields. Cyclic scrolling lets the wheels wrap
        // around.
        timePicker = new TimePickerDialog(this, TimeType.YEAR_MONTH_DAY);
        timePicker.setCyclic(true);

        mTitleBar.setTitle("播放资源");
        mTitleBar.setRightText("确定");

        final ListenResourceSettingsActivity activity = this;
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasError = false;
                // Validation applies only to the custom range. Both date fields need text, and the
                // end must be strictly after the start; otherwise a toast is shown and nothing
                // opens.
                if(mTimeCustom.isWidgetEnabled()){
                    if(TextUtils.isEmpty(mTimeStart.getText()) || TextUtils.isEmpty(mTimeEnd.getText())){
                        hasError = true;
                        ToastHelper.showMessage(activity, "请选择时间范围");
                    }else if(endTime<=startTime){
                        hasError = true;
                        ToastHelper.showMessage(activity, "开始时间不能超过截止时间");
                    }
                }

                if(!hasError){
                    DetailBean detail = activity.bookDetail;
                    final List<Word> selectWords = new ArrayList<>();
                    // Collects the actual words using the rules countWords applies. A null detail
                    // or inverted window leaves the list empty.
                    if(detail!=null && endTime>=startTime){

                        if (mMasteredWord.isWidgetEnabled()) {
                            int size = detail.mMasterWord.size();
                            for (int i = 0; i< size; i++) {
                                // Only LifeWord entries carry the add time used here; other
                                // mastered entries are skipped.
                                if(detail.mMasterWord.get(i) instanceof LifeWord){
                                    long time = ((LifeWord)detail.mMasterWord.get(i)).getAddTime();
                                    if(time<=endTime && time>=startTime){
                                        selectWords.add(detail.mMasterWord.get(i));
                                    }
                                }
                            }
                        }

                        // 计算复习中
                        if (mReviewing.isWidgetEnabled()) {
                            int size = detail.mReviewWord.size();
                            for (int i = 0; i< size; i++) {
                                if(detail.mReviewWord.get(i) instanceof BaseWord){
                                    // Reviewing words are filtered here by create time.
                                    long time = ((BaseWord)detail.mReviewWord.get(i)).getCreate_time();
                                    if(time<=endTime && time>=startTime){
                                        selectWords.add(detail.mReviewWord.get(i));
                                    }
                                }
                            }
                        }

                        // 计算未学
                        if (mNotLearned.isWidgetEnabled()) {
                            // To-learn words are taken whole, with no time filter.
                            selectWords.addAll(detail.mToLearnList);
                        }
                    }
                    // An empty selection keeps the screen open with a retry message. Otherwise the
                    // listen screen opens and this one finishes, so back does not return here.
                    if(selectWords==null || selectWords.size()==0){
                        ToastHelper.showMessage(activity, "没有筛到单词哦，请重新选择");
                    }else{
                        openListenWords(activity, selectWords, activity.bookDetail);
                        activity.finish();
                    }
                }
            }

        });
        // The left image cancels by finishing the activity without writing anything.
        mTitleBar.setLeftImageClickListener(v -> onCancelClicked(v));
        mTitleBar.titleText.setTextColor(getResources().getColor(R.color.color_37c980));
        mAllWords.setVisibility(View.INVISIBLE);

        // The three timed options start switched off. The date fields show today, matching the
        // initial custom range held in todayStart/todayEnd.
        final LearnStatusTextView[] lstvList = new LearnStatusTextView[]{mTimeToday, mTimeWeek, mTimeCustom};
        for (LearnStatusTextView lstv : lstvList) {
            if (lstv != null) {
                lstv.setWidgetEnabled(false);
            }
        }
        mTimeStart.setText(TimeUtils.formatDate(todayStart));
        mTimeEnd.setText(TimeUtils.formatDate(todayEnd));
    }

    @Override
    public void initData() {
        loadFromIntent(getIntent());
    }

    /**
     * The listen screen plays the temp table's rows, so the selection replaces them before it opens
     * (it reads no extra, so the resource detail is not passed on).
     */
    private static void openListenWords(Context context, List<Word> words, DetailBean detail) {
        List<BaseWord> rows = new ArrayList<>();
        for (Word word : words) {
            // Entries that are already BaseWord go in unchanged; any other Word is wrapped in a
            // new BaseWord.
            rows.add(word instanceof BaseWord ? (BaseWord) word : new BaseWord(word));
        }
        // Clearing before inserting leaves the table holding only this selection.
        TempWordTable.clear();
        TempWordTable.insertAll(rows);
        ActivityModel.openListenWords(context);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying a resource replaces the stored intent and reloads. If it holds
        // the same detail already loaded, loadDetail just redraws the screen.
        if (intent != null && intent.hasExtra("listen.wordbook.detailbean")) {
            setIntent(intent);
            loadFromIntent(intent);
        }
    }

    @OnClick({2131231128, 2131231353, 2131230807, 2131231434, 2131231643, 2131231504, 2131231954, 2131231953,
            2131231955, 2131231946, 2131231410, 2131231952, 2131231950})
    public void onViewClicked(View view) {
        // A single handler serves every bound view, choosing the action by view id.
        switch (view.getId()) {
            case R.id.learn: {
                // hasPlan from the launching intent is forwarded, so the select screen can decide
                // whether to include its plan tab.
                boolean finalHasPlan = hasPlan;
                Intent intent = new Intent(ListenResourceSettingsActivity.this, ListenResourceSelectActivity.class);
                intent.putExtra("listen.select.hasPlan", finalHasPlan);
                app.navigation.ActivityLauncher.startActivityChecked(this, intent);
                break;
            }
            case R.id.not_learned:
                toggleStatus(mNotLearned);
                break;
            case R.id.mastered_word:
                toggleStatus(mMasteredWord);
                break;
            case R.id.reviewing:
                toggleStatus(mReviewing);
                break;
            case R.id.time_today:
                selectTimeRange(mTimeToday);
                break;
            case R.id.time_week:
                selectTimeRange(mTimeWeek);
                break;
            case R.id.time_undefined:
                selectTimeRange(mTimeUndefined);
                break;
            case R.id.time_custom:
                selectTimeRange(mTimeCustom);
                break;
            case R.id.time_start:
                timePicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A picked start date snaps to the start of that day. It is saved as the
                        // custom bound and also becomes the active startTime.
                        todayStart = TimeUtils.getDayStart(date.getTime());
                        startTime = todayStart;
                        mTimeStart.setText(TimeUtils.formatDate(startTime));
                        updateCount();
                    }
                });
                timePicker.show();
                break;
            case R.id.time_end:
                timePicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A picked end date snaps to the end of that day, so a range from one day
                        // to the same day covers that whole day.
                        todayEnd = TimeUtils.getDayEnd(date.getTime());
                        endTime = todayEnd;
                        mTimeEnd.setText(TimeUtils.formatDate(endTime));
                        updateCount();
                    }
                });
                timePicker.show();
                break;
            default:
                break;
        }
    }
}
