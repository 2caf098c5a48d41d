/*
 * Shows the result after a reading session: one line with time and speed, and one with the level,
 * where the level text is coloured. The three values are strings set before initView, which calls
 * updateInfo to format them into string resources. The close button dismisses the dialog and then
 * notifies closeListener.
 */
package com.zenritec.recite.widget.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

/**
 * 朗读完成后的提示弹窗，主要有文本，关闭按钮
 */
public class FinishReadingDialog extends BaseDialog{
    @BindView(R.id.tv_info1)
    public TextView tvInfo1;
    @BindView(R.id.tv_info2)
    public TextView tvInfo2;
    @BindView(R.id.tv_close)
    public TextView tvClose;

    //保存一下点击事件，别忘了在不用的时候设置空
    public CloseListener closeListener;
    /**
     * These strings are formatted into the resources as they are; with format arguments, a null
     * value prints as "null".
     */
    public String readSpeed;
    public String readTime;
    public String readLevel;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_finish_reading;
    }

    @Override
    public void initView() {
        super.initView();
        updateInfo();
    }

    public final void updateInfo(){
        // The format arguments are time first, then speed, in the order the resource string
        // expects.
        tvInfo1.setText(getString(R.string.read_finish_time_speed,readTime,readSpeed));
        String levelStr = getString(R.string.read_finish_level,readLevel);
        // tvInfo2 is set only when readLevel is non-empty; otherwise it keeps the text it already
        // had in the layout.
        if(!TextUtils.isEmpty(readLevel)){
            //设置字的颜色
            final SpannableString string = new SpannableString(levelStr);
            // Despite its name, end is the start of the level text; with "Level: B2" and level
            // "B2", start is 7 and mark is 9. indexOf returns the first match, so the span covers
            // the first occurrence.
            int end = levelStr.indexOf(readLevel);
            int mark = end + readLevel.length();
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#7D62E3"));
            string.setSpan(span1,end,mark, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInfo2.setText(string);
        }
    }

    public String getReadLevel() {
        return readLevel;
    }

    public String getReadSpeed() {
        return readSpeed;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadLevel(String readLevel) {
        this.readLevel = readLevel;
    }

    public void setReadSpeed(String readSpeed) {
        this.readSpeed = readSpeed;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    @OnClick({R.id.tv_close})
    public void onClick() {
        dismiss();
        if(closeListener!=null){
            closeListener.onClose();
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener{
        void onClose();
    }
}
