package app.viewmodel

import java.util.Date
import kotlinx.coroutines.flow.StateFlow

/** The middle of the guide's loaded time range (null before the first load). */
val StateFlow<GuideViewModel.State>.date: Date? get() = value.date
