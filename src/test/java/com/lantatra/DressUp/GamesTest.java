/*
 * Drives each of the twelve games from the menu through the Screens helpers. open presses a menu
 * button and starts the game, click presses a game button by its index in a.buttons, and worn
 * reads the image a group currently shows. The per-game tests check the default outfit, cycles
 * that wrap or end at none, and groups that clear each other. pressClose shuts the unlock view
 * that a locked item opens before the next click. The last tests cover reset, sharing a JPEG
 * picture and reading a layout that does not exist.
 */
package com.lantatra.DressUp;

import static com.lantatra.DressUp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.lantatra.DressUp.Wedding.R;
import com.lantatra.DressUp.layout.ImageLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each game opened from the menu: its default outfit, its buttons and its own rules. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	@Test
	public void bellasBridalDressClearsSkirtAndShirtAndShirtClearsDress() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.bellasBridalButton);
		assertDefaultOutfit(a);
		// Button 5 is a locked dress, which PurchaseTest sees drawn locked. The press still wears
		// dress_1 but opens the unlock view, and pressClose shuts that view before the next click.
		click(a, 5);
		assertEquals("dress_1.png", worn(a, "dress"));
		assertNull(worn(a, "skirt"));
		assertNull(worn(a, "shirt"));
		pressClose(a);
		// The shirt was cleared by the dress, yet this press gives shirt_2 rather than shirt_1.
		// The group's cycle position survives clearing and steps on from the default item 1.
		click(a, 3);
		assertEquals("shirt_2.png", worn(a, "shirt"));
		assertNull(worn(a, "dress"));
		// A second press passes the last shirt and leaves the group empty, so this cycle has a
		// none step after its last item.
		click(a, 3);
		assertNull("past the last shirt none is worn", worn(a, "shirt"));
		// Two presses bring item 1 back, so this group returns to its start within two steps.
		click(a, 15);
		click(a, 15);
		assertEquals("twins_hair_1.png", worn(a, "twins_hair"));
	}

	@Test
	public void blushingBrideSceneButtonsPickBackgroundAndAvatarTogether() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.blushingBrideButton);
		assertDefaultOutfit(a);
		// Button 8 gives 3 to both bg and avatar, where a step from the default 1 would have given
		// 2. Button 7 then gives 2, so each scene button sets one fixed number for both groups
		// together.
		click(a, 8);
		assertEquals("bg_3.png", worn(a, "bg"));
		assertEquals("avatar_3.png", worn(a, "avatar"));
		click(a, 7);
		assertEquals("bg_2.png", worn(a, "bg"));
		assertEquals("avatar_2.png", worn(a, "avatar"));
		// Two presses of button 0 bring hair back to item 1.
		click(a, 0);
		click(a, 0);
		assertEquals("hair_1.png", worn(a, "hair"));
	}

	@Test
	public void bouquetTossDressClearsTopAndSkirtAndTopClearsDress() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.bouquetTossButton);
		assertDefaultOutfit(a);
		click(a, 3);
		assertEquals("dress_1.png", worn(a, "dress"));
		assertNull(worn(a, "top"));
		assertNull(worn(a, "skirt"));
		pressClose(a);
		// The top had been cleared by the dress but continues from its kept position, so it lands
		// on top_2.
		click(a, 1);
		assertEquals("top_2.png", worn(a, "top"));
		assertNull(worn(a, "dress"));
		click(a, 7);
		assertEquals("flowers_2.png", worn(a, "flowers"));
	}

	@Test
	public void dreamProposalShirtAndJacketClothesAndDressClearEachOther() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.dreamProposalButton);
		assertDefaultOutfit(a);
		// Button 2 opens the unlock view as well as wearing the jacket, which is why pressClose
		// follows.
		click(a, 2);
		assertEquals("jacket_boy_1.png", worn(a, "jacket_boy"));
		assertNull(worn(a, "shirt_boy"));
		pressClose(a);
		click(a, 1);
		assertEquals("shirt_boy_2.png", worn(a, "shirt_boy"));
		assertNull(worn(a, "jacket_boy"));
		// A third shirt press wraps from shirt_2 back to shirt_1 with no empty step, unlike the
		// Bellas shirt.
		click(a, 1);
		assertEquals("shirt_boy_1.png", worn(a, "shirt_boy"));
		click(a, 8);
		assertEquals("dress_girl_1.png", worn(a, "dress_girl"));
		assertNull(worn(a, "clothes_girl"));
		pressClose(a);
		// Clothes_girl moves on from its kept position to item 2 and clears the dress again.
		click(a, 6);
		assertEquals("clothes_girl_2.png", worn(a, "clothes_girl"));
		assertNull(worn(a, "dress_girl"));
	}

	@Test
	public void flowerGirlDressClearsShirtAndSkirtAndSkirtClearsDress() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.flowerGirlButton);
		assertDefaultOutfit(a);
		click(a, 2);
		assertEquals("dress_girl_1.png", worn(a, "dress_girl"));
		assertNull(worn(a, "shirt_girl"));
		assertNull(worn(a, "skirt_girl"));
		pressClose(a);
		click(a, 4);
		assertEquals("skirt_girl_2.png", worn(a, "skirt_girl"));
		assertNull(worn(a, "dress_girl"));
		click(a, 9);
		assertEquals("clothes_boy_1.png", worn(a, "clothes_boy"));
	}

	@Test
	public void flowerGirlsDressupRulesStayOnOneSide() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.flowerGirlsDressupButton);
		assertDefaultOutfit(a);
		click(a, 2);
		assertEquals("dress_left_1.png", worn(a, "dress_left"));
		assertNull(worn(a, "shirt_left"));
		assertNull(worn(a, "skirt_left"));
		// The left dress leaves the right figure's shirt at item 1, so the clearing rules act only
		// on groups of the same side.
		assertEquals("shirt_right_1.png", worn(a, "shirt_right"));
		pressClose(a);
		click(a, 1);
		assertEquals("shirt_left_2.png", worn(a, "shirt_left"));
		assertNull(worn(a, "dress_left"));
		click(a, 14);
		assertEquals("flower_right_2.png", worn(a, "flower_right"));
	}

	@Test
	public void glamorousBrideTopCyclesToNoneAndBack() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.glamorousBrideButton);
		assertDefaultOutfit(a);
		// The top steps to item 2 while the dress stays at item 1, so here a top and a dress can
		// be worn together.
		click(a, 6);
		assertEquals("top_2.png", worn(a, "top"));
		assertEquals("dress_1.png", worn(a, "dress"));
		// Order shown here: top_1, top_2, none, top_1. The group has an empty step and then wraps.
		click(a, 6);
		assertNull(worn(a, "top"));
		click(a, 6);
		assertEquals("top_1.png", worn(a, "top"));
		click(a, 1);
		assertEquals("earrings_2.png", worn(a, "earrings"));
	}

	@Test
	public void kissTheBridePantsEmptyAndBoySocksWrap() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.kissTheBrideButton);
		assertDefaultOutfit(a);
		// Pants reach none after two presses, but socks return to item 1 after two, so the two
		// groups differ in whether a none step exists.
		click(a, 9);
		click(a, 9);
		assertNull(worn(a, "pants_boy"));
		click(a, 11);
		click(a, 11);
		assertEquals("socks_boy_1.png", worn(a, "socks_boy"));
		click(a, 5);
		assertEquals("jewelry_girl_2.png", worn(a, "jewelry_girl"));
	}

	@Test
	public void unforgettableWeddingSceneButtonsRunInReverseImageOrder() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.unforgettableWeddingButton);
		assertDefaultOutfit(a);
		// Button 7 gives scene 3 and button 5 gives scene 1, and both groups change together as in
		// Blushing Bride.
		click(a, 7);
		assertEquals("background_3.png", worn(a, "background"));
		assertEquals("avatar_3.png", worn(a, "avatar"));
		click(a, 5);
		assertEquals("background_1.png", worn(a, "background"));
		assertEquals("avatar_1.png", worn(a, "avatar"));
		click(a, 2);
		assertEquals("hat_2.png", worn(a, "hat"));
	}

	@Test
	public void vegasHoneymoonButtonsReachTheirFiguresGroups() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.vegasHoneymoonButton);
		assertDefaultOutfit(a);
		// Button 3 reaches a group of the girl and button 8 a group of the boy, so one button row
		// serves both figures.
		click(a, 3);
		assertEquals("accesory_girl_2.png", worn(a, "accesory_girl"));
		click(a, 8);
		assertEquals("flowers_boy_2.png", worn(a, "flowers_boy"));
		click(a, 10);
		click(a, 10);
		assertNull(worn(a, "veil_girl"));
	}

	@Test
	public void weddingCarriageTopsSkirtsAndDressesClearEachOther() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.weddingCarriageButton);
		assertDefaultOutfit(a);
		// The top clears the long dress, the short dress then clears the top, and the long dress
		// clears the short dress. The unlock view left open by the long-dress press is closed
		// before going on.
		click(a, 4);
		assertEquals("top_2.png", worn(a, "top"));
		assertNull(worn(a, "long_dress"));
		click(a, 6);
		assertEquals("short_dress_2.png", worn(a, "short_dress"));
		assertNull(worn(a, "top"));
		click(a, 2);
		assertEquals("long_dress_1.png", worn(a, "long_dress"));
		assertNull(worn(a, "short_dress"));
		pressClose(a);
		click(a, 9);
		click(a, 9);
		assertEquals("carriage_1.png", worn(a, "carriage"));
	}

	@Test
	public void weddingDanceVeilEmptiesAndBackgroundWraps() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.weddingDanceButton);
		assertDefaultOutfit(a);
		// The veil has a none step after two presses, while the background wraps back to item 1
		// after two.
		click(a, 5);
		click(a, 5);
		assertNull(worn(a, "veil_girl"));
		click(a, 0);
		click(a, 0);
		assertEquals("background_1.png", worn(a, "background"));
		click(a, 3);
		assertEquals("gloves_girl_2.png", worn(a, "gloves_girl"));
	}

	@Test
	public void resetPutsTheDefaultOutfitBack() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.glamorousBrideButton);
		click(a, 6);
		click(a, 2);
		// Reset runs after the top has moved to item 2 and button 2 has been pressed.
		a.resetButton.performClick();
		assertDefaultOutfit(a);
		// A press after reset gives top_2 again, so reset also rewinds each group's cycle position
		// to item 1, not just the images shown.
		click(a, 6);
		assertEquals("cycling starts again from the first item", "top_2.png", worn(a, "top"));
	}

	@Test
	public void shareSavesAJpegAndOpensTheChooserWithIt() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.weddingDanceButton);
		a.cameraButton.performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(stream.getPath().endsWith(".jpg"));
		byte[] jpeg = Files.readAllBytes(Paths.get(stream.getPath()));
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
		assertEquals("image/jpeg", options.outMimeType);
		// The picture is 320 design pixels scaled by displayRatio. For example, a ratio of 1.5
		// gives 480 pixels.
		assertEquals((int) (320 * a.displayRatio), saved.getWidth());
		// updateView redraws the screen without the mark. A red value more than 8 higher at the
		// same point shows that a lighter water mark is blended into the saved copy.
		int drawn = a.updateView().getPixel(3, 14);
		assertTrue("the water mark lightens the corner", Color.red(saved.getPixel(3, 14)) > Color.red(drawn) + 8);
		// The clock is moved on a second before the second press. The new URI must differ from the
		// first, so an earlier picture is not overwritten.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		a.cameraButton.performClick();
		send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotEquals("a later picture keeps the earlier one", stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sharePicturesFolderThatCannotBeWrittenOpensTheChooserWithoutAPicture() throws Exception {
		DressUpGameActivity a = open(menu().get(), R.id.weddingDanceButton);
		Path pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toPath();
		// The Pictures folder leads to /proc, where no one can make a file, root neither.
		Files.delete(pictures);
		Files.createSymbolicLink(pictures, Paths.get("/proc"));
		a.cameraButton.performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send still starts when the picture cannot be written; it simply has no EXTRA_STREAM.
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aMissingLayoutIsReadAsAnEmptyOne() {
		// An unknown game name yields an empty layout rather than an exception.
		ImageLayout layout = ImageLayout.getLayoutForGame("no_such_game", RuntimeEnvironment.getApplication().getResources());
		assertTrue(layout.imageLayouts.isEmpty());
	}
}
