package model;

/**
 * A result handed to a result consumer (NoOpResultConsumer accepts and drops it). No caller reads
 * any field of it.
 */
public class ResultData {
}
