/*
 * A text view that follows the finger: it registers itself as its own touch listener, and drag
 * turns each touch sequence into direct position changes. ShowActionPopup opens an editing popup
 * at the bottom of the window, and its Done button copies non-empty text back into the view. The
 * popup and its EditText are held in static fields, so every instance shares the same pair and
 * each opening replaces it. mFocusX and mFocusY start at the screen centre in the one-argument
 * constructor and are shifted by MoveListener from move-gesture deltas.
 */
package com.valmetia.graduation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MS_Cruse_CustomTextView extends TextView implements View.OnTouchListener {
	private GestureDetector gestureDetector;

	float dX, dY;
	boolean isMoving;
	private float mFocusX = 0.f;
	private float mFocusY = 0.f;
	
	public static PopupWindow popupEditText;
	ImageView btnDone;
	Context mContext;
	InputMethodManager imm;
	public static EditText edText;

	public MS_Cruse_CustomTextView(Context context) {
		super(context);
		mContext = context;
		// The context must be an Activity here, or the cast throws ClassCastException.
		Display display = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		mFocusX = display.getWidth() / 2.0f;
		mFocusY = display.getHeight() / 2.0f;
		setOnTouchListener(this);
	}

	public MS_Cruse_CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		setOnTouchListener(this);
	}

	public MS_Cruse_CustomTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// no gesture detector is ever set up, so fall through to dragging
		if (gestureDetector != null && gestureDetector.onTouchEvent(e)) {
			return true;
		}
		drag(e, v);
		// Returning true consumes every touch event, so the view's own click handling never
		// receives them.
		return true;
	}

	public void setTextFont(String font) {
		// font is a path inside the app's assets; createFromAsset throws if the file cannot be
		// read.
		setTypeface(Typeface.createFromAsset(mContext.getAssets(), font),
				Typeface.NORMAL);
	}

	private void ShowActionPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.ms_popup_addtext,
				null);
		btnDone = (ImageView) popupView.findViewById(R.id.btndone);
		edText = (EditText) popupView.findViewById(R.id.ed_text);
		edText.setText(this.getText());
		edText.setSelection(edText.getText().length());
		popupEditText = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				125, true);
		popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupEditText.setBackgroundDrawable(new BitmapDrawable());
		popupEditText.setContentView(popupView);
		popupEditText.setOutsideTouchable(true);
		popupEditText.setFocusable(true);
		popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);

		try {
			edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(
								InputMethodManager.SHOW_FORCED, 0);
						imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
					} else {
						InputMethodManager imm = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				}
			});
		} catch (Exception e) {
		}
		// Requested after the listener is attached so that gaining focus triggers the keyboard
		// show.
		edText.requestFocus();
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String edText_value = edText.getText().toString();
				// Empty input leaves the previous text in place.
				if (!edText_value.equals("")) {
					setText(edText_value);
				}
				edText.clearFocus();
				imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
				popupEditText.dismiss();
			}
		});
		if (!popupEditText.isShowing()) {
			imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
		}
	}

	@SuppressLint("NewApi")
	public void drag(MotionEvent event, View v) {
		// The cast succeeds only if the view sits in a FrameLayout.
		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
				.getLayoutParams();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			isMoving = true;
			// Adds the offset recorded on ACTION_DOWN so the grabbed point stays under the finger;
			// for example a view at x 100 touched at rawX 250 gives dX -150, and a move to rawX
			// 300 places the view at x 150. Duration 0 makes the move immediate.
			v.animate().x(event.getRawX() + dX).y(event.getRawY() + dY)
					.setDuration(0).start();
			break;
		case MotionEvent.ACTION_DOWN:
			isMoving = false;
			dX = v.getX() - event.getRawX();
			dY = v.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			isMoving = false;
			break;
		default:
			break;
		}
	}

	private class MoveListener extends
			MS_Cruse_MoveGesture.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MS_Cruse_MoveGesture detector) {
			// Accumulates each delta into the focus point; returning true reports the event as
			// handled.
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;
			return true;
		}
	}
}
