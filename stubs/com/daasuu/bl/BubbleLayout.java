package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the BubbleLayout library's view (com.daasuu:BubbleLayout, not served by any
 * registry here): a FrameLayout that draws a white rounded bubble with a triangular arrow on the
 * top or bottom side, at arrowPosition from the left edge or centred, and keeps its content clear
 * of the arrow.
 */
public class BubbleLayout extends FrameLayout {

    private final float density = getResources().getDisplayMetrics().density;
    private final float arrowWidth = 16 * density;
    private final float arrowHeight = 8 * density;
    private final float cornerRadius = 8 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ArrowDirection arrowDirection = ArrowDirection.TOP_CENTER;
    private float arrowPosition = 0f;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads nothing from attrs, so arrow size, corner radius, colour and direction set
     * in XML have no effect; the library's BubbleLayout takes them from its bl_ attributes.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        applyPadding();
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    private boolean isTop() {
        return arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.TOP_CENTER;
    }

    private void applyPadding() {
        int pad = (int) cornerRadius;
        int arrow = (int) arrowHeight;
        setPadding(pad, pad + (isTop() ? arrow : 0), pad, pad + (isTop() ? 0 : arrow));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        boolean top = isTop();
        RectF body = new RectF(0, top ? arrowHeight : 0, w, top ? h : h - arrowHeight);
        boolean centered = arrowDirection == ArrowDirection.TOP_CENTER || arrowDirection == ArrowDirection.BOTTOM_CENTER;
        float tip = centered ? w / 2 : arrowPosition;
        tip = Math.max(cornerRadius + arrowWidth / 2, Math.min(w - cornerRadius - arrowWidth / 2, tip));
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        if (top) {
            path.moveTo(tip - arrowWidth / 2, arrowHeight);
            path.lineTo(tip, 0);
            path.lineTo(tip + arrowWidth / 2, arrowHeight);
        } else {
            path.moveTo(tip - arrowWidth / 2, h - arrowHeight);
            path.lineTo(tip, h);
            path.lineTo(tip + arrowWidth / 2, h - arrowHeight);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
