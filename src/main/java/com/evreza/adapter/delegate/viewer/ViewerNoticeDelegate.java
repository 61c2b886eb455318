package com.evreza.adapter.delegate.viewer;

/**
 * Registered by DisplayAdapter for a kind of row that no screen makes: like ViewerTextDelegate, it
 * takes no row.
 */
public class ViewerNoticeDelegate extends ViewerTextDelegate {
}
