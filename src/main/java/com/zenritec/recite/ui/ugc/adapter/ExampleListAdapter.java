/*
 * Binds rows of a two-type example-sentence list. Type 1 rows are full example cards, and type 2
 * rows show a "no more data" footer layout that gets no binding. For each card, convert reads an
 * ExampleItem and sets its text, colours, avatar and visibility. The adapter-wide displayMode, set
 * through setDisplayMode, decides whether the level badge and the more icon can appear.
 * getExampleSourceText, built on getExampleTypeLabel, supplies the "from" line. removeItem deletes
 * a row and tells the list which rows to redraw.
 */
package com.zenritec.recite.ui.ugc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;

import app.content.ExampleItem;
import app.content.ListKind;
import app.text2.TextSpanUtils;

import com.facebook.drawee.generic.RoundingParams;

import org.jetbrains.annotations.NotNull;

public class ExampleListAdapter extends BaseMultiItemQuickAdapter<ExampleItem, BaseViewHolder> {

    /**
     * Used to resolve the colour state lists for the praise count, so it must be non-null before
     * any card is bound.
     */
    public Context context;
    /**
     * Only value 1 enables the level badge and the more icon. Rows that are already on screen pick
     * up a change only when they are rebound.
     */
    @ListKind
    public int displayMode;

    public ExampleListAdapter(Context context) {
        this.context = context;
        // ExampleItem.getItemType picks the layout: 1 is the card and 2 is the footer.
        addItemType(1, R.layout.layout_example_item);
        addItemType(2, R.layout.layout_no_more_data_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ExampleItem exampleModel) {
        // Footer rows (type 2) have nothing to fill in, so only cards are bound.
        if (exampleModel.getItemType() == 1) {
            TextView wordView = holder.getView(R.id.tv_word);
            TextView userNameView = holder.getView(R.id.tv_user_name);
            SimpleDraweeView avatarView = holder.getView(R.id.header_image);
            TextView levelView = holder.getView(R.id.tv_example_level);
            ImageView moreView = holder.getView(R.id.iv_more);
            ImageView appraiseView = holder.getView(R.id.iv_appraise);
            TextView appraiseCountView = holder.getView(R.id.tv_appraise_count);
            TextView exampleEnView = holder.getView(R.id.tv_example_en);
            TextView exampleCnView = holder.getView(R.id.tv_example_cn);
            ImageView vipSignView = holder.getView(R.id.img_vip_sign);
            View headerContainerView = holder.getView(R.id.header_container);
            View userNameContainerView = holder.getView(R.id.ll_user_name_container);
            TextView fromView = holder.getView(R.id.tv_from);
            // The badge visibility and the badge icon (SVIP or VIP) are set separately, so the
            // icon is updated even while the badge is hidden.
            ViewKt.setVisible(vipSignView, exampleModel.showVipSign());
            vipSignView.setImageResource(exampleModel.isSVip() ? R.drawable.icon_avatar_svip : R.drawable.icon_avatar_vip);
            // Any item whose create_origin is not 1 yields an empty source string, which hides the
            // "from" line.
            if (TextUtils.isEmpty(getExampleSourceText(exampleModel))) {
                fromView.setVisibility(View.GONE);
            } else {
                fromView.setVisibility(View.VISIBLE);
                fromView.setText(getExampleSourceText(exampleModel));
            }
            wordView.setText(exampleModel.word);
            userNameView.setText(exampleModel.user_nickname);
            // The user name colour follows the same showVipSign flag as the badge, so the two
            // always agree.
            if (exampleModel.showVipSign()) {
                userNameView.setTextColor(userNameView.getContext().getResources().getColor(R.color.color_vip_special));
            } else {
                userNameView.setTextColor(userNameView.getContext().getResources().getColor(R.color.name_vip));
            }

            // The 5f corner radius is overridden by round-as-circle, so the avatar is drawn as a
            // circle.
            RoundingParams cornerStyle = RoundingParams.fromCornersRadius(5f);
            cornerStyle.setRoundAsCircle(true);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = avatarView.getHierarchy();
            if (hierarchy != null) {
                hierarchy.setRoundingParams(cornerStyle);
                // The default header image serves as both placeholder and failure image, so a slow
                // or broken URL still shows it.
                hierarchy.setFailureImage(R.drawable.icon_defaule_header);
                hierarchy.setPlaceholderImage(R.drawable.icon_defaule_header);
            }
            // A null or empty avatar URL loads the local default resource directly instead of
            // fetching from a URI.
            if (!TextUtils.isEmpty(exampleModel.user_avatar)) {
                avatarView.setImageURI(exampleModel.user_avatar);
            } else {
                avatarView.setActualImageResource(R.drawable.icon_defaule_header);
            }
            // In mode 1 the level badge shows only when level == 1, and the more icon always
            // shows. In any other mode both are hidden.
            if (displayMode == 1) {
                if (exampleModel.level == 1) {
                    levelView.setVisibility(View.VISIBLE);
                } else {
                    levelView.setVisibility(View.GONE);
                }
                moreView.setVisibility(View.VISIBLE);
            } else {
                levelView.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
            }
            // A thumb_already of 0 means the user has not praised the item, giving the grey
            // outline. Any other value gives the praised icon and green count text.
            if (exampleModel.thumb_already == 0) {
                appraiseView.setImageResource(R.drawable.icon_mnemonic_praise);
                appraiseCountView.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_888998));
            } else {
                appraiseView.setImageResource(R.drawable.icon_mnemonic_praised);
                appraiseCountView.setTextColor(AppCompatResources.getColorStateList(context, R.color.app_color_green));
            }

            exampleEnView.setText(TextSpanUtils.buildClickableHighlight(exampleModel.example_en, R.color.color_text_title_main, false, false));
            exampleCnView.setText(exampleModel.example_cn);
            // Origin 0 shows the author name and avatar. Origin 1 makes them INVISIBLE, which
            // keeps their space, and that same origin is the only one that produces a source line.
            if (exampleModel.create_origin == 0) {
                userNameContainerView.setVisibility(View.VISIBLE);
                headerContainerView.setVisibility(View.VISIBLE);
            } else if (exampleModel.create_origin == 1) {
                userNameContainerView.setVisibility(View.INVISIBLE);
                headerContainerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns text only for create_origin 1: the type label, with example_source appended when
     * example_type is 2. For example, origin 1 with type 6 returns just the fixed label, and
     * origin 0 returns "".
     */
    public String getExampleSourceText(ExampleItem item) {
        String sourceString = "";
        if (item.create_origin == 1) {
            sourceString += getExampleTypeLabel(item.example_type);
            if (item.example_type == 2) {
                sourceString = sourceString + item.example_source;
            }
        }
        return sourceString;
    }

    /**
     * After the row is removed, every row from pos onward is rebound so that position-based state
     * refreshes. For example, removing pos 1 from 5 rows rebinds rows 1 to 3. Removing the last
     * row (pos 4, new size 4) skips this step.
     */
    public void removeItem(int pos) {
        getData().remove(pos);
        notifyItemRemoved(pos);
        if (pos != getData().size()) {
            notifyItemRangeChanged(pos, getData().size() - pos);
        }
    }

    /**
     * Maps an example type to its label. Types without a case fall to default and return "".
     */
    public String getExampleTypeLabel(int type) {
        String label = "";
        switch (type) {
            case 2:
                label = "";
                break;

            case 3:
                label = "";
                break;

            case 4:
                label = "";
                break;

            case 5:
                label = "";
                break;

            case 6:
                label = "实用场景例句";

                break;

            default:
                break;
        }
        return label;
    }

    /**
     * Only stores the mode. The caller must refresh the list for visible rows to change.
     */
    public void setDisplayMode(@ListKind int mode) {
        this.displayMode = mode;
    }
}
