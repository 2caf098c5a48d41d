/*
 * Runs the feedback form: the user picks a question type in the first flexbox list, which fills
 * the second list with content types, and each pick reveals the text, word and image areas. The
 * submit button is enabled while the trimmed text is non-empty or at least one image is attached,
 * and it is re-checked on text edits, image adds and deletes. On submit, a parameter map and an
 * upload list go to FeedBackVM, and its loading, result and error LiveData drive the dialogs.
 * Images arrive by a path of their own: the storage permission is requested, MediaPickerActivity
 * opens, and a MediaSelectedEvent tagged "feed_back" comes back over the event bus.
 */
package com.zenritec.recite.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import app.learn.model.UploadItem
import app.question.PlanWord
import app.analytics.TrackingHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.ActivityFeedBackBinding
import com.zenritec.recite.ui.mine.adapter.ContentFeedbackAdapter
import com.zenritec.recite.ui.mine.adapter.FeedbackUploadImageAdapter
import com.zenritec.recite.ui.mine.vm.FeedBackSource
import com.zenritec.recite.ui.mine.vm.FeedBackVM
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import events.MediaSelectedEvent
import permission2.PermissionHelper
import throttle.ClickThrottle

class FeedBackActivity : BaseVMActivity<ActivityFeedBackBinding, FeedBackVM>(),FeedbackUploadImageAdapter.OnImageOperateListener,PermissionHelper.PermissionListener {

    /**
     * Filled from feedBackType; the first of its selectedIds decides which content types
     * contentFeedbackAdapter loads.
     */
    lateinit var qustionTypeAdapter: ContentFeedbackAdapter
    lateinit var contentFeedbackAdapter: ContentFeedbackAdapter
    lateinit var imageAdapter: FeedbackUploadImageAdapter

    /**
     * Read from the "feed_back_source" extra, with 1 as the default; tracePoint maps 1, 2 and 3 to
     * tracking sources, and 3 drops the word book fields on submit.
     */
    @FeedBackSource
    var feedBackType: Int = 1

    private var feedBackWord: PlanWord? = null

    private fun getFlexboxItemDecoration(): FlexboxItemDecoration {
        var decoration = FlexboxItemDecoration(this)
        decoration.setDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.flexbox_item_decoration
            )
        )
        return decoration
    }

    /**
     * Sets the enabled flag and the visual style together so they always agree.
     */
    private fun setBtnEnabled(enabled: Boolean) {
        binding.tvSubmit.isEnabled = enabled
        if (enabled) {
            binding.tvSubmit.setSelectedStyle()
        } else {
            binding.tvSubmit.setUnselectedStyle()
        }
    }

    /**
     * 展示问题内容及编辑区域
     */
    private fun showBottomContent() {
        // The title, second list and edit area are revealed on the first selection only; later
        // calls skip this block.
        if (binding.tvQuestionContentTitle.visibility != View.VISIBLE) {
            binding.tvQuestionContentTitle.visibility = View.VISIBLE
            binding.rv2.visibility = View.VISIBLE
            binding.llEditContainer.visibility = View.VISIBLE
        }
        // With no content type selected, or with the first id being 1200, 2300 or 3300, control
        // falls through and the word area is hidden; for example [1200] hides it, while any other
        // first id returns early with it shown.
        if (!CollectionUtils.isEmpty(contentFeedbackAdapter.selectedIds)) {
            val selectedIds: List<Int> = contentFeedbackAdapter.selectedIds
            // 选中的内容类型不是 1200、2300、3300 时展示单词区域
            if (1200 != selectedIds[0]
                && 2300 != selectedIds[0]
                && 3300 != selectedIds[0]
            ) {
                binding.wordContainer.visibility = View.VISIBLE
                binding.vSplitLine.visibility = View.VISIBLE
                return
            }
        }
        binding.wordContainer.visibility = View.GONE
        binding.vSplitLine.visibility = View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivityFeedBackBinding {
        // Calls the binding class's static inflate method by reflection, passing the activity's
        // own layoutInflater, so the inflater and container parameters are not used.
        return ActivityFeedBackBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedBackBinding
    }

    override fun createViewModel(): FeedBackVM {
        return FeedBackVM()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLayoutTypeNormal()
        feedBackType = intent.getIntExtra("feed_back_source", 1)
        val temp = intent.getSerializableExtra("feed_back_word")
        // A null check passes `is PlanWord?`, so a missing extra or one of another type both leave
        // feedBackWord null.
        feedBackWord = if (temp is PlanWord?) temp else null
        tracePoint(feedBackType)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH)
        binding.rv1.setLayoutManager(flexboxLayoutManager)
        qustionTypeAdapter = ContentFeedbackAdapter()
        qustionTypeAdapter.loadScopes(feedBackType)
        binding.rv1.setAdapter(qustionTypeAdapter)

        val flexboxLayoutManager2 = FlexboxLayoutManager(this)
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START)
        binding.rv2.setLayoutManager(flexboxLayoutManager2)
        contentFeedbackAdapter = ContentFeedbackAdapter()
        // If loadScopes already selected a question type, its content types load now; otherwise
        // the second list stays empty until the first click.
        if (!CollectionUtils.isEmpty(qustionTypeAdapter.selectedIds)) {
            contentFeedbackAdapter.loadSubScopes(qustionTypeAdapter.selectedIds[0] as Int)
        }
        binding.rv2.setAdapter(contentFeedbackAdapter)
        // Each click reloads the content types from selectedIds[0], so this relies on
        // selectPosition leaving at least one id selected.
        qustionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            qustionTypeAdapter.selectPosition(position)
            contentFeedbackAdapter.loadSubScopes(qustionTypeAdapter.selectedIds[0] as Int)
            showBottomContent()
        }
        contentFeedbackAdapter.setOnItemClickListener { adapter, view, position ->
            contentFeedbackAdapter.selectPosition(position)
            showBottomContent()
        }
        feedBackWord?.let {
            binding.tvWord.text = it.word
        }
        val gridLayoutManager = GridLayoutManager(this, 5)
        binding.rv3.setLayoutManager(gridLayoutManager)
        imageAdapter = FeedbackUploadImageAdapter(this, this)
        binding.rv3.setAdapter(imageAdapter)

        binding.editFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // While images are attached, text changes never touch the button, because images alone
            // keep it enabled. The counter uses the untrimmed length, so "abc " shows "4/500".
            override fun afterTextChanged(s: Editable?) {
                if (CollectionUtils.isEmpty(imageAdapter.data)) {
                    val str = binding.editFeedbackContent.getText().toString().trim()
                    setBtnEnabled(!TextUtils.isEmpty(str))
                }
                binding.tvTextCount.setText(binding.editFeedbackContent.getText().toString().length.toString() + "/500")
            }
        })
        // Starts disabled until text or an image is added.
        setBtnEnabled(false)
        binding.tvSubmit.setOnClickListener {
            val params = mutableMapOf<String, Any>()
            // Word fields are sent only when a word was passed in; for source type 3, only the
            // word itself is sent.
            feedBackWord?.let {
                params["word"] = it.word
                if (feedBackType != 3) {
                    params["wordBookId"] = it.belong_id
                    params["belongType"] = it.belong_type
                }
            }
            params["sourceTypeCode"] = feedBackType
            params["questionTypeCode"] = qustionTypeAdapter.selectedIds[0]
            params["contentTypeCode"] = contentFeedbackAdapter.selectedIds[0]
            params["content"] = binding.editFeedbackContent.text.toString()
            // True only when the stored learnMode is 1.
            params["liveVideoStatus"] =
                ReciteSettings.getInstance().learnMode == 1

            val uploadImageList = mutableListOf<UploadItem>()
            uploadImageList.addAll(imageAdapter.data)
            // With no images attached, a single empty UploadItem is added, so the view model
            // always receives at least one item.
            if (CollectionUtils.isEmpty(imageAdapter.data)) {
                uploadImageList.add(UploadItem())
            }
            viewModel.uploadMyFeedBack(uploadImageList, params)
        }
        // Only true opens the loading dialog; it is closed by the uploadData or errorData
        // observers.
        viewModel.showLoading.observe(this) {
            if (true == it) {
                showLoadingDialog()
            }
        }
        // A null value is ignored. True shows the tip dialog, which closes the screen; false hides
        // the loader and shows a retry toast.
        viewModel.uploadData.observe(this) {
            it?.let {
                hiddenLoadingDialog()
                if (it) {
                    showTip()
                } else {
                    ToastHelper.showNetworkErrorRetry()
                }
            }
        }
        viewModel.errorData.observe(this) {
            it?.let {
                hiddenLoadingDialog()
                ToastHelper.showNetworkErrorRetry()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 展示小贴士弹框
     */
    private fun showTip() {
        // The dialog cannot be cancelled, so its single button, which finishes the activity, is
        // the only way out of it.
        SelectDialog.Builder()
            .setCancelable(false)
            .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85f))
            .setContent("小万已经收到您的建议并会及时回复，届时会通过\"消息\"给您反馈")
            .setTitle("小贴士")
            .setWithSingleBtn(true)
            .setOnPositive {
                finish()
            }
            .setCenterText("知道了")
            .create()
            .show(supportFragmentManager)
    }

    override fun onAdd() {
        // Drops taps that come within the throttle interval, so several permission requests are
        // not started.
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        // The listener is registered before the request so that onGranted receives the result.
        getAiEnglishPermission().setListener(this)
        getAiEnglishPermission().requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 接收选中的图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseImage(mediaSelectedEvent: MediaSelectedEvent?) {
        if (mediaSelectedEvent == null) {
            return
        }
        // Events with an empty URI path are dropped. Only events tagged "feed_back", the tag
        // onGranted hands to the picker, are added, so media picked for other screens is ignored.
        val uri = Uri.parse(mediaSelectedEvent.media.url)
        if (TextUtils.isEmpty(uri.path)) {
            return
        }
        if ("feed_back" == mediaSelectedEvent.from) {
            val item = UploadItem()
            item.originPath = uri.path
            imageAdapter.addItem(item)
            // An attached image enables the button even when the text is empty.
            setBtnEnabled(true)
        }
    }

    override fun onDel(position: Int) {
        // Positions outside the list are ignored. After removal, notifyItemRangeChanged rebinds
        // the later items so their stored positions shift down; for example, deleting 1 of 4
        // refreshes items 1 and 2.
        if (imageAdapter.data.size > position) {
            imageAdapter.data.removeAt(position)
            imageAdapter.notifyItemRemoved(position)
            imageAdapter.notifyItemRangeChanged(position, imageAdapter.data.size - position)
        }
        // The button is disabled only when no images remain and the trimmed text is empty.
        if (CollectionUtils.isEmpty(imageAdapter.data) && TextUtils.isEmpty(
                binding.editFeedbackContent.getText().toString().trim()
            )
        ) {
            setBtnEnabled(false)
        }
    }

    override fun onReview(position: Int) {

    }


    override fun onGranted(permissions: MutableList<String>?) {
        // The picker opens only if the granted list includes READ_EXTERNAL_STORAGE; an empty or
        // null list does nothing.
        if (!CollectionUtils.isEmpty(permissions) && CollectionUtils.anyMatch(
                permissions
            ) {
                TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, it)
            }) {
            val mediapickerIntent =
                Intent(this@FeedBackActivity, MediaPickerActivity::class.java)
            // This tag is what onChooseImage checks before accepting the picked media.
            mediapickerIntent.putExtra(MediaPickerActivity.fromKey, "feed_back")
            startActivity(mediapickerIntent)
        }
    }


    override fun onDenied() {

    }

    override fun onCancel() {

    }

    /**
     * 埋点
     */
    private fun tracePoint(@FeedBackSource type: Int) {
        // Types other than 1, 2 and 3 are tracked with an empty source string.
        var trackSource = ""
        when (type) {
            1 -> {
                trackSource = "answer"
            }
            2 -> {
                trackSource = "shorthand"
            }
            3 -> {
                trackSource = "dictionary"
            }
        }

        TrackingHelper.trackEvent("feedback_report_click", "from", trackSource)
    }
}
