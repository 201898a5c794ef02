package app.repository

/**
 * The connection diagnostics read the CDN edges of the vendor ([EdgeRepository.findAll]).
 */
typealias DiagnosticsRepository = EdgeRepository
