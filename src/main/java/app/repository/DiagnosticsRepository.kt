package app.repository

import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URI

/**
 * The connection diagnostics read the CDN edges of the vendor ([EdgeRepository.findAll]) and the
 * device's network interfaces.
 */
typealias DiagnosticsRepository = EdgeRepository

/** The kind of a network interface, told by its name. */
enum class InterfaceType {
    Ethernet,
    Wifi,
    Loopback,
    Other,
}

/** One network interface: [rxBytes] received so far (0 when the system does not tell). */
data class NetworkInfo(
    val name: String,
    val displayName: String,
    val isUp: Boolean,
    val rxBytes: Long,
    val interfaceType: InterfaceType,
)

/**
 * The device's addresses: the MAC and IPv4 address of the first interface that is up and not a
 * loopback, and the address that the first CDN edge's host resolves to.
 */
data class NetworkDiagnostics(
    val interfaces: List<NetworkInfo>,
    val macAddress: String?,
    val ipAddress: String?,
    val resolvedServerAddress: String?,
)

/**
 * Reads the network interfaces and resolves the host of the first CDN edge. Blocks on the lookups,
 * so it runs on an I/O dispatcher.
 */
suspend fun EdgeRepository.runInetAddressDiagnostics(): NetworkDiagnostics {
    val all = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
    val interfaces = all.map { networkInterface ->
        val name = networkInterface.name
        NetworkInfo(
            name = name,
            displayName = networkInterface.displayName ?: name,
            isUp = networkInterface.isUp,
            rxBytes = File("/sys/class/net/$name/statistics/rx_bytes")
                .takeIf { it.canRead() }
                ?.readText()?.trim()?.toLongOrNull() ?: 0L,
            interfaceType = when {
                networkInterface.isLoopback -> InterfaceType.Loopback
                name.startsWith("eth") -> InterfaceType.Ethernet
                name.startsWith("wlan") -> InterfaceType.Wifi
                else -> InterfaceType.Other
            },
        )
    }
    val active = all.firstOrNull { it.isUp && !it.isLoopback && it.inetAddresses.toList().any { a -> a is Inet4Address } }
    val macAddress = active?.hardwareAddress?.joinToString(":") { "%02X".format(it) }
    val ipAddress = active?.inetAddresses?.toList()?.firstOrNull { it is Inet4Address }?.hostAddress
    val resolvedServerAddress = EdgeFindAllCont(this)().firstOrNull()
        ?.let { edge -> URI(edge.url).host }
        ?.let { host -> InetAddress.getByName(host).hostAddress }
    return NetworkDiagnostics(interfaces, macAddress, ipAddress, resolvedServerAddress)
}
