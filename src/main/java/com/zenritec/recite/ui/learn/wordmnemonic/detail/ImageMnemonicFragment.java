/*
 * Lists a word's meaning explanations in a RecyclerView through ExplainAdapter. setFragItem
 * provides a MnemonicFragItem whose payload should be a List. initView builds the adapter from
 * that list and the item's Word, and uses the word's translations from WordUtils when the list is
 * empty. Nothing is shown unless the payload is a List and a Word is present.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.ExplainAdapter;
import com.zenritec.recite.utils.WordUtils;

import java.util.List;

public final class ImageMnemonicFragment extends BaseFragment {

    private MnemonicFragItem fragItem;
    /**
     * It is created only in initView, and only when the item carries a Word.
     */
    private ExplainAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    public final void setFragItem(MnemonicFragItem fragItem) {
        this.fragItem = fragItem;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_image_mnemonic;
    }

    @Override
    public final void initView(android.os.Bundle savedInstanceState) {
        if(fragItem != null && fragItem.getMnemonicInfo() instanceof List){
            // The payload is cast as a raw List, so the type of its elements is not checked here.
            List explainInfoList = (List) fragItem.getMnemonicInfo();
            Word basicWordInfo = fragItem.getBasicWordInfo();
            //当前助记内容没有词义图解内容时，默认显示词义原文
            if(explainInfoList == null || explainInfoList.isEmpty()){
                explainInfoList = WordUtils.getTranslations(basicWordInfo);
            }
            if(basicWordInfo != null){
                adapter = new ExplainAdapter(mRecyclerView, basicWordInfo);
                adapter.setData(explainInfoList);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
