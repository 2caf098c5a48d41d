/*
 * Holds the book, plan and unit identifiers; unitId defaults to 0.
 */
package app.learn

class BookPlanUnit {
    var bookId: String? = null
    var planId: String? = null
    var unitId = 0
}
