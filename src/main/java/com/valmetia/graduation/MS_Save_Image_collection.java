/*
 * Reads the app-named folder on external storage once, in onCreate. It keeps paths and decoded
 * bitmaps in two lists that share each index. The grid shows the bitmaps, and a tap passes on the
 * path at the same position as "image_path". The top bar takes MS_Utils.theme_color when one is
 * set.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "My creations": the cards saved by MS_Redymade_card in the folder named after the app on
 * external storage. A tap shows the card in MS_Save_display_image.
 */
public class MS_Save_Image_collection extends Activity
{
	GridView grid;
	ImageView back;
	RelativeLayout topbar;
	List<Bitmap> cards = new ArrayList<Bitmap>();
	List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_save_image_collection);
		grid = (GridView) findViewById(R.id.grid);
		back = (ImageView) findViewById(R.id.back);
		topbar = (RelativeLayout) findViewById(R.id.topbar);
		if (MS_Utils.theme_color != null)
			topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

		// listFiles returns null when the folder is missing or cannot be read. That leaves both
		// lists empty and the grid blank.
		File[] files = new File(Environment.getExternalStorageDirectory(),
				getString(R.string.app_name)).listFiles();
		if (files != null)
		{
			// Sorting by path gives a fixed order that follows the file names.
			Arrays.sort(files);
			for (File file : files)
			{
				// Only .jpg files are listed. Anything else in the folder is skipped, so paths and
				// cards stay aligned with the grid positions.
				if (file.getName().endsWith(".jpg"))
				{
					paths.add(file.getAbsolutePath());
					// Every card is decoded at full size, up front. A file that cannot be decoded
					// adds null, which still keeps the two lists the same length.
					cards.add(BitmapFactory.decodeFile(file.getAbsolutePath()));
				}
			}
		}
		grid.setAdapter(new MS_ImageAdapter_collection(this, cards));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(MS_Save_Image_collection.this, MS_Save_display_image.class);
				intent.putExtra("image_path", paths.get(position));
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
