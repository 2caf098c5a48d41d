/*
 * Screen for creating a word list or editing an existing one, chosen by the intent's mode extra: 0
 * creates, and any other value edits the list named by the id extra. The user types a name and a
 * brief and picks a cover from a horizontal list. Saving goes through the title bar's complete
 * button, or, when creating, the user can go on to add words instead. Saving validates the name,
 * then sends a create or edit request through CollectCacheDataManager on an IO thread, with
 * results handled on the main thread. Success posts an RxBus event and closes the screen, and
 * every request is held in one CompositeDisposable that is cleared on destroy.
 */
package com.zenritec.recite.ui.collect;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.OnRVItemClickListener;
import com.pwrd.baseadapter.BGAViewHolderHelper;
import message.CollectCreatedEvent;
import app.event.TagMap;
import app.event.WordListChangedEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import com.zenritec.recite.widget.TitleBar;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

/**
 * 创建单词本
 */
public final class CreateWordListActivity extends BaseActivity {
    @BindView(R.id.tb_word_list_edit)
    public TitleBar mTitleBar;

    /**
     * 单词本名称
     */
    @BindView(R.id.et_word_list_name)
    public EditText mEtWordList;

    @BindView(R.id.tv_title_statistic)
    public TextView mTxtTitleStatistic;

    /**
     * 单词本简介
     */
    @BindView(R.id.et_word_list_brief)
    public EditText mEtBrief;

    @BindView(R.id.tv_brief_statistic)
    public TextView mTxtBriefStatistic;

    /**
     * 添加单词
     */
    @BindView(R.id.tv_add_word)
    public TextView mAddWord;

    @BindView(R.id.rv_cover)
    public RecyclerView mRecyclerView;

    /**
     * Holds the cover choices; the selected item is what getSelectedCoverKey returns to both save
     * paths.
     */
    public CoverAdapter coverAdapter;

    /**
     * Read from the intent in initView: 0 means create, and any other value means edit.
     */
    public int mode;
    public String wordListId;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_list_create;
    }

    /**
     * Loads the list by id to prefill the form, but only for mode 1 with a non-empty id. It reads
     * mode and wordListId, so it relies on initView having run first. A load error shows the
     * network toast and leaves the form empty.
     */
    @Override
    public void initData() {
        if (mode == 1 && !TextUtils.isEmpty(wordListId)) {
            String id = wordListId;
            mDisposables.add(CollectCacheDataManager.getInstance().fetchBookById(id)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::fillEditFields, e -> ToastHelper.showNetworkErrorFor(this)));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("mode", 0);
        wordListId = getIntent().getStringExtra("id");
        if (mode == 0) {
            mTitleBar.setTitleRes(R.string.create_word_list);
        } else {
            // Editing hides the add-word entry, so words can only be added on the create path.
            mAddWord.setVisibility(View.GONE);
            // 编辑单词本文字
            mTitleBar.setTitleRes(R.string.edit_title);
        }
        mTitleBar.leftImage.setOnClickListener(v -> onBackPressed());
        // 设置封面RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        coverAdapter = new CoverAdapter(mRecyclerView);
        mRecyclerView.setAdapter(coverAdapter);
        // Only one cover is offered, and it is selected up front. getSelectedCoverKey therefore
        // returns its key unless fillEditFields changes the selection.
        LinkedList<CoverItem> coverItems = new LinkedList<>();
        CoverItem coverItem = new CoverItem();
        coverItem.coverKey = "word_collection_cover_001";
        coverItem.coverResId = R.drawable.word_collection_cover_001;
        coverItems.add(coverItem);
        coverAdapter.setData(coverItems);
        coverAdapter.updateSelected(0);
        coverAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                coverAdapter.updateSelected(position);
            }
        });
        // Validates the name, then passes title, cover and brief to DalviRixActivity; this click
        // does not create the list itself.
        mAddWord.setOnClickListener(v -> {
            String title = mEtWordList.getText().toString();
            if (validateName(title)) return;
            String description = mEtBrief.getText() != null ? mEtBrief.getText().toString() : "";
            String coverKey = getSelectedCoverKey();
            DalviRixActivity.start(CreateWordListActivity.this, title, coverKey, description, 4);
        });
        // 完成
        mTitleBar.rightTopText.setText(R.string.complete);
        mTitleBar.rightTopText.setVisibility(View.VISIBLE);
        // validateName returns true for a rejected name after showing its own toast, so each check
        // here returns early on true.
        mTitleBar.rightTopText.setOnClickListener(v -> {
            String title = mEtWordList.getText().toString();
            if (validateName(title)) return;
            if (mode == 0) {
                if (mEtWordList.getText() != null && !validateName(mEtWordList.getText().toString())) {
                    if (TextUtils.isEmpty(getSelectedCoverKey())){
                        showToast("请选择单词本封面");
                    }else {
                        String createTitle = mEtWordList.getText().toString();
                        String createBrief = mEtBrief.getText() != null ? mEtBrief.getText().toString() : "";
                        String createCoverKey = getSelectedCoverKey();
                        // The loading dialog shows on subscribe and hides in doFinally, after
                        // success or error.
                        // createBook sends its second argument as the cover and its third as the description.
                        mDisposables.add(CollectCacheDataManager.getInstance().createBook(createTitle, createCoverKey, createBrief)
                                .compose(RxSchedulers.ioToMain())
                                .doOnSubscribe(given0 -> onSubscribeLoading(given0))
                                .doFinally(() -> onFinallyHideLoading())
                                .subscribe(given0 -> onCreateSuccess((NetResponseBean)given0), given0 -> onCreateError(given0)));

                    }
                }
            } else {
                String description = mEtBrief.getText() != null ? mEtBrief.getText().toString() : "";
                String coverKey = getSelectedCoverKey();
                if (TextUtils.isEmpty(coverKey)) {
                    showToast("请选择单词本封面");
                    return;
                }
                String id = wordListId;
                // Editing sends the id with the new title, cover and brief. Unlike create, it
                // shows no loading dialog.
                mDisposables.add(CollectCacheDataManager.getInstance().editBook(id, title, coverKey, description)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe((s) -> onEditSuccess(title, coverKey, description, (NetResponseBean) s), (s) -> onEditError(s)));
                // This click event is logged as soon as the request is issued, before any result
                // arrives.
                TrackingHelper.trackEvent("edit_list_compelete_click");
            }
        });
        // 编辑框处理换行
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.subSequence(start, end).toString().contains("\n")) {
                return source.subSequence(start, end).toString().replaceAll("\n", "");
            }
            return null;
        };
        // The filter strips line breaks from typed or pasted text, so a pasted two-line name
        // arrives as one line. It returns null to keep input that has no breaks unchanged.
        mEtWordList.setFilters(new InputFilter[]{inputFilter});
        // Shows the current length against 20, e.g. 7 characters gives "7/20". It does not block
        // longer input; validateName rejects that on save.
        mEtWordList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = mEtWordList.getText() != null ? mEtWordList.getText().length() : 0;
                mTxtTitleStatistic.setText(len + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The same kind of counter for the brief, shown against 100.
        mEtBrief.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = mEtBrief.getText() != null ? mEtBrief.getText().length() : 0;
                mTxtBriefStatistic.setText(len + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A response code of 0 counts as saved: it toasts, posts WordListChangedEvent with the values
     * just sent and closes the screen. Any other code shows the server message, if there is one,
     * and keeps the form open.
     */
    public void onEditSuccess(String newTitle, String newCover, String newBrief, NetResponseBean bean) throws Exception {
        if (bean.getCode() == 0) {
            ToastHelper.showMessage(this, "修改成功");
            RxBus.getDefault().subject.onNext(new WordListChangedEvent(newTitle, newCover, newBrief));
            finish();
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastHelper.showMessage(this, bean.getMsg());
            }
        }
    }

    public void onEditError(Throwable t) throws Exception {
        ToastHelper.showNetworkErrorFor(this);
    }

    /**
     * Success needs code 0 and non-null data. The data is cast to Collect, announced through
     * CollectCreatedEvent and converted for the detail screen, which opens before this one
     * finishes. Otherwise the server message, if any, is shown.
     */
    public void onCreateSuccess(NetResponseBean bean) throws Exception {
        if (bean.getCode() == 0 && bean.getData() != null) {
            RxBus.getDefault().subject.onNext(new CollectCreatedEvent((Collect) bean.getData()));
            DalviRixBookDetailActivity.start(this, BookDetailBean.convertByBookDetailInfo((Collect) bean.getData()));
            finish();
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            showToast(bean.getMsg());
        }
    }

    /**
     * Create errors show a fixed message, while edit errors use the shared network error toast.
     */
    public void onCreateError(Throwable t) throws Exception {
        ToastHelper.showMessage(this, "网络连接异常，请检查后重试");
    }

    public void onSubscribeLoading(Disposable d) throws Exception {
        showLoadingDialog();
    }

    public void onFinallyHideLoading() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * Closes the screen when the event carries token 0; any other TagMap event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(TagMap event) {
        boolean shouldClose = event.hasToken(0);
        if (shouldClose) {
            finish();
        }
    }

    /**
     * An empty stored title or brief leaves that field as it is. The cursor goes to the end of a
     * restored title.
     */
    public void fillEditFields(Collect collect) throws Exception {
        String oldTitle = collect.word_list_name;
        String oldBrief = collect.description;
        String oldCoverKey = collect.word_list_cover;
        if (!TextUtils.isEmpty(oldTitle)) {
            mEtWordList.setText(oldTitle);
            mEtWordList.setSelection(oldTitle.length());
        }
        if (!TextUtils.isEmpty(oldBrief)) {
            mEtBrief.setText(oldBrief);
        }
        // A stored key not in the cover list clears every selection, and saving then asks for a
        // cover to be chosen.
        coverAdapter.updateSelected(oldCoverKey);
    }

    /**
     * Returns the key of the first selected cover, or an empty string when none is selected; both
     * save paths reject the empty string with a toast.
     */
    public final String getSelectedCoverKey() {
        List<CoverItem> coverItems = coverAdapter.getData();
        for (CoverItem coverItem : coverItems) {
            if (coverItem.selected) {
                return coverItem.coverKey;
            }
        }
        return "";
    }

    /**
     * One cover choice: the drawable to show, the key passed to createBook and editBook, and
     * whether it is the current pick.
     */
    public static class CoverItem {
        public int coverResId;
        public String coverKey;
        public boolean selected;
    }

    public class CoverAdapter extends BGARecyclerViewAdapter<CoverItem> {

        public CoverAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_word_list_cover_small);
        }

        /**
         * Shows the cover drawable and switches the mark between the selected and placeholder
         * images according to model.selected.
         */
        @Override
        public void fillData(BGAViewHolderHelper holder, int position, CoverItem model) {
            SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv_collect);
            imageView.setActualImageResource(model.coverResId);
            ImageView mark = holder.getImageView(R.id.iv_cover_mark);
            mark.setImageResource(model.selected ? R.drawable.ic_cover_selected : R.drawable.ic_cover_selected_placeholder);
        }

        /**
         * Clears every item and then selects the one at position, so exactly one cover is selected
         * afterwards.
         */
        public void updateSelected(int position) {
            for (CoverItem data : getData()) {
                data.selected = false;
            }
            CoverItem item = getItem(position);
            item.selected = true;
            notifyDataSetChanged();
        }

        /**
         * An empty key returns early and keeps the current selection. Keys are compared with
         * equals, so a match must be exact and is case-sensitive.
         */
        public void updateSelected(String coverKey) {
            if (TextUtils.isEmpty(coverKey)) {
                return;
            }
            List<CoverItem> data = getData();
            for (CoverItem datum : data) {
                datum.selected = datum.coverKey.equals(coverKey);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true when the name is rejected, after a toast for the first rule it breaks. The
     * rules are: not empty, at most 20 characters, and only ASCII letters, digits, underscore and
     * CJK ideographs U+4E00 to U+9FA5. E.g. "Words_1" passes, while "my list" fails on the space.
     */
    public final boolean validateName(String title) {
        String oldTitle = title;
        if (TextUtils.isEmpty(oldTitle)) {
            ToastHelper.showResourceIn(this, R.string.name_cant_empty);
            return true;
        }
        if (oldTitle.length() > 20) {
            ToastHelper.showMessage(this, "最多输入20个字符");
            return true;
        }
        if (!oldTitle.matches("^([a-zA-Z0-9_\\u4e00-\\u9fa5])+$")) {
            ToastHelper.showMessage(this, "只能输入汉字，字母，数字");
            return true;
        }
        return false;
    }

    /**
     * Logs the show event on every resume, so coming back from DalviRixActivity logs it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("edit_list_information_show");
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending requests before super runs, so their result callbacks no
        // longer reach this finished activity.
        mDisposables.clear();
        super.onDestroy();
    }
}
