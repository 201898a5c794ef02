/*
 * One click listener class serves several screens: the index passed to the constructor picks a
 * branch, and that branch casts the stored fragment to the type it expects. Index 0, and any index
 * other than 1 or 2, react only to menu items by changing menu state and moving focus to the
 * content view. Index 1 moves the selected route in a menu grid, refreshes the old and new
 * entries, then forwards the click. Index 2 handles player control actions and content cards in
 * the player screen. A fragment of the wrong type for its index fails with ClassCastException only
 * when a click arrives.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import br.yplay.yplaytv.R;

import eu.obvano.tv.fragments.MainMenuFragment;
import eu.obvano.tv.fragments.PlaybackFragment;
import eu.obvano.tv.fragments.TvChannelsFragment;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.account.AnalyticsEvent;
import app.home.model.HomeCardModel;
import app.home.model.HomeListRow;
import app.home.model.HomeSection;
import app.model.ItemType;
import content.RowType;
import app.playback.SkipToLiveAction;
import app.player.PlayNextEventCoroutine;
import app.player.PlayPreviousEventJob;
import app.player.PlaybackTarget;
import app.player.PlayerController;
import app.viewmodel.MainMenuSection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.util.LanguageCodes;
import app.navigation.LinkBuilder;

public final class ItemClickDispatcher implements OnItemViewClickedListener {

	// Selects which fragment's click handling this instance performs.
	public final int index;
	/**
	 * Held as a plain Fragment and cast in each branch, so the pairing of fragment type and index
	 * is not checked at construction.
	 */
	public final Fragment fragment;

	@Override
	public final void onItemClicked( Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row ) {
		// Used only by branch 1 as the running position while searching for the previously
		// selected section.
		int i = 0;

		switch( this.index ) {
		case 0: {
			MainFragment fragment = (MainFragment) this.fragment;
			KProperty<Object>[] viewBindingProperties = MainFragment.viewBindingProperties;
			Intrinsics.checkNotNullParameter( fragment, "this$0");
			// Only MainMenuSection items react here, and any other item is ignored.
			if ( item instanceof MainMenuSection ) {
				fragment.setMenuExpanded( false, true );
				fragment.getBinding().contentView.requestFocus();
			}
			return;
		}
		case 1: {
			MainMenuFragment.GridFragment foo = (MainMenuFragment.GridFragment) this.fragment;
			Row row_ = (Row) row;
			int i2 = MainMenuFragment.GridFragment.unusedFlag;
			Intrinsics.checkNotNullParameter( foo, "this$0");
			if ( item instanceof MainMenuSection ) {
				// The previous route must be read before setRoute replaces it, otherwise the old
				// entry could not be found and redrawn.
				MainMenuSection section = (MainMenuSection) foo.getRouteHolder().getSelectedRoute();
				foo.getRouteHolder().setRoute( (MainMenuSection) item );
				if ( section != null ) {
					List list = foo.getPresenterSelector().unmodifiableList();
					Intrinsics.checkNotNullExpressionValue( list, "adapter.unmodifiableList<MainMenuSection>()");
					Iterator iterator = list.iterator();
					// Find the previously selected section and refresh it.
					while ( true ) {
						if ( iterator.hasNext() ) {
							if ( !Intrinsics.areEqual( ((MainMenuSection) iterator.next()).id, section.id ) ) {
								i++;
								continue;
							}
						} else {
							i = -1;
						}
						foo.getPresenterSelector().notifyArrayItemRangeChanged( i, 1 );
						break;
					}
				}
				// The new entry is located with indexOf on the item itself, so this lookup relies
				// on item equality rather than on the id comparison used above.
				int index2 = foo.getPresenterSelector().indexOf( item );
				foo.getPresenterSelector().notifyArrayItemRangeChanged( index2, 1 );
			}
			// The forward runs for every clicked item, not only menu sections, whenever a row
			// listener has been set.
			BaseOnItemViewClickedListener rowPresenter2 = foo.rowPresenter;
			if ( rowPresenter2 != null ) {
				rowPresenter2.onItemClicked( itemViewHolder, item, rowViewHolder, row_ );
			}
			return;
		}
		case 2: {
			PlayerFragment foo2 = (PlayerFragment) this.fragment;
			Row row2 = (Row) row;
			Intrinsics.checkNotNullParameter( foo2, "this$0");
			// Stays null and serves as the fallback for targets that carry no event start.
			Date date = null;
			if ( item instanceof Action ) {
				Action action = (Action) item;
				if ( action instanceof PlaybackControlsRow.SkipNextAction ) {
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					// Any running skip job is cancelled first, so only one skip job is active at a
					// time. The cancel happens even if the code below returns without starting a
					// new job.
					Job previewJob_ = controller.previewJob;
					if ( previewJob_ != null ) {
						previewJob_.cancel( null );
					}
					PlaybackTarget state = (PlaybackTarget) controller.targetState.getValue();
					if ( state != null ) {
						Long foo3 = LanguageCodes.startOf( state );
						// The skip needs both bounds of the current target. If either is unknown,
						// nothing is launched.
						if ( foo3 == null ) {
							return;
						}
						long foo4 = foo3.longValue();
						Long foo5 = LanguageCodes.endOf( state );
						if ( foo5 == null ) {
							return;
						}
						long foo6 = foo5.longValue();
						// The end bound is passed before the start bound. The job is stored so
						// that the next skip click can cancel it.
						controller.previewJob = (Job) BuildersKt.launch( controller.scope, controller.context, CoroutineStart.DEFAULT, new PlayNextEventCoroutine( controller, foo6, foo4, null ) );
					}
				} else if ( action instanceof PlaybackControlsRow.SkipPreviousAction ) {
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					Job previewJob = controller.previewJob;
					if ( previewJob != null ) {
						previewJob.cancel( null );
					}
					PlaybackTarget state2 = (PlaybackTarget) controller.targetState.getValue();
					if ( state2 != null ) {
						Long start = LanguageCodes.startOf( state2 );
						if ( start == null ) {
							return;
						}
						long foo = start.longValue();
						// Only a TV target carries an event start. Any other target yields null
						// and the method returns.
						Date eventStart = state2 instanceof PlaybackTarget.TvTarget ? ((PlaybackTarget.TvTarget) state2).eventStart : date;
						if ( eventStart == null ) {
							return;
						}
						controller.previewJob = (Job) BuildersKt.launch( controller.scope, controller.context, CoroutineStart.DEFAULT, new PlayPreviousEventJob( controller, foo, eventStart, null ) );
					}
				} else if ( action instanceof SkipToLiveAction ) {
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					// Jumping to live needs a known channel id and a current item type of Channel.
					// Otherwise the click does nothing.
					Long l = controller.channelId;
					if ( l != null ) {
						ItemType type = controller.itemType;
						ItemType chan = ItemType.Channel;
						if ( type == chan ) {
							// The channel is restarted through the default-argument variant of
							// play, and the mask decides which parameters keep their defaults.
							PlayerController.play$default( controller, l, chan, null, false, false, false, 0, 120 );
						}
					}
				}
			} else if ( item instanceof HomeCardModel ) {
				PlaybackFragment fragment2 = foo2.playbackFragment;
				if ( fragment2 == null ) {
					Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
					throw null;
				}
				// The playback controls are made visible for every card click, whatever happens
				// next.
				fragment2.setControlsVisible( true );
				HomeListRow listRow;
				// The row type is known only for home list rows. For other rows it is null and is
				// passed to the analytics call as null.
				if ( row2 instanceof HomeListRow ) {
					listRow = (HomeListRow) row2;
				} else {
					listRow = null;
				}
				RowType type3;
				if ( listRow != null ) {
					type3 = listRow.rowType;
				} else {
					type3 = null;
				}
				HomeCardModel card = (HomeCardModel) item;
				ItemType cardType = card.itemType;
				// Category, Recording, TV and VOD cards log a detail event and open a detail
				// route. The three external-source cases need an externalId, and without one
				// nothing is logged or navigated. Any other card type only shows the controls.
				switch ( cardType ) {
					case Category: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.CategoryDetailEvent.INSTANCE, null, type3, 8, null );
						NavController navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						// The route is built from the card's id and the type's toString(). For
						// example, item 42 gives
						// detail?item_id=42&item_type=<type>&is_transparent=true.
						navController.navigate( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ).append( "&is_transparent=" ).append( true ).toString(), null, null );
						break;
					}
					case Pornhub: {
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.PornhubPlaybackEvent.INSTANCE, null, type3, 8, null );
							PlaybackListener listener = foo2.playbackListener;
							// Throws NullPointerException when no playback listener is set, before
							// any navigation is attempted.
							Objects.requireNonNull( listener );
							// The external routes use the host activity's nav controller rather
							// than the fragment's own field. If the fragment has no activity,
							// nothing is navigated, although the analytics event has already been
							// logged.
							FragmentActivity activity = listener.this$0.getActivity();
							if ( activity != null ) {
								NavController navController = Navigation.findNavController( activity, R.id.nav_host_fragment_container_view );
								String path = "pornhub/" + externalId;
								// Pops up to and including the player destination, so the new
								// route replaces the current player on the back stack. Each -1
								// leaves an animation at its default.
								NavOptions navOptions = new NavOptions( false, false,
										"player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}",
										true, false, -1, -1, -1, -1 );
								navController.navigate( path, navOptions, null );
							}
						}
						break;
					}
					case Recording: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.RecordingDetailEvent.INSTANCE, null, type3, 8, null );
						NavController navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						navController.navigate( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ).append( "&is_transparent=" ).append( true ).toString(), null, null );
						break;
					}
					case TV: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.EventDetailEvent.INSTANCE, null, type3, 8, null );
						NavController navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						navController.navigate( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ).append( "&is_transparent=" ).append( true ).toString(), null, null );
						break;
					}
					case VOD: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.VodDetailEvent.INSTANCE, null, type3, 8, null );
						NavController navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						navController.navigate( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ).append( "&is_transparent=" ).append( true ).toString(), null, null );
						break;
					}
					case XVideos: {
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.XVideosPlaybackEvent.INSTANCE, null, type3, 8, null );
							PlaybackListener listener = foo2.playbackListener;
							Objects.requireNonNull( listener );
							FragmentActivity activity = listener.this$0.getActivity();
							if ( activity != null ) {
								NavController navController = Navigation.findNavController( activity, R.id.nav_host_fragment_container_view );
								String path = "xvideos/" + externalId;
								NavOptions navOptions = new NavOptions( false, false,
										"player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}",
										true, false, -1, -1, -1, -1 );
								navController.navigate( path, navOptions, null );
							}
						}
						break;
					}
					case Youtube: {
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.YouTubePlaybackEvent.INSTANCE, null, type3, 8, null );
							PlaybackListener listener = foo2.playbackListener;
							long itemId = card.itemId;
							String title = card.title;
							Objects.requireNonNull( listener );
							FragmentActivity activity = listener.this$0.getActivity();
							if ( activity != null ) {
								NavController navController = Navigation.findNavController( activity, R.id.nav_host_fragment_container_view );
								// The route comes from a builder given the card id, its external
								// id and its title, unlike the other two external cases, which
								// join a prefix and the id.
								String path = LinkBuilder.youtubeRoute( itemId, externalId, title );
								NavOptions navOptions = new NavOptions( false, false,
										"player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}",
										true, false, -1, -1, -1, -1 );
								navController.navigate( path, navOptions, null );
							}
						}
						break;
					}
					default:
						break;
				}
			}
			return;
		}
		default: {
			// Reached for every index other than 0, 1 and 2.
			TvChannelsFragment fragment2 = (TvChannelsFragment) this.fragment;
			Intrinsics.checkNotNullParameter( fragment2, "this$0");
			if ( item instanceof HomeSection ) {
				// The menu is hidden before focus moves, so the content view is the one that takes
				// focus.
				TvChannelsFragment.setMenuVisibility( fragment2, false );
				fragment2.getBinding().contentView.requestFocus();
			}
			return;
		}
		}
	}

	public ItemClickDispatcher( Fragment fragment, int _index ) {
		super();
		this.index = _index;
		this.fragment = fragment;
	}
}
