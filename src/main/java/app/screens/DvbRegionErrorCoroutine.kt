/*
 * Shows each error that the view model emits as a short toast on the region selection screen,
 * suspending while errors are collected.
 */
package app.screens

import android.widget.Toast
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.collect
import app.util.LanguageCodes

/**
 * When no message text is produced for an error, the toast falls back to the generic
 * something-went-wrong string.
 */
private suspend fun DvbRegionSelectionFragment.bindErrors() = viewModel.errors
    .collect { error ->
        Toast.makeText(requireContext(), LanguageCodes.toErrorMessage(error, requireContext(), false)
            ?: resources.getString(R.string.message_something_went_wrong),
            Toast.LENGTH_SHORT).show()
    }
