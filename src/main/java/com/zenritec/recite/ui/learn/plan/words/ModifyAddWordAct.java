/*
 * Lists the words that could not be recognised, taken from the shared WordBookManager, and lets
 * the user correct them one row at a time. Each row is a ModifyWordItemLayout bound with the
 * collection id, its position and one shared callback. When a row reports a corrected word, the
 * callback stores the first returned word in the manager and removes the not-found entry at that
 * index. It then updates the list and closes the page once nothing is left. The collectId extra
 * from the launching intent is passed through to every row.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.zenritec.recite.widget.TitleBar;

import app.ui.urls.ViewInflater;
import app.recite.model.WordEntry;
import app.recite.model.WordListLimitInfo;

import java.util.List;

/**
 * 修改添加的单词
 */
public class ModifyAddWordAct extends BaseActivity {

    /**
     * Adapter over the list handed in at construction; setModifyCallback has to be called before
     * rows are bound, because bindItemView hands each row whatever callback is set at that moment.
     */
    public static class ModifyWordAdapter extends RAdapter<WordEntry> {
        public List<WordEntry> words;
        public BaseActivity activity;
        public String collectId;
        // 回调监听
        public WordBookManager.OnWordAddListener modifyCallback;

        public ModifyWordAdapter(List<WordEntry> words, BaseActivity activity, String collectId) {
            this.words = words;
            this.activity = activity;
            this.collectId = collectId;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return ViewInflater.inflate2(parent, R.layout.item_modify_add_word, parent, false);
        }

        @Override
        public int getDataSize() {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            return words == null ? 0 : words.size();
        }

        @Override
        public void bindItemView(View convertView, WordEntry model, int viewType, int position) {
            ModifyWordItemLayout itemLayout = (ModifyWordItemLayout) convertView;
            // position is the row's adapter position, and the callback later receives it as the
            // index to remove from the manager's not-found list, so the two have to line up.
            itemLayout.bindWord(model, activity, collectId, position, modifyCallback);

        }

        @Override
        public WordEntry getItem(int index) {
            return words == null ? null : words.get(index);
        }

        public void setModifyCallback(WordBookManager.OnWordAddListener modifyCallBack) {
            this.modifyCallback = modifyCallBack;
        }
    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String collectId = getIntent().getStringExtra("collectId");
        titleBar.setTitle("未识别的内容");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<WordEntry> notFoundWords = WordBookManager.getInstance().getNotFoundWords();
        ModifyWordAdapter adapter = new ModifyWordAdapter(notFoundWords, this, collectId);

        adapter.setModifyCallback(new WordBookManager.OnWordAddListener() {
            @Override
            public void onWordAdded(int index, WordListLimitInfo result) {
                // 加入修改好的单词
                WordBookManager.getInstance().addWordDeform(result.getWords().get(0));
                // 删除未识别的单词
                WordBookManager.getInstance().removeWordAt(index);
                adapter.notifyItemRemoved(index);
                // Rebinds the rows from the removed index on, so each later row gets its shifted
                // position; without this a row would keep its old position and report the wrong
                // index on its next correction.
                adapter.notifyItemRangeChanged(index, WordBookManager.getInstance().getNotFoundWords().size());
                // 未识别列表为空时退出页面
                if (WordBookManager.getInstance().getNotFoundWords().size() == 0) {
                    ModifyAddWordAct.this.finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify_add_word;
    }
}
