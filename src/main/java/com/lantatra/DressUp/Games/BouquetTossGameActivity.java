/*
 * Defines the bouquet-toss dress-up screen. The constructor adds "dress" to groupsToOmit and names
 * the game, and addButtons registers nine image buttons. Each handler changes one group through
 * changeAsset before calling updateView. A dress and the top/skirt pair exclude each other: a
 * successful dress change removes "top" and "skirt", and a successful top or skirt change removes
 * "dress".
 */
package com.lantatra.DressUp.Games;

import android.view.View;
import android.view.View.OnClickListener;

import com.lantatra.DressUp.DressUpGameActivity;

public class BouquetTossGameActivity extends DressUpGameActivity
{
	public BouquetTossGameActivity()
	{
		groupsToOmit.add("dress");
		game = "bouquet_toss";
	}
	
	@Override
	protected void addButtons()
	{
		// Button images are added out of numeric order (4, 3, 1, 2, 6, 5, 7, 8, 9). Only the skirt
		// and dress buttons carry keys.
		addButton("bouquet_button4.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				skirtClicked();				
			}	
		}, "unlock_bouquet_toss_skirt");
		addButton("bouquet_button3.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shirtClicked();				
			}		
		});
		addButton("bouquet_button1.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				hairClicked();				
			}
		});
		addButton("bouquet_button2.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				dressClicked();				
			}		
		}, "unlock_bouquet_toss_dress");
		addButton("bouquet_button6.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				accesoriesClicked();				
			}	
		});
		addButton("bouquet_button5.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shoesClicked();				
			}		
		});
		addButton("bouquet_button7.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				veilClicked();				
			}		
		});
		addButton("bouquet_button8.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				flowersClicked();				
			}		
		});
		addButton("bouquet_button9.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				backgroundClicked();				
			}	
		});
	}
	
	/**
	 * The dress and skirt changes both pass false and a key. The removals run only when
	 * changeAsset returns true.
	 */
	protected void dressClicked()
	{
		if (changeAsset("dress", false, "unlock_bouquet_toss_dress"))
		{
			removeAsset("top");
			removeAsset("skirt");
		}
		updateView();
	}

	protected void veilClicked()
	{
		changeAsset("veil", true);
		updateView();
	}

	protected void flowersClicked()
	{
		changeAsset("flowers", true);
		updateView();
	}

	protected void hairClicked()
	{
		changeAsset("hair", false);
		updateView();
	}
	
	protected void accesoriesClicked()
	{
		changeAsset("accesories", true);
		updateView();
	}
	
	protected void shoesClicked()
	{
		changeAsset("shoes", true);
		updateView();
	}

	protected void backgroundClicked()
	{
		changeAsset("background", false);
		updateView();
	}

	/**
	 * The shirt button works on the group named "top", the same name dressClicked removes.
	 * Renaming one without the other would let a dress and a shirt stay selected together.
	 */
	protected void shirtClicked()
	{
		if (changeAsset("top", true))
		{
			removeAsset("dress");
		}
		updateView();
	}

	protected void skirtClicked()
	{
		if (changeAsset("skirt", false, "unlock_bouquet_toss_skirt"))
		{
			removeAsset("dress");
		}
		updateView();
	}


}
