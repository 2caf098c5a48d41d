/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package com.zenritec.recite.cache;

public class CacheException extends RuntimeException {
}
