/*
 * Builds the start screen. On creation it sets the menu layout and registers the screen with
 * AdsManager. It reports an install only while shouldTrackInstalls is set, then wires each game
 * button to start the game class at the same index of the parallel array. The more-games button
 * gets a MoreGamesList built once in onCreate. moreGamesPressed later asks that list for an
 * adapter and for item addresses.
 */
package com.lantatra.DressUp;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lantatra.DressUp.Games.BellasBridalGameActivity;
import com.lantatra.DressUp.Games.BlushingBrideGameActivity;
import com.lantatra.DressUp.Games.BouquetTossGameActivity;
import com.lantatra.DressUp.Games.DreamProposalGameActivity;
import com.lantatra.DressUp.Games.FlowerGirlGameActivity;
import com.lantatra.DressUp.Games.FlowerGirlsDressupGameActivity;
import com.lantatra.DressUp.Games.GlamorousBrideGameActivity;
import com.lantatra.DressUp.Games.KissTheBrideGameActivity;
import com.lantatra.DressUp.Games.UnforgettableWeddingGameActivity;
import com.lantatra.DressUp.Games.VegasHoneymoonGameActivity;
import com.lantatra.DressUp.Games.WeddingCarriageGameActivity;
import com.lantatra.DressUp.Games.WeddingDanceGameActivity;
import com.lantatra.DressUp.MoreGames.MoreGamesList;
import com.lantatra.DressUp.Wedding.R;

/**
 * The start screen: one button for each game, and the more-games list.
 */
public class MainMenuActivity extends AdsActivity {
	/** True when the app starts; a game's back button clears it so the start is reported once. */
	public static boolean shouldTrackInstalls = true;

	/**
	 * GAME_BUTTONS and GAMES are parallel arrays, so entry i of one pairs with entry i of the
	 * other. Both must keep the same order and length, or the loop in onCreate starts the wrong
	 * game or throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] GAME_BUTTONS = { R.id.bellasBridalButton, R.id.blushingBrideButton,
			R.id.bouquetTossButton, R.id.dreamProposalButton, R.id.flowerGirlButton,
			R.id.flowerGirlsDressupButton, R.id.glamorousBrideButton, R.id.kissTheBrideButton,
			R.id.unforgettableWeddingButton, R.id.vegasHoneymoonButton, R.id.weddingCarriageButton,
			R.id.weddingDanceButton };

	private static final Class<?>[] GAMES = { BellasBridalGameActivity.class, BlushingBrideGameActivity.class,
			BouquetTossGameActivity.class, DreamProposalGameActivity.class, FlowerGirlGameActivity.class,
			FlowerGirlsDressupGameActivity.class, GlamorousBrideGameActivity.class, KissTheBrideGameActivity.class,
			UnforgettableWeddingGameActivity.class, VegasHoneymoonGameActivity.class,
			WeddingCarriageGameActivity.class, WeddingDanceGameActivity.class };

	/**
	 * Set at the end of onCreate and read on every moreGamesPressed call.
	 */
	private MoreGamesList moreGamesList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// Runs on every creation. The install report below depends on a static flag that lives as
		// long as the process, so a recreated menu skips the report once that flag has been
		// cleared.
		AdsManager.getInstance().startActivity(this);
		if (shouldTrackInstalls) {
			AdsManager.getInstance().trackInstall();
		}

		for (int i = 0; i < GAME_BUTTONS.length; i++) {
			// The class is copied into a final local so that each anonymous listener captures its
			// own game; the loop counter i cannot be captured because it changes.
			final Class<?> game = GAMES[i];
			findViewById(GAME_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					startActivity(new Intent(MainMenuActivity.this, game));
				}
			});
		}

		ImageButton moreGamesButton = (ImageButton) findViewById(R.id.moreGamesButton);
		moreGamesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				moreGamesPressed();
			}
		});
		// Built after the button's listener is set, but a press can only arrive after onCreate
		// returns, so moreGamesPressed always finds it set.
		moreGamesList = new MoreGamesList(moreGamesButton, this);
	}

	/** Shows the list of other games; a tap on one opens its address. */
	public void moreGamesPressed() {
		// A fresh ListView and adapter are made for each press, so every dialog shows the list's
		// current contents.
		ListView listView = new ListView(this);
		listView.setAdapter(moreGamesList.getAdapter(this));
		moreGamesList.setOptions(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position indexes the same order the adapter shows, so row i opens the
				// address of row i.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreGamesList.getItemURL(position))));
			}
		});
		new AlertDialog.Builder(this).setView(listView).show();
	}
}
