package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * The device record the middleware keeps for this box. No caller reads any of its members yet, so
 * none are declared; DeviceJsonAdapter skips the object's contents.
 */
@JsonClass(generateAdapter = true)
class Device
