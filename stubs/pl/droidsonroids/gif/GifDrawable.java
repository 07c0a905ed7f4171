/*
 * Draws one decoded bitmap scaled to its bounds through one paint.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose native decoder a JVM cannot load: it shows
 * the first frame, decoded by BitmapFactory.
 */
public class GifDrawable extends Drawable {
	private final Bitmap frame;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public GifDrawable(byte[] bytes) throws IOException {
		frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// Any format BitmapFactory decodes passes here; the library rejects non-GIF data.
		if (frame == null) {
			throw new IOException("Data is not in GIF format");
		}
	}

	public long getAllocationByteCount() {
		return frame.getAllocationByteCount();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(frame, null, getBounds(), paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public int getIntrinsicWidth() {
		return frame.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return frame.getHeight();
	}
}
