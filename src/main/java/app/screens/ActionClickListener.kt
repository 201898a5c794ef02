/*
 * Performs one of four click actions picked by the integer type, casting the untyped target to the
 * class that action needs, so a mismatched target throws ClassCastException. Types 0 to 2 finish
 * in one call: popping the back stack, or forwarding the play-from-beginning action id to a
 * presenter listener that may be null. Any other type treats the target as a TV guide cell,
 * resolves its event through the guide adapter, records the focused cell, reports analytics and
 * opens the detail screen.
 */
package app.screens

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import br.yplay.yplaytv.R
import eu.obvano.tv.views.TvGuideRecyclerView
import app.tv.presenters.EventPresenter
import app.tv.presenters.DetailPresenter
import tvguide.adapter.TvGuideViewHolder
import tvguide.adapter.TvGuideAdapter
import app.account.AnalyticsEvent
import app.model.ItemType

class ActionClickListener(
    private val target: Any,
    private val type: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 ->{
                val target = target as PlaybackTimeoutFragment
                // Pops back to the entry with route empty and keeps that entry, since inclusive is
                // false.
                target.findNavController().popBackStack("empty", false)
            }
            1 ->{
                val target = target as EventPresenter
                target.stateProvider?.onPositionChanged(R.id.action_play_from_beginning)
            }
            2 ->{
                val target = target as DetailPresenter
                target.contentInfo?.onPositionChanged(R.id.action_play_from_beginning)
            }
            else -> {
                val target = target as TvGuideViewHolder
                target.listener?.let { listener ->
                    val adapterPosition = target.bindingAdapterPosition

                    val adapterTarget = listener.adapter as TvGuideAdapter
                    // The path is shifted by three rows and one item, so row 5, item 2 reads
                    // getEventAt(2, 1); a null event makes the click do nothing.
                    val indexPath = adapterTarget.getIndexPath(adapterPosition)
                    val model = adapterTarget.getEventAt(
                        indexPath.row - 3,
                        indexPath.item - 1)
                    if(model != null) {
                        adapterTarget.callback?.let { cb ->
                            val tvGuideFragment = cb.fragment as TvGuideFragment
                            // Saves the focused child's guide row and item on the fragment and
                            // clears scrollPending before navigating away.
                            tvGuideFragment.getBinding().tvGuideRecyclerView.focusedChild?.let { view ->
                                val layoutParams = view.layoutParams as TvGuideRecyclerView.LayoutParams
                                tvGuideFragment.selectedPosition = layoutParams.row
                                tvGuideFragment.selectedOffset = layoutParams.item
                                tvGuideFragment.scrollPending = false
                            }

                            tvGuideFragment.reportItemEvent(ItemType.TV, model.itemId, AnalyticsEvent.EventDetailEvent.INSTANCE)
                            // In the player the fragment's own controller opens a transparent
                            // detail screen; otherwise the activity's nav host opens an opaque
                            // one, skipped if the fragment has no activity.
                            if (tvGuideFragment.isInPlayer()) {
                                val nav = tvGuideFragment.findNavController()
                                nav.navigate(
                                    "detail?item_id=${model.itemId}&item_type=${ItemType.TV}" +
                                            "&is_transparent=true"
                                )
                            } else {
                                val activity = tvGuideFragment.activity
                                if (activity != null) {
                                    val nav = activity.findNavController(R.id.nav_host_fragment_container_view)
                                    nav.navigate(
                                        "detail?item_id=${model.itemId}&item_type=${ItemType.TV}" +
                                                "&is_transparent=false"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
