/*
 * Holds process-wide static state that the screens read and write directly: the selected course,
 * subject and chapters, test and solution mode flags, question lists, marks, timing and purchase
 * status. These statics live only as long as the app process, and screens depend on earlier
 * screens having set them. onCreate fills hm_pr_sku_id, starts the crash-reporting library and
 * prints an MD5 hash of the device's ANDROID_ID. getMD5 and dateToString are helpers for hashing
 * and date formatting.
 */
package com.sydafen.nismequitysales;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.UsefulLink;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SydafenApplication extends Application {

	public static int subjectId;
	public static int course_id = 35; // hold the id of selected course
	public static int user_level; // hold the id of user level
	public static int pr_ch_id;
	public static int pr_sub_id;
	public static boolean isPracticeTest= false;
	/**
	 * Shared question lists; the score card reads the live test answers from
	 * QuestionPagerAdapter.ques_data, not from these.
	 */
	public static List<QuestionBean> questionsList=new ArrayList<QuestionBean>();
	public static List<QuestionBean> practiceTestQues=new ArrayList<QuestionBean>();
	public static String chapteridList;
	public static String chapterList;
	public static long lastTestId;
	public static boolean is_solution = false;
	public static boolean isTest = true;
	public static String course_name;
	public static int sec_per_marks = 72;
	public static int totalMarks;
	public static int marksCount=0;
	public static float neg_mark;
	/**
	 * This is evaluated once, when the class loads, from whatever totalMarks holds then (0 by
	 * default, giving 0). Later changes to totalMarks do not update it, so code that needs a time
	 * limit must assign it itself. For example, 50 marks × 72 ÷ 60 = 60 minutes, and the integer
	 * division truncates.
	 */
	public static int totalTimeForTest = (totalMarks*sec_per_marks)/60;
	public static int turn = 0;
	public static int lastId=0;
	public static HashMap<String, List<UsefulLink>> usefulLinkData = new HashMap<String, List<UsefulLink>>();

	/**
	 * Pattern meant for dateToString, such as "Jan 05, 2024, 03:07 PM" style output.
	 */
	public static final String FULL_FORMAT = "MMM dd, yyyy, hh:mm a";
	String[] pr_sku_id = {"source_of_capital","words"};
	public static float highestMarks;
	
	
	/**
	 * Maps the ids 3 and 4 to the two product names; filled in onCreate.
	 */
	public static HashMap<Integer,String> hm_pr_sku_id = new HashMap<Integer,String>();
	

	public static String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmcJICTNoUhDLY0BXLOgOxkQEOFXv+Oy8szM35ix5hoARKUnyvlPNjQ4UCqw13wDGNNnMO3n0564RNezRB0ZGfB5Fbus9TKPJ20+9bQJyB4ynlgHW5JaDoYbFXiSENvgcwlNmgbn2UPIpgDsa1LkdJzxr/I7s72jmOpA/1Dse+vGIPqL7izmwocsiges8OvUHFkoh0wBW1de0afJPHE5KAUpKb8nYz0+ZnEl6b7Sci5+CfOxEQT6a6WrUzFliWDyzo1XctvikDaAD8cEnSBRiQ9ofNbPAPkng9Ttnvt3U3bkdztd4ljzVvYSP1QRs3GD08wAYF65vj8lHlxH3s0zzBwIDAQAB";
	
	public static String infinit_test_sku= "premium_nismequity_sales";
	public static boolean isPremium=false;
	public static String testTakenOn="";
	
	public void onCreate() {
		super.onCreate();
		
		hm_pr_sku_id.put(3, "source_of_capital");
		hm_pr_sku_id.put(4, "words");

		CrittercismConfig config = new CrittercismConfig();
		// The custom version name is attached to crash reports sent by the library.
		config.setCustomVersionName("13");
		Crittercism.initialize(getApplicationContext(), getResources().getString(R.string.crittercism_app_id), config);
		
		TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
		
		String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		
		// The resulting hash is only printed to standard output.
		String md5 = getMD5(androidId);
		System.out.print("MD5 Hash " + md5);
		
	}
	
	/**
	 * Hashes the platform-default bytes of input and appends each byte as hex. Masking with 0xFF
	 * turns a signed byte such as -1 into 255, printed as "ff". Returns an empty string if MD5 is
	 * unavailable.
	 */
	public static String getMD5(String input) {
		try {
			MessageDigest instance= MessageDigest.getInstance("MD5");
			instance.update(input.getBytes());
			byte[] digest= instance.digest();
			StringBuffer buffer= new StringBuffer();
			for (int i = 0; i < digest.length; i++)
			{
				buffer.append(Integer.toHexString(0xFF & digest[i]));
			}
			return buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();        
		}
		return "";
	}
	
	public static void setSubjectId(int subjectId) {
		SydafenApplication.subjectId=subjectId;
	}

	public static int getSubjectId() {
		return subjectId;
	}

	/**
	 * A null date yields an empty string instead of throwing.
	 */
	public static String dateToString(Date date, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format,
				Locale.getDefault());
		String dateString = "";
		if (date != null) {
			dateString = dateFormat.format(date);
		}
		return dateString;
	}

	public static String getCourse_name() {
		return course_name;
	}

	public static void setCourse_name(String course_name) {
		SydafenApplication.course_name = course_name;
	}


	public void setUsefulLink() {
		List<UsefulLink> list = new ArrayList<UsefulLink>();
		UsefulLink link = null;
		
		link = new UsefulLink();
		link.link_name = "Accounts I";
		link.type = 1;
		link.link1 = "http://www.papers.example/docs/test_paper_tybcom/Accounts_1_paper.pdf";
		link.link2 = "http://www.papers.example/docs/test_paper_tybcom/Accounts_1_solution.pdf"; 
		link.prelim_no = 1;
		list.add(link);	
	}

	public static void setIsPremium(boolean isPremiumSuccess) {
		isPremium=isPremiumSuccess;
	}
}
