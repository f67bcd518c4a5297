/*
 * Runs one of many unrelated jobs chosen by the integer kind. The type and meaning of target and
 * payload depend on that kind, and run recovers them with casts. The constructors only store the
 * three fields, and two of them fix kind to 0 or to 17. The jobs include applying camera settings,
 * finishing a binder connection or timing out a request, producing an app set ID, and running
 * script in a web view. Others initialize the measurement and upload components, apply consent,
 * register trigger URIs, answer a socket challenge and drain a queue of runnables. Only the
 * queue-draining branch rewrites payload, and only kind 19 changes toString.
 */
package app.task

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.gms.internal.ads.mc
import com.google.android.gms.internal.ads.sz0
import com.google.android.gms.internal.measurement.a8
import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.n5_2
import com.google.android.gms.internal.measurement.oa
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.TaskCompletionSource
import f6.a0_2
import f6.z_2
import g1.a2_2
import g1.a4_2
import g1.b2_2
import g1.c1_2
import g1.c2_2
import g1.c3_2
import g1.e1_2
import g1.e2_2
import g1.e3_2
import g1.f2_2
import g1.h4_2
import g1.i3_2
import g1.j0_2
import g1.k2_2
import g1.k4_2
import g1.l0_2
import g1.n1_2
import g1.o1_2
import g1.r3_2
import g1.s1_2
import g1.s3_2
import g1.t2_2
import g1.u0_2
import g1.v2_2
import g1.x2_2
import g1.y2
import g1.y_2
import g1.z1_2
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectOutputStream
import java.net.Socket
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import c1.d0_2
import debugger.DebuggerServer
import c1.l_2
import c1.q_2
import m0.m_2
import m0.o_2
import appset.AppSetIdStore

// 按 kind 分派的 Runnable：target 与 payload 的实际类型由 kind 决定
class TaggedRunnable : Runnable {
    /**
     * Picks the branch in run. Kinds 0 to 26 have their own branches, and any other value falls
     * through to the queue-draining loop. Only kind 19 also changes toString.
     */
    var kind: Int
    /**
     * Each branch casts this value to its own expected type, so a kind paired with the wrong
     * object fails with ClassCastException when run is called.
     */
    var target: Any?
        private set
    /**
     * Mutable because the queue-draining branch replaces it with each next runnable, so a
     * re-dispatched instance resumes from the task it last fetched.
     */
    var payload: Any?
    constructor(target: h.k_2, payload: h.t_2) : this(0, target, payload)

    /**
     * Builds a kind 17 job and swaps the arguments: the task to queue becomes target and the
     * uploader becomes payload, which is how branch 17 casts them.
     */
    constructor(uploader: a4_2, task: Runnable) : this(17, task, uploader)

    /**
     * Takes the same three values as the primary constructor in another order, kind last, and
     * forwards them unchanged.
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, target, payload)

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Each branch is self-contained. Several exit early with return, which leaves run entirely,
     * not just the branch.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as h.k_2
                // Camera settings are pushed only while camera.s is set; otherwise the preview size
                // in payload is dropped without being applied.
                if (camera.s) {
                    val preview = payload as h.t_2
                    camera.d.setPreviewSize(preview)
                    camera.d.setAutoFocusEnabled(camera.u)
                    camera.d.setFlashEnabled(camera.v)
                    camera.l()
                }
            }
            // Completes a binder connection on the connection object. The whole check-and-update
            // runs under the connection's monitor, so it cannot interleave with the kind 2 timeout
            // on the same connection.
            1 -> {
                val connection = payload as m_2
                val binder = target as IBinder?
                synchronized(connection) {
                    // A null binder is reported through connection.a with code 0 and the whole
                    // branch returns, so state 2 is never entered without a binder.
                    if (binder == null) {
                        connection.a(0, "Null service connection")
                        return
                    }
                    // If wrapping the binder succeeds, state b is set to 2 before the follow-up
                    // task is handed to connection.h.d as an executor, so that task already sees
                    // state 2. A RemoteException is reported through connection.a with code 0
                    // instead.
                    try {
                        connection.d = c5_2(binder)
                        connection.b = 2
                        (connection.h.d as ScheduledExecutorService).execute(m0.k_2(connection, 0))
                    } catch (e: RemoteException) {
                        connection.a(0, e.message)
                    }
                }
            }

            // Times out one pending request, identified by the token taken from target.
            2 -> {
                val connection = payload as m_2
                val token = (target as o_2).a
                synchronized(connection) {
                    // Only a request still registered under the token in connection.g is failed.
                    // If a response already removed it, the lookup returns null and nothing
                    // happens, so a request is not completed twice.
                    val request = connection.g.get(token) as o_2?
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $token")
                        // The entry is removed before its request is failed, so connection.c()
                        // sees the map without it.
                        connection.g.remove(token)
                        request.a(m0.p_2("Timed out waiting for response", null))
                        connection.c()
                    }
                }
            }

            // Completes taskCompletionSource exactly once on every path: with an exception when a
            // stored ID cannot be confirmed or saved, and otherwise with the ID in app scope.
            3 -> {
                val store = payload as AppSetIdStore
                val taskCompletionSource = target as TaskCompletionSource<AppSetIdInfo>
                // 获取上下文信息
                val context = store.context

                // 读取SharedPreferences中的app_set_id和app_set_id_last_used_time
                var appSetId: String? = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getString("app_set_id", null)
                // -1 is the default when no last-used time has been stored.
                val lastUsedTime = store.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1)
                // Expiry is the last-used time plus 33696000000 ms. For example, a last-used time
                // of 1000 gives 33696001000. With no stored time the expiry stays -1, and a clock
                // reading after the epoch is never at or below -1, so a stored ID without a
                // last-used time is treated as expired.
                val expirationTime = if (lastUsedTime != -1L) 33696000000L + lastUsedTime else -1L

                // 如果有有效的app_set_id并且当前时间没有超过过期时间，我们可以使用它
                if (appSetId != null && System.currentTimeMillis() <= expirationTime) {
                    try {
                        AppSetIdStore.b(context)
                    } catch (exception: y0.e) {
                        // 处理异常情况
                        taskCompletionSource.setException(exception)
                        return
                    }
                } else {
                    // 如果没有有效的app_set_id或已过期，则生成一个新的app_set_id
                    appSetId = UUID.randomUUID().toString()
                    try {
                        // 存储新生成的app_set_id
                        if (!AppSetIdStore.a(context).edit().putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App ${context.packageName}")
                            throw y0.e("Failed to store the app set ID.")
                        }
                        AppSetIdStore.b(context)

                        // 存储app_set_id的创建时间
                        if (!AppSetIdStore.a(context).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App ${context.packageName}")
                            throw y0.e("Failed to store the app set ID creation time.")
                        }
                    } catch (exception: y0.e) {
                        // 如果存储失败，则设置异常并退出
                        taskCompletionSource.setException(exception)
                        return
                    }
                }

                // 设置TaskCompletionSource的结果为AppSetIdInfo对象
                taskCompletionSource.setResult(AppSetIdInfo(appSetId, AppSetIdInfo.SCOPE_APP))
            }

            4 -> {
                val callback = target as l_2
                val result = payload as c1.n_2
                val exception = result.d
                // Fails fast with NullPointerException when the result carries no exception,
                // before callback.a is called.
                Objects.requireNonNull(exception)
                callback.a(n2.c(exception, 11), e2.e(24))
            }

            // Runs the script string in target on the q_2 web view in payload.
            5 -> {
                val script = target as String
                val webView = payload as q_2

                // Support for evaluateJavascript is probed once and cached in d0_2.a, where null
                // means not yet probed. The probe and the read happen under the class lock, so
                // concurrent first calls probe only once.
                val useEvaluate: Boolean = synchronized(d0_2::class.java) {
                    if (d0_2.a == null) {
                        try {
                            // An empty function is used as a harmless probe. An
                            // IllegalStateException from it records false, so later scripts use
                            // loadUrl instead.
                            webView.evaluateJavascript("(function(){})()", null)
                            d0_2.a = true
                        } catch (e: IllegalStateException) {
                            d0_2.a = false
                        }
                    }
                    d0_2.a
                }

                if (useEvaluate) {
                    webView.evaluateJavascript(script, null)
                } else {
                    // Falls back to running the script through a javascript: URL.
                    webView.loadUrl("javascript:$script")
                }
            }


            // Either hands this same runnable to component.zzl().C when e2.e.d() is true, or runs
            // the pending work on task directly.
            6 -> {
                val task = target as g1.n_2
                val component = payload as z1_2

                component.zzd()
                if (e2.e.d()) {
                    component.zzl().C(this)
                } else {
                    // The flag is read and cleared before task.c() is called, so the call runs
                    // only when task.c was non-zero. For example, 5 gives a call and the field
                    // becomes 0, while 0 gives no call.
                    val hasMessages: Boolean = task.c != 0L
                    task.c = 0L
                    if (hasMessages) {
                        task.c()
                    }
                }
            }

            // Initializes the measurement object in a fixed order. It creates and initializes its
            // components, runs the initialize-once guards, logs, applies the default and DMA
            // consent, sets up TCF, persists first open, runs the app-ID setup and starts trigger
            // handling. Each component must be initialized before later steps read it through
            // measurement.
            7 -> {
                val measurement = target as o1_2
                val settings = payload as e2_2

                // o1_2.d, o1_2.c and o1_2.b are called on a component before it is used throughout
                // this branch, and scheduler.t() runs before any component is built.
                val scheduler = measurement.l
                o1_2.d(scheduler)
                scheduler.t()

                // Each new component has its own initialize call run before it is stored on
                // measurement, so later steps read only initialized instances.
                val xComponent = g1.s_2(measurement)
                xComponent.v()
                measurement.x = xComponent

                val appInfo = j0_2(measurement, settings.f)
                appInfo.B()
                measurement.y = appInfo

                val vComponent = l0_2(measurement)
                vComponent.B()
                measurement.v = vComponent

                val serviceClient = y2(measurement)
                serviceClient.B()
                measurement.w = serviceClient

                val utils = measurement.n
                // Each of these three blocks throws on a second initialization. Each successful
                // one increments the shared counter I, which is later compared with G.
                if (utils.d) throw IllegalStateException("Can't initialize twice")
                utils.l0()
                (utils.b as o1_2).I.incrementAndGet()
                utils.d = true

                val preferences = measurement.j
                if (preferences.d) throw IllegalStateException("Can't initialize twice")
                preferences.B()
                (preferences.b as o1_2).I.incrementAndGet()
                preferences.d = true

                val currentAppInfo = measurement.y
                if (currentAppInfo.d) throw IllegalStateException("Can't initialize twice")
                currentAppInfo.G()
                (currentAppInfo.b as o1_2).I.incrementAndGet()
                currentAppInfo.d = true

                val log = measurement.k
                o1_2.d(log)
                // Logs the fixed version number 102001 alongside the message.
                log.o.a(102001L, "App measurement initialized, version")
                o1_2.d(log)
                log.o.d("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")

                val appId: String? = appInfo.D()
                // The debug-mode hints are logged only when measurement.c is empty. Which hint
                // appears depends on whether utils.u0 accepts the app ID.
                if (TextUtils.isEmpty(measurement.c)) {
                    if (utils.u0(appId, measurement.i.f)) {
                        o1_2.d(log)
                        log.o.d("Faster debug mode event logging enabled. To disable, run:\n" + "  adb shell setprop debug.firebase.analytics.app .none.")
                    } else {
                        o1_2.d(log)
                        log.o.d("To enable faster debug mode event logging run:\n" + "  adb shell setprop debug.firebase.analytics.app " + appId)
                    }
                }

                o1_2.d(log)
                log.p.d("Debug-level message logging enabled")
                val componentCount = measurement.G
                val initializedCount = measurement.I
                // A mismatch only logs a warning and does not stop initialization. For example, G
                // = 5 with only 4 increments logs "Not all components initialized" with both
                // counts.
                if (componentCount != initializedCount.get()) {
                    o1_2.d(log)
                    log.i.b(measurement.G, "Not all components initialized", initializedCount.get())
                }
                // z is set after all component initialization and the count check, before the
                // consent and setup steps.
                measurement.z = true

                val params: h1_2? = settings.g

                o1_2.d(scheduler)
                scheduler.t()
                oa.a()
                val config = measurement.i
                // Registration of the trigger receiver needs both the y_2.H0 flag and utils.K0().
                // The receiver is registered with RECEIVER_EXPORTED so broadcasts from other apps
                // can reach it.
                if (config.H(null, y_2.H0)) {
                    o1_2.c(utils)
                    if (utils.K0()) {
                        utils.t()

                        //创建一个新的IntentFilter对象，并添加一个动作字符串到这个filter中
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
                        //registerReceiver 方法来注册广播接收器
                        utils.zza().registerReceiver(mc(utils.b as o1_2, 4, 0), intentFilter, Context.RECEIVER_EXPORTED)
                        utils.zzj().p.d("Registered app receiver")
                    }
                }

                o1_2.c(preferences)
                val storedConsent = preferences.H()
                a8.a()
                val useConsentStates = config.H(null, y_2.X0)
                val uninitialized = a2_2.UNINITIALIZED
                val firstOpenTime = measurement.J
                val frontend = measurement.r
                val storedSource = storedConsent.b

                // 清单中声明的默认存储同意状态
                val manifestConsent: c2_2? = if (useConsentStates) {
                    val adStorage = config.D("google_analytics_default_allow_ad_storage", false)
                    val analyticsStorage = config.D("google_analytics_default_allow_analytics_storage", false)
                    // A manifest default counts only if at least one of the two values is set and
                    // preferences.z(-10) accepts source -10. Otherwise manifestConsent is null.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && preferences.z(-10)) {
                        val map = EnumMap<b2_2, a2_2>(b2_2::class.java)
                        map[b2_2.AD_STORAGE] = adStorage
                        map[b2_2.ANALYTICS_STORAGE] = analyticsStorage
                        c2_2(map, -10)
                    } else {
                        null
                    }
                } else {
                    val adStorage: Boolean? = config.F("google_analytics_default_allow_ad_storage")
                    val analyticsStorage: Boolean? = config.F("google_analytics_default_allow_analytics_storage")
                    if ((adStorage != null || analyticsStorage != null) && preferences.z(-10)) {
                        c2_2(adStorage, analyticsStorage, -10)
                    } else {
                        null
                    }
                }

                var defaultConsent: c2_2? = manifestConsent
                if (defaultConsent == null) {
                    // Without a manifest default, a non-empty app ID combined with a stored source
                    // of 0, 30, 10 or 40 applies an empty consent at source -10. With no app ID,
                    // consent may instead come from the params bundle at source 30.
                    if (!TextUtils.isEmpty(measurement.j().E()) &&
                        (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40)) {
                        o1_2.b(frontend)
                        frontend.I(c2_2(null, null, -10), firstOpenTime, false)
                    } else if (TextUtils.isEmpty(measurement.j().E()) && params != null) {
                        val bundle: Bundle? = params.i
                        if (bundle != null && preferences.z(30)) {
                            val consent = c2_2.e(30, bundle)
                            // The bundle consent is used only when its t() check passes.
                            if (consent.t()) {
                                defaultConsent = consent
                            }
                        }
                    }
                }

                // The manifest or bundle consent, when present, is applied with firstOpenTime.
                // Otherwise the stored consent is reused, and frontend.H receives whichever one
                // was chosen.
                if (defaultConsent != null) {
                    o1_2.b(frontend)
                    frontend.I(defaultConsent, firstOpenTime, config.H(null, y_2.a1))
                } else {
                    defaultConsent = storedConsent
                }
                o1_2.b(frontend)
                frontend.H(defaultConsent)

                val dmaSource = preferences.G().a
                a8.a()
                val useDmaConsentStates = config.H(null, y_2.X0)
                // This labelled block applies at most one DMA default path. A manifest
                // ad_user_data default accepted by c2_2.i(-10, dmaSource) returns from the block
                // early, and the later fallbacks are skipped.
                run dmaDefaults@{
                    if (useDmaConsentStates) {
                        val adPersonalization = config.D("google_analytics_default_allow_ad_personalization_signals", true)
                        if (adPersonalization != uninitialized) {
                            o1_2.d(log)
                            // The ad personalization default from the manifest is only logged
                            // here, not applied.
                            log.q.a(adPersonalization, "Default ad personalization consent from Manifest")
                        }
                        val adUserData = config.D("google_analytics_default_allow_ad_user_data", true)
                        if (adUserData != uninitialized && c2_2.i(-10, dmaSource)) {
                            o1_2.b(frontend)
                            val map = EnumMap<b2_2, a2_2>(b2_2::class.java)
                            map[b2_2.AD_USER_DATA] = adUserData
                            frontend.G(g1.p_2(map, -10, null, null), config.H(null, y_2.a1))
                            return@dmaDefaults
                        }
                    } else {
                        val adUserData: Boolean? = config.F("google_analytics_default_allow_ad_user_data")
                        if (adUserData != null && c2_2.i(-10, dmaSource)) {
                            o1_2.b(frontend)
                            frontend.G(g1.p_2(-10, adUserData, null, null), config.H(null, y_2.a1))
                            return@dmaDefaults
                        }
                    }
                    // Without a manifest DMA value, an app ID with DMA source 0 or 30 applies an
                    // empty DMA consent at -10. Otherwise the params bundle may supply both DMA
                    // consent at source 30 and allow_personalized_ads.
                    if (!TextUtils.isEmpty(measurement.j().E()) && (dmaSource == 0 || dmaSource == 30)) {
                        o1_2.b(frontend)
                        frontend.G(g1.p_2(-10, null, null, null), config.H(null, y_2.a1))
                    } else {
                        if (TextUtils.isEmpty(measurement.j().E()) && params != null) {
                            val bundle: Bundle? = params.i
                            if (bundle != null && c2_2.i(30, dmaSource)) {
                                val dmaConsent = g1.p_2.a(30, bundle)
                                if (dmaConsent.e()) {
                                    o1_2.b(frontend)
                                    frontend.G(dmaConsent, config.H(null, y_2.a1))
                                }
                            }
                        }
                        if (TextUtils.isEmpty(measurement.j().E()) && params != null) {
                            val bundle: Bundle? = params.i
                            // allow_personalized_ads is set from the bundle only while
                            // preferences.q holds no value, so an existing value is not
                            // overwritten.
                            if (bundle != null && preferences.q.g() == null) {
                                val allowPersonalizedAds: Boolean? = g1.p_2.c(bundle)
                                if (allowPersonalizedAds != null) {
                                    o1_2.b(frontend)
                                    frontend.R(params.g, "allow_personalized_ads", allowPersonalizedAds.toString(), false)
                                }
                            }
                        }
                    }
                }

                val tcfEnabled: Boolean? = config.F("google_analytics_tcf_data_enabled")
                // TCF handling is on when the manifest key is absent (null) as well as when it is
                // true. Only an explicit false turns it off.
                if (tcfEnabled == null || tcfEnabled) {
                    o1_2.d(log)
                    log.p.d("TCF client enabled.")
                    o1_2.b(frontend)
                    frontend.t()
                    frontend.zzj().p.d("Register tcfPrefChangeListener.")
                    // The listener pair is created only once, while w is null. Later runs register
                    // the same w instance again.
                    if (frontend.w == null) {
                        frontend.x = k2_2(frontend, frontend.b as o1_2, 1)
                        frontend.w = n5_2(frontend, 1)
                    }
                    frontend.r().D().registerOnSharedPreferenceChangeListener(frontend.w)
                    o1_2.b(frontend)
                    frontend.W()
                }

                val firstOpenPref = preferences.j
                // A stored first-open time of 0 means none has been recorded, so an existing value
                // is never replaced here.
                if (firstOpenPref.a() == 0L) {
                    o1_2.d(log)
                    log.q.a(firstOpenTime, "Persisting first open")
                    firstOpenPref.b(firstOpenTime)
                }
                o1_2.b(frontend)
                val state = frontend.t
                // The A preference is cleared only when both state.c() and state.d() hold.
                if (state.c() && state.d()) {
                    val statePreferences = state.a.j
                    o1_2.c(statePreferences)
                    statePreferences.A.h(null)
                }

                run setup@{
                    // When measurement.f() is false, the permission and registration problems are
                    // only logged, and only if measurement.e() is true. No setup is done.
                    if (!measurement.f()) {
                        if (measurement.e()) {
                            o1_2.c(utils)
                            if (!utils.v0("android.permission.INTERNET")) {
                                o1_2.d(log)
                                log.i.d("App is missing INTERNET permission")
                            }
                            if (!utils.v0("android.permission.ACCESS_NETWORK_STATE")) {
                                o1_2.d(log)
                                log.i.d("App is missing ACCESS_NETWORK_STATE permission")
                            }
                            val context = measurement.b
                            // The receiver and service registration checks are skipped for instant
                            // apps and when config.y() is true.
                            if (!Wrappers.packageManager(context).isCallerInstantApp() && !config.y()) {
                                if (!h4_2.a0(context)) {
                                    o1_2.d(log)
                                    log.i.d("AppMeasurementReceiver not registered/enabled")
                                }
                                if (!h4_2.k0(context)) {
                                    o1_2.d(log)
                                    log.i.d("AppMeasurementService not registered/enabled")
                                }
                            }
                            o1_2.d(log)
                            log.i.d("Uploading is not possible. App measurement disabled")
                        }
                    } else {
                        val noGmpAppId = TextUtils.isEmpty(measurement.j().E())
                        val instanceIdPref = preferences.k
                        // This block is skipped when the app has neither an app ID from E() nor a
                        // value in p. Otherwise it checks for an ID change and stores both current
                        // IDs.
                        run appIds@{
                            if (noGmpAppId) {
                                val info = measurement.j()
                                info.A()
                                if (TextUtils.isEmpty(info.p)) {
                                    return@appIds
                                }
                            }
                            measurement.m()

                            // 检查应用ID是否更改，如果更改则重新构建依赖项。
                            val appIdFromGmp = measurement.j().E()
                            preferences.t()
                            val appIdFromStore = preferences.E().getString("gmp_app_id", null)
                            val admobInfo = measurement.j()
                            admobInfo.A()
                            val appIdFromManifest = admobInfo.p
                            preferences.t()
                            // On a change of IDs the whole preferences file is cleared. The
                            // collection setting read just before is written back, so it survives
                            // the clear.
                            if (h4_2.f0(appIdFromGmp, appIdFromStore, appIdFromManifest, preferences.E().getString("admob_app_id", null))) {
                                o1_2.d(log)
                                log.o.d("Rechecking which service to use due to a GMP App Id change")

                                preferences.t()
                                val collectionSetting = preferences.I()
                                val clearEditor = preferences.E().edit()
                                clearEditor.clear()
                                clearEditor.apply()

                                if (collectionSetting != null) {
                                    preferences.y(collectionSetting)
                                }

                                // After the clear, the v and w components are reset, the current
                                // first-open time is persisted again and the instance ID
                                // preference is emptied.
                                o1_2.b(measurement.v)
                                measurement.v.F()
                                measurement.w.J()
                                measurement.w.I()

                                firstOpenPref.b(firstOpenTime)
                                instanceIdPref.h(null)
                            }

                            // 更新存储中的应用ID
                            val appIdFromStore2 = measurement.j().E()
                            preferences.t()
                            val editor = preferences.E().edit()
                            editor.putString("gmp_app_id", appIdFromStore2)
                            editor.apply()
                            val latestInfo = measurement.j()
                            latestInfo.A()
                            val appIdFromManifestStore2 = latestInfo.p
                            preferences.t()
                            val editor2 = preferences.E().edit()
                            editor2.putString("admob_app_id", appIdFromManifestStore2)
                            editor2.apply()
                        }

                        // The stored instance ID is dropped whenever analytics storage is not
                        // granted, whether or not the app IDs changed.
                        if (!preferences.H().j(b2_2.ANALYTICS_STORAGE)) {
                            instanceIdPref.h(null)
                        }

                        o1_2.b(frontend)
                        frontend.a0(instanceIdPref.g())

                        o1_2.c(utils)
                        var classExists = false
                        try {
                            // Loading the class by name only tests whether it is present. A
                            // ClassNotFoundException leaves classExists false.
                            utils.zza().classLoader.loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                            classExists = true
                        } catch (ignored: ClassNotFoundException) {
                        }

                        if (!classExists) {
                            val rolloutsPref = preferences.z
                            if (!TextUtils.isEmpty(rolloutsPref.g())) {
                                o1_2.d(log)
                                log.l.d("Remote config removed with active feature rollouts")
                                rolloutsPref.h(null)
                            }
                        }

                        // Without either app ID, setup stops here, before collection is enabled or
                        // app metadata is sent.
                        if (TextUtils.isEmpty(measurement.j().E())) {
                            val info = measurement.j()
                            info.A()
                            if (TextUtils.isEmpty(info.p)) {
                                return@setup
                            }
                        }

                        val enabled = measurement.e()
                        val sharedPreferences: SharedPreferences? = preferences.f
                        // deferred_analytics_collection is written only when it is not already
                        // stored and config.L() is false, and the stored value is the inverse of
                        // enabled.
                        if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !config.L()) {
                            preferences.C(!enabled)
                        }

                        if (enabled) {
                            o1_2.b(frontend)
                            frontend.T()
                        }

                        o1_2.b(measurement.m)
                        measurement.m.h.z()
                        measurement.l().G(AtomicReference())
                        val client = measurement.l()
                        val bundle = preferences.C.m()
                        client.t()
                        client.A()
                        val appMetadata = client.Q(false)
                        // The c3_2 task sent to the client carries the metadata built by
                        // client.Q(false) and the bundle read from preferences.C.
                        client.F(c3_2(client, appMetadata, bundle, 0))
                    }
                }

                oa.a()
                // y_2.H0 and utils.K0() are checked again. When both hold, n1_2 runs on a new
                // thread, so trigger work does not block this initialization.
                if (config.H(null, y_2.H0)) {
                    o1_2.c(utils)
                    if (utils.K0()) {
                        o1_2.b(frontend)
                        Thread(n1_2(frontend, 0)).start()
                    }
                }
                // s is set to true last, after every earlier step, including the setup block's
                // early return.
                preferences.s.a(true)
            }

            // Calls service.b.W(), then sends the event to uploader.k or uploader.B depending on
            // whether event.d.zza() is null. Either way nothing happens when uploader.F finds no
            // metadata for the app ID, and a null app ID throws.
            8 -> {
                val service = target as s1_2
                service.b.W()
                val event = payload as g1.e
                if (event.d.zza() == null) {
                    val uploader = service.b
                    val appId = event.b
                    Preconditions.checkNotNull(appId)
                    val metadata = uploader.F(appId)
                    if (metadata != null) {
                        uploader.k(event, metadata)
                    }
                } else {
                    val uploader = service.b
                    val appId = event.b
                    Preconditions.checkNotNull(appId)
                    val metadata = uploader.F(appId)
                    if (metadata != null) {
                        uploader.B(event, metadata)
                    }
                }
            }

            9 -> {
                val frontend = payload as f2_2
                val list = target as List<r3_2>
                frontend.t()
                // Below API 30 (R) the list is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val registered = frontend.r().F()
                    for (trigger in list) {
                        // A trigger is skipped when its d key is already registered with a stored
                        // value of at least trigger.c. For example, stored 5 skips a trigger with
                        // c = 5 and queues one with c = 6. frontend.X() then runs once for the
                        // whole list.
                        if (registered.contains(trigger.d) && (registered.get(trigger.d) as Long) >= trigger.c) continue
                        frontend.S().add(trigger)
                    }
                    frontend.X()
                }
            }

            10 -> {
                val frontend = payload as f2_2
                val value = target as String?
                val info = frontend.u()
                val previous = info.s
                // Only a change away from a non-null previous value counts. Going from null to "x"
                // stores "x" without calling F(), while going from "x" to "y" calls F().
                val changed = previous != null && previous != value
                info.s = value
                if (changed) {
                    frontend.u().F()
                }
            }

            11 -> {
                val frontend = (target as AppMeasurementDynamiteService).b.r
                o1_2.b(frontend)
                val interceptor = payload as c5_2?
                frontend.t()
                frontend.A()
                // A new interceptor may replace none, or be the one already set. Setting a
                // different one while another is present makes checkState throw
                // IllegalStateException, while null clears the slot unconditionally.
                if (interceptor != null) {
                    val current = frontend.g
                    if (interceptor !== current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.")
                    }
                }
                frontend.g = interceptor
            }

            12 -> {
                val frontend = target as f2_2
                val sessionSource = frontend.z()
                // The session ID is read only when analytics storage consent s() holds, A(now) is
                // false and u is non-zero. In every other case sessionId stays null.
                val sessionId: Long? = if (!sessionSource.r().H().s()) {
                    sessionSource.zzj().n.d("Analytics storage consent denied; will not get session id")
                    null
                } else {
                    val sessionPreferences = sessionSource.r()
                    if (!sessionPreferences.A(System.currentTimeMillis()) && sessionSource.r().u.a() != 0L) {
                        sessionSource.r().u.a()
                    } else {
                        null
                    }
                }
                if (sessionId != null) {
                    val utils = (frontend.b as o1_2).n
                    o1_2.c(utils)
                    // A found ID is delivered through utils.N. Otherwise payload.u(null) is
                    // called, and a RemoteException from it is only logged.
                    utils.N(payload as b1_2, sessionId)
                } else {
                    try {
                        (payload as b1_2).u(null)
                    } catch (e: RemoteException) {
                        val log = (frontend.b as o1_2).k
                        o1_2.d(log)
                        log.i.a(e, "getSessionId failed with exception")
                    }
                }
            }

            13 -> {
                (target as f2_2).L(payload as Boolean?, true)
            }

            // Applies a DMA consent setting. c2_2.i(new source, current source) decides whether
            // the new setting takes precedence over the stored one.
            14 -> {
                val frontend = target as f2_2
                val preferences = frontend.r()
                val dmaConsent = payload as g1.p_2
                preferences.t()
                val currentConsentSettings = preferences.G()

                val shouldUpdateConsent = c2_2.i(dmaConsent.a, currentConsentSettings.a)

                // 存储DMA同意设置
                if (shouldUpdateConsent) {
                    val editor: SharedPreferences.Editor = preferences.E().edit()
                    // The string b is saved only when the new source wins, and the client is
                    // updated only in that case.
                    editor.putString("dma_consent_settings", dmaConsent.b)
                    editor.apply()
                }

                if (shouldUpdateConsent) {
                    // 记录更新DMA同意设置的日志
                    frontend.zzj().q.a(dmaConsent, "Setting DMA consent(FE)")
                    // When y().M() holds, the consent is sent through an x2_2 task on the client.
                    // Otherwise y().H(false) is called.
                    if (frontend.y().M()) {
                        val client = frontend.y()
                        client.t()
                        client.A()
                        client.F(x2_2(client, 1))
                    } else {
                        frontend.y().H(false)
                    }
                } else {
                    // 记录未更新DMA同意设置的日志
                    frontend.zzj().o.a(dmaConsent.a, "Lower precedence consent source ignored, proposed source")
                }
            }

            // Sends the current screen to the connected service g. A missing service and a
            // RemoteException are both only logged, and client.P() runs only after a successful
            // send.
            15 -> {
                val client = target as y2
                val service = client.g
                if (service == null) {
                    client.zzj().i.d("Failed to send current screen to service")
                } else {
                    try {
                        val screen: v2_2? = payload as v2_2?
                        if (screen == null) {
                            // A null screen is sent as 0 with null names, still tagged with the
                            // package name.
                            service.v0(0L, null, null, client.zza().packageName)
                        } else {
                            service.v0(screen.c, screen.a, screen.b, client.zza().packageName)
                        }
                        client.P()
                    } catch (e: RemoteException) {
                        client.zzj().i.a(e, "Failed to send current screen to the service")
                    }
                }
            }

            16 -> {
                val client = (target as e3_2).d
                val componentName = payload as ComponentName?
                client.t()
                // Acts only while a service is set, so a repeated disconnect does nothing. It
                // clears g, logs the component name, then calls client.I().
                if (client.g != null) {
                    client.g = null
                    client.zzj().q.a(componentName, "Disconnected from device MeasurementService")

                    client.t()
                    client.I()
                }
            }

            // Adds the task to the uploader's pending list r, creating the list on first use, and
            // then calls uploader.Y().
            17 -> {
                val uploader = payload as a4_2
                uploader.W()
                val task = target as Runnable
                uploader.zzl().t()
                if (uploader.r == null) {
                    uploader.r = ArrayList()
                }
                uploader.r.add(task)
                uploader.Y()
            }

            // Builds the uploader's components in order. Each has y() called before it is stored,
            // and the dependency b must be non-null before it is given to the config. Afterwards t
            // is compared with u, and a mismatch only logs a warning.
            18 -> {
                val uploader = target as a4_2
                uploader.zzl().t()
                uploader.m = c1_2(uploader)
                val dataStore = g1.j_2(uploader)
                dataStore.y()
                uploader.d = dataStore

                val uploaderConfig = uploader.K()
                val dependency: e1_2 = uploader.b
                Preconditions.checkNotNull(dependency)
                uploaderConfig.g = dependency

                val uploadPreferences = i3_2(uploader)
                uploadPreferences.y()
                uploader.k = uploadPreferences

                val hComponent = k4_2(uploader)
                hComponent.y()
                uploader.h = hComponent

                val jComponent = t2_2(uploader)
                jComponent.y()
                uploader.j = jComponent

                val gComponent = s3_2(uploader)
                gComponent.y()
                uploader.g = gComponent

                uploader.f = u0_2(uploader)
                if (uploader.t != uploader.u) {
                    uploader.zzj().i.b(uploader.t, "Not all upload components initialized", uploader.u)
                }
                // o is set before the store is used below.
                uploader.o = true
                uploader.zzl().t()

                val store = uploader.d
                a4_2.n(store)
                store.G0()
                val currentStore = uploader.d
                a4_2.n(currentStore)
                currentStore.t()

                currentStore.x()
                // Stale trigger URIs are deleted only when the store's g0() check holds and the
                // y_2.i0 limit is non-zero. A row goes when its timestamp differs from now by more
                // than the limit. With now = 10000 and a limit of 3000, rows stamped before 7000
                // or after 13000 are deleted.
                if (currentStore.g0()) {
                    val maxAge = y_2.i0
                    if ((maxAge.a(null) as Long) != 0L) {
                        val database = currentStore.A()
                        val args = arrayOfNulls<String>(2)
                        args[0] = System.currentTimeMillis().toString()
                        args[1] = java.lang.String.valueOf(maxAge.a(null))
                        val deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", args)
                        if (deleted > 0) {
                            currentStore.zzj().q.a(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }

                // The first-run time is recorded only if none is stored yet (0). uploader.y() then
                // runs.
                if (uploader.k.k.a() == 0L) {
                    val firstRun = uploader.k.k
                    firstRun.b(System.currentTimeMillis())
                }
                uploader.y()
            }

            // Completes a trigger registration from the future in payload. o1_2.b_2.A is called on
            // it, and failures go to callback.g.
            19 -> {
                val callback = target as c5_2
                try {
                    o1.b_2.A(payload as Future<*>)
                } catch (e: ExecutionException) {
                    callback.g(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.g(e)
                    return
                } catch (e: Error) {
                    callback.g(e)
                    return
                }

                (callback.d as f2_2).t()
                // With the y_2.M0 flag on, callback.n() runs, l is cleared and m is reset to 1
                // before logging and X(). Without the flag, only l is cleared and X() runs before
                // the log.
                if ((callback.d as f2_2).p().H(null, y_2.M0)) {
                    callback.n()
                    val frontend = callback.d as f2_2
                    frontend.l = false
                    frontend.m = 1
                    frontend.zzj().p.a((callback.c_3 as r3_2).b, "Successfully registered trigger URI")
                    (callback.d as f2_2).X()
                } else {
                    val frontend = callback.d as f2_2
                    frontend.l = false
                    frontend.X()
                    (callback.d as f2_2).zzj().p.a((callback.c_3 as r3_2).b, "registerTriggerAsync ran. uri")
                }
            }

            20 -> {
                val view = target as v4.i_2
                // f takes the value of B before the bitmap, wrapped in a BitmapDrawable using the
                // view's resources, is passed to v4.i_2.b.
                view.f = view.B
                v4.i_2.b(view, BitmapDrawable(view.resources, payload as Bitmap))
            }

            21 -> {
                val host = target as DebuggerServer
                try {
                    val out = ObjectOutputStream((payload as Socket).getOutputStream())
                    // Only "[B" (byte array) class descriptors and no proxy classes are resolved,
                    // so readObject can yield just a byte array or null. Anything else throws
                    // InvalidClassException, which the catch below logs.
                    val `in` = object : ObjectInputStream((payload as Socket).getInputStream()) {
                        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                            if (desc.name != "[B") {
                                throw InvalidClassException(desc.name, "Unexpected class in stream")
                            }
                            return super.resolveClass(desc)
                        }

                        override fun resolveProxyClass(interfaces: Array<String>): Class<*> {
                            throw InvalidClassException("Unexpected proxy class in stream")
                        }
                    }
                    val array = ByteArray(512)
                    DebuggerServer.random.nextBytes(array)
                    // The client gets a 512-byte random challenge; host.served is sent only if the
                    // reply equals the SHA digest of host.password followed by that challenge, and null
                    // is sent on a mismatch.
                    out.writeInt(220)
                    out.writeObject(array)
                    val instance =
                        MessageDigest.getInstance("SHA")
                    instance.update(host.password)
                    instance.update(array)
                    // A missing reply, a null reply or one of a different length makes
                    // Arrays.equals return false, and the client then receives null.
                    val verified = Arrays.equals(`in`.readObject() as ByteArray?,
                        instance.digest()
                    )
                    if (verified) {
                        out.writeObject(host.served)
                    } else {
                        out.writeObject(null)
                    }
                } catch (ex: Exception) {
                    // Any failure during the exchange is logged with the peer address. The finally
                    // block closes the socket on both success and failure.
                    DebuggerServer.logger.warn("Connection to " + (payload as Socket).inetAddress
                        .hostAddress + " abruply broke", ex)
                } finally {
                    (payload as Socket).close()
                }
            }

            22 -> {
                // Passes the c6.u_2 value in payload to the e method of target's b field, cast to
                // q5.m_2.
                val handler = (target as c6.v_2).b
                val value = payload as c6.u_2
                (handler as q5.m_2).e(value)
            }

            23 -> {
                val node = payload as f6.g_2
                val owner = node.c_3
                // node.c_3 is read before target.b(node) runs, and the two are then passed
                // together to v5.c.c.
                val result = (target as f6.k_2).b(node)
                v5.c.c(owner, result)
            }


            24 -> {
                payload as z_2
                target as a0_2
                throw NullPointerException()
            }

            // Kinds 25 and 26 both call g on a g7.g_2, but with the roles swapped. Here target is
            // the receiver, while in kind 26 payload is.
            25 -> {
                (target as g7.g_2).g(payload as g7.s_2)
            }

            26 -> {
                (payload as g7.g_2).g(target as h7.c)
            }

            else -> {
                // 连续执行排队的任务；执行满 16 个后，如需分派则交还给调度器
                var steps = 0
                // Runs payload, then repeatedly fetches the next runnable from target.f() until it
                // returns null. An exception from a task goes to handleCoroutineException with an
                // empty context, so the loop moves on to the next task.
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (e: Throwable) {
                        handleCoroutineException(EmptyCoroutineContext, e)
                    }
                    // The fetched task is stored back into payload before the step check, so a
                    // re-dispatch of this instance runs that task first.
                    val runnable: Runnable = (target as l7.h_2).f() ?: return
                    payload = runnable
                    steps += 1
                    // steps is never reset, so after 16 runs dispatch is checked after every
                    // further task. For example, once 16 tasks have run and target.b reports
                    // dispatch is needed, this instance is dispatched again and returns. If not,
                    // the loop keeps running on this thread.
                    if (steps >= 16) {
                        if ((target as l7.h_2).b.isDispatchNeeded(target as l7.h_2)) {
                            (target as l7.h_2).b.dispatch(target as l7.h_2, this)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kind 19 is described through the sz0 helper. A new holder is linked after the helper's
     * current h, becomes the new h and carries the callback from target. Every other kind uses the
     * default toString from Any.
     */
    override fun toString(): String {
        if (kind != 19) {
            return super.toString()
        }

        val callback = target as c5_2?
        val helper = sz0(this::class.java.simpleName, 0)
        val holder = com.fasterxml.jackson.core.util.i_2(null as androidx.constraintlayout.core.parser.a_2?)
        (helper.h as com.fasterxml.jackson.core.util.i_2).f = holder
        helper.h = holder
        holder.c_3 = callback
        return helper.toString()
    }
}
