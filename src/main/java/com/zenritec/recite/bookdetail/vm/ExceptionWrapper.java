/*
 * Prints the stack trace of one throwable and returns a new Exception whose cause is the second
 * one. wrap and toException both delegate here.
 */
package com.zenritec.recite.bookdetail.vm;

public final class ExceptionWrapper {
    public static Exception wrapException(Throwable printed, Throwable cause) {
        // Only this throwable is logged, and it need not be the cause that is wrapped.
        printed.printStackTrace();
        return new Exception(cause);
    }

    public static Exception wrap(Throwable printed, Throwable cause) {
        return wrapException(printed, cause);
    }

    public static Exception toException(Throwable printed, Throwable cause) {
        return wrapException(printed, cause);
    }
}
