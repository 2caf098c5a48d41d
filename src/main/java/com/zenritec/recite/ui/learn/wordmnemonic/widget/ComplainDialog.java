/*
 * Dialog where the user picks one report reason from a single-choice list and submits it. The
 * list's items come from R.array.complain_reasons, and tapping a row stores its index in selected
 * and rebinds the list. The submit button sends the chosen reason with inspirationId and dismisses
 * the dialog at once. The server's answer arrives later and is shown as a toast.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.widget;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.databinding.DialogComplainBinding;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.storage.DisposingObserver;

/**
 * 投诉弹窗: the user picks why an inspiration is reported and sends it (UserApi.complain,
 * insp/v1/accusation). No file gives the request's field names: they are named after the members.
 */
public class ComplainDialog extends BaseDialog {
    /**
     * The caller must set this before the dialog is submitted; otherwise the default 0 is sent.
     */
    public int inspirationId;
    /**
     * Index into the reason list; it starts at the first reason, so submitting without a tap sends
     * reason 0.
     */
    private int selected = 0;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_complain;
    }

    @Override
    public void initView() {
        super.initView();
        DialogComplainBinding bind = DialogComplainBinding.bind(rootView);
        bind.dialogTitle.setText(R.string.complain_title);
        // Uses the platform's single-choice row, whose text1 view is a CheckedTextView.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_single_choice,
                Arrays.asList(getResources().getStringArray(R.array.complain_reasons))) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                CheckedTextView text = holder.getView(android.R.id.text1);
                text.setText(item);
                // A row is checked only when its adapter position equals selected, so exactly one
                // row shows as checked.
                text.setChecked(holder.getBindingAdapterPosition() == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            // Rebinds every row so the old row is unchecked and the new one checked.
            a.notifyDataSetChanged();
        });
        bind.recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.recyclerContent.setAdapter(adapter);
        bind.dialogButton.setButtonType(DialogButtonView.SINGLE_TYPE);
        bind.dialogButton.setCenterText(R.string.submit);
        bind.dialogButton.setCenterClick(v -> {
            // complain_reasons must not be empty, since the reason is read at index selected,
            // which is at least 0.
            submit(adapter.getData().get(selected));
            // Dismisses without waiting for the request; the result shows only as a toast.
            dismissSelf();
        });
    }

    private void submit(String reason) {
        String sent = getString(R.string.complain_sent); // read while attached: the dialog is dismissed before the answer
        Map<String, Object> param = new HashMap<>();
        param.put("inspirationId", inspirationId);
        param.put("reason", reason);
        ApiHolder.getUserApi().complain(param).compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<BaseModel> response) {
                        // A status that is not OK shows the server's message instead of the sent
                        // text.
                        ToastHelper.showSafely(response.isStatusOK() ? sent : response.getMsg());
                    }
                });
    }
}
