/*
 * Lists the articles of one subject, fetched page by page from the read API, under a header
 * showing the subject's cover, title, description and article count. initData records a view
 * event, which also reads the subject id from the intent, and then loads the first page. The
 * pull-up footer loads later pages, and the error view's retry starts over. Each response replaces
 * subject with the latest page and appends its articles to an accumulated list that is copied into
 * the adapter. A scroll listener switches the title bar from a transparent look with white icons
 * to an opaque one once the list passes a computed pixel threshold.
 */
package com.zenritec.recite.ui.soundread;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.soundread.adapter.ArticleListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.FixedSpringView;
import com.liaoinstan.springview.widget.SpringView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import app.article.Article;
import app.article.ArticleCollection;
import decoration.ArticleItemDecoration;
import app.base2.ApiResponse;
import app.recite.model.NoteRequestForms;
import app.refresh.RefreshHeader;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import app.storage.DisposingObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubjectActivity extends BaseActivity {

    @BindView(R.id.top_title_text)
    public TextView titleView;//标题
    @BindView(R.id.top_left_image)
    public ImageView imgBack;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh)
    public FixedSpringView refreshView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Latest page returned by the server; its total count and its last article's order drive
     * paging.
     */
    public ArticleCollection subject;
    public ArticleListAdapter adapter;
    /**
     * All articles loaded so far across pages; cleared only when a refresh response arrives.
     */
    public List<Article>articles=new ArrayList<>();
    public String subjectId;
    public View headerView;
    /**
     * Running sum of vertical scroll deltas in pixels, compared against scrollThreshold.
     */
    public int scrollOffset=0;
    public int scrollThreshold;//标题栏滚动阈值
    public boolean firstResume=true;//是否第一次执行onResume
    /**
     * Turned off on the second and later resumes so that background reloads run without the
     * dialog; nothing turns it back on.
     */
    public boolean showLoading=true;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        // Must run first: it sets subjectId, which requestArticles sends with the request.
        trackDetailShow();
        requestArticles(true);

    }


    public final void requestArticles(boolean isRefresh){
        // Load-more stops without a request when nothing has loaded yet or the adapter already
        // holds the total. With a total of 30 and 30 shown, the footer just closes after 200 ms.
        if (!isRefresh&&(subject==null||this.adapter.getData().size()>=subject.getTotal_count())){
            refreshView.onFinishFreshAndLoadDelay(200);
            return;
        }
        // Paging cursor: the order of the last article in the latest page, or 0 for a refresh or
        // when there is none; a page ending at order 25 sends 25 with the next request.
        int lastOrder=0;
        if (!isRefresh&&subject!=null&&subject.getMain_articles()!=null&&subject.getMain_articles().size()>0)
            lastOrder=subject.getMain_articles().get(subject.getMain_articles().size()-1).getOrder();
        // Runs on the io scheduler and delivers on the main thread. It is disposed when the
        // activity reaches ON_DESTROY, so callbacks cannot touch destroyed views.
        ApiHolder.getReadApi().getSubjectInfo(NoteRequestForms.formSubject(subjectId,lastOrder))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingIfEnabled(disposable))
                .doFinally(()->{
                   // Hides the dialog after completion, error or disposal.
                   hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<ArticleCollection>>() {
                    @Override
                    public void onNext(ApiResponse<ArticleCollection> articleCollectionApiResponse) {
                        subject=articleCollectionApiResponse.getData();
                        // The old list is dropped only once new data has arrived, so a failed
                        // refresh leaves the current list on screen.
                        if (isRefresh){
                            articles.clear();
                        }
                        refreshSubjectViews();
                        refreshView.onFinishFreshAndLoadDelay(200);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastHelper.showNetworkErrorRetryFor(SubjectActivity.this);
                        // Shows the error view only when no page has ever loaded; otherwise the
                        // existing list stays.
                        showEmptyState();
                        refreshView.onFinishFreshAndLoadDelay(200);
                    }
                });
    }

    public final void showEmptyState(){
        if (subject==null){
            statusLayout.showError();
            return;
        }
    }

    public final void trackDetailShow(){
        // getStringExtra gives null when the extra is absent, and that null is then sent with both
        // the event and the request.
        subjectId=getIntent().getStringExtra("id");
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", subjectId);
        TrackingHelper.uploadEventWithParams("reading_hot_detail_show", param);
    }

    public final void refreshSubjectViews(){
        if (subject!=null){
            titleBar.setTitle(subject.getTitle());
            titleView.setVisibility(View.INVISIBLE);
            // The header is built from the first successful page only; later pages and refreshes
            // leave its cover, texts and count as they were.
            if (headerView==null){
                // Inflated with the recycler as parent for layout params but not attached; the
                // adapter adds it as a header.
                headerView = LayoutInflater.from(this).inflate(R.layout.layout_subject_header,recycler,false);
                SimpleDraweeView img = headerView.findViewById(R.id.iv_img);
                img.setImageURI(subject.getThumbnail());
                TextView title=headerView.findViewById(R.id.tv_dynamic_title);
                title.setText(subject.getTitle());
                TextView description=headerView.findViewById(R.id.tv_des);
                description.setText(subject.getDesc());
                TextView artCount=headerView.findViewById(R.id.tv_article_count);
                artCount.setText(getString(R.string.article_count,subject.getTotal_count()));
                adapter.addHeaderView(headerView);
            }
            List<Article>arts=subject.getMain_articles();
            if (arts!=null&&arts.size()>0){
                articles.addAll(arts);
                adapter.setSubjectId(subjectId);
                // The adapter gets a copy, so later changes to articles do not reach its data
                // until the next setData.
                adapter.setData(new ArrayList<>(articles));
                adapter.notifyDataSetChanged();
            }
            // Hidden even when the page had no articles, which leaves just the header on screen.
            statusLayout.hide();
        }else {
            statusLayout.showEmpty();
        }
    }

    public final void computeScrollThreshold(){
        Resources resources=LearnApp.getInstance().getApplicationContext().getResources();
            // Scroll distance at which the title bar turns opaque: cover height minus title bar
            // height plus the list's upward overlap. With 200, 48 and 16 px, the threshold is 168
            // px.
            scrollThreshold=resources.getDimensionPixelOffset(R.dimen.article_subject_cover_height)
                    -resources.getDimensionPixelOffset(R.dimen.title_bar_height)
                    +resources.getDimensionPixelOffset(R.dimen.article_subject_list_up_height);
    }

    private void dismissLoading4(){
        hiddenLoadingDialog();
    }

    private void  showLoadingIfEnabled(Disposable disposable){
        if (showLoading){
            showLoadingDialog();
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        computeScrollThreshold();
        titleView.setVisibility(View.INVISIBLE);
        imgBack.setImageResource(R.drawable.icon_back_btn_white);
        findViewById(R.id.top_title_text).setVisibility(View.GONE);
        adapter=new ArticleListAdapter(recycler);//文章列表适配器
        // Starts empty; rows arrive later through refreshSubjectViews.
        adapter.setData(new ArrayList<>(articles));
        adapter.setType(1);
        adapter.addItemDecoration(new ArticleItemDecoration());
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        manager.setSmoothScrollbarEnabled(true);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        // The recycler shows the wrapping adapter, so the header added later appears above the
        // rows.
        recycler.setAdapter(adapter.getHeaderAndFooterAdapter());
        refreshView.setEnableFooter(true);
        RefreshHeader footer=new RefreshHeader(this);
        footer.topMargin=-60;
        refreshView.setFooter(footer);
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // Pull-up loads the next page, continuing from the order of the last article
                // received.
                requestArticles(false);
            }
        });
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the whole start-up path, including a new view event and a fresh
                // first page.
                initData();
            }
        });

        statusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectActivity.this.onBackPressed();
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so the sum tracks how far the list sits from
                // its top.
                scrollOffset+=dy;
                // The style is reapplied on every scroll event, not only when the threshold is
                // crossed.
                if (scrollOffset>=scrollThreshold){
                    if (titleView!=null)
                    titleView.setVisibility(View.VISIBLE);
                    imgBack.setImageResource(R.drawable.icon_back_btn);
                    titleBar.setBackgroundColor(getResources().getColor(R.color.color_background));
                }else {
                    if (titleView!=null)
                    titleView.setVisibility(View.GONE);
                    imgBack.setImageResource(R.drawable.icon_back_btn_white);
                    titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume is skipped; each later return reloads the first page quietly and
        // replaces the list once the data arrives.
        if (!firstResume){
            showLoading=false;
            initData();
        }
        firstResume=false;
    }
}
