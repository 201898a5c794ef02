/*
 * A leanback guided-step screen for choosing a provider, with its ProviderSettingsViewModel
 * supplied by Koin. When its view is created it starts three binder coroutines, and it turns
 * clicks and finished text edits into ProviderAction messages sent on the view model's
 * actionChannel. Its own actions stylist gives two actions special row layouts and reports edited
 * provider names. Every send runs under lifecycleScope.launchWhenStarted, so it waits while the
 * fragment is not started.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.lifecycle.lifecycleScope
import app.account.Screen
import app.session.Session
import app.viewmodel.ProviderSettingsViewModel
import br.yplay.yplaytv.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.changeProviderItem
import app.viewmodel.defaultProviderItem

class ProviderFragment : BaseGuidedFragment() {
    private val viewModel: ProviderSettingsViewModel by viewModel()

    private val backgroundStyle = Screen.ProviderSelectionScreen.INSTANCE

    val screen: Screen
        get() = backgroundStyle

    override fun getTrackedScreen(): Screen = screen

    /** The view model, for the binders of this screen in the files beside this one. */
    internal val fragmentViewModel: ProviderSettingsViewModel
        get() = viewModel

    companion object {
        /**
         * Gives code outside the class the same lazily created instance that fragmentViewModel
         * returns.
         */
        internal fun getFragmentViewModel(fragment: ProviderFragment): ProviderSettingsViewModel =
            fragment.viewModel
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // A null action matches no branch, so the click is ignored.
        when (action?.id) {
            ProviderSettingsViewModel.removeProviderItem.id -> {
                // Removing a provider only sends ReloadProviders here; the fragment changes
                // nothing itself.
                lifecycleScope.launchWhenStarted {
                    ProviderLoadCoroutine(this@ProviderFragment).run()
                }
            }
            ProviderSettingsViewModel.closeItem.id -> {
                // When the check holds, SaveProviders goes to the view model; otherwise nothing is
                // sent and the provider is posted as a fragment result, whose key and "provider"
                // entry must match what the listener reads.
                if ("acmeGooglePlayStore".contains("Multivendor", ignoreCase = true)) {
                    lifecycleScope.launchWhenStarted {
                        ProviderSaveCoroutine(this@ProviderFragment).run()
                    }
                } else {
                    // Hand the current provider back to whoever opened this screen.
                    setFragmentResult(
                        "ProviderFragment.onProviderChanged",
                        bundleOf("provider" to Session.shared.provider)
                    )
                }
            }
        }
    }

    /**
     * The stylist gets this fragment so finished edits can reach its view model.
     */
    override fun onCreateActionsStylist(): GuidedActionsStylist =
        ProviderActionsStylist(requireContext(), this)

    /**
     * Each binder runs in its own coroutine, so one that stays suspended in collect does not hold
     * back the others.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenStarted {
            ProviderBindUi(this@ProviderFragment).run()
        }
        lifecycleScope.launchWhenStarted {
            ProviderBindJob(this@ProviderFragment).run()
        }
        lifecycleScope.launchWhenStarted {
            ProviderBindUiCoroutine(this@ProviderFragment).run()
        }
    }

    /**
     * Only the title is set; description, breadcrumb and icon stay null.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            getString(R.string.label_provider),
            null,
            null,
            null
        )

    override fun onProvideTheme(): Int = R.style.LoginGuidedStep

    class ProviderActionsStylist(
        context: Context,
        private val ownerFragment: ProviderFragment
    ) : BaseGuidedFragment.ThemedActionPresenter(context) {
        /**
         * These layout ids must agree with the view types that getItemViewType returns; any other
         * type keeps the base presenter's layout.
         */
        override fun onProvideItemLayoutId(viewType: Int): Int = when (viewType) {
            1 -> R.layout.guided_item_divider
            2 -> R.layout.guided_item_processing
            else -> super.onProvideItemLayoutId(viewType)
        }

        // View type 1 renders as a divider, view type 2 as a processing row.
        override fun getItemViewType(action: GuidedAction?): Int = when (action?.id) {
            ProviderSettingsViewModel.defaultProviderItem.id -> 1
            ProviderSettingsViewModel.extraProviderItem.id -> 2
            else -> super.getItemViewType(action)
        }

        override fun onEditingModeChange(
            vh: GuidedActionsStylist.ViewHolder,
            editing: Boolean,
            withTransition: Boolean
        ) {
            // The base stylist handles the editing change first; the entered text is read only
            // afterwards.
            super.onEditingModeChange(vh, editing, withTransition)

            // Once editing ends, push the entered provider name to the view model.
            if (!editing) {
                // Only the change-provider row sends its text; other rows leaving edit mode send
                // nothing.
                when (vh.action?.id) {
                    ProviderSettingsViewModel.changeProviderItem.id ->
                        vh.viewModelLaunch(this@ProviderActionsStylist)
                }
            }
        }

        /**
         * Launched on the owning fragment's lifecycleScope, so the send waits while the fragment
         * is stopped and is dropped once that scope is cancelled.
         */
        private fun GuidedActionsStylist.ViewHolder.viewModelLaunch(stylist: ProviderActionsStylist) {
            stylist.ownerFragment.lifecycleScope.launchWhenStarted {
                EditingModeChangeCoroutine(
                    stylist.ownerFragment,
                    this@viewModelLaunch
                ).run()
            }
        }

        class EditingModeChangeCoroutine(
            private val fragment: ProviderFragment,
            private val view: GuidedActionsStylist.ViewHolder
        ) {
            suspend fun run() {
                // A missing editable view and an empty field both send "" as the name.
                fragment.viewModel.actionChannel.send(
                    ProviderSettingsViewModel.ProviderAction.UpdateProviderName(
                        view.editableTitleView?.text?.toString() ?: ""
                    )
                )
            }
        }
    }

    private class ProviderLoadCoroutine(
        private val fragment: ProviderFragment
    ) {
        suspend fun run() {
            fragment.viewModel.actionChannel.send(ProviderSettingsViewModel.ProviderAction.ReloadProviders)
        }
    }

    /**
     * Used only from the close click, and only when the check there holds.
     */
    private class ProviderSaveCoroutine(
        private val fragment: ProviderFragment
    ) {
        suspend fun run() {
            fragment.viewModel.actionChannel.send(ProviderSettingsViewModel.ProviderAction.SaveProviders)
        }
    }
}
