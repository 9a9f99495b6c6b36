/*
 * Runs one of several unrelated background jobs behind a single Callable, chosen by the kind set
 * at construction, which also fixes how context and payload are cast. In call(), kinds 3 and 5
 * read consent data for an app id, kinds 0 and 1 read or insert Room rows, and kind 2 loads from a
 * byte stream. Kind 4 lists stored entries, kind 6 runs a Runnable and kind 8 records a crash
 * event. Kind 7 and any kind without its own case fall through to handleCrashReports(), which
 * deletes or sends cached crash reports for kind 7 and otherwise forwards to ClickListener.send.
 * finalize() hands the kind 0 query to its e() method.
 */
package app.cache;

import measurement.AppMetadata;
import measurement.ConsentChecker;
import measurement.ConsentResult;
import measurement.ConsentState;
import measurement.ConsentStore;
import measurement.ConsentType;
import measurement.JobsListClickHandler;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import measurement.ServiceHost;
import measurement.UserProperty;

import loader.SnilsActionListener;

import async.CompletedTasks;

import crash.ClickListener;
import crash.CrashReportController;
import crash.FilterModelSerializer;
import crash.PinPlacementAction;

import reports.DocumentNameMapper;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity;

import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.zzw;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class CallableTask implements Callable {

    /**
     * Selects the branch in call(), handleCrashReports() and finalize(). Each value expects
     * specific runtime types in context and payload, and a mismatch fails with ClassCastException.
     */
    public final int kind;
    /**
     * Cast per kind: MeasurementService for kind 5, ServiceHost for kinds 3 and 4,
     * CrashReportController for kind 8, a String for kind 2.
     */
    public final Object context;
    /**
     * Cast per kind: AppMetadata for kinds 3 and 5, RoomSQLiteQuery for kind 0, InputStream for
     * kind 2, Runnable for kind 6, Boolean for kind 7.
     */
    public final Object payload;

    public CallableTask(int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Fixes kind 2 with a null context, so call() passes the stream to SnilsActionListener.load
     * with a null string argument.
     */
    public CallableTask(ByteArrayInputStream payload) {
        this.kind = 2;
        this.payload = payload;
        this.context = null;
    }

    /**
     * Reached from call() for kind 7 and every kind without its own case there. For kind 7 the
     * payload Boolean chooses between discarding and sending cached reports; any other kind goes
     * to the ClickListener.send call at the end.
     */
    public final zzw handleCrashReports() {
        int k = kind;
        Object p = payload;
        Object c = context;
        switch (k) {
            case 7: {
                Boolean send = (Boolean) p;
                // False means discard. Files matching reportFilter are removed first, then the
                // three report directories are emptied, and unsentReportsTask is completed before
                // an already completed task is returned.
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    session.BinaryBitmap  arr = (session.BinaryBitmap) c;
                    CrashReportController crash = (CrashReportController) arr.controller;
                    PinPlacementAction filter = CrashReportController.reportFilter;
                    // Only files accepted by reportFilter are deleted in this loop; the
                    // directories handled below are cleared without a filter.
                    for (File file : (List<File>) storage.FragmentActionHandler.toList(((File) crash.fileStore.directory).listFiles(filter))) {
                        file.delete();
                    }
                    storage.FragmentActionHandler fs = ((storage.FunctionCallback) ((CrashReportController) arr.controller).reportStore.store).files;
                    storage.FunctionCallback.deleteAll(storage.FragmentActionHandler.toList(((File) fs.reportsDir).listFiles()));
                    storage.FunctionCallback.deleteAll(storage.FragmentActionHandler.toList(((File) fs.extraReportsDir).listFiles()));
                    storage.FunctionCallback.deleteAll(storage.FragmentActionHandler.toList(((File) fs.otherReportsDir).listFiles()));
                    CrashReportController st = ((CrashReportController) arr.controller);
                    // Completing with null marks the unsent reports as handled;
                    // CompletedTasks.of(null) returns a task that carries no result.
                    st.unsentReportsTask.complete(null);
                    return CompletedTasks.of(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    // autoCrash copies send, which is true on this branch, so control goes to the
                    // else arm.
                    boolean autoCrash = send;
                    session.BinaryBitmap  arr = (session.BinaryBitmap) c;
                    FilterModelSerializer auto = ((CrashReportController) arr.controller).dataCollection;
                    if (!autoCrash) {
                        auto.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    } else {
                        // Completes pendingTask with null, then chains a continuation on arr.task
                        // through l(). The continuation runs on the controller's executor and
                        // receives both this task and that executor.
                        auto.pendingTask.complete(null);
                        Executor exec = (Executor) ((CrashReportController) arr.controller).executors.executor;
                        return ((Task) arr.task).l(exec, new callbacks.Type1FontParser(1, this, exec));
                    }
                }
            }
        }
        // Any kind other than 7 that reaches this line needs a ClickListener context and a
        // DocumentNameMapper payload.
        return ClickListener.send((ClickListener) c, (DocumentNameMapper) p);
    }

    @Override
    public final Object call() {
        int k = kind;
        Object p = payload;
        Object c = context;
        switch (k) {
            // Returns the app instance id only when two checks pass: the stored consent state for
            // the app and the consent settings carried in the metadata must both allow analytics
            // storage. If either fails, the method logs a debug line and returns null.
            case 5: {
                MeasurementService service = (MeasurementService) c;
                AppMetadata metadata = (AppMetadata) p;
                String appId = metadata.appId;
                cloud.mindbox.mobile_sdk.pushes.b_2.m(appId);
                ConsentState state = service.getConsentState(appId);
                ConsentType storageType = ConsentType.ANALYTICS_STORAGE;
                if (!state.allows(storageType)) {
                    service.zzj().debug.write("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                // Second check: the settings string from the metadata is parsed on its own and
                // must also allow analytics storage.
                if (ConsentState.parse(100, metadata.consentSettings).allows(storageType)) {
                    return service.getAppInfo(metadata).getAppInstanceId();
                }
                service.zzj().debug.write("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
            // Builds a consent Bundle for the app id and always wraps it in JobsListClickHandler.
            // When the consent store holds no settings for the app, the wrapped value is null.
            case 3: {
                ServiceHost host = (ServiceHost) c;
                host.service.ensureStarted();
                String appId = ((AppMetadata) p).appId;
                MeasurementService pool = host.service;
                // The thread and readiness checks run before any store is touched.
                pool.zzl().checkThread();
                pool.checkReady();
                h4_2.a();
                ConsentStore purse = pool.consentStore;
                MeasurementService.checkInitialized(purse);
                // A null Bundle here means no settings are stored, and every following step is
                // skipped.
                Bundle result = purse.getSettings(appId) != null ? new Bundle() : null;
                if (result != null) {
                    ConsentState well = pool.getConsentState(appId);
                    Bundle consentBundle = new Bundle();
                    // The first pass writes each non-null stored consent under its type's zze key;
                    // entries with a null value are skipped. For example, {ANALYTICS_STORAGE:
                    // true, AD_STORAGE: null} yields a single "granted" entry.
                    Iterator<Map.Entry<ConsentType, Boolean>> iterator = well.consents.entrySet().iterator();
                    String state;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Сбрасывается на каждой итерации; после цикла остаётся "denied"
                        state = "denied";
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry<ConsentType, Boolean> entry = iterator.next();
                        Boolean value = entry.getValue();
                        if (value != null) {
                            String key = ((ConsentType) entry.getKey()).zze;
                            if (value) {
                                state = "granted";
                            }
                            consentBundle.putString(key, state);
                        }
                    }
                    // The resolved values are put in after the stored ones, so a key present in
                    // both ends up with the resolved value.
                    result.putAll(consentBundle);
                    String pain = pool.getStoredConsent(appId);
                    F2_2 cake = new F2_2(3);
                    ConsentResult term = pool.resolveConsent(appId, pain, well, cake);
                    Bundle resultBundle = new Bundle();
                    for (Map.Entry<ConsentType, Boolean> entry : (Set<Map.Entry<ConsentType, Boolean>>) term.consents.entrySet()) {
                        Boolean val = entry.getValue();
                        if (val != null) {
                            resultBundle.putString(entry.getKey().zze, val.booleanValue() ? "granted" : "denied");
                        }
                    }
                    // Optional extras are added only when non-null: is_dma_region as the text
                    // "true" or "false", and cps_display_str as given.
                    Boolean dmaRegion = term.dmaRegion;
                    if (dmaRegion != null) {
                        resultBundle.putString("is_dma_region", dmaRegion.toString());
                    }
                    String display = term.cpsDisplay;
                    if (display != null) {
                        resultBundle.putString("cps_display_str", display);
                    }
                    result.putAll(resultBundle);
                    ConsentChecker checker = pool.consentChecker;
                    MeasurementService.checkInitialized(checker);
                    // ad_personalization defaults to denied and is checked only for apps that are
                    // not excluded. If the _npa user property exists, any value other than 1L
                    // gives granted; for example, 0L gives granted and 1L keeps denied. Without
                    // that property, it is granted only when the consent store grants
                    // AD_PERSONALIZATION.
                    if (!checker.isExcluded(appId)) {
                        MeasurementStore store = pool.store;
                        MeasurementService.checkInitialized(store);
                        UserProperty property = store.getUserProperty(appId, "_npa");
                        if (property != null) {
                            Long wait = 1L;
                            if (!property.value.equals(wait)) {
                                state = "granted";
                            }
                        } else if (purse.isGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                            state = "granted";
                        }
                    }
                    result.putString("ad_personalization", state);
                }
                return new JobsListClickHandler(result);
            }
            // Inserts the monitoring entity between database.c() and database.p(). database.f()
            // sits in finally, so it runs whether or not the insert throws. Returns Unit.a.
            case 1: {
                RoomDatabase database = ((monitoring.CameraFragment) c).database;
                database.c();
                try {
                    ((monitoring.CameraFragment) c).insertAdapter.insert((MonitoringEntity) p);
                    ((monitoring.CameraFragment) c).database.p();
                    return Unit.a;
                } finally {
                    database.f();
                }
            }
            // Runs the query held in the payload and maps at most the first row to a
            // Configuration, so an empty result returns null. Nullable text columns become null,
            // and the two flags are true for any nonzero int; for example,
            // subscribeCustomerIfCreated 1 gives true and 0 gives false.
            case 0: {
                Configuration configuration = null;
                Cursor cursor = DBUtil.b((RoomDatabase)((ChatFragmentListener) c).database, (RoomSQLiteQuery)p, false);
                try {
                    int configurationIdIndex = CursorUtil.b(cursor, "configurationId");
                    int installationIdIndex = CursorUtil.b(cursor, "previousInstallationId");
                    int deviceUuidIndex = CursorUtil.b(cursor, "previousDeviceUUID");
                    int endpointIdIndex = CursorUtil.b(cursor, "endpointId");
                    int domainIndex = CursorUtil.b(cursor, "domain");
                    int packageNameIndex = CursorUtil.b(cursor, "packageName");
                    int versionNameIndex = CursorUtil.b(cursor, "versionName");
                    int versionCodeIndex = CursorUtil.b(cursor, "versionCode");
                    int subscribeIndex = CursorUtil.b(cursor, "subscribeCustomerIfCreated");
                    int createCustomerIndex = CursorUtil.b(cursor, "shouldCreateCustomer");
                    if (cursor.moveToFirst()) {
                        long configurationId = cursor.getLong(configurationIdIndex);
                        String installationId = cursor.isNull(installationIdIndex) ? null : cursor.getString(installationIdIndex);
                        String deviceUuid = cursor.isNull(deviceUuidIndex) ? null : cursor.getString(deviceUuidIndex);
                        String endpointId = cursor.isNull(endpointIdIndex) ? null : cursor.getString(endpointIdIndex);
                        String domain = cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex);
                        String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
                        String versionCode = cursor.isNull(versionCodeIndex) ? null : cursor.getString(versionCodeIndex);
                        boolean subscribeCustomer = cursor.getInt(subscribeIndex) != 0;
                        boolean createCustomer = cursor.getInt(createCustomerIndex) != 0;
                        configuration = new Configuration(configurationId, installationId, deviceUuid, endpointId, domain, packageName, versionName, versionCode, subscribeCustomer, createCustomer);
                    }
                    return configuration;
                } finally {
                    // The cursor is closed even if reading throws; the query object itself is
                    // passed to e() later, in finalize().
                    cursor.close();
                }
            }
            case 2: {
                InputStream stream = (InputStream) p;
                // The context is the string argument, which is null when the task was built with
                // the stream-only constructor.
                return SnilsActionListener.load(stream, (String) c);
            }
            // Starts the service and checks that the store is initialized before listing entries
            // for the string id in the payload.
            case 4: {
                ServiceHost host = (ServiceHost) c;
                host.service.ensureStarted();
                MeasurementStore store = host.service.store;
                MeasurementService.checkInitialized(store);
                return store.getEntries((String) p);
            }
            // The inner switch tests kind again. Kind 6 runs the payload Runnable, and both arms
            // return null.
            case 6: {
                switch (k) {
                    case 6:
                        ((Runnable) p).run();
                        break;
                    default:
                        CrashReportController.record((CrashReportController) c, (String) p, Boolean.FALSE);
                        break;
                }
                return null;
            }
            // Kind 8 takes the default arm, which records the payload string against the
            // controller with Boolean.FALSE.
            case 8: {
                switch (k) {
                    case 6:
                        ((Runnable) p).run();
                        break;
                    default:
                        CrashReportController.record((CrashReportController) c, (String) p, Boolean.FALSE);
                        break;
                }
                return null;
            }
            // Kind 7 and any kind without a case above go to handleCrashReports().
            default:
                return handleCrashReports();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 0:
                ((RoomSQLiteQuery) payload).e();
                return;
            default:
                super.finalize();
        }
    }

}
