package sc

/**
 * Told each step of a gauge's fill animation, with the percent (0..100) reached so far.
 */
interface AnimListener {
    fun onPercentChanged(percent: Int)
}
