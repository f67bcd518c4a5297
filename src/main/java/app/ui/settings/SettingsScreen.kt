/*
 * Shows the settings layout and wires the clear-history button. A click builds a pipeline in which
 * ObservableCreate runs the database clear as its work. ObservableCompose adds a SubscribeConsumer
 * that disables the button when the work is subscribed. The pipeline is subscribed with
 * DeferredAction(this, 5) and an error consumer.
 */
package app.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.rx.functions.Consumer
import app.rx.source.ObservableCompose
import app.rx.source.ObservableCreate
import app.subscription.SubscribeConsumer
import app.ui.listener.DeferredAction
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.common.view.SettingsButton
import com.melnerix.icontrolcenterios18.feature.tabs.history.HistoryDatabase
import java.util.concurrent.Callable

/**
 * The launcher: its one setting, Clear history ([Binding.buttonClearHistory]), empties the scan
 * history and is disabled while that runs.
 */
class SettingsScreen : AppCompatActivity() {
    /**
     * Set in onCreate; the click pipeline reads it with !!, so it relies on onCreate having run.
     */
    var binding: Binding? = null

    /** The views of activity_settings. */
    class Binding(val root: View) {
        val buttonClearHistory: SettingsButton = root.findViewById(R.id.button_clear_history)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent leaves the root unattached until setContentView adds it.
        val binding = Binding(layoutInflater.inflate(R.layout.activity_settings, null))
        this.binding = binding
        setContentView(binding.root)
        binding.buttonClearHistory.setOnClickListener { clearHistory() }
    }

    private fun clearHistory() {
        ObservableCompose(
            ObservableCreate(Callable { HistoryDatabase(this).clear() }, 1),
            SubscribeConsumer { binding!!.buttonClearHistory.isEnabled = false },
        ).subscribe(DeferredAction(this, 5), Consumer {
            // The button is re-enabled before the toast, so the user can try again after a
            // failure; the error reaches the toast through its toString.
            binding!!.buttonClearHistory.isEnabled = true
            Toast.makeText(this, getString(R.string.error_failed, it.toString()), Toast.LENGTH_LONG).show()
        })
    }
}
