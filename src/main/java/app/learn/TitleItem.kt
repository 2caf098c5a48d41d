package app.learn

class TitleItem : PositionManager() {
    var title: String? = null
    /**
     * View type 1 marks title rows, and ExerciseItem rows use 2.
     */
    override var itemViewType: Int = 1
    override val isHeader: Boolean
        get() = false

}
