/*
 * Shows the page named by the privacy_link string resource in a WebView with JavaScript and zoom
 * controls on. The header and back button are sized as fractions of the screen.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class MS_priv_policy extends Activity
{
	WebView wv;
	ImageView back;
	RelativeLayout imgHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_priv_policy);
		//following code turns the screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		wv=(WebView)findViewById(R.id.wv);
		WebSettings setting=wv.getSettings();
		setting.setBuiltInZoomControls(true);
		setting.setJavaScriptEnabled(true);
		
		imgHeader=(RelativeLayout)findViewById(R.id.imgHeader);
		// Scales a 150-pixel header from a 1920-pixel-tall layout. On a 1280-pixel-tall screen it
		// is 1280*150/1920 = 100 pixels.
		LayoutParams params_header=new RelativeLayout.LayoutParams
				(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels*150/1920);
		imgHeader.setLayoutParams(params_header);
		
		
		back=(ImageView)findViewById(R.id.back);
		// Both sides come from screen width, so the button stays square. At 780 wide it is
		// 780*75/1080 = 54 pixels after integer division.
		LayoutParams params_back=new RelativeLayout.LayoutParams
				(getResources().getDisplayMetrics().widthPixels*75/1080, getResources().getDisplayMetrics().widthPixels*75/1080);
		params_back.addRule(RelativeLayout.CENTER_VERTICAL);
		params_back.setMargins(10,0,0,0);
		back.setLayoutParams(params_back);
		
		
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				onBackPressed();
				
			}});
		
		// Having a WebViewClient whose override returns the base result keeps tapped links loading
		// in this WebView.
		wv.setWebViewClient(new WebViewClient());
		wv.loadUrl(getString(R.string.privacy_link));
		
		
	}
	private class WebViewClient extends android.webkit.WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
	
}
