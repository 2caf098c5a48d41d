/*
 * Closed set of outcomes for user-data notifications. The constructor is private, so only the four
 * nested classes Change, Success, Error and Logout can extend it, and a receiver can branch with
 * instanceof over exactly these cases. Change carries the previous and the new UserInfo, Success
 * carries one refreshed UserInfo, Error carries a code and a message, and Logout carries nothing.
 * Each case overrides toString to give readable text.
 */
package app.recite.model;

import androidx.annotation.NonNull;

/**
 * 用户数据变化通知结果
 */
public class DataChangeResult {

    private DataChangeResult() {

    }

    /**
     * 用户数据已变化
     */
    public static final class Change extends DataChangeResult {
        //用户数据
        private UserInfo newData;
        private UserInfo oldData;

        /**
         * The old value comes first and the new one second. Swapping the arguments would invert
         * the reported change.
         */
        public Change(UserInfo oldData, UserInfo userData) {
            this.oldData = oldData;
            this.newData = userData;
        }

        public UserInfo getNewData() {
            return newData;
        }

        public UserInfo getOldData() {
            return oldData;
        }

        @NonNull
        @Override
        public String toString() {
            // The newline before newData prints the old and new values on separate lines.
            return "Change{" +
                    "oldData=" + oldData +
                    ", \nnewData=" + newData +
                    '}';
        }
    }

    /**
     * 用户数据刷新数据成功
     */
    public static final class Success extends DataChangeResult {
        //用户数据
        private UserInfo data;

        public Success(UserInfo data) {
            this.data = data;
        }

        public UserInfo getData() {
            return data;
        }

        @NonNull
        @Override
        public String toString() {
            return "Success{" + "data=" + data + '}';
        }
    }

    public static final class Error extends DataChangeResult {
        private int errCode;
        private String errMsg;

        public Error(int errCode, String errMsg) {
            super();
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        public int getErrCode() {
            return errCode;
        }

        /**
         * Never returns null: a null message comes back as an empty string. toString still prints
         * errMsg=null in that case.
         */
        public String getErrMsg() {
            return errMsg == null ? "" : errMsg;
        }

        @NonNull
        @Override
        public String toString() {
            return "Error{" +
                    "errCode=" + errCode +
                    ", errMsg='" + errMsg + '\'' +
                    '}';
        }
    }

    public static final class Logout extends DataChangeResult {

        public Logout() {
            super();
        }

        @NonNull
        @Override
        public String toString() {
            return "logout";
        }
    }
}
