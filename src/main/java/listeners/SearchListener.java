/*
 * Callback that receives search text both while it is typed and when it is submitted.
 */
package listeners;

public interface SearchListener {
    void onTextSubmit(String text);

    void onTextChange(String text);
}
