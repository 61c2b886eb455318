/*
 * Adds nothing to PillarRow; its class alone marks the row as the 천간 one.
 */
package com.evreza.adapters.models.delegate.viewer;

/**
 * 사주명식의 천간 row.
 */
public class Cheongan extends PillarRow {

    public Cheongan(String[] hanzas, String[] ohangs, String[] results) {
        super(hanzas, ohangs, results);
    }
}
