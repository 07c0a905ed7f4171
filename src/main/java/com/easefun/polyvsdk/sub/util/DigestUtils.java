/*
 * Hashes strings, byte arrays and streams with MD5 and encodes bytes as hex. Digests come from
 * MessageDigest by algorithm name, and a stream is read to its end in 1 KiB chunks. Three routes
 * produce lowercase hex: toHex, encodeHexLower, and the padding trick in md5Hex. md5Hash is the
 * one ImageLoader2 uses for disk cache keys.
 */
package com.easefun.polyvsdk.sub.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils
{
	private static final char[] LOWER_HEX_DIGITS = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private static final char[] UPPER_HEX_DIGITS = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static String toHex(byte[] bytes)
	{
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < bytes.length; ++i)
		{
			// Masking with 0xFF maps negative bytes to 0..255, so -1 gives "ff". A single digit is
			// padded, so 0x0A gives "0a".
			String val = Integer.toHexString(bytes[i] & 0xFF);
			if (val.length() == 1)
				builder.append('0');
			builder.append(val);
		}
		return builder.toString();
	}

	
	/**
	 * Consumes the stream to its end before finishing the digest; the stream is not closed here.
	 */
	private static byte[] digestStream(MessageDigest digest, InputStream stream)
			throws IOException
	{
		digest = updateDigest(digest, stream);
		return digest.digest();
	}

	public static char[] encodeHexLower(byte[] data)
	{
		return encodeHex(data, true);
	}

	public static char[] encodeHex(byte[] data, boolean toLowerCase)
	{
		// Chooses lowercase or uppercase letters; the digits are the same either way.
		return encodeHexWithDigits(data, toLowerCase ? LOWER_HEX_DIGITS
				: UPPER_HEX_DIGITS);
	}

	protected static char[] encodeHexWithDigits(byte[] data, char[] digits)
	{

		int dataLen = data.length;
		// 每个字节对应两个16进制字符，结果长度为字节数的两倍
		char[] out = new char[dataLen << 1];
		// 先写高4位，再写低4位
		for (int i = 0, j = 0; j < dataLen; ++j)
		{
			out[i++] = digits[(0xF0 & data[j]) >>> 4];
			out[i++] = digits[0xF & data[j]];
		}

		return out;
	}

	private static byte[] getBytesOf(String data, Charset cs)
	{
		return data == null ? null : data.getBytes(cs);
	}

	public static byte[] getUtf8Bytes(String data)
	{
		return getBytesOf(data, Charset.forName("UTF-8"));
	}

	/**
	 * Turns the checked NoSuchAlgorithmException into an unchecked IllegalArgumentException.
	 */
	public static MessageDigest getDigest(String algorithm)
	{
		try
		{
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public static String md5Hex(String data)
	{
		StringBuilder hexValue = new StringBuilder();
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Uses the platform default charset, so for non-ASCII text it can differ from
			// md5Bytes, which uses UTF-8.
			byte[] val = digest.digest(data.getBytes());
			for (int i = 0; i < val.length; ++i)
			{
				// ORing 0x100 forces three hex digits, and substring keeps the last two: 0x0A
				// becomes 0x10A, giving "10a", then "0a".
				int temp = val[i] & 0xFF | 0x100;
				hexValue.append(Integer.toHexString(temp).substring(1, 3));
			}
		} catch (NoSuchAlgorithmException e)
		{
			throw new IllegalArgumentException(e);
		}
		return hexValue.toString();
	}

	public static MessageDigest newMd5Digest()
	{
		return getDigest("MD5");
	}

	public static String md5Hash(String data)
	{
		String md5Str;
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(data.getBytes());
			md5Str = toHex(messageDigest.digest());
		} catch (NoSuchAlgorithmException e)
		{
			// Without MD5, the key falls back to the decimal string of the String hash code.
			md5Str = String.valueOf(data.hashCode());
		}
		return md5Str;
	}

	public static byte[] md5Stream(InputStream data) throws IOException
	{
		return digestStream(newMd5Digest(), data);
	}

	public static byte[] md5Bytes(String data)
	{
		return md5Digest(getUtf8Bytes(data));
	}

	public static byte[] md5Digest(byte[] data)
	{
		return newMd5Digest().digest(data);
	}

	public static MessageDigest updateDigest(MessageDigest digest,
			InputStream data) throws IOException
	{
		
		byte[] buffer = new byte[1024];
		int len = 0;
		// Stops only when read returns -1; a read of zero bytes adds nothing to the digest.
		while ((len = data.read(buffer, 0, 1024)) > -1)
			digest.update(buffer, 0, len);

		return digest;
	}
}
