/*
 * Mutable snapshot of a user's task data: a time value, a check-in status, a point balance, point
 * records, the new-user task, and the task list with statuses. Every getter returns the stored
 * reference with no default, so each one may be null until its setter runs.
 */
package app.recite.model;

import app.api.CreditLog;
import app.api.CreditTask;
import app.base2.BaseModel;

import java.util.List;

public class UserTaskInfo extends BaseModel {

    /**
     * A long whose unit is not stated here; it is stored and returned exactly as given.
     */
    private long time;
    private CheckInStatus userRegistration;
    private AccountBalance userPoint;
    private List<CreditLog> pointRecordList;
    private SubTaskBean newUserTask;
    private List<CreditTask> taskAndStatusList;

    public SubTaskBean getNewUserTask() {
        return newUserTask;
    }

    public List<CreditLog> getPointRecordList() {
        return pointRecordList;
    }

    public List<CreditTask> getTaskAndStatusList() {
        return taskAndStatusList;
    }

    public long getTime() {
        return time;
    }

    public AccountBalance getUserPoint() {
        return userPoint;
    }

    public CheckInStatus getUserRegistration() {
        return userRegistration;
    }

    public void setNewUserTask(SubTaskBean newUserTask) {
        this.newUserTask = newUserTask;
    }

    public void setPointRecordList(List<CreditLog> pointRecordList) {
        this.pointRecordList = pointRecordList;
    }

    public void setTaskAndStatusList(List<CreditTask> taskAndStatusList) {
        this.taskAndStatusList = taskAndStatusList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserPoint(AccountBalance userPoint) {
        this.userPoint = userPoint;
    }

    public void setUserRegistration(CheckInStatus userRegistration) {
        this.userRegistration = userRegistration;
    }
}
