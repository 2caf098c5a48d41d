/*
 * Shows the words matched for adding to a word book and lets the user trim, correct and filter
 * them before a batch submit. WordBookManager's word data is the source list, and the adapter's
 * own list is the view of it. applyFilter rebuilds that view from the source using the stored tag
 * set and easy-word switch, and onResume reloads it so edits made on ModifyAddWordAct appear on
 * return. Deleting a row removes it from both lists and editing replaces it in the source. Submit
 * sends only the rows currently shown, after checking them against the capacity passed in the
 * launching intent.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.commonconfig.CommonConfigRepository;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.plan.adapter.PreviewWordListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.AddWordFilterDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.model.WordInfo2;
import app.recite.model.WordEntry;
import app.recite.model.WordListLimitInfo;
import app.analytics.TrackingHelper;
import question.Word;
import app.upload.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PreviewWordListActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_modify_word)
    public TextView tvModifyWord;

    @BindView(R.id.tv_total_word_num)
    public TextView totalWordNum;       // 已匹配的词总数

    /**
     * Format for the matched-count label; initView switches it to the "first N" wording when the
     * manager reports a limit, and applyFilter sets it back to the plain wording.
     */
    public String matchedWordFormat = "已匹配%d个词";

    @BindView(R.id.tv_filter)
    public TextView tvFilter;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.submit)
    public BtnTextView tvSubmit;

    @BindView(R.id.ll_not_found_tip)
    public LinearLayout llNotFoundTip;

    @BindView(R.id.tv_left_capacity)
    public TextView tvLeftCapacity;

        // 预览列表的数据
    public PreviewWordListAdapter adapter;

    public String collectId;  // 单词本id

    /**
     * Read from the ALLOW_CAPACITY extra in updateLeftCapacity, defaulting to 0; submit is refused
     * when the shown rows exceed it.
     */
    public int allowCapacity;  // 允许的容量

    public int leftCount;      // 单词本当前剩余词条容量

    public AddWordFilterDialog filterDialog;

    /**
     * Current filter state, saved by applyFilter so onResume can reapply it and the filter dialog
     * can open with it; filterSet stays null until the first applyFilter.
     */
    public boolean filterEasyWord = false;

    public Set<String> filterSet = null;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        collectId = getIntent().getStringExtra("collectId");
        titleBar.setTitle("处理结果");
        if (WordBookManager.getInstance().isLimited()) {
            TrackingHelper.uploadEvent3("result_excessive_word_window_show");
            matchedWordFormat = "已匹配前%d个词";
        }

        setupAdapter();
        updateLeftCapacity();
    }

    /**
     * The label is shown only when the manager reports a limit. Its text compares leftCount with
     * the configured per-add maximum: with a maximum of 200, leftCount 50 gives the
     * remaining-capacity wording with 50, while leftCount 300 gives the per-add wording with 200.
     */
    public final void updateLeftCapacity() {
        allowCapacity = getIntent().getIntExtra("ALLOW_CAPACITY",0);
        leftCount = getIntent().getIntExtra("left_count",0);

        boolean isLimited = WordBookManager.getInstance().isLimited();
        ViewKt.setVisible(tvLeftCapacity, isLimited);
        String str = leftCount < CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity() ? "单词本剩余可添加" + leftCount + "词" : "单次最多可添加" + CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity() + "词";
        tvLeftCapacity.setText(str);
    }

    public final void setupAdapter() {
        // Starts empty; onResume, which runs after initView, fills it from the manager.
        adapter = new PreviewWordListAdapter(new ArrayList<>(), getSupportFragmentManager());
        adapter.setOperatorCallback(new PreviewWordListAdapter.WordViewOperatorCallback() {
            // Opens the edit dialog for the tapped row; index is the row position in the shown
            // list, which can differ from the source position while a filter is active.
            @Override
            public void onWordAction(View view, int index, String wordName) {
                // 进入编辑，点击编辑弹窗的完成回调
                WordBookManager.getInstance().showModifyWordDialog(PreviewWordListActivity.this, collectId, wordName, index, (index1, result) -> {
                    // 修改成功后，更新列表
                    List<WordEntry> words = WordBookManager.getInstance().getWordData().getWords();
                    // result中返回了新单词
                    WordEntry modifiedWord = result.getWords().get(0);
                    // 找到列表中的旧单词
                    WordEntry oldWord = getAdapter(PreviewWordListActivity.this).getData().get(index1);
                    // 将单词本中的旧单词换成新单词
                    int targetIndex = 0;
                    // Finds the source entry by comparing base word text with the edited row,
                    // because once filtering has removed rows the shown list's index no longer
                    // points into the source list.
                    for (int i = 0; i < words.size(); i++) {
                        if (TextUtils.equals(words.get(i).getBaseWord().getWord(), oldWord.getBaseWord().getWord())) {
                            targetIndex = i;
                            break;
                        }
                    }
                    // Writes the new entry into the source list; the following applyFilter call
                    // with an empty set and the switch off then rebuilds the shown list from it
                    // and clears any active filter.
                    words.set(targetIndex, modifiedWord);
                    // 通知更新列表
                    applyFilter(new HashSet<>(), false);
                });
            }

            @Override
            public void onWordLongClick(View view, int index) {
                // 删除这个单词, 从单词本和列表中删除
                WordEntry removedWord = getAdapter(PreviewWordListActivity.this).getData().get(index);
                // Removed from the source list as well as the shown list, so a later applyFilter
                // or onResume does not bring the word back.
                WordBookManager.getInstance().getWordData().getWords().remove(removedWord);
                adapter.getData().remove(removedWord);
                adapter.notifyItemRemoved(index);
                adapter.notifyItemRangeChanged(index, adapter.getData().size());

                totalWordNum.setText(String.format(Locale.getDefault(), matchedWordFormat, adapter.getData().size()));
                ToastHelper.showSafely("已删除");
                refreshSubmitButton(PreviewWordListActivity.this);
            }

            @Override
            public void onWordClick(View view, int index) {
                // A plain tap also resets the list to the whole source with no filter.
                applyFilter(new HashSet<>(), false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // 没有未识别的单词时隐藏提示
        List<WordEntry> notFoundWords = WordBookManager.getInstance().getNotFoundWords();
        // The tip is only hidden here and never shown again, so it stays hidden once the not-found
        // list has emptied.
        if (CollectionUtils.isEmpty(notFoundWords)) {
            llNotFoundTip.setVisibility(View.GONE);
        }

        // 刷新已匹配的单词列表
        WordListLimitInfo wordData = WordBookManager.getInstance().getWordData();
        if (wordData != null) {
            List<WordEntry> words = wordData.getWords();
            // Reloads from the manager so words fixed on the edit page show up on return,
            // keeping any filter that is still active.
            if (filterEasyWord || (filterSet != null && !filterSet.isEmpty())) {
                applyFilter(filterSet, filterEasyWord);
            } else {
                adapter.updateWordList(words, false);
            }
        }

        // Counts the shown rows, so with a filter active the label reports the filtered number.
        totalWordNum.setText(String.format(Locale.getDefault(), matchedWordFormat, adapter.getData().size()));
        // 根据列表是否为空更新提交按钮
        refreshSubmitButton(this);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_preview_word_list;
    }

    @OnClick({R.id.tv_modify_word, R.id.submit, R.id.tv_filter})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_filter) {
            showFilterDialog();
        } else if (id == R.id.tv_modify_word) {
            if (WordBookManager.getInstance().getNotFoundWords().size() > 0) {
                // 进行未识别的词纠正
                Intent intent = new Intent(this, ModifyAddWordAct.class);
                intent.putExtra("collectId", collectId);
                startActivity(intent);
            }
        } else if (id == R.id.submit) {
            // 提交这个单词， 但是当前单词量超过限额，则不能提交
            if (WordBookManager.getInstance().getWordData() == null) {
                ToastHelper.showSafely("数据异常，请重新生成添加的单词");
            } else if (!exceedsAllowCapacity()) {
               // 没超过限额，可以提交
                submitWords();
            } else {
                showCapacityExceededDialog();
            }
        }
    }

    public final boolean exceedsAllowCapacity() {
       // Strictly greater: with allowCapacity 100, 100 shown rows may be submitted and 101 may
       // not. Because the extra defaults to 0, any non-empty list exceeds it when the extra is
       // absent.
       return adapter.getData().size() > allowCapacity;
    }

    /**
     * Static helpers that read a field of the given activity or forward to one of its methods; the
     * callbacks in setupAdapter reach the adapter and the submit button through getAdapter and
     * refreshSubmitButton.
     */
    public static String getCollectId(PreviewWordListActivity previewWordList) {
       return previewWordList.collectId;
    }

    public static PreviewWordListAdapter getAdapter(PreviewWordListActivity previewWordList) {
        return previewWordList.adapter;
    }

    public static String getMatchedWordFormat(PreviewWordListActivity previewWordList) {
        return previewWordList.matchedWordFormat;
    }

    /**
     * 刷新提交按钮
     */
    public static void refreshSubmitButton(PreviewWordListActivity previewWordList) {
        previewWordList.updateSubmitButton();
    }

    public static void applyFilterTo(PreviewWordListActivity previewWordList, Set set, boolean b) {
        previewWordList.applyFilter(set, b);
    }

    /**
     * An empty shown list disables submit and gives the button its unselected style; any row
     * re-enables it.
     */
    public final void updateSubmitButton() {
        if (adapter.getData().size() == 0) {
            tvSubmit.setEnabled(false);
            tvSubmit.setUnselectedStyle();
        } else {
            tvSubmit.setEnabled(true);
            tvSubmit.setSelectedStyle();
        }
    }

    /**
     * 单词本容量不足的提示对话框
     */
    public final void showCapacityExceededDialog() {
        // The number to delete is the shown row count minus allowCapacity, e.g. 120 rows against
        // 100 gives 20. The wording follows the same leftCount test as updateLeftCapacity.
        String str = leftCount < CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity() ? "单词本剩余可添加" + allowCapacity + "个词，删除" +
                (adapter.getData().size() - allowCapacity) + "个词后再添加吧" : "单次最多可添加" + CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity()
                + "词，删除" + (adapter.getData().size() - allowCapacity) + "个词后再添加吧";
        new SelectDialog.Builder()
                .setTitle("添加词量超限制")
                .setContent(str)
                .setWithSingleBtn(true)
                .create()
                .show(getSupportFragmentManager());
    }

    /**
     * 展示过滤器弹窗
     */
    public final void showFilterDialog() {
        // Ignores the tap while a filter dialog is already showing, so two dialogs cannot stack.
        if (filterDialog != null && filterDialog.isShowing()) {
            return;
        }
        // 字体颜色更改
        tvFilter.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
        // The label is highlighted while the dialog is open, and onDismiss puts back the grey
        // colour.
        ViewUtils.setCompoundDrawablesSafe(tvFilter, null, null, ResourceUtils.getDrawable(R.drawable.icon_add_word_filter), null);

        filterDialog = new AddWordFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSwitchOn", filterEasyWord);
        // Only a HashSet is passed on, as the bundle needs a Serializable; any other Set type
        // leaves the dialog without a tag set.
        if (filterSet != null && filterSet instanceof HashSet) {
            bundle.putSerializable("filterSet", (Serializable) filterSet);
        }
        filterDialog.setArguments(bundle);
        filterDialog.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onShow(BaseDialog dialog) {

            }

            @Override
            public void onHide(BaseDialog dialog) {

            }

            @Override
            public void onDismiss() {
                tvFilter.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
                ViewUtils.setCompoundDrawablesSafe(tvFilter, null, null, ResourceUtils.getDrawable(R.drawable.icon_add_word_filter), null);
            }
        });
        filterDialog.setOnConfirmClick((set, isSwitchOn) -> applyFilter(set, (boolean) isSwitchOn));
        filterDialog.show(getSupportFragmentManager());
    }

    /**
     * 刷新过滤后的列表
     */
    public final void applyFilter(Set<String> filterSet, boolean isSwitchOn) {
        // Rebuilds the adapter's own list in place from the manager's word data, which must be
        // non-null here. The filter state is stored first so onResume and the dialog see it. An
        // empty set with the switch off restores every source word.
        this.filterEasyWord = isSwitchOn;
        this.filterSet = filterSet;
        List<WordEntry> filteredList = adapter.getData();
        filteredList.clear();         // 清空，重新选择
        if (filterSet.size() == 0 && !isSwitchOn) {
            // 全部重置
            List<WordEntry> words = WordBookManager.getInstance().getWordData().getWords();
            filteredList.addAll(words);
            adapter.notifyDataSetChanged();
            matchedWordFormat = "已匹配%d个词";
            totalWordNum.setText(String.format(Locale.getDefault(), matchedWordFormat, adapter.getData().size()));
            updateSubmitButton();
            return;
        }
        List<WordEntry> words = WordBookManager.getInstance().getWordData().getWords();
        for (WordEntry word : words) {
            // 满足条件：1.开关打开时不是简单词 2.filterSet为空或标签在filterSet中
            WordInfo2 baseWord = word.isShowOriginWord() ? word.getOriginWord() : word.getBaseWord();
            // With the switch on, words whose easy flag equals 1 are left out before any tag test.
            if (isSwitchOn && baseWord.getEasyWord() == 1) {
                continue;
            }
            if (filterSet.size() == 0) {
                filteredList.add(word);
                continue;
            }
            List<String> level = baseWord.getLevel();
            // A word is kept if any one of its levels is in the set: levels [A, B] with set {B}
            // keeps it, and the break stops it being added twice.
            for (String lv : level) {
                if (filterSet.contains(lv)) {
                    filteredList.add(word);
                    break;
                }
            }
        }
        matchedWordFormat = "已匹配%d个词";
        adapter.notifyDataSetChanged();
        totalWordNum.setText(String.format(Locale.getDefault(), matchedWordFormat, adapter.getData().size()));
        updateSubmitButton();
    }

    /**
     * 提交单词逻辑, 进行批量添加单词
     */
    public final void submitWords() {
        // 批量添加到单词本，给用户提示
        ArrayList<Word> words = new ArrayList<>();
        // Only the rows currently shown are sent, so an active filter also limits what is added;
        // each becomes a Word carrying the text of its displayed form.
        for (WordEntry entry: adapter.getData()) {
            Word word = new Word();
            if (entry.isShowOriginWord()) {
                word.setWord(entry.getOriginWord().getWord());
            } else {
                word.setWord(entry.getBaseWord().getWord());
            }
            word.setOrigin_id("1");
            word.setOrigin_type(5);
            words.add(word);
        }

         WordListRepository.getInstance().addWordsWithCallback(collectId, words, new ResultCallback() {
             @Override
             public void onFailure(int errorCode, @Nullable String msg, @Nullable Throwable throwable) {
                 // Error code 78 is handled as the book's add limit having been reached; any other
                 // failure gets the network retry toast.
                 if (errorCode == 78) {
                     // 超过上限
                     ToastHelper.showSafely("单词本可添加词量已达上限");
                 } else {
                     ToastHelper.showNetworkErrorRetry();
                 }
             }

             @Override
             public void onSuccess(Object data) {
                 ToastHelper.showSafely("已添加到单词本");
                 Intent intent = new Intent(PreviewWordListActivity.this, WordBookDetailActivity.class);
                 // With CLEAR_TOP and SINGLE_TOP, an existing word-book detail activity in the
                 // task is brought forward and the activities above it, this one included, are
                 // closed; should_refresh is passed along.
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                 intent.putExtra("should_refresh", true);
                 startActivity(intent);
             }
         });
    }
}
