package com.easefun.polyvsdk.vo;

/** Stand-in for the SDK's video info as the player holds it: the vid and its definition count. */
public class PolyvVideoVO {
	private final String vid;
	private final int dfNum;

	public PolyvVideoVO(String vid, int dfNum) {
		this.vid = vid;
		this.dfNum = dfNum;
	}

	public String getVid() {
		return vid;
	}

	public int getDfNum() {
		return dfNum;
	}
}
