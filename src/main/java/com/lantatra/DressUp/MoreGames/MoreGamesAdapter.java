/*
 * Renders the more-games list. The String array given to ArrayAdapter only sets the row count.
 * Each row's title, description and icon come from the ItemGame at the same position in the list
 * passed to setGames. The two must stay the same length, because getView indexes games by
 * position.
 */
package com.lantatra.DressUp.MoreGames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantatra.DressUp.Wedding.R;

import java.util.ArrayList;

public class MoreGamesAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private ArrayList<ItemGame> games = new ArrayList<ItemGame>();

	public MoreGamesAdapter(Context context, String[] values) {
		super(context, android.R.layout.simple_list_item_1, values);
		this.context = context;
		this.values = values;
	}

	public void setGames(ArrayList<ItemGame> games) {
		this.games = games;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated on every call; convertView is not reused.
		View rowView = inflater.inflate(R.layout.moregames, parent, false);
		ItemGame g = games.get(position);
		TextView textView = (TextView) rowView.findViewById(R.id.title);
		textView.setText(g.getTitle());
		TextView textViewDes = (TextView) rowView.findViewById(R.id.descrip);
		textViewDes.setText(g.getDescription());

		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		// Returns the cached icon, or retries loading it if earlier attempts left it null.
		imageView.setImageBitmap(g.getImageBitmap());
		return rowView;
	}
}
