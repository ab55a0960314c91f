package com.lantatra.DressUp.Games;

import android.view.View;

import com.lantatra.DressUp.DressUpGameActivity;

public class WeddingCarriageGameActivity extends DressUpGameActivity {
	public WeddingCarriageGameActivity() {
		super();
		
		groupsToOmit.add("short_dress");
		groupsToOmit.add("top");
		groupsToOmit.add("skirt");
		
		game = "wedding_carriage";
	}
	
	@Override
	protected void addButtons() {
		// Skirt tab
		addButton("wedding_carriage_button03.png", new View.OnClickListener() {
			public void onClick(View v) {
				skirtClicked();
			}
        }, "unlock_wedding_carriage_skirt");
		
		// Shoes tab
		addButton("wedding_carriage_button02.png", new View.OnClickListener() {
			public void onClick(View v) {
				shoesClicked();
			}
        });
		
		// Long dress tab
		addButton("wedding_carriage_button01.png", new View.OnClickListener() {
			public void onClick(View v) {
				longDressClicked();
			}
        }, "unlock_wedding_carriage_dress");
		
		// Veil tab
		addButton("wedding_carriage_button04.png", new View.OnClickListener() {
			public void onClick(View v) {
				veilClicked();
			}
        }, "unlock_wedding_carriage_veil");
		
		// Top tab
		addButton("wedding_carriage_button05.png", new View.OnClickListener() {
			public void onClick(View v) {
				topClicked();
			}
        });
		
		// Jewelery tab
		addButton("wedding_carriage_button06.png", new View.OnClickListener() {
			public void onClick(View v) {
				jewelryClicked();
			}
        });
		
		// Short dress tab
		addButton("wedding_carriage_button07.png", new View.OnClickListener() {
			public void onClick(View v) {
				shortDressClicked();
			}
        });
		
		// Hair tab
		addButton("wedding_carriage_button08.png", new View.OnClickListener() {
			public void onClick(View v) {
				hairClicked();
			}
        });
		
		// Background tab
		addButton("wedding_carriage_button11.png", new View.OnClickListener() {
			public void onClick(View v) {
				backgroundClicked();
			}
        });
		
		// Carriage tab
		addButton("wedding_carriage_button10.png", new View.OnClickListener() {
			public void onClick(View v) {
				carriageClicked();
			}
        });
		
		// Bouquet tab
		addButton("wedding_carriage_button09.png", new View.OnClickListener() {
			public void onClick(View v) {
				bouquetClicked();
			}
        });
	}

	protected void skirtClicked() {
		if (changeAsset("skirt", false, "unlock_wedding_carriage_skirt")) {
			// The skirt can't be worn at the same time as a long dress
			removeAsset("long_dress");

			// The skirt can't be worn at the same time as a short dress
			removeAsset("short_dress");

			updateView();
		}			
	}
	
	protected void shoesClicked() {
		changeAsset("shoes", false);
		updateView();
	}

	protected void longDressClicked() {
		if (changeAsset("long_dress", true, "unlock_wedding_carriage_dress")) {
			// The long dress can't be worn at the same time as a skirt
			removeAsset("skirt");

			// The long dress can't be worn at the same time as a top
			removeAsset("top");

			// The long dress can't be worn at the same time as a short dress
			removeAsset("short_dress");
		}

		updateView();
	}
	
	protected void veilClicked() {
		changeAsset("veil", false, "unlock_wedding_carriage_veil");
		updateView();
	}
	
	protected void topClicked() {
		if (changeAsset("top", true)) {
			// The top can't be worn at the same time as a long dress
			removeAsset("long_dress");

			// The top can't be worn at the same time as a short dress
			removeAsset("short_dress");
		}

		updateView();
	}
	
	protected void jewelryClicked() {
		changeAsset("jewelry", false);
		updateView();
	}
		
	protected void shortDressClicked() {
		if (changeAsset("short_dress", true)) {
			// The short dress can't be worn at the same time as a skirt
			removeAsset("skirt");

			// The short dress can't be worn at the same time as a top
			removeAsset("top");

			// The short dress can't be worn at the same time as a long dress
			removeAsset("long_dress");
		}

		updateView();
	}

	protected void hairClicked() {
		changeAsset("hair", true);
		updateView();
	}
	
	protected void carriageClicked() {
		changeAsset("carriage", false);
		updateView();
	}
	
	protected void bouquetClicked() {
		changeAsset("bouquet", false);
		updateView();
	}
	
	protected void backgroundClicked() {
		changeAsset("background", false);
		updateView();
	}
}
