/*
 * Because names travel through valueOf, renaming or removing an entry makes valueOf throw for
 * routes or state that carry the old name.
 */
package app.model

/** Kind of a content item; route arguments and saved state carry its name (valueOf). */
enum class ItemType {
    Channel,
    TV,
    Recording,
    VOD,
    Category,
    Genre,
    Image,
    Video,
    Youtube,
    Pornhub,
    XVideos,
    More,
    App,
    Unknown,
}
