/*
 * Holds one public boolean, success, which is false by default and has a getter and setter.
 */
package app.event;

/**
 * 成功
 */
public class SuccessFlag {

    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
