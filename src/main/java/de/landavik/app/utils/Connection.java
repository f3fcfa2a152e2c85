/*
 * Classifies the device's active network, using the ConnectivityManager from the CardApplication
 * instance. checkConnection reports whether any network is connected, getConnectionType maps it to
 * a MobileConnectionType, and isConnectionFast decides whether it is quick enough for image
 * transfer. Each call reads the active network anew, so nothing is cached. Wi-Fi, Bluetooth and
 * Ethernet are treated alike as WIFI and as fast.
 */
package de.landavik.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.landavik.app.CardApplication;

public class Connection {

	/**
	 * The labels are short tags and several are shared: GPRS, UMTS and IDEN all give "G", and
	 * HSUPA, HSPAP and LTE give "lte". A label therefore cannot be mapped back to one constant.
	 */
	public enum MobileConnectionType {

		WIFI("wifi"),
		RTT("RTT"),
		CDMA("CDMA"),
		EDGE("e"),
		EVDO_0("EVDO_0"),
		EVDO_A("EVDO_A"),
		EVDO_B("EVDO_B"),
		GPRS("G"),
		HSDPA("3g"),
		HSPA("H"),
		HSUPA("lte"),
		UMTS("G"),
		EHRPD("E"),
		HSPAP("lte"),
		IDEN("G"),
		LTE("lte"),
		UNKNOWN("UNKNOWN");

		private String readableName;

		MobileConnectionType(String readableName) {
			this.readableName = readableName;
		}

		public String getReadableName() {
			return this.readableName;
		}
	}


	/**
	 * Returns the ActiveNetworkInfo of the current application Context
	 * @return NetworkInfo of active network
	 */
	private static NetworkInfo getActiveNetworkInfo() {

		ConnectivityManager cm = (ConnectivityManager) CardApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so every caller checks for
		// null before using the result.
		return cm.getActiveNetworkInfo();
	}


	/** Check for active network connection from current application Context
	 * @return true if network connection is available
	 */
	public static boolean checkConnection() {

		NetworkInfo activeNetInfo = getActiveNetworkInfo();
		// isConnected excludes a network that is still connecting or is disconnected.
		return activeNetInfo != null && activeNetInfo.isConnected();
	}



	/**
	 * Check current network connection type and return as enum MobileConnectionType
	 * @return MobileConnectionType name
	 */
	public static MobileConnectionType getConnectionType() {

		NetworkInfo activeNetworkInfo = getActiveNetworkInfo();

		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			int networkType = activeNetworkInfo.getType();

			// Bluetooth tethering and Ethernet are reported as WIFI too.
			if (networkType == ConnectivityManager.TYPE_WIFI
					|| networkType == ConnectivityManager.TYPE_BLUETOOTH
					|| networkType == ConnectivityManager.TYPE_ETHERNET) {
				return MobileConnectionType.WIFI;

			}

			if (networkType == ConnectivityManager.TYPE_MOBILE) {
				// The subtype is a TelephonyManager network type only when the network is mobile.
				int subType = activeNetworkInfo.getSubtype();

				switch (subType) {
					case TelephonyManager.NETWORK_TYPE_CDMA:
						return MobileConnectionType.CDMA;

					case TelephonyManager.NETWORK_TYPE_EDGE:
						return MobileConnectionType.EDGE;

					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						return MobileConnectionType.EVDO_0;

					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						return MobileConnectionType.EVDO_A;

					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						return MobileConnectionType.EVDO_B;

					case TelephonyManager.NETWORK_TYPE_GPRS:
						return MobileConnectionType.GPRS;

					case TelephonyManager.NETWORK_TYPE_HSDPA:
						return MobileConnectionType.HSDPA;

					case TelephonyManager.NETWORK_TYPE_HSPA:
						return MobileConnectionType.HSPA;

					case TelephonyManager.NETWORK_TYPE_HSUPA:
						return MobileConnectionType.HSUPA;

					case TelephonyManager.NETWORK_TYPE_UMTS:
						return MobileConnectionType.UMTS;

					case TelephonyManager.NETWORK_TYPE_EHRPD:
						return MobileConnectionType.EHRPD;

					case TelephonyManager.NETWORK_TYPE_HSPAP:
						return MobileConnectionType.HSPAP;

					case TelephonyManager.NETWORK_TYPE_IDEN:
						return MobileConnectionType.IDEN;

					case TelephonyManager.NETWORK_TYPE_LTE:
						return MobileConnectionType.LTE;

					case TelephonyManager.NETWORK_TYPE_1xRTT:
						return MobileConnectionType.RTT;

					// Any subtype not listed, including NETWORK_TYPE_UNKNOWN, ends here.
					default:
						return MobileConnectionType.UNKNOWN;
				}
			}
			// any other connected network type is reported as wifi
			return MobileConnectionType.WIFI;
		}
		// No network, or one that is not connected, also yields UNKNOWN. Callers cannot tell this
		// apart from an unknown mobile subtype without calling checkConnection.
		return MobileConnectionType.UNKNOWN;
	}


	/** Check whether the current network connection type is fast enough for downloading / uploading images
	 * @return true if network is fast
	 */
	public static boolean isConnectionFast() {

		// Unlike getConnectionType, a connected network that is neither Wi-Fi-like nor mobile
		// gives false here rather than counting as WIFI.
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo();

		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			int networkType = activeNetworkInfo.getType();

			if (networkType == ConnectivityManager.TYPE_WIFI
					|| networkType == ConnectivityManager.TYPE_BLUETOOTH
					|| networkType == ConnectivityManager.TYPE_ETHERNET) {
				return true;
			}

			if (networkType == ConnectivityManager.TYPE_MOBILE) {
				int subType = activeNetworkInfo.getSubtype();

				switch (subType) {

					// Mobile subtypes counted as fast: the EV-DO revisions, eHRPD, the HSPA
					// family, UMTS and LTE.
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_LTE:
					case TelephonyManager.NETWORK_TYPE_UMTS:
                        return true;

					// The slower CDMA, EDGE, GPRS and iDEN subtypes fall through to false, as do
					// unknown types and 1xRTT through default.
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:

					// Unknown
					case TelephonyManager.NETWORK_TYPE_UNKNOWN:

					default:
						return false;
				}
			}
		}
		return false;
	}

}
