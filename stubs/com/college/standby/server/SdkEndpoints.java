/*
 * Serves the SDK's PPT, snapshot and course requests on an HttpServer: register routes three path
 * prefixes to one handler, which strips "/api/" and picks a branch by the rest of the path and by
 * the query. The two tables drive every answer, and the PPT page-list, zip and image branches
 * match only videos whose page count is not "0". JSON bodies always go out with HTTP 200, even
 * when their code field says 400 or 404. Snapshots need the MD5 of vid, level, second and a
 * path-chosen salt as sign. They come back as a JPEG scaled by the level clamped to 1 to 3. A
 * number that fails to parse gives a plain-text 400.
 */
package com.college.standby.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The video SDK's endpoints on the stand-in server (all under /api/): a video's PPT (zip address,
 * page js, the zip and its page images), frame snapshots, and the course list and pages. The video
 * pool and the courses are the small tables below; images and zips are drawn and packed per request.
 */
public class SdkEndpoints {
	/** vid, title, PPT pages (0: no PPT). */
	private static final String[][] VIDEOS = {
			{"a1b2c3d4e5_a", "教育观", "2"}, {"a1b2c3d4e6_a", "学生观", "3"},
			{"b7c8d9e0f1_b", "教育法", "0"}, {"c2d3e4f5a6_c", "声母", "1"}};
	/** course id, title, its vids. */
	private static final String[][] COURSES = {
			{"ck1", "教育知识与能力", "a1b2c3d4e5_a", "a1b2c3d4e6_a"}, {"ck2", "教育法律法规", "b7c8d9e0f1_b"},
			{"ck3", "普通话", "c2d3e4f5a6_c"}};

	public static void register(HttpServer server) {
		server.createContext("/api/sdk/", SdkEndpoints::handle);
		server.createContext("/api/snapshot/", SdkEndpoints::handle);
		server.createContext("/api/vlms/", SdkEndpoints::handle);
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/api/".length());
		String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/";
		Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
		try {
			if (path.equals("sdk/ppt/zip")) {
				String[] video = video(q.get("vid"));
				if (!has(q, "userid", "ptime", "vid", "sign")) {
					json(ex, "{\"code\":400,\"data\":\"userid, ptime, vid and sign are required\"}");
				} else if (video == null || video[2].equals("0")) {
					json(ex, "{\"code\":200,\"data\":{\"isExist\":\"N\"}}");
				} else {
					json(ex, "{\"code\":200,\"data\":{\"isExist\":\"Y\",\"zipUrl\":\"" + base + "sdk/ppt/file/" + video[0] + ".zip\"}}");
				}
			} else if (path.startsWith("sdk/ppt/js/") && ppt(path.substring(11)) != null) {
				String[] video = ppt(path.substring(11));
				StringBuilder sb = new StringBuilder("{\"title\":\"" + video[1] + "\",\"pages\":[");
				for (int i = 1; i <= Integer.parseInt(video[2]); i++) {
					String page = base + "sdk/ppt/page/" + video[0] + "/" + i;
					sb.append(i > 1 ? "," : "").append("{\"img\":\"").append(page).append(".jpg\",\"thumb\":\"").append(page).append("_s.jpg\"}");
				}
				json(ex, sb.append("]}").toString());
			} else if (path.startsWith("sdk/ppt/file/") && path.endsWith(".zip") && ppt(path.substring(13, path.length() - 4)) != null) {
				String[] video = ppt(path.substring(13, path.length() - 4));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (ZipOutputStream zip = new ZipOutputStream(out)) {
					for (int i = 1; i <= Integer.parseInt(video[2]); i++) {
						zip.putNextEntry(new ZipEntry(i + ".jpg"));
						zip.write(image(320, 180, i * 40));
						zip.putNextEntry(new ZipEntry(i + "_s.jpg"));
						zip.write(image(80, 45, i * 40));
					}
				}
				StubServer.send(ex, 200, "application/zip", out.toByteArray());
			} else if (path.matches("sdk/ppt/page/\\w+/\\d+(_s)?\\.jpg") && ppt(path.split("/")[3]) != null) {
				int page = Integer.parseInt(path.split("/")[4].replaceAll("\\D.*", ""));
				StubServer.send(ex, 200, "image/jpeg", path.contains("_s") ? image(80, 45, page * 40) : image(320, 180, page * 40));
			} else if (path.equals("snapshot/videoimage.php") || path.equals("sdk/snapshot")) {
				// Each snapshot service signs vid, level and second with its own suffix.
				String salt = path.startsWith("snapshot") ? "SNAPSHOT_SIGN_SALT" : "polyvsnapshot";
				if (!has(q, "vid", "level", "second", "sign") || video(q.get("vid")) == null) {
					StubServer.send(ex, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
				} else if (!md5(q.get("vid") + q.get("level") + q.get("second") + salt).equals(q.get("sign"))) {
					StubServer.send(ex, 403, "text/plain", "bad sign".getBytes(StandardCharsets.UTF_8));
				} else {
					int level = Math.max(1, Math.min(3, Integer.parseInt(q.get("level"))));
					StubServer.send(ex, 200, "image/jpeg", image(160 * level, 90 * level, Integer.parseInt(q.get("second"))));
				}
			} else if (path.equals("vlms/course/videos") && has(q, "courseId", "timestamp", "sign")) {
				String[] course = course(q.get("courseId"));
				if (course == null) {
					json(ex, "{\"code\":404,\"message\":\"course not found\"}");
					return;
				}
				StringBuilder sb = new StringBuilder("{\"code\":200,\"message\":\"\",\"data\":[");
				for (int i = 2; i < course.length; i++) {
					String videoJson = "{\"vid\":\"" + course[i] + "\",\"title\":\"" + video(course[i])[1] + "\"}";
					sb.append(i > 2 ? "," : "").append("{\"videoJson\":\"").append(videoJson.replace("\"", "\\\"")).append("\"}");
				}
				json(ex, sb.append("]}").toString());
			} else if (path.equals("vlms/course/page") && has(q, "page", "page_size", "timestamp", "sign")) {
				int size = Math.max(1, Integer.parseInt(q.get("page_size")));
				int from = (Math.max(1, Integer.parseInt(q.get("page"))) - 1) * size;
				StringBuilder sb = new StringBuilder("{\"code\":200,\"message\":\"\",\"data\":{\"total\":" + COURSES.length + ",\"contents\":[");
				for (int i = from; i < Math.min(COURSES.length, from + size); i++) {
					sb.append(i > from ? "," : "").append("{\"courseId\":\"").append(COURSES[i][0]).append("\",\"title\":\"").append(COURSES[i][1]).append("\"}");
				}
				json(ex, sb.append("]}}").toString());
			} else {
				StubServer.send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (NumberFormatException e) {
			StubServer.send(ex, 400, "text/plain", ("bad number: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String[] video(String vid) {
		for (String[] video : VIDEOS) {
			if (video[0].equals(vid)) {
				return video;
			}
		}
		return null;
	}

	private static String[] ppt(String vid) {
		String[] video = video(vid);
		return video == null || video[2].equals("0") ? null : video;
	}

	private static String[] course(String id) {
		for (String[] course : COURSES) {
			if (course[0].equals(id)) {
				return course;
			}
		}
		return null;
	}

	private static boolean has(Map<String, String> q, String... names) {
		for (String name : names) {
			if (q.get(name) == null || q.get(name).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/** A JPEG of the given size in a hue picked by seed, with a white band whose place also follows seed. */
	private static byte[] image(int width, int height, int seed) throws IOException {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((seed % 360) / 360f, 0.6f, 0.8f));
		g.fillRect(0, 0, width, height);
		g.setColor(Color.WHITE);
		g.fillRect((seed * 7) % Math.max(1, width - 8), 0, 8, height);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	private static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void json(HttpExchange ex, String body) throws IOException {
		StubServer.send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}
}
