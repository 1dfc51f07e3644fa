/*
 * Draws a row of equal-sized dots, one per item, with the dot at the current position in the on
 * paint and the rest in the off paint. The view sizes itself exactly to the row, so setSize must
 * trigger a relayout while setPosition only needs a redraw.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ArcNavigator extends View {

	// paint references
	private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	 private static final int RADIUS = 4;
	 /**
	  * Gap between neighbouring dots, so each dot advances the x position by RADIUS*2+SPACING = 14
	  * px.
	  */
	 private static final int SPACING = RADIUS + 2;
	
	private int mSize = 5;
	private int mPosition = 0;

	public ArcNavigator(Context context) {
		super(context);
		mOnPaint.setColor(Color.DKGRAY);
		mOffPaint.setColor(Color.GRAY);
	}

	public ArcNavigator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mOnPaint.setColor(Color.DKGRAY);
		mOffPaint.setColor(Color.GRAY);
	}

	public ArcNavigator(Context c, int size) {
		this(c);
		mSize = size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < mSize; i++) {
			if (i == mPosition) {
				// Centre x is RADIUS + i*14, so with 5 dots the centres fall at 4, 18, 32, 46 and
				// 60, and the last dot ends at 64, matching the measured width. If mPosition is
				// outside 0..mSize-1, every dot is drawn in the off paint.
				canvas.drawCircle(RADIUS + (i * (RADIUS * 2 + SPACING)) , RADIUS, RADIUS, mOnPaint);
				} else {
				canvas.drawCircle(RADIUS + (i * (RADIUS * 2 + SPACING)) , RADIUS, RADIUS, mOffPaint);
				}
			}
	}

	/**
	 * Ignores the parent's measure specs and asks for exactly the row: for 5 dots that is 8*5 +
	 * 6*4 = 64 px wide and 8 px high.
	 */
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		
		// measured width and height in pixels
		setMeasuredDimension( (RADIUS*2*mSize) + (SPACING*(mSize-1)), (RADIUS*2) );
		}
	
	public void setPosition(int id) {
		mPosition = id;
		invalidate();
	}

	public void setSize(int size) {
		mSize = size;
		// The measured width depends on mSize, so a new layout pass is needed, not just a redraw.
		requestLayout();
		invalidate();
	}

	public void setPaints(int onColor, int offColor) {
		mOnPaint.setColor(onColor);
		mOffPaint.setColor(offColor);
	}

	public void setBlack() {
		// use presets
		int decalColor = 0xe6000000;
		int darkColor = Color.GRAY;

		setPaints(decalColor, darkColor);
	}

}
