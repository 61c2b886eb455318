/*
 * Holds six topic readings, each a String array, as a mutable Serializable value object. The
 * constructor and setters store the arrays by reference, and the getters return those same arrays,
 * so writing into a returned array changes this object as well.
 */
package com.evreza.fortune.models;

import java.io.Serializable;

public class TraditionalSaju implements Serializable {
    private String[] character;
    private String[] family;
    private String[] health;
    private String[] job;
    private String[] love;
    private String[] money;

    /**
     * Parameters run money, love, job, character, health, family, which is not the field
     * declaration order, so callers must follow this list rather than the fields.
     */
    public TraditionalSaju(String[] money, String[] love, String[] job, String[] character, String[] health, String[] family) {
        this.money = money;
        this.love = love;
        this.job = job;
        this.character = character;
        this.health = health;
        this.family = family;
    }

    public String[] getCharacter() {
        return this.character;
    }

    public String[] getFamily() {
        return this.family;
    }

    public String[] getHealth() {
        return this.health;
    }

    public String[] getJob() {
        return this.job;
    }

    public String[] getLove() {
        return this.love;
    }

    public String[] getMoney() {
        return this.money;
    }

    public void setCharacter(String[] character) {
        this.character = character;
    }

    public void setFamily(String[] family) {
        this.family = family;
    }

    public void setHealth(String[] health) {
        this.health = health;
    }

    public void setJob(String[] job) {
        this.job = job;
    }

    public void setLove(String[] love) {
        this.love = love;
    }

    public void setMoney(String[] money) {
        this.money = money;
    }
}
