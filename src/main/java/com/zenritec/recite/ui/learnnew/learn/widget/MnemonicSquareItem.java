/*
 * Renders one mnemonic as a square tile: a cover image, a small tag with an icon and text, or a
 * write-note prompt. bindItem installs a click handler that forwards this tile and its item to the
 * adapter's listener and hides all three children. It then shows only what the item's type and
 * info class call for. A type with no branch, or a type 10 or 17 item whose info has another
 * class, leaves all three hidden. Remote covers load either directly through setImageURI or
 * through loadPicture, which adds a square-crop postprocessor. The child views are bound in
 * onFinishInflate, so bindItem needs an inflated instance.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;

import app.model.ImageInfo;
import app.model.VideoInfo;

import app.recite.model.Inspiration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;

import com.facebook.drawee.drawable.ScalingUtils;

import app.model2.TheatreVideoMnemonicInfo;
import app.model2.ExampleSentence2;
import app.model2.WordLearnData;
import app.model2.WordEntranceInfo;

import app.ui.media.CropSquareTransformation;

public class MnemonicSquareItem extends ConstraintLayout {
    /**
     * The listener from the latest bindItem call.
     */
    public MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener;
    @BindView(R.id.iv)
    public CornerImageView mImg;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.tv_write_note)
    public TextView mTvWriteNote;

    public MnemonicSquareItem(Context context) {
        super(context);
    }

    /**
     * Wraps the URL in a Fresco image request whose postprocessor is a CropSquareTransformation
     * built from beginX and beginY. It passes the view's current controller as the old one so
     * Fresco can reuse it. Uri.parse throws on a null URL, so the callers here first check that
     * the URL is non-empty.
     */
    public static void loadPicture(SimpleDraweeView simpleDraweeView, String picUrl, int beginX, int beginY) {
        CropSquareTransformation cropSquareTransformation = new CropSquareTransformation(beginX, beginY);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(picUrl)).setPostprocessor(cropSquareTransformation).build();
        simpleDraweeView.setController((PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(simpleDraweeView.getController()).build());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    private void onItemClicked(MnemonicRecyclerAdapter2.OnItemClickListener onItemClickListener, MnemonicItem mnemonicItem, View view) {
        // With a null listener, clicks on the tile do nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, mnemonicItem);
        }
    }

    public void bindItem(final MnemonicItem mnemonicItem, final MnemonicRecyclerAdapter2.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        // Each bind replaces the click listener, so a reused tile reports only the item it was
        // last bound to.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MnemonicSquareItem.this.onItemClicked(onItemClickListener, mnemonicItem, view);
            }
        });
        // Everything starts hidden so a reused tile shows nothing from its previous item. Each
        // branch below turns on only the children it fills.
        this.mTvWriteNote.setVisibility(View.GONE);
        this.mImg.setVisibility(View.GONE);
        this.mTvTag.setVisibility(View.GONE);
        // Type 10 shows only when the info is an ExampleSentence2; its picture URL is loaded
        // directly and the tag reads as a picture.
        if (mnemonicItem.getType() == 10) {
            if (mnemonicItem.getMnemonicInfo() instanceof ExampleSentence2) {
                this.mImg.setVisibility(View.VISIBLE);
                this.mTvTag.setVisibility(View.VISIBLE);
                // Center crop is set on the image hierarchy only in this branch and the type 17
                // branch; the other branches leave whatever scale type it already had.
                this.mImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                ExampleSentence2 exampleSentence2 = (ExampleSentence2) mnemonicItem.getMnemonicInfo();
                this.mImg.setImageURI(exampleSentence2.getPicUrl());
                this.mTvTag.setText(ResourceUtils.getString(R.string.picture));
                ViewUtils.setCompoundDrawablesSafe(this.mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic), null, null, null);
            }
        } else if (mnemonicItem.getType() == 14) {
            // The tag text and icon are set before the class check, but the tag stays hidden
            // unless the info is WordLearnData.
            ViewUtils.setCompoundDrawablesSafe(this.mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_example_video), null, null, null);
            this.mTvTag.setText(ResourceUtils.getString(R.string.example_video));
            if (mnemonicItem.getMnemonicInfo() instanceof WordLearnData) {
                this.mImg.setVisibility(View.VISIBLE);
                this.mTvTag.setVisibility(View.VISIBLE);
                WordLearnData wordLearnData = (WordLearnData) mnemonicItem.getMnemonicInfo();
                // With no video resource or an empty cover URL, the default horizontal video image
                // is shown instead.
                if (wordLearnData != null && wordLearnData.getWordExampleVideoResource() != null && !TextUtils.isEmpty(wordLearnData.getWordExampleVideoResource().getExampleVideoCover())) {
                    loadPicture(this.mImg, wordLearnData.getWordExampleVideoResource().getExampleVideoCover(), 0, 0);
                } else {
                    this.mImg.setImageResource(R.drawable.ic_default_video_horizontal);
                }
            }
        } else if (mnemonicItem.getType() == 15) {
            // Unlike types 10 and 14, the image and tag are shown before the info class is
            // checked.
            this.mImg.setVisibility(View.VISIBLE);
            this.mTvTag.setVisibility(View.VISIBLE);
            ViewUtils.setCompoundDrawablesSafe(this.mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_theatre_video), null, null, null);
            this.mTvTag.setText(ResourceUtils.getString(R.string.theatre_video));
            if (mnemonicItem.getMnemonicInfo() instanceof TheatreVideoMnemonicInfo) {
                TheatreVideoMnemonicInfo theatreVideoMnemonicInfo = (TheatreVideoMnemonicInfo) mnemonicItem.getMnemonicInfo();
                // A missing or empty vertical cover falls back to the same horizontal default
                // image used for type 14.
                if (theatreVideoMnemonicInfo != null && !TextUtils.isEmpty(theatreVideoMnemonicInfo.getCoverVertical())) {
                    loadPicture(this.mImg, theatreVideoMnemonicInfo.getCoverVertical(), 0, 0);
                } else {
                    this.mImg.setImageResource(R.drawable.ic_default_video_horizontal);
                }
            }
        } else if (mnemonicItem.getType() == 11) {
            // No info yet means the user can still write a note
            if (mnemonicItem.getMnemonicInfo() == null) {
                this.mTvWriteNote.setVisibility(View.VISIBLE);
            } else {
                // The tag text and icon are cleared here. Only the tag icon is set per template,
                // never its text.
                this.mTvTag.setText("");
                this.mTvTag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.mTvTag.setVisibility(View.VISIBLE);
                this.mImg.setVisibility(View.VISIBLE);
                // If the info is non-null but not an Inspiration, the tag and image stay visible
                // with nothing set on them here.
                if (mnemonicItem.getMnemonicInfo() instanceof Inspiration) {
                    Inspiration inspiration = (Inspiration) mnemonicItem.getMnemonicInfo();
                    String str = null;
                    Drawable drawable = null;
                    // Template 2 uses the first image's URL and template 4 uses the first video's
                    // cover. Each list must hold at least one entry, or get(0) throws. Other
                    // templates leave str null and no tag icon.
                    if (inspiration.getTemplateType() == 2) {
                        drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic_mnemonic);
                        str = inspiration.getInspirationMedia().getInspirationImages().get(0).getPicUrl();
                    } else if (inspiration.getTemplateType() == 4) {
                        drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_video_mnemonic);
                        str = inspiration.getInspirationMedia().getInspirationVideos().get(0).getCoverUrl();
                    }
                    if (drawable != null) {
                        ViewUtils.setCompoundDrawablesSafe(this.mTvTag, drawable, null, null, null);
                    }
                    this.mImg.setImageURI(str);
                }
            }
        } else if (mnemonicItem.getType() == 17) {
            if (mnemonicItem.getMnemonicInfo() instanceof WordEntranceInfo) {
                this.mImg.setVisibility(View.VISIBLE);
                this.mTvTag.setVisibility(View.VISIBLE);
                this.mImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                WordEntranceInfo wordEntranceInfo = (WordEntranceInfo) mnemonicItem.getMnemonicInfo();
                // Loaded through a controller with animation autoplay turned on, so an animated
                // cover plays. The square-crop postprocessor that loadPicture adds is not used
                // here.
                this.mImg.setController(Fresco.newDraweeControllerBuilder().setUri(wordEntranceInfo.getEntranceCoverPicUrl()).setAutoPlayAnimations(true).build());
                this.mTvTag.setText(ResourceUtils.getString(R.string.nebula));
                ViewUtils.setCompoundDrawablesSafe(this.mTvTag, ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_nebula), null, null, null);
            }
        }
    }

    public MnemonicSquareItem(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MnemonicSquareItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
