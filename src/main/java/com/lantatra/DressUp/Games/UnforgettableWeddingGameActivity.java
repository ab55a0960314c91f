/*
 * Sets up the wedding dress-up screen with eight buttons. Five buttons change one outfit group
 * each through changeAsset. The other three pick a fixed scene by setting the background and
 * avatar indexes to the same number. Each handler ends with updateView, so the screen reflects the
 * state just set.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class UnforgettableWeddingGameActivity extends DressUpGameActivity {

	public UnforgettableWeddingGameActivity()
	{
		super();
		
		game = "unforgettable_wedding";
	}
	
	/**
	 * The three scene buttons are added last. Their images, numbered 3, 2 and 1, map in that order
	 * to background1Clicked, background2Clicked and background3Clicked.
	 */
	@Override
	protected void addButtons() {

        addButton("unforgetable_wedding_button4.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairClicked();
            }
        }, "unlock_unforgettable_wedding_hair");
        addButton("unforgetable_wedding_button5.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressClicked();
            }
        });
        addButton("unforgetable_wedding_button6.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hatClicked();
            }
        });
        addButton("unforgetable_wedding_button7.png", new View.OnClickListener() {
            public void onClick(View v) {
            	veilClicked();
            }
        });
        addButton("unforgetable_wedding_button8.png", new View.OnClickListener() {
            public void onClick(View v) {
            	bouquetClicked();
            }
        });
        addButton("unforgetable_wedding_button3.png", new View.OnClickListener() {
            public void onClick(View v) {
            	background1Clicked();
            }
        });
        addButton("unforgetable_wedding_button2.png", new View.OnClickListener() {
            public void onClick(View v) {
            	background2Clicked();
            }
        });
        addButton("unforgetable_wedding_button1.png", new View.OnClickListener() {
            public void onClick(View v) {
            	background3Clicked();
            }
        });
	}
	
	protected void hairClicked() {
		// Hair is the only item with a key string, and it must match the one on the hair button.
		// It is also the only outfit group changed with false.
		changeAsset("hair",false, "unlock_unforgettable_wedding_hair");
		updateView();
	}
	
	protected void dressClicked() {
		changeAsset("dress",true);
		updateView();
	}
	
	protected void hatClicked() {
		changeAsset("hat",true);
		updateView();
	}
	
	protected void veilClicked() {
		changeAsset("veil",true);
		updateView();
	}
	
	protected void bouquetClicked() {
		changeAsset("bouquet",true);
		updateView();
	}
	
	protected void background1Clicked() {
		// Unlike the other handlers, this one sets absolute indexes with setAssetNumber rather
		// than going through changeAsset. The three scene handlers always give background and
		// avatar the same index: 0 here, 1 in background2Clicked and 2 in background3Clicked.
		setAssetNumber("background", 0);
		setAssetNumber("avatar", 0);
		updateView();
	}
	
	protected void background2Clicked() {
		setAssetNumber("background", 1);
		setAssetNumber("avatar", 1);
		updateView();
	}
	
	protected void background3Clicked() {
		// Clicking the button that shows unforgetable_wedding_button1.png lands here and selects
		// index 2 for both groups.
		setAssetNumber("background", 2);
		setAssetNumber("avatar", 2);
		updateView();
	}

}
