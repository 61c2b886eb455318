/*
 * Holds one analysis result exactly as passed to the constructor. The two arrays are stored and
 * returned by reference, so a change a caller makes to a returned array also shows in this object.
 */
package com.evreza.fortune.models;

/**
 * 사주분석 결과: 사주 점수, 설명 글, 대운 여섯 구간의 점수, 삼재 년도(나이) 세 개
 */
public class SajuBunsuk {
    private float sajuPoint;
    private String sajuMessage;
    private int[] lifeFlowPoints;
    private String[] samjaes;

    public SajuBunsuk(float sajuPoint, String sajuMessage, int[] lifeFlowPoints, String[] samjaes) {
        this.sajuPoint = sajuPoint;
        this.sajuMessage = sajuMessage;
        this.lifeFlowPoints = lifeFlowPoints;
        this.samjaes = samjaes;
    }

    public float getSajuPoint() {
        return sajuPoint;
    }

    public String getSajuMessage() {
        return sajuMessage;
    }

    public int[] getLifeFlowPoints() {
        return lifeFlowPoints;
    }

    public String[] getSamjaes() {
        return samjaes;
    }
}
