package com.zenritec.recite.net;

/**
 * RxBus event: the reader's book list changed (a book was added, or reading progress was saved);
 * the book list reloads.
 */
public class BookAddedEvent {
}
