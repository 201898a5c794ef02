/*
 * Builds a Leanback preference screen from the XML id in the arguments, optionally rooted at a
 * nested screen found by key. Creation then hides leaves that no activity handles, that suit other
 * devices or that lack the reboot permission. It also fills the playback timeout list's labels and
 * summary, and refreshes them again on each resume. Durations use ICU wording from Android N on
 * and hand-built English before that.
 */
package app.screens

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.preference.LeanbackPreferenceFragmentCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import app.detail.ProviderManager
import br.yplay.yplaytv.R
import java.util.Locale
import java.util.concurrent.TimeUnit

open class SettingsPreferenceFragment : LeanbackPreferenceFragmentCompat() {

    final override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Missing arguments give id 0, so callers must pass a real XML resource.
        val prefResId = arguments?.getInt("pref_res_id") ?: 0
        val root = arguments?.getString("root")
        // Without a root key the resource is merged into the existing screen, or a new one.
        if (root == null) {
            val rootPreferences = preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")
            val screen = rootPreferences.inflateFromResource(context!!, prefResId, rootPreferences.preferenceScreen)
            preferenceScreen = screen
        } else {
            val rootPreferences = preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")
            // Inflated without a parent so only the sub-screen found by key gets shown.
            val screen = rootPreferences.inflateFromResource(context!!, prefResId, null)
            val rootScreen = screen.findPreference<Preference>(root)
            // An unknown key yields null, which fails this check and throws too.
            if (rootScreen is PreferenceScreen) {
                preferenceScreen = rootScreen
            } else {
                throw IllegalArgumentException("Preference object with key $root is not a PreferenceScreen")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferenceScreen = preferenceScreen
        filterPreferences(preferenceScreen)
        updateTimeoutSummary()
    }

    /**
     * The summary is set by hand, so each resume rebuilds it from the stored value.
     */
    final override fun onResume() {
        super.onResume()
        updateTimeoutSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val instance = ProviderManager.shared
        // The title bar keeps its theme background when no primary colour is set.
        instance.providerState.value?.primaryColor?.let { primaryColor ->
            val titleContainer = view.findViewById<View>(R.id.decor_title_container)
            val color = primaryColor.toInt()
            titleContainer?.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    // Rounds to the nearest hour from one hour upwards, otherwise to the nearest minute
    fun formatDuration(duration: Long): String {
        // ICU MeasureFormat arrived in N, so older systems get English words, singular below 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return when {
                // Adding half an hour and then truncating rounds: 5,400,000 ms (1.5 h) becomes 2
                // hours, while 5,399,999 stays 1.
                duration >= 3_600_000L ->
                    TimeUnit.MILLISECONDS.toHours(duration + 1_800_000L).toInt().let {
                        if (it < 2) {
                            "$it hour"
                        } else {
                            "$it hours"
                        }
                    }
                else -> {
                    // Same rounding by half a minute: 89,999 ms gives 1, 90,000 gives 2, and under
                    // 30,000 gives 0.
                    val min = TimeUnit.MILLISECONDS.toMinutes(duration + 30_000L).toInt()
                    if (min < 2) {
                        "$min minute"
                    } else {
                        "$min minutes"
                    }
                }
            }
        } else {
            // WIDE spells units out in the default locale, such as hours rather than hr.
            val formatter = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
            return when {
                duration >= 3_600_000L ->
                    formatter.format(Measure(TimeUnit.MILLISECONDS.toHours(duration + 1_800_000L).toInt(), MeasureUnit.HOUR))
                else -> {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration + 30_000L).toInt()
                    formatter.format(Measure(minutes, MeasureUnit.MINUTE))
                }
            }
        }
    }

    /**
     * Recurses depth-first; only leaves get hidden, so a group stays visible even when all its
     * children are hidden.
     */
    fun filterPreferences(preferences: PreferenceGroup) {
        for (i in 0 until preferences.preferenceCount) {
            val preference = preferences.getPreference(i)
            if (preference is PreferenceGroup) {
                filterPreferences(preference)
            } else {
                val intent = preference.intent
                if (intent != null) {
                    // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, as
                    // startActivity needs.
                    val activities = requireActivity().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (activities.isEmpty()) {
                        preference.isVisible = false
                    } else {
                        // Hidden unless the manufacturer or the device string matches; both must
                        // differ.
                        if (preference.key == "prefs_bluetooth_crenova" && Build.MANUFACTURER != "CreNova" && Build.DEVICE != "franklin") {
                            preference.isVisible = false
                        } else if (preference.key == "prefs_privacy_settings" && Build.MANUFACTURER == "Hisilicon" && Build.PRODUCT == "Hi3798MV200") {
                            preference.isVisible = false
                        }
                    }
                } else if (preference.key == "prefs_reboot") {
                    // Checked only for intent-less preferences with this key; without REBOOT
                    // granted the entry is hidden.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.REBOOT) != PackageManager.PERMISSION_GRANTED) {
                        preference.isVisible = false
                    }
                }
            }
        }
    }

    fun updateTimeoutSummary() {
        val timeoutPreference = preferenceScreen.findPreference<ListPreference>("pref_playback_timeout") ?: return
        // Labels follow entryValues in order, so they stay index-aligned with the values. "0" is
        // none, numbers are minutes and anything else gets the default label; for example, "90"
        // gives 5,400,000 ms, shown as 2 hours.
        val entries = timeoutPreference.entryValues.map {
            when (it) {
                "0" -> getString(R.string.label_none)
                else ->
                    it.toString().toLongOrNull()?.let { timeout ->
                        formatDuration(TimeUnit.MINUTES.toMillis(timeout)) ?: getString(R.string.label_default)
                    } ?: getString(R.string.label_default)
            }
        }.toTypedArray()
        timeoutPreference.entries = entries
        // An unset value reads as "default", which is not numeric and so gets the default label,
        // as in the list.
        val currentTimeout = timeoutPreference.sharedPreferences!!.getString("pref_playback_timeout", "default")
        timeoutPreference.summary = when {
            currentTimeout == "0" -> getString(R.string.label_none)
            else ->
                currentTimeout?.toLongOrNull()?.let { timeout ->
                    formatDuration(TimeUnit.MINUTES.toMillis(timeout)) ?: getString(R.string.label_default)
                } ?: getString(R.string.label_default)
        }
    }
}
