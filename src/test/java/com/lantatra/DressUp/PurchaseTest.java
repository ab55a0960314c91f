/*
 * Checks locked items and how they are bought. A locked button shows LOCK_COLOUR near its
 * bottom-left corner. Pressing it wears item 1 and adds six unlock views, of which index 4 closes
 * and index 5 buys. buy runs SgnBillingActivity on the intent the game started for a result and
 * hands the result back. AppStore.setPaidAnswer decides whether the store answers paid, and the
 * @After hook resets it so a paid answer does not carry into the next test.
 */
package com.lantatra.DressUp;

import static com.lantatra.DressUp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.widget.ImageView;

import com.lantatra.Billing.AppStore;
import com.lantatra.Billing.SgnBillingActivity;
import com.lantatra.DressUp.Games.WeddingDanceGameActivity;
import com.lantatra.DressUp.Wedding.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Locked items, the unlock view and the buy flow through SgnBillingActivity. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@After
	public void storeAnswersUnpaidAgain() {
		AppStore.setPaidAnswer(false);
	}

	@Test
	public void lockedItemShowsItsFirstItemAndTheUnlockViewUntilClosed() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.bellasBridalButton);
		assertTrue(drawnLocked(a, 5));
		assertFalse(drawnLocked(a, 3));
		click(a, 5);
		assertEquals("dress_1.png", worn(a, "dress"));
		assertEquals(6, unlockView(a).size());
		ImageView itemsPicture = (ImageView) unlockView(a).get(3);
		// View 3 is the items picture, 160 design pixels scaled by displayRatio. For example, a
		// ratio of 2 gives 320.
		assertEquals((int) (160 * a.displayRatio), ((BitmapDrawable) itemsPicture.getDrawable()).getBitmap().getWidth());
		pressClose(a);
		assertTrue(unlockView(a).isEmpty());
		// Closing the unlock view asks for exactly one interstitial, at the closed_buying place.
		assertEquals(1, adRequests("interstitial requested at closed_buying"));
	}

	@Test
	public void unpaidAnswerChangesNothing() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.bellasBridalButton);
		click(a, 5);
		Activity billing = buy(a, "duwedding_unlock_bellas_bridal_dress");
		assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
		// The unpaid answer leaves the unlock flag unset, keeps all six unlock views, and leaves
		// the button drawn locked.
		assertFalse(a.getPreferences(Activity.MODE_PRIVATE).getBoolean("unlock_bellas_bridal_dress", false));
		assertEquals(6, unlockView(a).size());
		assertTrue(drawnLocked(a, 5));
	}

	@Test
	public void paidAnswerIsRecordedAndUnlocksTheItem() throws Exception {
		LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Queues every request URI and answers with an empty body, so the test can read what the
		// billing screen sent.
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			System.setProperty("mtx.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
			AppStore.setPaidAnswer(true);
			DressUpGameActivity a = open(menu().get(), R.id.weddingDanceButton);
			// Set after the game opens but before the buy, so the billing screen reads "device 7",
			// which appears URL-encoded as device+7.
			Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "device 7");
			assertTrue(drawnLocked(a, 7));
			click(a, 7);
			Activity billing = buy(a, "duwedding_unlock_wedding_dance_jacket");
			assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
			assertEquals("duwedding_unlock_wedding_dance_jacket", shadowOf(billing).getResultIntent().getStringExtra("product"));

			await(() -> !requests.isEmpty());
			String request = requests.poll();
			assertTrue(request, request.startsWith("/record_transaction.php?iphone_id=device+7&"));
			assertTrue(request, request.contains("&app_store_id=duwedding_unlock_wedding_dance_jacket&store_transaction_id=STANDIN."));
			// The paid result stores the unlock flag in the game's preferences, removes the unlock
			// view and redraws the button open. The next press then steps the jacket to item 2.
			assertTrue(a.getPreferences(Activity.MODE_PRIVATE).getBoolean("unlock_wedding_dance_jacket", false));
			assertTrue(unlockView(a).isEmpty());
			assertFalse(drawnLocked(a, 7));
			click(a, 7);
			assertEquals("jacket_boy_2.png", worn(a, "jacket_boy"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aDressBoughtBeforeIsDrawnOpenAndCycles() throws Exception {
		// The flag is written before the game opens, so the game finds it at start and draws the
		// dress button open from the beginning.
		RuntimeEnvironment.getApplication().getSharedPreferences(WeddingDanceGameActivity.class.getName(), Activity.MODE_PRIVATE)
				.edit().putBoolean("unlock_wedding_dance_dress", true).commit();
		DressUpGameActivity a = open(menu().get(), R.id.weddingDanceButton);
		assertFalse(drawnLocked(a, 2));
		click(a, 2);
		assertEquals("dress_girl_2.png", worn(a, "dress_girl"));
		assertTrue(unlockView(a).isEmpty());
	}

	/** Presses Buy, runs the billing screen it starts for the product and hands its answer to the game. */
	private static Activity buy(DressUpGameActivity a, String product) {
		unlockView(a).get(5).performClick();
		// peek leaves the request in place; the same intent is later given to receiveResult so the
		// game matches it to its request.
		Intent request = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(SgnBillingActivity.class.getName(), request.getComponent().getClassName());
		assertEquals(product, request.getStringExtra("product"));
		// setup runs onCreate, which buys and finishes at once, so the result is ready when this
		// line returns.
		Activity billing = Robolectric.buildActivity(SgnBillingActivity.class, request).setup().get();
		assertTrue(billing.isFinishing());
		shadowOf(a).receiveResult(request, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
		return billing;
	}
}
