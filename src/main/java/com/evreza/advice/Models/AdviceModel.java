/*
 * Carries one consultant row from the advice table. The repository fills it once through the
 * constructor, and the list adapter reads it through the getters. It has no setters, so the values
 * stay as they were read.
 */
package com.evreza.advice.Models;

/**
 * 상담 선생님 한 명: 바로연결 번호, 상담 분야, 이름, 상담 번호, 전문 분야 다섯, 대표 문구, 소개, 경력, 사진 이름
 */
public class AdviceModel {
    /**
     * Constructor parameters follow this same field order. AdviceRepository passes cursor columns
     * 0 through 12 in that order, so a new column must be added at the same position in both
     * places.
     */
    private String calldirectno, advicecategory, name, callno;
    /**
     * Any of these five may be empty or null. AdviceListAdapter skips those when it builds the
     * hashtag line.
     */
    private String categort01, categort02, categort03, categort04, categort05;
    private String mainword, word, career, adviceimg;

    public AdviceModel(String calldirectno, String advicecategory, String name, String callno,
                       String categort01, String categort02, String categort03, String categort04, String categort05,
                       String mainword, String word, String career, String adviceimg) {
        this.calldirectno = calldirectno;
        this.advicecategory = advicecategory;
        this.name = name;
        this.callno = callno;
        this.categort01 = categort01;
        this.categort02 = categort02;
        this.categort03 = categort03;
        this.categort04 = categort04;
        this.categort05 = categort05;
        this.mainword = mainword;
        this.word = word;
        this.career = career;
        // The adapter treats this as a drawable resource name and resolves it with getIdentifier,
        // not as a file path.
        this.adviceimg = adviceimg;
    }

    public String getCalldirectno() {
        return calldirectno;
    }

    public String getAdvicecategory() {
        return advicecategory;
    }

    public String getName() {
        return name;
    }

    public String getCallno() {
        return callno;
    }

    public String getCategort01() {
        return categort01;
    }

    public String getCategort02() {
        return categort02;
    }

    public String getCategort03() {
        return categort03;
    }

    public String getCategort04() {
        return categort04;
    }

    public String getCategort05() {
        return categort05;
    }

    public String getMainword() {
        return mainword;
    }

    public String getWord() {
        return word;
    }

    public String getCareer() {
        return career;
    }

    public String getAdviceimg() {
        return adviceimg;
    }
}
