/*
 * Sets up a honeymoon dress-up screen with eleven buttons covering a girl, a boy and a background.
 * addButtons wires each button to a handler, and each handler changes one group through
 * changeAsset and then calls updateView. No handler removes another group, so every item is picked
 * on its own. The girl's dress and hair and the boy's jacket carry a key string that appears on
 * both the button and the handler.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class VegasHoneymoonGameActivity extends DressUpGameActivity {

	public VegasHoneymoonGameActivity()
	{
		super();
		
		game = "vegas_honeymoon";
	}
	
	/**
	 * Buttons are added in panel order rather than image number order. For example, button7 is
	 * added fourth and button1 fifth, so reordering these calls changes the layout sequence, not
	 * the image used.
	 */
	@Override
	protected void addButtons() {

        addButton("vegas_honeymoon_button2.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairBoyClicked();
            }
        });
        addButton("vegas_honeymoon_button3.png", new View.OnClickListener() {
            public void onClick(View v) {
            	jacketClicked();
            }
        }, "unlock_vegas_honeymoon_jacket");
        addButton("vegas_honeymoon_button4.png", new View.OnClickListener() {
            public void onClick(View v) {
            	pantsClicked();
            }
        });
        addButton("vegas_honeymoon_button7.png", new View.OnClickListener() {
            public void onClick(View v) {
            	accesoryClicked();
            }
        });
        addButton("vegas_honeymoon_button1.png", new View.OnClickListener() {
            public void onClick(View v) {
            	backgroundClicked();
            }
        });
        addButton("vegas_honeymoon_button6.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesBoyClicked();
            }
        });
        addButton("vegas_honeymoon_button9.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressClicked();
            }
        }, "unlock_vegas_honeymoon_dress");
        addButton("vegas_honeymoon_button8.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesGirlClicked();
            }
        });
        addButton("vegas_honeymoon_button5.png", new View.OnClickListener() {
            public void onClick(View v) {
            	flowersClicked();
            }
        });
        addButton("vegas_honeymoon_button11.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairGirlClicked();
            }
        }, "unlock_vegas_honeymoon_hair");
        addButton("vegas_honeymoon_button10.png", new View.OnClickListener() {
            public void onClick(View v) {
            	veilClicked();
            }
        });
	}
	
	protected void dressClicked() {
		// The dress is set with false and with the same key string as the dress button, and the
		// two strings must stay identical.
		changeAsset("dress_girl",false, "unlock_vegas_honeymoon_dress");
		updateView();
	}
	
	protected void veilClicked() {
		changeAsset("veil_girl", true);
		updateView();
	}
	
	protected void flowersClicked() {
		// The flowers button changes the boy's flowers_boy group, even though it sits among the
		// girl's buttons in addButtons.
		changeAsset("flowers_boy", true);
		updateView();
	}
	
	protected void hairGirlClicked() {
		// The girl's hair key must match the one on the hair button in addButtons.
		changeAsset("hair_girl",false,"unlock_vegas_honeymoon_hair");
		updateView();
	}
	
	protected void accesoryClicked() {
		changeAsset("accesory_girl",true);
		updateView();
	}
	
	protected void shoesGirlClicked() {
		changeAsset("shoes_girl",true);
		updateView();
	}
	
	protected void pantsClicked() {
		changeAsset("pants_boy",true);
		updateView();
	}
	
	protected void jacketClicked() {
		changeAsset("jacket_boy",true, "unlock_vegas_honeymoon_jacket");
		updateView();
	}
	
	protected void hairBoyClicked() {
		// Boy hair and shoes use false, as do the girl's dress and hair and the background. Pants,
		// jacket, flowers, veil, accesory_girl and the girl's shoes use true.
		changeAsset("hair_boy",false);
		updateView();
	}
	
	protected void shoesBoyClicked() {
		changeAsset("shoes_boy",false);
		updateView();
	}
	
	protected void backgroundClicked() {
		changeAsset("background",false);
		updateView();
	}
}
