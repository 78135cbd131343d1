/*
 * Turns raw touch events into move callbacks. onTouchEvent averages the pointers into a focus
 * point and keeps it in mPrevFocus, so the next event can be compared with it. A move event that
 * follows any earlier event of the same gesture stores the difference in mFocusDelta and then
 * calls the listener, which reads the difference back through getFocusDelta. Up or cancel clears
 * the stored focus, so the next gesture starts without a previous point.
 */
package com.valmetia.graduation;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus point of a touch (the mean of its pointers) and reports each move, with how
 * far the focus went since the last event, to its listener.
 */
public class MS_Cruse_MoveGesture {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MS_Cruse_MoveGesture detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener mListener;
	private final PointF mFocusDelta = new PointF();
	private PointF mPrevFocus;

	public MS_Cruse_MoveGesture(SimpleOnMoveGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mPrevFocus = null;
			return true;
		}
		PointF focus = new PointF();
		for (int i = 0; i < event.getPointerCount(); i++) {
			// Each coordinate is divided by the pointer count before it is added. Two pointers at
			// x 10 and 30 give a focus x of 5 + 15 = 20.
			focus.offset(event.getX(i) / event.getPointerCount(), event.getY(i) / event.getPointerCount());
		}
		// A pointer going down or up moves the mean, so only a move between two move events counts.
		boolean moved = action == MotionEvent.ACTION_MOVE && mPrevFocus != null;
		if (moved) {
			mFocusDelta.set(focus.x - mPrevFocus.x, focus.y - mPrevFocus.y);
		}
		mPrevFocus = focus;
		// Any event other than a counted move returns true without calling the listener. A counted
		// move returns whatever onMove returns, which is false for the base listener.
		return !moved || mListener.onMove(this);
	}

	public PointF getFocusDelta() {
		// The same PointF is returned every time and is overwritten on the next counted move, so
		// its value holds only until the next call to onTouchEvent.
		return mFocusDelta;
	}
}
