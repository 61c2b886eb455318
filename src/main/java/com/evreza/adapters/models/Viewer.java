package com.evreza.adapters.models;

import com.evreza.activities.contents.categories.ContentSubItem;

/**
 * One row of a fortune sub-menu: the screen it opens and the text it shows.
 */
public class Viewer {
    private ContentSubItem viewerType;
    private String text;

    public Viewer(ContentSubItem viewerType, String text) {
        this.viewerType = viewerType;
        this.text = text;
    }

    public ContentSubItem getViewerType() {
        return viewerType;
    }

    public String getText() {
        return text;
    }
}
