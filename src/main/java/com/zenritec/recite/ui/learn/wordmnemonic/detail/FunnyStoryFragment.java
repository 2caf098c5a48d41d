/*
 * Shows all funny-story mnemonics of a word as one block of text. setStories supplies the list,
 * and initData joins the stories into the txt_content view. The list must be set and the view
 * bound before initData runs.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicContent;

import java.util.List;

/**
 * 搞笑故事
 */
public final class FunnyStoryFragment extends BaseFragment {

    @BindView(R.id.txt_content)
    TextView mTxtStory;

    private List<MnemonicContent.FunnyStory> stories;

    public final void setStories(List<MnemonicContent.FunnyStory> stories) {
        this.stories = stories;
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_funny_story;
    }

    @Override
    public final void initView(android.os.Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        // A null or empty list leaves the view's text untouched.
        if(stories != null && !stories.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for (MnemonicContent.FunnyStory story : stories) {
                // Blank entries are dropped, and each kept story ends with a newline. For example,
                // stories A, empty and B give A, newline, B, newline, and the trailing newline is
                // kept.
                if(!TextUtils.isEmpty(story.getFunnyStory())){
                    builder.append(story.getFunnyStory());
                    builder.append("\n");
                }
            }
            mTxtStory.setText(builder.toString());
        }
    }

}
