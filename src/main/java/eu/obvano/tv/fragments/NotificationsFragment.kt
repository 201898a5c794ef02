/*
 * Shows the user's notifications as a one-column list, plus empty and error messages, all driven
 * by NotificationsViewModel flows. onViewCreated finds the nested GridFragment, then starts one
 * collector per flow. The collectors push lists into the grid's adapter, toggle the two text
 * views, move the selection or broadcast a dismiss request. Clicks on grid items are routed back
 * to the parent.
 */
package eu.obvano.tv.fragments

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.ShadowOverlayHelper
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import app.account.Screen
import app.model.Notification
import app.detail.AsyncListAdapter
import app.detail.KeyedDiffCallback
import app.home.model.ListEntry
import app.screens.BaseAnalyticsFragment
import app.screens.BaseRowsFragment
import app.tv.presenters.DateDividerPresenter
import app.tv.presenters.EmptyPresenter
import app.tv.presenters.ProgramInfoPresenter
import app.viewmodel.NotificationsViewModel
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentNotificationsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseAnalyticsFragment() {
  private val viewBinding by viewBinding(FragmentNotificationsBinding::bind)

  private val viewModel: NotificationsViewModel by viewModel()

  override fun getScreen(): Screen = Screen.NotificationsScreen.INSTANCE

  /**
   * Set only in onViewCreated, so any use before then throws; it is reassigned each time the view
   * is recreated.
   */
  lateinit var gridFragment: GridFragment

  // Asks the TV recommendations service to remove the matching system notification.
  fun dismissNotification(notification: Notification) {
    // setPackage limits the broadcast to one package, and the sbn_key extra carries the
    // notification's key. When the fragment is detached, context is null and nothing is sent.
    val intent = Intent("com.android.tv.action.DISMISS_NOTIFICATION")
    intent.setPackage("com.google.android.tvrecommendations")
    intent.putExtra("sbn_key", notification.key)
    context?.sendBroadcast(intent)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    gridFragment = childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment
    // Collectors use the view's lifecycle, so they pause below STARTED and are cancelled when the
    // view is destroyed, which keeps them off a stale binding or grid.
    val lifecycleScope = viewLifecycleOwner.lifecycleScope

    lifecycleScope.launchWhenStarted {
      viewModel.notifications.collect {
        gridFragment.listAdapter.submitList(it)
      }
    }
    lifecycleScope.launchWhenStarted {
      viewModel.isEmpty.collect {
        viewBinding.textViewNoNotifications.isVisible = it
      }
    }
    lifecycleScope.launchWhenStarted {
      viewModel.isErrorVisible.collect {
        viewBinding.textViewError.isVisible = it
      }
    }
    lifecycleScope.launchWhenStarted {
      viewModel.notificationToDismiss.collect {
        dismissNotification(it)
      }
    }
    lifecycleScope.launchWhenStarted {
      viewModel.selectedPosition.collect {
        gridFragment.setSelectedPosition(it)
      }
    }
    gridFragment.setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
      onItemClicked(item)
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_notifications, container, false)
  }

  class GridFragment : BaseRowsFragment() {

    /**
     * Lazy, so setAdapter in onCreate and the parent's submitList calls get the same instance. The
     * selector picks a presenter by the entry's class; for example, a DateDivider entry is drawn
     * by DateDividerPresenter.
     */
    val listAdapter by lazy {
      AsyncListAdapter(ClassPresenterSelector().apply {
        addClassPresenter(ListEntry.DateDivider::class.java, DateDividerPresenter())
        addClassPresenter(ListEntry.EmptyEntry::class.java, EmptyPresenter())
        addClassPresenter(ListEntry.NotificationEntry::class.java, ProgramInfoPresenter())
      }, KeyedDiffCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // The first argument is the focus zoom factor and false turns off the focus dimmer. The
      // override rounds the shadow overlay corners with the card corner radius dimension.
      val presenter = object : VerticalGridPresenter(3, false) {
        override fun createShadowOverlayOptions(): ShadowOverlayHelper.Options {
          return ShadowOverlayHelper.Options()
            .roundedCornerRadius(this@GridFragment.resources.getDimensionPixelSize(R.dimen.card_corner_radius))
        }
      }
      // A single column turns the grid into a vertical list.
      presenter.numberOfColumns = 1

      setGridPresenter(presenter)
      setAdapter(listAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // Inflating through a cloned inflater applies NotificationsFragmentStyle to this grid's
      // views only.
      return super.onCreateView(inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.NotificationsFragmentStyle)), container, savedInstanceState)
    }
  }

  companion object {
    /** The screen's view model, for the binding pieces in app.screens. */
    @JvmStatic
    fun getViewModel(fragment: NotificationsFragment): NotificationsViewModel = fragment.viewModel

    /** The view binding of the screen's view; valid between onViewCreated and onDestroyView. */
    @JvmStatic
    fun getBinding(fragment: NotificationsFragment): FragmentNotificationsBinding = fragment.viewBinding
  }
}
