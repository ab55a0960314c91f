package com.lantatra.DressUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lantatra.DressUp.layout.ItemImage;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts screens as a user reaches them, and reads what a game screen wears and shows. */
final class Screens {
	static final int LOCK_COLOUR = 0xFF212121;

	/** The menu, as the app starts it, with the more-games server unreachable. */
	static ActivityController<MainMenuActivity> menu() {
		System.setProperty("moregames.server", "http://127.0.0.1:1/");
		return Robolectric.buildActivity(MainMenuActivity.class).setup();
	}

	/** Presses a menu button and starts the game it asks for, laid out. */
	static DressUpGameActivity open(Activity menu, int menuButton) throws Exception {
		menu.findViewById(menuButton).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> game = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		DressUpGameActivity a = (DressUpGameActivity) Robolectric.buildActivity(game, next).setup().get();
		idle();
		return a;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	static String worn(DressUpGameActivity a, String group) {
		ItemImage item = a.dressView[a.getGroupTag(group) - 1];
		return item == null ? null : item.imageName;
	}

	static void click(DressUpGameActivity a, int button) {
		a.buttons.get(button).performClick();
	}

	/** Item 1 of every drawn group, none of an omitted one. */
	static void assertDefaultOutfit(DressUpGameActivity a) {
		for (String group : a.assets.keySet()) {
			if (group.equals("buttons")) continue;
			if (a.groupsToOmit.contains(group)) {
				assertNull(group, worn(a, group));
			} else {
				assertEquals(group, group + "_1.png", worn(a, group));
			}
		}
	}

	static boolean drawnLocked(DressUpGameActivity a, int button) {
		android.graphics.Bitmap b = ((BitmapDrawable) a.buttons.get(button).getDrawable()).getBitmap();
		return b.getPixel(3, b.getHeight() - 4) == LOCK_COLOUR;
	}

	static List<View> unlockView(DressUpGameActivity a) {
		List<View> views = new ArrayList<View>();
		ViewGroup main = a.mainView;
		for (int i = 0; i < main.getChildCount(); i++) {
			if (main.getChildAt(i).getId() == DressUpGameActivity.UNLOCK_OVERLAY) views.add(main.getChildAt(i));
		}
		return views;
	}

	static void pressClose(DressUpGameActivity a) {
		unlockView(a).get(4).performClick();
	}

	static long adRequests(String message) {
		return ShadowLog.getLogsForTag("AdsManager").stream().filter(l -> l.msg.equals(message)).count();
	}
}
