/*
 * Checks that each menu button starts its game, and counts AdsManager log lines with adRequests to
 * check ad reporting. Because the static shouldTrackInstalls flag outlives a test and a game's
 * back button clears it, every test first sets it back to true.
 */
package com.lantatra.DressUp;

import static com.lantatra.DressUp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.lantatra.DressUp.Wedding.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void appStarts() {
		MainMenuActivity.shouldTrackInstalls = true;
	}

	@Test
	public void eachMenuButtonStartsItsGame() {
		MainMenuActivity menu = menu().get();
		// These arrays follow the menu's own order, and each name plus "GameActivity" gives the
		// class expected in the Games package.
		int[] buttons = { R.id.bellasBridalButton, R.id.blushingBrideButton, R.id.bouquetTossButton,
				R.id.dreamProposalButton, R.id.flowerGirlButton, R.id.flowerGirlsDressupButton,
				R.id.glamorousBrideButton, R.id.kissTheBrideButton, R.id.unforgettableWeddingButton,
				R.id.vegasHoneymoonButton, R.id.weddingCarriageButton, R.id.weddingDanceButton };
		String[] games = { "BellasBridal", "BlushingBride", "BouquetToss", "DreamProposal", "FlowerGirl",
				"FlowerGirlsDressup", "GlamorousBride", "KissTheBride", "UnforgettableWedding", "VegasHoneymoon",
				"WeddingCarriage", "WeddingDance" };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals("com.lantatra.DressUp.Games." + games[i] + "GameActivity",
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void openingAGameAsksForAnInterstitialAndTheStartIsReportedOnce() throws Exception {
		MainMenuActivity menu = menu().get();
		// Exactly one start report after the menu comes up, since the flag was set in appStarts.
		assertEquals(1, adRequests("app start reported"));
		open(menu, R.id.kissTheBrideButton);
		// Opening a game asks for one interstitial at the in_game place.
		assertEquals(1, adRequests("interstitial requested at in_game"));
	}

	@Test
	public void backLeavesTheGameEndsItsAdSessionAndTheMenuDoesNotReportAgain() throws Exception {
		ActivityController<MainMenuActivity> menu = menu();
		DressUpGameActivity game = open(menu.get(), R.id.glamorousBrideButton);
		// Back finishes the game and ends its ad session. It also clears the flag, so the
		// recreated menu still leaves the start report count at 1.
		game.backButton.performClick();
		assertTrue(game.isFinishing());
		assertEquals(1, adRequests("session ended"));
		menu.recreate();
		assertEquals(1, adRequests("app start reported"));
	}
}
