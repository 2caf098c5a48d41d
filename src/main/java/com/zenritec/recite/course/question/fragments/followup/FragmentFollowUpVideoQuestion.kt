/*
 * Drives one follow-up reading question whose prompt is either a video or an audio clip with an
 * optional cover image, using the activity-scoped SpokenQuestionViewModel for the question list,
 * enter mode and navigation. initData picks the question by the index in the arguments and hands
 * it to the fragment's own view model. It then observes LiveData that switch the title between
 * video and audio and drive the bottom recording bar. A bottom-bar tap goes through
 * checkSTVipValid and dealPrepareRsp, which obtain the evaluation prepare response before
 * startRecord or stopRecord run, and the recorded audio and its score card are posted into the
 * chat-style FakeIMAdapter list. The isRecording flag is shared by these paths and blocks title
 * playback while set, and continuing saves the latest successful score and moves to the next
 * question.
 */
package com.zenritec.recite.course.question.fragments.followup

import android.Manifest
import android.content.res.Configuration
import android.graphics.Outline
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiHolder
import app.recite.callback.PlaybackListener
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.course.extensions.scrollAdapterToBottomIfNeeded
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawable
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.question.SpokenQuestionEnterModel
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMAdapter
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.question.entity.followup.QuestionItemFollowUp
import com.zenritec.recite.course.question.entity.statisticsReport
import com.zenritec.recite.course.question.entity.toOpenEvalRequest
import com.zenritec.recite.course.widget.SimpleVideoControllerView
import com.zenritec.recite.databinding.FragmentFollowUpVideoQuestionBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import app.lifecycle.AutoDisposeUtils
import eval.model.EvalModels
import eval.model.EvalResult
import app.util.fn.IndexedPredicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.base2.ApiResponse
import app.model2.WordVideoModel
import com.zenritec.recite.base.rx.RxSchedulers
import app.config2.QuameRoHelper
import app.config2.SpeechRecorder
import com.torlalin.enviornment.utils.DensityUtils
import com.torlalin.enviornment.utils.ScreenUtils

/**
 * 错题本跟读和视频界面复用同一个类
 */
class FragmentFollowUpVideoQuestion :
  BaseVMFragment<FragmentFollowUpVideoQuestionBinding, FollowUpVideoViewModel>() {

  /**
   * Scoped to the host activity, so every question fragment in the same activity shares one
   * instance holding the question list, the enter entity and nextQuestion/previousQuestion.
   */
  private val mainViewModel: SpokenQuestionViewModel by activityViewModels()

  @Volatile
  private var isRecording: Boolean = false

  /**
   * Score card created at each recording start; showAudioEndUI posts it after the audio message,
   * and the adapter later marks it succeeded or failed by its token.
   */
  private var scoreCardMsg: FakeIMEntity? = null

  /**
   * Path returned by the recorder for the current recording; showAudioEndUI sends it as an audio
   * message.
   */
  var audiPath: String? = null

  /**
   * Reference text taken from the question's nonOpenAnswer; passed to the score card, to the
   * sentence evaluation setting and to the recording countdown.
   */
  var content: String? = null

  // 假信息的adapter
  var fakeIMAdapter: FakeIMAdapter? = null

  //预评估的结果
  private var prepareSTResult: ApiResponse<EvalModels.EvalPreRspData>? = null

  //标题的播放状态
  var isTitleAudioPlaying = false

  //标题的mp3
  private var titleAudioUrl: String? = null

  /**
   * Collector of the title audio end flow; stopTitleAudioAndResetUI cancels it.
   */
  private var audioPlayJob: Job? = null

  /**
   * Set from the observed question; when isOpened is true, startRecord builds an open-evaluation
   * setting from it instead of the sentence setting.
   */
  private var followUp: QuestionItemFollowUp? = null //跟读题目

  //最近一次打分是否为错误
  private var hasLastWrong = false

  /**
   * The generated static inflate(LayoutInflater, ViewGroup, Boolean) is looked up by reflection
   * and called with attachToParent false, so attaching stays with the fragment machinery.
   */
  override fun createBinding(
    inflater: LayoutInflater?,
    container: ViewGroup?,
  ): FragmentFollowUpVideoQuestionBinding {
    return FragmentFollowUpVideoQuestionBinding::class.java
      .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
      .invoke(null, inflater, container, false) as FragmentFollowUpVideoQuestionBinding
  }

  /**
   * Creates the view model directly with its no-argument constructor rather than through a
   * ViewModelProvider.
   */
  override fun createViewModel(): FollowUpVideoViewModel {
    return FollowUpVideoViewModel()
  }

  /**
   * Looks up the question in the shared list by KEY_INDEX; an index outside the list gives null
   * from getOrNull, setQuestion is never called, and none of the question observer's UI gets
   * filled.
   */
  override fun initData() {
    super.initData()
    arguments?.let { bundle ->
      //从viewModel那里拿题目数据
      val index = bundle.getInt(KEY_INDEX)
      val question = mainViewModel.questions.getOrNull(index)
      question?.let {
        viewModel.setQuestion(it)
      }
    }
    // Each published question fills the wrong-times tip, the title, the question text message and,
    // in wrong-question-book modes, the earlier chat history.
    viewModel.question.observe(this, EventObserver { question ->
      question.wrongTip?.let {
        //提示错误的次数
        setWrongTimesTip(it)
      }
      question.itemFollowUp?.let { followUp ->
        this.followUp = followUp
        //设置视频或者音频
        viewModel.setAudioOrVideoUI(followUp.repeatType, followUp.picUrl)
        //标题音频地址
        titleAudioUrl = followUp.audioUrl

        //有图片或者是视频题时，插入题目文本消息
        if (!followUp.picUrl.isNullOrEmpty() || followUp.repeatType == FollowUpQuestionType.VIDEO.type) {
          // Only questions with a picture or a video get this text message; a plain audio question
          // shows its text in layoutAudioNoImage instead.
          fakeIMAdapter?.insertCommonTextMsg(followUp.enText.orEmpty(), followUp.cnText)
        }
        //标题部分显示
        binding.ivAudioCover.loadUrl(
          followUp.picUrl,
          R.drawable.question_title_image_holder
        )
        binding.layoutAudioNoImage.tvTitleCn.text = followUp.cnText
        binding.layoutAudioNoImage.tvTitleEn.text = followUp.enText
        //用于预评估的文本
        content = followUp.nonOpenAnswer
        //错题本过来的需要显示聊天记录
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
        ) {
          // Wrong-question-book modes insert the stored chat entries at adapter index 0 and then
          // ask the list to scroll to its bottom if needed.
          fakeIMAdapter?.addAll(0, followUp.fakeIMEntities)
          fakeIMAdapter?.scrollAdapterToBottomIfNeeded()
        }
      }
    })
    //底部按钮的状态观察
    viewModel.bottomAudioState.observe(this) {
      // Each state from the view model goes straight into the bar; recodingUI and recordingEndUI
      // are what change it.
      binding.readingBottomBar.updateState(it.state)
    }

    //根据是视频还是音频，决定显示的是什么东西
    viewModel.isVideoType.observe(this) {
      // first tells whether the prompt is a video; the second value is checked for emptiness.
      // Example: audio with a non-empty second shows the cover and controller, audio with an empty
      // one shows only the no-image layout, and video shows only the player.
      binding.player.visibility = if (it.first) View.VISIBLE else View.GONE
      //只有是音频并且地址不为空的时候，才显示控制按钮和封面
      binding.ivAudioController.visibility =
        if (!it.first && !it.second.isNullOrEmpty()) View.VISIBLE else View.GONE
      binding.ivAudioCover.visibility =
        if (!it.first && !it.second.isNullOrEmpty()) View.VISIBLE else View.GONE
      binding.layoutAudioNoImage.root.visibility =
        if (!it.first && it.second.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
    //底部倒计时时间
    viewModel.continueCountdownTimeLeft.observe(this) {
      // -1 means no countdown and hides the button; any other value shows 继续(n). Example: 3, 2, 1
      // show the counter, and 0 shows 继续(0) and calls nextQuestion.
      binding.readingBottomBar.let { readingBottomBar ->
        if (it != -1) {
          readingBottomBar.showRightBtn("继续($it)")
          if (it == 0) {
            //倒计时结束，自动进入下一题
            mainViewModel.nextQuestion()
          }
        } else {
          readingBottomBar.hideRightBtn()
        }
      }
    }
    //只剩一道题目时，错题本进入需要隐藏一些按钮
    mainViewModel.onlyOneQuestionLeft.observe(this, EventObserver {
      // Only wrong-question-book modes react; hiding both buttons leaves no previous/next
      // navigation once a single question remains.
      if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
        mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) {//错题本
        //只有一道题，不显示【下一题】
        binding.tvContinue.visibility = View.GONE
        //只有一道题，不显示【上一题】
        binding.tvCheckExplanation.visibility = View.GONE
      }
    })
  }

  /**
   * Builds the views. fakeIMAdapter is created in initRecyclerView, and every other use of it goes
   * through safe calls, so messages sent while it is null are dropped.
   */
  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    //调整布局
    adjustLayout()
    //聊天界面
    initRecyclerView()
    //底部问题显示
    initBottomAudioView()
    //初始化标题的视频
    initTitleVideoView()
    //初始化标题的音频
    initTitleAudioView()
    //错误次数
    initTitleWrongTimes()
  }

  /**
   * Visibility comes only from the enter entity; the text itself is set by setWrongTimesTip when a
   * question arrives.
   */
  private fun initTitleWrongTimes() {
    binding.tvWrongTimes.visibility =
      if (mainViewModel.enterEntity.isShowTopWrongTimesHint) View.VISIBLE else View.GONE
  }

  private fun initTitleAudioView() {
    binding.ivAudioCover.setOnClickListener {
      audioTitleClick()
    }
    binding.layoutAudioNoImage.ivTitleAudioSmall.setOnClickListener {
      audioTitleClick()
    }
  }

  //音频标题的点击
  private fun audioTitleClick() {
    // A tap during recording does nothing. Otherwise chat-item audio is stopped first, and the tap
    // then toggles title playback according to isTitleAudioPlaying.
    if (isCurrentRecording()) {
      return
    }
    //要把底部的录音播放都停掉
    fakeIMAdapter?.stopAllItemsPlayingAudio()
    if (isTitleAudioPlaying) {
      //停止播放
      TTSAudioPlayer.getFocusPlayer().stop()
    } else {
      //播放mp3
      TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(titleAudioUrl)
      // 观察音频播放状态
      observeTitleAudioStatus()
    }
  }

  /**
   * The player gets a custom controller whose more action stops chat audio, no looping, no network
   * toast, hardware decoding off, and 8dp rounded corners through an outline clip.
   */
  private fun initTitleVideoView() {
    binding.player.let { it ->
      //宽高
      val playerControllerView = SimpleVideoControllerView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        //【更多】事件
        clickMoreEvent = {
          fakeIMAdapter?.stopAllItemsPlayingAudio()
        }
      }
      //播放器样式
      it.setPlayController(playerControllerView)
      it.setLoop(false)
      it.setShowNetToast(false)
      it.setEnableHw(false)
      //圆角
      it.outlineProvider = object : ViewOutlineProvider() {
        // The outline is recomputed from the view's current size, so the corners follow any
        // resize; clipToOutline below applies the clip.
        override fun getOutline(view: View, outline: Outline) {
          outline.setRoundRect(
            0, 0, view.width, view.height,
            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f)
          )
        }
      }
      it.clipToOutline = true
    }
  }

  /**
   * Wrong-question-book modes hide the recording bar and show the previous/next buttons; other
   * modes show the bar and hide both buttons.
   */
  private fun initBottomAudioView() {
    //底部显示的界面
    binding.readingBottomBar.let { readingBottomBar ->
      //如果是错题本进来，就隐藏下面的录音打分，显示下面的两个按钮
      readingBottomBar.visibility =
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
        ) View.GONE
        else View.VISIBLE
      readingBottomBar.clickListener = (object : PlaybackListener {
        override fun onStart() {

        }

        // The bar's stop callback acts as the record button. Each tap re-checks the evaluation
        // prepare result, and dealPrepareRsp then starts or stops recording depending on
        // isRecording.
        override fun onStop() {
          //开始或者结束录音
          checkSTVipValid()
        }

        // Continuing needs a successfully scored recording. The latest score sets hasLastWrong, so
        // 79 counts as wrong and 80 as correct, and a null score counts as 0.
        override fun onFinish() {
          //点击继续
          val pair = fakeIMAdapter?.getLatestSucceededScoreAndPath()
          if (pair?.first == null) {
            ToastHelper.showSafely("录音打分成功后才能继续哦~")
            return
          }
          hasLastWrong = (pair.first?.score ?: 0) < 80
          showBottomDialog()
        }
      })
    }
    //底部显示的【下一题】【上一题】两个按钮
    binding.tvContinue.apply {
      // In wrong-question-book modes this is the visible 下一题 button; elsewhere it is hidden and
      // labelled 继续.
      visibility = if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
        mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) View.VISIBLE
      else View.GONE
      text =
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
        ) "下一题"
        else "继续"

      if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) {
        setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
        setColor(R.color.bg_oral_question_explanation_btn_text_color)
      }
      mediumBold()
      // Wrapped in DebounceClickListener; doContinue both saves an answer and advances, so each
      // run repeats both.
      setOnClickListener(DebounceClickListener(View.OnClickListener {
        doContinue()
      }))
    }
    binding.tvCheckExplanation.apply {
      visibility = if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
        mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) View.VISIBLE
      else View.GONE

      text =
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
        ) "上一题"
        else "查看复习时间"
      if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) {
        setBg(R.drawable.bg_oral_question_wrong_book_next__previous)
      }

      mediumBold()
      // The button has two roles: it goes to the previous question in wrong-question-book modes
      // and opens the result sheet otherwise.
      setOnClickListener(DebounceClickListener(View.OnClickListener {
        if (mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
        ) {//错题本，点击上一题
          mainViewModel.previousQuestion()
        } else {
          showBottomDialog()
        }
      }))
    }
  }

  private fun showBottomDialog() {
    // repeat and the correct flag passed to the sheet are both !hasLastWrong. Review time is shown
    // in every mode except PURE_DO_QUESTION, where it shows only after a wrong score. Example: a
    // score of 90 makes hasLastWrong false, so outside PURE_DO_QUESTION the sheet is built as
    // correct and uses correctReviewTip.
    val repeat = !hasLastWrong

    //1，正确或者有待巩固的单词提示
    val correctTip = viewModel.question.value?.value?.itemFollowUp?.correctTip
    //2，是否要显示复习时间
    val show =
      mainViewModel.enterEntity.enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model || hasLastWrong
    //3，复习时间
    val reviewTip =
      viewModel.question.value?.value?.itemFollowUp?.let { followUp ->
        when {
          // PURE_DO_QUESTION always uses reviewTip; the other modes use reviewTip after a wrong
          // score and correctReviewTip after a correct one.
          mainViewModel.enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model -> {
            followUp.reviewTip
          }

          hasLastWrong -> {
            followUp.reviewTip
          }

          else -> {
            followUp.correctReviewTip
          }
        }
      }
    //弹窗
    val bottomDialog =
      QuestionBottomDialogHelper().buildBottomDialog(
        requireContext(),
        correctTip,
        !hasLastWrong,
        reviewTip,
        repeat,
        show,
      ) {
        // The sheet's callback runs doContinue, the same path as the continue button.
        doContinue()
      }
    bottomDialog.show()
  }

  private fun showContinueBottomUI() {
    binding.readingBottomBar.visibility = View.GONE
    binding.tvContinue.visibility = View.VISIBLE
    if (!hasLastWrong) {
      binding.tvContinue.setMargin(
        left = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f).toInt(),
        right = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98f).toInt()
      )
    }
    binding.tvCheckExplanation.visibility =
      if (hasLastWrong) View.VISIBLE else View.GONE
  }

  /**
   * Collects getAudioPlayEndOrNot in the view lifecycle scope, so collection stops with the view.
   * true means playback ended: isTitleAudioPlaying becomes its negation and the icons are reset.
   * With no view the owner is null and nothing is collected.
   */
  private fun observeTitleAudioStatus() {
    val owner: LifecycleOwner? = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
    audioPlayJob = owner?.lifecycleScope?.launch {
      getAudioPlayEndOrNot().collect {
        isTitleAudioPlaying = !it
        if (it) {
          //播放结束，换成正常的图标
          resetAudioStopUI()
        }
      }
    }
  }

  /**
   * Restores both title audio icons; it runs when playback ends and from stopTitleAudioAndResetUI.
   */
  internal fun resetAudioStopUI() {
    binding.ivAudioController.setDrawable(R.drawable.icon_oral_question_audio_normal)
    //默认图标
    binding.layoutAudioNoImage.ivTitleAudioSmall.setDrawable(R.drawable.icon_follow_up_title_no_image)
  }

  /**
   * reverseLayout together with stackFromEnd keeps items anchored to the bottom like a chat. The
   * adapter gets itemAudioCLickEvent so that tapping a message's audio stops the title first.
   */
  private fun initRecyclerView() {
    binding.rvScore.let { it ->
      val layoutManager =
        LinearLayoutManager(requireContext()).apply {
          reverseLayout = true
          stackFromEnd = true
        }
      it.layoutManager = layoutManager
      val fakeAdapter = FakeIMAdapter().apply {
        setItemAudioClickEvent(itemAudioCLickEvent)
      }

      fakeIMAdapter = fakeAdapter
      it.adapter = fakeIMAdapter
    }
  }

  /**
   * The adapter calls this when an item's audio is tapped. It stops the title video or audio, then
   * returns isRecording so the adapter can tell whether a recording is in progress.
   */
  private val itemAudioCLickEvent = object : IndexedPredicate<FakeIMEntity> { override fun test(entity: FakeIMEntity, position: Int): Boolean {
    //点击了任意一项的播放，title就要停止掉
    stopTitleAndReset()
    //返回当前是否在录音
    return isCurrentRecording()
  } }

  /**
   * Requires prepareSTResult from dealPrepareRsp. A fresh uptime token ties this recording's score
   * card to its later success or failure update, so each callback changes only its own card.
   */
  fun startRecord() {
    if (prepareSTResult == null) {
      ToastHelper.showSafely("评估配置错误")
      return
    }
    isRecording = true
    val token = SystemClock.uptimeMillis()
    scoreCardMsg = FakeIMEntity.createScoreCard(
      null,
      content.orEmpty(),
      token = token
    )
    // An opened question uses an open-evaluation setting built from it; otherwise, or with no
    // question, a sentence setting is built from content.
    val setting = followUp?.takeIf { it.isOpened }?.let {
      QuameRoHelper.createSettingFromRequest(it.toOpenEvalRequest())
    } ?: QuameRoHelper.createSentenceSettingWithPath(content, true)
    LogUtil.debug("prepareSTResult: $prepareSTResult")
    // The prepare response's connect and start signatures are packed into customized_sig as JSON,
    // with the same timestamp used for both.
    prepareSTResult!!.data.apply {
      setting.customized_sig = GsonUtils.toJsonSafe(
        EvalModels.CustomSigBean(
          EvalModels.ConnectInfo(connectSig, timestamp),
          EvalModels.StartInfo(startSig, timestamp, userId),
        )
      )
    }
    // The returned path is kept in audiPath, which showAudioEndUI sends.
    audiPath = SpeechRecorder.getInstance()
      .startRecordingToFileWithoutAutoStop(setting, object :
        SpeechRecorder.OnSpeechRecordListener {
        override fun onStart() {

        }

        // Marks the card with this recording's token as failed.
        override fun onError(error: String?) {
          fakeIMAdapter?.notifyScoreCardMsgFailed(token)
        }

        // A recorder-side stop posts the audio and score card, restores the idle bar, clears
        // isRecording and re-enables the video player.
        override fun onAutoStop() {
          //自动停止录音
          showAudioEndUI()
          viewModel.recordingEndUI()
          isRecording = false
          enabledVideoPlayer(true)
        }

        // Parses the JSON result, and a parsed object without its result field counts as a
        // failure. The card update and the 继续 button run on the main thread in the view lifecycle
        // scope.
        override fun onResult(wav_file_size: Int, result: String?) {
          val evalResult = GsonUtils.fromJson(result, EvalResult::class.java)
          LogUtil.infoChunked("WWW", "$result, 成功 == ${(evalResult?.result != null)}")
          // A result can arrive after the view is gone. viewLifecycleOwner throws without a view,
          // so it is read inside runCatching, and the card and bottom bar updates are dropped when
          // there is no view.
          val owner: LifecycleOwner? = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
          owner?.lifecycleScope?.launch(context = Dispatchers.Main) {
            if (evalResult?.result != null) {
              fakeIMAdapter?.notifyScoreCardMsgSucceeded(token, evalResult)
            } else {
              fakeIMAdapter?.notifyScoreCardMsgFailed(token)
            }
            binding.readingBottomBar.showRightBtn("继续")
          }
        }

        override fun onVolumeChanged(volume: Int) {

        }

        override fun onRecodStateChange(arg0: Int) {

        }

      })
    // When this countdown ends, recording stops and the same end state as onAutoStop is applied,
    // with stopRecord also posting the audio message.
    SpeechRecorder.getInstance().startCountdown(-3, content) {
      //倒计时结束
      stopRecord()
      viewModel.recordingEndUI()
      isRecording = false
      enabledVideoPlayer(true)
    }
  }

  /**
   * Stops the recorder and its timers, then posts the audio and score card; callers reset
   * isRecording and the bar themselves.
   */
  fun stopRecord() {
    // 停止录音
    SpeechRecorder.getInstance().stopRecording()
    // 取消录音倒计时及评估倒计时
    SpeechRecorder.getInstance().cancelTimers()
    showAudioEndUI()
  }

  /**
   * Runs on the main thread in the view lifecycle scope, so nothing is sent without a view. The
   * audio message goes first, followed by the pending score card.
   */
  private fun showAudioEndUI() {
    val owner: LifecycleOwner? = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
    owner?.lifecycleScope?.launch(context = Dispatchers.Main) {
      fakeIMAdapter?.sendAudioMsg(audiPath)
      fakeIMAdapter?.receiveMsgCardMsg(scoreCardMsg)
    }
  }

  /**
   * On tablets the guide view takes the full screen width; onConfigurationChanged calls this again
   * so the width follows rotation.
   */
  fun adjustLayout() {
    if (isTablet()) {
      binding.vGuideView.layoutParams.width = ScreenUtils.getScreenWidth()
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    adjustLayout()
  }

  /**
   * Resets the player when the view is torn down; onDetach resets it again.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    LogUtil.infoChunked("QQQ$this", "onDestroyView")
    binding?.player?.let { player ->
      player.resetPlayer()
    }
  }

  override fun onDetach() {
    super.onDetach()
    binding?.let { it.player.resetPlayer() }
    LogUtil.infoChunked("QQQ$this", "onDetach")
  }

  /**
   * Stops the title video or audio and all chat audio whenever the fragment pauses.
   */
  override fun onPause() {
    super.onPause()
    LogUtil.infoChunked("QQQ$this", "onPause")
    stopTitleAndReset()
    //正在播放的需要停止掉
    fakeIMAdapter?.stopAllItemsPlayingAudio()
  }

  /**
   * Restarts the prompt on every resume unless a recording is in progress: video through
   * playVideo, audio through titleAudioUrl with a new end observer.
   */
  override fun onResume() {
    super.onResume()
    LogUtil.infoChunked("QQQ$this", "onResume")
    // 设置主标题颜色
    mainViewModel.setMainTitleWhite(false)
    //继续播放或者显示视频
    if (viewModel.isVideoType.value?.first == true) {
      //如果正在录音,这里不播放
      if (isRecording) {
        return
      }
      //显示视频
      playVideo(viewModel.getVideoUrl())
    } else {
      //如果正在录音,这里不播放
      if (isRecording) {
        return
      }
      //播放mp3
      titleAudioUrl?.let { url ->
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(url)
        observeTitleAudioStatus()
      }
    }
  }

  private fun isCurrentRecording(): Boolean {
    return isRecording
  }

  private fun setWrongTimesTip(content: String) {
    binding.tvWrongTimes.text = content
  }

  private fun stopVideoAndResetUI() {
    binding.player.doPause()
  }

  //停止播放并重置播放按钮的图标(先判断是视频，还是标题)
  private fun stopTitleAndReset() {
    // Chooses by isVideoType: video is paused, otherwise the title audio is stopped and its
    // observer cancelled. Before isVideoType has a value, the audio branch is taken.
    when {
      viewModel.isVideoType.value?.first == true -> {
        stopVideoAndResetUI()
      }

      else -> {
        stopTitleAudioAndResetUI()
      }
    }
  }

  private fun stopTitleAudioAndResetUI() {
    TTSAudioPlayer.getFocusPlayer().stop()
    audioPlayJob?.cancel()
    isTitleAudioPlaying = false
    resetAudioStopUI()
  }

  /**
   * The first call builds a model with the URL and a local cover and plays it. Later calls reuse
   * the current model, seeking to 0 when getPlayState returns 2 and otherwise playing after a 200
   * ms delay.
   */
  private fun playVideo(videoUrl: String?) {
    val owner: LifecycleOwner? = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
    owner?.lifecycleScope?.launch {
      with(binding.player) {
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        // 换视频
        if (currentModel == null) {
          val videoModel = WordVideoModel()
          videoModel.url = videoUrl
          // 设置封面图片
          videoModel.localCoverResourceId = R.drawable.bg_live_cover
          updateCover(videoModel)
          playWithModel(videoModel)
        } else {
          if (getPlayState() == 2) {
            seekAndPlay(0)
          } else {
            delay(200)
            play()
          }
        }
      }
    }
  }

  /**
   * 保存成功后，如果是最后一道题，进入下一题
   */
  internal fun lastQuestionSaveSuccess() {
    // Success callback of the last question's save. Only here does the last question advance,
    // because outside wrong-question-book modes doContinue does not advance it.
    if (viewModel.question.value?.value?.isLastQuestion == true) {
      mainViewModel.nextQuestion()
    }
  }

  /**
   * Only the last question reports a failed save, because earlier questions have already moved on
   * in doContinue.
   */
  internal fun lastQuestionSaveError() {
    //保存失败
    if (viewModel.question.value?.value?.isLastQuestion == true) {
      ToastHelper.showSafely("保存失败，请重试")
    }
  }

  /**
   * Stops the prompt, saves, then advances. Non-last questions advance at once; the last question
   * advances at once only in wrong-question-book modes and otherwise waits for
   * lastQuestionSaveSuccess.
   */
  private fun doContinue() {
    stopTitleAndReset()
    //需要保存答案
    saveAnswer()
    if (viewModel.question.value?.value?.isLastQuestion != true) {
      mainViewModel.nextQuestion()
    } else {
      //最后一题：非错题本需要等保存成功后再进入下一题
      val enterModel = mainViewModel.enterEntity.enterModel
      if (enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
        enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model
      ) {
        mainViewModel.nextQuestion()
      }
    }
  }

  /**
   * 保存答案
   */
  private fun saveAnswer() {
    // Wrong-question-book modes save nothing. Elsewhere the latest successful score and its path
    // go to fetchAudioUrlAndSaveAnswer with talkNum, and with no successful score nothing is
    // saved.
    val enterModel = mainViewModel.enterEntity.enterModel
    if (!(enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
        enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model)
    ) {
      fakeIMAdapter?.getLatestSucceededScoreAndPath()?.apply {
        if (viewModel.question.value?.value?.isLastQuestion == true) {
          ToastHelper.showSafely("正在保存...")
        }
        mainViewModel.fetchAudioUrlAndSaveAnswer(
          second,
          first, viewModel.question.value?.value,
          viewModel.talkNum,
          {
            lastQuestionSaveSuccess()
          },
          {
            lastQuestionSaveError()
          }
        )
      }
    }
  }

  companion object {
    private const val KEY_INDEX = "KEY_INDEX"

    /**
     * dealPrepareRsp checks these with permissionGranted before starting or stopping a recording;
     * if it returns false, the tap does nothing there.
     */
    private val NECESSARY_PERMISSION = arrayOf(
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /**
     * The index is the position in mainViewModel.questions that initData reads back.
     */
    fun newInstance(index: Int): FragmentFollowUpVideoQuestion {
      return FragmentFollowUpVideoQuestion().apply {
        arguments = Bundle().apply {
          putInt(KEY_INDEX, index)
        }
      }
    }
  }

  /**
   * A requested result arrives on the main thread, and the subscription is bound to this
   * fragment's lifecycle through AutoDisposeUtils.
   */
  private fun checkSTVipValid() {
    //预加载好了就直接用
    val prepareSTResult =
      SpeechRecorder.getInstance().getCachedResponse(26)
    // A cached prepare result is used when one exists; otherwise it is requested. A failed request
    // shows a toast.
    if (prepareSTResult == null) {
      val prepareReq = EvalModels.EvalPreReq(26)
      ApiHolder.getEvaluateApi().prepare(prepareReq)
        .compose(RxSchedulers.ioToMain())
        .`as`(AutoDisposeUtils.bindLifecycle(this))
        .subscribe(
          { dealPrepareRsp(it) },
          { ToastHelper.showSafely("评估准备失败，请重试") },
        )
    } else {
      dealPrepareRsp(prepareSTResult)
    }
  }

  /**
   * A null response is ignored. Any other response is stored in prepareSTResult; when it is not
   * OK, its msg is shown as a toast.
   */
  internal fun dealPrepareRsp(data: ApiResponse<EvalModels.EvalPreRspData>?) {
    val response = data ?: return
    this.prepareSTResult = response
    if (response.isStatusOK) {
      val owner: LifecycleOwner? = runCatching { if (view == null) null else viewLifecycleOwner }.getOrNull()
      owner?.lifecycleScope?.launch {

        // With permission, each tap toggles. During recording it stops and reports
        // beginrepeat_repeatbutton_click; otherwise it stops all other audio, locks the video
        // player and starts recording.
        if (permissionGranted(this@FragmentFollowUpVideoQuestion, NECESSARY_PERMISSION)) {

          if (isCurrentRecording()) {
            viewModel.recordingEndUI()
            //录音中，停止
            stopRecord()
            isRecording = false
            enabledVideoPlayer(true)
            //跟读录音结束
            viewModel.question.value?.value?.let {
              it.statisticsReport("beginrepeat_repeatbutton_click")
            }
          } else {
            viewModel.talk()
            binding.readingBottomBar.hideRightBtn()
            stopTitleAndReset()
            //开始录音的界面
            viewModel.recodingUI()
            fakeIMAdapter?.run {
              stopAllItemsPlayingAudio()
            }
            enabledVideoPlayer(false)

            //开始录音
            startRecord()
          }
        }
      }
    } else {
      ToastHelper.showSafely(response.msg)
    }
  }

  //录音的时候无法操作视频
  private fun enabledVideoPlayer(enabled: Boolean) {
    // Sets the enabled state on the player and, when its controller is a
    // SimpleVideoControllerView, on the controller as well.
    binding.player.apply {
      setEnabled(enabled)
      playerControllerView?.let {
        if (it is SimpleVideoControllerView) {
          it.isEnabled = enabled
        }
      }
    }
  }
}
