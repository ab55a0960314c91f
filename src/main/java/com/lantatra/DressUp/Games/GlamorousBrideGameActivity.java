/*
 * Sets up the glamorous bride dress-up screen. The constructor sets the game name, and addButtons
 * wires eight buttons, each to a handler that changes one asset group and then calls updateView so
 * the screen shows the new choice. No handler here removes another group, so the dress and the top
 * are changed independently of each other.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class GlamorousBrideGameActivity extends DressUpGameActivity {

	public GlamorousBrideGameActivity()
	{
		super();
		
		game = "glamorous_bride";
	}
	
	/**
	 * Button images are added from number 8 down to 1. Only the gloves and dress buttons take a
	 * key string, and their handlers repeat it in changeAsset.
	 */
	@Override
	protected void addButtons() {

        addButton("glamorous_bride_button8.png", new View.OnClickListener() {
            public void onClick(View v) {
            	headBandClicked();
            }
        });
        addButton("glamorous_bride_button7.png", new View.OnClickListener() {
            public void onClick(View v) {
            	earringsClicked();
            }
        });
        addButton("glamorous_bride_button6.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairClicked();
            }
        });
        addButton("glamorous_bride_button5.png", new View.OnClickListener() {
            public void onClick(View v) {
            	collarClicked();
            }
        });
        addButton("glamorous_bride_button4.png", new View.OnClickListener() {
            public void onClick(View v) {
            	bouquetClicked();
            }
        });
        addButton("glamorous_bride_button3.png", new View.OnClickListener() {
            public void onClick(View v) {
            	glovesClicked();
            }
        }, "unlock_glam_bride_gloves");
        addButton("glamorous_bride_button2.png", new View.OnClickListener() {
            public void onClick(View v) {
            	topClicked();
            }
        });
        addButton("glamorous_bride_button1.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressClicked();
            }
        }, "unlock_glam_bride_dress");
	}
	
	protected void dressClicked() {
		// This key string must stay identical to the one passed with the dress button in
		// addButtons.
		changeAsset("dress", true, "unlock_glam_bride_dress");
		updateView();
	}
	
	protected void topClicked() {
		changeAsset("top", true);
		updateView();
	}
	
	protected void glovesClicked() {
		// This key string is the same one given to the gloves button, so renaming it in one place
		// means renaming it in both.
		changeAsset("gloves", true, "unlock_glam_bride_gloves");
		updateView();
	}
	
	protected void bouquetClicked() {
		changeAsset("bouquet", true);
		updateView();
	}
	
	protected void collarClicked() {
		changeAsset("collar", true);
		updateView();
	}
	
	protected void hairClicked() {
		// Hair is the only group in this game changed with false as the second argument; every
		// other handler passes true.
		changeAsset("hair", false);
		updateView();
	}
	
	protected void earringsClicked() {
		changeAsset("earrings", true);
		updateView();
	}
	
	protected void headBandClicked() {
		changeAsset("headband", true);
		updateView();
	}

}
