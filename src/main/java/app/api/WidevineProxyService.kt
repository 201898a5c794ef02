package app.api

import app.service.ProxyService

/**
 * The Widevine license proxy as WidevineProxyServiceDefinition creates it from the "WidevineProxy"
 * Retrofit (base URL Provider.widevineProxyUrl); it is the [ProxyService] that DrmSessionFactory
 * uses and adds nothing to it.
 *
 * Paths: those of [ProxyService] (`proxy/license`).
 */
interface WidevineProxyService : ProxyService
