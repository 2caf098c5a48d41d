/*
 * Binds word search results in three row kinds, chosen by ResultItem.type matched against layout
 * ids. A basic row shows the word, frequency rating, phonetics, joined Chinese meanings, a collect
 * button and a source. An explain row holds numbered translation blocks with an English meaning,
 * synonyms and examples, each example with a speech button. A transform row lists labelled word
 * forms. The constructor registers one listener on the shared TTS focus player that swaps the icon
 * of the example being spoken, and releaseTts must remove it. Touches on English text go through
 * one WMTextListener to onWordTouch and then to the caller's ResultTouchListener.
 */
package com.zenritec.recite.ui.search.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.zenritec.recite.R;
import com.zenritec.recite.db.bean.Transform;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.player.PlayerListener;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.PhoneticView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public final class SearchResultAdapter extends BGARecyclerViewAdapter implements WMTextListener.TextTouchCallback {

    /**
     * Registered on the focus player in the constructor and removed only by releaseTts.
     */
    private PlayerListener ttsListener;
    /**
     * The speech icon of the example currently being spoken. It is set on click and cleared by
     * every stop, complete or error event.
     */
    private ImageView playingIcon;
    private WMTextListener textListener = new WMTextListener(this);
    private ResultTouchListener touchListener;

    @Override
    public final void onWordTouch(View view, CharSequence fragment, int offsetInText, Rect wordRect) {
        if (touchListener != null) {
            touchListener.onTextTouch(view, fragment, offsetInText, wordRect);
        }
    }

    public interface ResultTouchListener {
        void onTextTouch(View view, CharSequence fragment, int offsetInText, Rect wordRect);
    }

    public SearchResultAdapter(RecyclerView recyclerView, ResultTouchListener touchListener) {
        // No layout id is passed here. getItemViewType returns each item's type, which fillData
        // matches against layout ids.
        super(recyclerView);
        this.touchListener = touchListener;
        // The anonymous listener reads and clears playingIcon through this alias.
        final com.zenritec.recite.ui.search.adapter.SearchResultAdapter adapter = this;
        ttsListener = new PlayerListener() {

            @Override
            public final void onPlayStart() {
                if (adapter.playingIcon != null) {
                    adapter.playingIcon.setImageResource(R.drawable.icon_word_reading);
                }
            }

            @Override
            public final void onPlayStop() {
                if (adapter.playingIcon != null) {
                    adapter.playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                adapter.playingIcon = null;
            }

            @Override
            public final void onPlayComplete() {
                if (adapter.playingIcon != null) {
                    adapter.playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                adapter.playingIcon = null;
            }

            @Override
            public final void onPlayError(int errorCode, Bundle extraData) {
                if (adapter.playingIcon != null) {
                    adapter.playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                adapter.playingIcon = null;
            }
        };
        // The focus player is shared, so this listener stays attached, and keeps a reference to
        // this adapter, until releaseTts is called.
        TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
    }

    public final void releaseTts() {
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
    }

    /**
     * Set to true by FrequencyTouchListener when a frequency label is revealed. Nothing in this
     * class sets it back to false.
     */
    public boolean touched = false;

    /**
     * One result row. The type must be one of the three handled layout ids, or fillData binds
     * nothing. The word may be null: a basic row then binds nothing, and explain and transform
     * rows hide their container.
     */
    public static final  class ResultItem {

        final Word word;
        private final int type;

        public ResultItem(int type, Word word) {
            this.type = type;
            this.word = word;
        }
    }

    @Override
    protected final void setItemChildListener(BGAViewHolderHelper viewHolder, int position) {
        super.setItemChildListener(viewHolder, position);
    }

    @Override
    protected final void fillData(BGAViewHolderHelper viewHolder, int position, Object model) {
        final ResultItem item = (ResultItem) model;
        boolean hasTransform;
        // Each case binds only the views of its own layout, so a type must match the layout that
        // created the holder.
        switch (item.type) {
            case R.layout.list_item_search_basic:
                if (item.word != null) {
                    viewHolder.getTextView(R.id.txt_word).setText(item.word.getWord());
                    // These shared fields are overwritten on every basic-row bind.
                    // FrequencyTouchListener later reveals whichever frequencyView was stored
                    // last.
                    ratingBar = (RatingBar) viewHolder.getView(R.id.rating_bar);
                    frequencyView = viewHolder.getTextView(R.id.tv_frenquency);
                    int frequency = WordUtils.getFrequencyInfo((Word) item.word).frequency_level;
                    // A negative level hides both the rating and its label.
                    if (frequency < 0) {
                        ratingBar.setVisibility(View.GONE);
                        frequencyView.setVisibility(View.GONE);
                    } else {
                        ratingBar.setVisibility(View.VISIBLE);
                        // The bar shows one star fewer than the level, so level 3 gives 2 stars
                        // and level 4 gives 3.
                        ratingBar.setRating((float) frequency - 1);
                        // Only levels above 1 set a label. At level 0 or 1, the label's text and
                        // visibility are left as they were.
                        if (frequency > 1) {
                            TextView textView;
                            int resId;
                            // Level 2 maps to the low label, 3 to medium and 4 to high. A level
                            // above 4 keeps its previous text but is still hidden below.
                            switch (frequency) {
                                case 2:
                                    textView = frequencyView;
                                    resId = R.string.frenquency_low;
                                    textView.setText(resId);
                                    break;
                                case 3:
                                    textView = frequencyView;
                                    resId = R.string.frenquency_medium;
                                    textView.setText(resId);
                                    break;
                                case 4:
                                    textView = frequencyView;
                                    resId = R.string.frenquency_high;
                                    textView.setText(resId);
                                    break;
                                default:
                                    break;
                            }
                            // The label stays hidden until the rating bar is touched
                            frequencyView.setVisibility(View.INVISIBLE);
                        }
                    }
                    // A new listener is attached on each bind, carrying this row's level, so a
                    // touch reveals the label only when the level is above 1.
                    ratingBar.setOnTouchListener(new FrequencyTouchListener(this, frequency));
                    PhoneticView phoneticEn = (PhoneticView) viewHolder.getView(R.id.txt_phonetic_en);
                    PhoneticView phoneticUs = (PhoneticView) viewHolder.getView(R.id.txt_phonetic_us);
                    ExpandableTextView meaningCn = (ExpandableTextView) viewHolder.getView(R.id.txt_meaning_cn);
                    // Each phonetic view gets the word and is shown only when its own phonetic
                    // string is non-empty.
                    if (!TextUtils.isEmpty(item.word.getPhonetic_en())) {
                        phoneticEn.setWord((Word) item.word);
                        phoneticEn.setVisibility(View.VISIBLE);
                    } else {
                        phoneticEn.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.word.getPhonetic_us())) {
                        phoneticUs.setWord((Word) item.word);
                        phoneticUs.setVisibility(View.VISIBLE);
                    } else {
                        phoneticUs.setVisibility(View.GONE);
                    }
                    // Joins the Chinese meanings with newlines and no trailing one. A null
                    // translation still gets its separator, so meanings a, null and c give "a", an
                    // empty line, then "c".
                    StringBuilder stringBuilder = new StringBuilder();
                    int count = WordUtils.getTranslations((Word) item.word).size();
                    for (int i = 0; i < count; i++) {
                        Translation translation = (Translation) WordUtils.getTranslations((Word) item.word).get(i);
                        if (translation != null) {
                            stringBuilder.append(translation.getAdapterMeaningCn());
                        }
                        if (i < count - 1) {
                            stringBuilder.append("\n");
                        }
                    }
                    meaningCn.setContent(stringBuilder.toString());
                    // A fresh click listener bound to this item replaces the one left by the row's
                    // previous bind.
                    viewHolder.getImageView(R.id.collect).setOnClickListener(new CollectClickListener(this, item));
                    TextView sourceView = viewHolder.getTextView(R.id.txt_source);
                    String source = WordUtils.getSource(item.word);
                    // The source row is hidden when WordUtils.getSource returns null or empty
                    // text. Both branches leave the switch here.
                    if (TextUtils.isEmpty(source)) {
                        sourceView.setVisibility(View.GONE);
                        break;
                    } else {
                        sourceView.setVisibility(View.VISIBLE);
                        sourceView.setText(source);
                        break;
                    }
                }
                break;
            case R.layout.list_item_search_explain:
                // The container is shown only when the word has at least one translation.
                View container = viewHolder.getView(R.id.container);
                if (hasExplain(item.word)) {
                    container.setVisibility(View.VISIBLE);
                    LinearLayout explainContainer = (LinearLayout) viewHolder.getView(R.id.explain_content);
                    // Recycled rows still hold blocks from an earlier word, so they are removed
                    // before the new ones are added.
                    explainContainer.removeAllViews();
                    for (int i = 0; i < WordUtils.getTranslations((Word) item.word).size(); i++) {
                        // Builds one block per translation, numbered from 1 by passing i + 1.
                        explainContainer.addView(buildExplainView(viewHolder.getConvertView().getContext(), (Translation) WordUtils.getTranslations((Word) item.word).get(i), item.word, i + 1));
                    }
                } else {
                    container.setVisibility(View.GONE);
                    break;
                }
                break;
            case R.layout.list_item_search_transform:
                View containerTransform = viewHolder.getView(R.id.container);
                // The section is visible when any of ten checked forms formats to non-empty text.
                // The plural-present, per-person and verb forms rendered below are not part of
                // this check.
                if (item.word != null && item.word.getTransform() != null) {
                    Transform transform = WordUtils.parseTransform(item.word);
                    hasTransform = !(TextUtils.isEmpty(WordUtils.formatForms(transform.getSingularForm())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getPresentParticiple())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getPastForm())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getPastParticiple())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getSpellEN())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getSpellUS())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getSpellOther())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getPlural())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getComparative())) && TextUtils.isEmpty(WordUtils.formatForms(transform.getSuperlative())));
                } else {
                    hasTransform = false;
                }
                if (hasTransform) {
                    containerTransform.setVisibility(View.VISIBLE);
                } else {
                    containerTransform.setVisibility(View.GONE);
                    // Returning ends the bind just as a break would, since nothing follows the
                    // switch.
                    return;
                }
                LinearLayout transformContainer = (LinearLayout) viewHolder.getView(R.id.transform_content);
                // Clears form rows left from a previous bind of this recycled view.
                transformContainer.removeAllViews();
                // Parses the forms again to render them. Each form below is formatted and adds a
                // label-and-content row only when the result is non-empty, and the order of the
                // blocks sets the display order.
                Transform transform = WordUtils.parseTransform((Word) item.word);
                String spellEN = WordUtils.formatForms(transform.getSpellEN());
                if (!TextUtils.isEmpty(spellEN)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("英式拼写:");
                    transformHolder.contentView.setText(spellEN);
                    transformContainer.addView(transformHolder.root);
                }
                String spellUS = WordUtils.formatForms(transform.getSpellUS());
                if (!TextUtils.isEmpty(spellUS)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("美式拼写:");
                    transformHolder.contentView.setText(spellUS);
                    transformContainer.addView(transformHolder.root);
                }
                String spellOther = WordUtils.formatForms(transform.getSpellOther());
                if (!TextUtils.isEmpty(spellOther)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("其他拼写:");
                    transformHolder.contentView.setText(spellOther);
                    transformContainer.addView(transformHolder.root);
                }
                String plural = WordUtils.formatForms(transform.getPlural());
                if (!TextUtils.isEmpty(plural)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("复数:");
                    transformHolder.contentView.setText(plural);
                    transformContainer.addView(transformHolder.root);
                }
                String presentParticiple = WordUtils.formatForms(transform.getPresentParticiple());
                if (!TextUtils.isEmpty(presentParticiple)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("现在分词:");
                    transformHolder.contentView.setText(presentParticiple);
                    transformContainer.addView(transformHolder.root);
                }
                String pastForm = WordUtils.formatForms(transform.getPastForm());
                if (!TextUtils.isEmpty(pastForm)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("过去式:");
                    transformHolder.contentView.setText(pastForm);
                    transformContainer.addView(transformHolder.root);
                }
                String pastParticiple = WordUtils.formatForms(transform.getPastParticiple());
                if (!TextUtils.isEmpty(pastParticiple)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("过去分词:");
                    transformHolder.contentView.setText(pastParticiple);
                    transformContainer.addView(transformHolder.root);
                }
                String pluralPresent = WordUtils.formatForms(transform.getPlural_present());
                if (!TextUtils.isEmpty(pluralPresent)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("复数现在式:");
                    transformHolder.contentView.setText(pluralPresent);
                    transformContainer.addView(transformHolder.root);
                }
                String pluralPast = WordUtils.formatForms(transform.getPlural_past());
                if (!TextUtils.isEmpty(pluralPast)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("复数过去式:");
                    transformHolder.contentView.setText(pluralPast);
                    transformContainer.addView(transformHolder.root);
                }
                String pastPlural2nd = WordUtils.formatForms(transform.getPast_plural_2nd_person());
                if (!TextUtils.isEmpty(pastPlural2nd)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第二人称复数过去式:");
                    transformHolder.contentView.setText(pastPlural2nd);
                    transformContainer.addView(transformHolder.root);
                }
                String comparative = WordUtils.formatForms(transform.getComparative());
                if (!TextUtils.isEmpty(comparative)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("比较级:");
                    transformHolder.contentView.setText(comparative);
                    transformContainer.addView(transformHolder.root);
                }
                String superlative = WordUtils.formatForms(transform.getSuperlative());
                if (!TextUtils.isEmpty(superlative)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("最高级:");
                    transformHolder.contentView.setText(superlative);
                    transformContainer.addView(transformHolder.root);
                }
                String presentSingular1st = WordUtils.formatForms(transform.getPresent_singular_1st_person());
                if (!TextUtils.isEmpty(presentSingular1st)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第一人称单数现在式:");
                    transformHolder.contentView.setText(presentSingular1st);
                    transformContainer.addView(transformHolder.root);
                }
                String presentSingular2nd = WordUtils.formatForms(transform.getPresent_singular_2nd_person());
                if (!TextUtils.isEmpty(presentSingular2nd)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第二人称单数现在式:");
                    transformHolder.contentView.setText(presentSingular2nd);
                    transformContainer.addView(transformHolder.root);
                }
                String presentSingular3rd = WordUtils.formatForms(transform.getPresent_singular_3rd_person());
                if (!TextUtils.isEmpty(presentSingular3rd)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第三人称单数:");
                    transformHolder.contentView.setText(presentSingular3rd);
                    transformContainer.addView(transformHolder.root);
                }
                String pastSingular1st = WordUtils.formatForms(transform.getPast_singular_1st_person());
                if (!TextUtils.isEmpty(pastSingular1st)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第一人称单数过去式:");
                    transformHolder.contentView.setText(pastSingular1st);
                    transformContainer.addView(transformHolder.root);
                }
                String pastSingular2nd = WordUtils.formatForms(transform.getPast_singular_2nd_person());
                if (!TextUtils.isEmpty(pastSingular2nd)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第二人称单数过去式:");
                    transformHolder.contentView.setText(pastSingular2nd);
                    transformContainer.addView(transformHolder.root);
                }
                String pastSingular3rd = WordUtils.formatForms(transform.getPast_singular_3rd_person());
                if (!TextUtils.isEmpty(pastSingular3rd)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("第三人称单数过去式:");
                    transformHolder.contentView.setText(pastSingular3rd);
                    transformContainer.addView(transformHolder.root);
                }
                String intransitiveVerb = WordUtils.formatForms(transform.getIntransitive_verb());
                if (!TextUtils.isEmpty(intransitiveVerb)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("及物动词:");
                    transformHolder.contentView.setText(intransitiveVerb);
                    transformContainer.addView(transformHolder.root);
                }
                String transitiveVerb = WordUtils.formatForms(transform.getTransitive_verb());
                if (!TextUtils.isEmpty(transitiveVerb)) {
                    TransformViewHolder transformHolder = createTransformView(viewHolder.getConvertView().getContext());
                    transformHolder.nameView.setText("不及物动词:");
                    transformHolder.contentView.setText(transitiveVerb);
                    transformContainer.addView(transformHolder.root);
                }
                break;
            default:
                break;
        }
    }

    public TextView frequencyView;
    public RatingBar ratingBar;

    /**
     * Holds one inflated layout_transform row: a label view and a content view.
     */
    static final class TransformViewHolder {
        View root;
        private TextView nameView;
        private TextView contentView;

    }

    private static TransformViewHolder createTransformView(@NonNull Context context) {
        // Inflated without a parent, so the row gets its layout params when added to
        // transform_content. A null context fails at checkNotNull.
        View root = View.inflate((Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) context), R.layout.layout_transform, null);
        TransformViewHolder holder = new TransformViewHolder();
        holder.root = root;
        holder.nameView = root.findViewById(R.id.txt_name);
        holder.contentView = root.findViewById(R.id.txt_content);
        return holder;
    }

    /**
     * All touch-enabled text views share one WMTextListener, whose word touches arrive at
     * onWordTouch.
     */
    private void setTouchListener(TextView textView) {
        textView.setOnTouchListener(textListener);
    }

    private static boolean hasExplain(Word word) {
        // True only for a non-null word with a non-empty translation list. Explain rows use it to
        // decide visibility.
        return word != null && !WordUtils.getTranslations(word).isEmpty();
    }

    /**
     * Builds one numbered explain block. The pos value is the visible index starting at 1, and the
     * English meaning, synonyms and examples are all filled into freshly inflated views.
     */
    private View buildExplainView(@NonNull Context context, Translation translation, Word word, int pos) {
        ExplainViewHolder explainHolder = createExplainHolder(context);
        explainHolder.positionView.setText(String.valueOf(pos));
        // Fills the Chinese meaning from the same getAdapterMeaningCn text the basic row joins.
        explainHolder.cnExplainView.setText(translation.getAdapterMeaningCn());
        TextSpanUtils.setHighlightText(explainHolder.enExplainView, translation.meaning_en, WordUtils.getHighlightWords((Word) null));
        setTouchListener(explainHolder.enExplainView);
        // Synonyms are shown only when the list is non-null and non-empty. Otherwise the view is
        // hidden.
        if (translation.synonym != null && !translation.synonym.isEmpty()) {
            explainHolder.synonymView.setVisibility(View.VISIBLE);
            int count = 0;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Builds a prefixed line of word spans separated by " , " with none after the last, so
            // a, b and c give the prefix, then "a , b , c". The count tracks the index, since the
            // loop has none.
            stringBuilder.append("同义词:  ");
            for (String data : translation.synonym) {
                stringBuilder.append(TextSpanUtils.createWordSpan(data));
                if (count != translation.synonym.size() - 1) {
                    stringBuilder.append(" , ");
                }
                count++;
            }
            // Highlights the word's highlight terms in the synonym line and makes it touchable
            // like the English meaning.
            TextSpanUtils.setHighlightText(explainHolder.synonymView, stringBuilder, WordUtils.getHighlightWords(word));
            setTouchListener(explainHolder.synonymView);
        } else {
            explainHolder.synonymView.setVisibility(View.GONE);
        }
        // Clears the example container, then adds one view per non-null example in list order. A
        // null or empty list leaves it empty.
        explainHolder.exampleContainer.removeAllViews();
        if (translation.examples != null && !translation.examples.isEmpty()) {
            for (Translation.Example example : translation.examples) {
                if (example != null) {
                    explainHolder.exampleContainer.addView(buildExampleView(context, word, example));
                }
            }
        }
        return explainHolder.root;
    }

    static final class ExplainViewHolder {
        View root;
        TextView positionView;
        TextView cnExplainView;
        TextView enExplainView;
        LinearLayout exampleContainer;
        TextView synonymView;
    }

    /**
     * Inflates layout_search_explain and caches its five child views. The view ids must exist in
     * that layout.
     */
    private static ExplainViewHolder createExplainHolder(@NonNull Context context) {
        View root = View.inflate((Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) context), R.layout.layout_search_explain, null);
        ExplainViewHolder holder = new ExplainViewHolder();
        holder.root = root;
        holder.positionView = root.findViewById(R.id.position);
        holder.cnExplainView = root.findViewById(R.id.txt_cn_explain);
        holder.enExplainView = root.findViewById(R.id.txt_en_explain);
        holder.exampleContainer = root.findViewById(R.id.example_container);
        holder.synonymView = root.findViewById(R.id.txt_synonym);
        return holder;
    }

    /**
     * Builds one example view. The English sentence and its speech icon appear only when
     * example_en is non-empty, and the Chinese sentence is always set.
     */
    private View buildExampleView(@NonNull Context context, final @NonNull Word word, @NonNull final Translation.Example example) {
        ExampleViewHolder exampleHolder = createExampleHolder(context);
        if (!TextUtils.isEmpty(example.example_en)) {
            exampleHolder.enExampleView.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(example.example_en);
            // Highlights the word's highlight terms inside the English sentence and routes touches
            // on it to onWordTouch.
            TextSpanUtils.setHighlightText(exampleHolder.enExampleView, stringBuilder, WordUtils.getHighlightWords(word));
            setTouchListener(exampleHolder.enExampleView);
        } else {
            exampleHolder.enExampleView.setVisibility(View.GONE);
        }
        exampleHolder.ttsIcon.setVisibility(!TextUtils.isEmpty(example.example_en) ? View.VISIBLE : View.GONE);
        final com.zenritec.recite.ui.search.adapter.SearchResultAdapter adapter = this;
        exampleHolder.ttsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Stops any speech first, so that a stop callback acts on the previous icon, then
                // marks the tapped icon as playing and speaks the text built from the word and the
                // English example.
                TTSAudioPlayer.getFocusPlayer().stop();
                adapter.playingIcon = (ImageView) v;
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildTtsText(word.getWord(), example.example_en, 4));
            }
        });
        // Set even when empty, so a missing Chinese sentence shows as blank text.
        exampleHolder.cnExampleView.setText(example.example_cn);
        return exampleHolder.root;
    }

    static final class ExampleViewHolder {
        View root;
        View enContainer;
        TextView cnExampleView;
        TextView enExampleView;
        ImageView ttsIcon;
    }

    /**
     * Inflates layout_word_example and caches its views. It fails at checkNotNull on a null
     * context.
     */
    private static ExampleViewHolder createExampleHolder(@NonNull Context context) {
        View root = View.inflate((Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) context), R.layout.layout_word_example, null);
        ExampleViewHolder holder = new ExampleViewHolder();
        holder.root = root;
        holder.enContainer = root.findViewById(R.id.example_en_container);
        holder.cnExampleView = root.findViewById(R.id.txt_cn_example);
        holder.enExampleView = root.findViewById(R.id.txt_en_example);
        holder.ttsIcon = root.findViewById(R.id.img_tts);
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Casts the object c returns for the position to ResultItem. Its type, a layout id,
        // becomes the view type that fillData switches on.
        return ((ResultItem) c(position)).type;
    }
}
