package navigation

import app.navigation.LinkBuilder
import eu.obvano.data.model.Profile

/** The PIN entry route for this profile; [resetCookies] is passed as the route's is_dismissable. */
fun Profile.profile(resetCookies: Boolean): String = LinkBuilder.pinLink(this, resetCookies)
