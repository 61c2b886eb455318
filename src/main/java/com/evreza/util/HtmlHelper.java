package com.evreza.util;

/**
 * Kept by the delegates that show a result as HTML; they build the page themselves.
 */
public class HtmlHelper {
}
