package kr.co.galnetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.ContentServer;

/** What the tests need from the host: the content server's replacement, and a storage folder. */
public final class TestHost {

	private static ContentServer server;

	/** Starts the content server's replacement once per test run, on the port the URL strings name. */
	public static synchronized void startServer() throws IOException {
		// Once per JVM; later calls return at once.
		if (server != null) return;
		try {
			server = ContentServer.start(18088);
			// Stopped only when the JVM exits, so all tests of the run share one server.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try { server.stop(); } catch (IOException ignored) { }
			}));
		} catch (BindException alreadyRunning) {
			// another sandbox of this run started it
		}
	}

	/**
	 * Points external storage at a new folder whose path holds no "_": the gallery adapters split
	 * the whole path of a photo on "_".
	 */
	public static Path useFreshExternalStorage() throws IOException {
		// The prefix holds no "_" and the generated part of the name is digits.
		Path dir = Files.createTempDirectory("sdcard");
		ShadowEnvironment.setExternalStorageDirectory(dir);
		return dir;
	}

	/** Idles the main looper until done (work on other threads posts back to it), up to 10 s. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			// 200 rounds of 50 ms make the 10 s limit.
			if (i == 200) throw new AssertionError("waited too long");
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Holds back each AsyncTask started from now on until the returned Runnable runs (or 2 s pass), as a
	 * slow server would: a screen that waits for its request on the main thread is seen still waiting.
	 */
	public static Runnable holdRequests() {
		CountDownLatch go = new CountDownLatch(1);
		Executor pool = Executors.newCachedThreadPool();
		// Each task runs on its own pool thread, so holding one does not block the executor.
		ShadowPausedAsyncTask.overrideExecutor(task -> pool.execute(() -> {
			// Waits at most 2 s and then runs anyway, so a test that never releases still
			// finishes.
			try { go.await(2, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
			task.run();
		}));
		return go::countDown;
	}

	/** The next screen the activity started (the waiting dialogs start it from a worker thread). */
	public static Intent next(Activity activity) throws InterruptedException {
		Intent[] started = new Intent[1];
		// A one-cell array, because the lambda can only write through a final reference.
		await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}
}
