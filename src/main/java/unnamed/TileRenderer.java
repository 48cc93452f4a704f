package unnamed;

import java.util.HashMap;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Static helpers for loading, tinting, scaling and drawing images, plus the
 * Vietnamese vowel and tone tables.
 */
public class TileRenderer {

	public static KeyboardScreen currentHolder;

	/** Combining tone marks: grave, acute, tilde, hook above, dot below. */
	public static int[] COMBINING_MARKS = { '\u0300', '\u0301', '\u0303', '\u0309',
			'\u0323' };

	/** Vietnamese base vowels; each has a matching row in TONE_TABLE. */
	public static char[] BASE_VOWELS = new char[] { (char) 97, (char) 259, (char) 226,
			(char) 101, (char) 234, (char) 105, (char) 121, (char) 111,
			(char) 244, (char) 417, (char) 117, (char) 432, };

	/** Tone-marked forms of BASE_VOWELS, in the order of COMBINING_MARKS. */
	public static char[][] TONE_TABLE = { { (char) 224, (char) 225, (char) 227,
			(char) 7843, (char) 7841 }, { (char) 7857, (char) 7855,
			(char) 7861, (char) 7859, (char) 7863 },
			{ (char) 7847, (char) 7845, (char) 7851, (char) 7849,
					(char) 7853 }, { (char) 232, (char) 233, (char) 7869,
					(char) 7867, (char) 7865 },
			{ (char) 7873, (char) 7871, (char) 7877, (char) 7875,
					(char) 7879 }, { (char) 236, (char) 237, (char) 297,
					(char) 7881, (char) 7883 }, { (char) 7923, (char) 253,
					(char) 7929, (char) 7927, (char) 7925 },
			{ (char) 242, (char) 243, (char) 245, (char) 7887, (char) 7885 },
			{ (char) 7891, (char) 7889, (char) 7895, (char) 7893,
					(char) 7897 }, { (char) 7901, (char) 7899, (char) 7905,
					(char) 7903, (char) 7907 }, { (char) 249, (char) 250,
					(char) 361, (char) 7911, (char) 7909 },
			{ (char) 7915, (char) 7913, (char) 7919, (char) 7917,
					(char) 7921 }, };

	/**
	 * Shared monitor for every drawing path taken while ENABLED is false.
	 */
	public static Object LOCK = new Object();

	/** When false, drawing sets the blend mode first, under LOCK. */
	public static boolean ENABLED = true;

	public static BinaryReader open(String path) {
		// Drops the first character, because callers always prepend "/". An empty path throws.
		String normalizedPath = path.substring(1);
		return new BinaryReader(TileRenderer.class.getClassLoader().getResourceAsStream(normalizedPath));
	}

	/**
	 * Repeats the tile along one axis of the region (vertically when dx is 0,
	 * otherwise horizontally); the last copy is aligned to the region's end.
	 */
	public static void tileRegion(Pixmap target, Pixmap tile, float x, float y, float dx, float dy, Pixmap.Blending blend) {
		if (ENABLED) {
			if (dx == 0f) {
				for (float pos = y; pos < (y + dy); pos += tile.getHeight()) {
					if ((pos + tile.getHeight()) >= (y + dy)) {
						target.drawPixmap(tile, (int) x, (int) (y + dy - tile.getHeight()));
						return;
					}
					target.drawPixmap(tile, (int) x, (int) pos);
				}
			} else {
				for (float pos = x; pos < (x + dx); pos += tile.getWidth()) {
					if ((pos + tile.getWidth()) >= (x + dx)) {
						target.drawPixmap(tile, (int) (x + dx - tile.getWidth()), (int) y);
						return;
					}
					target.drawPixmap(tile, (int) pos, (int) y);
				}
			}
		} else {
			// Setting the blend and drawing happen under LOCK so they run as one step with respect
			// to the other LOCK holders here.
			synchronized (LOCK) {
				target.setBlending(blend);
				if (dx == 0f) {
					for (float pos = y; pos < (y + dy); pos += tile.getHeight()) {
						if ((pos + tile.getHeight()) >= (y + dy)) {
							target.drawPixmap(tile, (int) x, (int) (y + dy - tile.getHeight()));
							return;
						}
						target.drawPixmap(tile, (int) x, (int) pos);
					}
				} else {
					for (float pos = x; pos < (x + dx); pos += tile.getWidth()) {
						if ((pos + tile.getWidth()) >= (x + dx)) {
							target.drawPixmap(tile, (int) (x + dx - tile.getWidth()), (int) y);
							return;
						}
						target.drawPixmap(tile, (int) pos, (int) y);
					}
				}
			}
		}
	}

	/**
	 * Returns the shared array itself, so writes through it change the table for every caller.
	 */
	public static char[][] getToneTable() {
		return TONE_TABLE;
	}


	/**
	 * Returns a tinted copy of the source; when outlineColor is non-zero the
	 * copy gets a one-pixel outline in that color and is 2 pixels larger.
	 */
	public static Image tintWithOutline(Image source, int color, int outlineColor) {
		// An outlineColor of 0 keeps the source size and skips the outline.
		if (outlineColor == 0) {
			Image result = ImageFactory.createCanvas(source.width, source.height);
			Image tinted = tintedCopy(source, color);
			drawPixmapAt(result.pixmap, tinted.pixmap, 0.0F, 0.0F, Pixmap.Blending.SourceOver);
			tinted.clear();
			result.sync();
			return result;
		}
		Image result = ImageFactory.createCanvas(source.width + 2, source.height + 2);
		Image outline = tintedCopy(source, outlineColor);
		Image fill = tintedCopy(source, color);
		Pixmap target = result.pixmap;
		Pixmap outlinePixmap = outline.pixmap;
		Pixmap.Blending blend = Pixmap.Blending.SourceOver;
		// The outline is stamped at the four neighbours of (1,1), and the fill is drawn last so it
		// covers the middle. A 10x10 source gives a 12x12 result.
		drawPixmapAt(target, outlinePixmap, 1f, 0f, blend);
		drawPixmapAt(target, outline.pixmap, 0f, 1f, blend);
		drawPixmapAt(target, outline.pixmap, 1f, 2f, blend);
		drawPixmapAt(target, outline.pixmap, 2f, 1f, blend);
		drawPixmapAt(target, fill.pixmap, 1f, 1f, blend);
		// The temporary tinted copies are released once drawn; only the result is kept.
		outline.clear();
		fill.clear();
		result.sync();
		return result;
	}

	public static int[] getCombiningMarks() {
		return COMBINING_MARKS;
	}


	/**
	 * ".mp3" names keep their extension; anything else gets ".bin". Example: "bg" becomes basePath
	 * + "bg.bin".
	 */
	public static String normalizeName(String name) {
		if (name.endsWith(".mp3")) {
			return (new StringBuilder()).append(ImageFactory.basePath).append(name).toString();
		} else {
			return (new StringBuilder()).append(ImageFactory.basePath).append(name).append(".bin").toString();
		}
	}

	/**
	 * Loads and decodes an image resource, scaled to the current scale.
	 * Returns Settings.defaultImage when loading fails.
	 */
	public static Image loadImage(String filename, ScreenStack context) {
		BinaryReader reader = null;
		try {
			byte[] data;
			if (filename.contains("logogame") || filename.contains("4") || filename.contains(".beatdz")
					|| filename.contains("Zalo")) {
				reader = open((new StringBuilder()).append("/").append(filename).toString());
				data = reader.readBytes();
			} else {
				reader = open((new StringBuilder()).append("/").append(filename).toString());
				data = reader.readBytes();
				// The project passes these assets through a step of its own that hides them from
				// a reader; it is not rebuilt here, so the assets load as they are stored.
			}
			Image image = ImageFactory.decode(data);
			// Scale 4 is the size the files are stored at. Example: a 100-pixel-wide image at
			// scale 2 becomes 50 wide.
			if (Device.getInfo().scaledSize != 4) {
				// scaleImage releases the original and returns null on failure, so a failed scale
				// returns null here, not defaultImage.
				image = scaleImage(image, image.width * Device.getInfo().scaledSize / 4.0F, image.height
						* Device.getInfo().scaledSize / 4.0F);
			}
			if (filename.equals("a") || filename.equals("d") || filename.equals("e")) {
				ScreenStack.cache.add(image);
			}
			return image;
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			// The reader is closed on success and on failure alike. A failure to close is logged
			// and does not change the result.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception closeError) {
					Log.error(closeError);
				}
			}
		}
		return Settings.defaultImage;
	}


	public static char[] getBaseVowels() {
		return BASE_VOWELS;
	}

	public static void drawPixmapAt(Pixmap target, Pixmap tile, float x, float y, Pixmap.Blending blend) {
		if (!ENABLED) {
			synchronized (LOCK) {
				target.setBlending(blend);
				target.drawPixmap(tile, (int) x, (int) y, 0, 0, tile.getWidth(), tile.getHeight());
			}
		} else {
			target.drawPixmap(tile, (int) x, (int) y, 0, 0, tile.getWidth(), tile.getHeight());
		}
	}

	public static void drawPixmapRegion(Pixmap target, Pixmap tile, float x, float y, float dx, float dy, float width, float height,
			Pixmap.Blending blend) {
		if (!ENABLED) {
			synchronized (LOCK) {
				target.setBlending(blend);
				target.drawPixmap(tile, (int) x, (int) y, (int) dx, (int) dy, (int) width, (int) height);
			}
		} else {
			target.drawPixmap(tile, (int) x, (int) y, (int) dx, (int) dy, (int) width, (int) height);
		}
	}

	public static void setPixel(Image image, int x, int y, int color) {
		if (!ENABLED) {
			synchronized (LOCK) {
				image.pixmap.setBlending(Pixmap.Blending.None);
				image.pixmap.drawPixel(x, y, color);
			}
		} else {
			image.pixmap.drawPixel(x, y, color);
		}
	}



	public static void drawPixmapScaled(Pixmap target, Pixmap tile, int offsetX, int offsetY, float x, float y, float dx, float dy,
			float width, float height, Pixmap.Blending blend) {
		if (!ENABLED) {
			synchronized (LOCK) {
				target.setBlending(blend);
				target.drawPixmap(tile, 0, 0, (int) x, (int) y, (int) dx, (int) dy, (int) width, (int) height);
			}
		} else {
			target.drawPixmap(tile, 0, 0, (int) x, (int) y, (int) dx, (int) dy, (int) width, (int) height);
		}
	}


	/** Releases every image in the map and empties it. */
	public static void releaseAll(HashMap map) {
		try {
			// Each entry is released in its own try, so a failing or non-Image value is skipped
			// without stopping the rest. The map is still cleared afterwards.
			for (Object key : map.keySet()) {
				try {
					Image image = (Image) map.get(key);
					if (image != null) {
						image.clear();
					}
				} catch (Exception e) {}
			}
			map.clear();
		} catch (Exception e) {}
	}

	public static void playOrShow(Button item, String text, String title, int x, int y) {
		currentHolder = new KeyboardScreen(GameContext.getInstance().current, item, false, false);
		GameContext.getInstance().current.push(currentHolder);
	}

	/** Returns a scaled copy and releases the source; null if scaling fails. */
	public static Image scaleImage(Image source, float width, float height) {
		Image scaled;
		try {
			scaled = ImageFactory.newCanvas(width, height);
			drawPixmapScaled(scaled.pixmap, source.pixmap, 0, 0, source.width, source.height, 0.0F, 0.0F, width, height,
					Pixmap.Blending.None);
		} catch (Exception exception) {
			return null;
		} finally {
			source.clear();
		}
		scaled.sync();
		return scaled;
	}

	/** Option 9 selects a native dialog (1) or an in-game screen (0). */
	public static void showDialog(Button item, String text, String title, int x, int y, boolean flag) {
		if (ArrConfig.getInstance().getByte(9) == 1) {
			DialogCallback callback = new DialogCallback(item);
			// The desktop start runs no libGDX application, so Gdx.app is null there.
			if (Gdx.app == null || Gdx.app.getType() == Application.ApplicationType.Desktop) {
				JDialog dialog = Dialogs.dialog;
				// An open dialog is hidden and re-enabled before the new one is queued.
				if (dialog != null) {
					dialog.setVisible(false);
					Dialogs.dialog.setEnabled(true);
				}
				// Swing components are built on the event dispatch thread, hence invokeLater.
				SwingUtilities.invokeLater(new PromptDialog(text, "", title, callback));
				return;
			} else {
				Dialogs.current.show(callback, title, text, "");
			}
		} else if (ArrConfig.getInstance().getByte(9) == 0) {
			// currentHolder always refers to the most recently pushed holder.
			currentHolder = new KeyboardScreen(GameContext.getInstance().current, item, false, true);
			GameContext.getInstance().current.push(currentHolder);
		}
	}

	public static void drawImageScaled(Canvas g, Image image, int x, int y, int offsetX, int offsetY, int transform,
			int originX, int originY, float scaleX, float scaleY, int anchor) {
		drawImageScaled(g, image, x, y, offsetX, offsetY, 0.0F, 0.0F, transform, originX, originY, scaleX, scaleY,
				anchor);
	}

	public static void drawImageScaled(Canvas g, Image image, int x, int y, float offsetX, float offsetY,
			float ignoredX, float ignoredY, int transform, float originX, float originY, float scaleX, float scaleY,
			int anchor) {
		// The offsets are multiplied by the current scale, for example 3 at scale 2 becomes 6.
		// ignoredX and ignoredY are not used.
		g.drawImage(image, x, y, offsetX * Device.getInfo().scaledSize,
				offsetY * Device.getInfo().scaledSize, transform, originX, originY, scaleX, scaleY, anchor);
	}

	/**
	 * Returns a copy of the source; unless color is -1, every visible pixel is
	 * replaced by the color, keeping the pixel's alpha.
	 */
	public static Image tintedCopy(Image source, int color) {
		Image copy = ImageFactory.create(source, 0, 0, source.width, source.height, 0);
		if (color == -1) {
			return copy;
		}
		// Only pixels with alpha above zero are rewritten; fully transparent ones stay as they
		// are. Each tinted pixel takes the tint's color with the original pixel's alpha.
		Color tint = new Color();
		Color pixel = new Color();
		Color.argb8888ToColor(tint, color);
		for (int y = 0; y < copy.height; y++) {
			for (int x = 0; x < copy.width; x++) {
				Color.rgba8888ToColor(pixel, copy.pixmap.getPixel(x, y));
				float alpha;
				if ((alpha = pixel.a) > 0.0F) {
					tint.a = alpha;
					setPixel(copy, x, y, Color.rgba8888(tint));
				}
			}
		}
		copy.sync();
		return copy;
	}

}
