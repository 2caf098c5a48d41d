/*
 * Counts two kinds of trial events and opens a trial membership through a purchase request. The
 * record methods increment static AtomicInteger counters and call TrialTracker at a threshold, the
 * done checks compare the same counters with 3, and reset clears both. purchaseTrail posts an
 * order; a pending order goes to UserRightProvider's polling, and any other outcome runs the
 * caller's callback at once.
 */
package com.zenritec.recite.ui.tialvip;

import com.google.gson.JsonObject;
import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import app.api.ApiHolder;
import app.recite.model.OrderResult;
import com.zenritec.recite.trial.TrialTracker;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.LogUtil;
import app.base2.ApiResponse;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 试学开通单例管理
 */
public class TrailManager {

    private static final String LOG_TAG = "TrailManager ";
    /**
     * volatile lets the unsynchronized first check in getInstance see an instance that is fully
     * constructed by another thread.
     */
    private static volatile TrailManager instance;
    private static AtomicInteger entryCount=new AtomicInteger();
    private static AtomicInteger spiralCount=new AtomicInteger();
    /**
     * Chosen once when the class loads, from LearnApp.apiEnvironment: DEV gets one SKU id and
     * every other environment gets the other.
     */
    public static final String skuId = LearnApp.apiEnvironment== ApiEnvironment.DEV?"10162":"10168";
    private TrailManager(){

    }

    public static TrailManager getInstance(){
        if(instance==null){
            synchronized (TrailManager.class){
                if(instance==null){
                    instance=new TrailManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录进入次数，第二次时通知 TrialTracker
     */
    public void recordEntry(){
        entryCount.incrementAndGet();

        // Fires only when the count reads exactly 2, so the second entry notifies and later
        // entries do not.
        if(entryCount.get()==2){
            TrialTracker.onTrialThresholdReached();
        }
        LogUtil.info(LOG_TAG+"entry: "+entryCount.get());
    }


    /**
     * 记录 Spiral 次数
     */
    public void recordSpiral(){
        spiralCount.incrementAndGet();
        // Tests entryCount, so whether a spiral notifies depends on how many entries have been
        // recorded.
        if(entryCount.get()==2){
            TrialTracker.onTrialThresholdReached();
        }
        LogUtil.info(LOG_TAG+"Spiral: "+spiralCount.get());
    }

    /**
     * 进入次数是否已达到 3 次
     */
    public boolean isEntryTrailDone(){
        // Exact match: true at 3 entries, but false again after a fourth recordEntry without a
        // reset.
        return entryCount.get()==3;
    }

    public boolean isSpiralTrailDone(){
        return spiralCount.get()==3;
    }

    /**
     * 开通试学会员
     */
    public void purchaseTrail(BaseActivity activity, Runnable runnable){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("skuId",skuId);
        jsonObject.addProperty("skuNum",1);
        jsonObject.addProperty("display",2);
        ApiHolder.getReciteApi().purChase(jsonObject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<OrderResult>>() {
                    @Override
                    public void accept(ApiResponse<OrderResult> netResponseBean) throws Exception {
                        OrderResult purchaseOrder = netResponseBean.getData();
                        // Non-null data with status 0 starts polling for that order. Any other
                        // status, null data, or a request error (handled below) runs the callback
                        // directly.
                        if(purchaseOrder!=null&&purchaseOrder.getOrderStatus()==0){
                            // If polling invokes this second Runnable, it shows OpenTrailVipDialog
                            // only while the activity is still alive, and passes the same callback
                            // on to it.
                            UserRightProvider.getInstance().startOrderPolling(purchaseOrder.getBusinessOrderId(), runnable, new Runnable() {
                                @Override
                                public void run() {
                                    if(activity!=null&&!activity.isFinishing()){
                                        OpenTrailVipDialog openTrailVipDialog = new OpenTrailVipDialog();
                                        openTrailVipDialog.setRunnable(runnable);
                                        openTrailVipDialog.show(activity.getSupportFragmentManager());
                                    }
                                }
                            });
                        }else{
                            if(runnable!=null){
                                runnable.run();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(runnable!=null){
                            runnable.run();
                        }
                    }
                });

    }


    public void reset(){
        // Zeroing both counters lets the notify check at 2 and the done checks at 3 be reached
        // again.
        entryCount.set(0);
        spiralCount.set(0);
    }
}
