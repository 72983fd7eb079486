package com.game.tangguo;

import java.util.Comparator;

public class DataCompare implements Comparator<Object> {
	public DataCompare() {
	}

	public int compare(Object d1, Object d2) {

		Sprit b1 = (Sprit) d1;
		Sprit b2 = (Sprit) d2;
		return Integer.compare(b1.getIndex(), b2.getIndex());
	}
}
