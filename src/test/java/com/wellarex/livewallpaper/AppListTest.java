/*
 * Serves the app-list JSON from a local HTTP server bound to the host port and path of the
 * app.list.url property, then checks what the launch and settings screens show for good, failed,
 * malformed and incomplete replies. Each test calls serve before launching, because the handler
 * reads the status and body fields on every request.
 */
package com.wellarex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app list downloaded from a server on this machine (Config.URL_API, set by the build). */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
	private HttpServer server;
	private String body;
	private int status;

	@Before
	public void serveList() throws Exception {
		// Running async tasks inline lets the download and the list update finish during launch,
		// so assertions can follow at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		URL url = new URL(System.getProperty("app.list.url"));
		// The port comes from the URL because the app fetches that fixed address; stopServer frees
		// it after each test so the next one can bind again.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void serve(int status, String body) {
		this.status = status;
		this.body = body;
	}

	private static String name(ListView list, int position) {
		// Builds a fresh row for the position from the adapter and reads its name, whatever the
		// list has laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txv_name)).getText().toString();
	}

	@Test
	public void servedListReplacesBuiltInAppsOnBothScreens() {
		serve(200, "[{\"icon\":\"http://127.0.0.1:1/a.png\",\"name\":\"Lake\",\"url\":\"com.example.lake\"},"
				+ "{\"icon\":\"http://127.0.0.1:1/b.png\",\"name\":\"Hill\",\"url\":\"\"}]");
		LaunchActivity activity = LaunchActivityTest.launch();
		ListView apps = (ListView) activity.findViewById(R.id.lsv_moreapp);
		assertEquals(2, apps.getAdapter().getCount());
		assertEquals("Lake", name(apps, 0));
		LaunchActivityTest.clickRow(activity, R.id.lsv_moreapp, 0);
		// The entry's url is a package id, which the tap turns into a store details link.
		assertEquals("market://details?id=com.example.lake", LaunchActivityTest.nextStartedUri(activity));
		// An app with an empty url does nothing.
		LaunchActivityTest.clickRow(activity, R.id.lsv_moreapp, 1);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The settings screen shows the same served list, one child per app.
		assertEquals(2, ((LinearLayout) settings.findViewById(R.id.lnr_more_app)).getChildCount());
	}

	@Test
	public void failedDownloadOrBadJsonKeepsBuiltInApps() {
		// A 404 and a JSON object instead of an array both leave the five built-in apps.
		serve(404, "not here");
		ListView apps = (ListView) LaunchActivityTest.launch().findViewById(R.id.lsv_moreapp);
		assertEquals(5, apps.getAdapter().getCount());

		serve(200, "{\"apps\": []}");
		apps = (ListView) LaunchActivityTest.launch().findViewById(R.id.lsv_moreapp);
		assertEquals(5, apps.getAdapter().getCount());
	}

	@Test
	public void entryMissingUrlEndsTheList() {
		serve(200, "[{\"icon\":\"i\",\"name\":\"Lake\",\"url\":\"com.example.lake\"},"
				+ "{\"icon\":\"i\",\"name\":\"Broken\"},{\"icon\":\"i\",\"name\":\"Hill\",\"url\":\"com.example.hill\"}]");
		ListView apps = (ListView) LaunchActivityTest.launch().findViewById(R.id.lsv_moreapp);
		// The list stops at the entry that has no url, so the complete third entry is not shown
		// either.
		assertEquals(1, apps.getAdapter().getCount());
		assertEquals("Lake", name(apps, 0));
	}
}
