/*
 * Hosts a WordDetailFragment inside R.id.content for a single word, with the title bar's left
 * image closing the screen. initView reads the word and a launch-source code from the intent
 * extras "word" and "launch_from" and hands them to the fragment through newInstance. Before
 * creating a fragment it reuses one already attached to the container, so a recreated activity
 * does not stack a second fragment.
 */
package com.zenritec.recite.ui.dic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.widget.TitleBar;

/**
 * 查看单词释义之类的界面
 */
public class WordDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar mTitleBar;
    private WordDetailFragment fragment;
    private String word;
    private int launchFrom;

    /**
     * Builds an intent for SearchWordActivity that carries the word under "word.search.content"
     * and the caller's source code under "launch_from", then starts it from the given context.
     */
    public static void start(Context context, String word, int from) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        intent.putExtra("word.search.content", word);
        intent.putExtra("launch_from", from);
        context.startActivity(intent);
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_word_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        word = getIntent().getStringExtra("word");
        // Defaults to 3 when the extra is absent.
        launchFrom = getIntent().getIntExtra("launch_from", 3);
        mTitleBar.setLeftImageClickListener((v) -> onBackClick(v));
        if (fragment == null) {
            fragment = (WordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (fragment == null) {
            fragment = WordDetailFragment.newInstance(word, launchFrom);
        }
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).show(fragment).commit();
        }
    }

    protected final void initListener() {

    }


    private void onBackClick(View v) {
        finish();
    }
}
