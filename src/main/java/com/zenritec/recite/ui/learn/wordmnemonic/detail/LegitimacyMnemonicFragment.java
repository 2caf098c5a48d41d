/*
 * Shows the classic mnemonic card for one word: the word title, a like button with count,
 * derivation and origin text, and tappable prefix, root and suffix rows, or an empty or offline
 * state when data is absent. setLegitimacyContent or the creator fills the argument Bundle, and
 * initData reads it back, stores the bean and like state in fields, and builds the rows.
 * onViewClicked either toggles the like at once and posts it, rolling back on error, or hands
 * llContent and the item to the share card helper. Affix rows carry view tags that onAffixClicked
 * reads to open the same-affix word list, and show and exit events go to TrackingHelper.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zenritec.recite.utils.ParamsBuilder;
import com.zenritec.recite.utils.NumberFormatUtils;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.SameAffixWordListActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.learn.MnemonicBottomSheetDialogFragment;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合法记忆
 */
public class LegitimacyMnemonicFragment extends BaseFragment {


    @BindView(R.id.tvDerivation)
    public TextView tvDerivation;//词源
    @BindView(R.id.tvOriginContent)
    public TextView tvOriginContent;
    @BindView(R.id.tvPrefixTitle)
    public TextView tvPrefixTitle;////前缀title
    @BindView(R.id.llPrefixContent)
    public LinearLayout llPrefixContent;//前缀内容
    @BindView(R.id.tvSuffixTitle)
    public TextView tvSuffixTitle;//后缀title
    @BindView(R.id.llSuffixContent)
    public LinearLayout llSuffixContent;//后缀内容
    @BindView(R.id.tvOriginTitle)
    public TextView tvOriginTitle;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    @BindView(R.id.tvRootTitle)
    public TextView tvRootTitle;//词根Title
    @BindView(R.id.llRootContent)
    public LinearLayout llRootContent;//词根内容

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.title_container)
    public ConstraintLayout titleContainer;
    @BindView(R.id.img_like)
    public ImageView imgLike;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.layout_share_content)
    public RelativeLayout mLayoutShareContent;
    @BindView(R.id.mBg)
    public SimpleDraweeView mBg;
    /**
     * Deserialized from the "content" argument in initData and also passed to the share helper, so
     * it is null when the fragment was built without content.
     */
    public MnemonicFragItem mnemonicItem;
    /**
     * updateLikeView and the like toggle treat only 0 as liked; any other value, including the
     * initial 2, reads as not liked, and the toggle then sets it to 0.
     */
    public int thumbState = 2;//点赞状态 0已点赞 2未点赞
    public int thumbUpCount = 0;//点赞数量
    public BaseWord baseWord;
    /**
     * Each of these three flags is set in initData once at least one row is added to its section;
     * while a flag stays false, that section's title and container are hidden.
     */
    public boolean hasPrefix;//是否有前缀
    public boolean hasSuffix;//是否有后缀
    public boolean hasRoot;//是否有词根

    /**
     * Null until initData finds a bean in mnemonicItem; the like handler reads content_id from it,
     * so like clicks assume initData took the content path.
     */
    public MnemonicResponse.LegitimacyContentBean legitimacyContent;

    /**
     * Read from the "pageFrom" argument and sent as the source of the like tracking event; it is
     * null if that argument is absent.
     */
    public String pageFrom;//跳转来源
    /**
     * MnemonicItemFragmentAdapter's way in (MnemonicFragment's pager): the old server story as the "baseWord" /
     * "content" arguments initData reads (the bean, its first derivation story as text, like state and count, content id).
     */
    public void setLegitimacyContent(MnemonicResponse.LegitimacyContentBean content, String word) {
        // getArguments() must already return a Bundle, because nothing here creates one.
        BaseWord wordInfo = new BaseWord();
        wordInfo.setWord(word);
        getArguments().putSerializable("baseWord", wordInfo);
        // With null content only "baseWord" is stored, so initData finds no bean and shows the
        // empty or offline state.
        if (content != null) {
            getArguments().putSerializable("content", MnemonicFragItem.createBuilder().type(10).setMnemonicBean(content)
                    .mnemonicInfo(content.derivation_story == null || content.derivation_story.isEmpty() ? "" : content.derivation_story.get(0))
                    .setOriginState(content.thumb_state).setLikeCount(content.thumb_up_count).setContentId(content.content_id).build());
        }
    }

    @Override
    public int getRootViewResource() {
        return 2131493124;
    }

    @OnClick({R.id.img_like, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_like:
                // Starts as +1 and is flipped to -1 only when undoing an existing like; the server
                // receives this delta and the error path subtracts it again.
                int action = 1; //记录用户的操作，点赞1，取消点赞-1
                //点赞
                if (thumbState == 0) {//已点赞
                    thumbState = 2;
                    thumbUpCount -= 1;
                    action = -1;
                } else {//未点赞
                    thumbState = 0;
                    thumbUpCount += 1;
                }
                // The icon and count change before the request is sent. The error callback rolls
                // them back.
                updateLikeView(thumbState, thumbUpCount);
                // An empty content id skips the request, but the local toggle made above is kept.
                String contentId = legitimacyContent.content_id;
                if (!TextUtils.isEmpty(contentId)) {
                    Map<String, Object> jsonParams = new HashMap<>();
                    jsonParams.put("word", baseWord.getWord());
                    // parseInt requires a plain decimal string; anything else throws
                    // NumberFormatException inside the click.
                    jsonParams.put("contentId", Integer.parseInt(contentId));
                    jsonParams.put("action", action);
                    // A final copy is needed for the error lambda, since action is reassigned in
                    // the branch above and so cannot be captured.
                    final int sentAction = action;
                    jsonParams.put("contentType", 3);
                    ReciteApi reciteApi = ApiHolder.getReciteApi();
                    reciteApi.uploadMnemonicLike(jsonParams)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(netResponseBean -> {
                                Map<String, Object> trackParams = new HashMap<>();
                                trackParams.put("mnemonicType", "classic");
                                trackParams.put("source", pageFrom);
                                // The tracked event carries the mnemonic type and the page source.
                                TrackingHelper.uploadEventWithParams("photo_stamp_click", trackParams);
                            }, throwable -> {
                                //请求失败，恢复喜欢状态
                                thumbState = sentAction == 1 ? 2 : 0;
                                // Example: liked with 5 likes, the tap made it 4 and sent -1; on
                                // failure the state returns to 0 and 4 - (-1) restores 5.
                                thumbUpCount -= sentAction;
                                updateLikeView(thumbState, thumbUpCount);
                            });
                }
                break;
            case R.id.img_share:
                // The count, share and like icons and the background are hidden only across the
                // synchronous shareCardImage call, then made visible again as soon as it returns.
                tvCount.setVisibility(View.INVISIBLE);
                mImgShare.setVisibility(View.INVISIBLE);
                imgLike.setVisibility(View.INVISIBLE);
                mBg.setVisibility(View.INVISIBLE);
                mRootView.getHeight();
                MnemonicBottomSheetDialogFragment.shareCardImage(this, llContent, mnemonicItem);
                tvCount.setVisibility(View.VISIBLE);
                mImgShare.setVisibility(View.VISIBLE);
                imgLike.setVisibility(View.VISIBLE);
                mBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新点赞UI
     */
    public final void updateLikeView(int thumbState, int thumbUpCount) {
        // State 0 selects the liked icon and count colour; every other state uses the other pair.
        if (thumbState == 0) {
            imgLike.setImageResource(2131231791);
            tvCount.setTextColor(LearnApp.instance.getResources().getColor(2131099838));
        } else {
            imgLike.setImageResource(2131231790);
            tvCount.setTextColor(LearnApp.instance.getResources().getColor(2131099763));
        }
        // formatCount decides how the number is displayed; the raw int stays in the field for the
        // next toggle.
        tvCount.setText(NumberFormatUtils.formatCount(thumbUpCount));
    }

    /**
     * Opens the list of words that share the tapped affix. The row must carry both tags set in
     * initData: item_tag_type (0 prefix, 1 root, 2 suffix) and item_tag holding the
     * CalroVikContent.
     */
    public void onAffixClicked(@NonNull View view) {
        // The tag is unboxed straight to int, so only rows built in initData may be passed
        // here.
        int type = (int) view.getTag(R.id.item_tag_type);
        MnemonicResponse.CalroVikContent item = (MnemonicResponse.CalroVikContent) view.getTag(R.id.item_tag);
        if (item == null) {
            return;
        }
        // The affix spelling becomes the title passed to the word list.
        String titleName = item.spell;
        List<MnemonicResponse.AffixWord> affixWords = item.affixWord;
        // An empty affixWord list shows a toast instead of opening the list; root rows (type 1)
        // use one message, while prefix and suffix rows share the other.
        if (affixWords.size() == 0) {
            ToastHelper.showMessage(getContext(), getString(type == 1 ? 2131755356 : 2131755355));
            return;
        }
        // The type tag, the spelling and the word list are passed on as they are.
        SameAffixWordListActivity.launch(getContext(), type, titleName, affixWords);
    }

    @Override
    public void initData() {
        // All three values come from the argument Bundle, where setLegitimacyContent puts
        // "baseWord" and "content".
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        mnemonicItem = (MnemonicFragItem) getArguments().getSerializable("content");
        pageFrom = getArguments().getString("pageFrom");
        if (mnemonicItem != null) {
            // The cast requires the bean inside the item to be a LegitimacyContentBean.
            legitimacyContent = (MnemonicResponse.LegitimacyContentBean) mnemonicItem.getMnemonicBean();
        }
        // A missing bean or word hides the title bar and scroll content and clears the root
        // background; a connected device then gets the empty message, and an offline one gets the
        // error view with back and retry hidden.
        if (legitimacyContent == null || baseWord == null) {
            titleContainer.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            rootView.setBackground(null);
            if (NetworkUtils2.isConnected()) {
                statusLayout.setEmptyString("暂无内容");
                statusLayout.showEmpty();
            } else {//没网
                statusLayout.setBackViewVisibility(View.GONE);
                statusLayout.setRetryViewVisibility(View.GONE);
                statusLayout.showError();
            }
            return;
        }
        if (baseWord != null) {
            tvTitle.setText(baseWord.getWord());
            tvTitle2.setText(baseWord.getWord());
            // Tapping the title plays the word audio from getWordAudioUrl(baseWord, 0) through the
            // shared focus player.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(baseWord, 0));
                }
            });
        }
        // The server's like state and count seed the fields that the like toggle then changes.
        thumbState = legitimacyContent.thumb_state; //点赞
        thumbUpCount = legitimacyContent.thumb_up_count; //点赞数量
        updateLikeView(thumbState, thumbUpCount);
        // All derivation stories are joined one per line; a null or empty result hides only this
        // text view, while word origin below hides its title as well.
        String derivation = StringUtils.join(legitimacyContent.derivation_story, "\n");
        if (!(derivation == null || derivation.equals(""))) {//若词源为null则为空
            tvDerivation.setText(derivation);
        } else {
            tvDerivation.setVisibility(View.GONE);
        }

        String wordOrigin = StringUtils.join(legitimacyContent.word_origin, "\n");
        if (!(wordOrigin == null || wordOrigin.equals(""))) {//若词源为null则为空
            tvOriginContent.setText(wordOrigin);
        } else {
            tvOriginTitle.setVisibility(View.GONE);
            tvOriginContent.setVisibility(View.GONE);
        }

        // Each section is cleared before it is rebuilt, so a repeated initData does not append
        // duplicate rows.
        llPrefixContent.removeAllViews();
        List<MnemonicResponse.CalroVikContent> prefix = legitimacyContent.prefix;
        if (prefix != null && prefix.size() > 0) {
            // Null items and a null holder, which comes from a null Context, are skipped; each
            // added row gets type tag 0 and the item tag so onAffixClicked can route it.
            for (MnemonicResponse.CalroVikContent item : legitimacyContent.prefix) {
                if (item == null) {
                    continue;
                }
                AffixViewHolder holder = createAffixHolder(getContext());
                if (holder == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.spell)) {
                    holder.titleView.setText(item.spell);
                }
                if (!TextUtils.isEmpty(item.meaning_cn)) {
                    holder.contentView.setText(item.meaning_cn);
                }
                holder.itemView.setTag(R.id.item_tag_type, 0);
                holder.itemView.setTag(R.id.item_tag, item);
                holder.itemView.setOnClickListener(this::onAffixClicked);
                this.llPrefixContent.addView(holder.itemView);
                // Set only after a row is actually added, so a list holding only nulls still hides
                // the section.
                hasPrefix = true;
            }
        }

        if (!hasPrefix) {
            tvPrefixTitle.setVisibility(View.GONE);
            llPrefixContent.setVisibility(View.GONE);
        }

        llRootContent.removeAllViews();
        List<MnemonicResponse.CalroVikContent> root = legitimacyContent.word_root;
        if (root != null && root.size() > 0) {
            for (MnemonicResponse.CalroVikContent item : legitimacyContent.word_root) {
                if (item == null) {
                    continue;
                }
                AffixViewHolder holder = createAffixHolder(getContext());
                if (holder == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.spell)) {
                    holder.titleView.setText(item.spell);
                }
                if (!TextUtils.isEmpty(item.meaning_cn)) {
                    holder.contentView.setText(item.meaning_cn);
                }
                // Type tag 1 marks a root row, which picks the root-specific toast in
                // onAffixClicked.
                holder.itemView.setTag(R.id.item_tag_type, 1);
                holder.itemView.setTag(R.id.item_tag, item);
                holder.itemView.setOnClickListener(this::onAffixClicked);
                this.llRootContent.addView(holder.itemView);
                hasRoot = true;
            }
        }

        if (!hasRoot) {
            tvRootTitle.setVisibility(View.GONE);
            llRootContent.setVisibility(View.GONE);
        }

        llSuffixContent.removeAllViews();
        List<MnemonicResponse.CalroVikContent> suffix = legitimacyContent.suffix;
        if (suffix != null && suffix.size() > 0) {
            for (MnemonicResponse.CalroVikContent item : legitimacyContent.suffix) {
                if (item == null) {
                    continue;
                }
                AffixViewHolder holder = createAffixHolder(getContext());
                if (holder == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.spell)) {
                    holder.titleView.setText(item.spell);
                }
                if (!TextUtils.isEmpty(item.meaning_cn)) {
                    holder.contentView.setText(item.meaning_cn);
                }
                // Type tag 2 marks a suffix row; it shares the non-root toast with prefixes.
                holder.itemView.setTag(R.id.item_tag_type, 2);
                holder.itemView.setTag(R.id.item_tag, item);
                holder.itemView.setOnClickListener(this::onAffixClicked);
                this.llSuffixContent.addView(holder.itemView);
                hasSuffix = true;
            }
        }

        if (!hasSuffix) {
            tvSuffixTitle.setVisibility(View.GONE);
            llSuffixContent.setVisibility(View.GONE);
        }
        mBg.setDrawingCacheEnabled( false);

        // card_show is sent each time initData reaches the content path, with tab "root", the word
        // and a session id from getSessionId(3, true); onDestroy pairs it with card_exit using
        // false.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", "root");
        map.put("word", baseWord != null ? baseWord.getWord() : "");
        map.put("eventFlowID", TrackingHelper.getSessionId(3, true));
        TrackingHelper.uploadEventWithParams("card_show", map);
    }


    /**
     * Plain holder for one inflated affix row: the row view that receives the tags and click
     * listener, and the two text views filled with spell and meaning_cn.
     */
    public static class AffixViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView contentView;
    }

    /**
     * Inflates a fresh row with no parent on each call, so the caller must add it to a container;
     * it returns null when the Context is null, and callers skip that row.
     */
    public final AffixViewHolder createAffixHolder(Context context) {
        if (context != null) {
            AffixViewHolder affixViewHolder = new AffixViewHolder();
            View view = affixViewHolder.itemView = View.inflate(context, 2131493480, null);
            affixViewHolder.titleView = view.findViewById(R.id.title);
            affixViewHolder.contentView = view.findViewById(R.id.content);
            return affixViewHolder;
        } else {
            return null;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The show event fires on every visible hint, before the superclass records the new state.
        if (isVisibleToUser) {
            TrackingHelper.trackEvent("study_classic_show");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the word falls back to an empty string when initData never
        // set baseWord.
        HashMap<String, Object> map = new HashMap<>();
        map.put("word", baseWord != null ? baseWord.getWord() : "");
        map.put("eventFlowID", TrackingHelper.getSessionId(3, false));
        TrackingHelper.uploadEventWithParams("card_exit", map);
    }
}
