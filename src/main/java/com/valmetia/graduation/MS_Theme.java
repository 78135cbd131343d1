package com.valmetia.graduation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Screen where the user picks a theme color from a grid. The choice is saved for later launches.
 */
public class MS_Theme extends Activity
{

	RelativeLayout rel_theme;

	GridView grid;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	ImageView Back;

	// Assigning Theme color Codes
	String[] color_code =
	{ "#e6e013", "#33ee91", "#ff8f1f", "#8b4eb1", "#334256", "#e7be00",
			"#d5741a", "#d34337", "#5632b6", "#a41942", "#437ef0", "#ae48ed",
			"#ff80c0", "#b1b1b1", "#dc8c27", "#ff2b95", "#ff00ff", "#ff0000",
			"#00d2d2", "#0000ff", "#05a018", "#b45cb1", "#cf9e9e", "#46c2ff" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_theme);

		// Accessing preferences for Theme color
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();

		// Assigning back button, themes background layout and grid
		Back = (ImageView) findViewById(R.id.back);
		rel_theme = (RelativeLayout) findViewById(R.id.rel_theme);
		// The background set below parses MS_Utils.theme_color. When the process was restored on
		// this screen it is empty, and the saved color is read back as the home screen does.
		grid = (GridView) findViewById(R.id.grid_color);
		if (MS_Utils.theme_color == null)
			MS_Utils.theme_color = pref.getString("color_name", "#e66883");

		// setting activity background color with the color select by user from
		// theme selector page
		rel_theme.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		// The adapter gets the same array the click handler indexes. Grid position N always maps
		// to color_code[N], so reordering the array changes the display and the saved value
		// together.
		MS_Grid_Color_ImageAdapter imgadapter = new MS_Grid_Color_ImageAdapter(
				getApplicationContext(), color_code);
		grid.setAdapter(imgadapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// setting theme color such a color selected by user 
				rel_theme.setBackgroundColor(Color.parseColor(color_code[position]));

				// storing selected theme color in static variable theme_color
				MS_Utils.theme_color = color_code[position];

				// Storing theme color code of selected theme in preferences
				editor.putString("color_name", MS_Utils.theme_color);
				// commit writes synchronously before the screen closes. The stored value lives
				// under the key "color_name".
				editor.commit(); // Saving selected theme color preference

				// On selection of color back to previous screen. 
				MS_Theme.this.onBackPressed();
			}
		});

		// Back button listener.
		Back.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				MS_Theme.this.onBackPressed();

			}
		});

	}

	// onBackPressed to close activity
	@Override
	public void onBackPressed()
	{
		// Item clicks also route here, so choosing a color always closes this screen.
		super.onBackPressed();
		finish();
	}

}
