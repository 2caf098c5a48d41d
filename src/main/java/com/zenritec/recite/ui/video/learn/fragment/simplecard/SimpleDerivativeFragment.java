/*
 * Shows the derivative tree for the current simple-card word, taken from the extra info in the
 * triples that the activity's SimpleCardViewModel emits, with buttons to open the full derivative
 * tab or search. Each onResume subscribes to those triples for the fragment's lifecycle, applies
 * the theme from the learn mode and logs a show event. Every triple updates latestData, which the
 * click handler reads. A triple without a derivative tree hides the view and both buttons.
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
import app.review.model.DerivativeTree;
import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.learn.word.Question;
import app.recite.model.ExampleItem2;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleDerivativeView;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import kotlin.Triple;

public class SimpleDerivativeFragment extends BaseSimpleCardFragment {

    @BindView(R.id.derivative_container)
    SimpleDerivativeView simpleDerivativeView;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.derivative_root_container)
    ConstraintLayout derivativeRootContainer;

    /**
     * Replaced by every emitted triple, even one with no tree, so the buttons always act on the
     * newest word. It is null until the first emission, and the more-info click returns early in
     * that case.
     */
    private Triple<Question, ExampleItem2, WordExtraInfo> latestData;

    private void loadDerivative() {
        ViewModelProviders.of(getActivity())
                .get(SimpleCardViewModel.class)
                .observeTriples()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(triple -> {
                    latestData = triple;
                    // The tree is built from the third element, the extra info, while rendering
                    // uses the first element's base word.
                    DerivativeTree wrapper = WordUtils.getDerivativeTree(triple.getThird());
                    // With no tree it hides the buttons and view, then returns early.
                    if (wrapper == null || wrapper.data == null || CollectionUtils.isEmpty(wrapper.data.derivativeTree)) {
                        this.tvSearch.setVisibility(View.GONE);
                        this.tvMoreInfo.setVisibility(View.GONE);
                        this.simpleDerivativeView.setVisibility(View.GONE);
                        return;
                    }

                    LogUtil.debug("*****渲染派生词");
                    this.tvSearch.setVisibility(View.VISIBLE);
                    this.tvMoreInfo.setVisibility(View.VISIBLE);
                    this.simpleDerivativeView.setVisibility(View.VISIBLE);
                    this.simpleDerivativeView.renderDerivative(triple.getFirst().mBaseWord, wrapper.data);
                }, throwable -> {
                    // A failed emission is only logged and leaves whatever was last rendered on
                    // screen.
                    LogUtil.error(throwable.toString());
                });
    }

    public static SimpleDerivativeFragment newInstance() {
        return new SimpleDerivativeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_derivative;
    }

    /**
     * Only the button colors, the root's bottom padding and the search icon change; the derivative
     * view itself is not restyled here.
     */
    @Override
    public void applyDarkTheme() {
        this.tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        this.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        this.derivativeRootContainer.setPadding(0, 0, 0, DensityUtils.dp2px(15f));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
    }

    @Override
    public void applyLightTheme() {
        this.tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        this.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        this.derivativeRootContainer.setPadding(0, 0, 0, DensityUtils.dp2px(43f));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDerivative();
        // Reapplied on every resume, so a change of learn mode made elsewhere takes effect when
        // the page comes back.
        if(ReciteSettings.getInstance().getLearnMode()==1){
            applyDarkTheme();
        }else{
            applyLightTheme();
        }
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "derivative");
    }

    @OnClick({R.id.tv_more_info, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_info:
                // The click is reported before the rights check, so it is counted whether the
                // derivative tab opens or the purchase dialog appears.
                reportClick("derivative");
                if (UserRightProvider.getInstance().hasDeriveWord() || this.getActivity() == null) {
                    //有会员或者没有activity
                    if (this.latestData == null) {
                        return;
                    }
                    ActivityModel.openSearchWordWithMeaningTab(getContext(), this.latestData.getFirst().mBaseWord.getWord(), true, MeaningCardTabType.Derivative);
                } else {
                    //没会员，弹出会员购买框
                    PurchaseDialog.showPurchaseDialogForTab("derive_word", "shorthand_derivative", this.getActivity().getSupportFragmentManager());
                }
                break;
            case R.id.tv_search:
                reportClick("dictionaries");
                ActivityModel.openSearchWordFromSimpleCard(getContext(), this.latestData.getFirst().mBaseWord.getWord(),true);
                break;
        }
    }
}
