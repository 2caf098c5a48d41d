/*
 * Runs the gym practice tab. GymViewModel loads the practice resources and exercise list, and the
 * observer set up in initData fills a horizontal list of resources that have words plus a
 * two-column grid of exercises. Tapping a resource switches to it in the background and rebuilds
 * both lists; tapping an exercise runs a chain of checks before startExercise opens the matching
 * page. The contentReady flag blocks taps while a load or switch is running, and bus events share
 * reloadPending, masterChanged, skipResume and firstResume with onResume to decide when
 * loadLearnData runs again.
 */
package com.zenritec.recite.ui.learn.detail.review.gymtab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.credit2.CreditManager;
import app.db.word.GymSourceWordRepo;
import app.event.EmptyBean13;
import app.event.EmptyBean9;
import app.event.GymPracticeHolder;
import app.navigation.ActivityLauncher;
import app.practice.ApiException2;
import com.uber.autodispose.AutoDispose;
import app.wordbook.PracticeResource;

import app.lifecycle.AutoDisposeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ValueCallback2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.GymPracticeLoader;

import com.zenritec.recite.course.extensions.DimensionKt;
import com.zenritec.recite.course.extensions.RecyclerViewKt;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.learn.detail.review.GymWordSelectActivity;
import com.zenritec.recite.ui.learn.detail.review.KlinsSalePage;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymFunctionAdapter;
import com.zenritec.recite.ui.learn.detail.review.adapter.TopFunctionAdapter;
import com.zenritec.recite.ui.learn.detail.review.gym.GymImproveType;
import com.zenritec.recite.ui.learn.detail.review.gym.GymImprovementPreActivity;
import com.zenritec.recite.ui.learn.detail.viewmodel.GymViewModel;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.tabmain.extend.HorizontalSpaceItemDecoration;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.ResourceSelectDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.GymFinishSelectDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import list.item.BaseItem;
import list.item.ExerciseItem;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Single;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import throttle.ClickThrottle;

public class GymFragment extends BaseFragment {

	@BindView(R.id.title_bar)
	public FrameLayout mTitleBar;
	@BindView(R.id.recycler_top)
	public RecyclerView mRecyclerTop;
	@BindView(R.id.gym_function_recycler)
	public RecyclerView mGymRecycler;
	@BindView(R.id.iv_title)
	public ImageView ivTitle;
	@BindView(R.id.rl_content)
	public ConstraintLayout rlContent;
	@BindView(R.id.ll_gym_to_detail)
	public LinearLayout mLlGymToDetail;
	@BindView(R.id.tv_resource_title)
	public TextView mTvResourceTitle;

	/**
	 * Both adapters are created in setupRecyclers, which initView calls; the resourceLiveData
	 * observer and the click handlers assume they already exist.
	 */
	public GymFunctionAdapter gymAdapter;
	public TopFunctionAdapter topAdapter;
	/**
	 * These resource ids are matched in startExercise to choose the "resource" tracking value; any
	 * other id is reported as "book".
	 */
	public static final String ID_LEARNT_KEY = "id_learnt";
	public static final String ID_RECORD_KEY = "id_record";
	public static final String ID_PREPARE_KEY = "id_prepare";
	public static final String ID_WRONG_KEY = "id_wrong";
	public static final String IC_MASTER_KEY = "ic_master";

	/**
	 * This is the backing list handed to gymAdapter through setNewInstance, and openExercise
	 * searches it for a spelling item.
	 */
	public ArrayList<BaseItem> items = new ArrayList<>();

	/**
	 * Set from the KEY_GYM_TODAY argument in initView and passed once to the first load in
	 * initData, which then resets it. It therefore only takes effect if initView runs before
	 * initData. A deferred reload in onResume also passes its current value.
	 */
	public boolean today = false;

	/**
	 * Runs only on pad devices, where the content and the title bar get the same horizontal offset
	 * on both sides.
	 */
	public void adjustLayout() {
		if (ScreenUtil.isPadDevice()) {
			rlContent.setPadding(ScreenUtil.getVerticalOffset(), 0,
					ScreenUtil.getVerticalOffset(), 0);
			mTitleBar.setPadding(ScreenUtil.getVerticalOffset(), 0,
					ScreenUtil.getVerticalOffset(), 0);
		}
	}

	@Override
	public int getRootViewResource() {
		return R.layout.fragment_gym;
	}

	public GymViewModel viewModel;

	@Override
	public void initData() {
		viewModel = ViewModelProviders.of(this).get(GymViewModel.class);
		// The third argument has the same position as the masterChanged value that onResume passes
		// on a deferred reload.
		viewModel.loadLearnData(getBaseActivity(), today, true);
		today = false;

		viewModel.resourceLiveData.observe(this, gymPracticeResources -> {
			// This is a one-element array so the filter callback can write to it. It stays true
			// only when no resource has any source words, and in that case the help window is
			// offered.
			boolean[] showHelp = {true};

			HashMap<String, Object> map = new HashMap<>();
			// The filter keeps resources with at least one word. As a side effect it records "yes"
			// or "no" for each resource label in the tracking map, and a later resource with the
			// same label overwrites the earlier entry.
			List<PracticeResource> listResult = CollectionUtils.filterList(gymPracticeResources, new Function<PracticeResource, Boolean>() {
				@Override
				public Boolean apply(PracticeResource gymPracticeResource) throws Exception {
					String label = GymPracticeLoader.getSourceLabelById(gymPracticeResource.getResourceId());

					boolean havWords = gymPracticeResource.getWordCount() > 0;

					if (gymPracticeResource.getSourceWordCount() > 0) {
						showHelp[0] = false;
					}
					map.put(label, havWords ? "yes" : "no");
					return havWords;
				}
			});
			// When five or fewer labels were recorded, "book" is added as "no"; for example, five
			// labels produce six entries.
			if (map.size() <= 5) {
				map.put("book", "no");
			}
			TrackingHelper.uploadEventWithParams("gym_show", map);
			// The first result from the view model unblocks the taps that check contentReady.
			contentReady = true;
			if (showHelp[0]) {
				showHelpWindow();
			}
			if (CollectionUtils.isEmpty(listResult)) {
				mRecyclerTop.setVisibility(View.GONE);
			} else {
				// indexOf returns -1 when the current resource is null or was filtered out for
				// having no words, and in that case the list is not scrolled.
				int index = listResult.indexOf(viewModel.currentResource);
				if (index >= 0) {
					mRecyclerTop.scrollToPosition(index);
				}
				topAdapter.setList(listResult);
				mRecyclerTop.setVisibility(View.VISIBLE);
			}
			updateResourceTitle();
			// The grid is rebuilt from the view model's exercise list on every emission, not only
			// the first.
			gymAdapter.setList(viewModel.getExerciseList());
		});

	}

	@Override
	public void initView(Bundle savedInstanceState) {

		((ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams()).topMargin = ScreenUtils2.getStatusBarHeight(null);
		adjustLayout();
		setupRecyclers();
		if (getArguments() != null) {
			today = getArguments().getBoolean("KEY_GYM_TODAY", false);
		}

		ivTitle.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				// Setting skipResume means the return from the introduction page is not treated as
				// a reason to reload in onResume.
				skipResume = true;
				ActivityLauncher.openWebViewTitle(getActivity(), LearnApp.AppUrls.GYM_INTRODUCE, false);
			}
		});
	}

	@OnClick(R.id.ll_gym_to_detail)
	public void onClick(View view) {
		if (view.getId() == R.id.ll_gym_to_detail) {
			// contentReady is checked before the throttle, so even rapid taps during an update
			// still get the "updating" toast.
			if (!contentReady) {
				TrackingHelper.uploadEvent3("content_updating_toast_show");
				ToastHelper.showSafely("内容正在更新，请稍后");
				return;
			}
			if (ClickThrottle.isWithinInterval()) {
				return;
			}
			EventLogger.trackWithParam("position", "more", "home_gym_click");

			// With no current resource, the dialog lists every loaded resource, including ones
			// with no words, and the chosen one is opened in word selection. Otherwise word
			// selection opens directly for the current resource.
			if (viewModel.currentResource == null) {
				ResourceSelectDialog dialog = ResourceSelectDialog.newInstance(viewModel.resourceLiveData.getValue(), null,
						32768, false, new ValueCallback2<PracticeResource>() {
							@Override
							public void accept(PracticeResource data) {
								skipResume = true;
								ActivityLauncher.openGymWordSelectResource(getContext(), data, 32768);
							}
						});
				dialog.show(getParentFragmentManager());
			} else {
				skipResume = true;
				ActivityLauncher.openGymWordSelect(getContext(), 32768);
			}
		}
	}

	public boolean contentReady;

	public final void setupRecyclers() {
		//topAdapter
		topAdapter = new TopFunctionAdapter();
		RecyclerViewKt.addItemDecorationOnce(mRecyclerTop,
				new HorizontalSpaceItemDecoration(
						new HorizontalSpaceItemDecoration.Spacing(DimensionKt.dpToPxInt(
								20.0F
						), DimensionKt.dpToPxInt(20.0F
						), DimensionKt.dpToPxInt(
								12.0F
						))));
		mRecyclerTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		mRecyclerTop.setAdapter(topAdapter);
		topAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
				// This guard drops clicks whose position is outside the adapter's data.
				if (i < 0 || i >= topAdapter.getData().size()) {
					return;
				}
				// The throttle result is read once. Fast clicks skip tracking but still receive
				// the rights, empty-resource and updating responses below before they return.
				boolean fast = ClickThrottle.isWithinInterval();
				PracticeResource gymPracticeResource = topAdapter.getItem(i);
				if (!fast) {
					HashMap<String, Object> map = new HashMap<>();
					map.put("position", GymPracticeLoader.getSourceLabelById(gymPracticeResource.getResourceId()));
					TrackingHelper.uploadEventWithParams("home_gym_click", map);
				}

				// A charged resource (charged == 1) without the word book right shows the renew
				// dialog instead of switching.
				if (gymPracticeResource.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(gymPracticeResource.getResourceId())) {
					showRenewDialog();
					return;
				}
				if (gymPracticeResource.getWordCount() == 0) {
					ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧~");
					return;
				}
				if (!contentReady) {
					TrackingHelper.uploadEvent3("content_updating_toast_show");
					ToastHelper.showSafely("内容正在更新，请稍后");
					return;
				}

				if (fast) {
					return;
				}
				// Tapping the resource that is already current does nothing.
				if (gymPracticeResource.getIsCurrent() == 1) {
					return;
				}

				// This stays false until either the success consumer or the error consumer sets it
				// back, which blocks exercise taps and further switches in the meantime.
				contentReady = false;

				GymPracticeLoader.prepareResourceAsync(gymPracticeResource, false)
						.map(new Function<PracticeResource, Pair<List<PracticeResource>, List<BaseItem>>>() {
							@Override
							public Pair<List<PracticeResource>, List<BaseItem>> apply(PracticeResource resource) throws Exception {
								// The list is re-read for the prepared resource's learn flow,
								// filtered to resources with words and sorted by sortComparator.
								// It is paired with the exercises built for the tapped resource.
								ArrayList<PracticeResource> list = CollectionUtils.filterList(
										GymPracticeResourceDaoProxy.readResourceByLearnFlow(resource.getLearnFlow()), new Function<PracticeResource, Boolean>() {
											@Override
											public Boolean apply(PracticeResource gymPracticeResource) throws Exception {
												return gymPracticeResource.getWordCount() > 0;
											}
										});
								Collections.sort(list, PracticeResource.sortComparator);

								return new Pair<>(list, viewModel.prepareExercises(gymPracticeResource));
							}
						}).doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								showLoadingDialog();
							}
						}).doFinally(new Action() {
							@Override
							public void run() throws Exception {
								hiddenLoadingDialog();
							}
						})
						.compose(RxSchedulers.ioToMain())
						.as(AutoDisposeUtils.bindLifecycle(GymFragment.this))
						.subscribe(new Consumer<Pair<List<PracticeResource>, List<BaseItem>>>() {
							@Override
							public void accept(Pair<List<PracticeResource>, List<BaseItem>> pair) throws Exception {
								contentReady = true;

								// currentResource changes only on success, so a failed switch
								// leaves the previous resource in place.
								viewModel.currentResource = gymPracticeResource;

								topAdapter.setList(pair.first);
								viewModel.setExerciseList((ArrayList<BaseItem>) pair.second);
								gymAdapter.setList(viewModel.getExerciseList());
								updateResourceTitle();
								ToastHelper.showSafely("单词选择成功");
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								contentReady = true;
								// An ApiException2 with code 1 reloads all data and reports that
								// the word list was deleted. Other ApiException2 codes only clear
								// the block, while any other error shows the network error toast.
								if (throwable instanceof ApiException2) {
									if (((ApiException2) throwable).getCode() == 1) {
										viewModel.loadLearnData(getBaseActivity(), false, false);
										ToastHelper.showSafely("该词单已删除");
									}
								} else {
									ToastHelper.showNetworkError();
								}
							}
						});

			}
		});

		//gymAdapter
		gymAdapter = new GymFunctionAdapter();
		gymAdapter.setNewInstance(items);

		gymAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
				// Only ExerciseItem entries respond to clicks. The checks run in a fixed order:
				// words available, content ready, throttle, and then the charged-resource right.
				Object item = baseQuickAdapter.getData().get(i);
				if (item instanceof ExerciseItem) {
					if (viewModel.currentResource == null || viewModel.currentResource.getWordCount() == 0) {
						ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧~");
						return;
					}
					if (!contentReady) {
						TrackingHelper.uploadEvent3("content_updating_toast_show");
						ToastHelper.showSafely("内容正在更新，请稍后");
						return;
					}
					if (ClickThrottle.isWithinInterval()) {
						return;
					}

					if (viewModel.currentResource.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(viewModel.currentResource.getResourceId())) {
						showRenewDialog();
						return;
					}

					ExerciseItem gymBean = (ExerciseItem) baseQuickAdapter.getData().get(i);
					startExercise(gymBean);
				}
			}
		});

		//gymRecycler
		mGymRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mGymRecycler.setAdapter(gymAdapter);
	}


	/**
	 * While the fragment is resumed, this reloads at once with true. Otherwise it defers the
	 * reload to onResume and remembers that the master change happened.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMasterChanged(EmptyBean9 empty) {
		if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
			viewModel.loadLearnData(getBaseActivity(), false, true);
		} else {
			masterChanged = true;
			reloadPending = true;
		}
	}

	/**
	 * This reloads with false. When deferred, it only sets reloadPending, so a masterChanged
	 * already set by an earlier event is kept.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReloadGymSource(EmptyBean13 empty) {
		if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
			viewModel.loadLearnData(getBaseActivity(), false, false);
		} else {
			reloadPending = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This task is finished on every resume, whichever reload branch follows.
		CreditManager.finishTask(7);
		// A reload deferred while the fragment was not resumed runs here. It takes the pending
		// masterChanged value and the one-shot today flag, then clears the flags so that one
		// resume serves every event received meanwhile.
		if (reloadPending) {
			Log.d("TUTUT==", today + " " + masterChanged + " ");
			viewModel.loadLearnData(getBaseActivity(), today, masterChanged);
			reloadPending = false;
			masterChanged = false;
			// skipResume is also cleared here, so a skip left over from opening a page cannot
			// suppress the resume after this one.
			skipResume = false;
		} else {
			Log.d("TUTUT==1", today + " " + masterChanged + " ");

			// The first resume never reloads; the initial data comes from the load in initData.
			if (firstResume) {
				firstResume = false;
			} else {
				// skipResume is consumed by exactly one resume. It is set before opening another
				// page, so that coming back from that page does not reload.
				if (skipResume) {
					skipResume = false;
				} else {
					viewModel.loadLearnData(getBaseActivity(), false, true);
				}
			}
		}

	}

	public boolean reloadPending = false;
	public boolean masterChanged = false;
	public boolean skipResume = false;
	public boolean firstResume = true;

	/**
	 * A non-null bean makes its resource current, blocks taps and defers the reload to the next
	 * resume. A null bean only logs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchBook(GymPracticeHolder holder) {
		LogUtil.error("fakecoder---onSwitchBook begin");

		if (holder != null) {
			if (holder.bean != null) {
				viewModel.currentResource = holder.getGymPracticeResource();
				contentReady = false;
				reloadPending = true;
			} else {
				LogUtil.error("fakecoder---onSwitchBook finish()");
			}
		}
	}

	/**
	 * This acts only while itemCount is positive. Type 8 starts the first item that
	 * isSpellExercise matches, type 128 opens the evaluation page in mode 0, and any other type
	 * does nothing.
	 */
	public final void openExercise(int exerciseType) {
		if (itemCount > 0) {
			if (exerciseType == 8) {
				ExerciseItem first = (ExerciseItem) CollectionUtils.findFirst(items, item -> isSpellExercise(item));
				startExercise(first);
			} else if (exerciseType == 128) {
				ActivityLauncher.openEvaluate(getActivity(), 0, "gym");
			}
		}
	}

	public int itemCount = 0;

	private void openPurchaseVip() {
		ActivityLauncher.openWebResultDefault(getActivity(), LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua");
	}


	/**
	 * The exercise type is written through GymSourceWordRepo off the main thread. The review page
	 * is opened from doFinally, so it opens after both success and error, once the loading dialog
	 * is hidden.
	 */
	public final void prepareAndOpen(PracticeResource gymPracticeResource, int exerciseType) {
		showLoadingDialog();
		Single.fromCallable(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				GymSourceWordRepo.updateExerciseType(gymPracticeResource, exerciseType);
				return RxSchedulers.EMPTY;
			}
		}).compose(RxSchedulers.ioToMain())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						hiddenLoadingDialog();
						ActivityLauncher.openReviewOldExam(getActivity(),
								32768, 0L, exerciseType, viewModel.biBookText);
					}
				})
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GymFragment.this,
						Lifecycle.Event.ON_DESTROY)))
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				});
	}


	/**
	 * The negative button opens word selection and tracks "renew"; the positive button opens the
	 * purchase page.
	 */
	public final void showRenewDialog() {
		SelectDialog selectDialog = new SelectDialog.Builder()
				.setContent("你的会员专属权益已过期，续费后享有「解锁全部付费词书」等十大权益")
				.setNegativeText("切换资源")
				.setPositiveText("续费会员")
				.setOnNegative(new BaseDialog.DialogAction() {
					@Override
					public void run() {
						Intent intent1 = new Intent(getActivity(), GymWordSelectActivity.class);
						ActivityLauncher.startActivityChecked(getActivity(), intent1);

						HashMap<String, Object> map = new HashMap<>();
						map.put("position", "renew");
						TrackingHelper.uploadEventWithParams("gym_pop_click", map);
					}
				})
				.setOnPositive(() -> openPurchaseVip()).create();
		if (!selectDialog.isShowing()) {
			selectDialog.show(getParentFragmentManager());
			HashMap<String, Object> map = new HashMap<>();
			map.put("type", "loseefficacy_pop");
			TrackingHelper.uploadEventWithParams("gym_pop_show", map);

		}
	}

	/**
	 * Choosing "again" prepares the current resource with the same exercise type and then opens it
	 * through prepareAndOpen; cancelling does nothing.
	 */
	public final void showFinishDialog(int exerciseType) {
		GymFinishSelectDialog.Builder builder = new GymFinishSelectDialog.Builder()
				.setTitle("好棒哦")
				.setContent("今天筛选的单词已经全部练习完成了")
				.setPositiveText("再练一遍")
				.setNegativeText("取消")
				.setOnPositive(new BaseDialog.DialogAction() {
					@Override
					public void run() {
						prepareAndOpen(viewModel.currentResource, exerciseType);
					}
				})
				.setOnNegative(new BaseDialog.DialogAction() {
					@Override
					public void run() {

					}
				});

		GymFinishSelectDialog dialog = builder.build();
		dialog.show(getParentFragmentManager());

	}


	/**
	 * The tipped flag is saved before the dialog is shown, so the help window appears at most
	 * once, even if it is closed without pressing its button.
	 */
	public final void showHelpWindow() {
		if (ReciteSettings.getInstance().isGymTipped()) {
			return;
		}
		TrackingHelper.uploadEvent3("gym_help_window_show");
		ReciteSettings.getInstance().setGymTipped(true);

		SelectDialog selectDialog = new SelectDialog.Builder()
				.setCancelable(false)
				.setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85.0F))

				.setContent(getString(R.string.gym_empty_content))
				.setTitle("小贴士")
				.setWithSingleBtn(true)
				.setCenterText("知道了")
				.create();
		selectDialog.show(getParentFragmentManager());

	}

	public void startExercise(ExerciseItem gymBean) {
		skipResume = true;
		HashMap<String, Object> map = new HashMap<>();
		// This needs a non-null viewModel.currentResource; the grid click handler checks for that
		// before calling.
		switch (viewModel.currentResource.getResourceId()) {
			case ID_PREPARE_KEY:
				map.put("resource", "today_will_learn");
				break;
			case ID_RECORD_KEY:
				map.put("resource", "today_learn");
				break;
			case ID_WRONG_KEY:
				map.put("resource", "wrong");
				break;
			case ID_LEARNT_KEY:
				map.put("resource", "review");
				break;
			case IC_MASTER_KEY:
				map.put("resource", "master");
				break;
			default:
				map.put("resource", "book");
				break;
		}
		GymImproveType improveType = null;
		int type = gymBean.getExerciseType();

		// Oral exercises open the evaluation page directly
		if (type == 128 || type == 1024) {
			if (type == 128) {
				TrackingHelper.uploadEventWithParams("gym_oral_word", map);
			}
			if (type == 1024) {
				TrackingHelper.uploadEventWithParams("gym_oral_sentence", map);
			}
			if (getContext() != null) {
				ActivityLauncher.openEvaluate(getContext(), type != 128 ? 5 : 0, "gym");
			}
			return;
		}

		// Types not listed add no question_type. Types 64 and 256 also choose an improveType: the
		// exam variant when biBookText is non-empty, and the context variant otherwise.
		switch (type) {
			case 1:
				map.put("question_type", "chose_word");
				break;
			case 2:
				map.put("question_type", "chose_chinese");
				break;
			case 16:
				map.put("question_type", "listen");
				break;
			case 32:
				map.put("question_type", "chinese_word");
				break;
			case 64:
				UserSettings.getInstance().setContextSentenceNew(false);
				improveType = TextUtils.isEmpty(viewModel.biBookText) ? GymImproveType.CONTEXT_SENTENCE : GymImproveType.EXAM_SENTENCE;

				map.put("question_type",
						TextUtils.isEmpty(viewModel.biBookText) ? "yujingliandanci" : "zhentiliandanci");
				if (!TextUtils.isEmpty(viewModel.biBookText)) {
					map.put("booktag", viewModel.biBookText);
				}
				break;
			case 8:
				map.put("question_type", "spell");
				break;
			case 256:
				improveType = TextUtils.isEmpty(viewModel.biBookText) ? GymImproveType.CONTEXT_PHRASE : GymImproveType.EXAM_PHRASE;
				map.put("question_type",
						TextUtils.isEmpty(viewModel.biBookText) ? "daily_phrase_choose_word" : "exam_phrase_choose_word");
				break;
			case 512:
				map.put("question_type", "simple_write");
				break;
			case 4:
				map.put("question_type", "kelinsi");
				break;
		}

		// Progress "done/total": when everything is done, offer to practise again
		String status = gymBean.getProgress();
		if (!TextUtils.isEmpty(status)) {
			String[] parts = status.split("/");
			if (parts.length > 1 && parts[0].equals(parts[1])) {
				showFinishDialog(type);
				return;
			}
		}

		// The Collins check comes after the progress check, so a finished type 4 shows the finish
		// dialog even without the right.
		if (type == 4 && !UserRightProvider.getInstance().hasCollins()) {
			Intent intent = new Intent(getActivity(), KlinsSalePage.class);
			ActivityLauncher.startActivityChecked(getActivity(), intent);
			return;
		}

		TrackingHelper.uploadEventWithParams("gym_answer_click", map);

		if (type == 8) {
			CreditManager.finishTask(15);
		}
		// An improveType routes to GymImprovementPreActivity; every other type opens the review
		// page with the same launch arguments.
		if (improveType != null) {
			TrackingHelper.trackEvent("score_increase_middle_click", "type", improveType.getType());
			GymImprovementPreActivity.start(getContext(), 32768, 0L,
					type,
					viewModel.biBookText, improveType);
		} else {
			ActivityLauncher.openReviewOldExam(getContext(), 32768, 0L,
					type,
					viewModel.biBookText);
		}
	}

	/**
	 * This is declared with throws Exception to match the callback shape, and openExercise uses it
	 * to find the first type 8 item.
	 */
	public static Boolean isSpellExercise(BaseItem baseItem) throws Exception {
		return baseItem instanceof ExerciseItem && ((ExerciseItem) baseItem).getExerciseType() == 8;
	}

	public static void ignoreResult(Object o) throws Exception {
	}

	public static void ignoreError(Throwable error) throws Exception {
	}

	public final void updateResourceTitle() {
		PracticeResource gymPracticeResource = viewModel.currentResource;
		// When there is no current resource, a fixed placeholder is shown instead of a name.
		String title = gymPracticeResource == null ? "无" : gymPracticeResource.getName();
		mTvResourceTitle.setText(String.format("当前练习单词：%s", title));
	}
}
