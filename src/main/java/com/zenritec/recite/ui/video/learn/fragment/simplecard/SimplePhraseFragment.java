/*
 * Shows the phrase list for the word on the current learning card, with a search link and a
 * more-info link. On each resume, loadPhrases subscribes to the triples of the activity-shared
 * SimpleCardViewModel and stores the latest in currentTriple. It reads local phrases from the
 * triple's third element to fill SimplePhraseView or to hide the section. The theme is reapplied
 * on each resume, and clicks open either the search screen or the meaning view on its example tab
 * for the triple's word.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import app.review.model.LocalPhrase;
import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.learn.word.Question;
import app.recite.model.ExampleItem2;
import app.analytics.TrackingHelper;
import phrase.PhraseItem;
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseView;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * A simple {@link Fragment} subclass.
 */
public class SimplePhraseFragment extends BaseSimpleCardFragment {

    @BindView(R.id.phrase_container)
    SimplePhraseView simplePhraseView;

    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.phrase_root_container)
    ConstraintLayout phraseRootContainer;

    private List<PhraseItem> phrases = new ArrayList<>();

    /**
     * Latest triple from the view model; it is null until the first emission, which the more-info
     * click checks for.
     */
    private Triple<Question, ExampleItem2,WordExtraInfo> currentTriple;

    private void loadPhrases(){
        // Binds to the activity-scoped view model so the triple matches what the other card
        // fragments see; the subscription is tied to this fragment's lifecycle, and the empty
        // handler swallows errors.
        ViewModelProviders.of(getActivity())
                .get(SimpleCardViewModel.class)
                .observeTriples()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(triple -> {
                    currentTriple = triple;
                    // Phrases come from the triple's third element, the word's extra info, not
                    // from a network call.
                    LocalPhrase phraseListResult = WordUtils.getLocalPhrase(triple.getThird());
                    // With no phrases the phrase list and its links are hidden.
                    if(phraseListResult == null || CollectionUtils.isEmpty(phraseListResult.data)){
                        simplePhraseView.setVisibility(View.GONE);
                        tvSearch.setVisibility(View.GONE);
                        tvMoreInfo.setVisibility(View.GONE);
                        return;
                    }
                    LogUtil.debug("*****渲染词组");
                    simplePhraseView.setVisibility(View.VISIBLE);
                    simplePhraseView.renderPhraseList(phraseListResult.data);
                    tvSearch.setVisibility(View.VISIBLE);
                    // More-info shows only when the count is above three, so a count of 5 shows it
                    // and a count of 3 hides it; search shows whenever any phrases exist.
                    if(phraseListResult.count > 3){
                        tvMoreInfo.setVisibility(View.VISIBLE);
                    }else {
                        tvMoreInfo.setVisibility(View.GONE);
                    }

                }, throwable -> {

                });
    }

    public SimplePhraseFragment() {
        // Required empty public constructor
    }

    public static SimplePhraseFragment newInstance() {
        return new SimplePhraseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_phrase;
    }

    @Override
    public void applyDarkTheme() {
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        phraseRootContainer.setPadding(0,0,0, DensityUtils.dp2px(15));
        ViewUtils.setLeftDrawable(tvSearch,  ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
    }

    @Override
    public void applyLightTheme() {
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        phraseRootContainer.setPadding(0,0,0, DensityUtils.dp2px(43));
        ViewUtils.setLeftDrawable(tvSearch,  ResourceUtils.getDrawable(R.drawable.simple_search_icon));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPhrases();
        // The theme is applied on each resume; display mode 1 selects dark, which uses 15dp of
        // bottom padding instead of 43dp.
        if (AppSettings.getInstance().getDisMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "phrase");
    }

    @OnClick({R.id.tv_more_info,R.id.tv_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_info:
                reportClick("phrase");
                // The click is reported even when no triple has arrived yet, and is then ignored.
                if (currentTriple == null) return;
                // Opening the full phrase view turns off the phrase tip setting.
                AppSettings.getInstance().setShowPhraseTip(false);
                ActivityModel.openSearchWordWithMeaningTab(getContext(), currentTriple.getFirst().mBaseWord.getWord(), true, MeaningCardTabType.Example);
                break;
            case R.id.tv_search:
                reportClick("dictionaries");
                // Search opens the simple-card search screen for the current triple's word.
                ActivityModel.openSearchWordFromSimpleCard(getContext(), currentTriple.getFirst().mBaseWord.getWord(),true);
                break;
        }
    }
}
