/*
 * Holds a book id and an item id, both null until set.
 */
package app.learn

class BookItem {
    var bookId: String? = null
    var itemId: String? = null
}
