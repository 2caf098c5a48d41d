/*
 * Shows the home plan area: a Fresco background image with the plan card on top, both driven by
 * one updateUI call. For belong_type 3 plans, and otherwise for new users, the background is a
 * bundled drawable. Every other case loads a remote URL from LearnResourceManager, falls back to
 * its default image on failure, and reports the URL once the image is set. The card is updated on
 * every call, whatever the background branch.
 */
package com.zenritec.recite.ui.tabmain.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutPlanContainerBinding
import com.zenritec.recite.db.learn.plan.Plan
import com.zenritec.recite.defaultresouce.LearnResourceManager

/**
 * 首页学习计划容器，包含背景图和计划卡片
 */
class PlanContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutPlanContainerBinding;

    init {
        binding = LayoutPlanContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * totalSize 用户共有几个计划
     */
    fun updateUI(
        plan: Plan?,
        empty: Boolean,
        isNewUser: Boolean,
        totalSize: Int
    ) {
        //加载计划背景图
        binding.bgPlan.setFitNightMode(true)
        // The belong_type 3 check comes before isNewUser, so such a plan keeps the default image
        // even for a new user.
        if (plan != null && plan.belong_type == 3) {
            var uri: Uri = Uri.parse("res:///" + R.drawable.img_tab_main_default_nor);
            binding.bgPlan.setImageURI(uri)
        } else if (isNewUser) {
            var uri: Uri = Uri.parse("res:///" + R.drawable.img_tab_main_sele_nor);
            binding.bgPlan.setImageURI(uri)
        } else {
            val str: String = LearnResourceManager.getInstance().getPlanBackgroundUrl();
            val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder().setUri(str)
                .setControllerListener(
                    object : BaseControllerListener<ImageInfo>() {
                        override fun onFailure(id: String, throwable: Throwable?) {
                            super.onFailure(id, throwable)
                            //加载失败时使用默认背景图
                            binding.bgPlan.setImageURI(LearnResourceManager.getInstance().getDefaultPlanBackground())
                        }

                        override fun onFinalImageSet(
                            id: String,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            super.onFinalImageSet(id, imageInfo, animatable)
                            // Reports the exact URL that was requested once the final image is
                            // set.
                            LearnResourceManager.getInstance().onPlanBackgroundLoaded(str)
                        }
                    }
                ).build()
            // Assigning the controller starts the asynchronous load, so the card below updates
            // without waiting for it.
            binding.bgPlan.controller = controller
        }
        binding.planCard.updateUI(plan, empty, isNewUser, totalSize)
    }
}
