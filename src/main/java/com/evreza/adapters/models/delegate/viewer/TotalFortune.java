/*
 * Holds one day's total fortune as given to the constructor and hands each value back through a
 * getter. It has no setters, so an instance keeps the values it was built with, and it implements
 * DisplayableItem.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A day's total fortune: the score, the money, love and hope scores (0..100) and the text.
 */
public class TotalFortune implements DisplayableItem {
    private String title;
    private float point;
    private float money;
    private float love;
    private float hope;
    private String result;

    /**
     * Stores each argument exactly as passed. Nothing checks that the four scores fall in 0..100,
     * and null strings are kept, so callers must supply valid values.
     */
    public TotalFortune(String title, float point, float money, float love, float hope, String result) {
        this.title = title;
        this.point = point;
        this.money = money;
        this.love = love;
        this.hope = hope;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public float getPoint() {
        return point;
    }

    public float getMoney() {
        return money;
    }

    public float getLove() {
        return love;
    }

    public float getHope() {
        return hope;
    }

    public String getResult() {
        return result;
    }
}
