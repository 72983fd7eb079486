/*
 * Orders Sprit objects by ascending getIndex; Integer.compare avoids the overflow that subtraction
 * could cause.
 */
package com.game.tangguo;

import java.util.Comparator;

public class DataCompare implements Comparator<Sprit> {
	public DataCompare() {
	}

	public int compare(Sprit b1, Sprit b2) {

		return Integer.compare(b1.getIndex(), b2.getIndex());
	}
}
