package com.evreza.adapters.models.delegate.bridge;

import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.fortune.models.ManseUser;

/**
 * A compatibility card: the user it shows (null while no partner is chosen) and the screen it
 * belongs to.
 */
public class GungHap implements DisplayableItem {
    private ContentSubItem viewerType;
    private ManseUser userData;

    public GungHap(ContentSubItem viewerType, ManseUser userData) {
        this.viewerType = viewerType;
        this.userData = userData;
    }

    public ContentSubItem getViewerType() {
        return viewerType;
    }

    public ManseUser getUserData() {
        return userData;
    }
}
