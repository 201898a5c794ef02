package utils

import app.detail.AsyncListAdapter

/** The leanback object adapter backed by a list differ, under the name the click handler uses. */
typealias AsyncDifferObjectAdapter<T> = AsyncListAdapter<T>
