/*
 * Loads the device record and stores a region for one DVB delivery system. It does this by putting
 * the region id into the one argument slot of DeviceUpdateCont that matches the network, passing
 * null for the other three, and invoking the continuation at once.
 */
package app.repository

import android.media.tv.TvContract
import eu.obvano.data.model.Device

// The device steps of the DVB region selection (RegionSelectionViewModel).

/** This device's record at the middleware (device/find, registering no Google token). */
suspend fun DeviceRepository.loadDevice(): Device = findCurrent(null)

/**
 * Stores [regionId] as this device's region of [dvbNetwork] (one of the TvContract DVB channel
 * types) through device/update; a null region sends no region, so the stored one stays.
 */
suspend fun DeviceRepository.selectRegion(dvbNetwork: String, regionId: Long?) = when (dvbNetwork) {
    // The slots run cable, satellite, terrestrial, T2. For example, TYPE_DVB_S with region 7
    // builds DeviceUpdateCont(null, 7, null, null, this).
    TvContract.Channels.TYPE_DVB_C -> DeviceUpdateCont(regionId, null, null, null, this)()
    TvContract.Channels.TYPE_DVB_S -> DeviceUpdateCont(null, regionId, null, null, this)()
    TvContract.Channels.TYPE_DVB_T -> DeviceUpdateCont(null, null, regionId, null, this)()
    TvContract.Channels.TYPE_DVB_T2 -> DeviceUpdateCont(null, null, null, regionId, this)()
    else -> throw IllegalArgumentException("Not a DVB network: $dvbNetwork")
}
