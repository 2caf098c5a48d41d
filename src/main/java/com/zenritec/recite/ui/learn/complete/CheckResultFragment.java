/*
 * Shows one page of check result words and, for each word, a bottom dialog with its three scores
 * and a paged list of recorded user actions. initView wires the adapter, whose mastery taps open
 * showMasterDetailDialog for that position, and then shows either the list or the empty layout
 * depending on words. The static dialog method stores its record list, footer, adapter and offset
 * on the fragment, so only the most recently opened dialog's paging state is live. requestEvents
 * and LoadMoreListener read and advance that shared state, and the dialog's first request, made
 * with offset 0, must come before any load-more.
 */
package com.zenritec.recite.ui.learn.complete;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ToastHelper;
import app.refresh.RefreshHeader;
import app.base2.ApiResponse;
import app.recite.event.ActionLog;
import app.recite.event.UserAction;

import butterknife.BindView;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.MasterDetailAdapter;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.EmptyLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CheckResultFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    public CheckResultDetailAdapter adapter;
    /**
     * Must be set before initView runs; null or empty gives a count of 0 and the empty layout.
     */
    public List<ResultWord> words = new ArrayList<>();
    public LifeWordLibViewModel viewModel;
    public int itemCount;
    public List<UserAction> events;
    public SpringView springView;
    public boolean hasMore;
    public MasterDetailAdapter masterDetailAdapter;
    /**
     * pageSize and offset drive the dialog's record paging. offset only tells requestEvents
     * whether to start from scratch, because later pages are keyed by the id of the last record.
     */
    public int pageSize = 20;
    public int offset = 0;

    @Override
    public int getRootViewResource() {
        return 2131493112;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int position = args.getInt("position");
        View footerView = View.inflate(getActivity(), 2131493332, null);

        adapter = new CheckResultDetailAdapter(recyclerView);
        adapter.addFooterView(footerView);
        adapter.setListener(new CheckResultDetailAdapter.ResultDetailListener() {
            @Override
            public void onMasterClick(int position) {
                showMasterDetailDialog(CheckResultFragment.this, position);
            }
        });
        // The wrapped adapter is the one that renders the footer added above.
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());

        viewModel = new LifeWordLibViewModel();

        itemCount = words != null ? words.size() : 0;
        tvCount.setText(getString(2131755241, itemCount));

        // With no words the list is hidden and the empty layout is shown; the adapter is never
        // given data.
        if (itemCount == 0){
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            adapter.setData(words);
            adapter.notifyDataSetChanged();
        }
    }

    // 底部弹窗展示单词的掌握详情，并分页加载相关记录
    public static void showMasterDetailDialog(CheckResultFragment fragment, int position) {
        // Each dialog gets a fresh list, and requestEvents compares its replies against it.
        fragment.events = new ArrayList<>();
        Dialog dialog = new Dialog(fragment.getContext(), 2131820545);
        View view = View.inflate(fragment.getContext(), 2131493054, null);
        dialog.setContentView(view);
        TextView tvWord = (TextView) view.findViewById(2131298607);
        TextView tvRead = (TextView) view.findViewById(2131298476);
        TextView tvListen = (TextView) view.findViewById(2131298389);
        TextView tvSpeech = (TextView) view.findViewById(2131298531);
        View btnSearch = view.findViewById(2131297051);
        ImageView imgMastered = (ImageView) view.findViewById(2131296963);

        // position indexes words directly, exactly as it came from the adapter's fillData.
        ResultWord word = fragment.words.get(position);
        tvWord.setText(word.getWord());
        // A fully mastered word shows 100 in all three fields. Otherwise only reading can be
        // forced to 100, by read mastery, and the other two come from the Anki scores.
        if (WordUtils.isWordMastered(word)) {
            tvRead.setText("100");
            tvListen.setText("100");
            tvSpeech.setText("100");
        } else {
            if (WordUtils.isReadMastered(word)) {
                tvRead.setText("100");
            } else {
                tvRead.setText(NumberFormatUtils.formatDouble(word.getAnkiData().getProficiencyScore_know()));
            }
            tvListen.setText(NumberFormatUtils.formatDouble(word.getAnkiData().getProficiencyScore_listen()));
            tvSpeech.setText(NumberFormatUtils.formatDouble(word.getAnkiData().getProficiencyScore_speech()));
        }
        // Opens the word search for this word, tagged with the mastered-word page code.
        btnSearch.setOnClickListener(v -> SearchWordActivity.launch(fragment.getContext(),
                fragment.words.get(position).getWord(), ZsLogPageEnum.PAGE_MASTERED_WORD.code));
        if (word.isMaster()) {
            imgMastered.setVisibility(View.VISIBLE);
        } else {
            imgMastered.setVisibility(View.GONE);
        }

        // Only pull-up loading is enabled; every load-more goes through a LoadMoreListener bound
        // to this word's position.
        fragment.springView = (SpringView) view.findViewById(2131298870);
        fragment.springView.setEnableFooter(true);
        fragment.springView.setEnableHeader(false);
        fragment.springView.setFooter(new RefreshHeader(fragment.getContext()));
        fragment.springView.setListener(new LoadMoreListener(fragment, position));

        RecyclerView rvEvents = (RecyclerView) view.findViewById(2131297692);
        fragment.masterDetailAdapter = new MasterDetailAdapter(rvEvents);
        rvEvents.setAdapter(fragment.masterDetailAdapter);

        // Resetting offset makes the first request use the cursor "0" instead of the id of a last
        // record.
        fragment.offset = 0;
        fragment.requestEvents(word.getWord(), fragment.offset, fragment.pageSize);

        // The dialog sits at the bottom of the screen, spans its full width and is as tall as its
        // content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Fetches one page of records for word and handles the reply on the main thread. When start is
     * 0 the cursor is "0"; otherwise it is the id of the last record already in events, so events
     * must be non-empty for any start above 0.
     */
    public final void requestEvents(String word, int start, int pageSize) {
        // The list and footer of the dialog that made this request; a reply that arrives after
        // another dialog has been opened is not applied.
        final List<UserAction> target = events;
        final SpringView footer = springView;
        viewModel.fetchWordDetail(word, start == 0 ? "0" : events.get(events.size() - 1).id, pageSize).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<ActionLog>>() {
                    @Override
                    public void accept(ApiResponse<ActionLog> bean) throws Exception {
                        footer.onFinishFreshAndLoad();
                        if (target != events) {
                            return;
                        }
                        // A null response is ignored. A non-zero code only shows its message, and
                        // errors show a message, so events and hasMore stay as they were.
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                List<UserAction> eventList = bean.getData().event;
                                // 返回条数等于页大小时认为还有更多
                                hasMore = eventList.size() == pageSize;
                                // Records are appended, and the same list is handed to the
                                // dialog's adapter, so each page extends the shown list. With
                                // pageSize 20, a reply of 20 keeps hasMore true and a reply of 13
                                // ends paging.
                                events.addAll(eventList);
                                masterDetailAdapter.setData(events);
                            } else {
                                ToastHelper.showMessage(getContext(), bean.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        footer.onFinishFreshAndLoad();
                        if (target != events) {
                            return;
                        }
                        // Steps offset back one page so a retry asks for the same page. A failed
                        // load at start 40 leaves offset at 20, hasMore keeps its last value, and
                        // the next load-more raises offset to 40 again.
                        offset = Math.max(0, start - pageSize);
                        ToastHelper.showMessage(getContext(), "加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Loads the next page of the dialog's records while the last page came back full, as the word
     * library's record dialog does; the next page starts after the last record loaded.
     */
    public static final class LoadMoreListener implements SpringView.OnFreshListener {
        private final CheckResultFragment fragment;
        private final int position;

        public LoadMoreListener(CheckResultFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadmore() {
            // hasMore holds the size check from the latest successful page; while it is false, the
            // footer is closed here and no request is made.
            if (fragment.hasMore) {
                // Advancing offset only affects the start-is-0 test and the rollback on failure,
                // not which records come back.
                fragment.offset += fragment.pageSize;
                fragment.requestEvents(fragment.words.get(position).getWord(), fragment.offset, fragment.pageSize);
            } else {
                ToastHelper.showMessage(fragment.getContext(), "已经没有更多了");
                fragment.springView.onFinishFreshAndLoad();
            }
        }
    }
}
