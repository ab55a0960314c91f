/*
 * Loads a per-game image layout from the app's assets and groups its entries by name.
 * getLayoutForGame reads "assets_<prefix>/layout.json" whole through convertStreamToString, takes
 * the canvas size, and turns each item of the nested "elements" arrays into an ItemImage filed
 * under its group. Read and parse errors are printed and swallowed, so a layout object is always
 * returned, possibly empty.
 */
package com.lantatra.DressUp.layout;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageLayout {
	
	
	/**
	 * Set from the file's integer "w" and "h"; both stay 0 when reading or parsing fails.
	 */
	public float w;
	public float h;
	/**
	 * List order follows file order of items across all inner arrays.
	 */
	public HashMap<String, ArrayList<ItemImage>> imageLayouts = new HashMap<String, ArrayList<ItemImage>>();
	
	
	protected ImageLayout () {
	}
	
	/**
	 * The prefix picks the asset folder, e.g. "a" opens "assets_a/layout.json".
	 */
	public static ImageLayout getLayoutForGame (String assetPrefix, Resources resources) {
		ImageLayout allLayouts = new ImageLayout ();
		
		AssetManager assetManager = resources.getAssets();		
		InputStream inputStream = null;
		String json_str = "";

		try {
			inputStream = assetManager.open ("assets_" + assetPrefix 
					+ "/layout.json");
			json_str = convertStreamToString (inputStream);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		try {			
			Log.d ("json", json_str);
			// A failed read leaves json_str empty, and the JSONObject constructor then throws into
			// the catch below.
			JSONObject layoutFile = new JSONObject(json_str);
			
			allLayouts.w = layoutFile.getInt ("w");
			allLayouts.h = layoutFile.getInt ("h");
			JSONArray layouts = layoutFile.getJSONArray ("elements");
			for (int i=0; i < layouts.length(); ++i) {
				JSONArray arr = layouts.getJSONArray (i);
				for (int j=0; j < arr.length(); ++j) {
					JSONObject item = arr.getJSONObject (j);
					
					ItemImage it = new ItemImage ();
					it.x = (float) item.getDouble ("x");
					it.y = (float) item.getDouble ("y");
					it.w = (float) item.getDouble ("w");
					it.h = (float) item.getDouble ("h");
					it.tag = item.getInt ("tag");
					it.zorder = item.getInt ("zorder");
					it.imageName = item.getString ("name");
					it.group = item.getString ("group");
					
					ArrayList<ItemImage> arl = allLayouts.imageLayouts.get (it.group);
					if (arl == null) {
						arl = new ArrayList <ItemImage> ();
						allLayouts.imageLayouts.put (it.group, arl);
					}
					arl.add (it);
				}
			}
			
		}		
		catch (JSONException ex) {
			// Items added before the bad entry stay in the map, so a partial layout is returned.
			ex.printStackTrace();
		}
		
		return allLayouts;
	}
	
	/**
	 * Decodes as UTF-8 in 1024-char chunks and closes the stream even if a read fails; a null
	 * stream gives "".
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		if (is != null) {
	        Writer writer = new StringWriter();
	 
	        char[] buffer = new char[1024];
	        try {
	            Reader reader = new BufferedReader(
	                    new InputStreamReader(is, "UTF-8"));
	            int n;
	            while ((n = reader.read(buffer)) != -1) {
	                writer.write(buffer, 0, n);
	            }
	        } finally {
	            is.close();
	        }
	        return writer.toString();
	    } else {        
	        return "";
	    }
	}

}
