/*
 * Holds pages for one word's triangle content in a single list of mixed objects. getItem and
 * getPageTitle classify each item with the same three checks in the same order: CalroVik first,
 * then funny-story list, then imaginal-memory list. This keeps a page's fragment and its tab title
 * in step. setItems replaces the list only when given a non-empty one.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenritec.recite.ui.learn.bean.MnemonicContent;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.FunnyStoryFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.ImaginalMemoryFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.CalroVikFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pages for triangle content. Each item is a CalroVik or a list of FunnyStory or ImaginalMemory
 * entries, told apart at runtime.
 */
public final class TriangleFragmentAdapter extends FragmentStatePagerAdapter {

    // Fields:
    private final List<Object> items = new ArrayList<>();
    /**
     * Used only to instantiate page fragments; unlike the other pager adapter it is not
     * null-checked.
     */
    private Context context;

    public TriangleFragmentAdapter(@NonNull Context context, FragmentManager manager) {
        super(manager);
        this.context = context;
    }

    private Object getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Each non-matching element restarts the outer loop with found reset to false, while the same
     * iterator keeps advancing. The result is therefore true exactly when the list is non-empty
     * and its last element is a FunnyStory: [FunnyStory, X] gives false, and [X, FunnyStory] gives
     * true.
     */
    private static boolean isFunnyStoryList(Object item) {
        if (item instanceof List) {
            Iterator iterator = ((List) item).iterator();
            outer: while (true) {
                boolean found = false;
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (!(obj instanceof MnemonicContent.FunnyStory)) {
                        continue outer;
                    }
                    found = true;
                }
                return found;
            }
        }
        return false;
    }

    /**
     * Same scan as isFunnyStoryList. It returns true only when the list is non-empty and its last
     * element is an ImaginalMemory; an empty list gives false.
     */
    private static boolean isImaginalMemoryList(Object item) {
        if (item instanceof List) {
            Iterator iterator = ((List) item).iterator();
            outer: while (true) {
                boolean found = false;
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (!(obj instanceof MnemonicContent.ImaginalMemory)) {
                        continue outer;
                    }
                    found = true;
                }
                return found;
            }
        }
        return false;
    }

    /**
     * Takes a raw List so CalroVik objects and story lists can share one list. An empty list is
     * ignored and leaves the current pages in place.
     */
    public void setItems(List mnemonicItems) {
        if (!mnemonicItems.isEmpty()) {
            items.clear();
            items.addAll(mnemonicItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Object item = getItemAt(position);
        Bundle arguments = new Bundle();
        Fragment fragment = null;
        // The check order decides the page kind. An item that matches none of the three checks
        // gets no fragment.
        if (item instanceof MnemonicContent.CalroVik) {
            fragment = Fragment.instantiate(context, CalroVikFragment.class.getName(), arguments);
            ((CalroVikFragment) fragment).setCalroVik((MnemonicContent.CalroVik) item);
        } else if (isFunnyStoryList(item)) {
            fragment = Fragment.instantiate(context, FunnyStoryFragment.class.getName(), arguments);
            ((FunnyStoryFragment) fragment).setStories((List) item);
        } else if (isImaginalMemoryList(item)) {
            fragment = Fragment.instantiate(context, ImaginalMemoryFragment.class.getName(), arguments);
            ((ImaginalMemoryFragment) fragment).setMemories((List) item);
        }
        return fragment;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        Object item = getItemAt(position);
        if (item instanceof MnemonicContent.CalroVik) {
            // Each title string belongs to one of the three item kinds and follows the same check
            // order as getItem.
            return "词根词缀";
        }
        if (isFunnyStoryList(item)) {
            return "搞笑故事";
        }
        if (isImaginalMemoryList(item)) {
            return "形象记忆";
        }
        // PagerAdapter's default title is null, so an unmatched item has no tab title.
        return super.getPageTitle(position);
    }
}
