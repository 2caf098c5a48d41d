/*
 * Single readiness query that callers can test before they proceed.
 */
package app.player3;

/**
 * @description: 条件检查接口
 */
public interface ConditionCheck {

  boolean isReady();
}
