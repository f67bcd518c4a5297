/*
 * Set.union returns a new LinkedHashSet with the receiver's elements and then those of elements;
 * duplicates keep their first position.
 */
package app.util.collection

import app.util.iterables.Iterables
import app.util.maps.Maps

public fun <T> Set<T>.union(elements: Iterable<T>): LinkedHashSet<T> {
	// A plain Iterable has no size, so twice the receiver's size is used as the estimate.
	val set = LinkedHashSet<T>(Maps.mapCapacity(when {
		elements is Collection<*> -> this.size + elements.size
		else -> this.size * 2
	}))
	set.addAll(this)
	Iterables.toCollection(elements, set)
	return set
}
