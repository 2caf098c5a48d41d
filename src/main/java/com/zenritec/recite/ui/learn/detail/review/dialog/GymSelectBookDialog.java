/*
 * Bottom-anchored full-screen dialog for choosing a book to train: a horizontal label menu sits
 * above a vertical book list, and a status layout covers the loading and error states. initView
 * wires both lists, the label-syncing decoration and the retry hook, then calls loadBooks, which
 * gathers plans, books and menu labels in one chain and fills both adapters. Tapping a book either
 * opens a purchase dialog for a charged book the user lacks rights to, or loads the book's scope
 * and, if it has words, posts a GymBookEvent and finishes the host activity. The recyclerTouched
 * flag stops list scrolling and menu selection from driving each other.
 */
package com.zenritec.recite.ui.learn.detail.review.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.event.GymBookEvent;
import app.api.ApiHolder;
import com.zenritec.recite.ui.learn.adapter.MenuListAdapter;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.MenuInfo;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.detail.review.GymSourceSelectActivity;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymDialogbookListItemAdapter;
import callback.ValueCallback2;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import app.payment.PaySuccessListener;
import app.payment.PaymentManager;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.indexbar.BookIndexDecoration;
import com.pwrd.baseadapter.OnRVItemClickListener;
import app.config.env.EnvironmentManager;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.ApiResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class GymSelectBookDialog extends BaseDialog {
    /**
     * The scope the dialog was opened with. initView reads it to mark the matching book as
     * current, so it must be set through newInstance before the view is built.
     */
    GymScopeBean filterBean;
    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.rv_recycle_view)
    RecyclerView mRecycler;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    private MenuListAdapter menuAdapter;
    private GymDialogbookListItemAdapter bookAdapter;
    private LinearLayoutManager recyclerLayoutManager;
    private PurchaseDialog purchaseDialog;
    /**
     * The row from the most recent list tap, together with its book below. purchaseListener reads
     * both after a payment.
     */
    private WordBookInfo currentItem;
    private WordBookOverview wordBook;
    private long lastRefreshTime = 0;
    private long lastCheckTime = 0;
    /**
     * One label per menu entry, indexed like the menu. loadBooks replaces it with a new list and
     * then passes that list to menuAdapter again.
     */
    private List<String> menuLabels = new ArrayList<>();
    /**
     * This same list instance is given to BookIndexDecoration, so loadBooks refills it in place
     * instead of reassigning it.
     */
    private List<WordBookOverview> books = new ArrayList<>();
    /**
     * True after a touch on the book list and false after a menu touch or click. Only when it is
     * true may the decoration callback move the menu, so a list scroll started from the menu is
     * not echoed back.
     */
    private boolean recyclerTouched = false;
    View bgView;

    /**
     * Checks the index range, a non-null label and a non-empty book list, then scrolls the list to
     * the first book whose menu1 equals the label. For example, labels [A, B] and books with menu1
     * A, A, B give position 2 for index 1. The menu entry is highlighted even when no book
     * matches, and in that case the list stays where it is.
     */
    private void scrollToLabel(int index) {
        if(index >=0&&index<menuLabels.size()){
            String selectLabel = menuLabels.get(index);
            if(selectLabel == null){
                return;
            }
            int size = books.size();
            int position = -1;
            if(CollectionUtils.isEmpty(books)){
                return;
            }
            for(int i=0;i<size;i++){
                WordBookOverview book = books.get(i);
                String label = book.getMenu1();
                if(selectLabel.equals(label)){
                    position = i;
                    break;
                }
            }
            menuAdapter.onPositionSelected(index);
            if(position >= 0){
                recyclerLayoutManager.scrollToPositionWithOffset(position,0);
            }
        }
    }

    /**
     * Shows loading, then turns every book into a WordBookInfo and drops null conversions. The
     * order of the result follows the book list.
     */
    private void loadBooks() {
        mStatusLayout.showLoading();
        PlanRepository.queryAllPlans()
                .map(new Function<List<Plan>, List<WordBookInfo>>() {
                    @Override
                    public List<WordBookInfo> apply(List<Plan> plans) throws Exception {
                        // blockingLast waits until the book source completes and uses its final
                        // list.
                        List<WordBookOverview> books = DalviRixManager.getInstance().loadBookListAsync().blockingLast();
                        GymSelectBookDialog.this.books.clear();
                        GymSelectBookDialog.this.books.addAll(books);

                        //获取菜单的数据，RecyclerView的Item Position和菜单Item的关系，滑动列表时需要
                        menuLabels = WordBookRepository2.getAllWordBookNames();
                        // The label response reaches the menu only if it is non-null and OK. It is
                        // posted to mRvMenu so that showWords runs on that view's UI thread.
                        ApiResponse<ArrayList<MenuInfo>> menuLabelListResponse = ApiHolder.getReciteApi().getWordBookListLabel().blockingFirst();
                        if (menuLabelListResponse != null && menuLabelListResponse.isStatusOK()) {
                            ArrayList<MenuInfo> menuLabelList = menuLabelListResponse.getData();
                            mRvMenu.post(() -> menuAdapter.showWords(menuLabelList));
                        }

                        List<WordBookInfo> datas = new ArrayList<>();
                        // A null plan list gives an empty result, so the list shows no books even
                        // when books were loaded.
                        if (plans != null) {
                            HashMap<Object, Integer> planMap = new HashMap<>();
                            int size = plans.size();
                            for (int i = 0; i < size; i++) {
                                Plan plan = plans.get(i);
                                if (plan.getBelong_type() == 1) {
                                    planMap.put(plan.getBelong_id(), i);
                                }
                            }
                            if(books != null){
                                for (WordBookOverview bk :books) {
                                    WordBookInfo bean = WordBookOverview.toBookInfo(bk);
                                    if(bean != null){
                                        datas.add(bean);
                                    }
                                }
                            }
                        }
                        return datas;
                    }
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(GymSelectBookDialog.this))
                .subscribe(list->{
                    mStatusLayout.hide();
                    bookAdapter.setData$com_github_CymChad_brvah(list);
                    bookAdapter.notifyDataSetChanged();
                    menuAdapter.setData(menuLabels);
                    menuAdapter.notifyDataSetChangedWrapper();
                },throwable->{
                    // Any failure shows the error view, whose retry runs loadBooks again.
                    mStatusLayout.showError();
                    mStatusLayout.showError();
                });
    }


    /**
     * The filter bean is stored by reference for initView to read.
     */
    public static GymSelectBookDialog newInstance(GymScopeBean filterBean){
        GymSelectBookDialog dialog = new GymSelectBookDialog();
        dialog.setFilterBean(filterBean);
        return dialog;
    }

    /**
     * Loads the chosen book's scope with a refresh. The host's loading dialog is shown on
     * subscribe and hidden however the stream ends. The host must be a BaseActivity, because it is
     * cast without a check.
     */
    private void selectBook(BookDetailBean bookDetailBean ) {
        ResourceScopeManager.loadScopeWithRefresh((BaseActivity) getActivity(),bookDetailBean)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> ((BaseActivity)getActivity()).showLoadingDialog())
                .doFinally(()->((BaseActivity)getActivity()).hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                .subscribe(new DefaultSubscriber<BookDetailBean>() {
                    @Override
                    public void onNext(BookDetailBean bookDetailBean) {
                        // A null result or zero words only shows a toast and keeps the dialog
                        // open. Otherwise the scope is recorded, its GymScopeBean is given to a
                        // GymSourceSelectActivity host and posted on RxBus, and the host activity
                        // finishes.
                        if(bookDetailBean != null && bookDetailBean.wordCount != 0){
                            ((BaseActivity)getActivity()).hiddenLoadingDialog();
                            ResourceScopeManager.recordDetailScope(bookDetailBean);
                            GymBookEvent gymBookEvent = new GymBookEvent();
                            gymBookEvent.bean = GymScopeBean.convert2GymBean(bookDetailBean);
                            BaseActivity activity = (BaseActivity) getActivity();
                            //设置GymSource
                            if(activity instanceof GymSourceSelectActivity){
                                ((GymSourceSelectActivity)activity).setGymSource(gymBookEvent.bean);
                            }
                            RxBus.getDefault().post(gymBookEvent);
                            getActivity().finish();
                        }else{
                            ToastHelper.showSafely("没有可训练的单词，快去学习吧");
                        }
                    }
                });
    }

    /**
     * Runs after a purchase started from a list tap. It returns early unless a book was tapped and
     * the user now holds its right; otherwise it flags the tapped row for refresh and redraws the
     * list.
     */
    private PaySuccessListener purchaseListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            if(wordBook == null || currentItem ==null){
                return;
            }
            if (wordBook != null && !UserRightProvider.getInstance().hasWordBookRight(wordBook.getId())) {
                return;
            }
            if(bookAdapter!=null){
                currentItem.refreshList = true;
                bookAdapter.notifyDataSetChanged();
            }
        }
    };

    public GymScopeBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(GymScopeBean filterBean) {
        this.filterBean = filterBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters purchaseListener so a later payment does not call into a destroyed dialog.
        PaymentManager.getInstance().clearPurchaseListener(purchaseListener);

    }

    @Override
    public void initView() {
        super.initView();

        // Tapping the background view dismisses the dialog.
        bgView = rootView.findViewById(R.id.v_bg);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        // 设置关联
        menuAdapter = new MenuListAdapter(mRvMenu);
        LinearLayoutManager manager = new LinearLayoutManager(EnvironmentManager.getInstance().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvMenu.setLayoutManager(manager);
        menuAdapter.setData(menuLabels);
        mRvMenu.setAdapter(menuAdapter);
        // Both touch listeners only record which list is being touched, and they return false so
        // that scrolling and clicks still proceed.
        mRvMenu.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当列表到头时，手指点击菜单时，菜单会自动滚到中心，列表会滚动到头，所以此处设置此变量。
                recyclerTouched = false;
                return false;
            }
        });
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recyclerTouched = true;
                return false;
            }
        });
        // A menu click clears recyclerTouched first, so the list scroll it triggers does not move
        // the menu back.
        menuAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(@org.jetbrains.annotations.Nullable ViewGroup parent, @org.jetbrains.annotations.Nullable View view, int position) {
                recyclerTouched = false;
                scrollToLabel(position);
            }
        });


        bookAdapter =  new GymDialogbookListItemAdapter();
        // Without a filter bean, no row is marked as current.
        if(filterBean != null){
            BookDetailBean bookDetailBean = GymScopeBean.convert2DetailBean(filterBean);
            bookAdapter.setCurrentBean(WordBookInfo.convertByDetailBean(bookDetailBean));
        }
        bookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps inside the throttle interval are ignored.
                if (ClickThrottle.isWithinInterval()) return;
                WordBookInfo bookDetailBean = (WordBookInfo) adapter.getItem(position);
                currentItem = bookDetailBean;
                wordBook =WordBookInfo.convert2WordBook(bookDetailBean);
                // Only a book with charged == 1 and no right opens the VIP dialog. Free or owned
                // books go straight to selectBook.
                if(wordBook.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(wordBook.getId())){
                    purchaseDialog = PurchaseDialog.showVipDialog(wordBook.buildSalesUrl(), "", wordBook.getId(), getChildFragmentManager());
                    PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                }else{
                    // The row is read again from bookAdapter's data by position and converted to a
                    // BookDetailBean for selectBook.
                    BookDetailBean  bookDetail = WordBookOverview.toBookDetail(WordBookInfo.convert2WordBook(bookAdapter.getData().get(position)));
                    selectBook(bookDetail);
                }
            }
        });
        // Orientation 1 is vertical.
        recyclerLayoutManager = new LinearLayoutManager(EnvironmentManager.getInstance().getContext(), 1, false);
        mRecycler.setLayoutManager(recyclerLayoutManager);
        mRecycler.setAdapter(bookAdapter);
        // The decoration reports a label through this callback. While the user scrolls the list,
        // the menu entry with that label is selected and the horizontal menu scrolls to it. A
        // label that is not in menuLabels is ignored.
        BookIndexDecoration decoration = new BookIndexDecoration(getContext(), books, new ValueCallback2<String>() {
            @Override
            public void accept(String s) {
                if (s != null && recyclerTouched) {
                    int index = menuLabels.indexOf(s);
                    if (index >= 0) {
                        menuAdapter.onPositionSelected(index);
                        manager.scrollToPositionWithOffset(index, 0);
                    }
                }
            }
        });
        decoration.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
        decoration.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_foreground));

        mRecycler.addItemDecoration(decoration);
        mStatusLayout.setBackViewVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadBooks();
            }
        });
        mStatusLayout.setCustomLoadingView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_gym_book_status,null));
        // Loading starts only after both adapters and the decoration exist, because its success
        // path writes to them.
        loadBooks();
    }

    @Override
    public void setDisplay() {
        try{
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            //设置外部背景的不透明度，数值0-1
            lp.dimAmount = 0.6f;
            getDialog().getWindow().setAttributes(lp);
        }catch (Exception e){

        }
    }


    @Override
    public int getContentViewResourceId() {
        return R.layout.gym_book_select_dialog;
    }

}
