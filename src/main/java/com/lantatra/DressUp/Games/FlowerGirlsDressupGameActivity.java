/*
 * Builds the two-sided flower girl dress-up screen. The constructor names the game and adds
 * dress_left and dress_right to groupsToOmit. addButtons wires nine left-side and eight right-side
 * buttons to click handlers, and each handler edits one asset group through changeAsset and then
 * calls updateView. The _left and _right suffixes keep the two sides apart, so each handler
 * touches only its own side's groups, except the background, which is shared. On each side, dress,
 * top and skirt are kept apart: when changeAsset reports a change, the handler removes the groups
 * that may not show alongside the new one.
 */
package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class FlowerGirlsDressupGameActivity extends DressUpGameActivity {

	public FlowerGirlsDressupGameActivity()
	{
		super();
		
		//Remove automatic groups which will be handled in the code.
		groupsToOmit.add("dress_left");
		groupsToOmit.add("dress_right");
		
		// game is assigned only after super() returns, so the parent constructor runs before this
		// value is set.
		game = "flower_girls_dressup";
	}

	/**
	 * Buttons are added in the order listed, left side first and then right. Where a third
	 * argument is given to addButton, the matching handler passes the same string to changeAsset,
	 * so the two copies must be kept identical.
	 */
	@Override
	protected void addButtons() {

		//Left side.
        addButton("beautiful_flower_girls_button09.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairLeftClicked();
            }
        });
        addButton("beautiful_flower_girls_button08.png", new View.OnClickListener() {
            public void onClick(View v) {
            	topLeftClicked();
            }
        });
        addButton("beautiful_flower_girls_button07.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressLeftClicked();
            }
        }, "unlock_beautiful_flower_girls_dress");
        addButton("beautiful_flower_girls_button06.png", new View.OnClickListener() {
            public void onClick(View v) {
            	jewelryLeftClicked();
            }
        });
        addButton("beautiful_flower_girls_button05.png", new View.OnClickListener() {
            public void onClick(View v) {
            	skirtLeftClicked();
            }
        }, "unlock_beautiful_flower_girls_skirt");
        addButton("beautiful_flower_girls_button04.png", new View.OnClickListener() {
            public void onClick(View v) {
            	flowersLeftClicked();
            }
        });
        addButton("beautiful_flower_girls_button03.png", new View.OnClickListener() {
            public void onClick(View v) {
            	socksLeftClicked();
            }
        });
        addButton("beautiful_flower_girls_button02.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesLeftClicked();
            }
        }, "unlock_beautiful_flower_girls_shoes");
        // Only the left side has a background button, because background is a single group with no
        // side suffix.
        addButton("beautiful_flower_girls_button01.png", new View.OnClickListener() {
            public void onClick(View v) {
            	backgroundClicked();
            }
        });
        
        //Right side.
        addButton("beautiful_flower_girls_button09bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	hairRightClicked();
            }
        });
        addButton("beautiful_flower_girls_button08bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	topRightClicked();
            }
        });
        addButton("beautiful_flower_girls_button07bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	dressRightClicked();
            }
        }, "unlock_beautiful_flower_girls_dress_r");
        addButton("beautiful_flower_girls_button06bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	jewelryRightClicked();
            }
        });
        addButton("beautiful_flower_girls_button05bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	skirtRightClicked();
            }
        }, "unlock_beautiful_flower_girls_skirt_r");
        addButton("beautiful_flower_girls_button04bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	flowersRightClicked();
            }
        });
        addButton("beautiful_flower_girls_button03bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	socksRightClicked();
            }
        });
        addButton("beautiful_flower_girls_button02bis.png", new View.OnClickListener() {
            public void onClick(View v) {
            	shoesRightClicked();
            }
        });
	}
	
	/**
	 * Hair and background are the only groups here changed with false as the second argument;
	 * every clothing and accessory handler passes true.
	 */
	protected void hairLeftClicked() {
		changeAsset("hair_left", false);
		updateView();
	}
	
	protected void topLeftClicked() {
		// The dress is removed only when changeAsset reports a change, so a click that leaves the
		// top as it was keeps the current dress on.
		boolean changed = changeAsset("shirt_left", true);
		
		if (changed)
			removeAsset("dress_left");
		
		updateView();
	}
	
	protected void dressLeftClicked() {
		// A changed dress removes both shirt_left and skirt_left. This is the reverse of
		// topLeftClicked and skirtLeftClicked, which each remove the dress. Removing only one of
		// the two would leave a top or skirt drawn with the dress.
		boolean changed = changeAsset("dress_left", true, "unlock_beautiful_flower_girls_dress");
		
		if (changed) {
			removeAsset("shirt_left");
			removeAsset("skirt_left");
		}
		
		updateView();
	}
	
	protected void jewelryLeftClicked() {
		changeAsset("jewelry_left", true);
		updateView();
	}
	
	protected void skirtLeftClicked() {
		// When the skirt changes, the dress is dropped, for example dress on, click skirt,
		// changeAsset returns true, and dress_left is removed while the shirt group is left
		// untouched.
		boolean changed = changeAsset("skirt_left", true, "unlock_beautiful_flower_girls_skirt");
		
		if (changed) {
			removeAsset("dress_left");
		}
		
		updateView();
	}
	
	protected void flowersLeftClicked() {
		changeAsset("flower_left", true);
		updateView();
	}
	
	protected void socksLeftClicked() {
		changeAsset("socks_left", true);
		updateView();
	}
	
	protected void shoesLeftClicked() {
		changeAsset("shoes_left", true, "unlock_beautiful_flower_girls_shoes");
		updateView();
	}
	
	/**
	 * The right-side handlers mirror the left ones on the _right groups, with the same removeAsset
	 * pairings between top, dress and skirt.
	 */
	protected void hairRightClicked() {
		changeAsset("hair_right", false);
		updateView();
	}
	
	protected void topRightClicked() {
		boolean changed = changeAsset("shirt_right", true);
		
		if (changed)
			removeAsset("dress_right");
		
		updateView();
	}
	
	protected void dressRightClicked() {
		// The key string here must match the one given to the right dress button in addButtons.
		boolean changed = changeAsset("dress_right", true, "unlock_beautiful_flower_girls_dress_r");
		
		if (changed) {
			removeAsset("shirt_right");
			removeAsset("skirt_right");
		}
		
		updateView();
	}
	
	protected void jewelryRightClicked() {
		changeAsset("jewelry_right", true);
		updateView();
	}
	
	protected void skirtRightClicked() {
		boolean changed = changeAsset("skirt_right", true, "unlock_beautiful_flower_girls_skirt_r");
		
		if (changed) {
			removeAsset("dress_right");
		}
		
		updateView();
	}
	
	protected void flowersRightClicked() {
		changeAsset("flower_right", true);
		updateView();
	}
	
	protected void socksRightClicked() {
		changeAsset("socks_right", true);
		updateView();
	}
	
	protected void shoesRightClicked() {
		changeAsset("shoes_right", true);
		updateView();
	}
	
	/**
	 * The background handler is shared by both sides and is reached only from the left-side button
	 * list.
	 */
	protected void backgroundClicked() {
		changeAsset("background", false);
		updateView();
	}
}
