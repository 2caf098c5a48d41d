/*
 * Binds a list of mnemonic cards of several kinds for a RecyclerView. For each card, convert first
 * sets the root view's height from expandedPosition, then hands off by item type to a bind method
 * that fills a picture, a video cover, an inspiration or a text list. The constructor maps each
 * type to a layout: 10 and 17 share the image layout, and 14 and 15 share the video layout.
 * expandedPosition is read only inside convert, so setExpandedPosition changes only cards bound
 * after the call. The static buildTagSpannable draws each entry that bindTextList renders.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.Inspiration;

import java.util.List;

import com.facebook.drawee.drawable.ScalingUtils;

import app.model2.ExampleSentence2;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.WordEntranceInfo;
import app.model2.WordLearnData;

import org.jetbrains.annotations.NotNull;

import app.ui.media.HeaderCropTransformation;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 助记adapter
 */
public class MnemonicRecyclerAdapter extends BaseMultiItemQuickAdapter<MnemonicItem, BaseViewHolder> {

    /**
     * Only this type has a named constant; the other types are written as literals in the
     * constructor and in convert.
     */
    public static final int TYPE_VIDEO_EXAMPLE_ITEM = 14;
    public Context context;

    /**
     * These three heights are read once, when the adapter is built; convert picks one of them for
     * each card on every bind.
     */
    public final int bigCardHeight = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_height);
    public final int smallCardHeight = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_small_height);
    public final int totalCardHeight = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_total_height);
    /**
     * -1 means no card is expanded, and then every card gets bigCardHeight.
     */
    public int expandedPosition = -1;
    /**
     * Passed to setLineSpacing in bindTextList as the multiplier, with LINE_SPACING_EXTRA as the
     * added spacing.
     */
    public static final float LINE_SPACING_MULTIPLIER = 1.1f;
    public static final float LINE_SPACING_EXTRA = 0f;

    /**
     * Type 13 gets no layout here; it is read only by buildTagSpannable, for entries nested inside
     * a type 16 text list.
     */
    public MnemonicRecyclerAdapter(Context context) {
        this.context = context;
        addItemType(10, R.layout.layout_menmonic_image);
        addItemType(11, R.layout.layout_mnemonic_inspiration);
        addItemType(TYPE_VIDEO_EXAMPLE_ITEM, R.layout.layout_word_example_video);
        addItemType(15, R.layout.layout_word_example_video);
        addItemType(16, R.layout.item_layout_menmonic_text);
        addItemType(17, R.layout.layout_menmonic_image);

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MnemonicItem item) {
        // Every registered layout needs a root_view, and its layout params must be
        // RecyclerView.LayoutParams, or the cast below fails.
        View rootView = baseViewHolder.getView(R.id.root_view);
        int position = getItemPosition(item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Cards before the expanded one go big, small, big by parity, and cards after it go small,
        // big by parity. For example, with expandedPosition 3, positions 0 and 2 are big, 1 is
        // small, 3 gets totalCardHeight, 4 is small and 5 is big.
        if (expandedPosition == -1) {
            layoutParams.height = bigCardHeight;
        } else {
            if (position < expandedPosition) {
                if (position % 2 == 0) {
                    layoutParams.height = bigCardHeight;
                } else {
                    layoutParams.height = smallCardHeight;
                }

            } else if (position > expandedPosition) {
                if (position % 2 == 0) {
                    layoutParams.height = smallCardHeight;
                } else {
                    layoutParams.height = bigCardHeight;
                }
            } else {
                layoutParams.height = totalCardHeight;
            }
        }

        // Setting the params again makes the view request a layout, so the new height takes effect
        // on a recycled view.
        rootView.setLayoutParams(layoutParams);


        // A type with no branch here gets only its height set.
        if (item.getType() == 10) {
            bindPicture(baseViewHolder, item);
        } else if (item.getType() == TYPE_VIDEO_EXAMPLE_ITEM){
            bindExampleVideo(baseViewHolder, item);
        } else if (item.getType() == 15) {
            bindTheatreVideo(baseViewHolder, item);
        } else if (item.getType() == 11) {
            bindInspiration(baseViewHolder, item);
        } else if (item.getType() == 16) {
            bindTextList(baseViewHolder,item);
        } else if (item.getType() == 17) {
            bindNebula(baseViewHolder, item);
        }

    }





    /**
     * 普通助记文案
     *
     * @param baseViewHolder
     * @param item
     */
    public final void bindTextList(BaseViewHolder baseViewHolder, MnemonicItem item) {
         // The text layout's root_view must be a LinearLayout; the entries are added to it as
         // TextViews.
         LinearLayout vgTagContainer = baseViewHolder.getView(R.id.root_view);
         // For type 16, getMnemonicInfo must hold a List of MnemonicItem, and this cast does not
         // check it.
         List<MnemonicItem> textList = (List<MnemonicItem>)item.getMnemonicInfo();
        int mnemonicSize = textList.size();
        int addSize;
        int lines = 2;
        // 条数越少，每条可显示的行数越多
        if (mnemonicSize >= 3) {
            addSize = 3;
        } else if (textList.size() == 2) {
            addSize = 2;
            lines = 3;
        } else {
            lines = 6;
            addSize = textList.size();
        }


        // Views are recycled, so the children from an earlier binding are cleared before new ones
        // are added.
        vgTagContainer.removeAllViews();

        // 添加标签
        for (int i = 0; i < addSize; i++) {
            SpannableStringBuilder spannableStringBuilder = buildTagSpannable(textList.get(i));
            TextView tagView = new TextView(context);
            tagView.setGravity(Gravity.CENTER_VERTICAL);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            tagView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            tagView.setText(spannableStringBuilder);
            tagView.setLineSpacing(LINE_SPACING_EXTRA, LINE_SPACING_MULTIPLIER);
            tagView.setMaxLines(lines);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Entries after the first are spaced 6dp apart.
            if (i != 0) {
                layoutParams.topMargin = ScreenUtils2.dp2px(6.0F);
            } else {
                layoutParams.topMargin = 0;
            }
            tagView.setLayoutParams(layoutParams);
            vgTagContainer.addView(tagView, layoutParams);
        }
    }

    /**
     * 用户灵感
     *
     * @param baseViewHolder
     * @param item
     */
    public final void bindInspiration(BaseViewHolder baseViewHolder, MnemonicItem item) {
        SimpleDraweeView ivPic = baseViewHolder.getView(R.id.iv);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        TextView tvShare = baseViewHolder.getView(R.id.tv_share);

        // When there is no inspiration, only the share prompt is shown, and the tag and picture
        // are hidden.
        if (item.getMnemonicInfo() == null) {
            tvShare.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);

        } else {
            tvShare.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.VISIBLE);

            if (item.getMnemonicInfo() instanceof Inspiration) {
                Inspiration inspiration = (Inspiration)item.getMnemonicInfo();
                Drawable tagDrawable = null;
                String url = null;
                // Template 2 uses the first image's URL and template 4 uses the first video's
                // cover. Any other template type leaves url null and does not change the tag
                // drawable.
                if (inspiration.getTemplateType() == 2) {
                    tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic_mnemonic);
                    url = inspiration.getInspirationMedia().getInspirationImages().get(0).getPicUrl();
                } else if (inspiration.getTemplateType() == 4){
                    tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_video_mnemonic);
                    url = inspiration.getInspirationMedia().getInspirationVideos().get(0).getCoverUrl();
                }

                if (tagDrawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set, so the drawable's
                    // minimum size is used here.
                    tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight());
                    tvTag.setCompoundDrawables(tagDrawable, null, null, null);
                }
                ivPic.setImageURI(url);
            }

        }


    }

    /**
     * 助记 tag
     *
     * @param item
     * @return
     */
    public static SpannableStringBuilder buildTagSpannable(MnemonicItem item) {
        // Type 13 uses the legitimacy tag and takes a String info as its title; every other type
        // uses the friend tag and takes the Inspiration's content. If the info has the wrong
        // class, the title stays empty.
        Drawable tagDrawable = null;
        String tagTitle = "";
        if (item.getType() == 13) {
            // 正解
            tagDrawable = ResourceUtils.getDrawable(R.drawable.tag_legitimacy);
            if (item.getMnemonicInfo() instanceof String) {
                tagTitle = (String) item.getMnemonicInfo();
            }
        } else {
            tagDrawable = ResourceUtils.getDrawable(R.drawable.tag_friend_mnemonic);
            if (item.getMnemonicInfo() instanceof Inspiration) {
                Inspiration inspiration = (Inspiration) item.getMnemonicInfo();
                tagTitle = inspiration.getContent();
            }
        }
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        // The ImageSpan covers only the first of the four spaces. The other three leave a gap
        // between the tag image and the title.
        spanString.append("    ");
        spanString.append(tagTitle);
        int imageWidth = ScreenUtils2.dp2px(32.0F);
        int imageHeight = ScreenUtils2.dp2px(16.0F);
        // The tag is drawn at a fixed 32x16dp, whatever the drawable's own size.
        tagDrawable.setBounds(0, 0, imageWidth, imageHeight);
        spanString.setSpan(new ImageSpan(tagDrawable, DynamicDrawableSpan.ALIGN_BASELINE),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 绑定图片数据
     *
     * @param baseViewHolder
     * @param item
     */
    public final void bindPicture(BaseViewHolder baseViewHolder, MnemonicItem item) {


        // Only ExampleSentence2 info fills the card; any other info leaves the recycled views
        // unchanged.
        if (item.getMnemonicInfo() instanceof ExampleSentence2) {
            CornerImageView ivPic = baseViewHolder.getView(R.id.iv);
            TextView tvDesc = baseViewHolder.getView(R.id.tv_card_desc);
            ivPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ExampleSentence2 picture = (ExampleSentence2) item.getMnemonicInfo();
            ivPic.setImageURI(picture.getPicUrl());
            tvDesc.setText(ResourceUtils.getString2(R.string.picture));
        }

    }

    /**
     * 云中助记
     * @param baseViewHolder
     * @param item
     */
    public final void bindNebula(BaseViewHolder baseViewHolder, MnemonicItem item) {

        if (item.getMnemonicInfo() instanceof WordEntranceInfo) {
            CornerImageView ivPic = baseViewHolder.getView(R.id.iv);
            TextView tvDesc = baseViewHolder.getView(R.id.tv_card_desc);
            ivPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            WordEntranceInfo data = (WordEntranceInfo) item.getMnemonicInfo();
            // A controller with autoplay is used instead of setImageURI, so an animated cover
            // plays on its own.
            ivPic.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(data.getEntranceCoverPicUrl())
                    .setAutoPlayAnimations(true)
                    .build());
            Drawable tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_nebula);
            tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight());
            tvDesc.setCompoundDrawables(tagDrawable, null, null,null);
            tvDesc.setText(ResourceUtils.getString2(R.string.nebula));

        }

    }

    /**
     * 绑定短视频数据
     *
     * @param baseViewHolder
     * @param item
     */
    public final void bindExampleVideo(BaseViewHolder baseViewHolder, MnemonicItem item) {
        // The tag icon and text are set whatever the data is.
        ImageView videoCover = baseViewHolder.getView(R.id.example_cover);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        Drawable tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_example_video);
        tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight());
        tvTag.setCompoundDrawables(tagDrawable, null, null, null);
        tvTag.setText(ResourceUtils.getString2(R.string.example_video));

        if (item.getMnemonicInfo() instanceof WordLearnData) {
            WordLearnData data = (WordLearnData) item.getMnemonicInfo();
            // A non-empty cover URL is loaded by Glide as a bitmap, cropped by
            // HeaderCropTransformation, with the default image as placeholder, fallback and error.
            // An exception thrown while setting up the load shows the default image.
            if (data != null && data.getWordExampleVideoResource() != null
                    && !TextUtils.isEmpty(data.getWordExampleVideoResource().getExampleVideoCover())) {
                try {
                    Glide.with(context)
                            .load(data.getWordExampleVideoResource().getExampleVideoCover())
                            .asBitmap()
                            .placeholder(R.drawable.ic_default_video_horizontal)
                            .fallback(R.drawable.ic_default_video_horizontal)
                            .error(R.drawable.ic_default_video_horizontal)
                            .transform(new HeaderCropTransformation(context))
                            .into(videoCover);
                } catch (Exception e) {
                    videoCover.setImageResource(R.drawable.ic_default_video_horizontal);
                }
                // Returning here stops the default image below from replacing the load.
                return;
            }
            // Reached when the video resource or its cover is missing. If the info is not a
            // WordLearnData, the cover is left as it was.
            videoCover.setImageResource(R.drawable.ic_default_video_horizontal);
        }
    }

    /**
     * 绑定剧场视频数据
     *
     * @param baseViewHolder
     * @param item
     */
    public final void bindTheatreVideo(BaseViewHolder baseViewHolder, MnemonicItem item) {
        ImageView videoCover = baseViewHolder.getView(R.id.example_cover);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        Drawable tagDrawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_theatre_video);
        tagDrawable.setBounds(0, 0, tagDrawable.getMinimumWidth(), tagDrawable.getMinimumHeight());
        tvTag.setCompoundDrawables(tagDrawable, null, null, null);
        tvTag.setText(ResourceUtils.getString2(R.string.theatre_video));

        // This follows the same path as bindExampleVideo but loads the vertical cover of
        // TheatreVideoMnemonicInfo.
        if (item.getMnemonicInfo() instanceof TheatreVideoMnemonicInfo) {
            TheatreVideoMnemonicInfo data = (TheatreVideoMnemonicInfo) item.getMnemonicInfo();
            if (data != null && !TextUtils.isEmpty(data.getCoverVertical())) {
                try {
                    Glide.with(context)
                            .load(data.getCoverVertical())
                            .asBitmap()
                            .placeholder(R.drawable.ic_default_video_horizontal)
                            .fallback(R.drawable.ic_default_video_horizontal)
                            .error(R.drawable.ic_default_video_horizontal)
                            .transform(new HeaderCropTransformation(context))
                            .into(videoCover);
                } catch (Exception e) {
                    videoCover.setImageResource(R.drawable.ic_default_video_horizontal);
                }
                // Returning here stops the default image below from replacing the load.
                return;
            }
            videoCover.setImageResource(R.drawable.ic_default_video_horizontal);
        }
    }

    /**
     * Callers must refresh the bound cards themselves, because the new heights are applied only
     * when convert runs again.
     */
    public void setExpandedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
    }

}
