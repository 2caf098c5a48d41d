/*
 * Provides list and iterable helpers for filtering, finding indices, sampling distinct elements
 * and splitting or truncating lists. Each function walks the receiver once, in order. The two
 * index finders keep their own counter and throw if it wraps past Int.MAX_VALUE. No function
 * shares state with another, so they can be called in any order.
 */
@file:JvmName("IterableKt")

package com.zenritec.recite.course.extensions

/**
 * Returns null instead of an empty list when nothing matches, so callers can handle the no-match
 * case with ?:.
 */
inline fun <T> Iterable<T>.filterOrNull(predicate: (T) -> Boolean) : List<T>? {
	val result = ArrayList<T>()
	for (element in this) {
		if (predicate(element)) {
			result.add(element)
		}
	}
	return if (result.isNullOrEmpty()) null else result
}

inline fun <T> Iterable<T>.findForIndexOrDefault(default : Int = 0, predicate: (T) -> Boolean) : Int {
	var index = 0
	for (item in this) {
		// The post-increment compares the old count, so a counter that wraps to a negative value
		// throws before a wrong index is returned.
		if (index++ < 0) {
			throw ArithmeticException("Index overflow has happened.")
		}
		
		if (predicate(item)) {
			// The counter has already moved past the matching element, so subtracting one gives
			// its zero-based position.
			return index - 1
		}
	}
	return default
}

inline fun <T> Iterable<T>.findForIndexOrNull(predicate: (T) -> Boolean) : Int? {
	var index = 0
	for (item in this) {
		if (index++ < 0) {
			throw ArithmeticException("Index overflow has happened.")
		}
		
		if (predicate(item)) {
			return index - 1
		}
	}
	return null
}

/**
 * Returns the highest position in parentList whose element also appears in subList, or -1 when
 * none does; for parent [a,b,a,c] and sub [a], the result is 2.
 */
inline fun <T> findMaxIndexSequence(parentList: List<T>, subList: List<T>) : Int {
	val uniqueStrings = subList.toSet()
	
	val indexToString = parentList.asSequence()
			.mapIndexed { index, s ->
				if (uniqueStrings.contains(s)) index else -1
			}
			.filter { it != -1 }
	
	val lastIndex = indexToString
			.maxOrNull()
	
	return lastIndex ?: -1
}

fun <T, K> List<T>.selectDistinct(limit: Int = 50, distinctBySelector: (T) -> K): List<T> {
	// Lists longer than limit are shuffled and cut to limit before deduplication, so the result is
	// a random sample of at most limit elements.
	val subList = when(size > limit) {
		true -> shuffled().take(limit)
		false -> this
	}
	
	val seen = HashSet<K>()
	val result = ArrayList<T>()
	for (elem in subList) {
		// HashSet.add returns false for a key it already holds, so only the first element for each
		// key is kept.
		if (seen.add(distinctBySelector(elem))) {
			result.add(elem)
		}
	}
	return result
}
	
fun <T> List<T>.splitList(n: Int, isValid: (T) -> Boolean) : Triple<List<T>, List<T>, Boolean> {
	val original = asSequence()
	val valid = ArrayList<T>(n.coerceAtMost(size))
	val invalid = arrayListOf<T>()
	
	for(item in original) {
		// After n valid items are found, the remaining items are skipped. For n=2 and validity
		// [yes,no,yes,yes], the last item goes into neither list and the third value is true.
		if (valid.size < n) {
			if (isValid(item)) {
				valid.add(item)
			} else {
				invalid.add(item)
			}
		}
	}
	
	// true when some items were never examined
	val completed = valid.size + invalid.size < size
	
	return Triple(valid, invalid, completed)
}

fun <T> List<T>.takeOrAll(n: Int): Pair<List<T>, Boolean> {
	val taken = asSequence().take(n).toList()
	// True when n is greater than or equal to size, which includes an empty list.
	val takenAll = taken.size == size
	return Pair(taken, takenAll)
}
