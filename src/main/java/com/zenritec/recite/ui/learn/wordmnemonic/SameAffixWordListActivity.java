/*
 * Shows a slide-up page listing the words that share a root or an affix with a keyword. The launch
 * method packs the type, the keyword and the word list into an Intent. initView creates the
 * adapter, then initData reads the extras and fills the header and the list. Tapping a word opens
 * word learning for it; tapping the root view closes the page with the matching slide-out
 * animation.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.SameAffixWordListAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.pwrd.baseadapter.OnRVItemClickListener;

import java.io.Serializable;
import java.util.List;

public class SameAffixWordListActivity extends BaseActivity {
    public static final String TAG = SameAffixWordListActivity.class.getSimpleName();
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_count)
    TextView tvHeaderCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.word_list_container)
    LinearLayout mWordListContainer;
    /**
     * A value of 1 selects the root-word title, and any other value except -1 selects the affix
     * title. -1 means the extra was absent.
     */
    private int affixType;
    private String affixWord;
    private List<MnemonicResponse.AffixWord> affixWordList;
    SameAffixWordListAdapter adapter;
    public static final String EXTRA_AFFIX_TYPE = "affixType";
    public static final String EXTRA_AFFIX_WORD = "affixWord";
    public static final String EXTRA_AFFIX_WORD_LIST = "affixWordList";

    private void initAdapter() {
        adapter = new SameAffixWordListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The adapter's list is copied from affixWordList in the same order, so the
                // position indexes both lists alike.
                String word=affixWordList.get(position).word;
                ActivityModel.openWordLearningWithOriginId(SameAffixWordListActivity.this,word,"",3,-1);
            }
        });
    }

    /**
     * The cast throws ClassCastException if the given List implementation is not Serializable.
     */
    public static void launch(Context context,int type,String affix,List<MnemonicResponse.AffixWord> affixWordList){
        Intent intent=new Intent(context,SameAffixWordListActivity.class);
        intent.putExtra(SameAffixWordListActivity.EXTRA_AFFIX_TYPE,type);
        intent.putExtra(SameAffixWordListActivity.EXTRA_AFFIX_WORD,affix);
        intent.putExtra(EXTRA_AFFIX_WORD_LIST, (Serializable) affixWordList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_same_affix_word_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page enters from the bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.root_view})
    void closePage(View v){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so that the exit slides the page out downward instead of
        // playing the default transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared focus player so audio started from this page does not continue after it
        // closes.
        TTSAudioPlayer.getFocusPlayer().stop();
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if (intent==null){
            return;
        }
        // Reads each extra with the same key constant that launch wrote it under.
        affixType= intent.getIntExtra(SameAffixWordListActivity.EXTRA_AFFIX_TYPE,-1);
        affixWord=intent.getStringExtra(SameAffixWordListActivity.EXTRA_AFFIX_WORD);
        affixWordList= (List<MnemonicResponse.AffixWord>) intent.getSerializableExtra(EXTRA_AFFIX_WORD_LIST);
        showWordList();
    }

    /**
     * Relies on the adapter that initAdapter created during initView.
     */
    private void showWordList() {
        // When the type or the list is missing, the header and the list stay blank.
        if (affixType==-1||affixWordList==null){
            return;
        }
        if (affixType==1){
            tvHeaderTitle.setText(String.format(getString(R.string.who_same_root_word),affixWord));
        }else{
            tvHeaderTitle.setText(String.format(getString(R.string.who_same_affix_word),affixWord));
        }
        // The count is the list size; five words format sum_n_word with 5.
        tvHeaderCount.setText(String.format(getString(R.string.sum_n_word),affixWordList.size()));
        adapter.setHighlightKeyword(affixWord);
        // The adapter lists WordMnemonicInfo words: the affix words are copied field by field.
        List<app.recite.model.WordMnemonicInfo.MnemonicWord> words = new java.util.ArrayList<>();
        for (MnemonicResponse.AffixWord a : affixWordList) {
            app.recite.model.WordMnemonicInfo.MnemonicWord w = new app.recite.model.WordMnemonicInfo.MnemonicWord();
            w.word = a.word;
            w.meaningCn = a.meaningCn;
            w.character = a.character;
            w.frequency = a.frequency;
            words.add(w);
        }
        adapter.setData(words);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
    }
}
