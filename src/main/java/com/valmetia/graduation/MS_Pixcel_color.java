/*
 * Shows the shared bitmap in MS_Utils.send_bitmap and lets the user pick a color by touching it.
 * Each touch event paints bg_img with the pixel under the finger, and lifting the finger stores
 * that pixel in color_code. Done returns color_code to the caller with RESULT_OK under the extra
 * "color_code", while back closes with the default canceled result. send_bitmap must hold a bitmap
 * before this screen starts, because the touch handler reads pixels from it.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MS_Pixcel_color extends Activity {
    ImageView image, back, done;
    RelativeLayout rel_title, bg_img;
    /**
     * Stays 0 until a touch ends, so Done without a touch returns 0.
     */
    int color_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_pixcel_color);

        image = (ImageView) findViewById(R.id.img_picker);
        back = (ImageView) findViewById(R.id.btn_back);
        done = (ImageView) findViewById(R.id.btn_done);

        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        bg_img = (RelativeLayout) findViewById(R.id.rel_img);

        if (MS_Utils.theme_color != null) {
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }

        image.setImageBitmap(MS_Utils.send_bitmap);


        // Returning true for every event keeps this view receiving the MOVE and UP events that
        // follow a DOWN.
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView view = (ImageView) v;

                final int action = event.getAction();

                int eventX = (int) event.getX();
                int eventY = (int) event.getY();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        bg_img.setBackgroundColor(getProjectedColor(view, MS_Utils.send_bitmap, eventX, eventY));

                        break;


                    case MotionEvent.ACTION_UP:
                        bg_img.setBackgroundColor(getProjectedColor(view, MS_Utils.send_bitmap, eventX, eventY));

                        // Only the point where the finger lifts is stored, so a drag previews
                        // colors and keeps the last one.
                        color_code = getProjectedColor(view, MS_Utils.send_bitmap, eventX, eventY);
                        break;


                    case MotionEvent.ACTION_MOVE:
                        bg_img.setBackgroundColor(getProjectedColor(view, MS_Utils.send_bitmap, eventX, eventY));


                        break;
                }
                return true;
            }
        });


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("color_code", color_code);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
    }

    /**
     * Maps a view point onto the bitmap by stretching each axis by the size ratio, treating the
     * bitmap as covering the whole view: with a 500-pixel-wide view and a 1000-pixel-wide bitmap,
     * x = 100 reads column 200. The bounds check keeps the scaled index below the bitmap size, and
     * a point outside the view, such as a drag past its edge, gets the system light background
     * color instead.
     */
    private int getProjectedColor(ImageView imageView, Bitmap bitmap, int x, int y) {

        if (x < 0 || y < 0 || x >= imageView.getWidth() || y >= imageView.getHeight())
            return getResources().getColor(android.R.color.background_light);
        return bitmap.getPixel((int) (x * ((double) bitmap.getWidth() / imageView.getWidth())), (int) (y * ((double) bitmap.getHeight() / imageView.getHeight())));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

}
