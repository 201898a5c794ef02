package app.screens

import app.detail.Revisioned
import app.home.model.GuideData

/** The loaded guide of the view model state's model (the name TvGuideScrollListener reads). */
internal val Revisioned<GuideData?>.guide: GuideData?
    get() = value
