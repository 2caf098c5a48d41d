/*
 * Shows the words of one practice resource so the user can browse them, narrow them with filter
 * dialogs and confirm the set for practice. GymWordSelectViewModel holds the state: its
 * current-resource, word-list and resource-list LiveData drive the header chips, the RecyclerView
 * and the resource picker. Filter dialogs hand a changed resource back to the view model to reload
 * the words, and record the change in resourceUpdateMap so confirming forces the resource to be
 * prepared again. Confirming runs GymPracticeLoader off the main thread, posts an EmptyBean13
 * event and closes the screen.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EmptyBean13;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymWordSelectAdapter;
import com.zenritec.recite.ui.learn.detail.viewmodel.GymWordSelectViewModel;
import com.zenritec.recite.ui.learn.detail.widget.OperationTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.ResourceSelectDialog;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.practice.ApiException2;

import app.wordbook.PracticeResource;
import app.wordbook.WordBookOverview;

import app.review.model.CourseTitle;

import app.db.word.GymSourceWord;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import app.dialog.item.ShowTypePopup;

import app.player3.PlaybackCallback;

import callback.ValueCallback2;

import norsaria.DrawableSpan;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

public class GymWordSelectActivity extends BaseActivity {

    /**
     * Views in this block are bound by ButterKnife from the layout ids in their annotations.
     */
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;

    @BindView(R.id.title_bar)
    ConstraintLayout mTitleBar;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.resource_title)
    TextView mResourceTitle;

    /**
     * The five OperationTextView chips are shown, hidden and relabelled per resource id by
     * updateResourceHeader, and each is routed to its own filter path in onClick.
     */
    @BindView(R.id.tv_change_book)
    OperationTextView mTvChangeBook;

    @BindView(R.id.tv_unit_state)
    OperationTextView mTvUnitState;

    @BindView(R.id.tv_word_scope)
    OperationTextView mTvWordScope;

    @BindView(R.id.tv_master_state)
    OperationTextView mTvMasterState;

    @BindView(R.id.tv_time_scope)
    OperationTextView mTvTimeScope;

    @BindView(R.id.tv_practice_order)
    OperationTextView mTvPracticeOrder;

    @BindView(R.id.img_filter)
    ImageView mImgFilter;

    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Confirm button: hidden while the list is empty or reloading after a filter change, and its
     * text carries the current word count once words arrive.
     */
    @BindView(R.id.confirm)
    BtnTextView mBtnTextView;

    /**
     * Resized only on pad devices by adjustLayout; on other devices it keeps its layout-file
     * width.
     */
    @BindView(R.id.v_guide_line)
    View guidLineView;

    /**
     * Owns the current resource and the word lists; the observers registered in initView are the
     * only way results reach this screen.
     */
    private GymWordSelectViewModel viewModel;
    private GymWordSelectAdapter adapter;
    /**
     * Created lazily on the first list that needs group headers, then reused with fresh data for
     * later lists.
     */
    private SuspensionDecoration suspensionDecoration;

    /**
     * 标记资源是否需要更新
     */
    private Map<String, Boolean> resourceUpdateMap = new HashMap<>();
    /**
     * Sound icon of the row whose audio is playing; stopSoundAnimation resets its image and clears
     * it so a recycled row is not animated later.
     */
    private ImageView soundImageView;
    /**
     * One listener for all rows: it is built on the first sound tap, added to the shared focus
     * player for each play, and removes itself on complete, error or stop.
     */
    private PlaybackCallback ttsListener;
    /**
     * Stays false until the resource list first emits; showResourceSelector ignores title taps
     * before that.
     */
    private boolean resourcesLoaded;
    /**
     * Read from the intent and passed unchanged to the source-selection screen and the resource
     * dialog.
     */
    private boolean fromDictation;

    @Override
    public void initData() {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_gym_word_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before the list is built so the guide line already has its pad width when rows are
        // first laid out.
        adjustLayout();

        // The view model must exist before readIntent, because readIntent stores the learn flow in
        // it.
        viewModel = ViewModelProviders.of(this).get(GymWordSelectViewModel.class);
        readIntent(getIntent());

        // Get the gym resource from the intent
        PracticeResource resource = (PracticeResource) getIntent().getSerializableExtra("resource");
        // Starts loading for the resource passed in the intent; results arrive through the
        // LiveData observers registered below.
        viewModel.loadSelection(this, resource);

        // Only the fact that the list arrived matters here; the list itself is read later from the
        // LiveData when the title is tapped.
        viewModel.getResourceList().observe(this, new Observer<List<PracticeResource>>() {
            @Override
            public void onChanged(List<PracticeResource> practiceResources) {
                // We only need to know our list has been loaded. So we can do some operation that needs the
                // list of resources.
                resourcesLoaded = true;
            }
        });
        // Pending and loaded word lists both render through showWordList, so whichever emits last
        // decides the rows and the button text.
        viewModel.getPendingWordList().observe(this, new Observer<List<GymSourceWord>>() {
            @Override
            public void onChanged(List<GymSourceWord> resourceWords) {
                showWordList(resourceWords);
            }
        });
        viewModel.getWordList().observe(this, new Observer<List<GymSourceWord>>() {
            @Override
            public void onChanged(List<GymSourceWord> resourceWords) {
                showWordList(resourceWords);
            }
        });
        // Each new current resource redraws the header chips and logs a list-shown event tagged
        // with the resource's source label.
        viewModel.getCurrentResource().observe(this, new Observer<PracticeResource>() {
            @Override
            public void onChanged(PracticeResource resource) {
                updateResourceHeader(resource);

                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", GymPracticeLoader.getSourceLabelById(resource.getResourceId()));
                // A learn flow of 131072 is reported as "listen"; every other value is reported as
                // "gym". The same rule is used by all click events here.
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_show", properties);
            }
        });

        // Opens a popup with three display modes; the popup is given the adapter's current flags
        // so it can mark the active mode.
        mImgFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "show_switch");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

                boolean hasTranslation = adapter.getTranslationMode();
                boolean hasWord = adapter.getWordVisible();
                ShowTypePopup popup = new ShowTypePopup(mImgFilter.getContext(), mImgFilter, hasTranslation, hasWord);
                // Each mode sets the word and translation flags, clears the selected words and
                // redraws every row, because the tap rule below depends on both flags and old
                // selections would not match the new mode.
                popup.onCnSelected = () -> {
                    adapter.setWordVisible(false);
                    adapter.setTranslationMode(true);
                    clearSelectedWords();
                    adapter.notifyDataSetChanged();

                    mImgFilter.setImageResource(R.drawable.img_cn_dark);
                    return null;
                };
                popup.onEngSelected = () -> {
                    adapter.setWordVisible(true);
                    adapter.setTranslationMode(false);
                    clearSelectedWords();
                    adapter.notifyDataSetChanged();

                    mImgFilter.setImageResource(R.drawable.img_eng_dark);
                    return null;
                };
                popup.onBothSelected = () -> {
                    adapter.setTranslationMode(true);
                    adapter.setWordVisible(true);
                    clearSelectedWords();
                    adapter.notifyDataSetChanged();

                    mImgFilter.setImageResource(R.drawable.img_both_dark);
                    return null;
                };
                popup.createPopupView();
                popup.showAsDropDown();
            }
        });

        adapter = new GymWordSelectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Rows from the adapter's footer fall outside the data range and are ignored by the bounds
        // check.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position < 0 || position >= GymWordSelectActivity.this.adapter.getData().size()) {
                    return;
                }
                // isWithinInterval returns true for taps that come too close after the last one;
                // those taps do nothing.
                if (!ClickThrottle.isWithinInterval()) {
                    String word = GymWordSelectActivity.this.adapter.getItem(position).getWord();
                    // A first tap on a row selects it only when word or translation is hidden; in
                    // "both" mode, or once selected, a tap opens the word search. For example, in
                    // translation-only mode the first tap selects and redraws the row, and a
                    // second tap on it opens SearchWordActivity.
                    if (!GymWordSelectActivity.this.adapter.getSelectedWords().contains(word)
                            && (!GymWordSelectActivity.this.adapter.getWordVisible()
                            || !GymWordSelectActivity.this.adapter.getTranslationMode())) {
                        GymWordSelectActivity.this.adapter.getSelectedWords().add(word);
                        GymWordSelectActivity.this.adapter.notifyItemChanged(position);
                    } else {
                        SearchWordActivity.launch(GymWordSelectActivity.this, word, -1);
                    }
                }
            }
        });

        // Only the sound icon is registered for child clicks, yet the id is checked again before
        // playing.
        adapter.addChildClickViewIds(R.id.iv_sound);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_sound) {
                    // Any playing audio is stopped before the tapped icon replaces soundImageView.
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    if (view instanceof ImageView) {
                        soundImageView = (ImageView) view;
                    }
                    // Built once and reused; each callback that ends playback resets the icon and
                    // detaches the listener, so the next tap must add it again.
                    if (ttsListener == null) {
                        ttsListener = new PlaybackCallback() {
                            @Override
                            public void onComplete() {
                                stopSoundAnimation();
                                TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
                            }

                            @Override
                            public void onError(int what, Bundle extra) {
                                stopSoundAnimation();
                                TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
                            }

                            @Override
                            public void onStart() {
                                // The tapped icon is swapped to an animated drawable and started;
                                // stopSoundAnimation relies on the drawable being an
                                // AnimationDrawable to stop it.
                                if (null != soundImageView) {
                                    soundImageView.setImageResource(R.drawable.gif_iv_sound_green);
                                    ((AnimationDrawable) soundImageView.getDrawable()).start();
                                }
                            }

                            @Override
                            public void onStop() {
                                stopSoundAnimation();
                                TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
                            }


                            @Override
                            public void onPrepared() {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onBufferingUpdate(MediaPlayer mp, int percent) {

                            }
                        };
                    }
                    // Added for every play and removed when that play ends, so the listener is
                    // attached once per playback.
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                    // The audio URL is built from the tapped row's word with a fixed 0 argument
                    // and played through the focus player, which is allowed to use offline audio.
                    String url = WordUtils.getWordAudioUrl(GymWordSelectActivity.this.adapter.getItem(position), 0);
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(url);
                }
            }
        });

        // A blank 107dp footer sits below the last word, adding space after the final row.
        LinearLayout footerView = new LinearLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(107));
        footerView.setLayoutParams(params);

        this.adapter.addFooterView(footerView);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Recomputes the pad guide-line width and redraws all rows for the new configuration.
        super.onConfigurationChanged(newConfig);
        adjustLayout();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent localIntent) {
        super.onNewIntent(localIntent);
        // The learn flow and dictation flag are re-read even when the new intent has no resource;
        // the word list is reloaded only when one is present.
        readIntent(localIntent);
        PracticeResource resource = (PracticeResource) localIntent.getSerializableExtra("resource");
        if (resource != null) {
            if (adapter != null) {
                // Selections belong to the old word list, so they are cleared before the new
                // resource loads.
                adapter.getSelectedWords().clear();
            }
            prepareResource(resource);
        }
    }

    private void readIntent(Intent intent) {
        // Without a learnFlow extra the flow defaults to 131072, which the analytics calls report
        // as "listen".
        int learnFlow = intent.getIntExtra("learnFlow", 131072);
        viewModel.setLearnFlow(learnFlow);
        fromDictation = intent.getBooleanExtra("fromDictation", false);
    }

    /**
     * Chooses which chips show for a resource and fills their titles and descriptions. The
     * right-most visible chip always gets a 0 right margin and the others 12dp, so chips stay
     * evenly spaced whatever subset is shown. The unit chip is hidden first and only the default
     * branch can show it again.
     */
    private void updateResourceHeader(PracticeResource resource) {
        if (resource == null) {
            return;
        }

        mResourceTitle.setText(buildArrowTitle(resource.getName()));
        mTvUnitState.setVisibility(View.GONE);
        // The cases match fixed resource ids; any other id falls to the default branch, which
        // treats the resource as a word book or notebook.
        switch (resource.getResourceId()) {
            case "id_learnt": {
                mTvChangeBook.setVisibility(View.GONE);
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvWordScope.setVisibility(View.VISIBLE);
                mTvWordScope.setTitleText(buildSmallArrowTitle("计划范围"));
                mTvWordScope.setDescText(PracticeResource.describeReviewingScope(resource.getReviewingType()));
                ((LinearLayout.LayoutParams) mTvWordScope.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvTimeScope.setVisibility(View.VISIBLE);
                mTvTimeScope.setTitleText(buildSmallArrowTitle("时间范围"));
                mTvTimeScope.setDescText(PracticeResource.describeTimeScope(resource.getTimeScope()));
                ((LinearLayout.LayoutParams) mTvTimeScope.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvMasterState.setVisibility(View.VISIBLE);
                mTvMasterState.setTitleText(buildSmallArrowTitle("掌握度"));
                mTvMasterState.setDescText(PracticeResource.describeRygType(resource.getRygType()));
                ((LinearLayout.LayoutParams) mTvMasterState.getLayoutParams()).rightMargin = 0;
                break;
            }
            // For "id_prepare" only order and word scope show; word scope is then last, so it
            // takes the 0 margin.
            case "id_prepare": {
                mTvChangeBook.setVisibility(View.GONE);
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvWordScope.setVisibility(View.VISIBLE);
                mTvWordScope.setTitleText(buildSmallArrowTitle("单词范围"));
                mTvWordScope.setDescText(PracticeResource.describeReviewType(resource.getPrepareType()));
                ((LinearLayout.LayoutParams) mTvWordScope.getLayoutParams()).rightMargin = 0;

                mTvTimeScope.setVisibility(View.GONE);

                mTvMasterState.setVisibility(View.GONE);
                break;
            }
            // For "id_record" the time-scope chip is reused with a word-scope title and the record
            // type as its description.
            case "id_record": {
                mTvChangeBook.setVisibility(View.GONE);
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvWordScope.setVisibility(View.GONE);

                mTvTimeScope.setVisibility(View.VISIBLE);
                mTvTimeScope.setTitleText(buildSmallArrowTitle("单词范围"));
                mTvTimeScope.setDescText(PracticeResource.describeTodayType(resource.getRecordType()));
                ((LinearLayout.LayoutParams) mTvTimeScope.getLayoutParams()).rightMargin = 0;

                mTvMasterState.setVisibility(View.GONE);
                break;
            }
            // For "id_wrong" the time-scope chip shows the wrong-count scope and ends the row.
            case "id_wrong": {
                mTvChangeBook.setVisibility(View.GONE);
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvWordScope.setVisibility(View.GONE);

                mTvTimeScope.setVisibility(View.VISIBLE);
                mTvTimeScope.setTitleText(buildSmallArrowTitle("时间范围"));
                ((LinearLayout.LayoutParams) mTvTimeScope.getLayoutParams()).rightMargin = 0;
                mTvTimeScope.setDescText(PracticeResource.describeWrongScope(resource.getWrongCountScope()));

                mTvMasterState.setVisibility(View.GONE);
                break;
            }
            // For "ic_master" only order and familiar-type word scope show.
            case "ic_master": {
                mTvChangeBook.setVisibility(View.GONE);
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvWordScope.setVisibility(View.VISIBLE);
                mTvWordScope.setTitleText(buildSmallArrowTitle("单词范围"));
                mTvWordScope.setDescText(PracticeResource.describeFamiliarScope(resource.getFamiliarType()));
                ((LinearLayout.LayoutParams) mTvWordScope.getLayoutParams()).rightMargin = 0;

                mTvTimeScope.setVisibility(View.GONE);

                mTvMasterState.setVisibility(View.GONE);
                break;
            }
            // Book resources show the change-book chip first, then order, and optionally mastery
            // and unit chips.
            default: {
                mTvPracticeOrder.setVisibility(View.VISIBLE);
                mTvWordScope.setVisibility(View.GONE);
                mTvTimeScope.setVisibility(View.GONE);

                mTvChangeBook.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) mTvChangeBook.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);
                // The single "1" character is covered by a DrawableSpan so the change icon draws
                // in its place, followed by a non-breaking space that keeps icon and label
                // together.
                SpannableStringBuilder text = new SpannableStringBuilder("1");
                // place-holder string for the drawable
                Drawable drawable = getResources().getDrawable(R.drawable.icon_change_resource);
                // On pad devices the icon is drawn 1.5 times its intrinsic size, so a 24px-wide
                // icon gets bounds 36px wide.
                float scale = 1.0F;
                if (ScreenUtil.isPadDevice()) {
                    scale = 1.5F;
                }
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                text.setSpan(new DrawableSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append("\u00a0");
                // A belong type of 1 gets the word-book label and shows the mastery chip only when
                // the model type value is 1; other types get the notebook label and always show
                // mastery.
                boolean changeWordBook = resource.getBelongType() == 1;
                if (changeWordBook) {
                    text.append("切换词书");
                    mTvMasterState.setVisibility(resource.getModelTypeValue() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    text.append("切换单词本");
                    mTvMasterState.setVisibility(View.VISIBLE);
                }
                mTvChangeBook.setTitleText(text);
                mTvChangeBook.setDescText("");

                mTvPracticeOrder.setTitleText(buildSmallArrowTitle("学习顺序"));
                mTvPracticeOrder.setDescText(PracticeResource.describeSort(resource));
                ((LinearLayout.LayoutParams) mTvPracticeOrder.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(12);

                mTvMasterState.setTitleText(buildSmallArrowTitle("掌握度"));
                mTvMasterState.setDescText(PracticeResource.describeRygType(resource.getRygType()));
                ((LinearLayout.LayoutParams) mTvMasterState.getLayoutParams()).rightMargin = 0;

                // When unit learning is on, the unit chip shows the current unit's title, or a
                // fixed all-units label when no unit is set.
                if (resource.isUnitLearning()) {
                    mTvUnitState.setVisibility(View.VISIBLE);
                    mTvUnitState.setTitleText("单元选择");
                    CourseTitle unit = resource.getCurrentUnit();
                    String title = unit == null ? "全部" : unit.getTitle3();
                    mTvUnitState.setDescText(title);
                    ((LinearLayout.LayoutParams) mTvUnitState.getLayoutParams()).rightMargin = 0;
                } else {
                    mTvUnitState.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Copies the book's model type and order name onto the resource before the reload, so the
     * header and list see those values.
     */
    private void onResourceWordsLoaded(PracticeResource res, WordBookOverview wordBook) throws Exception {
        res.setModelType(wordBook.getModelType());
        res.setOrderName(DalviRixManager.getBookName(wordBook.getBookOrderDescribes()));

        viewModel.refreshWordList(this, res);
    }

    private void adjustLayout() {
        // On pads the guide line is set as wide as the content height; on phones nothing changes.
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.LayoutParams params = guidLineView.getLayoutParams();
            params.width = ScreenUtil.getContentHeight();
        }
    }

    private void prepareResource(PracticeResource resource) {
        // Resources not of belong type 1, or whose id is in the system list, reload at once; other
        // resources first fetch their book overview.
        boolean needUpdateWords = resource.getBelongType() != 1
                || GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(resource.getResourceId());
        if (needUpdateWords) {
            viewModel.refreshWordList(this, resource);
        } else {
            // The book lookup runs on an IO thread with its result on the main thread, and is
            // disposed with this activity's lifecycle; a failure only shows a network-error toast.
            DalviRixManager.getInstance().getBookById(resource.getResourceId())
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new io.reactivex.functions.Consumer<WordBookOverview>() {
                        @Override
                        public void accept(WordBookOverview wordBook) throws Exception {
                            onResourceWordsLoaded(resource, wordBook);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastHelper.showNetworkError();
                        }
                    });
        }
    }

    /**
     * Does nothing unless the icon currently holds an AnimationDrawable; otherwise stops it,
     * restores the static sound icon and forgets the view.
     */
    private void stopSoundAnimation() {
        if (null != soundImageView && soundImageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) soundImageView.getDrawable()).stop();
            soundImageView.setImageResource(R.drawable.icon_word_read);
            soundImageView = null;
        }
    }

    /**
     * Safe to call before initView creates the adapter; it returns quietly in that case.
     */
    private void clearSelectedWords() {
        if (adapter == null) return;
        adapter.getSelectedWords().clear();
    }

    private void showResourceSelector() {
        // Taps before the resource list first loads are ignored.
        if (!resourcesLoaded) {
            return;
        }
        List<PracticeResource> resourceList = viewModel.getResourceList().getValue();
        // With exactly one resource there is nothing to switch between inside a dialog, so the
        // source-selection screen opens instead.
        if (resourceList.size() == 1) {
            ActivityLauncher.openSourceSelectDictation(
                    this, "practice", viewModel.getLearnFlow(), fromDictation);
        } else {
            PracticeResource selected = viewModel.getCurrentResource().getValue();
            // The dialog highlights the current resource, and choosing one reloads the word list
            // for it through the view model.
            ResourceSelectDialog dialog = ResourceSelectDialog.newInstance(resourceList, selected, viewModel.getLearnFlow(), fromDictation, new ValueCallback2<PracticeResource>() {
                @Override
                public void accept(PracticeResource resource) {
                    viewModel.refreshWordList(GymWordSelectActivity.this, resource);
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Opens the filter dialog with display type 18 for the given resource, after logging a change
     * click.
     */
    private void showChangeResourceDialog(PracticeResource resource) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", "change");
        properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
        TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

        GymSourceFilterDialog dialog = GymSourceFilterDialog.show(resource, 18, getSupportFragmentManager());
        dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
            @Override
            public void onConfirm(boolean filterChanged, PracticeResource res) {
                // Only a changed filter marks the resource for a forced update, stops audio, hides
                // the confirm button until new words arrive, and reloads the list.
                if (filterChanged) {
                    // 标记资源需要更新
                    resourceUpdateMap.put(res.getResourceId() + res.getBelongType(), true);
                    // 停止播放音频
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    mBtnTextView.setVisibility(View.GONE);
                    viewModel.refreshWordList(GymWordSelectActivity.this, res);
                }
            }
        });
    }

    /**
     * 确认选择资源
     */
    private void confirmResource(PracticeResource resource) {
        // 没有单词时不能确认
        if (resource.getWordCount() == 0) {
            return;
        }

        // 单词是否需要重新更新
        boolean forceUpdate = resourceUpdateMap.get(resource.getResourceId() + resource.getBelongType()) != null
                && resourceUpdateMap.get(resource.getResourceId() + resource.getBelongType());

        // The update flag is keyed by resource id plus belong type, so id "id_wrong" with belong
        // type 2 looks up "id_wrong2"; only entries set by a changed filter are true, and a
        // missing key means no forced update.
        GymPracticeLoader.prepareResourceAsync(resource, forceUpdate)
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // The loading dialog opens when the work is subscribed and closes in
                        // doFinally, so it is hidden on success, error or disposal alike.
                        showLoadingDialog();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        hiddenLoadingDialog();
                    }
                })
                .compose(RxSchedulers.<PracticeResource>ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new io.reactivex.functions.Consumer<PracticeResource>() {
                    @Override
                    public void accept(PracticeResource res) throws Exception {
                        // On success an EmptyBean13 is posted on the default EventBus; a learn
                        // flow of 32768 also opens the video subject tab before this screen
                        // finishes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyBean13());
                        if (null != viewModel && viewModel.getLearnFlow() == 32768) {
                            ActivityLauncher.openVideoSubjectTabTwo(GymWordSelectActivity.this);
                        }
                        finish();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An ApiException2 with code 1 reports the deleted list. Other errors show
                        // a network toast and leave the screen as it was.
                        if (throwable instanceof ApiException2 && ((ApiException2) throwable).getCode() == 1) {
                            ToastHelper.showSafely("该词单已删除");
                        } else {
                            ToastHelper.showNetworkError();
                        }
                    }
                });
    }

    /**
     * Renders one list: empty input hides the button, clears rows and shows the empty state;
     * otherwise it shows rows, group headers where needed and the count button.
     */
    private void showWordList(List<GymSourceWord> resourceWords) {
        if (CollectionUtils.isEmpty(resourceWords)) {
            mBtnTextView.setVisibility(View.GONE);
            mBtnTextView.setText("");
            adapter.setList(Collections.<GymSourceWord>emptyList());
            mStatusLayout.showEmpty();
        } else {
            mStatusLayout.hide();

            // At most one decoration is ever attached, so the one at index 0 is dropped first;
            // resource types without headers are left with none.
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            // Group headers are drawn only for belong type 3 or the "id_learnt" resource.
            if (viewModel.getCurrentResource().getValue().getBelongType() == 3
                    || "id_learnt".equals(viewModel.getCurrentResource().getValue().getResourceId())) {
                // The first use builds the decoration with a 20dp size argument, 34dp title
                // height, 12dp title font and theme colours; later lists only swap in new data.
                if (null == suspensionDecoration) {
                    suspensionDecoration = new SuspensionDecoration(
                            this, resourceWords, ScreenUtils2.dp2px(20)
                    );
                    suspensionDecoration.setHasDivider(false);
                    suspensionDecoration.setOrderType(viewModel.getCurrentResource().getValue().getOrder());
                    suspensionDecoration.setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, getResources().getDisplayMetrics()));
                    suspensionDecoration.setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background));
                    suspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
                    suspensionDecoration.setTitleFontColor(ContextCompat.getColor(LearnApp.instance, R.color.color_text_grey_lv1));
                } else {
                    suspensionDecoration.setDatas(resourceWords);
                }
                // Order and mastery type are refreshed on every render, because filter changes can
                // alter them without creating a new decoration.
                suspensionDecoration.setOrderType(viewModel.getCurrentResource().getValue().getOrder());
                suspensionDecoration.setRygType(viewModel.getCurrentResource().getValue().getRygType());
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(suspensionDecoration);
                }
            }
            // The list is replaced as a whole and scrolled to the top, so a reload never keeps an
            // old scroll position.
            adapter.setList(resourceWords);
            mRecyclerView.scrollToPosition(0);

            // The button text embeds the number of words shown; 25 words give a count of 25.
            mBtnTextView.setText(String.format("已筛选到%d词，确认选择", resourceWords.size()));
            mBtnTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the placeholder "[menu]" and covers exactly those characters with the small triangle
     * drawable, so "学习顺序" (4 chars) gets the span over positions 4 to 10.
     */
    private SpannableStringBuilder buildSmallArrowTitle(String label) {
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        int pos = text.length();
        text.append("[menu]");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_resource_select_triangle_small);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableSpan span = new DrawableSpan(drawable);
        text.setSpan(span, pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    /**
     * Same placeholder technique as buildSmallArrowTitle, but with the larger triangle used on the
     * resource title.
     */
    private SpannableStringBuilder buildArrowTitle(String label) {
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        int pos = text.length();
        text.append("[menu]");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_resource_select_triangle);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableSpan span = new DrawableSpan(drawable);
        text.setSpan(span, pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    /**
     * Single handler for the header, chips, confirm and back; each tap is throttled and needs a
     * current resource, so even the back button does nothing until one has loaded.
     */
    @OnClick({R.id.resource_title, R.id.tv_change_book, R.id.confirm,
            R.id.tv_practice_order, R.id.tv_word_scope, R.id.tv_time_scope,
            R.id.tv_master_state, R.id.tv_unit_state, R.id.iv_back})
    public void onClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        final PracticeResource current = viewModel.getCurrentResource().getValue();
        if (current == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.resource_title: {
                showResourceSelector();
                break;
            }
            case R.id.confirm: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "confirm");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);
                confirmResource(viewModel.getCurrentResource().getValue());
                break;
            }
            case R.id.tv_change_book: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "change_book");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);
                ActivityLauncher.openSourceSelectDictation(this, "practice", viewModel.getLearnFlow(), fromDictation);
                break;
            }
            case R.id.tv_unit_state: {
                // The unit chip first fetches the resource detail, and only opens the filter
                // dialog if that fetch reports success.
                viewModel.fetchResourceDetail(this, current, success -> {
                    if (success) {
                        showChangeResourceDialog(current);
                    }
                    return null;
                });
                break;
            }
            case R.id.tv_word_scope: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "change");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

                // Word scope, time scope and mastery chips each open the filter dialog with a
                // display type resolved by a different ReviewFilterHelper method, then reload the
                // list on change.
                GymSourceFilterDialog dialog = GymSourceFilterDialog.show(current, ReviewFilterHelper.resolveDisplayTypeAltTwo(current), getSupportFragmentManager());
                dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
                    @Override
                    public void onConfirm(boolean filterChanged, PracticeResource res) {
                        if (filterChanged) {
                            // 标记资源需要更新
                            resourceUpdateMap.put(res.getResourceId() + res.getBelongType(), true);
                            // 停止播放音频
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                            mBtnTextView.setVisibility(View.GONE);
                            viewModel.refreshWordList(GymWordSelectActivity.this, res);
                        }
                    }
                });
                break;
            }
            case R.id.tv_time_scope: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "change");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

                GymSourceFilterDialog dialog = GymSourceFilterDialog.show(current, ReviewFilterHelper.resolveDisplayTypeAlt(current), getSupportFragmentManager());
                dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
                    @Override
                    public void onConfirm(boolean filterChanged, PracticeResource res) {
                        if (filterChanged) {
                            // 标记资源需要更新
                            resourceUpdateMap.put(res.getResourceId() + res.getBelongType(), true);
                            // 停止播放音频
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                            mBtnTextView.setVisibility(View.GONE);
                            viewModel.refreshWordList(GymWordSelectActivity.this, res);
                        }
                    }
                });
                break;
            }
            case R.id.tv_practice_order: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "order");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

                // Practice order opens the dialog with the legacy display type.
                GymSourceFilterDialog dialog = GymSourceFilterDialog.show(current, ReviewFilterHelper.resolveDisplayTypeLegacy(current), getSupportFragmentManager());
                dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
                    @Override
                    public void onConfirm(boolean filterChanged, PracticeResource res) {
                        // A changed order still marks the resource for a forced update, but the
                        // list is not reloaded: the adapter's rows are reversed in place, rendered
                        // again from the top and the header redrawn from the resource held when
                        // the tap began.
                        if (filterChanged) {
                            // 标记资源需要更新
                            resourceUpdateMap.put(res.getResourceId() + res.getBelongType(), true);
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

                            Collections.reverse(adapter.getData());
                            showWordList(adapter.getData());
                            updateResourceHeader(current);
                        }
                    }
                });
                break;
            }
            case R.id.tv_master_state: {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("type", "change");
                properties.put("source", viewModel.getLearnFlow() == 131072 ? "listen" : "gym");
                TrackingHelper.uploadEventWithParams("gym_word_list_click", properties);

                // Mastery uses the dialog's default display type for the current resource.
                GymSourceFilterDialog dialog = GymSourceFilterDialog.show(current, ReviewFilterHelper.resolveDisplayType(current), getSupportFragmentManager());
                dialog.setCallback(new GymSourceFilterDialog.FilterCallback() {
                    @Override
                    public void onConfirm(boolean filterChanged, PracticeResource res) {
                        if (filterChanged) {
                            // 标记资源需要更新
                            resourceUpdateMap.put(res.getResourceId() + res.getBelongType(), true);
                            // 停止播放音频
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                            mBtnTextView.setVisibility(View.GONE);
                            viewModel.refreshWordList(GymWordSelectActivity.this, res);
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
