/*
 * For a logged-in user whose current time CreditManager.canSyncNow accepts, starts the credit
 * sync. Then, if CreditManager.newUserTask is set, it posts an EmptyBean16 event on RxBus.
 */
package app.credit;

import app.credit2.CreditManager;
import app.event.EmptyBean16;
import app.upload.BaseTask;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import com.torlalin.enviornment.rxbus.RxBus;

public class CreditSyncTask extends BaseTask {
    @Override
    public void execute() {
        if (UserSession.isLoggedIn()  && CreditManager.canSyncNow(TimeUtils.getNowMillis())) {
            CreditManager.startSyncTask();

            if (CreditManager.newUserTask != null) {
                RxBus.getDefault().post(new EmptyBean16());
            }
        }
    }
}
