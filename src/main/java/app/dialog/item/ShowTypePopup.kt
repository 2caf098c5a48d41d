/*
 * Builds a popup with three display rows (ONLY_CN, ONLY_EN, BOTH_EN_AND_CN) and highlights the row
 * that matches showType. createPopupView must run first, because popupWindow stays null until then
 * and both show methods do nothing without it. showAboveSwitch centers the popup above
 * imgShowSwitch, and showAsDropDown places it below. A row click dismisses the popup, swaps the
 * icon on imgShowSwitch and then runs the matching callback field that the caller has set.
 */
package app.dialog.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.torlalin.enviornment.utils.ScreenUtils2

class ShowTypePopup(
    private val context: Context,
    private val imgShowSwitch: ImageView,
    private val showType: WordShowType
) {

    /**
     * Maps the two flags to a type. Both true gives BOTH_EN_AND_CN, only showCn gives ONLY_CN and
     * only showEn gives ONLY_EN. With both false it also falls back to ONLY_EN, so that row is
     * highlighted.
     */
    constructor(
        context: Context,
        imgShowSwitch: ImageView,
        showCn: Boolean,
        showEn: Boolean
    ) : this(
        context,
        imgShowSwitch,
        when {
            showCn && showEn -> WordShowType.BOTH_EN_AND_CN
            showCn -> WordShowType.ONLY_CN
            showEn -> WordShowType.ONLY_EN
            else -> WordShowType.ONLY_EN
        }
    )
    /**
     * Stays null until createPopupView runs, and every later use goes through a safe call, so an
     * early dismiss or show is a silent no-op.
     */
    private var popupWindow: PopupWindow? = null
    @JvmField var onCnSelected: (() -> Unit)? = null
    @JvmField var onEngSelected: (() -> Unit)? = null
    @JvmField var onBothSelected: (() -> Unit)? = null


    fun createPopupView() {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.learn_summary_popup, null, false)
        // WRAP_CONTENT leaves the size to the inflated layout, which is why showAboveSwitch
        // measures the content before it positions the popup.
        popupWindow = PopupWindow(inflate,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow?.let {
            it.isOutsideTouchable = true
            // INPUT_METHOD_NOT_NEEDED tells the window that the popup takes no soft-keyboard
            // input.
            it.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            it.isFocusable = true
        }

        val llShowCnLayout: View = inflate.findViewById(R.id.ll_show_cn_layout)
        val llShowEngLayout: View = inflate.findViewById(R.id.ll_show_eng_layout)
        val llBothLayout: View = inflate.findViewById(R.id.ll_both_layout)

        val ivShowEng: ImageView = inflate.findViewById(R.id.iv_show_eng)
        val ivShowCn: ImageView = inflate.findViewById(R.id.iv_show_cn)
        val ivBoth: ImageView = inflate.findViewById(R.id.iv_both)

        // Every row starts with its inactive icon, and the when below swaps in the active icon for
        // at most one row.
        ivShowEng.setImageResource(R.drawable.img_show_en)
        ivShowCn.setImageResource(R.drawable.img_show_cn)
        ivBoth.setImageResource(R.drawable.img_show_both)

        val tvShowEng: TextView = inflate.findViewById(R.id.tv_show_eng)
        val tvShowCn: TextView = inflate.findViewById(R.id.tv_show_cn)
        val tvBoth: TextView = inflate.findViewById(R.id.tv_both)

        //高亮
        tvShowEng.setTextColor(context.resources.getColor(R.color.color_text_title_main))
        tvShowCn.setTextColor(context.resources.getColor(R.color.color_text_title_main))
        tvBoth.setTextColor(context.resources.getColor(R.color.color_text_title_main))
        // All three labels were first set to the default color, so only the row matching showType
        // gets the accent color; any other enum value leaves no row highlighted.
        when (showType) {
            WordShowType.ONLY_CN -> {
                ivShowCn.setImageResource(R.drawable.img_show_cn_active)
                tvShowCn.setTextColor(Color.parseColor("#6060E8"))
            }
            WordShowType.ONLY_EN -> {
                ivShowEng.setImageResource(R.drawable.img_show_en_active)
                tvShowEng.setTextColor(Color.parseColor("#6060E8"))
            }
            WordShowType.BOTH_EN_AND_CN -> {
                ivBoth.setImageResource(R.drawable.img_show_both_active)
                tvBoth.setTextColor(Color.parseColor("#6060E8"))
            }
            else -> {
            }
        }
        llShowCnLayout.setOnClickListener {
            onCnClick()
        }
        llShowEngLayout.setOnClickListener {
            onEngClick()
        }
        llBothLayout.setOnClickListener {
            onBothClick()
        }

    }


    /**
     * The popup is dismissed and the switch icon is updated before the callback runs, so the
     * callback already sees the popup closed and the new icon.
     */
    private fun onCnClick() {
        popupWindow?.dismiss()
        imgShowSwitch.setImageResource(R.drawable.img_cn_dark)
        onCnSelected?.invoke()
    }


    private fun onEngClick() {
        popupWindow?.dismiss()
        imgShowSwitch.setImageResource(R.drawable.img_eng_dark)

        onEngSelected?.invoke()
    }

    private fun onBothClick() {
        popupWindow?.dismiss()
        imgShowSwitch.setImageResource(R.drawable.img_both_dark)
        onBothSelected?.invoke()
    }

    fun showAboveSwitch() {
        popupWindow?.let {
            //当弹出窗口的宽高是0的时候代表还没有初始化完成，那么就获取失败
            //需要先通过measure()传递一个测量模式给外部，让PopupWindow获取自己的宽高值

            //加上这一行代码，我们的popupwindow的宽和高就不再是0 0了
            it.contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val PopupWidth = it.contentView?.measuredWidth ?: 0
            val PopupHeight = it.contentView?.measuredHeight ?: 0

            //宽或高为0时不显示
            if (PopupWidth == 0 || PopupHeight == 0) return
            val location = IntArray(2)
            //获取view在整个屏幕内的绝对坐标。
            //获取的x, y值是目标控件的最左上角顶点的坐标
            imgShowSwitch.getLocationOnScreen(location)
            // Example: the switch at x=300, y=1000 and width 60, with a popup of 200x150, gives
            // popupX = 300 + (60-200)/2 = 230 and popupY = 1000-150 = 850; integer division drops
            // odd remainders.
            val viewX = location[0]
            val viewY = location[1]
            //获取imgShowSwitch自身宽
            val inFloatingLayoutWidth: Int = imgShowSwitch.width

            //绝对的坐标
            val popupX: Int =
                viewX + ((inFloatingLayoutWidth - PopupWidth) / 2)
            //让popupWindow布局刚好在imgShowSwitch(绑定了popupWindow的目标view)的正上方。
            val popupY: Int =
                viewY - PopupHeight

            //在imgShowSwitch的正上方显示
            it.showAtLocation(imgShowSwitch, Gravity.NO_GRAVITY, popupX, popupY )


        }
    }

    /**
     * The popup is anchored below imgShowSwitch with zero offsets; this does nothing if
     * createPopupView has not run.
     */
    fun showAsDropDown() {
        popupWindow?.showAsDropDown(imgShowSwitch, ScreenUtils2.dp2px(0), 0)
    }


}
