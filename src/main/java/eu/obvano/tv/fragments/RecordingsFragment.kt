/*
 * Shows the recordings screen. It inflates fragment_recordings, takes the RowsFragment child
 * declared in that layout, binds it in coroutines started with the lifecycle and sends each
 * clicked item to RecordingsViewModel. The nested RowsFragment adds a presenter for ItemRow rows
 * to the base selector.
 */
package eu.obvano.tv.fragments

import app.account.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ClassPresenterSelector
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentRecordingsBinding
import app.home.model.ItemRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.RecordingsReportPresenter
import app.tv.presenters.ScalingRowPresenter
import app.screens.BaseAnalyticsFragment
import app.screens.PlayerRowsFragment
import app.viewmodel.RecordingsViewModel

class RecordingsFragment : BaseAnalyticsFragment() {

    /**
     * Bound to the view returned by onCreateView, so it is only usable while that view exists.
     */
    private val viewBinding: FragmentRecordingsBinding by viewBinding(FragmentRecordingsBinding::bind)
    private val viewModel: RecordingsViewModel by viewModel()

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rowsFragment: RowsFragment

    override fun getScreen(): Screen {
        return Screen.RecordingsScreen.INSTANCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the layout holds no fragment with this id, or holds one of another
        // class.
        rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }
        lifecycleScope.launchWhenStarted { rowsFragmentBindUi(rowsFragment) }

        // Each clicked item is forwarded to the view model.
        initRows(rowsFragment) { viewModel.onItemClicked(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recordings, container, false)
    }

    class RowsFragment : PlayerRowsFragment() {
        override fun createRowsAdapter(): ClassPresenterSelector {
            val rowsAdapter = super.createRowsAdapter()
            // ItemRow rows render with RecordingsReportPresenter wrapped in ScalingRowPresenter,
            // while other row classes keep the mappings from the base selector.
            rowsAdapter.addClassPresenter(ItemRow::class.java, ScalingRowPresenter(RecordingsReportPresenter()))
            return rowsAdapter
        }
    }
}
