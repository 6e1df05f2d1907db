/*
 * Image view the user can drag with one finger inside its parent, kept within the parent's bounds.
 * ACTION_DOWN records the raw screen position and the parent's size, and ACTION_MOVE shifts the
 * view by the finger's movement since the last event. The isDrag flag shared by these steps
 * decides whether an event is consumed here or passed to the normal ImageView handling, such as
 * clicks.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DragFloatImageView extends AppCompatImageView {
    /**
     * Raw screen coordinates of the previous event; raw values are used because the view's own
     * coordinates shift as it moves.
     */
    private int lastX;
    private int lastY;
    private int parentWidth;
    private int parentHeight;
    /**
     * Reset at ACTION_DOWN, and set by any non-zero move inside a parent whose size is known.
     */
    private boolean isDrag;

    public DragFloatImageView(Context context) {
        super(context);
    }

    public DragFloatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event){
        int rawX= (int) event.getRawX();
        int rawY= (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag=false;
                // Keeps a scrolling parent from taking over the gesture once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup viewGroup=(ViewGroup)getParent();
                    parentHeight=viewGroup.getHeight();
                    parentWidth=viewGroup.getWidth();
                }
                Log.i("aa","isDrag="+isDrag);
                break;

            case MotionEvent.ACTION_MOVE:
                if(parentHeight>0&&parentWidth!=0){
                    int dx=rawX-lastX;
                    int dy=rawY-lastY;
                    // Zero distance means the finger is still on the same pixel, which is not
                    // counted as a drag on its own and keeps the gesture's earlier state.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if(distance!=0){
                        isDrag=true;
                        // Clamping example: parent 1080 wide, view 100 wide, and X computed as
                        // 1000 is limited to 980, so the right edges line up.
                        float X=getX()+dx;
                        float Y=getY()+dy;
                        if(X<0){
                            X=0;
                        }else if(X>parentWidth-getWidth()){
                            X=parentWidth-getWidth();
                        }
                        if(Y<0){
                            Y=0;
                        }else if(Y+getHeight()>parentHeight){
                            Y=parentHeight-getHeight();
                        }
                        setX(X);
                        setY(Y);

                        lastX = rawX;
                        lastY = rawY;
                        Log.i("aa","isDrag="+isDrag+"getX="+getX()+";getY="+getY()+";parentWidth="+parentWidth);
                    }
                }else {
                    isDrag=false;
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.i("aa","isDrag="+isDrag);
                Log.i("aa","isNotDrag="+isNotDrag() );
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

        }
        // After a drag, isDrag stays true through ACTION_UP, so the up event is consumed and no
        // click fires; a plain tap goes to super.
        return isDrag ? true : super.onTouchEvent(event);
    }

    /**
     * True when the view was not dragged and sits flush against the parent's left or right edge.
     */
    private boolean isNotDrag() {
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }

}
