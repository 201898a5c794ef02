package app.home.model

/**
 * A card of the in-player channel-category menu, known by the id of its category (null: all
 * channels), as the menu's click handler (ItemClickHandler) reads it; [CategoryItem] is its one
 * kind. It is a side-menu entry ([HomeSection]): picking it hides the menu.
 */
abstract class TvChannelCategoryCardModel(@JvmField val categoryId: Long?) : HomeSection()
