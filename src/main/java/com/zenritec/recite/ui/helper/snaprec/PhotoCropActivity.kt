/*
 * Hosts the photo-to-text steps in one container and swaps fragments as SharedViewModel emits
 * PhotoAction states. Fragments such as CropFragment post actions to the activity-scoped
 * SharedViewModel. The observer in initData maps each action to the next fragment, starting from
 * TakePhotoFragment. The "from" extra is passed into the scan step and decides how EditPre ends:
 * for add_word callers the activity finishes with the scan result file path; otherwise it shows
 * the edit preview.
 */
package com.zenritec.recite.ui.helper.snaprec

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.ActivityPhotoCropBinding
import com.zenritec.recite.ui.helper.snaprec.fragment.CropFragment
import com.zenritec.recite.ui.helper.snaprec.fragment.EdiTextPreFragment
import com.zenritec.recite.ui.helper.snaprec.fragment.EditTextFragment4rec
import com.zenritec.recite.ui.helper.snaprec.fragment.PhotoAction
import com.zenritec.recite.ui.helper.snaprec.fragment.PhotoResultFragment
import com.zenritec.recite.ui.helper.snaprec.fragment.ScanPhotoFragment
import com.zenritec.recite.ui.helper.snaprec.fragment.SharedViewModel
import com.zenritec.recite.ui.helper.snaprec.fragment.TakePhotoFragment
import com.torlalin.enviornment.utils.LogUtil

class PhotoCropActivity : BaseVMActivity<ActivityPhotoCropBinding, PhotoCropViewModel>() {
    companion object {
        /**
         * Intent extra key. When its value equals FROM_ADD_WORD, the EditPre step returns a result
         * instead of opening the editor.
         */
        public const val EXTRA_FROM: String = "from"
        public const val FROM_ADD_WORD: String = "add_word"
    }
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection with the activity's
     * own layoutInflater, so the inflater and container parameters go unused.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityPhotoCropBinding {
        return ActivityPhotoCropBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPhotoCropBinding
    }

    override fun createViewModel(): PhotoCropViewModel {
        return PhotoCropViewModel()
    }

    override fun initData() {
        super.initData()
        var from = intent.getStringExtra(EXTRA_FROM)
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // Observes with the activity as owner, so transitions pause while it is stopped. The
        // observer is registered before the first fragment is shown.
        sharedViewModel.getStateLiveData().observe(this) {
            LogUtil.debug("step: ${it}")
            if(it is PhotoAction.Cancel){
                replaceFragment(TakePhotoFragment())
            }else if(it is PhotoAction.PhotoResult){
                replaceFragment(PhotoResultFragment.newInstance(it.uri))
            }else if(it is PhotoAction.Crop){
                replaceFragment(CropFragment.newInstance(it.uri))
            }else if(it is PhotoAction.Scan){
                replaceFragment(ScanPhotoFragment.newInstance(it.uri, from))
            }else if(it is PhotoAction.Idle){
                replaceFragment(EditTextFragment4rec())
            }else if(it is PhotoAction.EditPre){
                // The caller receives RESULT_OK with the scan result path under
                // "result_file_path", and no further fragment is shown.
                if(FROM_ADD_WORD == from){
                    val intent = Intent()
                    intent.putExtra("result_file_path",it.scanResultFilePath)
                    setResult(RESULT_OK,intent)
                    finish()
                }else{
                    replaceFragment(EdiTextPreFragment())
                }
            }
        }
        replaceFragment(TakePhotoFragment())
    }

    /**
     * Every replacement is pushed on the back stack, so Back returns to the previous step rather
     * than leaving the activity at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment) // R.id.container是你用来装载Fragment的容器
            .addToBackStack(null)
            .commit()
    }
    private fun replaceFragmentNotAddStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment) // R.id.container是你用来装载Fragment的容器
            .commit()
    }


    override fun onBackPressed() {
      super.onBackPressed()
    }
    override fun fullScreen(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug("onDestroy")
    }
}
