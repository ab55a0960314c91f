package com.lantatra.DressUp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that shows the dressed figure. It tells its listener when it has been laid out,
 * so that the game builds its screen once the view has its size.
 */
public class CustomScrollView extends ImageView {

	public interface OnLayoutChangedListener {
		void onLayout(boolean changed, int l, int t, int r, int b);
	}

	private OnLayoutChangedListener layoutChangedListener;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutChangedListener(OnLayoutChangedListener listener) {
		layoutChangedListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (layoutChangedListener != null) {
			layoutChangedListener.onLayout(changed, l, t, r, b);
		}
	}
}
