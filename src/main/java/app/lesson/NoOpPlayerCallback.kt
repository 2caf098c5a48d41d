/*
 * An open PlayerCallback keeps every empty default, so subclasses override only the events they
 * need.
 */
package app.lesson

open class NoOpPlayerCallback : PlayerCallback
