package eval.model

import java.io.Serializable

/**
 * An open scoring request: the reference text, the key points that score it and the weight the
 * key points carry in the total.
 */
data class ScoreRequest(
    val refText: String,
    val keyPoints: List<KeyPoint>,
    val keyPointWeight: Double
) : Serializable

/**
 * One scoring rule ("word|synonym|..."), with its weight.
 */
data class KeyPoint(val text: String, val weight: Double) : Serializable
