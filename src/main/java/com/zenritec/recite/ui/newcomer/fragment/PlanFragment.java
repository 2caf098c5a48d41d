/*
 * Newcomer screen that shows the chosen word book and creates a study plan for it with one tap.
 * The book comes from a PageState, read from the arguments or passed to setEvent. createPlan2
 * first updates the dictionary, then on an IO thread creates the plan on the server and saves it
 * locally, both with a daily count of 5. It then loads today's learning data and opens the main
 * tab and the learn flow. Back presses and the title's back button post a PageState event on
 * RxBus, and a back press during plan creation cancels it instead. Failures show a toast and the
 * status layout's error view, whose retry runs the whole chain again.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.DictUpdater;
import com.zenritec.recite.config.AbTestConfig;
import app.wordbook.WordBookOverview;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.FamiliarChangedEvent;
import app.api.ApiHolder;
import app.recite.model.WordPlanList;
import app.recite.model.AuthHeader;
import app.base2.ApiResponse;
import com.zenritec.recite.net.bean.PlanRequest;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.ui.learnnew.LearnNewPlanHelper;
import answer.data.PageState;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

public class PlanFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleBar mTitle;

    @BindView(R.id.img_cover)
    SimpleDraweeView mImg;

    @BindView(R.id.tv_book_name)
    TextView mTvBookName;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.tv_surprise)
    TextView tvSuprise;

    /**
     * Subscription for the plan-creation chain; it stays non-null and undisposed while that chain
     * runs, and onBackPressed relies on this to cancel it.
     */
    Disposable disposable;
    /**
     * Must be set before postExitEvent runs, because that method reads getFromPage from it.
     */
    private PageState event;
    private WordBookOverview book;
    List<Word> words = new ArrayList<>();

    private void postExitEvent() {
        // This local shadows the field, which is why the origin page is read through this.event.
        PageState event = new PageState();
        event.setBack(true);
        event.setFromPage(this.event.getFromPage());
        event.setPage(3);
        RxBus.getDefault().post(event);
    }

    private void createPlan2() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(false, 0);
        }
        TabMainActivity.copyVideoAssetsOnce();
        // Plan creation starts only after the dictionary update emits; if the update fails, the
        // outer error handler hides the dialog shown above and shows the error view.
        DictUpdater.getInstance().updateDictionary().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(integer -> {
            final BookDetailBean source = WordBookOverview.toBookDetail(book);
            // A book whose showDefaultSort is 2 gives order type 0; any other value, or a null
            // book, gives 5. The same value is used for the server plan and the local save.
            int orderType = book != null && book.getShowDefaultSort() == 2 ? 0 : 5;
            disposable = Observable.create(e -> {
                Plan plan = new Plan();
                plan.setBelong_id(source.id);
                plan.setBelong_type(source.type);
                plan.setOrder_type(orderType);
                plan.setDaily_count(5);
                plan.setThumbnail(source.coverUrl);
                plan.setDescription(source.description);
                // blockingLast is acceptable here because this block is subscribed on
                // Schedulers.io, so only a worker thread waits for the response.
                ApiResponse<WordPlanList.WordPlan> resp = ApiHolder.getPlanApi().createPlan(PlanRequest.formCreate(plan, 0, false), new AuthHeader(1).build()).blockingLast();
                if (resp != null) {
                    // Code 210 becomes an error with the message "retry", which the subscriber
                    // below maps to the duplicate-plan toast instead of a network error.
                    if (resp.getCode() == 210) {
                        e.onError(new Throwable("retry"));
                    } else if (resp.getData() != null && resp.isStatusOK()) {
                        WordPlanList.WordPlan data = resp.getData();
                        if (data != null) {
                            e.onNext(data);
                        }
                        // Completes after the single emission, so the flatMap below runs once per
                        // successful creation.
                        e.onComplete();
                    } else {
                        e.onError(new Throwable(resp.getMsg()));
                    }
                } else {
                    e.onError(new Throwable("response is null"));
                }
            }).subscribeOn(Schedulers.io()).flatMap((Function<Object, ObservableSource<?>>) o -> {
                // The only value emitted above is a WordPlan, so this cast holds.
                WordPlanList.WordPlan data = (WordPlanList.WordPlan) o;
                // The local save blocks on the IO thread and must finish before today's data is
                // loaded.
                PlanManager.createPlanSaveObservable(null, data, data.words, 5, orderType).blockingLast();
                // No file gives the streak page this step opened; today's data is loaded for the
                // first learn, as MakePlanFragment does.
                return TodayLearningDataManager.getInstance().getTodayDataObservable(true).compose(TodayLearningDataManager.getInstance().todayDataTransformer(true));
            }).compose(RxSchedulers.observeOnMain()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).showLoadingDialog(true, 0);
                    }
                }
            }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hiddenLoadingDialog();
                    }
                }
            }).compose(RxSchedulers.observeOnMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(o -> {
                statusLayout.hide();
                RxBus.getDefault().post(new FamiliarChangedEvent());
                //学习计划创建成功
                ToastHelper.showSafely("计划创建成功");
                LearnNewPlanHelper.onPlanCreated(book);
                ActivityModel.openTabMain(getContext(), "tag_learn");
                // The emitted value is the TodayData from the today-data observable returned in
                // flatMap.
                TodayLearningDataManager.startLearnFlow(getContext(), (TodayLearningDataManager.TodayData) o, true);
                // The main tab has already been opened, so the newcomer activity can close.
                getActivity().finish();
            }, e -> {
                // Matches only the message set for server code 210; every other failure leaves the
                // error view showing so the user can retry.
                if ("retry".equals(e.getMessage())) {
                    ToastHelper.showSafely("您已存在该资源的计划，请换一本词书~");
                } else {
                    ToastHelper.showNetworkErrorFor(LearnApp.getContext());
                    statusLayout.showError();
                }

            });
        }, e -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).hiddenLoadingDialog();
            }
            ToastHelper.showNetworkErrorFor(LearnApp.getContext());
            statusLayout.showError();
        });
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Reads the same key that newInstance stores.
            event = (PageState) getArguments().getSerializable("key_event");
        }
    }

    public static PlanFragment newInstance(PageState event) {
        Bundle args = new Bundle();
        PlanFragment fragment = new PlanFragment();
        args.putSerializable("key_event", event);
        fragment.setArguments(args);
        return fragment;
    }

    private void postConfirmEvent(boolean confirm) {
        PageState event = new PageState();
        event.setFinish(true);
        event.setMadePlan(confirm);
        RxBus.getDefault().post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("wordsnumber", 5);
        TrackingHelper.uploadEventWithParams("afterLogging_confirm_click", params);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_plan_new_comer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hidden until a failure; its retry repeats the full chain, dictionary update included.
        statusLayout.setVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                createPlan2();
            }
        });
        readArguments();
    }

    @Override
    public boolean onBackPressed() {
        // While plan creation is in flight, a back press only cancels it; a later back press
        // exits.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        } else {
            postExitEvent();
        }
        // Always returns true, so the host never applies its own back handling to this fragment.
        return true;
    }

    public void setEvent(PageState event) {
        this.event = event;
        // The view is refreshed only when the event carries a book; otherwise the previous book is
        // kept.
        if (event != null) {
            WordBookOverview book = event.getWordBook();
            if (book != null) {
                this.book = book;
                updateView();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> params = new HashMap<>();
        params.put("page", "transition");
        TrackingHelper.uploadEventWithParams("afterLogging_page_show", params);
    }

    @OnClick(R.id.begin_container)
    public void onViewClicked() {
        // Ignores taps that come too soon after the previous one, so repeated taps do not start
        // parallel plan creations.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        createPlan2();
        TrackingHelper.trackEvent("afterLogging_recite_click");
    }

    @Override
    public void updateView() {
        statusLayout.setVisibility(View.GONE);
        mTitle.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postExitEvent();
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", "transition");
                TrackingHelper.uploadEventWithParams("afterLogging_back_click", params);
            }
        });
        mTitle.setTitle("快速制定计划");
        if (event != null) {
            WordBookOverview book = event.getWordBook();
            // Overwrites the field even with null, so a later createPlan2 would use the null-book
            // order type of 5.
            this.book = book;
            if (book == null) {
                return;
            }
            if (book.getCoverUrl() != null) {
                mImg.setImageURI(book.getCoverUrl());
            } else {
                // An empty URI clears any previously shown cover.
                mImg.setImageURI("");
            }
            if (!TextUtils.isEmpty(book.getBookName())) {
                mTvBookName.setText(book.getBookName());
            } else {
                mTvBookName.setText("");
            }
        }

        // The extra label is shown or hidden on each refresh according to the current AbTestConfig
        // value.
        if(AbTestConfig.isSurpriseEnabled()){
            tvSuprise.setVisibility(View.VISIBLE);
        }else{
            tvSuprise.setVisibility(View.GONE);
        }
    }
}
