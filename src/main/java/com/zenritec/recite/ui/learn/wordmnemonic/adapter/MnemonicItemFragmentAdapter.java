/*
 * Supplies one pager page per mnemonic of a word. getItem picks a fragment class from the item's
 * numeric type code and hands the item, or its mnemonic info cast to a type-specific response
 * class, to the new fragment. The word also goes into the fragment's arguments. setItems swaps the
 * whole list and notifies the pager. getItemPosition reports every existing page as gone, so each
 * change rebuilds all pages.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;


import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.ArtfulMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.AssociateMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.FunnyMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.ImageMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.LegitimacyMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.NotesMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.TriangleMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.VideoMnemonicFragment;

import java.util.ArrayList;
import java.util.List;

public final class MnemonicItemFragmentAdapter extends FragmentStatePagerAdapter {

    // Fields:
    private Context context;
    /**
     * Replaced only by setItems. getCount and getItem read it by position, so positions are
     * indexes into this list.
     */
    private final List<MnemonicFragItem> items = new ArrayList();

    public MnemonicItemFragmentAdapter(@NonNull Context context, @NonNull FragmentManager manager) {
        super(manager);
        this.context = (Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) context);
    }

    /**
     * An index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public MnemonicFragItem getMnemonicItem(int position) {
        return items.get(position);
    }

    /**
     * An empty list is ignored, so the previous pages stay; this method cannot clear the pager. A
     * null list throws at isEmpty.
     */
    public void setItems(List<MnemonicFragItem> mnemonicItems) {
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
        MnemonicFragItem mnemonicItem = getMnemonicItem(position);
        Bundle arguments = new Bundle();
        if (mnemonicItem != null) {
            // Only the word is placed in the arguments bundle; the item itself is passed by setter
            // and lives only on this fragment instance.
            arguments.putString("word", mnemonicItem.getBasicWordInfo().getWord());
        }
        Fragment fragment = null;
        // Type codes 1, 2, 3, 6, 7, 8, 9 and 10 each select one fragment class. Any other code,
        // for example 4 or 5, leaves fragment null.
        switch (mnemonicItem.getType()) {
            case 1:
                fragment = Fragment.instantiate(context, VideoMnemonicFragment.class.getName(), arguments);
                ((VideoMnemonicFragment) fragment).setFragItem(mnemonicItem);
                break;
            case 2:
                fragment = Fragment.instantiate(context, ImageMnemonicFragment.class.getName(), arguments);
                ((ImageMnemonicFragment) fragment).setFragItem(mnemonicItem);
                break;
            case 3:
                fragment = Fragment.instantiate(context, AssociateMnemonicFragment.class.getName(), arguments);
                ((AssociateMnemonicFragment) fragment).setFragItem(mnemonicItem);
                break;
            case 6:
                fragment = Fragment.instantiate(context, NotesMnemonicFragment.class.getName(), arguments);
                ((NotesMnemonicFragment) fragment).setItemAndTitle(mnemonicItem, mnemonicItem.getBasicWordInfo().getWord());
                break;
            case 7:
                fragment = Fragment.instantiate(context, TriangleMnemonicFragment.class.getName(), arguments);
                ((TriangleMnemonicFragment) fragment).setFragItem(mnemonicItem);
                break;
            case 8:
                // Types 8, 9 and 10 cast getMnemonicInfo to a specific response class, so an item
                // with one of these codes must carry that class or a ClassCastException follows.
                fragment = Fragment.instantiate(context, ArtfulMnemonicFragment.class.getName(), arguments);
                ((ArtfulMnemonicFragment) fragment).setArtfulStory((MnemonicResponse.ArtfulStory) mnemonicItem.getMnemonicInfo(), mnemonicItem.getBasicWordInfo().getWord());
                break;
            case 9:
                fragment = Fragment.instantiate(context, FunnyMnemonicFragment.class.getName(), arguments);
                ((FunnyMnemonicFragment) fragment).setFunnyStory((MnemonicResponse.FunnyStory) mnemonicItem.getMnemonicInfo(), mnemonicItem.getBasicWordInfo().getWord());
                break;
            case 10:
                fragment = Fragment.instantiate(context, LegitimacyMnemonicFragment.class.getName(), arguments);
                ((LegitimacyMnemonicFragment) fragment).setLegitimacyContent((MnemonicResponse.LegitimacyContentBean) mnemonicItem.getMnemonicInfo(), mnemonicItem.getBasicWordInfo().getWord());
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            Bundle bundle = ((Fragment) object).getArguments();
            if (bundle != null) {
                String word = bundle.getString("word");
                String thisWord = null;
                if (!TextUtils.isEmpty(thisWord) && thisWord.equals(word)) {
                    return super.getItemPosition(object);
                }
            }
        }
        return POSITION_NONE;
    }
}
