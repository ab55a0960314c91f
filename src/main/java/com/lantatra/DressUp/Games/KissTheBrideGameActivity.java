/*
 * Sets up a bride-and-groom dress-up screen with twelve buttons. The constructor names the game,
 * and addButtons wires the buttons in panel order. Each handler changes one group named with a
 * _girl or _boy suffix, or the background, and then calls updateView. No handler removes another
 * group, so every choice stands on its own. Three buttons carry a key string that the matching
 * handler passes on to changeAsset.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class KissTheBrideGameActivity extends DressUpGameActivity {

	public KissTheBrideGameActivity()
	{
		super();
		
		game = "kiss_the_bride";
	}
	/**
	 * Button images are numbered 1 to 12 in the order they are added. The six girl items come
	 * first, followed by boy items with the background button placed among them.
	 */
	@Override
	protected void addButtons() {

        addButton("kiss_the_bride_button1.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressGirlClicked();
            }
        }, "unlock_kiss_bride_dress");
        addButton("kiss_the_bride_button2.png", new View.OnClickListener() {
            public void onClick(View v) {
            	veilGirlClicked();
            }
        }, "unlock_kiss_bride_veil");
        addButton("kiss_the_bride_button3.png", new View.OnClickListener() {
            public void onClick(View v) {
            	socksGirlClicked();
            }
        });
        addButton("kiss_the_bride_button4.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairGirlClicked();
            }
        });
        addButton("kiss_the_bride_button5.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesGirlClicked();
            }
        });
        addButton("kiss_the_bride_button6.png", new View.OnClickListener() {
            public void onClick(View v) {
            	jewelryGirlClicked();
            }
        });
        addButton("kiss_the_bride_button7.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesBoyClicked();
            }
        });
        addButton("kiss_the_bride_button8.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairBoyClicked();
            }
        });
        addButton("kiss_the_bride_button9.png", new View.OnClickListener() {
            public void onClick(View v) {
            	backgroundClicked();
            }
        });
        addButton("kiss_the_bride_button10.png", new View.OnClickListener() {
            public void onClick(View v) {
            	pantsBoyClicked();
            }
        });
        addButton("kiss_the_bride_button11.png", new View.OnClickListener() {
            public void onClick(View v) {
            	topBoyClicked();
            }
        }, "unlock_kiss_bride_boy_top");
        addButton("kiss_the_bride_button12.png", new View.OnClickListener() {
            public void onClick(View v) {
            	socksBoyClicked();
            }
        });
		
	}

	protected void dressGirlClicked() {
		// The dress is changed with false, as are the girl's hair, the boy's socks, shoes and
		// hair, and the background. The girl's veil, socks, jewelry and shoes, and the boy's pants
		// and top, use true.
		changeAsset("dress_girl",false, "unlock_kiss_bride_dress");
		updateView();
	}
	
	protected void veilGirlClicked() {
		// The key string must match the one given to the veil button in addButtons, so both refer
		// to the same entry.
		changeAsset("veil_girl", true, "unlock_kiss_bride_veil");
		updateView();
	}
	
	protected void socksGirlClicked() {
		changeAsset("socks_girl", true);
		updateView();
	}
	
	protected void hairGirlClicked() {
		changeAsset("hair_girl",false);
		updateView();
	}
	
	protected void jewelryGirlClicked() {
		changeAsset("jewelry_girl",true);
		updateView();
	}
	
	protected void shoesGirlClicked() {
		changeAsset("shoes_girl",true);
		updateView();
	}
	
	protected void pantsBoyClicked() {
		changeAsset("pants_boy",true);
		updateView();
	}
	
	protected void topBoyClicked() {
		// The boy's top is the only boy item with a key string, and it must stay identical to the
		// one on its button.
		changeAsset("top_boy",true, "unlock_kiss_bride_boy_top");
		updateView();
	}
	
	protected void socksBoyClicked() {
		changeAsset("socks_boy",false);
		updateView();
	}
	
	protected void hairBoyClicked() {
		changeAsset("hair_boy",false);
		updateView();
	}
	
	protected void shoesBoyClicked() {
		changeAsset("shoes_boy",false);
		updateView();
	}
	
	protected void backgroundClicked() {
		// background has no _girl or _boy suffix, since it is one group for the whole screen.
		changeAsset("background",false);
		updateView();
	}
}
