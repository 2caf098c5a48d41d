/*
 * Adds nothing to WordListPlanSetBase and only gives that base a distinct type name.
 */
package app.recite.model;

public class SimpleMessage extends WordListPlanSetBase {

}
