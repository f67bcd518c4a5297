package com.melnerix.icontrolcenterios18.feature.barcode.otp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callback.ResultConsumer
import app.rx.disposable.Disposable
import app.rx.observer.LambdaObserver
import app.ui.listener.ButtonClickListener
import app.ui.listener.DeferredAction
import app.ui.listener.RemainingTimeFunction
import app.ui.listener.ShowTimeFunction
import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordGenerator
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.util.concurrent.TimeUnit

/**
 * Shows the code of the OTP whose otpauth:// URI is the start intent's data. An HOTP is refreshed
 * by hand; a TOTP counts down its period each second and redraws when the period ends.
 */
class OtpActivity : AppCompatActivity() {
    lateinit var binding: ActivityBarcodeOtpBinding
    lateinit var otp: Otp

    // The end of the current TOTP period, in seconds.
    private var periodEnd = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At or past periodEnd it runs DeferredAction(this, 0), then shows the seconds left.
     */
    private val ticks = LambdaObserver(ResultConsumer { now ->
        if (now >= periodEnd) {
            DeferredAction(this, 0).run()
        }
        ShowTimeFunction(this)(RemainingTimeFunction(periodEnd)(now))
    })
    private val tick = object : Runnable {
        override fun run() {
            // Posted first, so a failing tick that disposes the observer also removes the next one.
            handler.postDelayed(this, 1000L)
            // Seconds since the epoch, the same unit as periodEnd.
            ticks.onNext(System.currentTimeMillis() / 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        otp = Otp.parse(intent.data!!)
        binding.refresh.setOnClickListener(ButtonClickListener(this, 1))
        binding.close.setOnClickListener(ButtonClickListener(this, 0))
        showOtp()
        // Only "hotp" is counted by hand; any other type is treated as time-based.
        if (otp.type == "hotp") {
            binding.timer.visibility = View.GONE
        } else {
            binding.refresh.visibility = View.GONE
            // Disposing ticks removes the pending tick from the handler.
            ticks.onSubscribe(Disposable { handler.removeCallbacks(tick) })
            tick.run()
        }
    }

    override fun onDestroy() {
        // Stops the ticking, which would otherwise go on posting to a destroyed activity.
        ticks.dispose()
        super.onDestroy()
    }

    /**
     * An HOTP shows the code for its counter (none counts as 0); a TOTP the code for now.
     */
    fun showOtp() {
        // With no counter an HOTP shows the code for counter 0.
        binding.code.text = if (otp.type == "hotp") {
            HmacOneTimePasswordGenerator(otp.key(), HmacOneTimePasswordConfig(otp.digits, otp.algorithm))
                .generate(otp.counter ?: 0L)
        } else {
            val now = System.currentTimeMillis()
            // Start of the next period, in seconds. Example: now 95 s, period 30 gives (3 + 1) *
            // 30 = 120.
            periodEnd = (now / 1000L / otp.period + 1L) * otp.period
            TimeBasedOneTimePasswordGenerator(otp.key(), TimeBasedOneTimePasswordConfig(otp.period, TimeUnit.SECONDS, otp.digits, otp.algorithm))
                .generate(now)
        }
    }
}
