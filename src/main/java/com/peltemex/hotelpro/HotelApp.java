/*
 * Application subclass that, on start, stores a colon-separated device description and first-run
 * guide flags in the default shared preferences, creates the one HotelProApi client, and starts
 * crash reporting and a background log writer. getApiClient rebuilds that client's headers on each
 * call from the stored description and token, plus a fresh timestamp and an auth value derived
 * from it. The other methods read and write single preference keys, and each commit is
 * synchronous.
 */
package com.peltemex.hotelpro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.peltemex.hotelpro.api.HotelProApi;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.stats.HttpReportSender;
import com.peltemex.hotelpro.stats.UserAgentCollector;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.hotelpro.util.CipherUtil;
import com.peltemex.hotelpro.util.DeviceUtil;
import com.peltemex.hotelpro.util.Md5Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;
import org.acra.collector.CrashReportDataFactory;

/**
 * Global Application Information
 */
@ReportsCrashes(formKey="", 
customReportContent = { ReportField.USER_CRASH_DATE, ReportField.ANDROID_VERSION, 
ReportField.APP_VERSION_NAME, ReportField.BUILD, ReportField.AVAILABLE_MEM_SIZE, 
ReportField.TOTAL_MEM_SIZE, ReportField.CUSTOM_DATA, 
ReportField.DUMPSYS_MEMINFO, ReportField.STACK_TRACE }
)
public class HotelApp extends Application {
	private static final String TAG = HotelApp.class.getSimpleName();
	
	// Computed once when the class loads; buildAuth uses it in the hashed string, and
	// saveDeviceInfo uses it as the key for encrypting phone identifiers.
	public static final String apiKey = getApiKey();
	
	private HotelProApi apiClient;
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e(TAG, "onCreate");
		
		// The stored SYSID, empty on first run, is passed back so saveDeviceInfo rewrites it
		// unchanged while refreshing the device description that getApiClient later sends as the
		// extra header.
		String sysId = getPreferences().getString("SYSID", "");
		saveDeviceInfo(sysId);
		
		apiClient = new HotelProApi(this);
		
		// 首次使用: later starts keep what the guides have recorded
		if (!getPreferences().contains("GUID_PRESS_MAP_SHOWN")) {
			Editor editor = getPreferences().edit();
			editor.putBoolean("GUID_PRESS_MAP_SHOWN", false);
			editor.putBoolean("GUID_DELETE_HOTEL_SHOWN", false);
			editor.putBoolean("GUID_HOTEL_PAGES_SHOWN", false);
			editor.putBoolean("GUID_CALENDAR_SHOWN", false);		
			editor.commit();
		}
		
		CrashReportDataFactory.setCustomCollector(new UserAgentCollector(this));
		// The report address can be overridden with the hotelpro.crash system property.
		ACRA.init(this, new HttpReportSender(System.getProperty("hotelpro.crash", "http://api.crashreport.example:80/reports/v2.0/posterror")));
		new Thread(new AsyncLogWriter(this)).start();
	}
	
	public String buildAuth(String reqTime) {
		// The digest input joins version, source, reqTime and apiKey; only the four characters at
		// indices 13 to 16 are returned, so the digest string must be at least 17 characters long.
		String param = "version=" + DeviceUtil.getVersionName(this) + "&source=" + DeviceUtil.getMetaData(this, "source") + "&reqtime=" + reqTime
				+ "&key=" + apiKey;
		String md5 = Md5Util.md5(param);	
		return md5.substring(13, 17);
	}

	/**
	 * 从设备中读取计算的信息，提供给API使用
	 * 
	 * @param sysId
	 */
	public void saveDeviceInfo(String sysId) {
		// The result has the form
		// sysId:Android:MODEL_WIDTHxHEIGHT_SDK_RELEASE:androidId:deviceId:simSerial:versionName:source,
		// with underscores inside the device segment and colons between fields.
		StringBuilder sb = new StringBuilder();
		String model = Build.MODEL;
		int screenWidth = DeviceUtil.getScreenWidth(this);
		int screenHeight = DeviceUtil.getScreenHeight(this);
		String sdkVersion = Build.VERSION.SDK;
		String osVersion = Build.VERSION.RELEASE;
		String androidId = android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		String deviceId = CipherUtil.encrypt(((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(),
				HotelApp.apiKey);
		String subscriberId = CipherUtil.encrypt(((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.getSimSerialNumber(), HotelApp.apiKey);
		// trim() assumes CipherUtil.encrypt returned non-null for both identifiers; otherwise a
		// NullPointerException propagates out of onCreate.
		deviceId = deviceId.trim();
		subscriberId = subscriberId.trim();
		String versionName = DeviceUtil.getVersionName(this);
		String source = DeviceUtil.getMetaData(this, "source");
		
		Editor editor = getPreferences().edit();
		editor.putString("SYSID", sysId);
		
		sb.append(sysId).append(":");
		sb.append("Android").append(":");
		sb.append(model).append("_").append(screenWidth).append("x").append(screenHeight).append("_")
				.append(sdkVersion).append("_").append(osVersion).append(":");
		sb.append(androidId).append(":");
		sb.append(deviceId).append(":").append(subscriberId).append(":");
		sb.append(versionName).append(":").append(source);
		editor.putString("HTTP_HEADER_EXTRA", sb.toString());
		editor.commit();
	}

	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	public void savePreference(String key, String value) {
		Editor editor = getPreferences().edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public HotelProApi getApiClient() {
		// A new map is built on each call; extra and token are null until they have been stored.
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept-Encoding", "gzip"); // 需要支持GZIP压缩传输
		headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		String reqTime = AppUtils.currentTimeFormatted("yyyyMMddHHmmss");
		String extra = getPreferences().getString("HTTP_HEADER_EXTRA", null);
		String auth = buildAuth(reqTime);
		String token = getToken();
		headers.put("reqtime", reqTime);
		headers.put("extra", extra);
		headers.put("auth", auth);
		headers.put("token", token);
		// Every caller gets the same client instance, with its headers replaced by this call.
		apiClient.setHeaders(headers);
		return apiClient;
	}

	public void storePreference(String key, String value) {
		SharedPreferences preferences = getPreferences();
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();		
	}
	/**
	 * 获取用户名
	 */
	public String getUserName() {
		return getPreferences().getString("USER_NAME", "");
	}
	/**
	 * 设置用户名
	 * @param name 用户名
	 */
	public void setUserName(String name) {
		Editor editor = getPreferences().edit();
		editor.putString("USER_NAME", name);
		editor.commit();
	}
	
	
	// The set is read, extended and rejoined with commas, and the trailing comma is dropped;
	// duplicates vanish and order is not kept, so stored "a,b" plus "c" may be saved as "c,a,b",
	// and an element containing a comma reads back as two.
	public void addToStringSet(String fieldName,String elementName){
		Set<String> set = getPreferenceSet(fieldName);
		set.add(elementName);
		StringBuilder sb = new StringBuilder();
		for(String element : set){
			sb.append(element).append(",");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.length()-1);
		}
		Editor editor = getPreferences().edit();
		editor.putString(fieldName, sb.toString());
		editor.commit();
	}
	
	/**
	 * 获取E-mail
	 */
	public String getEmail() {
		return getPreferences().getString("EMAIL", "");
	}
	/**
	 * 设置E-mail
	 * @param email 邮箱
	 */
	public void setEmail(String email) {
		Editor editor = getPreferences().edit();
		editor.putString("EMAIL", email);
		editor.commit();
	}

	/**
	 * 获取注册用户名
	 */
	public String getLoginName() {
		return getPreferences().getString("LOGIN_NAME", null);
	}
	/**
	 * 设置注册用户名
	 * @param login 用户名
	 */
	public void setLoginName(String login) {
		Editor editor = getPreferences().edit();
		editor.putString("LOGIN_NAME", login);
		editor.commit();
	}
	/**
	 * 获取注册密码的掩码 (one * a character), which the person info shows
	 */
	public String getLoginPassword() {
		return getPreferences().getString("LOGIN_PASSWORD", null);
	}
	/**
	 * 设置注册密码: only a mask of its length is kept, never the password itself
	 * @param password 密码
	 */
	public void setLoginPassword(String password) {
		Editor editor = getPreferences().edit();
		// Since "." does not match line terminators, any newline in the password is kept rather
		// than masked; e.g. "abc12" is stored as "*****".
		editor.putString("LOGIN_PASSWORD", password == null ? null : password.replaceAll(".", "*"));
		editor.commit();
	}

	/**
	 * 获取当前帐号的TOKEN
	 */
	public String getToken() {
		return getPreferences().getString("TOKEN", null);
	}
	/**
	 * 设置当前帐号的TOKEN
	 * @param token
	 */
	public void setToken(String token) {
		Editor editor = getPreferences().edit();
		editor.putString("TOKEN", token);
		editor.commit();
	}

	/**
	 * 获取上一次定位信息，也是地图画面默认地理坐标
	 * <p/>
	 * 如果没取到信息，使用默认：北京、天安门
	 * @return {@link Location}
	 */
	public Location getLastLocation() {
		Location location = new Location("network");
		try {
			String latitude = getPreferences().getString("CUR_LOCA_LAT", null);
			String longitude = getPreferences().getString("CUR_LOCA_LON", null);
			
			// The selected city's coordinates are used when either current coordinate is missing,
			// and the fixed defaults only when those are missing too.
			if (latitude == null | longitude == null) {
				latitude = getPreferences().getString("SELECT_CITY_LAT", "39.904214");//北纬
				longitude = getPreferences().getString("SELECT_CITY_LON", "116.407413");//东经
			}
			// Any stored text that is not a number makes parseDouble throw, and the catch below
			// then sets the fixed coordinates.
			location.setLatitude(Double.parseDouble(latitude));
			location.setLongitude(Double.parseDouble(longitude));
		} catch (Exception ex) {
			// 默认天安门
			location.setLatitude(39.904214);
			location.setLongitude(116.407413);
		}
		return location;
	}
	
	public String getPreference(String key){
		return getPreferences().getString(key, "");
	}
	public String getPreferenceOrEmpty(String key){
		return getPreferences().getString(key, "");
	}
	public Set<String> getPreferenceSet(String key){
		Set<String> set;
		String value = getPreferences().getString(key, "");
		// Empty or blank values give an empty set; split drops trailing empty parts, so "a,b,"
		// gives {a, b}. A new set is returned each time, so changes persist only if written back,
		// as addToStringSet does.
		if(!value.trim().equals("")){
			set = new HashSet<String>();
			for(String item : value.split(",")){
				set.add(item);
			}
		}else{
			set = new HashSet<String>();
		}
		return set;
	}
	
	private static String getApiKey(){
		// Each lowercase letter of the literal is shifted back by the alphabet position of the key
		// character at the same index modulo the key length; characters that are not lowercase
		// letters, or whose key character is not one, are copied unchanged, and the result is
		// Base64-decoded.
		StringBuffer sb = new StringBuffer("");
		char[][] shiftl = new char[26][26];
		for(int i=0;i<26;i++){
			for(int j=0;j<26;j++){
				shiftl[i][j] = "abcdefghijklmnopqrstuvwxyz".charAt((i+j)%26);  
			}
		}
		
		for(int i=0;i<"aHVvbGktaG90ZWwtcHJv".length();i++){
			if("abcdefghijklmnopqrstuvwxyz".indexOf("aHVvbGktaG90ZWwtcHJv".charAt(i)) == -1){
				sb.append("aHVvbGktaG90ZWwtcHJv".charAt(i));
			}else{
				int shiftlIndex = "abcdefghijklmnopqrstuvwxyz".indexOf("~!23$5".charAt(i%"~!23$5".length()));
				if(shiftlIndex==-1){
				   sb.append("aHVvbGktaG90ZWwtcHJv".charAt(i));
				}else{
				   // The letter's position in row k is its own position minus k modulo 26, so with
				   // k of 2, 'e' becomes 'c' and 'a' becomes 'y'.
				   sb.append("abcdefghijklmnopqrstuvwxyz".charAt(new String(shiftl[shiftlIndex]).indexOf("aHVvbGktaG90ZWwtcHJv".charAt(i))));
				}
			}
		}
		byte[] info = Base64.decode(sb.toString(), Base64.DEFAULT);
		String ret = new String(info);
		return ret;
	}
}
