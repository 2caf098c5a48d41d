/*
 * Holds only a nullable word string, which stays null until assigned.
 */
package app.word.model

class WordQuery {
    var word: String? = null
}
