/*
 * Creates the pages of a ViewPager2 from a list of type codes. Each position's code picks either a
 * MoreSentenceFragment, built from the word, meaning, example id and filter flag, or a
 * MoreRealQuestionFragment, built from the word and the default selection.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.question.PlanWord;

public class MoreSentencePagerAdapter extends FragmentStateAdapter {
    /**
     * Held by reference; both the page count and the kind of each page follow this list.
     */
    public List<Integer> types;
    public final PlanWord word;
    public String meaning;
    public int exampleId;
    public int defaultRealSelect;
    public boolean needFilter;
    public static final int TYPE_SENTENCE = 1;
    public static final int TYPE_REAL_QUESTION = 2;

    public MoreSentencePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Integer> types, PlanWord word, String meaning, int exampleId, int defaultRealSelect, boolean needFilter) {
        super(fragmentManager, lifecycle);
        this.types = types;
        this.word = word;
        this.meaning = meaning;
        this.exampleId = exampleId;
        this.defaultRealSelect = defaultRealSelect;
        this.needFilter = needFilter;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int type = types.get(position);
        if (type == TYPE_SENTENCE) {
            return MoreSentenceFragment.newInstance(word, meaning, exampleId, needFilter);
        } else if (type == TYPE_REAL_QUESTION) {
            return MoreRealQuestionFragment.newInstance(word, defaultRealSelect);
        }
        // Any code other than the two constants throws, so an unknown type does not produce a
        // blank page.
        throw new IllegalArgumentException("MoreSentencePagerAdapter createFragment unknown type");
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


}
