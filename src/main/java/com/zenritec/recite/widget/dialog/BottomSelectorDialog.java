/*
 * Bottom sheet dialog that lists DialogItem entries in a RecyclerView and reports the tapped entry
 * to an OnItemSelectedListener. newInstance stores the list and the listener. title,
 * backgroundResId, widthPercent and verticalMargin are plain fields that a caller sets before the
 * view is created, because onCreateView and setDisplay read them. onCreateView builds a
 * SelectItemAdapter over items and wires the click handler, which may dismiss the dialog depending
 * on the tapped item.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.OnRVItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import app.dialog.item.DialogItem;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 底部选择框
 */
public class BottomSelectorDialog extends BaseDialog {
    /**
     * Starts empty, so a dialog built with the no-argument constructor shows no rows. newInstance
     * assigns the caller's list reference itself, not a copy.
     */
    public List<DialogItem> items = new ArrayList<>();

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * 选中监听器
     */
    public interface OnItemSelectedListener {
        void onItemSelected(BottomSelectorDialog dialog, String itemName, int itemIndex);
    }

    public OnItemSelectedListener itemSelectedListener;
    public String title;

    public SelectItemAdapter adapter;

    /**
     * -1 keeps the layout's own background.
     */
    public int backgroundResId = -1;

    public BottomSelectorDialog() {

    }

    /**
     * Passed straight to LayoutParams.verticalMargin, which Android reads as a fraction of the
     * container height.
     */
    public float verticalMargin = 0;
    /**
     * Fraction of the screen width to leave out, where 0 gives full width. Example: 0.1 on a
     * 1080-pixel-wide screen gives (int)(1080 × 0.9) = 972.
     */
    public float widthPercent = 0;

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(LearnApp.instance) * (1 - widthPercent));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;
        lp.verticalMargin = verticalMargin;
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * 创建底部选择对话框
     *
     * @param items                要展示的选项列表
     * @param itemSelectedListener 选中监听器
     * @return 对话框
     */
    public static BottomSelectorDialog newInstance(List<DialogItem> items, OnItemSelectedListener itemSelectedListener) {
        BottomSelectorDialog dialog = new BottomSelectorDialog();
        dialog.items = items;
        dialog.itemSelectedListener = itemSelectedListener;
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493028, container);
        ButterKnife.bind(this, view);

        adapter = new SelectItemAdapter(mRv);
        adapter.setData(items);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                // The listener is told first, with the item's name and position, and only after
                // that may dismissSelf run.
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(BottomSelectorDialog.this, items.get(position).name, position);
                }
                // Each item decides for itself whether a tap closes the dialog. An item whose
                // dismissIfClicked is false leaves the dialog open for more taps.
                if (items.get(position).dismissIfClicked) {
                    BottomSelectorDialog.this.dismissSelf();
                }
            }
        });

        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }

        // A null or empty title sets the title view to GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OnItemSelectedListener listener = itemSelectedListener;
        if (listener != null && listener == null) {
            throw null;
        }
    }
}
