/*
 * Four setters that move an implementing object between status values.
 */
package app.state;

public interface StatusControl {
    void setPending();

    void setActive();

    void setReady();

    void setDone();
}
