/*
 * Shows one word's mnemonic entry: a derivation story, origin text, prefix, root and suffix rows,
 * and a like button with a count. initViews inflates the layout and binds the child fields.
 * bindMnemonic then copies an item's data into them, tagging each affix row with its type and
 * affix so onAffixClick can open the same-affix word dialog. A like click updates originState and
 * likeCount at once, redraws, and posts to the API. If the request fails, the error handler
 * restores the state from before the click.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.business.SameAffixWordListDlg;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.StringUtils;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.question.PlanWord;
import app.recite.model.WordMnemonicInfo;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description :合理词源和释义的布局
 */
public class LegitimacyMnemonicItemView extends FrameLayout {

    /**
     * updateLikeView writes the current like state and count back into this bean's likeSummary.
     */
    public WordMnemonicInfo.LegitimacyMnemonic mnemonicBean;  //词源的数据

    /**
     * The spelling of this word is sent with each like request.
     */
    public PlanWord word;

    /**
     * Used to show the same-affix word dialog.
     */
    public FragmentManager fragmentManager;

    public String source;  //data 的来源

    @BindView(R.id.tv_derivation)
    public TextView tvDerivation;  //派生的故事
    @BindView(R.id.tv_origin_content)
    public TextView tvOriginContent;  //词源的内容

    @BindView(R.id.prefix_layout)
    public ConstraintLayout prefixLayout;
    @BindView(R.id.tv_prefix_title)
    public TextView tvPrefixTitle;
    @BindView(R.id.ll_prefix_content)
    public LinearLayout llPrefixContent;
    public boolean prefixVisible;


    @BindView(R.id.suffix_title_layout)
    public ConstraintLayout suffixTitleLayout;
    @BindView(R.id.ll_suffix_content)
    public LinearLayout llSuffixContent;
    public boolean suffixVisible;

    @BindView(R.id.tv_origin_title)
    public TextView tvOriginTitle;

    @BindView(R.id.root_content_layout)
    public ConstraintLayout rootContentLayout;
    @BindView(R.id.ll_root_content)
    public LinearLayout llRootContent;
    public boolean rootVisible;

    @BindView(R.id.img_like)
    public ImageView imgLike;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * onViewClicked treats any value other than 0 as not liked.
     */
    public int originState = 2;  // 2 表示没赞,0表示赞过,

    /**
     * Count shown beside the like icon. It changes by one on each click and is reversed if the
     * request fails.
     */
    public int likeCount = 0;

    /**
     * Sent as contentType in the like request.
     */
    public static final int CONTENT_TYPE_MNEMONIC = 3;

    public LegitimacyMnemonicItemView(@NonNull Context context) {
        this(context, null);
    }

    public LegitimacyMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegitimacyMnemonicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views are inflated and bound here, so every @BindView field is set before
        // bindMnemonic can run.
        initViews(context);
    }

    private void handleAffixClick(View view) {
        onAffixClick(view);
    }

    public void onAffixClick(@NonNull View v) {
        // Both tags are set together on every row built in bindMnemonic: type 0 for prefix, 1 for
        // root, 2 for suffix. A view without an affix tag is ignored.
        int type = (int) v.getTag(R.id.tag_affix_type);
        WordMnemonicInfo.WordAffix wordAffix = (WordMnemonicInfo.WordAffix) v.getTag(R.id.tag_affix_content);
        if (wordAffix == null) {
            return;
        }
        showSameAffixWords(type, wordAffix.spell, wordAffix.affixWords);
    }

    public void bindMnemonic(PlanWord word, MnemonicItem mnemonicItem, FragmentManager fragmentManager) {
        this.word = word;
        this.fragmentManager = fragmentManager;
        // source is set to "learn" even when binding stops early below.
        source = "learn";
        if (mnemonicItem != null) {
            // If the item carries no bean, mnemonicBean becomes null and binding stops.
            mnemonicBean = (WordMnemonicInfo.LegitimacyMnemonic) mnemonicItem.getMnemonicBean();
        }
        // Without an item, a bean or a word nothing is bound, and the child views keep whatever they
        // showed before.
        if (mnemonicItem == null || mnemonicBean == null || word == null) {
            return;
        }
        // The like state and count come from the item, not from the bean's likeSummary.
        originState = mnemonicItem.getOriginState();
        likeCount = mnemonicItem.getLikeCount();
        updateLikeView(originState, likeCount);
        //故事
        final String derivation = StringUtils.join(mnemonicBean.derivationStory, "\n");
        if (derivation == null || derivation.equals("")) {
            tvDerivation.setVisibility(GONE);
        } else {
            tvDerivation.setText(derivation);
            tvDerivation.setVisibility(VISIBLE);
        }
        //出典
        final String wordOrigin = StringUtils.join(mnemonicBean.wordOrigin, "\n");
        if (wordOrigin == null || wordOrigin.equals("")) {
            tvOriginTitle.setVisibility(GONE);
            tvOriginContent.setVisibility(GONE);
        }else{
            tvOriginContent.setText(wordOrigin);
            tvOriginTitle.setVisibility(VISIBLE);
            tvOriginContent.setVisibility(VISIBLE);
        }
        //前缀
        llPrefixContent.removeAllViews();
        if (mnemonicBean.prefix != null && mnemonicBean.prefix.size() > 0) {
            for (WordMnemonicInfo.WordAffix wordAffix : mnemonicBean.prefix) {
                if (wordAffix != null) {
                    AffixViewHolder viewHolder = createAffixItemView(getContext());
                    if (viewHolder == null) {
                        continue;
                    }
                    // An empty spell or meaning leaves that text view as the freshly inflated row
                    // sets it.
                    if (!TextUtils.isEmpty(wordAffix.spell)) {
                        viewHolder.spellView.setText(wordAffix.spell);
                    }
                    if (!TextUtils.isEmpty(wordAffix.meaningCn)) {
                        viewHolder.meaningView.setText(wordAffix.meaningCn);
                    }
                    // Type 0 marks a prefix row. showSameAffixWords uses the type to choose the
                    // dialog and the toast text.
                    viewHolder.itemView.setTag(R.id.tag_affix_type, 0);
                    viewHolder.itemView.setTag(R.id.tag_affix_content, wordAffix);
                    viewHolder.itemView.setOnClickListener(this::onAffixClick);
                    llPrefixContent.addView(viewHolder.itemView);
                    prefixVisible = true;
                }
            }
        } else {
            prefixVisible = false;
        }
        if (!prefixVisible) {
            prefixLayout.setVisibility(GONE);
        } else {
            prefixLayout.setVisibility(VISIBLE);
        }

        //词根
        llRootContent.removeAllViews();
        if (mnemonicBean.root != null && mnemonicBean.root.size() > 0) {
            for (WordMnemonicInfo.WordAffix wordAffix : mnemonicBean.root) {
                if (wordAffix != null) {
                    AffixViewHolder viewHolder = createAffixItemView(getContext());
                    if (viewHolder == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(wordAffix.spell)) {
                        viewHolder.spellView.setText(wordAffix.spell);
                    }
                    if (!TextUtils.isEmpty(wordAffix.meaningCn)) {
                        viewHolder.meaningView.setText(wordAffix.meaningCn);
                    }
                    // Type 1 marks a root row, which gets the root-specific toast when it has no
                    // matching words.
                    viewHolder.itemView.setTag(R.id.tag_affix_type, 1);
                    viewHolder.itemView.setTag(R.id.tag_affix_content, wordAffix);
                    viewHolder.itemView.setOnClickListener(this::onAffixClick);
                    llRootContent.addView(viewHolder.itemView);
                    rootVisible = true;
                }
            }
        } else {
            rootVisible = false;
        }
        if (!rootVisible) {
            rootContentLayout.setVisibility(GONE);
        } else {
            rootContentLayout.setVisibility(VISIBLE);
        }

        //后缀
        llSuffixContent.removeAllViews();
        if (mnemonicBean.suffix != null && mnemonicBean.suffix.size() > 0) {
            for (WordMnemonicInfo.WordAffix wordAffix : mnemonicBean.suffix) {
                if (wordAffix != null) {
                    AffixViewHolder viewHolder = createAffixItemView(getContext());
                    if (viewHolder == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(wordAffix.spell)) {
                        viewHolder.spellView.setText(wordAffix.spell);
                    }
                    if (!TextUtils.isEmpty(wordAffix.meaningCn)) {
                        viewHolder.meaningView.setText(wordAffix.meaningCn);
                    }
                    // Type 2 marks a suffix row.
                    viewHolder.itemView.setTag(R.id.tag_affix_type, 2);
                    viewHolder.itemView.setTag(R.id.tag_affix_content, wordAffix);
                    viewHolder.itemView.setOnClickListener(this::onAffixClick);
                    llSuffixContent.addView(viewHolder.itemView);
                    suffixVisible = true;
                }
            }
        } else {
            suffixVisible = false;
        }
        if (!suffixVisible) {
            suffixTitleLayout.setVisibility(GONE);
        } else {
            suffixTitleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Inflates a new row with no parent each time. It returns null only for a null context, and
     * bindMnemonic skips such rows.
     */
    public final AffixViewHolder createAffixItemView(Context context) {
        if (context == null) {
            return null;
        }
        AffixViewHolder holder = new AffixViewHolder();
        holder.itemView = View.inflate(context, R.layout.legitimacy_mnemonic_content_item, null);
        holder.spellView = holder.itemView.findViewById(R.id.title);
        holder.meaningView = holder.itemView.findViewById(R.id.content);
        return holder;
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_legitimacy_mnemonic, this);
        // ButterKnife fills the @BindView fields and wires the like image click to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Groups one inflated affix row with its spelling and meaning text views.
     */
    public static class AffixViewHolder {
        public TextView spellView;
        public TextView meaningView;
        public View itemView;
    }

    /**
     * An empty or null word list shows a toast instead of the dialog: the root message for type 1,
     * the affix message for any other type.
     */
    public void showSameAffixWords(int type, String rootWord, List<WordMnemonicInfo.MnemonicWord> wordList) {
        if (CollectionUtils.isEmpty(wordList)) {
            if (type == 1) {
                ToastHelper.showSafely(getContext().getString(R.string.no_same_root_word));
            } else {
                ToastHelper.showSafely(getContext().getString(R.string.no_same_affix_word));
            }
            return;
        }
        SameAffixWordListDlg.Launcher.show(getContext(),  type, rootWord, wordList, fragmentManager);
    }

    /**
     * likeState 0 shows the liked icon and a blue count. Any other value shows the unliked icon
     * and a grey count.
     */
    public final void updateLikeView(int likeState, int likeCount) {
        if (likeState == 0) {
            imgLike.setImageResource(R.drawable.icon_mnemonic_praised);
            tvCount.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else {
            imgLike.setImageResource(R.drawable.icon_mnemonic_praise);
            tvCount.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        }
        tvCount.setText(NumberFormatUtils.formatCount(likeCount));
        if (mnemonicBean != null && mnemonicBean.likeSummary != null) {
            mnemonicBean.likeSummary.likeState = likeState;
            mnemonicBean.likeSummary.likeUpCount = likeCount;
        }
    }

    /**
     * state is the count change, +1 to like and -1 to unlike, and it is sent as "action". An empty
     * id sends nothing, yet the view has already changed. itemId must parse as an int.
     */
    public final void postLikeAction(String itemId, int state) {
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("word", word.getWord());
        params.put("contentId", Integer.parseInt(itemId));
        params.put("action", state);
        params.put("contentType", CONTENT_TYPE_MNEMONIC);

        // The same map is handed to the tracking call after success.
        Map<String, Object> param = params;

        ApiHolder.getReciteApi().uploadMnemonicLike(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe((response) -> {
                    // Tracking runs only after a successful response. A failure rolls the view
                    // back to the state before the click.
                    this.trackLikeClick(param, response);
                }, (err) -> {
                    // Reverses the click. Liking from 5 showed state 0 and 6 with a change of +1.
                    // On failure the state becomes 2 and the count returns to 5.
                    originState = state == 1 ? 2 : 0;
                    likeCount -= state;
                    updateLikeView(originState, likeCount);
                });
    }

    /**
     * The map and response arguments are not read. The event carries only the fixed type "classic"
     * and the source.
     */
    private void trackLikeClick(Map map, ApiResponse response) throws Exception {
        HashMap<String, String> params = ParamsMaps.of("mnemonicType", "classic");
        params.put("source", this.source);
        TrackingHelper.uploadEventWithParams("photo_stamp_click", params);
    }

    /**
     * Accepts an error and does nothing with it.
     */
    public static void ignoreError(Throwable err) throws Exception {
    }

    @OnClick(R.id.img_like)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_like) {
            // The local likeCount holds the change of +1 or -1 sent to the server, while
            // this.likeCount holds the shown total.
            int state = 0, likeCount = 0;
            // Example: with originState 0 and a count of 5, the new state is 2, the count becomes
            // 4, and -1 is posted.
            if (originState == 0) {  //点赞过了 要取消点赞
                state = 2;
                this.likeCount -= 1;
                likeCount = -1;
            } else {                 //没有点赞 执行点赞动作
                state = 0;
                this.likeCount += 1;
                likeCount = 1;
            }
            originState = state;
            updateLikeView(originState, this.likeCount);
            postLikeAction(String.valueOf(mnemonicBean.id), likeCount);
        }
    }

}
