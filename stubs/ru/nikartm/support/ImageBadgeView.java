/*
 * Stand-in for ImageBadgeView (ru.nikartm:image-support), which is not served here. An ImageView
 * with a counter badge: a red circle at its top-right corner showing the value set with
 * setBadgeValue, "99+" above 99, and no badge at 0 or below.
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ImageBadgeView extends AppCompatImageView {

    private static final int MAX_BADGE_VALUE = 99;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only the superclass, so the library's badge XML attributes (value, colours,
     * text size, maximum) are not read here, and badge colour, text size and the 99 cap stay
     * fixed.
     */
    public ImageBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ImageBadgeView setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        String text = badgeValue > MAX_BADGE_VALUE ? MAX_BADGE_VALUE + "+" : String.valueOf(badgeValue);
        float radius = Math.max(textPaint.measureText(text) / 2f, textPaint.getTextSize() / 2f) + 3 * getResources().getDisplayMetrics().density;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
