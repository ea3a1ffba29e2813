/*
 * Custom ConstraintLayout that reads row and column counts from BarChart styleable attributes and
 * inflates three layouts into itself: a bar, a pointer, and a bar-info view added last. All four
 * constructors funnel into initialize, so the same setup runs whether the view is built in code or
 * from XML. setData overwrites the stored row and column counts, and the measure, layout and draw
 * overrides only call the superclass.
 */
package com.norrevik.zabanyad.ui.goal.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.norrevik.zabanyad.R;

public class DiagramView extends ConstraintLayout {
    /**
     * These defaults of 5 rows and 4 columns hold only when no attributes are passed; with
     * attributes present, a missing value reads as 0.
     */
    private int mRowCount = 5;
    private int mColumnCount = 4;

    public DiagramView(Context context) {
        super(context);
        initialize(context, null, 0,0);
    }

    public DiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0,0);
    }

    public DiagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr,0);
    }

    public DiagramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private void initialize(Context context, AttributeSet attrs, int flag,int deFVal){
        // ViewGroups skip onDraw by default; clearing this flag lets the onDraw override run.
        setWillNotDraw(false);
        // With a null AttributeSet, as from the one-argument constructor, the field defaults are
        // kept.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.BarChart,
                    0, 0);
            try {
                // Values are read by index into the BarChart styleable array, index 1 into rows
                // and index 0 into columns, each falling back to 0 when unset.
                mRowCount = a.getInteger(1, 0);
                mColumnCount = a.getInteger(0, 0);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even if reading a value
                // throws.
                a.recycle();
            }
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so it is not yet a child; adding it at the end places
        // it after the two directly attached layouts, so it is drawn above them.
        View view1 = inflater.inflate(R.layout.layout_diagram_bar_info,this,false);
        inflater.inflate(R.layout.layout_diagram_bar,this);
        inflater.inflate(R.layout.layout_diagram_pointer,this);
        // clone captures the constraints the inflated children already have, and applyTo reapplies
        // them to the same children.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.applyTo(this);
        this.addView(view1);
    }

    public void setData(int rowCount, int columnCount, int columnPointer) {
        this.mRowCount = rowCount;
        this.mColumnCount = columnCount;
    }
}
