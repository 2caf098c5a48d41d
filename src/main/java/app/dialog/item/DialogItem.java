/*
 * Describes one dialog row: its label, text color resource, whether a click closes the dialog, and
 * its divider style. create sets all four fields. Both shortcut factories set dismissIfClicked to
 * true and differ only in the divider they use.
 */
package app.dialog.item;

import androidx.annotation.ColorRes;

import java.io.Serializable;

public class DialogItem implements Serializable {

	public static DialogItem create(String name, @ColorRes int textColorRes,
									boolean dismissIfClicked,
									int dividerStatus) {
		DialogItem dialogItem = new DialogItem();
		dialogItem.name = name;
		dialogItem.textColorRes = textColorRes;
		dialogItem.dismissIfClicked = dismissIfClicked;
		dialogItem.dividerStatus = dividerStatus;
		return dialogItem;
	}
	public static DialogItem createDismissible(String name, @ColorRes int textColorRes) {
		// The divider falls back to DIVIDER_NONE here.
		return create(name, textColorRes, true,DIVIDER_NONE);
	}

	public static DialogItem createWithDivider(String name, @ColorRes int textColorRes,int dividerStatus) {
		return create(name, textColorRes, true,dividerStatus);
	}
	/** 取值是 {@link #DIVIDER_SHORT} {@link #DIVIDER_INSET} {@link #DIVIDER_FULL} {@link #DIVIDER_NONE} */
	public int dividerStatus;
	// 条目名称
	public String name;
	// 条目的文字颜色.
	public int textColorRes;
	// 点击后dialog是否默认消失. 默认不消失
	public boolean dismissIfClicked = false;

	/**
	 * Divider codes run from 0 to 3; an item built without create keeps dividerStatus 0, which
	 * means no divider.
	 */
	public static final int DIVIDER_NONE = 0;
	public static final int DIVIDER_SHORT = 1;
	public static final int DIVIDER_INSET = 2;
	public static final int DIVIDER_FULL = 3;
}
