package dimen

import android.content.Context
import com.torlalin.enviornment.utils.ScreenUtils2

/** dp 转 px（按当前 context 的屏幕密度） */
fun Context.dpToPx(dp: Int): Float = ScreenUtils2.dpToPxFloat(this, dp)
