/*
 * Shows one associative mnemonic for a word in a single text view. setFragItem hands in a
 * MnemonicFragItem, and initView shows its homophonic text, or the morphology text when that is
 * empty. The item must be set before initView runs, because nothing else fills it.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicContent;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;

public final class AssociateMnemonicFragment extends BaseFragment {

    @BindView(R.id.txt_content)
    TextView mTxtAssociateContent;

    /**
     * Stays null until setFragItem is called, and then initView does no work.
     */
    private MnemonicFragItem fragItem;


    public final void setFragItem(MnemonicFragItem fragItem) {
        this.fragItem = fragItem;
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_associate_mnemonic;
    }

    @Override
    public final void initView(android.os.Bundle savedInstanceState) {
        // With no item, or a payload of any other type, the text view keeps whatever the layout
        // gave it.
        if(fragItem != null && fragItem.getMnemonicInfo() instanceof MnemonicContent.Associate){
            MnemonicContent.Associate mnemonicInfo = (MnemonicContent.Associate) fragItem.getMnemonicInfo();
            //谐音优先显示
            if(!TextUtils.isEmpty(mnemonicInfo.getHomophonic())){
                mTxtAssociateContent.setText(mnemonicInfo.getHomophonic());
            }else{
                mTxtAssociateContent.setText(mnemonicInfo.getMorphology());
            }
        }
    }

    @Override
    public final void initData() {

    }
}
