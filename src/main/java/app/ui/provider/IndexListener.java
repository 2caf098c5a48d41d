/*
 * Callback that receives the newly selected index together with the total item count.
 */
package app.ui.provider;

public interface IndexListener {
    void onIndexChanged(int selectedIndex, int itemCount);
}
