/*
 * Builds the order-preparation request at PAY_PREPARE with the same parameters as
 * GooglePrepareOrderTask, handled as a string task. Any channel-specific data has to be added
 * through setChannelExtra after construction.
 */
package com.zenritec.library.accountsdk.task.pay;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.StringHttpTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * 获取任务的Order信息
 */
public class PrepareOrderTask extends StringHttpTask {

    public PrepareOrderTask(String channel, PayEneity payEneity, INativeCallback cb) {
        super(Constants.Net.PAY_PREPARE, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        addExtParams("uid", AccountHelp.getInstance().getCurrentUid());
        // The pay channel is a sign param here, while the uid above it is an ext param, added with
        // no login check.
        addSignParams("pay_channel", channel);

        // product相关信息
        addExtParams("order_id", payEneity.getOrderId());
        // Quantity and price are taken in whatever form the PayEneity getters return. They join
        // product, region and currency in the sign params.
        addSignParams("product_id", payEneity.getProductId());
        addSignParams("local_price", payEneity.getLocalPrice());
        addSignParams("region", payEneity.getCountry());
        addSignParams("currency", payEneity.getCurrency());
        addSignParams("quantity", payEneity.getQuantity());
        addExtParams("product_name", payEneity.getProductName());
        addExtParams("product_desc", payEneity.getProductDesc());

    }

    /**
     * 设置支付渠道的额外扩展信息
     */
    public void setChannelExtra(String extra) {
        // The extra goes into the ext params, outside the group that holds the product and price
        // fields.
        addExtParams("extra", extra);
    }

}
