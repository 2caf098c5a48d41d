/*
 * Contract for a word list view: report and query the selected position, count items, and show
 * menu entries.
 */
package app.learn.callback;

import com.zenritec.recite.ui.learn.bean.MenuInfo;

import java.util.List;

public interface WordListCallback {

    void onPositionSelected(int position);

    int getItemCount();

    int getSelectedPosition();

    void showWords(List<MenuInfo> menus);

}
