/*
 * A ViewPager whose swipe paging is off: pagingEnabled starts false and only setPagingDisabled
 * writes it. Both touch methods therefore take their restricted path, which drops move events and
 * passes the others to the base handling.
 */
package com.evreza.CalendarLunarSolar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.MotionEventCompat;

public class CalendarLunarSolarViewPager extends ViewPager {
        private boolean pagingEnabled;

        public CalendarLunarSolarViewPager(Context context) {
                super(context);
        }

        public CalendarLunarSolarViewPager(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (pagingEnabled) {
                        return super.onInterceptTouchEvent(ev);
                }

                // Forward non-move events but never intercept them
                if (MotionEventCompat.getActionMasked(ev) != MotionEvent.ACTION_MOVE && super.onInterceptTouchEvent(ev)) {
                        // Lets the base class process this event so its touch state stays current,
                        // while the false below leaves the event with the child views.
                        super.onTouchEvent(ev);
                }

                return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
                if (pagingEnabled) {
                        return super.onTouchEvent(ev);
                }

                // A move event returns false without reaching the base handler, so a drag never
                // turns the page.
                return MotionEventCompat.getActionMasked(ev) != MotionEvent.ACTION_MOVE && super.onTouchEvent(ev);
        }

        public void setPagingDisabled() {
                pagingEnabled = false;
        }
}
