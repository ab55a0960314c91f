/*
 * Runs the menu's more-games list against a local HTTP server on a free port, whose address is
 * passed through the moregames.server property. The server answers more_games.php with the JSON in
 * list and open_code.php with openCode. Any other name is answered with a file read from a local
 * folder, which provides the icons. The tests check row order by key, the address a tap opens, the
 * list opening itself on a new open code, the cached list when offline, and skipping an incomplete
 * entry.
 */
package com.lantatra.DressUp;

import static com.lantatra.DressUp.Screens.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantatra.DressUp.Wedding.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The more-games list, fetched from a local server that serves the stand-in's icons. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	private HttpServer server;
	/**
	 * Empty by default, which is sent as a response with no body; a test sets it before the menu
	 * starts.
	 */
	private String openCode = "";
	/**
	 * Built in startServer because the icon addresses need the server's port; a test may edit it
	 * before starting the menu.
	 */
	private String list;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which the next line reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/updates/android/";
		// Key "2" comes before key "1" in the JSON, so sorting by key (Cake first) is
		// distinguishable from the order of the text.
		list = "{\"data\": {"
				+ "\"2\": {\"title\": \"Princess Makeover\", \"description\": \"Dress a princess.\", \"url\": \"http://games.example/princess\", \"image_url\": \"" + base + "princess.png\", \"key\": \"princess\"},"
				+ "\"1\": {\"title\": \"Cake Designer\", \"description\": \"Decorate a cake.\", \"url\": \"http://games.example/cake\", \"image_url\": \"" + base + "cake.png\", \"key\": \"cake\"}}}";
		server.createContext("/updates/android/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring("/updates/android/".length());
			byte[] body = name.equals("more_games.php") ? list.getBytes(StandardCharsets.UTF_8)
					: name.equals("open_code.php") ? openCode.getBytes(StandardCharsets.UTF_8)
					: Files.readAllBytes(Paths.get("stubs/moregames/updates/android", name));
			// A length of -1 tells HttpServer there is no body, whereas 0 would mean a body of
			// unknown length, so empty answers use -1.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Set after the server starts, so a menu built later reads the running server's address.
		System.setProperty("moregames.server", base);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private MainMenuActivity startMenu() throws InterruptedException {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		View button = menu.findViewById(R.id.moreGamesButton);
		// The button becomes visible only once the list is ready. await gives it up to ten
		// seconds, and the assert fails if the button is still hidden.
		await(() -> button.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, button.getVisibility());
		return menu;
	}

	private static void assertRow(ListView list, int i, String title, String description) {
		// The row is built straight from the adapter, without waiting for the dialog to draw it.
		View row = list.getAdapter().getView(i, null, list);
		assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals(description, ((TextView) row.findViewById(R.id.descrip)).getText().toString());
		// A decoded bitmap in the icon shows that the icon download from the server worked.
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable()).getBitmap());
	}

	private static ListView shownList() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return (ListView) shadowOf(dialog).getView();
	}

	@Test
	public void buttonListsTheGamesInKeyOrderAndATapOpensTheGamesAddress() throws Exception {
		MainMenuActivity menu = startMenu();
		// openCode is empty here, so starting the menu must not show any dialog.
		assertTrue("no open code: the list does not open by itself", ShadowDialog.getShownDialogs().isEmpty());
		menu.findViewById(R.id.moreGamesButton).performClick();
		ListView list = shownList();
		assertEquals(2, list.getAdapter().getCount());
		assertRow(list, 0, "Cake Designer", "Decorate a cake.");
		assertRow(list, 1, "Princess Makeover", "Dress a princess.");
		// Position 1 is the second row, the entry with key "2", so its address is expected.
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://games.example/princess", open.getDataString());
	}

	@Test
	public void aNewOpenCodeOpensTheListOnce() throws Exception {
		openCode = "spring";
		startMenu();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(2, shownList().getAdapter().getCount());
		// The second menu sees the same code and shows no new dialog, so the code already seen is
		// kept across menu instances.
		startMenu();
		assertEquals("the same code does not open it again", 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void offlineTheCachedListStillFillsTheList() throws Exception {
		startMenu();
		// The first start fills the cache. After the server stops, the second start still makes
		// the button visible and fills both rows from that cache.
		server.stop(0);
		MainMenuActivity menu = startMenu();
		menu.findViewById(R.id.moreGamesButton).performClick();
		ListView list = shownList();
		assertRow(list, 0, "Cake Designer", "Decorate a cake.");
		assertRow(list, 1, "Princess Makeover", "Dress a princess.");
	}

	@Test
	public void anEntryMissingAFieldIsNotCountedAsARow() throws Exception {
		// Cuts the two closing braces off the JSON, appends entry "3" with only a title, and
		// closes both braces again. The adapter still counts 2.
		list = list.substring(0, list.length() - 2) + ", \"3\": {\"title\": \"No address\"}}}";
		MainMenuActivity menu = startMenu();
		menu.findViewById(R.id.moreGamesButton).performClick();
		ListView list = shownList();
		assertEquals(2, list.getAdapter().getCount());
		assertRow(list, 1, "Princess Makeover", "Dress a princess.");
	}
}
