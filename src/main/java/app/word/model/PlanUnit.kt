/*
 * Mutable pair of a nullable plan id and a unit id that defaults to 0.
 */
package app.word.model

class PlanUnit {
    var planId: String? = null
    var unitId = 0
}
