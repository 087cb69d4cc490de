/*
 * Vertical A–Z bar that draws 26 equal cells and maps the touch height to a letter. It highlights
 * that letter and notifies the listener only when the touched letter changes. Lifting or
 * cancelling clears the highlight without a callback.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/* A-Z快速索引条，按下或滑过字母时回调 */
public class QuickIndexBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 means no letter is touched.
	 */
	private int touchIndex = -1;
	private OnLetterChangeListener onLetterChangeListener;

	public interface OnLetterChangeListener {
		void onLetterChange(String letter);
	}

	public QuickIndexBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
		this.onLetterChangeListener = onLetterChangeListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellHeight = getHeight() / (float) LETTERS.length;
		// Text size is 80% of the smaller of cell height and view width.
		paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchIndex ? Color.RED : Color.GRAY);
			// ascent is negative, so this baseline centres the glyph vertically in its cell.
			float y = cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// For a 520 px bar, y = 45 gives 45 × 26 / 520 = 2.25, which truncates to 2, the
			// letter C; y at or past the height gives 26, which the next check rejects.
			int index = (int) (event.getY() * LETTERS.length / getHeight());
			// Moves within the same cell do not call the listener again.
			if (index != touchIndex && index >= 0 && index < LETTERS.length) {
				touchIndex = index;
				if (onLetterChangeListener != null) {
					onLetterChangeListener.onLetterChange(LETTERS[index]);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchIndex = -1;
			invalidate();
			break;
		}
		// Consuming every event keeps MOVE and UP coming to this view.
		return true;
	}
}
