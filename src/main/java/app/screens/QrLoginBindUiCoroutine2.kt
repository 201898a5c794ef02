/*
 * Shows or hides the QR container from the state's visibility flag, touching the view only when
 * that flag changes; GONE removes it from layout.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.screens.LoginQrFragment as QrLoginFragment

internal class QrLoginBindUiCoroutine2(
    private val fragment: QrLoginFragment
) {
    suspend fun invokeSuspend() {
        fragment.viewModel.state
            .map { it.isQrContainerVisible }
            .distinctUntilChanged()
            .collect { visible ->
                fragment.viewBinding.qrContent.visibility = if (visible) View.VISIBLE else View.GONE
            }
    }
}
