package kr.co.galnetra.util;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

/**
 * These helpers read a static Activity that the constructor sets. The static UUID method fails
 * unless an instance has been created first.
 */
public class DeviceUtil {

	// UUID를 생성하기 위한 과정
		public static String TAG = "UUIDMakeActivity";

		public static Activity mActivity = null;
		public DeviceUtil( Activity activity ) {
			mActivity = activity;			
		}

		/* UUID 가져오기 */
			
		public static String GetDevicesUUID(){
			// Reading the device id, SIM serial and phone number needs phone-state permission.
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);
			final String tmDevice, tmSerial, androidId;
			// Prefixing with "" turns a null result into the text "null", so hashCode never runs
			// on null.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = "" + android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

			// Builds a stable id from three hashes. The high 64 bits come from the Android ID
			// hash. The low 64 bits put the device hash in the top 32 bits and the serial hash,
			// taken unsigned, in the bottom 32 bits.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			String deviceId = deviceUuid.toString();
			return deviceId;
		}
		/*
		 * Settings.Secure를 사용하여 단말기의 Android ID를 얻는다.
		 * */
		public String GetDevicesAndroidId() {
			String androidId = android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			Log.i(TAG,"androidId : "+ androidId);
			return androidId;
		}

		/*
		 * SIM카드 고유 Serial Number
		 */
		public String GetDevicesSerialNumber() {
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);
			final String tmSerial;
			// Unlike the UUID method, this can return null when no SIM is present.
			tmSerial = tm.getSimSerialNumber();

			Log.i(TAG,"tmSerial : "+ tmSerial);
			return tmSerial;
		}
		
		/* 사용자 전화번호 읽어 오기 */
		public String GetDevicesPhoneNumber() {
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);

			final String tmPhoneNumber, tmNetworkOperator, tmNetworkOperatorName;

			// 사용자 전화번호 읽어 오기
			tmPhoneNumber = tm.getLine1Number();
			// 네트워크 사업자 번호 읽어오기
			tmNetworkOperator = "" + tm.getNetworkOperator();
			// 네트워크 사업자 Name 읽어오기
			tmNetworkOperatorName = "" + tm.getNetworkOperatorName();

			Log.i(TAG,"tmPhoneNumber : "+ tmPhoneNumber);
			return tmPhoneNumber;
		}
		
		/* 네티워크 사업자 번호 읽어오기 */
		public String GetDevicesNetworkOperator(){
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);
			final String tmNetworkOperator;
	
			// 네트워크 사업자 번호 읽어오기
			tmNetworkOperator = tm.getNetworkOperator();

			Log.i(TAG,"tmNetworkOperator : "+ tmNetworkOperator);
			return tmNetworkOperator;
		}

		/* 네트워크 사업자 Name 읽어오기 */
		public String GetDevicesNetworkOperatorName(){
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);
			final String tmNetworkOperatorName;

			// 네트워크 사업자 Name 읽어오기
			tmNetworkOperatorName = tm.getNetworkOperatorName();

			Log.i(TAG,"tmNetworkOperatorName : "+ tmNetworkOperatorName);
			return tmNetworkOperatorName;
		}

		/*
		 * 소프트웨(펌웨어)어 버전 읽어올때 (getDeviceSoftwareVersion)
		 * 
		 * @return the software version number for the device or null if not available
		 */
		public String GetDevicesSoftwareVersion() {
			final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(mActivity.TELEPHONY_SERVICE);
			final String tmSoftwareVersion;

			// 소프트웨어 버전 읽어오기
			tmSoftwareVersion = tm.getDeviceSoftwareVersion();

			Log.i(TAG,"tmSoftwareVersion : "+ tmSoftwareVersion);
			return tmSoftwareVersion;
		}
}
