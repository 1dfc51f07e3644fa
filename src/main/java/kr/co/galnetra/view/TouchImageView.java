package kr.co.galnetra.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed with two fingers (up to 4 times the size it is first
 * shown at) and, while zoomed, dragged with one. While zoomed it keeps the touches from its
 * parent, so a pager does not turn the page.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 4f;

	private Matrix m_Matrix = new Matrix();
	private Matrix m_FitMatrix = new Matrix();
	private PointF m_Last = new PointF();
	private float m_Scale = 1f;
	private ScaleGestureDetector m_ScaleDetector;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_ScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamped to 1..4: at 3.5, a pinch factor of 1.5 stops at 4 and factor becomes 4 /
				// 3.5.
				float scale = Math.max(1f, Math.min(MAX_SCALE, m_Scale * detector.getScaleFactor()));
				float factor = scale / m_Scale;
				m_Scale = scale;
				// Back at 1, the fitted matrix is restored exactly, undoing any drag as well.
				if (m_Scale == 1f) {
					m_Matrix.set(m_FitMatrix);
				} else {
					// Scales about the fingers' focus point, so the spot under them stays put.
					m_Matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				}
				setImageMatrix(m_Matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first touch takes over the picture's place as the layout fitted it.
		if (getScaleType() != ScaleType.MATRIX) {
			m_FitMatrix.set(getImageMatrix());
			m_Matrix.set(m_FitMatrix);
			setScaleType(ScaleType.MATRIX);
			setImageMatrix(m_Matrix);
		}
		// The detector sees every event before the drag logic reads isInProgress.
		m_ScaleDetector.onTouchEvent(event);

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			m_Last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Follow the finger that stays down.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			m_Last.set(event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags only with one finger, no pinch in progress, and only while zoomed.
			if (!m_ScaleDetector.isInProgress() && event.getPointerCount() == 1 && m_Scale > 1f) {
				m_Matrix.postTranslate(event.getX() - m_Last.x, event.getY() - m_Last.y);
				setImageMatrix(m_Matrix);
			}
			// Updated on every move, even when not dragging, so a drag that starts later does not
			// jump.
			m_Last.set(event.getX(), event.getY());
			break;
		}
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(m_Scale > 1f);
		}
		// Answers true so the rest of the gesture keeps coming to this view.
		return true;
	}
}
