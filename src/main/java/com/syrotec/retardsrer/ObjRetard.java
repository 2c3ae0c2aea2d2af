/*
 * Immutable record of one delay as the list screens show it: each field is set once in the
 * constructor and only read afterwards.
 */
package com.syrotec.retardsrer;

/**
 * One delay as read from the server's answer by XMLHandler.
 */
public class ObjRetard {
	private String ligne;
	private String gare;
	private String motif;
	private String date;
	private String time;

	public ObjRetard(String ligne, String gare, String motif, String date, String time) {
		this.ligne = ligne;
		this.gare = gare;
		this.motif = motif;
		this.date = date;
		this.time = time;
	}

	public String getLigne() {
		return ligne;
	}

	public String getGare() {
		return gare;
	}

	public String getMotif() {
		return motif;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}
}
