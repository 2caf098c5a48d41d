/*
 * Runs one read-aloud pronunciation check inside a custom view. A press on the speak button gets
 * an evaluation config (cached per bizType or requested from the evaluate API), checks recording
 * and storage permissions, then starts SpeechRecorder with recordListener. While recording,
 * progressRunnable fills the round progress bar and stops at the maximum set by bindEvaluation,
 * and volume callbacks drive the two wave views. The result or error swaps in good or bad images
 * and goes to OnResultListener, with a loading animation if it takes over 500 ms. Five bus events
 * cancel an active recording.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.CollectWordEvent;
import app.event.EmptyBean;
import app.event.EmptyBean2;
import events.BeginEvaluatingEvent;
import app.event.ShareBean;
import app.event.ToggleMode;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config2.RecordParams;
import app.config2.QuameRoHelper;
import app.config2.SpeechRecorder;
import app.storage.DisposingObserver;

import audioplayer.AudioFocusHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ValueCallback2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechControlHelper;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.avatar.RoundImageView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.stkouyu.setting.RecordSetting;

import eval.model.EvalModels;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import app.lifecycle.AutoDisposeUtils;

import com.facebook.drawee.controller.BaseControllerListener;

import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import permission2.PermissionHelper;
import throttle.ClickThrottle;

public class FollowSpeechView extends RelativeLayout implements PermissionHelper.PermissionListener {
	/**
	 * Checked together before a recording starts; if any is missing, all of them are requested,
	 * and onGranted resumes the flow.
	 */
	public static final String[] REQUIRED_PERMISSIONS = new String[]{
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
	};

	public static final int CONTENT_WORD = 0;
	public static final int CONTENT_SENTENCE = 1;

	/**
	 * Supplies the progress bar maximum for each evaluation type and silences other players before
	 * recording.
	 */
	public SpeechControlHelper speechControlHelper;


	@BindView(R.id.icon_stop_record)
	public TextView imgStopRecord;
	@BindView(R.id.img_begin_speech)
	public TextView pressScaledView;


	/**
	 * True while no recording run is active: beginRecordingUi clears it, and a result or
	 * resetState sets it again. finishRecording and progressRunnable do nothing while it is true.
	 */
	public boolean idle = true;
	/**
	 * Approximate milliseconds recorded so far, advanced by 16 on each progressRunnable tick and
	 * compared against the progress bar maximum.
	 */
	public long elapsedTime = 0;

	/**
	 * 是否可以进入请求
	 * （1.答完题，停止了录音；2.没有答题，判断已离，还是已会 or 下一题）
	 */
	public boolean interactive = true;
	/**
	 * Time of the last wave refresh; zero means none has happened yet, so the very first volume
	 * callback is never skipped.
	 */
	public long lastVolumeTime = 0;
	public int evalType;
	public String evaluateContent;
	/**
	 * Key for the cached evaluation config and for the prepare request; stays 0 until setBizType
	 * is called.
	 */
	public int bizType = 0;
	/**
	 * Called with null whenever a bus event cancels an active recording.
	 */
	public ValueCallback2<Object> interceptCallback;
	public View.OnClickListener nextClickListener;

	@BindView(R.id.stop_speech_container)
	public ConstraintLayout stopSpeechContainer;
	@BindView(R.id.load_speech_container)
	public ConstraintLayout loadSpeechContainer;
	@BindView(R.id.begin_speech_container)
	public ConstraintLayout beginSpeechContainer;
	@BindView(R.id.result_img_layout)
	public View resultImgLayout;
	@BindView(R.id.load_speech)
	public LottieAnimationView loadSpeech;
	@BindView(R.id.animation_layout)
	public ViewGroup mAniLayout;
	@BindView(R.id.wave1)
	public SoundEffectView mWave1;
	@BindView(R.id.wave2)
	public SoundEffectView mWave2;
	@BindView(R.id.ani_view)
	public SimpleDraweeView mAnimation;
	@BindView(R.id.round_progress_bar)
	public ProgressBar mRoundProgressBar;
	@BindView(R.id.tv_stop_speech)
	public TextView tvStopSpeech;
	@BindView(R.id.tv_load_speech)
	public TextView tvLoadSpeech;
	@BindView(R.id.bg_option_root)
	public RoundImageView mOptionRoot;
	@BindView(R.id.tv_next)
	public TextView mTvNext;
	@BindView(R.id.tv_skip)
	public TextView mTvSkip;
	@BindView(R.id.tv_unknown)
	public TextView tvUnknown;

	public PermissionHelper permissionHelper;

	public OnResultListener resultListener;
	/**
	 * Last config passed to handleEvalResponse; startEvaluation reads its signatures and refuses
	 * to record while it is null.
	 */
	public ApiResponse<EvalModels.EvalPreRspData> evalResponse = null;
	public RecordSetting recordSetting;
	public AudioFocusHelper audioFocusHelper;
	/**
	 * Set as soon as startEvaluation commits to recording, before the recorder reports onStart,
	 * and cleared on stop or reset; the bus handlers read it through isRecording to decide whether
	 * to cancel.
	 */
	public boolean recording;
	/**
	 * True between a stop and the arrival of a result or error; the delayed loading animation only
	 * shows while it stays true.
	 */
	public boolean resultPending;
	/**
	 * Records that onDetachedFromWindow unregistered from RxBus, so onAttachedToWindow registers
	 * again only then and never twice after the constructor's registration.
	 */
	private boolean busUnregistered;

	@BindView(R.id.img_follow_speech_result1)
	public ImageView imgFollowSpeechResult1;

	@BindView(R.id.img_follow_speech_result2)
	public ImageView imgFollowSpeechResult2;

	/**
	 * Score from the last onResult, or 0 after an error; setResult uses it to pick the good or bad
	 * images.
	 */
	public int score;


	/**
	 * Recorder callbacks that move the view between its recording, loading and result states.
	 */
	public SpeechRecorder.OnSpeechRecordListener recordListener = new SpeechRecorder.OnSpeechRecordListener() {
		@Override
		public void onStart() {
			if (audioFocusHelper != null) {
				audioFocusHelper.requestFocus();
			}
			beginRecordingUi();
		}

		@Override
		public void onRecodStateChange(int status) {
		}

		@Override
		public void onVolumeChanged(int volumeLevel) {
			// Refreshes the waves at most every 200 ms and maps the level to four steps: up to 5
			// gives 0, 6 to 10 gives 1, 11 to 20 gives 2, above 20 gives 3. A level of 12 fails
			// the first two tests and lands on 2.
			long nowMillis = TimeUtils.getNowMillis();
			long timeDiff = nowMillis - lastVolumeTime;
			// 距离上次刷新不足 200ms 时跳过
			if (lastVolumeTime != 0 && timeDiff < 200) {
				return;
			}

			if (volumeLevel <= 5) {
				updateWaves(0);
			} else if (volumeLevel > 20) {
				updateWaves(3);
			} else if (volumeLevel > 10) {
				updateWaves(2);
			} else if (volumeLevel > 5) {
				updateWaves(1);
			}
			lastVolumeTime = nowMillis;
		}

		@Override
		public void onAutoStop() {
			// The recorder stopped by itself, so only the view state changes here; stopRecording
			// is not called.
			onRecordingStopped();
		}

		@Override
		public void onResult(int score, String result) {
			FollowSpeechView.this.score = score;
			// Clearing resultPending first keeps the delayed loading animation from appearing
			// after the result.
			resultPending = false;
			idle = true;
			setResult(result);
			LogUtil.error("devtag ----score: " + score + ",result String " + result);
		}

		@Override
		public void onError(String error) {
			// An error resets the view and then still goes through setResult with an empty string,
			// so with score 0 the bad result images show and the listener receives the empty
			// result.
			FollowSpeechView.this.score = 0;
			resultPending = false;
			resetState();
			setResult("");
		}
	};

	public FollowSpeechView(Context context) {
		this(context, null);
	}

	public FollowSpeechView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowSpeechView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation and binding happen in the constructor, so every bound view exists before any
		// other method runs.
		initView();
	}

	public final void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_speech, this);
		ButterKnife.bind(this);
		audioFocusHelper = AudioFocusHelper.Holder.instance;
		SpeechRecorder.getInstance().initEngine();
		speechControlHelper = new SpeechControlHelper();
		permissionHelper = new PermissionHelper(getContext());
		permissionHelper.setListener(this);
		// Registers for the bus events handled below; onDetachedFromWindow undoes this.
		RxBus.getDefault().register(this);
		pressScaledView.setOnTouchListener((v, event) -> {
			// Returning false while locked leaves the touch unconsumed.
			if (!interactive) {
				return false;
			}
			// Only the press down starts the flow, and presses inside the throttle window are
			// ignored; returning true consumes the rest of the gesture.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (ClickThrottle.isWithinInterval()) {
					return false;
				}
				fetchEvalConfig();

			}
			return true;

		});

		// Loads the recording animation from a drawable resource through Fresco with autoplay, so
		// it plays without an explicit start whenever mAniLayout is shown.
		Uri uri = Uri.parse("res:///" + R.drawable.bg_animation_speech);
		AbstractDraweeController controller =
				Fresco.newDraweeControllerBuilder().setUri(uri)
						.setAutoPlayAnimations(true)
						.setControllerListener(new BaseControllerListener<>())
						.build();
		mAnimation.setController(controller);

	}


	/**
	 * Must be called before the user presses the button: it sets the progress bar maximum for the
	 * type and builds the recordSetting that startEvaluation signs and uses. pageType 100 is a
	 * word and 101 a sentence; a word containing a space, such as a two-word phrase, gets the
	 * sentence setting. Any other pageType leaves recordSetting and the button text unchanged.
	 */
	public void bindEvaluation(String word, int type, int pageType) {
		this.evaluateContent = word;
		this.evalType = type;

		int delay = speechControlHelper.getDelayForType(type);
		mRoundProgressBar.setMax(delay);
		if (pageType == 100) {   // 单词
			pressScaledView.setText("读出单词");
			if (!TextUtils.isEmpty(word) && word.contains(" ")) {
				recordSetting = QuameRoHelper.createSentenceSetting(word);
			} else {
				recordSetting = QuameRoHelper.createAutoSetting(word);
			}
			RecordParams.applyParams(recordSetting, false, false);
		} else if (pageType == 101) {    // 句子
			pressScaledView.setText("读出句子");
			recordSetting = QuameRoHelper.createSentenceSetting(word);
			RecordParams.applyParams(recordSetting, true, false);
		}

	}

	public void setOnResultListener(OnResultListener listener) {
		this.resultListener = listener;
	}

	public void setEvaluateInterceptedListener(ValueCallback2<Object> callback) {
		this.interceptCallback = callback;
	}

	public void enableInteraction() {
		interactive = true;
	}

	public void disableInteraction() {
		interactive = false;
	}

	public boolean isInteractive() {
		return interactive;
	}

	public boolean isRecording() {
		return recording;
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void collectWordEvent(CollectWordEvent event) {
		if (isRecording()) {
			resetState();
			if (interceptCallback != null) {
				interceptCallback.accept(null);
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Leaving the window unregisters from the bus and cancels the recorder; the flag lets a
		// later reattach restore the registration.
		RxBus.getDefault().unregister(this);
		busUnregistered = true;
		SpeechRecorder.getInstance().cancelRecording();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (busUnregistered) {
			RxBus.getDefault().register(this);
			busUnregistered = false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDrawerSwipeEvent(ToggleMode event) {
		if (isRecording()) {
			resetState();
			if (interceptCallback != null) {
				interceptCallback.accept(null);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onIntercept(ShareBean event) {
		// A null share event is ignored.
		if (event == null) {
			return;
		}
		if (isRecording()) {
			resetState();
			if (interceptCallback != null) {
				interceptCallback.accept(null);
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLearnToPreWordEvent(EmptyBean event) {
		if (isRecording()) {
			resetState();
			if (interceptCallback != null) {
				interceptCallback.accept(null);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLearnToSettingEvent(EmptyBean2 event) {
		if (isRecording()) {
			resetState();
			if (interceptCallback != null) {
				interceptCallback.accept(null);
			}
		}
	}

	/**
	 * Run from onStart: swaps in the stop controls, marks the view busy and starts
	 * progressRunnable from zero.
	 */
	public final void beginRecordingUi() {
		mRoundProgressBar.setProgress(0);
		beginSpeechContainer.setVisibility(GONE);
		resultImgLayout.setVisibility(View.GONE);
		stopSpeechContainer.setVisibility(VISIBLE);
		idle = false;
		elapsedTime = 0;
		post(progressRunnable);
	}

	/**
	 * Reached from the stop button, a press-up or progressRunnable hitting the maximum; the guard
	 * turns a second call after the first stop, or a call while idle, into a no-op.
	 */
	public final void finishRecording() {
		if (idle || !recording) {
			return;
		}
		SpeechRecorder.getInstance().stopRecording();
		onRecordingStopped();
	}

	public final void onRecordingStopped() {
		resultPending = true;
		recording = false;
		// Stops the progress ticks; the stop controls and animation are hidden 100 ms later, and
		// the loading state is scheduled.
		removeCallbacks(progressRunnable);

		stopSpeechContainer.postDelayed(new Runnable() {
			@Override
			public void run() {
				mAniLayout.setVisibility(INVISIBLE);
				stopSpeechContainer.setVisibility(GONE);
			}
		}, 100);
		showLoadingDelayed();

	}

	/**
	 * Ticks every 16 ms while a recording runs. With a maximum of 3000, elapsedTime reaches 2992
	 * and then 3008, the first value not below the maximum, so recording stops roughly three
	 * seconds in.
	 */
	public Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (idle) {
				return;
			}
			if (mRoundProgressBar.getVisibility() == VISIBLE) {
				mRoundProgressBar.setProgress((int) elapsedTime);
			}
			if (elapsedTime >= mRoundProgressBar.getMax()) {
				// 停止录音
				finishRecording();
			} else {
				elapsedTime += 16;
				FollowSpeechView.this.postDelayed(progressRunnable, 16);
			}

		}
	};

	public final void showLoadingDelayed() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// A result or error arriving within 500 ms clears resultPending, so fast results
				// never flash the loading animation.
				if (resultPending) {
					// Any running animation is cancelled first so playback starts from the
					// beginning.
					if (loadSpeech.isAnimating()) {
						loadSpeech.cancelAnimation();
					}
					loadSpeech.setRepeatMode(ValueAnimator.RESTART);
					loadSpeech.playAnimation();
					loadSpeechContainer.setVisibility(VISIBLE);
				}
			}
		}, 500);
	}

	@Override
	public void onGranted(List<String> grantedPerms) {
		startEvaluation();
	}

	@Override
	public void onDenied() {
	}

	@Override
	public void onCancel() {
	}


	/**
	 * For an outer touch handler: a release starts evaluation when the speak button is showing, or
	 * stops an active recording when the stop controls are showing.
	 */
	public void handlePressUp() {

		if (!interactive) {
			return;
		}
		if (ClickThrottle.isWithinInterval()) {
			return;
		}
		if (pressScaledView.isShown()) {
			fetchEvalConfig();
		} else if (stopSpeechContainer.isShown()) {
			finishRecording();
		}
	}

	/**
	 * Cancels any running recording, tells the listener, and locks the view until
	 * enableInteraction.
	 */
	public void skip() {
		if (!interactive) {
			return;
		}
		if (ClickThrottle.isWithinInterval()) {
			return;
		}
		if (!idle) {
			resetState();
		}
		if (resultListener != null) {
			resultListener.onSkip();
		}
		interactive = false;
	}

	public void setBizType(int type) {
		this.bizType = type;
	}

	/**
	 * Dark theme colours for the controls; the compound icon needs explicit bounds because
	 * setCompoundDrawables draws with the drawable's own bounds.
	 */
	public void applyDarkTheme() {
		pressScaledView.setBackground(getResources().getDrawable(R.drawable.bg_thought_show_option_dark));
		tvStopSpeech.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
		mWave1.setWaveColor(ResourceUtils.getColor(R.color.white));
		mWave2.setWaveColor(ResourceUtils.getColor(R.color.white));
		tvLoadSpeech.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
		mTvNext.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
		mTvNext.setBackground(ResourceUtils.getDrawable(R.drawable.bg_thought_show_option_dark));
		tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark));

		pressScaledView.setTextColor(Color.parseColor("#F2F3F9"));
		Drawable img_speech = getContext().getResources().getDrawable(R.drawable.icon_speech_read_dark);
		img_speech.setBounds(0, 0, img_speech.getMinimumWidth(), img_speech.getMinimumHeight());
		pressScaledView.setCompoundDrawables(img_speech, null, null, null);


		tvUnknown.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
		mTvSkip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
		tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark));
	}

	/**
	 * Counterpart of applyDarkTheme using the light resources.
	 */
	public void applyLightTheme() {
		pressScaledView.setBackground(getResources().getDrawable(R.drawable.bg_thought_show_option));
		tvStopSpeech.setTextColor(ResourceUtils.getColor(R.color.fast_learn_question_meaning_color));
		mWave1.setWaveColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
		mWave2.setWaveColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
		tvLoadSpeech.setTextColor(ResourceUtils.getColor(R.color.fast_learn_question_meaning_color));
		mTvNext.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
		mTvNext.setBackground(ResourceUtils.getDrawable(R.drawable.bg_thought_show_option));
		tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg));


		pressScaledView.setTextColor(getContext().getResources().getColor(R.color.color_text_title_main));
		tvUnknown.setTextColor(getContext().getResources().getColor(R.color.txt_color_speech_unkonwn));
		Drawable img_speech = getContext().getResources().getDrawable(R.drawable.icon_speech_read);
		img_speech.setBounds(0, 0, img_speech.getMinimumWidth(), img_speech.getMinimumHeight());
		pressScaledView.setCompoundDrawables(img_speech, null, null, null);

		mTvSkip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
	}

	public void setBg(Bitmap bm) {

	}

	public void setBg(int resId) {
	}

	public void setNextText(String nextDesc) {
		mTvNext.setText(nextDesc);
		mTvNext.setVisibility(VISIBLE);
	}

	/**
	 * Locks the view, updates the daily streak, hands the raw JSON to the listener and shows the
	 * result images. The streak uses the overall score parsed from the JSON: 60 or more adds one,
	 * anything lower resets it, so three passes then a 55 leaves 0. The images instead follow the
	 * score field set by the recorder callback.
	 */
	public void setResult(String jsonResult) {
		interactive = false;
		int overallScore = QuameRoHelper.getOverallScore(jsonResult);
		if (overallScore >= 60) {
			TodayLearningDataManager.sCounter++;
		} else {
			TodayLearningDataManager.sCounter = 0;
		}
		if (resultListener != null) {
			resultListener.onResult(jsonResult);
		}
		setUnKonwVisible(false);
		beginSpeechContainer.setVisibility(GONE);
		stopSpeechContainer.setVisibility(GONE);
		if (loadSpeech != null) {
			if (loadSpeech.isAnimating()) {
				loadSpeech.cancelAnimation();
			}
		}
		loadSpeechContainer.setVisibility(GONE);

		if (score >= 60) {
			imgFollowSpeechResult1.setImageResource(R.drawable.read_follow_tumb);
			imgFollowSpeechResult2.setImageResource(R.drawable.ic_good_speech);
		} else {
			imgFollowSpeechResult1.setImageResource(R.drawable.read_follow_cry);
			imgFollowSpeechResult2.setImageResource(R.drawable.ic_bad_speech);
		}

		resultImgLayout.setVisibility(VISIBLE);
	}


	public void setUnKonwVisible(boolean visible) {
		if (visible) {
			tvUnknown.setVisibility(VISIBLE);
		} else {
			tvUnknown.setVisibility(GONE);
		}

	}


	/**
	 * Final step of the press flow, reached with permissions held. It needs a network connection,
	 * a config from handleEvalResponse and the recordSetting from bindEvaluation; the config's
	 * connect and start signatures, with timestamp and user id, are serialised into the setting
	 * before recording starts.
	 */
	public final void startEvaluation() {
		if (!NetworkUtils2.isConnected()) {
			ToastHelper.showResourceIn(getContext(), R.string.speech_net_error);
			return;
		}
		if (evalResponse == null) {
			ToastHelper.showSafely("评估配置错误");
			return;
		}

		// Set before starting so the stop and bus paths see the recording; a failed start is
		// rolled back by resetState.
		recording = true;
		speechControlHelper.stopAllPlayers();
		LogUtil.debug("prepareSTResult: " + evalResponse);
		EvalModels.EvalPreRspData data = evalResponse.getData();
		EvalModels.CustomSigBean sig = new EvalModels.CustomSigBean(
				new EvalModels.ConnectInfo(data.getConnectSig(), data.getTimestamp()),
				new EvalModels.StartInfo(data.getStartSig(), data.getTimestamp(), data.getUserId()));
		recordSetting.setCustomized_sig(GsonUtils.toJsonSafe(sig));
		try {
			SpeechRecorder.getInstance().startRecordingWithoutAutoStop(recordSetting, recordListener);
		} catch (Exception e) {
			e.printStackTrace();
			resetState();
			return;
		}

		// The begin callback, the animation and the bus event happen only when a result listener
		// is set.
		if (resultListener != null) {
			resultListener.onBeginEvaluating();
			mAniLayout.setVisibility(VISIBLE);
			RxBus.getDefault().post(new BeginEvaluatingEvent());
		}
	}

	/**
	 * Returns to the start state from any point: cancels the recorder and ticks, clears all flags,
	 * stops the loading animation and shows the begin button again.
	 */
	public void resetState() {
		removeCallbacks(progressRunnable);
		SpeechRecorder.getInstance().cancelRecording();
		recording = false;
		resultPending = false;
		idle = true;
		if (loadSpeech != null) {
			if (loadSpeech.isAnimating()) {
				loadSpeech.cancelAnimation();
			}
		}
		loadSpeechContainer.setVisibility(GONE);
		stopSpeechContainer.setVisibility(GONE);
		beginSpeechContainer.setVisibility(VISIBLE);
		mAniLayout.setVisibility(INVISIBLE);
	}

	/**
	 * Uses the config cached for bizType when there is one; otherwise it asks the evaluate API on
	 * an IO thread, delivers on the main thread, and caches any response that arrives before
	 * checking it. A failed request removes the cache entry so the next press asks again.
	 */
	public final void fetchEvalConfig() {
		ApiResponse<EvalModels.EvalPreRspData> cacheResponse = SpeechRecorder.getInstance().getCachedResponse(bizType);
		if (cacheResponse == null) {
			EvalModels.EvalPreReq evalPreReq = new EvalModels.EvalPreReq(bizType);
			ApiHolder.getEvaluateApi().prepare(evalPreReq)
					.compose(RxSchedulers.ioToMain())
					.as(AutoDisposeUtils.bindLifecycle(this))
					.subscribe(new DisposingObserver<ApiResponse<EvalModels.EvalPreRspData>>() {
						@Override
						public void onNext(ApiResponse<EvalModels.EvalPreRspData> response) {
							LogUtil.debug("checkSTVipValid response: " + response);
							SpeechRecorder.getInstance().cacheResponse(bizType, response);
							handleEvalResponse(response);
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							Log.e("FollowSpeechView", "checkSTVipValid onError: ", e);
							ToastHelper.showSafely(e.getMessage());
							SpeechRecorder.getInstance().removeCachedResponse(bizType);
						}
					});
		} else {
			handleEvalResponse(cacheResponse);
		}
	}

	public final void checkPermissionsAndStart() {
		if (permissionHelper.hasPermissions(REQUIRED_PERMISSIONS))
			startEvaluation();
		else permissionHelper.requestPermissions(REQUIRED_PERMISSIONS);
	}

	/**
	 * Stores the response for startEvaluation; a status that is not OK shows its message and
	 * records nothing.
	 */
	public final void handleEvalResponse(ApiResponse<EvalModels.EvalPreRspData> response) {
		this.evalResponse = response;
		if (response.isStatusOK()) {
			checkPermissionsAndStart();
		} else {
			ToastHelper.showSafely(response.getMsg());
		}
	}

	/**
	 * Both wave views always show the same level.
	 */
	public final void updateWaves(int level) {
		mWave1.startWave(level);
		mWave2.startWave(level);
	}

	/**
	 * Shared by the unknown, stop and skip controls; all are ignored while locked or throttled.
	 */
	@OnClick({R.id.tv_unknown, R.id.icon_stop_record, R.id.tv_skip})
	public void onViewClicked(View view) {

		if (!interactive) {
			return;
		}
		if (ClickThrottle.isWithinInterval()) {
			return;
		}
		switch (view.getId()) {
			case R.id.icon_stop_record:
				finishRecording();
				break;
			case R.id.tv_skip:
				skip();
				break;
			case R.id.tv_unknown:
				if (resultListener != null) {
					resultListener.onUnknown();
				}
				// Choosing unknown ends this question, so the view locks as it does after a
				// result.
				interactive = false;
				break;
		}
	}

	/**
	 * Not gated by interactive, so it still works after setResult or skip has locked the view.
	 */
	@OnClick(R.id.tv_next)
	public void onViewClicked() {
		if (nextClickListener != null) {
			nextClickListener.onClick(mTvNext);
		}
	}

	public void setNextClickListener(OnClickListener listener) {
		this.nextClickListener = listener;
	}

	/**
	 * Callbacks to the host screen: evaluation started, raw JSON result, unknown chosen, or
	 * skipped.
	 */
	public interface OnResultListener {

		void onBeginEvaluating();

		void onResult(String jsonStringResult);

		void onUnknown();

		void onSkip();

	}
}
