/*
 * Adds nothing to PillarRow; its class alone lets GuideDelegate pick it out.
 */
package com.evreza.adapters.models.delegate.viewer;

/**
 * 사주명식의 지지 row.
 */
public class Jiji extends PillarRow {

    public Jiji(String[] hanzas, String[] ohangs, String[] results) {
        super(hanzas, ohangs, results);
    }
}
