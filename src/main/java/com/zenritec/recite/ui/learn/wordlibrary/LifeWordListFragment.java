/*
 * Shows the user's mastered-word list, sorted by a saved order type, with sticky section headers,
 * an index bar and a toolbar for sorting and switching display mode. loadData subscribes to
 * WordRepository3 on the io scheduler and refills the shared wordList in place on the main thread;
 * the adapter, header decoration and index bar all read that same list instance. Item taps play
 * audio, open details, toggle selection or open the cancel-master dialog, and edit-mode actions
 * collect or cancel the selected words. The display mode lives in an activity-scoped
 * LifeWordParentViewModel, so setupRecycler must create the adapter and viewModel before any load
 * result, popup or click handler uses them.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.event.ReviewUpdateEvent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.bean.WordShowType;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.LifeWordAdapter;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordListBook;

import app.recite.event.PageType;
import app.recite.event.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.toast.CustomToast;

import kotlin.Unit;

import app.review.LifeWord;
import app.review.WordRepository3;

import collect2.CollectManager;

import io.reactivex.functions.Consumer;

import app.dialog.item.ShowTypePopup;

import app.base2.ApiResponse;

import question.Word;

import app.navigation.ActivityLauncher;

import dialogs.DialogCancelListener;

import io.reactivex.disposables.Disposable;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import app.analytics.TrackingHelper;

import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class LifeWordListFragment extends AbstractWordLibraryFragment {
    /**
     * The adapter, SuspensionDecoration and index bar receive this instance, so reloads clear and
     * refill it rather than assigning a new list, which would leave them showing stale data.
     */
    public List<LifeWord> wordList = new ArrayList<>();
    public LifeWordAdapter adapter;
    public LifeWordParentViewModel viewModel;
    /**
     * Set by showReminderDialog when a request was cut to 2000 words, and read in the
     * cancelMasterWords success callback to show the cap toast; each dialog resets it.
     */
    public boolean truncated = false;

    private void cancelMasterWords(List<LifeWord> wordList, View view) {
        // The loading dialog opens on subscribe and closes in doFinally, so it closes on success,
        // error or disposal, and the subscription is bound to the fragment lifecycle. A null or
        // non-OK response goes to showResponseError, while a stream error shows the generic retry
        // toast.
        MasterWordManager.Companion.resolveCancelMasterWord(wordList)
                .doOnSubscribe(this::showLoadingDialogRx)
                .doFinally(this::hideLoadingDialogRx)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordListBook>>() {
                    @Override
                    public void accept(ApiResponse<WordListBook> responseBean) throws Exception {
                        if (responseBean != null && responseBean.isStatusOK()) {
                            if (truncated) {
                                new CustomToast(getContext(), Gravity.BOTTOM, ScreenUtils2.dp2px(100),
                                        "已将前2000词取消标熟", "单次最多操作2000词").show();
                            }
                            SwipeMenuLayout.closeOpenedMenu(); // 关闭右边操作菜单
                            adapter.notifyDataSetChanged();
                            // Other screens listening for ReviewUpdateEvent are told the mastered
                            // set changed; the toast, menu close and refresh happen locally first.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ReviewUpdateEvent());
                            ((MyWordLibActivity) getActivity()).resetEditMode();
                        } else {
                            ToastHelper.showResponseError(responseBean);
                        }
                    }
                }, throwable -> handleLoadError(throwable));
    }

    private void showSortPopup(View view) {
        TrackingHelper.uploadEvent3("my_study_acquired_order_click");
        applyOrderTypeListener(view);
    }

    private void applyOrderTypeListener(View view) {
        // The tracking names below pair 4 and 3 with letter order and 2 and 1 with time order; any
        // other value is applied without an event.
        showOrderPopup(view, "4_1", defaultOrderType, new TopOrderLayout.OrderListener() {
            @Override
            public void onItemClicked(View v, int orderType) {

                if (orderType == 4) {
                    TrackingHelper.uploadEvent3("my_study_acquired_letter_positive_order_click");
                } else if (orderType == 3) {
                    TrackingHelper.uploadEvent3("my_study_acquired_letter_reverse_order_click");
                } else if (orderType == 2) {
                    TrackingHelper.uploadEvent3("my_study_acquired_time_positive_order_click");
                } else if (orderType == 1) {
                    TrackingHelper.uploadEvent3("my_study_acquired_time_reverse_order_click");
                }
                // Persisting the choice lets setupRecycler restore it on the next visit; the list
                // is then re-sorted in place so the shared views see the new order after the
                // refresh.
                defaultOrderType = orderType;
                ReciteSettings.getInstance().setOrderTypeToMaster(orderType);
                sortWords(wordList, defaultOrderType);
                applyOrderType(mWordToolsLayout, orderType);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
                mWordToolsLayout.updateSortIcon();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-applies the stored order to the toolbar, so closing the popup without a
                // choice shows the previous order again.
                applyOrderType(mWordToolsLayout, defaultOrderType);
            }
        });
    }

    /**
     * Wraps the one swiped word in a list and opens the dialog with showTomorrow true, unlike the
     * bulk path in onCancelMaterConfirmed, which passes false.
     */
    public final void remindWord(int position) {
        List<LifeWord> list = new ArrayList<>();
        list.add(wordList.get(position));
        showReminderDialog(true, list);
    }

    public final void setupRecycler() {
        // Scoped to the activity rather than the fragment, so every fragment of the same activity
        // shares one display mode; the context must be a BaseActivity.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(LifeWordParentViewModel.class);
        adapter = new LifeWordAdapter(mRecycler);
        adapter.setWordAndTranslationOn(viewModel.isEnVisible(), viewModel.isCnVisible());

        mRecycler.setLayoutManager(layoutManager);
        SuspensionDecoration decoration = new SuspensionDecoration(getContext(), wordList);
        // Header height is 30dp in pixels, e.g. 60px at a display density of 2.
        decoration.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        decoration.titleBgColor = ContextCompat.getColor(LearnApp.getContext(), R.color.color_background);
        suspensionDecoration = decoration
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()))
                .setTitleFontColor(ContextCompat.getColor(LearnApp.instance, R.color.color_aaaeb9));
        mRecycler.addItemDecoration(suspensionDecoration);
        mRecycler.addItemDecoration(itemDecoration);

        mRecycler.setHasFixedSize(false);
        mRecycler.setAdapter(adapter);
        mIndexBar.setLayoutManager(layoutManager)
                .setSourceData(wordList)
                .invalidate();

        // Restored before the first load so loadData sorts with the saved order.
        defaultOrderType = ReciteSettings.getInstance().getOrderTypeToMaster();
        applyOrderType(mWordToolsLayout, defaultOrderType);
        mWordToolsLayout.setOnSortClickListener(this::showSortPopup);
        mWordToolsLayout.setOnSwitchClickListener(this::onSwitchClick);
        // 响应每一项的点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.iv_sound:
                        EventLogger.trackWithParam("position", "play", "my_study_page_click");
                        // Clears the reading flag of the word that was playing before switching;
                        // the bounds check covers a list that shrank after a reload.
                        if (pendingPage >= 0 && pendingPage < wordList.size()) {
                            wordList.get(pendingPage).setReading(false);
                        }
                        // pendingPage remembers which row is playing so onReadingStateChanged can
                        // update its flag later.
                        pendingPage = position;
                        playWordAudio(wordList.get(position), ActionType.ACTION_HORN_LIST_PAGE);
                        break;
                    case R.id.iv_word_check:
                        toggleSelect(position);
                        break;
                    case R.id.rl_item:
                        // pageStatus -1 is the state in which setPageStatus clears all selections,
                        // so a row tap opens the word details; in any other state the tap toggles
                        // selection.
                        if (pageStatus == -1) {
                            EventLogger.trackWithParam("position", "details", "my_study_page_click");
                            ActivityLauncher.openWordLearningBelong(getContext(), wordList.get(position).getWord(),
                                    "", 3, PageType.PAGE_MY_LIBRARY.code);
                            break;
                        }
                        toggleSelect(position);
                        break;
                    case R.id.vg_right:
                        remindWord(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mRlOperate.setType(104);
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {
            @Override
            public void onReset() {

            }

            @Override
            public void onDeleteMode() {

            }

            @Override
            public void onConfirmMode() {

            }

            @Override
            public void onMasterMode() {

            }

            @Override
            public void onStarMode() {

            }

            @Override
            public void onCollectMode() {

            }

            @Override
            public void onSelectChanged(boolean isSelect) {
                // Select-all or deselect-all sets every word's flag, then syncs the operate bar
                // and the shared selection state.
                for (int i = 0; i < wordList.size(); i++) {
                    wordList.get(i).setSelected(isSelect);
                }
                mRlOperate.setSelectAllStatus(isSelect);
                updateSelectionState(wordList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCopyRemoveMode() {

            }

            @Override
            public void onMaterConfirmed() {

            }

            @Override
            public void onDeleteConfirmed() {

            }

            @Override
            public void onCollectConfirmed() {
                // Only checked words are collected; the edit mode is reset only when the collect
                // callback reports success, while the tracking event below is sent regardless.
                List<Word> selectItems = new ArrayList<>();
                for (int i = 0, size = wordList.size(); i < size; i++) {
                    if (wordList.get(i).isSelected()) {
                        selectItems.add(wordList.get(i));
                    }
                }

                CollectManager.collectWordList(getContext(), selectItems,
                        (success, book) -> {
                            if (success) {
                                ((MyWordLibActivity) getActivity()).resetEditMode();
                            }
                        });

                HashMap<String, Object> params = new HashMap<>();
                params.put("position", "collect");
                TrackingHelper.uploadEventWithParams("my_study_page_click", params);
            }

            @Override
            public void onExportConfirmed() {

            }

            @Override
            public void onCancelMaterConfirmed() {
                // Bulk cancel of the checked words goes through the same 2000-word cap in
                // showReminderDialog.
                ArrayList<LifeWord> list = new ArrayList<>();
                for (int i = 0, size = wordList.size(); i < size; i++) {
                    if (wordList.get(i).isSelected()) {
                        list.add(wordList.get(i));
                    }
                }
                showReminderDialog(false, list);
            }
        });

        // Observed with the fragment as owner, so the switch icon follows any setShowType on the
        // shared viewModel; until the first call the LiveData holds no value and the icon is left
        // unchanged.
        viewModel.showTypeLive.observe(this, new Observer<WordShowType>() {
            @Override
            public void onChanged(WordShowType wordShowType) {
                switch (wordShowType) {
                    case ONLY_EN:
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_en_only);
                        break;
                    case ONLY_CN:
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_cn_only);
                        break;
                    case BOTH_EN_AND_CN:
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_en_and_cn_both);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupRecycler();
    }

    @Override
    public void initData() {
        loadData();
    }

    public final void onWordsLoaded(@NonNull List<LifeWord> wordList) {
    }

    public static LifeWordListFragment newInstance() {
        Bundle args = new Bundle();
        LifeWordListFragment fragment = new LifeWordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The popup gets the current visibility flags and one callback per mode, and each callback
     * updates the viewModel and the adapter.
     */
    public final void showSwitchPopup() {
        boolean cnVisible = viewModel.isCnVisible();
        boolean enVisible = viewModel.isEnVisible();
        ShowTypePopup popup = new ShowTypePopup(getContext(), mWordToolsLayout.getImgShowSwitchView(), cnVisible, enVisible);
        popup.onCnSelected = this::selectChineseOnly;
        popup.onEngSelected = this::selectEnglishOnly;
        popup.onBothSelected = this::selectShowAll;
        popup.createPopupView();
        popup.showAsDropDown();
    }

    /**
     * Returns Unit to fit the popup's Kotlin function type; setShowType also fires the
     * showTypeLive observer that swaps the icon.
     */
    private Unit selectChineseOnly() {
        viewModel.setShowType(WordShowType.ONLY_CN);
        adapter.setWordAndTranslationOn(false, true);
        adapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "chinese_only");
        return null;
    }


    private Unit selectEnglishOnly() {
        viewModel.setShowType(WordShowType.ONLY_EN);
        adapter.setWordAndTranslationOn(true, false);
        adapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "english_only");
        return null;
    }


    private Unit selectShowAll() {
        viewModel.setShowType(WordShowType.BOTH_EN_AND_CN);
        adapter.setWordAndTranslationOn(true, true);
        adapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "show_all");
        return null;
    }

    @Override
    public void setPageStatus(int pageStatus) {
        super.setPageStatus(pageStatus);
        if (pageStatus == -1) {
            for (LifeWord word : wordList) {
                if (word.isSelected()) {
                    word.setSelected(false);
                }
            }
        }

        adapter.setPageStatus(pageStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReadingStateChanged(boolean reading) {
        // Ignored when no valid row is playing, e.g. after a reload shrank the list below
        // pendingPage.
        if (pendingPage >= 0 && pendingPage < wordList.size()) {
            wordList.get(pendingPage).setReading(reading);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter shadows the field wordList. The cap is strict: 2500 words become subList(0,
     * 2000) with truncated true, while exactly 2000 pass unchanged. The sublist is a view of the
     * caller's list, and words is a separate variable because the lambda needs one that is not
     * reassigned; the dialog's second listener does nothing.
     */
    public final void showReminderDialog(boolean showTomorrow, List<LifeWord> wordList) {
        truncated = false;
        // 单次最多操作2000词
        if (wordList.size() > 2000) {
            truncated = true;
            wordList = wordList.subList(0, 2000);
        }
        List<LifeWord> words = wordList;
        MasterDialogs.createRemoveFromMasterDialog(showTomorrow, view -> cancelMasterWords(words,
                view), view -> {
        }).show(getChildFragmentManager());
    }

    public void loadData() {
        // Each emission replaces the list contents, re-sorts with the current order, rebinds
        // visibility flags and updates count, selection and empty states; the subscription is
        // disposed on ON_DESTROY.
        WordRepository3.observeWordList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<List<LifeWord>>() {
                    @Override
                    public void accept(List<LifeWord> words) throws Exception {
                        wordList.clear();
                        wordList.addAll(words);
                        sortWords(wordList, defaultOrderType);
                        adapter.setData(wordList);
                        adapter.setWordAndTranslationOn(viewModel.isEnVisible(), viewModel.isCnVisible());
                        adapter.notifyDataSetChanged();
                        mWordToolsLayout.setWordCount(wordList.size());
                        updateSelectionState(wordList);
                        updateEmptyState(wordList.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A load error keeps any words already shown and reports the failure.
                        updateEmptyState(wordList.size());
                        handleLoadError(throwable);
                    }
                });
    }


    /**
     * Flips one word, refreshes only that row, then recomputes the shared selection state.
     */
    public final void toggleSelect(int position) {
        wordList.get(position).setSelected(!wordList.get(position).isSelected());
        adapter.notifyItemChanged(position);
        updateSelectionState(wordList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The show event is logged only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            EventLogger.trackWithParam("page", "know", "my_study_page_show");
        }
    }

    public static void ignoreClick(View v) {
    }

    private void onSwitchClick(View v) {
        showSwitchPopup();
    }

    /**
     * These adapters match the Consumer<Disposable> and Action signatures that doOnSubscribe and
     * doFinally expect.
     */
    private void showLoadingDialogRx(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void hideLoadingDialogRx() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * The throwable is not inspected; every failure shows the same retry toast, using the
     * application context so it does not depend on the fragment's context.
     */
    public static void handleLoadError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
    }

    @Override
    public boolean onBackPressed() {
        // In pageStatus 2, a host implementing DialogCancelListener handles the back press and it
        // is consumed; otherwise false lets default back handling run.
        if (pageStatus == 2) {
            if (getActivity() instanceof DialogCancelListener) {
                ((DialogCancelListener) getActivity()).onCancelClick();
                return true;
            }
        }

        return false;
    }
}
