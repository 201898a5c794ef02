/*
 * Fetches all profiles straight from profileService, without switching to ioDispatcher.
 */
package app.repository

internal class FindAllProfilesCont(private val repository: ProfileRepository) {

    suspend operator fun invoke() = repository.profileService.findAll()
}
