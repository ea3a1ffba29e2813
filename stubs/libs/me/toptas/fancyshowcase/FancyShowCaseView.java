// Stand-in for the FancyShowCaseView library (me.toptas.fancyshowcase), which can't be had here.
// Only the members the app calls: an overlay on the activity that dims the screen around the
// focused view, outlines it, shows a title, and closes on touch.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final View focusView;
    private final boolean closeOnTouch;
    private final boolean autoTextPosition;
    private final TextView titleView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF focusRect = new RectF();
    private Runnable onDismiss;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        closeOnTouch = builder.closeOnTouch;
        autoTextPosition = builder.autoTextPosition;
        setWillNotDraw(false);
        setClickable(true);

        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(190, 0, 0, 0));
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.WHITE);

        titleView = new TextView(builder.activity);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.WHITE);
        if (builder.titleStyle != 0) {
            titleView.setTextAppearance(builder.titleStyle);
        }
        titleView.setGravity(Gravity.CENTER);
        int margin = (int) (24 * density);
        titleView.setPadding(margin, margin, margin, margin);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.titleGravity));
    }

    /** Puts the overlay over the activity's window. */
    public void show() {
        if (activity == null || activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay and lets a queue go on to its next item. */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismiss != null) {
            Runnable next = onDismiss;
            onDismiss = null;
            next.run();
        }
    }

    void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (autoTextPosition && updateFocusRect()) {
            // The title goes on the side of the focused view that has more room.
            if (focusRect.centerY() < getHeight() / 2f) {
                titleView.setY(focusRect.bottom);
            } else {
                titleView.setY(focusRect.top - titleView.getHeight());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        boolean hasFocus = updateFocusRect();
        if (hasFocus) {
            // The focused area here is always a rectangle padded by 4 dp and outlined in white,
            // whereas the real FancyShowCaseView cuts a circle by default and offers other focus
            // shapes.
            dimPath.addRect(focusRect, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        if (hasFocus) {
            canvas.drawRect(focusRect, outlinePaint);
        }
        super.dispatchDraw(canvas);
    }

    /** Sets focusRect to the focused view's bounds in this overlay; false if there is none. */
    private boolean updateFocusRect() {
        if (focusView == null || focusView.getWidth() == 0 || focusView.getHeight() == 0) {
            return false;
        }
        int[] target = new int[2];
        int[] own = new int[2];
        focusView.getLocationInWindow(target);
        getLocationInWindow(own);
        float inset = 4 * getResources().getDisplayMetrics().density;
        float x = target[0] - own[0];
        float y = target[1] - own[1];
        focusRect.set(x - inset, y - inset, x + focusView.getWidth() + inset,
                y + focusView.getHeight() + inset);
        return true;
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private int titleStyle;
        private int titleGravity = Gravity.CENTER;
        private View focusView;
        private boolean closeOnTouch = true;
        private boolean autoTextPosition;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleStyle(int style, int gravity) {
            this.titleStyle = style;
            this.titleGravity = gravity;
            return this;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder enableAutoTextPosition() {
            this.autoTextPosition = true;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
