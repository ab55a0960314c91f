/*
 * Dresses two sets of groups, those ending in _boy and those ending in _girl, from eleven buttons.
 * The constructor adds "dress_girl" and "jacket_boy" to groupsToOmit and names the game. Each
 * handler sends one group to changeAsset and then calls updateView. Two pairs exclude each other:
 * shirt_boy with jacket_boy, and clothes_girl with dress_girl. A change to one that returns true
 * removes the other.
 */
package com.lantatra.DressUp.Games;

import android.view.View;
import android.view.View.OnClickListener;

import com.lantatra.DressUp.DressUpGameActivity;

public class DreamProposalGameActivity extends DressUpGameActivity
{
	public DreamProposalGameActivity()
	{
		// Both omitted groups are the ones that clear their partner when selected: jacket_boy
		// clears shirt_boy, and dress_girl clears clothes_girl.
		groupsToOmit.add("dress_girl");
		groupsToOmit.add("jacket_boy");
		game = "dream_proposal";
	}
	
	@Override
	protected void addButtons()
	{
		// Image numbers follow call order from 01 to 11. Three buttons carry keys that their
		// handlers also pass to changeAsset: the jacket, the dress and the girl's hair.
		addButton("dream_proposal_button01.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				boyShoesClicked();				
			}		
		});
		addButton("dream_proposal_button02.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				shirtClicked();				
			}		
		});
		addButton("dream_proposal_button03.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				jacketClicked();				
			}	
		}, "unlock_dream_proposal_jacket");
		addButton("dream_proposal_button04.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				trousersClicked();				
			}	
		});
		addButton("dream_proposal_button05.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				boyHairClicked();				
			}	
		});
		addButton("dream_proposal_button06.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				girlShoesClicked();				
			}	
		});
		addButton("dream_proposal_button07.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				clothesClicked();				
			}		
		});
		addButton("dream_proposal_button08.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				accesoriesClicked();				
			}	
		});
		addButton("dream_proposal_button09.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				dressClicked();				
			}		
		}, "unlock_dream_proposal_dress");
		addButton("dream_proposal_button10.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				girlHairClicked();				
			}	
		}, "unlock_dream_proposal_girl_hair");
		addButton("dream_proposal_button11.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				backgroundClicked();				
			}	
		});
	}

	protected void boyShoesClicked()
	{
		changeAsset("shoes_boy", false);
		updateView();
	}

	/**
	 * The handler is named for a shirt but works on "shirt_boy". Any change that returns true
	 * clears "jacket_boy", and jacketClicked clears "shirt_boy" in return.
	 */
	protected void shirtClicked()
	{
		if (changeAsset("shirt_boy", false))
		{
			removeAsset("jacket_boy");
		}
		updateView();
	}

	protected void jacketClicked()
	{
		if (changeAsset("jacket_boy", true, "unlock_dream_proposal_jacket"))
		{
			removeAsset("shirt_boy");
		}
		updateView();
	}

	protected void trousersClicked()
	{
		changeAsset("trousers_boy", false);
		updateView();
	}

	protected void boyHairClicked()
	{
		changeAsset("hair_boy", true);
		updateView();
	}

	protected void girlShoesClicked()
	{
		changeAsset("shoes_girl", false);
		updateView();
	}

	protected void clothesClicked()
	{
		if (changeAsset("clothes_girl", true))
		{
			removeAsset("dress_girl");
		}
		updateView();
	}

	/**
	 * The button and handler are named for accessories but change "jewelry_girl". The group
	 * string, not the handler name, is what changeAsset receives.
	 */
	protected void accesoriesClicked()
	{
		changeAsset("jewelry_girl", true);
		updateView();
	}
	
	/**
	 * Passes false with its key. On success, "clothes_girl" is removed, mirroring clothesClicked,
	 * which removes "dress_girl".
	 */
	protected void dressClicked()
	{
		if (changeAsset("dress_girl", false, "unlock_dream_proposal_dress"))
		{
			removeAsset("clothes_girl");
		}
		updateView();
	}
	
	protected void girlHairClicked()
	{
		changeAsset("hair_girl", false, "unlock_dream_proposal_girl_hair");
		updateView();
	}

	protected void backgroundClicked()
	{
		changeAsset("background", false);
		updateView();
	}

}
