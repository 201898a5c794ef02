/*
 * Builds a bare FragmentActivity with the app's theme and a ProviderManager over a private
 * preference file. For each group, it calls every binding class's static inflate(inflater, null,
 * false) by reflection. Each failure is printed with its innermost cause and its class is
 * collected. So one test reports all the failing bindings of its group, and the assertion lists
 * their classes.
 */
package eu.obvano.tv.databinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.account.SharedPrefsProviderStore
import app.detail.ProviderManager
import br.yplay.yplaytv.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each screen group's layouts inflate through their binding classes, whose bind() finds every bound view
 * (a missing one throws "Missing required view with ID"). The layouts that host a screen's own child fragment
 * (FragmentContainerView android:name) join each group when that fragment's screen is in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflationTest {
    private lateinit var inflater: LayoutInflater

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The theme is set before any inflation, so that the layouts' theme attributes resolve
        // against it.
        activity.setTheme(R.style.AppTheme)
        // ProviderManager.instance is set ahead of every inflation; mode 0 makes p a private
        // preference file.
        ProviderManager.instance = ProviderManager(activity, SharedPrefsProviderStore(activity.getSharedPreferences("p", 0)))
        inflater = activity.layoutInflater
    }

    private fun inflateAll(vararg bindings: Class<out ViewBinding>) {
        // getMethod sits outside runCatching: a binding class with no such inflate throws
        // NoSuchMethodException and ends the test without the list.
        val failed = bindings.filter { binding ->
            val method = binding.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Method.invoke wraps a layout's exception in InvocationTargetException, so the loop
            // below walks to the deepest cause, the one that names the view or id.
            runCatching { (method.invoke(null, inflater, null, false) as ViewBinding).root }.onFailure { e ->
                var c: Throwable? = e; while (c?.cause != null) c = c.cause
                // Search the test output for BINDFAIL to see every failure of the group.
                println("BINDFAIL ${binding.simpleName}: $c")
            }.isFailure
        }
        // Compared with an empty list, so the assertion message names the failed binding classes.
        assertEquals(emptyList<Class<*>>(), failed)
    }

    /**
     * Each group is its own test, so a failing group does not hide the others.
     */
    @Test
    fun startAndLogins() = inflateAll(ActivityMainBinding::class.java, ActivityMultivendorProviderBinding::class.java,
        FragmentLoginFacebookBinding::class.java, FragmentLoginGoogleBinding::class.java, FragmentLoginMacBinding::class.java,
        FragmentLoginQrBinding::class.java)

    @Test
    fun profilesAndAccount() = inflateAll(FragmentPinBinding::class.java,
        ProfileItemBinding::class.java, HeaderAccountBinding::class.java, AccountActionCardBinding::class.java,
        FragmentProfileSelectionBinding::class.java)

    @Test
    fun menuHomeNotificationsAndApps() = inflateAll(MainHeaderBinding::class.java, ContentCardBinding::class.java, ImageCardBinding::class.java,
        HomeCardBinding::class.java, BadgeCardBinding::class.java, NotificationBinding::class.java,
        CardNotificationDateDividerBinding::class.java, ViewNotificationBinding::class.java, AppCardBinding::class.java, FragmentWebviewBinding::class.java, FragmentImageDetailBinding::class.java,
        FragmentNotificationsBinding::class.java, FragmentAppsBinding::class.java)

    @Test
    fun channelsAndGuide() = inflateAll(FragmentTvguideBinding::class.java,
        ChannelCardBinding::class.java, ChannelItemBinding::class.java, ChannelLogoBinding::class.java, ProgramItemBinding::class.java,
        EventBinding::class.java, TimeBinding::class.java, FavoriteChannelBinding::class.java)

    @Test
    fun vodDetailRecordingsAndSearch() = inflateAll(DetailHeaderBinding::class.java,
        DetailBinding::class.java, ViewDetailPosterBinding::class.java, RecordingsReportBinding::class.java, HoverCardBinding::class.java, HoverCardBlankBinding::class.java)

    @Test
    fun player() = inflateAll(FragmentPlaybackTimeoutBinding::class.java,
        RadioBackgroundBinding::class.java)
}
