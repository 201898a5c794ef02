package app.screens;

import androidx.fragment.app.Fragment;

import eu.obvano.tv.fragments.MainMenuFragment;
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
import app.model.RowType;
import app.playback.SkipToLiveAction;
import app.player.PlayNextEventCoroutine;
import app.player.PlayPreviousEventJob;
import app.player.PlaybackTarget;
import app.player.PlayerController;
import app.viewmodel.MainMenuSection;
import ext.FragmentHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import lang.Coroutines;
import lang.LanguageCodes;
import links.LinkBuilder;
import text.PrefixedPath;
import util.QueryBuilder;

/**
 * One click listener shared by several screens. `index` selects the behavior: 0 main menu, 1 menu
 * grid, 2 player, anything else TV channels.
 */
public final class ItemClickDispatcher implements androidx.leanback.widget.v0_2 {

	// Selects which fragment's click handling this instance performs.
	public final int index;
	public final Fragment fragment;

	@Override
	public final void a( androidx.leanback.widget.h1_2.a_2 itemViewHolder, Object item, androidx.leanback.widget.o1_2.b_2 rowViewHolder, Object row ) {
		int i = 0;

		// Each branch casts `fragment` to the type its index expects. Pairing a wrong index with a
		// fragment throws ClassCastException.
		switch( this.index ) {
		case 0: {
			MainFragment fragment = (MainFragment) this.fragment;
			KProperty<Object>[] viewBindingProperties = MainFragment.viewBindingProperties;
			Intrinsics.checkNotNullParameter( fragment, "this$0");
			// Picking a menu section collapses the menu and moves focus into the content.
			if ( item instanceof MainMenuSection ) {
				fragment.setMenuExpanded( false, true );
				fragment.getBinding().contentView.requestFocus();
			}
			return;
		}
		case 1: {
			MainMenuFragment.GridFragment foo = (MainMenuFragment.GridFragment) this.fragment;
			androidx.leanback.widget.l1_2 row_ = (androidx.leanback.widget.l1_2) row;
			int i2 = MainMenuFragment.GridFragment.unusedFlag;
			Intrinsics.checkNotNullParameter( foo, "this$0");
			if ( item instanceof MainMenuSection ) {
				// Keeps the old route before replacing it, so both the old and the new item are
				// rebound and show the new selection state.
				MainMenuSection section = foo.getRouteHolder().route;
				foo.getRouteHolder().setRoute( (MainMenuSection) item );
				if ( section != null ) {
					List list = foo.getPresenterSelector().l();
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
						foo.getPresenterSelector().b( i, 1 );
						break;
					}
				}
				int index2 = foo.getPresenterSelector().j( item );
				foo.getPresenterSelector().b( index2, 1 );
			}
			// After its own handling, the click is forwarded to any extra listener.
			androidx.leanback.widget.i_2 rowPresenter2 = foo.rowPresenter;
			if ( rowPresenter2 != null ) {
				rowPresenter2.a( itemViewHolder, item, rowViewHolder, row_ );
			}
			return;
		}
		case 2: {
			PlayerFragment foo2 = (PlayerFragment) this.fragment;
			androidx.leanback.widget.l1_2 row2 = (androidx.leanback.widget.l1_2) row;
			KProperty<Object>[] properties = PlayerFragment.properties;
			Intrinsics.checkNotNullParameter( foo2, "this$0");
			Date date = null;
			if ( item instanceof androidx.leanback.widget.b_2 ) {
				androidx.leanback.widget.b_2 action = (androidx.leanback.widget.b_2) item;
				if ( action instanceof androidx.leanback.widget.b1_2.h_2 ) {
					// Each playback action first cancels any pending preview job, so only one seek
					// preview runs at a time.
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					ue.g1_2 previewJob_ = controller.previewJob;
					if ( previewJob_ != null ) {
						previewJob_.d( null );
					}
					PlaybackTarget state = (PlaybackTarget) controller.targetState.getValue();
					// Jump to next needs both start and end of the current target. If either is
					// missing, the click is dropped.
					if ( state != null ) {
						Long foo3 = LanguageCodes.startOf( state );
						if ( foo3 == null ) {
							return;
						}
						long foo4 = foo3.longValue();
						Long foo5 = LanguageCodes.endOf( state );
						if ( foo5 == null ) {
							return;
						}
						long foo6 = foo5.longValue();
						controller.previewJob = (ue.q1_2) Coroutines.launch( controller.scope, controller.context, 0, new PlayNextEventCoroutine( controller, foo6, foo4, null ), 2 );
					}
				} else if ( action instanceof androidx.leanback.widget.b1_2.i_2 ) {
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					ue.g1_2 previewJob = controller.previewJob;
					if ( previewJob != null ) {
						previewJob.d( null );
					}
					PlaybackTarget state2 = (PlaybackTarget) controller.targetState.getValue();
					if ( state2 != null ) {
						Long start = LanguageCodes.startOf( state2 );
						if ( start == null ) {
							return;
						}
						long foo = start.longValue();
						// Jump to previous needs a start and an event start date. Only TV targets
						// carry that date, so other targets do nothing.
						Date eventStart = state2 instanceof PlaybackTarget.TvTarget ? ((PlaybackTarget.TvTarget) state2).eventStart : date;
						if ( eventStart == null ) {
							return;
						}
						controller.previewJob = (ue.q1_2) Coroutines.launch( controller.scope, controller.context, 0, new PlayPreviousEventJob( controller, foo, eventStart, null ), 2 );
					}
				} else if ( action instanceof SkipToLiveAction ) {
					PlayerController controller = foo2.playerController;
					if ( controller == null ) {
						Intrinsics.throwUninitializedPropertyAccessException("playerController");
						throw null;
					}
					Long l = controller.channelId;
					// Skip to live replays the current channel. It does nothing unless a channel
					// id is set and the item type is Channel.
					if ( l != null ) {
						ItemType type = controller.itemType;
						ItemType chan = ItemType.Channel;
						if ( type == chan ) {
							PlayerController.play$default( controller, l, chan, null, false, false, false, 0, 120 );
						}
					}
				}
			} else if ( item instanceof HomeCardModel ) {
				MainItem fragment2 = foo2.playbackFragment;
				if ( fragment2 == null ) {
					Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
					throw null;
				}
				// Any card click shows the player controls again before navigating.
				fragment2.setControlsVisible( true );
				HomeListRow listRow;
				if ( row2 instanceof HomeListRow ) {
					listRow = (HomeListRow) row2;
				} else {
					listRow = null;
				}
				RowType type3;
				// The row type is passed to analytics only when the row is a HomeListRow;
				// otherwise it is null.
				if ( listRow != null ) {
					type3 = listRow.rowType;
				} else {
					type3 = null;
				}
				HomeCardModel card = (HomeCardModel) item;
				ItemType cardType = card.itemType;
				// Category, recording, TV and VOD cards log an analytics event, then open a
				// transparent detail screen. Card types without a case are ignored.
				switch ( cardType ) {
					case Category: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.CategoryDetailEvent.INSTANCE, null, type3, 8, null );
						u1.j_2 navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						// Example: item 42 of type VOD gives "detail?item_id=42&item_type=VOD"
						// with the transparent flag appended.
						u1.j_2.p( navController, QueryBuilder.build( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ), "&is_transparent=", true ), null, null, 6, null );
						break;
					}
					case Pornhub: {
						// Cards that play external content need an external id. Without one,
						// nothing is logged and nothing happens.
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.PornhubPlaybackEvent.INSTANCE, null, type3, 8, null );
							PlayerFragment.PlaybackListener listener = foo2.playbackListener;
							Objects.requireNonNull( listener );
							// No activity means the fragment is detached, so navigation is skipped
							// silently.
							androidx.fragment.app.q_2 activity = listener.this$0.w();
							if ( activity != null ) {
								u1.j_2 navController = FragmentHelpers.findNavController( activity );
								String path = PrefixedPath.of( "pornhub/", externalId );
								// Navigation options pop back to the player destination, matched
								// by route hash. Because the route is inclusive, the current
								// player entry is replaced, not stacked.
								u1.a0_2 navOptions = new u1.a0_2( false, false,
										u1.t_2.k.a( "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}" ).hashCode(),
										true, false, -1, -1, -1, -1 );
								navOptions.j = "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}";
								u1.j_2.p( navController, path, navOptions, null, 4, null );
							}
						}
						break;
					}
					case Recording: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.RecordingDetailEvent.INSTANCE, null, type3, 8, null );
						u1.j_2 navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						u1.j_2.p( navController, QueryBuilder.build( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ), "&is_transparent=", true ), null, null, 6, null );
						break;
					}
					case TV: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.EventDetailEvent.INSTANCE, null, type3, 8, null );
						u1.j_2 navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						u1.j_2.p( navController, QueryBuilder.build( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ), "&is_transparent=", true ), null, null, 6, null );
						break;
					}
					case VOD: {
						BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.VodDetailEvent.INSTANCE, null, type3, 8, null );
						u1.j_2 navController = foo2.navController;
						if ( navController == null ) {
							Intrinsics.throwUninitializedPropertyAccessException("navController");
							throw null;
						}
						long itemId = card.itemId;
						ItemType itemType = card.itemType;
						Intrinsics.checkNotNullParameter( itemType, "itemType" );
						u1.j_2.p( navController, QueryBuilder.build( new StringBuilder().append("detail?item_id=").append( itemId ).append("&item_type=").append( itemType ), "&is_transparent=", true ), null, null, 6, null );
						break;
					}
					case XVideos: {
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.XVideosPlaybackEvent.INSTANCE, null, type3, 8, null );
							PlayerFragment.PlaybackListener listener = foo2.playbackListener;
							Objects.requireNonNull( listener );
							androidx.fragment.app.q_2 activity = listener.this$0.w();
							if ( activity != null ) {
								u1.j_2 navController = FragmentHelpers.findNavController( activity );
								String path = PrefixedPath.of( "xvideos/", externalId );
								u1.a0_2 navOptions = new u1.a0_2( false, false,
										u1.t_2.k.a( "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}" ).hashCode(),
										true, false, -1, -1, -1, -1 );
								navOptions.j = "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}";
								u1.j_2.p( navController, path, navOptions, null, 4, null );
							}
						}
						break;
					}
					case Youtube: {
						String externalId = card.externalId;
						if ( externalId != null ) {
							BaseAnalyticsFragment.logContentSelect$default( foo2, card.itemType, card.itemId, AnalyticsEvent.YouTubePlaybackEvent.INSTANCE, null, type3, 8, null );
							PlayerFragment.PlaybackListener listener = foo2.playbackListener;
							long itemId = card.itemId;
							String title = card.title;
							Objects.requireNonNull( listener );
							androidx.fragment.app.q_2 activity = listener.this$0.w();
							if ( activity != null ) {
								u1.j_2 navController = FragmentHelpers.findNavController( activity );
								// This route also carries the item id and title, not just the
								// external id.
								String path = LinkBuilder.youtubeRoute( itemId, externalId, title );
								u1.a0_2 navOptions = new u1.a0_2( false, false,
										u1.t_2.k.a( "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}" ).hashCode(),
										true, false, -1, -1, -1, -1 );
								navOptions.j = "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}";
								u1.j_2.p( navController, path, navOptions, null, 4, null );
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
			TvChannelsFragment fragment2 = (TvChannelsFragment) this.fragment;
			KProperty<Object>[] delegates = TvChannelsFragment.delegates;
			Intrinsics.checkNotNullParameter( fragment2, "this$0");
			// Choosing a section hides the channel menu and returns focus to the content.
			if ( item instanceof HomeSection ) {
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
