/*
 * The static bindItem accepts a TopOrderLayout listener and performs no action.
 */
package app.dialog.item;

import com.zenritec.recite.widget.dialog.TopOrderLayout;

public final class DialogItemBinder {
  public static void bindItem(TopOrderLayout.OrderListener listener){}
}
