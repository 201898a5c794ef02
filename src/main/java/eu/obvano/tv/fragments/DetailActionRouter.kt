package eu.obvano.tv.fragments

import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.account.AnalyticsEvent
import app.viewmodel.LoginState
import app.detail.OnPositionListener
import app.model.ItemType
import app.screens.trackEvent
import app.viewmodel.DetailAddToMyListAction
import app.viewmodel.addToRecordings
import app.viewmodel.removeFromMyList
import app.viewmodel.removeFromRecordings
import br.yplay.yplaytv.R

/**
 * The detail header's buttons, as ui.callbacks.CallbackRouter's OnPositionListener branch handles
 * them for [fragment]: play, play from the beginning, my list, record, open category and buy. A list
 * or recording action needs the item's id and type and its loaded content; without them the click
 * does nothing.
 */
class DetailActionRouter(private val fragment: DetailFragment) : OnPositionListener {

    override fun onPositionChanged(position: Int) {
        val viewModel = fragment.viewModel
        // This is null until the detail content has loaded, and several branches below return
        // early on null.
        val state = viewModel.contentState.value.dataOrNull
        // Each position is the R.id of the clicked button; ids with no branch are ignored.
        when (position) {
            R.id.action_play -> fragment.openSelectedItem(false)
            R.id.action_play_from_beginning -> fragment.openSelectedItem(true)
            R.id.action_add_to_my_list -> {
                // The item type is checked before the content, and either missing value ends the
                // click before anything is launched.
                val itemType = viewModel.itemType ?: return
                state ?: return
                val itemId = viewModel.itemId
                // The action object is invoked as a function inside the view model's coroutine;
                // its null argument is passed as it stands.
                viewModel.launch { DetailAddToMyListAction(viewModel, state, itemId, null, itemType)() }
            }
            R.id.action_remove_from_my_list -> {
                val itemType = viewModel.itemType ?: return
                state ?: return
                val itemId = viewModel.itemId
                viewModel.launch { viewModel.removeFromMyList(state, itemId, itemType) }
            }
            R.id.action_open_category -> {
                // The route needs a category id, which only loaded content can supply.
                val categoryId = state?.categoryId ?: return
                fragment.trackEvent(ItemType.Category, categoryId, AnalyticsEvent.CategoryDetailEvent.INSTANCE)
                // The category opens as another detail screen of type Category and keeps the
                // current fragment's transparency flag.
                fragment.findNavController().navigate(
                    "detail?item_id=$categoryId&item_type=${ItemType.Category}&is_transparent=${fragment.isTransparent}"
                )
            }
            R.id.action_buy -> {
                // The portal's purchase page (and the page that ends it) opens; it is passed
                // nothing about the item.
                val portal = (fragment.appViewModel.state.value as? LoginState.LoggedIn)?.portal ?: return
                val url = portal.purchaseUrl ?: return
                var route = "web_view/" + Uri.encode(url)
                // The close URL is optional; when present it is encoded the same way and added as
                // the close_url query parameter.
                portal.purchaseCloseUrl?.let { route += "?close_url=" + Uri.encode(it) }
                fragment.findNavController().navigate(route)
            }
            R.id.action_record -> {
                // Only a TV event can be recorded.
                if (viewModel.itemType != ItemType.TV) return
                state ?: return
                // Unlike the other list and recording actions, this call is made directly, not
                // inside viewModel.launch.
                viewModel.addToRecordings(state, viewModel.itemId)
            }
            R.id.action_remove_from_recordings -> {
                val itemType = viewModel.itemType
                // Removal is allowed for both recordings and TV events; every other type returns
                // here.
                if (itemType != ItemType.Recording && itemType != ItemType.TV) return
                state ?: return
                val itemId = viewModel.itemId
                viewModel.launch { viewModel.removeFromRecordings(state, itemId) }
            }
        }
    }
}
