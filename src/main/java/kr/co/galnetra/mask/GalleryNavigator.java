/*
 * Draws a row of filled circles, one per item, and sizes the view to fit exactly that row. The
 * circle at the current position uses the "on" paint and every other circle uses the "off" paint.
 * Both paints are static, so each constructor and any setPaints or setBlack call recolors the dots
 * of every instance at once.
 */
package kr.co.galnetra.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GalleryNavigator extends View {
	private static final int RADIUS = 8;
	private static final int SPACING = 6;

	/**
	 * Shared by all instances, and each constructor resets it to black when it runs.
	 */
	private static final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Number of dots to draw and measure. It starts at 8 unless the size constructor or setSize
	 * changes it.
	 */
	private int mSize = 8;
	private int mPosition = 0;

	public GalleryNavigator(Context context) {
		super(context);
		mOnPaint.setColor(Color.BLACK);
		mOffPaint.setColor(Color.GRAY);
	}

	public GalleryNavigator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mOnPaint.setColor(Color.BLACK);
		mOffPaint.setColor(Color.GRAY);
	}

	public GalleryNavigator(Context context, int size) {
		this(context);
		this.mSize = size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each dot takes 2*RADIUS + SPACING = 22 px of width, so dot i is centered at x = i*22 + 8
		// (dot 2 sits at 52), and every dot shares y = RADIUS. If mPosition is outside 0..mSize-1,
		// every dot gets the off paint.
		for (int i=0; i<mSize; i++) {
			if (i == mPosition) {
				canvas.drawCircle(i * (RADIUS*2+SPACING) + RADIUS, RADIUS,
								RADIUS, mOnPaint);
			} else {
				canvas.drawCircle(i * (RADIUS*2+SPACING) + RADIUS, RADIUS,
								RADIUS, mOffPaint);
			}
		}	
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width leaves off the spacing after the last dot, so 8 dots give 8*22 - 6 = 170 px.
		// The height is one diameter, 16 px, and the parent's measure specs are not consulted.
		setMeasuredDimension(mSize*(RADIUS*2+SPACING)-SPACING, (RADIUS*2));
	}

	public void setPosition(int id) {
		// Only stores the index, which onDraw compares against each dot on its next pass.
		mPosition = id;
	}

	public void setSize(int size) {
		this.mSize = size;
	}
	
	public void setPaints(int onColor, int offColor) {
		mOnPaint.setColor(onColor);
		mOffPaint.setColor(offColor);
	}

	public void setBlack() {
		// Builds ARGB ints with zero RGB: the on color is black at alpha 0xE6 and the off color is
		// black at alpha 0x66.
		int alpha = 0xE6<<24;
		int on = 0;
		int off = 0x66<<24;
		setPaints(alpha+on, off);
	}
}
