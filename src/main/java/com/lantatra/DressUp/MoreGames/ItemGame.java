/*
 * Holds one entry of the more-games list and lazily provides its icon bitmap. The constructor
 * already calls getImageBitmap, which looks for a cached "<key>.png" in the given folder and
 * decodes it if present. Otherwise it downloads the image, writes it to that file and decodes the
 * written copy. The file is only used when its canonical path lies inside the folder. A failed
 * load leaves the bitmap null, so the next getImageBitmap call tries again.
 */
package com.lantatra.DressUp.MoreGames;

import android.app.LauncherActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ItemGame extends LauncherActivity.ListItem {
	String url = null;
	String title = null;
	String description = null;
	String key = null;
	String image_url = null;
	Bitmap imageBitmap = null;
	File path = null;
	/**
	 * Never assigned here, so getImage returns 0.
	 */
	int image = 0;
	
	public ItemGame(String title, String description, String url,
			String image_url, String key, File path) {
		super();
		this.title = title;
		this.description = description;
		this.image_url = image_url;
		this.url = url;
		this.path = path;
		this.key = key;
		imageBitmap = getImageBitmap();
	}
	
	public int getImage() {
		return image;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getKey() {
		return key;
	}
	
	public String getImageUrl() {
		return image_url;
	}

	public Bitmap getImageBitmap() {
		if (imageBitmap == null && path != null) {
			Bitmap b = null;
			// The cache file name comes from the server-supplied key: key "abc" with folder /files
			// gives /files/abc.png.
			String pathName = path.toString() + "/" + getKey() + ".png";
			File f = new File(pathName);
			// A key such as "../x" resolves outside the folder, so the check fails and b stays
			// null with no file or network access.
			if (isInsideFolder(f)) {
				if (f.exists())
					b = getFromFile(pathName);
				// Also covers a cached file that exists but fails to decode; it is downloaded
				// again and overwritten.
				if (b == null)
					b = getBitmapFromURL(getImageUrl(), pathName);
			}
			setImageBitmap(b);
		}
		return this.imageBitmap;
	}

	private boolean isInsideFolder(File f) {
		try {
			String base = path.getCanonicalPath();
			// The trailing separator keeps a sibling folder such as /data/files2 from matching the
			// base /data/files.
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			return f.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageBitmap = imageBitmap;
	}
	
	public Bitmap getBitmapFromURL(String src, String pathName) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(src);
			HttpGet httpRequest = null;
		
			try {
				httpRequest = new HttpGet(url.toURI());
			} catch (URISyntaxException e) {
				e.printStackTrace();
				return null;
			}

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httpRequest);

			HttpEntity entity = response.getEntity();
			BufferedHttpEntity b_entity = new BufferedHttpEntity(entity);
			InputStream input = b_entity.getContent();
			
			File file = new File(pathName);
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			fos.write(buffer);
			fos.close();
			// Decodes the written file rather than the buffer, so the result matches what later
			// runs will read from the cache.
			bitmap = getFromFile(pathName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
		
	}
	
	public Bitmap getFromFile(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// If the file could not be opened, in is null here, and the close below is skipped; close
		// failures are ignored.
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		try {
			if (in != null) in.close();
		} catch (IOException e) {
		}
		return bitmap;
	}
}
