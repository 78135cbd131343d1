/*
 * Loads every image under assets/Theme_img into memory in onCreate, in the order AssetManager.list
 * returns the names, and shows them through MS_Catagory_page_ImageAdapter. The grid position is
 * the only value passed on. The editor must therefore read the same folder in the same order for
 * the index to mean the same card.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the card images in assets/Theme_img. A tap opens the card editor with that position as
 * "theme_pos", which indexes the same asset list there.
 */
public class MS_Select_theme extends Activity
{
	GridView grid;
	ImageView back;
	RelativeLayout topbar;
	List<Bitmap> themes = new ArrayList<Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_select_theme);
		grid = (GridView) findViewById(R.id.grid);
		back = (ImageView) findViewById(R.id.back);
		topbar = (RelativeLayout) findViewById(R.id.topbar);
		if (MS_Utils.theme_color != null)
			topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

		try
		{
			// An IOException from listing or opening ends the loop. Images read before the failure
			// stay in the grid and the rest are left out.
			for (String name : getAssets().list("Theme_img"))
			{
				InputStream in = getAssets().open("Theme_img/" + name);
				themes.add(BitmapFactory.decodeStream(in));
				in.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		grid.setAdapter(new MS_Catagory_page_ImageAdapter(this, themes));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(MS_Select_theme.this, MS_Redymade_card.class);
				intent.putExtra("theme_pos", position);
				startActivity(intent);
			}
		});
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}
}
