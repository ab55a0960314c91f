/*
 * Defines the bridal-party dress-up screen. The constructor names the game and adds "dress" to the
 * inherited groupsToOmit. addButtons registers seventeen image buttons, and each click handler
 * passes one group name to the inherited changeAsset and then calls updateView. Some groups cannot
 * stay selected together: when changeAsset returns true for the skirt or the shirt, any dress is
 * removed, and a dress removes both skirt and shirt. Five buttons carry a key string that their
 * handler also passes to changeAsset, so the two strings must stay identical.
 */
package com.lantatra.DressUp.Games;

import android.view.View;
import android.view.View.OnClickListener;

import com.lantatra.DressUp.DressUpGameActivity;

public class BellasBridalGameActivity extends DressUpGameActivity
{
	public BellasBridalGameActivity()
	{
		// "dress" is the one group here whose selection clears other groups, namely skirt and
		// shirt.
		groupsToOmit.add("dress");
		game = "bellas_bridal";
	}
	
	@Override
	protected void addButtons()
	{
		addButton("bellas_bridal_party_button14.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				skirtClicked();				
			}	
		}, "unlock_bellas_bridal_skirt");
		addButton("bellas_bridal_party_button09.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shoesClicked();				
			}	
		});
		addButton("bellas_bridal_party_button10.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				socksClicked();				
			}		
		});
		addButton("bellas_bridal_party_button13.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shirtClicked();				
			}	
		});
		addButton("bellas_bridal_party_button11.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				glovesClicked();				
			}		
		});
		addButton("bellas_bridal_party_button12.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				dressClicked();				
			}		
		}, "unlock_bellas_bridal_dress");
		addButton("bellas_bridal_party_button15.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				jewelryClicked();				
			}	
		});
		addButton("bellas_bridal_party_button08.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				hairClicked();				
			}	
		}, "unlock_bellas_bridal_hair");
		addButton("bellas_bridal_party_button07.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				backgroundClicked();				
			}	
		});
		addButton("bellas_bridal_party_button06.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsBouquetClicked();				
			}	
		});
		addButton("bellas_bridal_party_button05.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsJewelryClicked();				
			}	
		});
		addButton("bellas_bridal_party_button03.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsShoesClicked();				
			}	
		});
		addButton("bellas_bridal_party_button04.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsDressClicked();
			}	
		}, "unlock_bellas_bridal_twins_dresses");
		addButton("bellas_bridal_party_button16.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				bouquetClicked();				
			}	
		});
		addButton("bellas_bridal_party_button17.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				veilClicked();				
			}		
		}, "unlock_bellas_bridal_veil");
		addButton("bellas_bridal_party_button01.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsHairClicked();				
			}	
		});
		addButton("bellas_bridal_party_button02.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				twinsSocksClicked();				
			}		
		});
	}
	
	/**
	 * Hair, skirt, dress, veil and twins dress use the three-argument changeAsset with their
	 * button's key. The other groups call the two-argument form.
	 */
	protected void hairClicked()
	{
		changeAsset("hair", true, "unlock_bellas_bridal_hair");
		updateView();
	}
	
	protected void shoesClicked()
	{
		changeAsset("shoes", true);
		updateView();
	}
	
	protected void socksClicked()
	{
		changeAsset("socks", true);
		updateView();
	}
	
	protected void glovesClicked()
	{
		changeAsset("gloves", true);
		updateView();
	}
	
	/**
	 * The dress is removed only when changeAsset reports true. On false the dress stays, and only
	 * the view is refreshed.
	 */
	protected void skirtClicked()
	{
		if (changeAsset("skirt", true, "unlock_bellas_bridal_skirt"))
		{
			removeAsset("dress");
		}
		updateView();
	}
	
	/**
	 * A successful dress change clears both skirt and shirt, the two groups that each remove the
	 * dress in turn, which keeps the dress and the skirt/shirt outfit apart. updateView runs after
	 * the removals, so a single redraw covers all three changes.
	 */
	protected void dressClicked()
	{
		if (changeAsset("dress", true, "unlock_bellas_bridal_dress"))
		{
			removeAsset("skirt");
			removeAsset("shirt");
		}
		updateView();
	}
	
	protected void jewelryClicked()
	{
		changeAsset("jewelry", true);
		updateView();
	}

	/**
	 * This follows the same rule as skirtClicked, but it passes no key because the shirt button
	 * has none.
	 */
	protected void shirtClicked()
	{
		if (changeAsset("shirt", true))
		{
			removeAsset("dress");
		}
		updateView();
	}

	protected void bouquetClicked()
	{
		changeAsset("bouquet", true);
		updateView();
	}
	
	protected void veilClicked()
	{
		changeAsset("veil", true, "unlock_bellas_bridal_veil");
		updateView();
	}

	/**
	 * Twins hair and background are the only two groups in this class that pass false as the
	 * second argument. Every other handler here passes true.
	 */
	protected void twinsHairClicked()
	{
		changeAsset("twins_hair", false);
		updateView();
	}
	
	protected void twinsSocksClicked()
	{
		changeAsset("twins_socks", true);
		updateView();
	}
	
	protected void twinsDressClicked()
	{
		changeAsset("twins_dress", true, "unlock_bellas_bridal_twins_dresses");
		updateView();
	}
	
	protected void twinsShoesClicked()
	{
		changeAsset("twins_shoes", true);
		updateView();
	}
	
	protected void twinsJewelryClicked()
	{
		changeAsset("twins_jewelry", true);
		updateView();
	}
	
	protected void twinsBouquetClicked()
	{
		changeAsset("twins_bouquet", true);
		updateView();
	}

	protected void backgroundClicked()
	{
		changeAsset("background", false);
		updateView();
	}

}
