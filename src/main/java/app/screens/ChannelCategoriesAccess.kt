package app.screens

import eu.obvano.tv.databinding.FragmentChannelCategoriesBinding
import eu.obvano.tv.fragments.TvChannelCategoriesFragment

/** The categories panel's views, bound over its view, for the panel's width animation. */
internal val TvChannelCategoriesFragment.binding: FragmentChannelCategoriesBinding
    get() = FragmentChannelCategoriesBinding.bind(requireView())
