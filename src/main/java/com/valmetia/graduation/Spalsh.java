package com.valmetia.graduation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class Spalsh extends Activity
{// splash screen of application
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		

		//following code keeps the screen always on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A handler to open Main Activity after splash time out
		handler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				// Runs 3000 ms after creation. It finishes the splash so back does not return to
				// it.
				Intent in = new Intent(Spalsh.this, MS_MainActivity.class);
				startActivity(in);
				finish();
			}
		}, 3000);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		//following code clears the screen always on
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	@Override
	public void onBackPressed()
	{// clean exit of application
		finish();
		// Ends the whole process, which also discards every static value in MS_Utils.
		System.exit(0);
	}

	@Override
	protected void onDestroy()
	{
		// A recreated splash posts its own start, so this one's is dropped.
		handler.removeCallbacksAndMessages(null);
		System.gc();
		//following code clears the screen always on
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

}
