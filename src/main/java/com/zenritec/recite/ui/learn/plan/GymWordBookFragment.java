/*
 * Lists practice word books in a recycler and starts learning the one tapped. If the book is
 * charged and the user lacks the right to it, it asks for purchase first. The menu arguments
 * choose which list of the activity-scoped DalviRixBookViewModel is shown. A tap on a charged book
 * opens a PurchaseDialog with a sales URL taken from a cache or the repository, and
 * purchaseCallback acts once payment succeeds. currentBook and currentView carry the tapped item
 * from the click to that callback, and onDestroy unregisters the callback.
 */
package com.zenritec.recite.ui.learn.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;
import app.navigation.ActivityLauncher;
import app.wordbook.PracticeResource;
import app.wordbook.WordBookRepository2;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.adapter.GymWordBookAdapter;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.widget.StatusLayout;

import io.reactivex.Single;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

public class GymWordBookFragment extends BaseFragment {
    @BindView(R.id.status_view)
    public StatusLayout mStatusView;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    public GymWordBookAdapter adapter;
    public PracticeResource currentBook;
    public View currentView;

    /**
     * Sales URLs keyed by resource id, filled after the first repository lookup so later taps on
     * the same book skip the lookup.
     */
    public Map<String, String> salesUrlMap = new HashMap<>();

    public PurchaseDialog purchaseDialog;
    public DalviRixBookViewModel dalviRixViewModel;
    public String menu1;
    public String menu2;
    public int displayType;

    /**
     * initView reads these arguments back; menu2 selects the list and displayType goes to the
     * adapter.
     */
    public static GymWordBookFragment newInstance(String menu1, String menu2, int displayType) {
        GymWordBookFragment fragment = new GymWordBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_menu_1", menu1);
        bundle.putString("key_menu_2", menu2);
        bundle.putInt("display_type", displayType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_gym_word_book;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            displayType = getArguments().getInt("display_type", 0);
            menu1 = getArguments().getString("key_menu_1");
            menu2 = getArguments().getString("key_menu_2");
        }
        // The view model comes from the host activity, so this fragment sees the lists the
        // activity's other users fill.
        dalviRixViewModel = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModel.class);
        adapter = new GymWordBookAdapter(mRecycler, displayType);
        // Progress is shown only on the "训练历史" menu, and only when the learn flow is neither
        // 0x20000 nor 0x400000.
        adapter.setShowProgress("训练历史".equals(menu2) &&
                dalviRixViewModel.getLearnFlow() != 0x20000 &&
                dalviRixViewModel.getLearnFlow() != 0x400000);
        adapter.setViewModel(dalviRixViewModel);

        mRecycler.setLayoutManager(new LinearLayoutManager(mRecycler.getContext()));
        mRecycler.setAdapter(adapter);
        mStatusView.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Taps that arrive within the throttle interval of a previous tap are dropped.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (childView.getId() == R.id.root) {
                    final PracticeResource resource = adapter.getData().get(position);
                    currentBook = resource;
                    currentView = parent;
                    // A book needs purchase when its charged flag is 1 and UserRightProvider
                    // grants no right for its resource id. Otherwise it is learned directly.
                    if (resource.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(resource.getResourceId())) {
                        if (!TextUtils.isEmpty(salesUrlMap.get(resource.getResourceId()))) {
                            purchaseDialog = PurchaseDialog.showVipDialog(salesUrlMap.get(resource.getResourceId()),
                                    "choosebook", resource.getResourceId(), getChildFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        } else {
                            // On a cache miss the sales URL is looked up on an IO thread and the
                            // dialog opens on the main thread. The subscription is tied to the
                            // activity's lifecycle.
                            Single.fromCallable(new Callable<String>() {
                                @Override
                                public String call() throws Exception {
                                    return WordBookRepository2.getWordBookById(resource.getResourceId()).getSalesUrl();
                                }
                            })
                                    .compose(RxSchedulers.ioToMain())
                                    .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String url) throws Exception {
                                            purchaseDialog = PurchaseDialog.showVipDialog(url,
                                                    "choosebook", resource.getResourceId(), getChildFragmentManager());
                                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                                            salesUrlMap.put(resource.getResourceId(), url);
                                        }
                                    }, new Consumer<Throwable>() {
                                        // A failed lookup is ignored, so the tap then has no
                                        // visible effect.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }
                    } else {
                        dalviRixViewModel.learnBook(getBaseActivity(), adapter.getData().get(position));
                    }

                }
            }
        });

        loadData();
    }

    /**
     * Relies on currentBook and currentView being set by the last tap. The view is the parent
     * passed to the click handler, and its id picks between opening the book detail and learning
     * the book; any other id does nothing.
     */
    public PaySuccessListener purchaseCallback = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            PracticeResource book = currentBook;
            // Example: a book with belong type 1 whose right is still missing stops here, while
            // other belong types proceed without checking the right.
            boolean isPurchased = book.getBelongType() == 1;
            if (isPurchased && !UserRightProvider.getInstance().hasWordBookRight(book.getResourceId())) {
                // still no right to this book after payment
                return;
            }
            final int viewId = currentView.getId();
            switch (viewId) {
                case R.id.icon:
                    ActivityLauncher.openWordBookDetail(GymWordBookFragment.this.getActivity(), PracticeResource.toWordBook(book), Boolean.FALSE);
                    break;
                case R.id.root:
                    dalviRixViewModel.learnBook(GymWordBookFragment.this.getBaseActivity(), book);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps PaymentManager from calling back into this fragment after it
        // is destroyed.
        PaymentManager.getInstance().clearPurchaseListener(purchaseCallback);
    }

    /**
     * Does nothing until menu2 is set from the arguments, and an unknown menu leaves the adapter's
     * data untouched. Each known menu passes one of the view model's three lists.
     */
    public final void loadData() {
        if (menu2 == null) return;
        if ("训练历史".equals(menu2)) {
            adapter.setData(dalviRixViewModel.bookList);
        } else if ("学习计划".equals(menu2)) {
            adapter.setData(dalviRixViewModel.filteredBookList);
        } else if ("单词本".equals(menu2)) {
            adapter.setData(dalviRixViewModel.otherBookList);
        }
    }

}
