/*
 * Extends LiveData with counters, combinators, a non-null observer and builders that set an
 * initial value. Each combine wraps its sources in a MediatorLiveData that recomputes whenever any
 * source changes. It posts a result only once every source holds a non-null value.
 */
package com.zenritec.recite.course.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Int>.adder() {
	// Uses postValue, so it can be called off the main thread; a null counter counts as 0, so the
	// first call gives 1.
	postValue((value ?: 0) + 1)
}

fun MutableLiveData<Int>.adderMain(amount : Int = 1) {
	val currenValue = value
	// Assigning value directly must happen on the main thread; a null value starts the count at
	// amount.
	value = if (currenValue != null) currenValue + amount else amount
}

fun <A, B, Result> LiveData<A>.combine(
	other : LiveData<B>,
	combiner : (A, B) -> Result
) : LiveData<Result> =
		MediatorLiveData<Result>().apply {
			// Each source reads the other source's current value, so nothing is emitted until both
			// have produced a non-null value.
			addSource(this@combine) { a ->
				other.value?.let { b ->
					postValue(combiner(a,b))
				}
			}
			
			addSource(other) { b ->
				this@combine.value?.let { a ->
					postValue(combiner(a,b))
				}
			}
		}

fun <A, B, C, Result> LiveData<A>.combine(
		other1 : LiveData<B>,
		other2 : LiveData<C>,
		combiner : (A, B, C) -> Result
) : LiveData<Result> =
		MediatorLiveData<Result>().apply {
			addSource(this@combine) { a ->
				val b = other1.value
				val c = other2.value
				// A missing value skips this update; the combiner runs again when that source
				// emits.
				if (b == null || c == null) return@addSource
				postValue(combiner(a,b,c))
			}
			
			addSource(other1) { b ->
				val a = this@combine.value
				val c = other2.value
				if (a == null || c == null) return@addSource
				postValue(combiner(a,b,c))
			}
			
			addSource(other2) { c ->
				val a = this@combine.value
				val b = other1.value
				if (a == null || b == null) return@addSource
				postValue(combiner(a,b,c))
			}
		}

fun <T> mutableLiveDataOf(value : T) : MutableLiveData<T> = MutableLiveData<T>().of(value)

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
	// Null emissions are dropped, so block only ever receives non-null values.
	observe(lifecycleOwner) { value ->
		value?.let { elem -> block(elem) }
	}
}

fun <T> MutableLiveData<T>.of(value : T) : MutableLiveData<T> {
	// Sets the value synchronously, so this must run on the main thread; returning the receiver
	// allows chaining.
	this.value = value
	return this
}
