package com.evreza.http.models;

/**
 * The server's banner networks per slot and their exposure percents.
 */
public class AdbannerList extends AdSlots {
}
