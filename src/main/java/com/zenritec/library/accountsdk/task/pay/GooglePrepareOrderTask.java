/*
 * Builds the order-preparation request for FOREIGNPAYPREPARE as a string task. Account, device and
 * time come from shared SDK state, and the product fields come from the given PayEneity.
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
public class GooglePrepareOrderTask extends StringHttpTask {

    public GooglePrepareOrderTask(String channel, PayEneity payEneity, INativeCallback cb) {
        super(Constants.NET_FOREIGN.FOREIGNPAYPREPARE, cb);

        addSignParams("appid", MetaDataUtil.getAppId());
        addSignParams("deviceid", AccountHelp.getInstance().getDeviceId());
        addSignParams("timestamp", taskTimeStamp);
        // uid is added without a login check, so it carries whatever getCurrentUid returns at
        // construction time.
        addExtParams("uid", AccountHelp.getInstance().getCurrentUid());
        addSignParams("pay_channel", channel);

        // product相关信息
        addExtParams("order_id", payEneity.getOrderId());
        // Product id, price, region, currency and quantity go into the sign params. Order id, name
        // and description go into the ext params.
        addSignParams("product_id", payEneity.getProductId());
        addSignParams("local_price", payEneity.getLocalPrice());
        addSignParams("region", payEneity.getCountry());
        addSignParams("currency", payEneity.getCurrency());
        addSignParams("quantity", payEneity.getQuantity());
        addExtParams("product_name", payEneity.getProductName());
        addExtParams("product_desc", payEneity.getProductDesc());

    }

}
