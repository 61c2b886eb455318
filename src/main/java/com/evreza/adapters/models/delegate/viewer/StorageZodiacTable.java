/*
 * Holds the five cell texts of one 띠별상극 table, set once and read through numbered getters.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * 띠별상극 table: its five cells.
 */
public class StorageZodiacTable implements DisplayableItem {
    private String mResult01;
    private String mResult02;
    private String mResult03;
    private String mResult04;
    private String mResult05;

    /**
     * The five Strings are positional: the nth argument is returned by getmResult0n, so argument
     * order decides which cell shows which text, and a swap still compiles.
     */
    public StorageZodiacTable(String mResult01, String mResult02, String mResult03, String mResult04, String mResult05) {
        this.mResult01 = mResult01;
        this.mResult02 = mResult02;
        this.mResult03 = mResult03;
        this.mResult04 = mResult04;
        this.mResult05 = mResult05;
    }

    public String getmResult01() {
        return mResult01;
    }

    public String getmResult02() {
        return mResult02;
    }

    public String getmResult03() {
        return mResult03;
    }

    public String getmResult04() {
        return mResult04;
    }

    public String getmResult05() {
        return mResult05;
    }
}
