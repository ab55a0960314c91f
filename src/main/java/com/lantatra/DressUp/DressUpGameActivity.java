/*
 * Runs a dress-up screen that stacks clothing images into numbered layer slots and redraws them as
 * one scaled picture. A subclass supplies the game name and adds its own item buttons in
 * addButtons. The first layout pass of the scroll view calls createLayout, which fits the design
 * to the screen, places the fixed buttons, loads each group's first item and draws the result.
 * Item buttons and changeAsset then swap items within a group, and a locked item opens an overlay
 * that starts a purchase. A successful purchase is recorded in preferences and the item buttons
 * are rebuilt.
 */
package com.lantatra.DressUp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantatra.Billing.SgnBillingActivity;
import com.lantatra.DressUp.Wedding.R;
import com.lantatra.DressUp.layout.ImageLayout;
import com.lantatra.DressUp.layout.ItemImage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class DressUpGameActivity extends AdsActivity {
	/**
	 * Size of every per-slot array, so tags and z-orders must stay between 1 and 32 and between 0
	 * and 31.
	 */
	protected static final int MaxLayers = 32;
	/**
	 * Every view in the unlock overlay gets this same id, which lets closeUnlockView find and
	 * remove them all.
	 */
	static int UNLOCK_OVERLAY = 100;

	protected ImageLayout imageLayout;
	protected HashMap<String, ArrayList<ItemImage>> assets;
	
	RelativeLayout mainView;
	
	ImageView scrollView;
	/**
	 * Item currently worn in each slot; an item with tag t occupies index t-1, and a null entry
	 * means the slot is empty.
	 */
	ItemImage[] dressView = new ItemImage[MaxLayers];
	/**
	 * Runs parallel to dressView and holds each slot's image already scaled by displayRatio, so
	 * updateView does not decode again on each redraw.
	 */
	Bitmap[] viewBitmaps = new Bitmap[MaxLayers];

	/**
	 * Cursor for each group's current item, which getIndexForGroupTag advances; -1 marks a group
	 * left empty.
	 */
	int[] indexes = new int[MaxLayers];
	
	/**
	 * Group names indexed by the z-order of their first item, which is the order loadDefaultAssets
	 * walks them in.
	 */
	String groupNames[] = new String[MaxLayers];
	protected ArrayList<String> groupsToOmit = new ArrayList<String>();
	protected boolean screenMeasured = false;
	/**
	 * Item buttons made by addButton, kept so removeButtons can take them off the screen before
	 * addButtons rebuilds them.
	 */
	LinkedList<ImageButton> buttons = new LinkedList<ImageButton>();
	
	ImageButton backButton;
	ImageButton resetButton;
	ImageButton bubbleButton;
	ImageButton cameraButton;
	
	protected int screenLeftMargin;
	protected int screenTopMargin;

	protected int screenWidth;
	protected int screenHeight;

	protected float displayRatio;

	protected String game;
	
	/**
	 * Codes of locked items whose unlock overlay has been shown.
	 */
	LinkedList<String> unlockables = new LinkedList<String>();
	
	protected abstract void addButtons();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts every slot empty, so nothing is drawn until loadDefaultAssets fills the slots.
		for(int i=0; i<MaxLayers; i++) {
			dressView[i] = null;
			indexes[i] = 0;
			groupNames[i] = null;
			viewBitmaps[i] = null;
		}
		setContentView(R.layout.main);
		CustomScrollView v = (CustomScrollView)findViewById(R.id.scrollView);
		// Views have no size until layout, so setup waits for this callback. The callback fires on
		// every layout pass, and createLayout guards itself so it runs only once.
		v.setLayoutChangedListener(new CustomScrollView.OnLayoutChangedListener() {
			@Override
			public void onLayout(boolean changed, int l, int t, int r, int b) {
				createLayout();
			}
		});
		
		AdsManager.getInstance().startActivity(this);
		AdsManager.getInstance().showInterstitials("in_game");
	}

	/**
	 * Reads the game field through ImageLayout.getLayoutForGame and openImage, so a subclass must
	 * set game before the first layout pass.
	 */
	protected void createLayout() {
		if(!screenMeasured) {
			// Set first so that the layout passes caused by the changes below do not run setup
			// again.
			screenMeasured = true;

			scrollView = (ImageView)findViewById(R.id.scrollView);
			mainView = (RelativeLayout)findViewById(R.id.MainView);
			
			backButton = (ImageButton)findViewById(R.id.backButton);
			backButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					backPressed();
				}
			});
			resetButton = (ImageButton)findViewById(R.id.resetButton);
			resetButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					resetPressed();
				}
			});
			cameraButton = (ImageButton)findViewById(R.id.cameraButton);
			cameraButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					sharePressed();
				}
			});

			imageLayout = ImageLayout.getLayoutForGame(game, getResources());
			assets = imageLayout.imageLayouts;

			screenHeight = scrollView.getHeight();
			screenWidth = scrollView.getWidth();
			// Takes the smaller of the two axis ratios so the whole design fits on screen. For
			// example, an 800x600 view and a 400x200 design give ratios 2 and 3, so 2 is picked.
			displayRatio = (screenWidth/imageLayout.w > screenHeight/imageLayout.h)?screenHeight/imageLayout.h:screenWidth/imageLayout.w;

			Log.d("","Screen Width: " + screenWidth);
			Log.d("","Screen Height: " + screenHeight);
			Log.d("","Layout Width: " + imageLayout.w);
			Log.d("","Layout Height: " + imageLayout.h);
			Log.d("","Display Ratio: " + displayRatio);

			// Centres the scaled design. With the example above, the left margin is 400-400=0 and
			// the top margin is 300-200=100.
			screenLeftMargin = (int)(screenWidth/2 - imageLayout.w * displayRatio/2);
			screenTopMargin = (int)(screenHeight/2 - imageLayout.h*displayRatio/2);

			Log.d("","Screen Left Margin: " + screenLeftMargin);
			Log.d("","Screen Top Margin: " + screenTopMargin);
			// A design scaled wider or taller than the view would give a negative margin, which is
			// clamped to 0.
			if(screenLeftMargin < 0) {
				screenLeftMargin = 0;
			}
			if(screenTopMargin < 0) {
				screenTopMargin = 0;
			}
			
			// Only the first item of each group is read, so all items in a group are assumed to
			// share its z-order and tag.
			for(String groupName : assets.keySet()) {
				ItemImage item = assets.get(groupName).get(0);
				groupNames[item.zorder] = groupName;
			}
			
			// Each fixed button is placed only if the layout describes it; otherwise it keeps the
			// position from the XML layout.
			ItemImage backItem = getItemImage("buttons", "back_button.png");
			if(backItem != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(backItem.w*displayRatio), (int)(backItem.h*displayRatio));
				params.leftMargin = (int)(backItem.x*displayRatio) + screenLeftMargin;
				params.topMargin = (int)(backItem.y*displayRatio) + screenTopMargin;
				params.width = (int)(backItem.w*displayRatio); 
				params.height = (int)(backItem.h*displayRatio);
				backButton.setLayoutParams(params);
			}
			
			ItemImage resetItem = getItemImage("buttons", "reset_button.png");
			if(resetItem != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(resetItem.w*displayRatio), (int)(resetItem.h*displayRatio));
				params.leftMargin = (int)(resetItem.x*displayRatio) + screenLeftMargin;
				params.topMargin = (int)(resetItem.y*displayRatio) + screenTopMargin;
				params.width = (int)(resetItem.w*displayRatio); 
				params.height = (int)(resetItem.h*displayRatio);
				resetButton.setLayoutParams(params);
			}
			
			ItemImage cameraItem = getItemImage("buttons", "camera_button.png");
			if(cameraItem != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(cameraItem.w*displayRatio), (int)(cameraItem.h*displayRatio));
				params.leftMargin = (int)(cameraItem.x*displayRatio) + screenLeftMargin;
				params.topMargin = (int)(cameraItem.y*displayRatio) + screenTopMargin;
				params.width = (int)(cameraItem.w*displayRatio); 
				params.height = (int)(cameraItem.h*displayRatio);
				cameraButton.setLayoutParams(params);
			}

			// Slots are filled before addButtons and updateView, so the first picture already
			// shows the default outfit.
			loadDefaultAssets();
			addButtons();
			updateView();
		}
	}
	
	protected void backPressed() {
		// The activity is finished before its references are dropped. After freeMemoryPointers,
		// most fields are null and any later call that uses them would fail.
		finish(); 
		freeMemoryPointers();
		AdsManager.getInstance().destroy();
		MainMenuActivity.shouldTrackInstalls = false;
	}
	
	/**
	 * Empties each collection and then nulls it, so the bitmaps and item data can be collected.
	 * Only the back button path calls this.
	 */
	protected void freeMemoryPointers() {
		for(int i=0; i<MaxLayers; i++) {
			dressView[i] = null;
			indexes[i] = 0;
			groupNames[i] = null;
			viewBitmaps[i] = null;
		}
		
		// Called on both assets and imageLayout.imageLayouts, which createLayout set to the same
		// map.
		assets.clear();
		imageLayout.imageLayouts.clear();
		groupsToOmit.clear();
		buttons.clear();
		unlockables.clear();
		
		assets = null;
		imageLayout = null;
		groupNames = null;
		groupsToOmit = null;
		buttons = null;
		unlockables = null;
		dressView = null;
		viewBitmaps = null;
		indexes = null;
		
		System.gc();
	}
	
	/**
	 * Linear search by file name within one group. Returns null if the group is missing or has no
	 * matching item.
	 */
	protected ItemImage getItemImage(String groupName, String imageName) {
		ArrayList<ItemImage> items = assets.get(groupName);
		if(items != null) {
			for(ItemImage item : items) {
				if(item.imageName.equals(imageName)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * The loop bound is the number of groups, but slots are read by z-order. A z-order outside
	 * that range is never visited, and a null name is skipped.
	 */
	protected void loadDefaultAssets() {
		for(int i=0; i<assets.keySet().size(); i++) {
			indexes[i] = 0;
			final String groupName = groupNames[i];
			// Button and bubble groups are UI images, not clothing, so they are never put into the
			// outfit slots.
			if(groupName != null && !groupName.equals("buttons") && !groupName.equals("bubble")) {
				if(groupsToOmit.contains(groupName)) {
					removeAsset(groupName);
				} else {
					ArrayList<ItemImage> items = assets.get(groupName);
					if(items != null) {
						ItemImage itemImage = items.get(0);
						// Clears the slot and then sets it to the group's first item, which is
						// what the reset button relies on.
						removeAsset(groupName);
						addAsset(itemImage);
					}
				}
			}
		}
	}

	/**
	 * Empties the group's slot in dressView but leaves its bitmap in viewBitmaps. That is
	 * harmless, because updateView draws only slots whose item is set. Returns false when the
	 * group has no positive tag.
	 */
	protected boolean removeAsset(String groupName) {
		int tag = getGroupTag(groupName);
		boolean removed = false;
		if(tag > 0) {
			dressView[tag-1] = null;
			removed = true;
		}
		return removed;
	}

	/**
	 * Reads the tag of the group's first item. Returns -1 for a group that is missing or empty.
	 */
	protected int getGroupTag(String groupName) {
		ArrayList<ItemImage> items = assets.get(groupName);
		if(items != null && items.size()!=0) {
			ItemImage item = items.get(0);
			return item.tag;
		} else {
			return -1;
		}
	}

	protected void addAsset(ItemImage imageData) {
		// Replaces whatever was in the slot. The bitmap is cleared first, so if the image cannot
		// be opened the slot keeps the item but draws nothing.
		dressView[imageData.tag-1] = imageData;
		viewBitmaps[imageData.tag-1] = null;
		InputStream in = openImage(imageData.imageName);

		if(in != null) {
			Bitmap b = BitmapFactory.decodeStream(in);
			// Scales to the item's design size times displayRatio. For example, a 100x50 item at
			// ratio 2 becomes 200x100 pixels.
			viewBitmaps[imageData.tag-1] = Bitmap.createScaledBitmap(b, (int)(imageData.w*displayRatio), (int)(imageData.h*displayRatio), false);
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
	
	protected void addButton(String imageName, View.OnClickListener l) {
		addButton(imageName, l, null);
	}
	
	/**
	 * A null unlockableCode means the button is always unlocked. Otherwise the boolean preference
	 * under that code, written in onActivityResult, decides whether the lock badge is drawn.
	 */
	protected void addButton(String imageName, View.OnClickListener l, String unlockableCode) {
		InputStream in = openImage(imageName);
		if(in != null) {
			ImageButton button = new ImageButton(getApplicationContext());
			button.setBackgroundDrawable(null);
			// The image must also be listed in the "buttons" group, because its size and position
			// come from that entry.
			ItemImage itemImage = getItemImage("buttons", imageName);
			Bitmap b = BitmapFactory.decodeStream(in);
			try {
				in.close();
			} catch (IOException e) {
			}
			b = Bitmap.createScaledBitmap(b, (int)(itemImage.w*displayRatio), (int)(itemImage.h*displayRatio), false);
			
			boolean itemUnlocked = true;
			if(unlockableCode == null) {
				itemUnlocked = true;
			} else {
				if(getPreferences(MODE_PRIVATE).getBoolean(unlockableCode, false)) {
					itemUnlocked = true;
				} else {
					itemUnlocked = false;
				}
			}
			
			if(!itemUnlocked) {
				Canvas c = new Canvas(b);
				Bitmap unlockImage = BitmapFactory.decodeResource(getResources(), R.drawable.locked_item);
				
				// Stretches the badge 10 pixels wider than the button and centres it. For example,
				// a 90-pixel button and a 50-pixel badge give a ratio of 2.0, so the badge is 100
				// pixels wide and drawn at x=-5, overhanging 5 pixels on each side.
				float scaleRatio = (float)(b.getWidth()+10)/unlockImage.getWidth();
				Log.d("unlockables","Scale ratio for " + unlockableCode + ": " + scaleRatio);
				unlockImage = Bitmap.createScaledBitmap(unlockImage, (int)(unlockImage.getWidth() * scaleRatio), (int)(unlockImage.getHeight()*scaleRatio), false); 
				c.drawBitmap(unlockImage, b.getWidth()/2-unlockImage.getWidth()/2, b.getHeight()/2-unlockImage.getHeight()/2, null);
			}
			
			button.setOnClickListener(l);
			button.setImageBitmap(b);
			mainView.addView(button);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(itemImage.w*displayRatio), (int)(itemImage.h*displayRatio));
			params.leftMargin = (int)(itemImage.x*displayRatio) + screenLeftMargin;
			params.topMargin = (int)(itemImage.y*displayRatio) + screenTopMargin;
			button.setLayoutParams(params);
			// CENTER does not rescale, so the bitmap is shown at the size it was scaled to above.
			button.setScaleType(ImageView.ScaleType.CENTER);
			buttons.add(button);
		}
	}
	
	/**
	 * Looks in the game's own asset folder first and then at the asset root. Returns null if both
	 * fail, which callers treat as a missing image.
	 */
	protected InputStream openImage(String imageName) {
		
		String path = "assets_"+game+"/"+imageName;
		InputStream in = openImagePath(path);

		if(in == null) {
			path = imageName;
			try {
				in = getResources().getAssets().open(path);
			} catch (IOException e1) {
				Log.d("", "Did not find " + path);
			}
		}
		
		return in;
	}
	
	protected InputStream openUnlockableImage(String imageName) {
		String path = "unlockables/" + imageName + ".png";
		return openImagePath(path);
	}
	
	/**
	 * Returns null instead of throwing when the asset is missing. The caller owns the stream and
	 * closes it.
	 */
	protected InputStream openImagePath(String path) {
		InputStream in = null;
		try {
			in = getResources().getAssets().open(path);
		} catch (IOException e1) {
			Log.d("", "Did not find " + path);
		}
		return in;
	}
	
	/**
	 * Draws the filled slots in index order, so higher slots cover lower ones. Coordinates leave
	 * out the screen margins because they are relative to the composite picture. Returns the
	 * picture so shareImage can reuse it.
	 */
	protected Bitmap updateView() {
		
		Bitmap mBitmap = Bitmap.createBitmap((int)(imageLayout.w*displayRatio), (int)(imageLayout.h*displayRatio), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mBitmap);
		
		for(int i=0; i<dressView.length; i++) {
			if(dressView[i] != null) {
				ItemImage imageData = dressView[i];
				Bitmap b = viewBitmaps[i];
				if(b != null) {
					canvas.drawBitmap(b, imageData.x*displayRatio, imageData.y*displayRatio, null);
				}
			}
		}
		
		scrollView.setImageBitmap(mBitmap);
		return mBitmap;
	}
	
	/**
	 * Moves the group to its next item and loads it. Returns false when the cursor reaches -1,
	 * which leaves the group empty.
	 */
	protected boolean changeAsset(String groupName, boolean removeLast) {
		int groupTag = getGroupTag(groupName);
		int index = getIndexForGroupTag(groupTag, groupName, removeLast);
		boolean changed =false;
		if(index >= 0) {
			ArrayList<ItemImage> items = assets.get(groupName);
			ItemImage itemImage = items.get(index);
			addAsset(itemImage);
			changed = true;
		}
		return changed;
	}
	
	/**
	 * When the unlockableCode preference is true, this behaves like the two-argument version.
	 * Otherwise it puts the group back to item 0 and, if a preview image exists, builds a modal
	 * unlock overlay. Returns true in both locked cases.
	 */
	protected boolean changeAsset(String groupName, boolean removeLast, final String unlockableCode) {
		boolean changed = false;

		if(getPreferences(MODE_PRIVATE).getBoolean(unlockableCode, false)) {
			changed = changeAsset(groupName, removeLast);
		} else {
			setAssetNumber(groupName, 0);
			
			InputStream unlockStream = openUnlockableImage(unlockableCode);
			if(unlockStream != null) {
				ImageButton greyOverlay = new ImageButton(getApplicationContext());
				greyOverlay.setId(UNLOCK_OVERLAY);
				greyOverlay.setBackgroundDrawable(null);
				// Covers the whole view with black at alpha 100 of 255 to dim the game behind the
				// dialog.
				Bitmap grey = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(grey);
				c.drawARGB(100, 0, 0, 0);
				greyOverlay.setImageBitmap(grey);
				
				// Swallows touches so the game underneath stays inactive
				greyOverlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				
				((RelativeLayout)findViewById(R.id.MainView)).addView(greyOverlay);
				
				ImageView background = new ImageView(getApplicationContext());
				background.setId(UNLOCK_OVERLAY);
				background.setBackgroundDrawable(null);

				Bitmap backgroundBmp = BitmapFactory.decodeResource(getResources(), R.drawable.unlock_items_frame);
				backgroundBmp = Bitmap.createScaledBitmap(backgroundBmp, (int)(backgroundBmp.getWidth()*displayRatio), (int)(backgroundBmp.getHeight()*displayRatio), false);
				background.setImageBitmap(backgroundBmp);
				((RelativeLayout)findViewById(R.id.MainView)).addView(background);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(backgroundBmp.getWidth(), backgroundBmp.getHeight());
				// Centres the frame. The title, close button and buy button below are placed
				// relative to the frame's margins, so the frame has to be laid out first.
				int leftMargin=screenWidth/2-backgroundBmp.getWidth()/2;
				int topMargin=screenHeight/2-backgroundBmp.getHeight()/2;
				params.leftMargin = leftMargin; 
				params.topMargin = topMargin;
				background.setLayoutParams(params);
				
				ImageView title = new ImageView(getApplicationContext());
				title.setId(UNLOCK_OVERLAY);
				title.setBackgroundDrawable(null);
				Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.unlock_items_label);
				b = Bitmap.createScaledBitmap(b, (int)(b.getWidth()*displayRatio), (int)(b.getHeight()*displayRatio), false);
				title.setImageBitmap(b);
				((RelativeLayout)findViewById(R.id.MainView)).addView(title);
				params = new RelativeLayout.LayoutParams(b.getWidth(), b.getHeight());
				
				leftMargin=screenWidth/2-b.getWidth()/2;
				// Sits the title directly above the frame, with its bottom edge on the frame's top
				// edge.
				topMargin=((RelativeLayout.LayoutParams)background.getLayoutParams()).topMargin-b.getHeight();
				params.leftMargin = leftMargin; 
				params.topMargin = topMargin;
				title.setLayoutParams(params);
				
				ImageView itemsImage = new ImageView(getApplicationContext());
				itemsImage.setId(UNLOCK_OVERLAY);
				itemsImage.setBackgroundDrawable(null);
				b = BitmapFactory.decodeStream(unlockStream);
				b = Bitmap.createScaledBitmap(b, (int)(b.getWidth()*displayRatio), (int)(b.getHeight()*displayRatio), false);
				itemsImage.setImageBitmap(b);
				((RelativeLayout)findViewById(R.id.MainView)).addView(itemsImage);
				params = new RelativeLayout.LayoutParams(b.getWidth(), b.getHeight());
				
				leftMargin=screenWidth/2-b.getWidth()/2;
				topMargin=screenHeight/2-b.getHeight()/2;
				params.leftMargin = leftMargin; 
				params.topMargin = topMargin;
				itemsImage.setLayoutParams(params);

				ImageButton closeButton = new ImageButton(getApplicationContext());
				closeButton.setId(UNLOCK_OVERLAY);
				closeButton.setBackgroundDrawable(null);
				b = BitmapFactory.decodeResource(getResources(), R.drawable.btn_x);
				b = Bitmap.createScaledBitmap(b, (int)(b.getWidth()*displayRatio), (int)(b.getHeight()*displayRatio), false);
				closeButton.setImageBitmap(b);
				((RelativeLayout)findViewById(R.id.MainView)).addView(closeButton);
				params = new RelativeLayout.LayoutParams(b.getWidth(), b.getHeight());

				// Centres the close button on the frame's top-right corner. For example, a frame
				// at left 100 and 400 wide with a 40-pixel button gives left 100+400-20=480.
				leftMargin=((RelativeLayout.LayoutParams)background.getLayoutParams()).leftMargin + backgroundBmp.getWidth() - b.getWidth()/2;
				topMargin=((RelativeLayout.LayoutParams)background.getLayoutParams()).topMargin-b.getHeight()/2;
				params.leftMargin = leftMargin; 
				params.topMargin = topMargin;
				closeButton.setLayoutParams(params);
				closeButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						closeUnlockView();
						AdsManager.getInstance().showInterstitials("closed_buying");
					}
				});
				
				unlockables.add(unlockableCode);

				ImageButton buyButton = new ImageButton(getApplicationContext());
				buyButton.setId(UNLOCK_OVERLAY);
				buyButton.setBackgroundDrawable(null);
				b = BitmapFactory.decodeResource(getResources(), R.drawable.unlock_items_button);
				b = Bitmap.createScaledBitmap(b, (int)(b.getWidth()*displayRatio), (int)(b.getHeight()*displayRatio), false);
				buyButton.setImageBitmap(b);
				((RelativeLayout)findViewById(R.id.MainView)).addView(buyButton);
				params = new RelativeLayout.LayoutParams(b.getWidth(), b.getHeight());
				
				leftMargin=screenWidth/2-b.getWidth()/2;
				// Centres the buy button vertically on the frame's bottom edge.
				topMargin=((RelativeLayout.LayoutParams)background.getLayoutParams()).topMargin + backgroundBmp.getHeight() - b.getHeight()/2;
				params.leftMargin = leftMargin; 
				params.topMargin = topMargin;
				buyButton.setLayoutParams(params);
				
				// The product id adds a prefix to the unlock code. onActivityResult removes that
				// prefix to get back the preference key.
				final String code = "duwedding_" + unlockableCode;
				buyButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.d("MTX","Buying " + code);
						doPurchase(code);
					}
				});
				
				changed = true;
			} else {
				changed = true;
			}
		}
		
		return changed;
	}
	
	protected void doPurchase(String code) {
		Intent intent = new Intent(getApplicationContext(), SgnBillingActivity.class);
		intent.putExtra("product", code);
        // Request code 0 is the value onActivityResult checks for.
        startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0) {
			if(resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				// Removes the prefix added in changeAsset, so the stored key matches the one
				// addButton and changeAsset read.
				String itemId = extras.getString("product").replaceAll("duwedding_", "");
				
				SharedPreferences prefs = getPreferences(MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(itemId, true);
				// commit writes synchronously, so the rebuilt buttons below already see the item
				// as unlocked.
				editor.commit();

				closeUnlockView();
				// Buttons are rebuilt so that newly unlocked items appear without their lock
				// badge.
				removeButtons();
				addButtons();
			}
		}
	}
	
	protected void closeUnlockView() {
		// findViewById returns one match at a time, so the loop removes views until none with the
		// shared id remain.
		while(true) {
			View v = findViewById(UNLOCK_OVERLAY);
			if(v != null) {
				((RelativeLayout)v.getParent()).removeView(v);
			} else {
				break;
			}
		}
	}
	
	/**
	 * No upper bound check is made, so itemNumber must be a valid index in the group. A negative
	 * number changes nothing and returns false. The group's cursor in indexes is left as it was.
	 */
	protected boolean setAssetNumber(String groupName, int itemNumber) {
		boolean changed = false;
		if(itemNumber >= 0) {
			ArrayList<ItemImage> items = assets.get(groupName);
			ItemImage itemImage = items.get(itemNumber);
			addAsset(itemImage);
			changed = true;
		}
		return changed;
	}
	
	/**
	 * Clears the slot and advances the cursor for groupTag. For a group of 3 items: cursor 1
	 * becomes 2; cursor 2 becomes -1 when removeLast is set and wraps to 0 when it is not. The
	 * cursor is indexed by the tag itself, while slots use tag-1.
	 */
	protected int getIndexForGroupTag(int groupTag, String groupName, boolean removeLast) {
		int index = -1;
		ArrayList<ItemImage> items = assets.get(groupName);
		if(items != null) {
			removeAsset(groupName);
			if(indexes[groupTag] == items.size()-1 && removeLast) {
				indexes[groupTag] = -1;
			} else {
				indexes[groupTag] = (indexes[groupTag] < items.size()-1?indexes[groupTag] + 1:0);
			}
			index = indexes[groupTag];
		}
		return index;
	}
	
	protected void resetPressed() {
		// Resets every clothing group to its first item, drops omitted groups, and redraws.
		loadDefaultAssets();
		updateView();
	}
	
	protected void sharePressed() {
		shareImage();
	}
	
	protected void shareImage() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("image/jpeg");

		// The composite from updateView is copied into a mutable bitmap before the watermark is
		// drawn, so the watermark does not land in the bitmap the screen is showing.
		Bitmap b = updateView();
		b = b.copy(Bitmap.Config.ARGB_8888, true);
		
		// Draw the watermark logo
		Canvas c = new Canvas(b);
		Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.water_mark);
		logo = Bitmap.createScaledBitmap(logo, (int)(logo.getWidth()*displayRatio), (int)(logo.getHeight()*displayRatio), false);
		Paint paint = new Paint();
		paint.setAlpha(100);
		// Places the watermark at the top-left corner at alpha 100 of 255, scaled by displayRatio
		// like the rest of the picture.
		c.drawBitmap(logo, 0, 0, paint);
		
		// storeImage returns null if the file cannot be opened, and that null is what goes into
		// the share intent.
		sendIntent.putExtra(Intent.EXTRA_STREAM, storeImage(b));
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the bridal sensation I just created with DressUp-Wedding! Make one too and let's share! http://short.example/androidwedding");
		startActivity(Intent.createChooser(sendIntent, "Share"));
	}
	
	protected Uri storeImage(Bitmap image) {
	    FileOutputStream fileOutputStream = null;
	    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	    // Uses the public Pictures folder when it exists or can be created, and the app's private
	    // files folder otherwise.
	    if(path == null || !(path.exists() || path.mkdirs())) path = getFilesDir();
	    
	    Time now = new Time();
	    now.setToNow();
	    // The RFC 2445 timestamp in the name keeps each saved picture distinct from earlier ones.
	    File file = new File(path, "duwedding_" + now.format2445() + ".jpg");
	    
	    try {
	        if (path.exists()) path.mkdirs();
	    	fileOutputStream = new FileOutputStream(file);
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	        return null;
	    }
	    BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);

	    // Saved as JPEG at quality 70, so the transparent pixels in the ARGB bitmap are not kept.
	    image.compress(Bitmap.CompressFormat.JPEG, 70, bos);

	    try {
	        bos.flush();
	        bos.close();
	        fileOutputStream.flush();
	        fileOutputStream.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    // A file URI built from the absolute path, which the share intent passes to the receiving
	    // app.
	    return Uri.parse("file://" + file.getAbsolutePath());
	}
	
	/**
	 * Detaches every tracked item button from its parent and forgets it, so a later addButtons
	 * call starts from an empty list.
	 */
	private void removeButtons() {
		for(ImageButton b : buttons) {
			((RelativeLayout)b.getParent()).removeView(b);
		}
		buttons.clear();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
