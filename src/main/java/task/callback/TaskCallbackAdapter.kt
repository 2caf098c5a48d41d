/*
 * Implements every TaskCallback method with an empty body, so a subclass overrides only the events
 * it needs.
 */
package task.callback

import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.BaseFragment

open class TaskCallbackAdapter : TaskCallback {
    /**
     * These are nullable host references that a subclass can set and read; both default to null.
     */
    var activity: BaseActivity? = null
    var fragment: BaseFragment? = null
    override fun onTaskStart() {

    }

    override fun onCancel() {

    }

    override fun onError(id: Int, message: String?, throwable: Throwable?) {

    }

    override fun onTip(id: Int, message: CharSequence?) {

    }

    override fun onSuccess() {

    }
}
