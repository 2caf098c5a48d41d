/*
 * A card view that shows one word's meaning details: it inflates its layout, binds its child views
 * and click handlers through ButterKnife, and holds the current word, its mnemonic items and its
 * read-follow sentences. Callers set baseWord and then push data in through updateMnemonicCards,
 * createExampleView and the source-name steps, where loadSourceName emits a name that showBookName
 * or hideLearnFrom consumes. The view registers with RxBus to receive inspiration edits and
 * collect-state events, and unregisters on detach, where it also logs the time since the last
 * attach. Word, example and translation audio all play through the focus TTS player, and
 * playbackListener switches the icon of whichever horn started playback.
 */
package com.zenritec.recite.ui.video.learn.widget;

import com.zenritec.recite.base.common.ActivityModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.torlalin.enviornment.rxbus.RxBus;
import app.navigation.ActivityLauncher;
import app.main.core.event.CollectStateEvent;
import app.main.core.event.UpdateEvent;
import app.main.core.helper.CollectManager;
import app.analytics.TrackingHelper;
import app.main.core.ui.audio.player.PlayListener;
import app.main.core.ui.callback.CollectCallback;
import app.main.core.ui.video.learn.select.TextSelectHelper;
import app.main.core.ui.video.learn.transform.TransformAdapter;
import app.main.core.ui.video.learn.widget.MnemonicActionHandler;
import app.main.core.ui.video.learn.widget.TextClickHandler;
import app.main.core.util.TimeUtils;
import app.main.core.util.log.ZsLogInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.cedict.WordBookDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import app.recite.model.Inspiration;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.bean.ReadFollowWordBean;
import com.zenritec.recite.ui.learn.detail.ReadFollowActivity;
import com.zenritec.recite.ui.learn.detail.widget.AssociatedCardView;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.learnnew.bean.WordResourceInfo;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import callback.ValueCallback2;
import com.zenritec.recite.ui.video.learn.VideoLanguageEnvironmentActivity;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicAdapter;
import com.zenritec.recite.ui.video.learn.bean.WordExampleVideoInfo;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

/**
 * Implements ValueCallback2 only through accept, which resets the card's height to wrap content.
 */
public class MeaningCardView extends ConstraintLayout implements ValueCallback2 {

    @BindView(R.id.txt_word)
    public AppCompatTextView mTxtWord;

    @BindView(R.id.img_read_follow)
    public ImageView mImgReadFollow;

    @BindView(R.id.txt_phonetic)
    public PhoneticView mPhoneticView;

    @BindView(R.id.liveview)
    public LivePronounceTipView livePronounceTipView;

    @BindView(R.id.expandable_text)
    public TextView mExpandableText;

    @BindView(R.id.text_controller_expand_collapse)
    public TextView mTextControllerExpandCollapse;

    @BindView(R.id.image_controller_expand_collapse)
    public ImageView mImageControllerExpandCollapse;

    @BindView(R.id.layout_expand_collapse)
    public LinearLayout mExpandCollapse;

    @BindView(R.id.container_translation)
    public ExpandableTextView mContainerTranslation;

    @BindView(R.id.txt_source)
    public TextView mTxtSource;

    @BindView(R.id.word_detail_container)
    public LinearLayout mWordDetailContainer;

    @BindView(R.id.txt_book_name)
    public TextView mTxtBookName;
    @BindView(R.id.txt_book_name_suffix)
    public TextView mTxtBookNameSuffix;
    @BindView(R.id.view_associate)
    public AssociatedCardView mViewAssociate;

    @BindView(R.id.vp_mnemonic)
    public ViewPager mVpMnemonic;
    @BindView(R.id.layout_learn_from)
    public RelativeLayout mLearnFromContainer;

    @BindView(R.id.img_collect)
    public CollectImageView mCollect;

    @BindView(R.id.transformListView)
    public ExpandableListView transformListView;

    @BindView(R.id.feedbackIv)
    public ImageView feedbackIv;


    /**
     * Taken from the first mnemonic item when that item is a WordExampleVideoInfo. It keeps its
     * old value through later updates whose first item is of another kind, and it is handed on
     * when the live view opens the video screen.
     */
    public WordResourceInfo wordResourceInfo;

    public String sourceText;

    /**
     * Set on every attach and subtracted on detach to get the viewing duration logged for the
     * word.
     */
    public long startTime;
    /**
     * The word this card shows. Mnemonic updates and inspiration edits for any other word are
     * dropped. It must be set before the word text is clicked or example views are built, because
     * those paths read it directly.
     */
    public BaseWord baseWord;
    /**
     * When true, detach logs no viewing time and collect-state events update the collect icon;
     * when false, those events are ignored.
     */
    public boolean isFromDic;
    /**
     * When true, loadSourceName may use the collect list name for words whose belong type is not
     * 1; when false, the private library name is kept.
     */
    public boolean useCollectName = true;
    public TextSelectHelper pronounceController;
    /**
     * Last scene tip URL seen, so the card_show event is sent only when the URL changes. It is
     * reset to empty when the URL is absent, so a URL that comes back counts as new.
     */
    public String lastSceneTipUrl;
    /**
     * Same role as lastSceneTipUrl, for the entry test URL shown on the live view.
     */
    public String lastEntryTestUrl;

    public MnemonicAdapter mnemonicAdapter;
    /**
     * Cleared and refilled in place by updateMnemonicCards and edited by onEditInspiration;
     * mnemonicAdapter is notified after each change.
     */
    public List<MnemonicFragItem> mnemonicItems = new ArrayList<>();
    /**
     * Grows by one entry for each example of type 1, 2 or 3 that is built; while it is empty, a
     * click on the read-follow icon does nothing.
     */
    public List<ReadFollowWordBean> readFollowItems = new ArrayList<>();
    public TransformAdapter transformAdapter;

    /**
     * The horn ImageView of the sentence now playing, or null. It is set just before playTts, and
     * clearHornIcon resets it to the idle drawable.
     */
    public ImageView hornIcon;
    public WordCardViewModel viewModel;

    /**
     * The layout is inflated before ButterKnife.bind so that the required child views exist when
     * the binding looks them up. The mnemonic click handler and the text touch handler both
     * receive this view so they can call back into it.
     */
    public MeaningCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setClipToPadding(false);
        LayoutInflater.from(getContext()).inflate(R.layout.view_meaning_content, this);
        ButterKnife.bind(this, this);
        RxBus.getDefault()
                .register(this);
        mnemonicAdapter = new MnemonicAdapter();
        mnemonicAdapter.clickListener = new MnemonicActionHandler(this);
        textListener = new WMTextListener(new TextClickHandler(this));
    }

    /**
     * Runs on every global layout while the view is attached. It compares the card's current
     * height with the status bar height plus the screen height. Example: 60 + 2000 = 2060 px, so a
     * 1500 px card is pinned to 2060 and a 2500 px card is switched to wrap content. requestLayout
     * is called only when a value changed, so a settled layout does not trigger another pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int statusHeight = ScreenUtils2.getStatusBarHeight(getContext());
            int screeHeight = ScreenUtils.getScreenHeight(getContext());
            boolean needRequest = false;
            if(getHeight() > statusHeight + screeHeight) {
                if(getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    needRequest = true;
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }else {
                if(getHeight() != statusHeight + screeHeight) {
                    needRequest = true;
                    getLayoutParams().height = statusHeight + screeHeight;
                }
            }

            if(needRequest) {
                requestLayout();
            }
        }
    };


    /**
     * Installed on the focus player by playTts. Start lights the current horn icon; error,
     * complete and stop all reset it through clearHornIcon.
     */
    public PlayListener playbackListener = new PlayListener() {
        @Override
        public void onStart() {
            if (hornIcon != null) {
                hornIcon.setImageResource(R.drawable.icon_ic_horn_activated);
            }
        }

        @Override
        public void onError(int i2, Bundle bundle) {

            clearHornIcon(MeaningCardView.this);
        }

        @Override
        public void onComplete() {

            clearHornIcon(MeaningCardView.this);
        }

        @Override
        public void onStop() {
            clearHornIcon(MeaningCardView.this);
        }
    };

    /**
     * Restores the idle drawable and drops the reference, so later end callbacks with no horn set
     * do nothing.
     */
    public static void clearHornIcon(MeaningCardView view) {
        if (view.hornIcon != null) {
            view.hornIcon.setImageResource(R.drawable.icon_ic_horn);
            view.hornIcon = null;
        }
    }

    /**
     * Static entry point for callers that hold only the view.
     */
    public static void refreshTransformListHeight(MeaningCardView view) {
        view.updateTransformListHeight();
    }

    /**
     * Returns early when the activity is null or when the items belong to a word other than
     * baseWord, so the shown word never gets another word's cards.
     */
    public void updateMnemonicCards(BaseActivity activity, BaseWord baseWord, List<MnemonicFragItem> mnemonicItems) {
        if (activity == null) {
            return;
        }
        if (!WordUtils.isSameWord(baseWord, this.baseWord)) {
            return;
        }
        // Only a non-empty list whose first item is a WordExampleVideoInfo refreshes
        // wordResourceInfo and the scene tip tracking.
        if (mnemonicItems.size() > 0 && mnemonicItems.get(0).getMnemonicInfo() instanceof WordExampleVideoInfo) {
            wordResourceInfo = ((WordExampleVideoInfo) (mnemonicItems.get(0).getMnemonicInfo())).getWordResourceInfo();
            if (wordResourceInfo != null && !TextUtils.isEmpty(wordResourceInfo.getSceneTipUrl())) {
                if (!wordResourceInfo.getSceneTipUrl().equals(lastSceneTipUrl)) {
                    // Sends card_show with position sentence_video once per distinct scene tip
                    // URL.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("position", "sentence_video");
                    TrackingHelper.uploadEventWithParams("card_show_V160", params);
                }
                lastSceneTipUrl = wordResourceInfo.getSceneTipUrl();
            } else {
                lastSceneTipUrl = "";
            }
        }
        this.mnemonicItems.clear();
        this.mnemonicItems.addAll(mnemonicItems);
        mnemonicAdapter.notifyDataSetChanged();
        // The entry test URL controls whether the live view is shown and becomes its tag; an empty
        // URL hides it and resets the remembered URL.
        if(wordResourceInfo != null) {

            if(TextUtils.isEmpty(wordResourceInfo.getEntryTestUrl())) {
                livePronounceTipView.setVisibility(GONE);
                lastEntryTestUrl = "";
            }else {
                livePronounceTipView.setVisibility(VISIBLE);
                livePronounceTipView.refreshLiveIcon();
                livePronounceTipView.setTag(wordResourceInfo.getEntryTestUrl());
                // Sends card_show with position word_video only when the entry test URL differs
                // from the last one shown.
                if (!wordResourceInfo.getEntryTestUrl().equals(lastEntryTestUrl)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("position", "word_video");
                    TrackingHelper.uploadEventWithParams("card_show_V160", params);
                }
                lastEntryTestUrl = wordResourceInfo.getEntryTestUrl();
            }
        }
    }

    /**
     * Emits exactly one source name, then completes. Belong type 1 takes the book name looked up
     * by origin id. Other types take the collect list name looked up by belong id, but only when
     * useCollectName is set and that collect exists. Otherwise the private library string resource
     * is used.
     */
    public void loadSourceName(ObservableEmitter emitter) throws Exception {
        String originId = baseWord.getOrigin_id();
        int type = baseWord.getBelong_type();
        String source = getResources().getString(R.string.private_library_name);
        if (type == 1) {
            source = WordBookDaoProxy.getBookById(originId).getBookName();
        } else if (useCollectName) {
            Collect collect = CollectDaoProxy.getCollectById(baseWord.getBelong_id());
            if (collect != null) {
                source = collect.word_list_name;
            }
        }

        emitter.onNext(source);
        emitter.onComplete();
    }

    /**
     * Consumes the emitted name: it shows the learn-from row and prefixes the name with the "from"
     * string resource.
     */
    public void showBookName(Object o) throws Exception {
        mLearnFromContainer.setVisibility(VISIBLE);
        String bookName = (String) o;
        mTxtBookName.setText(getResources().getString(R.string.from) + bookName);
    }

    /**
     * Error path for the source lookup. INVISIBLE hides the row but keeps its space in the layout.
     */
    public void hideLearnFrom(Throwable e) throws Exception {
        mLearnFromContainer.setVisibility(INVISIBLE);
    }

    /**
     * Sets an explicit list height from the adapter: 20 dp for each group, plus 40 dp for each
     * child of an expanded group. Example: 3 groups with the second expanded and holding 2
     * children give 3×20 + 2×40 = 140 dp, converted to pixels. It does nothing while the list is
     * hidden or has no adapter.
     */
    public final void updateTransformListHeight() {
        if (transformListView != null && transformListView.getVisibility() == VISIBLE && transformAdapter != null) {
            int groupCount = transformAdapter.getGroupCount();
            float height = 0;
            for (int i = 0; i < groupCount; i++) {
                height = height + ScreenUtils2.dp2px(20);
                if (transformListView.isGroupExpanded(i)) {
                    height = height + ScreenUtils2.dp2px(40) * transformAdapter.getChildrenCount(i);
                }
            }
            transformListView.getLayoutParams().height = (int) height;
            requestLayout();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the layout listener added on attach and leaves the bus, so neither calls back
        // into a detached view.
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        RxBus.getDefault()
                .unregister(this);
        if (baseWord != null && !isFromDic) {
            // Duration since the last attach, in the units TimeUtils.currentTime returns, recorded
            // against the word's text.
            long time = TimeUtils.currentTime() - startTime;
            ZsLogInfo.Builder builder = new ZsLogInfo.Builder();
            builder.action = ZsLogsActionEnum.ACTION_WORD_INFO;
            builder.duration = time;
            ZsLogInfo logInfo = builder.build();
            LifeWordLibViewModel.addLifeWordLibTimeRecord(baseWord.getWord(), logInfo);
        }
    }

    /**
     * Scans from the end for the last item of type 11. If the event carries an inspiration, that
     * item takes it when it has no info or holds an Inspiration with the same id, and the scan
     * stops. If the event carries none, nothing changes. The adapter is notified in every case
     * once the word matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInspiration(UpdateEvent event) {
        if (!WordUtils.isSameWord(event.word, baseWord)) {
            return;
        }
        for (int i = mnemonicItems.size() - 1; i >= 0; i--) {
            if (mnemonicItems.get(i).getType() == 11) {
                if (event.inspiration != null) {
                    if (mnemonicItems.get(i).getMnemonicInfo() == null
                            || (mnemonicItems.get(i).getMnemonicInfo() instanceof Inspiration)
                            && ((Inspiration) mnemonicItems.get(i).getMnemonicInfo()).getId() == event.inspiration.getId()) {
                        mnemonicItems.get(i).setMnemonicInfo(event.inspiration);
                    }
                    break;
                }
            }
        }
        mnemonicAdapter.notifyDataSetChanged();
    }

    /**
     * Receives clicks from the five views that MeaningCardView_ViewBinding wires up, and chooses a
     * branch by view id.
     */
    @OnClick({R.id.txt_word, R.id.img_read_follow, R.id.img_collect, R.id.liveview, R.id.feedbackIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_word: {
                // Throttle check so that quick repeated taps do not restart the word audio.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                // 播放word
                TTSAudioPlayer.getFocusPlayer()
                        .play(WordUtils.buildWordAudioUrl(baseWord.getWord(), baseWord.getWord(), 0));
            }
            break;
            case R.id.img_read_follow: {
                // With no read-follow sentences collected, there is nothing to open.
                if (readFollowItems.size() == 0) {
                    return;
                }
                // Stops any playing audio before leaving for the read-follow screen.
                TTSAudioPlayer.getFocusPlayer()
                        .stop();
                ReadFollowActivity.start(getContext(), readFollowItems);
            }
            break;
            case R.id.img_collect: {
                // The collect result is not used here.
                CollectManager.collectWord(getContext(), baseWord, null, new CollectCallback() {
                    @Override
                    public void onResult(boolean success) {

                    }
                });

            }
            break;
            case R.id.liveview: {
                // Packs the current word and resource info into a type 1 WordExampleVideoInfo,
                // passed under the extra key word_resource_info, then sends card_click with type
                // word_video.
                WordExampleVideoInfo wordExampleVideoInfo = new WordExampleVideoInfo();
                wordExampleVideoInfo.setType(1);
                wordExampleVideoInfo.setBaseWord(baseWord);
                wordExampleVideoInfo.setWordResourceInfo(this.wordResourceInfo);
                Context context = getContext();
                Intent intent = new Intent(context, VideoLanguageEnvironmentActivity.class);
                intent.putExtra("word_resource_info", wordExampleVideoInfo);
                ActivityLauncher.startActivityChecked(context, intent);
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "word_video");
                TrackingHelper.uploadEventWithParams("card_click",
                        params);
            }
            break;
            case R.id.feedbackIv: {
                // Opens feedback without word context when no word is set, and with the word
                // otherwise; both paths send feedback_click with page_source dic_page.
                if (baseWord == null) {
                    ActivityLauncher.openTcFeedback(getContext(), 3, 2);
                }
                else {
                    ActivityModel.openTcFeedbackWithWord(getContext(), 3, 2, baseWord);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("page_source", "dic_page");
                TrackingHelper.uploadEventWithParams("feedback_click",
                        params);
            }
            break;
            default: {
            }
        }
    }

    /**
     * Applies only to a dictionary card (isFromDic). showDefault resets the icon to its default
     * drawable; otherwise the icon follows event.collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectImgState(CollectStateEvent event) {
        if (event.showDefault) {
            if (mCollect != null && isFromDic) {
                mCollect.setImageResource(mCollect.defaultResId);
            }
        } else {
            if (mCollect != null && isFromDic) {
                mCollect.updateState(event.collected);
            }
        }
    }

    /**
     * Lets the card grow with its content again; layoutListener may pin the height once more on
     * the next layout pass.
     */
    @Override
    public void accept(Object o) {
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * Touch listener on English example text; it reads the word and spannable tags set in
     * createExampleView.
     */
    public WMTextListener textListener;

    /**
     * Inflates one example row and wires its views through an ExampleViewHolder. Example types 1,
     * 2 and 3 show a type label and also add a read-follow entry of type 5, 7 or 4. Type 4 shows
     * only its label, and any other type leaves the label and container as the layout defines
     * them. The caller adds the returned view to a container.
     */
    public final View createExampleView(@NonNull Context context, @NonNull Word word, @NonNull Translation.Example example) {
        View view = View.inflate(context, R.layout.item_first_example_container, null);
        ExampleViewHolder viewHolder = new ExampleViewHolder();
        viewHolder.root = view;
        viewHolder.divider = view.findViewById(R.id.divider);
        viewHolder.cnText = view.findViewById(R.id.txt_example_cn);
        viewHolder.enText = view.findViewById(R.id.txt_example_en);
        viewHolder.hornView = view.findViewById(R.id.pronounce_word_small);
        viewHolder.typeText = view.findViewById(R.id.txt_example_type);
        viewHolder.container = view.findViewById(R.id.container_example);

        // With no English text, the horn, the Chinese line and the divider are all hidden, so only
        // the type label and container remain.
        if (!TextUtils.isEmpty(example.example_en)) {
            // Builds a separate spannable from the English text, stored in a tag for the touch
            // listener, while highlightExample styles the visible text.
            SpannableStringBuilder enBuilder = new SpannableStringBuilder(example.example_en);
            CollectManager.highlightExample(viewHolder.enText, example, word, R.color.text_color_primary, true);
            viewHolder.enText.setTag(R.id.key_current_word, word);
            viewHolder.enText.setTag(R.id.key_spannable_en, enBuilder);
            viewHolder.enText.setOnTouchListener(textListener);
            viewHolder.hornView.setVisibility(VISIBLE);
            viewHolder.cnText.setVisibility(VISIBLE);
            viewHolder.divider.setVisibility(VISIBLE);
        } else {
            viewHolder.hornView.setVisibility(GONE);
            viewHolder.cnText.setVisibility(GONE);
            viewHolder.divider.setVisibility(GONE);
        }
        // The horn listener is attached even when the horn is hidden; a hidden view receives no
        // taps.
        viewHolder.hornView.setOnClickListener(v -> onExampleHornClick(viewHolder, word, example, v));
        viewHolder.cnText.setText(example.example_cn);
        switch (example.example_type) {
            case 1: {
                viewHolder.typeText.setText("# 万词王短例句");
                viewHolder.typeText.setVisibility(VISIBLE);
                viewHolder.container.setVisibility(VISIBLE);
                addReadFollowItem(5, example.example_en, example.example_cn);
            }
            break;
            case 2: {
                viewHolder.typeText.setText("# 真题例句");
                viewHolder.typeText.setVisibility(VISIBLE);
                viewHolder.container.setVisibility(VISIBLE);
                addReadFollowItem(7, example.example_en, example.example_cn);
            }
            break;
            case 3: {
                viewHolder.typeText.setText("# 词典例句");
                viewHolder.typeText.setVisibility(VISIBLE);
                viewHolder.container.setVisibility(VISIBLE);
                addReadFollowItem(4, example.example_en, example.example_cn);
            }
            break;
            case 4: {
                viewHolder.typeText.setText("# 精选例句");
                viewHolder.typeText.setVisibility(VISIBLE);
                viewHolder.container.setVisibility(VISIBLE);
            }
            break;
            default: {
            }
        }

        return view;
    }

    /**
     * Reads baseWord for the word field, so baseWord must be set before any example view is built.
     */
    public final void addReadFollowItem(int type, String example_en, String example_cn) {
        ReadFollowWordBean readFollowWordBean = new ReadFollowWordBean();
        readFollowWordBean.type = type;
        readFollowWordBean.word = baseWord.getWord();
        readFollowWordBean.example_sentence = example_en;
        readFollowWordBean.meaning_cn = example_cn;
        readFollowItems.add(readFollowWordBean);
    }

    /**
     * Stops current playback, records this row's horn so playbackListener can light and reset it,
     * then plays the example sentence audio built with mode 4 and tracks the horn click.
     */
    public void onExampleHornClick(ExampleViewHolder holder, @NonNull Word word, @NonNull Translation.Example example, View horn) {
        // 播放例句
        TTSAudioPlayer.getFocusPlayer()
                .stop();
        hornIcon = holder.hornView;
        playTts(WordUtils.buildWordAudioUrl(word.getWord(), example.example_en, 4));
        TrackingHelper.trackEvent("study_horn_click");
    }

    /**
     * Same flow as onExampleHornClick, but plays the translation's English meaning.
     */
    public void onTranslationHornClick(TranslationViewHolder holder, Word word, @NonNull Translation translation, View horn) {
        // 播放解释
        TTSAudioPlayer.getFocusPlayer()
                .stop();
        hornIcon = holder.hornView;
        playTts(WordUtils.buildWordAudioUrl(word.getWord(), translation.meaning_en, 4));
        TrackingHelper.trackEvent("study_horn_click");
    }

    /**
     * Installs this card's listener before each play, so the horn callbacks for this playback come
     * to this card.
     */
    public final void playTts(String text) {
        TTSAudioPlayer.getFocusPlayer()
                .setPlayListener(playbackListener);
        TTSAudioPlayer.getFocusPlayer()
                .play(text);
    }

    // ///// viewholder
    public static class TranslationViewHolder {
        public View root;
        public LinearLayout container;
        public TextView tagText;
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public ImageView hornView;
    }

    /**
     * Holds the child views of one example row so the horn click can reach that row's horn.
     */
    public static class ExampleViewHolder {
        public View root;
        public View divider;
        public TextView cnText;
        public TextView enText;
        public TextView typeText;
        public ImageView hornView;
        public View container;
    }

    /**
     * Counterpart of onDetachedFromWindow. The isRegistered check skips a second registration on
     * first attach, because the constructor already registered; after a detach, reattaching
     * registers again. startTime restarts on every attach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        startTime = TimeUtils.currentTime();
    }

    public void setIsFromDic(boolean isFromDic) {
        this.isFromDic = isFromDic;
    }
}
