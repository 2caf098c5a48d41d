/*
 * URL action that shows a ReviveDialog titled with the title field, first calling the
 * uploadTipShow API when the inherited arguments carry a UriInfo with a non-empty popId. It needs
 * a BaseActivity context because the dialog is shown through that activity's support fragment
 * manager.
 */
package app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiHolder;
import app.link.UrlDispatcher;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.ui.tabmain.view.ReviveDialog;
import com.zenritec.recite.ui.tabmain.viewmodel.LearnFragmentViewModel;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class ReviveAction extends UrlDispatcher {//复活
    public String title;

    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        if (!(mContext instanceof BaseActivity)) {//判断是否为activity
            return;
        }
        // Any exception in the request setup or in showing the dialog ends execute silently.
        try {
            if (arguments != null) {//判断是或否为空，并获取uri，根据传过来的uri
                if (arguments.containsKey("key_uri_info")) {
                    // If the stored UriInfo is null, getPopId throws, the catch below swallows it
                    // and no dialog is shown.
                    LearnFragmentViewModel.UriInfo uriInfo = (LearnFragmentViewModel.UriInfo) arguments.getSerializable("key_uri_info");
                    if (!TextUtils.isEmpty(uriInfo.getPopId())) {
                        HashMap<String, Object> requestBody = new HashMap<>();
                        requestBody.put("popId", uriInfo.getPopId());
                        // The dialog below does not depend on this request's result; success runs
                        // NoopConsumer, which reloads credit info, and errors go to
                        // IgnoreErrorConsumer.
                        ApiHolder.getReciteApi().uploadTipShow(requestBody).compose(RxSchedulers.ioToMain()).subscribe(NoopConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
                    }
                }
            }

            ReviveDialog dialog = new ReviveDialog();//创建类实例
            Bundle bundle = new Bundle();//创建类实例
            bundle.putString("key_title", title);//固定格式传值
            dialog.setArguments(bundle);//传值
            dialog.show(((BaseActivity) mContext).getSupportFragmentManager());//获取fragmentmanage
        } catch (Exception e) {

        }
    }
}
