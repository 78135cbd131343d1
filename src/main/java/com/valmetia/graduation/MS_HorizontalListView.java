/*
 * Builds its children once per data set, in onMeasure, one for each adapter item. placeChildren
 * then lays them side by side, shifted by mScrollX, on every layout pass and on every scroll step
 * from the GestureDetector. A new adapter or any data change goes through reset, which drops all
 * children and the scroll so that the next measure pass rebuilds the row from the adapter.
 * Selection is not supported: getSelectedView is always null and setSelection does nothing.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of the adapter's views, left to right at their own sizes. A drag scrolls the row sideways
 * when it is wider than this view, and a tap on an item reaches the OnItemClickListener.
 */
public class MS_HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/** How far the row is scrolled to the left, in pixels. */
	private int mScrollX;
	private final GestureDetector mGesture;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			reset();
		}

		@Override
		public void onInvalidated() {
			reset();
		}
	};

	public MS_HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true makes onTouchEvent claim the ACTION_DOWN. Without that, the view
				// would receive none of the later events of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, so dragging left grows
				// mScrollX and brings later items into view. placeChildren then clamps the value.
				mScrollX += (int) distanceX;
				placeChildren();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Child bounds already include the scroll offset, so the tap's x in this view
					// is compared with them directly. The child index equals the adapter position
					// because children are added in adapter order.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null)
			mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(mObserver);
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void reset() {
		mScrollX = 0;
		// Emptying the children makes the getChildCount() == 0 check in onMeasure true, and that
		// check is what triggers the rebuild from the adapter.
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are created only when none exist, so a remeasure does not ask the adapter
		// again. getView always receives null, because views are never recycled.
		if (mAdapter != null && getChildCount() == 0) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null)
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				addViewInLayout(child, -1, params, true);
			}
		}
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The width is measured UNSPECIFIED, so each item takes its natural width whatever
			// this view's width is. The height follows this view's own spec.
			child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// The row's height is its tallest child, limited by the parent's spec. For example,
		// 30-pixel children under WRAP_CONTENT give a height of 30.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		placeChildren();
	}

	/** Lays the row out from -mScrollX, first keeping the scroll within the row's width. */
	private void placeChildren() {
		int rowWidth = 0;
		for (int i = 0; i < getChildCount(); i++)
			rowWidth += getChildAt(i).getMeasuredWidth();
		// With five 40-pixel items in a 100-pixel view, rowWidth is 200 and the scroll is kept
		// within 0 to 100. When the row is narrower than the view, the upper bound is negative and
		// max raises the scroll to 0.
		mScrollX = Math.max(0, Math.min(mScrollX, rowWidth - getWidth()));
		int x = -mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
