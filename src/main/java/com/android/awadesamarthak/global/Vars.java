package com.android.awadesamarthak.global;

import com.android.awadesamarthak.youtube.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's shared state and settings. webPath, imgPath and youtubePath say where the portal, its
 * images and the channel's feed are; a run may point them at another server.
 */
public class Vars {

	public static String webPath = "http://news-portal.example/";
	public static String imgPath = webPath + "images/";
	// The channel id is appended to this address.
	public static String youtubePath = "https://www.youtube.com/feeds/videos.xml?channel_id=";

	// The ticker text, made from latestupdates.php
	public static String brakNews = "";
	// Names the list that DetailsActivity and LazyAdapter read
	public static String listid = "";
	public static int selectId;
	public static int hight;
	public static int width;
	public static String vd_url;
	public static List<Video> videos = new ArrayList<Video>();

	public static ArrayList<HashMap<String, String>> arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_NextStapeActivcity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaMahatvaActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaMulbhutActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaSamajikActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaShetkariActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaShikshanActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_KamaUdogActivcity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_PhotoGalleryActivity = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_events_details = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> arrtL_news_details = new ArrayList<HashMap<String, String>>();
}
