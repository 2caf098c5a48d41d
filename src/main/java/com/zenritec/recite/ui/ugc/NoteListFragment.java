/*
 * Shows the user's notes as a paged list with pull-to-refresh and load-more. loadNotes sends the
 * current page number and page size. On the main thread it then either replaces or extends
 * noteList, updates the total count label and switches the status layout between empty, content
 * and error. A short page adds a placeholder row and disables the footer, and the note-deleted
 * branch of onUpdate later reads that footer state to decide whether to reload or show the empty
 * view. Note events either reload from page 1 or lower one item's note count in place.
 */
package com.zenritec.recite.ui.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.content.NoteItem;
import app.content.NoteListPage;
import app.content.PageQuery;
import app.event.NoteEvent;
import app.lifecycle.AutoDisposeUtils;
import app.navigation.ActivityLauncher;
import app.refresh.RefreshHeader;
import io.reactivex.disposables.Disposable;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.storage.DisposingObserver;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.ugc.adapter.NoteListAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteListFragment extends BaseFragment {
	@BindView(R.id.spring_view)
	public FixedSpringView mRefreshLayout;
	@BindView(R.id.ll_note_top)
	public LinearLayout mLlNoteTop;
	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;
	@BindView(R.id.status_layout)
	public StatusLayout mStatusLayout;
	@BindView(R.id.tv_note_count)
	public TextView mNoteCountTv;
	public NoteListAdapter adapter;
	public LinearLayoutManager layoutManager;
	/**
	 * Pages are numbered from 1. Refresh and the reload events reset the page to 1, and load-more
	 * increments it before requesting.
	 */
	public int page = 1;
	public int pageSize = 10;
	public int noteSum;
	public List<NoteItem> noteList = new ArrayList<>();
	/**
	 * The content-shown tracking event is sent at most once per fragment instance, while the
	 * empty-page event is sent on every empty result.
	 */
	public boolean exposureReported = false;

	@Override
	public int getRootViewResource() {
		return R.layout.fragment_ugc_note;
	}

	public static NoteListFragment newInstance() {
		NoteListFragment fragment = new NoteListFragment();
		return fragment;
	}

	@Override
	public void initData() {
		super.initData();
		loadNotes();
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mRefreshLayout.setHeader(new RefreshHeader(getContext()));
		mRefreshLayout.setFooter(new RefreshHeader(getContext()));
		mRefreshLayout.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				// A previous short page may have disabled the footer, so refresh turns it back on
				// before fetching page 1.
				mRefreshLayout.setEnableFooter(true);
				page = 1;
				loadNotes();
			}

			// load the next page
			@Override
			public void onLoadmore() {
				page += 1;
				loadNotes();
			}
		});

		layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		adapter = new NoteListAdapter(getContext());
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this::onItemClick);

		mStatusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
		mStatusLayout.setEmptyString(getResources().getString(R.string.note_list_empty_tip));
		mStatusLayout.setBackViewVisibility(View.GONE);
		mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
			@Override
			public void onRetry() {
				loadNotes();
			}
		});

		applyHorizontalPadding();
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
		// pos indexes noteList, which also holds the trailing placeholder row. Clicking the
		// placeholder does nothing, because it is marked as an empty item.
		NoteItem item = noteList.get(pos);
		if (item.isArticle_delete()) {
			ToastHelper.showSafely("文章已下架，笔记走丢了~");
		} else if (!item.isEmptyItem()) {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("position", "note");
			TrackingHelper.uploadEventWithParams("note_click", hashMap);
			ActivityLauncher.openSReadDetail(getContext(), String.valueOf(noteList.get(pos).getMainId()), 6);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdate(NoteEvent sReadNoteUpdateEvent) {
		// Types 1 and 2 reload the list from the top. Type 3 removes one note locally without a
		// request.
		if (sReadNoteUpdateEvent.getType() == 1 || sReadNoteUpdateEvent.getType() == 2) {
			mRecyclerView.scrollToPosition(0);
			mRefreshLayout.setEnableFooter(true);
			page = 1;
			loadNotes();
		} else if (sReadNoteUpdateEvent.getType() == 3) {
			for (int i = 0; i < noteList.size(); i++) {
				NoteItem item = noteList.get(i);
				// The loop does not stop after a match, so every row with this main id is handled,
				// and noteSum drops once per match.
				if (item.getMainId() == sReadNoteUpdateEvent.getMainId()) {
					// A row with exactly one note is removed entirely; a row with more notes only
					// has its count reduced and is redrawn.
					if (item.getNoteCount() == 1) {
						adapter.removeItem(i);
						// These checks read noteList after the removal. If nothing is left and the
						// footer is still on, more pages may exist, so page 1 is fetched again. If
						// the footer is off, a size of 1 or less means only the placeholder
						// remains. Example: [note, placeholder] becomes [placeholder], and the
						// empty view is shown.
						if (noteList.size() == 0 && mRefreshLayout.isEnableFooter()) {
							mRecyclerView.scrollToPosition(0);
							mRefreshLayout.setEnableFooter(true);
							page = 1;
							loadNotes();
						} else if(noteList.size() <= 1 && !mRefreshLayout.isEnableFooter()) {
							mStatusLayout.showEmpty();
						}
					} else {
						item.setNoteCount(item.getNoteCount() - 1);
						adapter.notifyItemChanged(i);
					}
					noteSum--;
					mNoteCountTv.setText(String.format(getString(R.string.note_total_count), noteSum));
				}
			}
		}
	}

	/**
	 * Only pad devices are changed: the same offset is applied as left and right padding on the
	 * list, and as left and right margins on the header row.
	 */
	public final void applyHorizontalPadding() {
		if (!ScreenUtil.isPadDevice()) {
			return;
		}
		int padding = ScreenUtil.getVerticalOffset();
		if (mRecyclerView != null) {
			mRecyclerView.setPadding(padding, mRecyclerView.getPaddingTop(), padding, mRecyclerView.getPaddingBottom());
		}
		// The margins are set only when the header's params are ConstraintLayout params, which
		// keeps the cast from failing.
		if (mLlNoteTop != null && mLlNoteTop.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLlNoteTop.getLayoutParams();
			params.leftMargin = padding;
			params.rightMargin = padding;
			mLlNoteTop.setLayoutParams(params);
		}
	}

	public final void loadNotes() {
		// The query object is turned into a JSON object with Gson and sent as the request body.
		PageQuery remindStatusResponse = new PageQuery();
		remindStatusResponse.setPage(page);
		remindStatusResponse.setSize(pageSize);
		JsonElement jsonObject = new Gson().toJsonTree(remindStatusResponse);
		// The request runs on the io scheduler and results arrive on the main thread. The loading
		// dialog shows on subscribe and hides in doFinally, after either success or error. The
		// subscription is disposed with this fragment's lifecycle.
		ApiHolder.getReciteApi().loadMyNoteList(jsonObject.getAsJsonObject())
				.compose(RxSchedulers.ioToMain())
				.doOnSubscribe(this::showLoading)
				.doFinally(this::hideLoading)
				.as(AutoDisposeUtils.bindLifecycle(this))
				.subscribe(new DisposingObserver<ApiResponse<NoteListPage>>() {
					@Override
					public void onNext(@NonNull ApiResponse<NoteListPage> listApiResponse) {
						if (listApiResponse != null && listApiResponse.isStatusOK()) {
							NoteListPage noteListPage = listApiResponse.getData();
							// Every outcome ends the pull animation, whether the request was a
							// refresh or a load-more.
							mRefreshLayout.onFinishFreshAndLoad();
							noteSum = noteListPage.getNoteSum();
							mNoteCountTv.setText(String.format(getString(R.string.note_total_count), noteSum));
							// Page 1 replaces the list; later pages append. Clearing also drops
							// the old placeholder, and load-more cannot happen after a placeholder
							// because the footer is then disabled.
							if (page == 1) {
								noteList.clear();
							}
							noteList.addAll(noteListPage.getNoteModels());

							// The empty check runs after merging, so an empty later page still
							// leaves the earlier items on screen.
							if (CollectionUtils.isEmpty(noteList)) {
								//空页面曝光统计
								mStatusLayout.showEmpty();
								HashMap<String, Object> hashMap = new HashMap<>();
								hashMap.put("page", "note_empty");
								TrackingHelper.uploadEventWithParams("note_show", hashMap);
							} else {
								mStatusLayout.hide();
								// Fewer rows than pageSize marks the last page. Example: with
								// pageSize 10 and 4 rows returned, the list holds 4 notes plus 1
								// placeholder and the footer turns off. With exactly 10 rows, the
								// next page decides.
								if (noteListPage.getNoteModels().size() < pageSize) {
									NoteItem item = new NoteItem();
									item.setEmptyItem(true);
									noteList.add(item);
									mRefreshLayout.setEnableFooter(false);
								}
								if (!exposureReported) {
									exposureReported = true;
									//有内容列表曝光
									EventLogger.trackWithParam("page", "note", "note_show");
								}
							}
							// The adapter is given noteList itself and then fully redrawn.
							adapter.setData$com_github_CymChad_brvah(noteList);
							adapter.notifyDataSetChanged();
						} else {
							// A missing or non-OK response shows the error view and leaves
							// noteList unchanged. Retry then calls loadNotes with the same page.
							mRefreshLayout.onFinishFreshAndLoad();
							mStatusLayout.showError();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						super.onError(e);
						mRefreshLayout.onFinishFreshAndLoad();
						mStatusLayout.showError();
					}
				});
	}

	/**
	 * The parameter matches the Consumer that doOnSubscribe expects, and the disposable is not
	 * used.
	 */
	private void showLoading(Disposable disposable) throws Exception {
		showLoadingDialog();
	}

	private void hideLoading() throws Exception {
		hiddenLoadingDialog();
	}
}
