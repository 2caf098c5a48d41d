/*
 * Shows one mnemonic entry as a square card, chosen by the item's type code: picture (10),
 * example-video cover (14), scene-video cover (15), inspiration or write-note prompt (11), or
 * nebula cover (17). bindItem first hides the note prompt, image and tag. Each type branch then
 * shows only what it fills, so a reused view does not keep content from an earlier bind. Images
 * load through Fresco, either by URI or through a controller. Every click reports this view and
 * the item bound with it.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenritec.recite.R;
import app.recite.model.Inspiration;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import app.model2.WordLearnData;
import app.model2.ExampleSentence2;
import app.model2.WordEntranceInfo;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;

/**
 * describe:展示记忆口诀的正方形view，类型分为
 * 1.图片
 * 2.例句视频
 * 3.情景视频
 * 4.灵感（无内容时展示写笔记）
 * 5.星云
 */
public class MnemonicSquareItem extends ConstraintLayout {

    /**
     * Prompt shown only for an inspiration item whose info is null.
     */
    @BindView(R.id.tv_write_note)
    TextView mTvWriteNote;
    /**
     * Cover or picture. It is used as a Fresco drawee here, through getHierarchy and
     * setController.
     */
    @BindView(R.id.iv)
    CornerImageView mImg;
    /**
     * Label naming the card type, with a left icon set per type.
     */
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    /**
     * Set on each bind. The click lambda uses the listener captured at bind time, not this field.
     */
    private MnemonicRecyclerAdapter2.OnItemClickListener listener;

    public MnemonicSquareItem(Context context) {
        super(context);
    }

    public MnemonicSquareItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MnemonicSquareItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * A width or height of 0 or less gives null resize options, so the image decodes at its full
     * size. Both callers here pass 0, 0 and only non-empty URLs. Passing the view's current
     * controller as the old one lets Fresco reuse it for the new request.
     */
    public static void loadResizedImage(SimpleDraweeView view, String url, int width, int height) {
        ResizeOptions resizeOptions = width > 0 && height > 0 ? new ResizeOptions(width, height) : null; // 设置宽度和高度

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(resizeOptions) // 设置调整大小选项
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();

        view.setController(controller);
    }

    public void bindItem(MnemonicItem mnemonicItem, MnemonicRecyclerAdapter2.OnItemClickListener listener) {
        this.listener = listener;
        // Each bind replaces the click handler with one that captures this call's item and
        // listener. A null listener makes clicks do nothing.
        this.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(this, mnemonicItem);
                    }
                }
        );
        // Reset first, so an unknown type leaves the card blank. For types 10, 14 and 17, an info
        // of an unexpected class also leaves it blank.
        mTvWriteNote.setVisibility(GONE);
        this.mImg.setVisibility(GONE);
        this.mTvTag.setVisibility(GONE);
        // 图片
        if (mnemonicItem.getType() == 10) {
            if (mnemonicItem.getMnemonicInfo() instanceof ExampleSentence2) {
                this.mImg.setVisibility(VISIBLE);
                this.mTvTag.setVisibility(VISIBLE);
                // Picture covers are cropped to fill the square instead of being letterboxed.
                mImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                ExampleSentence2 info = (ExampleSentence2) mnemonicItem.getMnemonicInfo();
                mImg.setImageURI(info.getPicUrl());
                mTvTag.setText(ResourceUtils.getString(R.string.picture));

                ViewUtils.setLeftDrawable(mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic));
            }

        // 例句视频
        } else if (mnemonicItem.getType() == 14) {
            // The tag text and icon are set before the class check, but they stay hidden unless
            // the info is an WordLearnData.
            ViewUtils.setLeftDrawable(mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_example_video));
            mTvTag.setText(ResourceUtils.getString(R.string.example_video));
            if (mnemonicItem.getMnemonicInfo() instanceof WordLearnData) {
                this.mImg.setVisibility(VISIBLE);
                this.mTvTag.setVisibility(VISIBLE);
                WordLearnData info = (WordLearnData) mnemonicItem.getMnemonicInfo();

                // A missing example-video resource or an empty cover URL falls back to the bundled
                // horizontal placeholder instead of loading nothing.
                if (info == null || info.getWordExampleVideoResource() == null || TextUtils.isEmpty(info.getWordExampleVideoResource().getExampleVideoCover())) {
                    mImg.setImageResource(R.drawable.ic_default_video_horizontal);
                } else {
                    loadResizedImage(mImg, info.getWordExampleVideoResource().getExampleVideoCover(), 0, 0);
                }
            }

        // 情景视频
        } else if (mnemonicItem.getType() == 15) {
            // Image and tag are shown before the class check, so for this type they appear even
            // when the info is not a VideoDetail.
            this.mImg.setVisibility(VISIBLE);
            this.mTvTag.setVisibility(VISIBLE);
            ViewUtils.setLeftDrawable(mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_theatre_video));
            mTvTag.setText(ResourceUtils.getString(R.string.theatre_video));
            if (mnemonicItem.getMnemonicInfo() instanceof VideoDetail) {
                VideoDetail info = (VideoDetail) mnemonicItem.getMnemonicInfo();
                // Uses the vertical cover. An empty one falls back to the same horizontal
                // placeholder as type 14.
                if (info == null || TextUtils.isEmpty(info.getCoverVertical())) {
                    mImg.setImageResource(R.drawable.ic_default_video_horizontal);
                } else {
                    loadResizedImage(mImg, info.getCoverVertical(), 0, 0);
                }
            }

        // 灵感
        } else if (mnemonicItem.getType() == 11) {
            // With no info, only the write-note prompt shows; image and tag stay hidden from the
            // reset.
            if (mnemonicItem.getMnemonicInfo() == null) {
                mTvWriteNote.setVisibility(VISIBLE);
            } else {
                // The tag stays shown but with empty text. Clearing the text and any icon from a
                // previous bind matters because only some templates set an icon again.
                mTvTag.setText("");
                mTvTag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mTvTag.setVisibility(VISIBLE);
                mImg.setVisibility(VISIBLE);
                if (mnemonicItem.getMnemonicInfo() instanceof Inspiration) {
                    Inspiration inspiration = (Inspiration) mnemonicItem.getMnemonicInfo();
                    Drawable tagDrawable = null;
                    String imgUrl = null;
                    // Template 2 takes the first picture URL and template 4 the first video cover;
                    // each list must be non-empty. Any other template leaves imgUrl null and no
                    // tag icon.
                    if (inspiration.getTemplateType() == 2) {
                        tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic_mnemonic);
                        imgUrl = inspiration.getInspirationMedia().getInspirationImages().get(0).getPicUrl();
                    } else if (inspiration.getTemplateType() == 4) {
                        tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_video_mnemonic);
                        imgUrl = inspiration.getInspirationMedia().getInspirationVideos().get(0).getCoverUrl();
                    }
                    if (tagDrawable != null) {
                        ViewUtils.setLeftDrawable(mTvTag, tagDrawable);
                    }
                    // For templates other than 2 and 4, imgUrl is still null when it is passed
                    // here.
                    mImg.setImageURI(imgUrl);
                }
            }

        // 星云
        } else if (mnemonicItem.getType() == 17) {
            if (mnemonicItem.getMnemonicInfo() instanceof WordEntranceInfo) {
                mImg.setVisibility(VISIBLE);
                mTvTag.setVisibility(VISIBLE);
                // The scale type is set each time because the same image view also serves the
                // other types.
                mImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                WordEntranceInfo info = (WordEntranceInfo) mnemonicItem.getMnemonicInfo();
                // A controller with auto-play is used instead of setImageURI, so an animated cover
                // starts playing as soon as it loads.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(info.getEntranceCoverPicUrl())
                        .setAutoPlayAnimations(true)
                        .build();

                // 设置SimpleDraweeView的控制器
                mImg.setController(controller);
                mTvTag.setText(ResourceUtils.getString(R.string.nebula));
                ViewUtils.setLeftDrawable(mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_nebula));
            }

        }

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the three child fields. bindItem must not run before inflation finishes, or they
        // are null.
        ButterKnife.bind(this);
    }
}
