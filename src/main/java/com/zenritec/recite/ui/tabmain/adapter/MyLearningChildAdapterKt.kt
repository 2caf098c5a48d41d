/*
 * Turns a tapped LearningType into its action. Most types open a screen and upload a tracking
 * event. The reminder type is handed back to the caller's listener, and settings are opened only
 * after an identity check. The given context is the launch source for every screen.
 */
package com.zenritec.recite.ui.tabmain.adapter

import android.content.Context
import android.content.Intent
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.util.fn.RemindClickListener
import com.zenritec.recite.ui.collect.WordListActivity
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity
import com.zenritec.recite.ui.mine.activity.LearnCalendarActivity
import com.zenritec.recite.ui.mine.activity.MyDubShowActivity
import com.zenritec.recite.ui.teaching.IdentityIntercept
import app.action.ActivityStarter as ActionActivityLauncher

/**
 * remindListener defaults to null, in which case tapping REMIND_LEARNING has no effect.
 */
fun LearningType.handle(context: Context, remindListener: RemindClickListener<LearningType>? = null) {
    when (this) {
        LearningType.RECORD -> {
            ActivityLauncher.openMyUGCList(context)
            TrackingHelper.uploadEvent3("personalPage_myshare_click")
        }
        // Here the event is uploaded before the word list opens, while RECORD, VOICE_WORK and
        // ART_PINYIN open their screen first.
        LearningType.NOTEBOOK -> {
            TrackingHelper.uploadEvent3("personalPage_mynotebook_click")
            WordListActivity.start(context)
        }
        LearningType.VOICE_WORK -> {
            context.startActivity(Intent(context, MyDubShowActivity::class.java))
            TrackingHelper.uploadEvent3("pesonal_myDubbing_click")
        }
        LearningType.ART_PINYIN -> {
            ActivityLauncher.openPaintingGallery(context)
            TrackingHelper.uploadEvent3("my_puzzle_click")

        }
        // LEARNING_HISTORY and VOCABULARY upload no tracking event in this function.
        LearningType.LEARNING_HISTORY -> {
            ActionActivityLauncher.startActivity(
                context, LearnCalendarActivity::class.java, context
            )

        }
        LearningType.VOCABULARY -> {
            ActivityLauncher.openLifeWord(context, "from_personal")
        }
        LearningType.REMIND_LEARNING -> {
            remindListener?.onClick(LearningType.REMIND_LEARNING)
        }
        LearningType.SETTINGS -> {

            // When the interceptor returns true, the early return leaves the function without
            // opening the settings screen.
            if (IdentityIntercept.interceptIfNeeded(context)) {
               return
            }
            ActivityLauncher.openGlobalSettingTag(context, GlobalSettingActivity.TAG_LEARN)
        }
        else -> {}
    }
}
