/*
 * Supplies a share dialog with a custom layout showing one given bitmap, plus the signed-in user's
 * nickname and avatar read from UserSession. The dialog calls setCustomLayoutData with the
 * inflated layout to fill it.
 */
package base.app.core.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.StringUtils;

/**
 * Share content made of one captured bitmap (a region of a result page), shown in the test-result
 * share layout with the user's name and avatar, as CommonNativeMethod.shareTestResultImage does.
 */
public class BitmapContentProvider implements ShareImageDialog.CustomImageCallback {

    /**
     * Used only as passed in; the bitmap is the image placed into iv_content.
     */
    public Context context;
    public Bitmap bitmap;

    public BitmapContentProvider(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.layout_share_test_result;
    }

    @Override
    public int getScreenShotTargetId() {
        // Returns 0 rather than a view id from the layout.
        return 0;
    }

    @Override
    public void setCustomLayoutData(View shareLayout) {
        SimpleDraweeView imageView = shareLayout.findViewById(R.id.iv_content);
        TextView textView = shareLayout.findViewById(R.id.tv_username);
        UserHeaderView userHeaderView = shareLayout.findViewById(R.id.avatar);
        // The bitmap is set directly on the drawee view, without an image request.
        imageView.setImageBitmap(bitmap);
        String nickName = UserSession.getInstance().getNickName();
        // An empty or missing nickname leaves the layout's own text in place.
        if (!StringUtils.isEmpty(nickName)) {
            textView.setText(nickName);
        }
        // The avatar and uuid both go to UserHeaderView, which draws the user's header.
        userHeaderView.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUuid());
    }

    /**
     * No action is needed before or after the share click.
     */
    @Override
    public void beforeShareClick(View view) {
    }

    @Override
    public void afterShareClick(View customLayoutView) {
    }
}
