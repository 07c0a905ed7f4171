/*
 * Holds everything needed to download and unpack one zip: the play code, video id and bitrate it
 * belongs to, how many files the archive should yield once fully unzipped, the zip URL list, and
 * the directory and file name used on disk. PptZipDownloader builds one per ppt download and
 * passes it to ZipMultimediaDownloader. Every field is set once in the constructor, and the URL
 * list is kept by reference rather than copied.
 */
package com.easefun.polyvsdk.download.multimedia;

import com.easefun.polyvsdk.net.PolyvNetUrlVO;

import java.util.ArrayList;

public class ZipMultimedia {
	// 播放码
	private final String playId;
	// 视频的vid
	private final String videoId;
	// 视频的比特率
	private final int bitrate;
	// 压缩包完全解压后的文件个数
	private final int inZipFileCount;
	// 包含的压缩包地址的列表
	private final ArrayList<PolyvNetUrlVO> netUrlVOs;

	/**
	 * Directory the zip is saved in; PptZipDownloader passes the absolute path of the ppt save
	 * directory, which deleteZip later searches for the zip.
	 */
	private final String fileDir;
	/**
	 * Name of the zip file on disk, taken from the last path segment of the zip URL.
	 */
	private final String fileName;

	public ZipMultimedia(String playId, String videoId, int bitrate, int inZipFileCount,
						 ArrayList<PolyvNetUrlVO> netUrlVOs, String fileDir, String fileName) {
		this.playId = playId;
		this.videoId = videoId;
		this.bitrate = bitrate;
		this.inZipFileCount = inZipFileCount;
		this.netUrlVOs = netUrlVOs;
		this.fileDir = fileDir;
		this.fileName = fileName;
	}

	public String getPlayId() {
		return playId;
	}

	public String getVideoId() {
		return videoId;
	}

	public int getBitrate() {
		return bitrate;
	}

	public int getInZipFileCount() {
		return inZipFileCount;
	}

	public ArrayList<PolyvNetUrlVO> getNetUrlVOs() {
		return netUrlVOs;
	}

	String getFileDir() {
		return fileDir;
	}

	String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		return "PolyvZipMultimedia{" +
			"playId='" + playId + '\'' +
			", videoId='" + videoId + '\'' +
			", bitrate=" + bitrate +
			", inZipFileCount=" + inZipFileCount +
			", netUrlVOS=" + netUrlVOs +
			", fileDir='" + fileDir + '\'' +
			", fileName='" + fileName + '\'' +
			'}';
	}
}
