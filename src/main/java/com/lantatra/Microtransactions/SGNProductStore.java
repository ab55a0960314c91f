/*
 * Reports a finished store purchase to a remote server as one HTTP GET run off the calling thread.
 * recordTransaction builds the query from URL-encoded ids and hands the URL to a fresh
 * OpenURLTask, whose background loop opens it; errors are dropped and nothing comes back to the
 * caller.
 */
package com.lantatra.Microtransactions;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class SGNProductStore {

	private static class OpenURLTask extends AsyncTask<URL, Integer, Long> {

		protected Long doInBackground(URL... urls) {
			int count = urls.length;
			long totalSize = 0;
			// An IOException on one URL is ignored and the loop moves to the next.
			for (int i = 0; i < count; ++i) {
				try
				{
					
					URLConnection con = urls[i].openConnection();

					con.connect();
					con.getContent();

					// The server response is not evaluated
					InputStreamReader inr = new InputStreamReader(
							con.getInputStream());
					String out = inr.toString();

				}
				catch (IOException e) {
				}
			}
			return totalSize;
		}

		protected void onProgressUpdate(Integer... progress) {
		}

		protected void onPostExecute(Long result) {
		}
	}

	
	public static void recordTransaction (String storeItemId, String iPhoneId, String transactionId) {
		// The system property "mtx.server" points a run at another server.
		String URL_MTX_SERVER = System.getProperty("mtx.server", "http://mt.iphone.example/microtransactions/");
		// A new task is made per call because an AsyncTask instance can be executed only once.
		OpenURLTask openURLTask = new OpenURLTask ();
		try {
			String add = URL_MTX_SERVER + "record_transaction.php?iphone_id="
					+ encodeParam(iPhoneId) + "&app_id=" + "YOUR_APP_ID"
					+ "&app_store_id=" + encodeParam(storeItemId) + "&store_transaction_id="
					+ encodeParam(transactionId) + "&quantity=1";
			URL addU = new URL(add);
			openURLTask.execute(addU);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private static String encodeParam(String value) throws UnsupportedEncodingException {
		// String.valueOf turns a null id into the text "null", which is then sent; a space becomes
		// "+".
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
