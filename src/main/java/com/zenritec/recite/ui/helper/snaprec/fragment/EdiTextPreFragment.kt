/*
 * Shows the text lines held in an activity-scoped SharedViewModel as a numbered list that can be
 * reordered by dragging and pruned by deleting, then uploads the joined text as a .txt file. The
 * adapter is built directly on sharedViewModel.textLines, so removing a row removes it from the
 * shared list itself. After each change, freshBtnStatus must run again to keep the submit button
 * matched to whether any lines remain. Submitting writes the text to a cache file, posts it as
 * multipart form data, and finishes the activity when the response code is 0.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiHolder
import app.recite.model.FileMd5Info
import app.upload.ProgressRequestBody
import app.analytics.TrackingHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel

import com.zenritec.recite.databinding.EditTxtPreBinding
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import com.torlalin.enviornment.utils.ScreenUtils2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.zenritec.recite.base.rx.RxSchedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EdiTextPreFragment : BaseVMFragment<EditTxtPreBinding, EmptyViewModel>() {

    /**
     * Taken from the activity's ViewModelProvider in initView, so other fragments of that activity
     * share it; it must be set before any EditPreAdapter is built, because the adapter's
     * constructor reads its textLines and an unset lateinit throws.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Holds the upload subscription so onDestroy can dispose it; each submit replaces the previous
     * value.
     */
    private var disposable: Disposable? = null

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): EditTxtPreBinding {
        return EditTxtPreBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 获取 共享数据
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        binding.rvEdit.layoutManager = LinearLayoutManager(requireContext())
        var adapter = EditPreAdapter()
        val view = LinearLayout(requireContext())
        // The empty footer adds 107 dp of blank space after the last text line.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(107f))
        adapter.addFooterView(view)
        binding.rvEdit.adapter = adapter

        enableDrag(adapter)
        // adapter.data excludes the footer, so size - 1 is the last text line; the list only opens
        // scrolled there when firstBatch is false.
        if (!sharedViewModel.firstBatch) {
            binding.rvEdit.scrollToPosition(adapter.data.size - 1)
        }

        binding.tvEdit.setOnClickListener {
            sharedViewModel.postIdle()
            TrackingHelper.trackEvent("resultpage_edit_click")
        }
        binding.tvAddtxt.setOnClickListener {
            sharedViewModel.postFailed()
            TrackingHelper.trackEvent("resultpage_continue_click")
        }
        binding.btnSubmit.setOnClickListener {
            TrackingHelper.trackEvent("resultpage_submit_click")
            submitFile()
        }
        binding.topLeftImage.setOnClickListener {
            TrackingHelper.trackEvent("resultpage_return_click")
            onFragmentBackPressed()
        }
        freshBtnStatus()
        TrackingHelper.trackEvent("resultpage_show")
        adjustLayout()
    }

    inner class EditPreAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.edit_txt_pre_item, sharedViewModel.textLines),
        DraggableModule {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_content, item)
            holder.getViewOrNull<ImageView>(R.id.img_del)?.setOnClickListener {
                showDeleteConfirm(this@EdiTextPreFragment, holder, this@EditPreAdapter, it)
            }
            // Labels are 1-based and zero-padded below 10: position 4 shows "05" and position 98
            // shows "99" in tv_num, while position 99 shows "100" in tv_num99. Both views get the
            // same text; only their visibility differs.
            holder.setVisible(R.id.tv_num, holder.adapterPosition + 1 < 100)
            holder.setVisible(R.id.tv_num99, holder.adapterPosition + 1 >= 100)
            val num = holder.adapterPosition + 1
            val zero = if (num < 10) "0" else ""
            holder.setText(R.id.tv_num, "$zero${num}")
            holder.setText(R.id.tv_num99, "$zero${num}")
        }

        private fun showDeleteConfirm(
            fragment: EdiTextPreFragment,
            holder: BaseViewHolder,
            adapter: EditPreAdapter,
            it: View?
        ) {
            // Nothing is removed unless the user picks the positive button.
            SelectDialog.Builder().setContent("是否删除这个句子？")
                .setPositiveText("确定").setNegativeText("取消")
                .setOnPositive {
                    deleteSentence(fragment, holder, adapter)
                }.create().also {
                    it.show(fragment.parentFragmentManager)
                }
        }

        private fun deleteSentence(
            fragment: EdiTextPreFragment,
            holder: BaseViewHolder,
            adapter: EditPreAdapter
        ) {
            val sharedViewModel = fragment.sharedViewModel
            // textLines is the adapter's own data list, so this removal is both the model change
            // and the adapter change. freshBtnStatus then disables submit if the last line is
            // gone, and notifyDataSetChanged rebinds every row so the numbers after the removed
            // one shift down.
            sharedViewModel.textLines.removeAt(holder.adapterPosition)
            TrackingHelper.trackEvent("resultpage_delete_click")
            fragment.freshBtnStatus()
            adapter.notifyDataSetChanged()
        }

        /**
         * Supplies the module that enableDrag configures; the lambda passed here returns true for
         * every pair of arguments.
         */
        override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
            return ItemDragHelperCallback(
                baseQuickAdapter,
                { _, _ -> true }) {

            }
        }
    }

    private fun adjustLayout() {
        // Tablets get equal left and right padding; phones are reset to zero, which matters when
        // this is called again after a configuration change.
        if (ScreenUtil.isPadDevice()) {
            binding.editTxtContentWrapper.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0)
        } else {
            binding.editTxtContentWrapper.setPadding(0, 0, 0, 0)
        }
    }

    private fun freshBtnStatus() {
        // Submit is enabled only while at least one line exists.
        if (sharedViewModel.textLines == null || sharedViewModel.textLines.isEmpty()) {
            binding.btnSubmit.setTextColor(ResourceUtils.getColor(R.color.color_4dffffff))
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setUnselectedStyle()
        } else {
            binding.btnSubmit.setTextColor(ResourceUtils.getColor(R.color.white))
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.setSelectedStyle()
        }
    }

    private fun submitFile() {
        // Lines are joined with newlines; blank text returns silently, and the 50,000 character
        // limit is counted after trimming.
        var content = sharedViewModel.textLines.joinToString("\n")
        if (content.trim().isEmpty()) return
        if (content.trim().length > 50_000) {
            ToastHelper.showSafely("上传失败，文件字符数过多")
            return
        }

        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError()
            return
        }

        disposable = Observable.fromCallable {
            val file = CacheFileUtils.createDatedCacheFile("txt")
            CacheFileUtils.writeStringToFile(file, content)
        }
            .switchMap { file ->
                if (file.exists()) {
                    // The upload name is the first 44 characters with every whitespace run,
                    // including joining newlines, collapsed to one space: "Hello\nworld" becomes
                    // "Hello world.txt".
                    val rawFileName = content.take(44).replace("\\s+".toRegex(), " ")
                    val suffix = ".txt"
                    // 计算文件 MD5
                    val fileMd5 = try {
                        CacheFileUtils.getFileMd5(file.path)
                    } catch (e: Exception) {
                        ""
                    }
                    // 构建 Multipart 请求
                    val requestFile =
                        file.asRequestBody(MultipartBody.FORM)

                    // The form carries type "2", the hash, the name derived from the text, and the
                    // file part under the cache file's own name.
                    val body = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type", "2")
                        .addFormDataPart("file_md5", fileMd5)
                        .addFormDataPart("filename", rawFileName + suffix)
                        .addFormDataPart(
                            "file",
                            file.name, // 使用实际文件名
                            ProgressRequestBody<FileMd5Info>(requestFile, null)
                        )
                        .build()

                    // 网络请求
                    ApiHolder.getUploadApi().uploadFile(body)
                } else {
                    null
                }
            }
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { hiddenLoadingDialog() } // 请求结束时调用
            .subscribe({ response ->
                when (response.code) {
                    0 -> requireActivity().finish()
                    220 -> {
                        TrackingHelper.uploadEvent3("read_machine_add_material_20_toast_show")
                        ToastHelper.showNearTopText(activity, response.msg)
                    }
                    else -> ToastHelper.showSafely("网络异常，请稍后重试")
                }
            }, {
                ToastHelper.showSafely("网络异常，请稍后重试")
            })
    }

    // 横竖屏布局改变
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()

        // A fresh adapter is bound to the same shared list, with the same footer and drag setup as
        // initView, so no lines are lost.
        val adapter = EditPreAdapter()
        val view = LinearLayout(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(107f))
        adapter.addFooterView(view)
        binding.rvEdit.adapter = adapter
        enableDrag(adapter)
    }

    private fun enableDrag(adapter: EditPreAdapter) {
        val draggableModule = adapter.draggableModule
        draggableModule.isDragEnabled = true
        draggableModule.isSwipeEnabled = true
        // Dragging is limited to vertical moves, matching the vertical LinearLayoutManager.
        draggableModule.itemTouchHelperCallback.setDragMoveFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        )

        // After a drag, a full rebind makes the number labels follow the new order.
        draggableModule.setOnItemDragListener(DragScaleListener(1.1f, 0.5f) {
            adapter.notifyDataSetChanged()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call handling covers the case where nothing was ever submitted; an already disposed
        // subscription is left alone.
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
        }
    }

    /**
     * Back always asks for confirmation and returns true, so the event is consumed; only the
     * positive button finishes the activity.
     */
    override fun onFragmentBackPressed(): Boolean {
            SelectDialog.Builder().setContent("您有内容未提交，确认返回？")
                .setPositiveText("确定").setNegativeText("取消")
                .setOnPositive {
                    activity?.finish()
                }.create().also {
                    it.show(parentFragmentManager)
                }
        return true
    }
}
