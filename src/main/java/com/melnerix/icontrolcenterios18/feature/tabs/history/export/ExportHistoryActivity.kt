package com.melnerix.icontrolcenterios18.feature.tabs.history.export

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.rx.functions.Consumer
import app.rx.source.ObservableCreate
import app.ui.listener.DeferredAction
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.tabs.history.HistoryDatabase
import java.io.File
import java.util.concurrent.Callable

/**
 * The export button writes the scan history as CSV (text, format, date) into the external files
 * folder.
 */
class ExportHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_history)
        findViewById<Button>(R.id.button_save).setOnClickListener {
            ObservableCreate(Callable { export() }, 1).subscribe(DeferredAction(this, 3), Consumer {
                Toast.makeText(this, getString(R.string.error_failed, it.toString()), Toast.LENGTH_LONG).show()
            })
        }
    }

    /**
     * Runs inside the ObservableCreate callable; any failure ends in the toast.
     */
    private fun export() {
        // Header row first, then the history in insertion order; every row ends in CRLF.
        val lines = listOf(listOf("text", "format", "date")) + HistoryDatabase(this).rows()
        // Every field is quoted, with its quotes doubled, so commas and line breaks stay inside it.
        val csv = lines.joinToString("") { row -> row.joinToString(",") { "\"${it.replace("\"", "\"\"")}\"" } + "\r\n" }
        // The millisecond timestamp in the name keeps older exports.
        File(getExternalFilesDir(null), "history_${System.currentTimeMillis()}.csv").writeText(csv)
    }
}
