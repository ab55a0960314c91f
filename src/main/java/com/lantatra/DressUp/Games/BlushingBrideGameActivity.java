/*
 * Defines the bride dress-up screen with nine buttons: six that each send one group to the
 * inherited changeAsset, and three that pick a backdrop. Unlike the other screens here, it adds
 * nothing to groupsToOmit, and none of its handlers removes another group. Each handler ends with
 * updateView so the screen is redrawn after the change.
 */
package com.lantatra.DressUp.Games;

import android.view.View;
import android.view.View.OnClickListener;

import com.lantatra.DressUp.DressUpGameActivity;

public class BlushingBrideGameActivity extends DressUpGameActivity
{
	public BlushingBrideGameActivity()
	{
		game = "blushing_bride";		
	}
	
	@Override
	protected void addButtons()
	{
		addButton("blushing_bride_hair_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				hairClicked();				
			}	
		});
		addButton("blushing_bride_eyes_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				eyesClicked();				
			}	
		});
		// The key given here matches the one dressClicked passes to changeAsset. The head band
		// button below pairs with jewelClicked and "unlock_blushing_bride_jewel" in the same way.
		addButton("blushing_bride_dress_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				dressClicked();				
			}		
		}, "unlock_blushing_bride_dress");
		addButton("blushing_bride_veil_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				veilClicked();				
			}		
		});
		addButton("blushing_bride_bouquet_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				bouquetClicked();				
			}	
		});
		addButton("blushing_bride_head_band_buton.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				jewelClicked();				
			}		
		}, "unlock_blushing_bride_jewel");
		addButton("blushing_bride_avatar_buton_1.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				background1Clicked();				
			}	
		});
		addButton("blushing_bride_avatar_buton_2.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				background2Clicked();				
			}		
		});
		addButton("blushing_bride_avatar_buton_3.png", new OnClickListener()
		{
			public void onClick(View v)
			{
				background3Clicked();				
			}	
		});
	}
	
	/**
	 * Hair and eyes pass false as the second argument, while the dress, veil, bouquet and jewel
	 * groups pass true.
	 */
	protected void hairClicked()
	{
		changeAsset("hair", false);
		updateView();
	}
	
	protected void eyesClicked()
	{
		changeAsset("eyes", false);
		updateView();
	}
	
	protected void dressClicked()
	{
		changeAsset("dress", true, "unlock_blushing_bride_dress");
		updateView();
	}

	protected void veilClicked()
	{
		changeAsset("veil", true);
		updateView();
	}

	protected void bouquetClicked()
	{
		changeAsset("bouquet", true);
		updateView();
	}

	protected void jewelClicked()
	{
		changeAsset("jewel", true, "unlock_blushing_bride_jewel");
		updateView();
	}

	/**
	 * Sets "bg" and "avatar" to the same index, so the two groups always share a number. The three
	 * backdrop handlers use 0, 1 and 2 for the first, second and third avatar button.
	 */
	protected void background1Clicked()
	{
		setAssetNumber("bg", 0);
		setAssetNumber("avatar", 0);
		updateView();
	}

	protected void background2Clicked()
	{
		setAssetNumber("bg", 1);
		setAssetNumber("avatar", 1);
		updateView();
	}

	protected void background3Clicked()
	{
		setAssetNumber("bg", 2);
		setAssetNumber("avatar", 2);
		updateView();
	}



}
