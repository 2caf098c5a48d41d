/*
 * Binds each activity message to a row of the dynamic feed. BaseQuickAdapter calls convert once
 * for each visible row, handing it a recycled holder from layout_item_user_dynamic. convert reads
 * the last-read id from ReciteSettings to place a divider, loads the avatar and nickname, formats
 * the creation time and highlights the title. It then builds the content text in one of two ways:
 * a styled URL-plus-content span for types 1 and 4, or plain text for every other type. Tapping an
 * avatar opens a user info dialog and logs a tracking event.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.message.ActivityMessage;

import app.analytics.TrackingHelper;

import app.text2.TextSpanUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 我的动态 适配器
 */
public class UserDynamicAdapter extends BaseQuickAdapter<ActivityMessage, BaseViewHolder> {

    /**
     * The row layout is fixed, so every item is bound into the same set of holder views.
     */
    public UserDynamicAdapter() {
        super(R.layout.layout_item_user_dynamic);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final ActivityMessage item) {
        // This is the item's index in the adapter data, used only to keep the divider off the
        // first row.
        int pos = getItemPosition(item);

        // 设置分割线
        View lastMsgLine = helper.findView(R.id.last_message_line);

        int lastId = ReciteSettings.getInstance().getLastReadDynamicId();
        // The divider sits on the row whose id matches the last-read dynamic id, except on row 0
        // where nothing is above it. Both branches set visibility because holders are recycled and
        // may still carry the previous row's state.
        if ((item.getId() == lastId) && pos != 0) {
            lastMsgLine.setVisibility(View.VISIBLE);
        } else {
            lastMsgLine.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_nick_name, item.getUserNickName());

        SimpleDraweeView headView = helper.getView(R.id.iv_avatar);
        headView.setImageURI(item.getUserAvatar());
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the producer id as a string, not the message's own id.
                UserInfoDialog.show4(getContext(), String.valueOf(item.getProducerId()));
                HashMap<String, Object> params = new HashMap<>();
                params.put("position", "user_card");
                TrackingHelper.uploadEventWithParams("dynamic_click", params);
            }
        });

        // A numeric createTime is treated as a timestamp and shown as yyyy.MM.dd. Anything
        // Long.valueOf rejects, including null, goes to the catch block and is shown unchanged.
        String formatted = item.getCreateTime();
        try {
            Long timestamp = Long.valueOf(item.getCreateTime());
            formatted = TimeUtils.formatWithPattern("yyyy.MM.dd", timestamp);
            helper.setText(R.id.tv_time, formatted);
        } catch (Exception e) {
            helper.setText(R.id.tv_time, item.getCreateTime());
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        CharSequence highlightedText = TextSpanUtils.buildHighlightedText(item.getTitle());
        tvTitle.setText(highlightedText);

        TextView tvContent = helper.getView(R.id.tv_content);
        // process content
        int typeActivity = 1;
        int typeContent = 4;
        if (item.getType() == typeActivity || item.getType() == typeContent) {
            // activity with url
            tvContent.setVisibility(View.VISIBLE);
            String urlStr = item.getUrl();
            SpannableStringBuilder ssb;
            ssb = new SpannableStringBuilder();
            // url
            int urlLength = 0;
            // A deleted item drops the URL and its placeholder, so urlLength stays 0 and the text
            // begins with the newline.
            if (item.getDeleteStatus() == 1) { // 已删除
                urlLength = 0;
            } else {
                ssb.append(urlStr == null ? "" : urlStr); // url
                ssb.append("\u3000"); // 全角空格占位
                if (!TextUtils.isEmpty(urlStr)) {
                    urlLength = urlStr.length();
                }
            }
            // title
            ssb.append("\n");
            ssb.append(item.getContent() == null ? "" : item.getContent());

            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2px(20.0F)); // dp
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. When urlLength is 0, these two spans
            // cover nothing.
            ssb.setSpan(new ForegroundColorSpan(tvContent.getResources().getColor(R.color.color_text_title_main)), 0, urlLength, 17);
            ssb.setSpan(sizeSpan, 0, urlLength, 17);
            // activity content
            ForegroundColorSpan cpSpanContent;
            if (item.getDeleteStatus() == 1) { // 已删除
                cpSpanContent = new ForegroundColorSpan(tvContent.getResources().getColor(R.color.color_text_grey_lv1));
            } else {
                cpSpanContent = new ForegroundColorSpan(tvContent.getResources().getColor(R.color.color_text_grey_lv1));
            }
            // The grey span runs from the end of the URL to the end of the builder, covering the
            // placeholder, the newline and the content.
            ssb.setSpan(cpSpanContent, urlLength, ssb.length(), 17);
            tvContent.setText(ssb);
        } else {
            // Other types show the content as plain text. The view is hidden when content is null
            // or empty, so an empty row leaves no gap.
            if (!TextUtils.isEmpty(item.getContent())) {
                tvContent.setText(item.getContent());
                tvContent.setVisibility(View.VISIBLE);
                if (item.getDeleteStatus() == 1) { // 已删除
                    tvContent.setTextColor(tvContent.getResources().getColor(R.color.color_text_grey_lv1));
                } else {
                    tvContent.setTextColor(tvContent.getResources().getColor(R.color.color_text_grey_lv1));
                }
            } else {
                tvContent.setVisibility(View.GONE);
            }
        }
    }

}
