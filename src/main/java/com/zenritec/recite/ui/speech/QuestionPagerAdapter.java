/*
 * Pages a ViewPager through a list of words, one QuestionFragment per word. Each time a page is
 * instantiated it builds that word's question list from the template settings, keeping type 0 and
 * any type for which the word has an example pair, and passes the word and list as fragment
 * arguments. setSettings must come before pages are instantiated, because fillSettings iterates
 * the template list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches
 * onResume, which gates each fragment's activity notifications.
 */
package com.zenritec.recite.ui.speech;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.text.filter.ExampleTextHelper;
import question.Word;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private List<Word> words = new ArrayList<>();
    private ArrayList<SpeechModeSettings> settings;

    private FragmentManager fragmentManager;

    @SuppressLint("WrongConstant")
    public QuestionPagerAdapter(@NonNull FragmentManager fm) {
        super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
    }


    /**
     * Clones each kept template so the display type picked by pickDifficultyLevel is set on a
     * per-page copy and the shared templates stay unchanged; a template whose clone fails is
     * dropped.
     */
    private void fillSettings(ArrayList<SpeechModeSettings> templetes, Word word) {
        for (SpeechModeSettings questionType : this.settings) {

            if (questionType.getType() == 0 || ExampleTextHelper.findExamplePair(word,questionType.getType()) != null) {
                SpeechModeSettings clone = null;
                try {
                    clone = (SpeechModeSettings) questionType.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (clone != null) {
                    clone.setDisplayType(clone.pickDifficultyLevel());
                    templetes.add(clone);
                }

            }
        }
    }

    /**
     * Searches only fragments the manager currently holds, by their position field; returns null
     * for a page that is not created.
     */
    public QuestionFragment getFragmentAt(int index) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof QuestionFragment) {
                QuestionFragment questionFragment = (QuestionFragment) fragment;
                if (questionFragment.position == index) {
                    return questionFragment;
                }
            }
        }
        return null;
    }



    public void setWords(List<? extends Word> words) {
        // A null or empty list is ignored and the previous words stay.
        if (words == null || words.isEmpty()) {
            return;
        }
        this.words.clear();
        this.words.addAll(words);

        notifyDataSetChanged();
    }

    public void setSettings(ArrayList<SpeechModeSettings> settings) {
        this.settings = settings;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.position = position;

        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page, so new words replace the
        // old fragments.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either a restored fragment or a new one from getItem; arguments and
        // position are set again here because getItem is not called for restored fragments.
        QuestionFragment fragment = (QuestionFragment) super.instantiateItem(container, position);
        Bundle bundle = new Bundle();
        ArrayList<SpeechModeSettings> templetes = new ArrayList<>();
        fillSettings(templetes,words.get(position));
        bundle.putSerializable(QuestionFragment.WORD_KEY,words.get(position));
        bundle.putSerializable(QuestionFragment.SETTING_KEY,templetes);
        fragment.setArguments(bundle);
        fragment.position = position;
        return fragment;
    }
}
