/*
 * Keeps the VOD rows screen in step with the rows loader state while the view is at least STARTED.
 * Each emitted state rebuilds every leanback row from its card models and submits the list to the
 * rows adapter, then sets the progress, empty and error views from whether rows exist and which
 * async state is current. Errors replace the content only when there are no rows; with rows
 * present they appear as a toast.
 */
package app.screens

import android.view.View
import android.widget.Toast
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.yplay.yplaytv.R
import app.vod2.VodsRowsState
import app.vod2.rows
import app.home.model.HomeListRow
import app.account.AsyncState
import app.util.errorOrNull
import app.util.toUserMessage
import eu.obvano.tv.fragments.VodsFragment
import kotlinx.coroutines.flow.FlowCollector

class VodsBindUiJob (
    private val fragment: VodsFragment
){
    suspend fun run(){
        val viewLifecycleOwner = this@VodsBindUiJob.fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
            VodsRowsCollectJob(fragment).run()
        }
    }

    class VodsRowsCollectJob(
        private val fragment: VodsFragment
    ){
        suspend fun run(){
             fragment.viewModel.rowsLoader.stateFlow.collect(
                  VodsRowsCollector(fragment)
              )
        }

        class VodsRowsCollector(
            private val fragment: VodsFragment
        ) : FlowCollector<VodsRowsState>{
            override suspend fun emit(value: VodsRowsState) {
                // Both rowsAdapter and cardPresenter must be set before the first state arrives,
                // as the !! operators throw otherwise.
                fragment.rowsFragment.rowsAdapter!!.apply {
                        // Each row gets a new ArrayObjectAdapter, so rows are rebuilt from scratch
                        // on every state rather than updated in place.
                        submitList(
                            value.rows.map { row ->
                                val arrayObjectAdapter = ArrayObjectAdapter(
                                    fragment
                                        .rowsFragment
                                        .cardPresenter!!
                                )
                                arrayObjectAdapter.setItems(row.cardModels, null)
                                val
                                headerItem =
                                    HeaderItem(
                                        row.rowId,
                                        row.title
                                    )
                                HomeListRow(
                                    row.rowType,
                                    headerItem,
                                    arrayObjectAdapter
                                )
                            },
                            null
                        )
                    }
                with(fragment.binding){
                    // With no rows, each state shows its own view: Loading shows the progress bar,
                    // ResourceLoading shows the no-data text and Error fills the error text.
                    progressBar.visibility = if (value.rows.isEmpty() && value.state is AsyncState.Loading) View.VISIBLE else View.GONE
                    textViewNoData.visibility =if (value.rows.isEmpty() && value.state is AsyncState.ResourceLoading) View.VISIBLE else View.GONE
                    textViewError.text = if(value.rows.isEmpty() && value.state is AsyncState.Error){
                        val exception = value.state.errorOrNull()
                        // Falls back to the generic message when the state holds no exception or
                        // toUserMessage returns null.
                        if (exception != null)
                            exception.toUserMessage(fragment.requireContext(), false)
                                ?: fragment.resources.getString(R.string.message_something_went_wrong)
                        else
                            fragment.resources.getString(R.string.message_something_went_wrong)
                    }else null
                    // A null text reads back as empty in a TextView, so the error view hides
                    // whenever the branch above yields null.
                    textViewError.visibility = if(textViewError.text.isNotEmpty()) View.VISIBLE else View.GONE

                    fragment.updateLoadingPreviousIndicator()
                    fragment.updateLoadingMoreIndicator()

                    // With rows on screen, an error keeps them visible and only raises a short
                    // toast with the same message fallback.
                    if(value.rows.isNotEmpty() && value.state is AsyncState.Error){
                        Toast.makeText(
                            fragment.requireContext(),
                            value.state.errorOrNull()?.toUserMessage(fragment.requireContext(), false)
                                ?: fragment.resources.getString(R.string.message_something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).apply {
                            show()
                        }
                    }
                }
            }

        }
    }
}
