/*
 * Plain mutable holder of five public int values, with no behaviour.
 */
package com.ixvivik.tmd.objects;

public class SCell {
	public int MCC;
	public int MNC;
	public int LAC;
	public int CID;
	public int MCCMNC;
}
