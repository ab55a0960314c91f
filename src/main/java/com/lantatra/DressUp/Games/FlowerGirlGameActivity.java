/*
 * Dresses two sets of groups, ending in _girl and _boy, from fourteen buttons, after the
 * constructor adds "dress_girl" to groupsToOmit and names the game. Each handler sends one group
 * to changeAsset and then calls updateView. On the _girl side, a dress excludes the shirt and
 * skirt: a successful dress change removes both, and a successful shirt or skirt change removes
 * the dress. The _boy side has no such rule. Four buttons carry keys beginning
 * "unlock_ring_bearer" that their handlers pass on to changeAsset.
 */
package com.lantatra.DressUp.Games;

import android.view.View;
import android.view.View.OnClickListener;

import com.lantatra.DressUp.DressUpGameActivity;

public class FlowerGirlGameActivity extends DressUpGameActivity
{
	public FlowerGirlGameActivity()
	{
		groupsToOmit.add("dress_girl");
		game = "flower_girl";
	}

	@Override
	protected void addButtons()
	{
		// Button images run from 1 to 14, except that button14 (girl socks) is added seventh,
		// between the flowers and shoes buttons.
		addButton("flower_girl_ring_bearer_button1.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				hairGirlClicked();				
			}
		});
		addButton("flower_girl_ring_bearer_button2.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shirtGirlClicked();				
			}	
		}, "unlock_ring_bearer_shirt");
		addButton("flower_girl_ring_bearer_button3.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				dressGirlClicked();				
			}
		}, "unlock_ring_bearer_dress");
		addButton("flower_girl_ring_bearer_button4.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				jewelryGirlClicked();				
			}
		});
		addButton("flower_girl_ring_bearer_button5.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				skirtGirlClicked();				
			}	
		});
		addButton("flower_girl_ring_bearer_button6.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				flowerGirlClicked();				
			}		
		}, "unlock_ring_bearer_flower");
		addButton("flower_girl_ring_bearer_button14.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				socksGirlClicked();				
			}	
		});
		addButton("flower_girl_ring_bearer_button7.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shoesGirlClicked();
			}	
		});
		addButton("flower_girl_ring_bearer_button8.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				hairBoyClicked();				
			}		
		});
		addButton("flower_girl_ring_bearer_button9.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				clothesBoyClicked();
			}		
		}, "unlock_ring_bearer_clothes");
		addButton("flower_girl_ring_bearer_button10.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				flowersBoyClicked();				
			}	
		});
		addButton("flower_girl_ring_bearer_button11.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				socksBoyClicked();				
			}	
		});
		addButton("flower_girl_ring_bearer_button12.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shoesBoyClicked();				
			}	
		});
		addButton("flower_girl_ring_bearer_button13.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				backgroundClicked();				
			}		
		});
	}
	
	protected void hairGirlClicked()
	{
		changeAsset("hair_girl", false);
		updateView();
	}

	/**
	 * The shirt passes its key, and it removes the dress only when changeAsset returns true. On
	 * false, both stay as they were.
	 */
	protected void shirtGirlClicked()
	{
		if (changeAsset("shirt_girl", true, "unlock_ring_bearer_shirt"))
		{
			removeAsset("dress_girl");
		}
		updateView();
	}

	/**
	 * A successful dress change clears both "shirt_girl" and "skirt_girl", the two groups that
	 * each clear "dress_girl" in return.
	 */
	protected void dressGirlClicked()
	{
		if (changeAsset("dress_girl", true, "unlock_ring_bearer_dress"))
		{
			removeAsset("shirt_girl");
			removeAsset("skirt_girl");
		}
		updateView();
	}

	protected void jewelryGirlClicked()
	{
		changeAsset("jewelry_girl", true);
		updateView();
	}

	/**
	 * The skirt has no key, unlike the shirt and dress it interacts with.
	 */
	protected void skirtGirlClicked()
	{
		if (changeAsset("skirt_girl", true))
		{
			removeAsset("dress_girl");
		}
		updateView();
	}

	protected void flowerGirlClicked()
	{
		changeAsset("flowers_girl", true, "unlock_ring_bearer_flower");
		updateView();
	}

	protected void socksGirlClicked()
	{
		changeAsset("socks_girl", true);
		updateView();
	}
	
	protected void shoesGirlClicked()
	{
		changeAsset("shoes_girl", true);
		updateView();
	}

	protected void hairBoyClicked()
	{
		changeAsset("hair_boy", false);
		updateView();
	}

	/**
	 * "clothes_boy" passes false along with its key and removes nothing, unlike the girl's garment
	 * groups.
	 */
	protected void clothesBoyClicked()
	{
		changeAsset("clothes_boy", false, "unlock_ring_bearer_clothes");
		updateView();
	}

	protected void flowersBoyClicked()
	{
		changeAsset("flowers_boy", true);
		updateView();
	}
	
	protected void socksBoyClicked()
	{
		changeAsset("socks_boy", true);
		updateView();
	}

	/**
	 * The boy's shoes pass false, while the girl's shoes pass true.
	 */
	protected void shoesBoyClicked()
	{
		changeAsset("shoes_boy", false);
		updateView();
	}
	
	/**
	 * The background passes false, as the hair groups of both sets do.
	 */
	protected void backgroundClicked()
	{
		changeAsset("background", false);
		updateView();
	}

}
