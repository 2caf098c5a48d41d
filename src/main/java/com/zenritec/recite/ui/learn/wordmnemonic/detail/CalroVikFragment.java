/*
 * Fills the affix mnemonic layout from a CalroVik value passed to setCalroVik before the view is
 * built. initView shows the origin story container only when the story text is non-empty. It shows
 * the prefix, suffix and root lines, each with its own label in front of the value, and hides any
 * line whose value is null or empty. If no CalroVik was set, initView changes nothing and every
 * view keeps the state the layout gives it.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicContent;

public final class CalroVikFragment extends BaseFragment {
    @BindView(R.id.txt_prefix_content)
    TextView mPrefixContent;

    @BindView(R.id.txt_suffix_content)
    TextView mSuffixContent;

    @BindView(R.id.txt_etyma_content)
    TextView mEtymaContent;

    @BindView(R.id.txt_story_content)
    TextView mWordStory;

    @BindView(R.id.story_container)
    View mStoryContainer;

    /**
     * Read only in initView, so a value set after the view is built is not shown until initView
     * runs again.
     */
    private MnemonicContent.CalroVik calroVik;
    
    public void setCalroVik(MnemonicContent.CalroVik calroVik) {
        this.calroVik = calroVik;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_affix_anemonic;
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        if (calroVik != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing story hides the whole
            // container, not just its text.
            if (!TextUtils.isEmpty(calroVik.getOrigin_word_story())) {
                mStoryContainer.setVisibility(View.VISIBLE);
                mWordStory.setText(calroVik.getOrigin_word_story());
            } else {
                mStoryContainer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(calroVik.getPrefix())) {
                // The label and value are joined with no space between them, e.g. a prefix of "re"
                // gives the label directly followed by "re".
                String prefix = "前缀：" + calroVik.getPrefix();
                mPrefixContent.setVisibility(View.VISIBLE);
                mPrefixContent.setText(prefix);
            } else {
                mPrefixContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(calroVik.getSuffix())) {
                String suffix = "后缀：" + calroVik.getSuffix();
                mSuffixContent.setText(suffix);
                mSuffixContent.setVisibility(View.VISIBLE);
            } else {
                mSuffixContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(calroVik.getWord_root())) {
                String root = "词根：" + calroVik.getWord_root();
                mEtymaContent.setVisibility(View.VISIBLE);
                mEtymaContent.setText(root);
            } else {
                mEtymaContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
    }
}
