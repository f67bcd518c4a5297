package app.callback

import app.rx.functions.Consumer

/**
 * Hands each item, a Long, to [function].
 */
class ResultConsumer(
	val function: (Long) -> Unit,
) : Consumer {
	override fun accept(t: Any?) {
		// Any item that is not a Long fails here with ClassCastException.
		function(t as Long)
	}
}
