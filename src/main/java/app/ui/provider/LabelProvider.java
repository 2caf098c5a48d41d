package app.ui.provider;

/**
 * Label text for an item position; ItemViewProvider extends this contract.
 */
public interface LabelProvider {
    /**
     * @param position requested
     * @return Label based on the position
     */
    String getLabel(int position);
}
