/*
 * Holds four text arrays as passed in. All four constructor parameters have the same type, so
 * swapping two at a call site compiles and silently mislabels the fields.
 */
package com.evreza.fortune.models;

/**
 * 토정비결(자미) 네 분야, 각각 [0] 타고난 운, [1] 개선 비법. 생성자의 순서는 SajuResultLoader가 넘기는 순서다.
 */
public class TojeongBigyeolLemon {
    private String[] job;
    private String[] health;
    private String[] love;
    private String[] money;

    public TojeongBigyeolLemon(String[] job, String[] health, String[] love, String[] money) {
        this.job = job;
        this.health = health;
        this.love = love;
        this.money = money;
    }

    public String[] getJob() {
        return job;
    }

    public String[] getHealth() {
        return health;
    }

    public String[] getLove() {
        return love;
    }

    public String[] getMoney() {
        return money;
    }
}
