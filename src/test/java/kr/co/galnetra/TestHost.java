package kr.co.galnetra;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.shadows.ShadowEnvironment;

import server.ContentServer;

/** What the tests need from the host: the content server's replacement, and a storage folder. */
public final class TestHost {

	private static ContentServer server;

	/** Starts the content server's replacement once per test run, on the port the URL strings name. */
	public static synchronized void startServer() throws IOException {
		if (server != null) return;
		try {
			server = ContentServer.start(18088);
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
		Path dir = Files.createTempDirectory("sdcard");
		ShadowEnvironment.setExternalStorageDirectory(dir);
		return dir;
	}
}
