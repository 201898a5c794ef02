/*
 * Gives the view models' and models' members second names, as extension properties and functions
 * that the mutation and job classes of this package read. Each getter returns the view model's own
 * field on every read, so a value set on a returned MutableStateFlow is what that view model's
 * collectors see. The suspend helpers defer to the repositories, and getPICodes moves its request
 * onto the repository's ioDispatcher. The row helpers rebuild lists rather than change them:
 * updateItem maps each row, keeps null rows and rows without a matching card as the same
 * instances, and rebuilds only the rows that hold the card. For example, rows [A with cards 1 and
 * 2, null, B with card 3] and itemId 2 give [A rebuilt with card 2 transformed, null, B
 * unchanged]; a null itemId matches the cards whose itemId is null.
 */
package app.viewmodel

import android.media.MediaCodecInfo
import androidx.lifecycle.viewModelScope
import app.home.model.HomeCardModel
import app.home.model.HomeRowModel
import app.home.model.PreferenceModel
import app.model.Category2
import app.repository.AppRepository
import app.repository.ChannelCategoryRepository
import app.repository.ChannelRepository
import app.repository.DeviceCodeRequest
import app.repository.EventRepository
import app.repository.GoogleRepository
import app.repository.ProfileRepository
import app.repository.RecommendationRepository
import app.vod2.HomeScreenState
import eu.obvano.data.model.Channel
import eu.obvano.data.model.GoogleDeviceCode
import eu.obvano.data.model.MyListItem
import eu.obvano.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What the decompiled pieces of the view models (the mutate and job classes of app/viewmodel) read
 * of their view models and models, under the names they read: the view models' own members of
 * these names are private, or are named otherwise.
 */

// ContentListViewModel (AppsMutateLambda)

val ContentListViewModel.isLoggedIn: Boolean
    get() = loggedIn

/**
 * Like isLoggedIn just above, a plain read of a view-model field on each call, so the apps
 * mutation sees the current repository and login flag, not a value captured earlier.
 */
val ContentListViewModel.appRepository: AppRepository
    get() = apps

// ChannelCategoriesViewModel (ChannelCategoriesMutateContinuation)

val ChannelCategoriesViewModel.channelCategoryRepository: ChannelCategoryRepository
    get() = categorySource

/** The channel categories, on the repository's I/O dispatcher. */
suspend fun ChannelCategoryRepository.findChannelCats(): List<Category2> = findAll()

// ChannelCategoriesStore, the supported-decoders list (SupportedDecodersMutation)

/** A codec's row: its name over its MIME types. */
fun ChannelCategoriesStore.describeCodec(info: MediaCodecInfo): PreferenceModel = codecRow(info)

// ChannelViewModel, the events of one channel (EventsMutateContinuation)

val ChannelViewModel.channelRepository: ChannelRepository
    get() = channelSource

/**
 * Returns eventSource; the events continuation reads it together with channelRepository, and the
 * two Channel properties below give it archiveMinutes and catchupEnabled under its own names.
 */
val ChannelViewModel.eventRepository: EventRepository
    get() = eventSource

/** How far back the channel's programmes are kept, in minutes: its archive window. */
val Channel.historyMinutes: Int
    get() = archiveMinutes

/** Whether past programmes of the channel can be watched again: its catch-up flag. */
val Channel.replayEnabled: Boolean
    get() = catchupEnabled

// ProfilesViewModel (ProfileMutateJob)

val ProfilesViewModel.profileRepository: ProfileRepository
    get() = profileSource

/** Every profile of the customer, fetched once on the repository's I/O dispatcher. */
suspend fun ProfileRepository.list(): List<Profile> = findAll()

// GoogleLoginViewModel (RefreshCodeCoroutine2)

/** The device code the user types in on the Google page (null while none is fetched). */
val GoogleLoginViewModel.piCode: MutableStateFlow<GoogleDeviceCode?>
    get() = deviceCodeFlow

/**
 * The same object as loginErrorFlow, so an error set through this name is what every collector of
 * the view model's error flow receives.
 */
val GoogleLoginViewModel.loginError: MutableStateFlow<Throwable?>
    get() = loginErrorFlow

/**
 * The same object as loadingFlow; a StateFlow skips a set equal to its current value, so setting
 * true twice emits once.
 */
val GoogleLoginViewModel.isLoading: MutableStateFlow<Boolean>
    get() = loadingFlow

/**
 * The same object as pendingFlow, so the refresh code and the view model share one pending value.
 */
val GoogleLoginViewModel.isPending: MutableStateFlow<Boolean>
    get() = pendingFlow

/**
 * The repository the code refresh calls getPICodes on; that helper suspends until
 * DeviceCodeRequest has run on ioDispatcher, and any exception the request throws reaches the
 * caller of getPICodes.
 */
val GoogleLoginViewModel.googleApisRepository: GoogleRepository
    get() = googleSource

/** A new Google device code, on the repository's I/O dispatcher. */
suspend fun GoogleRepository.getPICodes(): GoogleDeviceCode =
    withContext(ioDispatcher) { DeviceCodeRequest(this@getPICodes)() }

// HomeViewModel, the reminders of the home rows (SetReminderCoroutine, UnsetReminderJob)

val HomeViewModel.recommendationRepository: RecommendationRepository
    get() = recommendationSource

/** Starts [block] in the view model's scope. */
fun HomeViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/** The loaded rows. */
val <T> HomeScreenState<T>.rows: List<T>
    get() = items

/** The same state with [rows] as its loaded rows. */
fun <T> HomeScreenState<T>.copy(rows: List<T>): HomeScreenState<T> = copy(items = rows)

/** The rows with every card whose item id is [itemId] replaced by [transform] of it. */
fun List<HomeRowModel?>.updateItem(itemId: Long?, transform: (HomeCardModel) -> HomeCardModel): List<HomeRowModel?> =
    map { row ->
        if (row == null || row.cardModels.none { it.itemId == itemId }) row
        else HomeRowModel(
            row.cardModels.map { card -> if (card.itemId == itemId) transform(card) else card },
            row.defaultFocus, row.rowId, row.rowStyle, row.rowType, row.title,
        )
    }

/** The same as [updateItem]. */
fun List<HomeRowModel?>.updateMatching(itemId: Long?, transform: (HomeCardModel) -> HomeCardModel): List<HomeRowModel?> =
    updateItem(itemId, transform)

/** The same card with [myListItem] as its list entry. */
fun HomeCardModel.withMyListItem(myListItem: MyListItem?): HomeCardModel = HomeCardModel.withMyListItem(this, myListItem)

/** The screen state of the Google login, as its binder reads it. */
val GoogleLoginViewModel.uiState: MutableStateFlow<GoogleLoginState>
    get() = uiStateFlow
