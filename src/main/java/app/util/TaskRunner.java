/*
 * Runs one of several unrelated jobs chosen by taskType, with payload holding the object that job
 * works on. The jobs include polling a WheelView's scroller, failing an RPC or a consent form load
 * on timeout, expiring a stored app set ID, handling the app moving to the background,
 * force-releasing a wake lock, starting a config fetch and running a debugger accept loop. The
 * wheel job reposts itself while the scroller moves, and the debugger job loops on accept until an
 * I/O error. Each case casts payload to its own type, so a payload that does not match taskType
 * fails with ClassCastException.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import appset.AppSetIdStore;

import cancel.CancelTask;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;

import config.BackoffState;
import config.ConfigFetcher;

import consent.ConsentError;
import consent.ConsentFormLoader;
import consent.ConsentRequest;
import consent.FormLoadCallback;

import debugger.DebuggerServer;

import dispose.DisposeTask;

import ids.IdProvider;

import measurement.AppInfo;
import measurement.BackgroundEvent;
import measurement.EligibilityChecker;
import measurement.FacadeTask;
import measurement.FeatureFlag;
import measurement.FeatureFlags;
import measurement.Logger;
import measurement.MeasurementConfig;
import measurement.MeasurementFacade;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.RemoteService;
import measurement.RemoteTask;
import measurement.ScheduledTask;

import app.task.TaggedRunnable;

import wakelock.WakeLockWrapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; the values 0 through 12 each have their own case.
     */
    public final int taskType;
    public final Object payload;

    public TaskRunner(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    WheelView view = (WheelView) this.payload;
                    ItemList adapter = view.adapter;
                    // With no adapter or no items there is nothing to select or scroll, so the job
                    // ends without reposting.
                    if (adapter != null) {
                        int size = adapter.getSize();
                        if (size != 0) {
                            // Selection is committed only once the scroller has stopped and no
                            // touch is active, so a fling or drag does not report intermediate
                            // items as selected.
                            if (view.scroller.isFinished() && !view.isTouching) {
                                int itemHeight = view.itemHeight;
                                // A zero item height would make the division below throw, so the
                                // job returns before selecting or polling.
                                if (itemHeight == 0) {
                                    return;
                                }
                                // Negating the offset and dividing by item height counts whole
                                // items moved from the initial index; offset -90, height 30,
                                // initial 2 and size 5 give (3 + 2) % 5 = 0.
                                int index = (-view.scrollOffset / itemHeight + view.initialIndex) % size;
                                // Java's % keeps the sign of the dividend, so a positive offset
                                // gives a negative remainder: offset 60 with initial 0 gives -2,
                                // which becomes 3 with 5 items.
                                if (index < 0) {
                                    index += size;
                                }
                                view.selectedIndex = index;
                                view.onItemSelected(index, view.adapter.getItem(index));
                            }
                            // computeScrollOffset advances the scroller and returns true while it
                            // is still moving; once it returns false the job is not reposted, so
                            // polling stops after that pass.
                            if (view.scroller.computeScrollOffset()) {
                                // The new Y is stored as scrollOffset inside the expression, so
                                // the redraw and the reported index use the same position.
                                int index = (-(view.scrollOffset = view.scroller.getCurrY()) / view.itemHeight
                                        + view.initialIndex) % size;
                                if (index < 0) {
                                    index += size;
                                }
                                // Reports the item passing under the wheel while it moves,
                                // separately from onItemSelected, which the branch above fires
                                // only after the scroller stops.
                                view.onItemScrolling(index, view.adapter.getItem(index));
                                // postInvalidate queues the redraw through the view's message loop
                                // instead of drawing immediately.
                                view.postInvalidate();
                                // keep polling the scroller at roughly 60 fps until it settles
                                view.handler.postDelayed(this, 16L);
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    IOException timeout = new IOException("TIMEOUT");
                    // trySetException returns false if the task has already completed, so a late
                    // timeout neither overrides a real response nor logs the warning.
                    if (((TaskCompletionSource) this.payload).trySetException(timeout)) {
                        Log.w("Rpc", "No response");
                    }
                    return;
                }
            case 2:
                {
                    AppSetIdStore store = (AppSetIdStore) this.payload;
                    // A missing timestamp reads as -1, the same marker that expiry uses below.
                    long lastUsed = store.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                            .getLong("app_set_id_last_used_time", -1L);
                    long expiry;
                    // Expiry is the last-used time plus a fixed window; with no recorded use,
                    // expiry stays -1 and the check below clears nothing.
                    if (lastUsed != -1L) {
                        expiry = lastUsed + 33696000000L;
                    } else {
                        expiry = -1L;
                    }
                    // The stored ID and its last-used time are removed only once the current time
                    // has passed the expiry.
                    if (expiry != -1L && System.currentTimeMillis() > expiry) {
                        Context context = store.context;
                        // commit writes synchronously and reports success, so each removal is
                        // checked and logged on its own; failing to remove the ID does not skip
                        // removing the timestamp.
                        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id").commit()) {
                            Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                        }
                        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time")
                                .commit()) {
                            Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
                        }
                    }
                    return;
                }
            case 3:
                {
                    ConsentError error = new ConsentError(4, "Web view timed out.");
                    // getAndSet(null) takes the pending callback and clears it in one atomic step,
                    // so if the callback was already taken, the timeout does nothing.
                    FormLoadCallback callback = (FormLoadCallback) ((ConsentFormLoader) this.payload).pendingCallback.getAndSet(null);
                    if (callback != null) {
                        callback.onConsentFormLoadFailure(error.toFormError());
                    }
                    return;
                }
            // Cases 4 and 5 only forward to the payload, either starting a consent request or
            // notifying a consent-info success listener.
            case 4:
                ((ConsentRequest) this.payload).start();
                return;
            case 5:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.payload).onConsentInfoUpdateSuccess();
                return;
            case 6:
                {
                    BackgroundEvent event = (BackgroundEvent) this.payload;
                    c5_2 holder = event.owner;
                    ((MeasurementService) holder.d).checkThread();
                    ((MeasurementService) holder.d).getLogger().verbose.log("Application going to the background");
                    ((MeasurementService) holder.d).getPreferences().backgroundFlag.set(true);
                    // The backgrounded field is set only after the background flag is stored in
                    // preferences and the transition is logged.
                    MeasurementService service = (MeasurementService) holder.d;
                    service.checkThread();
                    service.backgrounded = true;
                    // Session work runs only when the config is not disabled; the timestamp log
                    // and the upload check below run either way.
                    if (!((MeasurementService) holder.d).getConfig().isDisabled()) {
                        boolean sessionFirst = ((MeasurementService) holder.d).getConfig()
                                .isFeatureEnabled(null, FeatureFlags.SESSION_FIRST);
                        long eventTime = event.eventTime;
                        // the flag decides whether the session update runs before or after the pending task is cancelled
                        if (sessionFirst) {
                            ((MeasurementService) holder.d).sessionTracker.update(eventTime, false, false);
                            ((ScheduledTask) ((MeasurementService) holder.d).sessionTracker.timer).cancel();
                        } else {
                            ((ScheduledTask) ((MeasurementService) holder.d).sessionTracker.timer).cancel();
                            ((MeasurementService) holder.d).sessionTracker.update(eventTime, false, false);
                        }
                    }
                    Logger logger = ((MeasurementService) holder.d).getLogger();
                    Long timestampMillis = event.timestampMillis;
                    logger.info.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
                    MeasurementConfig config = ((MeasurementService) holder.d).getConfig();
                    // The upload flag must be enabled twice, on the service's config and again on
                    // the facade's config, before anything is posted.
                    FeatureFlag uploadFlag = FeatureFlags.UPLOAD_ON_BACKGROUND;
                    if (config.isFeatureEnabled(null, uploadFlag)) {
                        MeasurementFacade facade = ((MeasurementService) holder.d).getFacade();
                        facade.checkThread();
                        facade.checkInitialized();
                        if (facade.getConfig().isFeatureEnabled(null, uploadFlag)) {
                            RemoteService remote = facade.getRemoteService();
                            remote.checkThread();
                            remote.checkInitialized();
                            // The app-info task is posted when the remote service is unavailable
                            // or when getGmsVersion reports at least 242600; otherwise nothing is
                            // uploaded.
                            if (!remote.isRemoteAvailable() || remote.getUtils().getGmsVersion() >= 242600) {
                                // The remote service is fetched again and its thread and
                                // initialization checks rerun before buildAppInfo(true) feeds a
                                // RemoteTask of type 2 that is posted to it.
                                RemoteService target = facade.getRemoteService();
                                target.checkThread();
                                target.checkInitialized();
                                AppInfo appInfo = target.buildAppInfo(true);
                                target.post(new RemoteTask(target, appInfo, 2));
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    MeasurementRuntime runtime = (MeasurementRuntime) this.payload;
                    EligibilityChecker eligibility = runtime.eligibility;
                    MeasurementRuntime.checkEligibility(eligibility);
                    // An ineligible app only logs a warning; an eligible one runs a FacadeTask of
                    // type 3 on a new thread, so that work does not run on the current thread.
                    if (!eligibility.isEligible()) {
                        Logger logger = runtime.logger;
                        MeasurementRuntime.checkLogger(logger);
                        logger.warning.log("registerTrigger called but app not eligible");
                    } else {
                        MeasurementFacade facade = runtime.facade;
                        MeasurementRuntime.checkFacade(facade);
                        FacadeTask task = new FacadeTask(facade, 3);
                        new Thread(task).start();
                    }
                    return;
                }
            case 8:
                {
                    WakeLockWrapper wakeLock = (WakeLockWrapper) this.payload;
                    // Holding wakeLock.lock keeps the held check, the clearing of holders and the
                    // release together under one monitor.
                    synchronized (wakeLock.lock) {
                        if (wakeLock.isHeld()) {
                            Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                            // If the lock is still held after clearing holders, the count is set
                            // to 1 so that a single release call is made against a count of one,
                            // whatever the count was before.
                            wakeLock.clearHolders();
                            if (wakeLock.isHeld()) {
                                wakeLock.refCount = 1;
                                wakeLock.release();
                            }
                        }
                        return;
                    }
                }
            case 9:
                {
                    ConfigFetcher fetcher = (ConfigFetcher) this.payload;
                    // When canFetch is false the job does nothing.
                    if (fetcher.canFetch()) {
                        BackoffState backoff = fetcher.metadata.getBackoff();
                        long currentTimeMillis = System.currentTimeMillis();
                        // While the current time is still before the backoff end, the fetch is
                        // deferred through scheduleRetry instead of running now.
                        if (new Date(currentTimeMillis).before(backoff.backoffEnd)) {
                            fetcher.scheduleRetry();
                        } else {
                            IdProvider idProvider = (IdProvider) fetcher.idSource;
                            Task idTask = idProvider.getIdTask();
                            Task tokenTask = idProvider.getTokenTask();
                            // whenAllComplete finishes when both the ID and token tasks finish,
                            // whether they succeed or fail, so the continuation on the fetcher's
                            // executor runs even if one of them failed.
                            Task bothTask = Tasks.whenAllComplete(idTask, tokenTask);
                            androidx.transition.a_2 continuation = new androidx.transition.a_2(fetcher, idTask, tokenTask, 7);
                            ScheduledExecutorService executor = fetcher.executor;
                            Task resultTask = bothTask.continueWithTask(executor, continuation);
                            // A second whenAllComplete wraps resultTask so the final continuation
                            // runs even when resultTask fails, and that continuation receives
                            // resultTask to inspect.
                            Tasks.whenAllComplete(resultTask)
                                    .continueWith(executor,
                                    new androidx.privacysandbox.ads.adservices.java.internal.a_2(8, fetcher, resultTask));
                        }
                    }
                    return;
                }
            case 10:
                {
                    SystemClock.uptimeMillis();
                    c7_2.q(this.payload);
                    throw null;
                }
            case 11:
                {
                    DebuggerServer server = (DebuggerServer) this.payload;
                    try {
                        int port = server.port;
                        // A bind failure on the configured port goes straight to the catch, so no
                        // connection is accepted.
                        server.serverSocket = new ServerSocket(port);
                        // Each accepted socket is handed to its own thread through a
                        // TaggedRunnable of type 21, so one connection does not delay the next
                        // accept.
                        while (true) {
                            Socket socket = server.serverSocket.accept();
                            TaggedRunnable connectionTask = new TaggedRunnable(21, server, socket);
                            new Thread(connectionTask).start();
                        }
                    } catch (IOException e) {
                        // The loop ends only through an IOException from bind or accept; it is
                        // logged as a shutdown and the job returns.
                        DebuggerServer.logger.warn("Debugger server shut down.", e);
                        return;
                    }
                }
            // Case 12 and the default only forward to the payload, cancelling its cancellable or
            // disposing its disposable; any taskType without its own case reaches the disposal
            // branch.
            case 12:
                ((CancelTask) this.payload).cancellable.cancel();
                return;
            default:
                ((DisposeTask) this.payload).disposable.dispose();
                return;
        }
    }

    /**
     * Fixes taskType to 2, the app set ID expiry branch, for callers that have only the store.
     */
    public TaskRunner(AppSetIdStore payload) {
        this.taskType = 2;
        this.payload = payload;
    }
}
