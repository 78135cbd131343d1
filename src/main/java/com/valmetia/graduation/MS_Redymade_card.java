/*
 * Lets the user edit a ready-made card. A theme image chosen by the "theme_pos" extra is loaded
 * from assets, scaled to the screen and shown in mainLayout, with six text views over it that
 * start from MS_Utils values. Touching a text makes it the target in selected_text: a tap opens a
 * popup editor and a drag moves the text. The bottom bar opens one tool panel at a time, and each
 * panel's handlers change only the target's alignment, style, font, color, shadow, shader or size.
 * Save draws mainLayout into MS_Utils.bits, writes it as a JPEG and opens MS_Save_display_image
 * with the file path, after an interstitial ad if one has loaded.
 */
package com.valmetia.graduation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.valmetia.graduation.ambilwarna.MS_AmbilWarnaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MS_Redymade_card extends Activity {
    /**
     * Toolbar icons. Each panel toggle swaps these drawables between pressed and unpressed images,
     * so only the open panel's icon shows as pressed.
     */
    ImageView Save, Back, btn_color, btn_shadow, btn_shader, btn_format, btn_font, btn_image_picker, btn_color_picker, btn_shadow_color_picker, btn_size;
    TextView Boyname, Date, Time, Location, Wed_title, Invit_title;
    LinearLayout lin_pop, Left_align, Center_align, Right_align, Format_bold, Format_italic, Format_underline, Format_strike,
            rel_color_list, rel_shadow_list, rel_shader_list, rel_format_line, format_bottom_bar, rel_font_list, rel_font_size;
    /**
     * Horizontal lists for the font, color, shadow and shader panels. Each adapter is built again
     * every time its panel opens, so a list position always indexes the array that was loaded at
     * that opening.
     */
    MS_HorizontalListView ho_font_list, ho_color_list, ho_shadow_list, ho_shader_list;
    RelativeLayout lin_format, lin_font, lin_color, lin_shadow, lin_shader, lin_fonsize, lin_theme;
    private GestureDetector gestureDetector;
    /**
     * isMoving starts true and drag sets it to false for every action it handles; nothing sets it
     * back to true. The tap branch of each touch handler checks it, so a tap opens the editor once
     * the DOWN of that gesture has passed through drag.
     */
    boolean isMoving = true;
    MS_HorizontalListView Horizontal_list;
    ImageView Card_img, btn_done, calender_img, clock_img;
    private ViewGroup mainLayout;
    /**
     * selected_text picks the text that every tool acts on: 0 is Boyname, 3 Date, 4 Time, 5
     * Location, 6 Invit_title and 7 Wed_title. No other value is ever assigned, and a handler that
     * meets an unlisted value changes nothing. It starts at 0, so the tools act on Boyname until
     * another text is touched.
     */
    private int xDelta, yDelta, selected_text = 0;
    /**
     * Offset between a view's position and the raw touch point. It is taken on ACTION_DOWN and
     * added back on every move, so the text keeps the same spot under the finger while it is
     * dragged.
     */
    float dY, dX;
    FrameLayout relative_format;
    RelativeLayout rel_title;
    EditText edText;
    /**
     * One flag per panel records whether that panel is open. Opening a panel clears the other five
     * and closing it clears its own, so at most one of these six is true at any time.
     */
    boolean format_flag = false;
    boolean font_flag = false;
    boolean colorbar_flag = false;
    boolean shadow_flag = false;
    boolean shader_flag = false;
    boolean size_flag = false;
    /**
     * These four style flags are single fields, not one per text. A press acts on whichever text
     * is selected, but it toggles from the state the last press left, and that press may have been
     * on a different text.
     */
    boolean bold_flag = false;
    boolean italic_flag = false;
    boolean underline_flag = false;
    boolean strike_flag = false;
    SeekBar seekbar_font;
    /**
     * pro holds the last seek bar value in sp. While the size panel opens it briefly holds the
     * target's size in pixels, before that value is converted for the bar.
     */
    int pro = 0;
    int screenWidth, screenHeight;
    DisplayMetrics displayMetrics;
    String applicationName;
    private static String FOLDER_NAME = "";
    private File mGalleryFolder;
    Bitmap bmp;
    String[] fonts, Colors, Shader_img;
    /**
     * Theme_pos indexes both the Theme_img asset listing and MS_TextDimention.models, so the image
     * and the font model of a theme are looked up by the same position.
     */
    int Theme_pos;
    MS_SubFormat_model model;
    InputMethodManager imm;
    /**
     * color is the last color chosen in either color dialog. Both dialogs open at this value,
     * which is 0 until the first choice is made.
     */
    int color;
    /**
     * color_code is read from R.array.Color_code and indexed by list position in the color list
     * handler. It needs at least as many entries as the Color_pick listing the list shows.
     */
    int color_code[];
    File file;
    String format;
    /**
     * Request code for the pixel color picker, matched again in onActivityResult.
     */
    private static final int IMAGE_PICKER_CODE = 1;
    private int CalendarHour, CalendarMinute;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    TimePickerDialog timepickerdialog;
    TextView custom_text_view;
    Calendar calendar;
    public static PopupWindow popupEditText;
    /**
     * Shadow offsets by list position. Position 0 is handled apart as a shadow with no offset;
     * position 1 gives an offset of 10 and position 10 an offset of 1, so later entries sit closer
     * under the text.
     */
    int[] shadow_no = {0, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
    /**
     * shadow_num is the offset that set_shadow uses on both axes. color_shadow is the shadow
     * color, and 0 means no shadow color has been chosen yet.
     */
    int shadow_num = 0, color_shadow = 0;
    LinearLayout Format_bottm_bar;
    /**
     * Holds the last tile decoded from shader_img; it is overwritten on each shader pick.
     */
    Bitmap bitmap = null;
    /**
     * Created in loadInterstitial at the start of onCreate and checked with isLoaded when Save is
     * pressed.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_redymade_card);

        // The ad starts loading before anything else, so it has the whole editing session to
        // arrive before Save checks isLoaded.
        loadInterstitial();

        displayMetrics = new DisplayMetrics();
        // Screen size in pixels. Both theme image loads use it to scale the image.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // SingleTapConfirm makes onTouchEvent return true only for the UP of a tap. This is how
        // each text's touch handler tells a tap from a drag.
        gestureDetector = new GestureDetector(MS_Redymade_card.this, new SingleTapConfirm());

        // A missing extra gives 0, which is the first theme image and the first text model.
        Theme_pos = getIntent().getIntExtra("theme_pos", 0);

        applicationName = getResources().getString(R.string.app_name);
        FOLDER_NAME = applicationName;
        // createFolders builds its path from applicationName, so the name must be set first. The
        // folder is found once here and reused by every save.
        mGalleryFolder = createFolders();

        Invit_title = (TextView) findViewById(R.id.invite_title);
        Boyname = (TextView) findViewById(R.id.boyname);
        Date = (TextView) findViewById(R.id.date);
        Time = (TextView) findViewById(R.id.time);
        Wed_title = (TextView) findViewById(R.id.wed_title);
        Location = (TextView) findViewById(R.id.location);
        Card_img = (ImageView) findViewById(R.id.card_img);
        mainLayout = (FrameLayout) findViewById(R.id.main);
        Back = (ImageView) findViewById(R.id.back);
        Save = (ImageView) findViewById(R.id.btn_save);

        // Five texts start from MS_Utils static fields. Invit_title keeps the text from its
        // layout.
        Boyname.setText(MS_Utils.Boyname);
        Date.setText(MS_Utils.Date);
        Time.setText(MS_Utils.Time);
        Wed_title.setText(MS_Utils.Wedding_title);
        Location.setText(MS_Utils.Location);


        relative_format = (FrameLayout) findViewById(R.id.relative_format);

        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        lin_format = (RelativeLayout) findViewById(R.id.lin_format);
        lin_font = (RelativeLayout) findViewById(R.id.lin_font);
        lin_color = (RelativeLayout) findViewById(R.id.lin_color);
        lin_shadow = (RelativeLayout) findViewById(R.id.lin_shadow);
        lin_shader = (RelativeLayout) findViewById(R.id.lin_shader);
        lin_fonsize = (RelativeLayout) findViewById(R.id.lin_fontsize);
        lin_theme = (RelativeLayout) findViewById(R.id.lin_theme);
        format_bottom_bar = (LinearLayout) findViewById(R.id.format_bottom_bar);

        Left_align = (LinearLayout) findViewById(R.id.left_align);
        Center_align = (LinearLayout) findViewById(R.id.center_align);
        Right_align = (LinearLayout) findViewById(R.id.right_align);

        Format_bold = (LinearLayout) findViewById(R.id.format_bold);
        Format_italic = (LinearLayout) findViewById(R.id.format_italic);
        Format_underline = (LinearLayout) findViewById(R.id.format_underline);
        Format_strike = (LinearLayout) findViewById(R.id.format_scretch);


        rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
        ho_font_list = (MS_HorizontalListView) findViewById(R.id.ho_font_list);
        ho_color_list = (MS_HorizontalListView) findViewById(R.id.ho_color_list);
        ho_shadow_list = (MS_HorizontalListView) findViewById(R.id.ho_shadow_list);
        ho_shader_list = (MS_HorizontalListView) findViewById(R.id.ho_shader_list);
        btn_format = (ImageView) findViewById(R.id.btn_format);
        btn_font = (ImageView) findViewById(R.id.btn_font);
        btn_color = (ImageView) findViewById(R.id.btn_color);
        btn_shadow = (ImageView) findViewById(R.id.btn_shadow);
        btn_shader = (ImageView) findViewById(R.id.btn_shader);
        btn_size = (ImageView) findViewById(R.id.btn_size);

        rel_color_list = (LinearLayout) findViewById(R.id.rel_color_list);
        rel_shadow_list = (LinearLayout) findViewById(R.id.rel_shadow_list);
        rel_shader_list = (LinearLayout) findViewById(R.id.rel_shader_list);
        rel_format_line = (LinearLayout) findViewById(R.id.rel_format_line);
        rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
        rel_font_size = (LinearLayout) findViewById(R.id.rel_font_size);

        btn_image_picker = (ImageView) findViewById(R.id.btn_image_picker);
        btn_color_picker = (ImageView) findViewById(R.id.btn_color_picker);
        btn_shadow_color_picker = (ImageView) findViewById(R.id.btn_shadow_color_picker);

        // When theme_color is null, the layout's own backgrounds stay. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (MS_Utils.theme_color != null) {
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            format_bottom_bar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }

        seekbar_font = (SeekBar) findViewById(R.id.seekBar);

        try {


            // Theme_pos indexes the Theme_img listing. Any exception while opening, decoding or
            // scaling is swallowed by the empty catch below.
            String[] images = this.getAssets().list("Theme_img");
            InputStream in = getApplicationContext().getAssets().open("Theme_img/" + images[Theme_pos]);
            bmp = BitmapFactory.decodeStream(in);
            in.close();
            // Each side is scaled by the screen's ratio to 720 by 1280, multiplying before
            // dividing so integer division loses only the remainder. A 600 by 1000 image on a 1080
            // by 1920 screen becomes 900 by 1500. Width and height scale separately, so the
            // image's proportions change when the screen's ratio differs from 720 to 1280.
            bmp = Bitmap.createScaledBitmap(bmp, screenWidth * bmp.getWidth() / 720, screenHeight * bmp.getHeight() / 1280, true);

            // The scaled image is shown 300 ms later through a Handler created on the main thread.
            // MaskingImage also sets Card_img when its own load finishes, and whichever runs last
            // decides the image on screen.
            new Handler().postDelayed(new Runnable() {

                @Override

                public void run() {

                    Card_img.setImageBitmap(bmp);

                }
            }, 300);


            // MS_Utils.send_bitmap receives this scaled image. MaskingImage later replaces it with
            // its own copy.
            MS_Utils.send_bitmap = bmp;
        } catch (Exception e) {
        }


        // mainLayout takes exactly the scaled image's size, centred in its parent. The capture at
        // Save is therefore the card's size and nothing around it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bmp.getWidth(), bmp.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(layoutParams);

        // First of two MaskingImage runs in onCreate. Each run shows its own progress dialog and
        // sets the image and the fonts when it finishes.
        MaskingImage();

        /***********Save work*********************/

        Save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // invalidate only schedules a redraw. The capture below draws the view straight
                // into its own canvas, so it picks up the views' current state without waiting for
                // that redraw.
                mainLayout.invalidate();
                // The capture must reach MS_Utils.bits before saveImage reads it. saveImage then
                // sets file, which both paths below pass on as image_path; when it fails, no
                // screen opens.
                getBitmapFromView(mainLayout);
                if (!saveImage(MS_Utils.bits)) {
                    Toast.makeText(getApplicationContext(), "Card not Saved", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With a loaded ad, the display screen opens from onAdClosed, so it appears only
                // after the ad is dismissed. With no ad loaded it opens at once. Both paths pass
                // the same saved path.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent = new Intent(getApplicationContext(), MS_Save_display_image.class);
                            intent.putExtra("image_path", file.toString());
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                } else {

                    Intent intent = new Intent(getApplicationContext(), MS_Save_display_image.class);
                    intent.putExtra("image_path", file.toString());
                    startActivity(intent);
                }
            }
        });

        /**********Theme change*******************/
        lin_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // lin_theme leaves this screen the same way Back does, returning to whatever
                // started it so another theme can be chosen there.
                onBackPressed();
            }
        });
        /**********Custom Seekbar*****************/
        seekbar_font.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // setTextSize(float) takes scaled pixels, so the bar's value is used as sp, and a
                // progress of 0 sets a size of 0. This also runs when the size panel calls
                // setProgress, with fromUser false, and that call is handled the same way.
                pro = progress;

                // The same selected_text chain appears in every tool handler. An unlisted value
                // matches no branch and changes nothing.
                if (selected_text == 0)
                    Boyname.setTextSize(pro);

                else if (selected_text == 3)
                    Date.setTextSize(pro);
                else if (selected_text == 4)
                    Time.setTextSize(pro);
                else if (selected_text == 5)
                    Location.setTextSize(pro);
                else if (selected_text == 6)
                    Invit_title.setTextSize(pro);
                else if (selected_text == 7)
                    Wed_title.setTextSize(pro);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /********************Text touch: tap edits, drag moves**********************************/

        Wed_title.setOnTouchListener(new View.OnTouchListener() {


            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, but only a completed tap returns true. A DOWN,
                // each MOVE and the UP of a drag all go to the else branch and reach drag.
                if (gestureDetector.onTouchEvent(event)) {
                    // This is false after any gesture whose DOWN went through drag, so every tap
                    // reaches the popup.
                    if (!isMoving) {


                        selected_text = 7;


                        String text = Wed_title.getText().toString();
                        ShowActionPopup(text, v);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();

                    }
                    return true;
                } else {
                    // selected_text is set in both branches, so dragging a text also makes it the
                    // target of the format tools.
                    selected_text = 7;

                    drag(event, v);
                    return true;
                }
            }
        });

        // Same tap and drag split as Wed_title, with 6 as the target value.
        Invit_title.setOnTouchListener(new View.OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (gestureDetector.onTouchEvent(event)) {
                    if (!isMoving) {


                        selected_text = 6;


                        String text = Invit_title.getText().toString();
                        ShowActionPopup(text, v);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();

                    }
                    return true;
                } else {
                    selected_text = 6;

                    drag(event, v);
                    return true;
                }
            }
        });

        // Same tap and drag split, with 0 as the target value. Boyname is also the target before
        // any text is touched.
        Boyname.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (gestureDetector.onTouchEvent(event)) {
                    if (!isMoving) {


                        selected_text = 0;

                        String text = Boyname.getText().toString();
                        ShowActionPopup(text, v);

                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    selected_text = 0;

                    drag(event, v);
                    return true;
                }
            }

        });

        // Same tap and drag split, with 3 as the target value. Because of that value, the popup
        // opened here is the only one that shows the calendar button.
        Date.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (gestureDetector.onTouchEvent(event)) {
                    if (!isMoving) {


                        selected_text = 3;


                        String text = Date.getText().toString();
                        ShowActionPopup(text, v);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();

                    }
                    return true;
                } else {
                    selected_text = 3;

                    drag(event, v);
                    return true;
                }
            }

        });


        // Same tap and drag split, with 4 as the target value. The popup opened here is the only
        // one that shows the clock button.
        Time.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (gestureDetector.onTouchEvent(event)) {
                    if (!isMoving) {


                        selected_text = 4;


                        String text = Time.getText().toString();
                        ShowActionPopup(text, v);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();

                    }
                    return true;
                } else {
                    selected_text = 4;

                    drag(event, v);
                    return true;
                }
            }
        });

        // Same tap and drag split, with 5 as the target value.
        Location.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (gestureDetector.onTouchEvent(event)) {
                    if (!isMoving) {


                        selected_text = 5;


                        String text = Location.getText().toString();
                        ShowActionPopup(text, v);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();

                    }
                    return true;
                } else {
                    selected_text = 5;

                    drag(event, v);
                    return true;
                }


            }

        });

        /*********************Format bar********************************/
        lin_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second press closes the open panel and hides the container. Otherwise the
                // press resets the other five icons, hides their lists and clears their flags
                // before showing this one. Every panel toggle below keeps this one-panel rule.
                if (format_flag) {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    btn_format.setImageResource(R.drawable.format_pressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;

                    rel_format_line.setVisibility(View.VISIBLE);
                    format_flag = true;
                }

            }
        });

        // Gravity places the text within the view's own bounds; it does not move the view within
        // the card.
        Left_align.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selected_text == 0)
                    Boyname.setGravity(Gravity.LEFT);
                else if (selected_text == 3)
                    Date.setGravity(Gravity.LEFT);
                else if (selected_text == 4)
                    Time.setGravity(Gravity.LEFT);
                else if (selected_text == 5)
                    Location.setGravity(Gravity.LEFT);
                else if (selected_text == 6)
                    Invit_title.setGravity(Gravity.LEFT);
                else if (selected_text == 7)
                    Wed_title.setGravity(Gravity.LEFT);

            }
        });

        Right_align.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_text == 0)
                    Boyname.setGravity(Gravity.RIGHT);
                else if (selected_text == 3)
                    Date.setGravity(Gravity.RIGHT);
                else if (selected_text == 4)
                    Time.setGravity(Gravity.RIGHT);
                else if (selected_text == 5)
                    Location.setGravity(Gravity.RIGHT);
                else if (selected_text == 6)
                    Invit_title.setGravity(Gravity.RIGHT);
                else if (selected_text == 7)
                    Wed_title.setGravity(Gravity.RIGHT);


            }
        });

        Center_align.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selected_text == 0)
                    Boyname.setGravity(Gravity.CENTER);
                else if (selected_text == 3)
                    Date.setGravity(Gravity.CENTER);
                else if (selected_text == 4)
                    Time.setGravity(Gravity.CENTER);
                else if (selected_text == 5)
                    Location.setGravity(Gravity.CENTER);
                else if (selected_text == 6)
                    Invit_title.setGravity(Gravity.CENTER);
                else if (selected_text == 7)
                    Wed_title.setGravity(Gravity.CENTER);


            }
        });


        Format_bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setTypeface with a null base takes the default family in the given style, so a
                // font picked from the font list is replaced here. The shared bold_flag decides
                // the direction: after bold is set on Boyname, the next press on Date sets Date to
                // NORMAL and clears the flag.
                if (selected_text == 0) {
                    if (bold_flag) {
                        Boyname.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Boyname.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }

                } else if (selected_text == 3) {
                    if (bold_flag) {
                        Date.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;

                    } else {
                        Date.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }
                } else if (selected_text == 4) {

                    if (bold_flag) {
                        Time.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;

                    } else {
                        Time.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }
                } else if (selected_text == 5) {

                    if (bold_flag) {
                        Location.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;

                    } else {
                        Location.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }
                } else if (selected_text == 6) {

                    if (bold_flag) {
                        Invit_title.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;

                    } else {
                        Invit_title.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }

                } else if (selected_text == 7) {
                    if (bold_flag) {
                        Wed_title.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;

                    } else {
                        Wed_title.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;

                    }
                }

            }
        });


        Format_italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Italic also sets the whole style from the default family, so italic replaces
                // bold instead of adding to it, and the two flags can both be true while the text
                // shows only the last one applied.
                if (selected_text == 0) {
                    if (italic_flag) {
                        Boyname.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;

                    } else {
                        Boyname.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (selected_text == 3) {

                    if (italic_flag) {
                        Date.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Date.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (selected_text == 4) {

                    if (italic_flag) {
                        Time.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Time.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }

                } else if (selected_text == 5) {

                    if (italic_flag) {
                        Location.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Location.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }

                } else if (selected_text == 6) {

                    if (italic_flag) {
                        Invit_title.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Invit_title.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (selected_text == 7) {

                    if (italic_flag) {
                        Wed_title.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Wed_title.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                }
            }
        });

        Format_underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle logic and the shared underline_flag live in underline().
                if (selected_text == 0) {
                    underline(Boyname);

                } else if (selected_text == 3) {
                    underline(Date);

                } else if (selected_text == 4) {
                    underline(Time);

                } else if (selected_text == 5) {

                    underline(Location);

                } else if (selected_text == 6) {
                    underline(Invit_title);

                } else if (selected_text == 7) {
                    underline(Wed_title);

                }

            }
        });


        Format_strike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle logic and the shared strike_flag live in strike().
                if (selected_text == 0) {
                    strike(Boyname);

                } else if (selected_text == 3) {

                    strike(Date);
                } else if (selected_text == 4) {

                    strike(Time);
                } else if (selected_text == 5) {

                    strike(Location);
                } else if (selected_text == 6) {
                    strike(Invit_title);
                } else if (selected_text == 7) {
                    strike(Wed_title);
                }
            }
        });

        /********Change text size********************************/
        lin_fonsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The size panel opens like the other panels, but it also loads the target's
                // current size into the bar so the thumb starts where the text already is.
                if (size_flag) {

                    size_flag = false;
                    relative_format.setVisibility(View.GONE);
                    rel_font_size.setVisibility(View.GONE);
                    btn_size.setImageResource(R.drawable.size_unpress);

                } else {

                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);

                    btn_size.setImageResource(R.drawable.size_press);

                    relative_format.setVisibility(View.VISIBLE);
                    rel_font_size.setVisibility(View.VISIBLE);
                    size_flag = true;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;

                    // getTextSize returns pixels as a float, and the cast drops the fraction. If
                    // selected_text is unlisted, pro keeps its last value.
                    if (selected_text == 0)

                        pro = (int) Boyname.getTextSize();
                    else if (selected_text == 3)

                        pro = (int) Date.getTextSize();
                    else if (selected_text == 4)

                        pro = (int) Time.getTextSize();
                    else if (selected_text == 5)

                        pro = (int) Location.getTextSize();
                    else if (selected_text == 6)

                        pro = (int) Invit_title.getTextSize();
                    else if (selected_text == 7)

                        pro = (int) Wed_title.getTextSize();

                    // pro is getTextSize() in pixels, turned back into sp for the bar: text of
                    // 24 sp puts the thumb at 24 on any screen. When the value differs,
                    // setProgress calls onProgressChanged, which applies the value straight back
                    // through setTextSize.
                    seekbar_font.setProgress(Math.round(pro / getResources().getDisplayMetrics().scaledDensity));

                }

            }
        });

        /** Font list from asset folder ************************************************/
        lin_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (font_flag) {
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    relative_format.setVisibility(View.GONE);


                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_pressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;

                    rel_font_list.setVisibility(View.VISIBLE);


                    // The font listing is read again every time the panel opens. fonts is set only
                    // here, so on IOException it keeps the listing from the last opening.
                    AssetManager assetManager = getAssets();
                    try {
                        fonts = assetManager.list("font");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // The adapter receives the whole listing, so a list position equals an index
                    // into fonts.
                    MS_FontStyleAdapter fontAdapter = new MS_FontStyleAdapter(fonts, MS_Redymade_card.this);
                    ho_font_list.setAdapter(fontAdapter);
                    font_flag = true;
                }


            }
        });
        ho_font_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 uses a built-in family and never reads fonts, so the asset named in
                // fonts[0] is not loaded from here. Any other position n loads "font/" plus
                // fonts[n]; position 2 loads the third name in the listing.
                if (position == 0) {
                    if (selected_text == 0) {

                        Boyname.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (selected_text == 3) {

                        Date.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (selected_text == 4) {

                        Time.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (selected_text == 5) {

                        Location.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (selected_text == 6) {

                        Invit_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (selected_text == 7) {

                        Wed_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    }
                } else {
                    // The font is stored in MS_Utils.font_style as well as applied. A new Typeface
                    // is created from the asset on every tap.
                    MS_Utils.font_style = Typeface.createFromAsset(getAssets(), "font/" + fonts[position]);
                    if (selected_text == 0) {

                        Boyname.setTypeface(MS_Utils.font_style);
                    } else if (selected_text == 3) {

                        Date.setTypeface(MS_Utils.font_style);
                    } else if (selected_text == 4) {

                        Time.setTypeface(MS_Utils.font_style);
                    } else if (selected_text == 5) {

                        Location.setTypeface(MS_Utils.font_style);
                    } else if (selected_text == 6) {

                        Invit_title.setTypeface(MS_Utils.font_style);
                    } else if (selected_text == 7) {

                        Wed_title.setTypeface(MS_Utils.font_style);
                    }
                }

            }
        });

        /****Color list from resources***************************************/
        ho_color_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes color_code, not Colors, so the resource array and the
                // Color_pick listing must hold matching entries in the same order. color_code is
                // set when the color panel opens, and that happens before any item can be tapped.
                int color_pos = color_code[position];
                if (selected_text == 0) {

                    // A paint shader is drawn in place of the text color, so clearing it is what
                    // lets this color replace a shader chosen earlier. Every color path in this
                    // class sets the same software layer first.
                    Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Boyname.getPaint().setShader(null);
                    Boyname.setTextColor(color_pos);
                } else if (selected_text == 3) {

                    Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Date.getPaint().setShader(null);
                    Date.setTextColor(color_pos);
                } else if (selected_text == 4) {

                    Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Time.getPaint().setShader(null);
                    Time.setTextColor(color_pos);
                } else if (selected_text == 5) {

                    Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Location.getPaint().setShader(null);
                    Location.setTextColor(color_pos);
                } else if (selected_text == 6) {

                    Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Invit_title.getPaint().setShader(null);
                    Invit_title.setTextColor(color_pos);
                } else if (selected_text == 7) {

                    Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Wed_title.getPaint().setShader(null);
                    Wed_title.setTextColor(color_pos);
                }

            }
        });

        lin_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (colorbar_flag) {
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    relative_format.setVisibility(View.GONE);

                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_pressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;

                    rel_color_list.setVisibility(View.VISIBLE);
                    // Same pattern as the font panel: the listing is read on each opening, and on
                    // failure Colors keeps its earlier value.
                    AssetManager assetManager = getAssets();
                    try {
                        Colors = assetManager.list("Color_pick");
                        // Records which asset folder the list is built from. It is set just before
                        // the adapter for that list is created.
                        MS_Utils.asst_color_shader = "Color_pick";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Read again on each opening, so changes to the resource array show up the
                    // next time the panel opens.
                    color_code = getResources().getIntArray(R.array.Color_code);

                    MS_Color_ImageAdapter colorAdapter = new MS_Color_ImageAdapter(MS_Redymade_card.this, Colors);
                    ho_color_list.setAdapter(colorAdapter);
                    colorbar_flag = true;
                }
            }
        });

        /*********Color picker **********************************************************/

        btn_color_picker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens at color, which is the last color picked here or in the shadow
                // picker, and 0 at first. The choice is kept in color for the next opening.
                MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color,true, new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(MS_AmbilWarnaDialog dialog, int color1) {
                        color = color1;


                        if (selected_text == 0) {

                            Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Boyname.getPaint().setShader(null);
                            Boyname.setTextColor(color);
                        } else if (selected_text == 3) {

                            Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Date.getPaint().setShader(null);
                            Date.setTextColor(color);
                        } else if (selected_text == 4) {

                            Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Time.getPaint().setShader(null);
                            Time.setTextColor(color);
                        } else if (selected_text == 5) {

                            Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Location.getPaint().setShader(null);
                            Location.setTextColor(color);
                        } else if (selected_text == 6) {

                            Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Invit_title.getPaint().setShader(null);
                            Invit_title.setTextColor(color);
                        } else if (selected_text == 7) {

                            Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Wed_title.getPaint().setShader(null);
                            Wed_title.setTextColor(color);
                        }
                    }

                    @Override
                    public void onCancel(MS_AmbilWarnaDialog dialog) {


                    }
                });
                dialog.show();
            }
        });
        /**image color picker********************************************************************/

        btn_image_picker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker's color comes back through onActivityResult. It is applied to the
                // text that is selected when the result arrives.
                Intent intent = new Intent(MS_Redymade_card.this, MS_Pixcel_color.class);
                startActivityForResult(intent, IMAGE_PICKER_CODE);
            }
        });
        /** Shadow list **************************************************/
        lin_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (shadow_flag) {
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    relative_format.setVisibility(View.GONE);

                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_pressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;

                    rel_shadow_list.setVisibility(View.VISIBLE);
                    shadow_flag = true;


                    // The adapter gets shadow_no itself, so each list position matches the index
                    // the item handler reads.
                    MS_Shadow_StyleAdapter shadowAdapter = new MS_Shadow_StyleAdapter(shadow_no, MS_Redymade_card.this);
                    ho_shadow_list.setAdapter(shadowAdapter);
                }


            }
        });
        ho_shadow_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets a shadow with no offset and a blur radius of 1.5. While
                // color_shadow is still 0, Android reads it as fully transparent.
                if (position == 0) {
                    if (selected_text == 0) {

                        Boyname.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    } else if (selected_text == 3) {

                        Date.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    } else if (selected_text == 4) {

                        Time.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    } else if (selected_text == 5) {

                        Location.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    } else if (selected_text == 6) {

                        Invit_title.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    } else if (selected_text == 7) {

                        Wed_title.setShadowLayer(1.5f, 0f, 0f, color_shadow);
                    }
                } else {
                    // Position 3 gives shadow_num 8, so set_shadow draws the shadow 8 px right and
                    // 8 px down. A shadow color is filled in only while color_shadow is still 0,
                    // so a color picked earlier is kept.
                    shadow_num = shadow_no[position];
                    if (color_shadow == 0)
                        color_shadow = Color.parseColor("#585858");


                    if (selected_text == 0) {

                        set_shadow(Boyname);
                    } else if (selected_text == 3) {

                        set_shadow(Date);
                    } else if (selected_text == 4) {

                        set_shadow(Time);
                    } else if (selected_text == 5) {

                        set_shadow(Location);
                    } else if (selected_text == 6) {

                        set_shadow(Invit_title);
                    } else if (selected_text == 7) {

                        set_shadow(Wed_title);
                    }
                }
            }
        });
        /****Shadow color picker***********************************************************************/
        btn_shadow_color_picker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This dialog shares color with the text color picker, so it opens at the last
                // color from either one. It applies the current shadow_num, which is 0 until a
                // list item is picked, putting the shadow directly under the text.
                MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color,true, new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(MS_AmbilWarnaDialog dialog, int color1) {
                        color = color1;
                        color_shadow = color1;


                        if (selected_text == 0) {

                            set_shadow(Boyname);
                        } else if (selected_text == 3) {

                            set_shadow(Date);
                        } else if (selected_text == 4) {

                            set_shadow(Time);
                        } else if (selected_text == 5) {

                            set_shadow(Location);
                        } else if (selected_text == 6) {

                            set_shadow(Invit_title);
                        } else if (selected_text == 7) {

                            set_shadow(Wed_title);
                        }


                    }

                    @Override
                    public void onCancel(MS_AmbilWarnaDialog dialog) {


                    }
                });
                dialog.show();

            }
        });
        /***************shader list**************************************************/
        lin_shader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (shader_flag) {
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    relative_format.setVisibility(View.GONE);

                } else {

                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_pressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;

                    rel_shader_list.setVisibility(View.VISIBLE);
                    AssetManager assetManager = getAssets();
                    try {
                        // Position 0 of this list is the reset entry and never reads
                        // Shader_img[0], the same rule as in the font list.
                        Shader_img = assetManager.list("shader_img");
                        MS_Utils.asst_color_shader = "shader_img";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    MS_Color_ImageAdapter shaderAdapter = new MS_Color_ImageAdapter(MS_Redymade_card.this, Shader_img);
                    ho_shader_list.setAdapter(shaderAdapter);
                    shader_flag = true;

                }
            }
        });
        ho_shader_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 removes any shader and sets a fixed text color instead of restoring
                // the text's earlier color.
                if (position == 0) {
                    if (selected_text == 0) {
                        Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Boyname.getPaint().setShader(null);
                        Boyname.setTextColor(Color.parseColor("#72706b"));

                    } else if (selected_text == 3) {
                        Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Date.getPaint().setShader(null);
                        Date.setTextColor(Color.parseColor("#72706b"));

                    } else if (selected_text == 4) {
                        Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Time.getPaint().setShader(null);
                        Time.setTextColor(Color.parseColor("#72706b"));

                    } else if (selected_text == 5) {
                        Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Location.getPaint().setShader(null);
                        Location.setTextColor(Color.parseColor("#72706b"));

                    } else if (selected_text == 6) {
                        Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Invit_title.getPaint().setShader(null);
                        Invit_title.setTextColor(Color.parseColor("#72706b"));

                    } else if (selected_text == 7) {
                        Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Wed_title.getPaint().setShader(null);
                        Wed_title.setTextColor(Color.parseColor("#72706b"));

                    }
                } else {
                    try {
                        // The tile is decoded again on every tap. REPEAT on both axes tiles it
                        // across the text's paint, so a small image repeats over large text.
                        InputStream ims = getAssets().open("shader_img/" + Shader_img[position]);

                        bitmap = BitmapFactory.decodeStream(ims);
                        ims.close();

                        if (selected_text == 0) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Boyname.getPaint().setShader(shader);

                        } else if (selected_text == 3) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Date.getPaint().setShader(shader);

                        } else if (selected_text == 4) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Time.getPaint().setShader(shader);


                        } else if (selected_text == 5) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Location.getPaint().setShader(shader);

                        } else if (selected_text == 6) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Invit_title.getPaint().setShader(shader);

                        } else if (selected_text == 7) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Wed_title.getPaint().setShader(shader);
                        }


                    } catch (IOException ex) {
                        // When the asset cannot be read, the handler returns before touching any
                        // text, so the text keeps its look.
                        return;
                    }
                }
            }
        });
        Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Second MaskingImage run: it decodes the theme image again in the background, shows
        // another progress dialog, and applies the theme fonts again when it finishes.
        MaskingImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for IMAGE_PICKER_CODE with RESULT_OK is used. A missing "color_code" extra
        // gives 0, which as an ARGB color is fully transparent.
        if (requestCode == IMAGE_PICKER_CODE && resultCode == Activity.RESULT_OK) {
            int color_pass = data.getIntExtra("color_code", 0);
            if (selected_text == 0) {

                Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Boyname.getPaint().setShader(null);
                Boyname.setTextColor(color_pass);
            } else if (selected_text == 3) {

                Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Date.getPaint().setShader(null);
                Date.setTextColor(color_pass);
            } else if (selected_text == 4) {

                Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Time.getPaint().setShader(null);
                Time.setTextColor(color_pass);
            } else if (selected_text == 5) {

                Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Location.getPaint().setShader(null);
                Location.setTextColor(color_pass);
            } else if (selected_text == 6) {

                Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Invit_title.getPaint().setShader(null);
                Invit_title.setTextColor(color_pass);
            } else if (selected_text == 7) {

                Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Wed_title.getPaint().setShader(null);
                Wed_title.setTextColor(color_pass);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The Activity creates a managed dialog once through this method and reuses it, so later
        // openings show the dialog's last date instead of reading mYear, mMonth and mDay again.
        // Any other id returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Set to the date when the activity object is built. The date listener overwrites them with
     * each picked date.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);
    private int mMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Writes into edText, which is the field of the most recent popup, whatever text
                // that popup edits.
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                    // monthOfYear counts from 0, hence the plus one: day 7 with monthOfYear 2
                    // prints "7/3/" followed by the year. Day and month are not zero-padded.
                    edText.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));


                }
            };


    /**
     * Opens the time dialog at the current time on every call. The false argument selects a
     * 12-hour picker with AM and PM.
     */
    public void clock_show() {


        calendar = Calendar.getInstance();

        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = calendar.get(Calendar.MINUTE);

        timepickerdialog = new TimePickerDialog(MS_Redymade_card.this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {

                        // Converts the 24-hour value to 12-hour time: 0 becomes 12 AM, 12 stays 12
                        // PM, 13 to 23 lose 12 and are PM, and 1 to 11 are AM. So 15:30 prints as
                        // 03:30 PM and 0:05 as 12:05 AM.
                        if (hourOfDay == 0) {

                            hourOfDay += 12;

                            format = "AM";
                        } else if (hourOfDay == 12) {


                            format = "PM";

                        } else if (hourOfDay > 12) {

                            hourOfDay -= 12;

                            format = "PM";

                        } else {


                            format = "AM";
                        }


                        // %02d pads both hour and minute to two digits. The result replaces
                        // whatever the latest popup's field held.
                        edText.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " " + format);

                    }
                }, CalendarHour, CalendarMinute, false);


        timepickerdialog.show();

    }

    /**
     * Builds a new editor popup on each tap for the text selected_text names. edText and btn_done
     * are replaced each time, so the date and time dialogs write into the latest popup.
     */
    private void ShowActionPopup(String text, View anchorView) {

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Inflating with a null parent ignores the layout root's own size params. The PopupWindow
        // constructor below sets the size instead.
        View Inflatedview = inflater.inflate(R.layout.ms_popup_addtext, null);


        lin_pop = (LinearLayout) Inflatedview.findViewById(R.id.lin_pop);
        btn_done = (ImageView) Inflatedview.findViewById(R.id.btndone);
        edText = (EditText) Inflatedview.findViewById(R.id.ed_text);
        calender_img = (ImageView) Inflatedview.findViewById(R.id.cal_img);
        clock_img = (ImageView) Inflatedview.findViewById(R.id.clock_img);
        if (MS_Utils.theme_color != null) {
            lin_pop.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

        }

        // The calendar button shows only when the target is Date and the clock button only when it
        // is Time; every other text shows neither.
        if (selected_text == 3)
            calender_img.setVisibility(View.VISIBLE);
        else
            calender_img.setVisibility(View.GONE);

        if (selected_text == 4)
            clock_img.setVisibility(View.VISIBLE);
        else
            clock_img.setVisibility(View.GONE);

        calender_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        clock_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clock_show();
            }
        });

        edText.setText(text);


        // Width matches the parent and height is a fixed 125 px. Focusable is true so the EditText
        // inside can take keyboard input.
        popupEditText = new PopupWindow(Inflatedview, ViewGroup.LayoutParams.MATCH_PARENT, 125, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // An empty background drawable with outside touches enabled lets a touch outside close the
        // popup. Only Done writes text back, so closing the popup that way keeps the old text.
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(Inflatedview);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        popupEditText.setTouchable(true);
        popupEditText.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);


        // Gravity.BOTTOM places the popup at the bottom of the anchor's window; the anchor only
        // supplies that window.
        popupEditText.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        try {
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus forces the keyboard open, and losing focus hides it. Done's
                    // clearFocus reaches the hide branch.
                    if (hasFocus) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

        } catch (Exception e) {
        }


        // Focus is requested after the listener is attached, so the listener runs and opens the
        // keyboard as the popup appears.
        edText.requestFocus();
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit_text = edText.getText().toString();
                // An empty field is ignored and keeps the old text, but whitespace alone is
                // accepted. setText replaces the text with plain text, so underline and strike
                // spans on that text are lost while their shared flags keep their values.
                if (!edit_text.equals("")) {
                    if (selected_text == 0)
                        Boyname.setText(edit_text);

                    else if (selected_text == 3)
                        Date.setText(edit_text);
                    else if (selected_text == 4)
                        Time.setText(edit_text);
                    else if (selected_text == 5)
                        Location.setText(edit_text);
                    else if (selected_text == 6)
                        Invit_title.setText(edit_text);
                    else if (selected_text == 7)
                        Wed_title.setText(edit_text);

                }
                // Clearing focus runs the focus listener's hide path, and the explicit hide below
                // covers the Done press as well. The popup is dismissed last.
                edText.clearFocus();
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);

                popupEditText.dismiss();

            }

        });
        // Right after showAtLocation the popup normally reports that it is showing, so this hide
        // runs only when the popup did not appear.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);

        }
    }

    /**
     * Loads the theme image and its text model in the background behind a progress dialog that
     * cannot be cancelled, then applies both on the main thread.
     */
    private void MaskingImage() {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog pd;
            // This bmp hides the activity field of the same name, so this load never replaces the
            // field that onCreate used to size mainLayout.
            Bitmap bmp = null;

            // Runs on the main thread before the background work starts. The dialog blocks touches
            // until onPostExecute dismisses it.
            protected void onPreExecute() {
                pd = new ProgressDialog(MS_Redymade_card.this);
                pd.setMessage("Loading...");
                pd.setCanceledOnTouchOutside(false);
                pd.setCancelable(false);
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {

                    String[] images = getAssets().list("Theme_img");

                    InputStream in = getApplicationContext().getAssets().open("Theme_img/" + images[Theme_pos]);
                    bmp = BitmapFactory.decodeStream(in);
                    in.close();

                    // Same scaling as in onCreate, but with filtering off, so this copy is sampled
                    // more coarsely. It replaces MS_Utils.send_bitmap.
                    bmp = Bitmap.createScaledBitmap(bmp, screenWidth * bmp.getWidth() / 720, screenHeight * bmp.getHeight() / 1280, false);

                    MS_Utils.send_bitmap = bmp;

                    // models is read right after an instance is created. The list is indexed by
                    // Theme_pos, like the image listing.
                    new MS_TextDimention();

                    model = MS_TextDimention.models.get(Theme_pos);
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Views are touched on the main thread only: from the background, the image's
                // layout request threw, which left the whole screen waiting for a layout.
                Card_img.setImageBitmap(bmp);
                try {
                    // The model field numbers are selected_text plus one: font1 is Boyname (0),
                    // font4 Date (3), font5 Time (4), font6 Location (5), font7 Invit_title (6) and
                    // font8 Wed_title (7). A null entry falls back to font/font_05.ttf. Any
                    // exception, such as model still being null after a failed load, skips the
                    // remaining fonts. The progress dialog is still dismissed, because that call
                    // sits outside the try.
                    if (model.font1 != null) {
                        Boyname.setTypeface(Typeface.createFromAsset(getAssets(), model.font1));
                    } else {
                        Boyname.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));


                    }
                    if (model.font4 != null) {
                        Date.setTypeface(Typeface.createFromAsset(getAssets(), model.font4));
                    } else {
                        Date.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));


                    }
                    if (model.font5 != null) {
                        Time.setTypeface(Typeface.createFromAsset(getAssets(), model.font5));
                    } else {
                        Time.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));

                    }
                    if (model.font6 != null) {
                        Location.setTypeface(Typeface.createFromAsset(getAssets(), model.font6));
                    } else {
                        Location.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));

                    }
                    if (model.font7 != null) {
                        Invit_title.setTypeface(Typeface.createFromAsset(getAssets(), model.font7));
                    } else {
                        Invit_title.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));

                    }
                    if (model.font8 != null) {
                        Wed_title.setTypeface(Typeface.createFromAsset(getAssets(), model.font8));
                    } else {
                        Wed_title.setTypeface(Typeface.createFromAsset(getAssets(), "font/font_05.ttf"));

                    }
                } catch (Exception e) {
                }

                pd.dismiss();
            }

        }.execute();
    }

    //**********************Drag any Text***************************************************//

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void drag(MotionEvent event, View view) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        // Raw coordinates are measured on the screen, so the offset stays valid while the view
        // moves. A DOWN at rawX 150 on a view at x 100 gives dX -50, and a move to rawX 230 puts
        // the view at 180. A duration of 0 makes each move jump at once.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // All three cases set isMoving to false, so after the first touch it stays false.
                isMoving = false;
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();

                break;
            case MotionEvent.ACTION_UP:

                isMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = false;
                view.animate()
                        .x(event.getRawX() + dX)
                        .y(event.getRawY() + dY)
                        .setDuration(0)
                        .start();

                break;
        }

    }

//**********************Drag any Text ENDS **********************************************/

    @Override
    public void onBackPressed() {

        // Both lin_theme and Back route here, so both close this screen the same way.
        super.onBackPressed();
        finish();

    }

    /**
     * With the default onDown returning false, the DOWN of every gesture goes to the else branch
     * and reaches drag. Only onSingleTapUp reports true.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returning true is what makes the detector's onTouchEvent return true for the UP of a
            // tap. Returning false here would send every tap to drag and never open the editor.
            return true;

        }
    }

    /**
     * Toggles a strikethrough over the whole text. The shared strike_flag decides whether the span
     * is added or removed.
     */
    public void strike(TextView tv) {
        if (strike_flag) {
            // The span-free copy drops every span, and the NORMAL typeface with a null base also
            // drops bold, italic and a font picked from the list.
            String text = tv.getText().toString();
            tv.setText(new SpannableString(text));
            tv.setTypeface(null, Typeface.NORMAL);
            strike_flag = false;
        } else {
            // toString drops any existing span, so striking a text removes its underline. The
            // SPANNABLE buffer type makes getText return an object that can be cast to Spannable.
            // Empty text gets a span from 0 to 0 and shows nothing.
            String text = tv.getText().toString();
            tv.setText(text, TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tv.getText();
            spannable.setSpan(new StrikethroughSpan(), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strike_flag = true;

        }
    }

    /**
     * Toggles an underline over the whole text, using the shared underline_flag in the same way
     * strike uses its flag.
     */
    public void underline(TextView tv) {
        // Removing works as in strike: a plain copy and a NORMAL default typeface, so bold, italic
        // and a list font go too.
        if (underline_flag) {
            String text = tv.getText().toString();
            tv.setText(new SpannableString(text));
            tv.setTypeface(null, Typeface.NORMAL);
            underline_flag = false;
        } else {
            // The new SpannableString is built from plain text, so a strikethrough on the text is
            // dropped when the underline is added.
            String text = tv.getText().toString();
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            tv.setText(spanString);
            underline_flag = true;

        }
    }


    /**
     * Draws a shadow with blur radius 1.5 and the same pixel offset on both axes. When
     * color_shadow is 0, the shadow is fully transparent.
     */
    public void set_shadow(TextView v) {

        v.setShadowLayer(1.5f, shadow_num, shadow_num, color_shadow);
    }

    /**
     * Captures a view as a bitmap of its current size. The result is stored in MS_Utils.bits
     * rather than returned. Bitmap.createBitmap throws when the width or height is 0, so the view
     * must already be laid out.
     */
    public void getBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The background, or white, is drawn first, so transparent areas come out opaque once the
        // image is written as a JPEG.
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(c);
        else
            //does not have background drawable, then draw white background on the canvas
            c.drawColor(Color.WHITE);
        v.draw(c);

        MS_Utils.bits = b;
    }

    /**
     * Returns a folder named after the app under the external storage root: the existing folder, a
     * newly made one, or the root itself when mkdirs fails.
     */
    private File createFolders() {
        File baseDir = Environment.getExternalStorageDirectory();

        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File appFolder = new File(baseDir, applicationName);

        if (appFolder.exists())
            return appFolder;
        if (appFolder.mkdirs())
            return appFolder;

        return Environment.getExternalStorageDirectory();
    }

    private boolean saveImage(Bitmap bitmap) {
        // file is reset first, so when no folder is available it stays null for this save.
        file = null;
        String mImageName = "";
        // A name is built only when the gallery folder exists. The time part of the name uses dots
        // as separators, so it carries no colons.
        if (mGalleryFolder != null && mGalleryFolder.exists()) {
            Calendar c = Calendar.getInstance();
            String timeString = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(c
                    .getTime());

            mImageName = "Wedding_card_" + timeString + ".jpg";
            file = new File(mGalleryFolder, mImageName);
        }


        // Without a folder, file is null, new FileOutputStream throws NullPointerException, and
        // the catch returns false, so Save shows its message instead of opening a screen.
        try {
            // The output is always 950 by 1380 whatever size was captured. A 900 by 1500 capture
            // is stretched in width and squeezed in height. JPEG quality 80 is applied next.
            bitmap = Bitmap.createScaledBitmap(bitmap, 950, 1380, true);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);


            fos.flush();
            fos.close();
            // scanFile adds the new file to the media store in the background. With a null
            // callback, nothing here waits for it to finish.
            MediaScannerConnection.scanFile(MS_Redymade_card.this, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
        return true;
    }

    /**
     * Creates the interstitial with the ad unit id from the string resources and starts loading it
     * with the request from ConsentSDK.getAdRequest. Save shows the ad only if this load has
     * finished.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }
}
