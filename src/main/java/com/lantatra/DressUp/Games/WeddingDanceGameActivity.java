/*
 * Builds the wedding dance dress-up screen on top of DressUpGameActivity. The constructor names
 * the game "wedding_dance", and addButtons registers ten tab buttons, each with a click listener
 * that forwards to one handler method. Every handler passes one category name to changeAsset and
 * then calls updateView, so the screen is redrawn after each tap. The dress, boy hair and jacket
 * tabs carry unlock keys, and their handlers pass the same key strings to changeAsset. No handler
 * here removes another category.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class WeddingDanceGameActivity extends DressUpGameActivity {
	public WeddingDanceGameActivity() {
		// The game name is assigned after super() returns, so it overrides any value the base
		// constructor stored in the inherited field.
		super();
		game = "wedding_dance";
	}
	
	/**
	 * Tabs are registered in the order of these calls, and a locked tab passes its unlock key as
	 * the third argument.
	 */
	@Override
	protected void addButtons() {
		// "Background" tab
		addButton("wedding_dance_button1.png", new View.OnClickListener() {
			public void onClick(View v) {
				backgroundClicked();
			}
        });

		// "Girl hair" tab
		addButton("wedding_dance_button2.png", new View.OnClickListener() {
			public void onClick(View v) {
				girlHairClicked();
			}
        });
		
		// "Dress" tab (locked)
		addButton("wedding_dance_button3.png", new View.OnClickListener() {
			public void onClick(View v) {
				dressClicked();
			}
        }, "unlock_wedding_dance_dress");

		// "Gloves" tab
		addButton("wedding_dance_button4.png", new View.OnClickListener() {
			public void onClick(View v) {
				glovesClicked();
			}
        });

		// "Girl shoes" tab
		addButton("wedding_dance_button5.png", new View.OnClickListener() {
			public void onClick(View v) {
				girlShoesClicked();
			}
        });

		// "Veil" tab
		addButton("wedding_dance_button6.png", new View.OnClickListener() {
			public void onClick(View v) {
				veilClicked();
			}
        });

		// "Boy hair" tab (locked)
		addButton("wedding_dance_button7.png", new View.OnClickListener() {
			public void onClick(View v) {
				boyHairClicked();
			}
        }, "unlock_wedding_dance_hair");

		// "Jacket" tab (locked)
		addButton("wedding_dance_button8.png", new View.OnClickListener() {
			public void onClick(View v) {
				boyJacketClicked();
			}
        }, "unlock_wedding_dance_jacket");

		// "Pants" tab
		addButton("wedding_dance_button9.png", new View.OnClickListener() {
			public void onClick(View v) {
				boyPantsClicked();
			}
        });

		// "Boy shoes" tab
		addButton("wedding_dance_button10.png", new View.OnClickListener() {
			public void onClick(View v) {
				boyShoesClicked();
			}
        });
	}
	
	protected void backgroundClicked() {
		changeAsset("background", false);
		updateView();
	}

	protected void girlHairClicked() {
		changeAsset("hair_girl", false);
		updateView();
	}

	protected void veilClicked() {
		changeAsset("veil_girl", true);
		updateView();
	}

	/**
	 * Uses the same unlock key string as the dress tab's addButton call, and the boy hair and
	 * jacket handlers below pair their keys with their tabs the same way.
	 */
	protected void dressClicked() {
		changeAsset("dress_girl", false, "unlock_wedding_dance_dress");
		updateView();
	}

	protected void glovesClicked() {
		changeAsset("gloves_girl", true);
		updateView();
	}

	protected void girlShoesClicked() {
		changeAsset("shoes_girl", false);
		updateView();
	}

	protected void boyHairClicked() {
		changeAsset("hair_boy", false, "unlock_wedding_dance_hair");
		updateView();
	}

	protected void boyJacketClicked() {
		changeAsset("jacket_boy", true, "unlock_wedding_dance_jacket");
		updateView();
	}

	protected void boyPantsClicked() {
		changeAsset("pants_boy", false);
		updateView();
	}

	protected void boyShoesClicked() {
		changeAsset("shoes_boy", false);
		updateView();
	}
}
