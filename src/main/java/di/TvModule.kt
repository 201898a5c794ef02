/*
 * Declares Koin singles: two Retrofit interfaces built from the Retrofit named "Mw", and a
 * ProxyService that builds its own from the one named "WidevineProxy" only when first called.
 * Three more bindings expose singles that are already registered under another type.
 */
package di

import app.account.AccountService
import app.account.AccountStore
import app.account.ActionEmitter
import app.api.ChannelCategoryService
import app.repository.NotificationCleaner
import app.repository.NotificationRepository
import app.service.DeviceService
import app.service.ProxyService
import eu.obvano.data.model.WidevineProxyBody
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The TV app's own bindings, installed last by MainApp: the services that repositories and the
 * player inject but that the shared modules do not register, and the notification store under
 * its abstract type.
 */
val tvModule = module {
  // The named Retrofit is resolved when this single is first requested, so it must be registered
  // by then.
  single<ChannelCategoryService> { get<Retrofit>(named("Mw")).create(ChannelCategoryService::class.java) }
  single<DeviceService> { get<Retrofit>(named("Mw")).create(DeviceService::class.java) }
  // The license proxy's Retrofit is made at the first license request: the default provider has no Widevine
  // proxy address, and a player that plays no protected stream never asks for it.
  single<ProxyService> {
    val proxy by lazy { get<Retrofit>(named("WidevineProxy")).create(ProxyService::class.java) }
    // Koin stores this wrapper; proxy is resolved at its first license call and then reused, so a
    // missing WidevineProxy Retrofit fails that call, not startup.
    object : ProxyService {
      override suspend fun license(body: WidevineProxyBody) = proxy.license(body)
    }
  }
  // The same NotificationCleaner single, so the workers, FCM and the menu badge share one store.
  single<NotificationRepository> { get<NotificationCleaner>() }
  // The login view model's MAC addresses (LoginViewModelDefinition2), read from NetworkMonitor.
  single { AccountStore(get()) }
  // PlayerFragment's lazy service (LazyServiceProvider): the push-message emitter single.
  single<AccountService> { get<ActionEmitter>() }
}
