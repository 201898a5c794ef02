/*
 * Looks up the vendor for the current id through the vendor repository.
 */
package app.detail

private suspend fun DetailVendor(ids: AppRepositories) = ids.vendorRepository.findWithCurrentId()
