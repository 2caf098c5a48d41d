/*
 * Feeds a RecyclerView with a mixed list of Inspirable items: a word-count header, user-written
 * inspirations with an optional image or video, mnemonic cards, an end-of-list footer and a
 * placeholder row. getItemViewType maps each item's class to a type constant, onCreateViewHolder
 * builds the holder for it, and the payload-aware onBindViewHolder casts both back and fills the
 * row, with bindInspirationMedia and bindPraise doing the media and like parts. The fields
 * showType, listType, inLearning and currentUid are set before binding and decide how rows look
 * and which more-menu they get. Row actions go out through InspirationOperationListener, while
 * adding, editing, detail and reporting also open screens or dialogs from here. setItems does not
 * notify RecyclerView, appendItems does, and removeItem only notifies without touching the list.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.ComplainDialog;
import com.zenritec.recite.ui.learnnew.learn.widget.ImageMnemonicItemView;
import com.zenritec.recite.ui.learnnew.learn.widget.LegitimacyMnemonicItemView;
import com.zenritec.recite.utils.ImageLoader;
import com.zenritec.recite.utils.ImageUrlUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;

import app.model.DefaultItem;
import app.model.ImageInfo;
import app.model.Inspirable;
import app.model.MnemonicWordItem;
import app.model.PlaceholderItem;
import app.model.VideoInfo;
import app.model.WordCount;

import app.recite.model.Inspiration;
import app.recite.model.WordLikeBean;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

import app.content.ListTypeFlags;

import app.analytics.TrackingHelper;
import app.navigation.ActivityLauncher;
import app.ui.urls.ViewInflater;
import menu.MenuItem;
import text.TextBuilder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

/**
 * All holders share BaseViewHolder so onCreateViewHolder can return any of the five row kinds;
 * binding casts the holder back from the item's class, which relies on getItemViewType having
 * chosen the matching holder for the same position.
 */
public class MyInspirationAdapter extends RecyclerView.Adapter<MyInspirationAdapter.BaseViewHolder> {

    /**
     * View type ids returned by getItemViewType; each one picks a layout in onCreateViewHolder.
     * The header type is used for WordCount rows and the young-open type for PlaceholderItem rows.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_INSPIRATION = 2;
    public static final int TYPE_NO_MORE = 3;
    public static final int TYPE_MNEMONIC = 4;
    public static final int TYPE_YOUNG_OPEN = 5;

    /**
     * Backing list for every row; final, so getItems always returns this same instance. setItems
     * and appendItems fill it, and removeItem relies on the caller having already removed the
     * entry from it.
     */
    public final List<Inspirable> items = new ArrayList<>();
    /**
     * Set through setOperationListener and may be null; the avatar, look-up and media handlers
     * skip the call when it is.
     */
    public InspirationOperationListener operationInspirationCallBack;

    public Context context;
    /**
     * Uid of the signed-in user, read once when the adapter is built; rows whose uid equals it
     * count as the user's own in the listType branches, and it is sent as the liker's uid.
     */
    public String currentUid = UserSession.getInstance().getUuid();
    /**
     * Display style: 1 drops the row background, hides the level tag and prefixes level-10 content
     * with an icon; any other value keeps the background and shows the level tag for level 10.
     */
    public int showType;
    /**
     * Selects the behaviour of the more icon during bind: for 1 and 2 it depends on whether the
     * row is the user's own, and any other value gives every row the report menu.
     */
    public int listType;
    /**
     * Handed to the legitimacy mnemonic view when binding type-13 mnemonic rows.
     */
    public FragmentManager fragmentManager;
    /**
     * Passed to the image mnemonic view's bind; false unless the four-argument constructor sets
     * it.
     */
    public boolean inLearning;

    /**
     * Leaves inLearning false; showType stays 0 until setShowType is called.
     */
    public MyInspirationAdapter(Context context, @ListTypeFlags int listType, FragmentManager fragmentManager) {
        this.context = context;
        this.listType = listType;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Same as the three-argument form but also sets inLearning for image mnemonic rows.
     */
    public MyInspirationAdapter(Context context, @ListTypeFlags int listType, boolean inLearning, FragmentManager fragmentManager) {
        this.context = context;
        this.listType = listType;
        this.inLearning = inLearning;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Target of the header's add text: opens the add-inspiration screen for the header's word and
     * tag id with an empty last argument; the view argument is not used.
     */
    private void onAddClick(WordCount wordCount, View v) {
        //跳转到添加灵感
        ActivityLauncher.openAddInspiration(context, wordCount.getWord(), wordCount.getTagId(),"");
    }

    /**
     * Bound to the header's add layout and does the same launch as onAddClick, so both header
     * targets lead to one screen.
     */
    private void onTitleClick(WordCount wordCount, View v) {
        //跳转到添加灵感
        ActivityLauncher.openAddInspiration(context, wordCount.getWord(), wordCount.getTagId(),"");
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which here does all
     * binding instead of delegating to this one.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    /**
     * Binds by the runtime class of the item, casting the holder to the type getItemViewType chose
     * for it. DefaultItem and PlaceholderItem rows match no branch, since their holders need no
     * per-item data.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        Inspirable inspirable = items.get(position);
        // A non-empty payload list, as from notifyItemChanged(position, payload), only refreshes
        // the like count and icon of inspiration rows and skips the full rebind; other row kinds
        // ignore payloads and bind fully.
        if (!CollectionUtils.isEmpty(payloads) && inspirable instanceof Inspiration) {
            bindPraise((Inspiration) inspirable, (InspirationViewHolder) holder);
            return;
        }
        if (inspirable instanceof Inspiration) {
            Inspiration item = (Inspiration) inspirable;
            InspirationViewHolder holder1 = (InspirationViewHolder) holder;
            // Rounding is switched to a circle, so the avatar is drawn round whatever the corner
            // radius; the placeholder and failure images show the default head while loading or on
            // error.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0F);
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = InspirationViewHolder.getHeaderImage(holder1).getHierarchy();
            if (hierarchy != null) {
                hierarchy.setRoundingParams(roundingParams);
                hierarchy.setPlaceholderImage(R.drawable.icon_defaule_header);
                hierarchy.setFailureImage(R.drawable.icon_defaule_header);
            }
            // An empty avatar URL sets the local default resource instead of loading; one of the
            // two branches runs on every bind, so a recycled row never keeps the previous user's
            // avatar.
            if (!TextUtils.isEmpty(item.getUserAvatar())) {
                holder1.headerImage.setImageURI(item.getUserAvatar());
            } else {
                holder1.headerImage.setActualImageResource(R.drawable.icon_defaule_header);
            }
            holder1.headerImage.setOnClickListener(v -> onAvatarClick(item, v));
            holder1.userName.setText(item.getUserNickName());
            // VIP users get a special name colour and others are reset to the normal one, so
            // recycled rows don't carry the colour over.
            if (item.showVipSign()) {
                holder1.userName.setTextColor(holder1.userName.getContext().getResources().getColor(R.color.color_vip_special));
            } else {
                holder1.userName.setTextColor(holder1.userName.getContext().getResources().getColor(R.color.name_vip));
            }
            ViewKt.setVisible(holder1.vipSign, item.showVipSign());
            // The icon is chosen even when the sign is hidden; SVIP gets its own drawable and
            // every other item the VIP one.
            int avatarRes = item.isSVip() ? R.drawable.icon_avatar_svip : R.drawable.icon_avatar_vip;
            holder1.vipSign.setImageResource(avatarRes);
            String word = item.getWord();
            holder1.word.setText(word);
            // In showType 1 the level tag is always hidden; otherwise it shows only for level 10,
            // e.g. level 9 hides it.
            if (showType == 1) {
                holder1.itemRoot.setBackground(null);
                holder1.level.setVisibility(View.GONE);
            } else {
                if (item.getLevel() == 10) {
                    holder1.level.setVisibility(View.VISIBLE);
                } else {
                    holder1.level.setVisibility(View.GONE);
                }
            }
            bindPraise(item, holder1);

            holder1.appraiseIcon.setVisibility(View.VISIBLE);
            holder1.appraiseCount.setVisibility(View.VISIBLE);

            // Word and look-up link are made visible here and hidden again further down only for
            // listType 1, so that branch decides their final state.
            holder1.word.setVisibility(View.VISIBLE);
            holder1.lookUp.setVisibility(View.VISIBLE);
            // The look-up callback gets the word, this row's adapter position at bind time and a
            // fixed -1 as its last argument.
            holder1.lookUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operationInspirationCallBack != null) {
                        operationInspirationCallBack.onLookUp((item).getWord(), position, -1);
                    }
                }
            });
            // Rows without a media object hide the whole media area; with one,
            // bindInspirationMedia picks image, video or nothing from the template type.
            if (item.getInspirationMedia() != null) {
                bindInspirationMedia(holder1, position, item);
            } else {
                holder1.mediaLayout.setVisibility(View.GONE);
            }
            // Empty content hides the text view instead of leaving a blank line.
            if (TextUtils.isEmpty(item.getContent())) {
                holder1.content.setVisibility(View.GONE);
            } else {
                holder1.content.setVisibility(View.VISIBLE);
                if (showType == 1) {
                    // Level-10 content in showType 1 is prefixed with two spaces so the first can
                    // be covered by an icon span and the second keeps a gap before the text.
                    if (item.getLevel() == 10) {
                        //黄金灵感
                        SpannableStringBuilder builder = new SpannableStringBuilder(TextBuilder2.newBuilder("  ").append(item.getContent()).toString());
                        //ImageSpan
                        final Drawable drawable = holder1.content.getResources().getDrawable(R.drawable.icon_perfect_inspiration);
                        // ImageSpan draws the drawable within its bounds, and a drawable fresh
                        // from resources has empty bounds, so they are set to its intrinsic size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span covers index 0 only (the end is exclusive), and the exclusive
                        // flags stop it from growing if text is inserted next to it.
                        builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder1.content.setText(builder);
                    } else {
                        holder1.content.setText(item.getContent());
                    }
                } else {
                    holder1.content.setText(item.getContent());
                }
            }
            // Like toggling goes through onLikeClick with the position captured at this bind;
            // removeItem rebinds later rows so this captured value stays current.
            holder1.appraiseContainer.setOnClickListener(v -> onLikeClick(item, holder1, position, v));
            // listType 1: every row gets the more icon, own rows show the "my" tip and the edit
            // menu, others the report menu, and the level, word and look-up views are hidden.
            // listType 2: only own rows get the icon, with the edit menu. Other values: report
            // menu on every row.
            if (listType == 1) {
                if (TextUtils.equals(item.getUid(), currentUid)) {
                    holder1.myTips.setVisibility(View.VISIBLE);
                    holder1.moreIcon.setVisibility(View.VISIBLE);
                    holder1.moreIcon.setOnClickListener(v -> showOwnEditMenu(holder1, item, position, v));
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space, so rows line up whether or
                    // not they are the user's.
                    holder1.myTips.setVisibility(View.INVISIBLE);
                    holder1.moreIcon.setVisibility(View.VISIBLE);
                    holder1.moreIcon.setOnClickListener(v -> showReportMenuForOthers(holder1, item, position, v));
                }
                holder1.level.setVisibility(View.GONE);
                holder1.word.setVisibility(View.GONE);
                holder1.lookUp.setVisibility(View.GONE);
            } else if (listType == 2) {
                if (TextUtils.equals(item.getUid(), currentUid)) {
                    holder1.moreIcon.setVisibility(View.VISIBLE);
                    holder1.moreIcon.setOnClickListener(v -> showEditMenu(holder1, item, position, v));
                } else {
                    // The listener is cleared as well as the icon hidden, because a holder last
                    // bound to an own row would still carry the edit menu.
                    holder1.moreIcon.setVisibility(View.GONE);
                    holder1.moreIcon.setOnClickListener(null);
                }
            } else {
                holder1.moreIcon.setVisibility(View.VISIBLE);
                // Result is unused: every item gets the report menu here
                TextUtils.equals(item.getUid(), currentUid);
                holder1.moreIcon.setOnClickListener(v -> showReportMenu(holder1, item, position, v));
            }
        } else if (inspirable instanceof WordCount) {
            WordCount wordCount = (WordCount) inspirable;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The add prompt replaces the title only when the count is zero or less and
            // isYoungOpen() also returns zero or less; e.g. count 0 with a positive young setting
            // still shows the title.
            if (wordCount.getCount() <= 0 && UserSettingsKt.isYoungOpen() <= 0) {
                HeaderViewHolder.getTitleLayout(headerViewHolder).setVisibility(View.GONE);
                headerViewHolder.addLayout.setVisibility(View.VISIBLE);
            } else {
                HeaderViewHolder.getTitleLayout(headerViewHolder).setVisibility(View.VISIBLE);
                headerViewHolder.addLayout.setVisibility(View.GONE);
            }
            // Both targets are rebound on each bind so they capture this row's WordCount.
            HeaderViewHolder.getAddText(headerViewHolder).setOnClickListener(v -> onAddClick(wordCount, v));
            headerViewHolder.addLayout.setOnClickListener(v -> onTitleClick(wordCount, v));
        } else if (inspirable instanceof MnemonicWordItem) {
            MnemonicWordItem item = (MnemonicWordItem) inspirable;
            MnemonicViewHolder viewHolder = (MnemonicViewHolder) holder;
            // Mnemonic type 13 uses the legitimacy view with the fragment manager, every other
            // type the image view with the inLearning flag. The unused view is hidden each time
            // because the holder can be reused for either type.
            if (item.getType() == 13) {
                MnemonicViewHolder.getLegitimacyView(viewHolder).bindMnemonic(item.getWord(), item.getMnemonicItem(), fragmentManager);
                viewHolder.legitimacyView.setVisibility(View.VISIBLE);
                viewHolder.imageView.setVisibility(View.GONE);
            } else {
                MnemonicViewHolder.getImageMnemonicView(viewHolder).bind(item.getWord(), item.getMnemonicItem(), inLearning);
                viewHolder.legitimacyView.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type constant gets its own layout and holder class.
        if (viewType == TYPE_INSPIRATION) {
            return new InspirationViewHolder(ViewInflater.inflate2(parent, R.layout.layout_my_inspiration_item, parent, false));
        } else if (viewType == TYPE_NO_MORE) {
            return new NoMoreDataViewHolder(ViewInflater.inflate2(parent, R.layout.layout_no_more_data_item, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ViewInflater.inflate2(parent, R.layout.layout_inspiration_mnemonic_header, parent, false));
        } else if (viewType == TYPE_MNEMONIC) {
            return new MnemonicViewHolder(ViewInflater.inflate2(parent, R.layout.layout_inspiration_mnemonic_item, parent, false));
        } else if (viewType == TYPE_YOUNG_OPEN) {
            return new YoungOpenViewHolder(ViewInflater.inflate2(parent, R.layout.layout_young_open, parent, false));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes effect on the next bind; no rows are refreshed here.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setOperationListener(InspirationOperationListener callBack) {
        this.operationInspirationCallBack = callBack;
    }


    /**
     * Returns the live backing list, not a copy; changes made through it are not announced to
     * RecyclerView.
     */
    public List<Inspirable> getItems() {
        return items;
    }

    /**
     * The type follows the item's class, checked in this order; Inspirable subclasses not listed
     * get RecyclerView's default type.
     */
    @Override
    public int getItemViewType(int position) {
        Inspirable inspirationRvItem = items.get(position);
        if (inspirationRvItem instanceof Inspiration) {
            return TYPE_INSPIRATION;
        } else if (inspirationRvItem instanceof DefaultItem) {
            return TYPE_NO_MORE;
        } else if (inspirationRvItem instanceof WordCount) {
            return TYPE_HEADER;
        } else if (inspirationRvItem instanceof MnemonicWordItem) {
            return TYPE_MNEMONIC;
        } else if (inspirationRvItem instanceof PlaceholderItem) {
            return TYPE_YOUNG_OPEN;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Common base so onCreateViewHolder can return any row holder; it holds no views itself.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row shown for a PlaceholderItem; its close-teen button is hidden once at creation and
     * nothing in this adapter shows it again.
     */
    public static class YoungOpenViewHolder extends BaseViewHolder {

        public  TextView closeTeenButton;

        public YoungOpenViewHolder(View itemView) {
            super(itemView);
            closeTeenButton = itemView.findViewById(R.id.btn_close_teen);
            closeTeenButton.setVisibility(View.GONE);
        }

    }

    /**
     * Holder for the DefaultItem footer; the layout alone makes the row and binding adds nothing.
     */
    public static class NoMoreDataViewHolder extends BaseViewHolder {
        public NoMoreDataViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Views are found once at creation; binding toggles titleLayout and addLayout so that only one
     * of them shows.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        public TextView addText;
        public LinearLayout addLayout;
        public LinearLayout titleLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            addText = itemView.findViewById(R.id.tv_add);
            addLayout = itemView.findViewById(R.id.layout_add);
            titleLayout = itemView.findViewById(R.id.layout_title);
        }

        /**
         * The static accessors return the same fields that the bind code also reads directly.
         */
        public static LinearLayout getTitleLayout(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.titleLayout;
        }

        public static LinearLayout getAddLayout(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.addLayout;
        }

        public static TextView getAddText(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.addText;
        }

    }

    /**
     * Holds both mnemonic widgets of one layout; bind shows exactly one of them, chosen by the
     * item's type.
     */
    public static class MnemonicViewHolder extends BaseViewHolder {
        public LegitimacyMnemonicItemView legitimacyView;
        public ImageMnemonicItemView imageView;

        public MnemonicViewHolder(View itemView) {
            super(itemView);
            legitimacyView = (LegitimacyMnemonicItemView) itemView.findViewById(R.id.legitimacy_mnemonic);
            imageView = itemView.findViewById(R.id.image_mnemonic);
        }

        public static LegitimacyMnemonicItemView getLegitimacyView(MnemonicViewHolder viewHolder) {
            return viewHolder.legitimacyView;
        }

        public static ImageMnemonicItemView getImageMnemonicView(MnemonicViewHolder viewHolder) {
            return viewHolder.imageView;
        }
    }

    /**
     * All child views of an inspiration row, looked up once in the constructor so binds avoid
     * repeated findViewById. The media views are shared by image and video rows, with the image
     * view also showing the video cover.
     */
    public static final class InspirationViewHolder extends BaseViewHolder {
        public final CardView videoCard;
        public final VideoViewProxy videoView;
        public final SimpleDraweeView inspirationImage;
        public final ImageView playIcon;
        public final TextView duration;
        public final View videoBottom;
        public final LottieAnimationView loading;
        public final View itemRoot;
        public final SimpleDraweeView headerImage;
        public final ImageView headerTop;
        public final TextView userName;
        public final TextView myTips;
        public final TextView level;
        public final ImageView moreIcon;
        public final ConstraintLayout mediaLayout;
        public final ImageView appraiseIcon;
        public final LinearLayout appraiseContainer;
        public final TextView appraiseCount;
        public final TextView word;
        public final TextView lookUp;
        public final ImageView vipSign;
        public final TextView content;

        public InspirationViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_root);
            headerImage = itemView.findViewById(R.id.header_image);
            userName = itemView.findViewById(R.id.tv_user_name);
            appraiseIcon = itemView.findViewById(R.id.iv_appraise);
            appraiseContainer = itemView.findViewById(R.id.iv_appraise_container);
            appraiseCount = itemView.findViewById(R.id.tv_appraise_count);
            vipSign = itemView.findViewById(R.id.img_vip_sign);
            content = itemView.findViewById(R.id.tv_inspiration_content);
            moreIcon = itemView.findViewById(R.id.iv_more);
            word = itemView.findViewById(R.id.tv_word);
            lookUp = itemView.findViewById(R.id.tv_go_look_up);
            headerTop = itemView.findViewById(R.id.img_header_top);
            myTips = itemView.findViewById(R.id.tv_my_tips);
            level = itemView.findViewById(R.id.tv_inspiration_level);
            mediaLayout = itemView.findViewById(R.id.cl_media_layout);
            videoView = itemView.findViewById(R.id.video_inspiration);
            inspirationImage = itemView.findViewById(R.id.iv_inspiration);
            playIcon = itemView.findViewById(R.id.iv_video_play);
            duration = itemView.findViewById(R.id.tv_video_duration);
            loading = itemView.findViewById(R.id.video_loading);
            videoCard = itemView.findViewById(R.id.video_card);
            videoBottom = itemView.findViewById(R.id.video_bottom_view);
        }

        /**
         * Plain field read, interchangeable with holder.headerImage.
         */
        public static SimpleDraweeView getHeaderImage(InspirationViewHolder viewHolder) {
            return viewHolder.headerImage;
        }

        public static TextView getUserName(InspirationViewHolder viewHolder) {
            return viewHolder.userName;
        }

        public static ConstraintLayout getMediaLayout(InspirationViewHolder viewHolder) {
            return viewHolder.mediaLayout;
        }

        public static TextView getContent(InspirationViewHolder viewHolder) {
            return viewHolder.content;
        }

        public static LinearLayout getAppraiseContainer(InspirationViewHolder viewHolder) {
            return viewHolder.appraiseContainer;
        }

        public static TextView getMyTips(InspirationViewHolder viewHolder) {
            return viewHolder.myTips;
        }

        public static ImageView getMoreIcon(InspirationViewHolder viewHolder) {
            return viewHolder.moreIcon;
        }

        public static ImageView getVipSign(InspirationViewHolder viewHolder) {
            return viewHolder.vipSign;
        }

        public static SimpleDraweeView getInspirationImage(InspirationViewHolder viewHolder) {
            return viewHolder.inspirationImage;
        }

        public static CardView getVideoCard(InspirationViewHolder viewHolder) {
            return viewHolder.videoCard;
        }

        public static ImageView getPlayIcon(InspirationViewHolder viewHolder) {
            return viewHolder.playIcon;
        }

        public static TextView getDuration(InspirationViewHolder viewHolder) {
            return viewHolder.duration;
        }

        public static View getVideoBottom(InspirationViewHolder viewHolder) {
            return viewHolder.videoBottom;
        }

        public static LottieAnimationView getLoading(InspirationViewHolder viewHolder) {
            return viewHolder.loading;
        }

        public static TextView getWord(InspirationViewHolder viewHolder) {
            return viewHolder.word;
        }

        public static View getItemRoot(InspirationViewHolder viewHolder) {
            return viewHolder.itemRoot;
        }

        public static TextView getLevel(InspirationViewHolder viewHolder) {
            return viewHolder.level;
        }

        public static ImageView getAppraiseIcon(InspirationViewHolder viewHolder) {
            return viewHolder.appraiseIcon;
        }

        public static TextView getAppraiseCount(InspirationViewHolder viewHolder) {
            return viewHolder.appraiseCount;
        }

        public static TextView getLookUp(InspirationViewHolder viewHolder) {
            return viewHolder.lookUp;
        }

    }

    /**
     * Sends only the author's uid; nothing happens without a listener.
     */
    private void onAvatarClick(Inspiration inspiration, View v) {
        if (operationInspirationCallBack != null) {
            operationInspirationCallBack.onUserClick(inspiration.getUid());
        }
    }

    /**
     * 点赞
     */
    private void onLikeClick(Inspiration item, InspirationViewHolder viewHolder, int position, View v) {

        // Taps inside the throttle interval are dropped, and offline taps only show a retry toast,
        // so no like request starts.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return;
        }
        // The bean carries the item id, the current user as liker and the word.
        WordLikeBean wordLike = new WordLikeBean();
        wordLike.setId(item.getId());
        wordLike.setUid(currentUid);
        wordLike.setWord(item.getWord());
        // upped 0 means not yet liked: the icon and count colour switch to the liked look before
        // the request and thumbsUp is 1; upped 1 sends -1 and restores the grey look. Any other
        // upped value sends the bean without thumbsUp set. The count text and the item's upped
        // flag are not changed here; a later payload bind redraws them from the item.
        if (item.getUpped() == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mnemonicType", "note");
            TrackingHelper.uploadEventWithParams("photo_stamp_click", map);

            InspirationViewHolder.getAppraiseIcon(viewHolder).setImageResource(R.drawable.icon_mnemonic_praised);
            viewHolder.appraiseCount.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
            wordLike.setThumbsUp(1);
        } else if (item.getUpped() == 1) {
            wordLike.setThumbsUp(-1);
            InspirationViewHolder.getAppraiseIcon(viewHolder).setImageResource(R.drawable.icon_mnemonic_praise);
            viewHolder.appraiseCount.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        }
        // The listener gets the bean and the row position captured at bind time.
        operationInspirationCallBack.onLike(wordLike, position);
    }

    /**
     * 绑定灵感的视频和图片
     */
    public final void bindInspirationMedia(InspirationViewHolder viewHolder, int position, Inspiration inspiration) {
        // Media size limit is the screen width minus 82dp; e.g. a 1080px screen at density 3 gives
        // 1080 - 246 = 834px.
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils2.dp2px(82.0F);
        LogUtil.debug("parentViewWidth = " + maxWidth);
        // Template type 2 with at least one image shows the first image; type 4 with at least one
        // video shows the first video's cover and duration; anything else hides the media area.
        // Only the first entry of each list is used.
        if (inspiration.getTemplateType() == 2 && inspiration.getInspirationMedia().getInspirationImages() != null
                && inspiration.getInspirationMedia().getInspirationImages().size() > 0) {
            ImageInfo imageInfo = inspiration.getInspirationMedia().getInspirationImages().get(0);
            ViewGroup.LayoutParams layoutArams = InspirationViewHolder.getInspirationImage(viewHolder).getLayoutParams();
            //适配 显示大图
            if (imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {

                // The longer side is scaled to maxWidth keeping the aspect ratio. With maxWidth
                // 834, 1600x900 is landscape (ratio 1.78), so width becomes 834 and height
                // (int)(900*0.52125)=469; 600x900 gets height 834 and width (int)(600*0.9267)=556.
                // A square fails ratio > 1 and takes the second branch, giving 834x834.
                float imgWidHeiRatio = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                if (imgWidHeiRatio > 1) {
                    float ratio = (maxWidth * 1.f / imageInfo.getWidth());
                    // The scaled size is written back into the ImageInfo; a repeat bind of the
                    // same item at the same maxWidth finds ratio 1 and keeps these values.
                    imageInfo.setWidth(maxWidth);
                    imageInfo.setHeight((int) (imageInfo.getHeight() * ratio));
                } else {
                    float ratio = (maxWidth * 1.f / imageInfo.getHeight());
                    imageInfo.setHeight(maxWidth);
                    imageInfo.setWidth((int) (imageInfo.getWidth() * ratio));
                }
            } else {
                // Missing or non-positive dimensions fall back to a maxWidth square.
                imageInfo.setWidth(maxWidth);
                imageInfo.setHeight(maxWidth);
            }
            layoutArams.width = imageInfo.getWidth();
            layoutArams.height = imageInfo.getHeight();

            viewHolder.inspirationImage.setLayoutParams(layoutArams);

            // The URL is built for the layout size and the loader gets the same size, so the
            // request matches the view.
            if (layoutArams.width > 0 && layoutArams.height > 0) {
                ImageLoader.loadResizedImage(viewHolder.inspirationImage,
                        Uri.parse(ImageUrlUtils.buildResizedUrl(imageInfo.getPicUrl(), layoutArams.width, layoutArams.height, 90)),
                        imageInfo.getWidth(), imageInfo.getHeight());
            }
            // Video-only overlays are hidden because the holder may have shown a video row before.
            viewHolder.videoCard.setVisibility(View.GONE);
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.duration.setVisibility(View.GONE);
            viewHolder.videoBottom.setVisibility(View.GONE);
            viewHolder.loading.setVisibility(View.GONE);

            viewHolder.mediaLayout.setVisibility(View.VISIBLE);
            // The item view's tag marks an image row with 2; the video branch sets 4.
            viewHolder.itemView.setTag(Integer.valueOf(2));
            LogUtil.debug("imageInspiration = " + position);

            // Cleared so a recycled holder's video card does not keep opening a previous item.
            viewHolder.videoCard.setOnClickListener(null);

            // Tapping the image notifies the listener if one is set, then always opens the detail
            // screen for this inspiration.
            viewHolder.inspirationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operationInspirationCallBack != null) {
                        operationInspirationCallBack.onInspirationClick(inspiration, position);
                    }
                    ActivityLauncher.openInspirationDetail(context, inspiration);
                }
            });
        } else if (inspiration.getTemplateType() == 4 && inspiration.getInspirationMedia().getInspirationVideos() != null
                && inspiration.getInspirationMedia().getInspirationVideos().size() > 0) {
            // Same sizing as the image branch, written back into the VideoInfo, with the cover
            // loaded into the shared image view.
            VideoInfo videoInfo = inspiration.getInspirationMedia().getInspirationVideos().get(0);
            ViewGroup.LayoutParams layoutArams = InspirationViewHolder.getInspirationImage(viewHolder).getLayoutParams();
            if (videoInfo.getWidth() > 0 && videoInfo.getHeight() > 0) {

                float imgWidHeiRatio = videoInfo.getWidth() * 1.0f / videoInfo.getHeight();
                if (imgWidHeiRatio > 1) {
                    float ratio = (maxWidth * 1.f / videoInfo.getWidth());
                    videoInfo.setWidth(maxWidth);
                    videoInfo.setHeight((int) (videoInfo.getHeight() * ratio));
                } else {
                    float ratio = (maxWidth * 1.f / videoInfo.getHeight());
                    videoInfo.setHeight(maxWidth);
                    videoInfo.setWidth((int) (videoInfo.getWidth() * ratio));
                }
            } else {
                videoInfo.setWidth(maxWidth);
                videoInfo.setHeight(maxWidth);
            }
            layoutArams.width = videoInfo.getWidth();
            layoutArams.height = videoInfo.getHeight();

            viewHolder.inspirationImage.setLayoutParams(layoutArams);

            if (layoutArams.width > 0 && layoutArams.height > 0) {
                ImageLoader.loadResizedImage(viewHolder.inspirationImage,
                        Uri.parse(ImageUrlUtils.buildResizedUrl(videoInfo.getCoverUrl(), layoutArams.width, layoutArams.height, 90)),
                        videoInfo.getWidth(), videoInfo.getHeight());
            }
            // The video card gets the same size as the cover, so the player area and the image
            // line up.
            ViewGroup.LayoutParams layoutParams = viewHolder.videoCard.getLayoutParams();
            layoutParams.width = videoInfo.getWidth();
            layoutParams.height = videoInfo.getHeight();
            viewHolder.videoCard.setLayoutParams(layoutParams);
            // The duration is divided by 1000 with long division before formatting, so 65500
            // becomes 65.
            viewHolder.duration.setText(TCTimeUtil.formattedTime(videoInfo.getVideoDuration() / 1000L));

            viewHolder.videoCard.setVisibility(View.VISIBLE);
            // A playing item hides the play icon and others show it, so each rebind follows the
            // item's playing flag.
            if (inspiration.isPlaying()) {
                viewHolder.playIcon.setVisibility(View.GONE);
            } else {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            }
            viewHolder.duration.setVisibility(View.VISIBLE);
            viewHolder.videoBottom.setVisibility(View.VISIBLE);
            viewHolder.mediaLayout.setVisibility(View.VISIBLE);
            viewHolder.itemView.setTag(Integer.valueOf(4));
            LogUtil.debug("videoCardView= " + Integer.valueOf(position));

            viewHolder.inspirationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operationInspirationCallBack != null) {
                        operationInspirationCallBack.onInspirationClick(inspiration, position);
                    }
                    ActivityLauncher.openInspirationDetail(context, inspiration);
                }
            });
            // Card and cover share one action, so a tap on either notifies and opens the detail
            // screen.
            viewHolder.videoCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operationInspirationCallBack != null) {
                        operationInspirationCallBack.onInspirationClick(inspiration, position);
                    }
                    ActivityLauncher.openInspirationDetail(context, inspiration);
                }
            });

        } else {
            // Also reached when a media object exists but its template type or its list does not
            // match.
            InspirationViewHolder.getMediaLayout(viewHolder).setVisibility(View.GONE);
        }
    }


    /**
     * 绑定点赞信息
     */
    public final void bindPraise(Inspiration item, InspirationViewHolder viewHolder) {
        // The count text is always refreshed; icon and colour change only for upped 0 (grey, not
        // liked) or 1 (green, liked), so any other value keeps what the view showed before. This
        // is the whole work of a payload bind.
        InspirationViewHolder.getAppraiseCount(viewHolder).setText(String.valueOf(item.getThumbUp()));
        if (item.getUpped() == 0) {
            viewHolder.appraiseIcon.setImageResource(R.drawable.icon_mnemonic_praise);
            viewHolder.appraiseCount.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        } else if (item.getUpped() == 1) {
            viewHolder.appraiseIcon.setImageResource(R.drawable.icon_mnemonic_praised);
            viewHolder.appraiseCount.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
        }
    }


    /**
     * Does not touch items: the caller removes the entry first, because the check uses the new
     * size. Rows after the removed one are rebound since their listeners hold bind-time positions.
     * E.g. removing index 1 of 5 leaves 4 items, so rows 1 to 3 are rebound; removing index 4
     * leaves 4, the check fails and nothing more is notified.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        if (position != items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * Opens the edit screen with the word and the whole inspiration.
     */
    public final void openEditInspiration(Inspiration item) {
        ActivityLauncher.openEditInspirationUpdate(context, item.getWord(), item);
    }

    /**
     * Builds a new popup per tap, anchored on the row's more icon, holding the edit and delete
     * entries.
     */
    private void showEditMenu(InspirationViewHolder holder, Inspiration item, int position, View view) {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showMenuOfType(InspirationViewHolder.getMoreIcon(holder), buildEditMenu(item, position), false, 1);
    }

    /**
     * Used for own rows in listType 1; shows the same edit menu as showEditMenu.
     */
    private void showOwnEditMenu(InspirationViewHolder holder, Inspiration item, int position, View view) {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showMenuOfType(InspirationViewHolder.getMoreIcon(holder), buildEditMenu(item, position), false, 1);
    }

    /**
     * Used for every row when listType is neither 1 nor 2.
     */
    private void showReportMenu(InspirationViewHolder holder, Inspiration item, int position, View view) {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showMenuOfType(InspirationViewHolder.getMoreIcon(holder), buildReportMenu(item, position), false, 1);
    }

    /**
     * Used for other users' rows in listType 1, with the same report menu.
     */
    private void showReportMenuForOthers(InspirationViewHolder holder, Inspiration item, int position, View view) {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showMenuOfType(InspirationViewHolder.getMoreIcon(holder), buildReportMenu(item, position), false, 1);
    }

    /**
     * The local list shadows the adapter's items field and holds only the two menu entries, edit
     * before delete.
     */
    public final List<MenuItem> buildEditMenu(Inspiration item, int position) {
        ArrayList<MenuItem> items = new ArrayList<>();
        // Edit first notifies the listener, then opens the edit screen from here.
        MenuItem edit = new MenuItem(R.drawable.icon_inspiration_menu_edit, ResourceUtils.getString2(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                operationInspirationCallBack.onEdit(item, position);
                openEditInspiration(item);
            }
        });

        // Delete only reports the item and position; removing it from items and calling removeItem
        // is left to the listener.
        MenuItem delete = new MenuItem(R.drawable.icon_inspiration_menu_delete, ResourceUtils.getString2(R.string.del), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                operationInspirationCallBack.onDelete(item, position);
            }
        });
        items.add(edit);
        items.add(delete);
        return items;
    }

    /**
     * Reporting needs two confirmations: a prompt dialog, then the complaint dialog for this
     * item's id. The menu tap and the prompt's positive button ignore fast repeat taps. The context
     * passed to the constructor must be a BaseActivity for the dialogs to be shown.
     */
    public final List<MenuItem> buildReportMenu(Inspiration item, int position) {
        // The local list shadows the adapter's items field and holds the single report entry.
        ArrayList<MenuItem> items = new ArrayList<>();
        MenuItem report = new MenuItem(R.drawable.img_jubao, "举报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                // The prompt's body comes from a string resource; its negative action does nothing
                // of its own.
                new SelectDialog.Builder().setTitle("提示")
                        .setContent(LearnApp.getInstance().getString(R.string.complain_title))
                        .setOnPositive(new BaseDialog.DialogAction() {
                            @Override
                            public void run() {
                                // no second fast-click check: the prompt's positive click has just taken the one throttle (ClickThrottle), which refused every report
                                ComplainDialog complainDialog = new ComplainDialog();
                                // The complaint dialog gets the inspiration id through its field
                                // before it is shown.
                                complainDialog.inspirationId = item.getId();
                                complainDialog.show(((BaseActivity) context).getSupportFragmentManager());
                            }
                        })
                        .setOnNegative(new BaseDialog.DialogAction() {
                            @Override
                            public void run() {

                            }
                        }).create().show(((BaseActivity) context).getSupportFragmentManager());
            }
        });
        items.add(report);
        return items;
    }

    /**
     * Row actions handled by the host; this adapter calls onInspirationClick, onDelete, onLike,
     * onEdit, onLookUp and onUserClick from its click handlers.
     */
    public interface InspirationOperationListener {
        void onInspirationClick(Inspiration inspiration, int position);

        void onDelete(Inspiration inspiration, int position);

        /**
         * Called after the like icon has already been switched; the bean's thumbsUp is 1 to like
         * and -1 to unlike.
         */
        void onLike(WordLikeBean wordLikeBean, int position);

        void onEdit(Inspiration inspiration, int position);

        void onPositionChanged(int position);

        /**
         * From this adapter the second argument is the row position and the third is -1.
         */
        void onLookUp(String word, int ciId, int level);

        /**
         * Receives the author's uid from an avatar tap.
         */
        void onUserClick(String uid);
    }

    /**
     * Replaces the contents without notifying, so the caller has to refresh the RecyclerView
     * afterwards.
     */
    public void setItems(List<? extends Inspirable> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * A null list is ignored. New rows are announced from the old size, e.g. 10 rows plus 5 gives
     * notifyItemRangeInserted(10, 5).
     */
    public void appendItems(List<? extends Inspirable> items) {
        if (items != null) {
            int count = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(count, items.size());
        }
    }

}
