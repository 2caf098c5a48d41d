/*
 * Shows one etymology-style mnemonic card for a word: the derivation story, the word origin,
 * prefix, root and suffix rows, and a like icon with a count. bind copies the item's like state
 * and count into fields and fills the text views. It then inflates one title/content row per
 * non-null affix into the matching container, tagging each row with its kind (0 prefix, 1 root, 2
 * suffix) and its affix object. Tapping a row goes through onAffixClicked to openSameAffixWords,
 * which either shows a toast or opens a list of words sharing that affix. Tapping the like icon
 * flips the state at once, sends it through ReciteApi, and restores the previous state if the
 * request fails.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.api.ReciteApi;
import app.recite.model.WordMnemonicInfo;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.wordmnemonic.SameAffixWordListActivity;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.StringUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 助记 etymology
 */
public class LegitimacyMnemonicItemView extends FrameLayout {

    /**
     * Sent as contentType with every like request built in uploadLike.
     */
    public static final int MNEMONIC_CONTENT_TYPE = 3;

    /**
     * Holds one inflated affix row and its two text views, so bind can fill them without looking
     * them up again.
     */
    private static class ContentItemHolder {
        View itemView;
        TextView titleView;
        TextView contentView;
    }

    public LegitimacyMnemonicItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each flag becomes true once bind adds a row of that kind and false when the list is null or
     * empty; it decides whether that section's container is shown.
     */
    private boolean hasPrefix;
    private boolean hasRoot;
    private boolean hasSuffix;

    /**
     * Returns null only for a null context, and bind then skips the affix. With a null parent, the
     * row's own root layout attributes are not applied; addView later gives it the container's
     * default params.
     */
    private ContentItemHolder createAffixItemView(Context context) {
        if (context == null) {
            return null;
        }
        ContentItemHolder holder = new ContentItemHolder();
        holder.itemView = View.inflate(context, R.layout.legitimacy_mnemonic_content_item, null);
        holder.titleView = holder.itemView.findViewById(R.id.title);
        holder.contentView = holder.itemView.findViewById(R.id.content);
        return holder;

    }

    /**
     * 当前助记内容
     */
    private WordMnemonicInfo.LegitimacyMnemonic mnemonicBean;
    /**
     * 当前单词
     */
    private BaseWord word;
    /**
     * 当前点赞状态
     */
    private int likeState = 2;


    @BindView(R.id.tv_derivation)
    TextView tvDerivation;

    @BindView(R.id.tv_origin_content)
    TextView tvOriginContent;
    @BindView(R.id.prefix_layout)
    ConstraintLayout prefixLayout;

    @BindView(R.id.tv_prefix_title)
    TextView tvPrefixTitle;

    @BindView(R.id.ll_prefix_content)
    LinearLayout llPrefixContent;

    @BindView(R.id.suffix_title_layout)
    ConstraintLayout suffixTitleLayout;

    @BindView(R.id.ll_suffix_content)
    LinearLayout llSuffixContent;

    @BindView(R.id.tv_origin_title)
    TextView tvOriginTitle;

    @BindView(R.id.root_content_layout)
    ConstraintLayout rootContentLayout;

    @BindView(R.id.ll_root_content)
    LinearLayout llRootContent;


    @BindView(R.id.img_like)
    ImageView imgLike;

    @BindView(R.id.tv_count)
    TextView tvCount;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_legitimacy_mnemonic, this);
        ButterKnife.bind(this);
    }


    /**
     * The like is toggled optimistically: icon, colour and count change before the request, and
     * uploadLike rolls them back on a failure. State 0 means liked; any other value counts as not
     * liked, and unliking resets it to 2.
     */
    @OnClick({R.id.img_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_like:
                // action is 1 for like and -1 for unlike; uploadLike sends it and also uses it to
                // undo the count change. Example: not liked with 5 likes becomes state 0 with 6
                // and action 1.
                int action = 1;
                if (likeState == 0) {
                    action = -1;
                    likeState = 2;
                    likeCount--;
                } else {
                    likeState = 0;
                    likeCount++;
                }
                updateLikeState(likeState, likeCount);
                // Uses the id of the bean set by bind, so bind must have run with a non-null bean
                // before the icon is tapped.
                uploadLike(String.valueOf(mnemonicBean.id), action);
                break;
        }
    }

    /**
     * Tracking source reported with the success event; bind sets it to "learn" on every call.
     */
    private String source;

    /**
     * Count shown beside the like icon, loaded in bind and moved by one per click or rollback.
     */
    private int likeCount = 0;

    /**
     * 更新点赞状态
     */
    private void updateLikeState(int likeState, int likeCount) {
        // Only state 0 shows the filled icon and blue count; every other value shows the plain
        // icon and grey count.
        if (likeState == 0) {
            imgLike.setImageResource(R.drawable.icon_mnemonic_praised);
            tvCount.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else {
            imgLike.setImageResource(R.drawable.icon_mnemonic_praise);
            tvCount.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        }
        tvCount.setText(NumberFormatUtils.formatCount(likeCount));
        // Writes the values back into the bean's likeSummary, so the data this card was built from
        // carries the latest state; skipped if the bean or its summary is null.
        if (mnemonicBean != null && mnemonicBean.likeSummary != null) {
            //更新当前点赞状态
            mnemonicBean.likeSummary.likeState = likeState;
            mnemonicBean.likeSummary.likeUpCount = likeCount;
        }
    }

    /**
     * 发起点赞网络请求
     */
    private void uploadLike(String mnemonicId, int action) {
        if (TextUtils.isEmpty(mnemonicId)) {
            return;
        }
        Map<String, Object> statParams = new HashMap<>();
        statParams.put("word", word.getWord());
        // The id string is turned back into a number for the request body.
        statParams.put("contentId", Integer.parseInt(mnemonicId));
        statParams.put("action", action);//1：点赞，-1：取消点赞
        statParams.put("contentType", MNEMONIC_CONTENT_TYPE);
        ReciteApi reciteApi = (ReciteApi) ApiHolder.findApi(ReciteApi.class);
        // The statistics event is recorded only after a successful response. An error rolls the
        // toggled state back.
        reciteApi.uploadMnemonicLike(statParams)
                .compose(RxSchedulers.ioToMain())
                .subscribe(stringNetResponseBean -> {
                    Map<String, Object> typeParams = new HashMap<>();
                    typeParams.put("mnemonicType", "classic");
                    typeParams.put("source", source);
                    TrackingHelper.uploadEventWithParams("photo_stamp_click", typeParams);
                }, throwable -> {
                    // Reverses the change made in onViewClicked: a failed like (action 1) returns
                    // to state 2, a failed unlike to state 0, and subtracting action undoes the
                    // count step. Example: liked at 5, unlike shows 4; on error 4 - (-1) gives 5
                    // and state 0.
                    likeState = action == 1 ? 2 : 0;
                    likeCount -= action;
                    updateLikeState(likeState, likeCount);
                });
    }

    public LegitimacyMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance inflates its layout and binds its views on
     * creation.
     */
    public LegitimacyMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With a null item, no bean or no word, the method returns before any view is touched, so the
     * old content stays visible. source is set to "learn" even in that case.
     */
    public void bind(BaseWord learnWord, MnemonicItem mnemonicItem) {
        this.word = learnWord;
        this.source = "learn";
        if (mnemonicItem != null) {
            // The cast expects the item to hold a LegitimacyMnemonic; any other type throws a
            // ClassCastException here.
            mnemonicBean = (WordMnemonicInfo.LegitimacyMnemonic) mnemonicItem.getMnemonicBean();
        }
        if (mnemonicItem == null || mnemonicBean == null || learnWord == null) {
            return;
        }
        // State and count come from the item rather than from likeSummary; updateLikeState then
        // copies them into likeSummary.
        likeState = mnemonicItem.getOriginState();
        likeCount = mnemonicItem.getLikeCount();
        updateLikeState(likeState, likeCount);
        //词源
        String originContent = StringUtils.join(mnemonicBean.derivationStory, "\n");
        if (originContent == null || originContent.equals("")) {
            tvDerivation.setVisibility(GONE);
        } else {
            tvDerivation.setText(originContent);
            tvDerivation.setVisibility(VISIBLE);
        }
        String wordOrigin = StringUtils.join(mnemonicBean.wordOrigin, "\n");
        // Without origin text, the title and its content are hidden together.
        if (wordOrigin == null || wordOrigin.equals("")) {
            tvOriginTitle.setVisibility(GONE);
            tvOriginContent.setVisibility(GONE);
        } else {
            tvOriginContent.setText(wordOrigin);
            tvOriginTitle.setVisibility(VISIBLE);
            tvOriginContent.setVisibility(VISIBLE);
        }

        //前缀
        llPrefixContent.removeAllViews();
        List<WordMnemonicInfo.WordAffix> prefixList = mnemonicBean.prefix;
        if (prefixList != null && prefixList.size() > 0) {
            for (WordMnemonicInfo.WordAffix item : mnemonicBean.prefix) {
                // Null entries are skipped and produce no row.
                if (item == null) {
                    continue;
                }
                ContentItemHolder preItem = createAffixItemView(getContext());
                if (preItem != null) {
                    // An empty spelling or meaning leaves that text view as inflated instead of
                    // setting blank text.
                    if (!TextUtils.isEmpty(item.spell)) {
                        preItem.titleView.setText(item.spell);
                    }
                    if (!TextUtils.isEmpty(item.meaningCn)) {
                        preItem.contentView.setText(item.meaningCn);
                    }
                    // Tag 0 marks a prefix; onAffixClicked reads this tag together with the affix
                    // object stored under the next tag.
                    preItem.itemView.setTag(R.id.tag_affix_type, 0);
                    preItem.itemView.setTag(R.id.tag_affix_content, item);
                    preItem.itemView.setOnClickListener(this::onAffixClicked);
                    llPrefixContent.addView(preItem.itemView);
                    hasPrefix = true;
                }
            }
        } else {
            hasPrefix = false;
        }
        // The whole prefix section, title included, is hidden when no row was added.
        if (!hasPrefix) {
            prefixLayout.setVisibility(GONE);
        } else {
            prefixLayout.setVisibility(VISIBLE);
        }

        //词根
        llRootContent.removeAllViews();
        List<WordMnemonicInfo.WordAffix> rootList = mnemonicBean.root;
        if (rootList != null && rootList.size() > 0) {
            for (WordMnemonicInfo.WordAffix item : mnemonicBean.root) {
                if (item == null) {
                    continue;
                }
                ContentItemHolder preItem = createAffixItemView(getContext());
                if (preItem != null) {
                    if (!TextUtils.isEmpty(item.spell)) {
                        preItem.titleView.setText(item.spell);
                    }
                    if (!TextUtils.isEmpty(item.meaningCn)) {
                        preItem.contentView.setText(item.meaningCn);
                    }
                    // Tag 1 marks a root, the only kind for which openSameAffixWords shows the
                    // root-specific toast.
                    preItem.itemView.setTag(R.id.tag_affix_type, 1);
                    preItem.itemView.setTag(R.id.tag_affix_content, item);
                    preItem.itemView.setOnClickListener(v -> onAffixClicked(v));
                    llRootContent.addView(preItem.itemView);
                    hasRoot = true;
                }
            }
        } else {
            hasRoot = false;
        }
        if (!hasRoot) {
            rootContentLayout.setVisibility(GONE);
        } else {
            rootContentLayout.setVisibility(VISIBLE);
        }

        //后缀
        llSuffixContent.removeAllViews();
        List<WordMnemonicInfo.WordAffix> suffixList = mnemonicBean.suffix;
        if (suffixList != null && suffixList.size() > 0) {
            for (WordMnemonicInfo.WordAffix item : mnemonicBean.suffix) {
                if (item == null) {
                    continue;
                }
                ContentItemHolder preItem = createAffixItemView(getContext());
                if (preItem != null) {
                    if (!TextUtils.isEmpty(item.spell)) {
                        preItem.titleView.setText(item.spell);
                    }
                    if (!TextUtils.isEmpty(item.meaningCn)) {
                        preItem.contentView.setText(item.meaningCn);
                    }
                    // Tag 2 marks a suffix, which is handled like a prefix when no same-affix
                    // words exist.
                    preItem.itemView.setTag(R.id.tag_affix_type, 2);
                    preItem.itemView.setTag(R.id.tag_affix_content, item);
                    preItem.itemView.setOnClickListener(this::onAffixClicked);
                    llSuffixContent.addView(preItem.itemView);
                    hasSuffix = true;
                }
            }
        } else {
            hasSuffix = false;
        }
        if (!hasSuffix) {
            suffixTitleLayout.setVisibility(GONE);
        } else {
            suffixTitleLayout.setVisibility(VISIBLE);
        }
    }

    void onAffixClicked(@NonNull View view) {
        // The int cast unboxes the tag, so the view must carry an Integer under tag_affix_type, as
        // bind sets it.
        int affixType = (int) view.getTag(R.id.tag_affix_type);
        WordMnemonicInfo.WordAffix affixItem = (WordMnemonicInfo.WordAffix) view.getTag(R.id.tag_affix_content);
        if (affixItem == null) {
            return;
        }
        // Passes the affix spelling and its word list; an empty list ends in a toast instead of a
        // new screen.
        openSameAffixWords(affixType, affixItem.spell, affixItem.affixWords);

    }

    /**
     * 打开相同前后缀单词列表页
     */
    public void openSameAffixWords(int affixType, String affixWord, List<WordMnemonicInfo.MnemonicWord> affixWordList) {
        // A null or empty list shows a toast: the root message for type 1, and the shared affix
        // message for prefixes and suffixes.
        if (CollectionUtils.isEmpty(affixWordList)) {
            if (affixType == 1) {
                ToastHelper.showSafely(getContext().getString(R.string.no_same_root_word));
            } else {
                ToastHelper.showSafely(getContext().getString(R.string.no_same_affix_word));
            }

            return;
        }
        // Converts the mnemonic words with WordCardViewModel.toAffixWords, then launches the list
        // screen with the affix type and spelling.
        SameAffixWordListActivity.launch(getContext(), affixType, affixWord, WordCardViewModel.toAffixWords(affixWordList));
    }
}
