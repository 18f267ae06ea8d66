package app.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jess.arms.base.BaseApplication;
import com.lzy.okgo.OkGo;
import com.welmelio.peripage.app.MyApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import app.printer2.DeviceManager;
import app.printer2.PrinterBase;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: waits for the work a screen started to be answered before the test closes it. The
 * app's HTTP clients (OkGo's, the Retrofit client of the AppComponent, MyApplication's download
 * client) must have no queued or running call, no RxJava task (a Retrofit call, a bitmap job) may
 * be running or just scheduled, the printer link's worker (commands, queries, print jobs) must
 * have finished what it was given, and what they all posted to the main looper must have run.
 */
public final class PendingWork {

    /** An RxJava task scheduled this recently and not started yet counts as pending; older ones were delayed or disposed. */
    private static final long JUST_SCHEDULED_MS = 500;
    /** How long the app must stay quiet in a row before its answers count as delivered. */
    private static final int QUIET_POLLS = 3;

    private static final AtomicInteger rxRunning = new AtomicInteger();
    private static final Map<Runnable, Long> rxScheduled = new ConcurrentHashMap<>();
    private static boolean installed;

    private PendingWork() {
    }

    /** Counts RxJava's scheduled and running tasks from now on; the app's streams are built after this. */
    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        RxJavaPlugins.setScheduleHandler(run -> {
            Runnable[] self = new Runnable[1];
            self[0] = () -> {
                rxScheduled.remove(self[0]);
                rxRunning.incrementAndGet();
                try {
                    run.run();
                } finally {
                    rxRunning.decrementAndGet();
                }
            };
            rxScheduled.put(self[0], System.currentTimeMillis());
            return self[0];
        });
    }

    /**
     * Runs the main looper until the app's requests and RxJava tasks are done and their answers
     * were delivered, for at most timeoutMs; fails naming what is still busy.
     */
    public static void awaitAnswered(long timeoutMs) {
        install();
        long end = System.currentTimeMillis() + timeoutMs;
        int quiet = 0;
        while (quiet < QUIET_POLLS) {
            shadowOf(Looper.getMainLooper()).idle();
            // Queued after what the main looper's work just gave the printer link.
            Future<?> printer = probePrinterWorker();
            try {
                if (printer != null) {
                    printer.get(50, TimeUnit.MILLISECONDS);
                } else {
                    Thread.sleep(10);
                }
            } catch (TimeoutException | ExecutionException stillBusy) {
                // reported below
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            List<String> busy = busy();
            if (printer != null && !printer.isDone()) {
                busy.add("printer commands");
            }
            quiet = busy.isEmpty() ? quiet + 1 : 0;
            if (!busy.isEmpty() && System.currentTimeMillis() > end) {
                throw new AssertionError("what the screens started was not answered in " + timeoutMs + " ms: " + busy
                        + workerStacks());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void awaitAnswered() {
        awaitAnswered(30_000);
    }

    /**
     * Runs steps and waits as awaitAnswered does; gives back the errors RxJava could hand to no
     * one meanwhile (on a phone each of them ends the app).
     */
    public static List<Throwable> crashesOf(Runnable steps) {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            steps.run();
            awaitAnswered();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        return crashes;
    }

    private static List<String> busy() {
        List<String> busy = new ArrayList<>();
        for (OkHttpClient client : clients()) {
            Dispatcher dispatcher = client.dispatcher();
            for (Call call : dispatcher.queuedCalls()) {
                busy.add("queued " + call.request().url());
            }
            for (Call call : dispatcher.runningCalls()) {
                busy.add("running " + call.request().url());
            }
        }
        long now = System.currentTimeMillis();
        rxScheduled.values().removeIf(since -> now - since > JUST_SCHEDULED_MS);
        if (rxRunning.get() > 0 || !rxScheduled.isEmpty()) {
            busy.add("RxJava tasks: " + rxRunning.get() + " running, " + rxScheduled.size() + " scheduled");
        }
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            busy.add("main looper work");
        }
        return busy;
    }

    /** Where the threads doing the app's work are, for the failure message. */
    private static String workerStacks() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StringBuilder frames = new StringBuilder();
            boolean app = false;
            for (StackTraceElement frame : thread.getValue()) {
                app |= frame.getClassName().startsWith("com.welmelio") || frame.getClassName().startsWith("okhttp3.RealCall")
                        || frame.getClassName().startsWith("app.");
                frames.append("\n    at ").append(frame);
            }
            if (app && thread.getKey() != Thread.currentThread()) {
                text.append("\n").append(thread.getKey().getName()).append(' ').append(thread.getKey().getState()).append(frames);
            }
        }
        return text.toString();
    }

    /**
     * Queues a no-op on DeviceManager's worker, if the app made one: the worker runs its tasks
     * one after another, so the no-op is done once everything queued before it is.
     */
    private static Future<?> probePrinterWorker() {
        try {
            Field instance = DeviceManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            if (manager == null) {
                return null;
            }
            Field worker = PrinterBase.class.getDeclaredField("worker");
            worker.setAccessible(true);
            return ((ExecutorService) worker.get(manager)).submit(() -> { });
        } catch (RejectedExecutionException shutDown) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<OkHttpClient> clients() {
        List<OkHttpClient> clients = new ArrayList<>();
        clients.add(OkGo.getInstance().getOkHttpClient());
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof BaseApplication && ((BaseApplication) app).getAppComponent() != null) {
            clients.add(((BaseApplication) app).getAppComponent().okHttpClient());
        }
        if (app instanceof MyApplication && ((MyApplication) app).getHttpClient() != null) {
            clients.add(((MyApplication) app).getHttpClient());
        }
        return clients;
    }
}
