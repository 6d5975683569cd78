package com.android.awadesamarthak.youtube;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.android.awadesamarthak.global.Vars;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the channel's Atom feed (Vars.youtubePath + channel id) and hands the videos to the
 * handler as a Library under "Library". When the feed can't be had it sends nothing.
 */
public class GetYouTubeUserVideosTask implements Runnable {
	public static final String LIBRARY = "Library";
	private static final String ATOM = "http://www.w3.org/2005/Atom";
	private final Handler replyTo;
	private final String channelId;

	public GetYouTubeUserVideosTask(Handler replyTo, String channelId) {
		this.replyTo = replyTo;
		this.channelId = channelId;
	}

	@Override
	public void run() {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(new HttpGet(Vars.youtubePath + channelId));
			if (response.getStatusLine().getStatusCode() != 200) {
				return;
			}
			InputStream is = response.getEntity().getContent();
			List<Video> videos = parseFeed(is);
			is.close();

			Bundle data = new Bundle();
			data.putSerializable(LIBRARY, new Library(videos));
			Message msg = Message.obtain();
			msg.setData(data);
			replyTo.sendMessage(msg);
		} catch (Exception e) {
			Log.e("Feed Error", "Error reading the video feed " + e.toString());
		}
	}

	/**
	 * Each entry gives its title, its link rel="alternate" (the url) and its media:thumbnail. The
	 * parser works with namespaces, so the media group's own title is told apart from the entry's.
	 */
	private List<Video> parseFeed(InputStream is) throws Exception {
		List<Video> videos = new ArrayList<Video>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		String title = null, url = null, thumbUrl = null;
		boolean inEntry = false;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			String tag = parser.getName();
			if (event == XmlPullParser.START_TAG) {
				if (tag.equals("entry")) {
					inEntry = true;
					title = url = thumbUrl = null;
				} else if (inEntry && tag.equals("title") && ATOM.equals(parser.getNamespace())) {
					title = parser.nextText();
				} else if (inEntry && tag.equals("link")
						&& "alternate".equals(parser.getAttributeValue(null, "rel"))) {
					url = parser.getAttributeValue(null, "href");
				} else if (inEntry && tag.equals("thumbnail")) {
					thumbUrl = parser.getAttributeValue(null, "url");
				}
			} else if (event == XmlPullParser.END_TAG && tag.equals("entry")) {
				inEntry = false;
				videos.add(new Video(title, url, thumbUrl));
			}
		}
		return videos;
	}
}
