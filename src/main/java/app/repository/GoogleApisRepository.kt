package app.repository

/** The Google device sign-in repository under the name its requests use. */
typealias GoogleApisRepository = GoogleRepository
