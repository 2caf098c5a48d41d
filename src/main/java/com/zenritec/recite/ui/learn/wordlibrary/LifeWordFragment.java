/*
 * Shows the user's library of words marked as known and lets them filter, sort and switch the
 * language shown, mark or unmark words as familiar, and open a sheet with a word's memory detail.
 * loadData fetches the server list, then observeWordsAndStats combines two local sources, labels
 * each word through markWordLabels and passes the result to applyWordList. applyWordList refills
 * allWords and then the filtered displayWords, the list instance that the adapter, section headers
 * and index bar are given. Mark and unmark requests go to the server and call loadData again on
 * success, and a later successful upload event can trigger one more reload through pendingReload.
 * Edit mode is switched only through the edit icon, which keeps editMode, the base page status and
 * the toolbar icons in step.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.event.NetChangeEvent;
import app.event.UploadResultEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.bean.WordShowType;
import com.zenritec.recite.ui.learn.detail.review.GymSourceFilterDialog;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.LifeWordLibAdapter;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.MasterDetailAdapter;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.StatisticsLearnViewModel;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.api.BannerApi;

import app.recite.model.WordListBook;

import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnItemChildLongClickListener;

import app.learn.flow.AnkiWordLoader;

import app.recite.event.ActionLog;
import app.recite.event.ActionType;
import app.recite.event.AnkiEventLog;
import app.recite.event.PageType;
import app.recite.event.StudyStatistics;
import app.recite.event.UserAction;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.wordbook.PracticeResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.review.AnkiData;
import app.review.LifeWord;
import app.review.ReviewWordManager;

import org.jetbrains.annotations.NotNull;

import app.dialog.item.ShowTypePopup;

import app.base2.ApiResponse;

import app.question.PlanWord;
import question.Word;

import daystatus.DayStatusManager;

import app.analytics.TrackingHelper;

import collect2.CollectManager;

import dialogs.DialogCancelListener;

import ui.toast.CustomToast;

import app.welnorex.WelnoRexUploader;

import app.navigation.ActivityLauncher;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.refresh.RefreshHeader;

import review.RetentionCalculator;
import throttle.ClickThrottle;

/**
 * Fragment for the known-word library: it owns the full and filtered word lists, the edit-mode and
 * reload flags, and the paging state of the memory-detail sheet, and it drives all server calls
 * through lifecycle-bound Rx chains.
 */
public final class LifeWordFragment extends AbstractWordLibraryFragment implements DialogCancelListener {
    @BindView(R.id.content_container)
    public CoordinatorLayout content;

    @BindView(R.id.icon_title_right)
    public ImageView mIconTitleRight;

    @BindView(R.id.cl_content_container)
    public ConstraintLayout clContentContainer;

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.img_edit)
    public ImageView mImgEdit;
    @BindView(R.id.img_add_resource)
    public ImageView mImgAddResource;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Created in setupList; setPageStatus, the click handlers and the reload path all use it, so
     * they must not run before setupList.
     */
    public LifeWordLibAdapter wordAdapter;
    public MasterDetailAdapter masterDetailAdapter;
    /**
     * Source of the word list, review words and per-word history pages; created once in setupList.
     */
    public WelnoRexUploader wordRepository;
    /**
     * Shared with the host activity through ViewModelProviders, so the show type set here is seen
     * by anything else bound to the same activity.
     */
    public LifeWordParentViewModel parentViewModel;
    public StatisticsLearnViewModel statisticsViewModel;

    @BindView(R.id.iv_limited_time_free)
    public ImageView ivLimitedTimeFree;
    @BindView(R.id.iv_notify)
    public ImageView ivNotify;
    @BindView(R.id.ll_life_word_verify_tip)
    public LinearLayout llLifeWordVerifyTip;
    @BindView(R.id.tv_life_word_verify_tip)
    public TextView tvLifeWordVerifyTip;

    @BindView(R.id.tv_seen)
    public TextView tv_seen;

    @BindView(R.id.tv_learned)
    public TextView tv_learned;

    @BindView(R.id.tv_remember)
    public TextView tv_remember;

    // 2 为编辑状态，-1 为普通状态
    public int editMode = -1;
    /**
     * Delay in milliseconds before reloading in onResume and after a word is unmarked.
     */
    public int resumeReloadDelay = 300;
    /**
     * Set after a successful bulk mark so the next successful UploadResultEvent triggers one more
     * loadData; cleared on any failure or once consumed.
     */
    public boolean pendingReload;

    /**
     * Filtered view of allWords that the adapter shows. The same instance is given to the section
     * decoration and index bar, so it is only refilled with clear and addAll and never replaced.
     */
    public List<Word> displayWords = new ArrayList<>();
    /**
     * Every word from the last load, kept in the current sort order so that re-filtering without a
     * new sort still gives sorted output.
     */
    public List<Word> allWords = new ArrayList<>();
    /**
     * Footer of the memory-detail sheet that is currently open; replaced each time a sheet opens.
     */
    public FixedSpringView springView;
    /**
     * History rows of the open detail sheet. A new list is made for each sheet, and
     * loadMasterDetailPage compares against this reference to drop replies meant for an earlier
     * sheet.
     */
    public List<UserAction> masterDetailList;
    /**
     * True when the last page came back full, which lets load-more ask for another page.
     */
    public boolean hasMoreMasterDetail;
    public int pageSize = 20;
    /**
     * Paging cursor for the detail history: "0" asks for the first page, and later pages pass the
     * id of the last row already shown.
     */
    public String lastMinId = "0";
    /**
     * Tracks onHiddenChanged so onResume reloads only while the fragment is shown.
     */
    public boolean visible = true;
    /**
     * Filter choice shared with the filter dialog; a life-word type of 15 means no filter, any
     * other value is read as a bit mask by filterDisplayWords.
     */
    public PracticeResource filterParams = new PracticeResource();
    /**
     * Set by markWords when the request was cut to 2000 words, so the success handler can tell the
     * user.
     */
    public boolean reviewTruncated = false;
    /**
     * Makes sure the instruction page opens at most once per fragment instance when the library
     * comes back empty.
     */
    public boolean hasShownEmptyTip;

    /**
     * Builds a LifeWordListFragment with an empty argument Bundle.
     */
    public static LifeWordListFragment newInstance() {
        Bundle args = new Bundle();
        LifeWordListFragment fragment = new LifeWordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_life_word;
    }

    /**
     * All loading goes through loadData, so the first load follows the same fetch, label and
     * filter path as every later reload.
     */
    @Override
    public void initData() {
        loadData();
    }

    /**
     * Builds the view model, the adapter and the list decorations, restores the saved sort order
     * and wires the toolbar, row and bulk-operation callbacks. Calling it resets the show type to
     * both languages before the adapter reads the visibility flags.
     */
    public final void setupList() {
        wordRepository = new WelnoRexUploader();
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext())
                .get(LifeWordParentViewModel.class);
        statisticsViewModel = new StatisticsLearnViewModel();
        wordAdapter = new LifeWordLibAdapter(mRecycler);

        parentViewModel.setShowType(WordShowType.BOTH_EN_AND_CN);
        wordAdapter.setWordAndTranslationOn(parentViewModel.isEnVisible(), parentViewModel.isCnVisible());

        wordAdapter.setFromLifeWord(true);
        wordAdapter.setListener(new LifeWordLibAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int position) {
                TrackingHelper.trackEvent("lifestorage_set_click", "position", "knowlevel");
                //查看掌握详情
                showMasterDetailDialog(position);
            }
        });
        mRecycler.setLayoutManager(layoutManager);
        // The section decoration and index bar get displayWords itself, not a copy made here,
        // which is why later code mutates that list in place.
        SuspensionDecoration decoration = new SuspensionDecoration(getContext(), displayWords);
        decoration.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics());
        decoration.titleBgColor = ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background);
        suspensionDecoration = decoration
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        12, getResources().getDisplayMetrics()))
                .setTitleFontColor(ContextCompat.getColor(LearnApp.instance, R.color.color_text_grey_lv1))
                .setHasDivider(false);
        mRecycler.addItemDecoration(suspensionDecoration);
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setHasFixedSize(false);
        mRecycler.setAdapter(wordAdapter);
        mIndexBar.setLayoutManager(layoutManager)
                .setSourceData(displayWords)
                .invalidate();
        // Any saved order type outside 1, 2, 3, 4 and 27 is replaced with 1 and saved back; for
        // example a stored 5 becomes 1, so the sort popup always opens on a known choice.
        defaultOrderType = ReciteSettings.getInstance().getOrderTypeToLifeWord();
        if (defaultOrderType != 1
                && defaultOrderType != 2
                && defaultOrderType != 4
                && defaultOrderType != 3
                && defaultOrderType != 27
        ) {
            defaultOrderType = 1;
            ReciteSettings.getInstance().setOrderTypeToLifeWord(1);
        }
        applyOrderType(mWordToolsLayout, defaultOrderType);
        mWordToolsLayout.setOnSortClickListener(view -> showSortMenu(view));
        mWordToolsLayout.setOnSwitchClickListener(view -> onSwitchClicked(view));
        mWordToolsLayout.setOnFilterClickListener(view -> showFilterDialog(view));

        wordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The right swipe action toggles familiar state: a word already marked by either
                // flag gets the unmark dialog, and any other word is wrapped as a PlanWord with
                // familiar state 4 and sent through the confirm dialog.
                if (childView.getId() == R.id.vg_right) {
                    if (displayWords.get(position).isMaster()) {
                        showUnmarkDialog(position);
                    } else {
                        if (displayWords.get(position).isKnowMaster()) {
                            showUnmarkDialog(position);
                        } else {
                            ArrayList<PlanWord> planWordList = new ArrayList<>();
                            Word planWord = displayWords.get(position);
                            PlanWord masterWord = new PlanWord(planWord);

                            masterWord.setFamiliarState(4);
                            planWordList.add(masterWord);

                            confirmMarkMaster(planWordList);
                            TrackingHelper.trackEvent("lifestorage_wordlist_click", "position", "familiar");
                        }
                    }
                } else if (childView.getId() == R.id.iv_word_check) {
                    // 选中按钮，修改状态
                    toggleSelect(position);
                } else if (childView.getId() == R.id.rl_item) {
                    // 如果不是多选状态，跳转到详情
                    if (pageStatus == -1) {
                        ActivityLauncher.openWordLearningBelong(
                                getContext(),
                                displayWords.get(position).getWord(),
                                "",
                                3,
                                PageType.PAGE_MASTERED_WORD.code);
                        TrackingHelper.trackEvent("lifestorage_wordlist_click", "position", "word");
                    } else {
                        toggleSelect(position);
                    }
                } else if (childView.getId() == R.id.rl_word) {
                    TrackingHelper.trackEvent("lifestorage_wordlist_click", "position", "english");
                } else if (childView.getId() == R.id.rl_translate) {
                    TrackingHelper.trackEvent("lifestorage_wordlist_click", "position", "chinese");
                } else if (childView.getId() == R.id.iv_sound) {
                    // 播放发音，先重置上一个正在播放的单词
                    if (pendingPage >= 0 && pendingPage < displayWords.size()) {
                        displayWords.get(pendingPage).setReading(false);
                    }
                    // Remembers the row being read so onReadingStateChanged can update its icon
                    // when playback state changes.
                    pendingPage = position;
                    playWordAudio(displayWords.get(position), ActionType.ACTION_HORN_LIST_PAGE);
                    TrackingHelper.trackEvent("lifestorage_wordlist_click", "position", "sound");
                }
            }
        });
        wordAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                return false;
            }
        });

        // Only the familiar-mark, collect and select-all callbacks below do work; the other modes
        // have empty handlers on this screen.
        mRlOperate.setType(101);
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {
            @Override
            public void onConfirmMode() {

            }

            @Override
            public void onDeleteMode() {

            }

            @Override
            public void onCopyRemoveMode() {

            }

            @Override
            public void onMasterMode() {
            }

            @Override
            public void onCancelMaterConfirmed() {
                //标为不熟
            }

            @Override
            public void onMaterConfirmed() {
                //标为熟
                new SelectDialog.Builder()
                        .setContent(ResourceUtils.getString2(R.string.mark_ripe_tip_title))
                        .setSubContent(getString(R.string.master_sub_tip))
                        .setNegativeText("取消")
                        .setPositiveText("确认")
                        .setOnPositive(() -> {
                            // 标记为已熟
                            showLoadingDialog();
                            // 获取所有已选中的元素集合
                            List<PlanWord> planWordList = new ArrayList<>();
                            // Only words in displayWords are collected, so a word selected earlier
                            // and then hidden by the filter is not included in the bulk mark.
                            for (int i = 0; i < displayWords.size(); i++) {
                                if (displayWords.get(i).isSelected()) {
                                    PlanWord planWord = new PlanWord(displayWords.get(i));
                                    planWord.setFamiliarState(4);
                                    planWordList.add(planWord);
                                }
                            }
                            markWords(planWordList);

                        })
                        .setOnNegative(() -> {
                        })
                        .create().show(getFragmentManager());
                TrackingHelper.trackEvent("lifestorage_batchset_click", "position", "familiar");

            }

            @Override
            public void onStarMode() {
            }

            @Override
            public void onCollectMode() {

            }

            @Override
            public void onCollectConfirmed() {
                ArrayList<Word> collectBookList = new ArrayList<>();
                // Collects the selected words shown on screen, and the collect callback leaves
                // edit mode whatever result it reports.
                for (int i = 0; i < displayWords.size(); i++) {
                    if (displayWords.get(i).isSelected()) {
                        collectBookList.add(displayWords.get(i));
                    }
                }
                CollectManager.collectWordList(getContext(), collectBookList, (aBoolean, collectBook) -> {
                    onCancelClick();
                });
                TrackingHelper.trackEvent("lifestorage_batchset_click", "position", "star");

            }

            @Override
            public void onExportConfirmed() {

            }

            @Override
            public void onDeleteConfirmed() {

            }

            @Override
            public void onSelectChanged(boolean check) {
                // 修改所有选中状态
                for (int i = 0; i < displayWords.size(); i++) {
                    displayWords.get(i).setSelected(check);
                }
                mRlOperate.setSelectAllStatus(check);
                updateSelectionState(displayWords);
                wordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReset() {
            }

        });
        // The switch icon follows the show type held in the shared view model, so the three
        // show-type setters only need to update the view model and the adapter.
        parentViewModel.showTypeLive.observe(this, new Observer<WordShowType>() {
            @Override
            public void onChanged(WordShowType showType) {
                switch (showType) {
                    case ONLY_EN: // 仅显示英文
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_en_only);
                        break;
                    case ONLY_CN: // 隐藏英文
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_cn_only);
                        break;
                    case BOTH_EN_AND_CN:
                        mWordToolsLayout.getImgShowSwitchView().setImageResource(R.drawable.ic_lifeword_en_and_cn_both);
                        break;
                }
            }
        });
    }

    /**
     * Sends the given words to the server as familiar. On success it reloads, leaves edit mode and
     * sets pendingReload; on any failure it clears pendingReload and shows an error toast.
     */
    public final void markWords(List<PlanWord> reviewWords) {
        reviewTruncated = false;
        List<LifeWord> selectedWords = new LinkedList<>();
        for (PlanWord word : reviewWords) {
            selectedWords.add(new LifeWord(word));
        }
        List<LifeWord> finalList = selectedWords;
        // 单次最多提交 2000 个
        if (selectedWords.size() > 2000) {
            reviewTruncated = true;
            finalList = selectedWords.subList(0, 2000);
        }
        BannerApi.addMasterWords(finalList)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onStartSubscribed)
                .doFinally(this::onRequestFinished)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) throws Exception {
                        if (response != null && response.isStatusOK()) {
                            if (reviewTruncated) {
                                CustomToast customToast = new CustomToast(requireContext(), Gravity.BOTTOM, ScreenUtils2.dp2px(100.0F), "已将前2000词标为熟词", "单次最多操作2000词");
                                customToast.show();
                            }
                            SwipeMenuLayout.closeOpenedMenu();
                            // Reloads right away, and pendingReload asks for one more reload when
                            // the following upload succeeds.
                            loadData();
                            pendingReload = true;
                            onCancelClick();
                        } else {
                            pendingReload = false;
                            ToastHelper.showResponseError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pendingReload = false;
                        ToastHelper.showNetworkErrorRetryFor(getContext());
                    }
                });
    }

    /**
     * Wires the title bar: back closes the activity, the edit icon switches edit mode, the add
     * icon opens a dialog that leads to resource selection, and the right icon opens the
     * instruction page.
     */
    public final void bindClickListeners() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode 2 means editing, so this branch leaves it: page status and editMode go
                // back to -1, and the tip views come back only when the library is not empty.
                if (editMode == 2) {
                    setPageStatus(-1);
                    editMode = -1;
                    updateEditModeViews();
                    if (allWords.size() > 0) {
                        //在生词本不为空的情况下显示
                        ivLimitedTimeFree.setVisibility(View.VISIBLE);
                        llLifeWordVerifyTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 选择模式
                    setPageStatus(2);
                    editMode = 2;
                    updateEditModeViews();
                    //在编辑中不显示
                    ivLimitedTimeFree.setVisibility(View.GONE);
                    llLifeWordVerifyTip.setVisibility(View.GONE);
                }

            }
        });
        mImgAddResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TrackingHelper.uploadEvent3("lifestorage_add_click");
                new SelectDialog.Builder()
                        .setTitleRes(R.string.life_lib_add)
                        .setCenterText("去选择资源添加熟词")
                        .setWithSingleBtn(true)
                        .setContent(ResourceUtils.getString2(R.string.life_lib_add_txt))
                        .setOnPositive(new BaseDialog.DialogAction() {
                            @Override
                            public void run() {
                                TrackingHelper.uploadEvent3("lifestorage_addwindow_addclick");
                                DalviRixActivity.startWithDisplayType(getActivity(), 8);
                            }
                        })
                        .create()
                        .show(getChildFragmentManager());
            }
        });
        mIconTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstructionPage();
            }
        });
    }


    /**
     * Opens the lifelong-library instruction web page without the extra option the launcher takes
     * as false.
     */
    public final void openInstructionPage() {
        String url = "https://oss.wordapp.example/h5/app/instruction-lifelong-thesaurus/index.html?version=v2";
        ActivityLauncher.openWebViewTitle(getContext(), url, false);
    }


    /**
     * On pads the content container is narrowed to the width from ScreenUtil.getContentWidth;
     * other devices keep the layout width.
     */
    public final void adjustPad() {
        if (supportPad()) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.width = ScreenUtil.getContentWidth();
            content.setLayoutParams(params);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindClickListeners();
        setupList();
        adjustPad();
    }

    @Override
    public void setPageStatus(int pageStatus) {
        super.setPageStatus(pageStatus);
        if (pageStatus != -1) {
            wordAdapter.clearSelection();
        }
        wordAdapter.setPageStatus(pageStatus);
        wordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReadingStateChanged(boolean reading) {
        // 单词发音会在该界面调用，用来修改动画和图标
        if (pendingPage >= 0 && pendingPage < displayWords.size()) {
            displayWords.get(pendingPage).setReading(reading);
            wordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Edit mode hides the add icon and shows the apply icon; normal mode reverses both.
     */
    public final void updateEditModeViews() {
        if (editMode == 2) {
            mImgAddResource.setVisibility(View.GONE);
            mImgEdit.setImageResource(R.drawable.icon_more_menu_apply);
        } else {
            mImgAddResource.setVisibility(View.VISIBLE);
            mImgEdit.setImageResource(R.drawable.icon_more_menu);
        }
    }

    /**
     * Opens the order popup on the current order. A choice saves the order and re-sorts both
     * lists, so a later re-filter from allWords keeps the new order.
     */
    private void showSortMenu(View view) {
        showOrderPopup(view, "3_2", defaultOrderType, new TopOrderLayout.OrderListener() {
            @Override
            public void onItemClicked(View view, int orderType) {
                defaultOrderType = orderType;
                ReciteSettings.getInstance().setOrderTypeToLifeWord(defaultOrderType);
                sortWords(displayWords, defaultOrderType);
                sortWords(allWords, defaultOrderType);
                applyOrderType(mWordToolsLayout, orderType);
                wordAdapter.notifyDataSetChanged();
                logOrderClick(orderType);
            }

            @Override
            public void onDismiss() {
                mWordToolsLayout.updateSortIcon();
            }
        }, new PopupWindow.OnDismissListener() {
            // Dismissing without a choice applies defaultOrderType again, so the tool bar shows
            // the order that is still in force.
            @Override
            public void onDismiss() {
                applyOrderType(mWordToolsLayout, defaultOrderType);
            }
        });
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "order");
    }

    private void onSwitchClicked(View view) {
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "language_filter");
        showShowTypeMenu();
    }

    /**
     * Opens the source filter dialog on the shared filterParams. A confirm with refresh re-filters
     * and updates the count and empty state, and dismissal sets the filter highlight.
     */
    private void showFilterDialog(View view) {
        GymSourceFilterDialog dialog = GymSourceFilterDialog.
                show(filterParams, 17,
                        getActivity().getSupportFragmentManager());
        dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
            @Override
            public void onConfirm(boolean refresh, PracticeResource resource) {
                if (refresh) {
                    // No sort follows here because allWords is already kept sorted and
                    // filterDisplayWords keeps its order.
                    filterDisplayWords();
                    wordAdapter.setWordAndTranslationOn(parentViewModel.isEnVisible(),
                            parentViewModel.isCnVisible());
                    wordAdapter.notifyDataSetChanged();
                    mWordToolsLayout.setWordCount(displayWords.size());
                    updateEmptyState(displayWords.size());
                }
            }
        });
        dialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onShow(BaseDialog dialog) {
            }

            @Override
            public void onDismiss() {
                // 15 表示未筛选（全部类型）
                if (filterParams.getLifeWordType() == 15) {
                    mWordToolsLayout.setHighlight(false);
                } else {
                    mWordToolsLayout.setHighlight(true);
                }
            }

            @Override
            public void onHide(BaseDialog dialog) {

            }
        });
        TrackingHelper.uploadEvent3("lifestorage_filter_click");
    }

    /**
     * Orders 1 and 2 are logged as "time" and 3, 4 and 27 as "alpha"; any other value logs
     * nothing.
     */
    public final void logOrderClick(int orderType) {
        // 根据当前的选中项埋点
        if (orderType == 1
                || orderType == 2) {
            // 时间戳排序
            TrackingHelper.trackEvent("lifestorage_orderpanel_click",
                    "position", "time");
        } else if (orderType == 4
                || orderType == 3
                || orderType == 27) {
            // 字母排序
            TrackingHelper.trackEvent("lifestorage_orderpanel_click",
                    "position", "alpha");
        }
    }

    /**
     * Opens the language popup below the switch icon, starting from the current visibility flags
     * in the view model, and routes the three choices to the setters below.
     */
    public final void showShowTypeMenu() {
        boolean isCNVisible = parentViewModel.isCnVisible();
        boolean isEnVisible = parentViewModel.isEnVisible();
        ShowTypePopup popup = new ShowTypePopup(getContext(),
                mWordToolsLayout.getImgShowSwitchView(), isCNVisible, isEnVisible);
        popup.onCnSelected = () -> showChineseOnly();
        popup.onEngSelected = () -> showEnglishOnly();
        popup.onBothSelected = () -> showBothLanguages();
        popup.createPopupView();
        popup.showAsDropDown();
    }

    /**
     * These setters return Unit because the popup's callback fields take lambdas that return Unit;
     * the value returned is null. Each one updates the view model, which changes the switch icon,
     * and the adapter flags, then refreshes the list.
     */
    private Unit showChineseOnly() {
        parentViewModel.setShowType(WordShowType.ONLY_CN);
        wordAdapter.setWordAndTranslationOn(false, true);
        wordAdapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "chinese_only");
        return null;
    }

    private Unit showEnglishOnly() {
        parentViewModel.setShowType(WordShowType.ONLY_EN);
        wordAdapter.setWordAndTranslationOn(true, false);
        wordAdapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "english_only");
        return null;
    }

    private Unit showBothLanguages() {
        parentViewModel.setShowType(WordShowType.BOTH_EN_AND_CN);
        wordAdapter.setWordAndTranslationOn(true, true);
        wordAdapter.notifyDataSetChanged();
        TrackingHelper.trackEvent("lifestorage_set_click", "position", "show_all");
        return null;
    }

    /**
     * Builds a bottom sheet for one word: a status line based on its memory data and a paged list
     * of its history loaded through loadMasterDetailPage.
     */
    public final void showMasterDetailDialog(int position) {
        masterDetailList = new ArrayList<>();
        Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        View contentView = View.inflate(getContext(), R.layout.dialog_master_detail, null);
        dialog.setContentView(contentView);
        TextView mTvWord = contentView.findViewById(R.id.tv_word);
        TextView mTvStatusDesc = contentView.findViewById(R.id.tv_status_desc);
        TextView mTvStatus = contentView.findViewById(R.id.tv_status);
        ImageView mIvMemoryStatus = contentView.findViewById(R.id.iv_memory_status);
        View btnWordDetail = contentView.findViewById(R.id.img_word_detail);
        Word word = displayWords.get(position);
        AnkiData anki = word.getAnkiData();
        // A score of -1 is replaced by 10 further down, so a word without a usable score is shown
        // in the lowest band.
        int familiarScore = RetentionCalculator.computeScore(anki);
        mTvWord.setText(word.getWord());

        // Precedence goes marked as familiar first, then a d_know above 100, then finished words
        // with a score, and last unfinished words.
        if (word.isMaster() || word.isKnowMaster()) {
            mTvStatusDesc.setText("已标熟");
            mIvMemoryStatus.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.GONE);
        } else {
            if (anki != null && anki.getD_know() > 100d) {
                mTvStatusDesc.setText("连续120天记忆度超过80");
                mTvStatus.setText("已掌握");
                mTvStatus.setTextColor(mTvStatus.getContext().getResources().
                        getColor(R.color.color_645EF8));
                mTvStatus.setVisibility(View.VISIBLE);
                mIvMemoryStatus.setVisibility(View.GONE);
            } else {
                if (word.isFinishLearnConsolidate()) {
                    if (familiarScore == -1) {
                        familiarScore = 10;
                    }
                    // Bands: below 60 is red and says either "always wrong" (two or more wrong
                    // answers in the last review) or "review overdue"; 60 to 79 is yellow; 80 and
                    // up is green. For example a score of 72 shows yellow with the "soon forget"
                    // text.
                    if (familiarScore < 60) {
                        if(anki != null && anki.getLastReviewWrongCount_know() >= 2){
                            mTvStatus.setText(LearnApp.getInstance().getString(R.string.always_wrong));
                        }else{
                            mTvStatus.setText(LearnApp.getInstance().getString(R.string.review_overdue));
                        }
                        mTvStatus.setTextColor(mTvStatus.getContext().getResources().
                                getColor(R.color.color_fd6b65));
                        mIvMemoryStatus.setImageResource(R.drawable.icon_memory_number_red);
                    } else {
                        if (familiarScore >= 80) {
                            mTvStatus.setText(LearnApp.getInstance().getString(R.string.basic_know));
                            mTvStatus.setTextColor(mTvStatus.getContext().getResources().
                                    getColor(R.color.color_48dd9f));
                            mIvMemoryStatus.setImageResource(R.drawable.icon_memory_number_green);
                        } else {
                            mTvStatus.setText(LearnApp.getInstance().getString(R.string.soon_forget));
                            mTvStatus.setTextColor(mTvStatus.getContext().getResources().
                                    getColor(R.color.color_ffbd1b));
                            mIvMemoryStatus.setImageResource(R.drawable.icon_memory_number_yellow);
                        }
                    }
                    mTvStatusDesc.setText("记忆度" + familiarScore + "/100");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mIvMemoryStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvStatusDesc.setText("单词未完成学习");
                    mTvStatus.setVisibility(View.GONE);
                    mIvMemoryStatus.setVisibility(View.GONE);
                }
            }
        }
        btnWordDetail.setOnClickListener(v -> onWordDetailClicked(position, dialog, v));

        springView = contentView.findViewById(R.id.xRefresh);
        springView.setEnableFooter(true);
        springView.setEnableHeader(false);
        RefreshHeader header = new RefreshHeader(getContext());
        springView.setFooter(header);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // A full last page means there may be more, so the next request uses the id of the
                // last row as the cursor; otherwise the user is told there is no more and the
                // footer stops.
                if (springView.isEnableFooter()) {
                    if (hasMoreMasterDetail) {
                        lastMinId = masterDetailList.get(masterDetailList.size() - 1).id;
                        loadMasterDetailPage(displayWords.get(position).getWord(), lastMinId, pageSize);
                    } else {
                        ToastHelper.showMessage(getContext(), "已经没有更多了");
                        springView.onFinishFreshAndLoad();
                    }
                }
            }
        });
        RecyclerView rvMasterDetail = contentView.findViewById(R.id.recycler_view);
        masterDetailAdapter = new MasterDetailAdapter(rvMasterDetail);
        rvMasterDetail.setAdapter(masterDetailAdapter);
        // A new sheet always starts from the first page; lastMinId is shared by every sheet.
        lastMinId = "0";
        loadMasterDetailPage(displayWords.get(position).getWord(), lastMinId, pageSize);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽满屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //自适应
        window.setAttributes(lp);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                TrackingHelper.uploadEvent3("lifestorage_knowlevel_logshow");
            }
        });
        dialog.show();
    }


    /**
     * Loads one page of a word's history and appends it to the list of the sheet that asked for
     * it. The footer always stops its spinner, but data and error toasts apply only if that
     * sheet's list is still the current one.
     */
    public final void loadMasterDetailPage(String word, String lastId, int pageSize) {
        // The list and footer of the dialog that made this request; a reply that arrives after
        // another dialog has been opened is not applied.
        final List<UserAction> target = masterDetailList;
        final FixedSpringView footer = springView;
        wordRepository.fetchWordDetail(word, lastId, pageSize)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<ActionLog>>() {
                    @Override
                    public void accept(ApiResponse<ActionLog> listApiResponse) throws Exception {
                        footer.onFinishFreshAndLoad();
                        if (target != masterDetailList) {
                            return;
                        }
                        if (listApiResponse != null) {
                            // Only code 0 counts as success; any other code shows the server
                            // message and leaves the list as it was.
                            if (listApiResponse.getCode() == 0) {
                                List<UserAction> userActions = listApiResponse.getData().event;
                                // 返回条数等于页大小时认为还有下一页
                                if (userActions.size() == pageSize) {
                                    hasMoreMasterDetail = true;
                                } else {
                                    hasMoreMasterDetail = false;
                                }
                                masterDetailList.addAll(userActions);
                                masterDetailAdapter.setData(masterDetailList);
                            } else {
                                ToastHelper.showMessage(getContext(), listApiResponse.getMsg());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        footer.onFinishFreshAndLoad();
                        if (target == masterDetailList) {
                            ToastHelper.showMessage(getContext(), "加载失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Flips one word's selection, refreshes that row only, and then updates the operate bar's
     * selection state.
     */
    public final void toggleSelect(int position) {
        displayWords.get(position).setSelected(!displayWords.get(position).isSelected());
        wordAdapter.notifyItemChanged(position);
        updateSelectionState(displayWords);
    }

    /**
     * Asks before removing a word's familiar mark; the cancel button does nothing beyond closing
     * the dialog.
     */
    public final void showUnmarkDialog(int position) {
        SelectDialog projectHintDialog = MasterDialogs.createRemoveFromMasterDialog(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unmarkMasterWord(position, view);
                //取消熟词
            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        projectHintDialog.show(getChildFragmentManager());
    }

    /**
     * Sends one word for unmarking with the loading dialog around the request. On success it
     * closes any open swipe menu and reloads after resumeReloadDelay; on failure it shows the
     * server error or a network toast.
     */
    private void unmarkMasterWord(int position, View view) {
        ArrayList<LifeWord> reviewWords = new ArrayList<>();
        Word word = displayWords.get(position);

        LifeWord planWord = new LifeWord(word);
        reviewWords.add(planWord);

        MasterWordManager.Companion
                .resolveCancelMasterWord(reviewWords)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordListBook>>() {
                    @Override
                    public void accept(ApiResponse<WordListBook> responseBean) throws Exception {
                        if (responseBean != null && responseBean.isStatusOK()) {
                            SwipeMenuLayout.closeOpenedMenu();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData();
                                }
                            }, resumeReloadDelay);
                        } else {
                            ToastHelper.showResponseError(responseBean);
                        }
                    }
                }, throwable -> showErrorToast(throwable));

    }

    /**
     * Static and uses the application context, so it still shows a toast after the fragment has
     * left its activity.
     */
    public static void showErrorToast(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getInstance());
    }

    /**
     * Opens the word page with the same arguments as a row tap and closes the sheet.
     */
    private void onWordDetailClicked(int position, Dialog dialog, View view) {
        ActivityLauncher.openWordLearningBelong(
                getContext(),
                displayWords.get(position).getWord(),
                "",
                3,
                PageType.PAGE_MASTERED_WORD.code);
        TrackingHelper.trackEvent("lifestorage_knowlevel_log_click", "position", "worddetail");
        dialog.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // 取消编辑状态，不回到首页
        if (pageStatus == 2) {
            onCancelClick();
            return true;
        }
        return false;
    }

    @Override
    public void onCancelClick() {
        // 点击按钮，切换编辑态
        if (editMode == 2) {
            mImgEdit.performClick();
        }
    }


    /**
     * Reads the day-status version on a new worker thread, then moves to the UI thread to fetch
     * the word list for that version. If the fragment has no activity by then, nothing happens.
     */
    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long timeStamp = DayStatusManager.getInstance().getVersion();
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wordRepository.fetchWordList(timeStamp)
                                .compose(RxSchedulers.ioToMain())
                                .doOnSubscribe(this::onLoadingSubscribed)
                                .doFinally(LifeWordFragment.this::hiddenLoadingDialog)
                                .as(AutoDisposeUtils.bindLifecycle(LifeWordFragment.this))
                                .subscribe(new Consumer<ApiResponse<AnkiEventLog>>() {
                                    @Override
                                    public void accept(ApiResponse<AnkiEventLog> event) throws Exception {
                                        // Success and failure both go on to observeWordsAndStats,
                                        // so local data is still shown when the server fetch
                                        // fails.
                                        observeWordsAndStats();
                                    }
                                }, this::onLoadError);
                    }

                    private void onLoadingSubscribed(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }

                    private void onLoadError(Throwable throwable) throws Exception {
                        observeWordsAndStats();
                    }
                });

            }
        }).start();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        this.visible = !hidden;
        if (!hidden) {
            loadData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, resumeReloadDelay);
        }
    }

    @OnClick({R.id.tv_life_word_verify_tip, R.id.iv_notify})
    public void onViewClicked(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_notify:
                TrackingHelper.uploadEvent3("lifestorage_data_meaning_click");
                LifeWordTipDialog.showIn(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_life_word_verify_tip:
                TrackingHelper.uploadEvent3("check_click");
                AnkiWordLoader loader = new AnkiWordLoader();
                loader.loadStudyListAsync(10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<List<PlanWord>>() {
                    @Override
                    public void accept(List<PlanWord> reviewWords) throws Exception {
                        if (reviewWords == null || reviewWords.size() == 0) {
                            ToastHelper.showSafely("无待验证单词，背会单词再来吧~");
                        } else {
                            ActivityLauncher.openReviewOldExam(getContext(), 2097152, 0L, 2, "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the study-list load are ignored, so the tap then does nothing
                    // visible.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        if (event.isAvailable()) {
            if (statisticsViewModel != null) {
                statisticsViewModel.loadStatistics();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(UploadResultEvent event) {
        if (event != null && event.isSuccess()) {
            if (pendingReload){
                pendingReload = false;
                loadData();
            }
        }else{
            pendingReload = false;
        }
    }

    /**
     * Combines the two local sources, labels the words and applies them to the list; an error
     * leaves the current list as it is. It then binds the three counters to the statistics
     * LiveData, showing "--" for a null result, and starts a statistics load.
     */
    public final void observeWordsAndStats() {
        Single.zip(wordRepository.loadReviewWords(), ReviewWordManager.loadAllWords(),
                (reviewWords, lifeWords) -> markWordLabels(reviewWords, lifeWords))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(words -> applyWordList(words), throwable -> {
                });
        statisticsViewModel.getStatisticsLiveData().observe(this, new Observer<StudyStatistics>() {
            @Override
            public void onChanged(StudyStatistics statisticsResponse) {
                if (statisticsResponse != null) {
                    tv_seen.setText(NumberFormatUtils.formatCount(statisticsResponse.viewedCount));
                    tv_learned.setText(NumberFormatUtils.formatCount(statisticsResponse.learnedCount));
                    tv_remember.setText(NumberFormatUtils.formatCount(statisticsResponse.knowCount));
                } else {
                    tv_seen.setText("--");
                    tv_learned.setText("--");
                    tv_remember.setText("--");
                }
            }
        });
        statisticsViewModel.loadStatistics();

    }

    private void onStartSubscribed(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void onRequestFinished() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * Hides the loading dialog only when a non-empty list arrives; an empty or null list leaves it
     * as it is.
     */
    public final void onWordsLoaded(@NotNull List<PlanWord> words, boolean isAllMode) {
        if (words != null && words.size() != 0) {
            hiddenLoadingDialog();
        }
    }

    /**
     * The given words are not used; it just reloads everything.
     */
    public final void reloadAfterReview(final List<PlanWord> reviewWords) {
        loadData();
    }

    // 将case标签插入进去，但是展示的单词列表还是原来的
    public static List<Word> markWordLabels(List<Word> words, List<PlanWord> reviewWords) throws Exception {
        // Map keyed by word text, used only for lookup, so duplicate review entries for the same
        // word have no extra effect.
        Map<String, PlanWord> wordsMap = new HashMap<>();
        for (PlanWord reviewWord : reviewWords) {
            wordsMap.put(reviewWord.getWord(), reviewWord);
        }
        for (Word word : words) {
            if (wordsMap.containsKey(word.getWord())) {
                word.setFinishLearnConsolidate(true);
            }
            // 4：记忆度超过100 3：已掌握 2：已学习未掌握 1：其他
            AnkiData plan = word.getAnkiData();
            if (plan != null) {
                // The d_know test comes first, so a word above 100 gets label 4 whatever its know
                // and learned values. Words with no AnkiData keep the label they already had.
                if (plan.getD_know() > 100) {
                    word.setLabelState(4);
                } else {
                    if (plan.getKnow() == 1) {
                        word.setLabelState(3);
                    } else if (plan.getLearned() == 1 && plan.getKnow() == 0) {
                        word.setLabelState(2);
                    } else {
                        word.setLabelState(1);
                    }
                }
            }
        }
        return words;
    }

    /**
     * Replaces allWords with the new load, opens the instruction page once if the library is
     * empty, then filters, sorts both lists and refreshes the adapter, word count, selection bar
     * and empty view in that order.
     */
    private void applyWordList(List<Word> words) throws Exception {
        allWords.clear();
        allWords.addAll(words);
        if (allWords.size() == 0 && !hasShownEmptyTip) {
            openInstructionPage();
            hasShownEmptyTip = true;
        }
        filterDisplayWords();
        sortWords(displayWords, defaultOrderType);
        sortWords(allWords, defaultOrderType);
        wordAdapter.setData(displayWords);
        wordAdapter.setWordAndTranslationOn(parentViewModel.isEnVisible(),
                parentViewModel.isCnVisible());
        wordAdapter.notifyDataSetChanged();
        mWordToolsLayout.setWordCount(displayWords.size());
        updateSelectionState(displayWords);
        updateEmptyState(displayWords.size());
    }

    /**
     * Shows the familiar-mark confirmation and, on confirm, sends the given words through
     * markWords; cancel sends nothing.
     */
    public void confirmMarkMaster(final List<PlanWord> reviewWords) {
        new SelectDialog.Builder()
                .setContent(ResourceUtils.getString2(R.string.mark_ripe_tip_title))
                .setSubContent(getString(R.string.master_sub_tip))
                .setNegativeText("取消")
                .setPositiveText("确认")
                .setOnPositive(() -> {
                    // 标记为已熟
                    markWords(reviewWords);
                })
                .setOnNegative(() -> {

                })
                .create().show(getFragmentManager());

    }

    /**
     * Rebuilds displayWords in place from allWords, keeping allWords' order. A type of 15 keeps
     * everything; any other value is a mask where 8 keeps label 1, 4 keeps label 2, 2 keeps label
     * 3 and 1 keeps label 4. For example 6 keeps labels 2 and 3, and 0 keeps nothing.
     */
    public final void filterDisplayWords() {
        displayWords.clear();
        // 15 表示全部类型
        if (filterParams.getLifeWordType() == 15) {
            displayWords.addAll(allWords);
        } else {
            for (Word word : allWords) {
                // 1000
                if ((filterParams.getLifeWordType() & 8) > 0) {
                    if (word.getLabelState() == 1) {
                        displayWords.add(word);
                        // continue stops a word from being checked against the later bits once it
                        // has been added, so each word is added at most once.
                        continue;
                    }
                }
                if ((filterParams.getLifeWordType() & 4) > 0) {
                    // 已复习未掌握 0100
                    if (word.getLabelState() == 2) {
                        displayWords.add(word);
                        continue;
                    }
                }
                if ((filterParams.getLifeWordType() & 2) > 0) {
                    // 已掌握 0010
                    if (word.getLabelState() == 3) {
                        displayWords.add(word);
                        continue;
                    }
                }
                if ((filterParams.getLifeWordType() & 1) > 0) {
                    // 已熟 0001
                    if (word.getLabelState() == 4) {
                        displayWords.add(word);
                    }
                }
            }
        }
    }

    @Override
    public void updateEmptyState(int wordCount) {
        if (wordCount == 0) {
            if(allWords.size() != 0){
                mEmptyLayout.setEmptyText("没有符合当前筛选条件的单词哦~");
                mEmptyLayout.setmImgEmpty(R.drawable.icon_life_word_data_empty);
            }else {
                mEmptyLayout.setEmptyText("暂无单词，快去学习吧~");
                llLifeWordVerifyTip.setVisibility(View.GONE);
                ivLimitedTimeFree.setVisibility(View.GONE);
            }
            mEmptyLayout.getTxtEmpty().setTextColor(getResources().getColor(R.color.color_empty));
            mEmptyLayout.show();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyLayout.getImgEmpty().getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        } else {
            mEmptyLayout.hide();
        }
    }
}
