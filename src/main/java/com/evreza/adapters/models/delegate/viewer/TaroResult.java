/*
 * Holds a title, a card image resource id and the card's result text, all set once in the
 * constructor.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * Today's tarot card: its image and text.
 */
public class TaroResult implements DisplayableItem {
    private String title;
    /**
     * A drawable resource id kept as given; nothing here checks that it refers to a card image.
     */
    private int cardResourceId;
    private String result;

    public TaroResult(String title, int cardResourceId, String result) {
        this.title = title;
        this.cardResourceId = cardResourceId;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public int getCardResourceId() {
        return cardResourceId;
    }

    public String getResult() {
        return result;
    }
}
