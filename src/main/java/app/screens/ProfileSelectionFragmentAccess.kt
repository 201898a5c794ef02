package app.screens

import android.widget.TextView
import app.viewmodel.ProfilesViewModel
import eu.obvano.tv.databinding.FragmentProfileSelectionBinding
import eu.obvano.tv.fragments.ProfileSelectionFragment

/*
 * What the profile choice's binding pieces (ProfileSelectionBind*, ProfileSelectionErrorCollector)
 * read from ProfileSelectionFragment, whose own members are private to it, under their names.
 */

/** The screen's view model: the fragment's own. */
internal val ProfileSelectionFragment.viewModel: ProfilesViewModel
    get() = ProfileSelectionFragment.getViewModel(this)

/** The binding of the screen's view; valid between onViewCreated and onDestroyView. */
internal val ProfileSelectionFragment.viewBinding: FragmentProfileSelectionBinding
    get() = ProfileSelectionFragment.getBinding(this)

/** The same as [viewBinding]. */
internal val ProfileSelectionFragment.binding: FragmentProfileSelectionBinding
    get() = viewBinding

/** The error text. */
internal val FragmentProfileSelectionBinding.errorTextView: TextView
    get() = textViewError
