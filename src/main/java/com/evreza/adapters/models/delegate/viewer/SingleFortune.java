/*
 * Holds a title, a score and a result text, all set in the constructor and fixed afterward, since
 * there are no setters.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * A titled HTML text with its score.
 */
public class SingleFortune implements DisplayableItem {
    private String title;
    private int point;
    private String result;

    public SingleFortune(String title, int point, String result) {
        this.title = title;
        this.point = point;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }
}
