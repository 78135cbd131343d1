/*
 * On create, tints the top bar with MS_Utils.theme_color if one is set, decodes the named file
 * into the image view, and makes the back icon act like the back button.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the saved card whose file the "image_path" extra names.
 */
public class MS_Save_display_image extends Activity
{
	ImageView image, back;
	RelativeLayout topbar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_save_display_image);
		image = (ImageView) findViewById(R.id.img_display);
		back = (ImageView) findViewById(R.id.back);
		topbar = (RelativeLayout) findViewById(R.id.topbar);
		if (MS_Utils.theme_color != null)
			topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

		// If the file cannot be decoded, decodeFile returns null and the image view shows nothing.
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image_path")));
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
