/*
 * Checks that LabeledDate equality compares the label and the calendar day, ignoring the time of
 * day, and that its hashCode throws. Also checks that union keeps this set's order and appends
 * each unseen element once, in order.
 */
package app.util

import app.util.collection.union
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UtilsTest {
	@Test
	fun labeledDateComparesLabelAndDayAndHasNoHash() {
		val morning = Date(2024 - 1900, 4, 6, 8, 0)
		val day = LabeledDate("a", morning)
		assertEquals(day, LabeledDate("a", Date(2024 - 1900, 4, 6, 23, 59)))
		assertNotEquals(day, LabeledDate("b", morning))
		assertNotEquals(day, LabeledDate("a", Date(2024 - 1900, 4, 7, 8, 0)))
		assertThrows(IllegalStateException::class.java) { day.hashCode() }
	}

	@Test
	fun unionKeepsThisSetFirstAndAddsOthersOnce() {
		assertEquals(listOf(3, 1, 2, 4), linkedSetOf(3, 1, 2).union(listOf(2, 4, 1, 4)).toList())
	}
}
