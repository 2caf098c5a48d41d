/*
 * Shows a word's mnemonic cards in a RecyclerView through BaseMultiItemQuickAdapter: the
 * constructor maps each integer item type to a layout, and convert sends each item to the bind
 * method for its type. Before that dispatch, convert sets the card's root height from the card's
 * position relative to legitimacyItemPosition, which setLegitimacyItemPosition writes and which
 * defaults to -1. Video covers load through Glide, falling back to a default image. Picture,
 * inspiration and nebula covers are set on image views by URI or by a Fresco controller. Text
 * cards create their TextViews at bind time from a nested list of items, each prefixed with a tag
 * icon built by the static createMnemonicText.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import app.recite.model.Inspiration;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationVideo;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import app.model2.WordLearnData;
import app.model2.ExampleSentence2;
import app.model2.WordEntranceInfo;
import app.ui.media.HeaderCropTransformation;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *  助记 recyclerview adapter
 */
public class MnemonicRecyclerAdapter extends BaseMultiItemQuickAdapter<MnemonicItem, BaseViewHolder> {
    /**
     * Used as the Glide request context and to construct the TextViews of text cards.
     */
    private Context mContext;
    /**
     * Text size in dp, since bindMnemonicText applies it with COMPLEX_UNIT_DIP.
     */
    public static final int MNEMONIC_TEXT_SIZE = 14;
    /**
     * Line-spacing multiplier; it and the spacing add below go to setLineSpacing(add, mult) in
     * that order.
     */
    public static final float MNEMONIC_TEXT_MULT = 1.1f;
    public static final float MNEMONIC_TEXT_SPACINGADD = 0.0f;
    /**
     * The three card heights are read from dimension resources once per adapter and truncated to
     * whole pixels by the int cast.
     */
    public final int bigHeight = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_height);
    public final int smallHeight = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_small_height);
    public final int totalHeight = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_total_height);
    /**
     * -1 means there is no legitimacy card, so convert gives every card bigHeight.
     */
    private int legitimacyItemPosition = -1;

    public MnemonicRecyclerAdapter(Context context) {
        mContext = context;
        // Types 10 and 17 share the image layout and types 14 and 15 share the video layout; type
        // 13 is never registered here and only appears inside the list carried by a type-16 text
        // card.
        addItemType(10, R.layout.layout_menmonic_image);
        addItemType(11, R.layout.layout_mnemonic_inspiration);
        addItemType(14, R.layout.layout_word_example_video);
        addItemType(15, R.layout.layout_word_example_video);
        addItemType(16, R.layout.item_layout_menmonic_text);
        addItemType(17, R.layout.layout_menmonic_image);
    }

    /**
     * Only stores the index; views that are already bound keep their height until they are bound
     * again.
     */
    public void setLegitimacyItemPosition(int legitimacyItemPosition) {
        this.legitimacyItemPosition = legitimacyItemPosition;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MnemonicItem item) {
        View rootView = helper.getView(R.id.root_view);
        // The adapter position is looked up from the item itself, so it always reflects the item's
        // current index in the data.
        int position = getItemPosition(item);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Heights alternate big/small by parity, and the parity flips after the legitimacy card;
        // with legitimacyItemPosition = 2, positions 0..4 get big, small, total, big, small.
        if (legitimacyItemPosition == -1) {
            params.height = bigHeight;
        } else {
            if (position < legitimacyItemPosition) {
                if (position % 2 == 0) {
                    params.height = bigHeight;
                } else {
                    params.height = smallHeight;
                }
            } else if (position > legitimacyItemPosition) {
                if (position % 2 == 0) {
                    params.height = smallHeight;
                } else {
                    params.height = bigHeight;
                }
            } else {
                params.height = totalHeight;
            }
        }
        // Every branch above writes a height, so a recycled view never keeps the height of the
        // card it showed before.
        rootView.setLayoutParams(params);
        // An item whose type matches none of these branches only gets its height set.
        if (item.getType() == 10) {
            bindImageData(helper, item);
        } else if (item.getType() == 14) {
            bindExampleVideoData(helper, item);
        } else if (item.getType() == 15) {
            bindTheatreVideoData(helper, item);
        } else if (item.getType() == 11) {
            bindInspirationData(helper, item);
        } else if (item.getType() == 16) {
            bindMnemonicText(helper, item);
        } else if (item.getType() == 17) {
            bindNebulaData(helper, item);
        }
    }

    /**
     * Fills a type-14 card with an example-video tag and the cover from WordLearnData; if the info
     * is some other class, the tag is set but the cover is not touched.
     */
    private void bindExampleVideoData(BaseViewHolder helper, MnemonicItem item) {
        ImageView cover = helper.getView(R.id.example_cover);
        TextView vipTagView = helper.getView(R.id.tv_tag);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_example_video);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vipTagView.setCompoundDrawables(drawable, null, null, null);
        vipTagView.setText(ResourceUtils.getString(R.string.example_video));
        if (item.getMnemonicInfo() instanceof WordLearnData) {
            WordLearnData videoInfo = (WordLearnData) item.getMnemonicInfo();
            if (videoInfo != null && videoInfo.getWordExampleVideoResource() != null && !TextUtils.isEmpty(videoInfo.getWordExampleVideoResource().getExampleVideoCover())) {
                // Any exception thrown while building or starting the Glide request falls back to
                // the same default cover that the placeholder, fallback and error slots use.
                try {
                    Glide.with(mContext).load(videoInfo.getWordExampleVideoResource().getExampleVideoCover())
                            .asBitmap()
                            .placeholder(R.drawable.ic_default_video_horizontal)
                            .fallback(R.drawable.ic_default_video_horizontal)
                            .error(R.drawable.ic_default_video_horizontal)
                            .transform(new HeaderCropTransformation(mContext))
                            .into(cover);
                } catch (Exception e) {
                    cover.setImageResource(R.drawable.ic_default_video_horizontal);
                }
            } else {
                cover.setImageResource(R.drawable.ic_default_video_horizontal);
            }
        }
    }

    /**
     * Same flow as the example-video card, but with the theatre tag and the vertical cover from
     * VideoDetail; it still uses the horizontal default image.
     */
    private void bindTheatreVideoData(BaseViewHolder helper, MnemonicItem item) {
        ImageView cover = helper.getView(R.id.example_cover);
        TextView vipTagView = helper.getView(R.id.tv_tag);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_theatre_video);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vipTagView.setCompoundDrawables(drawable, null, null, null);
        vipTagView.setText(ResourceUtils.getString(R.string.theatre_video));
        if (item.getMnemonicInfo() instanceof VideoDetail) {
            VideoDetail videoDetail = (VideoDetail) item.getMnemonicInfo();
            if (videoDetail != null && !TextUtils.isEmpty(videoDetail.getCoverVertical())) {
                try {
                    Glide.with(mContext).load(videoDetail.getCoverVertical())
                            .asBitmap()
                            .placeholder(R.drawable.ic_default_video_horizontal)
                            .fallback(R.drawable.ic_default_video_horizontal)
                            .error(R.drawable.ic_default_video_horizontal)
                            .transform(new HeaderCropTransformation(mContext))
                            .into(cover);
                } catch (Exception e) {
                    cover.setImageResource(R.drawable.ic_default_video_horizontal);
                }
            } else {
                cover.setImageResource(R.drawable.ic_default_video_horizontal);
            }
        }
    }

    private void bindInspirationData(BaseViewHolder helper, MnemonicItem item) {
        SimpleDraweeView cover = helper.getView(R.id.iv);
        TextView mTagView = helper.getView(R.id.tv_tag);
        TextView mShareView = helper.getView(R.id.tv_share);

        // A null info turns the card into a share prompt: the share text is shown and the tag and
        // cover are hidden.
        if (item.getMnemonicInfo() == null) {
            mShareView.setVisibility(View.VISIBLE);
            mTagView.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
        } else {
            mShareView.setVisibility(View.GONE);
            mTagView.setVisibility(View.VISIBLE);
            cover.setVisibility(View.VISIBLE);

            // Non-null info of another class leaves the card visible but does not change the tag
            // or the cover.
            if (item.getMnemonicInfo() instanceof Inspiration) {
                Inspiration inspiration = (Inspiration) item.getMnemonicInfo();
                String coverUrl = null;
                Drawable drawable = null;
                // template type 2: picture mnemonic, 4: video mnemonic
                if (inspiration.getTemplateType() == 2) {
                    drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_pic_mnemonic);
                    // Template 2 takes the first image's URL and template 4 takes the first
                    // video's cover URL; any other template leaves coverUrl null and drawable
                    // null.
                    coverUrl = inspiration.getInspirationMedia().getInspirationImages().get(0).getPicUrl();

                } else if (inspiration.getTemplateType() == 4) {
                    drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_video_mnemonic);
                    coverUrl = inspiration.getInspirationMedia().getInspirationVideos().get(0).getCoverUrl();
                }
                // Without a matching template the tag keeps whatever compound drawable it already
                // had.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTagView.setCompoundDrawables(drawable, null, null, null);
                }
                cover.setImageURI(coverUrl);
            }
        }
    }

    /**
     * Only ExampleSentence2 info is bound: its picture is shown center-cropped under a fixed
     * "picture" label.
     */
    private void bindImageData(BaseViewHolder helper, MnemonicItem item) {
        if (item.getMnemonicInfo() instanceof ExampleSentence2) {
            CornerImageView cover = helper.getView(R.id.iv);
            TextView desc = helper.getView(R.id.tv_card_desc);
            cover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ExampleSentence2 info = (ExampleSentence2) item.getMnemonicInfo();
            cover.setImageURI(info.getPicUrl());
            desc.setText(ResourceUtils.getString(R.string.picture));
        }
    }

    /**
     * The info of a type-16 item is a list of nested items, cast without a check. Three or more
     * items show the first three at 2 lines each, two show at 3 lines each, one shows at 6 lines,
     * and an empty list shows nothing.
     */
    private void bindMnemonicText(BaseViewHolder helper, MnemonicItem item) {
        LinearLayout root = helper.getView(R.id.root_view);
        List<MnemonicItem> mnemonicItems = (List<MnemonicItem>) item.getMnemonicInfo();
        int mnemonicSize = mnemonicItems.size();
        int maxLinesPerText;
        int showSize;
        if (mnemonicSize >= 3) {
            maxLinesPerText = 2;
            showSize = 3;
        } else if (mnemonicItems.size() == 2) {
            maxLinesPerText = 3;
            showSize = 2;
        } else {
            maxLinesPerText = 6;
            showSize = mnemonicItems.size();
        }
        // A recycled holder still holds the TextViews from its last card, so they are removed
        // before new ones are added.
        root.removeAllViews();
        for (int i = 0; i < showSize; i++) {
            SpannableStringBuilder builder = createMnemonicText(mnemonicItems.get(i));
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MNEMONIC_TEXT_SIZE);
            textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            textView.setText(builder);
            textView.setLineSpacing(MNEMONIC_TEXT_SPACINGADD, MNEMONIC_TEXT_MULT);
            textView.setMaxLines(maxLinesPerText);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every text after the first gets a 6dp top margin; for three texts that is two gaps.
            if (i != 0) {
                layoutParams.topMargin = DensityUtils.dp2px(6.0f);
            } else {
                layoutParams.topMargin = 0;
            }
            textView.setLayoutParams(layoutParams);
            root.addView(textView, layoutParams);
        }
    }

    /**
     * Type 13 takes a String description and a legitimacy tag; any other type takes an
     * Inspiration's content and a friend-mnemonic tag. Info of an unexpected class gives an empty
     * description with the tag still shown.
     */
    public static SpannableStringBuilder createMnemonicText(MnemonicItem item) {
        String description = "";
        int iconResId;
        // type 13: legitimacy text, otherwise a friend's mnemonic
        if (item.getType() == 13) {
            iconResId = R.drawable.tag_legitimacy;
            if (item.getMnemonicInfo() instanceof String) {
                description = (String) item.getMnemonicInfo();
            }
        } else {
            iconResId = R.drawable.tag_friend_mnemonic;
            if (item.getMnemonicInfo() instanceof Inspiration) {
                description = ((Inspiration) item.getMnemonicInfo()).getContent();
            }
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The first of the four spaces is replaced on screen by the icon span over [0, 1), and the
        // other three leave a gap before the text; for "abc" the builder holds "    abc".
        sb.append("    ");
        sb.append(description);
        Drawable friendIcon = ResourceUtils.getDrawable(iconResId);
        // Fixed 32x16 dp bounds give both tag icons the same size whatever their intrinsic sizes
        // are.
        friendIcon.setBounds(0, 0, DensityUtils.dp2px(32.0f), DensityUtils.dp2px(16.0f));
        sb.setSpan(new ImageSpan(friendIcon, DynamicDrawableSpan.ALIGN_BASELINE), 0, 0 + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Binds a type-17 card only when its info is a WordEntranceInfo, using the same image layout
     * as type 10.
     */
    private void bindNebulaData(BaseViewHolder helper, MnemonicItem item) {
        if (item.getMnemonicInfo() instanceof WordEntranceInfo) {
            CornerImageView cover = helper.getView(R.id.iv);
            TextView desc = helper.getView(R.id.tv_card_desc);
            cover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            WordEntranceInfo nebulaContent = (WordEntranceInfo) item.getMnemonicInfo();
            // A controller is built instead of calling setImageURI so that auto-play can be
            // switched on, which lets an animated cover start by itself.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(nebulaContent.getEntranceCoverPicUrl())
                    .setAutoPlayAnimations(true)
                    .build();
            cover.setController(controller);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_mnemonic_tag_nebula);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            desc.setCompoundDrawables(drawable, null, null, null);
            desc.setText(ResourceUtils.getString(R.string.nebula));
        }
    }
}
