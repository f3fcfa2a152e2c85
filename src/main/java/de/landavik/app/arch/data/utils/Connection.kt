/*
 * Reports whether the device has a usable network and classifies the active connection into a
 * MobileConnectionType. Both functions read the ConnectivityManager and branch on the SDK level.
 * From Android Q on they inspect the NetworkCapabilities of the active network, while older
 * releases read the NetworkInfo type and subtype. On Q and later the cellular class is estimated
 * from downstream bandwidth, since the radio subtype is only read on the older path.
 */
package de.landavik.app.arch.data.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import kotlin.jvm.JvmStatic

object Connection {
    /**
     * readableName is a short label per type; several entries share one label, for example GPRS,
     * UMTS and IDEN all carry "G".
     */
    enum class MobileConnectionType(val readableName: String) {
        WIFI("wifi"), RTT("RTT"), CDMA("CDMA"), EDGE("e"), EVDO_0("EVDO_0"), EVDO_A("EVDO_A"),
        EVDO_B("EVDO_B"), GPRS("G"), HSDPA("3g"), HSPA("H"), HSUPA("lte"), UMTS("G"), EHRPD("E"),
        HSPAP("lte"), IDEN("G"), LTE("lte"), UNKNOWN("UNKNOWN");
    }

    @JvmStatic fun getConnectionType(context: Context): MobileConnectionType {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No active network, or no capabilities for it, yields UNKNOWN.
            val network = connManager.activeNetwork ?: return MobileConnectionType.UNKNOWN
            val networkCapabilities = connManager.getNetworkCapabilities(network) ?: return MobileConnectionType.UNKNOWN
            // Ethernet and Bluetooth are grouped under WIFI together with Wi-Fi.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            ) {
                return MobileConnectionType.WIFI
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                val bandwidth = networkCapabilities.linkDownstreamBandwidthKbps
                // Buckets are in kbps: 350 gives EDGE, 1500 gives HSPA, 5000 gives HSDPA, and
                // anything above 7000 gives LTE; a value below 0 matches no range and also ends as
                // LTE.
                return if (bandwidth in 0..400)
                    MobileConnectionType.EDGE
                else if (bandwidth in 401..1000)
                    MobileConnectionType.EVDO_0
                else if (bandwidth in 1001..2000)
                    MobileConnectionType.HSPA
                else if (bandwidth in 2001..7000)
                    MobileConnectionType.HSDPA
                else
                    MobileConnectionType.LTE
            }
            // An active network with none of the checked transports gives UNKNOWN.
            return MobileConnectionType.UNKNOWN
        } else {
            val cnn = connManager.activeNetworkInfo ?: return MobileConnectionType.UNKNOWN
            // A known but disconnected network falls through to the UNKNOWN return at the end.
            if (cnn.isConnected) {
                val networkType = cnn.type
                val networkSubType = cnn.subtype
                when (networkType) {
                    ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_ETHERNET -> return MobileConnectionType.WIFI
                    // Mobile subtypes not listed here leave the inner when without returning, and
                    // so reach the UNKNOWN return below.
                    ConnectivityManager.TYPE_MOBILE -> when (networkSubType) {
                        TelephonyManager.NETWORK_TYPE_LTE -> return MobileConnectionType.LTE
                        TelephonyManager.NETWORK_TYPE_1xRTT -> return MobileConnectionType.RTT
                        TelephonyManager.NETWORK_TYPE_CDMA -> return MobileConnectionType.CDMA
                        TelephonyManager.NETWORK_TYPE_EDGE -> return MobileConnectionType.EDGE
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> return MobileConnectionType.EVDO_0
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> return MobileConnectionType.EVDO_A
                        TelephonyManager.NETWORK_TYPE_GPRS -> return MobileConnectionType.GPRS
                        TelephonyManager.NETWORK_TYPE_HSDPA -> return MobileConnectionType.HSDPA
                        TelephonyManager.NETWORK_TYPE_HSPA -> return MobileConnectionType.HSPA
                        TelephonyManager.NETWORK_TYPE_HSUPA -> return MobileConnectionType.HSUPA
                        TelephonyManager.NETWORK_TYPE_UMTS -> return MobileConnectionType.UMTS
                        TelephonyManager.NETWORK_TYPE_EHRPD -> return MobileConnectionType.EHRPD
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> return MobileConnectionType.EVDO_B
                        TelephonyManager.NETWORK_TYPE_HSPAP -> return MobileConnectionType.HSPAP
                        TelephonyManager.NETWORK_TYPE_IDEN -> return MobileConnectionType.IDEN
                        TelephonyManager.NETWORK_TYPE_UNKNOWN -> return MobileConnectionType.UNKNOWN
                    }
                }
            }
            return MobileConnectionType.UNKNOWN
        }
    }

    /**
     * Unlike getConnectionType, this counts only Wi-Fi, cellular and ethernet as connected on both
     * paths, so Bluetooth alone gives false.
     */
    @JvmStatic fun checkConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork ?: return false
            val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
            // Only the transport is checked, not whether the network has validated internet
            // access.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val activeNetwork = cm.activeNetworkInfo ?: return false
            // On older releases the decision rests on the network type alone; isConnected is not
            // read here.
            return activeNetwork.type == ConnectivityManager.TYPE_MOBILE ||
                    activeNetwork.type == ConnectivityManager.TYPE_WIFI ||
                    activeNetwork.type == ConnectivityManager.TYPE_ETHERNET
        }
    }
}
