/*
 * Holds one finished compatibility reading as a plain mutable value object: the constructor fills
 * all twenty-nine fields at once, each getter returns a field unchanged, and each setter
 * overwrites one field with no checks. Two scores, inYeonPoint and gungHapPoint, are ints, while
 * every other field, including the five per-topic point fields, is a String. Implementing
 * Serializable lets a whole reading be passed as one object wherever Java serialization is used,
 * since every field type is int or String.
 */
package com.evreza.fortune.models;

import java.io.Serializable;

/**
 * No field is final and no method checks its argument, so any value, including null or an empty
 * string, is stored and read back exactly as given.
 */
public class TraditionalGunghap implements Serializable {
    /**
     * One of only two numeric scores; nothing in this class limits its range, so whatever int the
     * producer passes, negative or very large, is kept.
     */
    private int inYeonPoint;
    private String inYeonPointResult;
    private String inYeonAnalysis;
    private String inYeonBiGyeol;
    /**
     * The three clubText fields are independent slots, with no ordering or dependency between them
     * enforced here.
     */
    private String clubText1;
    private String clubText2;
    private String clubText3;
    private int gungHapPoint;
    private String gungHapPointResult;
    private String gungHapAnalysis;
    private String gungHapMyCharacter;
    private String gungHapOtherCharacter;
    /**
     * The per-topic points from here down are Strings, not ints, so a caller that compares or sums
     * them must parse them itself and deal with text that is not a number.
     */
    private String moneyGunghapPoint;
    private String moneyGunghapResult;
    private String homeGunghapPoint;
    private String homeGunghapResult;
    private String healthGunghapPoint;
    private String healthGunghapResult;
    private String childGunghapPoint;
    private String childGunghapResult;
    private String socialGunghapPoint;
    private String socialGunghapResult;
    /**
     * The name protextInyeon is spelled the same way in the field, the constructor parameter, both
     * accessors and the toString label, so a rename has to touch all of those places together.
     */
    private String protextInyeon;
    private String breakUpSummary;
    private String breakUpMethod;
    private String myBaramGi;
    private String otherBaramGi;
    private String myWeddingFortune;
    private String otherWeddingFortune;

    /**
     * Arguments are matched purely by position, in the same order as the field declarations. Since
     * twenty-seven of the twenty-nine are Strings, swapping two adjacent text arguments still
     * compiles and silently files text under the wrong field; for example, passing
     * moneyGunghapResult before moneyGunghapPoint stores the result text as the point.
     */
    public TraditionalGunghap(int inYeonPoint, String inYeonPointResult, String inYeonAnalysis, String inYeonBiGyeol, String clubText1, String clubText2, String clubText3, int gungHapPoint, String gungHapPointResult, String gungHapAnalysis, String gungHapMyCharacter, String gungHapOtherCharacter, String moneyGunghapPoint, String moneyGunghapResult, String homeGunghapPoint, String homeGunghapResult, String healthGunghapPoint, String healthGunghapResult, String childGunghapPoint, String childGunghapResult, String socialGunghapPoint, String socialGunghapResult, String protextInyeon, String breakUpSummary, String breakUpMethod, String myBaramGi, String otherBaramGi, String myWeddingFortune, String otherWeddingFortune) {
        this.inYeonPoint = inYeonPoint;
        this.inYeonPointResult = inYeonPointResult;
        this.inYeonAnalysis = inYeonAnalysis;
        this.inYeonBiGyeol = inYeonBiGyeol;
        this.clubText1 = clubText1;
        this.clubText2 = clubText2;
        this.clubText3 = clubText3;
        this.gungHapPoint = gungHapPoint;
        this.gungHapPointResult = gungHapPointResult;
        this.gungHapAnalysis = gungHapAnalysis;
        this.gungHapMyCharacter = gungHapMyCharacter;
        this.gungHapOtherCharacter = gungHapOtherCharacter;
        this.moneyGunghapPoint = moneyGunghapPoint;
        this.moneyGunghapResult = moneyGunghapResult;
        this.homeGunghapPoint = homeGunghapPoint;
        this.homeGunghapResult = homeGunghapResult;
        this.healthGunghapPoint = healthGunghapPoint;
        this.healthGunghapResult = healthGunghapResult;
        this.childGunghapPoint = childGunghapPoint;
        this.childGunghapResult = childGunghapResult;
        this.socialGunghapPoint = socialGunghapPoint;
        this.socialGunghapResult = socialGunghapResult;
        this.protextInyeon = protextInyeon;
        this.breakUpSummary = breakUpSummary;
        this.breakUpMethod = breakUpMethod;
        this.myBaramGi = myBaramGi;
        this.otherBaramGi = otherBaramGi;
        this.myWeddingFortune = myWeddingFortune;
        this.otherWeddingFortune = otherWeddingFortune;
    }

    public String getBreakUpMethod() {
        return breakUpMethod;
    }

    public String getBreakUpSummary() {
        return breakUpSummary;
    }

    /**
     * Like every getter here, it returns the stored reference directly, and because String is
     * immutable the caller cannot change this object through it.
     */
    public String getChildGunghapPoint() {
        return childGunghapPoint;
    }

    public String getChildGunghapResult() {
        return childGunghapResult;
    }

    public String getClubText1() {
        return clubText1;
    }

    public String getClubText2() {
        return clubText2;
    }

    public String getClubText3() {
        return clubText3;
    }

    public String getGungHapAnalysis() {
        return gungHapAnalysis;
    }

    public String getGungHapMyCharacter() {
        return gungHapMyCharacter;
    }

    public String getGungHapOtherCharacter() {
        return gungHapOtherCharacter;
    }

    public int getGungHapPoint() {
        return gungHapPoint;
    }

    public String getGungHapPointResult() {
        return gungHapPointResult;
    }

    public String getHealthGunghapPoint() {
        return healthGunghapPoint;
    }

    public String getHealthGunghapResult() {
        return healthGunghapResult;
    }

    public String getHomeGunghapPoint() {
        return homeGunghapPoint;
    }

    public String getHomeGunghapResult() {
        return homeGunghapResult;
    }

    public String getInYeonAnalysis() {
        return inYeonAnalysis;
    }

    public String getInYeonBiGyeol() {
        return inYeonBiGyeol;
    }

    public int getInYeonPoint() {
        return inYeonPoint;
    }

    public String getInYeonPointResult() {
        return inYeonPointResult;
    }

    public String getMoneyGunghapPoint() {
        return moneyGunghapPoint;
    }

    public String getMoneyGunghapResult() {
        return moneyGunghapResult;
    }

    public String getMyBaramGi() {
        return myBaramGi;
    }

    public String getMyWeddingFortune() {
        return myWeddingFortune;
    }

    public String getOtherBaramGi() {
        return otherBaramGi;
    }

    public String getOtherWeddingFortune() {
        return otherWeddingFortune;
    }

    public String getProtextInyeon() {
        return protextInyeon;
    }

    public String getSocialGunghapPoint() {
        return socialGunghapPoint;
    }

    public String getSocialGunghapResult() {
        return socialGunghapResult;
    }

    /**
     * Every field has a setter, so a reading built by the constructor can be edited in place
     * afterwards, and any other code holding the same instance sees the change.
     */
    public void setBreakUpMethod(String breakUpMethod) {
        this.breakUpMethod = breakUpMethod;
    }

    public void setBreakUpSummary(String breakUpSummary) {
        this.breakUpSummary = breakUpSummary;
    }

    public void setChildGunghapPoint(String childGunghapPoint) {
        this.childGunghapPoint = childGunghapPoint;
    }

    public void setChildGunghapResult(String childGunghapResult) {
        this.childGunghapResult = childGunghapResult;
    }

    public void setClubText1(String clubText1) {
        this.clubText1 = clubText1;
    }

    public void setClubText2(String clubText2) {
        this.clubText2 = clubText2;
    }

    public void setClubText3(String clubText3) {
        this.clubText3 = clubText3;
    }

    public void setGungHapAnalysis(String gungHapAnalysis) {
        this.gungHapAnalysis = gungHapAnalysis;
    }

    public void setGungHapMyCharacter(String gungHapMyCharacter) {
        this.gungHapMyCharacter = gungHapMyCharacter;
    }

    public void setGungHapOtherCharacter(String gungHapOtherCharacter) {
        this.gungHapOtherCharacter = gungHapOtherCharacter;
    }

    /**
     * Replaces only the number; gungHapPointResult keeps its old text unless it is set too, and
     * nothing here keeps the two consistent. The same applies to setInYeonPoint and its result
     * text.
     */
    public void setGungHapPoint(int gungHapPoint) {
        this.gungHapPoint = gungHapPoint;
    }

    public void setGungHapPointResult(String gungHapPointResult) {
        this.gungHapPointResult = gungHapPointResult;
    }

    public void setHealthGunghapPoint(String healthGunghapPoint) {
        this.healthGunghapPoint = healthGunghapPoint;
    }

    public void setHealthGunghapResult(String healthGunghapResult) {
        this.healthGunghapResult = healthGunghapResult;
    }

    public void setHomeGunghapPoint(String homeGunghapPoint) {
        this.homeGunghapPoint = homeGunghapPoint;
    }

    public void setHomeGunghapResult(String homeGunghapResult) {
        this.homeGunghapResult = homeGunghapResult;
    }

    public void setInYeonAnalysis(String inYeonAnalysis) {
        this.inYeonAnalysis = inYeonAnalysis;
    }

    public void setInYeonBiGyeol(String inYeonBiGyeol) {
        this.inYeonBiGyeol = inYeonBiGyeol;
    }

    public void setInYeonPoint(int inYeonPoint) {
        this.inYeonPoint = inYeonPoint;
    }

    public void setInYeonPointResult(String inYeonPointResult) {
        this.inYeonPointResult = inYeonPointResult;
    }

    public void setMoneyGunghapPoint(String moneyGunghapPoint) {
        this.moneyGunghapPoint = moneyGunghapPoint;
    }

    public void setMoneyGunghapResult(String moneyGunghapResult) {
        this.moneyGunghapResult = moneyGunghapResult;
    }

    public void setMyBaramGi(String myBaramGi) {
        this.myBaramGi = myBaramGi;
    }

    public void setMyWeddingFortune(String myWeddingFortune) {
        this.myWeddingFortune = myWeddingFortune;
    }

    public void setOtherBaramGi(String otherBaramGi) {
        this.otherBaramGi = otherBaramGi;
    }

    public void setOtherWeddingFortune(String otherWeddingFortune) {
        this.otherWeddingFortune = otherWeddingFortune;
    }

    public void setProtextInyeon(String protextInyeon) {
        this.protextInyeon = protextInyeon;
    }

    public void setSocialGunghapPoint(String socialGunghapPoint) {
        this.socialGunghapPoint = socialGunghapPoint;
    }

    public void setSocialGunghapResult(String socialGunghapResult) {
        this.socialGunghapResult = socialGunghapResult;
    }

    @Override
    public String toString() {
        // Prints all twenty-nine fields in declaration order. String values are wrapped in single
        // quotes and the two int scores are not. A null field prints as 'null', so it cannot be
        // told apart from the literal text null, while an empty string shows as ''.
        return "TraditionalGunghap{inYeonPoint=" + this.inYeonPoint + ", inYeonPointResult='" + this.inYeonPointResult + '\'' + ", inYeonAnalysis='" + this.inYeonAnalysis + '\'' + ", inYeonBiGyeol='" + this.inYeonBiGyeol + '\'' + ", clubText1='" + this.clubText1 + '\'' + ", clubText2='" + this.clubText2 + '\'' + ", clubText3='" + this.clubText3 + '\'' + ", gungHapPoint=" + this.gungHapPoint + ", gungHapPointResult='" + this.gungHapPointResult + '\'' + ", gungHapAnalysis='" + this.gungHapAnalysis + '\'' + ", gungHapMyCharacter='" + this.gungHapMyCharacter + '\'' + ", gungHapOtherCharacter='" + this.gungHapOtherCharacter + '\'' + ", moneyGunghapPoint='" + this.moneyGunghapPoint + '\'' + ", moneyGunghapResult='" + this.moneyGunghapResult + '\'' + ", homeGunghapPoint='" + this.homeGunghapPoint + '\'' + ", homeGunghapResult='" + this.homeGunghapResult + '\'' + ", healthGunghapPoint='" + this.healthGunghapPoint + '\'' + ", healthGunghapResult='" + this.healthGunghapResult + '\'' + ", childGunghapPoint='" + this.childGunghapPoint + '\'' + ", childGunghapResult='" + this.childGunghapResult + '\'' + ", socialGunghapPoint='" + this.socialGunghapPoint + '\'' + ", socialGunghapResult='" + this.socialGunghapResult + '\'' + ", protextInyeon='" + this.protextInyeon + '\'' + ", breakUpSummary='" + this.breakUpSummary + '\'' + ", breakUpMethod='" + this.breakUpMethod + '\'' + ", myBaramGi='" + this.myBaramGi + '\'' + ", otherBaramGi='" + this.otherBaramGi + '\'' + ", myWeddingFortune='" + this.myWeddingFortune + '\'' + ", otherWeddingFortune='" + this.otherWeddingFortune + '\'' + '}';
    }
}
