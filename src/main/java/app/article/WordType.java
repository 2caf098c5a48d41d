package app.article;

/**
 * One highlight filter choice (a word type): the id sent with the filter and the label shown,
 * held as WordLevel holds them.
 */
public class WordType extends WordLevel {
}
