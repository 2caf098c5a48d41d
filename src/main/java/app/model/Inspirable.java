package app.model;

/**
 * A row of the inspiration (mnemonic) lists: an inspiration, a word count header, a placeholder or
 * the default entry. The adapter tells them apart by their class.
 */
public interface Inspirable {
}
