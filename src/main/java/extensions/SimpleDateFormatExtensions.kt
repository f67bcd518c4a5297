package extensions

import java.text.SimpleDateFormat

/**
 * Formats the given milliseconds, or returns null when formatting fails.
 */
fun SimpleDateFormat.formatOrNull(time: Long): String? =
    try {
        // The Long is boxed to a Number, which DateFormat formats as epoch milliseconds.
        format(time)
    } catch (e: Exception) {
        null
    }
