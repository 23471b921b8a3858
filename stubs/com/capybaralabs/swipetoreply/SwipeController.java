/*
 * Stand-in for the swipe-to-reply library the chat uses, which is not served here (decompiled as
 * c.d.a.e_2; named after com.capybaralabs.swipetoreply, whose SwipeController matches the calls:
 * an identification from the call pattern, not from a served artifact). An ItemTouchHelper
 * callback: a chat row can be dragged to the right, at most 100dp, with a reply arrow drawn
 * behind it; when the finger lifts after a drag past 70dp the listener gets the row's position,
 * and the row slides back instead of being removed.
 */
package com.capybaralabs.swipetoreply;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

public class SwipeController extends ItemTouchHelper.Callback {

    private final ISwipeControllerActions actions;
    private final float maxDrag;
    private final float replyThreshold;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean swipeBack;
    private boolean replyArmed;

    public SwipeController(Context context, ISwipeControllerActions actions) {
        this.actions = actions;
        float density = context.getResources().getDisplayMetrics().density;
        this.maxDrag = 100 * density;
        this.replyThreshold = 70 * density;
        arrowPaint.setColor(Color.GRAY);
        arrowPaint.setStrokeWidth(2 * density);
        arrowPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * While the finger that dragged a row is lifting, 0 keeps ItemTouchHelper from completing the
     * swipe, so the row animates back.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            swipeBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            dX = Math.min(Math.max(dX, 0f), maxDrag);
            if (isCurrentlyActive) {
                watchRelease(recyclerView, viewHolder, dX);
            }
            drawArrow(c, viewHolder.itemView, dX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void watchRelease(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, float dX) {
        replyArmed = dX >= replyThreshold;
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    swipeBack = true;
                    v.setOnTouchListener(null);
                    if (replyArmed && action == MotionEvent.ACTION_UP) {
                        replyArmed = false;
                        int position = viewHolder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            actions.onSwipePerformed(position);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * A small reply arrow in the gap left of the dragged row, fading in with the drag.
     */
    private void drawArrow(Canvas c, View itemView, float dX) {
        if (dX <= 0f) {
            return;
        }
        float size = Math.min(dX, replyThreshold) / 3f;
        float cx = dX / 2f;
        float cy = itemView.getTop() + itemView.getHeight() / 2f;
        arrowPaint.setAlpha((int) (255 * Math.min(1f, dX / replyThreshold)));
        c.drawLine(cx - size / 2, cy, cx + size / 2, cy, arrowPaint);
        c.drawLine(cx - size / 2, cy, cx, cy - size / 2, arrowPaint);
        c.drawLine(cx - size / 2, cy, cx, cy + size / 2, arrowPaint);
    }
}
