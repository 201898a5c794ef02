/*
 * Builds the login screen's form actions. It first emits a spacer placeholder, waits one second,
 * then fetches the portal and the current vendor. It assembles the item list from view-model flags
 * and vendor settings, and takes the login image from the vendor or, as a fallback, from the
 * provider. Any failure is logged and sent to the mutation channel. The placeholder is then
 * replaced by an error list that starts with a retry item and ends with the same trailing settings
 * items.
 */
package app.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.home.model.FormItem
import timber.log.Timber

internal suspend fun FlowCollector<LoginViewModel.Mutation>.loginMutation(
    loginViewModel: LoginViewModel
) {
    emit(LoginViewModel.Mutation.SetActions(listOf(LoginViewModel.spacerItems)))

    try {
        delay(1_000)

        val dynamicItems = mutableListOf<FormItem>()

        // The divider goes first, so when it is present it sits above the login fields.
        if (loginViewModel.allowSkip) {
            dynamicItems.add(LoginViewModel.dividerItem.value)
        }

        dynamicItems.addAll(
            listOf(
                LoginViewModel.loginItem,
                LoginViewModel.passwordItem,
                LoginViewModel.logInItem.value
            )
        )

        if ("exampleGooglePlayStore".equals("AtvLauncher", ignoreCase = true)) {
            dynamicItems.add(LoginViewModel.skipItem)
        }

        val portal = loginViewModel.smsRepository.findWithPortalIdFromRemote()
        val vendor = loginViewModel.vendorRepository.findWithCurrentId()

        // MAC address login needs both the vendor flag and an initial login. For example, an
        // enabled vendor with a null initialLogin gives false, so no MAC item is added, and the
        // whole block is skipped unless QR login is on.
        val hasMacAddressLogin = vendor.isMacAddressLoginEnabled && loginViewModel.initialLogin != null
        if (hasMacAddressLogin || vendor.isQrCodeLoginEnabled) {
            dynamicItems.add(LoginViewModel.separatorItem)

            if (hasMacAddressLogin) {
                dynamicItems.add(LoginViewModel.macAddressItem.value)
            }

            if (vendor.isQrCodeLoginEnabled) {
                dynamicItems.add(LoginViewModel.qrCodeItem.value)
            }

            // The social items are added only inside this block, so they never appear when neither
            // MAC nor QR login applies.
            if (portal.socialSites.contains("facebook") && loginViewModel.allowMacAddressLogin) {
                dynamicItems.add(LoginViewModel.facebookItem)
            }

            if (portal.socialSites.contains("google") && loginViewModel.allowQrCodeLogin) {
                dynamicItems.add(LoginViewModel.googleItem)
            }
        }

        // This separator is added in every case, so when the block above ran the list holds two
        // separators.
        dynamicItems.add(LoginViewModel.separatorItem)

        if (loginViewModel.allowGoogleLogin) {
            dynamicItems.add(LoginViewModel.providerItem)
        }

        dynamicItems.add(LoginViewModel.appPreferencesItem)
        if ("exampleGooglePlayStore".equals("Launcher", ignoreCase = true)) {
            dynamicItems.add(LoginViewModel.systemSettingsItem)
        }

        // A vendor image path takes priority and is always marked local; the provider's image is
        // checked only when the vendor has none.
        val loginImage = vendor.loginImagePath?.let { LoginImage(isLocal = true, filePath = it) }
            ?: run {
                if ("exampleGooglePlayStore".equals("multivendor", ignoreCase = true)) {
                    val provider = loginViewModel.provider
                    provider.loginImagePath?.let { LoginImage(provider.isLoginImageLocal, it) }
                } else null
            }

        emit(LoginViewModel.Mutation.SetActions(dynamicItems, loginImage))
    } catch (t: Throwable) {
        // Both remote fetch failures and any exception while building the list end up here.
        Timber.e(t, "Failed to fetch data")
        loginViewModel.mutationChannel.send(t)

        val errorActions = mutableListOf<FormItem>(LoginViewModel.tryAgainItem.value)
        if ("exampleGooglePlayStore".equals("AtvLauncher", ignoreCase = true)) {
            errorActions.add(LoginViewModel.separatorItem)
            errorActions.add(LoginViewModel.skipItem)
        }

        errorActions.add(LoginViewModel.separatorItem)
        if (loginViewModel.allowGoogleLogin) {
            errorActions.add(LoginViewModel.providerItem)
        }

        errorActions.add(LoginViewModel.appPreferencesItem)
        if ("exampleGooglePlayStore".equals("Launcher", ignoreCase = true)) {
            errorActions.add(LoginViewModel.systemSettingsItem)
        }

        emit(LoginViewModel.Mutation.SetActions(errorActions))
    }
}
