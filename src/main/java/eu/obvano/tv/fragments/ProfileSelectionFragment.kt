/*
 * Lets the user pick a profile from one horizontal row of profile cards, with a progress bar and
 * error text, all driven by ProfilesViewModel flows. onViewCreated finds the nested RowsFragment,
 * then starts collectors that submit profiles to the row's adapter, show and fill the progress and
 * error views, and move the selection. Clicks on cards are passed to onProfileClicked. When the
 * is_dismissable argument is false, back finishes the activity.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.lifecycleScope
import app.account.Screen
import app.detail.AsyncListAdapter
import app.detail.ProfileDiffCallback
import app.screens.BaseAnalyticsFragment
import app.tv.presenters.ProfileCardPresenter
import app.viewmodel.ProfilesViewModel
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentProfileSelectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSelectionFragment : BaseAnalyticsFragment() {
  private val viewBinding by viewBinding(FragmentProfileSelectionBinding::bind)

  private val viewModel: ProfilesViewModel by viewModel()

  override fun getScreen(): Screen = Screen.ProfileSelectionScreen.INSTANCE

  /**
   * Assigned in onViewCreated, so any use before then throws.
   */
  lateinit var rowsFragment: RowsFragment

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

    // These collectors run on the fragment's own lifecycleScope rather than the view's, so they
    // pause and cancel with the fragment, not its view.
    lifecycleScope.launchWhenStarted {
      viewModel.profiles.collect {
        rowsFragment.presenterAdapter.submitList(it)
      }
    }

    lifecycleScope.launchWhenStarted {
      viewModel.isLoading.collect {
        viewBinding.progressBar.isVisible = it
      }
    }

    lifecycleScope.launchWhenStarted {
      viewModel.isErrorVisible.collect {
        viewBinding.textViewError.isVisible = it
      }
    }

    lifecycleScope.launchWhenStarted {
      viewModel.errorMessage.collect {
        viewBinding.textViewError.text = it
      }
    }

    lifecycleScope.launchWhenStarted {
      viewModel.selectedPosition.collect {
        rowsFragment.setSelectedPosition(it)
      }
    }

    rowsFragment.setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
      onProfileClicked(item)
    })

    // Without a dismissable flag the user must pick a profile, so back leaves the app.
    if (!requireArguments().getBoolean("is_dismissable")) {
      // getBoolean returns false when the key is absent, so a missing flag also makes back finish
      // the activity, and requireArguments throws if the fragment has no arguments. The callback
      // is bound to the view lifecycle, so it is removed when the view is destroyed.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        requireActivity().finish()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_profile_selection, container, false)
  }

  class RowsFragment : RowsSupportFragment() {
    /**
     * Lazy, so the ListRow built in rowsAdapter and the parent's submitList calls share one
     * adapter.
     */
    val presenterAdapter by lazy { AsyncListAdapter(ProfileCardPresenter(), ProfileDiffCallback) }
    val rowsAdapter by lazy {
      // The rows adapter holds exactly one ListRow wrapping the profile adapter, so that row sits
      // at index 0, matching ROW_INDEX.
      ArrayObjectAdapter(ProfileRowsPresenter(this)).apply {
        setItems(listOf(ListRow(presenterAdapter)), null)
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setAdapter(rowsAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // The cloned inflater applies RowsFragmentStyle to this fragment's views only.
      return super.onCreateView(inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.RowsFragmentStyle)), container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      verticalGridView.apply {
        setWindowAlignment(0)
        windowAlignmentOffsetPercent = 55f
      }
    }

    companion object {
      val ROW_INDEX = 0
    }
  }

  companion object {
    /** The screen's view model, for the binding pieces in app.screens. */
    @JvmStatic
    fun getViewModel(fragment: ProfileSelectionFragment): ProfilesViewModel = fragment.viewModel

    /** The view binding of the screen's view; valid between onViewCreated and onDestroyView. */
    @JvmStatic
    fun getBinding(fragment: ProfileSelectionFragment): FragmentProfileSelectionBinding = fragment.viewBinding
  }
}
