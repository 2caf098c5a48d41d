/*
 * Full-width dialog with one text field for naming a new word list. Its views are bound in
 * onViewCreated. A tap on the confirm id validates the name, then calls
 * CollectCacheDataManager.createBook on the io scheduler and delivers the result on the main
 * thread. The host's loading dialog stays up while the request runs. A successful reply closes the
 * dialog and broadcasts the new Collect on RxBus, while a failed one leaves the dialog open.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import message.CollectCreatedEvent;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.netlib.bean.NetResponseBean;


import throttle.ClickThrottle;

public final class CreateWordListDialog extends BaseDialog {
    @BindView(2131296684)
    public EditText mEditText;
    @BindView(2131296674)
    public TextView mTxtEditStatistic;

    /**
     * Both loading helpers do nothing when getContext() is not a BaseActivity, including when it
     * is null, so the request then runs with no loading dialog.
     */
    public final void showLoading() {
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            activity.showLoadingDialog();
        }
    }

    public final void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            activity.hiddenLoadingDialog();
        }
    }

    @Override
    public void setDisplay() {
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and binding waits for
        // onViewCreated.
        return inflater.inflate(2131493035, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        hasInputView = true;
        // Added only after ButterKnife.bind, because mEditText is null until then.
        mEditText.addTextChangedListener(new WordListNameWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({2131296452, 2131297965})
    public void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            // This id only closes the dialog, with no validation and no request.
            case 2131296452:
                dismissSelf();
                return;
            case 2131297965:
                // A tap is ignored whenever ClickThrottle.isWithinInterval() is true, and this
                // check comes on top of the debouncing in the binding.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }

                if (mEditText.getText() == null) {
                    return;
                }
                // errorCode turns 0 only when every check passes. The checks run in order (empty,
                // longer than 20, bad characters), and the first one that fails shows its toast.
                int errorCode = 1;
                final String string = mEditText.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    ToastHelper.showResourceIn(getContext(), 2131755227);
                } else if (string.length() > 20) {
                    ToastHelper.showMessage(getContext(), "最多输入20个字符");
                } else if (!string.matches("^([a-zA-Z0-9_\\u4e00-\\u9fa5])+$")) {
                    ToastHelper.showMessage(getContext(), "只能输入汉字，字母，数字");
                } else {
                    errorCode = 0;
                }
                if (errorCode != 0) {
                    return;
                }

                String wordListName = mEditText.getText().toString();
                // The create call runs only once this is subscribed. Loading is shown on subscribe
                // and hidden in doFinally, after both success and error.
                // createBook's second argument is sent as the cover, its third as the description.
                CollectCacheDataManager.getInstance().createBook(wordListName, "word_collection_cover_001", "").compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable -> {
                    showLoading();
                }).doFinally(() -> {
                    hideLoading();
                }).subscribe(this::onCreateSuccess, this::onCreateError);
                return;
            default:
                return;
        }
    }

    /**
     * Only code 0 with non-null data closes the dialog and posts a CollectCreatedEvent carrying
     * the new Collect. Otherwise the server message is shown if it is not empty, and the dialog
     * stays open for another try.
     */
    public void onCreateSuccess(NetResponseBean<Collect> responseBean) throws Exception {
        if (responseBean.getCode() == 0 && responseBean.getData() != null) {
            dismissSelf();
            RxBus rxBus = RxBus.getDefault();
            rxBus.subject.onNext(new CollectCreatedEvent(responseBean.getData()));
        } else if (!TextUtils.isEmpty(responseBean.getMsg())) {
            ToastHelper.showMessage(getContext(), responseBean.getMsg());
        }
    }

    /**
     * Only a lost connection gets a toast. Any other error shows nothing, and the dialog stays
     * open with the typed name.
     */
    public void onCreateError(Throwable throwable) throws Exception {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showMessage(getContext(), "网络连接异常");
        }
    }
}
