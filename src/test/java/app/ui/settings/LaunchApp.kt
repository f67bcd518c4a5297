package app.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: launches the launcher activity under Robolectric and prints the
 * texts its screen shows. Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
	/**
	 * Hidden views and their whole subtrees are skipped, and empty texts are dropped.
	 */
	private fun texts(view: View): List<String> = when {
		view.visibility != View.VISIBLE -> emptyList()
		view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
		view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
		else -> emptyList()
	}

	@Test
	fun launch() {
		val activity = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
		val shown = texts(activity.window.decorView)
		println("== ${activity.javaClass.simpleName} shows:")
		shown.forEach { println("  $it") }
		// More than one text shows the screen actually rendered.
		assertTrue(shown.size > 1)
	}
}
