/*
 * Dialog listeners receive one of these values; MessageButtonDialog's "later" button reports
 * UNKNOWN.
 */
package com.evreza.views.dialog.types;

/**
 * 다이얼로그 결과
 */
public enum DialogResult {
    CONFIRM,
    CANCEL,
    UNKNOWN
}
