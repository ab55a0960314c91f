/*
 * Fetches the more-games catalogue in the background and exposes it to the main menu. The
 * constructor picks a storage folder and starts an AsyncTask. Its doInBackground downloads and
 * parses the JSON list into moreGames, sizes values to match, and checks the server's open code.
 * Its onPostExecute then shows the button and may open the list. getAdapter and getItemURL read
 * values and moreGames, which only that task fills. Network reads go through readUrl, and text is
 * read with convertStreamToString.
 */
package com.lantatra.DressUp.MoreGames;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lantatra.DressUp.MainMenuActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreGamesList {
	private static Context context;
	private ArrayList<ItemGame> moreGames;
	private String[] values;
	private static int cacheTransparent = 0;
	private static int dividerHeight = 1;
	private ImageButton moreGamesbtn;
	private File path;
	private Activity activity;
	
	public MoreGamesList(ImageButton moreGamesButton, Activity activity) {
		// context is static, so the application context of the most recently built instance is
		// shared by all instances.
		MoreGamesList.context = activity.getApplicationContext();
		this.activity = activity;
		// getExternalFilesDir returns null when external storage is unavailable, so the internal
		// files folder is used instead; the chosen folder holds the cached JSON and the icons.
		path = context.getExternalFilesDir(null);
		if (path == null)
			path = context.getFilesDir();
		moreGamesbtn = moreGamesButton;
		moreGames = new ArrayList<ItemGame>();
		class DownloadList extends AsyncTask<String, Void, String[]> {
			private boolean showmoregames = false;
			private boolean clickmoregames = false;

			@Override
			protected String[] doInBackground(String... params) {

				URL url = null;
				int amount = 0;
				try {
					// A malformed address leaves url null.
					url = new URL(params[0]);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}

				if (path != null)
					amount = readJSON(url, moreGames);
				// values gets one slot per game that readJSON added, which is the row count the
				// adapter will use.
				values = new String[amount];
				if (amount > 0)
					this.showmoregames = true;
				this.clickmoregames = openCodeCheck();
				return values;
			}

			@Override
			protected void onPostExecute(String[] s) {
				// Runs on the UI thread, so the button's visibility can be changed here.
				if (this.showmoregames)
					moreGamesbtn.setVisibility(View.VISIBLE);
				// The list opens by itself only when games exist and the open code changed; the
				// cast requires the constructor's activity to be a MainMenuActivity.
				if (this.showmoregames && this.clickmoregames)
					((MainMenuActivity) activity).moreGamesPressed();
			}
		}

		new DownloadList()
				.execute(serverAddress() + "more_games.php?app_id=YOUR_APP_ID","more_games.php");

	}

	// The more-games server; the system property "moregames.server" points a run at another one.
	private static String serverAddress() {
		return System.getProperty("moregames.server", "http://more-games.example/updates/android/");
	}

	public ListAdapter getAdapter(MainMenuActivity mainMenuActivity) {
		MoreGamesAdapter adapter = new MoreGamesAdapter(mainMenuActivity,
				values);
		adapter.setGames(moreGames);
		return adapter;
	}

	public String getItemURL(int position) {
		return moreGames.get(position).getUrl();
	}
	
	public void setOptions(ListView games){
		// A color value of 0 is fully transparent.
		games.setCacheColorHint(cacheTransparent);
		Drawable divider = new ColorDrawable(Color.parseColor("#FFFF6699"));
		games.setDivider(divider);
		// ListView divider height is given in pixels.
		games.setDividerHeight(dividerHeight);
		games.setClickable(true);
	}
	
	public String convertStreamToString(InputStream is) throws IOException {
		if (is != null) {
			Writer writer = new StringWriter();

			// Reads UTF-8 text in 1024-char chunks; the stream is closed even if reading fails,
			// and a null stream gives "".
			char[] buffer = new char[1024];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(is,
						"UTF-8"));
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

	public int readJSON(URL url, ArrayList<ItemGame> moreGames) {
		InputStream input = readUrl(url);
		String s = null;
		int c = 0;
		String pathName = path.toString() + "/more_games.json";
		// When the download fails, input is null and the earlier more_games.json, if present, is
		// parsed below instead, so the last downloaded list still shows offline.
		if (input != null) {
			try {
				File file = new File(pathName);
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[input.available()];
				input.read(buffer);
				fos.write(buffer);
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		s = getJSONFile(pathName);

		if (s != null) {
			try {
				JSONObject json = new JSONObject(s);
				JSONObject data = json.getJSONObject("data");
				// Keys of "data" are collected and sorted as strings for a fixed order: keys "1",
				// "10", "2" come out as 1, 10, 2.
				Iterator it = data.keys();
				ArrayList<String> games_list = new ArrayList<String>();
				while (it.hasNext())
					games_list.add((String) it.next());
				Collections.sort(games_list);
				for (it = games_list.iterator(); it.hasNext();) {
					JSONObject game = data.getJSONObject(it.next().toString());
					// Each ItemGame constructor loads its icon, so this loop may read a file or
					// download once per game; it runs inside doInBackground.
					moreGames.add(new ItemGame(game.getString("title"), game
							.getString("description"), game.getString("url"),
							game.getString("image_url"), game.getString("key"),
							path));
					c++;
				}
			} catch (JSONException e) {
				// A JSONException stops the loop, but games already added stay in the list and in
				// c.
				e.printStackTrace();
			}
		}
		return c;
	}

	private String getJSONFile(String pathName) {
		InputStream inputStream = null;
		String s = null;
		try {
			// If the file is missing, inputStream stays null and s becomes "", so new JSONObject
			// fails and readJSON returns 0.
			inputStream = new FileInputStream(pathName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			s = convertStreamToString(inputStream);
			Log.d("", s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s;
	}

	// Returns true when the server sends an open code different from the stored one
	private boolean openCodeCheck() {
		URL url = null;
		boolean result = false;
		try {
			url = new URL(serverAddress() + "open_code.php?app_id=YOUR_APP_ID");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		InputStream input = readUrl(url);
		String s = null;
		try {
			s = convertStreamToString(input);
			Log.d("", s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// getPreferences storage is private to the activity passed to the constructor.
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		String actual_value = prefs.getString("OPEN_CODE_KEY", null);
		// Example: with "A" stored and "B" from the server, "B" is stored and true returned; the
		// next run with "B" returns false. An empty response never counts as new.
		if (s.length() > 0 && !s.equals(actual_value)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("OPEN_CODE_KEY", s);
			editor.commit();
			result = true;
		}
		return result;
	}

	private InputStream readUrl(URL url) {
		HttpClient httpclient = new DefaultHttpClient();
		InputStream input = null;
		HttpGet httpRequest = null;

		try {
			httpRequest = new HttpGet(url.toURI());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		try {
			HttpResponse response = httpclient.execute(httpRequest);

			HttpEntity entity = response.getEntity();
			BufferedHttpEntity b_entity = new BufferedHttpEntity(entity);
			// The entity is wrapped in a BufferedHttpEntity and its content stream is returned.
			input = b_entity.getContent();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return input;

	}
}
