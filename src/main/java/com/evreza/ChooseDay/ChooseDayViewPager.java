/*
 * A ViewPager subclass that, while pagingEnabled is false, drops ACTION_MOVE events in both
 * interception and touch handling, so dragging does not scroll pages while down and up events
 * still reach the pager and its children.
 */
package com.evreza.ChooseDay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

//ViewPager를 스크롤이 아닌 클릭으로만 페이지 변경하기 위한 처리

public class ChooseDayViewPager extends ViewPager {
    private boolean pagingEnabled;

    public ChooseDayViewPager(Context context) {
        super(context);
    }

    public ChooseDayViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {

        // pagingEnabled starts false, so the filtering branch below runs by default.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // ACTION_MOVE(2)는 무시
        if (MotionEventCompat.getActionMasked(motionEvent) != MotionEvent.ACTION_MOVE) {
            if (super.onInterceptTouchEvent(motionEvent)) {
                super.onTouchEvent(motionEvent);
            }
        }
        // Returning false lets child views keep receiving the event even when super wanted to
        // intercept; feeding super.onTouchEvent directly keeps the pager's own gesture state
        // updated.
        return false;
    }

    public void setPagingDisabled() {
        pagingEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return MotionEventCompat.getActionMasked(motionEvent) != MotionEvent.ACTION_MOVE && super.onTouchEvent(motionEvent);
    }
}
