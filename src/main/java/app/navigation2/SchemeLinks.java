/*
 * Builds the app's own deep-link Uris and sends links through UrlDispatcher. Every builder
 * combines the same scheme and the authority opennative with one path segment, and some also add
 * query parameters. The open methods route a url and pass the route status to showUpgradeDialog,
 * which offers an upgrade check when the status is 2. handleMessageAction routes a system
 * message's link according to its action type.
 */
package app.navigation2;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import app.message.SystemMessageContent;

import app.update.UpgradeManager;

import org.jetbrains.annotations.NotNull;

import urlhandler.UrlDispatcher;

public class SchemeLinks {

    /**
     * 学习根页面
     *
     * @return the uri
     */
    public static Uri buildLearningRootUri() {
        // The result has no query part, only the single path segment.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("wanmeiwcw");
        builder.authority("opennative");
        builder.appendPath("openLearningRoot");
        return builder.build();
    }

    /**
     * 学习计划
     *
     * @return the uri
     */
    public static Uri buildLearnPlanUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("wanmeiwcw");
        builder.authority("opennative");
        builder.appendPath("learn_plan");
        return builder.build();
    }


    /**
     * 学习单词
     *
     * @return the uri
     */
    public static Uri buildLearnWordUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("wanmeiwcw");
        builder.authority("opennative");
        builder.appendPath("learn_word");
        return builder.build();
    }


    /**
     * 构建个人助记页面
     *
     * @return
     */

    public static Uri buildPersonalMnemonicUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("wanmeiwcw");
        builder.authority("opennative");
        builder.appendPath("WMPersonalMnemonicPage");
        return builder.build();
    }


    /**
     * 消息中心
     *
     * @return the schemeUri
     */
    public static Uri buildMsgCenterUri() {
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("msg_center");
        return builder1.build();
    }

    /**
     * 获取练习页面
     *
     * @return the schemeUri
     */
    public static Uri buildPracticeUri() {
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("practice");
        return builder1.build();
    }

    /**
     * 获取绘本馆
     * wanmeiwcw://opennative/painting_gallery
     * @return
     */
    public static Uri buildPaintingGalleryUri() {
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("painting_gallery");
        return builder1.build();
    }

    /**
     * 获取阅读主页
     * wanmeiwcw://opennative/read_main
     * @return
     */
    public static Uri buildReadMainUri() {
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("read_main");
        return builder1.build();
    }

    public static Uri buildReviewContinueUri(String wordCount) {
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("review_continue");
        // appendQueryParameter encodes the value, so wordCount may contain characters that are not
        // allowed raw in a URI.
        builder1.appendQueryParameter("wordCount", wordCount);
        return builder1.build();
    }

    /**
     * 获取建议页面uri
     * wanmeiwcw://opennative/suggest
     * @return
     */
    public static Uri buildSuggestUri(){
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("suggest");
        return builder1.build();
    }

    /**
     * 构建一个打开 video_learn_res 页面的uri
     * video_learn_res?bookId=5&bookName=cet4
     * @param bookId
     * @param bookName
     * @return
     */
    public static Uri buildVideoLearnResUri(int bookId,String bookName){
        Uri.Builder builder1 = new Uri.Builder();
        builder1.scheme("wanmeiwcw");
        builder1.authority("opennative");
        builder1.appendPath("video_learn_res");
        // bookId is turned into text by concatenation, so 5 becomes "5".
        builder1.appendQueryParameter("bookId",""+bookId);
        builder1.appendQueryParameter("bookName",bookName);
        return builder1.build();
    }

    /**
     * 执行某个消息携带的链接
     *
     * @param msg
     * @return 1：action_type 为 0；2：不支持的 action_type；其余为路由结果
     */
    public static int handleMessageAction(@NotNull SystemMessageContent msg) {
        // One flag drives both extras. show_top_bar 1 turns on title and share; any other value
        // leaves both false.
        boolean showTitleBar = msg.show_top_bar == 1;
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", showTitleBar);
        bundle.putBoolean("show_share", showTitleBar);

        // Return values 1 and 2 are produced here, not by the router. 2 is also the status
        // showUpgradeDialog reacts to, so passing an unsupported-type result there would show the
        // upgrade prompt.
        switch (msg.action_type) {
            case 0:
                return 1;
            case 1:
            case 2:
            case 3:
                //通过msg携带的链接跳转
                return UrlDispatcher.route(LearnApp.getInstance().getApplicationContext(), msg.link_url, bundle);
            default:
        }

        return 2;
    }

    /**
     * 使用url打开指定的页面
     *
     * @param url
     * @param bundle
     */
    public static void openUrl(BaseActivity baseActivity, String url, Bundle bundle) {
        // A null activity skips both the routing and the dialog.
        if (baseActivity == null) {
            return;
        }
        int routeStatus = UrlDispatcher.route(baseActivity, url, bundle);
        // The activity's support FragmentManager hosts any dialog shown.
        showUpgradeDialog(baseActivity.getSupportFragmentManager(), routeStatus);
    }

    /**
     * fragment中使用
     *
     * @param baseFragment
     * @param url
     * @param bundle
     */
    public static void openUrlInFragment(BaseFragment baseFragment, String url, Bundle bundle) {
        // Returns early when the fragment is null or not attached to a context.
        if (baseFragment == null || baseFragment.getContext() == null) {
            return;
        }
        int routeStatus = UrlDispatcher.route(baseFragment.getContext(), url, bundle);
        // The child FragmentManager ties the dialog to this fragment rather than to its activity.
        showUpgradeDialog(baseFragment.getChildFragmentManager(), routeStatus);
    }


    /**
     * 路由结果为 2 时显示升级弹窗
     *
     * @param routeStatus
     */
    public static void showUpgradeDialog(FragmentManager fragmentManager, int routeStatus) {
        // Any status other than 2, including a successful route, shows nothing.
        if (routeStatus == 2) {
            // Choosing the positive button runs resetSettings, which starts the upgrade check.
            new SelectDialog.Builder().setContent("当前版本过低，无法跳转\n请更新后重试").setPositiveText("立即更新").setOnPositive(SchemeLinks::resetSettings).create().show(fragmentManager);
        }
    }

    public static void reset() {
        // Only delegates, with the same effect as resetSettings.
        resetSettings();
    }

    /**
     * 检查升级
     */
    public static void resetSettings() {
        // Always passes true, false, true to checkUpgrade on the UpgradeManager singleton.
        UpgradeManager.SingletonHolder.INSTANCE.checkUpgrade(true, false, true);
    }
}
