package app.bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.base.BaseActivity;

import app.jsbridge.JsBridgeBase;

/**
 * js bridge 接口定义
 */
public interface JsBridgeApi extends JsBridgeBase {
    /**
     * 打开学单词
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openLearnWord(String data, CallBackFunction jsCallback);


    /**
     * 打开单词释义卡片
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openMeaningCard(String data, CallBackFunction jsCallback);

    /**
     * 打开学习计划
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openLearnPlan(String data, CallBackFunction jsCallback);

    /**
     * 打开建议反馈
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openSuggest(String data, CallBackFunction jsCallback);

    /**
     * 打开消息中心
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openMsgCenter(String data, CallBackFunction jsCallback);

    /**
     * 打开助记
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openMnemonic(String data, CallBackFunction jsCallback);

    /**
     * 打开视频学习资源
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openVideoLearnRes(String data, CallBackFunction jsCallback);



    /**
     * 继续复习
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openReviewContinue(String data, CallBackFunction jsCallback);

    /**
     * 打开练习
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openPractice(String data, CallBackFunction jsCallback);

    /**
     * 打开主页
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openAppMain(String data, CallBackFunction jsCallback);


    /**
     * 绑定手机号
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void bindPhone(BaseActivity activity,String data, CallBackFunction jsCallback);
    /**
     * 打开阅读主页
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openReadMain(String data, CallBackFunction jsCallback);









    /**
     * 打开反馈界面
     *
     * @param data 参数
     * @param jsCallback   js回调
     */
    void openAppFeedBack(String data, CallBackFunction jsCallback);

}
