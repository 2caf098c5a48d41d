/*
 * Runs the newcomer step where the user confirms a chosen word book and starts a study plan. The
 * PageState from the fragment arguments or from setEvent supplies the book. updateView loads the
 * book's cover, and updateTips fills the four tip texts according to the book's level. Tapping
 * begin runs createPlan2, which refreshes the dictionary, creates the plan on the server, saves it
 * locally and loads today's learning data, then opens the main tab and the learning flow and
 * finishes the activity. The creation stream is held in createDisposable so that onBackPressed can
 * cancel it; otherwise back posts a PageState asking the host to go back a page.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.DictUpdater;
import app.wordbook.WordBookOverview;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.FamiliarChangedEvent;
import app.recite.model.AuthHeader;
import app.recite.model.WordPlanList;
import app.base2.ApiResponse;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import event.PlanRefreshEvent;
import com.zenritec.recite.net.bean.PlanRequest;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learnnew.LearnNewPlanHelper;
import answer.data.PageState;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;


import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import throttle.ClickThrottle;

public class MakePlanFragment extends BaseFragment {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.img_cover)
    SimpleDraweeView mImg;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.tv_one_tip)
    TextView tvOneTip;
    @BindView(R.id.tv_second_tip)
    TextView tvSecondTip;
    @BindView(R.id.tv_people_say)
    TextView tvPeopleSay;
    @BindView(R.id.tv_role)
    TextView tvRole;
    /**
     * The chosen book, null until an event carrying one arrives; updateTips dereferences it
     * without a check, and createPlan2 reads it.
     */
    private WordBookOverview book;
    List<Word> words = new ArrayList<>();
    /**
     * Comes from the arguments in initView or from setEvent; sendBackEvent reads it without a null
     * check.
     */
    private PageState event;

    /**
     * Only the inner creation stream is stored, not the dictionary update before it, so back
     * pressed during that first step falls through to sendBackEvent.
     */
    Disposable createDisposable;// 创建plan的消耗，用于返回之时终止。

    /**
     * Posts a back request marked as coming from page 3; the later setPage(2) replaces the page
     * copied from event, so page 2 is what is posted.
     */
    private void sendBackEvent() {
        PageState bookSelectEvent = new PageState();
        bookSelectEvent.setBack(true);
        bookSelectEvent.setPage(event.getPage());
        bookSelectEvent.setFromPage(3);
        bookSelectEvent.setPage(2);
        RxBus.getDefault().post(bookSelectEvent);
    }

    /**
     * Picks one branch by checking the book's level flags in a fixed order, and the first true
     * flag wins, so a book flagged for several levels gets the earliest one's texts.
     */
    private void updateTips() {
        Random random = new Random();
        // nextFloat is in [0, 1), so v lies in [97.78, 99.99); for example, 0 gives 97.78.
        float v = 97.78f + random.nextFloat() * 2.209999f;

        String secondTip;
        String peopleSay = "跟好莱坞演员拼读刷词，太上头了";
        String oneTip = "过线超轻松";
        String role = "%同学说";
        // term grows by 5 for each full 15-day span since a fixed start date; for example, 31 days
        // elapsed gives 31 / 15 = 2 spans and a term of 10.
        long cMills = TimeUtils.parseDateToMillis("2022-08-16");
        long nowMills = TimeUtils.getNowMillis();
        long nStay = nowMills - cMills;
        long term = (nStay / (15 * 24 * 3600 * 1000L)) * 5;
        boolean _4_cet = book.isLevel4();
        if (_4_cet) {
            // Java evaluates + left to right, so term + 576 is added as numbers before the
            // concatenation; a term of 10 gives "586w+...".
            secondTip = term + 576 + "w+人正在万词王备考四级";
            role = "%考生说";
        } else {
            boolean _6_cet = book.isLevel6();
            if (_6_cet) {
                secondTip = term + 576 + "w+人正在万词王备考六级";
                role = "%考生说";
            } else {
                boolean dege = book.isKaoyan();
                if (dege) {
                    secondTip = term + 476 + "w+人正在万词王备战考研";
                    peopleSay = "跟好莱坞演员拼读刷词，更容易坚持";
                    oneTip = "备考不孤单";
                    role = "%考生说";
                } else {
                    boolean tall = book.isSeniorHigh();
                    if (tall) {
                        secondTip = term + 339 + "w+人正在万词王备战高考";
                        peopleSay = "跟好莱坞演员拼读刷词，更容易坚持";
                        oneTip = "备考不孤单";
                        role = "%考生说";
                    } else {
                        boolean mid_dege = book.isJuniorHigh();
                        if (mid_dege) {
                            secondTip = term + 439 + "w+人正在万词王备考";
                            peopleSay = "跟好莱坞演员拼读刷词，更容易坚持";
                            oneTip = "备考不孤单";
                            role = "%考生说";
                        } else {
                            boolean xiaochu = book.isPrimarySchool();
                            if (xiaochu) {
                                secondTip = term + 337 + "w+人正在万词王备考";
                                peopleSay = "跟好莱坞演员拼读刷词，更容易坚持";
                                oneTip = "备考不孤单";
                                role = "%考生说";
                            } else {
                                // The self-improvement branch keeps the default role text, unlike
                                // the exam branches.
                                boolean cerc = book.isSelfImprovement();
                                if (cerc) {
                                    secondTip = term + 1258 + "w+人正在万词王自我提升";
                                    peopleSay = "跟好莱坞演员拼读刷词，练听说读写";
                                    oneTip = "打下好基础";
                                } else {
                                    // Books matching no level flag get a fixed count that does not
                                    // grow with term.
                                    peopleSay = "跟好莱坞演员拼读刷词，更容易坚持";
                                    oneTip = "背词不孤单";
                                    secondTip = "337w+人正在万词王学习这本词书";
                                }
                            }
                        }
                    }
                }
            }
        }

        tvOneTip.setText(oneTip);
        tvSecondTip.setText(secondTip);
        tvPeopleSay.setText(peopleSay);
        // role is appended after formatting, so its leading % is never read as a format specifier;
        // v = 97.78 shows as "97.78" followed by role.
        tvRole.setText(String.format("%.2f", v) + role);
    }

    /**
     * Runs in two stages: a dictionary update, then, inside its success handler, a plan creation
     * chain whose Disposable goes into createDisposable. An error in either stage shows the
     * network-error state, whose retry listener (set in initView) calls this method again.
     */
    private void createPlan2() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(false, 0);
        }
        RxBus.getDefault().post(new PlanRefreshEvent());
        DictUpdater.getInstance().updateDictionary()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(aBoolean -> {
                    BookDetailBean bookDetailBean = WordBookOverview.toBookDetail(book);
                    // The plan order type is 0 when the book's default sort value is 2, and 5
                    // otherwise; the same value is sent to the server and used for the local save.
                    int planType = book != null && book.getShowDefaultSort() == 2 ? 0 : 5;

                    // This body runs on the IO scheduler because of subscribeOnIo below, so the
                    // blockingLast call waits there rather than on the main thread.
                    createDisposable = Observable.create((ObservableOnSubscribe<WordPlanList.WordPlan>) emitter -> {
                        Plan plan = new Plan();
                        plan.setBelong_id(bookDetailBean.id);
                        plan.setBelong_type(bookDetailBean.type);
                        plan.setOrder_type(planType);
                        plan.setDaily_count(10);
                        plan.setThumbnail(bookDetailBean.coverUrl);
                        plan.setDescription(bookDetailBean.description);
                        ApiResponse<WordPlanList.WordPlan> netResponseBean = ApiHolder.getPlanApi().createPlan(
                                PlanRequest.formCreate(plan, 0, false),
                                new AuthHeader(1).build()).blockingLast();
                        if (netResponseBean != null) {
                            // Response code 210 is turned into a "retry" error, which the error
                            // handler shows as a toast saying a plan for this book already exists,
                            // without showing the error page.
                            if (netResponseBean.getCode() == 210) {
                                emitter.onError(new Throwable("retry"));
                                return;
                            }
                            // A response with no data or a non-OK status fails with the server's
                            // message, which leads to the generic network-error branch.
                            if (netResponseBean.getData() == null || !netResponseBean.isStatusOK()) {
                                emitter.onError(new Throwable(netResponseBean.getMsg()));
                                return;
                            }
                            WordPlanList.WordPlan data = netResponseBean.getData();
                            if (data != null) {
                                emitter.onNext(data);
                            }
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("response is null"));
                        }
                    })
                            .compose(RxSchedulers.subscribeOnIo())
                            .flatMap((Function<Object, ObservableSource<?>>) o -> {
                                WordPlanList.WordPlan data = (WordPlanList.WordPlan) o;
                                PlanManager.createPlanSaveObservable(null, data, data.words, 10, planType).blockingLast();
                                return TodayLearningDataManager.getInstance().getTodayDataObservable(true).compose(TodayLearningDataManager.getInstance().todayDataTransformer(true));
                            })
                            .compose(RxSchedulers.observeOnMain())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).showLoadingDialog(true, 0);
                                    }
                                }
                            })
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).hiddenLoadingDialog();
                                    }
                                }
                            })
                            .compose(RxSchedulers.observeOnMain())
                            .as(AutoDisposeUtils.bindLifecycle(MakePlanFragment.this))
                            .subscribe(o -> {
                                // The order matters: the main tab is opened and the learning flow
                                // started before the host activity is finished.
                                statusLayout.hide();
                                RxBus.getDefault().post(new FamiliarChangedEvent());
                                ToastHelper.showSafely("计划创建成功");
                                LearnNewPlanHelper.onPlanCreated(book);
                                ActivityModel.openTabMain(getContext(), "tag_learn");
                                // o is the TodayData emitted by loadState in flatMap.
                                TodayLearningDataManager.startLearnFlow(getContext(), (TodayLearningDataManager.TodayData) o, true);
                                getActivity().finish();
                            }, throwable -> {
                                // The error message is matched as a string, so only the exact
                                // "retry" message from the 210 case avoids the error page.
                                String msg = throwable.getMessage();
                                if ("retry".equals(msg)) {
                                    ToastHelper.showSafely("您已存在该资源的计划，请换一本词书~");
                                } else {
                                    ToastHelper.showNetworkErrorFor(LearnApp.getContext());
                                    statusLayout.showError();
                                }
                            });
                }, throwable -> {
                    // The dictionary update failed, so the dialog shown at the top of this method
                    // is hidden here and plan creation is never started.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hiddenLoadingDialog();
                    }
                    ToastHelper.showNetworkErrorFor(LearnApp.getContext());
                    statusLayout.showError();
                });

    }


    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            event = (PageState) bundle.getSerializable("key_event");
        }
    }

    /**
     * Passes the event through the arguments Bundle, so readArguments can restore it when initView
     * runs.
     */
    public static MakePlanFragment newInstance(PageState event) {
        Bundle bundle = new Bundle();
        MakePlanFragment makePlanFragment = new MakePlanFragment();
        bundle.putSerializable("key_event", event);
        makePlanFragment.setArguments(bundle);
        return makePlanFragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_plan_new_comer;
    }


    private void sendConfirmEvent(boolean gotoLearnCenter) {
        PageState bookSelectEvent = new PageState();
        bookSelectEvent.setFinish(true);
        bookSelectEvent.setMadePlan(gotoLearnCenter);
        RxBus.getDefault().post(bookSelectEvent);

        HashMap<String, Object> params = new HashMap<>();
        params.put("wordsnumber", 5);
        TrackingHelper.uploadEventWithParams("afterLogging_confirm_click", params);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statusLayout.setVisibility(View.GONE);
        // Retry re-enters the whole two-stage flow, including the dictionary update.
        statusLayout.setOnRetryListener(() -> createPlan2());
        readArguments();
    }

    /**
     * Always returns true, so the fragment consumes the back press. If a creation is still
     * running, the first press only cancels it, and a later press sends the back event.
     */
    @Override
    public boolean onBackPressed() {
        if (createDisposable != null && !createDisposable.isDisposed()) {
            createDisposable.dispose();
        } else {
            sendBackEvent();
        }
        return true;
    }

    public void setEvent(PageState event) {
        // event is stored even when it is null; in that case book keeps its earlier value.
        this.event = event;
        // updateView is only called when the event carries a book. It touches bound views, so this
        // must run after view binding.
        if (event != null) {
            WordBookOverview cedictBook = event.getWordBook();
            if (cedictBook != null) {
                this.book = cedictBook;
                updateView();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingHelper.trackEvent("afterLogging_page_show", "page", "transition");

    }

    @OnClick(R.id.tv_begin)
    public void onViewClicked() {
        // Rejects taps within the throttle interval; this works together with the debouncing
        // listener installed by the view binding.
        if (ClickThrottle.isWithinInterval()) return;
        createPlan2();
        TrackingHelper.trackEvent("afterLogging_recite_click");
    }

    /**
     * Reads the book again from event, so book becomes null when the event has none. The title's
     * back button posts the back event but, unlike onBackPressed, does not cancel a running
     * creation.
     */
    @Override
    public void updateView() {
        statusLayout.setVisibility(View.GONE);
        mTitle.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBackEvent();
                TrackingHelper.trackEvent("afterLogging_back_click", "page", "transition");

            }
        });
        // Shows the third image of the newcomer progress indicator in the title bar.
        mTitle.setmCenterImg(R.drawable.progress_3);
        if (event != null) {
            WordBookOverview cedictBook = this.event.getWordBook();
            this.book = cedictBook;
            if (cedictBook == null) {
                return;
            }
            if (book.getCoverUrl() != null) {
                mImg.setImageURI(book.getCoverUrl());

            } else {
                mImg.setImageURI("");
            }

            updateTips();

        }
    }
}
