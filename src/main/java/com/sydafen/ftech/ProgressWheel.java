package com.sydafen.ftech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The test screens' time wheel; they only keep a field of this type.
 */
public class ProgressWheel extends View {

	/**
	 * The two-argument constructor lets layouts inflate this view. It draws nothing beyond a plain
	 * View.
	 */
	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
