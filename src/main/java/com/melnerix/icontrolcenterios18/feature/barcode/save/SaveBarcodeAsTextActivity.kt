/*
 * Shows a barcode's text and writes it to a new file on each save click. The write runs as the
 * work of an ObservableCreate. DeferredAction(this, 2) and a consumer that shows the error in a
 * toast are passed to its subscribe.
 */
package com.melnerix.icontrolcenterios18.feature.barcode.save

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.rx.functions.Consumer
import app.rx.source.ObservableCreate
import app.ui.listener.DeferredAction
import com.melnerix.icontrolcenterios18.R
import java.io.File
import java.util.concurrent.Callable

/**
 * Shows the barcode text of extra "text"; the save button writes it to a text file in the external
 * files folder.
 */
class SaveBarcodeAsTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_barcode)
        // A missing extra makes !! throw here, before any view shows the text.
        val text = intent.getStringExtra("text")!!
        findViewById<TextView>(R.id.text_view_text).text = text
        findViewById<Button>(R.id.button_save).setOnClickListener {
            ObservableCreate(Callable {
                // writeText replaces any file of that name with the text in UTF-8; the millisecond
                // timestamp gives clicks in different milliseconds different names.
                File(getExternalFilesDir(null), "barcode_${System.currentTimeMillis()}.txt").writeText(text)
            }, 1).subscribe(DeferredAction(this, 2), Consumer {
                Toast.makeText(this, getString(R.string.error_failed, it.toString()), Toast.LENGTH_LONG).show()
            })
        }
    }
}
