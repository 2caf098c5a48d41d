/*
 * Binds each LearnCache entry of a RecyclerView to a MeaningCardView, filling the word header, the
 * numbered translations with example sentences, the associated words, the mnemonic pages and a
 * word-form list. fillData first puts the item's word into the card's public fields, and every
 * later step reads cardView.baseWord, so that assignment has to stay ahead of them. Two Rx
 * requests, the source name and the associated words, run on the I/O scheduler and deliver on the
 * main thread. They are auto-disposed with the lifecycle of the card's context, which is cast to
 * both BaseActivity and LifecycleOwner. The isFromDic flag chooses between dictionary mode
 * (collect star, feedback icon, static source notice) and learning mode (book names loaded
 * asynchronously).
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.AutoDisposeUtils;
import core.recite.app.util.ApiClient;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.analytics.TrackingHelper;
import core.recite.app.ui.learn.detail.widget.AssociateWordsCallback;
import core.recite.app.ui.video.learn.adapter.TransformListAdapter;
import core.recite.app.ui.video.learn.helper.TextSelectHelper;
import core.recite.app.ui.video.learn.widget.TransformGroupExpandListener;
import core.recite.app.ui.video.learn.widget.TransformGroupCollapseListener;
import core.adapter.holder.RecyclerItemHolder;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.Transform;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.detail.widget.AssociatedCardView;
import callback.ValueCallback2;
import com.zenritec.recite.ui.video.learn.bean.WordTransformInfo;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardView;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.netlib.bean.NetResponseBean;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MeaningCardAdapter extends BGARecyclerViewAdapter<LearnCache> {
    /**
     * Copied onto each card only inside fillData, so a change reaches only cards bound after it;
     * set it before items are shown, or rebind the list after changing it.
     */
    public boolean isFromDic = false; //是否来自字典

    public MeaningCardAdapter(RecyclerView recyclerView) {
        // Every row inflates layout_meaning_item, which must contain a MeaningCardView with the id
        // cardView, because fillData casts that view directly.
        super(recyclerView, R.layout.layout_meaning_item);
    }

    public void setIsFromDic(boolean isFromDic) {
        this.isFromDic = isFromDic;
    }

    @Override
    public void fillData(RecyclerItemHolder helper, int position, LearnCache item) {
        // Rows are recycled, so each branch below sets visibility and content in both directions;
        // a card can still hold views and state from the word it showed before.
        MeaningCardView cardView = (MeaningCardView) helper.getView(R.id.cardView);
        cardView.setIsFromDic(isFromDic);
        cardView.livePronounceTipView.setVisibility(View.GONE);
        // A card with no question gets null resource info, and that null is later passed unchanged
        // to loadMnemonicItems.
        if (item.getQuestion()!= null){
            cardView.wordResourceInfo = item.getQuestion().getLearnInfo();
        } else {
            cardView.wordResourceInfo = null;
        }
        cardView.baseWord = item.getLearnWord();
        cardView.accept(null);

        if(cardView.isFromDic) {
            cardView.mCollect.setVisibility(View.VISIBLE);
            cardView.mCollect.setCollectResIds(R.drawable.star1_2, R.drawable.ic_yellow_star_sel_v3);
            if(cardView.baseWord != null) {
                // The collect star queries its state by the word string, so a recycled card asks
                // again for its new word.
                cardView.mCollect.requestCollectState(cardView.baseWord.getWord());
            }
            cardView.feedbackIv.setVisibility(View.VISIBLE);
        } else {
            cardView.mCollect.setVisibility(View.GONE);
            cardView.feedbackIv.setVisibility(View.GONE);
        }
        // From here on baseWord is dereferenced without a null check, so every bound item must
        // carry a learn word.
        cardView.mTxtWord.setText(cardView.baseWord.getWord());
        String bookName = WordUtils.getSourceName(cardView.baseWord);
        if (TextUtils.isEmpty(bookName)) {
            cardView.mTxtSource.setVisibility(View.GONE);
        } else {
            cardView.mTxtSource.setVisibility(View.VISIBLE);
            cardView.mTxtSource.setText(bookName);
        }
        if (cardView.isFromDic) {
            // The source notice appears only for dictionary words whose source string contains
            // this marker; INVISIBLE rather than GONE keeps its space in the layout.
            if (cardView.baseWord.getSource() != null && cardView.baseWord.getSource().contains("柯林斯")) {
                cardView.mLearnFromContainer.setVisibility(View.VISIBLE);
                cardView.mTxtBookName.setText("部分数据来自《柯林斯COBUILD高阶英汉双解学习词典");
            } else {
                cardView.mLearnFromContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            // boundWord remembers which word this bind started with. If the row is recycled and
            // rebound before loadSourceName finishes, cardView.baseWord points to another word,
            // and both the result and the error are dropped, so a stale book name never lands on
            // the wrong card.
            BaseWord boundWord = cardView.baseWord;
            ((ObservableSubscribeProxy) Observable.create((ObservableEmitter<String> e) -> cardView.loadSourceName(e))
                    .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle((LifecycleOwner) cardView.getContext())))
                    .subscribe((Consumer<String>) names -> {
                if (cardView.baseWord == boundWord) {
                    cardView.showBookName(names);
                }
            },(Consumer<Throwable>) throwable -> {
                if (cardView.baseWord == boundWord) {
                    cardView.hideLearnFrom(throwable);
                }
            });
        }
        cardView.mPhoneticView.setAction(ZsLogsActionEnum.ACTION_HORN_WORD_DETAIL);
        cardView.mPhoneticView.setWord(cardView.baseWord);
        cardView.mPhoneticView.setFrom("MeaningCardFragment");
        final List<Translation> translations = WordUtils.getTranslations(cardView.baseWord);
        String translation = WordUtils.getTranslationText(cardView.baseWord.getWord(), WordUtils.getTranslations(cardView.baseWord));
        cardView.mContainerTranslation.setText(translation);

        // The follow-read list is rebuilt for each bind: first a type 0 entry with the word and
        // its first Chinese meaning (null when there are no translations), then one type 2 entry
        // per translation with an English meaning, in translation order.
        cardView.readFollowItems.clear();
        String transCn = WordUtils.getTranslations(cardView.baseWord) != null && WordUtils.getTranslations(cardView.baseWord).size() > 0
                ? WordUtils.getTranslations(cardView.baseWord).get(0).getAdapterMeaningCn() : null;
        cardView.addReadFollowItem(0,cardView.baseWord.getWord(), transCn);
        cardView.mWordDetailContainer.removeAllViews();
        // Each non-null translation inflates one explanation row, numbered i + 1 from its list
        // position, so skipped null entries leave gaps; for example, translations [a, null, b]
        // show rows 1 and 3.
        for (int i = 0, size = translations.size(); i < size; i++) {
            if (translations.get(i) == null) {
                continue;
            }
            LinearLayout container = cardView.mWordDetailContainer;
            Translation trans = translations.get(i);
            Word word = cardView.baseWord;
            // Sorts the word's own example list in place by the examples' natural order, so the
            // displayed order follows that ordering and not the stored one.
            if (trans.examples != null) {
                Collections.sort(trans.examples);
            }
            Context context = cardView.getContext();
            View viewItem = View.inflate(context, R.layout.item_card_explanation, null);
            MeaningCardView.TranslationViewHolder holderView = new MeaningCardView.TranslationViewHolder();
            holderView.root = viewItem;
            holderView.tagText = (TextView) viewItem.findViewById(R.id.txt_index);
            holderView.hornView = (ImageView) viewItem.findViewById(R.id.img_horn_trans);
            holderView.firstText = (TextView) viewItem.findViewById(R.id.txt_translation_cn);
            holderView.secondText = (TextView) viewItem.findViewById(R.id.txt_translation_en);
            holderView.container = (LinearLayout) viewItem.findViewById(R.id.layout_example_list_container);
            holderView.thirdText = (TextView) viewItem.findViewById(R.id.txt_spoken_meaning_note);
            holderView.tagText.setText(String.valueOf(i + 1));
            // With no Chinese meaning, the English meaning moves into the first line and both the
            // second line and the horn are hidden; the horn click listener is attached only in the
            // other branch.
            if (TextUtils.isEmpty(trans.meaning_cn)) {
                String chiNote = trans.getAdapterMeaningEn();
                holderView.firstText.setText(ApiClient.toSpannable(chiNote));
                holderView.secondText.setVisibility(View.GONE);
                holderView.hornView.setVisibility(View.GONE);
            } else {
                holderView.firstText.setText(trans.getAdapterMeaningCn());
                //英文释义
                String engMeaning = trans.meaning_en;
                if (!TextUtils.isEmpty(engMeaning)) {
                    SpannableStringBuilder sentenceText = ApiClient.toSpannable(engMeaning);
                    // The shared textListener reads the sentence from span_holder_ds, so this
                    // row's spannable is stored there and any speaker tag on the view is cleared
                    // first.
                    holderView.secondText.setTag(R.id.speaker_holder_ds, null);
                    holderView.secondText.setTag(R.id.span_holder_ds, sentenceText);
                    ApiClient.setSpanText(holderView.secondText,sentenceText, WordUtils.getWordSpanStyle(null));
                    holderView.secondText.setOnTouchListener(cardView.textListener);
                    holderView.hornView.setVisibility(View.VISIBLE);
                } else {
                    holderView.hornView.setVisibility(View.GONE);
                    holderView.secondText.setVisibility(View.GONE);
                }
                // The lambda captures this row's holder, word and translation, so each horn plays
                // its own translation.
                holderView.hornView.setOnClickListener(v -> cardView.onTranslationHornClick(holderView,word,trans,v));
            }
            holderView.thirdText.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(trans.meaning_en)) {
                cardView.addReadFollowItem(2, trans.meaning_en,null);
            }
            //例句
            holderView.container.removeAllViews();
            if (trans.examples != null && !trans.examples.isEmpty()) {
                for (int j = 0, len = trans.examples.size(); j < len; j++) {
                    // Null examples and examples of type 5 are skipped; j still counts positions
                    // in the full sorted list.
                    if (trans.examples.get(j) == null || trans.examples.get(j).example_type == 5) {
                        continue;
                    }
                    View itemView = cardView.createExampleView(cardView.getContext(),word, trans.examples.get(j));
                    Math.max(i, j);
                    holderView.container.addView(itemView);
                }
            }

            // Rows are appended to mWordDetailContainer, which was emptied before the loop, so a
            // rebind does not duplicate translations.
            container.addView(holderView.root);
        }

        cardView.mViewAssociate.word = cardView.baseWord;
        cardView.mViewAssociate.expandCallback = cardView;
        // ViewModelProviders.of on the activity returns one activity-scoped WordCardViewModel, so
        // every card in the list shares the same instance and its associate caches.
        cardView.mViewAssociate.viewModel = ViewModelProviders.of((BaseActivity) cardView.mViewAssociate.getContext()).get(WordCardViewModel.class);
        final int parentListViewWidth = ScreenUtils.getScreenWidth();
        // The indicator's left bound is the screen width minus 70 dp; on a 1080 px screen at
        // density 3 that gives 1080 − 210 = 870 px, with a right bound of 0.
        cardView.mViewAssociate.mExpandableListView.setIndicatorBounds(parentListViewWidth - ScreenUtils2.dp2px(70f), 0);
        WordCardViewModel associateViewModel = cardView.mViewAssociate.viewModel;
        LifecycleOwner owner = (LifecycleOwner) cardView.mViewAssociate.getContext();
        AssociateWordsCallback associateCallback = new AssociateWordsCallback(cardView.mViewAssociate, cardView.baseWord);
        ValueCallback2 callback = associateCallback;
        // cached associate words are delivered directly, otherwise they are requested
        String associateWord = cardView.baseWord.getWord();
        // The caches are keyed by the word string. The callback runs synchronously only when both
        // the group list and the child list are cached; if either is missing, a network request is
        // made and its response is handed to onAssociateWordsLoaded together with the word.
        List groupList = associateViewModel.associateGroupCache.get(associateWord);
        List childList = associateViewModel.associateChildCache.get(associateWord);
        if (groupList != null && childList != null) {
            associateCallback.accept(new Pair<>(groupList, childList));
        } else {
            HashMap params = new HashMap<>();
            params.put("word", cardView.baseWord.getWord());
            ((ObservableSubscribeProxy) ApiClient.getApiService().getAssociateWords(params)
                    .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(owner)))
                    .subscribe((Consumer<NetResponseBean>) response -> associateViewModel.onAssociateWordsLoaded(associateWord, callback, response),
                            (Consumer<Throwable>) throwable -> WordCardViewModel.onAssociateWordsError(callback, throwable));
        }
        // This is the same activity-scoped instance used for the associate view above.
        cardView.viewModel = ViewModelProviders.of((BaseActivity)cardView.getContext()).get(WordCardViewModel.class);
        // A new TextSelectHelper is created on every bind, with a Handler tied to the calling
        // thread's looper, which is the main thread during binding.
        cardView.pronounceController = new TextSelectHelper(cardView.viewModel.pronounceSource, new Handler());

        //助记
        cardView.sourceText = WordUtils.getImageAssociation(cardView.baseWord);
        // The mnemonic pages are rebuilt: a type 2 picture-association page first, only when
        // association text exists, then the type 11 page always last, so the pager starts with one
        // or two pages.
        cardView.mnemonicItems.clear();

        if(!TextUtils.isEmpty(cardView.sourceText)) {
            cardView.mnemonicItems.add(MnemonicFragItem.createBuilder().type(2)
                    .mnemonicName2("图片联想").mnemonicInfo(cardView.sourceText).resID(R.drawable.icon_word_solve).basicWordInfo(cardView.baseWord).build());
            HashMap<String, Object> map = new HashMap<>();
            map.put("expoSpot","learn");
            // Fires on every bind that has association text, including rebinds caused by
            // scrolling.
            TrackingHelper.trackEvent("study_photo_show");
        }
        cardView.mnemonicItems.add(MnemonicFragItem.createBuilder().type(11)
                .mnemonicName2("词友贡献").resID(R.drawable.icon_word_solve).basicWordInfo(cardView.baseWord).build());
        // Keeps up to five pages on each side of the current one alive, so swiping between
        // mnemonic pages does not rebuild them.
        cardView.mVpMnemonic.setOffscreenPageLimit(5);
        cardView.mnemonicAdapter.items = cardView.mnemonicItems;
        cardView.mVpMnemonic.setAdapter(cardView.mnemonicAdapter);

        BaseActivity activity = (BaseActivity) cardView.getContext();
        String bookNameStr = cardView.sourceText;
        BaseWord baseWord = cardView.baseWord;
        // The picture-association text goes in as the fourth argument, and the word and activity
        // captured here are passed to updateMnemonicCards for each loaded item.
        cardView.viewModel.loadMnemonicItems(activity,true, baseWord, cardView.wordResourceInfo, bookNameStr, item1 -> {
            cardView.updateMnemonicCards(activity,baseWord,item1);
        });
        final Transform transform = WordUtils.getTransform(cardView.baseWord);
        // A word without transform data hides the list, which keeps a recycled card from showing
        // the previous word's forms.
        if (null == transform) {
            cardView.transformListView.setVisibility(View.GONE);
        } else {
            List<String> groupNames = new ArrayList<>();
            List<List<WordTransformInfo>> transformInfos = new ArrayList<>();
            List<WordTransformInfo> transItems = new ArrayList<>();
            // There is one group. Its child rows follow a fixed order (past, past participle,
            // present participle, plural, comparative, superlative, third person singular), and
            // each is added only when its list is non-empty; for example, a verb with just past
            // and third-person forms gets two rows.
            groupNames.add("词态变化");
            if (!CollectionUtils.isEmpty(transform.getPast_form())) {
                transItems.add(new WordTransformInfo("过去式", transform.getPast_form()));
            }
            if (!CollectionUtils.isEmpty(transform.getPast_participle())) {
                transItems.add(new WordTransformInfo("过去分词", transform.getPast_participle()));
            }
            if (!CollectionUtils.isEmpty(transform.getPresent_participle())) {
                transItems.add(new WordTransformInfo("现在分词", transform.getPresent_participle()));
            }
            if (!CollectionUtils.isEmpty(transform.getPlural())) {
                transItems.add(new WordTransformInfo("复数", transform.getPlural()));
            }
            if (!CollectionUtils.isEmpty(transform.getComparative())) {
                transItems.add(new WordTransformInfo("比较级", transform.getComparative()));
            }
            if (!CollectionUtils.isEmpty(transform.getSuperlative())) {
                transItems.add(new WordTransformInfo("最高级", transform.getSuperlative()));
            }
            if (!CollectionUtils.isEmpty(transform.getPresent_singular_3rd_person())) {
                transItems.add(new WordTransformInfo("第三人称单数", transform.getPresent_singular_3rd_person()));
            }
            if (!CollectionUtils.isEmpty(transItems)) {
                transformInfos.add(transItems);
            } else {
                cardView.transformListView.setVisibility(View.GONE);
                // Returns from fillData when no form is present. Transforms are the last step, so
                // this skips only the tracking event and the adapter and listener setup below.
                return;
            }

            cardView.transformListView.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("position","word_change");
            // Logged once per bind that shows the word-form list, so rebinds log it again.
            TrackingHelper.uploadEventWithParams("card_show_V160", map);
            cardView.transformListView.setIndicatorBounds(ScreenUtils2.dp2px(70f), 0);
            cardView.transformAdapter = new TransformListAdapter(groupNames, transformInfos, cardView.textListener);
            cardView.transformListView.setAdapter(cardView.transformAdapter);
            // Runs after the new adapter is attached, so it works with the forms of this word.
            cardView.updateTransformListHeight();

            // The expand and collapse listeners get this card, and each bind replaces the ones
            // from the card's previous word.
            cardView.transformListView.setOnGroupExpandListener(new TransformGroupExpandListener(cardView));

            cardView.transformListView.setOnGroupCollapseListener(new TransformGroupCollapseListener(cardView));
        }
    }

}
