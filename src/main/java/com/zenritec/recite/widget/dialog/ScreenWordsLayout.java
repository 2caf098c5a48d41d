/*
 * A full-screen filter panel that lets the user choose which learning statuses and star ratings of
 * words to show, kept as a map from each label text to on or off. A caller builds a Bundle with
 * buildArguments, passes it to applyArguments, sets listeners, then calls show with a parent
 * ViewGroup; show adds the panel and refreshViews copies the map onto the toggle widgets. Each
 * toggle click updates selectedWords and reports it to the change listener. Confirm hands
 * selectedWords to the confirm listener, and tapping the empty area reports originalWords instead;
 * both then dismiss, which detaches the panel and drops the confirm, change and dismiss listeners.
 */
package com.zenritec.recite.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import callback.ValueCallback2;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;
import ui.clip.ClipAnimations;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

public class ScreenWordsLayout extends FrameLayout {

	/**
	 * Bundle key for the HashMap of label to Boolean, which applyArguments reads back with an
	 * unchecked cast.
	 */
	public static final String KEY_SELECTION = "selection";

	/**
	 * Bundle key for STYLE_FULL or STYLE_STATUS_ONLY; applyArguments reads it with getInt, so a
	 * bundle without it gives 0, which is STYLE_FULL.
	 */
	public static final String KEY_STYLE = "style";

	/**
	 * 筛选类型：0 显示星级和学习状态，1 仅显示学习状态
	 */
	public static final int STYLE_FULL = 0;

	public static final int STYLE_STATUS_ONLY = 1;

	/**
	 * 入口，需要传入selection: Map<String, Boolean>，其中key只能为
	 * 已掌握、复习中、未学习、一星、二星、三星、四星、五星
	 */
	public static Bundle buildArguments(HashMap<String, Boolean> selection, int style) {
		// applyArguments copies this map's entries into selectedWords and originalWords, so later
		// toggles change those two maps and not the one given here.
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_SELECTION, selection);
		bundle.putInt(KEY_STYLE, style);
		return bundle;
	}

	/**
	 * Every one of the eight labels switched on; reset installs this as selectedWords. The keys
	 * have to equal the toggle widgets' text, since toggleStatus, toggleStar and refreshViews use
	 * getText() as the map key.
	 */
	public static HashMap<String, Boolean> defaultSelection() {
		HashMap<String, Boolean> selection = new HashMap<>();
		selection.put("已掌握", true);
		selection.put("未学习", true);
		selection.put("复习中", true);
		selection.put("一星", true);
		selection.put("二星", true);
		selection.put("三星", true);
		selection.put("四星", true);
		selection.put("五星", true);
		return selection;
	}

	/**
	 * Queries the plan for listId and collectType on the schedulers chosen by
	 * RxSchedulers.ioToMain and stores it in plan. Reset and confirm read plan only to pick a
	 * tracking event; while it is null, those clicks take the non-plan event names.
	 */
	private void loadPlan() {
		Observable.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
				plan = PlanRepository.queryPlan(listId, collectType);
			}
		}).compose(RxSchedulers.ioToMain())
				.subscribe(new DefaultSubscriber<Object>() {
				});
	}

	/**
	 * refreshViews shows ll_status with the star rows in STYLE_FULL and only ll_status_2 in
	 * STYLE_STATUS_ONLY; toggleStatus counts mStatus1..3 in the first style and mStatus21..23
	 * otherwise.
	 */
	@BindView(R.id.ll_status)
	LinearLayout mLlStatus;
	@BindView(R.id.status_2_1)
	LearnStatusTextView mStatus21;
	@BindView(R.id.status_2_2)
	LearnStatusTextView mStatus22;
	@BindView(R.id.status_2_3)
	LearnStatusTextView mStatus23;
	@BindView(R.id.ll_status_2)
	LinearLayout mLlStatus2;
	@BindView(R.id.status_1)
	LearnStatusTextView mStatus1;
	@BindView(R.id.status_2)
	LearnStatusTextView mStatus2;
	@BindView(R.id.status_3)
	LearnStatusTextView mStatus3;
	@BindView(R.id.tv_screen_star)
	TextView mTvScreenStar;
	@BindView(R.id.star_1)
	LearnStatusTextView mStar1;
	@BindView(R.id.star_2)
	LearnStatusTextView mStar2;
	@BindView(R.id.star_3)
	LearnStatusTextView mStar3;
	@BindView(R.id.star_4)
	LearnStatusTextView mStar4;
	@BindView(R.id.star_5)
	LearnStatusTextView mStar5;
	@BindView(R.id.reset)
	TextView mReset;
	@BindView(R.id.confirm)
	TextView mConfirm;
	@BindView(R.id.empty_view)
	View mEmptyView;
	@BindView(R.id.layout_clip)
	ClippingRelativeLayout mLayoutClip;
	@BindView(R.id.tv_screen_status)
	TextView mTvScreenStatus;
	@BindView(R.id.ll_star_1)
	LinearLayout mLlStar1;
	@BindView(R.id.ll_star_2)
	LinearLayout mLlStar2;
	/**
	 * Working selection, label text to on or off; toggles write into it, reset replaces it,
	 * refreshViews reads it, and confirm passes this map object to the confirm listener.
	 */
	HashMap<String, Boolean> selectedWords = new HashMap<>();

	/**
	 * Selection as given to applyArguments; tapping outside sends it to the change listener in
	 * place of the toggled map before dismissing.
	 */
	HashMap<String, Boolean> originalWords = new HashMap<>();

	/**
	 * Parent given to show; dismiss removes the panel from it and then sets it to null.
	 */
	private ViewGroup container;

	private DismissListener dismissListener;

	private ValueCallback2<HashMap<String, Boolean>> confirmListener;

	private ValueCallback2<HashMap<String, Boolean>> changeListener;

	public ScreenWordsLayout(@NonNull Context context) {
		this(context, null);
	}

	public ScreenWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * setClickable(true) makes the panel consume taps on itself, so they don't reach views beneath
	 * it in the container.
	 */
	public ScreenWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
		setClickable(true);
	}

	/**
	 * Inflates into this view and binds fields and click handlers; every other method relies on
	 * those bound fields being set.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_order_word, this);
		ButterKnife.bind(this);
	}

	/**
	 * One handler for all the listed ids: status and star ids toggle a single filter, while reset,
	 * confirm and the empty area act on the whole panel.
	 */
	@OnClick({
			R.id.status_2_1,
			R.id.status_2_2,
			R.id.status_2_3,
			R.id.status_1,
			R.id.status_2,
			R.id.status_3,
			R.id.status_4,
			R.id.reset,
			R.id.empty_view,
			R.id.confirm,
			R.id.star_1,
			R.id.star_2,
			R.id.star_3,
			R.id.star_4,
			R.id.star_5})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.status_1: {
				toggleStatus(mStatus1);
				break;
			}
			case R.id.status_2: {
				toggleStatus(mStatus2);
				break;
			}
			case R.id.status_3: {
				toggleStatus(mStatus3);
				break;
			}
			case R.id.reset: {
				// collectType is -1 when the bundle had no collect_type, which picks the word-book
				// event; otherwise the event depends on whether a loaded plan is in progress and
				// then on whether the list is a system list.
				if (collectType == -1) {
					TrackingHelper.trackEvent("word_book_detail_sift_reset_click");
				} else {
					if (plan != null && plan.isDoing()) {
						TrackingHelper.trackEvent("list_detail_study_list_sift_reset_click");
					} else {
						if (BookDetailBean.isSystemList(collectType)) {
							TrackingHelper.trackEvent("list_detail_system_list_order_reset_click");
						} else {
							TrackingHelper.trackEvent("list_detail_self_list_sift_reset_click");
						}
					}
				}
				// Turns every toggle in both status rows and all five stars back on, and replaces
				// selectedWords with a fresh all-true map, so no entry of the old map survives.
				mStatus1.setWidgetEnabled(true);
				mStatus2.setWidgetEnabled(true);
				mStatus3.setWidgetEnabled(true);
				mStatus21.setWidgetEnabled(true);
				mStatus22.setWidgetEnabled(true);
				mStatus23.setWidgetEnabled(true);
				mStar1.setWidgetEnabled(true);
				mStar2.setWidgetEnabled(true);
				mStar3.setWidgetEnabled(true);
				mStar4.setWidgetEnabled(true);
				mStar5.setWidgetEnabled(true);
				selectedWords = defaultSelection();
				notifyChange(selectedWords);
				// Unlike the confirm and change listeners, filterListener is not nulled by
				// dismiss.
				if (filterListener != null) {
					filterListener.onReset();
				}
				break;
			}
			case R.id.empty_view: {
				// Reports the selection from applyArguments rather than the toggled one, then
				// closes without calling the confirm listener.
				notifyChange(originalWords);
				dismiss();
				break;
			}
			case R.id.confirm: {
				if (collectType == -1) {
					TrackingHelper.trackEvent("word_book_detail_sift_confirm_click");
				} else {
					if (plan != null && plan.isDoing()) {
						TrackingHelper.trackEvent("list_detail_study_list_sift_confirm_click");
					} else if (BookDetailBean.isSystemList(collectType)) {
						TrackingHelper.trackEvent("list_detail_system_list_order_confirm_click");
					} else {
						TrackingHelper.trackEvent("list_detail_self_list_sift_confirm_click");
					}
				}
				// Passes the live selectedWords map itself, not a copy.
				if (confirmListener != null) {
					confirmListener.accept(selectedWords);
				}
				// dismiss nulls confirmListener, so it has to be set again before the next show.
				dismiss();
				break;
			}
			case R.id.status_2_1: {
				toggleStatus(mStatus21);
				break;
			}
			case R.id.status_2_2: {
				toggleStatus(mStatus22);
				break;
			}
			case R.id.status_2_3: {
				toggleStatus(mStatus23);
				break;
			}
			case R.id.star_1: {
				toggleStar(mStar1);
				break;
			}
			case R.id.star_2: {
				toggleStar(mStar2);
				break;
			}
			case R.id.star_3: {
				toggleStar(mStar3);
				break;
			}
			case R.id.star_4: {
				toggleStar(mStar4);
				break;
			}
			case R.id.star_5: {
				toggleStar(mStar5);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Used by toggles, reset and the empty area; with no change listener set, nothing is reported.
	 */
	private void notifyChange(HashMap<String, Boolean> selectedWords) {
		if (changeListener != null) {
			changeListener.accept(selectedWords);
		}
	}

	/**
	 * Flips a status toggle unless it is the last one on in the row that belongs to the current
	 * style, so at least one status stays selected. Example: in STYLE_FULL with only mStatus2 on,
	 * clicking mStatus2 counts 1, newStatus is false and the view is on, so it returns unchanged;
	 * clicking mStatus1 instead turns it on.
	 */
	private void toggleStatus(LearnStatusTextView view) {
		boolean newStatus = !view.isWidgetEnabled();
		int status_count = 0;
		if (style == STYLE_FULL) {
			if (mStatus1.isWidgetEnabled()) {
				status_count++;
			}
			if (mStatus2.isWidgetEnabled()) {
				status_count++;
			}
			if (mStatus3.isWidgetEnabled()) {
				status_count++;
			}
		} else {
			if (mStatus21.isWidgetEnabled()) {
				status_count++;
			}
			if (mStatus22.isWidgetEnabled()) {
				status_count++;
			}
			if (mStatus23.isWidgetEnabled()) {
				status_count++;
			}
		}
		// Only switching off the last enabled toggle is refused; turning a toggle on always goes
		// through.
		if (status_count == 1 && newStatus == false && view.isWidgetEnabled()) {
			// 只剩最后一个
			return;
		}
		view.setWidgetEnabled(newStatus);
		// Stored under the widget's label text, which refreshViews later uses as the key to read
		// it back.
		selectedWords.put((String) view.getText(), view.isWidgetEnabled());
		notifyChange(selectedWords);
	}

	/**
	 * Same rule as toggleStatus over the five star toggles: the last star still on cannot be
	 * switched off, so at least one rating stays selected.
	 */
	private void toggleStar(LearnStatusTextView view) {
		boolean newStatus = !view.isWidgetEnabled();
		int status_count = 0;
		if (mStar1.isWidgetEnabled()) {
			status_count++;
		}
		if (mStar2.isWidgetEnabled()) {
			status_count++;
		}
		if (mStar3.isWidgetEnabled()) {
			status_count++;
		}
		if (mStar4.isWidgetEnabled()) {
			status_count++;
		}
		if (mStar5.isWidgetEnabled()) {
			status_count++;
		}
		if (status_count == 1 && newStatus == false && view.isWidgetEnabled()) {
			// 只剩最后一个
			return;
		}
		view.setWidgetEnabled(newStatus);
		selectedWords.put((String) view.getText(), view.isWidgetEnabled());
		notifyChange(selectedWords);
	}

	/**
	 * Shows the star header, both star rows and the first status row for STYLE_FULL, or only the
	 * second status row for STYLE_STATUS_ONLY; any other style changes no visibility. Then every
	 * toggle is set from selectedWords, and mStatus21..23 take their values from the keys given by
	 * mStatus1..3's text.
	 */
	private void refreshViews() {
		if (style == STYLE_FULL) {
			ViewUtils.setVisible(mTvScreenStar, mLlStar1, mLlStar2, mTvScreenStatus, mLlStatus);
			ViewUtils.setGone(mLlStatus2);
		} else if (style == STYLE_STATUS_ONLY) {
			ViewUtils.setGone(mTvScreenStar, mTvScreenStatus, mLlStar1, mLlStar2, mLlStatus);
			ViewUtils.setVisible(mLlStatus2);
		}
		mStatus1.setWidgetEnabled(selectedWords.get(mStatus1.getText()));
		mStatus2.setWidgetEnabled(selectedWords.get(mStatus2.getText()));
		mStatus3.setWidgetEnabled(selectedWords.get(mStatus3.getText()));

		mStatus21.setWidgetEnabled(selectedWords.get(mStatus1.getText()));
		mStatus22.setWidgetEnabled(selectedWords.get(mStatus2.getText()));
		mStatus23.setWidgetEnabled(selectedWords.get(mStatus3.getText()));

		mStar1.setWidgetEnabled(selectedWords.get(mStar1.getText()));
		mStar2.setWidgetEnabled(selectedWords.get(mStar2.getText()));
		mStar3.setWidgetEnabled(selectedWords.get(mStar3.getText()));
		mStar4.setWidgetEnabled(selectedWords.get(mStar4.getText()));
		mStar5.setWidgetEnabled(selectedWords.get(mStar5.getText()));
	}

	/**
	 * Removes the panel from its container, clears attached and hides it, drops the confirm,
	 * change and container references, then calls the dismiss listener once and clears it. A
	 * second call returns early, because isShowing is then false.
	 */
	public void dismiss() {
		if (!isShowing()) {
			return;
		}

		container.removeView(this);
		attached = false;
		this.setVisibility(View.GONE);

		confirmListener = null;
		changeListener = null;
		container = null;

		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		dismissListener = null;
	}

	/**
	 * True while the panel has a parent or show has set attached; show uses it to ignore a repeat
	 * call, and dismiss uses it to ignore a call when the panel is not shown.
	 */
	public boolean isShowing() {
		return getParent() != null || attached;
	}

	/**
	 * Set from KEY_STYLE in applyArguments; read by toggleStatus and refreshViews.
	 */
	private int style = STYLE_FULL;
	/**
	 * -1 when the arguments lack collect_type; it picks the tracking event names in onViewClicked
	 * and is passed to the plan query.
	 */
	private int collectType;
	private String listId;
	private Plan plan;

	/**
	 * Call before show, since show's refreshViews reads the maps filled here. Both maps are
	 * cleared first, so a missing selection leaves them empty; style, collect_type and id are then
	 * read before loadPlan starts. Calling it while shown changes the maps but not the toggles
	 * until the next show.
	 */
	public void applyArguments(Bundle arguments) {
		selectedWords.clear();
		originalWords.clear();
		HashMap<String, Boolean> selection = (HashMap<String, Boolean>) arguments.get(KEY_SELECTION);
		if (selection != null) {
			selectedWords.putAll(selection);
			originalWords.putAll(selection);
		}
		style = arguments.getInt(KEY_STYLE);
		collectType = arguments.getInt("collect_type", -1);
		listId = arguments.getString("id");
		loadPlan();
	}

	/**
	 * Set by show and cleared by dismiss; isShowing also checks getParent.
	 */
	private boolean attached = false;

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void setConfirmListener(ValueCallback2<HashMap<String, Boolean>> confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setChangeListener(ValueCallback2<HashMap<String, Boolean>> changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * The word-operation screen's pair of callbacks: onFilter gets the confirmed selection (as the
	 * confirm listener), onReset is told when reset puts every filter back on.
	 */
	public interface OnFilterListener {
		void onFilter(HashMap<String, Boolean> map);

		void onReset();
	}

	public interface PreLoadListener {
		void onLoad(HashMap<String, Boolean> map);
	}

	private OnFilterListener filterListener;

	public void setOnFilterListener(OnFilterListener filterListener) {
		this.filterListener = filterListener;
		// The confirm button then calls onFilter with selectedWords; setting another confirm
		// listener later replaces this link, but filterListener still receives onReset.
		setConfirmListener(filterListener::onFilter);
	}

	/**
	 * onLoad gets each changed (not yet confirmed) selection, as the change listener.
	 */
	public void setOnPreLoadListener(PreLoadListener preLoadListener) {
		// Goes through the change listener slot, so it replaces any listener set with
		// setChangeListener and is cleared by dismiss.
		setChangeListener(preLoadListener::onLoad);
	}

	/**
	 * How many words the pending selection shows, on the confirm button (GUESS: no file gives the
	 * old widget's count text).
	 */
	public void setCountText(int count) {
		// Example: a count of 12 shows 确定(12).
		mConfirm.setText("确定(" + count + ")");
	}

	/**
	 * Does nothing while already showing. Otherwise it adds the panel to the container, marks it
	 * attached and visible, and copies selectedWords onto the toggles. The clip-open animation of
	 * mLayoutClip is posted, so it runs on a later pass of the main thread after the view has been
	 * added.
	 */
	public void show(ViewGroup container) {
		if (isShowing()) {
			return;
		}
		this.container = container;
		container.addView(this);
		attached = true;
		this.setVisibility(View.VISIBLE);
		refreshViews();
		this.post(() -> {
			ClipAnimations.animateClipOpen(mLayoutClip, 0, 0);
		});
	}

	/**
	 * Called by dismiss after the panel has been removed; it fires at most once per listener that
	 * is set, because dismiss clears it afterwards.
	 */
	public interface DismissListener {

		void onDismiss();
	}
}
