/*
 * Shows a word's root breakdown in one tab of the simple card. Each resume subscribes to the
 * activity-scoped view model's triples, stores the latest one, and reads local root data from its
 * WordExtraInfo. The root view is rendered, and the more-info and search buttons made visible,
 * only when that data has entries. More info opens the full root tab for VIP users and a purchase
 * dialog for others; search opens the dictionary. The theme and a show event are applied on every
 * resume.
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
import app.review.model.SmartRoot;
import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.learn.word.Question;
import app.recite.model.ExampleItem2;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleWordRootView;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import kotlin.Triple;

/**
 * 词根
 */
public class SimpleWordRootFragment extends BaseSimpleCardFragment {

    @BindView(R.id.simple_word_root)
    SimpleWordRootView simpleWordRootView;

    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;

    @BindView(R.id.simple_word_root_container)
    ConstraintLayout simpleWordRootContainer;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Latest question/example/extra-info triple, used by both click handlers to get the current
     * word.
     */
    private Triple<Question, ExampleItem2, WordExtraInfo> currentTriple;

    /**
     * The triple is stored before the root check, so clicks act on the newest word even when it
     * has no root data. In that case the previous render and button visibility stay as they were.
     */
    private void observeWordRoot() {
        ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class).observeTriples()
                .as(AutoDisposeUtils.bindLifecycle(this)).subscribe(triple -> {
            currentTriple = triple;
            // Root data is read locally from the third element; no request is made.
            SmartRoot rootData = WordUtils.getLocalSmartRoot(triple.getThird());
            if (rootData != null && !CollectionUtils.isEmpty(rootData.data)) {
                LogUtil.debug("*****渲染词根");
                tvMoreInfo.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                simpleWordRootView.render(rootData);
            }
        }, e -> {

        });
    }

    public static SimpleWordRootFragment newInstance() {
        return new SimpleWordRootFragment();
    }

    /**
     * Dark mode uses a 15dp bottom padding, against 43dp in the light theme, with the same side
     * padding in both.
     */
    @Override
    public void applyDarkTheme() {
        simpleWordRootView.applyDarkTheme();
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        simpleWordRootContainer.setPadding(DensityUtils.commonPadding, 0,
                DensityUtils.commonPadding, DensityUtils.dp2px(15.0F));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon_dark));
    }

    @Override
    public void applyLightTheme() {
        simpleWordRootView.applyNormalTheme();
        tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        simpleWordRootContainer.setPadding(DensityUtils.commonPadding, 0,
                DensityUtils.commonPadding, DensityUtils.dp2px(43.0F));
        ViewUtils.setLeftDrawable(tvSearch, ResourceUtils.getDrawable(R.drawable.simple_search_icon));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_word_root;
    }

    /**
     * Subscribes, applies the theme from the display mode (1 is dark), and logs a root show event
     * on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        observeWordRoot();
        // 1：深色模式
        if (AppSettings.getInstance().getDisMode() == 1) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "root");
    }

    @OnClick({R.id.tv_more_info, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_info: // 更多详情
                // The click is reported before the null check, so taps before the first triple are
                // still counted.
                reportClick("root");
                if (currentTriple == null) {
                    return;
                }
                // Users without the VIP role get the purchase dialog for the root tab; it needs an
                // activity to reach the fragment manager.
                if (!UserRightProvider.getInstance().hasVipRole() && getActivity() != null) {
                    PurchaseDialog.showPurchaseDialogForTab("smart_root", "shorthand_root", getActivity().getSupportFragmentManager());
                    return;
                }
                // Opens word search already switched to the smart root meaning tab.
                ActivityModel.openSearchWordWithMeaningTab(getContext(), currentTriple.getFirst().mBaseWord.getWord(), true, MeaningCardTabType.SmartRoot);
                break;
            case R.id.tv_search:
                // 查看字典
                reportClick("dictionaries");
                ActivityModel.openSearchWordFromSimpleCard(getContext(), currentTriple.getFirst().mBaseWord.getWord(), true);
                break;
            default:
                break;
        }
    }
}
