/*
 * Drives a non-cancellable progress dialog shown while words are added. buildAddingWordsDialog
 * creates the dialog and stores it in the dialog field that every other method reads, so it must
 * be called first; until then those methods do nothing. Callers either push real values through
 * updateProgress or let fakeProgress animate the bar to 100, after which the dialog is dismissed
 * and reset. dismissDelayed posts a dismissal on the dialog's root view.
 */
package com.zenritec.recite.ui.learn.plan.words.adding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import com.zenritec.recite.course.common.DialogBindingNoUI
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.DialogAddingWordsProgressBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


class DialogAddingWordsHelper :ScopedCoroutineOwner{
    var dialog:DialogBindingNoUI<DialogAddingWordsProgressBinding>?=null
    /**
     * Clears the bar and the percentage text so that a reused dialog starts again from zero.
     */
    private fun reset(){
        dialog?.binding?.run {
            progressbar.progress = 0
            tvPercent.text = ""
        }
    }

    fun buildAddingWordsDialog(context:Context): DialogBindingNoUI<DialogAddingWordsProgressBinding> {
        DialogBindingNoUI(context, leftMargin = 72f, DialogAddingWordsProgressBinding::inflate) {
            _,_-> }.also {
                this.dialog = it
            it.setCancelable(false)
            return it
        }
    }

    /**
     * Runs only when the dialog is showing and the bar is below 100. The bar then animates from
     * its current value to 100 over time milliseconds. For example, starting at 40 with the
     * default of 1000 ms, the remaining 60 points fill in one second.
     */
    fun fakeProgress(time:Long = 1000){
        dialog?.run {
            if (isShowing){
                binding?.progressbar?.run {
                    if (progress<100){
                        // Animates the progress property through its setter. Each frame copies the
                        // animated value into the percentage text.
                        ObjectAnimator.ofInt(this, "progress", 100).apply {
                            duration = time
                            interpolator = AccelerateDecelerateInterpolator()
                            addUpdateListener {
                                this@DialogAddingWordsHelper.dialog?.binding?.tvPercent?.apply {
                                    text = "${(it.animatedValue as Int)}%"
                                }
                            }
                            addListener(object :AnimatorListenerAdapter2(){
                                override fun onAnimationEnd(animation: Animator) {
                                   // Runs on the owner's scope on the main thread. The first 50 ms
                                   // pause leaves 100% on screen briefly before dismissal, and
                                   // reset waits another 50 ms until after the dismissal.
                                   launch(Dispatchers.Main) {
                                       delay(50)
                                       this@DialogAddingWordsHelper.dialog?.dismiss()
                                       delay(50)
                                       reset()
                                   }
                                }
                            })
                            start()
                        }
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateProgress(progress:Int){
        dialog?.binding?.run {
            progressbar.progress = progress
            tvPercent.text = "$progress%"
        }
    }

    /**
     * Posting on the root view runs the dismissal on the UI thread after time milliseconds. The
     * dialog field is read when the post runs, not when it is scheduled.
     */
    fun dismissDelayed(time:Long = 1000L){
        dialog?.binding?.root?.postDelayed({
            dialog?.dismiss()
        },time)
    }
}
