/*
 * Lays out its children in a box where one side follows the space the parent gives and the other
 * side is that size times a ratio; the ratio and the base side come from XML or from setters.
 */
package com.zenvirel.ycgov.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvirel.ycgov.R;

public class WHRatioView extends RelativeLayout
{

	private float ratio = 1;
	private boolean baseWidth = true;
	public WHRatioView(Context context){
		super(context);
	}
	
	public WHRatioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	public WHRatioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		// Index 1 is read as the ratio, defaulting to 1, and index 0 as the base; only the string
		// height, in any case, switches to height-based sizing.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WHRatioView);
		ratio = a.getFloat(1, 1);
		String whBase = a.getString(0);
		if(!TextUtils.isEmpty(whBase)){
			if(whBase.equalsIgnoreCase("height")){
				baseWidth = false;
			}
		}
		a.recycle();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// A ratio of zero or less measures like a plain RelativeLayout.
		if(ratio <= 0){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Takes the base side from the parent's spec; under an UNSPECIFIED spec getDefaultSize
		// returns 0, so both sides end up 0.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int baseSize = baseWidth ? getMeasuredWidth() : getMeasuredHeight();
		int widthSize = View.MeasureSpec.makeMeasureSpec(baseSize, View.MeasureSpec.EXACTLY);
		int heightSize = widthSize;
		// For example, a base width of 300 and a ratio of 0.5 give a height of (int)(150 + 0.5) =
		// 150; a ratio of 1 reuses the same spec, which makes a square.
		if(ratio != 1){
			heightSize = View.MeasureSpec.makeMeasureSpec((int)(baseSize * ratio + 0.5f), View.MeasureSpec.EXACTLY);
		}
		if(baseWidth){
			super.onMeasure(widthSize, heightSize);
		}else{
			super.onMeasure(heightSize, widthSize);
		}
	}

	public float getRatio()
	{
		return ratio;
	}

	/**
	 * Takes effect at the next measure pass.
	 */
	public void setRatio(float ratio)
	{
		this.ratio = ratio;
	}

	public boolean isBaseWidth()
	{
		return baseWidth;
	}

	public void setBaseWidth(boolean baseWidth)
	{
		this.baseWidth = baseWidth;
	}

}
