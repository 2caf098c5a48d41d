/*
 * Gives ShareImageDialog the dialog_share layout and the id of the part to capture, then fills
 * that layout once it is inflated. onContentInflated hides three buttons and writes a caption from
 * the app name. It also puts the given bitmap in the content image and picks the background,
 * slogan and type label by type. The username view keeps the layout's own text unless the nickname
 * is non-empty.
 */
package com.zenritec.recite.ui.video.learn;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.share.ShareImageDialog;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.StringUtils;

/**
 * Share poster of a mnemonic card for ShareImageDialog: the captured card on the poster of its type (8 artful,
 * 9 funny, any other legitimacy) with the user's nickname, drawn as the mnemonic ShareDialog draws it. Only the
 * poster (R.id.rl) is captured; that dialog's own share buttons are hidden, ShareImageDialog brings its own.
 */
public class MnemonicImageProvider implements ShareImageDialog.ShareContentProvider {
    private final Bitmap bitmap;
    private final int type;

    public MnemonicImageProvider(Bitmap bitmap, int type) {
        this.bitmap = bitmap;
        this.type = type;
    }

    @Override
    public int getInnerViewId() {
        return R.id.rl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onContentInflated(View contentView) {
        // Each lookup is used directly, so the layout must contain all three ids.
        for (int id : new int[]{R.id.iv_weixin, R.id.iv_weixin_moments, R.id.iv_close}) {
            contentView.findViewById(id).setVisibility(View.GONE);
        }
        TextView tvStudying = contentView.findViewById(R.id.tv1);
        String name = contentView.getContext().getString(R.string.app_name);
        // share_studying is a format string, and its placeholder receives the app name.
        tvStudying.setText(String.format(contentView.getContext().getString(R.string.share_studying), name));
        ((ImageView) contentView.findViewById(R.id.iv_content)).setImageBitmap(bitmap);
        View rlShareResult = contentView.findViewById(R.id.rl);
        ImageView ivSlogan = contentView.findViewById(R.id.iv_slogan);
        TextView tvContentType = contentView.findViewById(R.id.tv_content_type);
        // Any type other than 8 or 9, including 0 or negative values, takes the legitimacy poster;
        // type 7, for example, shows share_bg_leg with the legitimacy slogan and label.
        switch (type) {
            case 8:
                rlShareResult.setBackgroundResource(R.drawable.share_bg_art);
                ivSlogan.setImageResource(R.drawable.share_slogan_artful);
                tvContentType.setText(R.string.share_type_artful);
                break;
            case 9:
                rlShareResult.setBackgroundResource(R.drawable.share_bg_fun);
                ivSlogan.setImageResource(R.drawable.share_slogan_funny);
                tvContentType.setText(R.string.share_type_funny);
                break;
            default:
                rlShareResult.setBackgroundResource(R.drawable.share_bg_leg);
                ivSlogan.setImageResource(R.drawable.share_slogan_legitimacy);
                tvContentType.setText(R.string.share_type_legitimacy);
                break;
        }
        String userName = UserSession.getInstance().getNickName();
        if (!StringUtils.isEmpty(userName)) {
            ((TextView) contentView.findViewById(R.id.tv_username)).setText(userName);
        }
    }
}
