/*
 * Callback with no arguments and no result, run through execute.
 */
package app.callback;

/**
 * 无参数、无返回值的动作接口。
 */
public interface Action {
    void execute();
}
