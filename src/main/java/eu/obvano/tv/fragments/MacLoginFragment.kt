package eu.obvano.tv.fragments

/** The MAC login screen (app.screens.LoginMacFragment) under the name its binding pieces give it. */
typealias MacLoginFragment = app.screens.LoginMacFragment
