package com.easefun.polyvsdk;

/** Stand-in for the SDK's bitrates: automatic (0) and the three definitions 1..3. */
public enum PolyvBitRate {
	ziDong(0), liuChang(1), gaoQing(2), chaoQing(3);

	private final int num;

	PolyvBitRate(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	/** Null for an unknown number. */
	public static PolyvBitRate getBitRate(int num) {
		for (PolyvBitRate bitRate : values()) {
			if (bitRate.num == num) {
				return bitRate;
			}
		}
		return null;
	}

	public static PolyvBitRate getMinBitRate() {
		return liuChang;
	}

	public static PolyvBitRate getMaxBitRate() {
		return chaoQing;
	}
}
