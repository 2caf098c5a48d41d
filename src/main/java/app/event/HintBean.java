/*
 * No members at all; an instance is meaningful only through its class.
 */
package app.event;

public class HintBean {
}
