package com.evreza.http.models;

/**
 * The server's interstitial networks per slot and their exposure percents.
 */
public class AdinterList extends AdSlots {
}
