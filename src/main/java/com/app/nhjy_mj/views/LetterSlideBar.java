/*
 * Draws a vertical column of index letters and reports which one a finger is over. The height
 * inside the vertical padding is split into equal rows, one per entry of LETTERS. onDraw and
 * onTouchEvent compute the same row height, so a touch at a given Y maps to the row drawn there.
 * Moves and lifts both set currentLetter, which onDraw uses to pick the highlight paint, and pass
 * the letter to the listener with a flag that tells a drag from a release.
 */
package com.app.nhjy_mj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.nhjyglobal.app.R;

public class LetterSlideBar extends View {
    public static final String TAG = LetterSlideBar.class.getSimpleName();
    /**
     * paint draws unselected letters in the resource grey and selectedPaint draws the letter equal
     * to currentLetter in blue; both use 14sp text so the two kinds of row line up.
     */
    public Paint paint, selectedPaint;
    public static final String[] LETTERS = new String[]{"#", "A", "B", "C", "D", "E",
            "F", "G", "H",  "J",  "K", "L", "M",
            "O", "P", "Q","R", "S","T", "U", "V",
            "W",  "X", "Y", "Z" };
    public OnLetterTouchListener listener;
    /**
     * Set only by touch handling, so it is null and nothing is highlighted until the first move or
     * lift.
     */
    public String currentLetter;

    public LetterSlideBar(Context context) {
        this(context, null);
    }

    public LetterSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(spToPx(14));
        paint.setColor(context.getResources().getColor(R.color.nhjy_color_979797));


        selectedPaint = new Paint();;
        selectedPaint.setDither(true);
        selectedPaint.setTextSize(spToPx(14));
        selectedPaint.setColor(Color.BLUE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Integer division: with 510px of inner height and 25 letters each row is 20px, and the
        // 10px remainder stays blank at the bottom.
        int letterHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            int xPos = (int) (width / 2 - paint.measureText(LETTERS[0]) / 2);
            //计算baseline
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            // Row top plus half a row gives the row middle, and the font-metric term moves the
            // baseline so the glyph box is centred on that middle; for row 2 with 20px rows and
            // 10px top padding the middle is 50 before that shift.
            int yPos = letterHeight * i + (letterHeight/2)+getPaddingTop()
                    + ((fmi.bottom - fmi.top)/2 - fmi.bottom);
            String letter = LETTERS[i];
            if (letter.equals(currentLetter)) {
                canvas.drawText(letter, xPos, yPos, selectedPaint);
            } else {
                canvas.drawText(letter, xPos, yPos, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is three times the width of "#" plus the start and end padding, whatever the width
        // spec says; height takes the size the parent offers.
        setMeasuredDimension((int) paint.measureText(LETTERS[0])*3+getPaddingStart()+getPaddingEnd(), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int currentPosition;
                int letterHeight1 = (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
                // This is float division, so a zero row height does not throw; the cast and the
                // clamp below keep the index in range. With 20px rows, Y=45 below the top padding
                // gives index 2, "B".
                currentPosition = (int) ((event.getY() - getPaddingTop()) / letterHeight1);
                Log.d(TAG,"itemHeight:"+letterHeight1+",currentPosition:"+currentPosition);
                // 限制在字母范围内
                if (currentPosition < 0) currentPosition = 0;
                if (currentPosition > LETTERS.length - 1) currentPosition = LETTERS.length - 1;
                String letter = LETTERS[currentPosition];
                currentLetter = letter;
                // isMoving is true while dragging, and invalidate redraws so the highlight follows
                // the finger.
                if (listener != null) listener.onLetterTouched(letter, true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int currentPosition1;
                int itemheight = (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
                currentPosition1 = (int) ((event.getY() - getPaddingTop()) /itemheight );
                Log.d(TAG,"itemHeight1:"+itemheight+",currentPosition:"+currentPosition1);

                // 限制在字母范围内
                if (currentPosition1 < 0) currentPosition1 = 0;
                if (currentPosition1 > LETTERS.length - 1) currentPosition1 = LETTERS.length - 1;
                String letter1 = LETTERS[currentPosition1];
                currentLetter =letter1;
                // On release the final letter is reported with isMoving false.
                if (listener != null) listener.onLetterTouched(letter1, false);
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // later move and up events of the same gesture.
        return true;
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    public interface OnLetterTouchListener {
        void onLetterTouched(String str, boolean isMoving);
    }

    /**
     * Converts with the display metrics and truncates toward zero; at 2.625 px per sp, 14sp is
     * 36.75 and becomes 36px.
     */
    public final int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }
}
