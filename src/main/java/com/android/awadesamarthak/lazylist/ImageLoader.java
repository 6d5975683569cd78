/*
 * Loads images by url for rows and grid cells. DisplayImage shows a cached bitmap at once;
 * otherwise it clears the view and queues a PhotosLoader on three worker threads. Each loader
 * fetches with getBitmap, caches the bitmap and posts it to the main thread. imageViews holds the
 * last url asked of each view, and imageViewReused checks it, so a recycled row never shows an
 * older row's picture.
 */
package com.android.awadesamarthak.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads images off the main thread, keeps them in a memory cache and sets each on its view on
 * the main thread, only if that view still wants that url (list rows are recycled).
 */
public class ImageLoader {

	/**
	 * Static, so every ImageLoader shares it. It is keyed by url, and nothing in this class
	 * removes an entry.
	 */
	private static Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private ExecutorService executorService = Executors.newFixedThreadPool(3);
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, ImageView imageView) {
		// Recorded first, so any load still pending for this view's earlier url finds the view
		// changed and drops its result.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// A recycled view shows no picture until its own arrives; a null url asks for none.
			imageView.setImageDrawable(null);
			if (url != null) {
				executorService.submit(new PhotosLoader(url, imageView));
			}
		}
	}

	private Bitmap getBitmap(String url) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(new HttpGet(url));
			// A non-200 reply, an exception or data BitmapFactory can't decode all give null.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			Log.e("ImageLoader", "Error loading " + url + " " + e.toString());
			return null;
		}
	}

	private boolean imageViewReused(String url, ImageView imageView) {
		// For example, a row asks for a.jpg and is then recycled for b.jpg. The a.jpg loader finds
		// b.jpg here and skips.
		return !url.equals(imageViews.get(imageView));
	}

	private class PhotosLoader implements Runnable {
		private String url;
		private ImageView imageView;

		PhotosLoader(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		public void run() {
			if (imageViewReused(url, imageView)) {
				return;
			}
			final Bitmap bitmap = getBitmap(url);
			// A failed load is not cached, so the next DisplayImage for that url tries again.
			if (bitmap == null) {
				return;
			}
			memoryCache.put(url, bitmap);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (!imageViewReused(url, imageView)) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}
	}
}
