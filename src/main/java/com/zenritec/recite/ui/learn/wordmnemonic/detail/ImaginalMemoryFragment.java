/*
 * Shows all associative-memory texts of a word as one block. setMemories must supply the list
 * before initData runs. initData then joins each non-empty text, followed by a newline, into the
 * txt_content view.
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
 * 联想记忆
 */
public final class ImaginalMemoryFragment extends BaseFragment {

    @BindView(R.id.txt_content)
    TextView mTxtMemory;

    private List<MnemonicContent.ImaginalMemory> memories;

    public final void setMemories(List<MnemonicContent.ImaginalMemory> memories) {
        this.memories = memories;
    }

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_imaginal_memory;
    }

    @Override
    public final void initView(android.os.Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        // With a null or empty list, the view keeps whatever text it already had, so nothing is
        // cleared.
        if(memories != null && !memories.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for (MnemonicContent.ImaginalMemory memory : memories) {
                // An entry with null or empty content adds nothing, not even a blank line.
                if(!TextUtils.isEmpty(memory.getImaginalContent())){
                    builder.append(memory.getImaginalContent());
                    builder.append("\n");
                }
            }
            mTxtMemory.setText(builder.toString());
        }
    }

}
