package app.viewmodel

import app.repository.CustomerRepository
import app.repository.RecordingRepository

/*
 * The repositories of RecordingsViewModel (private to it) under the names its mutation source
 * (RecordingsMutateContinuation) reads.
 */

/** The customer repository the view model loads the recordings report from. */
internal val RecordingsViewModel.customerRepository: CustomerRepository get() = customerRepo

/** The repository the view model loads the recordings from. */
internal val RecordingsViewModel.recordingsRepository: RecordingRepository get() = recordingsRepo
