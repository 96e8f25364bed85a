package com.sydafen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page-change scroll lasts setScrollDurationFactor times the usual time.
 * ViewPager keeps its Scroller in a private field, so a scaling one is put there.
 */
public class ViewPagerCustomDuration extends ViewPager {

	private ScrollerCustomDuration mScroller;

	public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new ScrollerCustomDuration(context);
		// If the field cannot be found or set, the pager keeps its own Scroller. The duration
		// factor then has no effect.
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(this, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setScrollDurationFactor(double scrollFactor) {
		mScroller.scrollFactor = scrollFactor;
	}

	static class ScrollerCustomDuration extends Scroller {

		/**
		 * 1 leaves every duration as given.
		 */
		double scrollFactor = 1;

		ScrollerCustomDuration(Context context) {
			super(context, new DecelerateInterpolator());
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// Only the duration is scaled. For example, 250 ms at factor 2 becomes 500 ms. The int
			// cast truncates, so 0.5 times 3 gives 1.
			super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
		}
	}
}
