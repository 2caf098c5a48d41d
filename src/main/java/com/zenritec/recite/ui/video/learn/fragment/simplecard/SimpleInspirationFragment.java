/*
 * Shows up to three mnemonic entries for the word on the current learning card, with loading,
 * empty and error states and links to add an entry or look the word up. bindViewModel keeps the
 * card pair shared by the activity in currentPair. onResume or a bus event then calls
 * loadInspirations, which fetches the list, puts the user's own entry first, trims it to three and
 * inflates one view per entry. lastLoadedPair lets a non-forced load skip a word already fetched,
 * while refresh, save, delete and unmatched appraise events force a reload. The theme methods
 * restyle both the bound views and the status views built in initStatusLayout.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.Question;
import app.event.InspirationSavedEvent;
import app.event.AppraiseEvent;
import app.event.InspirationDeleteEvent;
import app.api.ApiHolder;
import app.recite.model.ExampleItem2;
import app.recite.model.Inspiration;
import app.recite.model.WordPracticeRequest;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleInspirationView;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.widget.StatusLayout;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 助记
 */
public class SimpleInspirationFragment extends BaseSimpleCardFragment {

    @BindView(R.id.inspiration_container)
    LinearLayoutCompat simpleInspirationContainer;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.tv_add)
    TextView tvAddInspirationView;

    @BindView(R.id.tv_search)
    TextView tvSearchView;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.simple_inspiration_root_container)
    ConstraintLayout simpleInspirationRootContainer;

    /**
     * Latest pair from the view model; it is null until the first emission, and loads do nothing
     * while it is null.
     */
    private Pair<Question, ExampleItem2> currentPair;

    private  TextView inputText;

    private  TextView tipText;

    private TextView errorTipText;

    private TextView refreshText;

    /**
     * Pair whose word was last fetched with an OK status; it is compared by word text, not
     * identity, to skip repeat loads.
     */
    private Pair<Question, ExampleItem2> lastLoadedPair;

    /**
     * Builds custom loading, empty and error views for statusLayout and keeps their text views in
     * fields; it must run before either theme method, because both restyle those fields.
     */
    private void initStatusLayout(){
        // Transparent background, so the status views sit over the card's own background.
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingLayout =  LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_empty_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);
        errorTipText = errorView.findViewById(R.id.inspiration_error_tip);
        refreshText = errorView.findViewById(R.id.tv_inspiration_refresh);
        // Retry from the error state bypasses the same-word check.
        refreshText.setOnClickListener(v->{
            loadInspirations(true);
        });
        inputText = emptyView.findViewById(R.id.tv_inspiration_input);
        tipText = emptyView.findViewById(R.id.inspiration_tip);
        inputText.setOnClickListener(v->{
            // The empty state's input opens the add screen only once a card pair has arrived.
            if (currentPair != null){
                ActivityModel.openAddInspiration(getContext(), currentPair.first.mBaseWord.getWord(),4,"");
            }
        });
        statusLayout.setCustomLoadingView(loadingLayout);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);
        statusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * 加载spirations
     */
    private void loadInspirations(boolean force) {
        // Fetches entries for currentPair's word. With force false, a word equal to
        // lastLoadedPair's word returns at once, so resuming on the same card makes no request;
        // nothing happens before the first pair arrives.
        if (currentPair == null) {
            return;
        }
        if (!force){
            if (lastLoadedPair != null
                    && TextUtils.equals(lastLoadedPair.first.mBaseWord.getWord(),currentPair.first.mBaseWord.getWord())){
                //重复
                return;
            }
        }
        Map<String, Object> queryMap = WordPracticeRequest.newInstance(4, currentPair.first.mBaseWord.getWord(), 1, 10);
        Observable<List<Inspiration>> inspiration = ApiHolder.getReciteApi().loadInspirationList(queryMap)
                .compose(RxSchedulers.ioToMain())
                .map(listData -> {
                    // Runs after ioToMain, so this mapping and the lastLoadedPair write happen on
                    // the main thread. A non-OK status yields an empty list and leaves
                    // lastLoadedPair unchanged, so a later non-forced load tries again.
                    List<Inspiration> inspirationsList = new ArrayList<>();
                    if (listData.isStatusOK()) {
                        lastLoadedPair = currentPair;
                        List<Inspiration> list = listData.getData() != null ? listData.getData().getInspirationList() : null;
                        if (listData.getData() != null && !CollectionUtils.isEmpty(list)) {
                            // The user's own entry is moved to the front before trimming, so it
                            // stays among those shown; for example, mine B with list [A, B, C, D]
                            // merges to [B, A, C, D] and keeps [B, A, C].
                            Inspiration mine = listData.getData().getMyInspiration();
                            List<Inspiration> mergeInspirations = mergeInspirations(mine, list);
                            int size = mergeInspirations.size();
                            for (int i = 0; i < size; i++) {
                                // Caps the result at three entries; shorter lists are kept whole.
                                if (inspirationsList.size() < 3) {
                                    inspirationsList.add(mergeInspirations.get(i));
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    return inspirationsList;
                });
        // Loading shows on subscribe, and a failed request switches to the error view, whose
        // refresh link forces a reload; the final error handler is empty, so a failure only
        // changes the status view.
        inspiration.doOnSubscribe(disposable -> {
            statusLayout.showLoading();
        }).doOnError(throwable -> {
            statusLayout.showError();
        }).doOnNext(inspirations -> {
            // An empty result hides the entry views and shows the empty state with its add input;
            // in either case the search link becomes visible.
            if (CollectionUtils.isEmpty(inspirations)) {
                hideInspirationViews();
                statusLayout.showEmpty();
            } else {
                showInspirationViews();
                statusLayout.hide();
            }
            tvSearchView.setVisibility(View.VISIBLE);
        }).as(AutoDisposeUtils.bindLifecycle(SimpleInspirationFragment.this))
                .subscribe(inspirationList -> {
                    // Old entry views are removed only when new entries exist; on an empty result
                    // they stay, but their container was already hidden above.
                    if (!CollectionUtils.isEmpty(inspirationList)) {
                        LogUtil.debug("*****渲染助记");
                        simpleInspirationContainer.removeAllViews();
                        for (int i = 0; i < inspirationList.size(); i++) {
                            SimpleInspirationView simpleInspirationView = (SimpleInspirationView) LayoutInflater.from(getContext())
                                    .inflate(R.layout.layout_simple_inspiration, simpleInspirationContainer, false);
                            // Every entry after the first gets a 20dp top margin when inflated
                            // into the LinearLayoutCompat container.
                            if (i != 0) {
                                if (simpleInspirationView.getLayoutParams() instanceof LinearLayoutCompat.LayoutParams) {
                                    ((LinearLayoutCompat.LayoutParams) simpleInspirationView.getLayoutParams()).topMargin = DensityUtils.dp2px(20);
                                }
                            }
                            simpleInspirationContainer.addView(simpleInspirationView);
                            // The last flag is true only for the final entry, for example index 2
                            // of three; the fragment itself is passed along as well.
                            simpleInspirationView.render(DictionaryHelper.toPlanWord(currentPair.first.mBaseWord), inspirationList.get(i), i == inspirationList.size() - 1,SimpleInspirationFragment.this);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Follows the activity-scoped SimpleCardViewModel so the card fragments share one pair; it
     * only records the pair and leaves the fetch to onResume or to events.
     */
    private void bindViewModel() {
        ViewModelProviders.of(getActivity())
                .get(SimpleCardViewModel.class)
                .observePairs()
                .distinctUntilChanged()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Pair<Question, ExampleItem2>>() {
                    @Override
                    public void accept(Pair<Question, ExampleItem2> learnWord2CardDataPair) throws Exception {
                        // When the word changes, the old entries are hidden at once so they never
                        // show against the new word while a load is pending.
                        if (currentPair == null || !TextUtils.equals(learnWord2CardDataPair.first.mBaseWord.getWord(),currentPair.first.mBaseWord.getWord())){
                            //加载之前先隐藏吧
                            hideInspirationViews();
                        }
                        currentPair = learnWord2CardDataPair;
                    }
                });
    }

    public static SimpleInspirationFragment newInstance() {
        return new SimpleInspirationFragment();
    }


    /**
     * Also hides the search link, which comes back only after a load emits.
     */
    private void hideInspirationViews(){
        tvAddInspirationView.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        simpleInspirationContainer.setVisibility(View.GONE);
        tvSearchView.setVisibility(View.GONE);
    }

    /**
     * Leaves the search link alone, since the load handler sets it separately.
     */
    private void showInspirationViews(){
        tvAddInspirationView.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        simpleInspirationContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a new list with mine first, after removing any equal entry from sortedList, which is
     * modified in place. With mine null, sortedList itself is returned, or a new empty list if it
     * was null.
     */
    private List<Inspiration> mergeInspirations(Inspiration mine, List<Inspiration> sortedList) {
        if (sortedList == null) {
            sortedList = new ArrayList<>();
        }
        if (mine != null) {
            if (sortedList.contains(mine)) {
                sortedList.remove(mine);
            }
            List<Inspiration> inspirations = new ArrayList<>();
            inspirations.add(mine);
            inspirations.addAll(sortedList);
            return inspirations;
        } else {
            return sortedList;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_inspiration;
    }

    @Override
    protected void initView() {
        // Status views are built before the theme is applied because the theme methods restyle
        // them; display mode 1 selects the dark theme.
        super.initView();
        initStatusLayout();
        bindViewModel();
        if (AppSettings.getInstance().getDisMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    @Override
    public void applyDarkTheme() {
        // Restyles each SimpleInspirationView already in the container, then the status views and
        // links; dark mode uses 15dp of bottom padding against 43dp in light mode.
        for (int i = 0; i < simpleInspirationContainer.getChildCount(); i++) {
            View view = simpleInspirationContainer.getChildAt(i);
            if (view instanceof SimpleInspirationView) {
                ((SimpleInspirationView) view).applyDarkTheme();
            }
        }
        inputText.setTextColor(ResourceUtils.getColor(R.color.white));
        ViewUtils.setLeftDrawable(inputText,  ResourceUtils.getDrawable(R.drawable.simple_inspiration_input_dark));
        inputText.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        tipText.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        errorTipText.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        refreshText.setTextColor(ResourceUtils.getColor(R.color.white));
        ViewUtils.setLeftDrawable(refreshText,  ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark));
        refreshText.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        simpleInspirationRootContainer.setPadding(0,0,0, DensityUtils.dp2px(15));
        viewLine.setBackgroundColor(ResourceUtils.getColor(R.color.color_99ffffff));
        tvAddInspirationView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        ViewUtils.setLeftDrawable(tvAddInspirationView,  ResourceUtils.getDrawable(R.drawable.simple_inspiration_input_dark));
        tvSearchView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        ViewUtils.setLeftDrawable(tvSearchView,  ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
    }

    @Override
    public void applyLightTheme() {
        // Mirrors applyDarkTheme with the normal palette and drawables; both must touch the same
        // views so that switching modes leaves no view in the old style.
        for (int i = 0; i < simpleInspirationContainer.getChildCount(); i++) {
            View view = simpleInspirationContainer.getChildAt(i);
            if (view instanceof SimpleInspirationView) {
                ((SimpleInspirationView) view).applyNormalTheme();
            }
        }
        inputText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        ViewUtils.setLeftDrawable(inputText,  ResourceUtils.getDrawable(R.drawable.simple_inspiration_input));
        inputText.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));

        tipText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        errorTipText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        refreshText.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        ViewUtils.setLeftDrawable(refreshText,  ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh));
        refreshText.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        simpleInspirationRootContainer.setPadding(0,0,0, DensityUtils.dp2px(43));

        viewLine.setBackgroundColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        tvAddInspirationView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        ViewUtils.setLeftDrawable(tvAddInspirationView,  ResourceUtils.getDrawable(R.drawable.simple_inspiration_input));
        tvSearchView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        ViewUtils.setLeftDrawable(tvSearchView,  ResourceUtils.getDrawable(R.drawable.simple_search_icon));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent appraiseEvent) {
        // Updates the thumb count and state on the first shown entry whose id matches, then
        // returns; if no shown entry matches, the list is reloaded by force.
        int childCount = simpleInspirationContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = simpleInspirationContainer.getChildAt(i);
            if (childAt instanceof SimpleInspirationView) {
                SimpleInspirationView simpleInspirationView = (SimpleInspirationView) childAt;
                Inspiration inspiration = simpleInspirationView.getInspiration();
                if (inspiration != null) {
                    if (inspiration.getId() == appraiseEvent.getId()) {
                        inspiration.setThumbUp(appraiseEvent.getTotal());
                        inspiration.setUpped(appraiseEvent.getState());
                        simpleInspirationView.updateThumb(inspiration);
                        return;
                    }
                }
            }
        }
        // 清空列表并重新渲染
        loadInspirations(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspirationDelete(InspirationDeleteEvent deleteEvent) {
        // Any deletion forces a reload, since the deleted entry may be among those shown.
        loadInspirations(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not forced, so returning to a card already loaded for the same word makes no new
        // request; the show event is tracked on every resume.
        loadInspirations(false);
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "help");
    }

    @OnClick({R.id.tv_add,R.id.tv_search})
    public void onViewClick(View v) {
        // Each click reports its own event name before opening the add or search screen for
        // currentPair's word.
        switch (v.getId()){
            case R.id.tv_add:
                reportClick("add_help");
                ActivityModel.openAddInspiration(getContext(), currentPair.first.mBaseWord.getWord(),4,"");
                break;
            case R.id.tv_search:
                reportClick("dictionaries");
                ActivityModel.openSearchWordFromSimpleCard(getContext(), currentPair.first.mBaseWord.getWord(),true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(InspirationSavedEvent event) {
        // A saved entry forces a reload so it appears, placed first when the response returns it
        // as the user's own.
        loadInspirations(true);
    }
}
