/*
 * Listeners receive one of these values, so a single listener can tell which dialog closed;
 * UpdateDialog chooses its texts by SYSTEM_UPDATE.
 */
package com.evreza.views.dialog.types;

/**
 * 다이얼로그 종류
 */
public enum DialogType {
    NETWORK_CHECK,
    TEXT_SIZE_SELECTION,
    NOTICE,
    NORMAL_UPDATE,
    SYSTEM_UPDATE,
    REVIEW_COUNTER,
    REVIEW_01,
    REVIEW_02,
    REVIEW_END,
    ADVICE_VIEW_PAYMENT
}
