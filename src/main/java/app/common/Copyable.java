package app.common;

/**
 * Marks a row of the example sentence list (sentences, meanings, the footer row).
 */
public interface Copyable {
}
