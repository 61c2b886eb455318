/*
 * Holds a title, the three biorhythm values and their result text, all fixed at construction.
 */
package com.evreza.adapters.models.delegate.viewer;

import com.evreza.adapters.models.delegate.DisplayableItem;

/**
 * Today's biorhythm: the three values (-100..100) and their text.
 */
public class Biorhythms implements DisplayableItem {
    private String title;
    private float physical;
    private float emotion;
    private float intelligence;
    private String result;

    /**
     * The three float values are positional and share a type, so swapping physical, emotion and
     * intelligence in a call still compiles but files them under the wrong names.
     */
    public Biorhythms(String title, float physical, float emotion, float intelligence, String result) {
        this.title = title;
        this.physical = physical;
        this.emotion = emotion;
        this.intelligence = intelligence;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public float getPhysical() {
        return physical;
    }

    public float getEmotion() {
        return emotion;
    }

    public float getIntelligence() {
        return intelligence;
    }

    public String getResult() {
        return result;
    }
}
