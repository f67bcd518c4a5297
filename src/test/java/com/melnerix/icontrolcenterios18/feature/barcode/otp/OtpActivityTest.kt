/*
 * Launches OtpActivity from otpauth URIs that share one secret and checks the code and countdown
 * it shows. launch appends an optional counter or digits query and sets up the activity, and shown
 * joins the code and timer text. The HOTP tests click refresh to step the counter. The TOTP test
 * advances the main looper's clock, then destroys the activity to show the countdown stops
 * redrawing.
 */
package com.melnerix.icontrolcenterios18.feature.barcode.otp

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import app.ui.listener.ShowTimeFunction
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Instrumented so that System.currentTimeMillis follows Robolectric's clock, which starts near 0.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.melnerix.icontrolcenterios18.feature.barcode.otp"])
class OtpActivityTest {
    private fun launch(type: String, query: String = "") = Robolectric.buildActivity(
        OtpActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("otpauth://$type/a?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ$query")),
    ).setup()

    private fun shown(a: OtpActivity) = "${a.binding.code.text} ${a.binding.timer.text}"

    // RFC 4226's values for counters 0 to 2: 755224, 287082, 359152.
    @Test
    fun hotpShowsCounterCodeRefreshesAndCloses() {
        val a = launch("hotp", "&counter=1").get()
        // counter=1 gives the second value, and each refresh click moves to the next counter.
        assertEquals("287082", a.binding.code.text.toString())
        a.binding.refresh.performClick()
        assertEquals("359152", a.binding.code.text.toString())
        a.binding.close.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun missingCounterCountsAsZeroAndTimerPads() {
        val a = launch("hotp").get()
        assertEquals("755224", a.binding.code.text.toString())
        a.binding.refresh.performClick()
        assertEquals("287082", a.binding.code.text.toString())
        // 125 s shows as 02:05. Minutes are not capped at two digits, so 6015 s shows as 100:15.
        ShowTimeFunction(a)(125)
        assertEquals("02:05", a.binding.timer.text.toString())
        ShowTimeFunction(a)(6015)
        assertEquals("100:15", a.binding.timer.text.toString())
    }

    // RFC 6238's 8-digit SHA1 values: 84755224 in seconds 0 to 29, 94287082 in 30 to 59.
    @Test
    fun totpCountsDownRedrawsAndStopsWhenDestroyed() {
        val controller = launch("totp", "&digits=8")
        val a = controller.get()
        val looper = shadowOf(getMainLooper())
        // The clock starts near 0, inside the first 30 s step, so 30 seconds remain. After 13 s,
        // 17 remain, and at 30 s the next step's code appears with a fresh 00:30.
        assertEquals("84755224 00:30", shown(a))
        looper.idleFor(Duration.ofSeconds(13))
        assertEquals("84755224 00:17", shown(a))
        looper.idleFor(Duration.ofSeconds(17))
        assertEquals("94287082 00:30", shown(a))
        // After destroy, five more seconds change nothing, so the repeating update has stopped.
        controller.destroy()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("94287082 00:30", shown(a))
    }
}
