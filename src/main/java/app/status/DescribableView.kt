package app.status

/**
 * A status page (empty / error) whose description text, top bar and action button can be set.
 */
interface DescribableView {

    fun setDesc(desc: CharSequence)

    fun showTopBar(show: Boolean)

    /**
     * Views without an action button ignore this.
     */
    fun showButton(show: Boolean, text: String?, onClick: (() -> Unit)?) {
    }
}
