/*
 * Lists the words of one word book that are not already in the stored word list, lets the user
 * select them and mark them familiar in bulk or one at a time, undo a single mark, and hear each
 * word's pronunciation. initView reads the book from the intent and wires the title bar, the list
 * and the bottom operate bar. initData then loads the book's words through WordListLoader, and
 * filterAndShowWords removes any word already returned by WordRepository3 before filling the
 * adapter. Selection lives on the word objects, and refreshSelection recounts it after every
 * change. A successful mark calls initData again to reload and refilter the list.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.AddMasterWordAdapter;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.ViewUtils;

import app.api.BannerApi;

import app.recite.event.ActionType;

import app.base2.ApiResponse;

import app.review.LifeWord;
import app.review.WordRepository3;

import app.review2.ActionRecord;

import app.question.PlanWord;
import question.Word;

import app.dalvirix.WordListLoader;

import app.upload.ResultCallback;

import app.player3.PlaybackCallback;

import app.welnorex.WelnoRexUploader;

import app.analytics.TrackingHelper;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zenritec.recite.base.rx.RxSchedulers;

import ui.toast.CustomToast;
import com.torlalin.enviornment.utils.ScreenUtils2;
import throttle.ClickThrottle;

public class AddMasterWordActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.ll_tools)
    public WordToolsLayout mLlTools;

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.rl_operate)
    public WordOperateLayout mRlOperate;

    public AddMasterWordAdapter adapter;
    public DividerDecoration divider;
    public WordListLoader wordLoader;
    public WordBookInfo bookDetail;

    /**
     * Mode handed to the adapter by applyMode; -1 hides the operate bar and any other value shows
     * it. It starts at 3, and initView ends by applying it, so the screen opens with the operate
     * bar showing.
     */
    public int statusMode = 3;
    /**
     * Set by the confirm dialog when a batch holds more than 2000 words, and read in its response
     * handler to choose which toast to show.
     */
    public boolean overLimit = false;

    /**
     * Index of the row whose audio is playing or last played. Every use checks it against the
     * current data size, because a reload can shrink the list while audio plays.
     */
    public int readingPosition;
    /**
     * Built on the first sound tap and registered once with the shared focus player; later taps
     * reuse it, and onDestroy removes it.
     */
    public PlaybackCallback ttsListener;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_master_word;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Returns without loading when initView found no book (it finishes the activity then) or
        // the activity is finishing, so a retry or a reload after a mark does nothing once the
        // screen is closing.
        if (bookDetail == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        //准备加载
        wordLoader.loadByBelongType(this, bookDetail.type, new ArrayList<>(), bookDetail.id, new ResultCallback<List<? extends PlanWord>>() {
            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable Throwable e) {
                hiddenLoadingDialog();
                showError();
            }

            @Override
            public void onSuccess(List<? extends PlanWord> words) {
                // A null list is handled like a failure, so the user gets the retry page rather
                // than an empty list.
                if (words != null) {
                    filterAndShowWords(words);
                } else {
                    hiddenLoadingDialog();
                    showError();
                }
            }
        });
    }

    /**
     * Keeps only the book words whose spelling is not in the full stored list, doing the
     * comparison on the io scheduler and the view updates on main. For example, book words [apple,
     * bank, cat] with stored [bank] show apple and cat, and the tool count becomes 2.
     */
    public final void filterAndShowWords(List<? extends PlanWord> words) {
        WordRepository3.observeAllWords().map(new Function<List<LifeWord>, List<PlanWord>>() {
            @Override
            public List<PlanWord> apply(List<LifeWord> lifeWords) throws Exception {
                // A set gives constant-time lookups, so the filter is linear in both lists. The
                // match is an exact string comparison on getWord.
                HashSet<String> allWordSet = new HashSet<>();
                if (lifeWords != null && lifeWords.size() > 0) {
                    Iterator<LifeWord> iterator = lifeWords.iterator();
                    while (iterator.hasNext()) {
                        allWordSet.add(iterator.next().getWord());
                    }
                }
                List<PlanWord> filtedWordList = new ArrayList<>();
                Iterator<? extends PlanWord> iterator2 = words.iterator();
                PlanWord baseWord;
                while (iterator2.hasNext()) {
                    baseWord = iterator2.next();
                    if (!allWordSet.contains(baseWord.getWord())) {
                        filtedWordList.add(baseWord);
                    }
                }
                return filtedWordList;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<List<PlanWord>>() {
            @Override
            public void accept(List<PlanWord> words) throws Exception {
                hiddenLoadingDialog();
                // The count shown is the filtered count, not the book's total.
                mLlTools.setWordCount(words.size());
                // Both branches hand the list to the adapter and recount the selection, so an
                // empty result also clears old rows and disables the operate bar. The empty branch
                // keeps the title bar and tools visible over the empty page.
                if (words.size() > 0) {
                    adapter.setData(words);
                    refreshSelection(adapter.getData());
                    showSuccess();
                } else {
                    adapter.setData(words);
                    refreshSelection(adapter.getData());
                    mStatusLayout.showEmpty();
                    ViewUtils.setVisible(mTitleBar, mLlTools);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                // An error from the stored-word stream shows the empty page, not the retry page,
                // so the user cannot retry from here.
                hiddenLoadingDialog();
                mStatusLayout.showEmpty();
                ViewUtils.setVisible(mTitleBar, mLlTools);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a book there is nothing to load, so the activity closes at once.
        bookDetail = (WordBookInfo) this.getIntent().getSerializableExtra("listen.wordbook.detailbean");
        if (bookDetail == null) {
            finish();
            return;
        }
        mTitleBar.setLeftImageClickListener(this::onBackClick);
        mTitleBar.setTitle("标记熟词");
        mTitleBar.setRightTopText("");
        // The top-right action leaves selection mode: mode -1 hides the operate bar, and the title
        // buttons swap so the first right button can re-enter.
        mTitleBar.setRightTopClickListener(v -> {
            applyMode(-1);
            mTitleBar.setRightFirstVisibility(View.VISIBLE);
            mTitleBar.setRightTopVisibility(View.GONE);
            this.statusMode = -1;
        });
        mTitleBar.setRightTopVisibility(View.GONE);
        // Selection mode is entered only when there are rows to select.
        mTitleBar.setRightFirstClickListener(v -> {
            if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
                return;
            }
            mTitleBar.setRightFirstVisibility(View.GONE);
            mTitleBar.setRightTopVisibility(View.VISIBLE);
            applyMode(3);
            this.statusMode = 3;
        });
        mLlTools.setType(4);
        wordLoader = new WordListLoader();
        //分割线
        divider = new DividerDecoration(Color.parseColor("#0D000000"), ScreenUtils2.dp2pxWithContext(this, 0.5f), 0, 0);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(divider);

        adapter = new AddMasterWordAdapter(mRv);
        mRv.setAdapter(adapter);

        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry runs the whole load and filter again.
                initData();
            }
        });
        mStatusLayout.setBackListener(this::onBackClick);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_word_check:
                        // The tap toggles that word's flag, redraws only its row, and recounts so
                        // the select-all state and the operate bar stay in step.
                        adapter.getData().get(position).setSelected(!adapter.getData().get(position).isSelected());
                        adapter.notifyItemChanged(position);
                        refreshSelection(adapter.getData());
                        break;
                    case R.id.iv_master:
                        PlanWord baseWord = adapter.getData().get(position);
                        // Taps inside the throttle interval are dropped, so a double tap cannot
                        // open two dialogs or send two requests.
                        if (ClickThrottle.isWithinInterval()) {
                            return;
                        }
                        // A word already marked goes to the undo dialog. Any other word opens the
                        // confirm dialog with openDontShow true, which gives this single-word
                        // dialog a reminder option.
                        if (baseWord.isMaster()) {
                            cancelMasterWord(position);
                            return;
                        }
                        List<PlanWord> ws = new ArrayList<>();
                        ws.add(adapter.getData().get(position));
                        showMasterConfirm(true, ws);
                        break;
                    case R.id.iv_sound:
                        // Clears the reading flag on the previously playing row before
                        // readingPosition moves to the new row.
                        if (readingPosition >= 0 && readingPosition < adapter.getData().size()) {
                            adapter.getData().get(readingPosition).setReading(false);
                        }
                        readingPosition = position;
                        // Adapter items must be question.Word instances; refreshSelection makes
                        // the same cast.
                        Word word = (Word) adapter.getData().get(position);
                        // Any current playback is stopped before the new word plays.
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        // The listener reads readingPosition each time it fires, so its callbacks
                        // always apply to the row tapped last.
                        if (ttsListener == null) {
                            ttsListener = new PlaybackCallback() {

                                @Override
                                public void onStart() {
                                    if (readingPosition >= 0 && readingPosition < AddMasterWordActivity.this.adapter.getData().size()) {
                                        AddMasterWordActivity.this.adapter.getData().get(readingPosition).setReading(true);
                                        AddMasterWordActivity.this.adapter.notifyDataSetChangedWrapper();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (readingPosition >= 0 && readingPosition < adapter.getData().size()) {
                                        AddMasterWordActivity.this.adapter.getData().get(readingPosition).setReading(false);
                                        AddMasterWordActivity.this.adapter.notifyDataSetChanged();
                                        // When playback completes, a horn-list-page action for the
                                        // word is passed to WelnoRexUploader.syncWord.
                                        ActionRecord.Builder rb = new ActionRecord.Builder();
                                        rb.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                                        ActionRecord record = new ActionRecord(rb);
                                        WelnoRexUploader.syncWord(adapter.getData().get(readingPosition).getWord(), record);
                                    }
                                }

                                @Override
                                public void onStop() {
                                    if (readingPosition >= 0 && readingPosition < adapter.getData().size()) {
                                        AddMasterWordActivity.this.adapter.getData().get(readingPosition).setReading(false);
                                        AddMasterWordActivity.this.adapter.notifyDataSetChangedWrapper();
                                    }
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onError(int i, Bundle bundle) {
                                    if (readingPosition >= 0 && readingPosition < adapter.getData().size()) {
                                        AddMasterWordActivity.this.adapter.getData().get(readingPosition).setReading(false);
                                        AddMasterWordActivity.this.adapter.notifyDataSetChangedWrapper();
                                    }
                                }

                                @Override
                                public void onPrepared() {

                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

                                }
                            };
                            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                        }
                        // Plays the word's audio URL through the shared focus player, allowing
                        // offline playback.
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(word, 0));
                        break;
                    default:
                        break;
                }
            }
        });
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {

            @Override
            public void onSelectChanged(boolean isSelectAll) {
                // Select-all or select-none sets every word's flag, then recounts and redraws the
                // whole list.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelected(isSelectAll);
                }
                mRlOperate.setSelectAllStatus(isSelectAll);
                refreshSelection(adapter.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onMaterConfirmed() {
                // Collects the selected words in list order and opens the confirm dialog without a
                // reminder option.
                TrackingHelper.uploadEvent3("lifestorage_resource_familiarclick");
                List<PlanWord> selectList = new ArrayList<>();
                int size = adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (!adapter.getData().get(i).isSelected()) {
                        continue;
                    }
                    selectList.add(adapter.getData().get(i));
                }
                showMasterConfirm(false, selectList);
            }

            @Override
            public void onDeleteMode() {

            }

            @Override
            public void onCopyRemoveMode() {

            }

            @Override
            public void onStarMode() {

            }

            @Override
            public void onConfirmMode() {

            }

            @Override
            public void onMasterMode() {

            }

            @Override
            public void onCollectMode() {

            }

            @Override
            public void onExportConfirmed() {

            }

            @Override
            public void onDeleteConfirmed() {

            }

            @Override
            public void onCancelMaterConfirmed() {

            }

            @Override
            public void onCollectConfirmed() {

            }
        });
        applyMode(statusMode);
    }

    @Override
    public void showError() {
        // Hides the title bar and tools so that only the status layout's error page shows.
        mStatusLayout.showError();
        ViewUtils.setGone(mTitleBar, mLlTools);

    }

    @Override
    public void showSuccess() {
        ViewUtils.setVisible(mTitleBar, mLlTools);
        mStatusLayout.hide();
    }

    private void onBackClick(View view) {
        // The title bar's back icon and the status layout's back button both route through the
        // normal back handling.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The focus player is shared, so the listener must be removed here or it keeps calling
        // into this destroyed screen.
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        ttsListener = null;
        super.onDestroy();
    }


    public final void applyMode(int mode) {
        // The adapter gets the mode and redraws every row; only mode -1 hides the operate bar.
        adapter.setPageStatus(mode);
        adapter.notifyDataSetChanged();
        if (mode == -1) {
            mRlOperate.setVisibility(View.GONE);
        } else {
            mRlOperate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 展示取消标熟对话框
     */
    @SuppressLint({"CheckResult", "AutoDispose"})
    public final void cancelMasterWord(int position) {
        // The tapped word is wrapped in a list for resolveCancelMasterWord, and the same position
        // is used again when the result arrives.
        final List<PlanWord> selected = new ArrayList<>();
        selected.add(adapter.getData().get(position));
        MasterDialogs.createRemoveFromMasterDialog(true, new View.OnClickListener() {

            private void showLoading(Disposable d) throws Exception {
                showLoadingDialog();
            }

            private void hideLoading() throws Exception {
                hiddenLoadingDialog();
            }

            private void onRemoveResult(int position,  ApiResponse d) throws Exception {
                // On a good response only that row's familiarState is reset to 0 and redrawn;
                // unlike marking, the list is not reloaded.
                if (d == null || !d.isStatusOK()) {
                    ToastHelper.showResponseError(d);
                    return;
                }
                adapter.getData().get(position).setFamiliarState(0);
                adapter.notifyDataSetChangedWrapper();
            }

            @Override
            public void onClick(View v) {
                // The loading dialog shows on subscribe and is hidden in doFinally after success,
                // error or disposal. The request is bound to this activity's lifecycle through
                // AutoDisposeUtils, and a network error shows a retry toast.
                MasterWordManager.Companion
                        .resolveCancelMasterWord(selected)
                        .doOnSubscribe(d -> showLoading(d))
                        .doFinally(() -> hideLoading())
                        .as(AutoDisposeUtils.bindLifecycle(AddMasterWordActivity.this))
                        .subscribe(d -> onRemoveResult(position, d),e -> ToastHelper.showNetworkErrorRetryFor(LearnApp.getInstance()));
            }
        }, new View.OnClickListener() {
            // The dialog's cancel button runs no code of its own.
            @Override
            public void onClick(View v) {

            }
        }).show(getSupportFragmentManager());
    }

    public final void showMasterConfirm(boolean openDontShow, List<PlanWord> words) {
        // The dialog shows the mark-familiar title and sub tip; openDontShow adds the reminder
        // name "add_to_master_new".
        SelectDialog.Builder builder = new SelectDialog.Builder().setContent(ResourceUtils.getString2(R.string.mark_ripe_tip_title)).setSubContent(getString(R.string.master_sub_tip));
        if (openDontShow) {
            builder.setWithReminderName("add_to_master_new");
        }
        builder.setOnPositive(new BaseDialog.DialogAction() {
            @Override
            public void run() {
                LinkedList<LifeWord> baseWords = new LinkedList<>();
                // Every word passed in gets familiarState 4 locally, including any past the 2000
                // cap, once the request succeeds.
                // overLimit is a field shared by every confirm dialog, so it must be reset before
                // each run or an earlier oversized batch would leave the truncation toast switched
                // on.
                overLimit = false;
                // At most 2000 words are sent. With 2500 words, indexes 0 to 1999 are copied, the
                // loop stops at 2000, and overLimit turns on.
                for (int i = 0; i < words.size(); i++) {
                    if (i >= 2000) {
                        overLimit = true;
                        break;
                    }
                    // The copy carries the mastered flags (ab_model 4) that LifeWord takes from state 4,
                    // while the listed word is marked only once the request succeeds.
                    LifeWord lifeWord = new LifeWord(words.get(i));
                    // Each copy is also sent with known, listen and speak set to 1.
                    lifeWord.setKnown(1);
                    lifeWord.setListen(1);
                    lifeWord.setSpeak(1);
                    baseWords.add(lifeWord);
                }
                // The request runs on io with results on main. The loading dialog shows on
                // subscribe and is hidden in both the response and failure handlers.
                BannerApi.addMasterWords(baseWords)
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(d -> onSubscribe(d))
                        .subscribe(r -> onResponse(r), e -> onFailure(e));
            }

            private void onSubscribe(Object d) throws Exception {
                showLoadingDialog();
            }

            private void onResponse(ApiResponse response) throws Exception {
                hiddenLoadingDialog();
                // A missing or failed response shows the server error and leaves every word
                // unchanged.
                if (response == null || !response.isStatusOK()) {
                    ToastHelper.showResponseError(response);
                    return;
                }
                for (PlanWord baseWord : words) {
                    baseWord.setFamiliarState(4);
                }
                // An oversized batch gets a bottom toast saying only the first 2000 words were
                // marked; otherwise a plain upload-success toast is shown.
                if (overLimit) {
                    new CustomToast(AddMasterWordActivity.this, Gravity.BOTTOM,
                            ScreenUtils2.dp2px(100.0F), "已将前2000词标为熟词", "单次最多操作2000词").show();
                } else {
                    ToastHelper.showResourceIn(AddMasterWordActivity.this, R.string.upload_success);
                }
                // Reloads and refilters the list from the book after the local update.
                initData();
            }

            private void onFailure(Object e) throws Exception {
                hiddenLoadingDialog();
                ToastHelper.showNetworkErrorRetryFor(AddMasterWordActivity.this);
            }
        });
        builder.create().show(getSupportFragmentManager());
    }

    /**
     * Counts the selected words and sets the operate bar's tip count, select-all state and enabled
     * state from that count.
     */
    public void refreshSelection(List words) {
        int selectCount = 0;
        int size = words.size();
        for (int i = 0; i < size; i++) {
            if (((Word) words.get(i)).isSelected()) {
                selectCount++;
            }
        }
        mRlOperate.setTipText(selectCount);
        // With 5 words, 5 selected turns select-all on and 3 turns it off. With 0 selected it
        // stays on only if the bar already reports itself selected.
        if ((mRlOperate.isSelected() && selectCount == 0) || (selectCount > 0 && selectCount == words.size())) {
            mRlOperate.setSelectAllStatus(true);
        } else {
            mRlOperate.setSelectAllStatus(false);
        }
        if (selectCount == 0) {
            // No selection disables the operate bar's widgets; one or more enables them.
            mRlOperate.setWidgetEnabled(false);
        } else {
            mRlOperate.setWidgetEnabled(true);
        }
    }
}
