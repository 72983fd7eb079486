package com.game.tangguo;

import java.util.Comparator;

public class DataCompare implements Comparator<Object> {
	public DataCompare() {
	}

	public int compare(Object d1, Object d2) {

		Sprit b1 = (Sprit) d1;
		Sprit b2 = (Sprit) d2;
		// Never returns 0; equal indexes compare as greater either way round.
		return b1.getIndex() < b2.getIndex() ? -1 : 1;
	}
}
